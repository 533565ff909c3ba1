// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit): a message sent in a chat goes,
// in memory, to the chats of this process open on the same conversation.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ChatManagerNewMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat: title bar, message list and input bar. A message sent by the signed-in IM user (in a
 * group: one of its members) reaches every open chat of its conversation, its own included.
 */
public class ChatLayout extends LinearLayout {

    private static final List<ChatLayout> OPEN = new ArrayList<>();

    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private ChatManagerNewMsg chatManagerNewMsg;
    private boolean showFootView;
    private boolean otherChatHasNewMsg;
    private boolean upgradeVipTipShown;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the title bar, the message list and the input bar. */
    public void initDefault() {
        if (titleBar != null) {
            return;
        }
        titleBar = new TitleBarLayout(getContext());
        messageLayout = new MessageLayout(getContext());
        inputLayout = new InputLayout(getContext());
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        OPEN.add(this);
    }

    public void setIsShowFootView(boolean showFootView) {
        this.showFootView = showFootView;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public void setChatManagerNewMsg(ChatManagerNewMsg chatManagerNewMsg) {
        this.chatManagerNewMsg = chatManagerNewMsg;
    }

    /** Marks that the other chat (group or private) has new messages. */
    public void setOtherCHatMsg(boolean hasNew) {
        this.otherChatHasNewMsg = hasNew;
    }

    /** Sends a message to the chat's conversation; it fails without a user or group membership. */
    public void sendMessage(MessageInfo info, boolean retry) {
        String user = TIMManager.getInstance().getLoginUser();
        boolean sent = chatInfo != null && !user.isEmpty() && (chatInfo.getType() != TIMConversationType.Group
                || TIMGroupManager.getInstance().isMember(chatInfo.getId(), user));
        if (sent) {
            info.setFromUser(user);
            for (ChatLayout chat : new ArrayList<>(OPEN)) {
                if (chat.chatInfo != null && chat.chatInfo.getType() == chatInfo.getType()
                        && String.valueOf(chat.chatInfo.getId()).equals(chatInfo.getId())) {
                    chat.messageLayout.addMessage(info);
                    if (chat != this && chat.chatManagerNewMsg != null) {
                        chat.chatManagerNewMsg.newC2COrGroupMsg(true);
                    }
                }
            }
        }
        if (chatManagerNewMsg != null) {
            chatManagerNewMsg.onSendMessageIsSuccess(sent, "", 0);
        }
    }

    public void setUpgradeVIPTipShow() {
        upgradeVipTipShown = true;
    }

    public void countDownTimerCancel() {
    }

    public void exitChat() {
        chatInfo = null;
        OPEN.remove(this);
    }
}
