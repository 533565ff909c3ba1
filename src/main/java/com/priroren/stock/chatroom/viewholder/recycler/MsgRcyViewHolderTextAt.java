/*
 * Binds a reply message with two texts. The first shows "@source: " followed by this message's own
 * content as topic spans. The second shows the source user name and content with emojis applied.
 * Both texts share one color rule, and the divider color follows isSelf and the user icon type, as
 * in the plain text holder.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.TopicSpanBuilder;
import com.priroren.stock.face.ContentFormatter;

public class MsgRcyViewHolderTextAt extends ChatMsgRcyWrapViewHolderBase320 {

    protected TextView firstMessageText;
    protected TextView secondMessageText;
    protected View dividerView;
    protected View atMessageView;

    public MsgRcyViewHolderTextAt(final Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chatroom_message_item_text2;
    }

    @Override
    protected boolean showAvatar() {
        return true;
    }

    @Override
    protected boolean showBubble() {
        return true;
    }

    @Override
    protected void findViews() {
        firstMessageText = (TextView) getView(R.id.chat_room_message1);
        secondMessageText = (TextView) getView(R.id.chat_room_message2);
        dividerView = getView(R.id.chat_message_divider);
        atMessageView = getView(R.id.chat_at_msg);
    }

    @Override
    protected void bindBody() {
        // Returns without binding anything when there is no message or no content element, so both
        // texts keep what they showed before.
        if (customMessage == null || customMessage.getContentFormat() == null || customMessage.getContentFormat().isEmpty()) {
            return;
        }

        SpannableString spannableString;

        if (StockNavigator.currentActivity != null) {
            // Spans are built only when StockNavigator has a current activity, sized to the first
            // text's line height (descent minus ascent).
            spannableString = TopicSpanBuilder.build((TopicContentData) customMessage.getContentFormat().get(0), StockNavigator.currentActivity,
                    (int) (firstMessageText.getPaint().getFontMetrics().descent - firstMessageText.getPaint().getFontMetrics().ascent));
        } else {
            spannableString = new SpannableString(((TopicContentData) customMessage.getContentFormat().get(0)).getText());
        }

        // The prefix is plain text, so only the appended part carries spans, e.g. source "user1"
        // and content "ok" give "@user1: ok".
        SpannableStringBuilder text = new SpannableStringBuilder("@" + customMessage.getSourceUserName() + ": ").append(spannableString);

        updateTime();

        firstMessageText.setText(text);


        firstMessageText.setMovementMethod(LinkMovementMethod.getInstance());
        // Set on the text itself so a long press on it still reaches the shared handler.
        firstMessageText.setOnLongClickListener(longClickListener);

        // Unlike the first text, this line has no "@" before the source name.
        SpannableString secondText = new SpannableString(customMessage.getSourceUserName() + ": " + customMessage.getSourceContent());
        // Emoji spans are applied to secondText in place, sized to the second text's line height,
        // before it is shown below.
        ContentFormatter.applyEmojisSized(secondMessageText.getContext(), secondText,
                (int) (secondMessageText.getPaint().getFontMetrics().descent - secondMessageText.getPaint().getFontMetrics().ascent));

        secondMessageText.setText(secondText);


        // Both texts take the same color; the else branch resets them so a recycled row never
        // keeps red.
        if ((getUserIconType() == 12 || getUserIconType() == 11) && isSelf()) {

            firstMessageText.setTextColor(firstMessageText.getResources().getColor(R.color.color_standard_red));
            secondMessageText.setTextColor(secondMessageText.getResources().getColor(R.color.color_standard_red));
        } else {
            secondMessageText.setTextColor(secondMessageText.getResources().getColor(R.color.color_first_text));
            firstMessageText.setTextColor(firstMessageText.getResources().getColor(R.color.color_first_text));
        }

        // Own messages get the red divider when the icon type is 9 and the white one otherwise;
        // other users' messages get the blue one.
        if (isSelf()) {
            if (getUserIconType() == 9) {
                dividerView.setBackgroundColor(dividerView.getResources().getColor(R.color.chat_at_message_red_divider));
            } else {
                dividerView.setBackgroundColor(dividerView.getResources().getColor(R.color.chat_at_message_white_divider));
            }
        } else {
            dividerView.setBackgroundColor(dividerView.getResources().getColor(R.color.chat_at_message_blue_divider));
        }

    }

    /**
     * Empty hook that subclasses can override; bindBody calls it before the first text is set.
     */
    protected void updateTime() {
    }
}
