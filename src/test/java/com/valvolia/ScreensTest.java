/*
 * Robolectric tests drive the app's screens from the home menu: they tap rows or views, follow the
 * intents that fire, and check the text, font, gallery position and image matrix they produce.
 * After each click the main looper is idled, so that posted work runs before anything is asserted.
 * The touch and pinch helpers build multi-pointer motion events by hand, so the zoom view's
 * clamping can be measured through its image matrix.
 */
package com.valvolia;

import static com.valvolia.GalleryTest.open;
import static com.valvolia.GalleryTest.pixel;
import static com.valvolia.GalleryTest.resourcePixel;
import static com.valvolia.GalleryTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
	 * not in the screen's layout.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void homeRowsOpenIntroAboutAndHelpAndTheInfoImageOpensInfo() {
		Home home = Robolectric.setupActivity(Home.class);
		// Menu rows are addressed by position: 0 opens the introduction, 1 the about screen and 4
		// help.
		Activity introduction = open(intro.class, tapRow(home, R.id.list_menu, 0));
		assertEquals("Introduction", text(introduction, R.id.textView1));
		assertTrue(text(introduction, R.id.textView2).contains("kolam"));

		Activity about = open(abt.class, tapRow(home, R.id.list_menu, 1));
		assertEquals("About the Kolam artist", text(about, R.id.textView1));
		assertEquals(about.getString(R.string.abt_), text(about, R.id.textView2));
		// The shadow typeface's family name is compared with the asset path, which shows the body
		// text uses the bundled font.
		assertEquals("fonts/LATHA.TTF", shadowOf(((TextView) about.findViewById(R.id.textView2)).getTypeface())
				.getFontDescription().getFamilyName());

		Activity helpScreen = open(help.class, tapRow(home, R.id.list_menu, 4));
		assertEquals("Help", text(helpScreen, R.id.textView1));
		assertEquals(helpScreen.getString(R.string.helpText), text(helpScreen, R.id.textView2));

		home.findViewById(R.id.imageView1).performClick();
		// getNextStartedActivity takes the intent that the image click fired, so this checks the
		// click itself and not an earlier row tap.
		Activity infoScreen = open(info.class, shadowOf(home).getNextStartedActivity());
		assertEquals("Info", text(infoScreen, R.id.textView1));
		assertEquals("Kolam", text(infoScreen, R.id.textView2));
		assertEquals("Version 1.0", text(infoScreen, R.id.textView3));
	}

	@Test
	public void swipeGalleryOpensAtFocusAndPagesWithinTheSet() {
		int[] images = { R.drawable.k61, R.drawable.k62, R.drawable.k63 };
		GalleryLoop loop = Robolectric.buildActivity(GalleryLoop.class,
				new Intent().putExtra("images", images).putExtra("focus", 1)).setup().get();
		Gallery gallery = (Gallery) loop.findViewById(R.id.gallery);
		View next = loop.findViewById(R.id.imagenext);
		View prev = loop.findViewById(R.id.imageprev);
		shadowOf(Looper.getMainLooper()).idle();
		// The label is one-based, so focus 1 shows "2 of 3".
		assertEquals("2 of 3", text(loop, R.id.indextextview));
		assertEquals(1, gallery.getSelectedItemPosition());
		next.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The second next starts at the last image (index 2) and stays there, which shows paging
		// stops at the end of the set.
		next.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3 of 3", text(loop, R.id.indextextview));
		assertEquals(2, gallery.getSelectedItemPosition());
		// Three prevs from index 2 reach 1, then 0, then stay at 0.
		for (int i = 0; i < 3; i++) {
			prev.performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("1 of 3", text(loop, R.id.indextextview));
		assertEquals(0, gallery.getSelectedItemPosition());
	}

	static void touch(View view, int action, float... xy) {
		long now = SystemClock.uptimeMillis();
		// Each pointer takes an x,y pair, so the pointer count is half the argument count and an
		// odd trailing value is ignored.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The trailing arguments set meta state, button state, x/y precision 1, device, edge
		// flags, source and flags; all but the precisions are zero.
		MotionEvent event = MotionEvent.obtain(now, now, action, ids.length, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		// The event is recycled only after dispatch has returned.
		event.recycle();
	}

	/** Spreads two fingers from 200 px apart to 2000 px apart (or back) around the view's centre. */
	static float pinch(TouchImageView view, boolean out) {
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		float from = out ? 100 : 1000, to = out ? 1000 : 100;
		touch(view, MotionEvent.ACTION_DOWN, x - from, y);
		// Pointer index 1 is shifted into the action's index bits, so the second finger is the one
		// reported as going down.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - from, y, x + from, y);
		for (int step = 1; step <= 10; step++) {
			// Linear steps between the two spreads; when zooming out, step 5 gives 100 + 900 * 5 /
			// 10 = 550.
			float d = from + (to - from) * step / 10;
			touch(view, MotionEvent.ACTION_MOVE, x - d, y, x + d, y);
		}
		touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - to, y, x + to, y);
		touch(view, MotionEvent.ACTION_UP, x - to, y);
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		// Only the x scale is read.
		return values[Matrix.MSCALE_X];
	}

	@Test
	public void zoomViewShowsItsImageAndPinchZoomStaysBetweenFitAndFourTimes() {
		TouchImageViewActivity zoom = Robolectric.buildActivity(TouchImageViewActivity.class,
				new Intent().putExtra("page", R.drawable.k91)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TouchImageView view = (TouchImageView) zoom.findViewById(R.id.imageViewzoom);
		assertEquals(resourcePixel(R.drawable.k91), pixel(((BitmapDrawable) view.getDrawable()).getBitmap()));
		// Pinching in first drives the view to its minimum scale, where the image width matches
		// the view width to within one pixel.
		float fitted = pinch(view, false);
		assertEquals(view.getWidth(), fitted * view.getDrawable().getIntrinsicWidth(), 1);
		// A tenfold spread is asked for, but the scale must stop at four times the fitted scale.
		assertEquals(4 * fitted, pinch(view, true), 0.01);
		assertEquals(fitted, pinch(view, false), 0.01);
	}
}
