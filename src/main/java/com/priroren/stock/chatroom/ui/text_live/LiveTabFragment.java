package com.priroren.stock.chatroom.ui.text_live;

import android.os.Bundle;
import android.text.TextUtils;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.common.DataCallback;
import com.priroren.stock.chatroom.common.task.TaskExecutor;
import com.priroren.stock.chatroom.model.RoomService;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2.Room;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.ToastTool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A live tab of a room (the free or the VIP live): it shows the chat of the room handed in its
 * arguments ("roomEntity") and sends what the viewer writes in the player's chat to that room.
 */
public class LiveTabFragment extends RoomTabFragment {

    /** What the room page hears from its live tabs. */
    public interface LiveTabCallback {
        void onMessageSent(String roomId, MessageWrap wrap);

        void onRoomShown(Room room, LiveTabFragment fragment);

        void onRoomHidden(Room room, LiveTabFragment fragment);

        void onStateChanged(boolean ready, String desc);

        void onStatusChanged(boolean shown, String roomId, boolean isPlaying);

        void refreshLiveTabsData();

        boolean isBackBlocked();
    }

    private LiveTabCallback liveTabCallback;
    private Room room;
    private MessageFragment messageFragment;
    private final ExecutorService roomExecutor = Executors.newSingleThreadExecutor();
    private final RoomService roomService = new RoomService(new TaskExecutor(roomExecutor));

    public void setLiveTabCallback(LiveTabCallback liveTabCallback) {
        this.liveTabCallback = liveTabCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            room = (Room) getArguments().getSerializable("roomEntity");
        }
    }

    @Override
    public void onDestroy() {
        roomExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        if (room == null || TextUtils.isEmpty(room.getChatRoomId())) {
            return;
        }
        messageFragment = MessageFragment.newInstance(room.getChatRoomId(), UserSession.getUserId(),
                false, room.isVipRoom(), false);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.liveTabContent, messageFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (liveTabCallback == null || room == null) {
            return;
        }
        if (isVisibleToUser) {
            liveTabCallback.onRoomShown(room, this);
        } else {
            liveTabCallback.onRoomHidden(room, this);
        }
    }

    /**
     * Sends a chat text to this tab's room; true when it was taken (the tab has a room to send
     * to). The room page is told of the message once the server took it.
     */
    public boolean handleChatMessage(String message) {
        if (room == null || TextUtils.isEmpty(room.getChatRoomId()) || TextUtils.isEmpty(message)) {
            return false;
        }
        final String roomId = room.getChatRoomId();
        roomService.sendMessage(message, roomId).subscribe(new DataCallback<CommResponse<MessageWrap>, Integer>() {
            @Override
            public void onSuccess(CommResponse<MessageWrap> response) {
                if (messageFragment != null) {
                    messageFragment.addMessage(response.getData());
                }
                if (liveTabCallback != null) {
                    liveTabCallback.onMessageSent(roomId, response.getData());
                }
            }

            @Override
            public void onFailure(Integer code) {
                ToastTool.showToast("发送失败");
            }

            @Override
            public void onError(Throwable error) {
                ToastTool.showToast("发送失败");
            }
        });
        return true;
    }

    /** The tab takes back only while its room page blocks it. */
    public boolean handleBackPressed() {
        return liveTabCallback != null && liveTabCallback.isBackBlocked();
    }

    /** The screen turned: the keyboard of the chat is closed. */
    public void onOrientationChanged() {
        if (messageFragment != null && messageFragment.isAdded()) {
            messageFragment.hideKeyboard();
        }
    }

    /** Reloads the room's messages. */
    public void refreshData() {
        if (messageFragment != null) {
            messageFragment.resetMessages();
        }
    }
}
