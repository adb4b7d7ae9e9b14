/*
 * Two Robolectric checks of the entry screens. The Welcome splash fills its progress bar over real
 * time and then hands over to Home, and Home's five rows and info image each start their own
 * screen.
 */
package com.valvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashFillsTheBarThenOpensHome() throws Exception {
		Welcome welcome = Robolectric.setupActivity(Welcome.class);
		ProgressBar bar = (ProgressBar) welcome.findViewById(R.id.ProgressBar);
		List<Integer> steps = new ArrayList<Integer>();
		// Real sleeps plus idling the main looper let the splash's timing run while progress is
		// sampled. The 15-second deadline stops the loop if the splash never finishes.
		long deadline = System.currentTimeMillis() + 15000;
		while (!welcome.isFinishing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			if (!steps.contains(bar.getProgress())) {
				steps.add(bar.getProgress());
			}
		}
		assertTrue(welcome.isFinishing());
		assertEquals(100, bar.getProgress());
		// More than three distinct values show that the bar moved in steps rather than jumping to
		// 100.
		assertTrue("bar filled in steps: " + steps, steps.size() > 3);
		assertEquals(Home.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		// A second read finds nothing, so the splash started exactly one activity.
		assertEquals(null, shadowOf(welcome).getNextStartedActivity());
	}

	@Test
	public void homeRowsAndInfoImageOpenTheirScreens() {
		Home home = Robolectric.setupActivity(Home.class);
		ListView list = (ListView) home.findViewById(R.id.list_menu);
		Class<?>[] screens = { intro.class, abt.class, galmenu.class, prac.class, help.class };
		int[] icons = { R.drawable.intro, R.drawable.about, R.drawable.gallery, R.drawable.practice, R.drawable.help };
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(Home.MENU_ITEMS[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
			// The label's typeface differs from a plain TextView's, which shows a custom font was
			// applied.
			assertNotEquals(new TextView(home).getTypeface(), ((TextView) row.findViewById(R.id.label)).getTypeface());
			ImageView logo = (ImageView) row.findViewById(R.id.logo);
			// getCreatedFromResId tells which drawable resource the row icon came from.
			assertEquals(icons[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
			list.performItemClick(row, i, list.getAdapter().getItemId(i));
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (screens[i] == galmenu.class) {
				assertEquals("home", next.getStringExtra("page"));
			}
		}
		// The info image, outside the list, opens info.
		home.findViewById(R.id.imageView1).performClick();
		assertEquals(info.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
