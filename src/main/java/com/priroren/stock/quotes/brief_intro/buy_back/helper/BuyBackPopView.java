/*
 * A chart marker, inflated from a layout, that shows key-value rows in a vertical list instead of
 * a single label, with a day or night background. The constructor wires the list to a
 * KeyValueAdapter over the list it is given. When drawn, the marker ignores the touch's exact x
 * and sits in a fixed column chosen by which half of the screen the touch falls in.
 * getOffsetForDrawingAtPoint zeroes the vertical offset, so the marker is drawn from the top of
 * the canvas.
 */
package com.priroren.stock.quotes.brief_intro.buy_back.helper;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.keyvalue.KeyValueAdapter;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.util.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class BuyBackPopView extends MarkerView {

    private RecyclerView recyclerView;
    private List<KeyValueItemData> keyValueList;
    private KeyValueAdapter adapter;
    /**
     * These widths are captured once when the view is created and are not recomputed.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    private int oneThirdWidth = screenWidth / 3;
    private int twoThirdsWidth = screenWidth * 2 / 3;
    private int quarterWidth = ScreenUtils.getScreenWidth() / 4;
    private int threeQuartersWidth = ScreenUtils.getScreenWidth() * 3 / 4;
    private int halfWidth = ScreenUtils.getScreenWidth() / 2;

    public BuyBackPopView(Context context, List<KeyValueItemData> keyValueList) {
        super(context, R.layout.marker_view_buy_back);
        this.keyValueList = keyValueList;
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new KeyValueAdapter(this.keyValueList);
        recyclerView.setAdapter(adapter);

        // Chosen once at construction, so a marker built in one mode keeps that background after
        // the mode changes.
        recyclerView.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.bg_buy_back_pop_up_day : R.drawable.bg_buy_back_pop_up_night);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // Saving here and restoring to this count after drawing undoes the translate, so the
        // chart's later drawing is not shifted.
        int saveId = canvas.save();

        int viewWidth;
        // Before the list is laid out its width is 0, so a fallback width of DensityUtil.dp2px(100) keeps the
        // placement formula usable.
        if (recyclerView != null && recyclerView.getWidth() > 0) {
            viewWidth = recyclerView.getWidth();
        } else {
            viewWidth = DensityUtil.dp2px(100.0F);
        }

        // translate to the correct position and draw
        canvas.translate(posX < halfWidth ? (threeQuartersWidth - viewWidth / 2) - DensityUtil.dp2px(16.0F) : DensityUtil.dp2px(16.0F + 20.0F), offset.y);
        // This is View.draw(Canvas), which draws the inflated layout at the translated origin; the
        // three-argument override is not called again.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        // With y forced to 0, draw's vertical translate is 0 and the marker's top lines up with
        // the canvas top. offset.x is left as is, and draw does not use it.
        offset.y = 0;
        return offset;
    }
}
