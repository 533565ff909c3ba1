/*
 * Shows a paged list of hot stocks. The "ListType" argument, read in onCreate, decides which
 * request is sent and which frame is shown. requestData maps listType to requestType, and
 * sendRequest2 sends request 859 for type 1 or 630 otherwise, tagged with the type so
 * updateViewData can drop responses for another type. The page field is shared by pull refresh,
 * load-more, resume and the error callback: page 0 replaces the list or shows the empty view, and
 * higher pages append. Tapping a row opens the stock detail screen.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotStockListFragment extends BaseLazyLoadRecyclerListFragment implements OnRefreshListener {

    /**
     * Filled by HotStockListFragment_ViewBinding; initRecycler shows it only when listType is 2.
     */
    @BindView(R.id.RL5O)
    FrameLayout HKVIPFLayout;
    /**
     * Shown only when listType is 1.
     */
    @BindView(R.id.rl_us_vip)
    FrameLayout flUsVip;

    /**
     * Sent as "page"; 0 replaces the list, higher values append, and a failed request steps it
     * back by one.
     */
    private int page = 0;
    /**
     * Each request asks for up to 20 rows.
     */
    private int pageSize = 20;
    /**
     * Sent as "dir"; nothing in this class changes it, so it stays 0.
     */
    private int sortDirection = 0;
    private HotStockAdapter adapter4;
    private List<TradeForeignData.ListBean> items = new ArrayList<>();
    /**
     * From the "ListType" argument; 0 when absent, which keeps both frames hidden and leaves
     * requestType unchanged.
     */
    private int listType;
    /**
     * 1 selects request 859 and any other value 630; its string form is also the tag that
     * responses must match.
     */
    private int requestType;
    private View emptyView;
    @BindView(R.id.stock_list)
    LRecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_list_base;
    }

    @Override
    public void onRefresh() {

    }

    class HotStockViewHolder extends RecyclerView.ViewHolder {
        private final TextView marketIcon;
        private final TextView nameText;
        private final TextView introText;
        private final TextView reasonText;
        private final TextView priceText;
        private final TextView rangeRateText;
        private final TextView rangeTitleText;
        private final ImageView topImage;
        private final View rootView;

        public HotStockViewHolder(View view) {
            super(view);
            rootView = view;
            marketIcon = view.findViewById(R.id.YSIV2);
            nameText = view.findViewById(R.id.CNTV2);
            introText = view.findViewById(R.id.HQTV);
            reasonText = view.findViewById(R.id.SGTV);
            priceText = view.findViewById(R.id.LRTV);
            rangeRateText = view.findViewById(R.id.GFTV2);
            rangeTitleText = view.findViewById(R.id.NPTV);
            topImage = view.findViewById(R.id.TIIV);
        }
    }

    /**
     * Binds TradeForeignData.ListBean items into hot-stock rows; mDataList is untyped here, so
     * each item is cast on bind.
     */
    private class HotStockAdapter extends RecyclerListBaseAdapter {

        public HotStockAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new HotStockViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_hot_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            TradeForeignData.ListBean item = (TradeForeignData.ListBean) mDataList.get(position);
            HotStockViewHolder stockViewHolder = (HotStockViewHolder) holder;
            StockQuoteFormatter.setMarketTag(item.market, stockViewHolder.marketIcon);
            stockViewHolder.nameText
                    .setText(item.stockname);
            stockViewHolder.introText
                    .setText(item.introinfo);
            stockViewHolder.reasonText
                    .setText(item.longrecreason);
            stockViewHolder.rangeTitleText
                    .setText(item.rangtitle);
            stockViewHolder.rangeRateText
                    .setText(item.rangupdownrate);
            stockViewHolder.priceText
                    .setText(StockQuoteFormatter.stripSignOrDash(item.nowv));
            stockViewHolder.rangeRateText.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.rangupdownrate));
            // The price color follows rangupdownrate, not nowv, so the price and the range rate
            // always share a color.
            stockViewHolder.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.rangupdownrate));
            // Visibility is set on every bind so a recycled row never keeps an image from another
            // item.
            if (TextUtils.isEmpty(item.topUrl)) {
                stockViewHolder.topImage.setVisibility(View.GONE);
            } else {
                stockViewHolder.topImage.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.topUrl).into(stockViewHolder.topImage);
            }
        }
    }


    /**
     * For example, requestType 2 on page 1 sends type 2, dir 0, page 1, pagesize 20 and the token
     * as request 630 with tag "2".
     */
    private void sendRequest2() {
        List<KeyValueData> datas = new ArrayList<>();
        datas.add(new KeyValueData("type", requestType));
        datas.add(new KeyValueData("dir", sortDirection + ""));
        datas.add(new KeyValueData("page", page + ""));
        datas.add(new KeyValueData("pagesize", pageSize + ""));
        datas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        ActivityRequestContext reqCtx = new ActivityRequestContext();
        if (requestType == 1) {
            reqCtx.setRequestID(859);
        } else {
            reqCtx.setRequestID(630);
        }
        reqCtx.setKeyValueDatas(datas);
        // updateViewData compares this tag with the current requestType and ignores mismatches.
        reqCtx.setTag(String.valueOf(requestType));
        addRequestToRequestCache(reqCtx);
    }

    /**
     * Wraps HotStockAdapter in an LRecyclerViewAdapter with item clicks and load-more enabled.
     * listType must already be set, which onCreate does before the view exists.
     */
    private void initRecycler() {
        if (2 == listType) {
            HKVIPFLayout.setVisibility(View.VISIBLE);
        }
        if (1 == listType){
            flUsVip.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setFocusableInTouchMode(false);
        adapter4 = new HotStockAdapter(baseActivity);
        adapter = new LRecyclerViewAdapter(adapter4);
        bindItemClickListener(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        mRecyclerView.setLoadMoreEnabled(true);

    }

    private void bindEmptyView(View rootView){
        emptyView = rootView.findViewById(R.id.empty_view);
    }


    /**
     * The bundle is empty, so listType stays 0 unless the caller adds "ListType" to the arguments
     * before onCreate.
     */
    public static HotStockListFragment newInstance() {
        Bundle args = new Bundle();
        HotStockListFragment fragment = new HotStockListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void openStockDetail(List<TradeForeignData.ListBean> items,int position) {
        TradeForeignData.ListBean item = items.get(position);
        ScreenRouter.moveToStock(StockMarketUtil.getMarketCodeId(item.market),item.innercode,item.stockcode, item.stockname,item.market,item.seltype,item.selid);
    }


    @Override
    protected void onItemClicked(int position) {
        openStockDetail(adapter4.getDataList(),position);
    }

    @Override
    protected void onPullRefresh() {
        // Resets to the first page so the response replaces the list.
        page = 0;
        completeRefreshWithLoadMore();
        requestData();
    }

    @Override
    protected void onLoadMoreData() {
        // Incremented before the request; responseErrorCallBack undoes it on failure, so the next
        // load-more asks for the same page.
        page++;
        requestData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initRecycler();
        bindEmptyView(view);
    }

    @Override
    public void netChanged(boolean connected) {
        super.netChanged(connected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            listType = args.getInt("ListType");
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        requestData();
    }

    /**
     * Requests again on every resume from the first page.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        page = 0;
        requestData();
    }

    @Override
    public void requestData() {
        super.requestData();

        // Values 1 to 3 copy over unchanged. Any other listType leaves requestType as it was, 0 at
        // first, which still sends request 630.
        switch (listType) {
            case 1:
                requestType = 1;
                break;
            case 2:
                requestType = 2;
                break;
            case 3:
                requestType = 3;
                break;
            default:
                break;
        }
        sendRequest2();

    }

    @Override
    public void responseErrorCallBack(int requestID, Exception error) {
        super.responseErrorCallBack(requestID, error);
        // Stepping back only above 0 keeps page from going negative. A failed page 2 leaves page
        // at 1, so the next load-more asks for page 2 again.
        if (page > 0) {
            page--;
        }
        completeRefresh();
    }

    @Override
    public void updateViewData(int requestID, String strData, String tag) {
        // Ignore responses that belong to a different list type
        if (!String.valueOf(requestType).equals(tag)) return;
        completeRefresh();
        baseActivity.stopRefresh("0");
        switch (requestID) {
            case 630:
            case 859:
                TradeForeignData data = com.priroren.stock.data.resolver.impl.CommonDataParser.fromJson2(strData, TradeForeignData.class);
                if (data != null && data.hotList != null && data.hotList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    // Later pages append to the rows already shown.
                    if (page > 0) {
                        completeRefresh();
                        adapter4.addAll(data.hotList);
                    } else {
                        completeRefreshWithLoadMore();
                        adapter4.setDataList(data.hotList);
                    }
                }else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page keeps the rows and ends without load-more.
                    if (page==0){
                        adapter4.setDataList(new ArrayList<TradeForeignData.ListBean>());
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        completeRefreshWithoutLoadMore();
                    }
                }
                break;
            default:
                break;
        }
    }

}
