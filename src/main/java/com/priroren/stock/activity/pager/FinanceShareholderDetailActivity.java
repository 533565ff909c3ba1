/*
 * Shows a shareholder detail screen inside the scroll container that the base activity provides.
 * onCreate binds views from an inflated header layout, resets both tab selections, and sends
 * request 443 keyed by the stock's inner code. Pull-down refresh sends the same request again.
 * When a 443 reply parses, applyResponse splits it into top data and two typed sections. It fills
 * the name/value list first, then for each section rebuilds the tab row before drawing the
 * selected tab's table. The selected indexes outlive a refresh, and tab listeners update them and
 * redraw only their own section.
 */
package com.priroren.stock.activity.pager;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.entity.FinanceF10Item;
import com.priroren.stock.data.entity.FinanceF10Response;
import com.priroren.stock.data.entity.FundTableData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shareholder detail page: a top data list followed by two tabbed table sections.
 */
public class FinanceShareholderDetailActivity extends SystemBasicScrollActivity implements View.OnClickListener {
    private View backButtonLeft;
    private View backButtonRight;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView rightImage;
    private LayoutInflater inflater;
    private LinearLayout headerLayout;
    /**
     * Tab rows for the two sections; each child RadioButton's id equals its tab index.
     */
    RadioGroup firstTypeTabs;
    RadioGroup secondTypeTabs;
    private LinearLayout topDataContainer;
    private LinearLayout firstTypeContainer;
    private LinearLayout secondTypeContainer;
    /**
     * Checked tab of the first section, kept across responses; initData sets it to 0, and
     * bindFirstTypeTabs resets it to 0 when the new tab list is too short.
     */
    int firstTypeSelectedIndex;
    int secondTypeSelectedIndex;
    TextView topDataTitle;
    TextView firstTypeTitle;
    TextView secondTypeTitle;
    View firstTypeFooter;
    View secondTypeFooter;

    /**
     * Last reply that parsed; a failed parse leaves the previous one and its views untouched.
     */
    FinanceF10Response response;
    /**
     * Top name/value section and the two tabbed sections, taken from the response in
     * applyResponse.
     */
    FinanceF10Item topData;
    FinanceF10Item firstTypeData;
    FinanceF10Item secondTypeData;

    /**
     * Queues request 443 with the stock's inner code as parameter "code"; the reply arrives in
     * updateViewData under the same id.
     */
    private void requestFinanceDetail(){
        ActivityRequestContext context = new ActivityRequestContext();
        List<KeyValueData> datas = new ArrayList();
        datas.add(new KeyValueData("code", initRequest.getInnerCode()));
        context.setRequestID(443);
        context.setKeyValueDatas(datas);
        addRequestToRequestCache(context);
    }


    //执行多次
    private void fillSecondTypeTable(int index) {
        // Redraws the second section for tab index; each tab change and each response calls it.
        // With no section or no tabs, the whole section is hidden; with an empty tab, only its
        // table and footer are hidden.
        if(secondTypeData!=null){
            if(StockCommonUtils.isListEmpty(secondTypeData.getList())) {
                secondTypeContainer.setVisibility(View.GONE);
                secondTypeTabs.setVisibility(View.GONE);
                secondTypeTitle.setVisibility(View.GONE);
                secondTypeFooter.setVisibility(View.GONE);
                return;
            }

            // index comes from the selected tab and is not range-checked. It must be below the
            // number of tabs, which holds for ids set in bindSecondTypeTabs. If the selected tab
            // has no rows, its table and footer are hidden and shown again when a tab with rows
            // is picked.
            if(StockCommonUtils.isListEmpty(secondTypeData.getList().get(index).getList())){
                secondTypeContainer.setVisibility(View.GONE);
                secondTypeTabs.setVisibility(View.VISIBLE);

                secondTypeTitle.setVisibility(View.VISIBLE);
                secondTypeFooter.setVisibility(View.GONE);
                return;
            }

            // The tab row's visibility is left as bindSecondTypeTabs set it.
            secondTypeContainer.setVisibility(View.VISIBLE);
            secondTypeTitle.setVisibility(View.VISIBLE);
            secondTypeFooter.setVisibility(View.VISIBLE);
            // Cleared first because the method runs again on every tab change and refresh; without
            // this, rows from the previous tab would stay above the new ones.
            secondTypeContainer.removeAllViews();
            // Starting at -1 makes the first view the column header, so a tab with 3 rows yields 4
            // views for i = -1, 0, 1, 2.
            for (int i = -1; i < secondTypeData.getList().get(index).getList().size(); i++) {

                View item = inflater.inflate(R.layout.item_finance_item, null);

                // In Java -1 % 2 is -1, so the header is never shaded; data rows 0, 2, 4 get the
                // light background and odd rows keep the layout default.
                if(i % 2 == 0){
                    item.setBackgroundColor(Color.parseColor("#f9fbfd"));
                }

                TextView colOneView = (TextView) item.findViewById(R.id.item_finance_typeone);
                TextView colTwoView = (TextView) item.findViewById(R.id.item_finance_typetwo);
                TextView colThreeView = (TextView) item.findViewById(R.id.item_finance_typethree);
                TextView colFourView = (TextView) item.findViewById(R.id.item_finance_typefour);
                // The header reads the first four section titles, so getTitles needs at least four
                // entries.
                if(i == -1){
                    colOneView.setTextColor(this.getResColor(R.color.stock_value_common));
                    colTwoView.setTextColor(this.getResColor(R.color.stock_value_common));
                    colThreeView.setTextColor(this.getResColor(R.color.stock_value_common));
                    colFourView.setTextColor(this.getResColor(R.color.stock_value_common));
                    colOneView.setText(secondTypeData.getTitles().get(0));
                    colTwoView.setText(secondTypeData.getTitles().get(1));
                    colThreeView.setText(secondTypeData.getTitles().get(2));
                    colFourView.setText(secondTypeData.getTitles().get(3));

                    // The size 30 is converted to pixels by DensityUtils, which is why the unit
                    // passed is COMPLEX_UNIT_PX.
                    colOneView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPixel(colOneView.getContext(), 30.0F));
                    colTwoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPixel(colOneView.getContext(), 30.0F));
                    colThreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPixel(colOneView.getContext(), 30.0F));
                    colFourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPixel(colOneView.getContext(), 30.0F));

                }else{
                    // Entries of a tab's inner list are cast to FundTableData and read as table
                    // rows.
                    FundTableData item2 = (FundTableData) secondTypeData.getList().get(index).getList().get(i);
                    // A row with fewer than four cells is still added, but its columns keep the
                    // layout's default text.
                    if (!StockCommonUtils.isListEmpty(item2.getRow()) && item2.getRow().size() >= 4) {
                        colOneView.setText(item2.getRow().get(0));
                        colTwoView.setText(item2.getRow().get(1));
                        colThreeView.setText(item2.getRow().get(2));
                        colFourView.setText(item2.getRow().get(3));
                        // The fourth cell is coloured by StockQuoteFormatter from its own text,
                        // treating it as a change value.
                        colFourView.setTextColor(StockQuoteFormatter.getChangeColor(item2.getRow().get(3)));
                    }
                }
                secondTypeContainer.addView(item);
            }
        }else{
            // A reply without a second section hides all four parts of it.
            secondTypeContainer.setVisibility(View.GONE);
            secondTypeTabs.setVisibility(View.GONE);
            secondTypeTitle.setVisibility(View.GONE);
            secondTypeFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the second tab row from the current response. With no section it returns at once
     * and leaves the views to fillSecondTypeTable; the title is set even when the tab list is
     * empty.
     */
    private void bindSecondTypeTabs() {
        if(secondTypeData==null) return;
        secondTypeTabs.setVisibility(View.VISIBLE);
        secondTypeTitle.setText(secondTypeData.getName());
        if((secondTypeData.getList() != null) &&!secondTypeData.getList().isEmpty()){
            secondTypeTabs.removeAllViews();
            // Each tab's index is set to its list position so it can act both as the RadioButton
            // id and as the argument to fillSecondTypeTable.
            for (int i = 0; i < secondTypeData.getList().size(); i++) {
                secondTypeData.getList().get(i).setIndex(i);
            }
            // For example, a saved index of 4 against a new list of 3 tabs becomes 0.
            if(secondTypeSelectedIndex >= secondTypeData.getList().size()){
                secondTypeSelectedIndex = 0;
            }
            for (int y = 0; y < secondTypeData.getList().size(); y++) {
                FundTableData fundTableData1 = secondTypeData.getList().get(y);
                RadioButton radioButton = new RadioButton(this);
                radioButton.setBackgroundResource(R.drawable.view_tabhost_item_three);
                radioButton.setButtonDrawable(android.R.color.transparent);
                // Padding is in raw pixels, while the text size is in sp.
                radioButton.setPadding(15, 15, 15, 15);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                radioButton.setGravity(Gravity.CENTER);

                // Tabs are rebuilt on every response. The previously selected index keeps its tab
                // checked across a pull-down refresh. If the new list is shorter, the selection
                // falls back to the first tab.
                if(fundTableData1.getIndex() == secondTypeSelectedIndex){
                    radioButton.setTextColor(getResColor(R.color.black));
                    radioButton.setChecked(true);
                }else{
                    radioButton.setTextColor(this.getResColor(R.color.stock_sub_title_txt));
                    radioButton.setChecked(false);
                }
                // Every tab gets weight 1, so the tabs share the group's space equally.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1.0f;
                radioButton.setLayoutParams(layoutParams);
                // Ids run 0..n-1, matching list positions, and the listener reads the id back as
                // the selected index.
                radioButton.setId(fundTableData1.getIndex());
                radioButton.setText(fundTableData1.getTab());
                secondTypeTabs.addView(radioButton);

                // The listener is attached after setChecked, so the initial check fires no
                // callback; applyResponse draws the first table itself.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // When another tab is picked, RadioGroup unchecks the old one, which takes
                        // the grey colour in the else branch, and the new one stores its id and
                        // redraws the table.
                        if(isChecked){
                            buttonView.setTextColor(getResColor(R.color.black));
                            secondTypeSelectedIndex = buttonView.getId();
                            fillSecondTypeTable(secondTypeSelectedIndex);
                        }else{
                            buttonView.setTextColor(getResColor(R.color.stock_sub_title_txt));
                        }
                    }
                });
            }
        }
    }

    //执行多次
    private void fillFirstTypeTable(int index) {
        // Same flow as fillSecondTypeTable for the first section: index comes from
        // firstTypeSelectedIndex and is used without a range check, so it must be below the tab
        // count.
        if(firstTypeData!=null){
            if(StockCommonUtils.isListEmpty(firstTypeData.getList())) {
                firstTypeContainer.setVisibility(View.GONE);
                firstTypeTabs.setVisibility(View.GONE);
                firstTypeTitle.setVisibility(View.GONE);
                firstTypeFooter.setVisibility(View.GONE);
                return;
            }

            if(StockCommonUtils.isListEmpty(firstTypeData.getList().get(index).getList())){
                firstTypeContainer.setVisibility(View.GONE);
                firstTypeTabs.setVisibility(View.VISIBLE);
                firstTypeTitle.setVisibility(View.VISIBLE);
                firstTypeFooter.setVisibility(View.GONE);
                return;
            }

            firstTypeContainer.setVisibility(View.VISIBLE);
            firstTypeTitle.setVisibility(View.VISIBLE);
            firstTypeFooter.setVisibility(View.VISIBLE);
            firstTypeContainer.removeAllViews();
            for (int i = -1; i < firstTypeData.getList().get(index).getList().size(); i++) {

                // Cast to LinearLayout so the row's dividers can be switched off below.
                LinearLayout item = (LinearLayout) inflater.inflate(R.layout.item_finance_item, null);
                if(i % 2 == 0){
                    item.setBackgroundColor(Color.parseColor("#f9fbfd"));
                }
                // The last data row drops its dividers; with 3 rows that is i = 2, while the
                // header at -1 keeps its dividers.
                if(i == firstTypeData.getList().get(index).getList().size() - 1){
                    item.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                }

                TextView colOneView = (TextView) item.findViewById(R.id.item_finance_typeone);
                TextView colTwoView = (TextView) item.findViewById(R.id.item_finance_typetwo);
                TextView colThreeView = (TextView) item.findViewById(R.id.item_finance_typethree);
                TextView colFourView = (TextView) item.findViewById(R.id.item_finance_typefour);
                if(i == -1){
                    colOneView.setTextColor(this.getResColor(R.color.stock_value_common));
                    colTwoView.setTextColor(this.getResColor(R.color.stock_value_common));
                    colThreeView.setTextColor(this.getResColor(R.color.stock_value_common));
                    colFourView.setTextColor(this.getResColor(R.color.stock_value_common));

                    // Header cells take the first four titles, so fewer than four titles cannot be
                    // shown here.
                    colOneView.setText(firstTypeData.getTitles().get(0));
                    colTwoView.setText(firstTypeData.getTitles().get(1));
                    colThreeView.setText(firstTypeData.getTitles().get(2));
                    colFourView.setText(firstTypeData.getTitles().get(3));

                    colOneView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPixel(colOneView.getContext(), 30.0F));
                    colTwoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPixel(colOneView.getContext(), 30.0F));
                    colThreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPixel(colOneView.getContext(), 30.0F));
                    colFourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPixel(colOneView.getContext(), 30.0F));

                }else{
                    // Data rows come from the selected tab's inner list, cast to FundTableData.
                    FundTableData item2 = (FundTableData) firstTypeData.getList().get(index).getList().get(i);
                    if (!StockCommonUtils.isListEmpty(item2.getRow()) && item2.getRow().size() >= 4) {
                        colOneView.setText(item2.getRow().get(0));
                        colTwoView.setText(item2.getRow().get(1));
                        colThreeView.setText(item2.getRow().get(2));
                        colFourView.setText(item2.getRow().get(3));
                        colFourView.setTextColor(StockQuoteFormatter.getChangeColor(item2.getRow().get(3)));
                    }
                }
                firstTypeContainer.addView(item);
            }
        }else{
            // A reply without a first section hides its tabs, title, table and footer.
            firstTypeContainer.setVisibility(View.GONE);
            firstTypeTabs.setVisibility(View.GONE);

            firstTypeTitle.setVisibility(View.GONE);
            firstTypeFooter.setVisibility(View.GONE);
        }
    }




    /**
     * Mirror of bindSecondTypeTabs for the first section: numbers the tabs, clamps
     * firstTypeSelectedIndex and rebuilds the RadioButtons with ids equal to their positions.
     */
    private void bindFirstTypeTabs() {
        if(firstTypeData==null) return;
        firstTypeTabs.setVisibility(View.VISIBLE);
        firstTypeTitle.setText(firstTypeData.getName());
        if((firstTypeData.getList() != null) &&!firstTypeData.getList().isEmpty()){
            firstTypeTabs.removeAllViews();
            for (int i = 0; i < firstTypeData.getList().size(); i++) {
                firstTypeData.getList().get(i).setIndex(i);
            }
            if(firstTypeSelectedIndex >= firstTypeData.getList().size()){
                firstTypeSelectedIndex = 0;
            }
            for (int y = 0; y < firstTypeData.getList().size(); y++) {
                FundTableData fundTableData1 = firstTypeData.getList().get(y);
                RadioButton radioButton = new RadioButton(this);
                radioButton.setBackgroundResource(R.drawable.view_tabhost_item_three);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setPadding(15, 15, 15, 15);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                radioButton.setGravity(Gravity.CENTER);

                if(fundTableData1.getIndex() == firstTypeSelectedIndex){
                    radioButton.setTextColor(getResColor(R.color.black));
                    radioButton.setChecked(true);
                }else{
                    radioButton.setTextColor(this.getResColor(R.color.stock_sub_title_txt));
                    radioButton.setChecked(false);
                }
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1.0f;
                radioButton.setLayoutParams(layoutParams);
                radioButton.setId(fundTableData1.getIndex());
                radioButton.setText(fundTableData1.getTab());
                firstTypeTabs.addView(radioButton);
                // Attached after the initial setChecked, so only user selections trigger a redraw
                // through fillFirstTypeTable.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            buttonView.setTextColor(getResColor(R.color.black));
                            firstTypeSelectedIndex = buttonView.getId();
                            fillFirstTypeTable(firstTypeSelectedIndex);
                        }else{
                            buttonView.setTextColor(getResColor(R.color.stock_sub_title_txt));
                        }
                    }
                });
            }
        }
    }




    /**
     * Fills the top name/value list. The title is set whenever the section exists, and an empty
     * list returns before the container is cleared.
     */
    private void fillTopData(){
        if(topData!=null){
            topDataTitle.setText(topData.getName());
            if(StockCommonUtils.isListEmpty(topData.getList())) return;
            topDataContainer.removeAllViews();
            for (int i = 0; i < topData.getList().size(); i++) {
                FundTableData item = (FundTableData)topData.getList().get(i);
                // Uses the two-value row layout: the name goes in column one and the value in
                // column three.
                LinearLayout itemView = (LinearLayout)inflater.inflate(R.layout.item_finance_type, null);
                // Here i starts at 0, so rows 0, 2, 4 are shaded, and the last row loses its
                // dividers.
                if(i % 2 == 0){
                    itemView.setBackgroundColor(Color.parseColor("#f9fbfd"));
                }
                if(i == topData.getList().size() - 1){
                    itemView.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                }

                TextView textNameView = (TextView)itemView.findViewById(R.id.item_finance_typeone);
                TextView textValueView = (TextView)itemView.findViewById(R.id.item_finance_typethree);
                textNameView.setText(item.getName());
                textValueView.setText(item.getVal());

                topDataContainer.addView(itemView);
            }
        }
    }

    /**
     * Bind runs before fill for each section because bind clamps the selected index to the new tab
     * count, which keeps fill's get(index) in range.
     */
    private void applyResponse(){
        topData = response.getTopData();
        firstTypeData = response.getTypeData(0);
        secondTypeData = response.getTypeData(1);

        //初始化顶部数据
        fillTopData();

        //初始化第一组tab数据
        bindFirstTypeTabs();

        //初始化表格数据
        fillFirstTypeTable(firstTypeSelectedIndex);


        //初始化第二组tab数据
        bindSecondTypeTabs();

        //初始化表格数据
        fillSecondTypeTable(secondTypeSelectedIndex);

    }

    /**
     * Resets both selections so the first tab of each section is checked on first load, and hides
     * the tab rows until a reply arrives.
     */
    private void initData() {
        firstTypeSelectedIndex = 0;
        secondTypeSelectedIndex = 0;

        titleView.setText("股东详情");
        subtitleView.setText("");
        rightImage.setVisibility(View.GONE);
        backButtonRight.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.GONE);
        firstTypeTabs.setVisibility(View.GONE);
        secondTypeTabs.setVisibility(View.GONE);
    }

    /**
     * Looks up the title-bar views, then inflates the detail layout into the scroll view. The
     * later lookups run after that addView, so they reach views inside it through the activity's
     * hierarchy.
     */
    private void initView() {
        backButtonLeft = findViewById(R.id.backBtnLeft);
        backButtonRight = findViewById(R.id.backBtnRight);
        titleView = (TextView) findViewById(R.id.headTitle);
        subtitleView = (TextView) findViewById(R.id.small_introduce);
        rightImage = (ImageView)findViewById(R.id.time_account_choice);

        inflater = LayoutInflater.from(this);

        headerLayout = (LinearLayout)inflater.inflate(R.layout.activity_finance_shareholder_detail, null);

        this.scrollView.addView(headerLayout);

        firstTypeTabs = (RadioGroup)findViewById(R.id.finance_h_s_o);
        secondTypeTabs =(RadioGroup) findViewById(R.id.finance_h_s_f);
        topDataContainer = (LinearLayout) findViewById(R.id.shareholder_data_list);
        firstTypeContainer = (LinearLayout) findViewById(R.id.shareholder_finance_data_holder_one);
        secondTypeContainer = (LinearLayout) findViewById(R.id.shareholder_finance_data_holder);
        topDataTitle = (TextView)findViewById(R.id.shareholder_top_title);
        firstTypeTitle = (TextView)findViewById(R.id.text_holder_one_name);
        secondTypeTitle = (TextView)findViewById(R.id.text_holder_name);
        firstTypeFooter = findViewById(R.id.holder_one_finance_footer);
        secondTypeFooter = findViewById(R.id.holder_finance_footer);

        this.backButtonLeft.setOnClickListener(this);
        this.backButtonRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtnLeft:
                finish();
                return;
            case R.id.backBtnRight:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void refreshData() {
        requestFinanceDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        refreshData();
    }

    @Override
    public void netChanged(boolean isNetOk) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void updateViewData(int requestID, String returnString) {
        super.updateViewData(requestID, returnString);
        if(443 == requestID){
            // The refresh indicator is stopped before parsing, so it ends even when parsing fails
            // and the method returns early.
            setEnd();
            refreshComplete();

            FinanceF10Response result = CommonDataParser.fromJson2(returnString, FinanceF10Response.class);
            // A null parse result keeps the previous response and views.
            if(result == null) return;
            response = result;

            applyResponse();
        }
    }

    @Override
    protected void setLayout() {
        this.setContentView(R.layout.activity_update_password);
    }

    @Override
    protected void pullDownRefresh() {
        refreshData();
    }
}
