/*
 * Read-and-update contract that two room types both answer to. Counts and flags such as playCount,
 * onlineCount and isWatcher are strings. Setters let callers overwrite the chat token, the counts
 * and the stream fields.
 */
package com.priroren.stock.chatroom.model.entity;

import java.util.List;

/**
 * A live room as the room list and the room screen read it (LiveItem, LiveRoomEntity).
 */
public interface ILiveRoom {

    List<? extends ITag> getTags();

    /**
     * The wildcard lets each implementation use its own tag class. A list returned by getTags
     * cannot take new elements other than null.
     */
    void setTags(List<? extends ITag> list);

    String getPublicLiveId();

    void setPublicLiveId(String publicLiveId);

    String getAssistantId();

    String getAssistantName();

    String getCourseId();

    String getSlogan();

    void setSlogan(String slogan);

    List<ShareEntity> getShare();

    String getAccId();

    String getChatToken();

    String getPlayCount();

    String getOnlineCount();

    String getIsWatcher();

    void setChatToken(String chatToken);

    void setPlayCount(String playCount);

    void setOnlineCount(String onlineCount);

    void setIsWatcher(String isWatcher);

    String getStreamId();

    String getVideoId();

    String getLiveChannel();

    String getFeeType();

    String getChatRoomId();

    String getLiveRoomType();

    void setStreamId(String streamId);

    void setVideoId(String videoId);

    void setLiveChannel(String liveChannel);

    void setFeeType(String feeType);

    void setChatRoomId(String chatRoomId);

    String getBusinessType();

    void setLiveRoomType(String liveRoomType);

    /**
     * getUserVideos is the only member that returns a number.
     */
    int getUserVideos();

    /** A coloured label of a room. */
    interface ITag {
    }
}
