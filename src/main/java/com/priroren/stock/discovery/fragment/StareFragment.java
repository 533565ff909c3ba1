/*
 * Shows a stock-watch list for the signed-in user, split into three tabs: all items, items with
 * push type 11 and items with push type 13. loadData fetches the list for the "type_key" argument
 * and fills allList, warningList and newsList. selectTab then passes one of them to showList,
 * which sets each row's day-label flag and hands the list to the adapter. When the type is 3, an
 * upgrade banner is also loaded, and its link is opened by the upgrade button. A failed load or a
 * null list shows an error view, and its retry button calls loadData again.
 */
package com.priroren.stock.discovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.HKVIPTipVIewData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.discovery.bean.StareBean;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.adapter.StareAdapter;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.ProfileTabTitleView3;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * description:  个股监视
 */
public class StareFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.levelGroup)
    Group levelGroup;
    @BindView(R.id.level0HKImg)
    ImageView level0HKImg;
    @BindView(R.id.levelTitle)
    TextView levelTitle;
    @BindView(R.id.toUpgrade)
    SuperButton toUpgrade;

    @BindView(R.id.tabs)
    ProfileTabTitleView3 tabs;

    private StareAdapter adapter;

    /**
     * Read again from the arguments on every loadData call; it picks the stare request and, when
     * it equals 3, also turns on the banner request.
     */
    private int type;

    /**
     * allList is the last successful response as given. warningList and newsList are subsets of it
     * that stay the same list objects and are refilled in place on each load with stocks.
     */
    private List<StareBean.DataBean> allList;
    private List<StareBean.DataBean> warningList;
    private List<StareBean.DataBean> newsList;

    private int hasStock;// 0：无股票
    /**
     * Opened by the upgrade button; it stays null until a banner response carries content.
     */
    private String jumpUrl;


    /**
     * 获取页面布局ID
     *
     * @return 页面布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frgm_refresh_recyclerview;
    }

    @Override
    protected void initView(View view) {
        adapter = new StareAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The placeholder goes to the adapter before the first load, so the list is not blank
        // while the request runs.
        if (createPlaceholderView() != null)
            adapter.J0(createPlaceholderView());
        bindListeners();
        loadData();
    }

    private void bindListeners() {
        // The lambda's own adapter parameter shadows the field; the clicked row's market, inner
        // code, code and name are passed to the router.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            StareBean.DataBean bean = (StareBean.DataBean) adapter.G().get(position);
            ScreenRouter.openStockIfValid(
                    StockMarketUtil.getMarketCodeId(bean.getDetailedMarket())
                    , bean.getInnercode(),
                    bean.getStockcode()
                    , bean.getStockname()
                    , bean.getDetailedMarket());

        });

        // The order of these titles sets the index that onSelect passes to selectTab: 0 is all, 1
        // is warnings, 2 is news.
        LinkedList<String> list = new LinkedList<>();
        list.add("全部");
        list.add("预警");
        list.add("大事");

        tabs.setTabs(list, 0, new ProfileTabTitleView3.TabSelectListener() {
            @Override
            public void onTabChanged(int i, @Nullable ProfileTabTitleView3 view) {

            }

            @Override
            public void onSelect(int index) {
                selectTab(index);
            }
        });
    }

    @Override
    protected void netChanged(boolean isAvailable) {
        super.netChanged(isAvailable);
        // A regained connection reloads the data; losing it keeps what is already shown.
        if (isAvailable) {
            loadData();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Arguments must be set, as newInstance does, or getArguments() returns null and this call
        // throws.
        type = getArguments().getInt("type_key");
        ApiObserver<StareBean> observer = new ApiObserver<StareBean>() {
            @Override
            public void onSuccess(StareBean data) {
                // A null response or null data leaves the lists, the tab and the screen as they
                // were.
                if ((null != data) && (null != data.getData())) {
                    allList = data.getData();
                    hasStock = data.getHasstock();

                    if (warningList == null)
                        warningList = new ArrayList<>();

                    if (newsList == null)
                        newsList = new ArrayList<>();


                    // With no stocks, the empty view replaces the list and the filtered lists are
                    // not rebuilt.
                    if (hasStock == 0) {
                        if (createEmptyView() != null)
                            adapter.J0(createEmptyView());
                        return;
                    } else {
                        // Emptied here, next to the refill, so a list the adapter may still hold is
                        // never emptied on the early return above without a redraw.
                        warningList.clear();
                        newsList.clear();

                        // Example: push types 11, 13, 11 and 5 give two warnings and one news
                        // item; the type-5 item appears only under the all tab.
                        for (int i = 0; i < allList.size(); i++) {
                            StareBean.DataBean bean = allList.get(i);
                            if (bean.getPushtype() == 11)
                                warningList.add(bean);
                            else if (bean.getPushtype() == 13)
                                newsList.add(bean);
                        }

                        // selectTab ignores an index equal to the current tab, so the current tab
                        // is reset first to make sure the new list is shown.
                        currentTab = -1;
                        selectTab(0);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (createErrorView() != null)
                    adapter.J0(createErrorView());
            }
        };
        ServiceFactory.getAuthService().getIntelligentStare(type,
                UserSession.getUserIdOrDeviceId(true))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        // The observer is added to mDisposables, which the base class holds.
        mDisposables.add(observer);
        // The upgrade listener and the banner request are set up again on each reload as well.
        toUpgrade.setOnClickListener(this::onUpgradeClick);
        loadVipTip();
    }

    private void onUpgradeClick(View view) {
        ScreenRouter.openWebUrl(jumpUrl);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void updateViewData(int position, String pageName, String moduleName) {

    }

    /**
     * The error view is inflated with no parent and given a white background. Its retry text calls
     * loadData again, which rereads the type and sends a new request.
     */
    private View createErrorView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewstub_network_error_layout, null, false);
        LinearLayout parent = view.findViewById(R.id.errorLayout);
        parent.setBackgroundColor(0xFFFFFFFF);
        view.findViewById(R.id.error_retry_tv).setOnClickListener(this::onRetryClick);
        return view;
    }

    private void onRetryClick(View view) {
        loadData();
    }

    /**
     * The position becomes the "type_key" argument, which loadData reads as the stare request
     * type.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new StareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_key", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化数据后的占位符 View
     */
    private View createPlaceholderView() {
        View view = null;
        try {
            view = LayoutInflater.from(getContext()).inflate(R.layout.placeholer_view_stare, null, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private View createEmptyView() {
        View view = null;
        try {
            view = LayoutInflater.from(getContext()).inflate(R.layout.placehold_stare_empty, null, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Only the latest banner subscription is kept here; onDestroy disposes it if it is still
     * active.
     */
    private io.reactivex.observers.DisposableObserver vipTipCall;

    /**
     * 获取VIP信息
     */
    private void loadVipTip() {
        // For any other type the banner is not requested, so the banner group keeps its layout
        // visibility.
        if (3 != type) return;
        ServiceFactory.getMarketService().getLevelTwoAdvertising(3)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(vipTipCall = new ApiObserver<HKVIPTipVIewData>() {
                    @Override
                    public void onSuccess(HKVIPTipVIewData result) {
                        if (result != null && result.getData() != null) {
                            int isLv2 = result.getData().getIsLv2();

                            // With content, the image, title, text and button label are filled in,
                            // but the group is shown only when isLv2 is not 1. Without content,
                            // the whole group is hidden.
                            if (result.getData().getContent() != null) {
                                HKVIPTipVIewData.DataBean.ContentBean bean = result.getData().getContent();
                                com.bumptech.glide.Glide.with(baseActivity).load(bean.getImgUrl()).into(level0HKImg);
                                levelTitle.setText(bean.getTitle() + "\n" + bean.getDocument());
                                toUpgrade.setText(bean.getButtonText());

                                jumpUrl = bean.getJumpUrl();

                                if (1 != isLv2) {
                                    levelGroup.setVisibility(View.VISIBLE);
                                }

                            } else {
                                levelGroup.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }


    /**
     * A null list means no load has succeeded yet, for example when the warning tab is picked
     * before the first response, so the error view is shown.
     */
    private void showList(List<StareBean.DataBean> list) {

        if (null == list) {
            if (createErrorView() != null)
                adapter.J0(createErrorView());

            return;
        }


        // With no stocks the empty view set in onSuccess stays, so nothing is redrawn.
        if (hasStock == 0) {
            return;
        }

        // The day flags are set before the list goes to the adapter, so rows are drawn with their
        // current values.
        setShowDayTimes(list);

        if (createPlaceholderView() != null)
            adapter.J0(createPlaceholderView());

        adapter.R0(list);
    }

    /**
     * The first row always shows its day. Each later row shows it only when characters 4 to 7 of
     * its push time text differ from the row before. For example, slices "ab12", "ab12", "ab13"
     * give true, false, true. A push time shorter than 8 characters makes substring throw.
     */
    private void setShowDayTimes(List<StareBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                StareBean.DataBean dataBean = list.get(i);
                StareBean.DataBean dataBeanPre = list.get(i - 1);

                String nowDay = "" + dataBean.getPushtime();
                String preDay = "" + dataBeanPre.getPushtime();

                if (nowDay.substring(4, 8).equals(preDay.substring(4, 8))) {
                    // Set again for each list shown, since an item may be reshown under another
                    // tab.
                    dataBean.setShowDayTime(false);
                } else {
                    dataBean.setShowDayTime(true);
                }

            } else {
                list.get(0).setShowDayTime(true);
            }
        }
    }

    /**
     * Starts at -1 so the first selectTab call with index 0 is not skipped.
     */
    private int currentTab = -1;

    /**
     * currentTab is set before the list is shown, so picking the same tab again does nothing.
     * Indices other than 0, 1 or 2 only change currentTab.
     */
    private void selectTab(int index) {
        if (currentTab == index) return;
        currentTab = index;
        switch (index) {
            case 0:
                showList(allList);
                break;
            case 1:
                showList(warningList);
                break;
            case 2:
                showList(newsList);
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the banner subscription is disposed here; the stare request observer sits in
        // mDisposables.
        if ((vipTipCall != null) && (!vipTipCall.isDisposed())) {
            vipTipCall.dispose();
        }
    }
}
