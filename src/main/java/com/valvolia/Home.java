/*
 * Main menu screen. It lists MENU_ITEMS through MobileArrayAdapter, starts one activity per row
 * according to the clicked id, and opens the info screen when the top image is tapped. It also
 * loads a banner ad into adView, which onDestroy later destroys.
 */
package com.valvolia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Home extends Activity {

	/**
	 * The order decides which activity each row opens. The exact text decides which icon
	 * MobileArrayAdapter shows, so renaming or reordering an entry needs matching changes in both
	 * places.
	 */
	static final String[] MENU_ITEMS = new String[] { "Introduction",
			"About the Kolam artist", "Gallery", "Practice Board", "Help" };

	ImageView imageView;
	ListView my_list;
	AdView adView;

	@Override
	protected void onDestroy() {
		// onDestroy relies on onCreate having assigned adView.
		super.onDestroy();

		// Destroy the AdView.
		adView.destroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top);
		TextView my_text = (TextView) findViewById(R.id.txtversion);
		TextView title_text = (TextView) findViewById(R.id.txttitle);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");
		my_text.setTypeface(tf);
		title_text.setTypeface(tf);

		adView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest();
		// Ads requested on the emulator are served as test ads.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		// Start loading the ad.
		adView.loadAd(adRequest);

		imageView = (ImageView) findViewById(R.id.imageView1);

		my_list = (ListView) findViewById(R.id.list_menu);
		my_list.setAdapter(new MobileArrayAdapter(this, MENU_ITEMS));

		my_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// ArrayAdapter reports the row position as its id, so ids 0 to 4 follow MENU_ITEMS
				// order.
				if (id == 0) {
					startActivity(new Intent(Home.this, intro.class));
				} else if (id == 1) {

					startActivity(new Intent(Home.this, abt.class));
				} else if (id == 2) {

					// The gallery menu is told through the "page" extra that it was opened from
					// home.
					startActivity(new Intent(Home.this, galmenu.class)
							.putExtra("page", "home"));
				} else if (id == 3) {

					startActivity(new Intent(Home.this, prac.class));
				} else if (id == 4) {

					startActivity(new Intent(Home.this, help.class));
				}

			}
		});

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the header image opens the info activity with no extras.
				Intent info = new Intent(Home.this, info.class);

				startActivity(info);

			}
		});

	}
}
