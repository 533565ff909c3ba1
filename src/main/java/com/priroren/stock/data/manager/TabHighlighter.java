/*
 * Recolors a row of tabs so that one of them shows as selected. highlightTab works on the activity
 * and the parallel text and line id arrays stored by setTabViews, which must run first. The two
 * static updaters take the activity and ids directly and keep no state.
 */
package com.priroren.stock.data.manager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;

public class TabHighlighter {

    /**
     * Static references set by setTabViews and reused by every highlightTab call until replaced.
     */
    private static SystemBasicActivity activity;
    private static int[] tabTextIds;
    private static int[] tabLineIds;

    public static void setTabViews(SystemBasicActivity basicActivity, int[] textIds, int[] lineIds) {
        activity = basicActivity;
        tabTextIds = textIds;
        tabLineIds = lineIds;
    }

    public static void highlightTab(int pos, int color) {
        // Any failure, such as a call before setTabViews or a line array shorter than the text
        // array, is printed and ends the pass, leaving later tabs unchanged.
        try {
            for (int i = 0; i < tabTextIds.length; i++) {
                if (i == pos) {
                    ((TextView) activity.findViewById(tabTextIds[pos])).setTextColor(activity.getResColor(R.color.global_title_texts));
                    // The selected line takes the height of dimen d192 via getDpi and the given
                    // color resource. setLayoutParams is called again so the height change is laid
                    // out.
                    activity.findViewById(tabLineIds[pos]).getLayoutParams().height = activity.getDpi(R.dimen.d192);
                    activity.findViewById(tabLineIds[pos]).setBackgroundColor(activity.getResColor(color));
                    activity.findViewById(tabLineIds[pos]).setLayoutParams(activity.findViewById(tabLineIds[pos]).getLayoutParams());
                } else {
                    ((TextView) activity.findViewById(tabTextIds[i])).setTextColor(activity.getResColor(R.color.global_texts));
                    activity.findViewById(tabLineIds[i]).setBackgroundColor(activity.getResColor(R.color.global_divider));
                    // Unselected lines shrink to 1 pixel in the divider color.
                    activity.findViewById(tabLineIds[i]).getLayoutParams().height = 1;
                    activity.findViewById(tabLineIds[i]).setLayoutParams(activity.findViewById(tabLineIds[i]).getLayoutParams());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统一更新选中/未选中选项卡样式
     *
     * @param activity          宿主 Activity
     * @param selectPosition    当前选中下标
     * @param llProductVarietys 选项卡容器 id 数组
     * @param tabline_ProductVarietys 指示线 id 数组
     */
    public static void updateTabStyle(Activity activity, int selectPosition,
                                       int[] llProductVarietys, int[] tabline_ProductVarietys) {
        // The arrays are parallel: each container must hold a TextView with id
        // tv_CommodityVariety, and the line array must be at least as long. A selectPosition
        // outside the range, such as -1, leaves every tab unselected.
        for (int i = 0; i < llProductVarietys.length; i++) {
            TextView tv_CommodityVariety = (TextView) activity.findViewById(llProductVarietys[i]).findViewById(R.id.tv_CommodityVariety);
            if (selectPosition == i) {
                activity.findViewById(tabline_ProductVarietys[i]).setVisibility(View.VISIBLE);
                tv_CommodityVariety.setTextColor(KotlinBridgeKt.skinColor(R.color.color_FA7500));
                KotlinBridgeKt.setTextStyleBold(tv_CommodityVariety, true);
            } else {
                KotlinBridgeKt.setTextStyleBold(tv_CommodityVariety, false);
                tv_CommodityVariety.setTextColor(KotlinBridgeKt.skinColor(R.color.color_333948));
                // GONE rather than INVISIBLE, so hidden lines take no space.
                activity.findViewById(tabline_ProductVarietys[i]).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 统一更新排序方式文字颜色 --> 选中颜色--- 未选中颜色
     *
     * @param activity        宿主 Activity
     * @param selectPosition  当前选中下标
     * @param tvSortTypeArray 排序 TextView id 数组
     * @param unSelectColor   未选中颜色
     * @param selectColor     选中颜色
     */
    public static void updateTabTextColor(Activity activity, int selectPosition,
                                   int[] tvSortTypeArray, int unSelectColor, int selectColor) {
        // Both colors are resource ids resolved through getResources().getColor, not color values.
        // As above, an out-of-range position selects none.
        for (int i = 0; i < tvSortTypeArray.length; i++) {
            if (selectPosition == i) {
                ((TextView) (activity.findViewById(tvSortTypeArray[i]))).setTextColor(activity.getResources().getColor(selectColor));
            } else {
                ((TextView) (activity.findViewById(tvSortTypeArray[i]))).setTextColor(activity.getResources().getColor(unSelectColor));
            }


        }
    }
}
