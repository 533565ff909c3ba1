package com.priroren.stock.data.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ids of the items the user has collected, kept in memory while the app runs and saved in
 * the preferences ("collect_list", comma separated) between runs.
 */
public class CollectManager {

    private static final String KEY = "collect_list";

    public static final List<String> collects = new ArrayList<>();

    public static void loadCollects(Context context) {
        collects.clear();
        String saved = PreferenceStore.getStringValue(context, KEY);
        if (!TextUtils.isEmpty(saved)) {
            collects.addAll(Arrays.asList(saved.split(",")));
        }
    }

    public static void saveCollects(Context context) {
        PreferenceStore.saveStringValue(context, KEY, TextUtils.join(",", collects));
    }
}
