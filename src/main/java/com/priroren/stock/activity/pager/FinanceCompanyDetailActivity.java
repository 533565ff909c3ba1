/*
 * Shows company details for the stock in initRequest as three sections on a scrolling page: a
 * two-column table, a pie chart with its own legend rows, and a four-column table. onCreate
 * inflates the content into scrollView, sets up the chart and title bar, then refreshData sends
 * request 442; pull-down refresh sends it again. updateViewData ends the refresh state, parses the
 * reply with CompanyBriefResolver into data, and bindData redraws the sections in the order top,
 * pie, bottom. A section whose part of the reply is missing returns early and leaves what it
 * showed before.
 */
package com.priroren.stock.activity.pager;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.entity.FinanceF10Response;
import com.priroren.stock.data.entity.FundTableData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.resolver.impl.CompanyBriefResolver;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FinanceCompanyDetailActivity extends SystemBasicScrollActivity implements View.OnClickListener{

    private LayoutInflater inflater;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;

    private View backButton;
    private View closeButton;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;

    TextView topTitle,bottomTitle,pieTitle;
    View bottomEmpty;

    private LinearLayout pieContainer;
    private PieChart pieChart;
    private LinearLayout pieLegend;

    /**
     * Last reply that parsed; null until the first reply arrives, and each show method checks it.
     */
    FinanceF10Response data;

    /**
     * Asks for request 442 with the stock's innerCode as the only parameter, so initRequest must
     * be set.
     */
    private void requestDetail() {
        ActivityRequestContext request = new ActivityRequestContext();
        List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
        keyValueDatas.add(new KeyValueData("code", initRequest.getInnerCode()));
        request.setRequestID(442);
        request.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(request);
    }

    /**
     * Draws the bottom table with four columns per row.
     */
    private void showBottomData() {
        if(data != null){
            // A missing bottom section returns without touching the views, so earlier rows stay on
            // screen.
            if (data.getBottomData() == null)
                return;
            bottomTitle.setText(data.getBottomData().getName());

            // An empty list hides the title, the table and the empty view.
            if (StringUtil.isListEmpty(data.getBottomData().getList())) {
                bottomContainer.setVisibility(View.GONE);
                bottomTitle.setVisibility(View.GONE);
                bottomEmpty.setVisibility(View.GONE);
                return;
            }

            bottomContainer.setVisibility(View.VISIBLE);
            bottomTitle.setVisibility(View.VISIBLE);
            bottomContainer.removeAllViews();
            for (int i = 0; i < data.getBottomData().getList().size(); i++) {

                FundTableData itemData = data.getBottomData().getList().get(i);

                LinearLayout aCellView = (LinearLayout) inflater
                        .inflate(R.layout.finance_company_detail_table_cell, null);

                // Even rows (0, 2, 4, ...) get the light background, which gives alternating
                // stripes.
                if (i % 2 == 0) {
                    aCellView.setBackgroundColor(Color.parseColor("#f9fbfd"));
                }

                TextView colTextView1 = (TextView) aCellView
                        .findViewById(R.id.col_text1);

                TextView colTextView2 = (TextView) aCellView
                        .findViewById(R.id.col_text2);

                TextView colTextView3 = (TextView) aCellView
                        .findViewById(R.id.col_text3);

                TextView colTextView4 = (TextView) aCellView
                        .findViewById(R.id.col_text4);
                // Row 0 is styled as a header with darker text and a size of 30sp converted to
                // pixels, since setTextSize is given COMPLEX_UNIT_PX.
                if(i==0){
                    colTextView1.setTextColor(getResColor(R.color.new_text_color_one));
                    colTextView2.setTextColor(getResColor(R.color.new_text_color_one));
                    colTextView3.setTextColor(getResColor(R.color.new_text_color_one));
                    colTextView4.setTextColor(getResColor(R.color.new_text_color_one));
                    colTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(colTextView1.getContext(),30));
                    colTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(colTextView1.getContext(),30));
                    colTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(colTextView1.getContext(),30));
                    colTextView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(colTextView1.getContext(),30));
                }

                // Cells are filled only when the row has at least four strings; a shorter row
                // keeps the layout's default text.
                if(!StringUtil.isListEmpty(itemData.getRow()) && itemData.getRow().size() >= 4){
                    colTextView1.setText(itemData.getRow().get(0));
                    colTextView2.setText(itemData.getRow().get(1));
                    colTextView3.setText(itemData.getRow().get(2));
                    colTextView4.setText(itemData.getRow().get(3));
                }

                bottomContainer.addView(aCellView);
            }

        }else{
            // With no data at all, the whole bottom section is hidden.
            bottomContainer.setVisibility(View.GONE);
            bottomTitle.setVisibility(View.GONE);
            bottomEmpty.setVisibility(View.GONE);
            return;
        }

    }

    /**
     * Draws the pie chart and builds the legend rows beside it from the same entries.
     */
    private void showPieData() {
        if(data != null){
            if (data.getPieData() == null)
                return;
            pieTitle.setText(data.getPieData().getName());

            List<FundTableData> pieData = data.getPieData().getList();
            pieContainer.setVisibility(View.VISIBLE);

            // Only four colours exist, so they repeat when there are more than four entries.
            int[] colors = new int[]{
                    Color.parseColor("#3f92d6"),
                    Color.parseColor("#f9c854"),
                    Color.parseColor("#ab9ce5"),
                    Color.parseColor("#e9b5dd")};
            ArrayList<Integer> stColors = new ArrayList<>();
            ArrayList<PieEntry> pieList = new ArrayList<>();
            pieLegend.removeAllViews();
            for (int i = 0; i < pieData.size(); i++) {
                // Each row is read as label then percentage text; the cast needs getRow to return
                // an ArrayList.
                ArrayList<String> rows = (ArrayList<String>) pieData.get(i).getRow();
                //百分比去掉%转float
                float percentage = Float.parseFloat(rows.get(1).replace("%", ""));
                // For example "12.5%" becomes 12.5f; text that is still not a number after
                // removing % throws NumberFormatException.
                pieList.add(new PieEntry(percentage));

                // For example the sixth entry (i = 5) takes colors[1]; the legend icon below uses
                // the same index, so it matches its slice.
                stColors.add(colors[i % colors.length]);

                View  aCellView = inflater
                        .inflate(R.layout.finance_company_detail_pie_cell, null);
                CircleImageView imageView = (CircleImageView) aCellView.findViewById(R.id.pie_type_icon);
                TextView textView1 = (TextView) aCellView.findViewById(R.id.pie_type_name);
                TextView textView2 = (TextView) aCellView.findViewById(R.id.pie_type_item1);
                imageView.setImageDrawable(new ColorDrawable(colors[i % colors.length]));
                textView1.setText(rows.get(0));
                textView2.setText(rows.get(1));

                pieLegend.addView(aCellView);
            }


            // The dataset label is empty because the chart's built-in legend is turned off.
            PieDataSet dataSet = new PieDataSet(pieList, "");
            dataSet.setSliceSpace(1f);
            dataSet.setSelectionShift(1f);
            // The 1-unit gaps between slices are dropped automatically when slices get too small
            // to show them.
            dataSet.setAutomaticallyDisableSliceSpacing(true);
            dataSet.setColors(stColors);

            dataSet.setDrawValues(false);

            PieData pdata = new PieData(dataSet);

            pieChart.setData(pdata);
            // Clears any highlighted slice before redrawing with the new data.
            pieChart.highlightValues(null);
            pieChart.invalidate();

        }

    }

    /**
     * Draws the top table as name and value pairs, one two-column row per entry, with even rows
     * shaded.
     */
    private void showTopData() {
        if(data != null){
            if (data.getTopData() == null)
                return;
            topTitle.setText(data.getTopData().getName());

            // The earlier rows are cleared; an empty list stops here.
            topContainer.removeAllViews();
            if (StringUtil.isListEmpty(data.getTopData().getList())) {
                return;
            }

            for (int i = 0; i < data.getTopData().getList().size(); i++) {

                FundTableData itemData = data.getTopData().getList().get(i);

                LinearLayout aCellView = (LinearLayout) inflater
                        .inflate(R.layout.finance_company_detail_table_cell2, null);

                if (i % 2 == 0) {
                    aCellView.setBackgroundColor(Color.parseColor("#f9fbfd"));
                }

                TextView colTextView1 = (TextView) aCellView
                        .findViewById(R.id.col_text1);

                TextView colTextView2 = (TextView) aCellView
                        .findViewById(R.id.col_text2);



                colTextView1.setText(itemData.getName());
                colTextView2.setText(itemData.getVal());

                topContainer.addView(aCellView);
            }
        }

    }

    private void bindData() {

        showTopData();
        showPieData();
        showBottomData();
    }

    /**
     * Sets a fixed title, hides the subtitle and logo, and shows the close button.
     */
    private void initData() {
        titleView.setText("公司详情");
        subtitleView.setText("");
        iconView.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.GONE);

    }

    private void initView() {

        backButton = (View) this.findViewById(R.id.back_home_btn);
        closeButton = (View) this.findViewById(R.id.back_close_btn);

        titleView = (TextView) this.findViewById(R.id.title_text);
        subtitleView = (TextView) this.findViewById(R.id.title_sub_text);
        iconView = (ImageView) this.findViewById(R.id.img_title_logo);

        // The content layout is inflated into scrollView before the lookups below, because the
        // table, chart and title ids live in that inflated layout.
        inflater = LayoutInflater.from(this);
        LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.hangqing_zhishu_detail_zhicai_activity, null);
        scrollView.addView(contentView);

        topContainer = (LinearLayout) this.findViewById(R.id.data_table);
        bottomContainer = (LinearLayout) this.findViewById(R.id.data_table2);

        pieContainer = (LinearLayout) this.findViewById(R.id.pie_chart_table);
        pieChart = (PieChart) this.findViewById(R.id.pie_chart);
        pieLegend = (LinearLayout) this.findViewById(R.id.pie_chart_legend);

        topTitle = (TextView)findViewById(R.id.pindui_zibenhecheng);
        pieTitle = (TextView)findViewById(R.id.pindui_pie_tab);
        bottomTitle = (TextView)findViewById(R.id.pindui_jiben);
        bottomEmpty = (View)findViewById(R.id.data_empty);
        // Both title bar buttons go to onClick, which closes the screen for either.
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);


        // Chart setup: no description, a no-data text until setData, no rotation or tap
        // highlighting, a 1400 ms vertical animation and a full pie without a hole.
        pieChart.getDescription().setEnabled(false);
        pieChart.setNoDataText("暂未更新相关数据");
        pieChart.setNoDataTextColor(Color.BLACK);
        pieChart.setExtraOffsets(0.f, 10.f, 0.f, 10.f);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        //是否显示中间的孔
        pieChart.setDrawHoleEnabled(false);

        // Slice labels and the built-in legend are off; the pieLegend rows built in showPieData
        // serve as the legend.
        pieChart.setDrawEntryLabels(false);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_home_btn:
                finish();
                break;

            case R.id.back_close_btn:
                finish();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run first, because initData uses the views it finds.
        super.onCreate(savedInstanceState);
        this.initView();
        this.initData();
        this.refreshData();
    }

    @Override
    public void netChanged(boolean connect) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pull-down refresh sends the same request again.
     */
    @Override
    protected void pullDownRefresh() {
        this.refreshData();
    }

    @Override
    protected void refreshData() {
        requestDetail();
    }

    @Override
    protected void setLayout() {
        // Only the frame; the detail content is inflated into scrollView in initView.
        setContentView(R.layout.almost_new_stock_activity);
    }

    @Override
    protected void updateViewData(int requestID, String data) {
        super.updateViewData(requestID, data);

        if (442 == requestID) {
            // The refresh state is ended before parsing, so the indicator stops even when the
            // reply can't be parsed.
            setEnd();
            refreshComplete();
            FinanceF10Response response = CompanyBriefResolver.parse(data);

            // A null parse keeps the previous data and views.
            if (response == null)
                return;

            // bindData redraws the top, pie and bottom sections in that order.
            this.data = response;
            this.bindData();
        }
    }

    @Override
    protected boolean hasNetworkUnavailableLayout() {
        return true;
    }


}
