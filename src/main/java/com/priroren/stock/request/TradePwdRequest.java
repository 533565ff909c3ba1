/*
 * Builds JSON POST bodies for real-name verification (request 250) and trade-password operations
 * (request 251). For 251, actionType picks the server action string and which fields are sent. The
 * four-argument constructor maps its two string slots to different fields per actionType, and
 * getRequestData reads those fields back under the same actionType, so the two switches have to
 * agree.
 */
package com.priroren.stock.request;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

import org.json.JSONObject;

public class TradePwdRequest extends BaseRequest2 {

    /**
     * Defaults to 0, which matches no branch, so a 251 request built without an action sends only
     * the token.
     */
    private int actionType = 0;
    private String realName;
    private String pwd;
    private String oldPwd;
    private String code;
    private String phone;
    private String idCard;
    private String pid;

    /**
     * Used for request 250; fills only the name and ID-card fields.
     */
    public TradePwdRequest(int requestID, String realName, String idCard) {
        this.requestID = requestID;
        this.realName = realName;
        this.idCard = idCard;
    }

    /**
     * actionType 6 and 8 take no arguments, so arg1 and arg2 are ignored for them. Example: (251,
     * 2, "n", "o") stores pwd "n" and oldPwd "o", which are later sent as newpwd and oldpwd.
     */
    public TradePwdRequest(int requestID, int actionType, String arg1, String arg2) {
        this.requestID = requestID;
        this.actionType = actionType;

        // Types 1 and 7 both store a single password, sent as tradepwd under different action
        // names.
        if (actionType == 1
                || actionType == 7) {
            this.pwd = arg1;
            // 修改密码
        } else if (actionType == 2) {
            this.pwd = arg1;
            oldPwd = arg2;
            // 检查短信验证码
        } else if (actionType == 4) {
            this.idCard = arg1;
            this.code = arg2;
            // 忘记交易密码，新密码复用
        } else if (actionType == 5) {
            this.pwd = arg1;
            this.pid = arg2;
        } else if (actionType == 3) {
            this.phone = arg1;
        }
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public int headerSize() {
        return 0;
    }

    @Override
    public Object getData() throws Exception {
        // Decodes the inherited response bytes as UTF-8.
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        String userToken = UserSession.getUserTokenOrDeviceToken();
        JSONObject jsonObject = new JSONObject();
        try {
            // Every body carries the token under usertoken, even for IDs other than 250 and 251.
            jsonObject.put("usertoken", userToken);

            if (requestID == 250) {
                jsonObject.put("action", "realauthcheckbyutoken");
                jsonObject.put("id", idCard);
                jsonObject.put("realname", realName);
                // type is always the number 1 for this check.
                jsonObject.put("type", 1);
            } else if (requestID
                    == 251) { // 交易密码操作

                if (actionType
                        == 1) {
                    jsonObject.put("action", "tradepwdset");
                    jsonObject.put("tradepwd", pwd);
                } else if (actionType
                        == 2) {
                    jsonObject.put("action", "updatepwdset");
                    jsonObject.put("newpwd", pwd);
                    jsonObject.put("oldpwd", oldPwd);
                } else if (actionType
                        == 3) {
                    jsonObject.put("action", "sendsmsmessage");
                    jsonObject.put("phone", phone);
                } else if (actionType
                        == 4) {
                    jsonObject.put("action", "smsmessagecheck");
                    jsonObject.put("idcode", idCard);
                    jsonObject.put("code", code);
                } else if (actionType
                        == 5) {
                    jsonObject.put("action", "updatepwd");
                    jsonObject.put("pid", pid);
                    jsonObject.put("newtrade", pwd);
                } else if (actionType
                        == 6) {
                    jsonObject.put("action", "getphone");
                } else if (actionType
                        == 7) {
                    jsonObject.put("action", "checktradelogin");
                    jsonObject.put("tradepwd", pwd);
                } else if (actionType
                        == 8) {
                    jsonObject.put("action", "isexsitpwd");
                }
            }
        } catch (Exception e) {
            // Exceptions from put are only printed, and whatever was built so far is returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
