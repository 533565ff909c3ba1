/*
 * Fetches a challenge string for the SOTER wrapper: setRequest builds a body holding only the user
 * token, execute sends it to GetChallenge through the base client, and handleResponse hands the
 * parsed challenge to the callback registered with setCallback. The callback must be set before
 * the response arrives, or the result is dropped.
 */
package com.priroren.stock.soter.net;

import androidx.annotation.NonNull;

import com.priroren.stock.auth.soter.core.account.AccountInfo;

import com.tencent.soter.wrapper.wrap_net.ISoterNetCallback;
import com.tencent.soter.wrapper.wrap_net.IWrapGetChallengeStr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求挑战串
 */
public class ChallengeRequest extends ApiClient implements IWrapGetChallengeStr {
    private ISoterNetCallback<GetChallengeResult> challengeCallback=null;


    @Override
    protected String getRequestPath() {
        return requestHost+"/GetChallenge";
    }

    @Override
    void handleResponse(JSONObject data) {
        // With no callback nothing is reported; a null data object is passed on as a null result
        // rather than an empty challenge.
        if (challengeCallback!=null){
            if (data!=null){
                // optString yields an empty string, not null, when the key is absent.
                String challenge = data.optString("chanllenge");
                challengeCallback.onNetEnd(new GetChallengeResult(challenge));
            }else {
                challengeCallback.onNetEnd(null);
            }

        }
    }

    @Override
    public void execute() {
        super.execute();
    }

    @Override
    public void setRequest(@NonNull GetChallengeRequest r) {
        JSONObject data = new JSONObject();
        try {
            data.put("userToken", AccountInfo.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setRequestBody(data);

    }

    @Override
    public void setCallback(ISoterNetCallback<GetChallengeResult> callback) {
        challengeCallback=callback;
    }
}
