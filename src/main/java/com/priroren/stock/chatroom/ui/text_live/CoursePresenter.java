/*
 * Declares what a live room's page may ask of its presenter. This covers the lifecycle calls, the
 * room info and the current room, the chat connection and the room's messages, and the course
 * detail and videos that tabs load. Implementations decide what each call does; isReady tells
 * callers whether the room data is available.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.app.Activity;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.priroren.stock.chatroom.common.DataCallback;
import com.priroren.stock.chatroom.model.CourseService;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.chatroom.model.entity.VideoEntity;

import java.util.List;

/**
 * What a live room's pages ask of the room: the room and its chat connection, the room's
 * messages, and the course data each tab loads.
 */
public interface CoursePresenter {

    void start();

    void stop();

    void resume();

    void pause();

    void destroy();

    boolean isReady();

    void setRoom(LiveRoomEntity2.Room room);

    LiveRoomEntity2 getRoomInfo();

    LiveRoomEntity2 getCurrentRoom();

    void relogin();

    void leaveRoom();

    /**
     * Decides whether a message belongs to the presenter's current room; CoursePresenterImpl
     * compares the room's chat room id with the message's session id.
     */
    boolean isValidMessage(IMMessage message);

    void onIncomingMessages(List<ChatRoomMessage> messages);

    void insertMessage(MessageWrap messageWrap);

    void addMessage(MessageWrap messageWrap);

    void clearMessages();

    boolean handleMessage(MessageWrap messageWrap);

    /**
     * Receives the page's activity so the implementation can close it; CoursePresenterImpl
     * finishes it.
     */
    void onLiveFinish(Activity activity);

    void requestData(DataCallback callback);

    void loadPage(int pageIndex);

    void requestCourseDetail(CourseService.RequestCallBack callBack);

    void loadCourseDetail(CourseService.RequestCallBack callBack);

    void loadVideos(int pageIndex, DataCallback<List<VideoEntity>, String> callback);

    boolean isContactAvailable();

    void contactAssistant();
}
