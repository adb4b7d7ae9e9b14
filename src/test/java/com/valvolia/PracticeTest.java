/*
 * Covers the practice board, the advanced dot grids, the drawing board and the video list under
 * Robolectric. What DrawView paints is read by calling onDraw with a Canvas subclass that counts
 * drawCircle or drawPath calls instead of rendering. Dot rows and stroke counts are thus checked
 * without looking at pixels.
 */
package com.valvolia;

import static com.valvolia.GalleryTest.open;
import static com.valvolia.GalleryTest.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	static DrawView drawView(Draw draw) {
		// The DrawView is taken as the second child of main_frame.
		return (DrawView) ((FrameLayout) draw.findViewById(R.id.main_frame)).getChildAt(1);
	}

	/** Dots per row, top to bottom, that the Draw screen's DrawView draws. */
	static List<Integer> dotRows(Draw draw) {
		// Keyed by y, so rows come out top to bottom. Dots of one row share one y, which DrawView
		// computes once per row, and merge counts them.
		final TreeMap<Float, Integer> rows = new TreeMap<Float, Integer>();
		drawView(draw).onDraw(new Canvas() {
			@Override
			public void drawCircle(float x, float y, float radius, Paint paint) {
				rows.merge(y, 1, Integer::sum);
			}
		});
		return new ArrayList<Integer>(rows.values());
	}

	@Test
	public void practiceBoardRowsOpenTracingAdvancedAndVideos() {
		Activity board = Robolectric.setupActivity(prac.class);
		int[] kolams = { R.drawable.kolam1, R.drawable.kolam2, R.drawable.kolam3, R.drawable.kolam4 };
		for (int row = 0; row < 4; row++) {
			// Rows 0 to 3 each open Draw on page "prac" with their kolam.
			Intent draw = tapRow(board, R.id.mainListView, row);
			assertEquals(Draw.class.getName(), draw.getComponent().getClassName());
			assertEquals("prac", draw.getStringExtra("page"));
			assertEquals(kolams[row], draw.getIntExtra("image", 0));
		}
		Intent advanced = tapRow(board, R.id.mainListView, 4);
		assertEquals(galmenu.class.getName(), advanced.getComponent().getClassName());
		assertEquals("advanced", advanced.getStringExtra("page"));
		// Row 5 opens the video list.
		assertEquals(Menuvideo.class.getName(), tapRow(board, R.id.mainListView, 5).getComponent().getClassName());

		Draw tracing = open(Draw.class, tapRow(board, R.id.mainListView, 2));
		assertEquals(R.drawable.kolam3, shadowOf(((ImageView) tracing.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		// The "prac" page draws no dots.
		assertEquals(0, dotRows(tracing).size());
	}

	@Test
	public void advancedPracticeRowsOpenDrawOnTheirDotGrids() {
		Activity menu = Robolectric.buildActivity(galmenu.class, new Intent().putExtra("page", "advanced")).setup().get();
		String[] pages = { "galmenu2", "galmenu3", "galmenu4", "3x2", "5x5", "5x3x1" };
		// Expected counts per row, top to bottom; "3x2" means 3 dots in 2 rows.
		Integer[][] rows = { { 2, 2 }, { 3, 3, 3 }, { 4, 4, 4, 4 }, { 3, 3 }, { 5, 5, 5, 5, 5 }, { 5, 3, 1 } };
		assertEquals(6, menu.<ListView>findViewById(R.id.mainListView).getAdapter().getCount());
		for (int row = 0; row < pages.length; row++) {
			Intent intent = tapRow(menu, R.id.mainListView, row);
			assertEquals(pages[row], intent.getStringExtra("page"));
			// toArray yields an Object array, which is compared element by element with the
			// Integer array.
			assertArrayEquals(pages[row], rows[row], dotRows(open(Draw.class, intent)).toArray());
		}
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A single-pointer event with no meta state; it is recycled once dispatched.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Strokes that the DrawView draws, as recorded on a canvas. */
	static int strokes(DrawView view) {
		// An array holds the count because the anonymous Canvas can only capture effectively final
		// locals.
		final int[] count = { 0 };
		view.onDraw(new Canvas() {
			@Override
			public void drawPath(Path path, Paint paint) {
				count[0]++;
			}
		});
		return count[0];
	}

	@Test
	public void drawingBoardUndoesRedoesSavesAndShares() {
		Draw draw = Robolectric.buildActivity(Draw.class,
				new Intent().putExtra("page", "prac").putExtra("image", R.drawable.kolam1)).setup().get();
		DrawView canvas = drawView(draw);
		touch(canvas, MotionEvent.ACTION_DOWN, 10, 10);
		touch(canvas, MotionEvent.ACTION_MOVE, 100, 10);
		touch(canvas, MotionEvent.ACTION_UP, 200, 10);
		// One DOWN, MOVE, UP sequence makes one stroke.
		assertEquals(1, strokes(canvas));
		draw.findViewById(R.id.undo).performClick();
		assertEquals(0, strokes(canvas));
		draw.findViewById(R.id.redo).performClick();
		assertEquals(1, strokes(canvas));
		// Undo, then a new stroke: the stroke clears the redo list, so redo adds nothing back and
		// one stroke remains.
		draw.findViewById(R.id.undo).performClick();
		touch(canvas, MotionEvent.ACTION_DOWN, 10, 20);
		touch(canvas, MotionEvent.ACTION_UP, 200, 20);
		draw.findViewById(R.id.redo).performClick();
		assertEquals("a new stroke clears what was undone", 1, strokes(canvas));

		draw.findViewById(R.id.save).performClick();
		// Save reports through a toast.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" :) Image saved"));

		File file = new File("/sdcard/Kolam/Share.jpg");
		// Deleted first, so existence afterwards proves this share wrote the file.
		file.delete();
		draw.findViewById(R.id.share).performClick();
		assertTrue(file.exists());
		Intent chooser = shadowOf(draw).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send intent is typed as JPEG and streams the file by URI.
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void videoRowsPlayTheirClips() {
		Activity videos = Robolectric.setupActivity(Menuvideo.class);
		int[] clips = { R.raw.one, R.raw.two, R.raw.three };
		for (int row = 0; row < clips.length; row++) {
			Intent intent = tapRow(videos, R.id.mainListView, row);
			assertEquals(clips[row], intent.getIntExtra("Video", 0));
			play player = open(play.class, intent);
			ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.surface_view));
			// The clip URI is built from the package name and the raw id.
			assertEquals("android.resource://com.valvolia/" + clips[row], video.getVideoURIString());
			// START shows that playback began without any user action.
			assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		}
	}
}
