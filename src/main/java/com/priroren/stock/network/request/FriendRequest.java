/*
 * Describes the four friend calls as one BaseRequest2. Each constructor fills only the fields its
 * call needs, getRequestData picks the parameters by requestID, and getRequestMethod reports GET
 * for every call. The answer's bytes, stored in tempData by the sender, come back from getData as
 * UTF-8 text.
 */
package com.priroren.stock.network.request;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.request.BaseRequest2;
import com.priroren.stock.tool.StringUtil;

/**
 * The friend requests: 45 好友列表 (friend type, page), 46 关注/取消关注 (operation, relation id),
 * 68 好友状态 (relation id), 180 关注列表 (user id, friend type, page). The user's token goes with
 * each; every one is a GET.
 */
public class FriendRequest extends BaseRequest2 {
    private int friendType;
    private int page;
    private String operate;
    private String relationId;
    private String userId;

    /**
     * The overloads differ by parameter types: (int, String, String) takes the operation and then
     * the relation id, and (int, String, int, int) takes the user id first.
     */
    public FriendRequest(int requestID, int friendType, int page) {
        this.requestID = requestID;
        this.friendType = friendType;
        this.page = page;
    }

    public FriendRequest(int requestID, String operate, String relationId) {
        this.requestID = requestID;
        this.operate = operate;
        this.relationId = relationId;
    }

    public FriendRequest(int requestID, String relationId) {
        this.requestID = requestID;
        this.relationId = relationId;
    }

    public FriendRequest(int requestID, String userId, int friendType, int page) {
        this.requestID = requestID;
        this.userId = userId;
        this.friendType = friendType;
        this.page = page;
    }

    @Override
    public Object getData() throws Exception {
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        StringBuilder param = new StringBuilder();
        // The token comes first in every call; values are appended as given, without URL encoding.
        param.append("usertoken=").append(getString(UserSession.getUserTokenOrDeviceToken()));
        // Any other id sends the token alone; for example, id 45 with friend type 1 and page 2
        // gives the token followed by &friendtype=1&page=2.
        if (requestID == 45) {
            param.append("&friendtype=").append(friendType);
            param.append("&page=").append(page);
        } else if (requestID == 46) {
            param.append("&op=").append(getString(operate));
            param.append("&relationid=").append(getString(relationId));
        } else if (requestID == 68) {
            param.append("&relationid=").append(getString(relationId));
        } else if (requestID == 180) {
            param.append("&userid=").append(getString(userId));
            param.append("&friendtype=").append(friendType);
            param.append("&page=").append(page);
        }
        return param.toString();
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }

    @Override
    public int headerSize() {
        return 0;
    }
}
