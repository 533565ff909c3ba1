/*
 * Binds a plain chat text message from the first element of the inherited customMessage's
 * content-format list, cast to TopicContentData. When StockNavigator holds a current activity,
 * TopicSpanBuilder turns it into styled spans; otherwise the raw text is shown. The text accepts
 * link taps and the inherited long-click listener, and its color is chosen from the user icon type
 * and isSelf.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.TopicSpanBuilder;

public class MsgRcyViewHolderText extends ChatMsgRcyWrapViewHolderBase320 {
    protected TextView messageText;
    protected View messageView;

    public MsgRcyViewHolderText(final Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chatroom_message_item_text;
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
        messageText = (TextView) getView(R.id.chat_room_message);
        messageView = getView(R.id.chat_text_msg);
    }

    @Override
    protected void bindBody() {
        // With no message or no content elements, nothing is bound, including the visibility set
        // below.
        if (customMessage == null || customMessage.getContentFormat() == null || customMessage.getContentFormat().isEmpty()) {
            return;
        }

        messageText.setVisibility(View.VISIBLE);
        SpannableString spannableString;
        if (StockNavigator.currentActivity != null) {
            // Only element 0 is shown; the last argument is the font's line height in pixels, e.g.
            // ascent -28 and descent 7 give 35.
            spannableString = TopicSpanBuilder.build((TopicContentData) customMessage.getContentFormat().get(0), StockNavigator.currentActivity,
                    (int) (messageText.getPaint().getFontMetrics().descent - messageText.getPaint().getFontMetrics().ascent));
        } else {
            spannableString = new SpannableString(((TopicContentData) customMessage.getContentFormat().get(0)).getText());
        }


        updateTime();

        messageText.setText(spannableString);


        // Without a movement method, clickable spans from the builder would not respond to taps.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // Set on the text itself so a long press there still reaches the shared handler.
        messageText.setOnLongClickListener(longClickListener);

        // Icon type 11 or 12 on one's own message gives red; the else branch resets the color so a
        // recycled row does not keep it.
        if ((getUserIconType() == 12 || getUserIconType() == 11) && isSelf()) {

            messageText.setTextColor(messageText.getResources().getColor(R.color.color_standard_red));
        } else {
            messageText.setTextColor(messageText.getResources().getColor(R.color.color_first_text));
        }
    }

    protected void updateTime() {
    }
}
