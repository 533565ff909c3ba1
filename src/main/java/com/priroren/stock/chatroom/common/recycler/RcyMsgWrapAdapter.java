/*
 * A TRcyAdapter over MessageWrap items that also keeps per-message state keyed by the message
 * UUID: a set of checked UUIDs and a map of scale factors. An optional MessageActionListener
 * receives message clicks and actions.
 */
package com.priroren.stock.chatroom.common.recycler;

import android.content.Context;
import android.view.View;

import com.priroren.stock.chatroom.common.rcyAdapter.TRcyAdapter;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RcyMsgWrapAdapter extends TRcyAdapter<MessageWrap> {

    private Set<String> checkedUuids = new HashSet<>();
    /**
     * putScale on a UUID already present overwrites its earlier scale.
     */
    private Map<String,Float> scaleByUuid = new HashMap<>();

    private String key;

    public RcyMsgWrapAdapter(Context context, List<MessageWrap> data, AdapterCallback callback) {
        super(context, data, callback);
    }

    public void setMessageActionListener(MessageActionListener messageActionListener) {
        this.messageActionListener = messageActionListener;
    }

    public MessageActionListener getMessageActionListener() {
        return messageActionListener;
    }

    private MessageActionListener messageActionListener;
    /**
     * onMessageClick gets the message alone; onMessageAction also receives the view and the
     * content view and returns a boolean to its caller.
     */
    public interface MessageActionListener{
        void onMessageClick(IMMessage iimMessage);
        boolean onMessageAction(View view, View contentView, IMMessage iimMessage);
    }

    public void putScale(IMMessage iimMessage,float scale){
        scaleByUuid.put(iimMessage.getUuid(),scale);
    }

    public boolean isChecked(IMMessage iimMessage) {
        // The lookup is by UUID, so two IMMessage objects with the same UUID give the same answer.
        return checkedUuids.contains(iimMessage.getUuid());
    }

    public String getKey() {
        return key;
    }
}
