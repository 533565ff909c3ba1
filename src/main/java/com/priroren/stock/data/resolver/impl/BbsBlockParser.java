/*
 * Turns a JSON array of forum block objects into a list of BbsBlockData, either from a ready
 * JSONArray or from a JSON string whose array sits under a key the caller names. The result is all
 * or nothing: if one element is malformed, or lacks a required key, the whole call returns null
 * instead of a partial list.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.BbsBlockData;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsBlockParser {

    public static List<BbsBlockData> parseBlockList(JSONArray array) {
        List<BbsBlockData> list = new ArrayList<>();
        JSONObject blockJson;
        BbsBlockData data;
        // An empty array yields an empty list, not null. Seven keys are required and read as
        // strings; forumStatus is optional and stays unset when it is absent or JSON null.
        for (int i = 0; i < array.length(); i++) {
            data = new BbsBlockData();
            try {
                blockJson = array.getJSONObject(i);
                data.setForumLogo(blockJson.getString("forumLogo"));
                data.setForumName(blockJson.getString("forumName"));
                data.setHide(blockJson.getString("hide"));
                data.setId(blockJson.getString("id"));
                data.setIntroduction(blockJson.getString("introduction"));
                data.setMainCount(blockJson.getString("mainCount"));
                data.setReplyCount(blockJson.getString("replyCount"));
                if (!blockJson.isNull("forumStatus")) {
                    data.setForumStatus(blockJson.getInt("forumStatus"));
                }
                list.add(data);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return list;
    }

    /**
     * Returns null for empty text, for unparsable JSON, for a key that is missing or not an array,
     * and whenever parseBlockList fails.
     */
    public static List<BbsBlockData> parseBlockListByKey(String s, String key) {
        if (StringUtil.isEmpty(s)) {
            return null;
        }
        JSONObject jo;
        try {
            jo = new JSONObject(s);
            return parseBlockList(jo.getJSONArray(key));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
