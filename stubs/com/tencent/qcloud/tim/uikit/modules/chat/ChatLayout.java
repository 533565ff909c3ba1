// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ChatManagerNewMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A chat: title bar, message list and input bar. With no IM connection no message arrives and
 * every message sent fails.
 */
public class ChatLayout extends LinearLayout {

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

    /** Sends a message; with no IM connection it fails at once. */
    public void sendMessage(MessageInfo info, boolean retry) {
        if (chatManagerNewMsg != null) {
            chatManagerNewMsg.onSendMessageIsSuccess(false, "", 0);
        }
    }

    public void setUpgradeVIPTipShow() {
        upgradeVipTipShown = true;
    }

    public void countDownTimerCancel() {
    }

    public void exitChat() {
        chatInfo = null;
    }
}
