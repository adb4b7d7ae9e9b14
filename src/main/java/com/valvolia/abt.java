/*
 * Shows the about screen. The title uses futura and the body text uses LATHA, both loaded from
 * assets, and a banner ad is loaded on create and destroyed in onDestroy.
 */
package com.valvolia;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class abt extends Activity {

	AdView adView;
	TextView tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.abt);
		adView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest();
		// Ads requested on the emulator are served as test ads.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		// Start loading the ad.
		adView.loadAd(adRequest);

		TextView my_text = (TextView) findViewById(R.id.textView1);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");
		my_text.setTypeface(tf);

		TextView content_text = (TextView) findViewById(R.id.textView2);

		// The asset name is matched exactly, so the upper-case file name must match the stored
		// font.
		content_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/LATHA.TTF"));

	}

	/**
	 * Releases the banner loaded in onCreate. adView must already be assigned when this runs.
	 */
	protected void onDestroy() {
		super.onDestroy();

		// Destroy the AdView.
		adView.destroy();
	}
}
