/*
 * Asks the server through CheckSupport whether this device can use SOTER: setRequest puts the
 * wrapper's model key JSON, a fixed sdkVersion of 2 and the user token into the body, the base
 * client sends it on execute, and handleResponse reports isSupport to the callback from
 * setCallback.
 */
package com.priroren.stock.soter.net;

import androidx.annotation.NonNull;

import com.priroren.stock.auth.soter.core.account.AccountInfo;

import com.tencent.soter.wrapper.wrap_net.ISoterNetCallback;
import com.tencent.soter.wrapper.wrap_net.IWrapGetSupportNet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查设备是否支持SOTER接入
 */
public class SupportCheckRequest extends ApiClient implements IWrapGetSupportNet {
    private ISoterNetCallback<GetSupportResult> supportCallback=null;
    @Override
    protected String getRequestPath() {
        return requestHost+"/CheckSupport";
    }

    @Override
    void handleResponse(JSONObject data) {
        if (supportCallback!=null){
            // Null data becomes a null result; a reply lacking isSupport reports unsupported,
            // since the default is false.
            if(data==null){
                supportCallback.onNetEnd(null);
            }else {
                boolean isSupport = data.optBoolean("isSupport",false);
                supportCallback.onNetEnd(new GetSupportResult(isSupport));
            }

        }

    }

    @Override
    public void execute() {
        super.execute();
    }

    @Override
    public void setRequest(@NonNull GetSupportRequest r) {
        JSONObject data = new JSONObject();
        try {
            data.put("modelKey", r.requestJson);
            // The sdkVersion is a constant, not read from the wrapper request.
            data.put("sdkVersion",2);
            data.put("userToken", AccountInfo.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setRequestBody(data);
    }

    @Override
    public void setCallback(ISoterNetCallback<GetSupportResult> callback) {
        this.supportCallback=callback;
    }
}
