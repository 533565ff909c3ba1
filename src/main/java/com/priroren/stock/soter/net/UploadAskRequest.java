/*
 * Uploads the ASK to UploadAsk4Tjz: setRequest copies account fields from AccountInfo and the key
 * JSON plus its signature from the wrapper's UploadRequest into the body, the base client posts it
 * when execute runs, and handleResponse reports isSuccess through the callback set by setCallback.
 * Both setRequest and setCallback should run before execute so the body is filled and the reply
 * has somewhere to go.
 */
package com.priroren.stock.soter.net;

import androidx.annotation.NonNull;

import com.priroren.stock.auth.soter.core.SoterPaths;
import com.priroren.stock.auth.soter.core.account.AccountInfo;

import com.tencent.soter.wrapper.wrap_net.ISoterNetCallback;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求存储ASK
 */
public class UploadAskRequest extends ApiClient implements IWrapUploadKeyNet {

    private static final String askJsonPath = SoterPaths.dataDir + "ask_json.txt";
    private static final String askSignaturePath = SoterPaths.dataDir + "ask_signature.bin";
    private static final String askKeyPath = SoterPaths.dataDir + "ask_key.pem";
    /**
     * Single callback slot; a later setCallback replaces the earlier one, and without one replies
     * are ignored.
     */
    private ISoterNetCallback<UploadResult> callback=null;
    @Override
    protected String getRequestPath() {
        return requestHost+"/UploadAsk4Tjz";
    }

    @Override
    void handleResponse(JSONObject data) {
        if (callback!=null){
            // Null data is reported as a null result; a reply object without isSuccess counts as a
            // failed upload.
            if (data==null){
                callback.onNetEnd(null);
            }else {
                boolean isSuccess = data.optBoolean("isSuccess",false);
                callback.onNetEnd(new UploadResult(isSuccess));

            }
        }
    }

    @Override
    public void execute() {
        super.execute();
    }

    @Override
    public void setRequest(@NonNull UploadRequest r) {
        JSONObject data = new JSONObject();
        // If AccountInfo returns null for a field, org.json drops that key instead of storing
        // null.
        try {
            data.put("userToken", AccountInfo.getUserToken());
            data.put("fundAccountId", AccountInfo.getFundAccountId());
            data.put("fundAccountType", AccountInfo.getFundAccountType());
            data.put("deviceId", AccountInfo.getDeviceId());
            // The wrapper's mKeyJson and mKeyJsonSignature are sent under the names askJson and
            // askJsonSignature.
            data.put("askJson", r.mKeyJson);
            data.put("askJsonSignature", r.mKeyJsonSignature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setRequestBody(data);
    }

    @Override
    public void setCallback(ISoterNetCallback<UploadResult> callback) {
        this.callback=callback;
    }
}
