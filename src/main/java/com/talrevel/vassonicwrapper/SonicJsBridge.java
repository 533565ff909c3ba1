package com.talrevel.vassonicwrapper;

import android.content.Intent;

/**
 * JavaScript interface "sonic" of BrowserActivity's page, joined to the page's session.
 */
public class SonicJsBridge {

    private final SonicSessionHelper.SessionClient sessionClient;
    private final Intent intent;

    public SonicJsBridge(SonicSessionHelper.SessionClient sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }
}
