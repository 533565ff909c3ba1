/*
 * Renders the US market quote home page: a header with index cards, hot industry, hot stock,
 * transaction and concept rows and a tip banner, above a sectioned list of stock rankings.
 * onFragmentResume queues request 420 through the parent activity's request cache. updateViewData
 * handles that response: it parses it into USFragmentData, caches the raw JSON under the same ID,
 * fills each header row whose data is long enough, and rebuilds the sections. The index cards also
 * get live quotes over a PushClient. bindIndexInfo builds the subscription list once and opens the
 * client, onConnected subscribes with command 102, and onMessage routes matching pushes to the
 * cards. Pausing unsubscribes, closes and drops the client, and loadState blocks any response that
 * arrives while the fragment is paused.
 */
package com.priroren.stock.fragment;

import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.HKUSHotConceptActivity;
import com.priroren.stock.activity.pager.HKUSTransactionActivity;
import com.priroren.stock.activity.pager.HotIndustryActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.StockRankingHorizontalActivity;
import com.priroren.stock.activity.pager.StockRankingNewActivity;
import com.priroren.stock.activity.pager.USHotETFActivity;
import com.priroren.stock.activity.pager.USStockCalendarListActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USFragmentData;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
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
import com.priroren.stock.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy-loading list fragment that also acts as the socket listener for its own PushClient. The
 * fields below are shared by the request path, the push path and the click handlers, so their
 * update order matters.
 */
public class USFragment extends BaseLazyLoadRecyclerListFragment implements PushListener {
    /**
     * Tip banner in the header; updateViewData makes it visible on every accepted response and
     * clicking it opens the calendar list.
     */
    private RelativeLayout tipLayout;
    private TextView tipText;
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Latest parsed response. Section click handlers read it when clicked, not when built, so a
     * newer response changes what an older section's click maps to.
     */
    private USFragmentData data;

    /**
     * Row holding the index cards; bindIndexInfo clears it only while some cached card is still
     * missing.
     */
    private TableRow headerRow;
    private TableRow optionRow;

    /**
     * These rows are cleared and refilled on every response that carries their data.
     */
    private TableRow hotIndustryRow;
    private TableRow hotStockRow;
    private TableRow transactionRow;
    private TableRow conceptRow;

    private LayoutInflater inflater;
    /**
     * Null until startPush creates it and set back to null in onFragmentPause, so the next
     * bindIndexInfo call after a pause connects a fresh client.
     */
    private PushClient pushClient;

    /**
     * Containers for the header rows. updateViewData only ever sets them VISIBLE, so a row shown
     * once stays visible even if a later response lacks its data.
     */
    private RelativeLayout entranceLayout;
    private RelativeLayout hotIndustryLayout;
    private RelativeLayout hotStockLayout;
    private RelativeLayout transactionLayout;
    private RelativeLayout conceptLayout;

    /**
     * Dividers shown together with their row's container in updateViewData.
     */
    private View hotIndustryDivider;
    private View hotStockDivider;
    private View transactionDivider;
    private View conceptDivider;
    private View headerView;

    // -1 while hidden, 2 once shown
    private int loadState = -1;

    /**
     * Order matters: initHeaderView inflates headerView, and initRecyclerView then adds it as the
     * adapter header.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        initHeaderView();

        initRecyclerView();

    }

    /**
     * The cached render only takes effect if loadState is already 2 at this point, because
     * updateViewData ignores calls while it is -1.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loadCachedData();
        getTipsHelper().showLoading(true, true);
    }

    /**
     * loadState is set to 2 before the request is queued so that the response passes the gate in
     * updateViewData. Type 0 marks a normal load; onPullRefresh uses type 1 on the same shared
     * context.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        loadState = 2;
        requestContext.setType(0);
        requestData();
        // Pairs with pause() in onPause. The client exists here only if it was not dropped by
        // onFragmentPause.
        if (pushClient != null) {
            pushClient.resume();
        }
    }

    /**
     * Unsubscribes with the same command and quoteList that resubscribe sent, but only if the
     * socket is still connected. It then closes the client and drops the reference. quoteList is
     * kept, so a later connection subscribes to the same codes.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        loadState = -1;
        if (pushClient != null) {
            // 取消订阅
            if (pushClient.isConnected()) {
                pushClient.send(PushCodec.unsubscribe(102, quoteList));
            }
            pushClient.close();
        }
        pushClient = null;
    }

    /**
     * Clears the loading tip and the pull-refresh state so a failed request does not leave the
     * screen spinning.
     */
    @Override
    public void responseErrorCallBack(int page, Exception e) {
        super.responseErrorCallBack(page, e);
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        finishRefresh();
    }


    /**
     * Runs only when offline and nothing has been parsed yet. The cache key (420, class name) is
     * the same one updateViewData saves under, and the cached JSON goes through the normal
     * response path with an empty URL.
     */
    private void loadCachedData() {
        if (!NetworkUtil.isConnected() && data == null) {
            try {
                CacheEntity cache = CacheManager.getInstance().query(420, getClass().getName());
                if (cache != null) {
                    updateViewData(420, cache.getData(), "");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pushClient != null) {
            pushClient.pause();
        }
    }

    /**
     * Empty hook; paging is not used on this screen.
     */
    protected void onPageSelected(int position) {

    }

    /**
     * One context is reused for every request: requestData overwrites its ID and parameters each
     * time, and only its type differs between resume (0) and pull refresh (1).
     */
    ActivityRequestContext requestContext = new ActivityRequestContext();
    /**
     * Nothing in this class changes page, so every request asks for page 0 with a page size of 5.
     */
    int page = 0, pageSize = 5;


    /**
     * Does not send anything itself. It fills the shared context and hands it to the parent
     * activity's request cache, and it does nothing if subActivity is null. updateViewData handles
     * only request ID 420, which matches the ID set here.
     */
    public void requestData() {
        List<KeyValueData> list = new ArrayList<KeyValueData>();
        list.add(new KeyValueData("type", "0"));
        list.add(new KeyValueData("dir", "0"));
        list.add(new KeyValueData("page", "" + page));
        list.add(new KeyValueData("pagesize", "" + pageSize));
        list.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        list.add(new KeyValueData("deviceid", ScreenUtil.deviceId));
        requestContext.setRequestID(420);
        requestContext.setKeyValueDatas(list);
        if (subActivity != null) {
            subActivity.addRequestToRequestCache(requestContext);
        }
    }

    /**
     * Parses the response, then shows each header part only if its array is long enough.
     * hotlists[0] is hot industry, [1] hot stock, [2] the first list section and [3] concepts;
     * list.list feeds the transaction row. For example, a hotlists array of 3 fills industry, hot
     * stock and the first section but leaves the concept row unbound.
     */
    @Override
    public void updateViewData(int requestID, String result, String requestUrl) {
        // Responses that arrive while hidden or paused are discarded entirely and are not cached.
        if (!isVisible() || loadState == -1) return;
        if (requestID == 420) {
            try {
                finishRefresh();
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                // The raw text is cached only after it parses into a non-null object, so a bad
                // response never replaces a good cached one.
                data = JsonResolver.parse(result, USFragmentData.class);
                if (data == null) {
                    return;
                }
                CacheManager.getInstance().save(420, getClass().getName(), result);
                String gopubilctip = data.getGopubilctip();
                tipLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(gopubilctip)) {
                    tipText.setText(gopubilctip);
                } else {
                    tipText.setText("");
                }
                // An hqvisible value of 0 hides the whole list, header included, and skips all
                // binding for this response.
                if (data.getHqvisible() == 0) {
                    subActivity.stopRefresh("0");
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    subActivity.stopRefresh(data.getUpdate());
                }
                // The index cards are only rebound when the response carries at least one index.
                if ((data.getIndexinfo() != null) && (data.getIndexinfo().size() > 0)) {
                    bindIndexInfo(data.getIndexinfo());
                }
                if ((data.getHotlists() != null) && (data.getHotlists().size() > 0)) {
                    hotIndustryLayout.setVisibility(View.VISIBLE);
                    bindHotIndustry(data.getHotlists().get(0).getLists());
                }
                if ((data.getHotlists() != null) && (data.getHotlists().size() > 1)) {
                    hotStockLayout.setVisibility(View.VISIBLE);
                    hotStockDivider.setVisibility(View.VISIBLE);
                    bindHotStock(data.getHotlists().get(1).getLists());
                }
                // The transaction row needs at least two entries in list.list before it is shown.
                if ((data.getList() != null) && (data.getList().getList() != null) && (data.getList().getList().size() > 1)) {
                    transactionLayout.setVisibility(View.VISIBLE);
                    transactionDivider.setVisibility(View.VISIBLE);
                    bindTransactionList(data.getList());
                }

                // bindHotConcept reads element 3 directly, and this size check ensures that
                // element exists.
                if ((data.getHotlists() != null) && (data.getHotlists().size() > 3)) {
                    conceptLayout.setVisibility(View.VISIBLE);
                    conceptDivider.setVisibility(View.VISIBLE);
                    bindHotConcept(data.getHotlists());
                }
                // Sections are rebuilt, and the success toast shown, only if there is a ranking
                // list or a hotlists[2] section to show.
                if ((data.getLists() != null && data.getLists().size() > 0)
                        || (data.getHotlists() != null && data.getHotlists().size() > 2)) {
                    buildSections();
                    subActivity.showSuccessToast(true,requestID);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Marks the request as a restart on the parent and switches the shared context to type 1
     * before queueing the same request again.
     */
    @Override
    protected void onPullRefresh() {
        subActivity.setReStartRequestBoo(true);
        requestContext.setType(1);
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.us_fragment;
    }

    @Override
    protected void onLoadMoreData() {

    }

    @Override
    protected void onItemClicked(int position) {
    }

    /**
     * Inflates the header with no parent and looks up every row and container once, so the bind
     * methods can reuse these references. Only the tip, hot industry and hot stock containers get
     * click listeners here. The transaction and concept listeners are set in their bind methods
     * because they need values from the response.
     */
    private void initHeaderView() {
        inflater = LayoutInflater.from(subActivity);
        headerView = inflater.inflate(R.layout.header_quote_main_us_layout, null);
        headerRow = (TableRow) headerView.findViewById(R.id.headerLayout);
        optionRow = (TableRow) headerView.findViewById(R.id.optionLayout);
        hotIndustryRow = (TableRow) headerView.findViewById(R.id.hotIndustryLyaout);
        hotStockRow = (TableRow) headerView.findViewById(R.id.hotStockLyaout);
        transactionRow = (TableRow) headerView.findViewById(R.id.transactionLyaout);
        conceptRow = (TableRow) headerView.findViewById(R.id.conceptLyaout);
        tipLayout = (RelativeLayout) headerView.findViewById(R.id.newStockCalenderLayout);
        tipText = (TextView) headerView.findViewById(R.id.calenderState);
        tipLayout.setOnClickListener((v) -> {
            ActivityRequestContext requestContext = new ActivityRequestContext();
            requestContext.setType(1);
            subActivity.moveNextActivity(USStockCalendarListActivity.class, requestContext);
            StatisticsManager.onEvent(subActivity, "");
        });

        entranceLayout = (RelativeLayout) headerView.findViewById(R.id.entrance_rlayout);
        hotIndustryLayout = (RelativeLayout) headerView.findViewById(R.id.hot_industry_rllayout);
        hotStockLayout = (RelativeLayout) headerView.findViewById(R.id.hot_stock_rllayout);
        transactionLayout = (RelativeLayout) headerView.findViewById(R.id.transaction_rllayout);
        conceptLayout = (RelativeLayout) headerView.findViewById(R.id.concept_rllayout);
        hotIndustryDivider = headerView.findViewById(R.id.hot_industry_divider);
        hotStockDivider = headerView.findViewById(R.id.hot_stock_divider);
        transactionDivider = headerView.findViewById(R.id.transaction_divider);
        conceptDivider = headerView.findViewById(R.id.concept_divider);
        // Opens the industry list with type 1 and the US market flag, then logs a statistics
        // event.
        hotIndustryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setType(1);
                requestContext.setHKOrUS(1);// 美股板块
                subActivity.moveNextActivity(HotIndustryActivity.class, requestContext);
                StatisticsManager.onEvent(subActivity, "hq.market.us.hangye_more");
            }
        });

        // Hot stock navigation goes through OrderManager, which needs the hosting activity cast to
        // SystemBasicActivity.
        hotStockLayout.setOnClickListener((v) -> {
            OrderManager.openHotStocks((SystemBasicActivity) getActivity());
            StatisticsManager.onEvent(subActivity, "hq.market.us.hotshare_more");
        });

    }

    /**
     * The LRecyclerViewAdapter wraps the sectioned adapter so that headerView sits above every
     * section. Pull refresh and load more are turned off on the list itself.
     */
    private void initRecyclerView() {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        recyclerView.setFocusableInTouchMode(false);
        //创建adapter和设置item view
        adapter = new LRecyclerViewAdapter(sectionAdapter);
        // 设置下拉刷新是否可用
        recyclerView.setPullRefreshEnabled(false);
        //添加adapter
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(subActivity));
        adapter.addHeaderView(headerView);

        //上拉加载更多是否可用
        recyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Clears and re-adds all sections from data. hotlists[2], when present, takes key and type 0,
     * and every lists entry is shifted up by one. For example, with hotlists[2] and two lists
     * entries, the keys are 0, 1 and 2, and lists[1] gets type 2. Entries with empty stock lists
     * are skipped but keep their number, so the keys can have gaps.
     */
    private void buildSections() {
        sectionAdapter.removeAllSections();
        int index = 0;
        if (data.getHotlists() != null && data.getHotlists().size() > 2) {
            sectionAdapter.addSection("" + 0,
                    new HotlistSection(0, data.getHotlists().get(2).getTitle(), data.getHotlists().get(2).getLists()));
            index = 1;
        }

        if ((data.getLists() != null && data.getLists().size() > 0)) {
            for (int i = 0; i < data.getLists().size(); i++) {
                if ((data.getLists().get(i).getLists() != null && data.getLists().get(i).getLists().size() > 0)) {
                    sectionAdapter.addSection("" + (i + index),
                            new HotlistSection(i + index, data.getLists().get(i).getTitle(), data.getLists().get(i).getLists()));

                }

            }
        }


        // Both adapters are notified: the inner one tracks the sections, and the wrapper offsets
        // them behind the header.
        sectionAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Scratch pointer to whichever card is being updated. bindIndexInfo and updateQuoteItem set it
     * right before the code that reads it, so both paths share this field.
     */
    IndexViewHolder indexHolder;
    /**
     * Cached cards for the first three index positions; each keeps its IndexViewHolder as its tag.
     */
    View indexView1, indexView2, indexView3;

    /**
     * Reuses the cached card views so repeated responses only update text and colours instead of
     * rebuilding the row. A card is inflated only for positions 0 to 2 that have no cached view
     * yet. A fixed-size spacer is added after every new card except the last, so three indexes
     * give card, spacer, card, spacer, card. The method then subscribes the indexes for live
     * quotes.
     */
    private void bindIndexInfo(List<USFragmentData.IndexinfoBean> list) {

        if (list == null || list.size() <= 0)
            return;

        // The row is cleared and weighted by the list size only while a card is missing. Once all
        // three exist, the row is left as it is.
        if (indexView1 == null || indexView2 == null || indexView3 == null) {
            headerRow.removeAllViews();
            headerRow.setWeightSum(list.size());
        }
        for (int i = 0; i < list.size(); i++) {
            final USFragmentData.IndexinfoBean indexInfo = list.get(i);

            if ((i == 0 && indexView1 == null) || (i == 1 && indexView2 == null)
                    || (i == 2 && indexView3 == null)) {
                indexHolder = new IndexViewHolder();
                View convertView = inflater.inflate(R.layout.quote_zs_layout, null);
                // Zero width with weight 1 makes each card take an equal share of the row's weight
                // sum.
                TableRow.LayoutParams params = new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, dm);
                int m = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, dm);
                convertView.setPadding(p, p, p, p);
                params.setMargins(m, m, m, m);
                convertView.setLayoutParams(params);
                indexHolder.topLayout = (LinearLayout) convertView.findViewById(R.id.top_llayout);
                indexHolder.nameView = (TextView) convertView.findViewById(R.id.stockName);
                indexHolder.priceView = (TextView) convertView.findViewById(R.id.stockPrice);
                indexHolder.riseFallView = (TextView) convertView.findViewById(R.id.riseFall);
                indexHolder.changeRateView = (TextView) convertView.findViewById(R.id.changeRate);
                // The stock code is captured only when the card is created. Push updates are
                // matched against this value, not against later responses.
                indexHolder.stockCode = indexInfo.getStockcode();
                if (i == 0) {
                    indexView1 = convertView;
                    indexView1.setTag(indexHolder);
                } else if (1 == i) {
                    indexView2 = convertView;
                    indexView2.setTag(indexHolder);
                } else if (2 == i) {
                    indexView3 = convertView;
                    indexView3.setTag(indexHolder);
                }

                headerRow.addView(convertView);

                if (i != list.size() - 1) {
                    TextView etbView = new TextView(subActivity);
                    etbView.setHeight(ScreenUtil.dp2px(75, subActivity));
                    etbView.setWidth(ScreenUtil.dp2px(11, subActivity));
                    headerRow.addView(etbView);
                }
                // The listener captures the index info from the response that created the card; it
                // opens that stock's quote page and logs an event named after its code.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        StockNavigator.openStock(MarketTypeResolver.resolve(indexInfo.getMarket()), "" + indexInfo.getInnercode(), indexInfo.getStockcode(), indexInfo.getIndexname(), indexInfo.getMarket());
                        StatisticsManager.onEvent(subActivity, "hq.market.us." + indexInfo.getStockcode());

                    }
                });

            } else {
                if (i == 0) {
                    indexHolder = (IndexViewHolder) indexView1.getTag();
                } else if (1 == i) {
                    indexHolder = (IndexViewHolder) indexView2.getTag();
                } else if (2 == i) {
                    indexHolder = (IndexViewHolder) indexView3.getTag();
                }
            }
            // Each response sets the card's colour and text from the index's change value.
            applyChangeColor(indexInfo.getUpdown(), indexHolder.topLayout, indexHolder.nameView);
            indexHolder.nameView.setText(indexInfo.getIndexname());
            indexHolder.priceView.setText(ColorUtil.formatPrice(indexInfo.getNowv()));
            indexHolder.riseFallView.setText(ColorUtil.formatChange(indexInfo.getUpdown()));
            indexHolder.changeRateView.setText(indexInfo.getUpdownrate());

        }
        subscribeIndexes(list);
    }

    /**
     * Push updates are applied only once all three cards exist, so an index list of fewer than
     * three never gets live updates. A message carries either one quote in its own stock code or a
     * batch in its children.
     */
    private void onPushData(PushMessage push) {
        if (indexView1 == null || indexView1.getTag() == null || indexView2 == null || indexView2.getTag() == null || indexView3 == null
                || indexView3.getTag() == null) {
            return;
        }
        if (push != null) {
            if (!StringUtils.isEmpty(push.getStockCode())) {
                updateQuoteItem(push);
            } else if (push.getChildren() != null && push.getChildren().size() > 0) {
                for (int i = 0; i < push.getChildren().size(); i++) {
                    updateQuoteItem(push.getChildren().get(i));
                }
            }
        }

    }

    /**
     * Compares the pushed code with each card's stored code in order. The first match gets the
     * update, and a code that matches no card is ignored.
     */
    private void updateQuoteItem(PushMessage push) {
        if (push.getStockCode().equals(((IndexViewHolder) indexView1.getTag()).stockCode)) {
            indexHolder = (IndexViewHolder) indexView1.getTag();
            bindQuoteToIndex(push);
        } else if (push.getStockCode().equals(((IndexViewHolder) indexView2.getTag()).stockCode)) {
            indexHolder = (IndexViewHolder) indexView2.getTag();
            bindQuoteToIndex(push);
        } else if (push.getStockCode().equals(((IndexViewHolder) indexView3.getTag()).stockCode)) {
            indexHolder = (IndexViewHolder) indexView3.getTag();
            bindQuoteToIndex(push);
        }
    }

    /**
     * Uses the card set in indexHolder by updateQuoteItem just before this call.
     */
    private void bindQuoteToIndex(PushMessage push) {
        applyChangeColor(push.getUpDown(), indexHolder.topLayout, indexHolder.nameView);
        TextViewUtil.updatePrice(indexHolder.priceView, ColorUtil.formatPrice(push.getNowPrice()));
        TextViewUtil.updateChange(indexHolder.riseFallView, ColorUtil.formatChange(push.getUpDown()));
        // The change rate goes through formatChange, the same formatter as the absolute change.
        TextViewUtil.updateChangeRate(indexHolder.changeRateView, ColorUtil.formatChange(push.getUpDownRate()));
    }

    /**
     * Views of one index card plus the code used to match push messages.
     */
    public class IndexViewHolder {
        LinearLayout topLayout;
        TextView nameView;
        TextView priceView;
        TextView riseFallView;
        TextView changeRateView;
        String stockCode;
    }

    /**
     * Null until the first index list arrives. It is then reused unchanged for every subscribe on
     * connect and the unsubscribe on pause.
     */
    ArrayList<PushMessage> quoteList = null;

    /**
     * The subscription list is built only on the first call, so later index lists do not change
     * it. Each entry carries just a stock code and a market. The push connection is started on
     * every call.
     */
    public void subscribeIndexes(List<USFragmentData.IndexinfoBean> indexes) {
        if (quoteList == null) {
            quoteList = new ArrayList<>();
            for (USFragmentData.IndexinfoBean index : indexes) {
                PushMessage quoteData = new PushMessage();
                quoteData.setStockCode(index.getStockcode());
                quoteData.setMarket(index.getMarket());
                quoteList.add(quoteData);
            }
        }
        startPush();
    }


    /**
     * Creates and connects a client only when none exists. The listener is set before connect so
     * that onConnected reaches this fragment and sends the subscription.
     */
    public void startPush() {
        if (pushClient == null) {
            pushClient = new PushClient();
            pushClient.init("", 8991, PushCodec.createHeartbeat());
            pushClient.setListener(this);
            pushClient.connect();
        }
    }

    /**
     * The weight sum is fixed at 3 and each cell has weight 1, so two items fill two thirds of the
     * row. Each cell opens that plate's ranking and logs a 1-based position event.
     */
    private void bindHotIndustry(List<USFragmentData.HotlistsBean.ListsBean> list) {
        if (list == null || list.size() <= 0)
            return;
        hotIndustryRow.removeAllViews();
        hotIndustryRow.setWeightSum(3);
        for (int i = 0; i < list.size(); i++) {
            View convertView = inflater.inflate(R.layout.quote_hk_hot_industry_layout,
                    null);
            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            convertView.setLayoutParams(params);
            final USFragmentData.HotlistsBean.ListsBean item = list.get(i);
            TextView nameTextView = (TextView) convertView.findViewById(R.id.name_tv);
            TextView upDownTextView = (TextView) convertView.findViewById(R.id.updown);
            TextView industrynameTextView = (TextView) convertView
                    .findViewById(R.id.industry_name_tv);
            // 现价
            TextView nowPriceTextView = (TextView) convertView
                    .findViewById(R.id.now_price_tv);
            // 涨跌幅
            TextView updownrateTextView = (TextView) convertView
                    .findViewById(R.id.shUpdownRate_tv);

            nameTextView.setText(item.getPlatename());
            upDownTextView.setText(item.getUpdatedownrate());
            upDownTextView.setTextColor(ColorUtil.getChangeColor(item.getUpdatedownrate()));
            industrynameTextView.setText(item.getHotcodename());
            nowPriceTextView.setText(item.getHotcodeprice());
            updownrateTextView.setText(item.getHotcodeupdownrate());
            hotIndustryRow.addView(convertView);
            final int index = i;
            convertView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            openPlateRanking(item);
                            StatisticsManager.onEvent(subActivity, "hq.market.us.hangye." + (index + 1));

                        }
                    });
        }

    }

    /**
     * Same three-slot layout as the hot industry row. Each card gets 1 dp padding and side margins
     * and 10 dp top and bottom margins.
     */
    private void bindHotStock(List<USFragmentData.HotlistsBean.ListsBean> list) {
        if (list == null || list.size() <= 0)
            return;
        hotStockRow.removeAllViews();
        hotStockRow.setWeightSum(3);
        for (int i = 0; i < list.size(); i++) {
            View convertView = inflater.inflate(R.layout.quote_hk_hot_stock_layout, null);
            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
            int m = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
            int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
            convertView.setPadding(p, p, p, p);
            params.setMargins(m, v, m, v);
            convertView.setLayoutParams(params);
            final USFragmentData.HotlistsBean.ListsBean item = list.get(i);
            TextView nameTextView = (TextView) convertView.findViewById(R.id.name_tv);
            TextView timeTextView = (TextView) convertView.findViewById(R.id.time_tv);
            TextView upDownTextView = (TextView) convertView.findViewById(R.id.updown);
            TextView infoTextView = (TextView) convertView.findViewById(R.id.info_tv);
            upDownTextView.setVisibility(View.VISIBLE);
            nameTextView.setText(item.getStockname());
            timeTextView.setText(item.getRangtitle());
            upDownTextView.setText(item.getRangupdownrate());
            upDownTextView.setTextColor(ColorUtil.getChangeColor(item.getRangupdownrate()));
            infoTextView.setText(item.getShortrecreason());
            hotStockRow.addView(convertView);

            final int index = i;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the stock's quote page, passing its seltype and selid along with the
                    // code, name and market.
                    StockNavigator.openStock(MarketTypeResolver.resolve(item.getMarket()), item.getInnercode(), item.getStockcode(), item.getStockname(), item.getMarket(), item.getSeltype(), item.getSelid());
                    StatisticsManager.onEvent(subActivity, "hq.market.us.hotshare." + (index + 1));

                }
            });
        }


    }

    /**
     * Reuses the industry cell layout for each transaction entry. A click opens the ranking list
     * with the block's type and the entry's subtype.
     */
    private void bindTransactionList(final USFragmentData.ListBeanX listBean) {
        if (listBean == null || listBean.getList() == null || listBean.getList().size() <= 0)
            return;
        transactionRow.removeAllViews();
        transactionRow.setWeightSum(3);
        for (int i = 0; i < listBean.getList().size(); i++) {
            View convertView = inflater.inflate(R.layout.quote_hk_hot_industry_layout,
                    null);
            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            convertView.setLayoutParams(params);
            final USFragmentData.ListBeanX.ListBean item = listBean.getList().get(i);
            TextView nameTextView = (TextView) convertView.findViewById(R.id.name_tv);
            TextView upDownTextView = (TextView) convertView.findViewById(R.id.updown);
            // 股票名
            TextView industrynameTextView = (TextView) convertView
                    .findViewById(R.id.industry_name_tv);
            // 现价
            TextView nowPriceTextView = (TextView) convertView
                    .findViewById(R.id.now_price_tv);
            // 涨跌幅
            TextView updownrateTextView = (TextView) convertView
                    .findViewById(R.id.shUpdownRate_tv);

            nameTextView.setText(item.getTitle());//标题
            upDownTextView.setText(item.getSelectvalue());
            int skinMode = MyApplication.SKIN_MODE;
            // The change text uses one fixed colour whatever the value's sign, unlike the other
            // rows, which colour it through ColorUtil.
            upDownTextView.setTextColor(0xFFFF424A);
            industrynameTextView.setText(item.getStockname());
            nowPriceTextView.setText(item.getNowv());
            updownrateTextView.setText(item.getUpdownrate());

            transactionRow.addView(convertView);

            final int index = i;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    requestContext.setType(listBean.getType());
                    requestContext.setSubtype(item.getSubtype());
                    requestContext.setHKOrUS(1);
                    subActivity.moveNextActivity(StockRankingNewActivity.class, requestContext);
                    StatisticsManager.onEvent(subActivity, "hq.market.us.yidong." + (index + 1));
                }
            });


        }

        // Set here rather than in initHeaderView because the "more" page needs the type from this
        // response; each call replaces the previous listener.
        transactionLayout.setOnClickListener((v) -> {
            ActivityRequestContext requestContext = new ActivityRequestContext();
            requestContext.setRequestID(-1);
            requestContext.setType(listBean.getType());
            requestContext.setHKOrUS(1);
            subActivity.moveNextActivity(HKUSTransactionActivity.class, requestContext);
            StatisticsManager.onEvent(subActivity, "hq.market.us.yidong_more");
        });
    }

    /**
     * Receives the whole hotlists array and reads element 3; the caller has already checked that
     * the array is long enough. At most three concepts are shown, and the weight sum follows their
     * count. For example, two concepts give a weight sum of 2, so each takes half the row.
     */
    private void bindHotConcept(List<USFragmentData.HotlistsBean> data) {
        if (data.get(3) == null || data.get(3).getLists() == null || data.get(3).getLists().size() <= 0)
            return;
        conceptRow.removeAllViews();
        int weightSum = data.get(3).getLists().size() > 3 ? 3 : data.get(3).getLists().size();
        conceptRow.setWeightSum(weightSum);

        for (int i = 0; i < data.get(3).getLists().size(); i++) {
            if (i < 3) {
                View convertView = inflater.inflate(R.layout.quote_hk_hot_industry_layout, null);
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
                int m = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
                int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
                convertView.setPadding(1, 1, 1, 1);
                params.setMargins(1, 10, 1, 10);
                convertView.setLayoutParams(params);
                final USFragmentData.HotlistsBean.ListsBean item = data.get(3).getLists().get(i);
                TextView nameTextView = (TextView) convertView.findViewById(R.id.name_tv);
                TextView upDownTextView = (TextView) convertView.findViewById(R.id.updown);
                TextView industrynameTextView = (TextView) convertView
                        .findViewById(R.id.industry_name_tv);
                // 现价
                TextView nowPriceTextView = (TextView) convertView
                        .findViewById(R.id.now_price_tv);
                // 涨跌幅
                TextView updownrateTextView = (TextView) convertView
                        .findViewById(R.id.shUpdownRate_tv);

                nameTextView.setText(item.getPlatename());
                upDownTextView.setText(item.getUpdatedownrate());
                // Concept changes are coloured with getRiseFallColor, whereas the industry row
                // uses getChangeColor.
                upDownTextView.setTextColor(ColorUtil.getRiseFallColor(item.getUpdatedownrate()));
                industrynameTextView.setText(item.getHotcodename());
                nowPriceTextView.setText(item.getHotcodeprice());
                updownrateTextView.setText(item.getHotcodeupdownrate());
                conceptRow.addView(convertView);

                final int index = i;
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A concept click opens the concept page with type 9, the plate ID and the
                        // US market flag.
                        ActivityRequestContext requestContext = new ActivityRequestContext();
                        requestContext.setPlateid("" + item.getPlateid());
                        requestContext.setType(9);
                        requestContext.setHKOrUS(1);//美股板块
                        subActivity.moveNextActivity(HKUSHotConceptActivity.class, requestContext);
                        StatisticsManager.onEvent(subActivity, "hq.market.us.gainian." + (index + 1));


                    }
                });

            } else {
                break;
            }
        }
        // The concept "more" view opens the same list activity as hot industry but with type 3.
        conceptLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setType(3);//概念
                requestContext.setHKOrUS(1);//美股板块
                subActivity.moveNextActivity(HotIndustryActivity.class, requestContext);
                StatisticsManager.onEvent(subActivity, "hq.market.us.gainian_more");
            }
        });
    }

    /**
     * Opens the stock ranking for one plate using type 5, the plate ID and the US market flag.
     */
    private void openPlateRanking(USFragmentData.HotlistsBean.ListsBean item) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setPlateid("" + item.getPlateid());
        requestContext.setType(5);//板块
        requestContext.setHKOrUS(1);
        subActivity.moveNextActivity(StockRankingNewActivity.class, requestContext);
    }

    /**
     * Chooses the colour from the first character of the change string. "+1.2" gives the C12
     * background and an up arrow, "-0.5" gives C14 and a down arrow, and anything else gives C4
     * with no arrow. Night variants apply only when SKIN_MODE is 1, and only for rises and falls.
     * An empty string or a null view leaves everything unchanged.
     */
    private void applyChangeColor(String updown, View topLayout, TextView changeView) {
        if (StringUtils.isEmpty(updown) || topLayout == null || changeView == null) {
            return;
        }
        boolean isNightSkin = MyApplication.SKIN_MODE == 1;
        Drawable drawable = null;
        if (updown.startsWith("+")) {
            topLayout.setBackgroundResource(isNightSkin ? R.color.C12_night : R.color.C12);
            drawable = getResources().getDrawable(
                    R.drawable.market_arrow_up_white);
        } else if (updown.startsWith("-")) {
            topLayout.setBackgroundResource(isNightSkin ? R.color.C14_night : R.color.C14);
            drawable = getResources().getDrawable(
                    R.drawable.market_arrow_down_white);
        } else {
            topLayout.setBackgroundResource(R.color.C4);
            changeView.setCompoundDrawables(null, null, null, null);
        }
        // setCompoundDrawables needs the drawable's bounds set, so they are taken from its minimum
        // size. The arrow goes on the right of the text view passed in.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            changeView.setCompoundDrawables(null, null, drawable, null);
        }
    }


    /**
     * Only command 102 carries quotes. A command of -1 closes the connection, and other commands
     * are ignored.
     */
    @Override
    public void onMessage(String msg) {
        PushMessage pushMessage = PushCodec.parse(msg);
        if (pushMessage.getCommandType() == 102) {
            onPushData(pushMessage);
        } else if (pushMessage.getCommandType() == -1 && pushClient != null) {
            pushClient.close();
        }
    }

    /**
     * Every connection callback sends the subscription again, so a reconnect restores the quote
     * stream.
     */
    @Override
    public void onConnected() {
        resubscribe();
    }

    @Override
    public void onDisconnected() {
    }

    /**
     * Skips sending when there is no client or no built list, for example when a connection is
     * made before any index data arrives.
     */
    private void resubscribe() {
        if (pushClient != null && quoteList != null && quoteList.size() > 0) {
            pushClient.send(PushCodec.subscribe(102, quoteList));

        }
    }

    /**
     * Closes the socket without unsubscribing. Unsubscribing is done only in onFragmentPause, and
     * only while connected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pushClient != null) {
            pushClient.close();
        }
    }

    public void onDataEmpty() {

    }


    public void onUserVisibleChanged(boolean isVisible) {

    }

    /**
     * One ranking section. sectionType is its key number from buildSections: 0 for the hotlists[2]
     * section, otherwise the lists index plus the offset. Click handlers map it back to a lists
     * entry.
     */
    class HotlistSection extends StatelessSection {

        private int sectionType;
        private String title;
        private List<USFragmentData.HotlistsBean.ListsBean> items = new ArrayList<>();

        public HotlistSection(int type, String title, List<USFragmentData.HotlistsBean.ListsBean> itemList) {
            super(R.layout.hk_hot_etf_list_header_skin, R.layout.shhkah_stock_shhk_item_skin);
            sectionType = type;
            this.title = title;
            this.items = itemList;
        }

        @Override
        public int getContentItemsTotal() {
            // A null item list yields an empty section instead of failing.
            return items != null ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new StockItemHolder(view);
        }

        /**
         * Rebinds every field and the click listener each time, because holders are recycled
         * between positions and sections. The divider under the last row is hidden. The statistics
         * tag depends on the section: for the type 0 section and for lists entries of types 1 to 4
         * the position is appended, and other types append nothing.
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            StockItemHolder viewHolder = (StockItemHolder) holder;

            final USFragmentData.HotlistsBean.ListsBean item = (USFragmentData.HotlistsBean.ListsBean) items.get(position);
            viewHolder.nameCodeText.setText(item.getStockname());
            viewHolder.nameCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ColorUtil.getNameTextSize(item.getStockname()));
            viewHolder.bestPriceText.setText(ColorUtil.formatPrice(item.getNowv()));
            viewHolder.upDownValueText.setText(item.getUpdownrate());
            viewHolder.codeValueText.setText(item.getStockcode());
            viewHolder.upDownValueText.setTextColor(ColorUtil.getChangeColor(item.getUpdownrate()));
            viewHolder.bestPriceText.setTextColor(ColorUtil.getChangeColor(item.getNowv()));
            if (position == items.size() - 1) {
                viewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
            viewHolder.root.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.log("", MarketTypeResolver.resolve(item.getMarket()) + " " + item.getMarket());

                            StockNavigator.openStock(MarketTypeResolver.resolve(item.getMarket()), item.getInnercode(), item.getStockcode(), item.getStockname(), "" + item.getMarket(), item.getSeltype(), item.getSelid());
                            String stockTag = "";
                            if (sectionType == 0) {
                                stockTag += position;
                            } else {
                                int type = 0;
                                // Undoes the offset from buildSections. With a hotlists[2] section
                                // present, sectionType 2 maps back to lists[1]; without one, the
                                // number is used as it is.
                                if (data.getHotlists() != null && data.getHotlists().size() > 2) {
                                    type = sectionType - 1;
                                }
                                switch (data.getLists().get(type).getType()) {
                                    case 1:
                                        stockTag += position;
                                        break;
                                    case 2:
                                        stockTag += position;
                                        break;
                                    case 3:
                                        stockTag += position;
                                        break;
                                    case 4:
                                        stockTag += position;
                                        break;

                                }
                            }
                            StatisticsManager.onEvent(subActivity, stockTag);
                        }
                    });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new SectionHeaderHolder(view);
        }

        /**
         * Sets the section title and, for type 0 only, shows the "more" text. A header click for
         * type 0 opens the ETF list with no context. Otherwise it looks up the matching lists
         * entry and passes its type, sort direction and the US market flag. Types 1 to 4 open the
         * horizontal ranking, and any other type opens the standard ranking.
         */
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderHolder headerHolder = (SectionHeaderHolder) holder;

            headerHolder.titleText.setText(title);
            headerHolder.dividerLine.setVisibility(View.VISIBLE);

            switch (sectionType) {
                case 0:
                    headerHolder.moreText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequestContext requestContext;
                    String stockTag = "";
                    if (sectionType == 0) {

                        subActivity.moveNextActivity(USHotETFActivity.class, null);
                        StatisticsManager.onEvent(subActivity, "hq.market.us.hotetf_more");
                    } else {
                        int type = 0;
                        // Same offset mapping as the item click handler, so the header and its
                        // items resolve to the same lists entry.
                        if (data.getHotlists() != null && data.getHotlists().size() > 2) {
                            type = sectionType - 1;
                        }
                        USFragmentData.ListsBeanXX hsanhshItem = data.getLists().get(type);
                        requestContext = new ActivityRequestContext();
                        requestContext.setType(hsanhshItem.getType());
                        requestContext.setSortType(hsanhshItem.getDir());
                        requestContext.setHKOrUS(1);//美股板块
                        if (1 == hsanhshItem.getType()
                                || 2 == hsanhshItem.getType()
                                || 3 == hsanhshItem.getType()
                                || 4 == hsanhshItem.getType()) {

                            subActivity.moveNextActivity(StockRankingHorizontalActivity.class, requestContext);

                        } else {
                            subActivity.moveNextActivity(StockRankingNewActivity.class, requestContext);
                        }

                        switch (hsanhshItem.getType()) {
                            case 1:
                                stockTag += "";
                                break;
                            case 2:
                                stockTag += "";
                                break;
                            case 3:
                                stockTag += "";
                                break;
                            case 4:
                                stockTag += "";
                                break;


                        }
                        StatisticsManager.onEvent(subActivity, stockTag);
                    }
                }
            });
        }
    }

    /**
     * Looks up one ranking row's views once, when the holder is created, for reuse on every bind.
     */
    class StockItemHolder extends RecyclerView.ViewHolder {
        private final View root;
        private final TextView nameCodeText;
        private final TextView bestPriceText;
        private final TextView codeValueText;
        private final TextView upDownValueText;
        private final View bottomLine;

        public StockItemHolder(View itemView) {
            super(itemView);
            root = itemView;
            nameCodeText = (TextView) itemView.findViewById(R.id.name_code_tv);
            bestPriceText = (TextView) itemView.findViewById(R.id.best_new_price_tv);
            upDownValueText = (TextView) itemView.findViewById(R.id.up_down_value_tv);
            codeValueText = (TextView) itemView.findViewById(R.id.code_value_tv);
            bottomLine = (View) itemView.findViewById(R.id.bottom_line);
        }
    }

    /**
     * The section header's views. The root is kept as divider, while dividerLine is the separate
     * view the bind step makes visible.
     */
    class SectionHeaderHolder extends RecyclerView.ViewHolder {
        private final View divider;
        private final View dividerLine;
        private final TextView titleText;
        private final ImageView questionIcon;
        private final TextView moreText;
        private final View headerLayout;

        SectionHeaderHolder(View itemView) {
            super(itemView);
            divider = itemView;
            dividerLine = itemView.findViewById(R.id.divider);
            headerLayout = itemView.findViewById(R.id.rlayout);
            titleText = (TextView) itemView.findViewById(R.id.tv_header_title);
            questionIcon = (ImageView) itemView.findViewById(R.id.hk_hot_etf_list_header_question);
            moreText = (TextView) itemView.findViewById(R.id.tv_header_more);
        }
    }
}
