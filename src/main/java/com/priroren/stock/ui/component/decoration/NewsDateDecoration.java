/*
 * Draws date group headers for a timeline list and keeps the current group's header pinned at the
 * top. dateMap maps the adapter position where each group starts to its title. getItemOffsets
 * reserves a band above those positions, onDraw paints a title, dot and dashed connectors into
 * each band, and onDrawOver paints a pinned band for the first visible item's group, pushing it up
 * as the next group's band arrives. Colors are read again from the day or night resources on each
 * onDraw, so a mode switch shows on the next redraw. onDrawOver casts the layout manager to
 * LinearLayoutManager.
 */
package com.priroren.stock.ui.component.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Map;

/**
 * 按日期分组的标题栏，顶部标题吸顶显示
 */

public class NewsDateDecoration extends RecyclerView.ItemDecoration {
    private final String tag = NewsDateDecoration.class.getSimpleName();
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Height of each band above a group start and of the pinned band; set to 44dp in the
     * constructor.
     */
    private int headerHeight;
    private int leftPadding = DensityUtil.dp2px(15);
    private int dotRadius;
    private int dotInset;
    private int textGap = DensityUtil.dp2px(13);
    private int textHeight;
    private int textBaseline;
    /**
     * Added to the left edge of in-list bands only; zero leaves them at the parent's left padding.
     */
    private int extraOffset = 0;
    private int backgroundColor;
    private int textColor;
    private int dotColor = Color.parseColor("#4c8bff");
    private int lineColor = Color.parseColor("#585f6a");

    private DashPathEffect dashEffect;


    /**
     * Keys are adapter positions and the map is read on every layout and draw, so it must change
     * together with the adapter data.
     */
    private Map<Integer, String> dateMap;
    private Context context;

    public NewsDateDecoration(Context context, Map<Integer, String> dateMap) {
        this.context = context;
        this.dateMap = dateMap;
        headerHeight = DensityUtil.dp2px(44);
        dotRadius = DensityUtil.dp2px(3);
        dotInset = DensityUtil.dp2px(1.2f);
        circlePaint.setStrokeWidth(dotRadius-dotInset);
        backgroundColor = StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.white : R.color.C17);

        textColor = ContextCompat.getColor(this.context, MyApplicationLike.isDayMode() ? R.color.C10 : R.color.C12);

        textPaint.setColor(textColor);
        Typeface typeface = Typeface.create(Typeface.DEFAULT , Typeface.BOLD);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(DensityUtil.dp2px(15));

        circlePaint.setColor(dotColor);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(0.5f);
        // Dash pattern in pixels: 8 drawn, 8 skipped, repeated.
        dashEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 0);
        linePaint.setPathEffect(dashEffect);

        bgPaint.setColor(backgroundColor);

        // Height of the font box and its bottom offset, used to centre the text vertically in a
        // band.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) (fm.bottom - fm.top);
        textBaseline = (int) fm.bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Uses the adapter position, the same key onDraw looks up, so the gaps and the painted
        // bands match.
        outRect.set(0, dateMap.containsKey(pos) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        backgroundColor = StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.white : R.color.C17);
        textColor = ContextCompat.getColor(context, MyApplicationLike.isDayMode() ? R.color.C10 : R.color.C12);
        bgPaint.setColor(backgroundColor);
        textPaint.setColor(textColor);

        int pLeft = parent.getPaddingLeft();
        int pRight = parent.getWidth() - parent.getPaddingRight();

        //  遍历childView，如果dateMap包含该view的位置，则绘制title
        int cCount = parent.getChildCount();
        for (int i = 0; i < cCount; i++) {
            View cView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cView.getLayoutParams();
            int position = layoutParams.getViewAdapterPosition();
            // Children whose position is not a key get no band.
            if (dateMap.containsKey(position)) {
                drawTitleArea(c, pLeft + extraOffset, pRight, cView, layoutParams, position);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //  获取当前第一个可见item的pos
        int firstPos =parent.getLayoutManager() != null ?
                ((LinearLayoutManager) parent.getLayoutManager() ).findFirstVisibleItemPosition():-1;
        // -1 also comes back when no item is visible, leaving nothing to pin.
        if (firstPos == -1) {
            return;
        }

        //  根据pos获取对应的ViewHolder
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstPos);
        if (null != holder) {
            View firstVisibleItemView = holder.itemView;
            // The pinned title is the nearest group title at or before the first visible item;
            // with no title, an empty string keeps drawText working.
            String str = findDateAtOrBefore(firstPos);
            if(str == null){
                str = "";
            }
            boolean needRestore = false;
            // The shift happens only when the next item starts a different group and the first
            // item's bottom edge is less than headerHeight below the top. Example: a bottom of 100
            // px and a headerHeight of 132 px translate the canvas by -32 px, so the pinned band
            // ends exactly where the next group's band starts.
            if (findDateAtOrBefore(firstPos + 1) != null && !str.equals(findDateAtOrBefore(firstPos + 1)) &&
                    firstVisibleItemView.getHeight() + firstVisibleItemView.getTop() < headerHeight) {
                needRestore = true;
                c.save();
                c.translate(0, firstVisibleItemView.getHeight() + firstVisibleItemView.getTop() - headerHeight);
            }

            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, bgPaint);

            // The x position matches drawTitleArea's text so pinned and in-list titles line up; y
            // centres the font box in the band that starts at the parent's top padding.
            c.drawText(str, firstVisibleItemView.getPaddingLeft() + leftPadding + textGap + dotRadius * 2, parent.getPaddingTop() + headerHeight  - ((headerHeight-textHeight) / 2) - textBaseline, textPaint);

            drawTimelineDot(c, firstVisibleItemView); //绘制圆点

            // Undoes the translate so later drawing on this canvas is not shifted.
            if (needRestore) {
                c.restore();
            }
        }
    }

    /**
     * 绘制圆点
     */
    private void drawTimelineDot(Canvas c, View firstVisibleItemView) {
        // Same x as the in-list dots, so the pinned dot sits on the timeline.
        float cx = leftPadding + dotRadius + dotRadius - dotInset + firstVisibleItemView.getPaddingLeft();
        // The dot is centred in the band, which starts at the parent's top padding.
        int bandTop = ((View) firstVisibleItemView.getParent()).getPaddingTop();
        float cy = bandTop + headerHeight/2;

        // The radius grows by half the radius-inset difference, the same size drawTitleArea uses.
        c.drawCircle(cx,cy,dotRadius+(dotRadius - dotInset)/2,circlePaint);
        // Dashed line from the dot's lower edge to the band's bottom, carrying the timeline on
        // into the list.
        c.drawLine(cx,cy +dotRadius+(dotRadius - dotInset)/2, cx,bandTop + headerHeight,linePaint);
    }

    /**
     * 绘制日期标题区域
     * @param pos   该卡片的位置
     */
    private void drawTitleArea(Canvas c, int pLeft, int pRight, View cView, RecyclerView.LayoutParams params, int pos) {
        //绘制bg
        int top = cView.getTop() - params.topMargin;
        // top is the child's top less its top margin; the band fills the headerHeight just above
        // it.
        c.drawRect(pLeft, top - headerHeight, pRight, top, bgPaint);
        String str = "";
        try {
            str = dateMap.get(pos);
            // With an empty or missing title only the background is painted. In the text y below,
            // subtraction binds tighter than the shift, so the offset is half the free space left
            // around the font box.
            if (!TextUtils.isEmpty(str)) {
                //绘制文字
                c.drawText(str, cView.getPaddingLeft() + leftPadding + textGap+dotRadius*2, top - (headerHeight-textHeight >> 1) - textBaseline, textPaint);
                float cx = leftPadding + dotRadius + dotRadius - dotInset + cView.getPaddingLeft();
                float cy = top - headerHeight / 2;
                //绘制日期信息圆点
                c.drawLine(cx,cy - dotRadius-(dotRadius - dotInset)/2, cx,top-headerHeight,linePaint);
                c.drawLine(cx,cy + dotRadius+(dotRadius - dotInset)/2, cx,top,linePaint);
                c.drawCircle(cx,cy,dotRadius+(dotRadius - dotInset)/2,circlePaint);
            }
        } catch (Exception e) {
            // A failure is printed, and onDraw goes on with the next child.
            e.printStackTrace();
        }
    }


    //查找在此pos 之前是否有date标识，如果有则返回，否则返回空
    private String findDateAtOrBefore(int pos) {
        // Scans back from pos one step at a time. Example: with keys 0 and 5, pos 7 returns the
        // title at 5; a negative pos returns null at once.
        for (int i = pos; i >= 0; i--) {
            if (dateMap.containsKey(i)) {
                return dateMap.get(i);
            }
        }
        return null;
    }
}
