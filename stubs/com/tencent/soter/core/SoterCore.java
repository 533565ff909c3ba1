// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.core.SoterCore). This host has no biometric hardware and no Soter keys.
package com.tencent.soter.core;

import android.content.Context;

public class SoterCore {
    public static boolean isSupportBiometric(Context context, int biometricType) {
        return false;
    }

    public static boolean removeAppGlobalSecureKey() {
        return false;
    }
}
