/*
 * Plain holder for one course's text fields, read and written only through its getters and setters
 * with no logic between them.
 */
package com.priroren.stock.chatroom.model.entity;

public class Course2 {
	/**
	 * Every field, price included, is a String kept exactly as set; nothing here parses, checks or
	 * defaults them, so any conversion to a number falls to the caller.
	 */
	private String zbtag;
	private String price;
	private String coursename;
	private String hasbuy;
	private String inshort;
	private String ischeck;
	private String nrintro;
	private String saledes;
	private String topintro;
	private String courseid;

	public String getCourseid() {
		return courseid;
	}

	public String getCoursename() {
		return coursename;
	}

	public String getHasbuy() {
		return hasbuy;
	}

	public String getInshort() {
		return inshort;
	}

	public String getIscheck() {
		return ischeck;
	}

	public String getNrintro() {
		return nrintro;
	}

	public String getPrice() {
		return price;
	}

	public String getSaledes() {
		return saledes;
	}

	public String getTopintro() {
		return topintro;
	}

	public String getZbtag() {
		return zbtag;
	}

	public void setCourseid(String courseid) {
		this.courseid = courseid;
	}

	public void setCoursename(String coursename) {
		this.coursename = coursename;
	}

	public void setHasbuy(String hasbuy) {
		this.hasbuy = hasbuy;
	}

	public void setInshort(String inshort) {
		this.inshort = inshort;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public void setNrintro(String nrintro) {
		this.nrintro = nrintro;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSaledes(String saledes) {
		this.saledes = saledes;
	}

	public void setTopintro(String topintro) {
		this.topintro = topintro;
	}

	public void setZbtag(String zbtag) {
		this.zbtag = zbtag;
	}
}
