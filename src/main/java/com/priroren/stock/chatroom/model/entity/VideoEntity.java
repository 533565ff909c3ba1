/*
 * Holds one video, live or course record as plain strings, plus two lists and a local flag, all
 * filled through the setters. Several properties have two fields whose names differ only in letter
 * case. The getters for those properties merge each pair: they return the preferred field unless
 * TextUtils.isEmpty reports it null or zero-length, and then they return the other field. Callers
 * should read merged properties through those getters and not assume the setter they called
 * decides the result. The class and its nested Tag implement Serializable so the record can be
 * serialized as a whole.
 */
package com.priroren.stock.chatroom.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class VideoEntity implements Serializable {

	/**
	 * Every value is kept as a String, including counts, prices and yes/no flags, so callers parse
	 * and compare text themselves; an unset value is null.
	 */
	private String buyType;
	private String chatToken;
	private String chatroomId;
	/**
	 * CourseID and courseId form one pair: getCourseID prefers courseId and falls back to
	 * CourseID, while getCourseId returns courseId alone.
	 */
	private String CourseID;
	private String courseId;
	/**
	 * CourseName is the preferred half of its pair; courseName is read only when CourseName is
	 * empty, and no setter in this class writes it.
	 */
	private String CourseName;
	private String courseName;
	private String coursePrice;
	private String feeType;
	private String hasLive;
	private String imgUrl;
	private String Intro;
	private String isBuy;
	/**
	 * isfee wins over isFee in getIsfee; no setter in this class writes isFee.
	 */
	private String isfee;
	private String isFee;
	private String isLive;
	private String isWatcher;
	private String likeNum;
	private String liveChannel;
	private String liveId;
	private String liveName;
	private String liveSwitch;
	private String liveText;
	private String liveTitle;
	private String liveType;
	private String m3u8url;
	private String mainId;
	private String message;
	private String monthField;
	private String onlineCount;
	private String playCount;
	private String publicLiveID;
	/**
	 * replayUrl is the fallback half of its pair: both getReplayUrl and getReplayurl return
	 * replayurl first.
	 */
	private String replayUrl;
	private String replayurl;
	private String rtmpurl;
	private String slogan;
	/**
	 * starttime wins over startTime in getStarttime; no setter in this class writes startTime.
	 */
	private String starttime;
	private String startTime;
	private String streamId;
	private String swfurl;
	private String timeSpan;
	private String title;
	private String userId;
	private String userLogoUrl;
	private String userName;
	private String videoDesc;
	/**
	 * videoId is only the fallback for getVideoid and has no getter or setter of its own.
	 */
	private String videoId;
	private String videoid;
	private List<ShareEntity> share;
	private List<Tag> tagList;

	/**
	 * Local flag that stays false until setEmptyItem changes it; it is independent of every string
	 * field.
	 */
	private boolean isEmptyItem = false;

	public String getBuyType() {
		return buyType;
	}

	public String getChatToken() {
		return chatToken;
	}

	public String getChatroomId() {
		return chatroomId;
	}

	/**
	 * Returns courseId when it has text, else CourseID. Example: courseId "" with CourseID "12"
	 * gives "12"; courseId "7" gives "7" whatever CourseID holds.
	 */
	public String getCourseID() {
		return TextUtils.isEmpty(courseId) ? CourseID : courseId;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		// The priority here is the reverse of getCourseID, because the capitalised field wins.
		// CourseName "A" with courseName "B" returns "A", and a null CourseName returns "B".
		return TextUtils.isEmpty(CourseName) ? courseName : CourseName;
	}

	public String getCoursePrice() {
		return coursePrice;
	}

	public String getFeeType() {
		return feeType;
	}

	public String getHasLive() {
		return hasLive;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getIntro() {
		return Intro;
	}

	public String getIsBuy() {
		return isBuy;
	}

	public String getIsLive() {
		return isLive;
	}

	public String getIsWatcher() {
		return isWatcher;
	}

	public String getIsfee() {
		// An empty isfee (null or "") yields isFee, which can itself be null.
		return TextUtils.isEmpty(isfee) ? isFee : isfee;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public String getLiveChannel() {
		return liveChannel;
	}

	public String getLiveId() {
		return liveId;
	}

	public String getLiveName() {
		return liveName;
	}

	public String getLiveSwitch() {
		return liveSwitch;
	}

	public String getLiveText() {
		return liveText;
	}

	public String getLiveTitle() {
		return liveTitle;
	}

	public String getLiveType() {
		return liveType;
	}

	public String getM3u8url() {
		return m3u8url;
	}

	public String getMainId() {
		return mainId;
	}

	public String getMessage() {
		return message;
	}

	public String getMonthField() {
		return monthField;
	}

	public String getOnlineCount() {
		return onlineCount;
	}

	public String getPlayCount() {
		return playCount;
	}

	public String getPublicLiveID() {
		return publicLiveID;
	}

	/**
	 * Same body as getReplayurl, so both names return one merged value: replayurl "" with
	 * replayUrl "u" gives "u" from either getter.
	 */
	public String getReplayUrl() {
		return TextUtils.isEmpty(replayurl) ? replayUrl : replayurl;
	}

	public String getReplayurl() {
		return TextUtils.isEmpty(replayurl) ? replayUrl : replayurl;
	}

	public String getRtmpurl() {
		return rtmpurl;
	}

	public List<ShareEntity> getShare() {
		return share;
	}

	public String getSlogan() {
		return slogan;
	}

	public String getStarttime() {
		return TextUtils.isEmpty(starttime) ? startTime : starttime;
	}

	public String getStreamId() {
		return streamId;
	}

	public String getSwfurl() {
		return swfurl;
	}

	public List<Tag> getTagList() {
		return tagList;
	}

	public String getTimeSpan() {
		return timeSpan;
	}

	public String getTitle() {
		return title;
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

	public String getVideoDesc() {
		return videoDesc;
	}

	/**
	 * The only getter for the video id pair; it prefers videoid and falls back to videoId.
	 */
	public String getVideoid() {
		return TextUtils.isEmpty(videoid) ? videoId : videoid;
	}

	public boolean isEmptyItem() {
		return isEmptyItem;
	}

	public void setBuyType(String buyType) {
		this.buyType = buyType;
	}

	public void setChatToken(String chatToken) {
		this.chatToken = chatToken;
	}

	public void setChatroomId(String chatroomId) {
		this.chatroomId = chatroomId;
	}

	/**
	 * Writes the fallback field, so the value reaches getCourseID only while courseId is empty;
	 * setCourseId writes the preferred one.
	 */
	public void setCourseID(String courseID) {
		CourseID = courseID;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	/**
	 * Stores into CourseName, the field getCourseName reads first, so it overrides any courseName.
	 */
	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

	public void setCoursePrice(String coursePrice) {
		this.coursePrice = coursePrice;
	}

	public void setEmptyItem(boolean isEmptyItem) {
		this.isEmptyItem = isEmptyItem;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public void setHasLive(String hasLive) {
		this.hasLive = hasLive;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIntro(String intro) {
		Intro = intro;
	}

	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}

	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}

	public void setIsWatcher(String isWatcher) {
		this.isWatcher = isWatcher;
	}

	public void setIsfee(String isfee) {
		this.isfee = isfee;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public void setLiveChannel(String liveChannel) {
		this.liveChannel = liveChannel;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}

	public void setLiveSwitch(String liveSwitch) {
		this.liveSwitch = liveSwitch;
	}

	public void setLiveText(String liveText) {
		this.liveText = liveText;
	}

	public void setLiveTitle(String liveTitle) {
		this.liveTitle = liveTitle;
	}

	public void setLiveType(String liveType) {
		this.liveType = liveType;
	}

	public void setM3u8url(String m3u8url) {
		this.m3u8url = m3u8url;
	}

	public void setMainId(String mainId) {
		this.mainId = mainId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMonthField(String monthField) {
		this.monthField = monthField;
	}

	public void setOnlineCount(String onlineCount) {
		this.onlineCount = onlineCount;
	}

	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	public void setPublicLiveID(String publicLiveID) {
		this.publicLiveID = publicLiveID;
	}

	/**
	 * Writes the fallback field, so getReplayUrl returns it only while replayurl is empty.
	 */
	public void setReplayUrl(String replayUrl) {
		this.replayUrl = replayUrl;
	}

	public void setReplayurl(String replayurl) {
		this.replayurl = replayurl;
	}

	public void setRtmpurl(String rtmpurl) {
		this.rtmpurl = rtmpurl;
	}

	public void setShare(List<ShareEntity> share) {
		this.share = share;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public void setSwfurl(String swfurl) {
		this.swfurl = swfurl;
	}

	public void setTagList(List<Tag> tagList) {
		this.tagList = tagList;
	}

	public void setTimeSpan(String timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public void setVideoDesc(String videoDesc) {
		this.videoDesc = videoDesc;
	}

	/**
	 * Writes the preferred field, which getVideoid returns whenever it has text.
	 */
	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}

	/**
	 * Element type of tagList: three package-private strings with plain accessors, Serializable so
	 * that a serialized VideoEntity can carry its tags.
	 */
	public static class Tag implements Serializable {

		String color;
		String matchText;
		String text;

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
