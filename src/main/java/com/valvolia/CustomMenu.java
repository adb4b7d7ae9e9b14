/*
 * Builds a popup pinned to the bottom of the screen from a list of items and passes each tap to
 * the listener. The items are split into table rows whose length depends on the current
 * orientation. The setters take effect only at the next show, and setMenuItems refuses while the
 * popup is up. Each show inflates a new table and replaces mPopup, which isShowing and hide then
 * consult.
 */
package com.valvolia;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A popup menu at the bottom of the screen: the items laid out in rows of so many per line as set
 * for the current orientation.
 */
public class CustomMenu {

	public interface OnMenuItemSelectedListener {
		void MenuItemSelectedEvent(CustomMenuItem selection);
	}

	private final Context mContext;
	private final OnMenuItemSelectedListener mListener;
	private final LayoutInflater mInflater;
	/**
	 * Starts empty, so show before setMenuItems gives an empty table. setMenuItems keeps the
	 * caller's list itself, so later edits to that list appear at the next show.
	 */
	private ArrayList<CustomMenuItem> mItems = new ArrayList<CustomMenuItem>();
	private PopupWindow mPopup;
	private boolean mHideOnSelect;
	private int mItemsPerLinePortrait = 3;
	private int mItemsPerLineLandscape = 6;

	public CustomMenu(Context context, OnMenuItemSelectedListener listener, LayoutInflater inflater) {
		mContext = context;
		mListener = listener;
		mInflater = inflater;
	}

	public void setHideOnSelect(boolean hideOnSelect) {
		mHideOnSelect = hideOnSelect;
	}

	/**
	 * The count must be positive: show takes the item index modulo it, and zero would throw
	 * ArithmeticException.
	 */
	public void setItemsPerLineInPortraitOrientation(int count) {
		mItemsPerLinePortrait = count;
	}

	public void setItemsPerLineInLandscapeOrientation(int count) {
		mItemsPerLineLandscape = count;
	}

	public void setMenuItems(ArrayList<CustomMenuItem> items) throws Exception {
		if (isShowing()) {
			throw new Exception("The menu items cannot change while the menu is shown.");
		}
		mItems = items;
	}

	public boolean isShowing() {
		return mPopup != null && mPopup.isShowing();
	}

	public void show(View anchor) {
		TableLayout table = (TableLayout) mInflater.inflate(R.layout.custom_menu, null);
		// Example: seven items in portrait with the default of three give rows of 3, 3 and 1.
		int perLine = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? mItemsPerLineLandscape : mItemsPerLinePortrait;
		TableRow row = null;
		for (int i = 0; i < mItems.size(); i++) {
			if (i % perLine == 0) {
				row = new TableRow(mContext);
				table.addView(row);
			}
			final CustomMenuItem item = mItems.get(i);
			// Inflating against row with attachToRoot false gives the view TableRow layout params;
			// it is added to the row explicitly below.
			View itemView = mInflater.inflate(R.layout.custom_menu_item, row, false);
			((ImageView) itemView.findViewById(R.id.custom_menu_item_icon)).setImageResource(item.getImageResourceId());
			((TextView) itemView.findViewById(R.id.custom_menu_item_caption)).setText(item.getCaption());
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.MenuItemSelectedEvent(item);
					// The listener runs before the hide, so the menu is still open while it runs.
					if (mHideOnSelect) {
						hide();
					}
				}
			});
			row.addView(itemView);
		}
		mPopup = new PopupWindow(table, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public void hide() {
		if (mPopup != null) {
			mPopup.dismiss();
		}
	}
}
