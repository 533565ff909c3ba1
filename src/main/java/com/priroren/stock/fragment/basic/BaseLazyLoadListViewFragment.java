/*
 * Builds its content view in code as a pull-to-refresh list instead of inflating a layout, which
 * is why getLayoutId returns 0. onAttach has to run before onCreateView. It stores the hosting
 * SystemBasicSubActivity, whose drawables and colors initListView and applySkinColors read, and
 * registers this fragment for nested responses. Pull-down, load-more and item-click events are
 * routed to the abstract hooks, and subclasses call finishRefresh or finishRefreshNoMore when
 * loading ends. Nested responses go straight to updateViewData, which does nothing unless
 * overridden.
 */
package com.priroren.stock.fragment.basic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshListView;

public abstract class BaseLazyLoadListViewFragment extends BaseLazyLoadFragment {
    protected PullToRefreshListView refreshListView;
    protected ListView listView;
    protected SystemBasicSubActivity activity;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity type. The reference
        // has to be set before initListView runs, because the divider drawable is fetched from it.
        activity = (SystemBasicSubActivity) getActivity();
        activity.addNestedFragmentResponseListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built from the container's context, so this requires a non-null container.
        // initView then configures the list before it is returned.
        refreshListView = new PullToRefreshListView(container.getContext());
        initView(refreshListView);
        return refreshListView;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initListView();
    }

    private void initListView() {
        // Returns without configuring anything if the refresh list has not been created yet.
        if (refreshListView == null) return;
        listView = refreshListView.getRefreshableView();

        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // itemClickListener is a field initializer, so it already exists here even though it is
        // declared further down.
        listView.setOnItemClickListener(itemClickListener);
        listView.setSelector(R.drawable.functionselector);
        listView.setDivider(activity.getBasicDrawable(R.drawable.line));
        listView.setDividerHeight(1);
        listView.setCacheColorHint(0);
        listView.setScrollingCacheEnabled(false);
        listView.getDrawingCache(false);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setFooterDividersEnabled(false);

        // Pull-up gesture loading is turned off and scroll loading turned on, so loading more
        // relies on the scroll-load mode rather than a pull gesture.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onPullDownRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onPullUpLoadMore();
            }


        });

        refreshListView.setLastUpdatedLabel(StringUtils.getLastUpdatedLabel());
    }


    /**
     * Reads listView and refreshListView without null checks, so it must be called after
     * onCreateView. The day skin uses white and the night skin C9_night for the list, its wrapper
     * and the header loading layout.
     */
    protected void applySkinColors() {
        if (MyApplication.isDaySkin()) {
            listView.setBackgroundColor(activity.getResColor(R.color.color_white));
            refreshListView.setBackgroundColor(activity.getResColor(R.color.color_white));
            refreshListView.getHeaderLoadingLayout().setBackgroundColor(activity.getResColor(R.color.color_white));
        } else {
            listView.setBackgroundColor(activity.getResColor(R.color.C9_night));
            refreshListView.setBackgroundColor(activity.getResColor(R.color.C9_night));
            refreshListView.getHeaderLoadingLayout().setBackgroundColor(activity.getResColor(R.color.C9_night));
        }


    }

    protected abstract void onPullDownRefresh();

    protected abstract void onPullUpLoadMore();

    protected abstract void onItemClicked(int pos);

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            onItemClicked(position);
        }


    };

    public void finishRefresh() {

        // Both the header and the footer states are completed, whichever one started the load, and
        // any exception is printed and swallowed so callers never see it.
        try {
            if (refreshListView != null) {

                refreshListView.onPullDownRefreshComplete();
                refreshListView.onPullUpRefreshComplete();
                refreshListView.setLastUpdatedLabel(StringUtils.getLastUpdatedLabel());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }


    }

    /**
     * Unlike finishRefresh, this uses refreshListView without a null check, so it needs a built
     * view. Afterwards scroll loading stays off until a subclass enables it again.
     */
    protected void finishRefreshNoMore() {
        finishRefresh();
        refreshListView.setScrollLoadEnabled(false);
    }



    @Override
    public void nestedFragmentResponseCallBack(int action, String jsonData, String fcodes) {
        updateViewData(action, jsonData, fcodes);
    }

    @Override
    public void responseErrorCallBack(int action, Exception exp) {
    }

    @Override
    public void updateViewData(int action, String jsonData, String fcodes) {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
