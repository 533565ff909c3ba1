/*
 * Shows an analysis page for a foreign trading account. onCreate wires the views, selects the
 * fourth tab, then queues request 261 for the summary analysis and request 264 for the selected
 * tab's detail. Replies arrive in updateViewData, where a parsed 261 reply is stored in
 * analysisResponse and bindAnalysisData fills the yields, ratios, rating and rank text and
 * rebuilds the asset arc chart. Tab clicks set selectedTab, recolor the tabs through highlightTab
 * and queue another 264 request with that tab number as its type, and pull-down refresh repeats
 * both requests.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSimpleImageActivity;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.data.entity.ForeignChartData;
import com.priroren.stock.data.entity.ForeignDataAnalysisResponse;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ForeignAnalysisArcChart;

import java.util.List;

/**
 * 境外数据分析页
 */
public class ForeignDataAnalysisActivity extends SystemBasicSimpleImageActivity implements View.OnClickListener {

    private LinearLayout chartContainer2;
    private RelativeLayout assetsLayout;
    private View backButton; // 返回按钮
    private View secondaryView;
    private ImageView ivHeaderImage;
    private ImageView ivFooterImage;
    private TextView tvPageTitle;
    private RatingBar ratingBar;
    private TextView tvRankPrefix;
    private TextView tvRankRatio;
    private TextView tvRankSuffix;
    private TextView tvTotalYield;
    private TextView tvWinRatio;
    private TextView tvYesterdayYield;
    private TextView tvMaxLoss;
    private TextView tvAvgHoldDay;
    private TextView tvMonthAvgDeal;
    private TextView tvMonthAvgYield;
    private TextView tvDateTime;
    private TextView tvTotalRatio;
    private TextView tvTabOne;
    private TextView tvTabTwo;
    private TextView tvTabThree;
    private TextView tvTabFour;
    private View tabIndicatorOne;
    private View tabIndicatorTwo;
    private View tabIndicatorThree;
    private View tabIndicatorFour;
    /**
     * Selected tab number, 1 to 4. requestTabDetail sends it as the request type, and initData
     * sets it to 4 before the first request.
     */
    private int selectedTab;
    /**
     * The share fields are filled by bindAnalysisData only when the reply carries a non-empty
     * share title, content and URL.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareExtra;
    private int shareMode;

    private LayoutInflater inflater;
    private LinearLayout rootLayout;

    /**
     * Gives the chosen tab's indicator and text the accent color, and gives the other three a
     * transparent indicator and the neutral day or night text color. For example, highlightTab(2)
     * marks tab two and resets tabs one, three and four. A type outside 1 to 4 matches no case and
     * leaves every color as it was.
     */
    private void highlightTab(int type) {
        switch (type) {
            case 1:
                tabIndicatorOne.setBackgroundColor(getResColor(R.color.color_fund_f23030));
                tvTabOne.setTextColor(getResColor(R.color.color_fund_f23030));
                tabIndicatorTwo.setBackgroundColor(getResColor(R.color.transparent));
                tvTabTwo.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorThree.setBackgroundColor(getResColor(R.color.transparent));
                tvTabThree.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorFour.setBackgroundColor(getResColor(R.color.transparent));
                tvTabFour.setTextColor(getResColor(!MyApplicationLike.isDayMode() ? R.color.C905_night : R.color.C905));
                break;
            case 2:
                tabIndicatorOne.setBackgroundColor(getResColor(R.color.transparent));
                tvTabOne.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorTwo.setBackgroundColor(getResColor(R.color.color_fund_f23030));
                tvTabTwo.setTextColor(getResColor(R.color.color_fund_f23030));
                tabIndicatorThree.setBackgroundColor(getResColor(R.color.transparent));
                tvTabThree.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorFour.setBackgroundColor(getResColor(R.color.transparent));
                tvTabFour.setTextColor(getResColor(!MyApplicationLike.isDayMode() ? R.color.C905_night : R.color.C905));
                break;
            case 3:
                tabIndicatorOne.setBackgroundColor(getResColor(R.color.transparent));
                tvTabOne.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorTwo.setBackgroundColor(getResColor(R.color.transparent));
                tvTabTwo.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorThree.setBackgroundColor(getResColor(R.color.color_fund_f23030));
                tvTabThree.setTextColor(getResColor(R.color.color_fund_f23030));
                tabIndicatorFour.setBackgroundColor(getResColor(R.color.transparent));
                tvTabFour.setTextColor(getResColor(!MyApplicationLike.isDayMode() ? R.color.C905_night : R.color.C905));
                break;
            case 4:
                tabIndicatorOne.setBackgroundColor(getResColor(R.color.transparent));
                tvTabOne.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorTwo.setBackgroundColor(getResColor(R.color.transparent));
                tvTabTwo.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorThree.setBackgroundColor(getResColor(R.color.transparent));
                tvTabThree.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                tabIndicatorFour.setBackgroundColor(getResColor(R.color.color_fund_f23030));
                tvTabFour.setTextColor(getResColor(R.color.color_fund_f23030));
                break;
        }
    }

    /**
     * Queues request 264 for the tab held in selectedTab, so callers must set selectedTab first.
     */
    private void requestTabDetail() {
        // 分析数据
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(264);
        // The id is the ForeignTradeManager trade account. When that account is empty, setId is
        // called again with the initRequest id, and that second value is the one sent.
        requestContext.setId(ForeignTradeManager.tradeAccount);
        if (StringUtil.isEmpty(ForeignTradeManager.tradeAccount)) {
            requestContext.setId(initRequest.getId());
        }
        requestContext.setType(selectedTab);
        addRequestToRequestCache(requestContext);
    }


    /**
     * Latest reply to request 261 that parsed successfully. It stays null until the first one
     * arrives, and bindAnalysisData reads it without a null check.
     */
    ForeignDataAnalysisResponse analysisResponse;

    /**
     * Copies analysisResponse into the views. It must run only after that field has been assigned,
     * as updateViewData does.
     */
    private void bindAnalysisData() {
        // Share data is replaced only when all three strings are non-empty. Otherwise the previous
        // values stay. shareExtra holds the user id when a user is logged in, else an empty
        // string.
        if (!StringUtil.isEmpty(analysisResponse.getShareTitle()) && !StringUtil.isEmpty(analysisResponse.getShareContent()) && !StringUtil.isEmpty(analysisResponse.getShareUrl())) {
            shareTitle = analysisResponse.getShareTitle();
            shareContent = analysisResponse.getShareContent();
            shareUrl = analysisResponse.getShareUrl();
            shareMode = -1;
            shareExtra = UserSession.isLoggedIn() ? UserSession.getUserId() : "";
        }
        // The plus sign is stripped for display, but the text color is computed from the raw
        // value, so the sign still decides the color.
        tvMonthAvgYield.setText(StockQuoteFormatter.sizeSubstring(StockQuoteFormatter.stripPlusSign(analysisResponse.getMonthAvgYield()), "%", 14));
        tvMonthAvgYield.setTextColor(StockQuoteFormatter.getTextSignColor(analysisResponse.getMonthAvgYield()));
        tvTotalYield.setText(StockQuoteFormatter.sizeSubstring(StockQuoteFormatter.stripPlusSign(analysisResponse.getTotalYield()), "%", 14));

        tvTotalYield.setTextColor(StockQuoteFormatter.getTextSignColor(analysisResponse.getTotalYield()));
        // The win ratio goes through sizeSubstring without stripping the plus sign, and it gets no
        // sign-based color.
        tvWinRatio.setText(StockQuoteFormatter.sizeSubstring(analysisResponse.getWinRatio(), "%", 14));
        tvYesterdayYield.setText(StockQuoteFormatter.stripPlusSign(analysisResponse.getYesterdayYield()));

        tvYesterdayYield.setTextColor(StockQuoteFormatter.getTextSignColor(analysisResponse.getYesterdayYield()));
        tvMaxLoss.setText(StockQuoteFormatter.stripPlusSign(analysisResponse.getMaxLoss()));
        tvMaxLoss.setTextColor(StockQuoteFormatter.getTextSignColor(analysisResponse.getMaxLoss()));

        // The "天" unit is removed before display, so a value of "12天" shows as "12". An empty
        // value leaves the view's previous text in place.
        if (!CodeSigner.isEmpty(analysisResponse.getAvgHoldDay())) {
            tvAvgHoldDay.setText(analysisResponse.getAvgHoldDay().replace("天", ""));
        }
        // The "次" unit is removed the same way, and an empty value is skipped.
        if (!CodeSigner.isEmpty(analysisResponse.getMonthAvgDeal())) {
            tvMonthAvgDeal.setText(analysisResponse.getMonthAvgDeal().replace("次", ""));
        }

        // The position ratio is wrapped in full-width brackets, so a ratio of "80%" shows as
        // "（仓位80%）".
        tvTotalRatio.setText("（仓位" + analysisResponse.getTotalRatio() + "）");

        // Five stars maximum with half-star steps, set before the rating from the reply.
        ratingBar.setMax(5);
        ratingBar.setStepSize(0.5f);
        ratingBar.setRating(analysisResponse.getFloatRatingStar());
        // The three-part rank sentence is written only when a rank ratio is present. Otherwise the
        // three views keep whatever text they had.
        if (!StringUtil.isEmpty(analysisResponse.getRankRatio())) {
            tvRankPrefix.setText("超过");
            tvRankRatio.setText(analysisResponse.getRankRatio());
            tvRankSuffix.setText("的投资组合");
        }
        // 持仓分析
        assetsRatios = analysisResponse.getAssetsRatios();
        if (assetsRatios != null) {
            assetsLayout.setVisibility(View.VISIBLE);
            int count2 = 0;
            // The chart height grows by 30 dp for each asset beyond four. For six assets, count2
            // is 2, giving 160 + 60 = 220 dp, which is 660 px at density 3.0.
            if (assetsRatios.size() > 4) {
                count2 = assetsRatios.size() - 4;
            }
            float density = AppEnvironment.displayMetrics.density;
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (160 * density + density * 30 * count2));
            chartContainer2.setLayoutParams(linearParams);
            ForeignAnalysisArcChart foreignArcChart = new ForeignAnalysisArcChart(this, assetsRatios, true);
            // A new chart is added on every successful 261 reply and earlier charts are
            // removed first, so a refresh replaces the chart in the container.
            chartContainer2.removeAllViews();
            chartContainer2.addView(foreignArcChart);
        } else {
            // With no asset list in the reply, the whole asset section is hidden.
            assetsLayout.setVisibility(View.GONE);
        }
    }

    private List<ForeignChartData> assetsRatios;

    @Override
    protected void setupConfig() {
        // setupConfig inflates the content layout into scrollView, which the base class
        // supplies.
        imageType = 50;
        inflater = LayoutInflater.from(this);
        rootLayout = (LinearLayout) inflater.inflate(2131493415, null);
        scrollView.addView(rootLayout);
    }

    @Override
    public void netChanged(boolean netState) {

    }

    /**
     * Shows the loaded entity's time in tvDateTime. A null entity is ignored.
     */
    @Override
    protected void onEntityLoaded(IEntityData data) {
        if (data != null) {
            tvDateTime.setText(data.dateTime());
        }
    }


    /**
     * Each tab case uses the same id that initView used to find that tab's text view. selectedTab
     * is assigned before requestTabDetail because that method reads it. The back view's id closes
     * the page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296964:
                selectedTab = 1;
                highlightTab(1);
                requestTabDetail();
                break;
            case 2131296984:
                selectedTab = 2;
                highlightTab(2);
                requestTabDetail();
                break;
            case 2131296993:
                selectedTab = 3;
                highlightTab(3);
                requestTabDetail();
                break;
            case 2131296966:
                selectedTab = 4;
                highlightTab(4);
                requestTabDetail();
                break;
            case 2131298337:
                finish();
                break;
        }
    }


    /**
     * The order matters. initView must run first because initData dereferences the tab views, and
     * initData sets selectedTab to 4 before requestTabDetail reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        refreshData();
        requestTabDetail();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Refresh repeats the summary request and the detail request for whichever tab is currently
     * selected.
     */
    @Override
    protected void pullDownRefresh() {
        refreshData();
        requestTabDetail();
    }

    @Override
    protected void setLayout() {
        setContentView(2131493608);
    }

    @Override
    protected void updateViewData(int requestID, String textData) {
        super.updateViewData(requestID, textData);
        switch (requestID) {
            // setEnd and refreshComplete run before parsing, so the refresh state ends even when
            // parsing returns null. A null result keeps the previous analysisResponse and the
            // values already shown.
            case 261:
                setEnd();
                refreshComplete();
                ForeignDataAnalysisResponse bean = FundResponseParser.parseForeignDataAnalysis(textData);
                if (bean == null) {
                    return;
                }
                analysisResponse = bean;
                bindAnalysisData();
                break;
        }
    }

    /**
     * Queues request 261 with only the initRequest id. Unlike request 264, it does not use the
     * trade account.
     */
    @Override
    protected void refreshData() {
        // 分析数据
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(261);
        requestContext.setId(initRequest.getId());
        addRequestToRequestCache(requestContext);
    }

    /**
     * Looks up every view once. Each tab has a text view and a separate indicator view, and the
     * four tabs and the back view all use this activity as their click listener.
     */
    private void initView() {
        ivHeaderImage = (ImageView) findViewById(2131299417);
        ivFooterImage = (ImageView) findViewById(2131299495);
        ivHeaderImage.setImageResource(2131233487);
        backButton = (View) findViewById(2131298337);
        secondaryView = findViewById(2131298338);
        tvPageTitle = (TextView) findViewById(2131304353);

        ratingBar = (RatingBar) findViewById(2131300976);
        tvRankPrefix = (TextView) findViewById(2131304040);
        tvRankRatio = (TextView) findViewById(2131304039);
        tvRankSuffix = (TextView) findViewById(2131304041);
        tvTotalYield = (TextView) findViewById(2131303421);
        tvWinRatio = (TextView) findViewById(2131303422);
        tvYesterdayYield = (TextView) findViewById(2131303423);
        tvMaxLoss = (TextView) findViewById(2131303424);
        tvAvgHoldDay = (TextView) findViewById(2131303425);
        tvMonthAvgDeal = (TextView) findViewById(2131303426);
        tvMonthAvgYield = (TextView) findViewById(2131304370);
        // timeImage comes from the base class; landscape touch handling is turned off for this
        // page.
        timeImage.setTouchLandScape(false);
        tvDateTime = (TextView) findViewById(2131303163);
        tvTotalRatio = (TextView) findViewById(2131304410);
        tvTabOne = (TextView) findViewById(2131296964);
        tvTabTwo = (TextView) findViewById(2131296984);
        tvTabThree = (TextView) findViewById(2131296993);
        tvTabFour = (TextView) findViewById(2131296966);

        tabIndicatorOne = findViewById(2131296965);
        tabIndicatorTwo = findViewById(2131296985);
        tabIndicatorThree = findViewById(2131296994);
        tabIndicatorFour = findViewById(2131296967);
        tvTabOne.setOnClickListener(this);
        tvTabTwo.setOnClickListener(this);
        tvTabThree.setOnClickListener(this);
        tvTabFour.setOnClickListener(this);
        backButton.setOnClickListener(this);
        chartContainer2 = (LinearLayout) findViewById(2131297196);
        assetsLayout = (RelativeLayout) findViewById(2131297205);
    }

    /**
     * Sets the page title and makes the fourth tab the default selection, both for its highlight
     * and for the first detail request.
     */
    private void initData() {
        tvPageTitle.setText("数据分析");
        selectedTab = 4;
        highlightTab(selectedTab);
    }
}
