/*
 * Full ILiveRoom implementation carrying a live room's owner, chat credentials, stream and video
 * ids, counts, tags and share entries, each stored as set. Most members are plain accessors, but a
 * few map onto other fields. The course id comes from bugCourseIdByLive, the tag accessors share
 * one list with getTagList, and the video count is parsed from playBackCount. The live state is
 * not stored at all, so it reads back as null whatever was set.
 */
package com.priroren.stock.chatroom.model.entity;

import java.util.List;

public class LiveRoomEntity implements ILiveRoom {

	private String userId;
	private String userName;
	private String liveName;
	private String liveType;
	private String slogan;
	private String assistantId;
	private String assistantName;
	private String chatToken;
	private String feeType;
	private String liveId;
	private String onlineCount;
	private String isWatcher;
	private String streamId;
	private String videoId;
	private String liveChannel;
	private String accId;
	private String playCount;
	private String liveRoomType;
	private String businessType;
	private String chatRoomId;
	/**
	 * Held as text; getUserVideos turns it into a number on each call.
	 */
	private String playBackCount;
	private String liveText;
	private String bugCourseIdByLive;
	private String publicLiveId;
	/**
	 * Shared by getTags/setTags and getTagList/setTagList, so a write through one pair is seen by
	 * the other.
	 */
	private List<TagListEntity> tagList;
	private List<ShareEntity> share;
	private String userLogoUrl;

	/**
	 * @return 视频数量
	 */
	public int getUserVideos() {
		// Worked cases: "12" gives 12. "abc", null, or "99999999999", which overflows int, makes
		// Integer.parseInt throw NumberFormatException, which is printed and 0 returned, the same
		// as a real count of zero.
		try {
			return Integer.parseInt(playBackCount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up here.
	 */
	public List<ShareEntity> getShare() {
		return share;
	}

	public String getAccId() {
		return accId;
	}

	@Override
	public String getChatToken() {
		return chatToken;
	}

	@Override
	public void setChatToken(String chatToken) {
		this.chatToken = chatToken;
	}

	@Override
	public String getPlayCount() {
		return playCount;
	}

	@Override
	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	@Override
	public String getOnlineCount() {
		return onlineCount;
	}

	@Override
	public void setOnlineCount(String onlineCount) {
		this.onlineCount = onlineCount;
	}

	@Override
	public String getIsWatcher() {
		return isWatcher;
	}

	@Override
	public void setIsWatcher(String isWatcher) {
		this.isWatcher = isWatcher;
	}

	public String getSlogan() {
		return slogan;
	}

	public String getUserLogoUrl() {
		return userLogoUrl;
	}

	public String getUserName() {
		return userName;
	}

	public String getLiveName() {
		return liveName;
	}

	public String getLiveType() {
		return liveType;
	}

	public String getUserId() {
		return userId;
	}


	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	@Override
	public void setLiveRoomType(String liveRoomType) {
		this.liveRoomType = liveRoomType;
	}

	public void setShare(List<ShareEntity> share) {
		this.share = share;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}



	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}

	public void setLiveType(String liveType) {
		this.liveType = liveType;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLogoUrl(String userLogoUrl) {
		this.userLogoUrl = userLogoUrl;
	}


	/**
	 * Returns the list typed with ITag elements; it is null until tags are set, since nothing
	 * initialises tagList.
	 */
	public List<? extends ITag> getTags() {
		return tagList;
	}

	public void setTags(List<? extends ITag> tagList) {
		this.tagList = (List<TagListEntity>) tagList;
	}

	public String getPublicLiveId() {
		return publicLiveId;
	}

	public void setPublicLiveId(String publicLiveId) {
		this.publicLiveId = publicLiveId;
	}

	public String getAssistantId() {
		return assistantId;
	}

	public String getAssistantName() {
		return assistantName;
	}

	public void setAssistantId(String assistantId) {
		this.assistantId = assistantId;
	}

	public void setAssistantName(String assistantName) {
		this.assistantName = assistantName;
	}

	public String getBugCourseIdByLive() {
		return bugCourseIdByLive;
	}

	/**
	 * @return 课程ID
	 */
	public String getCourseId() {
		// Same value as getBugCourseIdByLive; there is no separate course id field, so
		// setBugCourseIdByLive is the only way to change it.
		return bugCourseIdByLive;
	}

	/**
	 * @return 直播状态
	 */
	public String getLiveState() {
		// Always null, since no field backs the live state.
		return null;
	}

	/**
	 * 设置 直播状态
	 *
	 * @param liveState
	 */
	public void setLiveState(String liveState) {
	}

	public void setBugCourseIdByLive(String bugCourseIdByLive) {
		this.bugCourseIdByLive = bugCourseIdByLive;
	}


	public String getStreamId() {
		return streamId;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getLiveChannel() {
		return liveChannel;
	}

	public String getFeeType() {
		return feeType;
	}

	public String getChatRoomId() {
		return chatRoomId;
	}

	public String getLiveRoomType() {
		return liveRoomType;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setLiveChannel(String liveChannel) {
		this.liveChannel = liveChannel;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public void setChatRoomId(String chatRoomId) {
		this.chatRoomId = chatRoomId;
	}

	public String getPlayBackCount() {
		return playBackCount;
	}


	public void setPlayBackCount(String playBackCount) {
		this.playBackCount = playBackCount;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}


	public String getLiveId() {
		return liveId;
	}

	public String getLiveText() {
		return liveText;
	}

	public void setLiveText(String liveText) {
		this.liveText = liveText;
	}


	public List<TagListEntity> getTagList() {
		return tagList;
	}

	public void setTagList(List<TagListEntity> tagList) {
		this.tagList = tagList;
	}

	/**
	 * Tag entry exposed through ILiveRoom.ITag; its three strings are stored as given and not
	 * interpreted here.
	 */
	public static class TagListEntity implements ILiveRoom.ITag {

		private String color;
		private String matchText;
		private String text;

		public String getColor() {
			return color;
		}

		public String getMatchText() {
			return matchText;
		}

		public String getText() {
			return text;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public void setMatchText(String matchText) {
			this.matchText = matchText;
		}

		public void setText(String text) {
			this.text = text;
		}
	}
}
