/*
 * Turns a JSON reply into a CommonData holding its action, numeric code and message. Empty input
 * returns a blank object, and a missing or null key leaves its field unset.
 */
package com.teldavan.library.openaccount;

import com.teldavan.library.data.model.CommonData;
import com.teldavan.library.rx.CommonUtils;

import org.json.JSONObject;

public class CommonDataParser {

    public static CommonData parseCommon(String json) {
        CommonData common = new CommonData();
        if (CommonUtils.isEmpty(json)) {
            return common;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);

            if (!jsonObj.isNull("action"))
                common.setAction(jsonObj.getString("action"));
            // A non-integer code makes getInt throw, so the catch keeps the action already set and
            // skips the message.
            if (!jsonObj.isNull("code"))
                common.setResultCode(jsonObj.getInt("code"));
            if (!jsonObj.isNull("message"))
                common.setMessage(jsonObj.getString("message"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return common;
    }

}
