/*
 * Builds a quote screen with a list header and a ranking list. The header holds three index tiles,
 * industry and concept board sections, and a new-stock calendar row. The list below it shows
 * ranking or AH rows. A request with id 1 either comes back through updateViewData or is replayed
 * from the cache when offline. updateViewData parses it into four lists: index, industry, concept
 * and ranking data. It binds the header tiles and then refreshes HSFragmentAdapter, which draws
 * rankingData. initListView must run first, because it creates every view that updateViewData, the
 * binders and the shared click listener use.
 */
package com.priroren.stock.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.pager.AhRankingActivity;
import com.priroren.stock.activity.pager.ConceptStockListActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.NewStockCalendarListActivity;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockDataResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadListViewFragment;
import com.priroren.stock.greendao.cache.CacheManager;
import com.priroren.stock.greendao.entity.CacheEntity;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.NetworkUtil;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSFragment extends BaseLazyLoadListViewFragment {

    /**
     * Set in initListView and reused by the adapter to inflate list rows, so rows can only be
     * built after initListView has run.
     */
    private LayoutInflater inflater;
    /**
     * Added to the ListView as its only header, so every ListView position is one ahead of its
     * index in rankingData.
     */
    private View headerView;
    /**
     * Reads rankingData straight from the fragment, so calling notifyDataSetChanged after
     * replacing that list is what makes the rows redraw.
     */
    private HSFragmentAdapter adapter;
    private LinearLayout newStockCalendarLayout;
    private TextView calendarStateText;

    /**
     * Both views carry an Integer tag (0 for industry, 6 for concept) that the shared click
     * listener reads to choose which ranking list to open.
     */
    private TextView blockMoreView, blockConceptMoreView;

    private LinearLayout conceptBlockView;//概念板块
    private LinearLayout blockView;//行业板块

    /**
     * Individual tiles looked up once in initListView. The index tiles come from the header, the
     * block tiles from the separately inflated industry and concept sections.
     */
    private RelativeLayout indexLayout1, indexLayout2, indexLayout3, blockLayout1, blockLayout2, blockLayout3,
            blockConceptLayout1, blockConceptLayout2, blockConceptLayout3;
    private TableLayout blockTableLayout, blockConceptTableLayout;
    private LinearLayout blockTitleLayout, blockConceptTitleLayout;
    private TextView blockTitleText, blockConceptTitleText;
    /**
     * Each array holds three tiles in display order, so that slot i is bound from entry i of the
     * matching data list and tagged with i for click lookup.
     */
    private RelativeLayout[] indexLayouts = new RelativeLayout[3];
    private RelativeLayout[] blockLayouts = new RelativeLayout[3];
    private RelativeLayout[] blockConceptLayouts = new RelativeLayout[3];
    /**
     * Start empty and are replaced by the lists in the parsed map. Map.get returns null for a
     * missing key, so after an update these may be null, and every reader checks for that.
     */
    private List<StockDataContext> indexData = new ArrayList<StockDataContext>();
    private List<StockDataContext> blockData = new ArrayList<StockDataContext>();
    private List<StockDataContext> blockConceptData = new ArrayList<StockDataContext>();

    /**
     * Stays null until the first successful result, so the adapter reports zero rows before then.
     */
    private List<StockDataContext> rankingData;
    private LinearLayout blockContainer;//板块容器

    /**
     * Runs once when the fragment first becomes visible. The list and header must be built before
     * any data can be bound. When there is no network and nothing has been loaded yet, it shows
     * the last cached result for request 1 instead of an empty screen.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initListView();// 初始化listview
        // Only falls back to the cache when offline and no index data exists, so data that is
        // already on screen is never replaced by older cached data.
        if (!NetworkUtil.isNetworkAvailable() && StringUtils.isListEmpty(indexData)) {
            try {
                // The cache is keyed by request id 1 and this class's name, matching the request
                // id that updateViewData handles.
                CacheEntity cacheEntity = CacheManager.getInstance().getCache(1, getClass().getName());
                if (cacheEntity != null) {
                    // Replays the cached text through the same parse-and-bind path as a live
                    // response. An empty source string is passed because no request produced it.
                    updateViewData(1, cacheEntity.getData(), "");
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Builds the header, attaches the adapter, and wires every tile to the shared click listener.
     * Any exception is only printed, so a failed lookup leaves the later fields null.
     */
    private void initListView() {
        try {
            inflater = LayoutInflater.from(activity);

            // Inflated with no parent, so the layout's root parameters are not applied until the
            // ListView adds it as a header.
            headerView = inflater.inflate(R.layout.header_quote_content, null);

            // The header is added before setAdapter. Older Android versions reject addHeaderView
            // once an adapter is set.
            listView.addHeaderView(headerView);
            adapter = new HSFragmentAdapter();
            listView.setAdapter(adapter);
            listView.setDivider(null);
            // An empty drawable as the selector removes the default pressed highlight on list
            // rows.
            listView.setSelector(new BitmapDrawable());
            applySkinColors();
            blockContainer = (LinearLayout) headerView.findViewById(R.id.blockLayout);
            // The industry and concept sections are inflated detached. updateBlockOrder inserts
            // them into blockContainer once the first result decides their order.
            conceptBlockView = (LinearLayout) inflater.inflate(R.layout.hs_concept_layout, null);
            blockView = (LinearLayout) inflater.inflate(R.layout.hs_block_layout, null);
            newStockCalendarLayout = (LinearLayout) headerView.findViewById(R.id.newStockCalenderLayout);
            calendarStateText = (TextView) headerView.findViewById(R.id.calenderState);
            // The calendar row has no tag; the listener recognises it by its view id alone.
            newStockCalendarLayout.setOnClickListener(itemClickListener2);

            indexLayout1 = (RelativeLayout) headerView.findViewById(R.id.zsLayout1);
            indexLayout2 = (RelativeLayout) headerView.findViewById(R.id.zsLayout2);
            indexLayout3 = (RelativeLayout) headerView.findViewById(R.id.zsLayout3);
            indexLayout1.setOnClickListener(itemClickListener2);
            indexLayout2.setOnClickListener(itemClickListener2);
            indexLayout3.setOnClickListener(itemClickListener2);
            // Tags 0 to 2 are the indexes the click listener uses to pick the matching entry from
            // indexData.
            indexLayout1.setTag(0);
            indexLayout2.setTag(1);
            indexLayout3.setTag(2);
            blockLayout1 = (RelativeLayout) blockView.findViewById(R.id.blockLayout1);
            blockLayout2 = (RelativeLayout) blockView.findViewById(R.id.blockLayout2);
            blockLayout3 = (RelativeLayout) blockView.findViewById(R.id.blockLayout3);

            blockConceptLayout1 = (RelativeLayout) conceptBlockView.findViewById(R.id.blockConceptLayout1);
            blockConceptLayout2 = (RelativeLayout) conceptBlockView.findViewById(R.id.blockConceptLayout2);
            blockConceptLayout3 = (RelativeLayout) conceptBlockView.findViewById(R.id.blockConceptLayout3);

            blockLayout1.setOnClickListener(itemClickListener2);
            blockLayout2.setOnClickListener(itemClickListener2);
            blockLayout3.setOnClickListener(itemClickListener2);
            blockConceptLayout1.setOnClickListener(itemClickListener2);
            blockConceptLayout2.setOnClickListener(itemClickListener2);
            blockConceptLayout3.setOnClickListener(itemClickListener2);

            // Same 0 to 2 scheme for both board sections, indexing blockData and blockConceptData
            // respectively.
            blockLayout1.setTag(0);
            blockLayout2.setTag(1);
            blockLayout3.setTag(2);
            blockConceptLayout1.setTag(0);
            blockConceptLayout2.setTag(1);
            blockConceptLayout3.setTag(2);
            indexLayouts[0] = indexLayout1;
            indexLayouts[1] = indexLayout2;
            indexLayouts[2] = indexLayout3;

            blockLayouts[0] = blockLayout1;
            blockLayouts[1] = blockLayout2;
            blockLayouts[2] = blockLayout3;
            blockConceptLayouts[0] = blockConceptLayout1;
            blockConceptLayouts[1] = blockConceptLayout2;
            blockConceptLayouts[2] = blockConceptLayout3;

            blockTableLayout = (TableLayout) blockView.findViewById(R.id.blockTableLayout);
            blockConceptTableLayout = (TableLayout) conceptBlockView.findViewById(R.id.blockConceptTableLayout);
            blockTitleLayout = (LinearLayout) blockView.findViewById(R.id.blockTitleLayout);
            blockConceptTitleLayout = (LinearLayout) conceptBlockView.findViewById(R.id.blockConceptTitleLayout);

            blockTitleText = (TextView) blockTitleLayout.findViewById(R.id.tv_header_title);
            blockConceptTitleText = (TextView) blockConceptTitleLayout.findViewById(R.id.tv_header_title);

            blockMoreView = (TextView) blockTitleLayout.findViewById(R.id.tv_header_more);
            blockConceptMoreView = (TextView) blockConceptTitleLayout.findViewById(R.id.tv_header_more);
            // Tag 0 on the industry title and "more" view, and tag 6 on the concept ones, are the
            // only two values the listener's header branch builds a request for.
            blockMoreView.setTag(0);
            blockTitleLayout.setTag(0);
            blockConceptMoreView.setTag(6);
            blockConceptTitleLayout.setTag(6);
            blockTitleLayout.setOnClickListener(itemClickListener2);
            blockConceptTitleLayout.setOnClickListener(itemClickListener2);
            blockMoreView.setOnClickListener(itemClickListener2);
            blockConceptMoreView.setOnClickListener(itemClickListener2);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Handles only request id 1, the one queued by pull-down refresh, network retry and the
     * offline cache path. Other ids are ignored. Parse or binding errors are caught and printed,
     * so a bad response leaves the previous data on screen.
     */
    @Override
    public void updateViewData(int requestId, String resultStr, String from) {
        if (requestId == 1) {
            try {
                // Both refresh indicators are stopped before the result is checked, so they also
                // stop when the response is empty or cannot be parsed.
                finishRefresh();
                // The map is expected to hold the keys "zsData", "blockData", "blockConceptsData"
                // and "rankingData". An empty or null map returns early and leaves the old lists
                // in place.
                Map<String, List<StockDataContext>> dataMap = StockDataResolver.parseHsData(resultStr);
                activity.stopRefresh(StockDataResolver.refreshFlag);
                if (dataMap == null || dataMap.size() == 0) {
                    return;
                }
                indexData = dataMap.get("zsData");
                blockData = dataMap.get("blockData");
                blockConceptData = dataMap.get("blockConceptsData");
                rankingData = dataMap.get("rankingData");
                // Sets the section titles and, on the first result only, the order of the two
                // board sections before their tiles are filled.
                updateBlockOrder(blockData, blockConceptData);
                //首页的主要指数 之类的
                bindIndexOrBlockItems(indexLayouts, 0, indexData);
                //行业
                bindIndexOrBlockItems(blockLayouts, 1, blockData);
                //概念
                bindIndexOrBlockItems(blockConceptLayouts, 1, blockConceptData);
                // The calendar text is only overwritten when the resolver supplies a non-empty
                // value, so an empty value keeps the text already shown.
                if (!StringUtils.isEmpty(StockDataResolver.newStockCalendarText)) {
                    calendarStateText.setText(StockDataResolver.newStockCalendarText);
                }
                activity.showSuccessToast(true, requestId);
                // Needed because the adapter reads rankingData directly; without it the list keeps
                // showing the old row count.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    protected void onUserVisibleChanged(boolean isUserVisible) {
    }

    /**
     * Reads the order flags and titles from the first entry of each board list: industry index and
     * name from blockData2, concept index and name from blockConceptData2. Each flag stays "" when
     * its list is empty.
     */
    private void updateBlockOrder(List<StockDataContext> blockData2,
                                  List<StockDataContext> blockConceptData2) {
        String type1 = "";
        String type2 = "";
        // The titles are set on every result, even though the section order is fixed after the
        // first one.
        if (blockData2 != null && blockData2.size() > 0) {
            type1 = blockData2.get(0).getIndustryIndex();
            blockTitleText.setText(blockData2.get(0).getIndustryName());
        }
        if (blockConceptData2 != null && blockConceptData2.size() > 0) {
            type2 = blockConceptData2.get(0).getConceptIndex();
            blockConceptTitleText.setText(blockConceptData2.get(0).getConceptName());
        }
        // A null industry flag becomes "2". A null concept flag becomes "1" only when the industry
        // flag was not null. For example, industry null with concept "1" gives "2" and "1", so the
        // concept section goes first.
        if (type1 == null) {
            type1 = "2";
        } else {
            if (type2 == null) {
                type2 = "1";
            }
        }
        // The sections are added only while the container is empty, so later refreshes keep the
        // order chosen on the first successful result. If neither flag equals "1", nothing is
        // added. If both equal "1", the industry section comes first.
        if ((blockContainer.getChildCount() == 0)) {
            if (type1.equals("1")) {
                blockContainer.addView(blockView, 0);
                blockContainer.addView(conceptBlockView, 1);
            } else if ("1".equals(type2)) {
                blockContainer.addView(conceptBlockView, 0);
                blockContainer.addView(blockView, 1);
            }
        }

    }

    /**
     * 给板块布局绑定数据
     *
     * @param layouts
     * @param type
     * @param dataList
     */
    public void bindIndexOrBlockItems(RelativeLayout[] layouts, int type, List<StockDataContext> dataList) {
        // Leaves the tiles unchanged on a null or empty list, so a missing section in a response
        // keeps its previous values.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // Binds at most as many entries as there are tiles. With three layouts and five entries,
        // only entries 0 to 2 are shown; with two entries, the third tile keeps its old content.
        for (int i = 0, size = Math.min(layouts.length, dataList.size()); i < size; i++) {
            StockDataContext data = dataList.get(i);
            if (type == 0) {
                TextView stockName = (TextView) layouts[i].findViewById(R.id.stockName);
                TextView stockPrice = (TextView) layouts[i].findViewById(R.id.stockPrice);
                TextView riseFall = (TextView) layouts[i].findViewById(R.id.riseFall);
                TextView changeRate = (TextView) layouts[i].findViewById(R.id.changeRate);
                String price = data.getNewPrice();
                Drawable arrowImage = null;
                // A SKIN_MODE of 1 picks the _night colour variants for the rising and falling
                // backgrounds.
                boolean isNightMode = MyApplication.SKIN_MODE == 1;
                // The tile's trend comes only from the first character of the new price string:
                // "+" selects the rising colour and up arrow, "-" the falling colour and down
                // arrow. Anything else, such as "12.30", gets the neutral C4 background. This call
                // fails if the price is null.
                if (price.startsWith("+")) {
                    layouts[i].setBackgroundResource(isNightMode ? R.color.C12_night : R.color.C12);
                    arrowImage = getResources().getDrawable(R.drawable.market_arrow_up_white);
                } else if (price.startsWith("-")) {
                    layouts[i].setBackgroundResource(isNightMode ? R.color.C14_night : R.color.C14);
                    arrowImage = getResources().getDrawable(R.drawable.market_arrow_down_white);
                } else {
                    // Neutral tiles clear the compound drawables, so an arrow from an earlier bind
                    // does not stay on a recycled tile.
                    layouts[i].setBackgroundResource(R.color.C4);
                    stockName.setCompoundDrawables(null, null, null, null);
                }
                if (arrowImage != null) {
                    // setCompoundDrawables draws a drawable at its current bounds, so the bounds
                    // are set to its minimum size first. Without this the arrow would have zero
                    // size.
                    arrowImage.setBounds(0, 0, arrowImage.getMinimumWidth(), arrowImage.getMinimumHeight());
                    stockName.setCompoundDrawables(null, null, arrowImage, null);
                }
                stockName.setText(data.getStockName());
                stockPrice.setText(ColorUtil.formatPrice(data.getNewPrice()));
                riseFall.setText(ColorUtil.formatSignedValue(data.getRiseFall()));
                changeRate.setText(ColorUtil.formatPercent(data.getChangeRate(), false));

                // The larger price size is applied only when big font is on; nothing here sets the
                // size back when it is off.
                if (activity.isBigFont()) {
                    stockPrice.setTextSize(20);
                }
            } else if (type == 1) {
                // Board tiles show the board name and change rate, plus one member stock's name,
                // price change and change rate taken from the entry's IndustrySub fields.
                TextView blockName = (TextView) layouts[i].findViewById(R.id.blockName);
                TextView blockChanage = (TextView) layouts[i].findViewById(R.id.blockChanage);
                TextView blockStockName = (TextView) layouts[i].findViewById(R.id.blockStockName);
                TextView riseFall = (TextView) layouts[i].findViewById(R.id.riseFall);
                TextView changeRate = (TextView) layouts[i].findViewById(R.id.changeRate);
                blockName.setText(data.getStockName());
                // Only the board change rate is coloured by its value; the member stock values
                // keep the layout's colours.
                blockChanage.setTextColor(ColorUtil.getValueColor(data.getChangeRate()));
                blockChanage.setText(ColorUtil.formatPercent(data.getChangeRate(), false));
                blockStockName.setText(data.getIndustrySubstockName());
                riseFall.setText(ColorUtil.formatSignedValue(data.getIndustrySubNewPrice()));
                changeRate.setText(ColorUtil.formatPercent(data.getIndustrySubriseFallRate(), false));
            }

        }
    }

    /**
     * Sets the activity's restart flag and queues request id 1. The result comes back through
     * updateViewData.
     */
    @Override
    protected void onPullDownRefresh() {
        activity.setReStartRequestBoo(true);
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(1);
        activity.addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void onPullUpLoadMore() {

    }

    /**
     * Receives the ListView position, which counts the header as position 0. So position p maps to
     * rankingData index p - 1; for example, tapping position 3 opens the stock at index 2.
     */
    @Override
    protected void onItemClicked(int position) {
        // The bound allows position to equal rankingData.size(), which is the last row because of
        // the one-row header offset.
        if (rankingData != null && rankingData.size() > 0 && rankingData.size() >= position) {
            // The adapter view type is looked up at the data index. Type 1 (AH rows) returns here,
            // because those rows handle taps with their own listeners in bindAhItem.
            int itemViewType = position > 0 ? adapter.getItemViewType(position - 1) : 0;
            if (itemViewType == 1) {
                return;
            }
            if (rankingData != null && rankingData.size() > 0) {
                if (position > 0) {
                    // Position 0 is the header, so that tap is skipped by the position > 0 check
                    // above.
                    StockDataContext rankingItemData = rankingData.get(position - 1);
                    if (rankingItemData == null) {
                        return;
                    }
                    // Rows without an inner code, such as entries with nothing to open, are
                    // ignored instead of opening a detail page.
                    if (rankingItemData.getInnerCode() == null || "".equals(rankingItemData.getInnerCode())) {
                        return;
                    }

                    // The market code id is derived from the row's stock market, and the row's
                    // seltype and selid are passed along with the stock identity.
                    StockNavigator.openStockDetailWithSelection(MarketTypeResolver.getMarketCodeId(rankingItemData.getStockMarket()), rankingItemData
                            .getInnerCode(), rankingItemData.getStockCode(), rankingItemData.getStockName(),
                            rankingItemData.getStockMarket(), rankingItemData.getSeltype(), rankingItemData
                                    .getSelid());
                }
            }
        }

    }

    /**
     * listview item
     *
     * @param viewHolder
     * @param position
     */
    private void bindRankingItem(RankingViewHolder viewHolder, int position) {

        // Hides the divider below the last row. Beyond that point this method expects rankingData
        // to be non-null, because it calls size() before the null check below.
        if (position == rankingData.size() - 1) {
            viewHolder.dividerLine.setVisibility(View.GONE);
        } else {
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
        }

        // Rows with a non-empty concept name start a new group: they show a title bar and a top
        // divider over the stock line.
        if (rankingData != null && rankingData.size() > 0) {
            final StockDataContext stockData = rankingData.get(position);
            int stocktype = stockData.getStocktype();
            // When the next row starts a group, this row's bottom divider is hidden, so the next
            // row's title bar is not preceded by a second line.
            if (rankingData.size() > position + 1) {
                if (!StringUtils.isEmpty(rankingData.get(position + 1).getConceptName())) {
                    viewHolder.dividerLine.setVisibility(View.GONE);
                }
            }

            // Recycled rows must reset the title bar and top divider in both branches. Otherwise a
            // title from an earlier row would stay visible.
            if (!StringUtils.isEmpty(stockData.getConceptName())) {
                viewHolder.titleItemLayout.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(stockData.getConceptName());
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.titleItemLayout.setVisibility(View.GONE);
                viewHolder.dividerView.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(stockData.getStockName());
            viewHolder.codeView.setText(stockData.getStockCode());
            viewHolder.priceView.setText(ColorUtil.formatPrice(stockData.getNewPrice()));

            viewHolder.priceView.setTextColor(ColorUtil.getValueColor(stockData.getNewPrice()));
            viewHolder.changeView.setText(ColorUtil.formatSignedValue(stockData.getChangeRate()));
            viewHolder.changeView.setTextColor(ColorUtil.getValueColor(stockData.getChangeRate()));

            // The default change column shows the change rate. Stock type 25 replaces it with the
            // turnover rate in a fixed colour chosen by skin mode.
            if (stocktype == 25) {
                viewHolder.changeView.setTextColor((1 == MyApplication.SKIN_MODE) ? -1 : - 14007975);

                viewHolder.changeView.setText(ColorUtil.formatPercent(stockData.getTurnoverRate(), false));
            } else if (stocktype == 17) {
                viewHolder.changeView.setTextColor((1 == MyApplication.SKIN_MODE) ? -1 : - 14007975);
                viewHolder.changeView.setText(ColorUtil.formatPercent(stockData.getAmplitude(), true));
            } else if (stocktype == 4) {
                viewHolder.priceView.setTextColor(ColorUtil.getValueColor(stockData.getChangeRate()));
                viewHolder.changeView.setTextColor(ColorUtil.getValueColor(stockData.getChangeRate()));
                viewHolder.changeView.setText(ColorUtil.formatSignedValue(stockData.getChangeRate()));
            } else if (stocktype == 26) {
                viewHolder.changeView.setTextColor(ColorUtil.getValueColor(stockData.getFiveraiserate()));
                viewHolder.changeView.setText(ColorUtil.formatSignedValue(stockData.getFiveraiserate()));
            }

            // A new listener is attached on every bind, so a recycled row always opens the list
            // for the row it is currently showing.
            viewHolder.titleItemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The group's list type chooses the target. Type 1 builds a ranking request
                    // with the group's sort and stock types, and titles it with the concept name.
                    if (stockData.getHsListType() == 1) {

                        ActivityRequestContext activityRequestContext = ActivityRequestFactory.createRankingRequest(
                                188,
                                252, 0,
                                45,
                                stockData.getSorttype(),
                                stockData.getStocktype());
                        activityRequestContext
                                .setMainTitleName(stockData
                                        .getConceptName());
                        activityRequestContext
                                .setRankingIndex(2);

                        activity.moveNextActivity(
                                StockRankingActivity.class, activityRequestContext);
                        return;
                    }

                    // 如果是港股通打开港股排行列表
                    if (stockData.getHsListType() == 2) {

                        // Type 2 builds its request by hand, with request id 167, the row's market
                        // and fixed type and sort values, under the title "港股通".
                        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                        activityRequestContext.setRequestID(167);
                        activityRequestContext.setStockMark(stockData.getStockMarket());
                        activityRequestContext.setType(1);
                        activityRequestContext.setSortType(1);
                        activityRequestContext.setMainTitleName("港股通");
                        activityRequestContext.setRankingIndex(3);

                        activity.moveNextActivity(StockRankingActivity.class, activityRequestContext);
                        return;
                    }

                    // Every other group gets the generic ranking request. The ranking index then
                    // depends on the sort value read back from the request, starting from a
                    // default of 2.
                    ActivityRequestContext activityRequestContext = ActivityRequestFactory.createRankingRequest(
                                    3,
                                    252,
                                    0,
                                    45,
                                    stockData.getSorttype(),
                                    stockData.getStocktype());
                    activityRequestContext
                            .setMainTitleName(stockData
                                    .getConceptName());
                    activityRequestContext.setRankingIndex(2);

                    // For sort 15 the row's sort type is copied when it is 0 or 1, and the ranking
                    // index stays 2.
                    if (activityRequestContext.getSort() == 15) {
                        if (stockData.getSorttype() == 0) {
                            activityRequestContext
                                    .setSortType(0);
                        } else if (stockData
                                .getSorttype() == 1) {
                            activityRequestContext
                                    .setSortType(1);
                        }
                    } else if (activityRequestContext
                            .getSort() == 17) {
                        // 振幅榜
                        activityRequestContext
                                .setRankingIndex(5);
                    } else if (activityRequestContext
                            .getSort() == 4) {
                        // 涨跌榜
                        activityRequestContext
                                .setRankingIndex(6);
                    } else if (activityRequestContext
                            .getSort() == 25) {
                        // 换手率排行
                        activityRequestContext
                                .setRankingIndex(4);
                    } else if (activityRequestContext
                            .getSort() == 26) {
                        // Sort 26 picks ranking index 9 or 8 from the row's sort type 0 or 1. Any
                        // other sort type keeps index 2.
                        if (stockData
                                .getSorttype() == 0) {
                            activityRequestContext
                                    .setRankingIndex(9);
                        } else if (stockData
                                .getSorttype() == 1) {
                            activityRequestContext
                                    .setRankingIndex(8);
                        }
                    }

                    activity.moveNextActivity(
                            StockRankingActivity.class,
                            activityRequestContext);
                }
            });
        }
    }

    /**
     * AH股item
     *
     * @param ahViewHolder
     * @param position
     */
    private void bindAhItem(AhViewHolder ahViewHolder, int position) {
        // Binds an AH row, which pairs one stock's A-share and H-share prices with a premium
        // value. Rows with a concept name also show the group title and divider.
        if (rankingData != null && rankingData.size() > 0) {
            final StockDataContext stockData = rankingData.get(position);

            if (!StringUtils.isEmpty(stockData.getConceptName())) {
                ahViewHolder.titleItemLayout.setVisibility(View.VISIBLE);
                ahViewHolder.ahTitleLayout.setVisibility(View.VISIBLE);
                ahViewHolder.titleDivider.setVisibility(View.VISIBLE);
                ahViewHolder.subTitleView.setText(stockData.getConceptName());
            } else {
                ahViewHolder.titleItemLayout.setVisibility(View.GONE);
                ahViewHolder.ahTitleLayout.setVisibility(View.GONE);
                ahViewHolder.titleDivider.setVisibility(View.GONE);
            }
            // Names longer than five characters drop to size 14, so for example a six-character
            // name fits the column. Size 16 is set otherwise, so recycled rows reset.
            if (stockData.getStockName().length() > 5) {
                ahViewHolder.stockNameView.setTextSize(14);
            } else {
                ahViewHolder.stockNameView.setTextSize(16);
            }
            ahViewHolder.stockNameView.setText(stockData.getStockName());// 股票名称
            ahViewHolder.aPriceView.setText((stockData.getNewPrice()));// A股最新价
            ahViewHolder.aUpdownView.setText(stockData.getChangeRate());// A股涨跌幅
            ahViewHolder.hPriceView.setText(stockData.getHnowv());// H股最新价
            ahViewHolder.hUpdownView.setText(stockData.getHupdownrate());// H股涨跌幅
            ahViewHolder.premiumView.setText(stockData.getPremiumpx());// 溢价比
            ahViewHolder.premiumView.setTextColor(ColorUtil.getValueColor(stockData
                    .getPremiumpx()));
            ahViewHolder.aPriceView.setTextColor(ColorUtil.getValueColor(stockData.getNewPrice()));
            ahViewHolder.aUpdownView.setTextColor(ColorUtil.getValueColor(stockData.getChangeRate()));
            ahViewHolder.hPriceView.setTextColor(ColorUtil.getValueColor(stockData.getHnowv()));
            ahViewHolder.hUpdownView.setTextColor(ColorUtil.getValueColor(stockData.getHupdownrate()));
            // The group title always opens the AH ranking screen with no request context, whatever
            // the row's data.
            ahViewHolder.titleItemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 打开AH股排行列表
                    activity.moveNextActivity(AhRankingActivity.class, null);
                }
            });

            // Tapping the stock line opens its detail page directly. This is why onItemClicked
            // ignores type 1 rows.
            ahViewHolder.stockItemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 跳入股票详情页面
                    StockNavigator.openStockDetail(MarketTypeResolver.getMarketCodeId(stockData.getStockMarket()), stockData
                            .getInnerCode(), stockData.getStockCode(), stockData.getStockName(),
                            stockData.getStockMarket());
                }
            });
        }
    }

    /**
     * After the base retry, queues request id 1 again and reapplies the skin colours. Nothing
     * happens when the fragment has no activity.
     */
    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        if (activity != null) {
            ActivityRequestContext activityRequestContext = new ActivityRequestContext();
            activityRequestContext.setRequestID(1);

            activity.addRequestToRequestCache(activityRequestContext);
            applySkinColors();// 切换皮肤主题
        }
    }

    /**
     * One listener serves every clickable header view and tells them apart by view id; the Integer
     * tags set in initListView pick the entry.
     */
    private View.OnClickListener itemClickListener2 = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            ActivityRequestContext activityRequestContext = null;

            // The title layouts and "more" views share this branch; their tag is 0 for industry or
            // 6 for concept.
            if (id == R.id.tv_header_more || id == R.id.blockConceptTitleLayout
                    || id == R.id.blockTitleLayout) {
                // 打开板块排行列表回去点击位置判断是现在行业还是概念
                int type = (Integer) v.getTag();
                // 行业排行榜
                if (type == 0) {

                    // Both board rankings use the matching section's current title text, so they
                    // depend on updateBlockOrder having set it.
                    activityRequestContext = ActivityRequestFactory.createRankingRequest(2, -1,
                                    0, 45, 1,
                                    0);
                    activityRequestContext
                            .setMainTitleName(blockTitleText.getText().toString());
                    activityRequestContext.setRankingIndex(0);
                } else if (type == 6) {
                    // 概念排行榜
                    activityRequestContext = ActivityRequestFactory.createRankingRequest(134, -1,
                                    0, 45, 1,
                                    0);
                    activityRequestContext
                            .setMainTitleName(blockConceptTitleText.getText().toString());
                    activityRequestContext.setRankingIndex(0);
                }

                // Only tags 0 and 6 build a request; any other tag reaches this call with a null
                // request context.
                activity.moveNextActivity(StockRankingActivity.class, activityRequestContext);
            } else if (id == R.id.zsLayout1 || id == R.id.zsLayout2
                    || id == R.id.zsLayout3) {
                // tag 0-2
                int tag = (Integer) v.getTag();
                // Index taps work only once indexData has at least three entries, so the tile tag
                // 0 to 2 is always a valid index.
                if (indexData != null && indexData.size() >= 3) {
                    StockDataContext indexData1 = indexData.get(tag);
                    // The first argument is fixed at 6 here, while the ranking rows derive it from
                    // the stock market.
                    StockNavigator.openStockDetail(6, indexData1
                            .getInnerCode(), indexData1.getStockCode(), indexData1.getStockName()
                            , indexData1.getStockMarket());
                }
            } else if (id == R.id.blockLayout1 || id == R.id.blockLayout2
                    || id == R.id.blockLayout3) {
                // tag 0-2
                int tag = (Integer) v.getTag();
                // Same three-entry guard as the index tiles. The industry id must be a numeric
                // string, because a non-numeric id makes parseInt throw NumberFormatException,
                // which this listener does not catch.
                if (blockData != null && blockData.size() >= 3) {

                    StockDataContext blockData1 = blockData.get(tag);
                    // Opens the stock list of the tapped industry, titled with the board name and
                    // using ranking index 1.
                    activityRequestContext = ActivityRequestFactory.createRankingRequest(
                            4,
                            Integer.parseInt(blockData1.getIndustryId()),
                            0, 45, 1,
                            15);
                    activityRequestContext.setMainTitleName(blockData1.getStockName());
                    activityRequestContext.setRankingIndex(1);
                    activity.moveNextActivity(StockRankingActivity.class, activityRequestContext);
                }
            } else if (id == R.id.blockConceptLayout1 || id == R.id.blockConceptLayout2
                    || id == R.id.blockConceptLayout3) {
                // tag 0-2
                int tag = (Integer) v.getTag();
                // Concept tiles also read the id from getIndustryId. Unlike the industry branch,
                // they open ConceptStockListActivity.
                if (blockConceptData != null && blockConceptData.size() >= 3) {
                    StockDataContext conceptData1 = blockConceptData.get(tag);
                    activityRequestContext = ActivityRequestFactory.createRankingRequest(
                            135,
                            Integer.parseInt(conceptData1.getIndustryId()),
                            0, 45, 1,
                            15);
                    activityRequestContext.setMainTitleName(conceptData1.getStockName());
                    activityRequestContext.setRankingIndex(1);
                    activity.moveNextActivity(ConceptStockListActivity.class, activityRequestContext);
                }
            } else if (id == R.id.newStockCalenderLayout) {
                // Opens the new-stock calendar list with no request context.
                activity.moveNextActivity(NewStockCalendarListActivity.class, null);
            }

        }

    };
    private int selectedIndex = -1;

    /**
     * HSFragment Adapter
     *
     */
    private class HSFragmentAdapter extends BaseAdapter {

        /**
         * The row count is the size of rankingData; headers are counted by the ListView, not here.
         */
        @Override
        public int getCount() {
            if (rankingData != null) {
                return rankingData.size();
            }
            return 0;
        }

        /**
         * Returns null before the first result. Once data exists, an index past the end throws
         * from List.get.
         */
        @Override
        public Object getItem(int position) {
            if (rankingData != null && rankingData.size() > 0) {
                return rankingData.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Must match the two values getItemViewType returns, so that the ListView only recycles a
         * row into another row of the same type.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * List type 3 marks AH rows, which use view type 1. Everything else, including
         * out-of-range or missing data, uses view type 0.
         */
        @Override
        public int getItemViewType(int position) {
            if (rankingData != null && rankingData.size() > 0 && rankingData.size() > position) {
                int hsListType = rankingData.get(position).getHsListType();
                if (hsListType == 3) {
                    return 1;
                }
                return 0;
            }
            return 0;
        }

        /**
         * Inflates and caches a holder per view type, or reuses the holder stored in the convert
         * view's tag. It then hands the holder to the binder for that type.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            RankingViewHolder rankingViewHolder = null;
            AhViewHolder ahViewHolder = null;
            // A new view stores its holder in its tag. Because recycling is per type, the casts
            // below always find the matching holder class.
            if (convertView == null) {
                switch (type) {
                case 0:
                    rankingViewHolder = new RankingViewHolder();
                    // Inflated with a null parent, so row layout parameters come from the
                    // ListView's defaults.
                    convertView = inflater.inflate(R.layout.item_mystock, null);

                    rankingViewHolder.titleItemLayout = (LinearLayout) convertView
                            .findViewById(R.id.titleItemLayout);

                    rankingViewHolder.titleView = (TextView) convertView
                            .findViewById(R.id.tv_header_title);
                    rankingViewHolder.nameView = (TextView) convertView
                            .findViewById(R.id.name_code_tv);
                    rankingViewHolder.codeView = (TextView) convertView
                            .findViewById(R.id.code_value_tv);
                    rankingViewHolder.priceView = (TextView) convertView
                            .findViewById(R.id.best_new_price_tv);
                    rankingViewHolder.changeView = (TextView) convertView
                            .findViewById(R.id.up_down_value_tv);
                    rankingViewHolder.dividerLine = convertView.findViewById(R.id.dividerLine);
                    rankingViewHolder.dividerView = convertView.findViewById(R.id.dividerView);
                    convertView.setTag(rankingViewHolder);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_hgt_ah_skin, null);
                    ahViewHolder = new AhViewHolder();
                    ahViewHolder.titleItemLayout = (RelativeLayout) convertView
                            .findViewById(R.id.titleItemLayout);
                    ahViewHolder.subTitleView = (TextView) convertView
                            .findViewById(R.id.subTitleView);
                    ahViewHolder.stockNameView = (TextView) convertView
                            .findViewById(R.id.stockName);
                    ahViewHolder.ahTitleLayout = (LinearLayout) convertView
                            .findViewById(R.id.ahTitleLayout);
                    ahViewHolder.premiumView = (TextView) convertView.findViewById(R.id.premiumpx);
                    ahViewHolder.aPriceView = (TextView) convertView.findViewById(R.id.aPrice);
                    ahViewHolder.aUpdownView = (TextView) convertView
                            .findViewById(R.id.aUpdownrate);
                    ahViewHolder.hUpdownView = (TextView) convertView
                            .findViewById(R.id.hUpdownrate);
                    ahViewHolder.hPriceView = (TextView) convertView.findViewById(R.id.hPrice);
                    ahViewHolder.titleDivider = (View) convertView.findViewById(R.id.titleDivider);
                    ahViewHolder.stockItemLayout = (LinearLayout) convertView
                            .findViewById(R.id.stockItemLayout);
                    convertView.setTag(ahViewHolder);
                    break;
                }

            } else {
                // A recycled view comes from the same view type, so casting its tag to that type's
                // holder class holds.
                switch (type) {
                case 0:
                    rankingViewHolder = (RankingViewHolder) convertView.getTag();
                    break;
                case 1:
                    ahViewHolder = (AhViewHolder) convertView.getTag();
                    break;
                }
            }

            // Both binders index rankingData with this position directly; the header offset only
            // applies to onItemClicked.
            switch (type) {
            case 0:

                bindRankingItem(rankingViewHolder, position);
                break;
            case 1:
                bindAhItem(ahViewHolder, position);
                break;
            }
            return convertView;
        }

    }

    /**
     * 股票排名ViewHolder
     */
    private class RankingViewHolder {

        /**
         * Views looked up once per inflated ranking row. changeView shows whichever value the
         * stock type selects in bindRankingItem.
         */
        private TextView titleView, nameView, codeView, priceView, changeView;

        private View dividerLine, dividerView;

        /**
         * The group title bar, shown only for rows that start a group. It also receives that
         * group's click listener.
         */
        public LinearLayout titleItemLayout;
    }

    /**
     * ahViewHolder
     */
    private class AhViewHolder {
        /**
         * Views of one AH row: the group title parts, the A-share and H-share price and change
         * views, the premium view, and the stock line that opens the detail page.
         */
        private RelativeLayout titleItemLayout;

        TextView subTitleView;

        TextView stockNameView;

        LinearLayout ahTitleLayout;

        TextView premiumView;

        TextView aPriceView;

        TextView aUpdownView;

        TextView hPriceView;

        TextView hUpdownView;

        View titleDivider;

        LinearLayout stockItemLayout;
    }
}
