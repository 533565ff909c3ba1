/*
 * Shows one hot concept or plate: a header with its name, change rate, rise, drop and flat counts
 * and description, above a list of its member stocks. onCreate copies plate id, title, sort
 * direction, list type and market type from initRequest. It then calls refreshData, which runs
 * requestData, and requestData chooses one of three requests by marketType. updateViewData parses
 * the reply into HotIndustrySpecificData and fills the header from its first hotlist. It then
 * replaces or appends the rows depending on pageIndex. The sort label flips sortType and refetches
 * from page 0, and tapping a row opens that stock's detail screen through ScreenRouter.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.HotIndustrySpecificData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.JsonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 港美股热门概念
 */
public class HKUSHotConceptActivity extends SystemBasicRecyclerActivity {

    /**
     * Sent as the type parameter. requestData overwrites it with 13 for market 0 and 9 for market
     * 1, and replies and taps are only handled when it matches the value its market expects.
     */
    int listType = 0;
    // 决定使用哪个列表请求
    int marketType;

    /**
     * Zero-based page sent with each request. At 0 a reply replaces the list and an empty reply
     * shows the empty view; above 0 rows are appended instead.
     */
    int pageIndex = 0;

    /**
     * Rows asked for per page, sent as pagesize with every request.
     */
    int pageSize = 2000;

    // 排序方向，作为 dir 参数提交
    int sortType = 0;

    List<HotIndustrySpecificData.HotlistsBean> hotLists = new ArrayList<>();

    String titleName;
    String plateId;

    HotConceptAdapter adapter;

    FrameLayout headerLayout;
    RelativeLayout containerLayout;
    ImageView bgImageView;
    TextView plateNameView;
    TextView updownRateView;
    TextView upNumView;
    TextView downNumView;
    TextView equalNumView;
    TextView describeView;
    View emptyView;
    TextView subtitleView;
    TextView sortView;


    /**
     * Builds the market 2 request, id 703. Unlike the other two it sends no type parameter but
     * adds promotenum of -1. The request is handed to addRequestToRequestCache, and its reply is
     * one of the ids updateViewData accepts.
     */
    private void requestUsHotConcepts() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("plateid", plateId));
        list.add(new KeyValueData("dir", sortType + ""));
        list.add(new KeyValueData("promotenum", "-1"));
        list.add(new KeyValueData("page", pageIndex));
        list.add(new KeyValueData("pagesize", pageSize));
        // Each request carries the value from UserSession.getUserTokenOrDeviceToken and the device
        // id from AppEnvironment.
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(703);
        requestContext.setKeyValueDatas(list);
        addRequestToRequestCache(requestContext);
    }

    /**
     * Market 0 request, id 856. It sends the same parameters as requestPlateList, and only the
     * request id differs.
     */
    private void requestConceptList() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", listType));
        list.add(new KeyValueData("plateid", plateId));
        list.add(new KeyValueData("dir", sortType + ""));
        list.add(new KeyValueData("page", pageIndex));
        list.add(new KeyValueData("pagesize", pageSize));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(856);
        requestContext.setKeyValueDatas(list);
        addRequestToRequestCache(requestContext);
    }

    /**
     * Market 1 request, id 410, sending type together with plate id, sort direction and paging.
     */
    private void requestPlateList() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", listType));
        list.add(new KeyValueData("plateid", plateId));
        list.add(new KeyValueData("dir", sortType + ""));
        list.add(new KeyValueData("page", pageIndex));
        list.add(new KeyValueData("pagesize", pageSize));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(410);
        requestContext.setKeyValueDatas(list);
        addRequestToRequestCache(requestContext);
    }

    /**
     * Fills the header from the first hotlist of a reply. It runs for every non-empty page, so
     * appended pages refresh the header too. The background image is loaded only when a URL is
     * present, passing stock_detail_concept_bg to loadImage, and the description is made visible
     * only when non-empty.
     */
    private void bindHeader(HotIndustrySpecificData.HotlistsBean item) {
        if(!StringUtil.isEmpty(item.getBgurl())){
            StringUtil.loadImage(item.getBgurl(), bgImageView, R.drawable.stock_detail_concept_bg);
        }
        plateNameView.setText(StockQuoteFormatter.dashIfEmpty(item.getPlatename()));
        updownRateView.setText(StockQuoteFormatter.dashIfEmpty(item.getUpdatedownrate()));
        upNumView.setText(StockQuoteFormatter.dashIfEmpty(item.getUpnum()));
        downNumView.setText(StockQuoteFormatter.dashIfEmpty(item.getDownnum()));
        equalNumView.setText(StockQuoteFormatter.dashIfEmpty(item.getEqualnum()));
        if(!StringUtil.isEmpty(item.getDescribe())){
            describeView.setVisibility(View.VISIBLE);
            describeView.setText(item.getDescribe());
        }

    }

    /**
     * sortType 0 shows the ascending icon and any other value the descending one. Bounds are set
     * from the drawable's minimum size because setCompoundDrawables draws only drawables whose
     * bounds are already set.
     */
    private void updateSortIcon() {
        Drawable drawable;
        if (sortType == 0) {
            drawable = getResources().getDrawable(R.drawable.icon_concept_ascend);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_concept_descend);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sortView.setCompoundDrawables(null, null, drawable, null);
   }

    /**
     * Reads the row at index from the adapter's list. It passes the row's market, inner code,
     * code, name, selection type and id to ScreenRouter.moveToStock. The detailed market number is
     * turned into a string both for the market code lookup and as its own argument.
     */
    private void openStockDetail(List<HotIndustrySpecificData.HotlistsBean.ListsBean> data, int index) {
        HotIndustrySpecificData.HotlistsBean.ListsBean detailData = data.get(index);
        ScreenRouter.moveToStock(
                StockMarketUtil.getMarketCodeId(detailData.getHotdetailedmarket() + ""),
                detailData.getHotinnercode() + "", detailData.getHotcode(), detailData.getHotcodename(),
                detailData.getHotdetailedmarket() + "", detailData.getSeltype(), detailData.getSelid()
        );
    }


    /**
     * Reads titleNameView and mRecyclerView from the base class. Values from initRequest override
     * the field defaults; without initRequest, plateId and titleName stay null and sortType stays
     * 0.
     */
    private void initData() {
        if (initRequest != null) {
            plateId = initRequest.getPlateid();
            titleName = initRequest.getMainTitleName();
            sortType = initRequest.getSortType();
            listType = initRequest.getType();
            marketType = initRequest.getHKOrUS();
        }

        titleNameView.setText(titleName);
        subtitleView = findViewById(R.id.tv_header_title);
        sortView = findViewById(R.id.tv_sort);
        sortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort order is flipped before the request is sent, so the new dir value goes
                // out with this request. pageIndex is reset so the first page is fetched again.
                toggleSortOrder();
                pullDownRefresh();
            }
        });
        // The row adapter is wrapped in LRecyclerViewAdapter, and the click listener is enabled
        // before the wrapper is set on the recycler with load-more turned on.
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setHasFixedSize(false);
        adapter= new HotConceptAdapter(this) ;
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        setRcyclerItemClicklistener(true);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreEnabled(true);
        // Draws the icon for the starting sortType, which may have come from initRequest.
        updateSortIcon();
   }

    /**
     * mainTitleLine, titleBackImg and titleBackBtn come from the base class. Each background is
     * mutated before its alpha is set to 0, so the transparency changes only these views and not
     * others that share the same drawable state.
     */
    private void initView() {
        headerLayout = findViewById(R.id.flt_top_container);
        containerLayout = findViewById(R.id.rlt_bg);
        mainTitleLine.setVisibility(View.GONE);
        titleBackImg.setImageResource(R.drawable.detail_back_btn_bg);
        headerLayout.getBackground().mutate().setAlpha(0);
        titleBackBtn.getBackground().mutate().setAlpha(0);
        containerLayout.getBackground().mutate().setAlpha(0);

        bgImageView = findViewById(R.id.iv_bg);

        plateNameView = findViewById(R.id.tv_plate_name);
        updownRateView = findViewById(R.id.tv_ud_value);

        upNumView = findViewById(R.id.tv_rise_count);
        downNumView = findViewById(R.id.tv_drop_count);
        equalNumView = findViewById(R.id.tv_draw_count);
        emptyView = findViewById(R.id.no_datalayout);
        describeView = findViewById(R.id.concept_describe);
   }

    /**
     * Market 0 sends type 13 as request 856 and market 1 sends type 9 as request 410. Market 2
     * sends request 703 and leaves listType as initRequest set it; any other value sends nothing.
     * For example, marketType 1 with pageIndex 0 sends request 410 with type 9, page 0 and
     * pagesize 2000.
     */
    protected void requestData() {
        if (marketType == 0) {
            listType = 13;
            requestConceptList();
        } else if (1 == marketType) {
            listType = 9;
            requestPlateList();
        } else if (2 == marketType) {
            requestUsHotConcepts();
        }
    }


    /**
     * Flips 0 to 1 and 1 to 0; any other value becomes 0. The icon is redrawn at once, before any
     * refetch.
     */
    protected void toggleSortOrder() {
        sortType = (sortType == 0) ? 1 : 0;
        updateSortIcon();
    }

    /**
     * Opens a detail screen only for the market and list type pairs that updateViewData parses.
     * position indexes the adapter's own data list.
     */
    @Override
    protected void itemClick(int position) {
          if (marketType == 0 || 2 == marketType) {
                if (13 == listType || listType == 0) {
                    openStockDetail((List) adapter.getmDataList(), position);
                }
            } else if (1 == marketType) {
                if (9 == listType) {
                    openStockDetail((List) adapter.getmDataList(), position);
                }
            }
    }

    /**
     * The translucent status bar flag and setStatusBarTag(false) are applied before
     * super.onCreate, and StatusBarUtil runs after it. initData must run before refreshData
     * because requestData reads the plateId, sortType and marketType it copies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // 让应用的主体内容占用系统状态栏的空间
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setStatusBarTag(false);

        super.onCreate(savedInstanceState);

        StatusBarUtil.setupStatusBar(this);

        initView();
        initData();

        refreshData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Resets to page 0 so the reply replaces the list instead of appending to it.
     */
    @Override
    protected void pullDownRefresh() {
        pageIndex = 0;
        requestData();
    }

    /**
     * Advances one page before requesting, so the reply is appended with addAll.
     */
    @Override
    protected void pullUpRefresh() {
        pageIndex++;
        refreshData();
    }

    @Override
    protected void refreshData() {
        requestData();
    }

    @Override
    protected void setLayout() {
        setContentView(2131493748);
    }

    /**
     * Accepts six request ids, including 467, 482 and 483, which this class does not send. A reply
     * with no first hotlist or an empty member list calls setEnd and, on page 0, shows the empty
     * view. Otherwise the header is rebound. On page 0 it calls setStart and replaces the rows;
     * later pages append them. For example, a page-0 reply with five stocks hides the empty view
     * and shows exactly those five rows.
     */
    @Override
    protected void updateViewData(int requestId, String result) {
        super.updateViewData(requestId, result);
        try {
            setList();
            if (requestId == 410 || requestId == 467 || requestId == 482 || requestId == 483
                    || requestId == 856 || requestId == 703) {
                setList();
                if (marketType == 0 || 2 == marketType) {
                    // Market 0 and 2 replies are parsed only when listType is 13 or 0; otherwise
                    // the reply changes nothing.
                    if (13 == listType || listType == 0) {
                        HotIndustrySpecificData data = JsonDataParser.fromJson(result, HotIndustrySpecificData.class);
                        if (data == null || data.getHotlists() == null || data.getHotlists().size() <= 0
                                || data.getHotlists().get(0) == null
                                || data.getHotlists().get(0).getLists() == null
                                || data.getHotlists().get(0).getLists().size() <= 0) {
                            setEnd();
                            if (pageIndex == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        HotIndustrySpecificData.HotlistsBean hotlist = data.getHotlists().get(0);
                        bindHeader(hotlist);
                        if (pageIndex > 0) {
                            adapter.addAll(hotlist.getLists());
                        } else {
                            setStart();
                            adapter.setDataList(hotlist.getLists());
                        }
                    }
                } else if (1 == marketType) {
                    // Market 1 replies get the same handling, but only when listType is 9.
                    if (9 == listType) {
                        HotIndustrySpecificData data = JsonDataParser.fromJson(result, HotIndustrySpecificData.class);
                        if (data == null || data.getHotlists() == null || data.getHotlists().size() <= 0
                                || data.getHotlists().get(0) == null
                                || data.getHotlists().get(0).getLists() == null
                                || data.getHotlists().get(0).getLists().size() <= 0) {
                            setEnd();
                            if (pageIndex == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        HotIndustrySpecificData.HotlistsBean hotlist = data.getHotlists().get(0);
                        bindHeader(hotlist);
                        if (pageIndex > 0) {
                            adapter.addAll(hotlist.getLists());
                        } else {
                            setStart();
                            adapter.setDataList(hotlist.getLists());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netChanged(boolean connected) {

    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets text, sizes, colours
     * and visibility.
     */
    class HotConceptViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView priceView;
        private final TextView changeView;
        private final TextView codeView;
        private final TextView marketView;
        private final TextView delayView;
        private final View rootView;
        public HotConceptViewHolder(View itemView) {
            super(itemView);
            rootView= itemView;
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            changeView = itemView.findViewById(R.id.tv_updownrate);
            codeView = itemView.findViewById(R.id.tv_code);
            marketView = itemView.findViewById(R.id.tv_market);
            delayView = itemView.findViewById(R.id.tv_dealy);
        }
    }

    /**
     * Binds rows from the mDataList of RecyclerListBaseAdapter, which updateViewData fills with
     * setDataList and addAll.
     */
    private class HotConceptAdapter extends RecyclerListBaseAdapter {

        private LayoutInflater inflater;

        public HotConceptAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotConceptViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_concept, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Rows are bound only for the same market and list type pairs used in updateViewData
            // and itemClick; otherwise the row is left unchanged.
            if (marketType == 0 || 2 == marketType) {
                if (13 == listType || listType == 0) {
                    HotIndustrySpecificData.HotlistsBean.ListsBean item = (HotIndustrySpecificData.HotlistsBean.ListsBean) mDataList.get(position);
                    HotConceptViewHolder holder= (HotConceptViewHolder)viewHolder;
                    holder.nameView.setText(item.getHotcodename());
                    // The text size, in sp, comes from StockQuoteFormatter.getTextSizeForWidth
                    // applied to the stock name.
                    holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(item.getHotcodename()));
                    holder.priceView.setText(StockQuoteFormatter.stripSignOrDash(item.getHotcodeprice()));
                    holder.changeView.setText(item.getHotcodeupdownrate());
                    holder.codeView.setText(item.getHotcode());
                    // In skin mode 1, price and change share one colour taken from the change
                    // rate; otherwise each is coloured from its own value.
                    if (MyApplicationLike.SKIN_MODE == 1) {
                        int changeColor= StockQuoteFormatter.getColorForText(item.getHotcodeupdownrate());
                        holder.priceView.setTextColor(changeColor);
                        holder.changeView.setTextColor(changeColor);
                    } else {
                        holder.priceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.getHotcodeprice()));
                        holder.changeView.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.getHotcodeupdownrate()));
                    }
                    StockQuoteFormatter.setMarketTag(item.getHotdetailedmarket() + "", holder.marketView);
                    // The delay tag shows only when isDelay is 1. It is set in both cases because
                    // rows are recycled.
                    holder.delayView.setVisibility(item.getIsDelay() == 1 ? View.VISIBLE : View.GONE);
                }
            } else if (1 == marketType) {
                // Market 1 binds the same name, price, change, code and market fields as above,
                // without the delay tag.
                if (9 == listType) {
                    HotIndustrySpecificData.HotlistsBean.ListsBean item = (HotIndustrySpecificData.HotlistsBean.ListsBean) mDataList.get(position);
                    HotConceptViewHolder holder= (HotConceptViewHolder)viewHolder;
                    holder.nameView.setText(item.getHotcodename());
                    holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(item.getHotcodename()));
                    holder.priceView.setText(StockQuoteFormatter.stripSignOrDash(item.getHotcodeprice()));
                    holder.changeView.setText(item.getHotcodeupdownrate());
                    holder.codeView.setText(item.getHotcode());

                    if (MyApplicationLike.SKIN_MODE == 1) {
                        int changeColor= StockQuoteFormatter.getColorForText(item.getHotcodeupdownrate());
                        holder.priceView.setTextColor(changeColor);
                        holder.changeView.setTextColor(changeColor);
                    } else {
                        holder.priceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.getHotcodeprice()));
                        holder.changeView.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.getHotcodeupdownrate()));
                    }
                    StockQuoteFormatter.setMarketTag(item.getHotdetailedmarket() + "", holder.marketView);
                }
            }
       }

    }
}
