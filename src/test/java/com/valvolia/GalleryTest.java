/*
 * Walks the gallery as a user would under Robolectric: galmenu's home list, the image grid it
 * opens, the zoom viewer, and its Save and Share popup. Each helper builds the next screen from
 * the intent the previous one started. open first checks that the intent names the expected class,
 * so the tests follow the app's own navigation instead of building intents by hand. Images are
 * compared by their centre pixel.
 */
package com.valvolia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/** Taps a row of a list and returns the intent that the tap started. */
	static Intent tapRow(Activity activity, int listId, int row) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
		// getNextStartedActivity takes the intent off the shadow's queue, so each tap's intent is
		// read once.
		return shadowOf(activity).getNextStartedActivity();
	}

	static Intent galleryRow(int row) {
		// Builds a fresh menu on each call, on page "home", the gallery list.
		Activity menu = Robolectric.buildActivity(galmenu.class,
				new Intent().putExtra("page", "home")).setup().get();
		return tapRow(menu, R.id.mainListView, row);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static int pixel(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void galleryMenuListsDotCountsAndEachOpensItsOwnKolams() {
		Activity menu = Robolectric.buildActivity(galmenu.class, new Intent().putExtra("page", "home")).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.mainListView);
		assertEquals("Gallery", ((TextView) menu.findViewById(R.id.textView1)).getText().toString());
		// Fourteen rows, for 4 up to 17 dots.
		assertEquals(14, list.getAdapter().getCount());
		for (int row = 0; row < 14; row++) {
			int dots = row + 4;
			assertEquals(dots + " Dots", list.getAdapter().getItem(row));
			Intent grid = tapRow(menu, R.id.mainListView, row);
			assertEquals(Gridviewgallery.class.getName(), grid.getComponent().getClassName());
			for (int image : grid.getIntArrayExtra("images")) {
				String name = menu.getResources().getResourceEntryName(image);
				// Each image in row 0 must be named k4 followed by one or two digits, such as k41
				// or k412.
				assertTrue(name + " in the " + dots + " dots row", name.matches("k" + dots + "\\d{1,2}"));
			}
		}
	}

	@Test
	public void gridShowsOneCellPerImageAndATapOpensTheViewer() {
		Gridviewgallery grid = open(Gridviewgallery.class, galleryRow(0));
		GridView cells = (GridView) grid.findViewById(R.id.gridview);
		// Idling the main looper lets the GridView lay out its cells before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, cells.getChildCount());
		cells.performItemClick(cells.getChildAt(1), 1, 1);
		Intent viewer = shadowOf(grid).getNextStartedActivity();
		assertEquals(AndroidTouchPinchZoomActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(R.drawable.k42, viewer.getIntExtra("image", 0));
		assertArrayEquals(new int[] { R.drawable.k41, R.drawable.k42 }, viewer.getIntArrayExtra("images"));
		// Position 1 is passed along so the viewer starts on the tapped image.
		assertEquals(1, viewer.getIntExtra("position", -1));
	}

	/** The viewer opened from the grid of 5-dot kolams at its first image. */
	static AndroidTouchPinchZoomActivity viewer() {
		Gridviewgallery grid = open(Gridviewgallery.class, galleryRow(1));
		GridView cells = (GridView) grid.findViewById(R.id.gridview);
		// Passes no view; only the position and id reach the click listener.
		cells.performItemClick(null, 0, 0);
		return open(AndroidTouchPinchZoomActivity.class, shadowOf(grid).getNextStartedActivity());
	}

	static int shownPixel(AndroidTouchPinchZoomActivity viewer) {
		return pixel(((BitmapDrawable) ((TouchImageView) viewer.findViewById(R.id.imageviewzooming)).getDrawable()).getBitmap());
	}

	static int resourcePixel(int drawable) {
		return pixel(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
	}

	@Test
	public void viewerPagesWithinTheSetAndMenuKeyTogglesTheMenu() {
		AndroidTouchPinchZoomActivity viewer = viewer();
		TextView counter = (TextView) viewer.findViewById(R.id.indextextview);
		View next = viewer.findViewById(R.id.imagenext);
		View prev = viewer.findViewById(R.id.imageprev);
		assertEquals("1 of 12", counter.getText().toString());
		prev.performClick();
		// Previous at the first image stays put. The twelve Next clicks below run past the end but
		// stop at 12 of 12.
		assertEquals("1 of 12", counter.getText().toString());
		next.performClick();
		assertEquals("2 of 12", counter.getText().toString());
		// The second image of the 5-dot set is k52.
		assertEquals(resourcePixel(R.drawable.k52), shownPixel(viewer));
		for (int i = 0; i < 12; i++) {
			next.performClick();
		}
		assertEquals("12 of 12", counter.getText().toString());
		assertEquals(resourcePixel(R.drawable.k513), shownPixel(viewer));
		prev.performClick();
		assertEquals("11 of 12", counter.getText().toString());

		// The Menu key is handled and opens the popup with Save first and Share via second.
		assertTrue(viewer.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		assertEquals("Save", caption(menu, 0));
		assertEquals("Share via", caption(menu, 1));
		assertTrue(viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Back is consumed by closing the popup.
		assertFalse(menu.isShowing());
	}

	static View menuItem(PopupWindow menu, int index) {
		// The content is the menu table and child 0 is its first row, so index must stay within
		// the items per line.
		return ((ViewGroup) ((ViewGroup) menu.getContentView()).getChildAt(0)).getChildAt(index);
	}

	static String caption(PopupWindow menu, int index) {
		return ((TextView) menuItem(menu, index).findViewById(R.id.custom_menu_item_caption)).getText().toString();
	}

	/** Opens the viewer, pages to the second image and taps a menu item. */
	static AndroidTouchPinchZoomActivity tapMenuItem(int index) {
		AndroidTouchPinchZoomActivity viewer = viewer();
		viewer.findViewById(R.id.imagenext).performClick();
		viewer.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menuItem(menu, index).performClick();
		// The tap must also hide the popup.
		assertFalse(menu.isShowing());
		return viewer;
	}

	@Test
	public void saveShowsTheSavedDialog() {
		tapMenuItem(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Image Saved Sucessfully!", dialog.getWindow().getAttributes().getTitle().toString());
	}

	@Test
	public void shareWritesTheShownImageAndSendsAChooser() {
		// Deleting first means that existence afterwards proves this share wrote the file.
		File file = new File("/sdcard/Kolam/Share.jpg");
		file.delete();
		AndroidTouchPinchZoomActivity viewer = tapMenuItem(1);
		assertTrue(file.exists());
		int shared = pixel(BitmapFactory.decodeFile(file.getPath()));
		int expected = resourcePixel(R.drawable.k52);
		// Shifts of 0, 8 and 16 compare blue, green and red. Each channel may differ by under 8
		// because JPEG is lossy, and alpha is not compared.
		for (int shift = 0; shift < 24; shift += 8) {
			assertTrue("JPEG colour near the shown image", Math.abs((shared >> shift & 0xff) - (expected >> shift & 0xff)) < 8);
		}
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send intent streams the same file by URI.
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
