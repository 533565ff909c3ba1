/*
 * Horizontal row of tabs built from a title array, each tab with a title text and an underline
 * indicator. setData inflates one tab per title and highlights the first. Clicks and setTabSelect
 * recolor the tabs so only the chosen one is red with its indicator shown, and report its index to
 * the listener. The two sparse arrays hold each tab's views under its position.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

/**
 * 描述: NGW定制的tab切换组件
 */
public class NGWTabLayout extends LinearLayout {
    public interface TabSelectListener {
        void onTabSelected(int idx);
    }

    private TabSelectListener tabSelectListener;

    private LayoutInflater inflater;
    private Context context;
    //标题文字视图
    private SparseArray<View> titleViews;
    //指示符 下划线
    private SparseArray<View> indicatorViews;
    private String[] titles;

    public NGWTabLayout(Context context) {
        this(context, null);
    }

    public NGWTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NGWTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        titleViews = new SparseArray<>();
        indicatorViews = new SparseArray<>();
        setOrientation( LinearLayout.HORIZONTAL);
    }

    private void buildTabs() {
        // A null or empty array adds no tabs.
        if (titles == null || titles.length == 0) {
            return;
        }

        for (int i=0;i<titles.length;i++) {
            View view = inflater.inflate(R.layout.ngw_tab_layout, this, false);
            TextView tv_title = view.findViewById(R.id.tab_title);
            View view_indicator = view.findViewById(R.id.view_indicator);
            // Only the first tab starts highlighted; the others keep the layout's own text color
            // and indicator visibility until a selection recolors them.
            if (i == 0) {
                tv_title.setTextColor(0xffff4c51);
                view_indicator.setVisibility(VISIBLE);
            }
            tv_title.setText(titles[i]);
            addView(view);

            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click with no listener set neither reports nor recolors, so the highlight
                    // stays where it was.
                    if (tabSelectListener != null) {
                        tabSelectListener.onTabSelected(index);
                        setTabTitleColor(index);
                    }
                }
            });

            titleViews.put(i, tv_title);
            indicatorViews.put(i, view_indicator);
        }
    }

    private void setTabTitleColor(int index) {

        if (titleViews == null || titleViews.size() == 0) return;

        // Keys run from 0 to n-1, so get(i) reaches every tab; an index outside that range leaves
        // every tab black with its indicator hidden.
        for (int i = 0; i < titleViews.size(); i++) {
            TextView textView = (TextView) titleViews.get(i);
            View view = indicatorViews.get(i);
            textView.setTextColor(index == i ? 0xffff4c51 : 0xff000000);
            view.setVisibility(index == i ? VISIBLE : INVISIBLE);
        }
    }


    public void setData(String[] titles) {
        this.titles = titles;
        buildTabs();
    }

    public void setTabSelect(int index){
        // Unlike a click, this recolors even when no listener is set.
        setTabTitleColor(index);
        if (tabSelectListener != null){
            tabSelectListener.onTabSelected(index);
        }
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }
}
