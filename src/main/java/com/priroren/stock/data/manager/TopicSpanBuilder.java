/*
 * Every method forwards its arguments unchanged and keeps no state. build and buildSpan both
 * return buildClickableTopicSpannable's result, so a topic gets the same clickable text under
 * either name. buildUserIcons and setUserIcons both hand the icon list and the four image views to
 * bindTopicIcons.
 */
package com.priroren.stock.data.manager;

import android.text.SpannableString;
import android.widget.ImageView;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.TopicContentData;

import java.util.List;

/**
 * The topic text helpers ({@link TopicTextHelper}) under the names the chat and topic lists call
 * them by.
 */
public class TopicSpanBuilder extends TopicTextHelper {

    public static SpannableString build(TopicContentData data, SystemBasicActivity activity, int shareType) {
        return buildClickableTopicSpannable(data, activity, shareType);
    }

    /**
     * Identical to build above, so a change to topic text made in TopicTextHelper reaches callers
     * of both names.
     */
    public static SpannableString buildSpan(TopicContentData data, SystemBasicActivity activity, int shareType) {
        return buildClickableTopicSpannable(data, activity, shareType);
    }

    public static void buildUserIcons(List<Integer> icons, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4) {
        bindTopicIcons(icons, icon1, icon2, icon3, icon4);
    }

    /**
     * Same call as buildUserIcons; both take the same list and the same four views in the same
     * order.
     */
    public static void setUserIcons(List<Integer> icons, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4) {
        bindTopicIcons(icons, icon1, icon2, icon3, icon4);
    }
}
