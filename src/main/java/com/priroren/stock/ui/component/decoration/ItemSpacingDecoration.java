/*
 * Groups a fund-flow list by date. A header gap sits above the first row and above each row whose
 * add time differs from the previous row's, and that add time is drawn in the gap over a tinted
 * background. getItemOffsets decides where the gaps go from the fundFlows list. onDraw finds them
 * again by asking the layout manager for each child's top decoration height, so both rely on the
 * same list, which updateData swaps without notifying the RecyclerView.
 */
package com.priroren.stock.ui.component.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.trade.cash_record.bean.FundFlowBean;
import com.priroren.stock.util.AppLogger;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 资金流动分割线
 */

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Rows in adapter order; entry n must match adapter position n for the headers to line up.
     */
    private List<FundFlowBean.DataBean.FundFlowListBean> fundFlows;

    private int dayBackground = 0x14919CAD;
    private int nightBackground = 0x145F6D83;
    private int dayTextColor = 0xFF919CAD;
    private int nightTextColor = 0xFF5F6D83;
    private int headerHeight = DensityUtil.dp2px(40);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textBounds = new Rect();
    private int textStartX = DensityUtil.dp2px(15);

    /**
     * Text of the header being drawn; when the lookup in onDraw throws, the previous header's text
     * is drawn again.
     */
    private String currentDate = "2019年10月10日";

    public ItemSpacingDecoration(List<FundFlowBean.DataBean.FundFlowListBean> fundFlows) {
        this.fundFlows = fundFlows;
        textPaint.setTextSize(DensityUtil.sp2px(14));
    }

    public void updateData(List<FundFlowBean.DataBean.FundFlowListBean> fundFlows) {
        // A null list is ignored, so the old list stays in use.
        if (fundFlows == null) return;
        this.fundFlows = fundFlows;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Example: add times A, A, B give a gap above rows 0 and 2 only, since row 1 matches row
        // 0. Positions at or past the list size keep the zero offsets set by super.
        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0);
        } else if (position < fundFlows.size()) {
            FundFlowBean.DataBean.FundFlowListBean preItem = fundFlows.get(position - 1);
            FundFlowBean.DataBean.FundFlowListBean nextItem = fundFlows.get(position);

            outRect.set(0, TextUtils.equals(preItem.getAddTime(), nextItem.getAddTime()) ? 0 : headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The tint fills the whole canvas behind the children, not just the header bands.
        c.drawColor(MyApplicationLike.isDayMode() ? dayBackground : nightBackground);
        textPaint.setColor(MyApplicationLike.isDayMode() ? dayTextColor : nightTextColor);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // Only children with a top gap get text, which keeps onDraw in step with
            // getItemOffsets.
            if (parent.getLayoutManager().getTopDecorationHeight(childView) == 0) continue;
            int position = parent.getChildViewHolder(childView).getAdapterPosition();
            try {
                currentDate = fundFlows.get(position).getAddTime();
            } catch (Exception e){
                AppLogger.error("size: "+fundFlows.size()+" position: "+position);
            }
            textPaint.getTextBounds(currentDate, 0, currentDate.length(), textBounds);
            int textHeight = (int) (textPaint.descent()-textPaint.ascent());
            // The band centre is headerHeight/2 above the child's top; adding half the text height
            // and subtracting the descent gives the baseline. Example in pixels: top 300,
            // headerHeight 120, text height 50, descent 12 give 300 - 60 + 25 - 12 = 253.
            int textY = childView.getTop() - headerHeight / 2 + textHeight/2 - (int)textPaint.descent();
            c.drawText(currentDate, textStartX, textY, textPaint);
        }
    }


}
