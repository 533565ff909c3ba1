/*
 * Turns a JSON string into an OpenAccountData by reading each known key with org.json and passing
 * its value to the matching setter. Empty input gives null, while malformed JSON gives an object
 * that is returned anyway, filled only up to the point where parsing failed.
 */
package com.teldavan.library.openaccount;

import com.teldavan.library.data.model.OpenAccountData;
import com.teldavan.library.rx.CommonUtils;

import org.json.JSONObject;

/**
 * description：OpenAccountData 解析
 */
public class OpenAccountParser {
    public static OpenAccountData parseOpenAccountData(String data){
        // CommonUtils.isEmpty decides the early exit, so a caller must handle null here as well as
        // the non-null result of a failed parse.
        if (CommonUtils.isEmpty(data)) {

            return null;
        }
        // Created before the try so that the method can still return it after the catch; a parse
        // failure therefore yields this object, not null.
        OpenAccountData foreignaccountData = new OpenAccountData();
        try {
            // If the text is not a JSON object the constructor throws here, before any setter
            // runs, and the method returns the object with nothing set.
            JSONObject jsonObject = new JSONObject(data);
            // isNull is true both for a missing key and for an explicit JSON null, so in either
            // case the setter is skipped; for {"accountID":"A1","userID":null} only
            // setAccountID("A1") runs of these two.
            if (!jsonObject.isNull("accountID")) {
                foreignaccountData.setAccountID(jsonObject.getString("accountID"));

            }
            if (!jsonObject.isNull("isSetTradePW")) {
                foreignaccountData.setIsSetTradePW(jsonObject.getString("isSetTradePW"));

            }
            if (!jsonObject.isNull("realA")) {
                foreignaccountData.setRealA(jsonObject.getString("realA"));

            }

            if (!jsonObject.isNull("userID")) {
                foreignaccountData.setUserID(jsonObject.getString("userID"));

            }
            if (!jsonObject.isNull("virtualFundAccountID")) {
                foreignaccountData.setVirtualFundAccountID(jsonObject.getString("virtualFundAccountID"));

            }
            if (!jsonObject.isNull("virtualHKAccountID")) {
                foreignaccountData.setVirtualHKAccountID(jsonObject.getString("virtualHKAccountID"));

            }
            if (!jsonObject.isNull("waipanAccountID")) {
                foreignaccountData.setWaipanAccountID(jsonObject.getString("waipanAccountID"));

            }
            if (!jsonObject.isNull("waipanAccountStatus")) {
                foreignaccountData.setWaipanAccountStatus(jsonObject.getString("waipanAccountStatus"));

            }
            if (!jsonObject.isNull("waipanOpenUrl")) {
                foreignaccountData.setWaipanOpenUrl(jsonObject.getString("waipanOpenUrl"));
            }

            if (!jsonObject.isNull("waipanOpenStatus")) {
                foreignaccountData.setWaipanOpenStatus(jsonObject.getString("waipanOpenStatus"));
            }
            if (!jsonObject.isNull("virtualFundVip")) {
                foreignaccountData.setVirtualFundVip(jsonObject.getString("virtualFundVip"));
            }
            if (!jsonObject.isNull("waipanState")) {
                foreignaccountData.setWaipanState(jsonObject.getString("waipanState"));
            }
            if (!jsonObject.isNull("waipanTel")) {
                foreignaccountData.setWaipanTel(jsonObject.getString("waipanTel"));
            }
            if (!jsonObject.isNull("waipanTips")) {
                foreignaccountData.setWaipanTips(jsonObject.getString("waipanTips"));
            }
            if (!jsonObject.isNull("waipanBtn")) {
                foreignaccountData.setWaipanBtn(jsonObject.getString("waipanBtn"));
            }
            if (!jsonObject.isNull("isComplianceShow")) {
                foreignaccountData.setIsComplianceShow(jsonObject.getString("isComplianceShow"));
            }
            if (!jsonObject.isNull("packageName")) {
                foreignaccountData.setPackageName(jsonObject.getString("packageName"));
            }
            if (!jsonObject.isNull("hotUrl")) {
                foreignaccountData.setHotUrl(jsonObject.getString("hotUrl"));
            }

        } catch (Exception e) {
            // The exception is printed and swallowed; setters called before the failing key keep
            // their values, so the result may be partly filled.
            e.printStackTrace();
        }
        return foreignaccountData;
    }
}
