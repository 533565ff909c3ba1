/*
 * Fetches the room once through RoomService on a single background thread, then drives
 * LiveRoomView through loading, the room header, one tab per available room, and the room to show.
 * roomInfo is the shared state: start does nothing while it is set, relogin clears it to force a
 * new fetch, and isReady reports whether it is set. The current room defaults to the public room,
 * or to the VIP room when there is no public one, unless setRoom chose a room earlier.
 * isValidMessage checks messages against that current room.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.app.Activity;
import android.os.Bundle;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.priroren.stock.chatroom.common.DataCallback;
import com.priroren.stock.chatroom.common.task.TaskExecutor;
import com.priroren.stock.chatroom.model.ChatRoomErrorCode;
import com.priroren.stock.chatroom.model.CourseService;
import com.priroren.stock.chatroom.model.RoomService;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.chatroom.model.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The text-live room's presenter: loads the room (403) for its page, and gives the page one live
 * tab per room it has (the public and the VIP room), each carrying its room.
 */
public class CoursePresenterImpl implements CoursePresenter {

    private final LiveRoomView view;
    private final String userId;
    private final String liveId;
    private final int source;
    /**
     * All of this presenter's RoomService tasks share one thread, so requests run one at a time.
     * destroy shuts the thread down, after which the executor rejects new tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final RoomService roomService = new RoomService(new TaskExecutor(executor));
    private LiveRoomEntity2 roomInfo;
    private LiveRoomEntity2.Room room;

    public CoursePresenterImpl(LiveRoomView view, String userId, String liveId, int source) {
        this.view = view;
        this.userId = userId;
        this.liveId = liveId;
        this.source = source;
        // The presenter registers itself with the view while being constructed, so the view holds
        // it before start runs.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Room info that is already loaded is not fetched again; relogin clears roomInfo to get
        // past this check.
        if (roomInfo != null) return;
        view.showLoading();
        roomService.getRoomInfo(false, userId, liveId, source).subscribe(new DataCallback<CommResponse<LiveRoomEntity2>, ChatRoomErrorCode>() {
            @Override
            public void onSuccess(CommResponse<LiveRoomEntity2> response) {
                view.hideLoading();
                // A successful response with no data is handled like a missing room: the page
                // shows the empty state and no tabs are built.
                roomInfo = response.getData();
                if (roomInfo == null) {
                    view.showEmptyState();
                    return;
                }
                view.showRoomInfo(roomInfo);
                List<RoomTab> tabs = new ArrayList<>();
                // The public tab is added first and the VIP tab second, and a room that is null
                // gets no tab. So index 0 passed to initTabs is the public tab when there is one,
                // and otherwise the VIP tab.
                addTab(tabs, RoomTab.CHAT_ROOM_MESSAGE, roomInfo.getLivePulic());
                addTab(tabs, RoomTab.CHAT_ROOM_VIP_MESSAGE, roomInfo.getLiveVip());
                view.initTabs(roomInfo, tabs, 0);
                // A room chosen earlier through setRoom is kept across a reload. The fallback
                // applies only when no room is set, and it can still be null if the response has
                // neither a public nor a VIP room.
                if (room == null) {
                    room = roomInfo.getLivePulic() != null ? roomInfo.getLivePulic() : roomInfo.getLiveVip();
                }
                view.showLiveRoom(room);
            }

            @Override
            public void onFailure(ChatRoomErrorCode code) {
                view.hideLoading();
                // AccessDenied opens the no-permission dialog and any other error code shows the
                // empty state. A thrown error goes to onError instead, which shows the network
                // error.
                if (code == ChatRoomErrorCode.AccessDenied) {
                    view.showNoPermissionDialog();
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onError(Throwable error) {
                view.hideLoading();
                view.showNetError();
            }
        });
    }

    /**
     * Each tab carries its room under the "roomEntity" key, which LiveTabFragment reads back in
     * onCreate.
     */
    private static void addTab(List<RoomTab> tabs, RoomTab tab, LiveRoomEntity2.Room room) {
        if (room == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomEntity", room);
        tab.setArgument(bundle);
        tabs.add(tab);
    }

    @Override
    public void stop() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        executor.shutdown();
    }

    @Override
    public boolean isReady() {
        return roomInfo != null;
    }

    @Override
    public void setRoom(LiveRoomEntity2.Room room) {
        this.room = room;
    }

    @Override
    public LiveRoomEntity2 getRoomInfo() {
        return roomInfo;
    }

    /**
     * Returns the same whole room info as getRoomInfo, not the room chosen through setRoom.
     */
    @Override
    public LiveRoomEntity2 getCurrentRoom() {
        return roomInfo;
    }

    @Override
    public void relogin() {
        roomInfo = null;
        start();
    }

    @Override
    public void leaveRoom() {
    }

    @Override
    public boolean isValidMessage(IMMessage message) {
        // True only when the message, the current room and its chat room id are all present and
        // that id equals the message's session id. While no room is set, every message is
        // rejected.
        return message != null && room != null && room.getChatRoomId() != null
                && room.getChatRoomId().equals(message.getSessionId());
    }

    @Override
    public void onIncomingMessages(List<ChatRoomMessage> messages) {
    }

    @Override
    public void insertMessage(MessageWrap messageWrap) {
    }

    @Override
    public void addMessage(MessageWrap messageWrap) {
    }

    @Override
    public void clearMessages() {
    }

    @Override
    public boolean handleMessage(MessageWrap messageWrap) {
        return false;
    }

    @Override
    public void onLiveFinish(Activity activity) {
        activity.finish();
    }

    @Override
    public void requestData(DataCallback callback) {
    }

    @Override
    public void loadPage(int pageIndex) {
    }

    @Override
    public void requestCourseDetail(CourseService.RequestCallBack callBack) {
    }

    @Override
    public void loadCourseDetail(CourseService.RequestCallBack callBack) {
    }

    @Override
    public void loadVideos(int pageIndex, DataCallback<List<VideoEntity>, String> callback) {
    }

    @Override
    public boolean isContactAvailable() {
        return false;
    }

    @Override
    public void contactAssistant() {
    }
}
