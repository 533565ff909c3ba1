// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

/** A chat-room message, built locally (ChatRoomMessageBuilder). */
public class ChatRoomMessage implements IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String roomId;
    private final MsgTypeEnum msgType;
    private final MsgAttachment attachment;
    private final long time = System.currentTimeMillis();
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private String fromAccount;
    private String content;
    private Map<String, Object> remoteExtension;

    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, MsgAttachment attachment) {
        this.roomId = roomId;
        this.msgType = msgType;
        this.attachment = attachment;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return roomId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.ChatRoom;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        // Always Out in this stub, while the SDK reports In for messages that were received.
        return MsgDirectionEnum.Out;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    /** The sender's extension fields (e.g. "livestate" of a tip); null when none were sent. */
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
