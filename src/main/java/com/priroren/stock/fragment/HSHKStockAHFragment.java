/*
 * Shows a paged, sortable list of stock rows, each with two prices, a premium value and two rates,
 * fetched through the hosting activity's request queue. onViewCreated reads the page type from the
 * arguments, binds the header views and sets up the recycler list; loadIfReady, refresh, load-more
 * and the premium sort toggle all go through requestStockList using the shared pageIndex and
 * sortDirection. Replies arrive in onRequestSuccess, which parses the JSON, fills the title and
 * the collapsible description panel from the first group, and then either replaces or appends the
 * adapter's rows depending on pageIndex. Tapping a row opens that stock's detail screen.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.HSHKStockAHData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HSHKStockAHFragment extends BaseRecyclerLazyFragment {


    /**
     * Read from the arguments in onViewCreated and stays 0 without them; onRequestSuccess ignores
     * every reply unless this is 4.
     */
    private int pageType = 0;
    /**
     * Bundle key shared by newInstance, which writes the page type, and onViewCreated, which reads
     * it back.
     */
    private static String statusFlagKey = "statusFlag";

    View rootView;
    TextView titleTv;
    ImageView showMoreImg;
    RelativeLayout topLayout;
    TextView premiumTv;
    FrameLayout showMoreLayout;
    View showMoreLayoutView;
    TextView showMoreLayoutTv;

    private StockAhAdapter adapter;
    int sortDirection;//0优先降序
    /**
     * Zero-based page sent as "page". Refresh and the sort toggle reset it to 0, and load-more
     * increments it. onRequestSuccess uses it to choose between replacing and appending rows.
     */
    int pageIndex = 0;
    /**
     * Sent as "pagesize" on every request.
     */
    int pageSize = 100;
    private List<TradeForeignData.ListBean> dataList = new ArrayList<>();


    /**
     * The page type goes into the argument bundle rather than a field, so it survives the fragment
     * being re-created by the framework.
     */
    public static HSHKStockAHFragment newInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt(statusFlagKey, pageType);
        HSHKStockAHFragment fragment = new HSHKStockAHFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.h_s_hk_stock_ah_fragment, container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null){
            pageType = arguments.getInt(statusFlagKey);
        }
        // Must run after onCreateView has set rootView, since every header view is looked up from
        // it.
        initViews();
        initRecyclerView();
    }

    private void initViews() {
        titleTv = rootView.findViewById(R.id.top_txt_text);
        showMoreImg = rootView.findViewById(R.id.show_more_img);
        topLayout = rootView.findViewById(R.id.top_rlayout);
        premiumTv = rootView.findViewById(R.id.premium_tv);
        showMoreLayout = rootView.findViewById(R.id.show_more_llayout);
        showMoreLayoutView = rootView.findViewById(R.id.show_more_llayout_view);
        showMoreLayoutTv = rootView.findViewById(R.id.show_more_llayout_tv);
        premiumTv.setOnClickListener(clickListener);
        topLayout.setOnClickListener(clickListener);
        showMoreImg.setOnClickListener(clickListener);
        showMoreLayoutView.setOnClickListener(clickListener);
        showMoreLayoutTv.setOnClickListener(clickListener);

        // This listener replaces clickListener on premiumTv, so a tap on the header calls
        // togglePremiumSort once.
        premiumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePremiumSort(premiumTv);
            }
        });
    }

    /**
     * Dispatches on view id. The premium header toggles sorting, while the arrow image, the
     * panel's view and the top bar all toggle the description panel. Ids without a case do
     * nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.premium_tv:
                    togglePremiumSort(premiumTv);
                    break;
                case R.id.show_more_img:
                    toggleShowMore();
                    break;
                case R.id.show_more_llayout_view:
                    toggleShowMore();
                    break;
                case R.id.top_rlayout:
                    toggleShowMore();
                    break;
            }
        }
    };

    /**
     * The arrow tracks the panel: the close arrow while it is open, and the open arrow while it is
     * collapsed. resetOnPause restores the collapsed pair.
     */
    protected void toggleShowMore() {
        if (showMoreLayout.getVisibility() == View.VISIBLE) {
            showMoreLayout.setVisibility(View.GONE);
            showMoreImg.setImageResource(R.drawable.market_arrow_open);
        } else {
            showMoreLayout.setVisibility(View.VISIBLE);
            showMoreImg.setImageResource(R.drawable.market_arrow_close);
        }
    }

    /**
     * The list adapter is wrapped in LRecyclerViewAdapter and set on the inherited recyclerView.
     * Pull-to-refresh and load-more are both switched on here.
     */
    private void initRecyclerView() {
        recyclerView.setFocusableInTouchMode(false);
        adapter = new StockAhAdapter(baseActivity);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        setPullRefreshEnabled(true);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        recyclerView.setLoadMoreEnabled(true);

    }

    /**
     * Flips sortDirection between 0 and 1 and restarts at page 0, so the reply replaces the list
     * instead of appending. It then shows the down arrow for 0 or the up arrow for 1 and
     * re-requests. Example: from the initial 0, the first tap sets 1 and shows the up arrow.
     */
    protected void togglePremiumSort(TextView tv) {
        pageIndex = 0;
        sortDirection = sortDirection == 0 ? 1 : 0;
        Drawable drawableRight = null;
        if (sortDirection == 0) {
            // 默认排序
            drawableRight = getResources().getDrawable(
                    R.drawable.market_arrow_down_blue);
        } else {
            drawableRight = getResources().getDrawable(
                    R.drawable.market_arrow_up_blue);
        }
        // / 这一步必须要做,否则不会显示.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                drawableRight.getMinimumHeight());
        // / 设置图片到文件的右边.
        tv.setCompoundDrawables(null, null, drawableRight, null);
        requestStockList();
    }


    /**
     * Sends fixed subtype and type values, the current sort direction, page and page size, and the
     * user token and device id. The request is queued on the hosting activity under ID 408, and
     * the reply comes back later through onRequestSuccess with that command ID. Example: after two
     * load-more calls with the default sort, it sends dir 0, page 2, pagesize 100.
     */
    protected void requestStockList() {

        List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
        keyValueDatas.add(new KeyValueData("subtype", "2"));
        keyValueDatas.add(new KeyValueData("type", "1"));
        keyValueDatas.add(new KeyValueData("dir", sortDirection+""));
        keyValueDatas.add(new KeyValueData("page", pageIndex+""));
        keyValueDatas.add(new KeyValueData("pagesize", pageSize+""));

        keyValueDatas.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        keyValueDatas.add(new KeyValueData("deviceid", ScreenUtil.deviceId));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(408);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        baseActivity.addRequestToRequestCache(activityRequestContext);
    }


    /**
     * Requests only once the view is prepared and the page is visible; if either flag is false,
     * nothing is sent and loading waits for a later call.
     */
    @Override
    protected void loadIfReady() {
        if (!isViewPrepared || !isUserVisible)
            return;
        requestStockList();
    }

    @Override
    protected void resetOnPause() {
        // The description panel is collapsed on pause, and showMoreImg is reset to the open arrow
        // to match.
        super.resetOnPause();
        // 隐藏说明内容
        if (showMoreLayout != null) {
            showMoreLayout.setVisibility(View.GONE);
        }
        if (showMoreImg != null) {
            showMoreImg.setImageResource(R.drawable.market_arrow_open);
        }
    }

    @Override
    protected void onRefresh() {
        // Back to page 0 so onRequestSuccess replaces the rows and scrolls to the top.
        pageIndex = 0;
        requestStockList();
    }

    @Override
    protected void onLoadMore() {
        // The index is advanced before the request so the reply is treated as a later page and
        // appended.
        pageIndex++;
        requestStockList();
    }

    /**
     * Holds the row's text views, looked up once when a row is inflated, so binding only sets
     * values.
     */
    class StockAhViewHolder extends RecyclerView.ViewHolder{

        private final TextView nameCodeTv;
        private final TextView hPriceTv;
        private final TextView aPriceTv;
        private final TextView premiumTv;
        private final TextView codeTv;
        private final TextView hCodeTv;
        private final TextView aCodeTv;

        public StockAhViewHolder(View itemView) {
            super(itemView);
            nameCodeTv = (TextView)itemView.findViewById(R.id.name_code_tv);
            hPriceTv = (TextView)itemView.findViewById(R.id.h_best_new_price_tv);
            aPriceTv = (TextView)itemView.findViewById(R.id.a_best_new_price_tv);
            premiumTv = (TextView)itemView.findViewById(R.id.premium_tv);
            codeTv = (TextView)itemView.findViewById(R.id.code_tv);
            hCodeTv = (TextView)itemView.findViewById(R.id.h_code_tv);
            aCodeTv = (TextView)itemView.findViewById(R.id.a_code_tv);
        }
    }

    @Override
    protected void onItemClick(int position) {
        // The position indexes the adapter's current list, which is the list shown on screen, cast
        // to the row bean type.
        openStockDetail((List<HSHKStockAHData.ListsBeanX.ListsBean>) adapter.getmDataList(), position);
    }
    private void openStockDetail(final List<HSHKStockAHData.ListsBeanX.ListsBean> list, final int position) {
    	HSHKStockAHData.ListsBeanX.ListsBean bean = list.get(position);
        // The market type is resolved from the row's market value. The inner code is passed as a
        // string along with the row's code, name, market and selection fields.
        StockNavigator.openStock(MarketTypeResolver.resolve(bean.getMarket()),
                    bean.getInnercode()+"", bean.getStockcode(),
                    bean.getStockname(), bean.getMarket(), bean.getSeltype(), bean.getSelid());
            // 打开详细
    }

    /**
     * Holds the rows of the first group from each reply; mDataList and mContext are fields of the
     * base adapter.
     */
    private class StockAhAdapter extends RecyclerListBaseAdapter<HSHKStockAHData.ListsBeanX.ListsBean>{

        private LayoutInflater layoutInflater;
        public StockAhAdapter(Context context){
            this.layoutInflater = LayoutInflater.from(context);
            this.mContext = context;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            return new StockAhViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.shhkah_stock_ah_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HSHKStockAHData.ListsBeanX.ListsBean data = mDataList.get(position);
            StockAhViewHolder viewHolder = (StockAhViewHolder)holder;
            viewHolder.nameCodeTv.setText(data.getStockname());
            viewHolder.nameCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ColorUtil.getNameTextSize(data.getStockname()));
            viewHolder.hPriceTv.setText(ColorUtil.formatPrice(data.getHnowv()));
            viewHolder.aPriceTv.setText(ColorUtil.formatPrice(data.getAnowv()));
            viewHolder.premiumTv.setText(data.getPremiumpx());
            viewHolder.codeTv.setText(data.getStockcode());
            viewHolder.hCodeTv.setText(data.getHupdownrate());
            viewHolder.aCodeTv.setText(data.getAupdownrate());
            viewHolder.hPriceTv.setTextColor(ColorUtil.getPriceColor(data.getHnowv()));
            viewHolder.aPriceTv.setTextColor(ColorUtil.getPriceColor(data.getAnowv()));
        }

    }

    @Override
    public void onRequestSuccess(int commandID, String resultJson) {

        // Runs for every reply, including ones dropped below, so the refresh indicator always
        // stops.
        refreshComplete();

        // Only a page created with type 4 handles replies.
        if (4 != pageType) return;

        if (commandID == 408) {

            HSHKStockAHData mData = JsonResolver.parse(resultJson, HSHKStockAHData.class);

            // A null parse result or a missing or empty group list ends in onNoData; after this
            // check only the first group is read.
            if (mData == null || mData.getLists() == null || mData.getLists().size() <= 0) {
                onNoData();
                return;
            }

            titleTv.setText(mData.getLists().get(0).getTitle());

            // The panel text is rebuilt only for a non-empty description list; otherwise it keeps
            // whatever it showed before.
            if (mData.getLists().get(0).getDesclist() != null && mData.getLists().get(0).getDesclist().size() > 0) {
                showDescList(mData.getLists().get(0).getDesclist());
            }

            // An empty row list leaves the adapter's rows unchanged.
            if (mData.getLists().get(0).getLists() != null && mData.getLists().get(0).getLists().size() > 0) {
                
            
                // A later page appends its rows. Page 0 comes from the first load, a refresh or a
                // sort toggle, so it replaces the list and scrolls to the top.
                if (pageIndex > 0) {
                    refreshComplete();
                    adapter.addAll(mData.getLists().get(0).getLists());
                }
                else {
                    onFirstPageLoaded();
                    adapter.setDataList(mData.getLists().get(0).getLists());
                    // 到顶部
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }
    /**
     * Each entry becomes the key, a colon, two spaces and the value, with entries separated by a
     * blank line. Only the key and colon of the first three entries are recolored.
     */
    private void showDescList(List<HSHKStockAHData.ListsBeanX.DesclistBean> list) {
        StringBuffer showTxt = new StringBuffer();
        // The slots hold the spans for the description entries, at least three of them; only the
        // first three entries are highlighted. A list with fewer leaves the unused slots at 0, so
        // their spans below cover the empty range 0..0.
        int[] spanStartIndex = new int[Math.max(3, list.size())];
        int[] spanLenth= new int[Math.max(3, list.size())];
        for (int i=0; i < list.size(); i++) {
            int entryStart = showTxt.length();
            if (i == list.size() - 1) {
                showTxt.append(list.get(i).getKey() + ":  " + list.get(i).getValue());
            }
            else  {
                showTxt.append(list.get(i).getKey() + ":  " + list.get(i).getValue() + "\n\n");
            }
            // Each span starts where this entry was appended, so repeated keys or keys inside
            // earlier values do not matter. Example: for keys "A" and "B", "A:  1\n\nB:  2" gives
            // starts 0 and 7.
            spanStartIndex[i] = entryStart;
            // Covers only the key and its colon, so the two spaces and the value keep the default
            // color. Example: key "A" gives length 2, coloring "A:".
            spanLenth[i] = (list.get(i).getKey() + ":").length();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(showTxt);
        // The highlight color follows the skin: standard black in the day skin, white otherwise.
        builder.setSpan(new ForegroundColorSpan(MyApplication.isDaySkin()?
                        getResources().getColor(R.color.color_standard_black):getResources().getColor(R.color.white)),
                spanStartIndex[0], spanStartIndex[0] + spanLenth[0], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(MyApplication.isDaySkin()?
                        getResources().getColor(R.color.color_standard_black):getResources().getColor(R.color.white)),
                spanStartIndex[1], spanStartIndex[1] + spanLenth[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(MyApplication.isDaySkin()?
                        getResources().getColor(R.color.color_standard_black):getResources().getColor(R.color.white)),
                spanStartIndex[2], spanStartIndex[2] + spanLenth[2], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The description panel shows the styled text whether or not the panel is currently open.
        showMoreLayoutTv.setText(builder);

    }
}
