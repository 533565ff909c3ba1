/*
 * Holds one row of quote data for a list display: bid and ask prices and volumes, price, direction
 * flag, volume and time as strings, plus a timestamp, an index and first/last flags. It implements
 * the BaseRecyclerViewAdapterHelper MultiItemEntity interface, whose multi-type adapter reads
 * getItemType to pick the layout for the row.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TradePositionData implements MultiItemEntity {

	private String bidp;
	private String bidv ;
	private String price ;
	private String bs;
	private String askp ;
	private String askv ;
	private String vol ;
	/**
	 * ITEM_TYPE reads 0 until setItemType runs; it is the value getItemType hands to the adapter.
	 */
	private int ITEM_TYPE; 
	private String time ;
	private String dayvolume;
	private long timeStamp;
	private int index;
	/**
	 * Both position flags are false unless set; this class does not derive them from index, so the
	 * code building the list decides which rows get them.
	 */
	private boolean isLastPosition; 
	private boolean isFirstPosition; 
	public String getAskp() {
		return askp;
	}
	public String getAskv() {
		return askv;
	}
	public String getBidp() {
		return bidp;
	}
	public String getBidv() {
		return bidv;
	}
	public String getBs() {
		return bs;
	}
	public String getDayvolume() {
		return dayvolume;
	}
	public int getIndex() {
		return index;
	}
	@Override
	public int getItemType() {
		return 	this.ITEM_TYPE;
	}
	public String getPrice() {
		return price;
	}
	public String getTime() {
		return time;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	public String getVol() {
		return vol;
	}
	public boolean isFirstPosition() {
		return isFirstPosition;
	}
	public boolean isLastPosition() {
		return isLastPosition;
	}
	public void setAskp(String askp) {
		this.askp = askp;
	}
	public void setAskv(String askv) {
		this.askv = askv;
	}
	public void setBidp(String bidp) {
		this.bidp = bidp;
	}
	public void setBidv(String bidv) {
		this.bidv = bidv;
	}
	public void setBs(String bs) {
		this.bs = bs;
	}
	public void setDayvolume(String dayvolume) {
		this.dayvolume = dayvolume;
	}
	public void setFirstPosition(boolean isFirstPosition) {
		this.isFirstPosition = isFirstPosition;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setItemType(int ITEM_TYPE) {
		this.ITEM_TYPE = ITEM_TYPE;
	}
	public void setLastPosition(boolean isLastPosition) {
		this.isLastPosition = isLastPosition;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setVol(String vol) {
		this.vol = vol;
	}
 

}
