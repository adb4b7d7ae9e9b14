/*
 * Stand-in for the ad service's banner view (the ad SDK is not part of this build).
 * It can sit in a layout, takes a request and shows a plain "Ad" strip; it reaches no server.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
		setText("Ad");
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	public void destroy() {
		request = null;
		setText(null);
	}
}
