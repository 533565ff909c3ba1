/*
 * Tooltip for a single bar, showing one BarTipsBean's stock name and value in a constraint layout.
 * The constructor finds the views and fills them once, so later changes to the bean are not shown,
 * and a null bean leaves the layout's own text. draw moves the tooltip to the touch point and
 * clamps it to the screen, while the zero offset from getOffsetForDrawingAtPoint leaves all
 * positioning to draw.
 */
package com.priroren.stock.activity.stockdetail.stock.finance_tab.helper;

import com.priroren.stock.R;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.bean.BarTipsBean;
import com.priroren.stock.util.ScreenUtils;

public class SinglePopMarkerView extends MarkerView {

    private ConstraintLayout container;
    private TextView nameText, valueText;

    private BarTipsBean tipsBean;

    public SinglePopMarkerView(Context context, BarTipsBean tipsBean) {
        super(context, R.layout.layout_single_bar_tips);

        this.tipsBean = tipsBean;

        // Views must be found before bindData, which writes into them.
        initViews();
        bindData();

    }

    private void bindData() {

        if (tipsBean != null) {
            nameText.setText(tipsBean.getStockName());
            valueText.setText(tipsBean.getValue());
        }

    }

    private void initViews() {

        container = (ConstraintLayout) findViewById(R.id.cl_single_bar_tips_root);
        nameText = (TextView) findViewById(2131304177);
        valueText = (TextView) findViewById(2131304178);
    }

    @Override
    public void draw(Canvas canvas, float x, float y) {

        // Before the layout has a size, the point is used as given and only the top clamp below
        // applies.
        if (container != null && (container.getWidth() > 0 && container.getHeight() > 0)) {

            int screenWidth = ScreenUtils.getScreenWidth(),
                    containerWidth = container.getWidth();

            // Near the right edge the tooltip is aligned to that edge and y stays unchanged;
            // otherwise it is centred on the point in both directions, but never past the left
            // edge. E.g. x=500, width 200 gives x=400.
            if ((containerWidth + x) > screenWidth) {
                x = screenWidth - containerWidth;
            } else {
                x = x - (container.getWidth() >> 1);
                x = x < 0f ? 0f : x;

                y -= (container.getHeight() >> 1);
            }
        }

        // 避免跑到屏幕上面去
        y = y < 0f ? 0f : y;


        // save and restoreToCount bracket the translate so the shift does not leak into later
        // chart drawing.
        int saved = canvas.save();

        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Zero offset because draw does its own centring and clamping.
        MPPointF offset = getOffset();
        offset.x = 0;
        offset.y = 0;

        return offset;
    }
}
