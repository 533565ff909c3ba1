package com.priroren.stock.chatroom.session.module;

import com.priroren.stock.chatroom.model.entity.MessageWrap;

/**
 * The page that shows a room's chat: told when the message list is ready, and asked of each
 * incoming message whether it takes it itself (then the list does not show it).
 */
public interface ChatMessageView {

    void onFragmentReady();

    boolean interceptMessage(MessageWrap messageWrap);
}
