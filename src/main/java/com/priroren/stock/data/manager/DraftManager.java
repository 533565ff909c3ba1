/*
 * Keeps lists of drafts as a Gson JSON array in shared preferences under a key the caller chooses.
 * Every read and write uses ScreenRouter.currentActivity as the Context. Saving stamps the draft
 * with the current time and reads the stored list. It then drops entries that match the draft,
 * appends the draft and rewrites the whole list. Loading parses the array and sorts it newest
 * first, so indexes passed to removeDraft refer to that sorted order.
 */
package com.priroren.stock.data.manager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.data.entity.DraftLocalData;
import com.priroren.stock.tool.DateTimeUtils;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DraftManager {

    /**
     * A single shared Gson instance serves both parsing and storing.
     */
    private static Gson gson = new Gson();

    // 新增草稿
    public static void saveDraft(String sp_key, DraftLocalData draft) {
        // The same millisecond value feeds the timestamp used for sorting and the formatted
        // edit-time text shown to users.
        Long long1 = System.currentTimeMillis();
        draft.setTimeStamp(long1);
        String strEditTime = DateTimeUtils.formatShortDateTime(long1);
        draft.setEditTime(strEditTime);

        List<DraftLocalData> drafts = loadDrafts(sp_key);
        for (int idx = 0; idx < drafts.size(); idx++) {
            DraftLocalData dld = drafts.get(idx);
            // A match is decided by DraftLocalData.equals, and List.remove(Object) drops the first
            // element equal to it.
            if (draft.equals(dld)) {
                drafts.remove(drafts.get(idx));
            }
        }

        // The new draft goes at the end of the stored array, but loadDrafts puts it first because
        // it has the newest timestamp.
        drafts.add(draft);
        storeDrafts(sp_key, drafts);
    }

    // 供话题使用
    public static void saveDraftByTopic(String sp_key, DraftLocalData draft) {
        Long long1 = System.currentTimeMillis();
        draft.setTimeStamp(long1);
        String strEditTime = DateTimeUtils.formatShortDateTime(long1);
        draft.setEditTime(strEditTime);

        List<DraftLocalData> drafts = loadDrafts(sp_key);
        for (int idx = 0; idx < drafts.size(); idx++) {
            DraftLocalData dld = drafts.get(idx);
            // A match is decided by topic id alone, so saving for a topic replaces that topic's
            // earlier draft. The new draft's topic id must not be null, because equals is called
            // on it.
            if (draft.getTopicId().equals(dld.getTopicId())) {
                drafts.remove(drafts.get(idx));
            }
        }

        drafts.add(draft);
        storeDrafts(sp_key, drafts);
    }

    public static void clearDrafts(String sp_key) {
        // This overwrites the stored JSON with an empty string rather than deleting the key.
        PreferenceStore.saveStringValue(ScreenRouter.currentActivity, sp_key, "");
    }

    public static void removeDraft(String sp_key, int idx) {
        List<DraftLocalData> drafts = loadDrafts(sp_key);
        // idx must come from a list in loadDrafts order. An out-of-range idx makes get throw, and
        // nothing is stored.
        drafts.remove(drafts.get(idx));

        storeDrafts(sp_key, drafts);
    }

    public static List<DraftLocalData> loadDrafts(String sp_key) {
        // A missing or empty value gives a new, empty, modifiable list.
        String draftJson = PreferenceStore.getStringValue(ScreenRouter.currentActivity, sp_key);

        if(!StringUtil.isEmpty(draftJson)) {
            return parseDrafts(draftJson);
        }

        // 返回空列表
        return new ArrayList<DraftLocalData>();
    }

    public static List<DraftLocalData> parseDrafts(String draftJson) {
        if (StringUtil.isEmpty(draftJson)) {
            return new ArrayList<DraftLocalData>();
        }

        try {
            // The list is sorted by timestamp with the larger value first. For example, drafts
            // stamped 100 and 200 come back in the order 200, 100.
            List<DraftLocalData> list = gson.fromJson(draftJson, new TypeToken<List<DraftLocalData>>() {}.getType());
            Collections.sort(list, new Comparator<DraftLocalData>() {
                public int compare(DraftLocalData arg0, DraftLocalData arg1) {
                    // 降序排列
                    return Long.compare(arg1.getTimeStamp(), arg0.getTimeStamp());
                }
            });

            return list;
        } catch (JsonSyntaxException e) {
            // Malformed JSON is printed and treated as no drafts, and the bad value stays in
            // preferences until the next store.
            e.printStackTrace();

            return new ArrayList<DraftLocalData>();
        }

    }

    public static void storeDrafts(String sp_key, List<DraftLocalData> dlds) {
        // The whole list is written on every call, so callers must pass the complete list, not
        // just the changes.
        String strDraft = gson.toJson(dlds);

        PreferenceStore.saveStringValue(ScreenRouter.currentActivity, sp_key, strDraft);
    }

}
