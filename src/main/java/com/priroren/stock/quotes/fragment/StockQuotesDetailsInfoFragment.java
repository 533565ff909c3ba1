/*
 * Shows the company-profile page for one stock. requestData picks a request ID from the market
 * code and ETF flag and queues the request; the response comes back through
 * nestedFragmentResponseCallBack into updateViewData. There it is parsed into financeInfo, and
 * refreshFinanceInfo flattens it into typed rows for a two-column StockProfileAdapter grid, plus
 * holding tabs hosted as child fragments. The stored financeInfo is reused to redraw on a sticky
 * IntHolder event with value 100, and to decide whether a failed request shows the error view.
 * Taps on section headers open detail screens keyed by each header's section item type.
 */
package com.priroren.stock.quotes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.stock.StockFragmentActivity;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.data.entity.FinanceF10TableData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.StockFinanceInfoEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.quotes.CompanyIntroductionDetailsActivity;
import com.priroren.stock.quotes.QuotesInfoDetailActivity;
import com.priroren.stock.quotes.adapter.StockProfileAdapter;
import com.priroren.stock.quotes.model.BaseFinanceTip;
import com.priroren.stock.quotes.model.QuotesDetailHeaderInfoEntity;
import com.priroren.stock.quotes.model.StockIntroListEntity;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.ProfileTabTitleView3;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个股 公司概括
 */
public class StockQuotesDetailsInfoFragment extends BaseLazyLoadFragment {
    /**
     * Bound by StockQuotesDetailsInfoFragment_ViewBinding; holds every profile row built by
     * refreshFinanceInfo.
     */
    @BindView(R.id.details_recyclerView)
    RecyclerView recyclerView;

    /**
     * Tab strip for the holding tabs; showHoldingTabs hides it when there is at most one tab.
     */
    @BindView(R.id.stock_info_mechanosm_tab_view)
    ProfileTabTitleView3 mechanosmTabView;

    /**
     * Wrapper of the holding area; it is only made visible once a response carries a holder list.
     */
    @BindView(R.id.stock_info_mechanosm_layout)
    LinearLayout mechanosmLayout;


    /**
     * Title above the holding area; showHoldingTabs sets both its text and its visibility.
     */
    @BindView(R.id.last_share_title_tv)
    TextView lastestHoldShareTitle;


    /**
     * Created in initView; onFragmentResume uses a non-null adapter as the sign that the view is
     * ready to request data.
     */
    private StockProfileAdapter adapter;
    /**
     * Rows last accepted for display: null until the first refresh, then cleared and refilled in
     * place, and compared against new rows to skip redundant redraws.
     */
    private List<MultiItemEntity> items;

    /**
     * Stock identity, set from arguments in onCreate or replaced in updateViewContent, and
     * forwarded to requests and detail screens.
     */
    private String stockMarket;
    private String stockName;
    private String stockCode;
    private String innerCode;
    /**
     * Compared with 1 to treat the stock as an ETF, both in requestData and in the header click
     * handler.
     */
    private int isEtf;
    /**
     * Last successfully parsed response; it stays null until a parse succeeds and stays unchanged
     * if a later parse throws.
     */
    private StockFinanceInfoEntity financeInfo;

    /**
     * Created lazily by showDetailDialog and reused for every later dialog.
     */
    protected MessageHandler messageHandler;


    /**
     * Builds up to three child fragments (institution, fund, director/manager), each only when its
     * lists are non-empty, and all sharing the same holderList. With two or more tabs, the strip
     * and a generic title are shown. With one tab, the strip is hidden and a title appears only
     * for the fund tab. For example, fund data alone gives one tab and the fund title, and
     * institution plus manager data gives two tabs.
     */
    private void showHoldingTabs(ComBusinessEntity.HolderList holderList) {
        mechanosmLayout.setVisibility(View.VISIBLE);
        final List<String> tabNames = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        if (!StockCommonUtils.isListEmpty(holderList.getOrgHolderProfileList())
                || !StockCommonUtils.isListEmpty(holderList.getOrgHolderDetailList())) {/*机构持股区域*/
            tabNames.add("机构持股");
            ShareHoldingMechanismFragment mechanismFragment = new ShareHoldingMechanismFragment();
            mechanismFragment.setHolderList(holderList);
            fragments.add(mechanismFragment);
        }

        // Non-zero only when the fund tab was added; it is read only in the single-tab branch to
        // choose whether to show the title.
        int typeTemp1Type = 0;
        if (!StockCommonUtils.isListEmpty(holderList.getFundHolderList())) {/*基金持股区域*/
            tabNames.add("基金持股");
            typeTemp1Type = 1;
            ShareHoldingFundFragment fundFragment = new ShareHoldingFundFragment();
            fundFragment.setHolderList(holderList);
            fragments.add(fundFragment);
        }

        if (!StockCommonUtils.isListEmpty(holderList.getDirectorList()) || !StockCommonUtils.isListEmpty(holderList.getManagerList())) {/*董事高管*/
            tabNames.add("董事高管");
            ShareHoldingManagerFragment managerFragment = new ShareHoldingManagerFragment();
            managerFragment.setHolderList(holderList);
            fragments.add(managerFragment);
        }
        // Zero or one tab needs no strip; with zero tabs the title is hidden as well, because the
        // flag is still 0.
        if (tabNames.size() <= 1) {
            mechanosmTabView.setVisibility(View.GONE);

            if (typeTemp1Type != 0) {
                lastestHoldShareTitle.setText("基金持股");
                lastestHoldShareTitle.setVisibility(View.VISIBLE);
            } else {
                lastestHoldShareTitle.setVisibility(View.GONE);
            }
        } else {
            lastestHoldShareTitle.setText("最新持股");
            lastestHoldShareTitle.setVisibility(View.VISIBLE);
            mechanosmTabView.setVisibility(View.VISIBLE);
            // Tab 0 starts selected; each later selection swaps the fragment at that index into
            // the same frame.
            mechanosmTabView.setTabs(tabNames, 0, new ProfileTabTitleView3.TabSelectListener() {
                @Override
                public void onSelect(int position) {
                    showChildFragment(fragments, position, R.id.stock_info_mechanosm_frame);
                }

                @Override
                public void onTabChanged(int type, @Nullable ProfileTabTitleView3 view) {

                }
            });
        }
        // Shows the first tab whatever the tab count; with an empty list, showChildFragment only
        // hides the previous current fragment.
        showChildFragment(fragments, 0, R.id.stock_info_mechanosm_frame);
    }


    /**
     * Opens the generic info-detail screen with the stock identity plus the section type; the
     * dividend header passes 4.
     */
    private void openQuotesInfoDetail(int type) {
        Intent intent = new Intent(getContext(), QuotesInfoDetailActivity.class);
        intent.putExtra("EXTRA_STOCK_MARKET", stockMarket);
        intent.putExtra("EXTRA_STOCK_NAME", stockName);
        intent.putExtra("EXTRA_INNER_CODE", innerCode);
        intent.putExtra("EXTRA_STOCK_CODE", stockCode);
        intent.putExtra("EXTRA_IS_ETF", isEtf);
        intent.putExtra("EXTRA_INFO_TYPE", type);
        startActivity(intent);
    }

    /**
     * 刷新数据
     *
     * @param financeInfo
     */
    private void refreshFinanceInfo(StockFinanceInfoEntity financeInfo) {
        // A null response only shows the empty tip; items, the adapter and the holding area are
        // left untouched.
        if (financeInfo == null) {
            if (null != getTipsHelper()) {
                getTipsHelper().showEmpty();
            }
            return;
        }
        List<MultiItemEntity> dataTemps = new ArrayList<>();
        // Markets "18" and "17" use a flat layout: the response object itself as the first row,
        // then its brief rows, a tip row for "17" only, then a basic-information header with its
        // rows.
        if ("18".equals(stockMarket) || "17".equals(stockMarket)) {
            dataTemps.add(financeInfo);/*基本数据信息*/
            if (!StockCommonUtils.isListEmpty(financeInfo.getBriefList())) {
                dataTemps.addAll(financeInfo.getBriefList());
            }
            if ("17".equals(stockMarket)) {
                dataTemps.add(new BaseFinanceTip());
            }
            if (!StockCommonUtils.isListEmpty(financeInfo.getBasicList())) {/*基础信息*/
                dataTemps.add(new QuotesDetailHeaderInfoEntity().setTitle("基础信息")
                        .setShowBottomLine(false).setShowTopDivider(true).setShowArrow(false));
                dataTemps.addAll(financeInfo.getBasicList());
            }
        } else {

            // The arrow is hidden when the market is "7" and the stock is an ETF, so tapping this
            // header then does nothing.
            if (null != financeInfo.getComBrief() && !StockCommonUtils.isListEmpty(financeInfo.getComBrief().getList())) {//公司简介
                QuotesDetailHeaderInfoEntity stockCImgTabEntity = new QuotesDetailHeaderInfoEntity().setTitle("公司简介")
                        .setShowBottomLine(false).setShowTopDivider(false)
                        .setShowArrow(!("7".equals(stockMarket) && 1 == isEtf))
                        .setSectionItemType(1);
                dataTemps.add(stockCImgTabEntity);
                dataTemps.addAll(financeInfo.getComBrief().getList());
            }

            // The section appears when either the business list or the region list is non-empty.
            ComBusinessEntity comBusiness = financeInfo.getComBusiness();
            if (comBusiness != null &&
                    (!StockCommonUtils.isListEmpty(comBusiness.getBusinessList()) || !StockCommonUtils.isListEmpty(comBusiness.getRegionList()))) {/*主营构成*/
                String timeFormat = "";
                // Market type 1 shows only the end date as subtitle; any other type joins both
                // dates, so start S and end E give "S至E".
                int marketType = StockMarketUtil.getMarketType(stockMarket);
                if (1 == marketType) {
                    timeFormat = comBusiness.getEndDate();
                } else {
                    timeFormat = comBusiness.getStartDate() + "至" + comBusiness.getEndDate();
                }

                dataTemps.add(new QuotesDetailHeaderInfoEntity().setTitle("主营构成")
                        .setShowBottomLine(false).setShowTopDivider(true).setShowTopWhiteDivider(true)
                        .setSectionItemType(2)
                        .setSubTitle(timeFormat));

                // A new ComBusinessEntity built from the same five values goes in as a single row
                // after the header.
                dataTemps.add(new ComBusinessEntity(comBusiness.getCurrency(), comBusiness.getStartDate(), comBusiness.getEndDate(), comBusiness.getBusinessList(), comBusiness.getRegionList()));
            }


            // Equity change becomes three table rows of type 3 (total shares, latest change date,
            // reason) after its header.
            ComBusinessEntity.EquityChange equityChange = financeInfo.getEquityChange();
            if (equityChange != null) {/*股本变动*/
                List<FinanceF10TableData> gbDatas = new ArrayList<>();
                FinanceF10TableData gbT1 = new FinanceF10TableData("总股本", equityChange.getTotalShare(), 3);
                gbDatas.add(gbT1);
                FinanceF10TableData gbT2 = new FinanceF10TableData("最新股本变动时间", equityChange.getDate(), 3);
                gbDatas.add(gbT2);
                FinanceF10TableData gbT3 = new FinanceF10TableData("变动原因", equityChange.getReason(), 3);
                gbDatas.add(gbT3);

                dataTemps.add(new QuotesDetailHeaderInfoEntity().setTitle("股本变动")
                        .setShowTopWhiteDivider(true).setShowBottomLine(false).setShowTopDivider(true)
                        .setSectionItemType(3));
                dataTemps.addAll(gbDatas);
            }

            // Stays true unless the main-shareholder section is added, so the dividend header
            // draws a white top divider only when it does not follow that section.
            boolean isSplitLine = true;
            ComBusinessEntity.MainShareHolderList mainShareHolderList = financeInfo.getMainShareHolderList();
            if (mainShareHolderList != null && !StockCommonUtils.isListEmpty(mainShareHolderList.getList())) {/*主要股东*/
                dataTemps.add(new QuotesDetailHeaderInfoEntity().setTitle("主要股东")
                        .setShowBottomLine(false).setShowTopDivider(true).setShowTopWhiteDivider(true)
                        .setSectionItemType(4));
                // The whole shareholder list object is added as one row, not expanded into its
                // entries.
                dataTemps.add(mainShareHolderList);
                isSplitLine = false;
            }

            ComBusinessEntity.BonusList bonusList = financeInfo.getBonusList();
            if (bonusList != null && !StockCommonUtils.isListEmpty(bonusList.getList())) {/*分红派息*/
                dataTemps.add(new QuotesDetailHeaderInfoEntity().setTitle("分红派息")
                        .setShowBottomLine(false).setShowTopDivider(true).setShowTopWhiteDivider(isSplitLine)
                        .setSectionItemType(5));

                //  添加年份底部红点分割线
                ((ComBusinessEntity.BonusListInner) bonusList.getList().get(0)).setItem_type(6);
                // The item-type change above is made on the entity held by financeInfo, so
                // redrawing repeats it with the same result. The first entry must be a
                // BonusListInner for the cast to succeed.
                dataTemps.addAll(bonusList.getList());
            }

            StockIntroListEntity<StockFinanceInfoEntity.HKShareHolderChange> shareholderChangeList = financeInfo.getShareholderChangeList();
            if (shareholderChangeList != null && !StockCommonUtils.isListEmpty(shareholderChangeList.getList())) {/*持股变动*/
                dataTemps.add(new QuotesDetailHeaderInfoEntity().setTitle("持股变动")
                        .setShowBottomLine(false).setShowTopDivider(true).setShowTopWhiteDivider(true)
                        .setSectionItemType(11));

                // A column-header row of type 10 goes before the change entries; the manager
                // section uses type 12 the same way.
                dataTemps.add(new StockFinanceInfoEntity.JustListHeaderEntity(10));
                dataTemps.addAll(shareholderChangeList.getList());
            }

            StockIntroListEntity<StockFinanceInfoEntity.HKManagerEntity> managerList = financeInfo.getManagerList();
            if (managerList != null && !StockCommonUtils.isListEmpty(managerList.getList())) {/*公司高管*/
                dataTemps.add(new QuotesDetailHeaderInfoEntity().setTitle("公司高管")
                        .setShowBottomLine(false).setShowTopDivider(true).setShowTopWhiteDivider(true)
                        .setSectionItemType(13));

                dataTemps.add(new StockFinanceInfoEntity.JustListHeaderEntity(12));

                dataTemps.addAll(managerList.getList());
            }

            financeInfo.getHolderList();
        }
        // On the first refresh the rows are copied in directly. Later, both lists are serialized
        // to JSON with fastjson and compared as strings; an identical result returns at once,
        // which also skips rebuilding the holding tabs.
        if (items == null) {
            items = new ArrayList<>();
            items.addAll(dataTemps);
        } else {
            String temp = JSON.toJSONString(items);
            String temp1 = JSON.toJSONString(dataTemps);
            if (TextUtils.equals(temp, temp1)) {
                return;
            }
            items.clear();
            items.addAll(dataTemps);
        }

        // Markets "18" and "17" always contribute at least the response row, so only the other
        // markets can reach the empty tip here.
        if (items.size() > 0) {
            adapter.R0(items);
        } else {
            if (null != getTipsHelper()) {
                getTipsHelper().showEmpty();
            }
        }

        // Runs only after the row list changed, and only when the response has a holder list.
        ComBusinessEntity.HolderList holderList = financeInfo.getHolderList();
        if (holderList != null) {//最新持股
            showHoldingTabs(holderList);
        }
    }


    /**
     * Passes inner code, market and name through an ActivityRequestContext to the hosting
     * activity's moveNextActivity.
     */
    private void openCompanyIntroduction() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setInnerCode(innerCode);
        requestContext.setStockMark(stockMarket);
        requestContext.setStockName(stockName);
        baseActivity.moveNextActivity(CompanyIntroductionDetailsActivity.class, requestContext);
    }

    /**
     * Stores the arguments under the keys that onCreate reads back; the ETF flag goes in as an
     * int.
     */
    public static StockQuotesDetailsInfoFragment newInstance(@Nullable String inCode,
                                                             @Nullable String marketCode,
                                                             String stockName,
                                                             String stockNum,
                                                             int isETF) {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", inCode);
        args.putString("EXTRA_STOCK_MARKET", marketCode);
        args.putString("EXTRA_STOCK_NAME", stockName);
        args.putString("EXTRA_STOCK_CODE", stockNum);
        args.putInt("EXTRA_IS_ETF", isETF);

        StockQuotesDetailsInfoFragment fragment = new StockQuotesDetailsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //现在所切换的fragment
    private Fragment currentFragment;

    /**
     * 切换fragment
     *
     * @param fragments
     * @param position
     */
    private void showChildFragment(List<Fragment> fragments, int position, @IdRes int containerId) {
        // Child fragments are tagged "SBNF" plus their index, so index 2 is tagged "SBNF2". The
        // old fragment is hidden and committed in its own transaction before a fresh transaction
        // shows or adds the new one. Both commits allow state loss so they do not throw after
        // state is saved, and any exception is printed and swallowed.
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Fragment fragment = getChildFragmentManager().findFragmentByTag("SBNF" + String.valueOf(position));
            // Re-selecting the fragment that is already current, and already added under that tag,
            // does nothing.
            if (fragment != null && fragment == currentFragment
                    && fragments != null && fragments.size() > position && fragments.get(position) == fragment) {
                return;
            }
            if (currentFragment != null) {
                transaction.hide(currentFragment).commitAllowingStateLoss();
                // A committed transaction cannot be reused, so a new one is begun for the show or
                // add step.
                transaction = getChildFragmentManager().beginTransaction();
            }
            if (fragments != null && fragments.size() > position) {
                fragment = fragments.get(position);
                // A fragment already attached is only shown again; otherwise it is added under its
                // index tag so the lookup above can find it later.
                if (fragment != null && fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(containerId, fragment,
                            "SBNF" + String.valueOf(position));
                }
                currentFragment = fragment;
                transaction.commitAllowingStateLoss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when either string is empty; otherwise it opens a non-cancelable MessageDialog
     * with empty button texts.
     */
    private void showDetailDialog(String title, String content) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return;
        }
        if (messageHandler == null) {
            messageHandler = new MessageHandler();
        }
        MessageDialog messageDialog = new MessageDialog(getContext(), messageHandler,
                false, title, content, "", "", "");
        messageDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_quotes_details_info;
    }

    @Override
    protected void initView(View mRootView) {
        // The adapter's header mode follows isEtf, so that flag must already be read from the
        // arguments.
        adapter = new StockProfileAdapter();
        adapter.setHasStableIds(true);
        adapter.setHeaderMode(isEtf);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        setTipView(recyclerView);
        // The loading tip stays up until updateViewData hides it for a handled response.
        getTipsHelper().showLoading(true, true);

        // The first request is sent before the click listeners are attached; the response arrives
        // later through the callbacks.
        requestData();
        //点击查看详情
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Child taps only react on rows of item type 1, which are cast to
                // FinanceF10TableData; their key and description open as a dialog.
                MultiItemEntity multiItemEntity = adapter.getItem(i);
                if (multiItemEntity.getItemType() == 1) {
                    FinanceF10TableData bean = (FinanceF10TableData) multiItemEntity;
                    showDetailDialog(bean.getKey(), bean.getDesc());
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MultiItemEntity multiItemEntity = adapter.getItem(i);
                // Rows of item type 0 are section headers; headers without an arrow ignore taps.
                // The other headers map their section type to a screen: 2→5, 3→7, 4→10 or 6,
                // 5→info detail 4, 11→11, 13→12.
                if (multiItemEntity.getItemType() == 0) {
                    QuotesDetailHeaderInfoEntity detailHeaderInfoEntity = (QuotesDetailHeaderInfoEntity) multiItemEntity;
                    if (!detailHeaderInfoEntity.isShowArrow()) {
                        return;
                    }
                    int sectionItemType = detailHeaderInfoEntity.getSectionItemType();
                    switch (sectionItemType) {
                        case 1:/*公司简介*/
                            //ETF 不进入公司简介详情
                            if (1 == isEtf) {
                                return;
                            }
                            openCompanyIntroduction();
                            break;

                        case 2:/*主营构成*/
                            StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 5);
                            break;
                        case 3:/*股本变动*/
                            StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 7);
                            break;
                        case 4:/*主要股东*/
                            // Uses the same market-type test as the business subtitle: type 1
                            // opens screen 10, any other type opens screen 6.
                            if (StockMarketUtil.getMarketType(stockMarket) == 1) {
                                StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 10);
                            } else {
                                StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 6);
                            }

                            break;
                        case 5:/*分红派息*/
                            openQuotesInfoDetail(4);
                            break;
                        case 11:/*持股变动*/
                            StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 11);
                            break;
                        case 13:/*公司高管*/
                            StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 12);
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }


    /**
     * Opens stock detail screen 9 for the current stock.
     */
    public void openHoldingDetail() {
        StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 9);
    }

    /**
     * Opens stock detail screen 8 for the current stock.
     */
    public void openShareHoldingDetail() {
        StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 8);
    }

    /**
     * Fragment-level responses are handled in the same way as direct ones, through updateViewData.
     */
    @Override
    public void nestedFragmentResponseCallBack(int requestID, String resultStr, String url) {
        updateViewData(requestID, resultStr, url);
    }

    @Override
    public void netChanged(boolean connect) {
        super.netChanged(connect);
    }


    /**
     * 收到值为 100 的事件时重新展示已加载的数据
     *
     * @param value
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChageTabImg(IntHolder value) {
        if (null != value && value.getValue() == 100) {
            refreshFinanceInfo(financeInfo);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The stock identity comes from the arguments only when isHasChangeStock() is false,
            // while the ETF flag is read whenever arguments exist.
            if (!isHasChangeStock()) {
                innerCode = bundle.getString("EXTRA_INNER_CODE");
                stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
                stockName = bundle.getString("EXTRA_STOCK_NAME");
                stockCode = bundle.getString("EXTRA_STOCK_CODE");
            }
            isEtf = bundle.getInt("EXTRA_IS_ETF");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this subscriber from the default bus so that sticky IntHolder events stop
        // reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Before initView has run the adapter is null, so a resume cannot request data ahead of
        // the view setup.
        if (adapter != null) {
            requestData();
        }
    }

    @Override
    public void requestData() {
        // Sends code=innerCode and more=0, and the first matching market test picks the request
        // ID. For example, market "7" with isEtf 1 gets 627, while market "7" with isEtf 0 falls
        // through to the StockMarketUtil checks. If no test matches, no ID is set here.
        ActivityRequestContext mRequestContext = new ActivityRequestContext();
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", innerCode));
        keyValueDatas.add(new KeyValueData("more", 0));
        if ("21".equals(stockMarket)) {
            mRequestContext.setRequestID(744);
        } else if ("18".equals(stockMarket) || "17".equals(stockMarket)) {
            mRequestContext.setRequestID(743);
        } else if ("7".equals(stockMarket) && 1 == isEtf) {/*ETF*/
            mRequestContext.setRequestID(627);
        } else if (StockMarketUtil.isHkIndexType(stockMarket)) {
            mRequestContext.setRequestID(741);
        } else if (StockMarketUtil.isUsStockType(stockMarket)) {
            mRequestContext.setRequestID(740);
        } else if (StockMarketUtil.isStandardStockType(stockMarket)) {
            mRequestContext.setRequestID(515);
        }

        mRequestContext.setFragmentRequest(true);
        mRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(mRequestContext);
    }

    @Override
    public void responseErrorCallBack(int taskID, Exception bytesAsInt) {
        super.responseErrorCallBack(taskID, bytesAsInt);
        // The error view with retry appears only while nothing has loaded yet; after a successful
        // load, a failed refresh keeps the old content.
        if (financeInfo == null) {
            if (null != getTipsHelper()) {
                getTipsHelper().showError("接口出错,请重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry shows the loading tip again and repeats the same request.
                        getTipsHelper().showLoading(true, true);
                        requestData();
                    }
                });
            }
        }
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean refresh) {
        // Replaces the stock identity but keeps the ETF flag from the arguments, and requests new
        // data only when refresh is true.
        super.updateViewContent(bundle, refresh);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            if (refresh) {
                requestData();
            }
        }
    }

    @Override
    public void updateViewData(final int taskID, final String result, final String errorMsg) {
        // Only these IDs are handled.
        if (taskID == 741
                || taskID == 515
                || taskID == 740
                || taskID == 743
                || taskID == 627
                || taskID == 744) {
            AppLogger.error("InfoResult: " + result);

            getTipsHelper().hideLoading();
            try {
                financeInfo = CommonDataParser.fromJson2(result, StockFinanceInfoEntity.class);
                refreshFinanceInfo(financeInfo);
            } catch (Exception e) {
                getTipsHelper().showEmpty();
            }
        }
    }


    /**
     * Only delegates to Handler.handleMessage, so messages the dialog sends here cause no further
     * action.
     */
    protected static class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }


}
