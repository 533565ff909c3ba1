/*
 * Shows the indexes in a full-width popup whose content is a three-column grid. Each setIndexList
 * call rebuilds every cell from the list, one vertical cell with name, price and rate per index.
 * The popup is focusable and outside-touchable, so taps outside close it.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priroren.stock.data.entity.NineIndexEntity;

import java.util.List;

/**
 * Drop-down panel of the market indexes: name, last price and change rate of each, three to a
 * row, red when up and green when down.
 */
public class IndexPopupManager extends PopupWindow {

    private final Context context;
    private final GridLayout grid;

    public IndexPopupManager(Context context) {
        super(context);
        this.context = context;
        grid = new GridLayout(context);
        grid.setColumnCount(3);
        grid.setBackgroundColor(Color.WHITE);
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setIndexList(List<NineIndexEntity.IndexListBean> indexList) {
        // Old cells are removed first so repeated calls do not pile up; a null list leaves the
        // grid empty.
        grid.removeAllViews();
        if (indexList == null) {
            return;
        }
        // A third of the screen width, to match the MATCH_PARENT popup. Example: 1080 px gives 360
        // px cells. Integer division drops any remainder.
        int cellWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        for (NineIndexEntity.IndexListBean bean : indexList) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // 8 dp of vertical padding converted to pixels; at density 3 this is 24 px.
            int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics()));
            cell.setPadding(0, pad, 0, pad);
            String rate = String.valueOf(bean.getUpDownRate());
            // Only a leading minus counts as down and turns green. Anything else, including "0" or
            // "null", is shown red.
            int color = rate.startsWith("-") ? Color.parseColor("#1AAD19") : Color.parseColor("#E94F4F");
            cell.addView(text(String.valueOf(bean.getStockName()), 13, Color.parseColor("#333333")));
            cell.addView(text(String.valueOf(bean.getNowPx()), 16, color));
            cell.addView(text(rate, 12, color));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cellWidth;
            grid.addView(cell, lp);
        }
    }

    /**
     * The size is given in sp, so the text follows the user's font scale.
     */
    private TextView text(String s, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
