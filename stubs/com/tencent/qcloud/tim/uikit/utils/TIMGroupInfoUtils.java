// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.utils;

import java.util.HashSet;
import java.util.Set;

/** The user's role in the live room's group: admins ("1") and the banned-message type. */
public class TIMGroupInfoUtils {

    /** A message refused because the sender is banned from talking. */
    public static final int MSG_TYPE_BANNED = 1;

    private static final Set<String> admins = new HashSet<>();

    /** "1" when the user is an admin of the group, else "0"; with no IM connection no one is. */
    public static String isAdmin(String userId) {
        return admins.contains(userId) ? "1" : "0";
    }

    /** Drops the admin rights held. */
    public static void logout() {
        admins.clear();
    }
}
