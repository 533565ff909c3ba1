// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMGroupManager, whose AAR works only through
// its native library: the members of each group, kept in memory.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private final Map<String, Set<String>> members = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user joins the group. */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(groupId)) {
            callback.onError(6017, "groupID is empty");
        } else if (TextUtils.isEmpty(user)) {
            callback.onError(6014, "not logged in");
        } else {
            members.computeIfAbsent(groupId, id -> new HashSet<>()).add(user);
            callback.onSuccess();
        }
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        Set<String> group = members.get(groupId);
        if (group != null) {
            group.remove(TIMManager.getInstance().getLoginUser());
        }
        callback.onSuccess();
    }

    /** Whether the user is a member of the group. */
    public boolean isMember(String groupId, String user) {
        Set<String> group = members.get(groupId);
        return group != null && group.contains(user);
    }
}
