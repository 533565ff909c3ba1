/*
 * Holder for a broadcaster's live page: owner and assistant details, chat credentials, counts and
 * tags, plus up to two Room objects, a public one and a VIP one. It does not implement ILiveRoom,
 * but repeats several of that interface's accessors, with the same course id, video count and live
 * state behaviour as LiveRoomEntity. Per-room data such as stream, channel and chat room ids lives
 * in Room, whose VIP flag is set by whichever getter hands the room out.
 */
package com.priroren.stock.chatroom.model.entity;

import java.io.Serializable;
import java.util.List;

public class LiveRoomEntity2 {

	private String isQuantifica;
	private String btnstatus;
	private String btntext;
	private String userId;
	private String userName;
	private String practisCert;
	private String liveText;
	private String slogan;
	private String headUrl;
	private String accId;
	private String chatToken;
	private String isWatcher;
	private String videoId;
	private String businessType;
	/**
	 * Raw count text; getUserVideos gives the numeric view of it.
	 */
	private String playBackCount;

	/**
	 * Reads bugCourseIdByLive, a field declared further down; getCourseId returns the same value.
	 */
	public String getBugCourseIdByLive() {
		return bugCourseIdByLive;
	}

	public void setBugCourseIdByLive(String bugCourseIdByLive) {
		this.bugCourseIdByLive = bugCourseIdByLive;
	}

	private String bugCourseIdByLive;
	private String playCount;
	private String assistantId;
	private String assistantName;
	private String beforurl;
	private String feeType;
	private String publicLiveId;
	/**
	 * livePulic and liveVip each hold a separate Room and either may be null; their getters stamp
	 * the VIP flag on the way out.
	 */
	private Room livePulic;
	private Room liveVip;
	private List<ShareEntity> share;
	private String userLogoUrl;
	private List<TagListEntity> tagList;

	public List<ShareEntity> getShare() {
		return share;
	}

	public void setShare(List<ShareEntity> share) {
		this.share = share;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getChatToken() {
		return chatToken;
	}

	public void setChatToken(String chatToken) {
		this.chatToken = chatToken;
	}

	public String getPlayCount() {
		return playCount;
	}

	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	public String getIsWatcher() {
		return isWatcher;
	}

	public void setIsWatcher(String isWatcher) {
		this.isWatcher = isWatcher;
	}

	public String getSlogan() {
		return slogan;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public String getUserLogoUrl() {
		return userLogoUrl;
	}

	public void setUserLogoUrl(String userLogoUrl) {
		this.userLogoUrl = userLogoUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}


	public String getIsQuantifica() {
		return isQuantifica;
	}

	public void setIsQuantifica(String isQuantifica) {
		this.isQuantifica = isQuantifica;
	}

	public String getBtnstatus() {
		return btnstatus;
	}

	public void setBtnstatus(String btnstatus) {
		this.btnstatus = btnstatus;
	}

	public String getBtntext() {
		return btntext;
	}

	public void setBtntext(String btntext) {
		this.btntext = btntext;
	}

	public String getBeforurl() {
		return beforurl;
	}

	public void setBeforurl(String beforurl) {
		this.beforurl = beforurl;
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



	/**
	 * @return 课程ID
	 */
	public String getCourseId() {
		// No separate course id is stored; this mirrors getBugCourseIdByLive.
		return bugCourseIdByLive;
	}


	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getPlayBackCount() {
		return playBackCount;
	}

	public void setPlayBackCount(String playBackCount) {
		this.playBackCount = playBackCount;
	}

	public int getUserVideos() {
		// "7" yields 7, while null, "x" or a value above Integer.MAX_VALUE such as "3000000000"
		// throws NumberFormatException, which is printed, and the method returns 0.
		try {
			return Integer.parseInt(playBackCount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public String getPublicLiveId() {
		return publicLiveId;
	}

	public void setPublicLiveId(String publicLiveId) {
		this.publicLiveId = publicLiveId;
	}

	public String getLiveText() {
		return liveText;
	}

	public void setLiveText(String liveText) {
		this.liveText = liveText;
	}

	public String getLiveState() {
		// No field backs the state, so this is always null and setLiveState keeps nothing.
		return null;
	}

	public void setLiveState(String liveState) {
	}

	public Room getLivePulic() {
		// The flag is written on every read, so it reports which getter last returned this Room:
		// after getLivePulic it is false even if the same object was also stored as the VIP room.
		if (livePulic != null) {
			livePulic.setVipRoom(false);
		}

		return livePulic;
	}

	public Room getLiveVip() {
		// Marks the room as VIP before handing it out; a Room reached without this getter keeps
		// whatever flag it had, false by default.
		if (liveVip != null) {
			liveVip.setVipRoom(true);
		}
		return liveVip;
	}

	public void setLiveVip(Room liveVip) {
		this.liveVip = liveVip;
	}

	public void setLivePulic(Room livePulic) {
		this.livePulic = livePulic;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getPractisCert() {
		return practisCert;
	}

	public void setPractisCert(String practisCert) {
		this.practisCert = practisCert;
	}


	public List<TagListEntity> getTagList() {
		return tagList;
	}

	public void setTagList(List<TagListEntity> tagList) {
		this.tagList = tagList;
	}

	/**
	 * getTags and getTagList share one list, as do their setters; nothing creates it, so it stays
	 * null until set.
	 */
	public List<TagListEntity> getTags() {
		return tagList;
	}

	public void setTags(List<TagListEntity> tagList) {
		this.tagList = tagList;
	}


	/**
	 * One room's connection and display data. Most fields are public and also have accessors, so
	 * code may read or write them either way. isStrategy is the only private one and is an int
	 * rather than text.
	 */
	public static class Room implements Serializable {

		/**
		 * Set by LiveRoomEntity2.getLivePulic and getLiveVip; setVipRoom and direct writes to the
		 * field can also change it.
		 */
		public boolean isVipRoom;
		private int isStrategy;
		public String liveChannel;
		public String customerPhone;
		public String customerURL;
		public String onlineCount;
		public String chatRoomId;
		public String liveRoomType;
		public String liveId;
		public String streamId;
		public String liveName;
		public String liveType;

		public boolean isVipRoom() {
			return isVipRoom;
		}

		public void setVipRoom(boolean vipRoom) {
			isVipRoom = vipRoom;
		}

		public String getLiveChannel() {
			return liveChannel;
		}

		public String getCustomerPhone() {
			return customerPhone;
		}

		public String getCustomerURL() {
			return customerURL;
		}

		public String getOnlineCount() {
			return onlineCount;
		}

		public int getIsStrategy() {
			return isStrategy;
		}

		public String getChatRoomId() {
			return chatRoomId;
		}

		public String getLiveRoomType() {
			return liveRoomType;
		}

		public String getLiveId() {
			return liveId;
		}

		public String getStreamId() {
			return streamId;
		}

		public String getLiveName() {
			return liveName;
		}

		public String getLiveType() {
			return liveType;
		}

		public void setLiveChannel(String liveChannel) {
			this.liveChannel = liveChannel;
		}

		public void setCustomerPhone(String customerPhone) {
			this.customerPhone = customerPhone;
		}

		public void setCustomerURL(String customerURL) {
			this.customerURL = customerURL;
		}

		public void setOnlineCount(String onlineCount) {
			this.onlineCount = onlineCount;
		}

		public void setIsStrategy(int isStrategy) {
			this.isStrategy = isStrategy;
		}

		public void setChatRoomId(String chatRoomId) {
			this.chatRoomId = chatRoomId;
		}

		public void setLiveRoomType(String liveRoomType) {
			this.liveRoomType = liveRoomType;
		}

		public void setLiveId(String liveId) {
			this.liveId = liveId;
		}

		public void setStreamId(String streamId) {
			this.streamId = streamId;
		}

		public void setLiveName(String liveName) {
			this.liveName = liveName;
		}

		public void setLiveType(String liveType) {
			this.liveType = liveType;
		}
	}

	/**
	 * A second tag type with the same three fields as LiveRoomEntity.TagListEntity, but it does
	 * not implement ILiveRoom.ITag, so these tags cannot be passed where ITag is expected.
	 */
	public static class TagListEntity {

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
