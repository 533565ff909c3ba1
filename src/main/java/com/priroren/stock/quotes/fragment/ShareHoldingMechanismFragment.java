/*
 * Shows a stock's organization holder data in two tables, built once from a HolderList that is
 * handed in before the view is set up. The summary part puts six row titles in one list, one value
 * column per title in a second list, and one report date per profile in a header row; the two
 * lists and a horizontal scroll view are handed to MultiSnapHelper together. The detail part
 * builds one header row of seven column titles and then one row per holder entry, where each cell
 * carries its text, color and width. A click on the details view asks the parent fragment to open
 * the full holding detail.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.quotes.adapter.ContentTextAdapter;
import com.priroren.stock.quotes.adapter.ContentTextGroupAdapter;
import com.priroren.stock.quotes.adapter.ShareHoldingAdapter;
import com.priroren.stock.quotes.model.ShareHoldingHorizontalItem;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.multisnap.MultiSnapHelper;
import com.priroren.stock.ui.component.multisnap.MultiSnapHorizontalScrollView;
import com.priroren.stock.ui.component.multisnap.MultiSnapRecyclerView;
import com.priroren.stock.ui.component.pagerIndicator.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareHoldingMechanismFragment extends BaseFragment {
    /**
     * columnTitles and columnWidths are index-aligned, with seven entries each. Cell i of every
     * detail row, header included, takes columnWidths[i].
     */
    public static final String[] columnTitles = {"机构名称", "持有股数(股)", "持股占比", "变动股数(股)", "变动比例", "市值", "发布日期"};
    /**
     * Widths are converted from dp to pixels once, when the class initializes. The first and last
     * columns get 115 and the rest get 78.
     */
    public static final int[] columnWidths = {UIUtil.Density.dp2px(115), UIUtil.Density.dp2px(78), UIUtil.Density.dp2px(78), UIUtil.Density.dp2px(78), UIUtil.Density.dp2px(78), UIUtil.Density.dp2px(78), UIUtil.Density.dp2px(115)};
    /**
     * The binding fills these from the view's context. initView picks the day or the night value
     * for each cell.
     */
    @BindColor(R.color.C905)
    int c905Color;
    @BindColor(R.color.C905_night)
    int c905NightColor;
    @BindColor(R.color.C906)
    int c906Color;
    @BindColor(R.color.C906_night)
    int c906NightColor;
    private ContentTextAdapter layerAdapter;
    private ContentTextGroupAdapter roomAdapter;
    private ShareHoldingAdapter detailAdapter;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rv_layer)
    RecyclerView rvLayer;
    @BindView(R.id.rv_room)
    MultiSnapRecyclerView rvRoom;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.sv_room)
    MultiSnapHorizontalScrollView svRoom;
    /**
     * Row titles of the summary table, in the same order as the six columns are filled in
     * initView.
     */
    private final String[] summaryTitles = {"机构家数", "持股总数", "持股比例", "新进机构", "增持机构", "减持机构"};
    private ComBusinessEntity.HolderList holderList;

    /**
     * This only stores the reference. It must be called before initView runs, because nothing
     * rebuilds the tables after a later call.
     */
    public void setHolderList(ComBusinessEntity.HolderList holderList) {
        this.holderList = holderList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_holding_mechanism;
    }

    @Override
    protected void initView(View view) {
        if (this.holderList == null) {
            return;
        }
        List<ComBusinessEntity.OrgHolderProfileList> orgHolderProfileList = this.holderList.getOrgHolderProfileList();
        // The summary and detail tables are built independently, so either one can show without
        // the other.
        if (!StringUtil.isListEmpty(orgHolderProfileList)) {
            this.rvLayer.setLayoutManager(new LinearLayoutManager(getContext()));
            // The title list gets common_d96, while the column groups and the date headers built
            // below are both given common_d72.
            ContentTextAdapter itemAdapter = new ContentTextAdapter(R.layout.item_content_text, (int) getContext().getResources().getDimension(R.dimen.common_d96));
            this.layerAdapter = itemAdapter;
            this.rvLayer.setAdapter(itemAdapter);
            this.rvRoom.setLayoutManager(new LinearLayoutManager(getContext()));
            ContentTextGroupAdapter groupAdapter = new ContentTextGroupAdapter(R.layout.item_content_text_group, (int) getContext().getResources().getDimension(R.dimen.common_d72));
            this.roomAdapter = groupAdapter;
            this.rvRoom.setAdapter(groupAdapter);
            // linkScroll is called only after both adapters are set, and it gets the title list,
            // the column list and the horizontal scroll view together.
            MultiSnapHelper.linkScroll(this.rvLayer, this.rvRoom, this.svRoom);
            ArrayList titleItems = new ArrayList();
            ArrayList columns = new ArrayList();
            String[] titles = this.summaryTitles;
            int length = titles.length;
            for (int i = 0; i < length; i++) {
                String title = titles[i];
                // new and increased holders share one highlight color, decreased holders get another
                if (i != 3 && i != 4) {
                    if (i == 5) {
                        titleItems.add(new StockContentTextEntity(title, ContextCompat.getColor(getContext(), R.color.C903)));
                    } else {
                        titleItems.add(new StockContentTextEntity(title));
                    }
                } else {
                    titleItems.add(new StockContentTextEntity(title, ContextCompat.getColor(getContext(), R.color.C901)));
                }
                // One empty list is added per summary title, so columns ends up with six entries,
                // one for each profile getter used below.
                columns.add(new ArrayList());
            }
            ArrayList reportDates = new ArrayList();
            // Each profile appends one cell to every column and one report date. So entry j of
            // every column and of reportDates belongs to the same profile; for example, two
            // profiles give six columns of two cells each and two dates.
            for (ComBusinessEntity.OrgHolderProfileList profile : orgHolderProfileList) {
                reportDates.add(new StockContentTextEntity(profile.getReportDate()));
                ((List) columns.get(0)).add(new StockContentTextEntity(profile.getOrgNum()));
                ((List) columns.get(1)).add(new StockContentTextEntity(profile.getHoldingNumSum()));
                ((List) columns.get(2)).add(new StockContentTextEntity(profile.getHoldingRatioSum()));
                ((List) columns.get(3)).add(new StockContentTextEntity(profile.getNewOrgNum()));
                ((List) columns.get(4)).add(new StockContentTextEntity(profile.getLongOrgNum()));
                ((List) columns.get(5)).add(new StockContentTextEntity(profile.getShortOrgNum()));
            }
            // Titles and columns are passed to the adapters' R0 only after the loop, once every
            // column has its full length.
            this.layerAdapter.R0(titleItems);
            this.roomAdapter.R0(columns);
            // The report dates become text views added to topView from
            // item_stock_detail_intro_mechanism_title, sized with dimen_40dp and the same
            // common_d72 given to the columns.
            ContentTextGroupAdapter.addTextViews(getContext(), this.topView, R.layout.item_stock_detail_intro_mechanism_title, reportDates, getContext().getResources().getDimension(R.dimen.dimen_40dp), getContext().getResources().getDimension(R.dimen.common_d72));
        }
        List<ComBusinessEntity.OrgHolderDetailList> orgHolderDetailList = this.holderList.getOrgHolderDetailList();
        if (!StringUtil.isListEmpty(orgHolderDetailList)) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ShareHoldingAdapter shareHoldingAdapter = new ShareHoldingAdapter();
            this.detailAdapter = shareHoldingAdapter;
            this.recyclerView.setAdapter(shareHoldingAdapter);
            ArrayList rows = new ArrayList();
            int columnCount = columnTitles.length;
            // the first row holds the column headers
            ShareHoldingHorizontalItem headerRow = new ShareHoldingHorizontalItem();
            for (int i = 0; i < columnCount; i++) {
                // Header cells use the C906 colors and 11, while data cells below use the C905
                // colors and 14. isDaySkin is read for each cell while the rows are built, so a
                // later skin change does not recolor them.
                headerRow.add(new StockContentTextEntity(columnTitles[i], MyApplicationLike.isDaySkin() ? this.c906Color : this.c906NightColor, 11, columnWidths[i]));
            }
            rows.add(headerRow);
            // Each detail gives one row of seven cells in the order of columnTitles, so the header
            // is row 0 and detail k is row k+1.
            for (ComBusinessEntity.OrgHolderDetailList detail : orgHolderDetailList) {
                ShareHoldingHorizontalItem row = new ShareHoldingHorizontalItem();
                row.add(new StockContentTextEntity(detail.getOrgName(), MyApplicationLike.isDaySkin() ? this.c905Color : this.c905NightColor, 14, columnWidths[0]));
                row.add(new StockContentTextEntity(detail.getHoldingNum(), MyApplicationLike.isDaySkin() ? this.c905Color : this.c905NightColor, 14, columnWidths[1]));
                row.add(new StockContentTextEntity(detail.getHoldingRatio(), MyApplicationLike.isDaySkin() ? this.c905Color : this.c905NightColor, 14, columnWidths[2]));
                // The change count and change ratio take their color from getChangeColor applied
                // to the value's own text, not from the skin colors.
                row.add(new StockContentTextEntity(detail.getChangeNum(), InstitutionalShareholdingDetailsFragment.getChangeColor(detail.getChangeNum()), 14, columnWidths[3]));
                row.add(new StockContentTextEntity(detail.getChangeRatio(), InstitutionalShareholdingDetailsFragment.getChangeColor(detail.getChangeRatio()), 14, columnWidths[4]));
                row.add(new StockContentTextEntity(detail.getMarketValue(), MyApplicationLike.isDaySkin() ? this.c905Color : this.c905NightColor, 14, columnWidths[5]));
                row.add(new StockContentTextEntity(detail.getReportDate(), MyApplicationLike.isDaySkin() ? this.c905Color : this.c905NightColor, 14, columnWidths[6]));
                rows.add(row);
            }
            this.detailAdapter.R0(rows);
        }
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    /**
     * Nothing is fetched here; all data arrives through setHolderList.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void updateViewData(int type, String data, String extra) {
    }

    @OnClick({R.id.tv_details})
    public void onViewClicked() {
        // The click is ignored unless the parent fragment is a StockQuotesDetailsInfoFragment,
        // which then opens the share holding detail.
        if (getParentFragment() != null && getParentFragment() instanceof StockQuotesDetailsInfoFragment) {
            ((StockQuotesDetailsInfoFragment) getParentFragment()).openShareHoldingDetail();
        }
    }
}
