/*
 * Plain holder pairing a face's text with its drawable resource id; either may stay unset.
 */
package com.priroren.stock.face;

public class FaceItem {

	private String text;
	private int imageRes;

	public String getText() {
		return text;
	}

	public int getImageRes() {
		return imageRes;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageRes(int res) {
		this.imageRes = res;
	}

}
