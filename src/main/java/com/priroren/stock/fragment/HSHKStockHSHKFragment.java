/*
 * Shows one list of stocks fetched with request ID 408 below a scrolling header. The header
 * carries a title, up to three flow figures on sign-coloured backgrounds and a description panel
 * that can be shown or hidden. newInstance stores a status flag in the arguments, and
 * onViewCreated reads it back and builds the header and the list. It requests data at once only
 * inside a ContainerActivity; otherwise lazyLoad requests it once the page is prepared and
 * visible. requestData turns the flag, sortDirection and page into request parameters, and
 * onRequestSuccess fills the header and then replaces or appends rows depending on page. Sorting,
 * refresh and load-more each change page or sortDirection before calling requestData, so these two
 * fields are the state a request and its reply share.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.container.ContainerActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.HSHKAHStockData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 沪深港通，香港子模块的fragment
 */
public class HSHKStockHSHKFragment extends BaseRecyclerLazyFragment {
    View rootView;
    View topHeaderView;
    TextView topTxtText;
    TextView topTopTxtText;
    ImageView showMoreImg;
    ImageView bestTopShowMoreImg;
    RelativeLayout leftTopInfo;
    RelativeLayout centerTopInfo;
    RelativeLayout rightTopInfo;
    TextView leftFlowIntoTimeTv;
    TextView leftFlowIntoValueTv;
    TextView centerFlowIntoTimeTv;
    TextView centerFlowIntoValueTv;
    TextView rightFlowIntoTimeTv;
    TextView rightFlowIntoValueTv;
    TextView upOrDownTv;
    FrameLayout showMoreLayout;
    View showMoreLayoutView;
    TextView showMoreLayoutTv;
    LinearLayout bestTopLayout;

    /**
     * Sent as the dir parameter; starts at 0, and toggleSortOrder pairs 0 with the down arrow and
     * 1 with the up arrow.
     */
    int sortDirection;

    /**
     * 从0开始的status
     */
    private int statusFlag = 0;
    /**
     * 静态格式的key
     */
    private static String statusFlagKey = "statusFlag";

    //第一次的时候加载的页面是0，以后都是一页100条
    int page = 0;
    /**
     * Number of rows asked for per request, sent as pagesize together with page.
     */
    int pageSize = 100;

    /**
     * 适配器
     */
    private HSHKStockAdapter adapter;
    /**
     * 当前的集合
     */
    private List<HSHKAHStockData.ListsBeanX.ListsBean> dataList = new ArrayList<>();


    private TextView upDownTwoTv;
    private LinearLayout titleLayout;
    private LinearLayout titleParentLayout;
    /**
     * Pixels the header must scroll up before the floating title bar appears; measured once after
     * layout in initViews and read by the scroll listener.
     */
    private int titleOffsetTop;
    private RelativeLayout topLayout;

    /**
     * The flag stored under statusFlagKey is read back in onViewCreated and picks the subtype
     * parameter sent by requestData.
     */
    public static HSHKStockHSHKFragment newInstance(int statusFlag) {
        HSHKStockHSHKFragment fragmentFragment = new HSHKStockHSHKFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(statusFlagKey, statusFlag);
        fragmentFragment.setArguments(bundle);
        return fragmentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.h_s_hk_stock_hshk_fragment, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no argument bundle statusFlag keeps 0, which matches no case in requestData, so no
        // subtype is sent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            statusFlag = arguments.getInt(statusFlagKey);
        }
        // initViews must run first because initRecyclerView adds topHeaderView, which initViews
        // inflates, as the list header.
        initViews();
        initRecyclerView();
        //只有放在容器页面中时才直接请求数据
        if (mActivity instanceof ContainerActivity) {
            requestData();
        }
    }

    private void initViews() {
        titleParentLayout = rootView.findViewById(R.id.title_parent_ll);
        upDownTwoTv = rootView.findViewById(R.id.up_or_down_tv_two);
        upDownTwoTv.setOnClickListener(clickListener);
        // Inflated with no parent because the list adapter hosts it as a header row; views found
        // on topHeaderView scroll with the list, while those found on rootView stay in place.
        topHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.h_s_hk_stock_top_fragment, null);
        titleLayout = topHeaderView.findViewById(R.id.title_ll);

        topTxtText = topHeaderView.findViewById(R.id.top_txt_text);
        showMoreImg = topHeaderView.findViewById(R.id.show_more_img);
        topLayout = topHeaderView.findViewById(R.id.top_rlayout);
        leftTopInfo = topHeaderView.findViewById(R.id.left_top_info);
        centerTopInfo = topHeaderView.findViewById(R.id.center_top_info);
        rightTopInfo = topHeaderView.findViewById(R.id.right_top_info);
        leftFlowIntoTimeTv = topHeaderView.findViewById(R.id.left_flow_into_time_tv);
        leftFlowIntoValueTv = topHeaderView.findViewById(R.id.left_flow_into_value_tv);
        centerFlowIntoTimeTv = topHeaderView.findViewById(R.id.center_flow_into_time_tv);
        centerFlowIntoValueTv = topHeaderView.findViewById(R.id.center_flow_into_value_tv);
        rightFlowIntoTimeTv = topHeaderView.findViewById(R.id.right_flow_into_time_tv);
        rightFlowIntoValueTv = topHeaderView.findViewById(R.id.right_flow_into_value_tv);
        upOrDownTv = topHeaderView.findViewById(R.id.up_or_down_tv);
        bestTopLayout = rootView.findViewById(R.id.best_top_llayout);
        bestTopShowMoreImg = rootView.findViewById(R.id.best_top_show_more_img);
        topTopTxtText = rootView.findViewById(R.id.top_top_txt_text);
        showMoreLayout = rootView.findViewById(R.id.show_more_llayout);
        showMoreLayoutView = rootView.findViewById(R.id.show_more_llayout_view);
        showMoreLayoutTv = rootView.findViewById(R.id.show_more_llayout_tv);


        upOrDownTv.setOnClickListener(clickListener);
        showMoreImg.setOnClickListener(clickListener);
        topLayout.setOnClickListener(clickListener);
        bestTopShowMoreImg.setOnClickListener(clickListener);
        showMoreLayoutView.setOnClickListener(clickListener);
        showMoreLayoutTv.setOnClickListener(clickListener);

        // Posted so the measurement happens after layout, when getTop gives real values; the
        // title's top is added to its parent's top, e.g. 120 + 180 = 300 pixels.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                titleOffsetTop = titleLayout.getTop() + ((ViewGroup) titleLayout.getParent()).getTop();
            }
        });
    }

    /**
     * Both sort labels, the one in the header and the floating copy, flip the sort order; the
     * arrow image, the panel's own image, the overlay view and the header's top area all toggle
     * the description panel.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.up_or_down_tv:
                case R.id.up_or_down_tv_two:
                    //针对涨跌来做排序
                    toggleSortOrder();
                    break;
                case R.id.show_more_img:
                    toggleShowMore();
                    break;
                case R.id.best_top_show_more_img:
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

    private void initRecyclerView() {
        //禁止首次自动获取焦点
        mRecyclerView.setFocusableInTouchMode(false);
        //设置适配器--设置为自己的
        adapter = new HSHKStockAdapter(mActivity);
        // The plain adapter is wrapped so a header row and load-more can be added;
        // initAdapterListener runs only after the wrapper is stored in the base-class field
        // mLRecyclerViewAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        initAdapterListener(true);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mLRecyclerViewAdapter.addHeaderView(topHeaderView);

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The header's top turns negative as it scrolls up. With titleOffsetTop 300, a top
                // of -302 gives 301 < 302 and shows the bar, while a top of -301 gives 301 < 301,
                // which is false, and keeps it hidden.
                super.onScrolled(recyclerView, dx, dy);
                //头部滚过标题位置后显示悬浮的标题栏
                if (titleOffsetTop + 1 < Math.abs(topHeaderView.getTop())) {
                    titleParentLayout.setVisibility(View.VISIBLE);
                } else {
                    titleParentLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    public void requestData() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        // Flags 1 to 4 map to subtype values 0, 3, 1 and 4; any other flag adds no subtype entry.
        switch (statusFlag) {
            case 1:
                keyValueDatas.add(new KeyValueData("subtype", "0"));
                break;
            case 2:
                keyValueDatas.add(new KeyValueData("subtype", "3"));
                break;
            case 3:
                keyValueDatas.add(new KeyValueData("subtype", "1"));
                break;
            case 4:
                keyValueDatas.add(new KeyValueData("subtype", "4"));
                break;
        }
        keyValueDatas.add(new KeyValueData("type", "1"));
        keyValueDatas.add(new KeyValueData("dir", sortDirection + ""));
        keyValueDatas.add(new KeyValueData("page", page + ""));
        keyValueDatas.add(new KeyValueData("pagesize", pageSize + ""));
        keyValueDatas.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        keyValueDatas.add(new KeyValueData("deviceid", ScreenUtil.deviceId));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(408);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        // Queued on the hosting activity; onRequestSuccess handles replies carrying this same ID
        // 408.
        mActivity.addRequestToRequestCache(activityRequestContext);
    }

    /**
     * Resetting page to 0 makes the reply replace the rows instead of appending to them. The
     * direction alternates, so the first tap moves it from 0 to 1 and shows the up arrow.
     */
    protected void toggleSortOrder() {
        //页面从0开始
        page = 0;
        Drawable drawable;
        sortDirection = sortDirection == 0 ? 1 : 0;
        if (sortDirection == 0) {
            drawable = getResources().getDrawable(R.drawable.market_arrow_down_blue);
        } else {
            drawable = getResources().getDrawable(R.drawable.market_arrow_up_blue);
        }
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; the same drawable goes on both labels to keep them in step.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        upOrDownTv.setCompoundDrawables(null, null, drawable, null);
        upDownTwoTv.setCompoundDrawables(null, null, drawable, null);
        requestData();
    }

    /**
     * Shared by four click targets; each call flips the description panel between VISIBLE and
     * GONE.
     */
    protected void toggleShowMore() {
        if (bestTopLayout.getVisibility() == View.VISIBLE) {
            bestTopLayout.setVisibility(View.GONE);
        } else {
            bestTopLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRequestSuccess(int requestID, String resultJson) {
        refreshComplete();
        //沪深港通的
        if (requestID == 408) {
            HSHKAHStockData result = JsonResolver.parse(resultJson, HSHKAHStockData.class);
            // Only the first top-level entry is used. Its title fills both title labels, and its
            // description, flow and row lists are each bound only when non-empty, so an empty part
            // leaves the earlier content on screen.
            if (result != null && result.getLists() != null && result.getLists().size() > 0) {
                topTxtText.setText(result.getLists().get(0).getTitle());
                topTopTxtText.setText(result.getLists().get(0).getTitle());
                if (result.getLists().get(0).getDesclist() != null && result.getLists().get(0).getDesclist().size() > 0) {
                    bindDescList(result.getLists().get(0).getDesclist());
                }
                if (result.getLists().get(0).getFlowlist() != null && result.getLists().get(0).getFlowlist().size() > 0) {
                    bindFlowList(result.getLists().get(0).getFlowlist());
                }
                if (result.getLists().get(0).getLists() != null && result.getLists().get(0).getLists().size() > 0) {
                    if (page > 0) {//大于0页,进行加载更多的数据
                        adapter.addAll(result.getLists().get(0).getLists());
                    } else {//第一页进来的时候,进行的是刷新数据
                        if (3 == statusFlag || 4 == statusFlag) {
                            refreshComplete();
                        }
                        refreshComplete();
                        // A first-page reply replaces every row and scrolls back to the top, so a
                        // re-sort or refresh starts from the first row.
                        adapter.setDataList(result.getLists().get(0).getLists());
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
            } else {
                // A reply that fails to parse or has no top-level entries shows the no-data state
                // and leaves the header as it was.
                showNoData();
                return;
            }
        }
    }

    @Override
    protected void onLazyLoadVisible(boolean isVisibleToUser) {
        super.onLazyLoadVisible(isVisibleToUser);
    }

    /**
     * Joins key/value pairs into text with a blank line between them and colours each "key:"
     * prefix. The index arrays have room for every entry and at least three; only the first three
     * keys are coloured.
     */
    private void bindDescList(List<HSHKAHStockData.ListsBeanX.DesclistBean> desclistBeans) {
        StringBuffer stringBuffer = new StringBuffer();
        int[] indexBackupS = new int[Math.max(3, desclistBeans.size())];
        int[] indexBackupE = new int[Math.max(3, desclistBeans.size())];
        for (int i = 0; i < desclistBeans.size(); i++) {
            if (i == desclistBeans.size() - 1) {
                stringBuffer.append(desclistBeans.get(i).getKey() + ":  " + desclistBeans.get(i).getValue());
            } else {
                stringBuffer.append(desclistBeans.get(i).getKey() + ":  " + desclistBeans.get(i).getValue() + "\n\n");
            }
            // Searching the whole buffer gives the absolute start of this key. The stored length
            // covers "key:" without the trailing spaces, so key "AB" found at offset 10 gets
            // characters 10 to 12 coloured.
            indexBackupS[i] = stringBuffer.indexOf(desclistBeans.get(i).getKey() + ":  ");
            indexBackupE[i] = (desclistBeans.get(i).getKey() + ":").length();
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(stringBuffer);
        // The colour follows MyApplication.SKIN_MODE: standard black for 0, standard white for any
        // other mode. Three separate span objects are needed because one span instance can mark
        // only one range.
        ForegroundColorSpan span = new ForegroundColorSpan(MyApplication.SKIN_MODE == 0 ? getResources().getColor(R.color.color_standard_black) : getResources().getColor(R.color.color_standard_white));
        ForegroundColorSpan span2 = new ForegroundColorSpan(MyApplication.SKIN_MODE == 0 ? getResources().getColor(R.color.color_standard_black) : getResources().getColor(R.color.color_standard_white));
        ForegroundColorSpan span3 = new ForegroundColorSpan(MyApplication.SKIN_MODE == 0 ? getResources().getColor(R.color.color_standard_black) : getResources().getColor(R.color.color_standard_white));

        // SPAN_EXCLUSIVE_INCLUSIVE makes text typed right after a coloured key take the colour
        // too, while text typed before it does not.
        spannableString.setSpan(span, indexBackupS[0], indexBackupS[0] + indexBackupE[0], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span2, indexBackupS[1], indexBackupS[1] + indexBackupE[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span3, indexBackupS[2], indexBackupS[2] + indexBackupE[2], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        showMoreLayoutTv.setText(spannableString);
    }

    /**
     * Fills the left, centre and right boxes from the first three entries in order. Further
     * entries are ignored, and a box without an entry keeps its earlier text and background.
     */
    private void bindFlowList(List<HSHKAHStockData.ListsBeanX.FlowlistBean> flowlistBeanList) {
        if (flowlistBeanList.size() > 0) {
            leftFlowIntoTimeTv.setText(flowlistBeanList.get(0).getTitle());
            leftFlowIntoValueTv.setText(flowlistBeanList.get(0).getValue());
            //设置背景色
            setInflowBackground(flowlistBeanList.get(0).getValue(), leftTopInfo);
        }
        if (flowlistBeanList.size() > 1) {
            centerFlowIntoTimeTv.setText(flowlistBeanList.get(1).getTitle());
            centerFlowIntoValueTv.setText(flowlistBeanList.get(1).getValue());
            //设置背景色
            setInflowBackground(flowlistBeanList.get(1).getValue(), centerTopInfo);
        }
        if (flowlistBeanList.size() > 2) {
            rightFlowIntoTimeTv.setText(flowlistBeanList.get(2).getTitle());
            rightFlowIntoValueTv.setText(flowlistBeanList.get(2).getValue());
            //设置背景色
            setInflowBackground(flowlistBeanList.get(2).getValue(), rightTopInfo);
        }
    }

    /**
     * Picks a box background from the value's first character: "+1.2" gives red, "-0.8" gives
     * green, and "0.0" or any other start gives gray. An empty value or a null layout leaves the
     * background unchanged.
     */
    private void setInflowBackground(String valueStr, RelativeLayout containerLayout) {
        if (StringUtils.isEmpty(valueStr) || containerLayout == null)
            return;
        if (valueStr.startsWith("+")) {
            containerLayout.setBackgroundResource(R.drawable.market_inflow_bg_red);
        } else if (valueStr.startsWith("-")) {
            containerLayout.setBackgroundResource(R.drawable.market_inflow_bg_green);
        } else {
            containerLayout.setBackgroundResource(R.drawable.market_inflow_bg_gray);
        }
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh restarts at page 0 so the reply replaces the list.
        page = 0;
        requestData();
    }

    @Override
    protected void onLoadMoreData() {
        // The next page index is sent, and onRequestSuccess then sees page > 0 and appends the
        // rows.
        page++;
        requestData();
    }

    @Override
    protected void onItemClick(int position) {
        // The adapter's rows are cast back to this element type so the row at position, counted
        // among the adapter's own rows, can be read.
        jumpToStockDetail((List<HSHKAHStockData.ListsBeanX.ListsBean>) adapter.getmDataList(), position);
    }

    private void jumpToStockDetail(List<HSHKAHStockData.ListsBeanX.ListsBean> list, int position) {
        HSHKAHStockData.ListsBeanX.ListsBean data = list.get(position);
        // The market string selects the market type, and the numeric innercode is turned into a
        // string before being passed on with the other fields.
        int marketType = MarketTypeResolver.getMarketType(data.getMarket());
        StockNavigator.toStockDetail(marketType, "" + data.getInnercode(), data.getStockcode(), data.getStockname(), data.getMarket(), data.getSeltype(), data
                .getSelid());
    }

    @Override
    protected void lazyLoad() {
        //视图已准备好且可见时才加载
        if (isPrepared && isUserVisible) {
            requestData();
        }
    }

    @Override
    protected void hideTopPanel() {
        //如果是隐藏的，就要将topPanel隐藏
        super.hideTopPanel();
        // The null check covers calls made before initViews has found the panel.
        if (bestTopLayout != null) {
            bestTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the four text views of one row so binding does not look them up again for each row.
     */
    class HSHKStockViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameCodeTv;
        private final TextView bestNewPriceTv;
        private final TextView upDownValueTv;
        private final TextView codeValueTv;

        public HSHKStockViewHolder(View itemView) {
            super(itemView);
            nameCodeTv = itemView.findViewById(R.id.name_code_tv);
            bestNewPriceTv = itemView.findViewById(R.id.best_new_price_tv);
            upDownValueTv = itemView.findViewById(R.id.up_down_value_tv);
            codeValueTv = itemView.findViewById(R.id.code_value_tv);
        }
    }

    /**
     * Binds each stock row with the name, the latest price, the change rate and the stock code.
     */
    private class HSHKStockAdapter extends RecyclerListBaseAdapter<HSHKAHStockData.ListsBeanX.ListsBean> {
        private LayoutInflater inflater;

        public HSHKStockAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HSHKStockViewHolder(LayoutInflater.from(mContext).inflate(R.layout.shhkah_stock_shhk_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HSHKAHStockData.ListsBeanX.ListsBean data = mDataList.get(position);
            HSHKStockViewHolder mHolder = (HSHKStockViewHolder) holder;
            mHolder.nameCodeTv.setText(data.getStockname());
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP; ColorUtil picks the size from the name text.
            mHolder.nameCodeTv.setTextSize(2, ColorUtil.getNameTextSize(data
                    .getStockname()));
            mHolder.bestNewPriceTv.setText(ColorUtil.formatPrice(data.getNowv()));
            mHolder.upDownValueTv.setText(data.getUpdownrate());
            mHolder.codeValueTv.setText(data.getStockcode());
            // The price is coloured from its own value, while the rate is coloured from the rate
            // text.
            mHolder.bestNewPriceTv.setTextColor(ColorUtil.getUpDownColor(data
                    .getNowv()));
            mHolder.upDownValueTv.setTextColor(ColorUtil
                    .getUpDownColor(data.getUpdownrate()));
        }
    }
}
