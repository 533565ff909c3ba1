/*
 * Builds the request data for many account and user-profile calls, selected by requestID. Most IDs
 * produce a form-style string of key=value pairs joined by &, while 29, 62 and 369 produce a JSON
 * object describing the device. The constructors share a few overloaded signatures and store their
 * arguments in different fields depending on the ID. getRequestData reads those fields, the
 * session token and AppEnvironment device values when it runs. getRequestMethod picks POST or GET
 * per ID, separately from the body format.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

import org.json.JSONObject;

public class UserAccountRequest extends BaseRequest2 {

    /**
     * Form key shared by the builders that send a mobile number.
     */
    private final String mobileKey = "mobile";
    private final String userKey = "user";
    private final String pwdKey = "pwd";

    private String mobile;
    private String code;
    private String newPwd;
    private String oldPwd;
    private String userId;
    private String channelId;
    private String slogan;
    private String userName;
    /**
     * pushId and state are sent only by request 169, as pushid and thirdparty.
     */
    private int pushId;
    private int state;
    /**
     * Reused integer slot: gender for 63, push type for 169 and SMS type for 378 and 469.
     */
    private int typeCode;
    private String symbol;
    private String detailMarket;// 证券市场
    private String zoneCode; // 手机区号

    private String flashId; // 快讯id
    /**
     * flashId and statType are filled by the two-string constructor for 712 and sent only by that
     * request.
     */
    private String statType;

    /**
     * Used for IDs whose body needs no stored argument, such as those that send only the token or
     * device data.
     */
    public UserAccountRequest(int requestID) {
        super();
        this.requestID = requestID;
    }

    /**
     * Any ID not listed treats the string as a user id, which 67 and 88 send; 297 stores a banner
     * id in channelId.
     */
    public UserAccountRequest(int requestID, String arg2) {
        this.requestID = requestID;
        if (requestID == 64) {
            this.slogan = arg2;
        } else if (requestID == 139) {
            this.userName = arg2;
        } else if (requestID == 297) {
            this.channelId = arg2;
        } else if (requestID == 827
                || requestID == 831
                || requestID == 828) {
            // The second assignment replaces the first, so symbol ends up as arg2. An empty or
            // null arg2 later leaves the symbol pair out of the body.
            this.symbol = "";
            this.symbol = arg2;
        } else {
            this.userId = arg2;
        }
    }

    /**
     * typeCode set here is later sent as gender by request 63.
     */
    public UserAccountRequest(int requestID, int sex) {
        super();
        this.requestID = requestID;
        this.typeCode = sex;
    }

    /**
     * For 27 the first argument is the SMS code, not a user name. For other IDs, such as 24, it is
     * the login user name, and pwd is sent as password.
     */
    public UserAccountRequest(int requestID, String username, String pwd, String mobile) {
        this.requestID = requestID;
        if (requestID == 27) {
            this.code = username;
        } else {
            this.userName = username;
        }
        this.newPwd = pwd;
        this.mobile = mobile;
    }

    /**
     * Fields read by the SMS requests 378 and 469; f becomes smsType.
     */
    public UserAccountRequest(int requestID, String mobile, String vcode, int f, String zoneCode) {
        this.requestID = requestID;
        this.mobile = mobile;
        this.code = vcode;
        this.typeCode = f;
        this.zoneCode = zoneCode;

    }

    /**
     * For request 169, deviceType is sent as pushtype, type as pushid and openPush as thirdparty.
     */
    public UserAccountRequest(int requestID, int deviceType, int type, int openPush) {
        this.requestID = requestID;
        this.typeCode = deviceType;
        this.pushId = type;
        this.state = openPush;
    }

    /**
     * The two strings change meaning by ID. The fallback stores mobile and code, which builders
     * such as 22, 25 and 128 read.
     */
    public UserAccountRequest(int requestID, String oldPwd, String newPwd) {
        this.requestID = requestID;
        if (requestID == 28) {
            this.oldPwd = oldPwd;
            this.newPwd = newPwd;
        } else if (requestID == 130) {
            this.mobile = oldPwd;
            this.channelId = newPwd;
        } else if (requestID == 712) {
            this.flashId = oldPwd;
            this.statType = newPwd;
        } else if (requestID == 827
                || requestID == 831
                || requestID == 828) {
            this.symbol = oldPwd;
            this.detailMarket = newPwd;
        } else {
            this.mobile = oldPwd;
            this.code = newPwd;
        }
    }

    @Override
    public String getRequestMethod() {
        // Seven IDs use POST; every other ID, including ones with no body branch, uses GET.
        if (requestID == 29 ||
                requestID == 369 ||
                requestID == 62 ||
                requestID == 24 ||
                requestID == 734 ||
                requestID == 754
                || requestID == 463) {
            return "POST";
        } else {
            return "GET";
        }
    }

    @Override
    public int headerSize() {
        return 0;
    }

    @Override
    public Object getData() throws Exception {
        // tempData is the inherited raw response, decoded as UTF-8.
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        // Values are appended without encoding; only the device id in request 24 goes through
        // StringUtil.urlEncode.
        StringBuffer sb = new StringBuffer();
        // Read once and reused by the earlier branches; several later branches fetch the token
        // again directly instead.
        String token = UserSession.getUserTokenOrDeviceToken();

        // Example: mobile "m" and code "c" give mobile=m&vcode=c&usertoken= followed by the token.
        if (requestID == 22) {
            sb.append(mobileKey);
            sb.append("=");
            sb.append(mobile);
            sb.append("&");
            sb.append("vcode");
            sb.append("=");
            sb.append(code);
            sb.append("&");
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
        } else if (requestID == 26) {
            sb.append(mobileKey);
            sb.append("=");
            sb.append(mobile);
            sb.append("&");
            sb.append("f");
            sb.append("=");
            // f is always 1 here; the stored typeCode is not used by this request.
            sb.append("1");
            sb.append("&");
            sb.append("vcode");
            sb.append("=");
            sb.append(code);
        } else if (requestID == 24) {
            sb.append("userName");
            sb.append("=");
            sb.append(getString(userName));
            sb.append("&");
            sb.append("password");
            sb.append("=");
            sb.append(getString(newPwd));
            sb.append("&");
            sb.append("loginType");
            sb.append("=");
            sb.append("1");
            sb.append("&");
            sb.append("deviceid");
            sb.append("=");
            sb.append(StringUtil.urlEncode(AppEnvironment.imei));
            sb.append("&");
            sb.append("company");
            sb.append("=");
            // loginType and company are fixed values in every login body.
            sb.append("niustock");
        } else if (requestID == 25) {
            sb.append(mobileKey);
            sb.append("=");
            sb.append(mobile);
            sb.append("&");
            sb.append("code");
            sb.append("=");
            sb.append(code);
        } else if (requestID == 128) {
            sb.append(mobileKey);
            sb.append("=");
            sb.append(mobile);
            sb.append("&");
            sb.append("code");
            sb.append("=");
            sb.append(code);
            sb.append("&");
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
        } else if (requestID == 130) {
            // Request 130 uses the short key m for the mobile number and channel for the stored
            // channel id.
            sb.append("m");
            sb.append("=");
            sb.append(mobile);
            sb.append("&");
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
            sb.append("&");
            sb.append("channel");
            sb.append("=");
            sb.append(channelId);
        } else if (requestID == 21) {
            sb.append(mobileKey);
            sb.append("=");
            sb.append(mobile);
            sb.append("&");
            sb.append("username");
            sb.append("=");
            sb.append(userName);
        } else if (requestID == 27) {
            // The mobile comes from the fourth constructor argument and the code from the first.
            sb.append("m");
            sb.append("=");
            sb.append(getString(mobile));
            sb.append("&");
            sb.append("pw");
            sb.append("=");
            sb.append(getString(newPwd));
            sb.append("&");
            sb.append("vcode");
            sb.append("=");
            sb.append(getString(code));
        } else if (requestID == 28) {
            sb.append("oldpwd");
            sb.append("=");
            sb.append(getString(oldPwd));
            sb.append("&");
            sb.append("newpwd");
            sb.append("=");
            sb.append(getString(newPwd));
            sb.append("&");
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
        } else if (requestID == 710) {
            sb.append("width");
            sb.append("=");
            // Screen size is read from AppEnvironment when the body is built, not taken from the
            // constructor.
            sb.append(AppEnvironment.screenWidth);
            sb.append("&");
            sb.append("height");
            sb.append("=");
            sb.append(AppEnvironment.screenHeight);
            sb.append("&");
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
        } else if (requestID == 369
                || requestID == 29
                || requestID == 62) {
            // These three IDs send a JSON body instead of form pairs. If any put throws, nothing
            // is appended and the body is empty.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("usertoken", token);
                jsonObject.put("packtype", AppEnvironment.marketCode);
                jsonObject.put("version", AppEnvironment.versionName);
                jsonObject.put("mobilename", AppEnvironment.getDeviceModelNoSpaces());
                jsonObject.put("systemversion", AppEnvironment.osRelease);
                jsonObject.put("imei", AppEnvironment.imei);
                jsonObject.put("mac", AppEnvironment.deviceId);
                jsonObject.put("androidid", AppEnvironment.deviceSerial);

                sb.append(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestID == 88) {
            sb.append("userid");
            sb.append("=");
            sb.append(userId);
        } else if (requestID == 63) {
            sb.append("userToken");
            sb.append("=");
            sb.append(getString(token));
            sb.append("&");
            sb.append("gender");
            sb.append("=");
            sb.append(typeCode);
        } else if (requestID == 64) {
            sb.append("userToken");
            sb.append("=");
            sb.append(getString(token));
            sb.append("&");
            sb.append("slogan");
            sb.append("=");
            sb.append(getString(slogan));
        } else if (requestID == 66) {
            sb.append("userToken");
            sb.append("=");
            sb.append(getString(token));
            sb.append("&");
            sb.append("mobiletoken");
            sb.append("=");
            sb.append(getString(AppEnvironment.deviceBrand));
        } else if (requestID == 67) {
            // When userId matches the signed-in user the token is sent instead of the id, so only
            // one of the two keys appears.
            if (UserSession.isCurrentUser(userId)) {
                sb.append("userToken");
                sb.append("=");
                sb.append(getString(token));
            } else {
                sb.append("userid");
                sb.append("=");
                sb.append(userId);
            }
        } else if (requestID == 101) {
            sb.append("p");
            sb.append("=");
            sb.append(getString(newPwd));
            sb.append("&");
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
        } else if (requestID == 139) {
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
            sb.append("&");
            sb.append("username");
            sb.append("=");
            // userName is appended as is, without the getString wrapper used for the token.
            sb.append(userName);
        } else if (requestID == 169) {
            sb.append("pushtype");
            sb.append("=");
            sb.append(typeCode);
            sb.append("&");
            sb.append("pushid");
            sb.append("=");
            sb.append(pushId);
            sb.append("&");
            sb.append("thirdparty");
            sb.append("=");
            sb.append(state);
        } else if (requestID == 297) {
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
            sb.append("&");
            sb.append("bannerid");
            sb.append("=");
            sb.append(channelId);
        } else if (requestID == 310
                || requestID == 312) {
            sb.append("usertoken");
            sb.append("=");
            sb.append(getString(token));
            sb.append("&");
            sb.append("hours");
            sb.append("=");
            // hours is fixed at -1 for both 310 and 312.
            sb.append("-1");
        } else if (requestID == 378) {
            sb.append(mobileKey);
            sb.append("=");
            sb.append(mobile);
            sb.append("&");
            sb.append("code");
            sb.append("=");
            sb.append(code);
            sb.append("&");
            sb.append("smsType");
            sb.append("=");
            sb.append(typeCode);
            sb.append("&");
            sb.append("zoneCode");
            sb.append("=");
            // 378 and 469 build identical bodies from mobile, code, typeCode and zoneCode.
            sb.append(zoneCode);
        } else if (requestID == 469) {
            sb.append(mobileKey);
            sb.append("=");
            sb.append(mobile);
            sb.append("&");
            sb.append("code");
            sb.append("=");
            sb.append(code);
            sb.append("&");
            sb.append("smsType");
            sb.append("=");
            sb.append(typeCode);
            sb.append("&");
            sb.append("zoneCode");
            sb.append("=");
            sb.append(zoneCode);
        } else if (requestID == 463) {
            sb.append("usertoken");
            sb.append("=");
            // From here on, branches call UserSession.getUserTokenOrDeviceToken directly, so the
            // token is not passed through getString.
            sb.append(UserSession.getUserTokenOrDeviceToken());
        } else if (requestID == 712) {
            sb.append("flashId");
            sb.append("=");
            sb.append(flashId);
            sb.append("&");
            sb.append("statType");
            sb.append("=");
            sb.append(statType);
            sb.append("&");
            sb.append("deviceid");
            sb.append("=");
            sb.append(AppEnvironment.imei);
            sb.append("&");
            sb.append("usertoken");
            sb.append("=");
            sb.append(UserSession.getUserTokenOrDeviceToken());
        } else if (requestID == 734
                || requestID == 735) {
            sb.append("usertoken");
            sb.append("=");
            sb.append(UserSession.getUserTokenOrDeviceToken());
        } else if (requestID == 754) {
            sb.append("usertoken");
            sb.append("=");
            sb.append(UserSession.getUserTokenOrDeviceToken());
        } else if (requestID == 756) {
            sb.append("isTJZ");
            sb.append("=");
            // isTJZ is 1 only when the session flag equals 1, and 0 otherwise.
            sb.append(1 == UserSession.getSessionFlag() ? 1 : 0);
            sb.append("&");
            sb.append("usertoken");
            sb.append("=");
            sb.append(UserSession.getUserTokenOrDeviceToken());
        } else if (requestID == 827
                || requestID == 831
                || requestID == 828) {
            sb.append("usertoken");
            sb.append("=");
            sb.append(UserSession.getUserTokenOrDeviceToken());
            sb.append("&");
            sb.append("brokerType");
            sb.append("=");
            // brokerType reads the same flag: 2 when it is 1, otherwise 1. Example: flag 1 with
            // symbol "A" and no market gives usertoken=...&brokerType=2&symbol=A.
            sb.append(1 == UserSession.getSessionFlag() ? 2 : 1);
            // Optional pairs are appended only when non-empty, so requests built with the
            // single-string constructor carry no detailMarket.
            if (!StringUtil.isEmpty(symbol)) {
                sb.append("&");
                sb.append("symbol");
                sb.append("=");
                sb.append(symbol);
            }
            if (!StringUtil.isEmpty(detailMarket)) {
                sb.append("&");
                sb.append("detailMarket");
                sb.append("=");
                sb.append(detailMarket);
            }
        } else if (requestID == 810) {
            sb.append("usertoken");
            sb.append("=");
            sb.append(UserSession.getUserTokenOrDeviceToken());
        }

        // An ID with no branch returns an empty string.
        return sb.toString();
    }
}
