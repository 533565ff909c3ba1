/*
 * Sends a signature to VerifySignature4Tjz for server-side verification and reports the outcome
 * twice: to the SOTER wrapper callback set with setCallback and to a VerifyListener given at
 * construction. The constructor may set a body holding only the password, while setRequest sets a
 * separate body with expireMinutes, account fields and the signature parts, so the order of these
 * calls decides which body is set last. The reply is processed in handleRawResponse, which
 * receives the whole response object.
 */
package com.priroren.stock.soter.net;

import androidx.annotation.NonNull;

import com.priroren.stock.auth.soter.core.InputValidator;
import com.priroren.stock.auth.soter.core.SoterApiConfig;
import com.priroren.stock.auth.soter.core.SoterPaths;
import com.priroren.stock.auth.soter.core.account.AccountInfo;

import com.tencent.soter.wrapper.wrap_net.ISoterNetCallback;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将客户端上传的签名发送到后台做校验。
 */
public class SignatureVerifier extends ApiClient implements IWrapUploadSignature {

    private static final String finalJsonPath = SoterPaths.dataDir + "final_json.txt";
    private static final String finalSignaturePath = SoterPaths.dataDir + "final_signature.bin";
    private static final String finalSaltLenPath = SoterPaths.dataDir + "final_salt_len.txt";
    private ISoterNetCallback<UploadSignatureResult> netCallback=null;
    private VerifyListener listener;

    /**
     * An empty password skips body creation entirely, leaving the body as the base class holds it.
     */
    public SignatureVerifier(String pwd, VerifyListener listener) {
        super();
        this.listener = listener;
        if(!InputValidator.isEmpty(pwd)){
            JSONObject data = new JSONObject();
            try {
                data.put("password", pwd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.setRequestBody(data);
        }

    }


    @Override
    protected String getRequestPath() {
        return requestHost + "/VerifySignature4Tjz";
    }

    @Override
    void handleRawResponse(JSONObject data) {
        // Stays false unless the nested data object explicitly reports isAuthenticated true.
        boolean isOK=false;
        try {

            // A null or empty reply object is a failure: the wrapper gets a null result and the
            // listener gets false, an empty JSON string and a retry message.
            if(data!=null&&data.length()>0){
                data.optBoolean("isOK");
                data.optString("code");
                // The reply's message is forwarded to the listener; it is "" when absent.
                String message = data.optString("message");
                // A missing or non-object "data" is treated as not authenticated.
                JSONObject innerData = data.optJSONObject("data");
                // Example: {"data":{"isAuthenticated":true}} yields true, while
                // {"isOK":true,"data":{}} yields false.
                if(innerData!=null&&innerData.optBoolean("isAuthenticated",false)){
                    isOK=true;
                }

                // The wrapper callback is told before the listener, and each is skipped when null.
                if (this.netCallback!=null){
                    netCallback.onNetEnd(new UploadSignatureResult(isOK));
                }

                if(listener!=null){
                    listener.onVerified(isOK,data.toString(),message);
                }
            }else {
                if (this.netCallback!=null){
                    netCallback.onNetEnd(null);
                }

                if(listener!=null){
                    listener.onVerified(false,"","失败，请重试");
                }

            }
        }catch (Exception e){
            // An exception thrown by the wrapper callback lands here too, so in that case the
            // listener is not called.
            e.printStackTrace();
        }
    }

    @Override
    void handleResponse(JSONObject data) {
        // 结果已在 handleRawResponse 中处理
    }

    @Override
    public void setRequest(@NonNull UploadSignatureRequest r) {
        // Built fresh here, so the password from the constructor is not part of this body.
        JSONObject data = new JSONObject();
        try {
            data.put("expireMinutes",AccountInfo.getExpireMinutes());
            SoterApiConfig.log("Soter.RemoteAuthentication","expireMinutes"+AccountInfo.getExpireMinutes());
            data.put("userToken",AccountInfo.getUserToken());
            data.put("fundAccountId",AccountInfo.getFundAccountId());
            data.put("fundAccountType",AccountInfo.getFundAccountType());
            data.put("deviceId",AccountInfo.getDeviceId());
            data.put("signatureJson", r.signatureJson);
            data.put("signatureData", r.signatureData);
            data.put("signatureSaltLength", r.signatureSaltLength);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setRequestBody(data);
    }

    @Override
    public void setCallback(ISoterNetCallback<UploadSignatureResult> callback) {
        this.netCallback=callback;
    }

    /**
     * Receives the verdict, the raw reply text (empty on failure) and either the server message or
     * a fixed retry message.
     */
    public interface VerifyListener {
        void onVerified(boolean isVerified, String resultJson, String resultMsg);
    }
}
