/*
 * Shows a stock's brief-introduction sections in a list that does not scroll itself, and opens a
 * detail screen when a control inside a section is tapped. newInstance stores the stock fields as
 * arguments. onFirstVisible reads them, builds the list, shows the loading view and calls
 * requestData. The presenter answers through showIntro with the items or through onProgress on
 * failure. The click listener reads dataList and the stock fields when each click happens, so taps
 * always route with the latest list and the stock that was loaded.
 */
package com.priroren.stock.quotes.brief_intro.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ipo.result.StockPlacementResultsActivity;
import com.priroren.stock.quotes.brief_intro.buy_back.view.BuyBackActivity;
import com.priroren.stock.quotes.brief_intro.change_hold.view.ChangeHoldActivity;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.view.CompanyIntroductionActivity;
import com.priroren.stock.quotes.brief_intro.dividends.view.DividendsActivity;
import com.priroren.stock.quotes.brief_intro.finance_situation.view.FinanceSituationActivity;
import com.priroren.stock.quotes.brief_intro.home.bean.BriefIntroBean;
import com.priroren.stock.quotes.brief_intro.issue_msg.view.IssueMsgActivity;
import com.priroren.stock.quotes.brief_intro.main_business.view.MainBusinessActivity;
import com.priroren.stock.quotes.brief_intro.main_holder.view.MainHolderActivity;
import com.priroren.stock.quotes.brief_intro.senior_executive.view.SeniorExecutiveActivity;
import com.priroren.stock.quotes.brief_intro.split_stock.view.SplitStockActivity;
import com.priroren.stock.quotes.brief_intro.stock_change.view.StockChangeActivity;
import com.priroren.stock.quotes.brief_intro.adapter.BriefIntroAdapter;
import com.priroren.stock.quotes.view2.BriefIntroView;
import com.priroren.stock.quotes.intro.BriefIntroPresenter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view; the generic type is the extra data bean that showIntro passes on
 * to the adapter.
 */
public class BriefIntroFragment extends BaseLazyLoadFragment implements BriefIntroView<BriefIntroBean.DataBean> {

    /**
     * Argument keys; newInstance writes under them and onFirstVisible reads the same keys back.
     */
    private static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
    private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    private static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";
    private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
    private static final String EXTRA_IS_ETF = "EXTRA_IS_ETF";

    /**
     * Built with this fragment as its view when the fragment is constructed, so results come back
     * through showIntro and onProgress.
     */
    private BriefIntroPresenter presenter = new BriefIntroPresenter(this);

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_loading)
    View vLoading;
    /**
     * showIntro replaces this list, and click positions index into whichever list is current at
     * tap time.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();

    private BriefIntroAdapter adapter;

    /**
     * The four stock strings come from the arguments in onFirstVisible, except when
     * isHasChangeStock() is true; then the arguments do not overwrite them.
     */
    private String innerCode;
    private String stockMarket;
    private String stockName;
    private String stockCode;
    private int isEtf;

    private void initRecyclerView() {
        // The layout manager refuses vertical scrolling, so the list never scrolls on its own.
        rvContent.setLayoutManager(new LinearLayoutManager(baseActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new BriefIntroAdapter(dataList);
        rvContent.setAdapter(adapter);

        // The clicked view's id picks the action; for the section-content view, the header item's
        // type picks which detail screen opens.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception thrown by the lookups or the launches is printed, and the click
                // then does nothing.
                try {
                    switch (view.getId()) {
                        case R.id.brief_comp_context:
                            // Only header items carry a type, so taps on other item kinds fall
                            // through without opening anything.
                            if (dataList.get(position) instanceof MultiHeaderEntity) {
                                switch (((MultiHeaderEntity) dataList.get(position)).getType()) {
                                    case 1:
                                        // 公司介绍
                                        CompanyIntroductionActivity.launch(baseActivity, stockName, stockCode);
                                        break;
                                    case 3:
                                        // 股本变化
                                        StockChangeActivity.start(baseActivity, stockName, stockCode);
                                        break;
                                    case 4:
                                        // 主营业务
                                        MainBusinessActivity.start(getContext(), stockName, stockCode);
                                        break;
                                    case 5:
                                        // 主要股东
                                        MainHolderActivity.start(baseActivity, stockName, stockCode);
                                        break;
                                    case 6:
                                        // 持股变动
                                        ChangeHoldActivity.launch(baseActivity, stockName, stockCode);
                                        break;
                                    case 7:
                                        // The high-level management screen needs params_1 from the
                                        // item right after its header; if position + 1 is past the
                                        // end, get throws and the catch below swallows it.
                                        MultiHeaderEntity multiHeaderEntity = StockUtils.castTo(dataList.get(position + 1));
                                        SeniorExecutiveActivity.start(baseActivity, stockName, stockCode, multiHeaderEntity.getParams_1()); // 高管数据
                                        break;
                                    case 8:
                                        DividendsActivity.start(baseActivity, stockName, stockCode); // 分红派息
                                        break;
                                    case 9:
                                        SplitStockActivity.start(baseActivity, stockName, stockCode); // 拆合股
                                        break;
                                    case 10:
                                        BuyBackActivity.launch(baseActivity, stockName, stockCode);
                                        break;
                                }
                            }
                            break;
                        case R.id.tv_issued:
                            // 发行信息
                            IssueMsgActivity.start(baseActivity, stockName, stockCode, stockMarket);
                            break;
                        case R.id.tv_ipo_place:
                            // 配售结果
                            StockPlacementResultsActivity.start(baseActivity, stockCode,stockName, "");
                            break;
                        case R.id.tv_finance:
                            // 财务情况
                            FinanceSituationActivity.start(baseActivity, stockName, stockCode, stockMarket);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores every value in the argument bundle so the fragment can be recreated with them;
     * innerCode and stockMarket may be null.
     */
    public static BriefIntroFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket,  String stockName, String stockCode,int isEtf) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INNER_CODE, innerCode);
        args.putString(EXTRA_STOCK_MARKET, stockMarket);
        args.putString(EXTRA_STOCK_NAME, stockName);
        args.putString(EXTRA_STOCK_CODE, stockCode);
        args.putInt(EXTRA_IS_ETF,isEtf);
        BriefIntroFragment fragment = new BriefIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brief_intro;
    }

    @Override
    public void showIntro(List<MultiItemEntity> list, BriefIntroBean.DataBean dataBean) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(StockCommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        dataList = list;
        if (adapter != null) {
            adapter.R0(dataList);
            adapter.setDataBean(dataBean);
        }
    }

    @Override
    public void onProgress(int errorCode, int errorType) {
        if (vLoading != null)
            vLoading.setVisibility(View.GONE);
        if (vEmpty != null)
            vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (!isHasChangeStock()) {
                innerCode = bundle.getString(EXTRA_INNER_CODE);
                stockMarket = bundle.getString(EXTRA_STOCK_MARKET);
                stockName = bundle.getString(EXTRA_STOCK_NAME);
                stockCode = bundle.getString(EXTRA_STOCK_CODE);
            }
            // isEtf is read from the arguments whether or not the stock fields were taken from
            // them.
            isEtf = bundle.getInt(EXTRA_IS_ETF);
        }
        presenter.setStockCode(stockMarket);
        initRecyclerView();
        vLoading.setVisibility(View.VISIBLE);
        requestData();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void updateViewData(int requestCode, String jsonStr, String msg) {

    }

    @Override
    public void requestData() {
        presenter.putParam("default_key", stockCode);
        presenter.request();
    }
}
