/*
 * Base screen for an LRecyclerView list with pull-down refresh and footer load-more, handing the
 * work to the subclass hooks pullDownRefresh, pullUpRefresh and itemClick. The isLoadMore flag and
 * the footer state together track a running load-more. onLoadMore sets both. setList, reached
 * through refreshComplete, setEnd or setStart, resets the footer to Normal and ends the header
 * refresh. Subclasses call setEnd when no page remains and setStart when more may follow. Item
 * clicks reach itemClick only after the adapter is assigned and setRcyclerItemClicklistener(true)
 * is called.
 */
package com.priroren.stock.activity.basic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemClickListener;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnLoadMoreListener;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.util.RecyclerViewStateUtils;
import com.priroren.stock.ui.component.lrecyclerview.view.LoadingFooter;

/**
 * RecyclerView列表基类
 */
@SuppressLint("NewApi")
public abstract class SystemBasicRecyclerActivity extends SystemBasicShareActivity {
    protected LRecyclerView mRecyclerView;
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    protected int layoutID;
    protected int pageSize;
    /**
     * True from a load-more request until setList resets it; a pull-down also clears it.
     */
    private boolean isLoadMore = false;

    private RelativeLayout emptyDataLayout;
    protected ImageView emptyImg;
    protected TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must already contain pull_listview at this point.
        mRecyclerView = (LRecyclerView) findViewById(R.id.pull_listview);
        if (StockCommonUtils.getSdkVersion() >= 9) {
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        mRecyclerView.getDrawingCache(false);
        mRecyclerView.setVerticalFadingEdgeEnabled(false);

        //下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the cycle as a refresh; setList still resets a footer left in Loading.
                isLoadMore = false;
                pullDownRefresh();
            }
        });


        if (MyApplicationLike.isDayMode()) {
            mRecyclerView.setBackgroundColor(getResColor(R.color.editor_bg));
        } else {
            mRecyclerView.setBackgroundColor(getResColor(R.color.dark_content_bg));
        }

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag is set before the state check, so a repeat trigger during a load still
                // leaves it true.
                isLoadMore = true;
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
                // A footer already in Loading means a page request is pending; returning here
                // stops a second pullUpRefresh for the same page.
                if (state == LoadingFooter.State.Loading) {
                    return;
                }
                RecyclerViewStateUtils.setFooterViewState(SystemBasicRecyclerActivity.this, mRecyclerView, 5, LoadingFooter.State.Loading, null);
                pullUpRefresh();
            }
        });

        // The empty panel is looked up only if layoutID equals list_empty_layout by this point, so
        // subclasses must assign layoutID before onCreate gets here. Otherwise emptyDataLayout
        // stays null and showEmptyView does nothing.
        if (layoutID == R.layout.list_empty_layout) {
            emptyDataLayout = (RelativeLayout) findViewById(R.id.empty_data_layout);
            emptyImg = (ImageView) findViewById(R.id.empty_img);
            emptyText = (TextView) findViewById(R.id.empty_text);
        }
    }

    /**
     * 下拉刷新
     */
    protected abstract void pullDownRefresh();

    /**
     * 底部上拉刷新
     */
    protected abstract void pullUpRefresh();


    public void refreshComplete() {
        // Alias of setList, for subclasses ending either kind of refresh.
        setList();
    }

    /**
     * Item 点击事件
     *
     * @param position
     */
    protected abstract void itemClick(int position);


    /**
     * 设置无数据
     */
    protected void setEnd() {
        setList();

        mRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * 禁用下拉刷新
     */
    protected void setHide() {
        mRecyclerView.setPullRefreshEnabled(false);
    }

    /**
     * 设置完成
     */
    public void setList() {
        // The footer is reset when a load-more ran or when the footer still shows Loading, for
        // example when a pull-down finishes during a load-more. Left in Loading, the footer would
        // make onLoadMore return early on every later trigger.
        if (isLoadMore || RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading) {
            RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
            isLoadMore = false;
        }
        mRecyclerView.refreshComplete();
    }

    /**
     * 设置监听事件
     *
     * @param isSetcallback
     */
    protected void setRcyclerItemClicklistener(boolean isSetcallback) {
        // Does nothing until the adapter is assigned, or when passed false; an adapter assigned
        // later needs this called again.
        if (null != mLRecyclerViewAdapter && isSetcallback) {
            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    itemClick(i);
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    itemLongClick(view, position);
                }
            });
        }
    }

    private void itemLongClick(View view, int position) {

    }

    /**
     * 显示刷新
     */
    protected void setShow() {
        // Turns pull-down refresh back on after setHide.
        mRecyclerView.setPullRefreshEnabled(true);
    }

    /**
     * 设置有数据
     */
    protected void setStart() {
        setList();

        mRecyclerView.setLoadMoreEnabled(true);
    }

    /**
     * 是否显示没有数据的界面
     * @param isShow 是否显示
     */
    public void showEmptyView(boolean isShow){
        // When the layout has no empty panel, for example when layoutID was not list_empty_layout,
        // nothing changes.
        if (emptyDataLayout == null) return;
        if (isShow) {
            emptyDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            emptyDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
