/*
 * Shows a stock's main shareholders and its share-capital change table in a sectioned list.
 * onCreate runs initView, which sets the title, wraps a SectionedRecyclerViewAdapter in an
 * LRecyclerViewAdapter and issues the first request; a pull-down refresh issues the same request
 * again. The request ID follows the stock's market (513 or 514), and updateViewData handles only
 * those IDs, parsing the JSON and adding each section the first time data for it arrives. The
 * empty view is shown or hidden according to what each response contains.
 */
package com.priroren.stock.quotes;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OuterMainHolderDetail;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainHolderDetialActivity extends SystemBasicRecyclerActivity {
    /**
     * Both sections are created on the first response that has data and then reused; later
     * responses don't replace them, so each keeps the list it was built with.
     */
    private ExpandableTableSection equityChangeSection;
    private View emptyView;
    private MainShareholderSection mainHolderSection;
    private SectionedRecyclerViewAdapter sectionAdapter;

    private void initView() {
        String fullName = this.initRequest.getStockName();
        // Sets the title view's width to 250 dp, converted to pixels for this screen.
        LinearLayout.LayoutParams layoutMar = (LinearLayout.LayoutParams) this.titleNameView.getLayoutParams();
        layoutMar.width = DensityUtils.dpToPx(this, 250.0f);
        // The title becomes the stock name, a hyphen and a fixed label.
        this.titleNameView.setText(String.format("%s-%s", fullName, "股本股东"));
        this.mRecyclerView.setFocusableInTouchMode(false);
        this.mRecyclerView.setHasFixedSize(false);
        this.sectionAdapter = new SectionedRecyclerViewAdapter();
        this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(this.sectionAdapter);
        setRcyclerItemClicklistener(true);
        this.mRecyclerView.setAdapter(this.mLRecyclerViewAdapter);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setBackgroundColor(getResColor(R.color.yellowH8));
        // Load more is turned off, and pullUpRefresh below is left empty to match.
        this.mRecyclerView.setLoadMoreEnabled(false);
        // 1 is DividerItemDecoration.VERTICAL, so the list_divider drawable is drawn between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        this.mRecyclerView.addItemDecoration(itemDecoration);
        // Looked up before refreshData is called, because updateViewData dereferences emptyView
        // when a response comes back.
        this.emptyView = findViewById(R.id.empty_lauout);
        refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void pullDownRefresh() {
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
    }

    @Override
    protected void refreshData() {
        // Every request carries the inner code and type 2. Example: an HK index adds more=1 and ID
        // 513, a US stock adds more=1 and ID 514; for any other market neither is added and no
        // request ID is set here, while updateViewData acts only on 513 or 514.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("code", this.initRequest.getInnerCode()));
        list.add(new KeyValueData("type", 2));
        if (StockMarketUtil.isHkIndexType(this.initRequest.getStockMark())) {
            list.add(new KeyValueData("more", 1));
            requestContext.setRequestID(513);
        } else if (StockMarketUtil.isUsStockType(this.initRequest.getStockMark())) {
            list.add(new KeyValueData("more", 1));
            requestContext.setRequestID(514);
        }
        requestContext.setKeyValueDatas(list);
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_main_holder_detail);
    }

    @Override
    protected void updateViewData(int requestId, String resultStr) {
        // The base handling and setEnd run for every response; the rest applies only to the two
        // shareholder request IDs.
        super.updateViewData(requestId, resultStr);
        setEnd();
        if (requestId == 513 || requestId == 514) {
            refreshComplete();
            OuterMainHolderDetail data = CommonDataParser.fromJson2(resultStr, OuterMainHolderDetail.class);
            // The response counts as data only when the first equity-change group exists;
            // otherwise, including when parsing yields null, the empty view is shown by the last
            // line of this branch.
            if (data != null && data.mainholder != null && data.mainholder.EquityChange != null && data.mainholder.EquityChange.size() > 0 && data.mainholder.EquityChange.get(0) != null) {
                OuterMainHolderDetail.MainholderBean mainholder = data.mainholder;
                if (mainholder != null) {
                    List<OuterMainHolderDetail.MainholderBean.MainHolderBean> mainholderDetailBeans = mainholder.MainHolder;
                    // Trace: with MainHolder empty but equity rows present, the empty view is
                    // shown here and then hidden again below, because the later branches test for
                    // a non-null list and non-empty rows rather than a non-empty holder list.
                    if (mainholderDetailBeans == null || mainholderDetailBeans.size() == 0 || mainholder.EquityChange == null || mainholder.EquityChange.size() == 0 || mainholder.EquityChange.get(0) == null || mainholder.EquityChange.get(0).size() == 0) {
                        this.emptyView.setVisibility(View.VISIBLE);
                    }
                    List<OuterMainHolderDetail.MainholderBean.MainHolderBean> mainholderDetailBeans2 = mainholder.MainHolder;
                    if (mainholderDetailBeans2 != null) {
                        this.emptyView.setVisibility(View.GONE);
                        if (this.mainHolderSection == null) {
                            MainShareholderSection mainShareholderSection = new MainShareholderSection(R.layout.adapter_section_mainholder, mainholderDetailBeans2, this.sectionAdapter, this.initRequest.getStockMark());
                            this.mainHolderSection = mainShareholderSection;
                            this.sectionAdapter.addSection(mainShareholderSection);
                        }
                    }
                    List<List<List<String>>> equityChanges = mainholder.EquityChange;
                    // get(0) is already known to be non-null from the guard above, so only its
                    // size decides whether the table section is added.
                    if (equityChanges != null && equityChanges.get(0).size() != 0) {
                        this.emptyView.setVisibility(View.GONE);
                        List<List<String>> equityChangeBeans = mainholder.EquityChange.get(0);
                        // Built from the first group only; any further groups in EquityChange are
                        // not shown.
                        if (this.equityChangeSection == null) {
                            ExpandableTableSection expandableTableSection = new ExpandableTableSection(R.layout.adapter_section_expandable_table, equityChangeBeans);
                            this.equityChangeSection = expandableTableSection;
                            expandableTableSection.setHeaderText("股本变动");
                            this.sectionAdapter.addSection(this.equityChangeSection);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void itemClick(int position) {
    }

    @Override
    public void netChanged(boolean netConnected) {
    }
}
