package com.priroren.stock.chatroom.model.entity;

import com.google.gson.JsonSyntaxException;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.priroren.stock.util.GsonHelper;

/**
 * A chat-room message together with its body (ChatRoomCustomMessage); a trading call of the
 * strategy list is a body without a message.
 */
public class MessageWrap {
    private IMMessage message;
    private ChatRoomCustomMessage customMessage;

    public static MessageWrap getInstance(IMMessage message, ChatRoomCustomMessage customMessage) {
        MessageWrap wrap = new MessageWrap();
        wrap.message = message;
        wrap.customMessage = customMessage;
        return wrap;
    }

    /**
     * Wraps a received message, reading its body from the message's JSON content; a content that
     * is not such JSON leaves the body null.
     */
    public static MessageWrap getInstanceWithParse(IMMessage message) {
        ChatRoomCustomMessage customMessage = null;
        if (message.getContent() != null) {
            try {
                customMessage = GsonHelper.getInstance().fromJson(message.getContent(), ChatRoomCustomMessage.class);
            } catch (JsonSyntaxException e) {
                customMessage = null;
            }
        }
        return getInstance(message, customMessage);
    }

    /** A trading call of the strategy list, carried as the body of a message-less wrap. */
    public static MessageWrap getStrategyInstance(StrategyEntity strategy) {
        ChatRoomCustomMessage customMessage = new ChatRoomCustomMessage();
        customMessage.setStrategy(strategy);
        return getInstance(null, customMessage);
    }

    public IMMessage getMessage() {
        return message;
    }

    public ChatRoomCustomMessage getCustomMessage() {
        return customMessage;
    }
}
