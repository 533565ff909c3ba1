/*
 * Shows a screen of hot US ETFs. It has a header with a brief-info text, a three-column grid of
 * ETF type icons and a sectioned list of stocks, all fed by one request with ID 410. onCreate
 * looks up the views, wires the adapters and then calls refreshData, which queues the request. The
 * base class later hands the JSON reply to updateViewData. That method parses it into etfData,
 * refreshes the grid from the first type list and rebuilds the stock sections from the first hot
 * list. The click listeners on the help icon, section headers and grid cells read etfData and
 * etfList only when tapped, so they see whatever the last accepted reply left there.
 */
package com.priroren.stock.activity.pager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USHotETFData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.ui.component.ConfirmDialog;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.StatelessSection;
import com.priroren.stock.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class USHotETFActivity extends SystemBasicRecyclerActivity {

    /**
     * Last parsed reply, read at tap time by the click listeners. updateViewData puts the prior
     * value back when a reply has no usable hot list.
     */
    USHotETFData etfData;
    /**
     * Items of the first type list: the grid shows one cell per entry, and a grid tap uses the
     * entry at the same position. It starts empty, so getItemCount returns 0 before any reply
     * arrives.
     */
    List<USHotETFData.TypelistsBean.ListsBean> etfList = new ArrayList<>();

    @Override
    protected void setLayout() {
        setContentView(R.layout.us_hot_eft_scroll_layout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initAdapters();
        refreshData();

    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected void itemClick(int position) {

    }

    @Override
    protected void pullUpRefresh() {

    }

    /**
     * Re-sends the same request. pullUpRefresh does nothing, and initAdapters turns load-more off.
     */
    @Override
    protected void pullDownRefresh() {
        refreshData();
    }

    /**
     * Sent as the page and pagesize parameters. Nothing here changes them, so every request asks
     * for page 0 with 5 items.
     */
    int pageIndex = 0;
    int pageSize = 5;
    @Override
    protected void refreshData() {
        // Builds the parameters for request 410 (type 7, dir 0, plus paging) and queues them in
        // the base class request cache. The reply is handled in updateViewData under the same ID.
        List<KeyValueData> keyValues = new ArrayList<KeyValueData>();
        keyValues.add(new KeyValueData("type", "7"));
        keyValues.add(new KeyValueData("dir", "0"));
        keyValues.add(new KeyValueData("page", "" + pageIndex));
        keyValues.add(new KeyValueData("pagesize", "" + pageSize));
        ActivityRequestContext content = new ActivityRequestContext();
        content.setRequestID(410);
        content.setKeyValueDatas(keyValues);
        addRequestToRequestCache(content);
    }

    @Override
    protected void updateViewData(int requestId, String result) {
        // The base handling and refreshComplete run before any checks, so they happen even when
        // the reply is for another ID or fails to parse.
        super.updateViewData(requestId, result);
        super.refreshComplete();
        if (requestId == 410) {
            // A null parse result returns early and leaves etfData, etfList and the sections
            // untouched.
            USHotETFData data = JsonResolver.parseObject(result,USHotETFData.class);
            if (data==null){
                return;
            }
            // Keeps the old value so it can be restored below. The grid is bound from the new data
            // before the hot-list check. For example, a reply with type lists but an empty hot
            // list updates the grid, while etfData reverts to the previous reply.
            USHotETFData previous = etfData;
            etfData = data;
            if (etfData.getTypelists() != null) {
                bindTypeLists();
            }
            // A null or empty hot list, or a null first element, keeps the previous data for the
            // listeners that read etfData at tap time.
            if (etfData.getHotlists() != null&&!etfData.getHotlists().isEmpty()&&etfData.getHotlists().get(0)!=null) {
                bindHotLists();
            } else {
                etfData = previous;
            }
        }
    }
    RelativeLayout titleReplyLayout;
    ImageView titleHelpIcon;
    View headerView;
    TextView briefInfoView;
    LayoutInflater inflater;
    private RecyclerView gridView;
    private RecyclerView etfListView;
    private LinearLayout emptyTopLayout;

    /**
     * The header is inflated with no parent, and initAdapters adds it to the list adapter, so the
     * brief info, grid and empty view scroll with the sections. Title bar views come from the
     * activity layout. This must run before initAdapters, which uses these fields.
     */
    private void initViews() {
        inflater = LayoutInflater.from(this);
        headerView = inflater.inflate(R.layout.us_hot_etf_layout,null);
        titleReplyLayout = (RelativeLayout)findViewById(R.id.titleReplyBtn);
        titleHelpIcon = (ImageView)findViewById(R.id.titleRightImg);
        briefInfoView = (TextView) headerView.findViewById(R.id.briefinfo_tv);
        gridView = (RecyclerView) headerView.findViewById(R.id.gridRecyclerview);
        etfListView = (RecyclerView) headerView.findViewById(R.id.recyclerview);
        emptyTopLayout = (LinearLayout) headerView.findViewById(R.id.emptyview_top);
    }

    private SectionedRecyclerViewAdapter sectionAdapter;
    private EtfGridAdapter gridAdapter;
    /**
     * The grid uses a 3-column vertical GridLayoutManager. The main list wraps the sectioned
     * adapter in LRecyclerViewAdapter so headerView sits above the sections. Load-more is off,
     * which matches the empty pullUpRefresh.
     */
    private void initAdapters(){
        titleNameView.setText("热门ETF");
        titleReplyLayout.setVisibility(View.VISIBLE);
        titleHelpIcon.setImageResource(R.drawable.titlebar_black_helpicon);
        gridAdapter = new EtfGridAdapter();
        gridView.setFocusableInTouchMode(false);
        final GridLayoutManager manager = new GridLayoutManager(this, 3,
                RecyclerView.VERTICAL, false);
        gridView.setLayoutManager(manager);
        gridView.setAdapter(gridAdapter);

        sectionAdapter = new SectionedRecyclerViewAdapter();
        mRecyclerView.setFocusableInTouchMode(false);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(sectionAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter.addHeaderView(headerView);
        mRecyclerView.setLoadMoreEnabled(false);
    }


    /**
     * Swaps etfList only when the first type list has at least one item; otherwise the grid keeps
     * its previous entries. updateViewData checks that getTypelists is non-null before calling
     * this.
     */
    private void bindTypeLists(){
        if (!etfData.getTypelists().isEmpty() && etfData.getTypelists().get(0) != null) {
            if (etfData.getTypelists().get(0).getLists() != null
                    && etfData.getTypelists().get(0).getLists().size() > 0) {
                etfList = etfData.getTypelists().get(0).getLists();
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Relies on updateViewData having checked that hotlists is non-empty with a non-null first
     * element.
     */
    private void bindHotLists(){
        briefInfoView.setText(etfData.getHotlists().get(0).getBriefinfo());
        // The listener reads etfData when tapped instead of capturing values, so the dialog shows
        // the intro key and info of the latest accepted reply.
        titleReplyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(USHotETFActivity.this, null, false, etfData
                        .getHotlists().get(0).getIntrokey(), etfData
                        .getHotlists().get(0).getIntroinfo(), "", "", "").show();
            }
        });
        // Sections are cleared and rebuilt on each call, so repeated refreshes do not duplicate
        // them. A group with null or empty stocks gets no section, but each section keeps its
        // group index i as both tag and sectionIndex. For example, if groups 0 and 2 have stocks
        // and group 1 is empty, the sections are "0" and "2", and tapping the header of "2" opens
        // group 2's subtype.
        sectionAdapter.removeAllSections();
        if (etfData.getHotlists().get(0).getLists() != null
                && etfData.getHotlists().get(0).getLists().size() > 0) {
            for (int i = 0; i < etfData.getHotlists().get(0).getLists().size(); i++) {
                if (etfData.getHotlists().get(0).getLists().get(i).getLists() != null  && etfData.getHotlists().get(0).getLists().get(i).getLists().size() > 0) {
                    sectionAdapter.addSection(""+i,new StockSection(i,etfData.getHotlists().get(0).getLists().get(i).getTitle(),etfData.getHotlists().get(0).getLists().get(i).getLists()));
                }
            }

        }
        // Both the inner adapter and the wrapping adapter are notified, so the header and the
        // sections redraw together.
        sectionAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The market value is turned into a string twice: once to resolve the market code ID and once
     * as a raw argument. The inner code is stringified the same way.
     */
    private void openStock(USHotETFData.HotlistsBean.ListsBeanXX.ListsBeanX stock) {
        StockNavigator.moveToStockDetail(MarketTypeResolver.getMarketCodeId(""+stock.getMarket()),
                "" + stock.getInnercode(), stock.getStockcode(), stock.getStockname(),
                "" + stock.getMarket(), stock.getSeltype(), stock.getSelid());
    }

    /**
     * One section per hot-list group, with a header layout for the group title and an item layout
     * per stock. sectionIndex is the group's position in the first hot list's lists, not its
     * position among the sections, and the header tap uses it to look up subtype and dir.
     */
    class StockSection extends StatelessSection {

        private String sectionTitle;
        private int sectionIndex;
        private List<USHotETFData.HotlistsBean.ListsBeanXX.ListsBeanX> stocks = new ArrayList<>();

        public StockSection(int sectionIndex,String title, List<USHotETFData.HotlistsBean.ListsBeanXX.ListsBeanX> stocks) {
            super(R.layout.hk_hot_etf_list_header, R.layout.shhkah_stock_shhk_item);
            this.sectionIndex = sectionIndex;
            this.sectionTitle = title;
            this.stocks = stocks;
        }

        @Override
        public int getContentItemsTotal() {
            // Null-safe count, although bindHotLists only creates sections with non-empty lists.
            return stocks != null ? stocks.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new StockItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final StockItemViewHolder itemHolder = (StockItemViewHolder) holder;
            final USHotETFData.HotlistsBean.ListsBeanXX.ListsBeanX item = stocks.get(position);

            itemHolder.nameCodeView.setText(item.getStockname());
            itemHolder.nameCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ColorUtil.getNameTextSize(item.getStockname()));
            itemHolder.priceView.setText(ColorUtil.formatPrice(item.getNowv()));
            itemHolder.changeView.setText(item.getUpdownrate());
            itemHolder.codeView.setText(item.getStockcode() + "");

            itemHolder.priceView.setTextColor(ColorUtil.getTextColor(item.getNowv()));
            itemHolder.changeView.setTextColor(ColorUtil.getTextColor(item.getUpdownrate()));

            // Hides the divider under the last stock of the section. Holders are recycled, so the
            // else branch has to make it visible again.
            if(position==stocks.size()-1){
                itemHolder.bottomLine.setVisibility(View.GONE);
            }else{
                itemHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStock(item);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;
            headerHolder.titleView.setText(sectionTitle);
            // The first group shows its more view and hides the divider; the others show the
            // divider.
            if(sectionIndex==0){
                headerHolder.moreView.setVisibility(View.VISIBLE);
                headerHolder.dividerView.setVisibility(View.GONE);
            }else{
                headerHolder.dividerView.setVisibility(View.VISIBLE);
            }
            headerHolder.helpIcon.setVisibility(View.GONE);

            // A tap opens the detail screen for the group, passing its subtype as type and its dir
            // as sort type. Both are read through etfData at tap time.
            headerHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequestContext moveContext = new ActivityRequestContext();
                    moveContext.setType(etfData.getHotlists().get(0).getLists().get(sectionIndex).getSubtype());
                    moveContext.setSortType(etfData.getHotlists().get(0).getLists().get(sectionIndex).getDir());
                    moveNextActivity(USHotETFDetailActivity.class, moveContext);
                }
            });
        }
    }

    class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final TextView titleView;
        private final TextView moreView;
        private final ImageView helpIcon;
        private final View dividerView;

        SectionHeaderViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            dividerView = itemView.findViewById(R.id.divider);
            titleView = (TextView) itemView.findViewById(R.id.tv_header_title);
            helpIcon = (ImageView) itemView.findViewById(R.id.hk_hot_etf_list_header_question);
            moreView = (TextView) itemView.findViewById(R.id.tv_header_more);
        }
    }


    class StockItemViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final TextView nameCodeView;
        private final TextView priceView;
        private final TextView changeView;
        private final TextView codeView;
        private final View bottomLine;

        public StockItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameCodeView = (TextView) itemView.findViewById(R.id.name_code_tv);
            priceView = (TextView) itemView.findViewById(R.id.best_new_price_tv);
            changeView = (TextView) itemView.findViewById(R.id.up_down_value_tv);
            codeView = (TextView) itemView.findViewById(R.id.code_value_tv);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }

    class EtfGridAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            EtfTypeViewHolder viewHolder = new EtfTypeViewHolder(inflater.inflate(R.layout.us_hot_etf_grid_item,null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Any exception while resolving the icon or binding the cell is caught and printed.
            // The cell then keeps whatever image and listener it had. For example, position 2
            // looks up home_icon_etf3.
            try {
                EtfTypeViewHolder gridViewHolder = (EtfTypeViewHolder) holder;
                // icons are looked up by name: home_icon_etf1, home_icon_etf2, ...
                int res = DrawableUtil.getDrawableId(getBaseContext(), "home_icon_etf" + (position+1));
                Drawable drawable = ContextCompat.getDrawable(getBaseContext(), res);
                gridViewHolder.typeImage.setImageDrawable(drawable);
                gridViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequestContext moveContext = new ActivityRequestContext();
                        // The bound position indexes etfList when the cell is tapped, so it reads
                        // whichever list is current at that moment.
                        moveContext.setType(etfList.get(position).getSubtype());
                        moveNextActivity(USHotETFDetailActivity.class, moveContext);
                    }
                });
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }
        @Override
        public int getItemCount() {
            return etfList.size();
        }
    }
    class EtfTypeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView typeImage;
        public EtfTypeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            typeImage = (ImageView)itemView.findViewById(R.id.etf_type_image);
        }
    }
}
