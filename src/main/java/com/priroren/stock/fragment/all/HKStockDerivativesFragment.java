/*
 * Shows a list of quote rows fetched page by page and lets the user flip the sort order, open or
 * close a filter panel, and open a stock screen by tapping a row. newInstance stores a flag that
 * onViewCreated copies into mode. That mode chooses the tab title and whether requestList sends
 * request 848 or 849. lazyLoad2, refresh, load-more and a sort change all go through requestList,
 * which only queues the query on the host activity. The reply comes back through updateViewData,
 * which fills the header and hands the rows to DerivativeAdapter. initView and initRecyclerView
 * must run in that order, after onCreateView has set contentView.
 */
package com.priroren.stock.fragment.all;

import com.priroren.stock.R;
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

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.HKStockData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class HKStockDerivativesFragment extends BaseRecyclerLazyFragment {
    private DerivativeAdapter listAdapter;
    private String TAG = "HKStockDerivativesFragment";
    /**
     * Stays 0 when there are no arguments. MODE_TWO sends request 848 and any other value sends
     * 849. Tab text is set only for MODE_ONE and MODE_TWO.
     */
    private int mode = 0;
    private static String statusFlagKey = "statusFlag";
    /**
     * Page numbers start at 1. Refresh and sort changes reset the page to 1, and onLoadMoreData
     * adds one.
     */
    int page = 1;
    int pageSize = 20;
    /**
     * Starts at 1, and toggleSortDirection flips it between 0 and 1. It goes out as the dir
     * parameter.
     */
    int direction = 1;
    private int MODE_ONE = 1;
    private int MODE_TWO = 2;

    TextView titleView;

    ImageView arrowImage;

    RelativeLayout headerLayout;

    View dismissView;

    TextView descView;

    FrameLayout filterLayout;

    TextView sortView;

    LinearLayout studyContainer;

    private TextView tabView;
    View contentView;
    /**
     * Stays null until a reply carries a study list, and only then does a studyContainer click
     * act.
     */
    private HKStockData.DataBean.StudyListBean studyBean = null;
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);
    /**
     * One listener, set on six views in initView, dispatches by view id. headerLayout, dismissView
     * and arrowImage toggle the filter panel, and the sortView id falls through to the sort toggle
     * at the end.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == 2131302468) {
                HKStockDerivativesFragment.this.toggleFilter();
                return;
            }
            if (id == 2131301630) {
                HKStockDerivativesFragment.this.toggleFilter();
                return;
            }
            // The sortView id skips this whole branch and reaches the toggleSortDirection call
            // below.
            if (id != 2131304523) {
                if (id == 2131301627) {
                    HKStockDerivativesFragment.this.toggleFilter();
                    return;
                } else {
                    // The panel is toggled before the introduction screen opens, and the study id
                    // comes from the latest reply.
                    if (id == 2131302153 && HKStockDerivativesFragment.this.studyBean != null) {
                        HKStockDerivativesFragment.this.toggleFilter();
                        ForeignTradeManager.startGeniusIntroduction(HKStockDerivativesFragment.this.activity, HKStockDerivativesFragment.this.studyBean.getId());
                        return;
                    }
                    // Every other id ends here with no action, including descView's id and a
                    // studyContainer click made while studyBean is still null.
                    return;
                }
            }
            TextView textView = HKStockDerivativesFragment.this.sortView;
            HKStockDerivativesFragment.this.toggleSortDirection(textView);
        }
    };

    /**
     * Every lookup is on contentView, so onCreateView must have run first. If an id were absent
     * from the layout, the matching setOnClickListener call would throw.
     */
    private void initView() {
        this.titleView = (TextView) this.contentView.findViewById(2131302476);
        this.arrowImage = (ImageView) this.contentView.findViewById(2131301627);
        this.headerLayout = (RelativeLayout) this.contentView.findViewById(2131302468);
        this.sortView = (TextView) this.contentView.findViewById(2131304523);
        this.filterLayout = (FrameLayout) this.contentView.findViewById(2131301628);
        this.dismissView = this.contentView.findViewById(2131301630);
        this.descView = (TextView) this.contentView.findViewById(2131301629);
        this.studyContainer = (LinearLayout) this.contentView.findViewById(2131302153);
        this.tabView = (TextView) this.contentView.findViewById(2131302152);
        this.headerLayout.setOnClickListener(this.clickListener);
        this.sortView.setOnClickListener(this.clickListener);
        this.arrowImage.setOnClickListener(this.clickListener);
        this.descView.setOnClickListener(this.clickListener);
        this.dismissView.setOnClickListener(this.clickListener);
        this.studyContainer.setOnClickListener(this.clickListener);
    }

    /**
     * updateTabTitle runs first, so mode and tabView must already be set, and onViewCreated does
     * that before calling this. The recycler gets the LRecyclerViewAdapter wrapper, while
     * listAdapter keeps the inner adapter for data and click lookups. Load-more is switched off.
     */
    private void initRecyclerView() {
        updateTabTitle();
        this.recyclerView.setFocusableInTouchMode(false);
        this.listAdapter = new DerivativeAdapter(this.activity);
        this.adapter = new LRecyclerViewAdapter(this.listAdapter);
        enableItemClick(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.recyclerView.setLoadMoreEnabled(false);
    }

    /**
     * The int goes into the arguments under statusFlag. For example, newInstance(2) gives mode 2,
     * the second tab title and request 848.
     */
    public static HKStockDerivativesFragment newInstance(int i) {
        HKStockDerivativesFragment hKStockDerivativesFragment = new HKStockDerivativesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(statusFlagKey, i);
        hKStockDerivativesFragment.setArguments(bundle);
        return hKStockDerivativesFragment;
    }

    /**
     * Values other than 1 and 2 leave the layout's tab text as it is. A later reply with a study
     * list overwrites this text.
     */
    private void updateTabTitle() {
        if (this.mode == this.MODE_ONE) {
            this.tabView.setText(this.activity.getResources().getString(R.string.hk_warrant));
        } else if (this.mode == this.MODE_TWO) {
            this.tabView.setText(this.activity.getResources().getString(R.string.bull_bear_certificate));
        }
    }

    private void setDescText(List<HKStockData.DataBean.DescListBean> list) {
        KotlinBridgeKt.setNiuXiongText(this.descView, list);
    }

    /**
     * i indexes the data list directly. detailMarket is turned into a string both for the
     * market-code lookup and for the market argument, and the last two route arguments are empty.
     */
    private void openStockDetail(List<HKStockData.DataBean.ListBean> list, int i) {
        HKStockData.DataBean.ListBean listBean = list.get(i);
        ScreenRouter.moveToStock(StockMarketUtil.getMarketCodeId(String.valueOf(listBean.getDetailMarket())), "" + listBean.getInnerCode(), listBean.getSymbol(), listBean.getName(), String.valueOf(listBean.getDetailMarket()), "", "");
    }

    /**
     * Looks up the six row views once per inflated row, so binding does no findViewById calls.
     */
    class DerivativeViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        private final TextView priceView;

        private final TextView rateView;

        private final TextView symbolView;

        private final TextView logoView;

        private final TextView delayView;

        public DerivativeViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(2131300286);
            this.priceView = (TextView) view.findViewById(2131296835);
            this.rateView = (TextView) view.findViewById(2131304521);
            this.symbolView = (TextView) view.findViewById(2131297451);
            this.logoView = (TextView) view.findViewById(2131300056);
            this.delayView = (TextView) view.findViewById(2131299020);
        }
    }

    private class DerivativeAdapter extends RecyclerListBaseAdapter<HKStockData.DataBean.ListBean> {
        private LayoutInflater inflater;

        public DerivativeAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new DerivativeViewHolder(LayoutInflater.from(this.mContext).inflate(2131494714, viewGroup, false));
        }

        /**
         * Both the price and the rate take their colour from upDownRate, so the price is coloured
         * by the change and not by its own value.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            HKStockData.DataBean.ListBean listBean = (HKStockData.DataBean.ListBean) this.mDataList.get(i);
            DerivativeViewHolder derivativeViewHolder = (DerivativeViewHolder) viewHolder;
            StockQuoteFormatter.setMarketTag(String.valueOf(listBean.getDetailMarket()), derivativeViewHolder.logoView);
            derivativeViewHolder.nameView.setText(listBean.getName());
            derivativeViewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(listBean.getName()));
            derivativeViewHolder.priceView.setText(StockQuoteFormatter.stripSignOrDash(listBean.getNowPrice()));
            derivativeViewHolder.rateView.setText(listBean.getUpDownRate());
            derivativeViewHolder.rateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(listBean.getUpDownRate()));
            derivativeViewHolder.symbolView.setText(listBean.getSymbol());
            derivativeViewHolder.priceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(listBean.getUpDownRate()));
            // The delay tag shows only when isDelay is 1.
            derivativeViewHolder.delayView.setVisibility(1 == listBean.getIsDelay() ? View.VISIBLE : View.GONE);
            // Runs on every bind whether the tag is shown or hidden.
            HKStockDerivativesFragment.this.stockTypeService.styleDelayTag(derivativeViewHolder.delayView);
        }
    }

    /**
     * The page goes back to 1 because earlier pages no longer match the new order. For example,
     * direction 1 becomes 0, which picks drawable 2131232342 and sends dir=0 with page=1. Bounds
     * are set by hand because setCompoundDrawables draws nothing without bounds.
     */
    protected void toggleSortDirection(TextView textView) {
        this.page = 1;
        this.direction = this.direction == 0 ? 1 : 0;
        int i = this.direction;
        Drawable drawable = i == 1 ? getResources().getDrawable(2131232341) : getResources().getDrawable(2131232342);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        requestList();
    }

    /**
     * The arrow image tracks the panel's state.
     */
    protected void toggleFilter() {
        // The panel's visibility is the only state kept, and each call flips it. For this reason
        // onHide sets GONE directly rather than calling this method.
        if (this.filterLayout.getVisibility() == View.VISIBLE) {
            this.filterLayout.setVisibility(View.GONE);
            this.arrowImage.setImageResource(2131232415);
        } else {
            this.filterLayout.setVisibility(View.VISIBLE);
            this.arrowImage.setImageResource(2131232419);
        }
    }

    @Override
    protected void onItemClicked(int i) {
        // The position from the base click callback is used as an index into listAdapter's data.
        openStockDetail(this.listAdapter.getDataList(), i);
    }

    @Override
    protected void onRefreshData() {
        // Starts over at page 1, and endRefreshWithLoadMore is called before the new request goes
        // out.
        this.page = 1;
        endRefreshWithLoadMore();
        requestList();
    }

    @Override
    protected void onLoadMoreData() {
        // A later page's reply goes through setDataList in updateViewData, so it replaces the
        // shown rows instead of appending to them.
        this.page++;
        requestList();
    }

    @Override
    protected void lazyLoad2() {
        // A request goes out only when the view is prepared and the fragment is visible to the
        // user.
        if (isViewPrepare && this.visibleToUser) {
            requestList();
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        // filterLayout is still null if onHide runs before initView, hence the check. Once hidden,
        // the panel is always left closed.
        FrameLayout frameLayout = this.filterLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    /**
     * Builds the query from the current direction, page and pageSize plus a user or device token,
     * and queues it on the host activity. Nothing is returned here, and the reply arrives in
     * updateViewData. For example, mode 1, page 1 and direction 1 send request 849 with dir=1,
     * page=1 and pagesize=20.
     */
    protected void requestList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new KeyValueData("dir", this.direction + ""));
        arrayList.add(new KeyValueData("page", this.page + ""));
        arrayList.add(new KeyValueData("pagesize", this.pageSize + ""));
        arrayList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(this.mode == this.MODE_TWO ? 848 : 849);
        activityRequestContext.setKeyValueDatas(arrayList);
        this.activity.addRequestToRequestCache(activityRequestContext);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView = layoutInflater.inflate(R.layout.hk_stock_derivatives_fragment, viewGroup, false);
        return this.contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // mode is read before initView and initRecyclerView because updateTabTitle depends on it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mode = arguments.getInt(statusFlagKey);
        }
        initView();
        initRecyclerView();
    }

    /**
     * finishLoading runs for every reply, including ids other than 848 and 849. A reply that fails
     * to parse returns with nothing changed.
     */
    @Override
    public void updateViewData(int i, String str) {
        finishLoading();
        if (i == 848 || i == 849) {
            HKStockData hKStockData = (HKStockData) CommonDataParser.fromJson2(str, HKStockData.class);
            if (hKStockData == null) {
                return;
            }
            HKStockData.DataBean data = hKStockData.getData();
            // A missing or empty list leaves the header and rows as they are. Only past page 1
            // does it also call endRefreshWithoutLoadMore.
            if (data == null || data.getList() == null || data.getList().size() <= 0) {
                if (this.page > 1) {
                    endRefreshWithoutLoadMore();
                    return;
                }
                return;
            }
            // A study list replaces the tab text chosen by updateTabTitle and enables the
            // studyContainer click.
            if (data.getStudyList() != null) {
                this.studyBean = data.getStudyList();
                this.tabView.setText(this.studyBean.getTitle());
            }
            this.titleView.setText(data.getTitle());
            // The description is updated only when the reply has entries, so an empty list keeps
            // the previous text.
            if (data.getDescList() != null && data.getDescList().size() > 0) {
                setDescText(data.getDescList());
            }
            if (data.getList() == null || data.getList().size() <= 0) {
                return;
            }
            // Both branches replace the rows. They differ only in which end call runs first:
            // finishLoading for a later page, endRefreshWithLoadMore for page 1.
            if (this.page > 1) {
                finishLoading();
                this.listAdapter.setDataList(data.getList());
            } else {
                endRefreshWithLoadMore();
                this.listAdapter.setDataList(data.getList());
            }
        }
    }
}
