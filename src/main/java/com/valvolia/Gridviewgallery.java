/*
 * Shows a grid of drawable thumbnails whose resource ids arrive in the int array extra "images".
 * Tapping a cell opens AndroidTouchPinchZoomActivity with the tapped id, the whole array and the
 * position. onCreate copies the ids into mThumbIds, which the inner ImageAdapter reads for its
 * count and for each cell. The click listener reads the original images array, so the two arrays
 * share length and order.
 */
package com.valvolia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class Gridviewgallery extends Activity {

	private Integer[] mThumbIds;

	public int images[];

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_grid_layout);
		Log.v("Load>>>>>>>", "START");
		Intent mIntent = getIntent();
		// Callers must send the "images" extra. Without it this returns null and the length read
		// on the next line throws.
		images = mIntent.getIntArrayExtra("images");
		mThumbIds = new Integer[images.length];
		int i = 0;

		for (int value : images) {
			mThumbIds[i++] = value;
		}

		TextView my_text = (TextView) findViewById(R.id.textView1);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");
		my_text.setTypeface(tf);

		GridView gridview = (GridView) findViewById(R.id.gridview);

		gridview.setAdapter(new ImageAdapter(this));
		Log.v("END------", "END");
		/**
		 * On Click event for Single Gridview Item
		 * */

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View imageview,
					int pos, long id) {

				Bundle my_values = new Bundle();
				// pos can index images directly because grid positions come from mThumbIds, which
				// has the same length and order. For example, pos 2 sends images[2] under "image"
				// and 2 under "position".
				my_values.putInt("image", images[pos]);
				my_values.putIntArray("images", images);
				my_values.putInt("position", pos);
				startActivity(new Intent(Gridviewgallery.this,
						AndroidTouchPinchZoomActivity.class).putExtras(my_values));

			}
		});
	}

	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
			Log.v("Start", "Image start loading..!");
		}

		/**
		 * One cell per id, so an empty array gives an empty grid.
		 */
		public int getCount() {
			return mThumbIds.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;

			// Size, scale and padding are set only when a view is first built. A recycled view
			// keeps them, and only its image is replaced below.
			if (convertView == null) {
				imageView = new ImageView(mContext);
				imageView.setBackgroundColor(Color.WHITE);

				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				switch (metrics.densityDpi) {
				case DisplayMetrics.DENSITY_LOW:

					imageView
							.setLayoutParams(new GridView.LayoutParams(60, 60));
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setPadding(6, 6, 6, 6);
					Log.v("Small", "Small");
					break;
				// default sits above DENSITY_HIGH and falls into it, so any density other than
				// low, such as medium or extra high, gets 100 by 100 pixel cells with 12 pixel
				// padding. Low density gets 60 by 60 with 6.
				default:
				case DisplayMetrics.DENSITY_HIGH: {
					imageView
							.setLayoutParams(new GridView.LayoutParams(100, 100));
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setPadding(12, 12, 12, 12);
					break;
				}
				}
			} else {
				imageView = (ImageView) convertView;
			}

			// Set on every call, including recycled views, so a reused cell never shows the image
			// of its previous position.
			imageView.setImageResource(mThumbIds[position]);
			Log.v("image", "" + position);
			return imageView;
		}

	}

}
