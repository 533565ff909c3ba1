// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet).
package com.tencent.soter.wrapper.wrap_net;

public interface IWrapUploadKeyNet extends ISoterNetBaseWrapper<IWrapUploadKeyNet.UploadRequest, IWrapUploadKeyNet.UploadResult> {

    class UploadRequest {
        public String mKeyJson;
        public String mKeyJsonSignature;

        public UploadRequest(String keyJson, String keyJsonSignature) {
            this.mKeyJson = keyJson;
            this.mKeyJsonSignature = keyJsonSignature;
        }
    }

    class UploadResult {
        public boolean mIsUploadAndVerifiedSuccess;

        public UploadResult(boolean isUploadAndVerifiedSuccess) {
            this.mIsUploadAndVerifiedSuccess = isUploadAndVerifiedSuccess;
        }
    }
}
