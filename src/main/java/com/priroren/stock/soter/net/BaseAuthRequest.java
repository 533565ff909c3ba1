/*
 * Builds and sends the upload of a Soter auth key. setRequest, given the key and its signature,
 * fills a JSON body with the account fields and lets the subclass add its credentials through
 * appendCredentials. It then stores the body for ApiClient.execute to send. setCallback stores
 * where the answer goes, and handleResponse turns the answer's data object into an UploadResult
 * for it.
 */
package com.priroren.stock.soter.net;

import androidx.annotation.NonNull;

import com.priroren.stock.auth.soter.core.account.AccountInfo;
import com.tencent.soter.wrapper.wrap_net.ISoterNetCallback;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a Soter auth key for the current account; a subclass adds the credentials that prove
 * the account and names the path.
 */
public abstract class BaseAuthRequest extends ApiClient implements IWrapUploadKeyNet {

    /**
     * Stays null until setCallback is called; until then handleResponse drops the answer.
     */
    private ISoterNetCallback<UploadResult> callback = null;

    abstract void appendCredentials(JSONObject data);

    @Override
    void handleResponse(JSONObject data) {
        if (callback != null) {
            // A failed call or an answer without a data object reaches the callback as null; a
            // data object without isSuccess counts as a failure.
            callback.onNetEnd(data == null ? null : new UploadResult(data.optBoolean("isSuccess", false)));
        }
    }

    @Override
    public void setRequest(@NonNull UploadRequest r) {
        JSONObject data = new JSONObject();
        // If a put throws, the later fields are skipped and the body goes on with what was already
        // added.
        try {
            data.put("userToken", AccountInfo.getUserToken());
            data.put("fundAccountId", AccountInfo.getFundAccountId());
            data.put("fundAccountType", AccountInfo.getFundAccountType());
            data.put("deviceId", AccountInfo.getDeviceId());
            data.put("authKeyJson", r.mKeyJson);
            data.put("authKeyJsonSignature", r.mKeyJsonSignature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the common fields, so a subclass can add to them or overwrite them.
        appendCredentials(data);
        setRequestBody(data);
    }

    @Override
    public void setCallback(ISoterNetCallback<UploadResult> callback) {
        this.callback = callback;
    }
}
