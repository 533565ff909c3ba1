/*
 * ViewPager whose height follows the measured height of the current registered page. Pages are
 * registered by position through addPageView. onMeasure measures the current page with unbounded
 * height and forces the pager to exactly that height. setCurrentPageIndex records the new index
 * and writes the height into the LinearLayout params, so the pager must sit in a LinearLayout.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WrapContentHeightViewPager extends ViewPager {
    private HashMap<Integer, View> pageViews = new LinkedHashMap<Integer, View>();
    private int pageHeight = 0;
    private int currentPageIndex;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPageIndex(int currentPage) {
        this.currentPageIndex = currentPage;
        // The index check uses the map size, so keys must run 0..n-1 without holes or get returns
        // null. The height written is the one from the last measure; setLayoutParams requests a
        // layout that then measures the new page.
        if (pageViews.size() > currentPage) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                params.height = pageHeight;
            }
            this.setLayoutParams(params);
        }
    }

    public void addPageView(View view, int position) {
        pageViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageViews.size() > this.currentPageIndex) {
            View view = pageViews.get(currentPageIndex);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pageHeight = view.getMeasuredHeight();
        }
        // Without a registered page the last height is kept, which is 0 before any page has been
        // measured.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
