/*
 * Pulls the code, message and data fields out of a JSON response string with fastjson, turning
 * missing fields and parse failures into fixed fallback values. It also writes a server group list
 * into local storage in list order.
 */
package com.priroren.stock.activity.main.fragment.group.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean;
import com.priroren.stock.db.helper.ActivityHelper;

import java.util.List;

public class GroupJsonUtils {

    /**
     * Returns -1 for a null parse result or a missing code, and -2 when parsing or reading the
     * code throws. A code that is present but null also gives -2, since unboxing it throws.
     */
    public static int getCode(String result) {
        int code = -1;
        try {
            JSONObject object = JSON.parseObject(result);
            if (null == object) {
                return -1;
            }
            if (object.containsKey("code")) {
                code = object.getInteger("code");
            }
        } catch (Exception e) {
            return -2;
        }
        return code;
    }

    /**
     * Returns an empty string for a null parse result, a missing key or a parse failure.
     */
    public static String getMessage(String result) {
        String msg = "";
        try {
            JSONObject object = JSON.parseObject(result);
            if (null == object) {
                return "";
            }
            if (object.containsKey("message")) {
                msg = object.getString("message");
            }
        } catch (Exception e) {
            return msg;
        }
        return msg;
    }

    /**
     * An object or array under data comes back as its JSON text for the caller to parse further.
     * Missing or unparsable input gives an empty string.
     */
    public static String getData(String result) {
        String data = "";
        try {
            JSONObject object = JSON.parseObject(result);
            if (null == object) {
                return "";
            }
            if (object.containsKey("data")) {
                data = object.getString("data");
            }
        } catch (Exception e) {
            return data;
        }
        return data;
    }

    /**
     * The list index becomes each group's stored position, so groups keep the server's order.
     * isShow and isSystem count as true only when equal to 1.
     */
    public static void saveGroups(List<GroupInfoBean.DataBean.ListBean> data) {
        int size = data.size();
        for (int i = 0; i < size; i++) {
            GroupInfoBean.DataBean.ListBean itemLBean = data.get(i);
            ActivityHelper.getGroupItemManager().saveGroupItem(itemLBean.getGroupId(), i,
                    itemLBean.getGroupName(), itemLBean.getCount(),
                    itemLBean.getIsShow() == 1, itemLBean.getIsSystem() == 1, null);
        }
    }

}
