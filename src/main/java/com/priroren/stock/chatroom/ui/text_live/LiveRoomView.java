package com.priroren.stock.chatroom.ui.text_live;

import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2.Room;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.data.entity.CourseDetailResponse;

import java.util.List;

/**
 * The live room page as its presenter drives it: the room's tabs and header, its video and course,
 * the loading and network states, and the dialogs that end a visit.
 */
public interface LiveRoomView extends BaseView<CoursePresenter> {

    void initTabs(LiveRoomEntity2 entity2, List<RoomTab> ownTabs, int tabIndex);

    void showRoomInfo(LiveRoomEntity2 room);

    void setVideoVisible(boolean visible);

    void setHeaderVisible(boolean visible);

    void showCourseDetail(int position, CourseDetailResponse response, List<VideoEntity> videos);

    void showLiveRoom(Room roomEntity);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void hideNetError();

    void showNetError();

    /** The account was signed in elsewhere. */
    void showLoginConflictDialog();

    void showNoPermissionDialog();

    /** The user is banned from the room. */
    void showBannedDialog();
}
