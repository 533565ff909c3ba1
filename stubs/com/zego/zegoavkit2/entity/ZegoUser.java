/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2.entity;

/** The user who logs in to a room. */
public class ZegoUser {
    private final String userId;
    private final String userName;

    public ZegoUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
