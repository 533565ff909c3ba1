/*
 * Builds a RecyclerView message list inside the page's root view and fills it with the room's chat
 * messages. Incoming messages are kept only if they belong to this room and parse into a
 * MessageWrap that the page does not intercept. Kept messages are appended to the messages list
 * held by the adapter, with typeOf choosing each row's type and holderOf its holder. The page is
 * told it is ready only after the adapter is set on the list. destroy and clearMessages empty the
 * list, and destroy also clears the ready flag.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.priroren.stock.R;
import com.priroren.stock.chatroom.common.rcyAdapter.TRcyAdapter;
import com.priroren.stock.chatroom.common.rcyAdapter.TRcyViewHolder;
import com.priroren.stock.chatroom.common.recycler.MessageRecyclerView;
import com.priroren.stock.chatroom.common.recycler.RcyMsgWrapAdapter;
import com.priroren.stock.chatroom.model.entity.ChatRoomCustomMessage;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.chatroom.session.module.ChatMessageSource;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderBuy;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderImg;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderNotification;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderSell;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderStock;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderText;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderTextAt;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a room's chat page: it puts a message list into the page's view, shows the
 * messages that arrive (those the page does not take itself), in the row of their kind, and keeps
 * the newest in sight.
 */
public class ChatPresenter {

    /**
     * These row types pass from typeOf to holderOf and only need to be distinct. Any type that
     * holderOf does not list falls back to the plain text row.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_TEXT_AT = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_STOCK = 3;
    private static final int TYPE_BUY = 4;
    private static final int TYPE_SELL = 5;
    private static final int TYPE_NOTIFICATION = 6;

    private final ChatMessageSource source;
    /**
     * This is the list handed to the adapter. Each change made to it below is followed by a
     * matching notify call on the adapter.
     */
    private final List<MessageWrap> messages = new ArrayList<>();
    private final MessageRecyclerView listView;
    private final RcyMsgWrapAdapter adapter;
    private final boolean scrollToNewest;
    private final boolean filterByIcon;
    private boolean ready;

    /**
     * The list view is created here rather than found in a layout. It is added to fill rootView
     * only when rootView is a ViewGroup; otherwise it is not attached anywhere.
     */
    public ChatPresenter(ChatMessageSource source, View rootView, boolean scrollToNewest, boolean filterByIcon) {
        this.source = source;
        this.scrollToNewest = scrollToNewest;
        this.filterByIcon = filterByIcon;
        Context context = rootView.getContext();
        listView = new MessageRecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RcyMsgWrapAdapter(context, messages, new TRcyAdapter.AdapterCallback() {
            @Override
            public int getItemViewType(Object item) {
                return typeOf((MessageWrap) item);
            }

            @Override
            public TRcyViewHolder createViewHolder(Context context, int viewType) {
                return holderOf(context, viewType);
            }
        });
        listView.setAdapter(adapter);
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(listView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // ready is set, and the page's onFragmentReady is called, only after the adapter is in
        // place. This lets the page add messages from inside that callback.
        ready = true;
        if (source.getView() != null) {
            source.getView().onFragmentReady();
        }
    }

    /**
     * The checks run in a fixed order and the first match wins: IM notification, then no custom
     * payload (text), then a strategy, then quantification (stock), then a first content item with
     * an image URL (image), then a non-empty sourceMsgId (TYPE_TEXT_AT), and otherwise text. For a
     * strategy, status 0 gives buy and any other status gives sell. For example, a custom message
     * with a strategy of status 1 and a sourceMsgId yields TYPE_SELL.
     */
    private static int typeOf(MessageWrap wrap) {
        if (wrap.getMessage() != null && wrap.getMessage().getMsgType() == MsgTypeEnum.notification) {
            return TYPE_NOTIFICATION;
        }
        ChatRoomCustomMessage custom = wrap.getCustomMessage();
        if (custom == null) {
            return TYPE_TEXT;
        }
        if (custom.getStrategy() != null) {
            return custom.getStrategy().getStatus() == 0 ? TYPE_BUY : TYPE_SELL;
        }
        if (custom.getQuantification() != null) {
            return TYPE_STOCK;
        }
        if (custom.getContentFormat() != null && !custom.getContentFormat().isEmpty()
                && !TextUtils.isEmpty(custom.getContentFormat().get(0).getImgUrl())) {
            return TYPE_IMAGE;
        }
        if (!TextUtils.isEmpty(custom.getSourceMsgId())) {
            return TYPE_TEXT_AT;
        }
        return TYPE_TEXT;
    }

    /**
     * Only the notification holder is built from an inflated view,
     * chatroom_message_item_notification with no parent. Every other holder is given just the
     * context.
     */
    private static TRcyViewHolder holderOf(Context context, int viewType) {
        switch (viewType) {
            case TYPE_TEXT_AT:
                return new MsgRcyViewHolderTextAt(context);
            case TYPE_IMAGE:
                return new MsgRcyViewHolderImg(context);
            case TYPE_STOCK:
                return new MsgRcyViewHolderStock(context);
            case TYPE_BUY:
                return new MsgRcyViewHolderBuy(context);
            case TYPE_SELL:
                return new MsgRcyViewHolderSell(context);
            case TYPE_NOTIFICATION:
                return new MsgRcyViewHolderNotification(android.view.LayoutInflater.from(context)
                        .inflate(R.layout.chatroom_message_item_notification, null));
            default:
                return new MsgRcyViewHolderText(context);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This only restores the flag that destroy cleared; rows removed by destroy are not brought
     * back.
     */
    public void resume() {
        ready = true;
    }

    public void pause() {
    }

    /**
     * Sets ready to false and drops every row. The adapter is told the whole data set changed
     * because many rows go at once.
     */
    public void destroy() {
        ready = false;
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    /** Messages of the room that just arrived; those the page takes itself are not shown. */
    public void onIncomingMessages(List<ChatRoomMessage> incoming) {
        // A null batch is ignored. Within a batch, a message is skipped if it is null, has a
        // session id that differs from the room id (TextUtils.equals counts two nulls as equal),
        // cannot be parsed, or is intercepted by the page. The rest are appended in arrival order.
        if (incoming == null) {
            return;
        }
        for (ChatRoomMessage message : incoming) {
            if (message == null || !TextUtils.equals(message.getSessionId(), source.getRoomId())) {
                continue;
            }
            MessageWrap wrap = MessageWrap.getInstanceWithParse(message);
            if (wrap == null) {
                continue;
            }
            if (source.getView() != null && source.getView().interceptMessage(wrap)) {
                continue;
            }
            addMessage(wrap);
        }
    }

    /** Shows a message after the others. */
    public void addMessage(MessageWrap wrap) {
        if (wrap == null) {
            return;
        }
        // After the add, the new row sits at size minus one. For example, the fourth message lands
        // at index 3, and with scrollToNewest the list scrolls to index 3.
        messages.add(wrap);
        adapter.notifyItemInserted(messages.size() - 1);
        if (scrollToNewest) {
            listView.scrollToPosition(messages.size() - 1);
        }
    }

    /** Shows a message before the others (the room's welcome). */
    public void insertMessage(MessageWrap wrap) {
        if (wrap == null) {
            return;
        }
        // Index 0 pushes every existing row down by one. Unlike addMessage, this never scrolls.
        messages.add(0, wrap);
        adapter.notifyItemInserted(0);
    }

    /**
     * Empties the rows like destroy does, but leaves the ready flag unchanged.
     */
    public void clearMessages() {
        messages.clear();
        adapter.notifyDataSetChanged();
    }
}
