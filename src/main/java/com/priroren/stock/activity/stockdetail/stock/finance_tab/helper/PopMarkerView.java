/*
 * Tooltip for a bar chart that lists several BarTipsBean rows in a RecyclerView inside a marker
 * layout. The list, its adapter and a background chosen by day or night mode are set up once in
 * the constructor. When the chart draws the marker, draw finds which third of the screen the touch
 * falls in, places the tooltip horizontally in that band and keeps it on screen; vertically it
 * uses the y offset from getOffsetForDrawingAtPoint, so posY has no effect.
 */
package com.priroren.stock.activity.stockdetail.stock.finance_tab.helper;

import com.priroren.stock.R;
import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.adapter.BarTipsAdapter;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.bean.BarTipsBean;
import com.priroren.stock.util.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class PopMarkerView extends MarkerView {

    private List<BarTipsBean> items;
    private BarTipsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Bands computed once per marker; e.g. a 1080 px screen gives thirdWidth 360 and
     * twoThirdsWidth 720.
     */
    private int screenWidth = ScreenUtils.getScreenWidth(),

    thirdWidth = screenWidth / 3,

    twoThirdsWidth = screenWidth * 2 / 3;

    public PopMarkerView(Context context, List<BarTipsBean> items) {
        super(context, R.layout.layout_bar_tips);
        this.items = items;

        recyclerView = (RecyclerView) findViewById(2131301332);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new BarTipsAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundResource(MyApplicationLike.isDayMode() ? 2131232979 : 2131232980);

    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // Falls back to 100dp while the list has not been measured and its width is still 0.
        int width = (recyclerView != null && recyclerView.getWidth() > 0) ? recyclerView.getWidth() : DensityUtil.dp2px(100f);

        // The saved count lets restoreToCount below undo the translate, so later chart drawing is
        // not shifted.
        int drawAtX = (int) posX, saved = canvas.save();

        // Centres the tooltip inside the band under the touch. With thirdWidth 360 and width 200,
        // the offset is (360−200)/2 = 80, giving x = 80, 440 or 800; a wider tooltip gets a
        // negative offset, centring it on the band.
        if (posX < thirdWidth) {
            drawAtX = (thirdWidth - width) >> 1;
        } else if (posX < twoThirdsWidth) {
            drawAtX = (thirdWidth - width) >> 1;
            drawAtX += thirdWidth;
        } else if (posX < screenWidth) {
            // In the right band, a tooltip that would run past the screen edge from posX is pinned
            // to that edge instead of being centred.
            if (posX + width > screenWidth) {
                drawAtX = screenWidth - width;
            } else {
                drawAtX = Math.abs(thirdWidth - width) >> 1;
                drawAtX += thirdWidth * 2;
            }
        } else {
            drawAtX = 0;
        }

        // Final clamps keep the tooltip inside the screen; e.g. width 400 in the first band gives
        // (360 − 400) >> 1 = −20, which becomes 0.
        drawAtX = drawAtX < 0 ? 0 : drawAtX;
        drawAtX = drawAtX + width > screenWidth ? screenWidth - width : drawAtX;


        canvas.translate(drawAtX, offset.y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        // With y at 0 the tooltip is drawn at the top of the canvas whatever posY is.
        offset.x = ScreenUtils.getScreenWidth() / 6;
        offset.y = 0;

        return offset;
    }
}
