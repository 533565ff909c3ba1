/*
 * Lays out child tags left to right and wraps to a new row when the next child would pass the
 * width the parent allows. onMeasure does all the placement work. It measures each child, computes
 * its rectangle, stores it in childRects by index, and then sizes the layout to the widest row and
 * the total height. onLayout only copies those stored rectangles onto the children, so it relies
 * on a measure pass having run for the current children. A click listener reports a tapped child's
 * index.
 */
package com.priroren.stock.ui.component.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends ViewGroup {

    /**
     * Fallback for each spacing attribute that is not set in XML.
     */
    private static final int DEFAULT_SPACING = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);  //10dp对应的px

    private int paddingHorizontal;  //水平Padding
    private int paddingVertical;  //垂直Padding
    private int horizontalSpacing;  //水平间距
    private int verticalSpacing;  //垂直距离

    private OnTagChildClickListener tagClickListener;

    /**
     * Holds one rectangle per child index, filled by onMeasure and reused on later passes. The
     * list grows but is never trimmed, so it can hold more entries than there are children.
     */
    private List<Rect> childRects = new ArrayList<>();

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The four dimensions are read by position in the TagLayout styleable, and each falls back
        // to DEFAULT_SPACING.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagLayout);
        try {
            paddingHorizontal = typedArray.getDimensionPixelSize(1, DEFAULT_SPACING);
            paddingVertical = typedArray.getDimensionPixelSize(3, DEFAULT_SPACING);
            horizontalSpacing = typedArray.getDimensionPixelSize(2, DEFAULT_SPACING);
            verticalSpacing = typedArray.getDimensionPixelSize(0, DEFAULT_SPACING);
        } finally {
            typedArray.recycle();
        }
    }

    private Rect createRect() {
        return new Rect();
    }

    /**
     * 添加标签
     */
    public void addTagView(View view) {
        addView(view);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams built from their layout attributes.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Rect rect = childRects.get(i);
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获得它的父容器为它设置的测量模式和大小
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        /**
         * 记录如果是wrap_content是设置的宽和高
         */
        int width = 0;
        int height = 0;
        /**
         * 记录当前行的宽度和已出现的最大高度
         */
        int lineWidth = 0;
        int lineHeight = 0;
        int top = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // 测量每一个child的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 当前所需要的宽度
            int childWidth = lineWidth + paddingHorizontal + child.getMeasuredWidth();
            // An UNSPECIFIED width never wraps, so all children stay on one row. Otherwise a row
            // wraps only when the child's right edge would exceed the given size, so an exact fit
            // stays on the row.
            if (modeWidth != MeasureSpec.UNSPECIFIED && childWidth > widthMeasureSize) {
                // 换行 认为newline被调用
                top = top + lineHeight + paddingVertical + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
                /**
                 * 重新测量
                 */
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }

            Rect rect = null;
            if (childRects.size() <= i) {
                rect = createRect();
                childRects.add(rect);
            } else {
                rect = childRects.get(i);
            }
            /**
             * 得到画布上的位置
             */
            rect.set(lineWidth + paddingHorizontal, top + paddingVertical,
                    lineWidth + paddingHorizontal + child.getMeasuredWidth(), top + paddingVertical + child.getMeasuredHeight());
            lineWidth = lineWidth + child.getMeasuredWidth() + paddingHorizontal + horizontalSpacing;
            // 取最大的
            width = Math.max(width, lineWidth);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height includes the vertical padding and spacing after the last row, just as width
        // includes the horizontal spacing after the last child.
        height = top + lineHeight + paddingVertical + verticalSpacing;
        setMeasuredDimension(width, height);
    }

    /**
     * 标签监听
     */
    public void setOnTagChildClickListener(OnTagChildClickListener listener) {
        // Only children present now get a click handler, each bound to its current index. The
        // handler reads tagClickListener at click time, so the newest listener set is the one that
        // gets called.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagClickListener != null) {
                        tagClickListener.onTagChildClick(position);
                    }
                }
            });
        }
        this.tagClickListener = listener;
    }

    public interface OnTagChildClickListener {
        void onTagChildClick(int position);
    }
}
