/*
 * Shows one list of stock quotes fetched with request 850, under a scrolling header that holds a
 * title, up to three colored flow rows, an alert text and a sort toggle. newInstance stores a
 * status flag in the arguments. onViewCreated reads it back and builds the header and the list.
 * requestStockList turns the flag, sort direction and page into request parameters and queues them
 * on the host activity. The response returns through updateViewData, which fills the header and
 * either replaces or appends list rows depending on pageIndex. A sticky bar repeats the title and
 * toggle; the scroll listener shows it once the list header has scrolled past a measured offset,
 * and several header views open or close one shared dropdown.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.container.ContainerActivity;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.HSHKAHStockData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class HSHKStockHSHKFragment extends BaseRecyclerLazyFragment{
    /**
     * Bundle key shared by newInstance, which writes the flag, and onViewCreated, which reads it
     * back.
     */
    private static String statusFlagKey = "statusFlag";
    /**
     * Sent as "page"; 0 makes the next response replace the list and anything above 0 makes it
     * append. onRefreshData and toggleDirection reset it to 0, and onLoadMoreData increments it.
     */
    int pageIndex = 0;
    /**
     * Sent as "pagesize", so each request asks for up to 100 rows.
     */
    int pageSize = 100;
    View rootView5;
    private StockListAdapter listAdapter;
    View headerView;
    /**
     * Selects the "subtype" request parameter in requestStockList. It stays 0 when no arguments
     * are set, and 0 or any value outside 1 to 4 sends no subtype at all. Flags 3 and 4 also
     * change how page-0 responses end loading, and flag 3 reacts to delayed data.
     */
    private int statusFlag = 0;
    private LinearLayout headerContainer;
    private TextView topToggleText;
    private LinearLayout stickyHeader;
    /**
     * Sum of the header container's top and its parent's top, in pixels, set after the first
     * layout pass; it is 0 until that posted measurement runs.
     */
    private int stickyOffset;
    /**
     * Sent as "dir"; it starts at 0 and only toggleDirection flips it, so it is always 0 or 1.
     */
    int sortDirection;
    private List<HSHKAHStockData.ListsBeanX.ListsBean> items = new ArrayList<>();
    private RelativeLayout filterRow;
    /**
     * Supplies the rise, fall and neutral text colors used for the flow-row values.
     */
    private PercentColorHelper stockService =(PercentColorHelper) ServiceLocator.get(PercentColorHelper.class);
    TextView headerTitle;
    ImageView arrowIcon;
    RelativeLayout row1Background;
    RelativeLayout row2Background;
    RelativeLayout row3Background;
    TextView row1Title;
    TextView row1Value;
    TextView row2Title;
    TextView row2Value;
    TextView row3Title;
    TextView row3Value;
    TextView headerToggleText;
    ImageView filterIcon;
    LinearLayout dropdownMenu;
    View dropdownTrigger;
    TextView alertText;
    TextView stickyTitle;
    FrameLayout bottomFrame;

    /**
     * Looks up the sticky-bar views in the fragment layout and the header views in a separately
     * inflated header layout, then routes the clickable ones to clickListener. It must run before
     * initList, which adds headerView to the adapter, and before any response arrives, since
     * updateViewData writes into these fields.
     */
    private void initView() {
        stickyHeader = rootView5.findViewById(R.id.sticky_header);

        topToggleText = rootView5.findViewById(R.id.HDTV2);
        topToggleText.setOnClickListener(clickListener);

        // Inflated with no parent so it can be handed to the list adapter as a header; without a
        // parent, the root layout parameters from the XML are not applied here.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_hs_hk_header, null);
        headerContainer = headerView.findViewById(R.id.header_container);
        headerTitle = headerView.findViewById(R.id.DPTV);
        arrowIcon = headerView.findViewById(R.id.PCTV);
        filterRow = headerView.findViewById(R.id.R3RL);
        row1Background = headerView.findViewById(R.id.R2RL);
        row2Background = headerView.findViewById(R.id.R3O3RL);
        row3Background = headerView.findViewById(R.id.R3RL2);
        row1Title = headerView.findViewById(R.id.R2PCTV);
        row1Value = headerView.findViewById(R.id.R2PCTV2);
        row2Title = headerView.findViewById(R.id.R3PCTV);
        row2Value = headerView.findViewById(R.id.R3PCTV2);
        row3Title = headerView.findViewById(R.id.R3PCTV3);
        row3Value = headerView.findViewById(R.id.R3PCTV4);
        headerToggleText = headerView.findViewById(R.id.HDTV);
        dropdownMenu = rootView5.findViewById(R.id.SPRL);
        filterIcon = rootView5.findViewById(R.id.SPIV);
        stickyTitle = rootView5.findViewById(R.id.DPTV2);
        bottomFrame = rootView5.findViewById(R.id.RL5BottomView);
        dropdownTrigger = rootView5.findViewById(R.id.RL5BottomView2);
        alertText = rootView5.findViewById(R.id.RL5BottomView3);

        headerToggleText.setOnClickListener(clickListener);
        arrowIcon.setOnClickListener(clickListener);
        filterRow.setOnClickListener(clickListener);
        filterIcon.setOnClickListener(clickListener);
        dropdownTrigger.setOnClickListener(clickListener);
        alertText.setOnClickListener(clickListener);


        // Posted so it runs after layout; before layout getTop returns 0 for both views and the
        // sticky threshold would be wrong.
        rootView5.post(new Runnable() {
            @Override
            public void run() {
                // For example, a container top of 40 inside a parent whose top is 160 gives
                // stickyOffset 200.
                stickyOffset = headerContainer.getTop()+((ViewGroup)headerContainer.getParent()).getTop();
            }
        });
    }

    /**
     * Wraps StockListAdapter in an LRecyclerViewAdapter so headerView can sit above the rows, and
     * installs the scroll listener that drives the sticky bar. It relies on initView having
     * already created headerView.
     */
    private void initList() {

        recyclerView.setFocusableInTouchMode(false);
        listAdapter = new StockListAdapter(activity);
        adapter = new LRecyclerViewAdapter(listAdapter);

        enableItemClick(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // As a list header, headerView scrolls with the rows and its getTop turns negative once it
        // moves above the top of the list.
        adapter.addHeaderView(headerView);
        recyclerView.setLoadMoreEnabled(true);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Show the sticky header once the list header has scrolled past it
                if (stickyOffset+1 < Math.abs(headerView.getTop())) {
                    // With stickyOffset 200, a header top of -250 gives 250 > 201 and the bar
                    // shows; at -150 it stays hidden.
                    stickyHeader.setVisibility(View.VISIBLE);
                } else {
                    stickyHeader.setVisibility(View.GONE);
                }
            }
        });


    }


    /**
     * The value becomes statusFlag when onViewCreated reads the arguments; requestStockList maps
     * flags 1 to 4 onto subtypes.
     */
    public static HSHKStockHSHKFragment newInstance(int value) {
        HSHKStockHSHKFragment fragment = new HSHKStockHSHKFragment();
        Bundle args = new Bundle();
        args.putInt(statusFlagKey, value);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the six text views of one quotation row, looked up by ids from quotation_item_layout,
     * which onCreateViewHolder inflates.
     */
    class StockViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final TextView marketIcon;
        private final TextView priceText;
        private final TextView rateText;
        private final TextView codeText;
        private final TextView delayText;

        public StockViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.stock_name);
            marketIcon = view.findViewById(R.id.H50H);
            priceText = view.findViewById(R.id.stock_price);
            rateText = view.findViewById(R.id.RFTV);
            codeText = view.findViewById(R.id.H50O);
            delayText = view.findViewById(R.id.VS);
        }
    }

    /**
     * Binds each ListsBean into a quotation row. Every view, including the delay tag's visibility,
     * is set on each bind, so recycled rows do not keep values from earlier items.
     */
    private class StockListAdapter extends RecyclerListBaseAdapter<HSHKAHStockData.ListsBeanX.ListsBean> {

        private StockTypeService stockTypeService =(StockTypeService) ServiceLocator.get(StockTypeService.class);
        public StockListAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new StockViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.quotation_item_layout, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            HSHKAHStockData.ListsBeanX.ListsBean item = mDataList.get(position);
            StockViewHolder stockViewHolder = (StockViewHolder) holder;
            StockQuoteFormatter.setMarketTag(item.getMarket(), stockViewHolder.marketIcon);
            // The delay tag shows only when isDelay is exactly 1; any other value hides it.
            stockViewHolder.delayText
                    .setVisibility(item.getIsDelay() == 1 ? View.VISIBLE : View.GONE);
            stockTypeService.styleDelayTag(stockViewHolder.delayText);
            stockViewHolder.nameText.setText(item.getStockname());
            // The text size is computed per name by StockQuoteFormatter.getTextSizeForWidth rather
            // than fixed by the layout.
            stockViewHolder.nameText
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(item.getStockname()));


            // The displayed price goes through stripSignOrDash, while its color below is taken
            // from the unmodified nowv, so the color still follows the original value.
            stockViewHolder.priceText
                    .setText(StockQuoteFormatter.stripSignOrDash(item.getNowv()));
            stockViewHolder.rateText.setText(item.getUpdownrate());
            stockViewHolder.codeText.setText(item.getStockcode());

            stockViewHolder.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.getNowv()));
            stockViewHolder.rateText.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.getUpdownrate()));
        }
    }

    /**
     * Picks the rounded background from the first character of the value: "+1.2" gives the rise
     * drawable, "-0.8" the fall drawable and "0.00" the neutral one. An empty value or a null view
     * returns early and leaves the previous background in place.
     */
    private void setRowBackground(String value, RelativeLayout rootView) {
        if (StringUtil.isEmpty(value) || rootView == null) {
            return;
        }
        int resId = R.drawable.bg_neutral_rounded;
        if (value.startsWith("+")) {
            resId = R.drawable.bg_rise_rounded;
        } else if (value.startsWith("-")) {
            resId = R.drawable.bg_fall_rounded;
        }
        rootView.setBackgroundResource(resId);
    }

    /**
     * Applies the same sign rule to the text color from stockService: a leading "+" gives the rise
     * color, a leading "-" the fall color, and anything else the neutral color. An empty value or
     * a null view changes nothing.
     */
    private void setRowTextColor(String value, TextView textView) {
        if (StringUtil.isEmpty(value) || textView == null) {
            return;
        }
        int color = stockService.getNeutralTextColor();
        if (value.startsWith("+")) {
            color = stockService.getRiseColor();
        } else if (value.startsWith("-")) {
            color = stockService.getFallColor();
        }
        textView.setTextColor(color);
    }

    /**
     * Hands the description list to a Kotlin helper that formats it into alertText; updateViewData
     * calls this only with a non-empty list.
     */
    private void setAlertText(List<HSHKAHStockData.ListsBeanX.DesclistBean> desclist) {
        KotlinBridgeKt.setGangGuTongAlertText(alertText, desclist);
    }

    /**
     * Fills the three header rows from the first three flow entries in order. Entries past the
     * third are ignored. Rows with no matching entry keep what they showed before, so a response
     * with one entry leaves rows two and three unchanged.
     */
    private void bindFlowRows(List<HSHKAHStockData.ListsBeanX.FlowlistBean> flowlist) {
        if (flowlist.size() > 0) {
            row1Title.setText(flowlist.get(0).getTitle());
            row1Value.setText(flowlist.get(0).getValue());
            setRowBackground(flowlist.get(0).getValue(), row1Background);
            setRowTextColor(flowlist.get(0).getValue(), row1Value);
        }
        if (flowlist.size() > 1) {
            row2Title.setText(flowlist.get(1).getTitle());
            row2Value.setText(flowlist.get(1).getValue());
            setRowBackground(flowlist.get(1).getValue(), row2Background);
            setRowTextColor(flowlist.get(1).getValue(), row2Value);
        }
        if (flowlist.size() > 2) {
            row3Title.setText(flowlist.get(2).getTitle());
            row3Value.setText(flowlist.get(2).getValue());
            setRowBackground(flowlist.get(2).getValue(), row3Background);
            setRowTextColor(flowlist.get(2).getValue(), row3Value);
        }
    }

    /**
     * Opens the detail screen for the item at position, deriving the market code id from the
     * item's market and passing innercode as a string. position must be a valid index into the
     * given list.
     */
    private void openStockDetail(List<HSHKAHStockData.ListsBeanX.ListsBean> items,int position) {
        HSHKAHStockData.ListsBeanX.ListsBean item = items.get(position);
        ScreenRouter.moveToStock(StockMarketUtil.getMarketCodeId(item.getMarket()),item.getInnercode()+"",item.getStockcode(), item.getStockname(),item.getMarket(),item.getSeltype(),item.getSelid());
    }


    @Override
    protected void onItemClicked(int position) {
        // Reads from the adapter's current data, the list last set or appended by updateViewData.
        openStockDetail(listAdapter.getDataList(),position);
    }

    @Override
    protected void onRefreshData() {
        // Back to the first page, so the response replaces the list instead of appending.
        pageIndex = 0;
        requestStockList();
    }

    @Override
    protected void onLoadMoreData() {
        // Advanced before the request, so updateViewData sees pageIndex above 0 and appends the
        // rows.
        pageIndex++;
        requestStockList();
    }

    @Override
    protected void lazyLoad2() {
        // Both flags come from the base class; the request is sent only once the activity exists
        // and the fragment is visible to the user.
        if (!activityCreated || !visibleToUser){
            return;
        }
        requestStockList();
    }

    @Override
    protected void onHide() {
        super.onHide();
        // Closes the dropdown so it does not stay open while hidden; the null check covers a hide
        // before initView has run.
        if (dropdownMenu != null) {
            dropdownMenu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void netChanged(boolean connected) {
        super.netChanged(connected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView5 = inflater.inflate(R.layout.layout_hs_hk_fragment, container, false);
        return rootView5;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Reads statusFlag before initView and initList, so the first request already carries the
        // right subtype. In a ContainerActivity it requests at once; elsewhere the first request
        // comes from lazyLoad2 or the refresh callbacks.
        super.onViewCreated(view, savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            statusFlag = extras.getInt(statusFlagKey);
        }
        initView();
        initList();
        if (activity instanceof ContainerActivity){
            requestStockList();
        }
    }



    /**
     * 发送请求
     */
    public void requestStockList() {
        // Builds the parameters for request 850. Flags 1, 2, 3 and 4 send subtype 0, 3, 1 and 4;
        // then come type 1, the sort direction, page, page size, a user or device token and the
        // device id. For example, flag 2 on page 1 with the default direction sends subtype 3, dir
        // 0, page 1 and pagesize 100.
        List<KeyValueData> datas = new ArrayList<KeyValueData>();
        switch (statusFlag){
            case 1:
                datas.add(new KeyValueData("subtype", "0"));
                break;
            case 2:
                datas.add(new KeyValueData("subtype", "3"));
                break;
            case 3:
                datas.add(new KeyValueData("subtype", "1"));
                break;
            case 4:
                datas.add(new KeyValueData("subtype", "4"));
                break;
        }
        datas.add(new KeyValueData("type", "1"));
        datas.add(new KeyValueData("dir", sortDirection + ""));
        datas.add(new KeyValueData("page", pageIndex + ""));
        datas.add(new KeyValueData("pagesize", pageSize + ""));
        datas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        datas.add(new KeyValueData("deviceid", AppEnvironment.deviceId));
        ActivityRequestContext reqCtx = new ActivityRequestContext();
        reqCtx.setRequestID(850);
        reqCtx.setKeyValueDatas(datas);
        // Queued on the host activity rather than sent here; the result comes back through
        // updateViewData with requestID 850.
        activity.addRequestToRequestCache(reqCtx);
    }


    /**
     * Flips sortDirection between 0 and 1 and puts the matching arrow on both the header and
     * sticky toggles so they stay in step. It then reloads from the first page. From 0, a tap sets
     * 1, shows paixu2 and sends dir 1.
     */
    protected void toggleDirection(){

        pageIndex = 0;
        sortDirection = sortDirection == 0 ? 1 :0;
        Drawable icon = sortDirection == 0 ? getResources().getDrawable(R.drawable.paixu1) : getResources().getDrawable(R.drawable.paixu2);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; a freshly loaded drawable has empty bounds and would not show.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        headerToggleText.setCompoundDrawables(null, null, icon, null);
        topToggleText.setCompoundDrawables(null, null, icon, null);
        requestStockList();
    }


    @Override
    public void updateViewData(int requestID, String strData) {
        // Loading ends for any response before parsing, so the indicator stops even when the data
        // turns out empty.
        finishLoading();
        switch (requestID){
            case 850:
                // Only the first element of the outer lists is used: it feeds the header title,
                // sticky title, alert text, flow rows and stock rows. Each header part is updated
                // only when its list is non-empty, so a missing part keeps its previous content.
                HSHKAHStockData hshkahStockBaseData = CommonDataParser.fromJson2(strData, HSHKAHStockData.class);
                if (hshkahStockBaseData!=null && hshkahStockBaseData.getLists()!=null && hshkahStockBaseData.getLists().size()>0){

                    headerTitle.setText(hshkahStockBaseData.getLists().get(0).getTitle());
                    stickyTitle.setText(hshkahStockBaseData.getLists().get(0).getTitle());
                    if (hshkahStockBaseData.getLists().get(0).getDesclist()!=null && hshkahStockBaseData.getLists().get(0).getDesclist().size()>0){
                        setAlertText(hshkahStockBaseData.getLists().get(0).getDesclist());
                    }
                    if (hshkahStockBaseData.getLists().get(0).getFlowlist()!=null &&hshkahStockBaseData.getLists().get(0).getFlowlist().size()>0){
                        bindFlowRows(hshkahStockBaseData.getLists().get(0).getFlowlist());
                    }
                    if (hshkahStockBaseData.getLists().get(0).getLists()!=null && hshkahStockBaseData.getLists().get(0).getLists().size()>0){
                        // Pages after the first append; page 0 replaces the data, scrolls back
                        // to the top and switches load-more back on.
                        if (pageIndex > 0) {
                            listAdapter.addAll(hshkahStockBaseData.getLists().get(0).getLists());
                        } else {
                            // For flags 3 and 4, loading is ended once more here before the list
                            // is replaced.
                            if (3 == statusFlag || 4 == statusFlag){
                                finishLoading();
                            }
                            endRefreshWithLoadMore();
                            listAdapter.setDataList(hshkahStockBaseData.getLists().get(0).getLists());
                            recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        // The page came back with no rows; the refresh ends through
                        // endRefreshWithoutLoadMore and the rows already shown stay.
                        endRefreshWithoutLoadMore();
                    }

                    // For flag 3, a delayed response (isDelay 1) also calls
                    // endRefreshWithoutLoadMore, after any rows above have already been bound.
                    if (3 == statusFlag) {
                        if (1 == hshkahStockBaseData.getIsDelay()) {
                            endRefreshWithoutLoadMore();
                        }
                    }

                }else {
                    // No usable outer list, so the current rows stay and the refresh ends without
                    // load-more.
                    endRefreshWithoutLoadMore();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shows the dropdown when it is hidden and hides it otherwise; it expects initView to have set
     * dropdownMenu.
     */
    protected void toggleDropdown() {
        if (dropdownMenu.getVisibility() == View.VISIBLE){
            dropdownMenu.setVisibility(View.GONE);
        }else {
            dropdownMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes clicks by view id. Both sort toggles, header and sticky, flip the sort order. The
     * filter icon, filter row, bottom trigger and arrow icon all toggle the same dropdown.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.HDTV2:
                case R.id.HDTV:
                    toggleDirection();
                    break;
                case R.id.SPIV:
                    toggleDropdown();
                    break;
                case R.id.R3RL:
                    toggleDropdown();
                    break;
                case R.id.RL5BottomView2:
                    toggleDropdown();
                    break;
                case R.id.PCTV:
                    toggleDropdown();
                    break;
            }
        }
    };
}
