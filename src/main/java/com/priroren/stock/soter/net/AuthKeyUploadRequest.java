/*
 * Auth-key upload request that targets the UploadAuthKey4Tjz path and, when its base class hands
 * it the outgoing data object, adds the constructor's trade password under "TradePwd".
 */
package com.priroren.stock.soter.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传认证Key，并附带交易密码。
 */
public class AuthKeyUploadRequest extends BaseAuthRequest{
    private String tradePwd=null;
    public AuthKeyUploadRequest(String tradePwd){
        this.tradePwd=tradePwd;
    }
    @Override
    protected String getRequestPath() {
        return requestHost + "/UploadAuthKey4Tjz";
    }

    @Override
    void appendCredentials(JSONObject data) {
        // A null data object is left alone; a null password is still put, which org.json treats as
        // removing the key.
        if(data!=null){
            try {
                data.put("TradePwd", tradePwd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


}
