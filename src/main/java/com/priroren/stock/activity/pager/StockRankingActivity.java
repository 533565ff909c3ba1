/*
 * Shows either a ranked list of stocks or a list of industries or concepts, chosen by the request
 * held in initRequest, and lets the user re-sort, filter and drill into rows. onCreate reads the
 * titles, indexes and sort settings from initRequest, picks listMode, and bindViews calls
 * refreshHeaderAndAdapter to build the column headers and install a RankingAdapter for that mode.
 * Sorting, filtering and in-place drill-down all build a new request context, replace initRequest
 * with it and queue it with addRequestToRequestCache. The response comes back through
 * updateViewData, which parses it by request id and swaps the backing list. goBack undoes an
 * in-place industry drill-down before it ever finishes the screen.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StockCommonUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Relies on initRequest, listView, quoteTitleName and quoteTitleInfo from SystemBasicListActivity.
 * Every reload of data goes through initRequest, so whatever this class stores there is what later
 * refreshes resend.
 */
public class StockRankingActivity extends SystemBasicListActivity {

    /**
     * Looked up once when the activity is constructed. The adapter uses it to style the tradable
     * and margin tags when it creates a row.
     */
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.getService(StockTypeService.class);

    /**
     * Both lists are replaced whole rather than filled in. The adapters read these fields directly
     * in getCount and getView, so assigning a new list and notifying the adapter is enough to
     * redraw.
     */
    private List<StockDataContext> industryList = new ArrayList();
    private List<StockDataContext> stockList = new ArrayList();
    private RankingAdapter stockAdapter;
    private RankingAdapter industryAdapter;
    /**
     * Set only by the in-place drill-down branch of itemClickListener. goBack reads it to return
     * to the industry list instead of closing the screen.
     */
    private boolean inIndustryDetail = false;
    private String mainTitle;
    private String titlePrefix;
    /**
     * Chooses which value fills the third column and which header carries the sort arrow. The
     * value 1 marks a stock list opened from an industry.
     */
    private int rankingIndex;
    /**
     * Sort direction flags hold 1 or 0 and are flipped by toggleSortType. onCreate seeds both from
     * the incoming request's sort type, so they start equal.
     */
    private int industrySortType = 1;
    private int stockSortType = 1;
    /**
     * Sort column code copied from the request and passed on when requests are rebuilt. The value
     * 26 also relabels the third header.
     */
    private int sort;
    private String stockMark;
    /**
     * 0 shows stock rows and 1 shows industry rows. The value also indexes headerTitles and picks
     * the adapter's listType.
     */
    private int listMode = 0;
    /**
     * One row of header texts for each listMode. Column order is name, middle column, then third
     * column.
     */
    private String[][] headerTitles = {new String[]{"名称代码", "最新价", "涨跌幅"}, new String[]{"行业名称", "涨跌幅", "领涨股"}};
    /**
     * 板块ID
     */
    private int blockId = 0;
    private TextView nameHeader;
    /**
     * 列表第二个排序条件
     */
    private TextView priceHeader;
    private TextView rateHeader;
    /**
     * 点位排序条件
     */
    private RelativeLayout priceSortLayout;
    /**
     * 涨跌幅排序条件
     */
    private RelativeLayout rateSortLayout;
    /**
     * 用于点位排序状态-箭头显示
     */
    private ImageView priceSortArrow;
    /**
     * 用于涨跌幅排序状态-箭头显示
     */
    private ImageView rateSortArrow;
    private LinearLayout headerLayout;


    /**
     * 交易状态的筛选显示
     */
    private LinearLayout tradeFilterLayout;
    private TextView tradeFilterText;
    private ImageView tradeFilterCheck;


    /**
     * Used by goBack to turn a drilled-down stock request back into its parent industry request.
     * The block is set to -1, the same block value the industry sort request uses, and the sort
     * type comes from industrySortType so the industry order the user chose is kept.
     */
    private void resetRequestId(int id) {
        initRequest.setRequestID(id);
        initRequest.setBlock(-1);
        initRequest.setSortType(industrySortType);
    }

    /**
     * Maps a sort direction to an arrow drawable. 0 gets one icon and any other value gets the
     * second.
     */
    private int getSortIconRes(int sortType) {
        if (sortType == 0) return 2131232342;
        return 2131232341;
    }

    /**
     * Flips 1 to 0 and every other value to 1. So 0 becomes 1, and an unexpected 2 also becomes 1.
     */
    private int toggleSortType(int current) {
        return current == 1 ? 0 : 1;
    }


    /**
     * Rebuilds the header texts, decides which header holds the sort arrow, and installs a fresh
     * adapter for the current listMode. listMode must be set before the call. setQuoteStocks and
     * setIndustryStocks notify the adapter that was created here for their mode.
     */
    private void refreshHeaderAndAdapter() {
        nameHeader.setText(headerTitles[listMode][0]);
        View.OnClickListener sortClickListener = sortListener;
        if (listMode == 0) {
            nameHeader.setText(headerTitles[0][0]);
            priceHeader.setTextColor(getResColor(R.color.color_gray_text));
            priceHeader.setText(headerTitles[0][1]);
            rateHeader.setTextColor(getResColor(R.color.color_gray_text));
            rateHeader.setText(headerTitles[0][2]);
            // Replaces the third header label for the turnover, amplitude and traded-value
            // rankings. The sort-26 check runs after these, so with rankingIndex 4 and sort 26 the
            // header ends up as "涨跌速".
            if (rankingIndex == 4) {
                rateHeader.setTextColor(getResColor(R.color.color_standard_gray));
                rateHeader.setText("换手率");
            } else if (rankingIndex == 5) {
                rateHeader.setTextColor(getResColor(R.color.color_standard_gray));
                rateHeader.setText("振幅");
            } else if (rankingIndex == 7) {
                rateHeader.setTextColor(getResColor(R.color.color_standard_gray));
                rateHeader.setText("成交额");
            }
            if (sort == 26) {
                rateHeader.setTextColor(getResColor(R.color.color_standard_gray));
                rateHeader.setText("涨跌速");
            }
            // Only the price ranking sorts on the price column. Every other stock ranking sorts on
            // the third column. The clicked layout's tag holds its arrow view, which sortListener
            // reads through view.getTag() to swap the icon, so the tag must be set before clicks
            // arrive.
            if (rankingIndex == 6) {
                rateSortArrow.setVisibility(View.GONE);
                priceSortArrow.setVisibility(View.VISIBLE);
                priceSortArrow.setImageResource(getSortIconRes(stockSortType));
                priceSortLayout.setTag(priceSortArrow);
                priceSortLayout.setOnClickListener(sortClickListener);
            } else {
                rateSortArrow.setVisibility(View.VISIBLE);
                priceSortArrow.setVisibility(View.GONE);
                rateSortArrow.setImageResource(getSortIconRes(stockSortType));
                rateSortLayout.setTag(rateSortArrow);
                rateSortLayout.setOnClickListener(sortClickListener);
            }

            // Request 4 is the stock list of one industry. It gets the trade tip on the name
            // header and a tradable-only filter whose check mark mirrors the request's canTrade
            // value.
            if (initRequest.getRequestID() == 4) {
                nameHeader.setTextColor(getResColor(R.color.C906));
                priceHeader.setTextColor(getResColor(R.color.C906));
                rateHeader.setTextColor(getResColor(R.color.C906));
                nameHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, 2131232337), null);
                nameHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StockCommonUtils.showTradeTip(StockRankingActivity.this);
                    }
                });
                tradeFilterLayout.setVisibility(View.VISIBLE);
                tradeFilterCheck.setSelected(initRequest.getCanTrade() == 1);
                tradeFilterLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the filter. An unchecked box yields canTrade 1 and becomes
                        // checked. pullDownRefresh then resends initRequest carrying the new flag.
                        int canTrade = !tradeFilterCheck.isSelected() ? 1 : 0;
                        tradeFilterCheck.setSelected(canTrade == 1);
                        initRequest.setCanTrade(canTrade);
                        pullDownRefresh();
                    }
                });
            }

            // A new adapter is created on every call, so switching modes never leaves the list
            // bound to the other list's adapter.
            stockAdapter = new RankingAdapter(StockRankingActivity.this, 0);
            listView.setAdapter(stockAdapter);
            listView.setDividerHeight(0);
            listView.setOnItemClickListener(itemClickListener);
        } else if (listMode == 1) {
            nameHeader.setText(headerTitles[1][0]);
            priceHeader.setTextColor(getResColor(R.color.color_gray_text));
            priceHeader.setText(headerTitles[1][1]);
            rateHeader.setTextColor(getResColor(R.color.color_gray_text));
            rateHeader.setText(headerTitles[1][2]);
            rateSortArrow.setVisibility(View.GONE);
            priceSortArrow.setVisibility(View.VISIBLE);
            priceSortLayout.setTag(priceSortArrow);
            priceSortLayout.setOnClickListener(sortClickListener);

            industryAdapter = new RankingAdapter(StockRankingActivity.this, 1);
            listView.setAdapter(industryAdapter);
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Handles taps on the sortable header layouts. It flips the relevant direction flag, updates
     * the arrow icon, builds a matching request, stores it as initRequest and queues it. The
     * reordered rows arrive later through updateViewData.
     */
    View.OnClickListener sortListener = new View.OnClickListener() {
        public void onClick(View view) {
            int id = view.getId();
            try {
                if (listMode == 1) {
                    // The leading-stock column in industry mode has no sort, so taps on it are
                    // ignored before any state changes.
                    if (id == rateHeader.getId() || id == rateSortLayout.getId()) return;
                    industrySortType = toggleSortType(industrySortType);
                    ((ImageView) view.getTag()).setImageResource(getSortIconRes(industrySortType));
                    // Rebuilt industry request with block -1 and sort field 0. It keeps the
                    // current request id, so the same industry or concept list comes back in the
                    // new order.
                    ActivityRequestContext context = ActivityRequestFactory.createRankingRequest(initRequest.getRequestID(), -1, 0, 45, industrySortType, 0);
                    initRequest = context;
                    addRequestToRequestCache(context);
                } else if (listMode == 0) {
                    // Taps on the price column count only while its arrow is showing, which is
                    // only the price ranking.
                    if ((id == priceHeader.getId() && priceSortArrow.getVisibility() == View.GONE) || (id == priceSortLayout.getId() && priceSortArrow.getVisibility() == View.GONE)) {
                        return;
                    }
                    ActivityRequestContext context;
                    // Stock list of one industry: reuses blockId and copies canTrade, so the
                    // tradable-only filter survives a reorder.
                    if (rankingIndex == 1) {
                        stockSortType = toggleSortType(stockSortType);
                        ((ImageView) view.getTag()).setImageResource(getSortIconRes(stockSortType));
                        context = ActivityRequestFactory.createRankingRequest(initRequest.getRequestID(), blockId, 0, 45, stockSortType, 15);
                        context.setCanTrade(initRequest.getCanTrade());
                        initRequest = context;
                        addRequestToRequestCache(context);
                    } else if (rankingIndex == 2 || rankingIndex == 3 || rankingIndex == 4 || rankingIndex == 5 || rankingIndex == 6 || rankingIndex == 7 || rankingIndex == 8 || rankingIndex == 9) {
                        stockSortType = toggleSortType(stockSortType);
                        // Rise and fall rankings swap their title with the direction. The last
                        // three characters of mainTitle are dropped and 涨幅榜 or 跌幅榜 is appended, so
                        // a six-character title keeps its first three characters. The listed
                        // connect, fund and new-board titles are left as they are.
                        if (rankingIndex == 2 || rankingIndex == 3) {
                            if (mainTitle.length() >= 3) {
                                titlePrefix = mainTitle.substring(0, mainTitle.length() - 3);
                            }
                            if (!mainTitle.equals("沪股通") && !mainTitle.equals("深股通") && !mainTitle.equals("港股通") && !mainTitle.equals("场内基金") && !mainTitle.equals("新三板概念股")) {
                                if (stockSortType == 1) {
                                    quoteTitleName.setText(titlePrefix + "涨幅榜");
                                } else {
                                    quoteTitleName.setText(titlePrefix + "跌幅榜");
                                }
                            }
                        }
                        if (rankingIndex == 8 || rankingIndex == 9) {
                            if (stockSortType == 1) {
                                quoteTitleName.setText("5分钟涨速榜");
                            } else {
                                quoteTitleName.setText("5分钟跌速榜");
                            }
                        }
                        ((ImageView) view.getTag()).setImageResource(getSortIconRes(stockSortType));
                        // Each request id rebuilds its own kind of context and carries only the
                        // fields that request uses. 192 flips the sort field and pins sortType to
                        // 1, while 166, 167 and 404 carry the direction in type. Any other id
                        // falls back to request 3 with block 252 and the current sort field.
                        if (initRequest.getRequestID() == 154) {
                            context = new ActivityRequestContext();
                            context.setRequestID(154);
                            context.setStockType(initRequest.getStockType());
                            context.setStockMark(stockMark);
                            context.setType(1);
                            context.setSortType(stockSortType);
                            context.setSort(15);
                        } else if (initRequest.getRequestID() == 155) {
                            context = new ActivityRequestContext();
                            context.setRequestID(155);
                            context.setStockMark(stockMark);
                            context.setSortType(stockSortType);
                            context.setSort(sort);
                            context.setIsggt(initRequest.getIsggt());
                            context.setBlock(initRequest.getBlock());
                            context.setIszb(initRequest.getIszb());
                        } else if (initRequest.getRequestID() == 192) {
                            context = new ActivityRequestContext();
                            context.setRequestID(192);
                            context.setStockMark(stockMark);
                            context.setSort(toggleSortType(initRequest.getSort()));
                            context.setSortType(1);
                            context.setType(initRequest.getType());
                        } else if (initRequest.getRequestID() == 166) {
                            context = new ActivityRequestContext();
                            context.setRequestID(166);
                            context.setStockMark(stockMark);
                            context.setType(stockSortType);
                        } else if (initRequest.getRequestID() == 404) {
                            context = new ActivityRequestContext();
                            context.setRequestID(404);
                            context.setStockMark(stockMark);
                            context.setType(stockSortType);
                        } else if (initRequest.getRequestID() == 167) {
                            context = new ActivityRequestContext();
                            context.setRequestID(167);
                            context.setStockMark(stockMark);
                            context.setType(stockSortType);
                        } else if (initRequest.getRequestID() == 404) {
                            context = new ActivityRequestContext();
                            context.setRequestID(404);
                            context.setStockMark(stockMark);
                            context.setType(stockSortType);
                        } else if (initRequest.getRequestID() == 188) {
                            context = ActivityRequestFactory.createRankingRequest(188, 252, 0, 45, stockSortType, sort);
                        } else {
                            context = ActivityRequestFactory.createRankingRequest(3, 252, 0, 45, stockSortType, sort);
                        }
                        // Replacing initRequest means later pull-down refreshes and refreshData
                        // calls resend this order, not the original one.
                        initRequest = context;
                        addRequestToRequestCache(context);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };
    /**
     * 条目点击事件，根据请求ID区分的行为
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // Rows are read straight from stockList or industryList by position. The adapter's getItem
        // is not used here.
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
            if (position < 0) {
                return;
            }
            StockDataContext dataContext;
            if (listMode == 0) {
                dataContext = stockList.get(position);
                // The market code id is derived from the row's market string, and the rest of the
                // row's identity is passed along to the stock detail screen.
                ScreenRouter.openStockDetail(StockMarketUtil.getMarketCodeId(dataContext.getStockMarket()), dataContext.getInnerCode(), dataContext.getStockCode(), dataContext.getStockName(), dataContext.getStockMarket(), dataContext.getSelType(), dataContext.getSelid());

            } else if (listMode == 1) {
                dataContext = industryList.get(position);
                int id = initRequest.getRequestID();
                ActivityRequestContext activityRequestContext;
                // From the industry list (request 2), opens a new instance of this screen with
                // request 4 for the tapped industry's block. rankingIndex is 1 and canTrade is 1,
                // so the tradable filter starts checked. The industry id must be a numeric string
                // for parseInt.
                if (id == 2) {
                    activityRequestContext = ActivityRequestFactory.createRankingRequest(4, Integer.parseInt(dataContext.getIndustryId()), 0, 45, 1, 15);
                    activityRequestContext.setMainTitleName(dataContext.getStockName());
                    activityRequestContext.setRankingIndex(1);
                    activityRequestContext.setCanTrade(1);
                    moveNextActivity(StockRankingActivity.class, activityRequestContext);
                } else if (id == 134) {
                    activityRequestContext = ActivityRequestFactory.createRankingRequest(135, Integer.parseInt(dataContext.getIndustryId()), 0, 45, 1, 15);
                    activityRequestContext.setMainTitleName(dataContext.getStockName());
                    activityRequestContext.setRankingIndex(1);
                    activityRequestContext.setCanTrade(1);
                    moveNextActivity(ConceptStockListActivity.class, activityRequestContext);
                } else {
                    // Any other industry-style list drills down in place and keeps the same
                    // request id with the tapped block. listMode, the flag and rankingIndex must
                    // be set before refreshHeaderAndAdapter, so the stock adapter and headers are
                    // in place before the response arrives.
                    listMode = 0;
                    inIndustryDetail = true;
                    quoteTitleName.setText(dataContext.getStockName());
                    blockId = Integer.parseInt(dataContext.getIndustryId());
                    rankingIndex = 1;
                    setReStartRequestBoo(true);
                    ActivityRequestContext newContext = ActivityRequestFactory.createRankingRequest(id, blockId, 0, 45, 1, 15);
                    stockSortType = 1;
                    initRequest = newContext;
                    addRequestToRequestCache(newContext);
                    refreshHeaderAndAdapter();
                }

            }
        }
    };

    /**
     * Must run after the layout is set and after listMode is decided, because it ends by building
     * the headers and adapter.
     */
    private void bindViews() {
        tradeFilterLayout = findViewById(2131297087);

        tradeFilterText = findViewById(2131297090);
        tradeFilterCheck = findViewById(2131297088);
        nameHeader = findViewById(2131296863);
        priceHeader = findViewById(R.id.newPrice);
        rateHeader = findViewById(2131297176);
        rateSortLayout = findViewById(2131300968);
        priceSortLayout = findViewById(2131300311);
        priceSortArrow = findViewById(2131296864);
        rateSortArrow = findViewById(2131301812);
        headerLayout = findViewById(2131301772);
        nameHeader.setVisibility(View.VISIBLE);
        refreshHeaderAndAdapter();
    }

    /**
     * The stock adapter must already exist, which holds only once refreshHeaderAndAdapter has run
     * with listMode 0.
     */
    public void setQuoteStocks(List<StockDataContext> newData) {
        stockList = newData;
        stockAdapter.notifyDataSetChanged();
    }

    /**
     * The industry adapter must already exist, which holds only once refreshHeaderAndAdapter has
     * run with listMode 1.
     */
    public void setIndustryStocks(List<StockDataContext> newData) {
        industryList = newData;
        industryAdapter.notifyDataSetChanged();
    }

    @Override
    public void netChanged(boolean isConnected) {
    }

    @Override
    protected void itemClick(int position) {
    }

    @Override
    protected void goBack() {
        // Leaves the in-place drill-down and shows the industry list again. Drill-downs made under
        // request 135 or 4 are mapped back to 134 or 2, and any other id is kept. The new industry
        // adapter reads the industryList still in memory, so the earlier rows reappear without a
        // reload.
        if (inIndustryDetail) {
            listMode = 1;
            inIndustryDetail = false;
            quoteTitleName.setText(mainTitle);
            if (initRequest.getRequestID() == 135) {
                resetRequestId(134);
            } else if (initRequest.getRequestID() == 4) {
                resetRequestId(2);
            }
            refreshHeaderAndAdapter();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Everything below reads initRequest, which must already be populated once super.onCreate
        // returns.
        super.onCreate(bundle);
        titleRefreshBtn.setVisibility(View.GONE);
        mainTitle = initRequest.getMainTitleName();
        rankingIndex = initRequest.getRankingIndex();
        blockId = initRequest.getBlock();
        industrySortType = initRequest.getSortType();
        stockSortType = initRequest.getSortType();
        sort = initRequest.getSort();
        // A null stock mark in the request leaves any previous stockMark value in place.
        if (initRequest.getStockMark() != null) {
            stockMark = initRequest.getStockMark();
        }
        quoteTitleName.setText(mainTitle);

        // Ids 3, 4, 135, 154, 155, 166, 167, 188, 192 and 404 are stock rankings and use listMode
        // 0. Any other id, such as 2 or 134, is shown as an industry-style list.
        if (initRequest.getRequestID() != 3 && initRequest.getRequestID() != 4 && initRequest.getRequestID() != 135 && initRequest.getRequestID() != 154 && initRequest.getRequestID() != 155 && initRequest.getRequestID() != 166 && initRequest.getRequestID() != 167 && initRequest.getRequestID() != 188 && initRequest.getRequestID() != 192 && initRequest.getRequestID() != 404) {
            listMode = 1;
        } else {
            listMode = 0;
        }

        bindViews();
        listView.setDivider(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void pullDownRefresh() {
        // Resends the current initRequest, including any sort or filter change made since the
        // screen opened.
        setReStartRequestBoo(true);
        addRequestToRequestCache(initRequest);
    }

    @Override
    protected void pullUpRefresh() {
    }

    @Override
    protected void refreshData() {
        setReStartRequestBoo(true);
        addRequestToRequestCache(initRequest);
    }

    @Override
    protected void setLayout() {
        // The content view is set here and its views are later looked up by bindViews.
        setContentView(2131494817);
    }

    @Override
    public void showUpdateToast(boolean isSuccess, int requestId) {
        // Builds a label from the request id, then the outcome. For example, a successful 166
        // reads "沪股通行情更新成功" followed by the update time. Request 3 gets a label only for
        // rankingIndex 2 to 6 and otherwise shows just the outcome.
        StringBuffer stringBuffer = new StringBuffer();
        switch (requestId) {
            case 2:
                stringBuffer.append(this.quoteTitleName.getText().toString());
                break;
            case 3:
                if (rankingIndex == 2) {
                    stringBuffer.append("涨幅榜");
                    break;
                } else if (rankingIndex == 3) {
                    stringBuffer.append("跌幅榜");
                    break;
                } else if (rankingIndex == 4) {
                    stringBuffer.append("换手榜");
                    break;
                } else if (rankingIndex == 5) {
                    stringBuffer.append("振幅榜");
                    break;
                } else if (rankingIndex == 6) {
                    stringBuffer.append("价格榜");
                    break;
                } else if (rankingIndex == 4) {
                    stringBuffer.append("价格榜");
                    break;
                }
                break;
            case 4:
                stringBuffer.append(this.quoteTitleName.getText().toString());
                break;
            case 134:
                stringBuffer.append(this.quoteTitleName.getText().toString());
                break;
            case 135:
                stringBuffer.append(this.quoteTitleName.getText().toString());
                break;
            case 154:
                stringBuffer.append(this.quoteTitleName.getText().toString());
                break;
            case 155:
                stringBuffer.append(this.quoteTitleName.getText().toString());
                break;
            case 166:
                stringBuffer.append("沪股通");
                break;
            case 167:
                stringBuffer.append("港股通");
                break;
            case 188:
                stringBuffer.append("场内基金");
                break;
            case 192:
                stringBuffer.append(this.quoteTitleName.getText().toString());
                break;
            case 404:
                stringBuffer.append("深股通");
                break;
            default:
                break;
        }

        if (isSuccess) {
            stringBuffer.append("行情更新成功");
            stringBuffer.append(StockCommonUtils.getUpdateTime());
        } else {
            stringBuffer.append("行情更新失败");
        }
        // The message appears with the translate animation and is blanked 1000 ms later.
        this.quoteTitleInfo.setText(stringBuffer.toString());
        Animation showAnim = AnimationUtils.loadAnimation(this, com.priroren.stock.R.anim.translate_y);
        this.quoteTitleInfo.startAnimation(showAnim);
        this.quoteTitleInfo.postDelayed(new Runnable() {
            public void run() {
                quoteTitleInfo.setText("");
            }
        }, 1000);
    }

    @Override
    public void updateViewData(int requestID, String text) {
        // setEnd runs before any parsing, so it is reached even when a response is empty or fails
        // to parse.
        super.updateViewData(requestID, text);
        try {
            setEnd();
            List<StockDataContext> data;
            // Stock-list ids go to the stock rows, and 2 and 134 go to the industry rows. A null
            // or empty result returns early, which keeps the old rows and skips the success toast.
            if (requestID == 3 || requestID == 4 || requestID == 135 || requestID == 188) {
                data = StockListParser.parseStockList(requestID, text);
                if (data != null && data.size() > 0) {
                    setQuoteStocks(data);
                } else {
                    return;
                }
            } else if (requestID == 2) {
                data = StockListParser.parseStockList(requestID, text);
                if (data != null && data.size() > 0) {
                    setIndustryStocks(data);
                } else {
                    return;
                }
            } else if (requestID == 134) {
                data = StockListParser.parseStockList(requestID, text);
                if (data != null && data.size() > 0) {
                    setIndustryStocks(data);
                } else {
                    return;
                }
            } else if (requestID == 154) {
                data = StockListParser.parseSortedStockList(requestID, text);
                if (data != null && data.size() > 0) {
                    setQuoteStocks(data);
                } else {
                    return;
                }
            } else if (requestID == 155) {
                data = StockListParser.parseSortedStockList(requestID, text);
                if (data != null && data.size() > 0) {
                    setQuoteStocks(data);
                } else {
                    return;
                }
            } else if (requestID == 192) {
                // Request 192 is parsed into a map, and its rows sit under the "listData" key.
                Map<String, Object> mapObject = StockListParser.parseStockListData(requestID, text);
                data = (List<StockDataContext>) mapObject.get("listData");
                if (data != null && data.size() > 0) {
                    setQuoteStocks(data);
                } else {
                    return;
                }
            } else if (requestID == 166 || requestID == 167 || requestID == 404) {
                data = StockListParser.parseConnectStockList(requestID, text);
                if (data != null && data.size() > 0) {
                    setQuoteStocks(data);
                } else {
                    return;
                }
            }
            // Also reached for request ids that match no branch, which get the toast without any
            // change to the list.
            showSuccessToast(true, requestID);
        } catch (Exception e) {
            // Parse or cast failures are printed and the current rows stay on screen.
            e.printStackTrace();
        }
    }

    /**
     * Caches the views of one inflated row so recycled rows skip their findViewById lookups.
     */
    public final class ViewHolder {
        View lineView;
        LinearLayout nameLayout;
        LinearLayout rowLayout;
        TextView nameText;
        TextView firstColumnText;
        TextView codeText;
        TextView priceText;
        TextView rateText;
        ImageView rateArrow;
        ImageView priceArrow;
        TextView marketTag;
        TextView tradeTag;
        TextView marginTag;
        LinearLayout tagLayout;

        public ViewHolder() {
        }
    }

    /**
     * Shows stockList when listType is 0 and industryList when it is 1. getItem returns null and
     * getItemId returns 0, because the click listener reads the lists directly.
     */
    private class RankingAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int listType;

        public RankingAdapter(Context context, int listType) {
            super();
            this.inflater = LayoutInflater.from(context);
            this.listType = listType;
        }

        public int getCount() {
            if (this.listType == 1) {
                return industryList.size();
            }
            return stockList.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * A new row is inflated and its tag styles applied once. After that, every bind sets the
         * text, size, colour and visibility again, because recycled rows still carry the previous
         * row's values.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = this.inflater.inflate(R.layout.stockitem, null);
                holder.lineView = convertView.findViewById(R.id.dividerLine);
                holder.nameLayout = convertView.findViewById(2131301790);
                holder.rowLayout = convertView.findViewById(2131301772);
                holder.marketTag = convertView.findViewById(2131304460);
                holder.nameText = convertView.findViewById(R.id.stockName);
                holder.firstColumnText = convertView.findViewById(2131296863);
                holder.codeText = convertView.findViewById(2131301764);
                holder.priceText = convertView.findViewById(R.id.newPrice);
                holder.rateText = convertView.findViewById(2131297176);
                KotlinBridgeKt.setTextStyleBold(holder.rateText, false);
                holder.rateArrow = convertView.findViewById(2131301812);
                holder.priceArrow = convertView.findViewById(2131296864);
                holder.tradeTag = convertView.findViewById(2131297089);
                stockTypeService.styleTradableTag(holder.tradeTag);
                holder.marginTag = convertView.findViewById(2131301295);
                stockTypeService.styleMarginTag(holder.marginTag);
                holder.tagLayout = convertView.findViewById(2131301788);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (this.listType == 0) {
                holder.rowLayout.setBackgroundResource(2131231555);
                holder.rowLayout.getLayoutParams().height = getDpi(R.dimen.stock_list_item_height);
                holder.codeText.setVisibility(View.VISIBLE);

                StockDataContext contextData = stockList.get(position);

                holder.nameText.setTextSize(16.0F);
                holder.codeText.setTextSize(11.0F);
                holder.nameText.setText(contextData.getStockName());
                holder.codeText.setText(contextData.getStockCode());
                holder.codeText.setTextColor(getResColor(R.color.stock_code));
                // Names longer than five characters shrink to 14sp, so a six-character name fits
                // the column.
                if (contextData.getStockName() != null && contextData.getStockName().length() > 5) {
                    holder.nameText.setTextSize(14.0F);
                } else {
                    holder.nameText.setTextSize(16.0F);
                }
                holder.priceText.setTextSize(16.0F);
                holder.priceText.setText(StockQuoteFormatter.formatNumber(contextData.getNewPrice()));
                holder.priceText.setTextColor(StockQuoteFormatter.getChangeColor(contextData.getNewPrice()));
                StockQuoteFormatter.setMarketTag(contextData.getStockMarket(), holder.marketTag);

                holder.rateText.setTextSize(16.0F);

                holder.tradeTag.setVisibility("1".equals(contextData.getCanTrade()) ? View.VISIBLE : View.GONE);
                holder.marginTag.setVisibility("1".equals(contextData.getCanMargin()) ? View.VISIBLE : View.GONE);

                if (154 == initRequest.getRequestID()) {
                    holder.priceText.setTextSize(16.0F);
                    holder.rateText.setTextSize(16.0F);
                } else if (155 != initRequest.getRequestID() && 167 != initRequest.getRequestID()) {
                    initRequest.getRequestID();
                }

                // The third column depends on the ranking: 4 shows turnover, formatted as a change
                // rate only for request 154; 5 shows amplitude, 7 shows traded value and 8 or 9
                // show the five-minute speed. Anything else shows the change rate.
                if (rankingIndex == 4) {
                    holder.rateText.setTextColor(-14007975);
                    if (154 != initRequest.getRequestID()) {
                        holder.rateText.setText(StockQuoteFormatter.formatPercent(contextData.getTurnoverRate(), false));
                    } else {
                        holder.rateText.setText(
                                StockQuoteFormatter.formatChangeRate(contextData.getTurnoverRate()));
                    }
                } else if (rankingIndex == 5) {
                    holder.rateText.setTextColor(-14007975);
                    holder.rateText.setText(
                            StockQuoteFormatter.formatPercent(contextData.getAmplitude(), true));
                } else if (rankingIndex == 7) {
                    holder.rateText.setTextColor(-14007975);
                    holder.rateText.setText(StockQuoteFormatter.formatNumber(
                            contextData.getLiTotalValueTrade()));
                } else if (rankingIndex == 9 || rankingIndex == 8) {
                    holder.rateText.setTextColor(StockQuoteFormatter.getChangeColor(contextData.getFiveraiserate()));
                    holder.rateText.setText(
                            StockQuoteFormatter.formatChangeRate(contextData.getFiveraiserate()));
                } else {
                    // Text size follows the change-rate string length. For example, "-10.25%" has
                    // 7 characters and gets 17sp, "+100.25%" has 8 and gets 15sp, and 9 or more
                    // get 14sp. An empty value counts as length 0.
                    int length = StockCommonUtils.isEmpty(contextData.getChangeRate()) ? 0 : contextData.getChangeRate().length();
                    if (length > 7) {
                        holder.rateText.setTextSize(15.0F);
                        if (length > 8) {
                            holder.rateText.setTextSize(14.0F);
                        }
                    } else {
                        holder.rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                    }
                    holder.rateText.setTextColor(StockQuoteFormatter.getChangeColor(contextData.getChangeRate()));
                    holder.rateText.setText(StockQuoteFormatter.formatChangeRate(contextData.getChangeRate()));
                    // In the default case the price colour follows the change rate, replacing the
                    // colour set from the price itself.
                    holder.priceText.setTextColor(StockQuoteFormatter.getChangeColor(contextData.getChangeRate()));
                }
                holder.rateArrow.setVisibility(View.GONE);
                holder.priceArrow.setVisibility(View.GONE);
            } else if (this.listType == 1) {

                // Industry rows hide the tag area and the code. The market tag is made INVISIBLE
                // rather than GONE, so it keeps its space.
                holder.tagLayout.setVisibility(View.GONE);

                holder.codeText.setVisibility(View.GONE);

                holder.marketTag.setVisibility(View.INVISIBLE);

                holder.rowLayout.setBackgroundResource(2131231555);
                holder.rowLayout.getLayoutParams().height = getDpi(R.dimen.stock_list_item_height);

                StockDataContext contextData = industryList.get(position);
                holder.nameText.setTextSize(16.0F);
                holder.nameText.setText(contextData.getStockName());

                holder.codeText.setText(contextData.getStockCode());
                holder.priceText.setTextColor(StockQuoteFormatter.getChangeColor(contextData.getChangeRate()));
                // The middle column holds the change rate as a percentage and the third column
                // holds the leading stock's name. The colour of that name follows the day or night
                // mode.
                holder.priceText.setText(StockQuoteFormatter.formatPercent(contextData.getChangeRate(), false));
                holder.rateText.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                holder.rateText.setTextSize(16.0F);
                holder.rateText.setText(contextData.getIndustrySubstockName());
                holder.rateArrow.setVisibility(View.GONE);
                holder.priceArrow.setVisibility(View.GONE);

                holder.tradeTag.setVisibility("1".equals(contextData.getCanTrade()) ? View.VISIBLE : View.GONE);
                holder.marginTag.setVisibility("1".equals(contextData.getCanMargin()) ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }
    }
}
