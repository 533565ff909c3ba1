/*
 * Builds the request bodies and parameter maps used by the optional-list, group, column, channel
 * and capital-flow calls. JSON bodies are sent as application/json with UTF-8, form bodies use
 * FormBody, and the Map results are plain parameter maps for the caller to pass on. A time bound
 * of -1 means "not set" and is left out of the map. In the stockOrderBody and stockPlateBody
 * forms, code fields are added only when non-empty, so the server sees only the codes a call
 * supplies.
 */
package com.priroren.stock.activity.pager.optional.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoEntity;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationData;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationDelData;
import com.priroren.stock.data.manager.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OptionalRequests {
    /**
     * Puts the list under the key "list"; fastjson converts the entries, then Gson writes the
     * surrounding map.
     */
    public static RequestBody groupListBody(List<GroupInfoEntity> groupInfos) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("list", JSON.toJSON(groupInfos));
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bodyMap));
    }

    /**
     * Same shape as groupListBody, for relation entries.
     */
    public static RequestBody relationListBody(List<RelationData> relations) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("list", JSON.toJSON(relations));
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bodyMap));
    }

    /**
     * A start or end of -1 leaves that bound out, and isShowQuotation is always 1. For example,
     * category 7 with start -1 and end 500 gives only categoryId, isShowQuotation and
     * endTimestamp.
     */
    public static Map<String, Object> categoryParams(int categoryId, long startTime, long endTime) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("categoryId", Integer.valueOf(categoryId));
        params.put("isShowQuotation", 1);
        if (startTime != -1) {
            params.put("beginTimestamp", Long.valueOf(startTime));
        }
        if (endTime != -1) {
            params.put("endTimestamp", Long.valueOf(endTime));
        }
        return params;
    }

    /**
     * Serializes the object directly with fastjson, with no wrapping key.
     */
    public static RequestBody relationDelBody(RelationDelData data) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(data));
    }

    /**
     * The group id goes under GroupId and type under IsSaveUserOptional.
     */
    public static RequestBody saveGroupBody(int groupId, int type) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("GroupId", Integer.valueOf(groupId));
        bodyMap.put("IsSaveUserOptional", Integer.valueOf(type));
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bodyMap));
    }

    /**
     * Returns an empty map when both bounds are -1.
     */
    public static Map<String, Object> timeRangeParams(long startTime, long endTime) {
        Map<String, Object> params = new HashMap<>(2);
        if (startTime != -1) {
            params.put("beginTimestamp", Long.valueOf(startTime));
        }
        if (endTime != -1) {
            params.put("endTimestamp", Long.valueOf(endTime));
        }
        return params;
    }

    /**
     * Every column call in OptionalApiClient sends this body.
     */
    public static RequestBody columnBody(int columnId) {
        return new FormBody.Builder().add("columnID", String.valueOf(columnId)).add("userToken", UserSession.getUserTokenOrDeviceToken()).build();
    }

    /**
     * direction maps to bizType, period to flowType, limit to pageSize and offset to pageNum.
     * Empty start or end strings are left out instead of being sent blank.
     */
    public static Map<String, Object> capitalFlowParams(String stockCode, int direction, int period, String startTime, String endTime, int limit, int offset) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", Integer.valueOf(direction));
        params.put("flowType", Integer.valueOf(period));
        if (!TextUtils.isEmpty(startTime)) {
            params.put("stratTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        params.put("pageSize", Integer.valueOf(limit));
        params.put("pageNum", Integer.valueOf(offset));
        return params;
    }

    public static RequestBody userTokenBody(String userToken) {
        return new FormBody.Builder().add("userToken", userToken).build();
    }

    /**
     * Follows the same rules as categoryParams, keyed by specialColumnID.
     */
    public static Map<String, Object> specialColumnParams(int columnId, long startTime, long endTime) {
        Map<String, Object> params = new HashMap<>(5);
        params.put("specialColumnID", Integer.valueOf(columnId));
        params.put("isShowQuotation", 1);
        if (startTime != -1) {
            params.put("beginTimestamp", Long.valueOf(startTime));
        }
        if (endTime != -1) {
            params.put("endTimestamp", Long.valueOf(endTime));
        }
        return params;
    }

    /**
     * Pairs a fixed appkey with the caller's token for the access-token request.
     */
    public static Map<String, Object> aliyunParams(String accessToken) {
        Map<String, Object> params = new HashMap<>(5);
        params.put("appkey", "YOUR_ALIYUN_APP_KEY");
        params.put("accesstoken", accessToken);
        return params;
    }

    /**
     * Codes are added only when non-empty, op always, and order only when action is 3. For
     * example, ("A", "", 3, "A,B") gives stockCodes=A, op=3 and order=A,B.
     */
    public static RequestBody stockOrderBody(String stockCodes, String contractCodes, int action, String stockOrder) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (!TextUtils.isEmpty(stockCodes)) {
            formBuilder.add("stockCodes", stockCodes);
        }
        if (!TextUtils.isEmpty(contractCodes)) {
            formBuilder.add("contractCodes", contractCodes);
        }
        formBuilder.add("op", String.valueOf(action));
        if (action == 3) {
            formBuilder.add("order", stockOrder);
        }
        return formBuilder.build();
    }

    /**
     * Works like stockOrderBody, with plateCodes added when non-empty. For example,
     * addOptional("A", "", "") sends only stockCodes=A and op=0, because order is added only for
     * op 3.
     */
    public static RequestBody stockPlateBody(String stockCodes, String contractCodes, String plateCodes, int op, String stockOrder) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (!TextUtils.isEmpty(stockCodes)) {
            formBuilder.add("stockCodes", stockCodes);
        }
        if (!TextUtils.isEmpty(contractCodes)) {
            formBuilder.add("contractCodes", contractCodes);
        }
        if (!TextUtils.isEmpty(plateCodes)) {
            formBuilder.add("plateCodes", plateCodes);
        }
        formBuilder.add("op", String.valueOf(op));
        if (op == 3) {
            formBuilder.add("order", stockOrder);
        }
        return formBuilder.build();
    }

    /**
     * The ETF code goes under stockCode and the token under userToken.
     */
    public static Map<String, Object> stockTokenParams(String etfCode, String stockToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("stockCode", etfCode);
        params.put("userToken", stockToken);
        return params;
    }

    /**
     * Follows the same rules as categoryParams, keyed by channelId.
     */
    public static Map<String, Object> channelParams(int channelId, long startTime, long endTime) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("channelId", Integer.valueOf(channelId));
        params.put("isShowQuotation", 1);
        if (startTime != -1) {
            params.put("beginTimestamp", Long.valueOf(startTime));
        }
        if (endTime != -1) {
            params.put("endTimestamp", Long.valueOf(endTime));
        }
        return params;
    }

    /**
     * Carries the group id under GroupId and the order string, unchanged, under order.
     */
    public static RequestBody groupOrderBody(int groupId, String order) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("GroupId", Integer.valueOf(groupId));
        bodyMap.put("order", order);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bodyMap));
    }
}
