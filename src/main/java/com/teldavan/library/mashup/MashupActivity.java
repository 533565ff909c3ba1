/*
 * Screen that shows a banner carousel and a custom toolbar, and hosts one TradeRankFragment that
 * does the ranking work. onCreate styles the status bar by themeMode. initView reads the
 * RequestContext passed under "initRequest", builds the toolbar and banner, and adds the fragment
 * with the type, mainId and subjectOrSelection it just read, so the extras must be read first. The
 * fragment later calls setCenterTitle with the name from its data, and taps on the back button and
 * the right-hand text arrive in onClick.
 */
package com.teldavan.library.mashup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldavan.library.R;
import com.teldavan.library.base.BaseToolbarActivity;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.data.model.MashupBanner;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.StatusBarUtil;
import com.bramevan.library.factory.RequiresPresenter;
import com.bramevan.library.utils.ScreenUtils;
import com.bramevan.library.widget.banner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(MashupPresenter.class)
public class MashupActivity extends BaseToolbarActivity<MashupPresenter> implements View.OnClickListener {

    /**
     * mainId, type and subjectOrSelection stay 0 unless the intent carries an "initRequest"
     * RequestContext; here they are only forwarded to TradeRankFragment.newInstance.
     */
    private int mainId;
    private int type;
    private List<MashupBanner.Banner> banners = new ArrayList<>();
    private String shareUrl;
    private int subjectOrSelection = 0;
    private TextView centerTitleView;
    private TextView rightTextView;
    private View dayTreasureView;
    private ConvenientBanner banner;

    private void initBanner() {
        banner = (ConvenientBanner) findViewById(R.id.bannerView);
        // The carousel builds each page through newBannerHolder. Looping is turned on only when
        // there are at least two banners, since a single page has nothing to cycle to.
        banner.setPages(this::newBannerHolder, banners)
                .setPageIndicator(new int[]{
                        R.drawable.shape_banner_dt, R.drawable.shape_banner_focused_dt
                })
                .setCanLoop(banners.size() > 1);
    }

    /**
     * One holder per page: createView makes the ImageView and keeps it in bannerImage so updateUI
     * can load that page's image into it, which means createView has to run before updateUI.
     */
    private class BannerHolder implements ConvenientBanner.Holder<MashupBanner.Banner> {

        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            bannerImage = new ImageView(MashupActivity.this);
            bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return bannerImage;
        }

        @Override
        public void updateUI(Context context, int position, MashupBanner.Banner banner) {
            // A null banner leaves whatever image the view already shows.
            if (banner != null) {
                Glide.with(MashupActivity.this).load(banner.getDisplayContent()).into(bannerImage);
            }
        }
    }

    /**
     * A missing intent, missing extras or missing "initRequest" each return early and leave the
     * fields at their default of 0.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle args = intent.getExtras();
        if (args == null) {
            return;
        }
        RequestContext initData = (RequestContext) args.getSerializable("initRequest");
        if (initData != null) {
            this.mainId = initData.getMainid();
            this.type = initData.getType();
            this.subjectOrSelection = initData.getSubjectOrSelection();
        }
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        ColorDrawable drawable = new ColorDrawable(Color.rgb(255, 255, 255));
        drawable.setAlpha(0);
        View backBtn = findViewById(R.id.titleBackBtn);
        backBtn.setOnClickListener(this);
        rightTextView = (TextView) findViewById(R.id.rightText);
        rightTextView.setOnClickListener(this);
        dayTreasureView = findViewById(R.id.tv_dayTreasure);
        centerTitleView = (TextView) findViewById(R.id.centerTitle);
        ImageView backIcon = findViewById(R.id.titleBackImg);
        View toolbar_Re = findViewById(R.id.toolbar_re);
        // The toolbar container is made tall enough to sit under the transparent status bar: its
        // height is the status bar height plus dip2px(44), for example 72 plus 132 gives 204.
        int barMarginTop = ScreenUtils.getStatusBarHeight(this);
        int barHeight = ScreenUtils.dip2px(getApplicationContext(), 44);
        int height = barMarginTop + barHeight;
        ViewGroup.LayoutParams params = toolbar_Re.getLayoutParams();
        params.height = height;
        toolbar_Re.setLayoutParams(params);
        // themeMode 1 selects the night background, white back icon and white title; any other
        // value uses the day look.
        if (themeMode == 1) {
            toolbar.setBackgroundResource(R.color.C9_skin_night);
            backIcon.setImageResource(R.drawable.titlebar_white_lefterbackicon);
            centerTitleView.setTextColor(getResColor(R.color.white));
        } else {
            toolbar.setBackgroundResource(R.color.white);
            backIcon.setImageResource(R.drawable.titlebar_black_lefterbackicon);
            centerTitleView.setTextColor(getResColor(R.color.C905));
        }
    }

    private BannerHolder newBannerHolder() {
        return new BannerHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mashup_dt;
    }

    /**
     * Empty titles are ignored, so an earlier title stays; TradeRankFragment.bindRankData calls
     * this with the name from the ranking data.
     */
    public void setCenterTitle(String title) {
        if (!CommonUtils.isEmpty(title)) {
            centerTitleView.setText(title);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        readIntentExtras();
        initToolbar();
        initBanner();
        // When the activity is recreated, the FragmentManager restores the fragment in
        // R.id.dayTreasure_fl itself. Adding only when that container is empty keeps two fragments
        // from stacking there.
        if (getSupportFragmentManager().findFragmentById(R.id.dayTreasure_fl) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.dayTreasure_fl,
                    TradeRankFragment.newInstance(type, mainId, subjectOrSelection)).commit();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.titleBackBtn) {
            ConfigHolder.getNavigator().showMessage("todaytrade_back");
            finish();
        } else if (i == R.id.rightText) {
            // With no share URL (null or empty) the right-hand text does nothing; otherwise it
            // opens that page with the product-description title and sends a tag through the
            // navigator.
            if (TextUtils.isEmpty(shareUrl)) {
                return;
            }
            ConfigHolder.getNavigator().openWebPage(this, shareUrl, getResources().getString(R.string.description_of_products));
            ConfigHolder.getNavigator().showMessage("todaytrade_introduction");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translatedStatusBar();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void translatedStatusBar() {
        // Below API 23 the status bar is left as the system draws it. From API 23 on it is made
        // transparent and given the night or day style by themeMode, the same switch that
        // initToolbar uses.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        StatusBarUtil.setTransparent(this);
        if (themeMode == 1) {
            StatusBarUtil.setNightMode(this);
        } else {
            StatusBarUtil.setDayMode(this);
        }
    }
}
