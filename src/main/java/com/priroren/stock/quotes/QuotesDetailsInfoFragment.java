/*
 * Shows a stock's company and financial summary as keyed sections in a RecyclerView. initView sets
 * up the sectioned adapter, shows a loading tip and calls requestData, which picks a request ID
 * from the market code and ETF flag and queues the request. The response comes in through
 * nestedFragmentResponseCallBack to updateViewData, which parses it once and calls each
 * update*Section method. Each of those removes its own key and re-adds a rebuilt section only when
 * the parsed data has content, and then the adapter is refreshed once. The stock identity fields,
 * set from the arguments or from updateViewContent, feed both the request and the detail screens
 * opened from section clicks.
 */
package com.priroren.stock.quotes;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.FinanceF10TableData;
import com.priroren.stock.data.entity.FinanceInfoData;
import com.priroren.stock.data.entity.FinanceInfoDetailData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CompanyBriefResolver;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.quotes.activity.EtfDetailInfoActivity;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.ui.component.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class QuotesDetailsInfoFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvEmptyData;

    /**
     * Holds every section under a string key. Each update method looks up and removes its own key
     * before adding it again, so a later response rebuilds that section from fresh data.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Created by showCompanyIntroDialog on first use and then reused for every later dialog.
     */
    protected CompanyIntroductionDetailsActivity.DetailHandler companyIntroCallback;

    private String stockCode;
    private String stockMarket;
    private String stockName;
    private String innerCode;
    /**
     * Compared with 1 in requestData and updateCompanyInfoSection to mean ETF; the raw value is
     * also passed on to QuotesInfoDetailActivity.
     */
    private int etfFlag;
    private FinanceInfoData lastData = null; //用于对比数据是否更新

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_introduction;
    }

    @Override
    protected void initView(View view) {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setAdapter(sectionAdapter);

        // The loading state shown here is cleared only when updateViewData receives one of the
        // five request IDs it handles.
        setTipView(recyclerView);
        getTipsHelper().showLoading(true, true);

        // Uses the stock fields read in onCreate, so they must already be set when the view is
        // built.
        requestData();
    }


    @Override
    public void nestedFragmentResponseCallBack(int request, String result, String caches) {
        // The cache argument is passed on, but updateViewData does not read it.
        updateViewData(request, result, caches);
    }

    @Override
    protected void netChanged(boolean connected) {
        super.netChanged(connected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When isHasChangeStock returns true, the four identity fields keep their current
            // values and only the ETF flag is taken from the arguments.
            if (!isHasChangeStock()) {
                innerCode = bundle.getString("EXTRA_INNER_CODE");
                stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
                stockName = bundle.getString("EXTRA_STOCK_NAME");
                stockCode = bundle.getString("EXTRA_STOCK_CODE");
            }
            // The ETF flag is read here and re-read by updateViewContent on a stock switch.
            etfFlag = bundle.getInt("EXTRA_IS_ETF");
        }
    }

    /**
     * Sends the inner code and a "more" value of 0, then picks the request ID by testing the
     * market in a fixed order where the first match wins. For example, market "7" with etfFlag 1
     * gets 627, but market "7" with etfFlag 0 falls through to the StockMarketUtil checks. If no
     * branch matches, no ID is set here.
     */
    @Override
    public void requestData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        List<KeyValueData> keyValueDatas = new ArrayList<>();

        keyValueDatas.add(new KeyValueData("code", innerCode));
        keyValueDatas.add(new KeyValueData("more", 0));

        if ("21".equals(stockMarket)) {
            requestContext.setRequestID(626);
        } else if ("7".equals(stockMarket) && 1 == etfFlag) {
            requestContext.setRequestID(627);
        } else if (StockMarketUtil.isHkIndexType(stockMarket)) {
            requestContext.setRequestID(513);
        } else if (StockMarketUtil.isUsStockType(stockMarket)) {
            requestContext.setRequestID(514);
        } else if (StockMarketUtil.isStandardQuoteType(stockMarket)) {
            // Request 515 is sent, and updateViewData handles its response like the others.
            requestContext.setRequestID(515);
        }
        requestContext.setFragmentRequest(true);
        requestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(requestContext);
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean isUpdateAutoRequest) {
        super.updateViewContent(bundle, isUpdateAutoRequest);

        // All five fields, including the ETF flag, are replaced from the new bundle. A new request
        // is sent only when isUpdateAutoRequest is true; otherwise the current sections stay until
        // the next response.
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            etfFlag = bundle.getInt("EXTRA_IS_ETF");

            if (isUpdateAutoRequest) {
                requestData();
            }
        }
    }

    @Override
    public void updateViewData(int request, String result, String cache) {
        // Handles only the five IDs that requestData can send; any other request ID leaves the
        // view unchanged here.
        if (request == 513 || request == 514 || request == 515 || request == 626 || request == 627) {
            getTipsHelper().hideLoading();

            FinanceInfoData data = CompanyBriefResolver.parseFinanceInfo(result);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (data != null && data.equals(lastData)) {
                    return;
                }
            }
            // A null parse result shows the empty tip and leaves the earlier sections in place,
            // because no section has been removed before this return.
            if (data == null) {
                if (getTipsHelper() != null) {
                    getTipsHelper().showEmpty();
                }
                return;
            }
            // Each call removes its own key first, so a section whose data is now empty
            // disappears. notifyDataSetChanged runs once, after all six calls have changed the
            // adapter.
            updateCompanyInfoSection(request, data);
            updateMainHolderSection(request, data);
            updateShareChangeSection(request, data);
            updateBonusSection(data);
            updateForecastSection(data);
            updateInstitutionalSection(data, request);
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These are the two IDs requestData sends for market "21" and for market "7" with the ETF
     * flag. Several sections use them to choose a reduced form with no divider or no more link.
     */
    private boolean isEtfRequest(int request) {
        return request == 626 || request == 627;
    }

    //机构评级
    private void updateInstitutionalSection(FinanceInfoData data, int request) {
        if (sectionAdapter.getSection("Institutional") != null) {
            sectionAdapter.removeSection("Institutional");
        }
        FinanceInfoDetailData instituterate = data.getInstituterate();
        if (instituterate != null) {
            // Added only when the message and the score are both non-empty and the score is not
            // "0"; a score of "0" hides the whole section even when a message exists.
            if (!StockCommonUtils.isEmpty(instituterate.getMessage()) && !StockCommonUtils.isEmpty(instituterate.getScore()) && !"0".equals(instituterate.getScore())) {
                QuotesDetailsInfoSection section = new QuotesDetailsInfoSection(R.layout.item_quotes_info_instituterate, instituterate, 7);
                section.setHeaderTitle(instituterate.getTitle());
                section.setHasFooter(true);
                sectionAdapter.addSection("Institutional", section);
                // For 513, a more link that opens info type 5 is added only if the rating list is
                // non-empty. For 514 the divider is hidden. Other IDs keep the section defaults.
                if (request == 513) {
                    if (!StockCommonUtils.isListEmpty(instituterate.getInstitutionalRating())) {
                        section.setMoreListener(() -> {
                            openInstitutionalDetail();
                        });
                    }
                } else if (request == 514) {
                    section.setShowDivider(false);
                }
            }
        }
    }

    private void updateShareChangeSection(int request, FinanceInfoData data) {
        if (sectionAdapter.getSection("ShareChange") != null) {
            sectionAdapter.removeSection("ShareChange");
        }
        FinanceInfoDetailData sharechange = data.getSharechange();
        if (sharechange != null && sharechange.getListString() != null && sharechange.getListString().size() > 0) {
            QuotesTableSection quotesDetailsInfoSection = null;
            // The HK index or warrant check and the ETF-request check come before the US check.
            // Those cases get a three-column table, US markets get a four-column one, and any
            // other market gets no share-change section even when it has rows.
            if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket) || isEtfRequest(request)) {
                quotesDetailsInfoSection = new QuotesTableSection(R.layout.item_quotes_details_finance_header, R.layout.item_quotes_info_three_column, sharechange, 101);
                quotesDetailsInfoSection.setHeaderTitle("持股变动");
                quotesDetailsInfoSection.setBoldValues(true);
                quotesDetailsInfoSection.setFooterVisible(true);
            } else if (StockMarketUtil.isUsStockType(stockMarket)) {
                quotesDetailsInfoSection = new QuotesTableSection(R.layout.item_quotes_details_finance_header, R.layout.item_quotes_info_four_column, sharechange, 102);
                quotesDetailsInfoSection.setHeaderTitle("持股变动");
                quotesDetailsInfoSection.setBoldValues(true);
                quotesDetailsInfoSection.setFooterVisible(true);
            }
            if (null != quotesDetailsInfoSection) {
                // Clicking the header opens info type 3.
                quotesDetailsInfoSection.setOnHeaderClickListener(() -> {
                    openShareChangeDetail();
                });
                sectionAdapter.addSection("ShareChange", quotesDetailsInfoSection);
            }
        }
    }

    /**
     * Passes the five stock fields plus the info type to QuotesInfoDetailActivity.
     * openShareChangeDetail uses 3, openBonusDetail 4 and openInstitutionalDetail 5.
     */
    private void startInfoDetailActivity(int infoType){
        Intent intent=new Intent(getContext(),QuotesInfoDetailActivity.class);
        intent.putExtra("EXTRA_STOCK_MARKET",stockMarket);
        intent.putExtra("EXTRA_STOCK_NAME",stockName);
        intent.putExtra("EXTRA_INNER_CODE",innerCode);
        intent.putExtra("EXTRA_STOCK_CODE",stockCode);
        intent.putExtra("EXTRA_IS_ETF",etfFlag);
        intent.putExtra("EXTRA_INFO_TYPE",infoType);
        getActivity().startActivity(intent);

    }

    private void openBonusDetail(){
        startInfoDetailActivity(4);
    }

    /**
     * Passes only the inner code. The company info more link uses it for US-market ETFs.
     */
    private void openEtfDetail(){
        EtfDetailInfoActivity.launch(getContext(),innerCode);
    }

    private void openInstitutionalDetail(){
        startInfoDetailActivity(5);
    }

    private void openShareChangeDetail(){
        startInfoDetailActivity(3);
    }

    private void updateBonusSection(FinanceInfoData data) {
        if (sectionAdapter.getSection("BonusList") != null) {
            sectionAdapter.removeSection("BonusList");
        }

        FinanceInfoDetailData bonuslist = data.getBonuslist();
        // Needs only a non-empty row list. Unlike share change, it does not depend on the market
        // or request ID, and its header opens info type 4.
        if (bonuslist != null && bonuslist.getListString() != null && bonuslist.getListString().size() > 0) {
            QuotesTableSection quotesDetailsInfoSection = new QuotesTableSection(R.layout.item_dividends, bonuslist, 101);
            quotesDetailsInfoSection.setHeaderTitle("分红派息");
            quotesDetailsInfoSection.setPlainColumn(true);
            quotesDetailsInfoSection.setFooterVisible(true);
            sectionAdapter.addSection("BonusList", quotesDetailsInfoSection);
            quotesDetailsInfoSection.setOnHeaderClickListener(() -> {
                openBonusDetail();
            });
        }
    }

    private void updateMainHolderSection(int request, FinanceInfoData data) {
        // Both the table section and the chart section are removed first, so either one can
        // disappear after a later response.
        if (sectionAdapter.getSection("mainHolderSection") != null) {
            sectionAdapter.removeSection("mainHolderSection");
        }
        if (sectionAdapter.getSection("mainHolderChart") != null) {
            sectionAdapter.removeSection("mainHolderChart");
        }

        FinanceInfoDetailData mainholder = data.getMainholder();
        if (mainholder != null) {
            // For 627, the table rows are built from the total-share and main-holder values
            // instead of coming from the response list.
            if (request == 627) {
                List<FinanceF10TableData> list = new ArrayList<>();
                FinanceF10TableData fundData1 = new FinanceF10TableData("总股本", mainholder.getTotalshare());
                list.add(fundData1);
                FinanceF10TableData fundData2 = new FinanceF10TableData("主要股东", mainholder.getMainholder());
                list.add(fundData2);
                mainholder.setList(list);
            }

            if (mainholder.getList() != null && mainholder.getList().size() > 0) {
                QuotesDetailsInfoSection quotesDetailsInfoSection1 = new QuotesDetailsInfoSection(R.layout.fragment_quotes_detail_company_info_skin, mainholder, 8);
                quotesDetailsInfoSection1.setHeaderTitle("股本股东");
                quotesDetailsInfoSection1.setHasFooter(false);
                // The table gets a footer only when no holder chart will follow it; when the chart
                // is added below, that section carries the footer.
                if (mainholder.getMainHolderList() == null || mainholder.getMainHolderList().size() == 0) {
                    quotesDetailsInfoSection1.setHasFooter(true);
                }
                // ETF requests hide the divider and get no more link; other requests link to the
                // main holder detail screen.
                if (isEtfRequest(request)) {
                    quotesDetailsInfoSection1.setShowDivider(false);
                } else {
                    quotesDetailsInfoSection1.setMoreListener(() -> {
                        openMainHolderDetail();
                    });
                }
                sectionAdapter.addSection("mainHolderSection", quotesDetailsInfoSection1);
            }
            // The chart is added under "mainHolderChart", which is removed first above.
            if (null != mainholder.getMainHolderList() && mainholder.getMainHolderList().size() > 0) {
                // The chart needs both a non-empty holder list and a non-empty table list. It
                // reads the holder data again from data and passes the holder list to the section
                // separately.
                FinanceInfoDetailData mainholder2 = data.getMainholder();
                if (mainholder2 != null) {
                    List<FinanceF10TableData> list = mainholder2.getList();

                    if (list != null && !list.isEmpty()) {
                        Section section5 = new QuotesDetailsInfoSection(R.layout.item_quotes_info_main, mainholder2, mainholder2.getMainHolderList(), 5);
                        section5.setHasFooter(true);
                        sectionAdapter.addSection("mainHolderChart", section5);
                    }
                }
            }
        }
    }

    private void updateForecastSection(FinanceInfoData data) {
        if (sectionAdapter.getSection("pricePredicting") != null)
            sectionAdapter.removeSection("pricePredicting");
        FinanceInfoDetailData forecast = data.getForecast();
        if (forecast != null) {
            // Shown only when the forecast message is non-empty, and always with a footer.
            if (!StockCommonUtils.isEmpty(forecast.getMessage())) {
                QuotesDetailsInfoSection section6 = new QuotesDetailsInfoSection(R.layout.item_quotes_info_predict, forecast, 6);
                section6.setHeaderTitle("股价预测");
                section6.setHasFooter(true);
                sectionAdapter.addSection("pricePredicting", section6);
            }
        }
    }

    private void updateCompanyInfoSection(int request, FinanceInfoData data) {
        if (sectionAdapter.getSection("CompanyInfo") != null)
            sectionAdapter.removeSection("CompanyInfo");
        // Needs a non-empty company brief list. Tapping a description item opens
        // showCompanyIntroDialog with that item's title and content.
        if (data.getCombrief() != null && data.getCombrief().getList() != null && data.getCombrief().getList().size() > 0) {
            QuotesDetailsInfoSection section0 = new QuotesDetailsInfoSection(R.layout.fragment_quotes_detail_company_info_skin, data.getCombrief(), 1);
            section0.setDescClickListener(new CompanyDetailSection.ItemClickListener() {
                @Override
                public void onItemClick(String title, String content) {
                    showCompanyIntroDialog(title, content);
                }
            });

            section0.setHeaderTitle("公司简介");
            // Show more is on in both branches. The footer belongs to this section only when the
            // main sector list is missing or empty.
            if (data.getMainsector() != null && data.getMainsector().getList() != null && data.getMainsector().getList().size() != 0) {
                section0.setShowMore(true);
                section0.setHasFooter(false);
            } else {
                section0.setHasFooter(true);
                section0.setShowMore(true);
                section0.setFooterVisible(true);
            }

            // The ETF flag and US market are checked before the request ID, so a US-market ETF
            // takes the first branch whatever the ID. Other ETF requests get no more link and no
            // divider, and everything else links to the company introduction screen.
            if (etfFlag == 1 && StockMarketUtil.isUsStockType(stockMarket)) {
                section0.setShowDivider(true);
                section0.setMoreListener(() -> openEtfDetail());
            } else if (isEtfRequest(request)) {
                section0.setShowDivider(false);
            } else {
                section0.setMoreListener(() -> openCompanyIntroduction());
            }
            sectionAdapter.addSection("CompanyInfo", section0);
        }
        if (sectionAdapter.getSection("mainSector") != null)
            sectionAdapter.removeSection("mainSector");
    }

    /**
     * Unlike startInfoDetailActivity, this passes no stock code or ETF flag and navigates through
     * baseActivity.
     */
    private void openCompanyIntroduction() {
        //公司介绍详情
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setInnerCode(innerCode);
        requestContext.setStockMark(stockMarket);
        requestContext.setStockName(stockName);
        baseActivity.moveNextActivity(CompanyIntroductionDetailsActivity.class, requestContext);
    }


    /**
     * Same as openCompanyIntroduction, but it also passes the stock code.
     */
    private void openMainHolderDetail() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setInnerCode(innerCode);
        requestContext.setStockMark(stockMarket);
        requestContext.setStockName(stockName);
        requestContext.setStockCode(stockCode);
        baseActivity.moveNextActivity(MainHolderDetialActivity.class, requestContext);
    }

    //显示公司简介弹窗
    private void showCompanyIntroDialog(String title, String descripText) {

        // A dialog opens only when the title and description are both non-empty; otherwise the
        // click does nothing.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(descripText)) {
            return;
        }
        if (companyIntroCallback == null) {
            companyIntroCallback = new CompanyIntroductionDetailsActivity.DetailHandler();
        }
        MessageDialog dialog = new MessageDialog(getContext(), companyIntroCallback, false, title, descripText, "", "", "");
        dialog.show();
    }
}
