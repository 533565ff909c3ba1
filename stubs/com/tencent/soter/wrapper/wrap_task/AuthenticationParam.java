// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.wrap_task.AuthenticationParam): what one authentication needs.
package com.tencent.soter.wrapper.wrap_task;

import android.content.Context;

import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller;
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback;
import com.tencent.soter.wrapper.wrap_net.IWrapGetChallengeStr;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature;

public class AuthenticationParam {
    private int scene;
    private int biometricType;
    private Context context;
    private SoterBiometricCanceller canceller;
    private IWrapGetChallengeStr getChallengeStr;
    private IWrapUploadSignature uploadSignature;
    private SoterBiometricStateCallback stateCallback;

    public int getScene() {
        return scene;
    }

    public int getBiometricType() {
        return biometricType;
    }

    public Context getContext() {
        return context;
    }

    public SoterBiometricCanceller getSoterBiometricCanceller() {
        return canceller;
    }

    public IWrapGetChallengeStr getIWrapGetChallengeStr() {
        return getChallengeStr;
    }

    public IWrapUploadSignature getIWrapUploadSignature() {
        return uploadSignature;
    }

    public SoterBiometricStateCallback getSoterBiometricStateCallback() {
        return stateCallback;
    }

    public static class AuthenticationParamBuilder {
        private final AuthenticationParam param = new AuthenticationParam();

        public AuthenticationParamBuilder setScene(int scene) {
            param.scene = scene;
            return this;
        }

        public AuthenticationParamBuilder setBiometricType(int biometricType) {
            param.biometricType = biometricType;
            return this;
        }

        public AuthenticationParamBuilder setContext(Context context) {
            param.context = context;
            return this;
        }

        public AuthenticationParamBuilder setSoterBiometricCanceller(SoterBiometricCanceller canceller) {
            param.canceller = canceller;
            return this;
        }

        public AuthenticationParamBuilder setIWrapGetChallengeStr(IWrapGetChallengeStr getChallengeStr) {
            param.getChallengeStr = getChallengeStr;
            return this;
        }

        public AuthenticationParamBuilder setIWrapUploadSignature(IWrapUploadSignature uploadSignature) {
            param.uploadSignature = uploadSignature;
            return this;
        }

        public AuthenticationParamBuilder setSoterBiometricStateCallback(SoterBiometricStateCallback stateCallback) {
            param.stateCallback = stateCallback;
            return this;
        }

        public AuthenticationParam build() {
            return param;
        }
    }
}
