// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.SoterWrapperApi). There is no Soter support on this host: every
// process ends at once with ERR_SOTER_NOT_SUPPORTED and no key is ever made or sent.
package com.tencent.soter.wrapper;

import android.content.Context;

import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessResultBase;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet;
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam;

public class SoterWrapperApi {
    private static final String NOT_SUPPORTED = "soter not supported on this device";

    public static void init(Context context, SoterProcessCallback<SoterProcessNoExtResult> callback) {
        if (callback != null) {
            callback.onResult(new SoterProcessNoExtResult(SoterProcessResultBase.ERR_SOTER_NOT_SUPPORTED, NOT_SUPPORTED));
        }
    }

    public static void prepareAuthKey(SoterProcessCallback<SoterProcessKeyPreparationResult> callback,
                                      boolean isAutoDeleteIfAlreadyExists, boolean isAutoPrepareASKWhenNotFound,
                                      int scene, IWrapUploadKeyNet authKeyNetWrapper, IWrapUploadKeyNet appSecureKeyNetWrapper) {
        if (callback != null) {
            callback.onResult(new SoterProcessKeyPreparationResult(SoterProcessResultBase.ERR_SOTER_NOT_SUPPORTED, NOT_SUPPORTED));
        }
    }

    public static void requestAuthorizeAndSign(SoterProcessCallback<SoterProcessAuthenticationResult> callback,
                                               AuthenticationParam param) {
        if (callback != null) {
            callback.onResult(new SoterProcessAuthenticationResult(SoterProcessResultBase.ERR_SOTER_NOT_SUPPORTED, NOT_SUPPORTED));
        }
    }

    /**
     * Empty in this stub; the Soter SDK deletes the auth key kept for that scene here.
     */
    public static void removeAuthKeyByScene(int scene) {
    }

    public static void tryStopAllSoterTask() {
    }
}
