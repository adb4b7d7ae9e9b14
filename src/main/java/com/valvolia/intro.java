package com.valvolia;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Introduction screen: a title in the bundled font over a short text.
 */
public class intro extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		TextView my_text = (TextView) findViewById(R.id.textView1);
		// Only textView1 gets the font from assets. The rest of the layout keeps the default
		// typeface.
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");
		my_text.setTypeface(face);
	}
}
