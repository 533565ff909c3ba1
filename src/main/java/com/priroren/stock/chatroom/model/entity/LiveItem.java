/*
 * Simple ILiveRoom implementation holding a live item's identity, owner and display fields. Only
 * the fields declared here carry data, and the label doubles as the live text. Every other
 * ILiveRoom member reports null, or 0 for the video count, and its setter keeps nothing. Code that
 * reads a room through ILiveRoom therefore gets a partial view when handed a LiveItem instead of a
 * LiveRoomEntity.
 */
package com.priroren.stock.chatroom.model.entity;

import java.util.List;

public class LiveItem implements ILiveRoom {

	/**
	 * Backs both getLable/setLable and getLiveText/setLiveText, so writing through either pair
	 * changes what both return.
	 */
	private String lable;
	private String liveId;
	private String userId;
	private String liveType, userLogoUrl,
		userName, liveName, liveTitle, liveState;

	public String getLable() {
		return lable;
	}

	public String getLiveId() {
		return liveId;
	}

	public String getLiveName() {
		return liveName;
	}

	/**
	 * Unlike LiveRoomEntity, whose getLiveState always returns null, this returns the stored
	 * value.
	 */
	public String getLiveState() {
		return liveState;
	}

	public String getLiveText() {
		return getLable();
	}

	public String getLiveTitle() {
		return liveTitle;
	}

	public String getLiveType() {
		return liveType;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserLogoUrl() {
		return userLogoUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}

	public void setLiveState(String liveState) {
		this.liveState = liveState;
	}

	public void setLiveText(String liveText) {
		setLable(liveText);
	}

	public void setLiveTitle(String liveTitle) {
		this.liveTitle = liveTitle;
	}

	public void setLiveType(String liveType) {
		this.liveType = liveType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLogoUrl(String userLogoUrl) {
		this.userLogoUrl = userLogoUrl;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * getTags returns null rather than an empty list, so callers iterating tags must check for
	 * null first.
	 */
	@Override
	public List<? extends ITag> getTags() {
		return null;
	}

	/**
	 * The list is dropped, and a following getTags still returns null.
	 */
	@Override
	public void setTags(List<? extends ITag> list) {
	}

	@Override
	public String getPublicLiveId() {
		return null;
	}

	@Override
	public void setPublicLiveId(String publicLiveId) {
	}

	@Override
	public String getAssistantId() {
		return null;
	}

	@Override
	public String getAssistantName() {
		return null;
	}

	@Override
	public String getCourseId() {
		return null;
	}

	@Override
	public String getSlogan() {
		return null;
	}

	@Override
	public void setSlogan(String slogan) {
	}

	@Override
	public List<ShareEntity> getShare() {
		return null;
	}

	@Override
	public String getAccId() {
		return null;
	}

	@Override
	public String getChatToken() {
		return null;
	}

	@Override
	public String getPlayCount() {
		return null;
	}

	@Override
	public String getOnlineCount() {
		return null;
	}

	@Override
	public String getIsWatcher() {
		return null;
	}

	@Override
	public void setChatToken(String chatToken) {
	}

	@Override
	public void setPlayCount(String playCount) {
	}

	@Override
	public void setOnlineCount(String onlineCount) {
	}

	@Override
	public void setIsWatcher(String isWatcher) {
	}

	@Override
	public String getStreamId() {
		return null;
	}

	@Override
	public String getVideoId() {
		return null;
	}

	@Override
	public String getLiveChannel() {
		return null;
	}

	@Override
	public String getFeeType() {
		return null;
	}

	@Override
	public String getChatRoomId() {
		return null;
	}

	@Override
	public String getLiveRoomType() {
		return null;
	}

	@Override
	public void setStreamId(String streamId) {
	}

	@Override
	public void setVideoId(String videoId) {
	}

	@Override
	public void setLiveChannel(String liveChannel) {
	}

	@Override
	public void setFeeType(String feeType) {
	}

	@Override
	public void setChatRoomId(String chatRoomId) {
	}

	@Override
	public String getBusinessType() {
		return null;
	}

	@Override
	public void setLiveRoomType(String liveRoomType) {
	}

	/**
	 * Always 0 here, which equals what LiveRoomEntity.getUserVideos returns for a missing or
	 * non-numeric count, so callers cannot tell the two apart.
	 */
	@Override
	public int getUserVideos() {
		return 0;
	}
}
