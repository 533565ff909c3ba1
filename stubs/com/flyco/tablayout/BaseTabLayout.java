// Stand-in for FlycoTabLayout 2.x: the common body of CommonTabLayout, SegmentTabLayout and
// SlidingTabLayout as the app uses them: a row of equal title views, one selected, with an
// indicator line under it; a tap selects the tab and calls the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

public abstract class BaseTabLayout extends LinearLayout {

    protected int mCurrentTab;
    protected OnTabSelectListener mListener;
    protected int mTextSelectColor = Color.parseColor("#ffffff");
    protected int mTextUnselectColor = Color.parseColor("#AAffffff");
    protected int mIndicatorColor = Color.parseColor("#ffffff");
    protected float mIndicatorHeight;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseTabLayout(Context context) {
        this(context, null);
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorHeight = 2 * context.getResources().getDisplayMetrics().density;
    }

    protected void setTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(titles.get(i));
            title.setOnClickListener(v -> onTabClick(position));
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= titles.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    protected void onTabClick(int position) {
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    protected void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == mCurrentTab;
            child.setSelected(selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab < getChildCount() && mIndicatorHeight > 0) {
            View tab = getChildAt(mCurrentTab);
            mIndicatorPaint.setColor(mIndicatorColor);
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return getChildCount();
    }

    public TextView getTitleView(int tab) {
        View child = getChildAt(tab);
        return child instanceof TextView ? (TextView) child : null;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabSelection();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabSelection();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(float heightDp) {
        mIndicatorHeight = heightDp * getResources().getDisplayMetrics().density;
        invalidate();
    }
}
