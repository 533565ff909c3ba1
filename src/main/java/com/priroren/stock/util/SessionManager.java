/*
 * Holds the session token, a logged-in flag and an activity id in one shared instance, which
 * getInstance creates on its first call and returns on every later call.
 */
package com.priroren.stock.util;

public class SessionManager
{
    private String token;
    private boolean loggedIn = false;
    private String activityId;

    public static SessionManager instance;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }


    public void setToken(String token) {
        this.token = token;
    }


    public void setLoggedIn(boolean flag) {
        loggedIn = flag;
    }


    /** The campaign the web page reports the user joined. */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
