/*
 * Shows a pull-to-refresh list of viewpoint articles and lets a VIP user switch between all
 * articles and VIP-only ones. A caller sets the VIP flag, the special column and a VIP callback,
 * then calls loadPage, which asks the presenter for data. The presenter answers through showNews,
 * showEmpty or showError10, and showNews keeps allNews and vipNews up to date. refreshList then
 * gives the adapter one of those lists, chosen by filterType. A click on an item either opens its
 * h5Url in WebActivity or, for a VIP article seen by a non-VIP user, fires the VIP callback.
 */
package com.priroren.stock.live.fragment.viewpoint.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.live.fragment.viewpoint.adapter.ViewPointAdapter;
import com.priroren.stock.live.fragment.contract.ViewPointListView;
import com.priroren.stock.live.fragment.contract.ViewPointView;
import com.priroren.stock.live.fragment.listener.Callback2;
import com.priroren.stock.live.fragment.listener.Notifier;
import com.priroren.stock.live.fragment.presenter.ViewPointPresenter;
import com.priroren.stock.live.fragment.viewpoint.bean.LiveViewPointBean;
import com.priroren.stock.ui.component.live.button.FloatingButton;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fragment registers itself as the item-click, adapter-callback, radio-group, refresh and
 * load-more listener, so all of those events arrive at methods of this class.
 */
public class ChatViewpointFragment extends BaseLazyLoadFragment implements ViewPointListView, BaseQuickAdapter.OnItemClickListener, Callback2, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = ChatViewpointFragment.class.getSimpleName();

    /**
     * 0为全部，1为VIP
     */
    private int filterType = 0;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.viewpoint_rv)
    RecyclerView mViewPointRV;

    @BindView(R.id.loading_tv)
    TextView mLoadingTV;

    @BindView(R.id.to_top_fb)
    FloatingButton mToTopFB;

    @BindView(R.id.vip_rg)
    RadioGroup mVipRG;

    private Context context;

    private ViewPointAdapter adapter;

    /**
     * Set only through setVip; it decides whether the radio group shows, whether the adapter is
     * locked and whether VIP articles open.
     */
    private boolean isVip;

    private Notifier vipCallback;

    /**
     * Built when the field is initialised, with this fragment as its view, so setSpecialColumnId
     * can be called before initView has run.
     */
    private ViewPointView presenter = new ViewPointPresenter(this);

    /**
     * The adapter is built over this list in initView, but a non-append showNews points the field
     * at a new list, so refreshList must pass it again.
     */
    private List<LiveViewPointBean.DataBean.NewsListBean> allNews = new ArrayList<>();
    /**
     * Always rebuilt from allNews in showNews, keeping allNews order and only items whose isIsVip
     * is true.
     */
    private List<LiveViewPointBean.DataBean.NewsListBean> vipNews = new ArrayList<>();

    /**
     * Set only by loadPage and passed unchanged to every presenter request, including load-more.
     */
    private int pageIndex = 0;

    /**
     * True only between onLoadMore and the next requestData, so showNews knows whether to add to
     * or replace allNews.
     */
    private boolean isAppending = false;

    /**
     * Inflated with no parent; the text colour follows day or night mode and the icon sits above
     * the 12sp text.
     */
    private View createEmptyView() {
        final View emptyView = LayoutInflater.from(context).inflate(R.layout.livelist_empty_viewpoint_view, null);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty);
        tv.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.rgba_23263c : R.color.rgba_aab0d3));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setText("哎呀，暂时还没有观点更新哦");
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.livelist_viewpoint_empty_icon, 0, 0);
        return emptyView;
    }

    private void hideLoadingView() {
        if (mLoadingTV != null) {
            mLoadingTV.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the bound views, so it runs from onFirstVisible; until then adapter is null and
     * refreshList skips its adapter work.
     */
    private void initView() {
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        mToTopFB.setImageResource(R.drawable.live_add_to_top);

        mViewPointRV.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ViewPointAdapter(allNews);
        adapter.setListener(this);
        adapter.J0(createEmptyView());
        mViewPointRV.setAdapter(adapter);
        mViewPointRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the very top, so the back-to-top button
                // hides there and shows once the list has moved down.
                if (!mViewPointRV.canScrollVertically(-1)) {
                    mToTopFB.setVisibility(View.GONE);
                } else {
                    mToTopFB.setVisibility(View.VISIBLE);
                }
            }
        });
        mVipRG.setOnCheckedChangeListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * The request uses type 0 and a fixed title, then goes through moveNextActivity.
     */
    private void openArticle(String url) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setUrl(url);
        context.setTitle("文章详情");
        context.setType(0);
        moveNextActivity(WebActivity.class, context);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initView();
    }

    @Override
    public void updateViewData(int type, String content, String extra1) {

    }

    private void showLoadingView() {
        if (mLoadingTV != null && mLoadingTV.getVisibility() == View.GONE) {
            mLoadingTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the list by filterType: 1 gives vipNews, anything else gives allNews; the radio
     * group stays hidden for non-VIP users, so they remain on filterType 0.
     */
    private void refreshList() {
        mVipRG.setVisibility(isVip ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.setLocked(isVip);
            if (filterType == 1) {
                adapter.R0(vipNews);
            } else {
                adapter.R0(allNews);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early before initView or when no item exists at the position, so requireNonNull
        // below does not throw.
        if (this.adapter == null || this.adapter.getItem(position) == null) {
            return;
        }
        // VIP articles need a VIP account; otherwise hand over to the VIP callback
        if (Objects.requireNonNull(this.adapter.getItem(position)).isIsVip() && !isVip) {
            run2();
        } else {
            openArticle(Objects.requireNonNull(this.adapter.getItem(position)).getH5Url());
        }
    }

    @Override
    public void showError10() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        hideLoadingView();
    }

    /**
     * Unlike showError10 this also turns load-more off; onRefresh turns it back on.
     */
    @Override
    public void showEmpty() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
        hideLoadingView();
    }

    /**
     * Requests pageIndex again with the append flag; the returned items are added after the
     * current ones in showNews.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        isAppending = true;
        presenter.refresh(pageIndex, true);
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /** The special column whose articles this page lists. */
    public void setSpecialColumnId(int specialColumnId) {
        presenter.setSpecialColumnId(specialColumnId);
    }

    public void setVipCallback(Notifier vipCallback) {
        this.vipCallback = vipCallback;
    }

    /**
     * The loading text shows only after the request is sent, and showLoadingView changes nothing
     * if it is already visible.
     */
    public void loadPage(int index) {
        pageIndex = index;
        requestData();
        showLoadingView();
    }

    @Override
    public void showNews(List<LiveViewPointBean.DataBean.NewsListBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoadingView();
        // Example: allNews [A(vip), B] plus an appended [C(vip)] gives allNews [A, B, C] and
        // vipNews [A, C].
        if (isAppending) {
            allNews.addAll(data);
        } else {
            allNews.clear();
            allNews = data;
            vipNews.clear();
        }
        // When the resulting list is empty, vipNews and the adapter are left as they are and
        // refreshList does not run.
        if (allNews.size() > 0) {
            vipNews.clear();
            for (int i = 0; i < allNews.size(); i++) {
                LiveViewPointBean.DataBean.NewsListBean bean = allNews.get(i);
                if (bean.isIsVip()) {
                    vipNews.add(bean);
                }
            }
            refreshList();
        }
    }

    @Override
    public void moveNextActivity(Class<?> intentClass, ActivityRequestContext initRequest) {
        Intent intent = new Intent();
        if (initRequest != null) {
            Bundle bundle = new Bundle();
            // WebActivity gets the request as a Serializable extra under the key initRequest.
            bundle.putSerializable("initRequest", initRequest);

            intent.putExtras(bundle);
        }
        // Uses the Context saved in onAttach, so it relies on the fragment being attached.
        intent.setClass(context, intentClass);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_viewpoint;
    }

    @OnClick(R.id.to_top_fb)
    public void onViewClick(View view) {
        if (view.getId() == R.id.to_top_fb) {
            if (mViewPointRV != null) {
                // Jumps straight to the first row without a smooth scroll.
                mViewPointRV.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves filterType unchanged but still calls refreshList.
        if (checkedId == R.id.vip_rb) {
            filterType = 1;
        } else if (checkedId == R.id.all_rb) {
            filterType = 0;
        }
        refreshList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Load-more is re-enabled here because showEmpty may have turned it off.
        layout.setEnableLoadMore(true);
        requestData();
    }

    @Override
    public void requestData() {
        // Clears the append flag so the next showNews replaces allNews instead of adding to it.
        isAppending = false;
        presenter.refresh(pageIndex, false);
    }

    @Override
    public void run2() {
        // Does nothing when no VIP callback has been set.
        if (vipCallback != null) {
            vipCallback.notifyChange();
        }
    }
}
