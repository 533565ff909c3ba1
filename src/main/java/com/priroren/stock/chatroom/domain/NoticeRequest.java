/*
 * Sends request 492 with the caller's user id and the current session token, then unwraps the
 * CommResponse envelope into a NoticeResponse. An empty body, a null envelope or a non-zero code
 * all give null. Failures thrown by the send or by Gson on malformed JSON propagate to the caller
 * of execute.
 */
package com.priroren.stock.chatroom.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.HKUSNotice;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice page of a lecturer's room (request 492, /chat/Gmg/GetNotice).
 */
public class NoticeRequest implements NetworkManager.Request<NoticeRequest.NoticeRequestParams, NoticeRequest.NoticeResponse> {

    @Override
    public NoticeResponse execute(NoticeRequestParams params) throws Exception {
        List<KeyValueData> kv = new ArrayList<>();
        kv.add(new KeyValueData("userId", params.userId));
        // The token is read on each execution, so every call sends whatever token the session
        // holds at that moment.
        kv.add(new KeyValueData("userToken", UserSession.getUserToken()));
        // The third argument of send is the post flag; false sends this request as a non-post
        // request.
        String body = RoomRequests.send(492, kv, false);
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        CommResponse<HKUSNotice> response = new Gson().fromJson(body,
                new TypeToken<CommResponse<HKUSNotice>>() {
                }.getType());
        // A null envelope and a non-zero code end alike, so the server's message is dropped and
        // callers see only null.
        if (response == null || response.getCode() != 0) {
            return null;
        }
        // If the envelope has no data field, the NoticeResponse wraps a null notice.
        return new NoticeResponse(response.getData());
    }

    public static class NoticeRequestParams {
        private final String userId;

        public NoticeRequestParams(String userId) {
            this.userId = userId;
        }
    }

    public static class NoticeResponse {
        private final HKUSNotice notice;

        public NoticeResponse(HKUSNotice notice) {
            this.notice = notice;
        }

        public HKUSNotice getNotice() {
            return notice;
        }
    }
}
