package com.priroren.stock.auth.soter.core;

import android.os.Environment;

/**
 * The Soter scene of the trade-password fingerprint and the folder its debug files would go to.
 */
public class SoterPaths {

    /** The one business scene the app keeps an auth key for. */
    public static final int scene = 1;

    public static final int SCENE = scene;

    public static final int authKeyScene = scene;

    public static final String dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/soter/";
}
