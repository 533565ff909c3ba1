/*
 * Binds the company brief-introduction list. Each MultiItemEntity's item type selects a layout
 * registered in the constructor, and convert casts the item to the bean that type carries and
 * fills that layout. Types 4 and 5 each build a pie chart linked to a nested MainBusinessAdapter
 * or MainHolderAdapter list, so tapping a slice highlights the matching row. Most text fields pass
 * through removeNegativeSign before display. setDataBean stores the page data that a type 1 tap
 * reads later, so it can be called before or after binding.
 */
package com.priroren.stock.quotes.brief_intro.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.quotes.brief_intro.home.bean.BriefDisclaimerData;
import com.priroren.stock.quotes.brief_intro.home.bean.BriefIntroBean;
import com.priroren.stock.quotes.chart.PieChartHelper;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BriefIntroAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Slice colours come from R.array.pie, loaded once and shared by both charts. The nested
     * adapters load the same array for their row dots, so slice i and row i get the same colour.
     */
    private int[] pieColors;
    /**
     * Read only by the type 1 click handler. Until setDataBean is called it is null, and those
     * taps do nothing.
     */
    private BriefIntroBean.DataBean dataBean;

    public BriefIntroAdapter(List<MultiItemEntity> data) {
        super(data);
        pieColors = MyApplicationLike.getInstance().getContext().getResources().getIntArray(R.array.pie);
        // Type number to layout: the switch in convert must use the same numbers. Types 4 and 5
        // share one pie layout and bind different beans into it. Types 12, 14, 15 and 16 have no
        // case in convert, so their layouts show exactly as inflated.
        addItemType(0, R.layout.item_introduction_title);
        addItemType(1, R.layout.item_introduction_company_des);
        addItemType(2, R.layout.item_introduction_issue);
        addItemType(3, R.layout.item_introduction_stock_change);
        addItemType(4, R.layout.item_introduction_pie_value);
        addItemType(5, R.layout.item_introduction_pie_value);
        addItemType(6, R.layout.item_introduction_change_hold_content);
        addItemType(7, R.layout.item_introduction_senior_content);
        addItemType(8, R.layout.item_introduction_dividends_content);
        addItemType(9, R.layout.item_introduction_split_stock_content);
        addItemType(10, R.layout.item_introduction_buy_back_content);
        addItemType(11, R.layout.item_divider);
        addItemType(12, R.layout.item_introduction_change_hold_header);
        addItemType(13, R.layout.item_introduction_senior_header);
        addItemType(14, R.layout.item_introduction_dividends_header);
        addItemType(15, R.layout.item_introduction_split_stock_header);
        addItemType(16, R.layout.item_introduction_buy_back_header);
        addItemType(17, R.layout.item_introduction_disclaimers);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // The explicit cast throws ClassCastException if an item with this type number is
                // a different class, so type numbers and bean classes must stay paired.
                MultiHeaderEntity headerEntity = (MultiHeaderEntity) StockUtils.castTo(item);
                helper.setText(R.id.brief_comp_sym, headerEntity.getTitle());
                // Taps on brief_comp_context go to the adapter's item-child click listener, which
                // whoever owns this adapter sets.
                helper.addOnClickListener(R.id.brief_comp_context);
                // Only headers of type 4 fill tvCoName from params_1.
                if (headerEntity.getType() != 7
                        && headerEntity.getType() == 4)
                    helper.setText(R.id.tvCoName, headerEntity.getParams_1());
                break;
            case 1:
                KeyValueItemData data  = (KeyValueItemData) StockUtils.castTo(item);
                helper.setText(R.id.key, removeNegativeSign(data.getName()));
                ExpandableTextView tvValue = helper.getView(R.id.value);

                String value = removeNegativeSign(data.getValue());
                // Only the presence of a jump URL matters; the URL itself is never used. The plain
                // branch clears the listener because the view holder may be reused from a linked
                // row.
                if (TextUtils.isEmpty(data.getJumpUrl())) {
                    tvValue.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.text_first2_in_day : R.color.text_first2_in_night));
                    tvValue.setOnClickListener(null);
                } else {
                    tvValue.setTextColor(StockUtils.getColorById(R.color.c99999999));
                    tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fields are read at tap time, so a later setDataBean still takes
                            // effect. A tap does nothing when the context is not a
                            // SystemBasicActivity, or when the bean or its company overview is
                            // null.
                            if (mContext instanceof SystemBasicActivity) {
                                SystemBasicActivity paper = (SystemBasicActivity) mContext;
                                BriefIntroBean.DataBean dataBean = BriefIntroAdapter.this.dataBean;
                                if (dataBean == null) return;

                                BriefIntroBean.DataBean.CompanyOverviewBean companyOverviewBean = dataBean.getCompanyOverview();
                                if (companyOverviewBean == null) return;

                                // The plate symbol is passed for both symbol arguments. The plate
                                // market number becomes a string by concatenation.
                                ScreenRouter.openStockQuiet(1, companyOverviewBean.getPlateSymbol(), companyOverviewBean.getPlateSymbol(), companyOverviewBean.getCompanyName(),
                                        companyOverviewBean.getPlateMarket() + "", "2");
                            }
                        }
                    });
                }
                tvValue.setText(value);
                break;
            case 2:
                // Type 2 binds no data; it only routes three child taps to the item-child click
                // listener.
                helper.addOnClickListener(R.id.tv_finance);
                helper.addOnClickListener(R.id.tv_issued);
                helper.addOnClickListener(R.id.tv_ipo_place);
                break;
            case 3:
                KeyValueItemData dataShpTableItem  = (KeyValueItemData) StockUtils.castTo(item);
                // Type 3 is a name/value row, and both cells drop a leading minus.
                helper.setText(2131303721, removeNegativeSign(dataShpTableItem.getName()));
                helper.setText(2131303722, removeNegativeSign(dataShpTableItem.getValue()));
                break;
            case 4:
                // The child adapter, layout manager and header view are created anew on every
                // bind, so selection state never carries over from an earlier bind of this holder.
                BriefIntroBean.DataBean.MainBusinessBean businessBean  = (BriefIntroBean.DataBean.MainBusinessBean) StockUtils.castTo(item);
                RecyclerView recyclerView = helper.getView(R.id.vPortfolioList);
                List<BriefIntroBean.DataBean.MainBusinessBean.ListBeanX> mbBeanList = businessBean.getList();

                MainBusinessAdapter adapter = new MainBusinessAdapter(businessBean.getList());
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(adapter);
                // The header takes one adapter position before the rows. MainBusinessAdapter's dot
                // and highlight colour indices subtract one for it.
                adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_pie_chart_header, null));

                PieChart pieChart = helper.getView(R.id.pieChart);
                PieChartHelper pieChartHelper = new PieChartHelper(pieChart);
                pieChartHelper.applyTheme();
                // The centre label is 总营收 (total revenue), shown with the bean's total revenue
                // value.
                pieChartHelper.showCenterText("总营收", businessBean.getTotalRevenue());

                List<PieEntry> businessEntries = new ArrayList<>();
                int size = mbBeanList.size();
                // Each slice stores its row index i as entry data, which the listener reads back.
                // Example: if the third row's ratio parses to 12.5, its slice has value 12.5 and
                // data 2.
                for (int i=0; i<size; i++) {
                    double ratio = StockUtils.parseLeadingDouble(mbBeanList.get(i).getRatio());
                    PieEntry pieEntry = new PieEntry((float) ratio, i);
                    businessEntries.add(pieEntry);
                }

                pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // The data is the boxed row index set above, and selectPosition adds the
                        // header count. With one header, slice 2 highlights adapter position 3.
                        int position = (int) e.getData();
                        adapter.selectPosition(position);
                    }

                    @Override
                    public void onNothingSelected() {
                        // Tapping off the slices clears the row highlight.
                        adapter.selectPosition(-1);
                    }
                });

                PieDataSet pieDataSet = new PieDataSet(businessEntries, "");
                // Slices take colours by index, wrapping around the array, so each slice matches
                // the dot of the same row.
                pieDataSet.setColors(pieColors);
                pieDataSet.setSliceSpace(1f);
                PieData businessPieData = new PieData(pieDataSet);
                // No values are drawn on the slices; the list rows show each ratio.
                businessPieData.setDrawValues(false);
                pieChart.setData(businessPieData);
                break;
            case 5:
                // Same pattern as type 4 for main holders: rows come from MainHolderAdapter, the
                // centre label is 总股本 (total share capital), and slice data holds the row index.
                BriefIntroBean.DataBean.MainHolderBean holderBean  = (BriefIntroBean.DataBean.MainHolderBean) StockUtils.castTo(item);
                RecyclerView mhRecyclerView = helper.getView(R.id.vPortfolioList);
                List<BriefIntroBean.DataBean.MainHolderBean.ListBeanXX> mhBeanList = holderBean.getList();

                MainHolderAdapter adapterMH = new MainHolderAdapter(mhBeanList);
                mhRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mhRecyclerView.setAdapter(adapterMH);
                adapterMH.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_pie_chart_header_holder, null));

                PieChart pieChartMH = helper.getView(R.id.pieChart);
                PieChartHelper pieChartHelperMH = new PieChartHelper(pieChartMH);
                pieChartHelperMH.applyTheme();
                pieChartHelperMH.showCenterText("总股本", holderBean.getTotalShare());

                List<PieEntry> holderEntries = new ArrayList<>();
                // Reuses the size variable declared under case 4. Switch cases share one scope in
                // Java, and it is assigned here before use.
                size = mhBeanList.size();
                for (int i=0; i<size; i++) {
                    double ratio = StockUtils.parseLeadingDouble(mhBeanList.get(i).getRatio());
                    PieEntry pieEntry = new PieEntry((float) ratio, i);
                    holderEntries.add(pieEntry);
                }
                pieChartMH.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        int position = (int) e.getData();
                        adapterMH.selectPosition(position);
                    }

                    @Override
                    public void onNothingSelected() {
                        adapterMH.selectPosition(-1);
                    }
                });

                PieDataSet pieDataSetMH = new PieDataSet(holderEntries, "");
                pieDataSetMH.setColors(pieColors);
                pieDataSetMH.setSliceSpace(1f);
                PieData mhPieData = new PieData(pieDataSetMH);
                mhPieData.setDrawValues(false);
                pieChartMH.setData(mhPieData);
                break;
            case 6:
                BriefIntroBean.DataBean.ShareHoldsChangeBean.ListBeanXXX shcListBeanXXX  = (BriefIntroBean.DataBean.ShareHoldsChangeBean.ListBeanXXX) StockUtils.castTo(item);
                // Type 6 is a holding-change row showing a name, a signed share count and a date.
                helper.setText(2131303686, removeNegativeSign(shcListBeanXXX.getName()));

                TextView tvChange = helper.getView(2131303687);
                String shares = shcListBeanXXX.getSharesAccount();
                // The sign is read from the raw text before removeNegativeSign strips it. A parse
                // failure leaves 0, which shows no arrow icon.
                double sharesNum = 0;
                try {
                    sharesNum = StockUtils.parseSignedDouble(shares);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvChange.setText(removeNegativeSign(shares));
                // Positive counts get one icon, negative counts the other, and zero gets none,
                // since resource 0 means no drawable. The text shown has its leading minus
                // removed, so the icon alone carries the sign.
                tvChange.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        sharesNum > 0 ? 2131233390 :
                                (sharesNum < 0 ? 2131233337 : 0), 0, 0, 0 );

                helper.setText(2131303685, removeNegativeSign(shcListBeanXXX.getDate()));
                break;
            case 7:
                BriefIntroBean.DataBean.SeniorExecutiveListBean.SeniorExecutivesBean senExe  = (BriefIntroBean.DataBean.SeniorExecutiveListBean.SeniorExecutivesBean) StockUtils.castTo(item);
                helper.setText(R.id.tvName, removeNegativeSign(senExe.getName()));
                helper.setText(R.id.tvPosition, removeNegativeSign(senExe.getPost()));
                // Salary is not sign-stripped. An empty salary shows the fixed text 未披露 (not
                // disclosed).
                helper.setText(R.id.tvSalary, TextUtils.isEmpty(senExe.getSalary())? "未披露" : senExe.getSalary());
                break;
            case 13:
                MultiHeaderEntity remunerationEntity = (MultiHeaderEntity) StockUtils.castTo(item);
                TextView tvRemuneration = helper.getView(R.id.tvRemuneration);
                // The unit from params_1 goes into the heading: params_1 "USD" gives 薪酬(USD), and
                // an empty value gives plain 薪酬.
                if (!TextUtils.isEmpty(remunerationEntity.getParams_1())) tvRemuneration.setText(String.format("薪酬(%s)", remunerationEntity.getParams_1()));
                else tvRemuneration.setText("薪酬");
                break;

            case 8:
                // Types 8, 9 and 10 fill fixed text cells of dividend, split/merge and buyback
                // rows, each value with one leading minus removed.
                BriefIntroBean.DataBean.BonusListBean.ListBeanXXXX bonusLBX  = (BriefIntroBean.DataBean.BonusListBean.ListBeanXXXX) StockUtils.castTo(item);
                helper.setText(2131303694, removeNegativeSign(bonusLBX.getYear()));
                helper.setText(2131303693, removeNegativeSign(bonusLBX.getScheme()));
                helper.setText(2131303692, removeNegativeSign(bonusLBX.getDate()));
                break;
            case 9:
                BriefIntroBean.DataBean.SplitCombinationListBean.ListBeanXXXXX scLBX  = (BriefIntroBean.DataBean.SplitCombinationListBean.ListBeanXXXXX) StockUtils.castTo(item);
                helper.setText(2131303716, removeNegativeSign(scLBX.getDetail()));
                helper.setText(2131303717, removeNegativeSign(scLBX.getAnnounceDate()));
                helper.setText(2131303715, removeNegativeSign(scLBX.getExDate()));
                break;
            case 10:
                BriefIntroBean.DataBean.BuyBackDetailListBean.RecordListBean bbLBL  = (BriefIntroBean.DataBean.BuyBackDetailListBean.RecordListBean) StockUtils.castTo(item);
                helper.setText(2131303677, removeNegativeSign(bbLBL.getDate()));
                helper.setText(2131303679, removeNegativeSign(bbLBL.getQuantity()));
                helper.setText(2131303680, removeNegativeSign(bbLBL.getAveragePrice()));
                helper.setText(2131303678, removeNegativeSign(bbLBL.getAmount()));
                break;
            case 11:
                MultiHeaderEntity disclaimerHeader  = (MultiHeaderEntity) StockUtils.castTo(item);
                View headerLine = helper.getView(R.id.headerLine);
                // The 16dp top margin is applied on every bind of the divider. It is skipped when
                // the line has no layout params yet.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerLine.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.topMargin = DensityUtil.dp2px(16f);
                    headerLine.setLayoutParams(layoutParams);
                }
                break;
            case 17:
                BriefDisclaimerData disclaimerData  = (BriefDisclaimerData) StockUtils.castTo(item);
                // Any exception while setting the disclaimer text is logged, and the bind
                // continues.
                try {
                    helper.setText(R.id.tvOriginal, disclaimerData.getDisclaimers());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Strips at most one leading minus: "-3.2" becomes "3.2", "--3" becomes "-3", and null or
     * empty becomes "".
     */
    private String removeNegativeSign(String value) {
        if (TextUtils.isEmpty(value)) return "";
        if (value.startsWith("-")) return value.substring(1);
        return value;
    }

    /**
     * Only stores the bean for type 1 taps; no rows are refreshed.
     */
    public void setDataBean(BriefIntroBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
