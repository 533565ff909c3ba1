/*
 * Shows hot ETF lists as a sectioned RecyclerView. refreshData queues request 408 for the first
 * page of type 2 with five items, and updateViewData parses the reply into HKHotETFData. Each hot
 * list with at least one entry becomes a HotSection with a header and stock rows. Tapping a row
 * opens that stock's detail page, and tapping a header opens the ranking page for that list's
 * position. Pull-down repeats the same request; pull-up and load-more do nothing.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.HKHotETFData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.ui.component.ConfirmDialog;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门ETF
 */
public class HKHotETFActivity extends SystemBasicRecyclerActivity {

    private LinearLayout emptyTopView;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private HKHotETFData hotEtfData;
    /**
     * Never changed, so every refresh asks for page 0; pageSize caps each hot list at five stocks
     * per request.
     */
    int pageIndex = 0;
    int pageSize = 5;

    @Override
    protected void setLayout() {
        setContentView(R.layout.hk_hot_etf_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        setTitleText();
        initRecyclerView();
        refreshData();
    }

    @Override
    protected void itemClick(int position) {

    }

    @Override
    public void netChanged(boolean b) {

    }

    @Override
    protected void pullUpRefresh() {

    }

    @Override
    protected void refreshData() {
        // Sent as key-value pairs; the page and size integers are turned into strings.
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", "2"));
        list.add(new KeyValueData("dir", "0"));
        list.add(new KeyValueData("page", "" + pageIndex));
        list.add(new KeyValueData("pagesize", "" + pageSize));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(408);
        activityRequestContext.setKeyValueDatas(list);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void updateViewData(int requestID, String result) {
        super.updateViewData(requestID, result);
        setList();
        // When parsing fails or no lists come back, addHotSections is skipped and the sections
        // from the previous load stay on screen.
        if (requestID == 408) {

            hotEtfData = JsonResolver.parse(result, HKHotETFData.class);

            if (hotEtfData != null) {
                if (hotEtfData.getHotlists() != null) {
                    if (hotEtfData.getHotlists().size() > 0) {
                        addHotSections();
                    }
                }
            }
        }
    }

    @Override
    protected void pullDownRefresh() {
        refreshData();
    }


    private void bindViews() {
        emptyTopView = (LinearLayout) findViewById(R.id.emptyview_top);
    }

    private void setTitleText() {
        titleNameView.setText("热门ETF");
    }

    private void initRecyclerView() {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        mRecyclerView.setFocusableInTouchMode(false);
        // The section adapter is wrapped by the LRecyclerViewAdapter set on the list, so both must
        // be notified after sections change.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(sectionAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreEnabled(false);
    }

    private void addHotSections() {
        // Clearing first keeps a pull-down refresh from stacking a second copy of every section.
        sectionAdapter.removeAllSections();
        for (int i = 0; i < hotEtfData.getHotlists().size(); i++) {
            if (hotEtfData.getHotlists().get(i).getLists()!=null){
                if (hotEtfData.getHotlists().get(i).getLists().size()>0){
                    // The section keeps the list's original index even when earlier lists were
                    // skipped as empty. For example, with list 1 empty, list 2 still gets index 2,
                    // keeps its own header style and opens ranking type 3.
                    sectionAdapter.addSection("" + i, new HotSection(i, hotEtfData.getHotlists().get(i).getTitle(), hotEtfData.getHotlists().get(i).getLists()));
                }
            }
        }
        sectionAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one hot list: the header comes from hk_hot_etf_list_header and each stock row from
     * shhkah_stock_shhk_item.
     */
    class HotSection extends StatelessSection {
        private int sectionIndex;
        private String title;
        private List<HKHotETFData.HotlistsBean.ListsBean> items = new ArrayList<>();

        public HotSection(int sectionIndex, String title, List<HKHotETFData.HotlistsBean.ListsBean> items) {
            super(R.layout.hk_hot_etf_list_header, R.layout.shhkah_stock_shhk_item);
            this.sectionIndex = sectionIndex;
            this.title = title;
            this.items = items;
        }

        @Override
        public int getContentItemsTotal() {
            // A null list counts as zero rows rather than failing.
            return items != null ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            HKHotETFData.HotlistsBean.ListsBean item = items.get(position);
            itemViewHolder.nameCodeText.setText(item.getStockname());
            // The name's text size is worked out from the name itself by
            // ColorUtil.getNameTextSize.
            itemViewHolder.nameCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ColorUtil.getNameTextSize(item.getStockname()));
            itemViewHolder.priceText.setText(ColorUtil.formatPrice(item.getNowv()));
            // The change column shows the reserved field as text, and its colour comes from that
            // same value, as the price colour comes from nowv.
            itemViewHolder.changeText.setText(item.getReserved());
            itemViewHolder.codeText.setText("" + item.getStockcode());
            itemViewHolder.priceText.setTextColor(ColorUtil.getValueColor(item.getNowv()));
            itemViewHolder.changeText.setTextColor(ColorUtil.getValueColor(item.getReserved()));
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures this row's item, so the click opens the stock bound at that moment.
                    onStockClick(item);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleText.setText(title);
            // Header styling depends on the list's position in the reply. Index 0 shows the "more"
            // label without a divider, 1 and 2 show the divider, and 3 adds the question icon.
            // Other indexes leave the layout as it is.
            switch (sectionIndex) {
                case 0:
                    headerViewHolder.moreText.setVisibility(View.VISIBLE);
                    headerViewHolder.divider.setVisibility(View.GONE);
                    break;
                case 1:
                    headerViewHolder.divider.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    headerViewHolder.divider.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    headerViewHolder.questionIcon.setVisibility(View.VISIBLE);
                    headerViewHolder.questionIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the description of list 3 straight from the parsed data, which
                            // matches this header because sectionIndex equals the list's index.
                            ConfirmDialog dialog = new ConfirmDialog(HKHotETFActivity.this, null, false, null, hotEtfData.getHotlists().get(3).getDesc(), "", "", "");
                            dialog.show();
                        }
                    });
                    headerViewHolder.divider.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ranking types start at 1, so the first list (index 0) opens type 1.
                    openRankingPage(sectionIndex+1);
                }
            });
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps its own reference to the row view, which the click listener in
         * onBindHeaderViewHolder uses.
         */
        private final View itemView;
        private final View divider;
        private final TextView titleText;
        private final ImageView questionIcon;
        private final TextView moreText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            divider = itemView.findViewById(R.id.divider);
            titleText = itemView.findViewById(R.id.tv_header_title);
            questionIcon = itemView.findViewById(R.id.hk_hot_etf_list_header_question);
            moreText = itemView.findViewById(R.id.tv_header_more);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final TextView nameCodeText;
        private final TextView priceText;
        private final TextView changeText;
        private final TextView codeText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameCodeText = itemView.findViewById(R.id.name_code_tv);
            priceText = itemView.findViewById(R.id.best_new_price_tv);
            changeText = itemView.findViewById(R.id.up_down_value_tv);
            codeText = itemView.findViewById(R.id.code_value_tv);
        }

    }

    private void onStockClick(HKHotETFData.HotlistsBean.ListsBean chooseStock) {
        // Market is a number turned into a string, both to resolve the market type and to pass
        // along; the inner code is also passed as a string.
        StockNavigator.openStockDetail(MarketTypeResolver.resolve(chooseStock.getMarket() + ""), chooseStock.getInnercode() + "",
                chooseStock.getStockcode(), chooseStock.getStockname(), chooseStock.getMarket() + "", chooseStock.getSeltype(),
                chooseStock.getSelid());
    }

    /**
     * 根据点击的分组进入对应的排行界面
     */
    private void openRankingPage(int type){
        // The ranking screen receives the group number as the request context's type.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setType(type);
        moveNextActivity(StockRankingNewActivity.class, requestContext);
    }



}
