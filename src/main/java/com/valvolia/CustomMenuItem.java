package com.valvolia;

/**
 * One entry of a CustomMenu: a caption, an icon and the id that the listener checks.
 */
public class CustomMenuItem {
	private String caption;
	private int imageResourceId;
	/**
	 * CustomMenu never reads this. It only passes the whole item to its listener.
	 */
	private int id;

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public int getImageResourceId() {
		return imageResourceId;
	}

	public void setImageResourceId(int imageResourceId) {
		this.imageResourceId = imageResourceId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
