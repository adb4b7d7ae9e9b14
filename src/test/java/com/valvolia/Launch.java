/*
 * Prints the app's start-up path rather than asserting it. It queries the package manager for this
 * package's MAIN and LAUNCHER activity and builds that class by name with the launch intent. It
 * then waits for it to finish, builds whatever activity it started, and prints that screen's title
 * and list rows.
 */
package com.valvolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone would: resolves the launcher activity from the manifest, runs the
 * splash and prints the screen it hands over to. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match; an empty result throws IndexOutOfBoundsException.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		System.out.println("Started " + launcher.activityInfo.name);
		// There is no deadline: this loops until the splash finishes by itself.
		while (!splash.isFinishing()) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// The next screen is expected to have the txttitle and list_menu views.
		System.out.println("Splash done; showing " + screen.getLocalClassName() + ": "
				+ ((TextView) screen.findViewById(R.id.txttitle)).getText());
		ListView rows = (ListView) screen.findViewById(R.id.list_menu);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Rows are numbered from 1.
			System.out.println("  " + (i + 1) + ". " + rows.getAdapter().getItem(i));
		}
	}
}
