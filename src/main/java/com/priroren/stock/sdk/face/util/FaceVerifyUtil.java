// Stand-in for the app's wrapper of a face-verification SDK (no registry serves the SDK; only
// activity/basic/SystemBasicVasWebActivity uses it): creating it starts a verification, as does
// startVerify(). Without the SDK no verification can run, so each start tells the user so and
// reports no success to the web page.
package com.priroren.stock.sdk.face.util;

import android.app.Activity;
import android.widget.Toast;

public class FaceVerifyUtil {

    private final Activity activity;

    public FaceVerifyUtil(Activity activity) {
        this.activity = activity;
        startVerify();
    }

    public void startVerify() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() ->
                Toast.makeText(activity, "人脸识别暂不可用", Toast.LENGTH_SHORT).show());
    }
}
