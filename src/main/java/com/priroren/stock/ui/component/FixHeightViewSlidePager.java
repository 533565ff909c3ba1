package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Same as FixHeightViewPager, plus a switch that turns off swiping.
 */
public class FixHeightViewSlidePager extends ViewPager {
    private boolean slidable = true;
    public FixHeightViewSlidePager(Context context) {
        this(context, null);
    }

    public FixHeightViewSlidePager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Requests a new layout when a page is selected, so the height follows the new page.
        this.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }

        });
    }

    /**
     * EXACTLY uses the spec size. Otherwise the current child's height is used, capped by an
     * AT_MOST size. It is 0 with no child.
     */
    private int measureHeight(int heightMeasureSpec, View current) {

        int result = 0;
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            if (current != null) {
                result = current.getMeasuredHeight();
            }
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measures only the current item's child, so off-screen pages do not affect the height.
        View viewAtPosition = currentPage();
        if (viewAtPosition != null) {
            viewAtPosition.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(),
                measureHeight(heightMeasureSpec, viewAtPosition));
    }

    /** ViewPager.LayoutParams' page position, read by currentPage. */
    private static Field positionField;

    /**
     * The child that shows the current item. The pager adds its pages' views in the order it makes
     * them, the current item's first: a pager first filled at item 1 holds page 1 as child 0. Each
     * child's LayoutParams keep its page's position (a field of the pager's own, read as
     * SegmentedTab reads TabLayout's), looked up once for all pagers.
     */
    private View currentPage() {
        try {
            if (positionField == null) {
                Field field = LayoutParams.class.getDeclaredField("position");
                field.setAccessible(true);
                positionField = field;
            }
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                if (!lp.isDecor && positionField.getInt(lp) == getCurrentItem()) {
                    return getChildAt(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getChildAt(getCurrentItem());
    }

    /**
     * When slidable is false, the pager neither intercepts nor consumes touches, so swipes cannot
     * change pages but children still receive events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if(this.slidable){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(this.slidable){
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(this.slidable){
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Takes effect on the next touch event. A gesture already in progress keeps the handling it
     * started with.
     */
    public void setSlide(boolean slide){
        this.slidable = slide;
    }
}
