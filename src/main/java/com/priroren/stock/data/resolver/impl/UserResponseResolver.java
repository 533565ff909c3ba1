/*
 * Turns JSON responses from user-related endpoints into UserData, FriendData lists or
 * ContactUsResponse objects, using org.json for most of them and Gson for the contact response.
 * Each parser first returns null when StockCommonUtils.isEmpty reports the response empty. It then
 * copies optional keys only when they are present and not JSON null, and reads nested objects such
 * as userInfo, jumpInfo, user, and the per-item arrays under result, data and subscribeData. Parse
 * failures are printed and usually turn the whole result into null. parseUserIdAndLogo differs: it
 * still returns its object when a failure occurs. parse is a thin alias for parseUserInfo.
 */
package com.priroren.stock.data.resolver.impl;

import com.google.gson.Gson;
import com.priroren.stock.data.entity.ContactUsResponse;
import com.priroren.stock.data.entity.FriendData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 用户信息相关的json处理类
 */

public class UserResponseResolver {

    /**
     * 解析用户信息
     */
    public static UserData parseUserInfo(String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        // The object is built before parsing, but the catch below returns null, so callers never
        // get a partly filled UserData from this method.
        UserData ud = new UserData();
        try {
            JSONObject jsonObject = new JSONObject(response);
            //message
            if (!jsonObject.isNull("message")) {
                ud.setMessage(jsonObject.getString("message"));
            }
            //result
            if (!jsonObject.isNull("result")) {
                ud.setResult(jsonObject.getString("result"));
            }
            //第一次注册登录标识
            if (!jsonObject.isNull("isRegister")) {
                ud.setFirstLoginState(jsonObject.getString("isRegister"));
            }

            //第一次注册登录标识
            if (!jsonObject.isNull("first")) {
                // Both isRegister and first write firstLoginState. Because first is read second,
                // it wins when a response carries both.
                ud.setFirstLoginState(jsonObject.getString("first"));
            }
            //userId,用户名,状态
            if (!jsonObject.isNull("userInfo")) {
                // userInfo is optional. When it is present it must be a JSON object, or
                // getJSONObject throws and the method returns null.
                JSONObject jo = jsonObject.getJSONObject("userInfo");
                if (!jo.isNull("userToken")) {
                    ud.setUserToken(jo.getString("userToken"));
                }
                if (!jo.isNull("userId")) {
                    ud.setUserId(jo.getString("userId"));
                }
                //用户名
                if (!jo.isNull("userName")) {
                    ud.setUserName(jo.getString("userName"));
                }
                //userState
                if (!jo.isNull("state")) {
                    ud.setUserState(jo.getString("state"));
                }
                //userType
                if (!jo.isNull("userType")) {
                    ud.setUserType(jo.getString("userType"));
                }
                //logoUrl
                if (!jo.isNull("userLogoUrl")) {
                    ud.setPhotoUrl(jo.getString("userLogoUrl"));
                }
                //基金账号
                if (!jo.isNull("fundAccountID")) {
                    ud.setFundAccountID(jo.getString("fundAccountID"));
                }
                //赋值手机号
                if (!jo.isNull("mobile")) {
                    ud.setMobile(jo.getString("mobile"));
                }
            }
            //用户名是否修改
            if (!jsonObject.isNull("jumpInfo")) {
                // From jumpInfo, jumpType becomes userNameState and jumpView becomes repeatName.
                JSONObject jo = jsonObject.getJSONObject("jumpInfo");
                //用户名是否修改的标识
                if (!jo.isNull("jumpType")) {
                    ud.setUserNameState(jo.getString("jumpType"));
                }
                //重复的用户名
                if (!jo.isNull("jumpView")) {
                    ud.setRepeatName(jo.getString("jumpView"));
                }
            }
            return ud;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析登录时返回的数据
     */
    public static UserData parseLoginResponse(String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        UserData ud = new UserData();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // message and result are read without an isNull guard. A login response missing either
            // one throws, and the method returns null.
            String message = jsonObject.getString("message");
            String result = jsonObject.getString("result");
            // These start as empty strings and are always passed to their setters below. A
            // response without usertoken, for example, still leaves userToken as "" rather than
            // unset.
            String userToken = "";
            String assets = "";
            String repeatName = "";
            if (!jsonObject.isNull("usertoken")) {
                userToken = jsonObject.getString("usertoken");
            }
            if (!jsonObject.isNull("avaliableAsset")) {
                assets = jsonObject.getString("avaliableAsset");
            }
            //重复用户名
            if (!jsonObject.isNull("username")) {
                // In this response the top-level username goes into repeatName, not userName. The
                // account name comes from user.UserName instead.
                repeatName = jsonObject.getString("username");
            }
            if (!jsonObject.isNull("user")) {
                JSONObject jo = jsonObject.getJSONObject("user");
                String userType = "";
                // The keys of the user object are capitalised (Type, UserName, ID, State) and
                // differ from the camel-case keys that parseUserInfo reads. Each of these fields
                // is set to "" when its key is absent.
                if (!jo.isNull("Type")) {
                    userType = jo.getString("Type");
                }
                ud.setUserType(userType);
                String userName = "";
                if (!jo.isNull("UserName")) {
                    userName = jo.getString("UserName");
                }
                ud.setUserName(userName);
                String userId = "";
                if (!jo.isNull("ID")) {
                    userId = jo.getString("ID");
                }
                ud.setUserId(userId);
                String state = "";
                if (!jo.isNull("State")) {
                    state = jo.getString("State");
                }
                // State fills userNameState here, the same field that jumpType fills in
                // parseUserInfo.
                ud.setUserNameState(state);
            }
            if (!jsonObject.isNull("share")) {
                ud.setShare(jsonObject.getString("share"));
            }
            if (!jsonObject.isNull("first")) {
                ud.setFirstLoginState(jsonObject.getString("first"));
            }
            // These setters run after the user block, so the top-level values are applied whether
            // or not user was present.
            ud.setAvaliableAsset(assets);
            ud.setMessage(message);
            ud.setResult(result);
            ud.setUserToken(userToken);
            ud.setRepeatName(repeatName);
            return ud;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * “联系我们”接口
     */
    public static ContactUsResponse parseContactUsGson(String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // Gson maps the response onto ContactUsResponse by field name. Malformed JSON throws
            // and yields null.
            ContactUsResponse contactUsResponse = gson.fromJson(response, ContactUsResponse.class);
            return contactUsResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*******************************关注你我***********************************/

    /**
     * “同意关注”列表项接口
     */
    public static List<FriendData> parseFriendList(String response){
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        List<FriendData> list =  new ArrayList<FriendData>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // result must exist and be an array. Otherwise getJSONArray throws and the method
            // returns null.
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            for(int i = 0 ; i < jsonArray.length() ; i++){
                JSONObject jo = jsonArray.getJSONObject(i);
                FriendData friendData = new FriendData();
                //友人id
                friendData.setFriendId(jo.getString("id"));
                //用户id
                friendData.setUserId(jo.getString("userid"));
                //用户名
                friendData.setUserName(jo.getString("username"));
                //关联人id
                friendData.setRelationId(jo.getString("relationid"));
                //关联人姓名
                friendData.setRelationName(jo.getString("relationname"));
                //关系标记
                friendData.setState(jo.getString("state"));
                //最后更新时间
                friendData.setUpdateTime(jo.getString("updatetime"));
                //创建时间
                friendData.setAddTime(jo.getString("addtime"));
                //用户logo
                friendData.setLogoPhotoUrl(jo.getString("userlogophotourl"));
                //关联用户logo
                friendData.setRelationPhotoUrl(jo.getString("realtionlogophotourl"));
                list.add(friendData);
            }
        }catch (Exception e){
            e.printStackTrace();
            // This null separates a failed parse from a valid empty result array, which returns an
            // empty list.
            list = null;
        }
        return list;
    }

    /**
     * 关联关系接口
     */
    public static  FriendData parseFriendRelation(String response){
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        FriendData friendData = new FriendData();
        try {
            JSONObject jsonObject =  new JSONObject(response);
            // All four keys are optional strings. A response that has none of them still returns a
            // FriendData, whose fields stay at their defaults.
            if(!jsonObject.isNull("relation")){
                friendData.setRelation(jsonObject.getString("relation"));
            }
            if(!jsonObject.isNull("bbsSign")){
                friendData.setBbsSign(jsonObject.getString("bbsSign"));
            }
            if(!jsonObject.isNull("tradeSign")){
                friendData.setTradeSign(jsonObject.getString("tradeSign"));
            }
            if(!jsonObject.isNull("tradePushSign")){
                friendData.setTradePushSign(jsonObject.getString("tradePushSign"));
            }
        }catch (Exception e){
            e.printStackTrace();
            // Only malformed JSON reaches here, and the caller then gets null instead of the
            // half-built object.
            friendData = null;
        }
        return friendData;

    }
    /**
     * 用户认证图标接口
     */
    public static List<FriendData> parseUserIconList(String response){
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        List<FriendData> friendDatas = new ArrayList<FriendData>();
        try{
            JSONObject jsonObject = new JSONObject(response);
            // data is required. Within each item, userID, userName and userLogoUrl fill the
            // relation fields, not the user fields.
            JSONArray jsonArray =  jsonObject.getJSONArray("data");
            FriendData friendData;
            for (int i = 0 ; i < jsonArray.length() ; i++){
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                friendData = new FriendData();
                // A fresh list is made for every item, so icon lists are never shared between
                // entries.
                List<Integer> intList = new ArrayList<>();
                if(!jsonObject1.isNull("userID")){
                    friendData.setRelationId(jsonObject1.getString("userID"));
                }
                if(!jsonObject1.isNull("userName")){
                    friendData.setRelationName(jsonObject1.getString("userName"));
                }
                if(!jsonObject1.isNull("userLogoUrl")){
                    friendData.setRelationPhotoUrl(jsonObject1.getString("userLogoUrl"));
                }
                if(!jsonObject1.isNull("userIcons")){
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("userIcons");
                    int length = jsonArray1.length();
                    for(int j = 0;j < length;j++){
                        // optInt falls back to 0 for entries that are not numeric. For example,
                        // userIcons [3,"x",5] becomes [3,0,5], and the list length always matches
                        // the array.
                        intList.add(jsonArray1.optInt(j, 0));
                    }
                    // setUserIcons runs only when userIcons is present, so items without it keep
                    // FriendData's default for that field.
                    friendData.setUserIcons(intList);
                }
                friendDatas.add(friendData);
            }
        }catch (Exception e){
            // Any failure, including one in a later item, drops every item already parsed and
            // returns null.
            friendDatas = null;
            e.printStackTrace();
        }
        return friendDatas;
    }
    /**
     *微理财-》我的订阅接口
     */
    public static List<FriendData> parseSubscribeList(String response){
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        List<FriendData> friendDatas = new ArrayList<FriendData>();
        try{
            JSONObject jsonObject = new JSONObject(response);
            // Items are read the same way as in parseUserIconList, and then the course and live
            // fields are added.
            JSONArray jsonArray =  jsonObject.getJSONArray("subscribeData");
            for (int i = 0 ; i < jsonArray.length() ; i++){
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                FriendData friendData = new FriendData();
                List<Integer> intList = new ArrayList<>();
                if(!jsonObject1.isNull("userID")){
                    friendData.setRelationId(jsonObject1.getString("userID"));
                }
                if(!jsonObject1.isNull("userName")){
                    friendData.setRelationName(jsonObject1.getString("userName"));
                }
                if(!jsonObject1.isNull("userLogoUrl")){
                    friendData.setRelationPhotoUrl(jsonObject1.getString("userLogoUrl"));
                }
                if(!jsonObject1.isNull("userIcons")){
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("userIcons");
                    int length = jsonArray1.length();
                    for(int j = 0;j < length;j++){
                        intList.add(jsonArray1.optInt(j, 0));
                    }
                    friendData.setUserIcons(intList);
                }
                // optString returns an empty string for a missing key, so these fields are never
                // left unset. courseRemarkSign and feeType default to 0 when absent, but
                // liveSwitch defaults to -1, so a missing switch can be told apart from an
                // explicit 0.
                friendData.setCourseID(jsonObject1.optString("courseID"));
                friendData.setCourseName(jsonObject1.optString("courseName"));
                friendData.setCourseBtn(jsonObject1.optString("courseBtn"));
                friendData.setCourseRemark(jsonObject1.optString("courseRemark"));
                friendData.setCourseRemarkSign(jsonObject1.optInt("courseRemarkSign"));
                friendData.setFeeType(jsonObject1.optInt("feeType", 0));//收费类型
                friendData.setLiveID(jsonObject1.optString("liveID"));//直播间id
                friendData.setLiveSwitch(jsonObject1.optInt("liveSwitch", -1));
                friendData.setLiveUrl(jsonObject1.optString("liveUrl"));
                friendDatas.add(friendData);
            }
        }catch (Exception e){
            friendDatas = null;
            e.printStackTrace();
        }
        return friendDatas;
    }

    /**
     * 解析用户id和头像
     */
    public static UserData parseUserIdAndLogo(String response){
        if(StockCommonUtils.isEmpty(response)){
            return null;
        }
        // The object is returned on every path past the empty check. A parse failure yields an
        // empty or partly filled UserData rather than null, so callers must check its fields
        // instead of checking for null.
        UserData userData = new UserData();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(!jsonObject.isNull("userInfo")){
                JSONObject jo = jsonObject.getJSONObject("userInfo");
                if(!jo.isNull("userId")){
                    userData.setUserId(jo.getString("userId"));
                }
                if(!jo.isNull("userLogoUrl")){
                    userData.setPhotoUrl(jo.getString("userLogoUrl"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return userData;
    }


    public static UserData parse(String response) {
        // This is an alias that gives exactly the same result as parseUserInfo.
        return parseUserInfo(response);
    }
}
