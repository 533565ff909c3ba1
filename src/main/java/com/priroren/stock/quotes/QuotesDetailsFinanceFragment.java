/*
 * Shows a stock's financial data as a sectioned list that is rebuilt from request replies. Codes
 * come in through the newInstance arguments or updateViewContent, and requestData queues a request
 * whose id depends on the market type. updateViewData turns a reply for id 499, 500 or 501 into
 * sections. The radio group switches between chart mode (type 0) and report mode (type 1), and
 * each switch clears the list and requests again. For US stocks in chart mode a forecast section
 * comes first, followed by one section per finance group and a closing footer section.
 */
package com.priroren.stock.quotes;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.QuotesDetailsFinanceData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.ui.component.SingleItemSection;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuotesDetailsFinanceFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radio_chart)
    RadioButton radio_chart;
    @BindView(R.id.rb_report)
    RadioButton rb_report;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_empty_data)
    TextView tvEmptyData;

    /**
     * Groups collected from the latest reply; emptied together with the adapter's sections before
     * each rebuild so two replies are not mixed.
     */
    private List<QuotesDetailsFinanceData.GroupBean> dataList = new ArrayList<>();
    private SectionedRecyclerViewAdapter adapter;

    private String innerCode;
    private String stockMarket;
    private String stockCode;
    private int type = 0;// 0，图表 1，报表


    /**
     * Stores the three codes under the bundle keys that onCreate and updateViewContent read back.
     */
    public static QuotesDetailsFinanceFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket, String stockCode) {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_CODE", stockCode);
        QuotesDetailsFinanceFragment fragment = new QuotesDetailsFinanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotes_details_finance;
    }

    @Override
    protected void initView(View view) {
        radioGroup.setOnCheckedChangeListener(this);

        adapter = new SectionedRecyclerViewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        setTipView(recyclerView);

        // The loading view stays until updateViewData hides it on a matching reply.
        getTipsHelper().showLoading(true, true);

        requestData();
    }

    @Override
    protected void netChanged(boolean isConnect) {
        super.netChanged(isConnect);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any checked id other than the chart button, including the report button, selects report
        // mode.
        if (checkedId == R.id.radio_chart) {
            type = 0;
        } else {
            type = 1;
        }
        KotlinBridgeKt.setTextStyleBold(radio_chart, radio_chart.getId() == checkedId);
        KotlinBridgeKt.setTextStyleBold(rb_report, rb_report.getId() == checkedId);
        tvEmptyData.setVisibility(View.GONE);
        // Old sections are removed before the new request, so the previous mode's data is not
        // shown while the reply is pending.
        clearSections();
        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // When isHasChangeStock() returns true the code fields keep whatever values they already
        // had.
        if (args != null && !isHasChangeStock()) {
            innerCode = args.getString("EXTRA_INNER_CODE");
            stockMarket = args.getString("EXTRA_STOCK_MARKET");
            stockCode = args.getString("EXTRA_STOCK_CODE");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running before the views have been bound.
        if (null != radioGroup) {
            radioGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestData() {
        // Every request carries the inner code and the current mode; the stock code is not sent.
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", innerCode));
        keyValueDatas.add(new KeyValueData("type", type));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // HK index and US stock requests also send more=0; a market that matches none of the three
        // checks gets no request id from this method.
        if (StockMarketUtil.isHkIndexType(stockMarket)) {
            //港股指数
            keyValueDatas.add(new KeyValueData("more", 0));
            requestContext.setRequestID(499);
        } else if (StockMarketUtil.isUsStockType(stockMarket)) {
            //美股个股
            keyValueDatas.add(new KeyValueData("more", 0));
            requestContext.setRequestID(500);
        } else if (StockMarketUtil.isStandardQuoteType(stockMarket)) {
            //标准行情
            requestContext.setRequestID(501);
        }
        requestContext.setFragmentRequest(true);
        requestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(requestContext);
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean isUpdate) {
        // The bundle replaces all three codes, with null for any missing key, but the list is
        // reloaded only when isUpdate is true.
        super.updateViewContent(bundle, isUpdate);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            if (isUpdate) {
                clearSections();
                requestData();
            }
        }
    }


    private void clearSections() {
        dataList.clear();
        adapter.removeAllSections();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateViewData(int requestId, String retData, String dataTag) {
        if (requestId == 499 || requestId == 500 || requestId == 501) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
            QuotesDetailsFinanceData responseData = CommonDataParser.fromJson2(retData, QuotesDetailsFinanceData.class);
            // A null parse result shows the empty state and leaves the current sections in place.
            if (null == responseData) {
                getTipsHelper().showEmpty();
                return;
            } else {
                // Only HK index and US stock replies get this emptiness check; it needs the
                // profit, debt and cash lists and the forecast list all to be empty, and it then
                // shows the empty text without rebuilding.
                if ((requestId == 500 || requestId == 499) && !hasListData(responseData.profitList)
                        && !hasListData(responseData.debtList) && !hasListData(responseData.cashList)
                        && responseData.getForcastList().isEmpty()) {
                    tvEmptyData.setVisibility(View.VISIBLE);
                    return;
                }
                clearSections();

                // Groups are added in a fixed order: the four named groups first, then the generic
                // list, then the debt group only when it has rows; each one becomes one section
                // below.
                QuotesDetailsFinanceData.GroupBean yysr = responseData.yysrList;
                if (null != yysr) {
                    dataList.add(yysr);
                }
                QuotesDetailsFinanceData.GroupBean jlr = responseData.jlrList;
                if (null != jlr) {
                    dataList.add(jlr);
                }
                QuotesDetailsFinanceData.GroupBean mgjsy = responseData.mgjsyList;
                if (null != mgjsy) {
                    dataList.add(mgjsy);
                }
                QuotesDetailsFinanceData.GroupBean mgxjl = responseData.mgxjlList;
                if (null != mgxjl) {
                    dataList.add(mgxjl);
                }

                if (null != responseData.list) {
                    dataList.addAll(responseData.list);
                }

                if (hasListData(responseData.debtList)) {
                    dataList.add(responseData.debtList);
                }

                // Adding the forecast section before the group sections keeps its header, tab row
                // and footer at adapter positions 0 to 2, which that section's own refresh calls
                // rely on.
                if (StockMarketUtil.isUsStockType(stockMarket) && type == 0 && !responseData.getForcastList().isEmpty()) {
                    adapter.addSection(new QuotesDetailsFinanceForcesSection(this, adapter, responseData.getForcastList(), R.layout.item_quotes_detail_finance_section_footer, type, innerCode, stockMarket, stockCode));
                }

                for (QuotesDetailsFinanceData.GroupBean group : dataList) {
                    // Only the footer layout differs between chart and report mode.
                    if (type == 0) {
                        adapter.addSection(new QuotesDetailsFinanceSection(this, group, R.layout.item_quotes_details_finance_section_footer, type, innerCode, stockMarket, stockCode));
                    } else {
                        adapter.addSection(new QuotesDetailsFinanceSection(this, group, R.layout.item_quotes_detail_finance_report_section_footer, type, innerCode, stockMarket, stockCode));
                    }
                }


                // A trailing section that uses one layout for all three slots closes the list.
                adapter.addSection(new SingleItemSection(R.layout.item_profile_introduction_footer, R.layout.item_profile_introduction_footer,
                        R.layout.item_profile_introduction_footer));

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * True only for a non-null group whose list is non-null and non-empty.
     */
    private boolean hasListData(QuotesDetailsFinanceData.GroupBean groupBean) {
        return null != groupBean && (null != groupBean.list && !groupBean.list.isEmpty());
    }
}
