/*
 * Base for list pages. onCreateView builds a PullToRefreshListView in code, and onAttach registers
 * this fragment with the host activity for nested responses. onActivityCreated then styles the
 * inner ListView and wires pull-down and scroll-to-bottom to the abstract refresh hooks. Activity
 * responses reach nestedFragmentResponseCallBack and are forwarded to updateViewData.
 * onActivityCreated uses both activity and refreshListView, so onAttach and onCreateView must have
 * run first. Subclasses end each load with finishRefresh or one of the endRefresh variants.
 */
package com.priroren.stock.fragment.basic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshListView;

/**
 * This class is the basic class for all list fragments
 */
public abstract class SystemBasicListFragment extends Fragment implements SystemBasicActivity.NestedFragmentResponseListener {

    protected PullToRefreshListView refreshListView;
    protected ListView listView;
    protected SystemBasicSubActivity activity;

    /**
     * Completes both the pull-down and pull-up indicators and stamps the current time on the
     * label. The null check lets it be called before the view exists, and any exception is printed
     * and swallowed.
     */
    public void finishRefresh() {
        try {
            if (refreshListView != null) {
                this.refreshListView.onPullDownRefreshComplete();
                this.refreshListView.onPullUpRefreshComplete();
                refreshListView.setLastUpdatedLabel(StockCommonUtils.getCurrentShortDateTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike finishRefresh, this dereferences refreshListView directly, so it must only be called
     * after onCreateView.
     */
    protected void endRefreshWithoutLoadMore() {
        this.finishRefresh();
        refreshListView.setScrollLoadEnabled(false);
    }

    protected void endRefreshWithLoadMore() {
        this.finishRefresh();
        refreshListView.setScrollLoadEnabled(true);
    }

    /**
     * Passes only the row position to onListItemClick; the view and id are dropped.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {//点击股票列表某一行股票的回调

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onListItemClick(position);
        }
    };

    protected abstract void onPullRefresh();

    protected abstract void onPullLoadMore();

    protected abstract void onListItemClick(int position);

    public void updateViewData(int operationType, String result, String message) {
    }

    @Override
    public void nestedFragmentResponseCallBack(int operationType, String result, String message) {
        updateViewData(operationType, result, message);
    }

    @Override
    public void responseErrorCallBack(int operationType, Exception ex) {

    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // activity comes from onAttach and refreshListView from onCreateView; both must already be
        // set here.
        refreshListView.setBackgroundColor(activity.getResColor(R.color.stock_data_bg));
        listView = refreshListView.getRefreshableView();
        // The version check guards setOverScrollMode, which needs API level 9.
        if (StockCommonUtils.getSdkVersion() >= 9) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        listView.setOnItemClickListener(itemClickListener);
        listView.setSelector(R.drawable.select_stock);
        listView.setDivider(activity.getBasicDrawable(R.drawable.stock_listview_divider));
        listView.setDividerHeight(1);
        listView.setBackgroundColor(activity.getResColor(R.color.stock_data_bg));
        // A cache color hint of 0 together with the disabled scrolling cache keeps the background
        // drawn during scrolling.
        listView.setCacheColorHint(0);
        listView.setScrollingCacheEnabled(false);
        listView.getDrawingCache(false);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setFooterDividersEnabled(false);
        // Load-more is triggered by scrolling to the bottom rather than by a pull-up gesture;
        // endRefreshWithoutLoadMore can switch it off later.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        // Pull-down maps to onPullRefresh and pull-up or auto load maps to onPullLoadMore.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onPullRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onPullLoadMore();
            }
        });

        refreshListView.setLastUpdatedLabel(StockCommonUtils.getCurrentShortDateTime());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a SystemBasicSubActivity.
        // Registering here is what lets responses reach updateViewData.
        activity = (SystemBasicSubActivity) getActivity();
        activity.addNestedFragmentResponseListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The refresh widget itself becomes the root view, so no layout resource is inflated for
        // list fragments.
        refreshListView = new PullToRefreshListView(container.getContext());
        return refreshListView;
    }
}
