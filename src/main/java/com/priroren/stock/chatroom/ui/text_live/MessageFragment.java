/*
 * Shows a chat room's message list by feeding NIM incoming chat-room messages into a
 * ChatPresenter. newInstance packs the room id, user id, a filter flag and two room-kind flags
 * into arguments. onCreate reads them, and initPresenter, run from onActivityCreated, uses them to
 * build the ChatMessageSource and pick the background colour. With the filter flag set, incoming
 * batches are cut down by the first user icon and addMessage is ignored. The presenter's resume,
 * pause and destroy follow the fragment lifecycle, and the receive observer is registered in
 * initPresenter and removed in onDestroy.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.JsonSyntaxException;
import com.priroren.stock.R;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.chatroom.common.fragment.TFragment;
import com.priroren.stock.chatroom.session.module.ChatMessageSource;
import com.priroren.stock.chatroom.session.module.ChatMessageView;
import com.priroren.stock.chatroom.model.entity.ChatRoomCustomMessage;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends TFragment implements BaseView<CoursePresenter>, ChatMessageView {

    /**
     * Built once in initPresenter; null before onActivityCreated, and each use checks it.
     */
    protected ChatPresenter presenter;
    private String roomId;
    /**
     * Keeps the welcome message to at most one insertion per fragment.
     */
    private boolean welcomeShown = false;
    private CoursePresenter liveListener;
    private ChatListener chatListener;
    //只显示指定身份用户的消息
    private boolean filterByIcon = false;
    //是否是付费聊天室 (true付费, false免费)
    private boolean isVipRoom;
    //是否是港美股聊天室
    private boolean isHkusRoom;
    private String userId;

    /**
     * The bool argument is stored as "bool" and read back into filterByIcon.
     */
    public static MessageFragment newInstance(String roomId, String userId, boolean bool, boolean isVipRoom, boolean isHkusRoom) {
        MessageFragment f = new MessageFragment();
        Bundle b = new Bundle();
        b.putString("room_id", roomId);
        b.putBoolean("bool", bool);
        b.putBoolean("isVipRoom", isVipRoom);
        b.putBoolean("is_hkus_room", isHkusRoom);
        b.putString("userId", userId);
        f.setArguments(b);
        return f;
    }

    /**
     * Registers messageObserver; called only from initPresenter.
     */
    protected void setupChat() {
        onStartup();
        observeMessages(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getArguments().getString("room_id");
        filterByIcon = getArguments().getBoolean("bool");
        isVipRoom = getArguments().getBoolean("isVipRoom", false);
        isHkusRoom = getArguments().getBoolean("is_hkus_room", false);
        userId = getArguments().getString("userId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_room_message_fragment3, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化布局
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        observeMessages(false);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /**
     * 是否初始化
     */
    public boolean isPresenterReady() {
        return presenter != null && presenter.isReady();
    }

    /**
     * Passes getView() to the presenter, so it must run after onCreateView; the background colour
     * follows isVipRoom.
     */
    private void initPresenter() {
        if (!isAdded()) {
            return;
        }
        setupChat();
        if (presenter == null) {
            presenter = new ChatPresenter(new ChatMessageSource(getActivity(), roomId, SessionTypeEnum.ChatRoom, this, userId, isVipRoom), getView(), true,
                    filterByIcon);
        }
        if (getView() != null) {
            getView().setBackgroundColor(getResources().getColor(isVipRoom ? R.color.chat_room_fee_bg : R.color.chat_room_free_bg));
        }
    }

    /**
     * 显示欢迎语
     *
     * @param roomInfo 聊天室信息
     */
    public void showWelcomeMessage(ChatRoomInfo roomInfo) {
        // Needs a presenter and a "welcome" extension. welcomeShown is set before parsing, so a
        // parse failure is not retried.
        if (roomInfo == null || presenter == null) {
            return;
        }
        if (welcomeShown) {
            return;
        }

        if (roomInfo.getExtension() == null || !roomInfo.getExtension().containsKey("welcome")) {
            return;
        }

        welcomeShown = true;
        // The extension value is serialized back to JSON so Gson can map it onto the typed
        // ChatRoomCustomMessage.
        String welcomeJson = GsonHelper.getInstance().toJson(roomInfo.getExtension().get("welcome")).toString();
        // A custom message with a null attachment, marked successful and attributed to the
        // welcome's user id, carries the parsed welcome into the list.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId,
                null);
        message.setStatus(MsgStatusEnum.success);
        try {
            ChatRoomCustomMessage defaultMessage = GsonHelper.getInstance().fromJson(welcomeJson, ChatRoomCustomMessage.class);
            message.setFromAccount(defaultMessage.getUserId());
            MessageWrap messageWrap = MessageWrap.getInstance(message, defaultMessage);
            presenter.insertMessage(messageWrap);
        } catch (JsonSyntaxException e) {
            // Only JSON syntax errors are caught; on one, nothing is inserted.
            ThrowableExtension.printStackTrace(e);
            Log.e("chat", "欢迎语json解析异常");
        }
    }

    private void observeMessages(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
    }

    Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            handleMessages(messages);
        }

        // Empty or null batches and calls before the presenter exists are dropped.
        public void handleMessages(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            if (presenter == null) {
                return;
            }
            // In filter mode a message is kept only if it parses to a custom message with a
            // non-empty icon list whose first entry is 9, or 9, 11 or 12 when isHkusRoom. For
            // example, first icons 9, 5 and none keep only the first message. An all-filtered
            // batch still reaches the presenter as an empty list.
            if (filterByIcon) {
                List<ChatRoomMessage> filterList = new ArrayList<>();
                MessageWrap messageWrap;
                for (ChatRoomMessage message : messages) {
                    messageWrap = MessageWrap.getInstanceWithParse(message);
                    if (messageWrap != null && messageWrap.getCustomMessage() != null) {
                        if (messageWrap.getCustomMessage().getUserIcons() != null && !messageWrap.getCustomMessage().getUserIcons().isEmpty()) {
                            //用户身份
                            int identityType = messageWrap.getCustomMessage().getUserIcons().get(0);
                            if (!isHkusRoom) {
                                if (identityType == 9) {
                                    filterList.add(message);
                                }
                            } else {
                                if (identityType == 9 || identityType == 11 || identityType == 12) {
                                    filterList.add(message);
                                }
                            }
                        } else {
                            // A parsed message without user icons is skipped; the rest of the
                            // batch is still delivered.
                            continue;
                        }
                    }
                }
                presenter.onIncomingMessages(filterList);
            } else {
                presenter.onIncomingMessages(messages);
            }
        }
    };

    public void addMessage(MessageWrap messageWrap) {
        if (!isAdded() || presenter == null)
            return;
        // In filter mode local messages are not added, so the list holds only messages that passed
        // the icon filter.
        if (filterByIcon) {
            return;
        }
        presenter.addMessage(messageWrap);
    }

    public void resetMessages() {
        if (presenter != null)
            presenter.clearMessages();
    }

    @Override
    public void onFragmentReady() {
        // onChatStart and onChatStop are called back to back on each ready event.
        if (chatListener != null) {
            chatListener.onChatStart();
            chatListener.onChatStop();
        }
    }

    @Override
    public boolean interceptMessage(MessageWrap messageWrap) {
        // The presenter decides; without one, this returns true.
        if (liveListener != null) {
            return liveListener.handleMessage(messageWrap);
        }
        return true;
    }

    public interface ChatListener {
        void onChatStart();

        void onChatStop();
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        liveListener = presenter;
    }

    /**
     * 开始前准备工作
     */
    private void onStartup() {
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }
}
