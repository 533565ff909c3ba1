// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * The input bar of a chat: a text field with its send button, the trade-position button and the
 * pass-phrase bar of a live room; the buttons call the handler set by the page.
 */
public class InputLayout extends LinearLayout {

    /** Sends what the bar built (the chat's own). */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    /** What the page does for the bar's buttons. */
    public interface BtnHandler {
        void openTradePosition();

        void sendCommand();

        void toGroupView();

        void toC2CView();
    }

    private final EditText input;
    private final ImageView tradePositionButton;
    private final TextView commandBar;
    private final TextView sendButton;
    private BtnHandler btnHandler;
    private MessageHandler messageHandler;
    private boolean audioInputDisabled;
    private boolean moreInputDisabled;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;
    private boolean keyboardShown;
    private int commandId;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        commandBar = new TextView(context);
        commandBar.setVisibility(GONE);
        commandBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnHandler != null) {
                    btnHandler.sendCommand();
                }
            }
        });
        addView(commandBar);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        input = new EditText(context);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tradePositionButton = new ImageView(context);
        tradePositionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnHandler != null) {
                    btnHandler.openTradePosition();
                }
            }
        });
        row.addView(tradePositionButton);
        sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0 && messageHandler != null) {
                    messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                    input.setText("");
                }
            }
        });
        row.addView(sendButton);
        addView(row);
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public EditText getInputText() {
        return input;
    }

    public void setBtnHandler(BtnHandler btnHandler) {
        this.btnHandler = btnHandler;
    }

    /** The keyboard of the group chat came up or went down. */
    public void showKeyboard(boolean shown) {
        keyboardShown = shown;
    }

    /** The keyboard of the private chat came up or went down. */
    public void showKeyboardC2C(boolean shown) {
        keyboardShown = shown;
    }

    /** The picture of the trade-position button (0: none). */
    public void settradePositionImg(int resId) {
        tradePositionButton.setImageResource(resId);
    }

    /** Shows the pass-phrase bar with its text, or hides it. */
    public void setCommandIsShow(boolean show, String content, int integral, int leftSeconds, int commandId) {
        this.commandId = commandId;
        commandBar.setText(content);
        commandBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void disableAudioInput(boolean disable) {
        audioInputDisabled = disable;
    }

    public void disableMoreInput(boolean disable) {
        moreInputDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }
}
