/*
 * Builds a PersonData profile from a JSON response by copying fields of a userInfo object and of a
 * verifyIntent object into its setters. parsePersonData drives the flow and hands userInfo to
 * fillPersonInfo, which copies each key that is present. Every key is optional, and an absent or
 * JSON-null key leaves that field untouched. Errors in verifyIntent or at the top level make the
 * result null, while errors inside userInfo only stop the copying at the failing key.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.PersonData;
import com.priroren.stock.tool.StockCommonUtils;

import org.json.JSONObject;

/**
 * 初始化个人中心的相关JSON
 */
public class PersonParser {

    /**
     * 解析个人数据
     *
     * @param result json数据
     * @return personData
     */
    public static PersonData parsePersonData(String result) {
        // Input that StockCommonUtils.isEmpty reports as empty returns null before any parsing.
        if (StockCommonUtils.isEmpty(result))
            return null;

        PersonData personData = null;
        try {
            // The object is created before parsing so that fillPersonInfo can write into it; a
            // response with neither userInfo nor verifyIntent still yields a PersonData with no
            // fields set.
            personData = new PersonData();
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.isNull("userInfo")) {
                JSONObject userInfo = jsonObject.getJSONObject("userInfo");
                // fillPersonInfo catches its own exceptions, so a bad userInfo value leaves a
                // partly filled profile and parsing continues with verifyIntent.
                fillPersonInfo(userInfo, personData);
            }
            if(!jsonObject.isNull("verifyIntent")){
                // A verifyIntent value that is not an object throws here and makes the whole
                // result null, discarding the userInfo fields already copied.
                JSONObject object = jsonObject.getJSONObject("verifyIntent");
                if (!object.isNull("verifyUrl")) {
                    personData.setAuthUrl(object.getString("verifyUrl"));
                }
                if(!object.isNull("verifyTitle")){
                    personData.setAuthTitle(object.getString("verifyTitle"));
                }
                if(!object.isNull("verifyStatus")){
                    personData.setAuthStatus(object.getString("verifyStatus"));
                }
                if(!object.isNull("verifyView")){
                    personData.setAuthView(object.getString("verifyView"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Drops the partly filled object so callers see null on any failure outside userInfo.
            personData = null;
        }
        return personData;
    }

    /**
     * Copies keys in a fixed order; because one try covers them all, an exception stops at the
     * failing key, keeping the fields set before it and skipping every later one.
     */
    private static void fillPersonInfo(JSONObject jsonObject, PersonData personData) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (!jsonObject.isNull("userID")) {
                personData.setUserId(jsonObject.getString("userID"));
            }
            if (!jsonObject.isNull("userName")) {
                personData.setUserName(jsonObject.getString("userName"));
            }
            if (!jsonObject.isNull("state")) {
                personData.setLoginState(jsonObject.getString("state"));
            }
            if (!jsonObject.isNull("type")) {
                personData.setType(jsonObject.getString("type"));
            }
            if (!jsonObject.isNull("gender")) {
                // gender is read with getInt, so a non-numeric value such as "male" throws and
                // skips every key after it; IsShow and isSetPassword below behave the same way.
                personData.setGenderType(jsonObject.getInt("gender"));
            }
            if (!jsonObject.isNull("genderView")) {
                personData.setGenderView(jsonObject.getString("genderView"));
            }
            if (!jsonObject.isNull("userLogoUrl")) {
                personData.setLogoPhoneUrl(jsonObject.getString("userLogoUrl"));
            }
            if (!jsonObject.isNull("slogan")) {
                personData.setSlogan(jsonObject.getString("slogan"));
            }
            if (!jsonObject.isNull("resume")) {
                // Several keys map to setters with other names, such as resume to VipInfo;
                // mobileView goes to Mobile while mobile goes to PhoneNum, so the two mobile keys
                // fill different fields.
                personData.setVipInfo(jsonObject.getString("resume"));
            }
            if (!jsonObject.isNull("mobileStatus")) {
                personData.setMobileState(jsonObject.getString("mobileStatus"));
            }
            if (!jsonObject.isNull("mobileView")) {
                personData.setMobile(jsonObject.getString("mobileView"));
            }
            if (!jsonObject.isNull("followerNumber")) {
                personData.setFollowNum(jsonObject.getString("followerNumber"));
            }
            if (!jsonObject.isNull("interestedNumber")) {
                personData.setInterestedNum(jsonObject.getString("interestedNumber"));
            }
            if (!jsonObject.isNull("friendNumber")) {
                personData.setFriendNum(jsonObject.getString("friendNumber"));
            }
            if (!jsonObject.isNull("favoriteNumber")) {
                personData.setCollectNum(jsonObject.getString("favoriteNumber"));
            }
            if (!jsonObject.isNull("userStockNumber")) {
                personData.setTotalStock(jsonObject.getString("userStockNumber"));
            }
            if (!jsonObject.isNull("userIcons")) {
                // The raw array is handed to TopicJsonParser.parseIntListJson, and its result
                // becomes the icon list.
                personData.setUserIcons(TopicJsonParser.parseIntListJson(jsonObject.getJSONArray("userIcons")));
            }
            if (!jsonObject.isNull("IsShow")) {
                personData.setIsShow(jsonObject.getInt("IsShow"));
            }
            if (!jsonObject.isNull("accountID")) {
                personData.setAccountID(jsonObject.getString("accountID"));
            }
            if (!jsonObject.isNull("isAuthentication")) {
                personData.setIsAuthFundUser(jsonObject.getString("isAuthentication"));
            }
            if (!jsonObject.isNull("mobile")) {
                personData.setPhoneNum(jsonObject.getString("mobile"));
            }
            if (!jsonObject.isNull("isSetPassword")) {
                personData.setIsSetPassword(jsonObject.getInt("isSetPassword"));
            }
            if (!jsonObject.isNull("practisCert")) {
                personData.setPractisCert(jsonObject.getString("practisCert"));
            }
            if (!jsonObject.isNull("zoneCode")) {
                personData.setZoneCode(jsonObject.getString("zoneCode"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to parsePersonData and gives the same null results for empty or failing input.
     */
    public static PersonData parse(String result) {
        return parsePersonData(result);
    }
}
