/*
 * Gives Java callers static entry points that forward date comparison, date formatting and
 * file-picker intent building to the Kotlin objects TaoJinZheKtx and KotlinBridgeKt, adding no
 * logic of its own. testSelect builds a pressed, selected and default colour list and applies it
 * to a new TextView that it does not keep.
 */
package com.priroren.stock.kotlin.ktx;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.StockImageEntity;

public class KotlinBridge {

    public static void testSelect() {
        StateListDrawable drawable;
        drawable = new StateListDrawable();

        // ColorStateList uses the first matching state set, so pressed wins over selected, and the
        // empty set last acts as the default: black when pressed, blue when selected, gray
        // otherwise.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        int[] colors = new int[]{
                Color.BLACK,
                Color.BLUE,
                Color.GRAY
        };
        ColorStateList colorList = new ColorStateList(states, colors);

        TextView textView = new TextView(TaoJinZheKtxKt.getApp());
        textView.setTextColor(colorList);
    }

    /**
     * 日期统一格式化
     */
    public static String dateReformat(String date) {
        return TaoJinZheKtx.INSTANCE.dateReformat(date);
    }


    //是否在时间之前
    public static boolean isBefore(String originDate, String currentDate) {
        // Forwards to isBeforeHigh, not a method named isBefore.
        return TaoJinZheKtx.INSTANCE.isBeforeHigh(originDate, currentDate);
    }

    //是否在时间之前或相同
    public static boolean isBeforeOrEquals(String originDate, String currentDate) {
        return TaoJinZheKtx.INSTANCE.isBeforeOrEquals(originDate, currentDate);
    }

    //是否在时间范围内
    public static boolean isInTimeRange(String startDate, String endStartDate, String currentDate) {
        return TaoJinZheKtx.INSTANCE.isInTimeRange(startDate, endStartDate, currentDate);
    }

    //选择文件
    public static Intent pickFileIntent(String[] fileTypes) {
        return KotlinBridgeKt.pickFileIntent(fileTypes);
    }

    //选择 Office 类型文件
    public static Intent officeFileTypeSelectIntent() {
        return KotlinBridgeKt.officeFileTypeSelectIntent();
    }

    /**
     * Any IEntityData that is not a StockImageEntity makes this cast throw ClassCastException.
     */
    public static String test(IEntityData entityData) {
        StockImageEntity stockImageEntity = (StockImageEntity) entityData;
        return KotlinBridgeKt.test(stockImageEntity);
    }
}
