/*
 * Shows one of three financial statements for a stock, chosen by type (0 to 2), for a reporting
 * period chosen from five period buttons. initData reads title, innerCode, timeType and type from
 * initRequest and builds the period buttons. requestData sends code and period under request id
 * 426, 427 or 428 according to type. updateViewData turns the reply into one pager page per
 * vallist entry, each a FinanceAStockDetailsFragment, and builds a row of dots that follows the
 * pager. Choosing another period removes all fragments and asks ScreenRouter to open the details
 * again; onNewIntent reloads state from the new intent's initRequest and requests again.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.FinanceAStockDetailsResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.all.FinanceAStockDetailsFragment;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看报表详情
 */
public class FinanceAStockDetailsActivity extends SystemBasicSubActivity {

    /**
     * Indexed by type; the entry also starts every page title.
     */
    String[] statementNames = {"利润表","资产负债表","现金流量表"};
    /**
     * Indexed by timeType; the position doubles as the period button's id in buildPeriodTabs.
     */
    String[] periodNames = {"最新", "年报", "中报", "一季报", "三季报"};

    private String title;
    private int type;		//0利润表  1资产负债表  2现金流量表
    private int timeType;   //0最新  1年报  2中报  3一季报  4三季报
    /**
     * Index of the pager page on screen; reset to 0 on every reply and updated by
     * PageChangeListener.
     */
    private int pageIndex = 0;

    List<FinanceAStockDetailsFragment> fragments;
    List<String> titles;

    RadioGroup tabGroup;
    RadioGroup timeGroup;

    /**
     * Removes every fragment the support manager holds, using commitAllowingStateLoss so the
     * removal still goes through after state has been saved. It then asks ScreenRouter to open the
     * details again with the current type, the newly chosen timeType, innerCode and title.
     */
    private void reloadFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        ScreenRouter.openFinanceDetails(type, timeType, innerCode,title);
    }

    /**
     * Keeps pageIndex and the dots in step with swipes: each newly selected page rebuilds the dots
     * so the matching one is highlighted and the title bar shows that page's title.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageSelected(int pageIndex) {
            FinanceAStockDetailsActivity.this.pageIndex = pageIndex;
            AppLogger.debugWithTag("onPageSelected", "onPageSelected " + pageIndex);
            buildTabs(pageIndex);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * Reads count and items from titles and fragments, which updateViewData fills in parallel, so
     * both lists must have the same size for every position to have a title.
     */
    public class DetailPagerAdapter extends FragmentPagerAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
    /**
     * Rebuilds the dot row from scratch on every call, one 6dp button per title with its list
     * position as id. The button at tabIndex is coloured hot_red, checked, and puts its title in
     * the title bar; all others are grey. Casting the background to GradientDrawable assumes
     * detail_radio_selector yields one.
     */
    private void buildTabs(int tabIndex) {
        tabGroup.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            RadioButton cateButton = new RadioButton(this);
            cateButton.setPadding(0, 0, 0, 0);

            RadioGroup.LayoutParams groupParam = new RadioGroup.LayoutParams(
                    AppEnvironment.dpToPx(6, this), AppEnvironment.dpToPx(6, this));
            groupParam.setMargins(AppEnvironment.dpToPx(6, this),
                    AppEnvironment.dpToPx(4, this), 0, 0);
            // The first dot gets no left margin so the row starts flush; the rest are spaced 6dp
            // apart.
            if (i == 0) {
                groupParam.setMargins(0, AppEnvironment.dpToPx(4, this), 0, 0);
            }
            cateButton.setLayoutParams(groupParam);
            cateButton.setGravity(Gravity.CENTER);
            cateButton.setBackgroundResource(R.drawable.detail_radio_selector);
            if (tabIndex == i) {
                titleNameView.setText(titles.get(tabIndex));
                ((GradientDrawable) cateButton.getBackground()).setColor(getResColor(R.color.hot_red));
                cateButton.setChecked(true);
            }
            else {
                ((GradientDrawable) cateButton.getBackground()).setColor(getResColor(R.color.bg_grey_color));
                cateButton.setChecked(false);
            }

            cateButton.setId(i);
            cateButton.setText(titles.get(i));
            tabGroup.addView(cateButton);


            // Added after setChecked, so building the row does not fire it; it only recolours the
            // dot on later check changes.
            cateButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener(){

                @Override
                public void onCheckedChanged(CompoundButton button, boolean isSelected) {
                    if (isSelected) {
                        titleNameView.setText(titles.get(tabIndex));
                        ((GradientDrawable) button.getBackground()).setColor(getResColor(R.color.hot_red));
                    }
                    else {
                        ((GradientDrawable) button.getBackground()).setColor(getResColor(R.color.bg_grey_color));
                    }
                }

            });

        }

    }



    /**
     * Builds one equal-width button per entry of periodNames, each followed by a 1px-wide spacer
     * view. Button ids are the period indexes 0 to 4, and the one at tabIndex starts checked with
     * a red background and white text.
     */
    private void buildPeriodTabs(int tabIndex) {
        timeGroup.removeAllViews();
        for (int i = 0; i < periodNames.length; i++) {
            RadioButton cateButton = new RadioButton(this);
            cateButton.setButtonDrawable(android.R.color.transparent);	//设置radiobutton不显示图片
            cateButton.setPadding(15, 15, 15, 15);
            cateButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cateButton.setGravity(Gravity.CENTER);
            if (tabIndex == i){
                cateButton.setBackgroundColor(getResColor(R.color.color_standard_red));
                cateButton.setTextColor(getResColor(R.color.white));
                cateButton.setChecked(true);
            } else{
                cateButton.setBackgroundColor(getResColor(R.color.vice_section_color));
                cateButton.setTextColor(getResColor(R.color.black));
                cateButton.setChecked(false);
            }
            RadioGroup.LayoutParams groupParam = new RadioGroup.LayoutParams(
                    -1, -1);
            groupParam.weight = 1.0f;
            cateButton.setLayoutParams(groupParam);

            cateButton.setId(i);
            cateButton.setText(periodNames[i]);
            timeGroup.addView(cateButton);

            View lineView = new View(this);
            RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(1,ViewGroup.LayoutParams.MATCH_PARENT);
            lineView.setLayoutParams(lineLp);
            timeGroup.addView(lineView);
            // Registered after the first setChecked, so only a user's choice reaches it. Checking
            // a button stores its id as timeType and calls reloadFragments, which opens the screen
            // again for that period.
            cateButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener(){

                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {

                    if (isChecked) {
                        button.setBackgroundColor(getResColor(R.color.color_standard_red));
                        button.setTextColor(getResColor(R.color.white));
                        timeType = button.getId();
                        reloadFragments();

                    } else {

                        button.setBackgroundColor(getResColor(R.color.vice_section_color));
                        button.setTextColor(getResColor(R.color.black));
                    }

                }

            });
        }
    }

    private void initData() {
        titleRefreshBtn.setVisibility(View.GONE);
        title = initRequest.getTitle() ;
        innerCode = initRequest.getInnerCode();
        // timeType is used as given; a value outside 0 to 4 leaves no period button checked.
        timeType = initRequest.getTimeType();
        // A type of 3 or more falls back to 0, keeping statementNames[type] and the request id
        // switch valid, e.g. 5 becomes 0.
        type =  initRequest.getType() >= statementNames.length ? 0 : initRequest.getType();
        buildPeriodTabs(timeType);
    }

    private void initView() {
        tabGroup = (RadioGroup)findViewById(R.id.select);
        timeGroup = findViewById(R.id.select_at_the_top);
    }

    @Override
    protected void refreshData() {
        requestData();
    }

    /**
     * Sends code and the period index as parameters; the request id depends only on type, and
     * updateViewData handles these same three ids.
     */
    protected void requestData() {
        ActivityRequestContext requestPost = new ActivityRequestContext();
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", innerCode));
        keyValueDatas.add(new KeyValueData("type", timeType));

        switch (type){
            case 0:
                requestPost.setRequestID(426);
                break;
            case 1:
                requestPost.setRequestID(427);
                break;
            case 2:
                requestPost.setRequestID(428);
                break;
        }

        requestPost.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(requestPost);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before initData, because initData builds the period buttons into
        // timeGroup.
        initView();
        initData();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing intent or missing extras leaves the current screen unchanged.
        if(intent == null){
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Replaces the request that started the screen with the one in the new intent, then reruns
        // initData and refreshData so its type, period and code take effect.
        initRequest = (ActivityRequestContext)bundle.getSerializable("initRequest");
        if(initRequest != null){
            addRequestToRequestCache(initRequest);
        }
        initData();
        refreshData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void netChanged(boolean connect) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.financ_a_details_activity);
    }

    @Override
    public void updateViewData(int requestID, String data) {
        super.updateViewData(requestID, data);

        switch (requestID) {
            case 426:
            case 427:
            case 428:
                // All three statement replies are parsed the same way; a null parse returns early
                // and keeps the pages already shown.
                FinanceAStockDetailsResponse response = CommonDataParser.fromJson2(data, FinanceAStockDetailsResponse.class);
                if (response == null) {
                    return;
                }
                // Both lists are rebuilt for every reply, and the pager always starts from page 0.
                fragments = new ArrayList<FinanceAStockDetailsFragment>();
                titles = new ArrayList<String>();
                pageIndex = 0;
                // With no names or no values, a single page gets null data and is titled with the
                // plain statement name.
                if(StringUtil.isListEmpty(response.getNamelist()) || StringUtil.isListEmpty(response.getVallist())){
                    fragments.add(new FinanceAStockDetailsFragment(FinanceAStockDetailsActivity.this, pageIndex, requestID,null));
                    titles.add(statementNames[type]);
                }else{
                    // One page per vallist entry, titled with the statement name and the first
                    // element of that entry's list, so each entry's list must be non-empty. For
                    // example, type 2 with first element X gives statementNames[2] + "(X)".
                    for (int i = 0; i < response.getVallist().size(); i++) {
                        fragments.add(new FinanceAStockDetailsFragment(FinanceAStockDetailsActivity.this, i, requestID, data));
                        titles.add(statementNames[type] + "(" + response.getVallist().get(i).getList().get(0) + ")");
                    }
                }

                ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
                // A new adapter is made on each reply so the pager reads the new lists.
                pager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
                pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
                pager.setOnPageChangeListener(new PageChangeListener());
                pager.setCurrentItem(pageIndex);
                // The dot row shows only for two or more pages; INVISIBLE keeps its space in the
                // layout.
                if (titles != null && titles.size() > 1) {
                    tabGroup.setVisibility(View.VISIBLE);
                }else{
                    tabGroup.setVisibility(View.INVISIBLE);
                }
                buildTabs(pageIndex);
                break;
        }
    }

}
