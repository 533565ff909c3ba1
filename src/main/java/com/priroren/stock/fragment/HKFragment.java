/*
 * Builds the Hong Kong market quote screen: a RecyclerView whose header holds index cards, IPO
 * tiles, entrance shortcuts and rows of hot industries, hot stocks, unusual moves and concepts,
 * followed by ranking sections from the same response. onFragmentResume sets pollingState to 1 and
 * queues request 408, and when offline on first show a cached copy of that response is fed through
 * the same path. updateViewData parses the JSON into hkData, caches it, binds each header block
 * and rebuilds the sections. Binding the index cards builds a subscription list and starts a
 * PushClient, whose command-102 messages update those cards in place. onFragmentPause sets
 * pollingState back to -1, unsubscribes and drops the client, so initView must run before any
 * response arrives.
 */
package com.priroren.stock.fragment;

import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.HKHotETFActivity;
import com.priroren.stock.activity.pager.HKStockDerivativesActivity;
import com.priroren.stock.activity.pager.HKUSHotConceptActivity;
import com.priroren.stock.activity.pager.HKUSTransactionActivity;
import com.priroren.stock.activity.pager.HSHKAHStockActivity;
import com.priroren.stock.activity.pager.HotIndustryActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.StockRankingHorizontalActivity;
import com.priroren.stock.activity.pager.StockRankingNewActivity;
import com.priroren.stock.data.entity.HKFragmentData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.push.PushClient;
import com.priroren.stock.push.PushCodec;
import com.priroren.stock.push.PushListener;
import com.priroren.stock.push.PushMessage;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.greendao.cache.CacheManager;
import com.priroren.stock.greendao.entity.CacheEntity;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.NetworkUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.TextViewUtil;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于港股行情界面
 */
public class HKFragment extends BaseLazyLoadRecyclerListFragment implements PushListener {
    View rootView;
    /**
     * Latest parsed response, replaced on every successful 408 update; click handlers read it when
     * tapped rather than capturing it, so they act on whatever response is current at click time.
     */
    HKFragmentData hkData;

    /**
     * The three index cards are inflated once and reused; each carries its IndexCardHolder as its
     * view tag, and push updates are ignored until all three exist.
     */
    View firstIndexView;
    View secondIndexView;
    View thirdIndexView;
    /**
     * Shared pointer to the card being written; bindIndexCards and updatePushQuote set it right
     * before filling a card, and bindQuoteToCard depends on that order.
     */
    IndexCardHolder currentIndexHolder;

    ///// header data/////
    View headerView;
    /**
     * Header rows filled by the bind methods below; each bind method clears its row before adding
     * cards, so a repeated response replaces cards instead of appending.
     */
    TableRow headerIndexRow;
    LinearLayout optionLayout;
    TableRow hotIndustryRow;
    TableRow hotStockRow;
    TableRow transactionRow;
    TableRow conceptRow;
    LayoutInflater inflater;
    RelativeLayout entranceLayout;//入口区域布局
    RelativeLayout hotIndustryLayout;//热门行业板块布局
    RelativeLayout hotStockLayout;//热门个股布局
    RelativeLayout transactionLayout;
    RelativeLayout conceptLayout;
    //热门行业
    View hotIndustryDivider;
    //热门个股
    View hotStockDivider;
    //热点异动
    View transactionDivider;
    //热点概念
    View conceptDivider;

    /**
     * IPO tile views; bindIpoTips does not pair them by number, for example tip 2 fills
     * ipoTitle3/ipoValue3 and tip 3 fills ipoTitle2/ipoValue2.
     */
    LinearLayout ipoLayout1;
    TextView ipoTitle1;
    TextView ipoValue1;

    LinearLayout ipoLayout2;
    TextView ipoTitle2;
    TextView ipoValue2;

    LinearLayout ipoLayout3;
    ConstraintLayout ipoCard2;
    TextView ipoTitle3;
    TextView ipoValue3;

    LinearLayout ipoLayout4;
    TextView ipoTitle4;
    TextView ipoValue4;

    LinearLayout ipoLayout5;
    ConstraintLayout ipoCard3;
    private TextView calendarStateText;

    /**
     * Holds one HotSection per non-empty ranking list; it is wrapped by the LRecyclerViewAdapter
     * in initRecyclerView so the header view sits above the sections.
     */
    SectionedRecyclerViewAdapter sectionAdapter;


    /**
     * Header views are inflated before the RecyclerView is set up because initRecyclerView adds
     * headerView to the adapter; reversing the two calls would hand it a null header.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        rootView = view;
        initHeaderViews();
        initRecyclerView();
    }

    /**
     * Shows the loading state first, then tries the offline cache; the network request itself is
     * queued from onFragmentResume.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        getTipsHelper().showLoading(true, true);
        loadCachedData();
    }

    /**
     * pollingState is set to 1 before queuing the request so that updateViewData accepts the
     * response; after a pause pushClient is null, so no reconnect happens here and a new client is
     * started by the next index binding instead.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        pollingState = 1;
        requestMainData();
        if(pushClient!=null){
            pushClient.reconnect();
        }
    }

    /**
     * Stops the refresh indicator and hides loading on a failed request, so the spinner does not
     * stay up after an error.
     */
    @Override
    public void responseErrorCallBack(int id, Exception e) {
        super.responseErrorCallBack(id, e);
        completeRefresh();
        hideLoading();
    }

    /**
     * Closes the gate in updateViewData first, then unsubscribes with the same command and list
     * used to subscribe, only if the socket is still connected.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        pollingState = -1;
        if(pushClient!=null){
            if(pushClient.isConnected()){
                pushClient.send(PushCodec.unsubscribe(102,indexQuoteList));
            }
            pushClient.close();
        }
        // Clearing the reference makes startPushClient build a fresh client on the next resume.
        pushClient = null;
    }

    /**
     * Sent as the page and pagesize parameters of request 408; nothing in this class changes them.
     */
    int pageIndex = 0;
    int pageSize = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.hk_fragment;
    }


    @Override
    protected void onLoadMoreData() {

    }

    @Override
    protected void onItemClicked(int position) {
    }

    protected void initData() {

    }

    List<StockDataContext> stockList = new ArrayList<>();

    // ================================ modules adapter code

    /**
     * hk_hot_etf_list_header_skin.xml
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        /**
         * View references for one ranking section header, looked up once per holder.
         */
        private final View headerRoot, dividerView, rlayoutView;
        private final TextView titleText, moreText;
        private final ImageView questionIcon;

        HeaderHolder(View headerView) {
            super(headerView);
            headerRoot = headerView;
            dividerView = headerView.findViewById(R.id.divider);
            rlayoutView = headerView.findViewById(R.id.rlayout);
            titleText = headerView.findViewById(R.id.tv_header_title);
            questionIcon = headerView.findViewById(R.id.hk_hot_etf_list_header_question);
            moreText = headerView.findViewById(R.id.tv_header_more);
        }
    }

    /**
     * shhkah_stock_shhk_item_skin.xml
     */
    class StockItemHolder extends RecyclerView.ViewHolder {
        /**
         * View references for one stock row in a ranking section.
         */
        private final View itemRoot, bottomLine;
        private final TextView nameCodeText, bestPriceText, upDownValueText, codeValueText;

        public StockItemHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            nameCodeText = itemView.findViewById(R.id.name_code_tv);
            bestPriceText = itemView.findViewById(R.id.best_new_price_tv);
            upDownValueText = itemView.findViewById(R.id.up_down_value_tv);
            codeValueText = itemView.findViewById(R.id.code_value_tv);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }

    /**
     * One ranking section; sectionIndex is the index into hkData.getLists(), not the section's
     * position in the adapter, and is used to look up the list's type when binding and clicking.
     */
    class HotSection extends StatelessSection {
        private String title;
        /**
         * Replaced by the constructor argument, which may be null; getContentItemsTotal treats
         * null as zero rows.
         */
        private List<HKFragmentData.ListsBeanXX.ListsBeanX> items = new ArrayList<>();
        private int sectionIndex;

        public HotSection(int sectionIndex, String title, List<HKFragmentData.ListsBeanXX.ListsBeanX> items) {
            super(R.layout.hk_hot_etf_list_header_skin, R.layout.shhkah_stock_shhk_item_skin);
            this.sectionIndex = sectionIndex;
            this.title = title;
            this.items = items;
        }

        @Override
        public int getContentItemsTotal() {
            return items != null ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new StockItemHolder(view);
        }

        /**
         * position is the row index inside this section, so it matches an index into items.
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder == null) {
                return;
            }
            try {
                StockItemHolder holder = (StockItemHolder) viewHolder;
                final HKFragmentData.ListsBeanXX.ListsBeanX item = items.get(position);
                holder.nameCodeText.setText(item.getStockname());
                holder.bestPriceText.setText(ColorUtil.formatNumber(item.getNowv()));
                // The type is looked up again from hkData on each bind with bounds and null
                // checks; if any check fails type stays blank and the else branch below is taken.
                String type = "";
                if (hkData != null && hkData.getLists() != null && hkData.getLists().size() - 1 >= sectionIndex && hkData.getLists().get(sectionIndex) != null && !StringUtils.isEmpty(hkData.getLists().get(sectionIndex).getType())) {
                    type = hkData.getLists().get(sectionIndex).getType();
                }
                // Sections of type 8 or 11 show the formatted total trade value in the right
                // column; every other type shows the change rate, colored by its sign.
                if ("8".equals(type) || "11".equals(type)) {
                    holder.upDownValueText.setText(ColorUtil.formatNumber(item.getLitotalvaluetrade()));
                } else {
                    holder.upDownValueText.setText(item.getUpdownrate());
                    holder.upDownValueText.setTextColor(ColorUtil.getRiseFallColor(item.getUpdownrate()));
                }
                holder.codeValueText.setText(item.getStockcode());

                // The name's text size comes from ColorUtil based on the name itself, and the
                // price color follows the sign of the current value.
                holder.nameCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ColorUtil.getNameTextSize(item.getStockname()));
                holder.bestPriceText.setTextColor(ColorUtil.getRiseFallColor(item.getNowv()));
                // The divider is hidden under the last row of a section; for a 5-row section only
                // position 4 loses its line.
                if (position == items.size() - 1) {
                    holder.bottomLine.setVisibility(View.GONE);
                } else {
                    holder.bottomLine.setVisibility(View.VISIBLE);
                }
                // A new listener is attached on every bind, capturing this row's item and
                // position.
                holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StockNavigator.moveToStockWithSelection(MarketTypeResolver.getMarketCodeId(item.getMarket()), item.getInnercode() + "", item.getStockcode(), item.getStockname(), item.getMarket() + "", item.getSeltype(), item.getSelid());
                        // The statistics tag depends on the section type: types 8 and 11 get a
                        // prefix plus the row position, so row 2 of a type-8 section logs
                        // "hq.market.hk.zbturnover.2", while types 9, 7, 10 and 6 log the bare
                        // position; other types leave codePoint unchanged.
                        String codePoint = "";
                        HKFragmentData.ListsBeanXX listsBeanXX = hkData.getLists().get(sectionIndex);
                        switch (listsBeanXX.getType()) {
                            case "9":
                                codePoint = position + "";
                                break;
                            case "7":
                                codePoint = position + "";
                                break;
                            case "8":
                                codePoint = "hq.market.hk.zbturnover." + position;
                                break;
                            case "11":
                                codePoint = "hq.market.hk.cybturnover." + position;
                                break;
                            case "10":
                                codePoint = position + "";
                                break;
                            case "6":
                                codePoint = position + "";
                                break;
                        }
                        StatisticsManager.onEvent(subActivity, codePoint);
                    }
                });
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderHolder(view);
        }

        /**
         * Binds the header title and divider; only section 0 sets the "more" text visible, and
         * other sections leave its visibility untouched here.
         */
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
            try {
                HeaderHolder holder = (HeaderHolder) viewHolder;
                holder.titleText.setText(title);

                holder.dividerView.setVisibility(View.VISIBLE);

                switch (sectionIndex) {
                    case 0:
                        holder.moreText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                // The header opens a full ranking screen, with the list's type and dir strings
                // parsed to int at click time and HK selected by setHKOrUS(0).
                holder.rlayoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HKFragmentData.ListsBeanXX listsBeanXX = hkData.getLists().get(sectionIndex);
                        ActivityRequestContext requestContext = new ActivityRequestContext();
                        requestContext.setType(Integer.parseInt(listsBeanXX.getType()));
                        requestContext.setSortType(Integer.parseInt(listsBeanXX.getDir()));
                        requestContext.setHKOrUS(0);
                        // The six listed types open the horizontal ranking screen; any other type
                        // opens StockRankingNewActivity.
                        if ("9".equals(listsBeanXX.getType()) || "7".equals(listsBeanXX.getType()) || "10".equals(listsBeanXX.getType()) || "8".equals(listsBeanXX.getType()) || "6".equals(listsBeanXX.getType()) || "11".equals(listsBeanXX.getType())) {
                            subActivity.moveNextActivity(StockRankingHorizontalActivity.class, requestContext);
                        } else {
                            subActivity.moveNextActivity(StockRankingNewActivity.class, requestContext);
                        }
                        String codePoint = "";
                        switch (listsBeanXX.getType()) {
                            case "6":
                                codePoint = "";
                                break;
                            case "7":
                                codePoint = "";
                                break;
                            case "8":
                                codePoint = "";
                                break;
                            case "9":
                                codePoint = "";
                                break;
                            case "10":
                                codePoint = "";
                                break;
                            case "11":
                                codePoint = "";
                                break;
                        }
                        StatisticsManager.onEvent(subActivity, codePoint);
                    }
                });

            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * The section adapter is wrapped so LRecyclerViewAdapter can add the header view;
     * pull-to-refresh and load-more are both switched off for this list.
     */
    private void initRecyclerView() {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        recyclerView.setFocusableInTouchMode(false);
        adapter = new LRecyclerViewAdapter(sectionAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(subActivity));
        // The header is added once here; the ranking sections are added later by refreshSections
        // each time a response arrives.
        adapter.addHeaderView(headerView);
        recyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Queues request 408 with type 0, dir 0 and the fixed page values; its response comes back to
     * updateViewData under id 408.
     */
    public void requestMainData() {
        List<KeyValueData> mKeyValueDatas;
        mKeyValueDatas = new ArrayList<KeyValueData>();
        mKeyValueDatas.add(new KeyValueData("type", "0"));
        mKeyValueDatas.add(new KeyValueData("dir", "0"));
        mKeyValueDatas.add(new KeyValueData("page", "" + pageIndex));
        mKeyValueDatas.add(new KeyValueData("pagesize", "" + pageSize));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(408);//港股主界面数据
        requestContext.setKeyValueDatas(mKeyValueDatas);
        addRequestToRequestCache(requestContext);
    }

    /**
     * -1 before the first resume and after each pause, 1 while resumed; updateViewData drops every
     * response while it is -1.
     */
    private int pollingState = -1;

    /**
     * Handles only id 408: parses the response, stores it in hkData, caches it, then binds the
     * header blocks in order and rebuilds the sections.
     */
    @Override
    public void updateViewData(int id, String jsonString, String info) {
        // Drops responses that arrive while the fragment is hidden or paused, so a late reply
        // cannot touch views or restart the push client.
        if(!isVisible()||pollingState == -1){
            return;
        }
        switch (id) {
            case 408://港股主界面数据
                try {
                    hideLoading();
                    // If parsing yields null the method returns before caching or binding, so the
                    // screen keeps the previous data.
                    hkData = JsonResolver.parse(jsonString, HKFragmentData.class);
                    if (hkData == null) {
                        return;
                    }
                    completeRefresh();
                    // Stored under id 408 and this class name, the same key loadCachedData
                    // queries.
                    CacheManager.getInstance().save(408, this.getClass().getName(), jsonString);
                    //ipo
                    bindIpoTips();

                    // Each header block is bound only when its list is non-empty, and blocks are
                    // only ever made visible here, so one that appeared earlier stays visible even
                    // if a later response omits it.
                    if (hkData.getIndexlist() != null && hkData.getIndexlist().size() > 0) {//指数
                        bindIndexCards(hkData.getIndexlist());
                    }

                    if (hkData.getOptionlist() != null && hkData.getOptionlist().size() > 0) {//入口
                        entranceLayout.setVisibility(View.VISIBLE);
                        bindOptionEntrances(hkData.getOptionlist());
                    }

                    // Hot lists are positional: entry 0 feeds hot industries, entry 1 hot stocks
                    // and entry 2 concepts. With two entries, for example, the industry and stock
                    // rows show but the concept row does not.
                    if (hkData.getHotlists() != null && hkData.getHotlists().size() > 0) {//行业板块
                        hotIndustryLayout.setVisibility(View.VISIBLE);
                        hotIndustryDivider.setVisibility(View.VISIBLE);
                        bindHotIndustryRow(hkData.getHotlists().get(0).getLists());
                    }

                    if (hkData.getHotlists() != null && hkData.getHotlists().size() > 1) {//热点个股
                        hotStockLayout.setVisibility(View.VISIBLE);
                        hotStockDivider.setVisibility(View.VISIBLE);
                        bindHotStockRow(hkData.getHotlists().get(1).getLists());
                    }

                    // Only the first change list is used, and only when it has at least one item.
                    if (hkData.getChangelists() != null && hkData.getChangelists().size() > 0 && hkData.getChangelists().get(0).getLists() != null && hkData.getChangelists().get(0).getLists().size() > 0) {//热点异动
                        transactionLayout.setVisibility(View.VISIBLE);
                        transactionDivider.setVisibility(View.VISIBLE);
                        bindTransactionRow(hkData.getChangelists().get(0));
                    }
                    if (hkData.getHotlists() != null && hkData.getHotlists().size() > 2) {//热点概念
                        conceptLayout.setVisibility(View.VISIBLE);
                        conceptDivider.setVisibility(View.VISIBLE);
                        bindConceptRow(hkData.getHotlists());
                    }

                    // Sections are rebuilt and the success toast shown only when the response
                    // includes ranking lists.
                    if (hkData != null && hkData.getLists() != null) {
                        refreshSections();
                        subActivity.showSuccessToast(true, id);
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;

        }
    }

    /**
     * Each of the four tips is bound on its own when present; a missing tip leaves its tile
     * showing whatever it had before.
     */
    private void bindIpoTips() {
        try {
            if (hkData != null && hkData.getGopubilctip1() != null) {
                // Tip 1 owns two tiles, ll1 and lll1, and both open its URL; its text goes to
                // ipoTitle1/ipoValue1.
                ipoLayout1.setOnClickListener(itemClickListener);
                ipoLayout2.setOnClickListener(itemClickListener);
                ipoTitle1.setText(hkData.getGopubilctip1().getTitle());
                ipoValue1.setText(hkData.getGopubilctip1().getValue());

            }

            // Tip 2 is bound to the lll11 tile and writes ipoTitle3/ipoValue3.
            if (hkData != null && hkData.getGopubilctip2() != null) {
                ipoLayout4.setOnClickListener(itemClickListener);
                ipoTitle3.setText(hkData.getGopubilctip2().getTitle());
                ipoValue3.setText(hkData.getGopubilctip2().getValue());
            }

            // Tip 3 is bound to the lll2 tile and writes ipoTitle2/ipoValue2.
            if (hkData != null && hkData.getGopubilctip3() != null) {
                ipoLayout3.setOnClickListener(itemClickListener);
                ipoTitle2.setText(hkData.getGopubilctip3().getTitle());
                ipoValue2.setText(hkData.getGopubilctip3().getValue());
            }

            // Tip 4 is bound to the lll21 tile and writes ipoTitle4/ipoValue4.
            if (hkData != null && hkData.getGopubilctip4() != null) {
                ipoLayout5.setOnClickListener(itemClickListener);
                ipoTitle4.setText(hkData.getGopubilctip4().getTitle());
                ipoValue4.setText(hkData.getGopubilctip4().getValue());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shared by all IPO tiles and dispatched on view id: ll1 and lll1 open tip 1, lll2 tip 3,
     * lll11 tip 2 and lll21 tip 4. Each case reads hkData at click time and opens the URL only
     * when that tip and its URL are present, logging its own event tag.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll1:
                    if (hkData != null && hkData.getGopubilctip1() != null && !StringUtils.isEmpty(hkData.getGopubilctip1().getUrl())) {
                        StockNavigator.openUrl(hkData.getGopubilctip1().getUrl());
                        StatisticsManager.onEvent(subActivity, "hangqinghk.ipocenter");
                    }
                    break;
                case R.id.lll1:
                    if (hkData != null && hkData.getGopubilctip1() != null && !StringUtils.isEmpty(hkData.getGopubilctip1().getUrl())) {
                        StockNavigator.openUrl(hkData.getGopubilctip1().getUrl());
                        StatisticsManager.onEvent(subActivity, "hangqinghk.ipocenter.rengou");
                    }
                    break;
                case R.id.lll2:
                    if (hkData != null && hkData.getGopubilctip3() != null && !StringUtils.isEmpty(hkData.getGopubilctip3().getUrl())) {
                        StockNavigator.openUrl(hkData.getGopubilctip3().getUrl());
                        StatisticsManager.onEvent(subActivity, "hangqinghk.ipocenter.anpan");
                    }
                    break;
                case R.id.lll11:
                    if (hkData != null && hkData.getGopubilctip2() != null && !StringUtils.isEmpty(hkData.getGopubilctip2().getUrl())) {
                        StockNavigator.openUrl(hkData.getGopubilctip2().getUrl());
                        StatisticsManager.onEvent(subActivity, "hangqinghk.ipocenter.zhongqian");
                    }
                    break;
                case R.id.lll21:
                    if (hkData != null && hkData.getGopubilctip4() != null && !StringUtils.isEmpty(hkData.getGopubilctip4().getUrl())) {
                        StockNavigator.openUrl(hkData.getGopubilctip4().getUrl());
                        StatisticsManager.onEvent(subActivity, "hangqinghk.ipocenter.shangshi");
                    }
                    break;

            }

            // A second event is sent after the switch on every click, whether or not a case
            // matched.
            StatisticsManager.onEvent(subActivity, "");
        }

    };

    /**
     * Marks the activity to restart its request before queuing request 408 again.
     */
    @Override
    protected void onPullRefresh() {
        subActivity.setReStartRequestBoo(true);
        requestMainData();
    }

    /**
     * 加载本地缓存的数据
     */
    private void loadCachedData() {
        //加载本地数据
        if (!NetworkUtil.isNetworkAvailable() && hkData == null) {
            // Runs only when the network is unavailable and nothing has loaded yet. The cached
            // JSON is replayed through updateViewData, so it is parsed and bound exactly like a
            // live response and is subject to the same visibility and pollingState check.
            try {
                CacheEntity result = CacheManager.getInstance().query(408, this.getClass().getName());
                // The query returns null when nothing has been cached yet, in which case the
                // loading state is left as it is.
                if(result!=null){
                    updateViewData(408, result.getData(), "");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Views of one index card plus the stock code used to match pushed quotes to that card.
     */
    public class IndexCardHolder {
        LinearLayout topLayout;
        TextView nameView;
        TextView priceView;
        TextView riseFallView;
        TextView changeRateView;
        /**
         * Set only when the card is first created; later responses reuse the holder without
         * changing the code.
         */
        String stockCode;
    }

    /**
     * Inflates the list header with no parent because it is handed to LRecyclerViewAdapter rather
     * than attached here, then caches every header view used by the bind methods.
     */
    private void initHeaderViews() {
        inflater = LayoutInflater.from(subActivity);
        // 表头
        headerView = inflater.inflate(R.layout.header_quote_main_hk_layout, null);
        headerIndexRow = (TableRow) headerView.findViewById(R.id.headerLayout);
        optionLayout = (LinearLayout) headerView.findViewById(R.id.optionLayout);
        hotIndustryRow = (TableRow) headerView.findViewById(R.id.hotIndustryLyaout);
        hotStockRow = (TableRow) headerView.findViewById(R.id.hotStockLyaout);
        transactionRow = (TableRow) headerView.findViewById(R.id.transactionLyaout);
        conceptRow = (TableRow) headerView.findViewById(R.id.conceptLyaout);

        //ipo
        ipoLayout1 = headerView.findViewById(R.id.ll1);//可认购
        ipoTitle1 = headerView.findViewById(R.id.can_subscribe_txt);
        ipoValue1 = headerView.findViewById(R.id.can_subscribe_value_txt);

        ipoLayout2 = headerView.findViewById(R.id.lll1);
        ipoTitle2 = headerView.findViewById(R.id.dark_pools_txt);
        ipoValue2 = headerView.findViewById(R.id.dark_pools_value_txt);

        ipoLayout3 = headerView.findViewById(R.id.lll2);
        ipoCard2 = headerView.findViewById(R.id.ll2);
        ipoTitle3 = headerView.findViewById(R.id.can_subscribe_txt1);
        ipoValue3 = headerView.findViewById(R.id.can_subscribe_value_txt1);

        ipoLayout4 = headerView.findViewById(R.id.lll11);
        ipoTitle4 = headerView.findViewById(R.id.dark_pools_txt1);
        ipoValue4 = headerView.findViewById(R.id.dark_pools_value_txt1);

        ipoLayout5 = headerView.findViewById(R.id.lll21);
        ipoCard3 = headerView.findViewById(R.id.ll3);
        calendarStateText = headerView.findViewById(R.id.calenderState);

        entranceLayout = (RelativeLayout) headerView.findViewById(R.id.entrance_rlayout);
        hotIndustryLayout = (RelativeLayout) headerView.findViewById(R.id.hot_industry_rllayout);
        hotStockLayout = (RelativeLayout) headerView.findViewById(R.id.hot_stock_rllayout);
        transactionLayout = (RelativeLayout) headerView.findViewById(R.id.transaction_rllayout);
        conceptLayout = (RelativeLayout) headerView.findViewById(R.id.concept_rllayout);
        hotIndustryDivider = (View) headerView.findViewById(R.id.hot_industry_divider);
        hotStockDivider = (View) headerView.findViewById(R.id.hot_stock_divider);
        transactionDivider = (View) headerView.findViewById(R.id.transaction_divider);
        conceptDivider = (View) headerView.findViewById(R.id.concept_divider);


        // The "more" click listeners for hot industries and hot stocks are set once here, while
        // the transaction and concept layouts get theirs in their bind methods.
        hotIndustryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setType(0);
                requestContext.setHKOrUS(0);
                subActivity.moveNextActivity(HotIndustryActivity.class, null);
                StatisticsManager.onEvent(subActivity, "hq.market.hk.hangye_more");
            }
        });

        hotStockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is cast to SystemBasicActivity for OrderManager, so this fragment
                // must be hosted by one.
                OrderManager.moveToHotStock((SystemBasicActivity) getActivity());
                StatisticsManager.onEvent(subActivity, "hq.market.hk.hotshare_more");
            }
        });


    }

    /**
     * Rebuilds every section from scratch: one per list with items, keyed by its index. Empty
     * lists are skipped but keep their index, so for lists [A(3), B(0), C(2)] the sections are "0"
     * and "2", and C's sectionIndex of 2 still points at C in hkData.
     */
    private void refreshSections() {
        sectionAdapter.removeAllSections();
        if (hkData != null && hkData.getLists() != null && hkData.getLists().size() > 0) {
            for (int i = 0; i < hkData.getLists().size(); i++) {
                if (hkData.getLists().get(i).getLists() != null && hkData.getLists().get(i).getLists().size() > 0) {
                    sectionAdapter.addSection("" + i, new HotSection(i, hkData.getLists().get(i).getListname(), hkData.getLists().get(i).getLists()));
                }
            }
        }
        // Both adapters are notified because the wrapper shifts section positions by the header.
        sectionAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills up to three index cards, inflating a card the first time each of slots 0 to 2 is
     * reached and rebinding the existing holder afterwards, then updates the push subscription.
     */
    private void bindIndexCards(List<HKFragmentData.IndexlistBean> indexlist) {

        if (indexlist != null && indexlist.size() > 0) {
            // The row is cleared and its weight sum set to the list size only while some card is
            // still missing; once all three exist, the row keeps its cards and only the text is
            // refreshed.
            if (firstIndexView == null || secondIndexView == null || thirdIndexView == null) {
                headerIndexRow.removeAllViews();
                headerIndexRow.setWeightSum(indexlist.size());
            }
            for (int i = 0; i < indexlist.size(); i++) {
                final HKFragmentData.IndexlistBean indexlistBean = indexlist.get(i);
                // && binds tighter than ||, so the last term reads (i == 2 && thirdIndexView ==
                // null); a new card is made only for a slot whose view does not exist yet.
                if ((i == 0 && firstIndexView == null) || (i == 1 && secondIndexView == null) || i == 2 && thirdIndexView == null) {
                    currentIndexHolder = new IndexCardHolder();

                    View view = inflater.inflate(R.layout.quote_zs_layout, null);
                    TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1.0f;
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    // Both values are computed from 0 dp, so padding and margins resolve to 0 px.
                    int padding10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, displayMetrics);
                    int margin1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, displayMetrics);
                    view.setPadding(padding10, padding10, padding10, padding10);
                    params.setMargins(margin1, margin1, margin1, margin1);
                    view.setLayoutParams(params);

                    currentIndexHolder.topLayout = (LinearLayout) view.findViewById(R.id.top_llayout);
                    currentIndexHolder.nameView = (TextView) view.findViewById(R.id.stockName);
                    currentIndexHolder.priceView = (TextView) view.findViewById(R.id.stockPrice);
                    currentIndexHolder.riseFallView = (TextView) view.findViewById(R.id.riseFall);
                    currentIndexHolder.changeRateView = (TextView) view.findViewById(R.id.changeRate);
                    // The holder records the index's stock code so pushed quotes can find this
                    // card later.
                    currentIndexHolder.stockCode = indexlistBean.getStockcode();

                    if (i == 0) {
                        firstIndexView = view;
                        firstIndexView.setTag(currentIndexHolder);
                    } else if (1 == i) {
                        secondIndexView = view;
                        secondIndexView.setTag(currentIndexHolder);
                    } else if (2 == i) {
                        thirdIndexView = view;
                        thirdIndexView.setTag(currentIndexHolder);
                    }

                    headerIndexRow.addView(view);
                    // A spacer 11 dp wide and 75 dp tall follows every card but the last. With
                    // three indices the row holds card, spacer, card, spacer, card, and since
                    // spacers have no weight, the weight sum of 3 is shared by the cards alone.
                    if (i != indexlist.size() - 1) {
                        TextView textView = new TextView(subActivity);
                        textView.setHeight(ScreenUtil.dp2px(75.0f, subActivity));
                        textView.setWidth(ScreenUtil.dp2px(11.0f, subActivity));
                        headerIndexRow.addView(textView);
                    }
                    // Tapping a card opens that index's detail screen and logs a tag ending in the
                    // index's stock code.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StockNavigator.moveToStock(MarketTypeResolver.getMarketCodeId(indexlistBean.getMarket()),
                                    indexlistBean.getInnercode() + "",
                                    indexlistBean.getStockcode(),
                                    indexlistBean.getIndexname(),
                                    indexlistBean.getMarket());
                            StatisticsManager.onEvent(subActivity, "hq.market.hk." + indexlistBean.getStockcode());
                        }

                    });
                } else {
                    if (i == 0) {
                        currentIndexHolder = (IndexCardHolder) firstIndexView.getTag();
                    } else if (1 == i) {
                        currentIndexHolder = (IndexCardHolder) secondIndexView.getTag();
                    } else if (2 == i) {
                        currentIndexHolder = (IndexCardHolder) thirdIndexView.getTag();
                    }
                }
                // The sign of the up/down value picks the card's background color and the arrow
                // drawn on the name.
                applyChangeStyle(indexlistBean.getUpdown(), currentIndexHolder.topLayout, currentIndexHolder.nameView);
                currentIndexHolder.nameView.setText(indexlistBean.getIndexname());
                currentIndexHolder.priceView.setText(ColorUtil.formatNumber(indexlistBean.getNowv()));
                currentIndexHolder.riseFallView.setText(ColorUtil.formatSignedNumber(indexlistBean.getUpdown()));
                currentIndexHolder.changeRateView.setText(indexlistBean.getUpdownrate());
            }
            // Called after every binding; the subscription list itself is built only once, and the
            // push client is started if it is not connected.
            buildIndexQuoteList(indexlist);
        }
    }

    /**
     * Ignores pushes until all three cards exist. A message with no stock code is treated as a
     * batch and each child is applied; otherwise the message itself is one quote.
     */
    private void updatePushQuotes(PushMessage pushMessage) {
        if (firstIndexView == null || firstIndexView.getTag() == null || secondIndexView == null || secondIndexView.getTag() == null || thirdIndexView == null || thirdIndexView.getTag() == null) {
            return;
        }
        if (pushMessage != null) {
            // a message without a stock code carries a batch of quotes
            if (StringUtils.isEmpty(pushMessage.getStockCode())) {
                if (pushMessage.getChildren() != null && pushMessage.getChildren().size() > 0) {
                    for (int i = 0; i < pushMessage.getChildren().size(); i++) {
                        PushMessage msg = (PushMessage) pushMessage.getChildren().get(i);
                        updatePushQuote(msg);
                    }
                }
            } else {
                updatePushQuote(pushMessage);
            }
        }
    }

    /**
     * Matches the quote's stock code against the three cards in order; a code that matches none of
     * them is ignored.
     */
    private void updatePushQuote(PushMessage msg) {
        if (msg.getStockCode().equals(((IndexCardHolder) firstIndexView.getTag()).stockCode)) {
            currentIndexHolder = (IndexCardHolder) firstIndexView.getTag();
            bindQuoteToCard(msg);
        } else if (msg.getStockCode().equals(((IndexCardHolder) secondIndexView.getTag()).stockCode)) {
            currentIndexHolder = (IndexCardHolder) secondIndexView.getTag();
            bindQuoteToCard(msg);
        } else if (msg.getStockCode().equals(((IndexCardHolder) thirdIndexView.getTag()).stockCode)) {
            currentIndexHolder = (IndexCardHolder) thirdIndexView.getTag();
            bindQuoteToCard(msg);
        }
    }

    /**
     * Writes into whichever card currentIndexHolder points at, so the caller must set it first;
     * here the change rate is formatted with a sign, unlike the raw rate string used in
     * bindIndexCards.
     */
    private void bindQuoteToCard(PushMessage msg) {
        applyChangeStyle(msg.getUpDown(), currentIndexHolder.topLayout, currentIndexHolder.nameView);
        TextViewUtil.setPrice(currentIndexHolder.priceView, ColorUtil.formatNumber(msg.getNowPrice()));
        TextViewUtil.setChange(currentIndexHolder.riseFallView, ColorUtil.formatSignedNumber(msg.getUpDown()));
        TextViewUtil.setRate(currentIndexHolder.changeRateView, ColorUtil.formatSignedNumber(msg.getUpDownRate()));
    }

    /**
     * Quote requests for the index codes; built from the first index list and reused for both
     * subscribing and unsubscribing.
     */
    ArrayList<PushMessage> indexQuoteList = null;

    /**
     * Builds one PushMessage per index, carrying just code and market, only when the list does not
     * exist yet, so later index lists do not change the subscription. It then calls
     * startPushClient, which does nothing while a connection is up.
     */
    public void buildIndexQuoteList(List<HKFragmentData.IndexlistBean> indexlist) {

        if (indexQuoteList == null) {
            indexQuoteList = new ArrayList<PushMessage>();
            for (HKFragmentData.IndexlistBean indexlistBean : indexlist) {
                PushMessage msg = new PushMessage();
                msg.setStockCode(indexlistBean.getStockcode());
                msg.setMarket(indexlistBean.getMarket());
                indexQuoteList.add(msg);
            }

        }
        startPushClient();
    }

    /**
     * Only checks that the option list is non-empty; the three entrances come from the inflated
     * layout, and the list's entries are not read.
     */
    private void bindOptionEntrances(List<HKFragmentData.OptionlistBean> optionlist) {
        if (optionlist != null && optionlist.size() > 0) {
            optionLayout.removeAllViews();
            View view = inflater.inflate(R.layout.quote_hk_option_layout, null);
            TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);

            RelativeLayout etfLayout = (RelativeLayout) view.findViewById(R.id.etf_ralayou);
            RelativeLayout sharedLayout = (RelativeLayout) view.findViewById(R.id.hsgt_ralayout);
            RelativeLayout warrantsLayout = (RelativeLayout) view.findViewById(R.id.nest_round_ralayout);
            etfLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subActivity.moveNextActivity(HKHotETFActivity.class, null);
                    StatisticsManager.onEvent(subActivity, "");
                }
            });
            sharedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subActivity.moveNextActivity(HSHKAHStockActivity.class, null);
                    StatisticsManager.onEvent(subActivity, "hq.market.hk.ashare");
                }
            });
            warrantsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subActivity.moveNextActivity(HKStockDerivativesActivity.class, null);
                    StatisticsManager.onEvent(subActivity, "hq.market.hk.wolun");
                }
            });
            optionLayout.addView(view);
        }

    }


    /**
     * The weight sum is fixed at 3 and each card has weight 1, so with two items each card takes a
     * third of the row and the last third stays empty.
     */
    private void bindHotIndustryRow(List<HKFragmentData.HotlistsBean.ListsBean> lists) {
        if (lists != null && lists.size() > 0) {
            hotIndustryRow.removeAllViews();
            hotIndustryRow.setWeightSum(3.0f);
            for (int i = 0; i < lists.size(); i++) {
                View view = inflater.inflate(R.layout.quote_hk_hot_industry_layout, null);
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
                int padding10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
                int margin1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics);
                // Padding and margins are set as raw pixel values, not from the dp values computed
                // above, so they do not scale with screen density.
                view.setPadding(0, 0, 0, 0);
                params.setMargins(1, 10, 1, 10);
                view.setLayoutParams(params);
                final HKFragmentData.HotlistsBean.ListsBean listsBean = lists.get(i);
                TextView nameView = (TextView) view.findViewById(R.id.name_tv);
                TextView updownView = view.findViewById(R.id.updown);
                TextView plateNameView = view.findViewById(R.id.industry_name_tv);
                TextView plateNowView = (TextView) view.findViewById(R.id.now_price_tv);
                TextView shUpdownRateView = (TextView) view.findViewById(R.id.shUpdownRate_tv);
                updownView.setVisibility(View.VISIBLE);
                nameView.setText(listsBean.getPlatename());
                updownView.setText(listsBean.getUpdatedownrate());
                updownView.setTextColor(ColorUtil.getRiseFallColor(listsBean.getUpdatedownrate()));
                plateNameView.setText(listsBean.getHotcodename());
                plateNowView.setText(listsBean.getHotcodeprice());
                shUpdownRateView.setText(listsBean.getHotcodeupdownrate());
                hotIndustryRow.addView(view);
                // The loop index is copied to a final local so the listener can log a 1-based tag,
                // for example "hq.market.hk.hangye.3" for the third card.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPlateRanking(listsBean);
                        StatisticsManager.onEvent(subActivity, "hq.market.hk.hangye." + (finalI + 1));
                    }
                });
            }
        }
    }

    /**
     * Same row scheme as the industry row, using the hot-stock card layout; each card opens its
     * stock with the selection type and id from the response.
     */
    private void bindHotStockRow(List<HKFragmentData.HotlistsBean.ListsBean> lists) {
        if (lists != null && lists.size() > 0) {
            hotStockRow.removeAllViews();
            hotStockRow.setWeightSum(3.0f);
            for (int i = 0; i < lists.size(); i++) {
                View view = inflater.inflate(R.layout.quote_hk_hot_stock_layout, null);
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
                int padding10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
                int margin1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics);
                view.setPadding(1, 1, 1, 1);
                params.setMargins(1, 10, 1, 10);
                view.setLayoutParams(params);
                final HKFragmentData.HotlistsBean.ListsBean listsBean = lists.get(i);
                TextView nameView = (TextView) view.findViewById(R.id.name_tv);
                TextView timeView = (TextView) view.findViewById(R.id.time_tv);
                TextView updownView = (TextView) view.findViewById(R.id.updown);
                TextView infoView = (TextView) view.findViewById(R.id.info_tv);
                nameView.setText(listsBean.getStockname());
                timeView.setText(listsBean.getRangtitle());
                updownView.setText(listsBean.getRangupdownrate());
                updownView.setTextColor(ColorUtil.getRiseFallColor(listsBean.getRangupdownrate()));
                infoView.setText(listsBean.getShortrecreason());
                hotStockRow.addView(view);
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StockNavigator.moveToStockWithSelection(MarketTypeResolver.getMarketCodeId(listsBean.getMarket()), listsBean.getInnercode(), listsBean
                                .getStockcode(), listsBean.getStockname(), listsBean.getMarket(), listsBean.getSeltype(), listsBean.getSelid());
                        StatisticsManager.onEvent(subActivity, "hq.market.hk.hotshare." + (finalI + 1));
                    }
                });
            }
        }
    }

    /**
     * Reuses the industry card layout for unusual-move items. Each card opens a ranking screen
     * with the change list's type and the item's subtype, and the section's own layout opens the
     * full transaction screen.
     */
    private void bindTransactionRow(HKFragmentData.ChangelistsBean changelistsBean) {
        if (changelistsBean != null && changelistsBean.getLists() != null && changelistsBean.getLists().size() > 0) {
            transactionRow.removeAllViews();
            transactionRow.setWeightSum(3.0f);
            for (int i = 0; i < changelistsBean.getLists().size(); i++) {
                View view = inflater.inflate(R.layout.quote_hk_hot_industry_layout, null);
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
                int padding10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
                int margin1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics);
                view.setPadding(0, 0, 0, 0);
                params.setMargins(1, 10, 1, 10);
                view.setLayoutParams(params);
                final HKFragmentData.ChangelistsBean.ListsBeanXXX listsBean = changelistsBean.getLists().get(i);
                TextView nameView = (TextView) view.findViewById(R.id.name_tv);
                TextView updownView = view.findViewById(R.id.updown);
                TextView plateNameView = view.findViewById(R.id.industry_name_tv);
                TextView plateNowView = (TextView) view.findViewById(R.id.now_price_tv);
                TextView shUpdownRateView = (TextView) view.findViewById(R.id.shUpdownRate_tv);
                nameView.setText(listsBean.getTitle());
                updownView.setText(listsBean.getSelectvalue());
                int skinMode = MyApplication.SKIN_MODE;
                // The value color is a fixed color int here, whatever the sign of the value.
                updownView.setTextColor(-48566);
                plateNameView.setText(listsBean.getStockname());
                plateNowView.setText(listsBean.getNowv());
                shUpdownRateView.setText(listsBean.getUpdownrate());
                transactionRow.addView(view);
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityRequestContext requestContext = new ActivityRequestContext();
                        requestContext.setType(changelistsBean.getType());
                        requestContext.setSubtype(listsBean.getSubtype());
                        requestContext.setHKOrUS(0);
                        subActivity.moveNextActivity(StockRankingNewActivity.class, requestContext);
                        StatisticsManager.onEvent(subActivity, "hq.market.hk.yidong." + (finalI + 1));
                    }
                });
            }
            transactionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    requestContext.setRequestID(-1);
                    requestContext.setType(changelistsBean.getType());
                    requestContext.setHKOrUS(0);
                    subActivity.moveNextActivity(HKUSTransactionActivity.class, requestContext);
                    StatisticsManager.onEvent(subActivity, "hq.market.hk.yidong_more");
                }
            });
        }
    }

    /**
     * Reads hot-list entry 2, which the caller only passes when at least three entries exist. At
     * most three cards are shown and the weight sum is the smaller of 3 and the item count, so 5
     * items give 3 full-width thirds, and 2 items give two halves.
     */
    private void bindConceptRow(List<HKFragmentData.HotlistsBean> hotlists) {
        if (hotlists.get(2) != null && hotlists.get(2).getLists() != null && hotlists.get(2).getLists().size() > 0) {
            conceptRow.removeAllViews();
            conceptRow.setWeightSum(hotlists.get(2).getLists().size() > 3 ? 3 : hotlists.get(2).getLists().size());
            for (int i = 0; i < hotlists.get(2).getLists().size(); i++) {
                if (i < 3) {
                    View view = inflater.inflate(R.layout.quote_hk_hot_industry_layout, null);
                    TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1.0f;
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
                    int padding10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, displayMetrics);
                    int margin1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics);
                    view.setPadding(1, 1, 1, 1);
                    params.setMargins(1, 10, 1, 10);
                    view.setLayoutParams(params);
                    final HKFragmentData.HotlistsBean.ListsBean listsBean = hotlists.get(2).getLists().get(i);
                    TextView nameView = (TextView) view.findViewById(R.id.name_tv);
                    TextView updownView = (TextView) view.findViewById(R.id.updown);
                    TextView plateNameView = (TextView) view.findViewById(R.id.industry_name_tv);
                    TextView plateNowView = (TextView) view.findViewById(R.id.now_price_tv);
                    TextView shUpdownRateView = (TextView) view.findViewById(R.id.shUpdownRate_tv);
                    nameView.setText(listsBean.getPlatename());
                    updownView.setText(listsBean.getUpdatedownrate());
                    updownView.setTextColor(ColorUtil.getRateColor(listsBean.getUpdatedownrate()));
                    plateNameView.setText(listsBean.getHotcodename());
                    plateNowView.setText(listsBean.getHotcodeprice());
                    shUpdownRateView.setText(listsBean.getHotcodeupdownrate());
                    conceptRow.addView(view);
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityRequestContext requestContext = new ActivityRequestContext();
                            requestContext.setPlateid(listsBean.getPlateid() + "");
                            // Each concept card opens the concept screen with its plate id and
                            // type 13 for the HK market.
                            requestContext.setType(13);
                            requestContext.setHKOrUS(0);
                            subActivity.moveNextActivity(HKUSHotConceptActivity.class, requestContext);
                            StatisticsManager.onEvent(subActivity, "hq.market.hk.gainian." + (finalI + 1));
                        }
                    });
                }
            }
            // The section's "more" layout opens the hot industry screen with type 2.
            conceptLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    requestContext.setType(2);
                    requestContext.setHKOrUS(0);
                    subActivity.moveNextActivity(HotIndustryActivity.class, requestContext);
                    StatisticsManager.onEvent(subActivity, "hq.market.hk.gainian_more");
                }
            });
        }
    }

    /**
     * Opens the ranking screen for one plate, with type 0 and the HK market flag.
     */
    private void openPlateRanking(HKFragmentData.HotlistsBean.ListsBean listsBean) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setPlateid(listsBean.getPlateid() + "");
        requestContext.setType(0);
        requestContext.setHKOrUS(0);
        subActivity.moveNextActivity(StockRankingNewActivity.class, requestContext);
    }

    /**
     * Styles a card from the first character of the change string: "+" gives the rise color and an
     * up arrow, "-" the fall color and a down arrow, with night colors when SKIN_MODE is 1.
     * Anything else sets the neutral background and returns, leaving in place any arrow set by an
     * earlier call.
     */
    private void applyChangeStyle(String change, View topLayout, TextView riseFall) {
        if (StringUtils.isEmpty(change) || topLayout == null || riseFall == null) {
            return;
        }
        int skinMode = MyApplication.SKIN_MODE;
        boolean isBlackSkin = 1 == skinMode;
        Drawable drawable = null;
        if (change.startsWith("+")) {
            topLayout.setBackgroundResource(isBlackSkin ? R.color.C12_night : R.color.C12);
            drawable = getResources().getDrawable(R.drawable.market_arrow_up_white);
        } else if (change.startsWith("-")) {
            topLayout.setBackgroundResource(isBlackSkin ? R.color.C14_night : R.color.C14);
            drawable = getResources().getDrawable(R.drawable.market_arrow_down_white);
        } else {
            topLayout.setBackgroundResource(R.color.C4);
            return;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Callers pass the card's name view, so the arrow is drawn to the right of the index name.
        riseFall.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Command 102 carries index quotes and is applied to the cards; command -1 closes the client
     * without clearing the reference.
     */
    @Override
    public void onMessage(String msg) {
        PushMessage msgObj = PushCodec.parse(msg);
        if (msgObj.getCommandType() == 102) {
            updatePushQuotes(msgObj);
        } else if (msgObj.getCommandType() == -1) {
            if (pushClient != null) {
                pushClient.close();
            }
        }
    }

    /**
     * Subscribes as soon as the socket connects; if the quote list has not been built yet nothing
     * is sent.
     */
    @Override
    public void onConnected() {
        sendIndexSubscription();
    }

    /**
     * Sends the subscribe request for every index in indexQuoteList under the same command 102
     * used for updates and unsubscribing.
     */
    private void sendIndexSubscription() {
        if (pushClient != null) {
            if (indexQuoteList != null && indexQuoteList.size() > 0) {
                pushClient.send(
                        PushCodec.subscribe(102, indexQuoteList)
                );
            }
        }
    }

    /**
     * Null until the first index binding and again after each pause.
     */
    private PushClient pushClient;

    @Override
    public void onDisconnected() {

    }

    /**
     * Does nothing while a connected client exists; otherwise closes any stale client and makes a
     * new one. The listener is set before connect so onConnected reaches this fragment and
     * triggers the subscription.
     */
    public void startPushClient() {
        if (pushClient == null || !pushClient.isConnected()) {
            if (pushClient != null) {
                pushClient.close();
            }

            pushClient = new PushClient();

            pushClient.init("", 8991, PushCodec.createHeartbeat());
            pushClient.setListener(this);

            pushClient.connect();

        }
    }

    /**
     * Closes the push connection when the fragment is destroyed; the reference itself is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pushClient != null) {
            pushClient.close();
        }
    }

    public void releaseData(boolean destroyRecyclerViewData) {
    }


}
