/*
 * Shows a titled list whose tapped position picks the next screen. Positions within KOLAMS open
 * Draw on page "prac" with that drawable, position 4 opens galmenu on page "advanced", and any
 * other position opens Menuvideo.
 */
package com.valvolia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Practice Board: trace one of four kolams, open the advanced dot grids, or watch the videos.
 */
public class prac extends Activity {
	/**
	 * The order must match the first four labels, since the tapped position indexes this array.
	 */
	static final int[] KOLAMS = { R.drawable.kolam1, R.drawable.kolam2, R.drawable.kolam3, R.drawable.kolam4 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galmenu1);

		TextView my_text = (TextView) findViewById(R.id.textView1);
		// Loads the bundled font from the app's assets for the title.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");
		my_text.setTypeface(tf);
		my_text.setText("Practice Board");

		// Rows 0 to 3 follow KOLAMS; then Advanced Practice and Videos.
		String[] rows = new String[] { "Kolam 1", "Kolam 2", "Kolam 3", "Kolam 4", "Advanced Practice", "Videos" };
		ListView mainListView = (ListView) findViewById(R.id.mainListView);
		mainListView.setAdapter(new ArrayAdapter<String>(this, R.layout.prac2, rows));
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < KOLAMS.length) {
					startActivity(new Intent(prac.this, Draw.class).putExtra("page", "prac")
							.putExtra("image", KOLAMS[position]));
				} else if (position == 4) {
					startActivity(new Intent(prac.this, galmenu.class).putExtra("page", "advanced"));
				} else {
					startActivity(new Intent(prac.this, Menuvideo.class));
				}
			}
		});
	}
}
