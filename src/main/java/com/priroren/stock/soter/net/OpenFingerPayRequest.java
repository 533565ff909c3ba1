/*
 * Opens fingerprint payment by uploading a signature: the trade password comes from the
 * constructor, setRequest combines it with account fields from AccountInfo and the signature parts
 * from the wrapper's request, and the base client posts the body to OpenFingerPrintPay4Tjz.
 * handleResponse turns the reply into an UploadSignatureResult for the callback from setCallback,
 * so setRequest and setCallback need to run before execute.
 */
package com.priroren.stock.soter.net;

import androidx.annotation.NonNull;

import com.priroren.stock.auth.soter.core.account.AccountInfo;

import com.tencent.soter.wrapper.wrap_net.ISoterNetCallback;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通指纹支付
 */
public class OpenFingerPayRequest extends ApiClient implements  IWrapUploadSignature {
    private ISoterNetCallback<UploadSignatureResult> openCallback=null;
    private String tradePwd=null;
    public OpenFingerPayRequest(String tradePwd){
        this.tradePwd=tradePwd;
    }

    @Override
    protected String getRequestPath() {
        return requestHost+"/OpenFingerPrintPay4Tjz";
    }

    @Override
    void handleResponse(JSONObject data) {
        if(openCallback!=null){
            if (data!=null){
                // A reply without isOpenSuccess counts as not opened.
                boolean isOpenSuccess = data.optBoolean("isOpenSuccess",false);
                openCallback.onNetEnd(new UploadSignatureResult(isOpenSuccess));
            }else {
                // Null data reaches the callback as a null result rather than a false one, so a
                // failed or empty call is reported differently from a refusal.
                openCallback.onNetEnd(null);
            }
        }
    }

    @Override
    public void execute() {
        super.execute();
    }

    @Override
    public void setRequest(@NonNull UploadSignatureRequest r) {
        JSONObject data = new JSONObject();
        // A JSONException stops the remaining puts, but the partly filled body is still set below.
        try {
            data.put("userToken", AccountInfo.getUserToken());
            data.put("fundAccountId",AccountInfo.getFundAccountId());
            data.put("fundAccountType",AccountInfo.getFundAccountType());
            data.put("deviceId",AccountInfo.getDeviceId());
            data.put("TradePwd",tradePwd);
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
        this.openCallback=callback;
    }
}
