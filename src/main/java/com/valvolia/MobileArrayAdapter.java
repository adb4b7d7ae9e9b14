/*
 * Builds the home menu rows. Each row is inflated from list_mobile, its label is set in the futura
 * typeface, and its icon is chosen by comparing the label text with the five menu names.
 */
package com.valvolia;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MobileArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;

	/**
	 * Loaded once in the constructor and shared by every row, rather than read from assets per
	 * row.
	 */
	Typeface face;

	public MobileArrayAdapter(Context context, String[] values) {
		super(context, R.layout.top, values);
		this.context = context;
		this.values = values;
		face = Typeface.createFromAsset(context.getAssets(),
				"fonts/futura.ttf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is never reused.
		View rowView = inflater.inflate(R.layout.list_mobile, parent, false);

		TextView textView = (TextView) rowView.findViewById(R.id.label);
		textView.setTypeface(face);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.logo);
		textView.setText(values[position]);

		String s = values[position];
		// Matching is by exact, case-sensitive text. A label outside these five keeps whatever
		// image list_mobile sets for the logo view.
		if (s.equals("Introduction")) {
			imageView.setImageResource(R.drawable.intro);
		}

		else if (s.equals("About the Kolam artist")) {

			imageView.setImageResource(R.drawable.about);
		}

		else if (s.equals("Gallery")) {

			imageView.setImageResource(R.drawable.gallery);
		}

		else if (s.equals("Practice Board")) {
			imageView.setImageResource(R.drawable.practice);
		}

		else if (s.equals("Help")) {

			imageView.setImageResource(R.drawable.help);
		}



		return rowView;
	}
}
