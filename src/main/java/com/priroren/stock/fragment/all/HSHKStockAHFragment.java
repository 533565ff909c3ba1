/*
 * Shows rows that each pair an H price and rate with an A price and rate plus a premium value,
 * fetched 100 at a time through request 850. Later pages are appended to the list. newInstance
 * stores a flag that onViewCreated copies into mode, and updateViewData ignores every reply unless
 * that mode is 4. Refresh, load-more, lazy loading and sort changes all call requestList, which
 * only queues the query on the host activity. Replies come back in updateViewData, which fills the
 * header and hands the first group's rows to AhAdapter. clickListener and toggleFilter open and
 * close the filter panel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.data.entity.HSHKStockAHData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.manager.AppEnvironment;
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

public class HSHKStockAHFragment extends BaseRecyclerLazyFragment {
    private AhAdapter listAdapter;

    View dismissView;

    TextView descView;

    FrameLayout filterLayout;

    RelativeLayout headerLayout;

    TextView hShareView;

    ImageView arrowImage;

    TextView titleView;

    TextView sortView;

    /**
     * Defaults to 0, and toggleSortDirection flips it between 0 and 1. It goes out as the dir
     * parameter.
     */
    int direction;
    private PercentColorHelper stockService = (PercentColorHelper) ServiceLocator.get(PercentColorHelper.class);
    /**
     * Copied from the statusFlag argument. An instance made with any value other than 4 never
     * fills its list.
     */
    private int mode = 0;
    private static String statusFlagKey = "statusFlag";

    View contentView;
    /**
     * Page numbers start at 0. Refresh and sort changes reset the page to 0, and onLoadMoreData
     * adds one.
     */
    int page = 0;
    int pageSize = 100;
    private List<TradeForeignData.ListBean> items = new ArrayList();
    /**
     * headerLayout, dismissView and arrowImage toggle the panel, and the sortView id flips the
     * sort. descView's id matches no branch, so clicking it does nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == 2131302468) {
                HSHKStockAHFragment.this.toggleFilter();
                return;
            }
            if (id == 2131301630) {
                HSHKStockAHFragment.this.toggleFilter();
            } else {
                if (id != 2131300769) {
                    if (id == 2131301627) {
                        HSHKStockAHFragment.this.toggleFilter();
                    }
                    return;
                }
                TextView textView = HSHKStockAHFragment.this.sortView;
                HSHKStockAHFragment.this.toggleSortDirection(textView);
            }
        }
    };

    private void initView() {
        this.titleView = (TextView) this.contentView.findViewById(2131302476);
        this.arrowImage = (ImageView) this.contentView.findViewById(2131301627);
        this.headerLayout = (RelativeLayout) this.contentView.findViewById(2131302468);
        this.sortView = (TextView) this.contentView.findViewById(2131300769);
        this.filterLayout = (FrameLayout) this.contentView.findViewById(2131301628);
        this.dismissView = this.contentView.findViewById(2131301630);
        this.descView = (TextView) this.contentView.findViewById(2131301629);
        this.hShareView = (TextView) this.contentView.findViewById(2131298614);
        this.headerLayout.setOnClickListener(this.clickListener);
        this.sortView.setOnClickListener(this.clickListener);
        this.arrowImage.setOnClickListener(this.clickListener);
        this.dismissView.setOnClickListener(this.clickListener);
        this.descView.setOnClickListener(this.clickListener);
        // This replaces the shared listener set on sortView just above. The new listener flips the
        // sort, the same as the shared listener's sortView branch.
        this.sortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = HSHKStockAHFragment.this.sortView;
                HSHKStockAHFragment.this.toggleSortDirection(textView);
            }
        });
    }

    /**
     * Load-more is enabled here, so onLoadMoreData can fire and the next page is appended to the
     * list.
     */
    private void initRecyclerView() {
        this.recyclerView.setFocusableInTouchMode(false);
        this.listAdapter = new AhAdapter(this.activity);
        this.adapter = new LRecyclerViewAdapter(this.listAdapter);
        enableItemClick(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.recyclerView.setLoadMoreEnabled(true);
    }

    /**
     * The int goes into the arguments under statusFlag. For example, newInstance(4) gives the only
     * mode that updateViewData acts on.
     */
    public static HSHKStockAHFragment newInstance(int i) {
        HSHKStockAHFragment hSHKStockAHFragment = new HSHKStockAHFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(statusFlagKey, i);
        hSHKStockAHFragment.setArguments(bundle);
        return hSHKStockAHFragment;
    }

    /**
     * The panel's visibility is the only state kept, and each call flips it. onHide closes the
     * panel directly instead of calling this method.
     */
    protected void toggleFilter() {
        if (this.filterLayout.getVisibility() == View.VISIBLE) {
            this.filterLayout.setVisibility(View.GONE);
            this.arrowImage.setImageResource(2131232415);
        } else {
            this.filterLayout.setVisibility(View.VISIBLE);
            this.arrowImage.setImageResource(2131232419);
        }
    }

    private void setDescText(List<HSHKStockAHData.ListsBeanX.DesclistBean> list) {
        KotlinBridgeKt.setHuShenTongAlertText(this.descView, list);
    }

    /**
     * The market field is already a string here. seltype and selid are passed through as the last
     * two route arguments.
     */
    private void openStockDetail(List<HSHKStockAHData.ListsBeanX.ListsBean> list, int i) {
        HSHKStockAHData.ListsBeanX.ListsBean listsBean = list.get(i);
        ScreenRouter.moveToStock(StockMarketUtil.getMarketCodeId(listsBean.getMarket()), "" + listsBean.getInnercode(), listsBean.getStockcode(), listsBean.getStockname(), listsBean.getMarket(), listsBean.getSeltype(), listsBean.getSelid());
    }

    class AhViewHolder extends RecyclerView.ViewHolder {

        private final TextView aPriceView;

        private final TextView aRateView;

        private final TextView codeView;

        private final TextView hPriceView;

        private final TextView hRateView;

        private final TextView logoView;

        private final TextView nameView;

        private final TextView premiumView;

        public AhViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(2131300286);
            this.hPriceView = (TextView) view.findViewById(2131298614);
            this.aPriceView = (TextView) view.findViewById(R.id.a_best_new_price_tv);
            this.premiumView = (TextView) view.findViewById(2131300769);
            this.codeView = (TextView) view.findViewById(R.id.code_tv);
            this.hRateView = (TextView) view.findViewById(2131298615);
            this.aRateView = (TextView) view.findViewById(R.id.a_code_tv);
            this.logoView = (TextView) view.findViewById(2131301893);
        }
    }

    private class AhAdapter extends RecyclerListBaseAdapter<HSHKStockAHData.ListsBeanX.ListsBean> {
        private LayoutInflater inflater;

        public AhAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new AhViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.shhkah_stock_ah_item, viewGroup, false));
        }

        /**
         * Each price is coloured from its own price string. The premium's colour comes from
         * stockService.getPercentColor applied to the premium value.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            HSHKStockAHData.ListsBeanX.ListsBean listsBean = (HSHKStockAHData.ListsBeanX.ListsBean) this.mDataList.get(i);
            AhViewHolder ahViewHolder = (AhViewHolder) viewHolder;
            StockQuoteFormatter.setMarketTag(listsBean.getMarket(), ahViewHolder.logoView);
            ahViewHolder.nameView.setText(listsBean.getStockname());
            ahViewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(listsBean.getStockname()));
            ahViewHolder.hPriceView.setText(StockQuoteFormatter.stripSignOrDash(listsBean.getHnowv()));
            ahViewHolder.aPriceView.setText(StockQuoteFormatter.stripSignOrDash(listsBean.getAnowv()));
            ahViewHolder.premiumView.setText(listsBean.getPremiumpx());
            ahViewHolder.codeView.setText(listsBean.getStockcode());
            ahViewHolder.hRateView.setText(listsBean.getHupdownrate());
            ahViewHolder.aRateView.setText(listsBean.getAupdownrate());
            ahViewHolder.hPriceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(listsBean.getHnowv()));
            ahViewHolder.aPriceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(listsBean.getAnowv()));
            int percentColor = HSHKStockAHFragment.this.stockService.getPercentColor(listsBean.getPremiumpx());
            ahViewHolder.premiumView.setTextColor(percentColor);
        }
    }

    @Override
    protected void onItemClicked(int i) {
        openStockDetail(this.listAdapter.getDataList(), i);
    }

    @Override
    protected void onRefreshData() {
        // Goes back to page 0 so that the reply replaces the list rather than appending to it.
        this.page = 0;
        requestList();
    }

    @Override
    protected void onLoadMoreData() {
        // The next reply is appended through addAll, because page is then above 0.
        this.page++;
        requestList();
    }

    @Override
    protected void lazyLoad2() {
        // A request goes out only when the view is prepared and the fragment is visible to the
        // user.
        if (this.isViewPrepare && this.visibleToUser) {
            requestList();
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        // filterLayout is still null if onHide runs before initView, hence the check.
        FrameLayout frameLayout = this.filterLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends fixed subtype 2 and type 1 along with dir, page, pagesize, the token and the device
     * id. For example, the first load sends request 850 with dir=0, page=0 and pagesize=100.
     */
    protected void requestList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new KeyValueData("subtype", "2"));
        arrayList.add(new KeyValueData("type", "1"));
        arrayList.add(new KeyValueData("dir", this.direction + ""));
        arrayList.add(new KeyValueData("page", this.page + ""));
        arrayList.add(new KeyValueData("pagesize", this.pageSize + ""));
        arrayList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        arrayList.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(850);
        activityRequestContext.setKeyValueDatas(arrayList);
        this.activity.addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    /**
     * Resets to page 0 so the reply replaces the list and scrolls back to the top. For example,
     * direction 0 becomes 1, which picks drawable 2131232342 and refetches with dir=1.
     */
    protected void toggleSortDirection(TextView textView) {
        this.page = 0;
        this.direction = this.direction == 0 ? 1 : 0;
        int i = this.direction;
        Drawable drawable = i == 0 ? getResources().getDrawable(2131232341) : getResources().getDrawable(2131232342);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        requestList();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView = layoutInflater.inflate(R.layout.h_s_hk_stock_ah_fragment, viewGroup, false);
        return this.contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // mode must be set before any reply arrives, because updateViewData checks it first.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mode = arguments.getInt(statusFlagKey);
        }
        initView();
        initRecyclerView();
    }

    @Override
    public void updateViewData(int i, String str) {
        // Runs for every reply, even one that the mode check or the id check then ignores.
        finishLoading();
        // only the fragment created with status flag 4 handles this response
        if (4 != this.mode) {
            return;
        }
        if (i == 850) {
            HSHKStockAHData hSHKStockAHData = (HSHKStockAHData) CommonDataParser.fromJson2(str, HSHKStockAHData.class);
            // Only the first element of getLists() supplies the title, the description and the
            // rows.
            if (hSHKStockAHData != null && hSHKStockAHData.getLists() != null && hSHKStockAHData.getLists().size() > 0) {
                // The delay suffix is added only when isDelay is 1. Otherwise the format argument
                // is empty.
                this.hShareView.setText(String.format("H股%s", 1 == hSHKStockAHData.getIsDelay() ? "(延)" : ""));
                this.titleView.setText(hSHKStockAHData.getLists().get(0).getTitle());
                // The description changes only when the first group has entries, so an empty list
                // keeps the previous text.
                if (hSHKStockAHData.getLists().get(0).getDesclist() != null && hSHKStockAHData.getLists().get(0).getDesclist().size() > 0) {
                    setDescText(hSHKStockAHData.getLists().get(0).getDesclist());
                }
                // If the first group has no rows, the shown rows stay and further loading stops.
                if (hSHKStockAHData.getLists().get(0).getLists() == null || hSHKStockAHData.getLists().get(0).getLists().size() <= 0) {
                    endRefreshWithoutLoadMore();
                    return;
                }
                // Later pages are appended with addAll. Page 0 replaces the list and scrolls to
                // the top, so a refreshed or re-sorted list starts from its first row.
                if (this.page > 0) {
                    finishLoading();
                    this.listAdapter.addAll(hSHKStockAHData.getLists().get(0).getLists());
                    return;
                }
                endRefreshWithLoadMore();
                this.listAdapter.setDataList(hSHKStockAHData.getLists().get(0).getLists());
                this.recyclerView.smoothScrollToPosition(0);
                return;
            }
            // A null parse result or an empty group list also stops further loading, and the shown
            // rows stay as they are.
            endRefreshWithoutLoadMore();
        }
    }
}
