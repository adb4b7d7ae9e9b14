/*
 * Shows the help layout with a banner ad and sets the futura font from the app's assets on its
 * title text view; the ad view found in onCreate is released in onDestroy.
 */
package com.valvolia;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class help extends Activity {
	AdView adView;
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    adView.destroy();
	}

	
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.help);
  //Ad view code
  adView = (AdView)this.findViewById(R.id.adView);
  AdRequest adRequest = new AdRequest();
  adView.loadAd(adRequest);
  
  TextView my_text=(TextView)findViewById(R.id.textView1);
	Typeface face=Typeface.createFromAsset(getAssets(),"fonts/futura.ttf");
	my_text.setTypeface(face);
 }
}
