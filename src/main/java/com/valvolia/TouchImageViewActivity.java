/*
 * Shows one drawable resource in a TouchImageView with zoom capped at four times. The resource id
 * comes from the int extra "page".
 */
package com.valvolia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

public class TouchImageViewActivity extends Activity {

	public int images[];

	TextView index_textview;
	int current_index;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Intent myIntent = getIntent();
		// getExtras must not be null. If the "page" key is missing, getInt returns 0, and that
		// value is then passed as the resource id.
		int image = myIntent.getExtras().getInt("page");
		setContentView(R.layout.gallery_zoom);
		TouchImageView img = (TouchImageView) findViewById(R.id.imageViewzoom);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), image);
		img.setImageBitmap(bitmap);
		// Caps zoom at four times the base scale.
		img.setMaxZoom(4f);

	}
	
}
