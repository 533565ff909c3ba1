/*
 * Shows a company profile as one list section. It asks the server for the profile of the stock in
 * initRequest, parses the reply into key/value rows and lists them in a sectioned RecyclerView.
 * Tapping a row opens a dialog with its full text. onCreate runs initView, which builds the
 * adapters and then sends the first request; pull-down refresh, the network retry button and the
 * network coming back send it again. Each reply reaches updateViewData, which either shows the
 * empty view or hands the rows to showDetailSection.
 */
package com.priroren.stock.quotes;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.CIDetailsData;
import com.priroren.stock.data.entity.CompanyDetailKeyValuePair;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司简介详细页面
 */
public class CompanyIntroductionDetailsActivity extends SystemBasicRecyclerActivity {

    /**
     * Created by the first reply that parses and reused afterwards, so the adapter never holds
     * more than one section.
     */
    private CompanyDetailSection detailSection;

    /**
     * Message handler for the row dialogs; it only forwards to Handler.handleMessage, so messages
     * the dialog posts cause no action here.
     */
    protected static class DetailHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
    /**
     * Created lazily by showDetailDialog and shared by every dialog opened after that.
     */
    protected CompanyIntroductionDetailsActivity.DetailHandler handler;

    private SectionedRecyclerViewAdapter sectionAdapter;
    private NetworkOutageView networkOutageView;
    private View emptyView;



    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();

        refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own creation code.
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);

        // initView ends by sending the first request, so onCreate needs no separate refreshData
        // call.
        initView();

    }
    /**
     * 网络可用性改变
     */
    @Override
    public void onNetworkChanged(boolean networkAvaible) {
        super.onNetworkChanged(networkAvaible);
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(networkAvaible);
        }

        // A null adapter means initView has not run yet, so there is no list to fill and no
        // request is sent; initView sends its own first request.
        if (sectionAdapter == null) {
            return;
        }

        if (networkAvaible) {
            refreshData();
        }
    }

    @Override
    protected void pullDownRefresh() {
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Every request carries the stock's inner code and type 1. Hong Kong index stocks add
        // more=1 and use request ID 742, and US stocks use 739 with no extra key. For any other
        // market no request ID is set on the context.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code",initRequest.getInnerCode()));
        keyValueDatas.add(new KeyValueData("type",1));
        if(StockMarketUtil.isHkIndexType(initRequest.getStockMark())){
            keyValueDatas.add(new KeyValueData("more",1));
            activityRequestContext.setRequestID(742);
        }else if(StockMarketUtil.isUsStockType(initRequest.getStockMark())){
            activityRequestContext.setRequestID(739);
        }
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void pullUpRefresh() {
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_company_introduction_details);
    }

    @Override
    protected void updateViewData(int requestId, String result) {
        super.updateViewData(requestId, result);

        setEnd();

        // Both request IDs fall through to the same handling, so either reply is parsed into
        // CIDetailsData the same way.
        switch (requestId) {
            case 742:
            case 739:
                refreshComplete();
            CIDetailsData ciDetailsData = CommonDataParser.fromJson2(result, CIDetailsData.class);
            // When the parser returns null the empty view is shown and any section already on
            // screen is left unchanged.
            if (ciDetailsData == null) {
                // 数据为空的逻辑
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // The empty view is hidden again on a good reply, so an earlier empty result does not
            // stay over the fresh rows.
            emptyView.setVisibility(View.GONE);
            showDetailSection(requestId, ciDetailsData.getList());
            break;
            default:
                break;
        }

    }

    @Override
    protected void itemClick(int position) {

    }

    @Override
    public void netChanged(boolean isNet) {

    }

    /**
     * 展示公司简介-详细
     */
    private void showDetailSection(int requestId, List<CompanyDetailKeyValuePair> list) {
        // Only the first response creates the section; later responses hand it their list.
        if (detailSection == null) {
            detailSection = new CompanyDetailSection(R.layout.table_company_header, list, 1);
            sectionAdapter.addSection(detailSection);
            detailSection.setTitle("公司简介-详细");
            detailSection.setItemClickListener(new CompanyDetailSection.ItemClickListener() {
                @Override
                public void onItemClick(String title, String msg) {
                    showDetailDialog(title, msg);
                }
            });
        }
        // Runs on every reply, so the section shows the latest list; header and footer are turned
        // off and the whole adapter is told to redraw.
        detailSection.setItems(list);
        detailSection.setShowDivider(true);
        detailSection.setHasHeader(false);

        detailSection.setHasFooter(false);
        detailSection.setHasFooter(false);
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * 展示公司简介-详细的弹窗
     */
    private void showDetailDialog(String title, String msg) {
        // Rows with an empty title or an empty body open no dialog.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (handler == null) {
            handler = new CompanyIntroductionDetailsActivity.DetailHandler();
        }
        MessageDialog messageDialog = new MessageDialog(CompanyIntroductionDetailsActivity.this, handler, false, title, msg,
                "", "", "");
        messageDialog.show();
    }

    private void initView(){
        networkOutageView = findViewById(R.id.network_outage_connection);
        findViewById(R.id.include2).setBackgroundResource(R.color.white);
        ((TextView)findViewById(R.id.base_titleName)).setTextColor(
                ContextCompat.getColor(this,R.color.color_4d4a4a));

        // The title reads name-公司简介, so a stock named ABC gets "ABC-公司简介". The title view is first
        // widened to 250 dp, converted to pixels for the screen density.
        String name = initRequest.getStockName();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleNameView.getLayoutParams();
        layoutParams.width = DensityUtils.dpToPx(this, 250.0F);
        titleNameView.setText(String.format("%s-%s",
                name,"公司简介"));

        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setHasFixedSize(false);

        // The sectioned adapter is wrapped by LRecyclerViewAdapter, and the RecyclerView gets the
        // wrapper; sections are still added to sectionAdapter and change notices go through it.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(sectionAdapter);
        setRcyclerItemClicklistener(true);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setBackgroundColor(getResColor(R.color.white_FFFFFF));
        // Only pull-down refresh is used, and pullUpRefresh does nothing.
        mRecyclerView.setLoadMoreEnabled(false);

        emptyView = findViewById(R.id.ll_view_empty);

        // The day or night colour replaces the white background set just before.
        if (MyApplicationLike.isDayMode()) {
            mRecyclerView.setBackgroundColor(StockUtils.getColorById(R.color.white_100));
        } else {
            mRecyclerView.setBackgroundColor(StockUtils.getColorById(R.color.black_100));
        }

        // Sent last, after sectionAdapter exists, because replies go to showDetailSection, which
        // adds to that adapter.
        refreshData();
    }

}
