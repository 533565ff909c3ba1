/*
 * Builds a share card for one trading position. start passes an AbsShareDayTradeEntity through the
 * intent, onCreate reads it and derives the share type dlpValue, and then initView binds the views
 * and initData fills them. initData picks the images through buildShareEntity, whose switch also
 * sets view visibility and the profit label's margin, and then calls requestIncomeData. That
 * request sends the income rate and dlpValue to the auth service. On success, applyShareEntity
 * replaces the titles, user name and pictures, and caches them in ConfigUtils under the keys
 * initData reads on the next opening.
 */
package com.priroren.stock.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.data.entity.ShareDayTradeEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeImageEntity;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.AutoFitTextView.AutofitTextView;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.bramevan.library.utils.ConfigUtils;
import com.bramevan.library.utils.TimeUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ShareDayTradeActivity extends SystemBasicShareActivity implements View.OnClickListener {

    private static final String TAG = ShareDayTradeActivity.class.getSimpleName();
    private ImageView imgAction;
    private TextView tvShareWord;
    private TextView tvCostLabel;
    /**
     * Share type that selects the image set and layout variant. onCreate derives it,
     * buildShareEntity handles 0 to 5, and any other value takes the default branch together with
     * 0.
     */
    private int dlpValue;
    /**
     * Position shown on the card; it stays null when the intent carries no such extra, and
     * initData then stops after setting the user name.
     */
    private AbsShareDayTradeEntity entity;
    /**
     * Layout params of tvProfitLabel, captured in initData so that buildShareEntity can write its
     * left margin before they are set back on the view.
     */
    private LinearLayout.LayoutParams layoutParams;
    private Bitmap bitmap;
    private TextView tvUserName;
    private RelativeLayout rlShareRoot;
    private TextView tvIncomeRate;
    private TextView tvProfitLabel;
    private SuperButton btnMarketTag;
    private TextView tvStockName;
    private SuperButton btnHoldTime;
    private ImageView imgDlpLogo;
    private AutofitTextView autofitTitle;
    private ImageView imgSharePic;
    private ImageView imgWordPic;
    private ImageView imgLeverage;
    private LinearLayout llContent;
    private TextView tvStockCode;
    private TextView tvCurrentPrice;
    private TextView tvCost;
    private LinearLayout llActionButtons;
    private PercentRelativeLayout percentLayout;
    private ImageView imgDlpTag;
    private ImageView imgDecor;
    private TextView tvDecor;
    private ConstraintLayout clRoot;
    private SuperButton btnClose;
    private SuperButton btnDirection;
    private TextView tvPriceLabel;
    /**
     * When true, onResume finishes the activity as soon as it comes back to the foreground.
     */
    private boolean shouldFinish = false;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#0E0D16"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_day_trade_share);
    }

    @Override
    protected void refreshData() {

    }

    /** Opens the share card of the position; onCreate reads it back from the same extra. */
    public static void start(Context context, AbsShareDayTradeEntity entity) {
        Intent intent = new Intent(context, ShareDayTradeActivity.class);
        intent.putExtra("bundle_share_day_trade_model", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent() != null) {
            // The key must match the one start writes, or entity stays null.
            entity = (AbsShareDayTradeEntity) getIntent().getSerializableExtra("bundle_share_day_trade_model");
            if (entity != null) {
                // An explicit dlpValueASDT wins; -1 means none was given, so the boolean flag maps
                // to 1 or 0. For example, -1 with isDlpASDT true gives dlpValue 1, while 3 is used
                // as it is.
                if (-1 != entity.dlpValueASDT()) {
                    this.dlpValue = entity.dlpValueASDT();
                } else {
                    this.dlpValue = entity.isDlpASDT() ? 1 : 0;
                }

            }
        }
        // initView must run before initData, because initData writes into the views that init
        // looks up.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.shouldFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled once and the field cleared, so a repeated call skips it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    private void initData() {
        // When tryOpenAccountPage returns true, nothing is filled in and no request is made.
        if (UserSession.tryOpenAccountPage(this)) return;
        String userName = UserSession.getUserName();
        if (TextUtils.isEmpty(userName)) {
            // Falls back to the name that applyShareEntity cached for the current user id.
            userName = ConfigUtils.getString(ShareDayTradeActivity.this, "share_name" + UserSession.getUserId());
        }
        tvUserName.setText(userName);
        if (entity == null) return;
        this.layoutParams = (LinearLayout.LayoutParams) tvProfitLabel.getLayoutParams();
        ShareTradeImageEntity imageEntity = buildShareEntity(entity.isDlpASDT(), entity.incomeRateASDT());
        tvProfitLabel.setLayoutParams(layoutParams);
        imgSharePic.setImageResource(imageEntity.topImageResourceId);
        // Types 2 to 5 get a text from buildShareEntity, so they show tvShareWord; types 0 and 1
        // have no text and show the word image instead.
        if (dlpValue >= 2) {
            tvShareWord.setVisibility(View.VISIBLE);
            imgWordPic.setVisibility(View.INVISIBLE);
            tvShareWord.setText(imageEntity.mShareText);
        } else {
            tvShareWord.setVisibility(View.INVISIBLE);
            imgWordPic.setVisibility(View.VISIBLE);
            imgWordPic.setImageResource(imageEntity.textImageResourceId);
        }
        rlShareRoot.setBackgroundResource(imageEntity.bgImageResourceId);
        imgLeverage.setVisibility(View.GONE);
        if (entity.isDlpASDT()) {
            imgDlpTag.setVisibility(View.VISIBLE);
            String leverageMultipleASDT = entity.leverageMultipleASDT();
            if (!TextUtils.isEmpty(leverageMultipleASDT)) {
                // "50" is tested first, so a value containing both, such as "250", takes the first
                // image; a value with neither keeps imgLeverage hidden.
                if (leverageMultipleASDT.contains("50")) {
                    imgLeverage.setVisibility(View.VISIBLE);
                    imgLeverage.setImageResource(2131231190);
                } else if (leverageMultipleASDT.contains("25")) {
                    imgLeverage.setVisibility(View.VISIBLE);
                    imgLeverage.setImageResource(2131231188);
                }
            }
        } else {
            imgDlpTag.setVisibility(View.GONE);
        }
        if (entity.isShortASDT()) {
            btnDirection.setText("做空");
            btnDirection.n(Color.parseColor("#4C8BFF")).q();
        } else {
            btnDirection.setText("做多");
            btnDirection.n(Color.parseColor("#FF4D4D")).q();
        }
        if (entity.isHistoryPositionASDT()) {
            // This local shadows the field and uses the raw value from the entity, so the label
            // pair changes only when the entity itself reports 5, not when 5 would be derived.
            int dlpValue = entity.dlpValueASDT();
            if (dlpValue == 5) {
                tvPriceLabel.setText("累计交易额");
                tvCostLabel.setText("累计盈利");
            } else {
                tvPriceLabel.setText("平仓价");
                tvCostLabel.setText("成本");
            }
            tvProfitLabel.setText("盈亏");
            if (TextUtils.isEmpty(entity.tradeTimeASDT())) {
                btnHoldTime.setVisibility(View.GONE);
            } else {
                btnHoldTime.setVisibility(View.VISIBLE);
            }
            // The label text is set even when the view was just hidden.
            btnHoldTime.setText(String.format("持仓时间：%s", entity.tradeTimeASDT()));
        } else {
            tvProfitLabel.setText("浮动盈亏");
            btnHoldTime.setVisibility(View.VISIBLE);
            // An open position shows the current time in place of a holding time.
            btnHoldTime.setText(TimeUtils.getCurrentTime(TimeUtils.DEFAULT_FORMAT));
        }
        if (entity.isFuturesASDT()) {
            btnMarketTag.setText("FU");
            btnMarketTag.n(getResources().getColor(R.color.color_fu)).q();
        } else {
            // Futures get a fixed "FU" tag; otherwise StockQuoteFormatter fills the tag from the
            // market value.
            StockQuoteFormatter.setMarketButton(entity.marketASDT(), btnMarketTag);
        }
        tvIncomeRate.setText(StockMarketUtil.formatPercentChange(entity.incomeRateASDT()));
        tvIncomeRate.setTextColor(StockQuoteFormatter.getThemeChangeColor(entity.incomeRateASDT()));
        tvStockName.setText(entity.stockNameASDT());
        tvStockCode.setText(entity.stockCodeASDT());
        tvCurrentPrice.setText(StockQuoteFormatter.stripSignOrDash(entity.currentPriceASDT()));
        tvCost.setText(StockQuoteFormatter.stripSignOrDash(entity.costASDT()));
        // These cached values come from an earlier successful request; they are shown until
        // requestIncomeData returns new ones.
        String dlpLogo = ConfigUtils.getString(this, "share_vr_code");
        String dlpTitle = ConfigUtils.getString(this, "share_dlp_title");
        String normalTitle = ConfigUtils.getString(this, "share_normal_title");
        setShareTitle(dlpLogo, dlpTitle, normalTitle);
        // Must come after the views are filled, because its success handler overwrites titles,
        // name and pictures set above.
        requestIncomeData();
    }

    private void setShareTitle(String logoUrl, String dlpTitle, String normalTitle) {
        // An empty URL skips the load, so any logo loaded earlier stays.
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this).load(logoUrl).into(imgDlpLogo);
        }
        if (entity.isDlpASDT()) {
            // Empty titles fall back to built-in texts, chosen by whether the position is a dlp
            // one.
            autofitTitle.setText(TextUtils.isEmpty(dlpTitle) ? "最高50倍融资比例，放大收益就在日内融" : dlpTitle);
        } else {
            autofitTitle.setText(TextUtils.isEmpty(normalTitle) ? "扫码下载，纵享最高50倍收益" : normalTitle);
        }
    }

    // Picks the share images and text from the dlp type and the income rate, and adjusts the header views
    private ShareTradeImageEntity buildShareEntity(boolean isDlp, String incomeRate) {
        // The "%" and commas are removed before the numeric check.
        String formatValue = TextUtils.isEmpty(incomeRate) ? "" : incomeRate.replace("%", "").replace(",", "");
        if (!StockCommonUtils.isNumeric(formatValue)) {
            // An empty or non-numeric rate returns the default image set and skips the switch.
            // Visibility and margin are then left as the layout defines them.
            return new ShareTradeImageEntity(2131233251, 2131233252, 2131233186);
        }
        // income stays 0.0 if parsing throws, so for type 0 it lands in the band from -7 to 0.
        double income = 0.0;
        try {
            income = Double.parseDouble(formatValue);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        ShareTradeImageEntity imageEntity = null;
        // For every int value, a branch assigns imageEntity, so the method never returns null. The
        // bands are exclusive below and inclusive above: with type 0, an income of 10 gives the
        // second set, 12.5 the first, and -7 falls to the last.
        switch (dlpValue) {
            case 0:
            default:
                llActionButtons.setVisibility(View.VISIBLE);
                imgAction.setVisibility(View.GONE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                if (income > 10) {
                    imageEntity = new ShareTradeImageEntity(2131233258, 2131233259, 2131233189);
                } else if (5 < income && income <= 10) {
                    imageEntity = new ShareTradeImageEntity(2131233253, 2131233254, 2131233187);
                } else if (0 < income && income <= 5) {
                    imageEntity = new ShareTradeImageEntity(2131233251, 2131233252, 2131233186);
                } else if (-7 < income && income <= 0) {
                    imageEntity = new ShareTradeImageEntity(2131233265, 2131233266, 2131233190);
                } else {
                    imageEntity = new ShareTradeImageEntity(2131233268, 2131233269, 2131233191);
                }
                layoutParams.leftMargin = (int) DensityUtils.dp2px(18f);
                break;
            case 1:
                llActionButtons.setVisibility(View.VISIBLE);
                imgAction.setVisibility(View.GONE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                // Type 1 uses wider bands: for example, 45 falls between 20 and 60 and gets the
                // second set, and -35 gets the last.
                if (income > 60) {
                    imageEntity = new ShareTradeImageEntity(2131233258, 2131233259, 2131233189);
                } else if (20 < income && income <= 60) {
                    imageEntity = new ShareTradeImageEntity(2131233253, 2131233254, 2131233187);
                } else if (0 < income && income <= 20) {
                    imageEntity = new ShareTradeImageEntity(2131233251, 2131233252, 2131233186);
                } else if (-30 < income && income <= 0) {
                    imageEntity = new ShareTradeImageEntity(2131233265, 2131233266, 2131233190);
                } else {
                    imageEntity = new ShareTradeImageEntity(2131233268, 2131233269, 2131233191);
                }
                layoutParams.leftMargin = (int) DensityUtils.dp2px(18f);
                break;
            case 2:
                // Type 2 hides the direction and hold time buttons and removes the margin, which
                // overrides the visibility initData sets later only for btnHoldTime in some
                // branches.
                llActionButtons.setVisibility(View.GONE);
                imgAction.setVisibility(View.VISIBLE);
                btnDirection.setVisibility(View.GONE);
                btnHoldTime.setVisibility(View.GONE);
                layoutParams.leftMargin = 0;
                imageEntity = new ShareTradeImageEntity(2131230729, 2131233252, 2131233194);
                imageEntity.mShareText = StockUtils.getString(R.string.share_trade_text_type2);
                // A titleTypeASDT outside 1 to 3 leaves imgAction with whatever image it already
                // has.
                if (entity.titleTypeASDT() == 1) {
                    imgAction.setImageResource(2131232166);
                } else if (entity.titleTypeASDT() == 2) {
                    imgAction.setImageResource(2131232167);
                } else if (entity.titleTypeASDT() == 3) {
                    imgAction.setImageResource(2131232165);
                }
                break;
            case 3:
                llActionButtons.setVisibility(View.VISIBLE);
                imgAction.setVisibility(View.VISIBLE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                imgAction.setImageResource(2131230932);
                imageEntity = new ShareTradeImageEntity(2131230931, 2131233254, 2131233188);
                imageEntity.mShareText = StockUtils.getString(R.string.share_trade_text_type3);
                layoutParams.leftMargin = (int) DensityUtils.dp2px(18f);
                break;
            case 4:
                llActionButtons.setVisibility(View.VISIBLE);
                imgAction.setVisibility(View.VISIBLE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                imgAction.setImageResource(2131231087);
                imageEntity = new ShareTradeImageEntity(2131231086, 2131233269, 2131233198);
                imageEntity.mShareText = StockUtils.getString(R.string.share_trade_text_type4);
                layoutParams.leftMargin = (int) DensityUtils.dp2px(18f);
                break;
            case 5:
                llActionButtons.setVisibility(View.VISIBLE);
                imgAction.setVisibility(View.VISIBLE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                // An income of exactly 0 counts as a loss here.
                if (income > 0) {
                    imageEntity = new ShareTradeImageEntity(2131231178, 2131233269, 2131233193);
                    imageEntity.mShareText = StockUtils.getString(R.string.share_trade_text_gain);
                } else {
                    imageEntity = new ShareTradeImageEntity(2131231401, 2131233269, 2131233192);
                    imageEntity.mShareText = StockUtils.getString(R.string.share_trade_text_loss);
                }
                imgAction.setImageResource(2131231179);
                layoutParams.leftMargin = (int) DensityUtils.dp2px(18f);
                break;
        }
        return imageEntity;
    }

    private void applyShareEntity(ShareDayTradeEntity data) {
        // Only non-empty values are cached, so an empty field from the server keeps the earlier
        // cached value for the next opening.
        if (!TextUtils.isEmpty(data.getDlpLogo())) {
            ConfigUtils.putString(this, "share_vr_code", data.getDlpLogo());
        }
        if (!TextUtils.isEmpty(data.getDlpTitle())) {
            ConfigUtils.putString(this, "share_dlp_title", data.getDlpTitle());
        }
        if (!TextUtils.isEmpty(data.getUsualTitle())) {
            ConfigUtils.putString(this, "share_normal_title", data.getUsualTitle());
        }
        // Passes the server values directly, so an empty title here shows the built-in default,
        // not the cached title.
        setShareTitle(data.getDlpLogo(), data.getDlpTitle(), data.getUsualTitle());
        ShareDayTradeEntity.UserInfo user = data.getUserInfo();
        if (user != null) {
            // Only a non-empty name is shown and cached per user id. initData reads that cache
            // when the session has no name.
            if (!TextUtils.isEmpty(user.getUserName())) {
                tvUserName.setText(user.getUserName());
                ConfigUtils.putString(this, "share_name" + UserSession.getUserId(), user.getUserName());
            }
        }
        // The server's word picture replaces the drawn text only for types 0 and 1. In the other
        // case, the text view is shown and keeps its current text unless a dlp share title is
        // given.
        if (!TextUtils.isEmpty(data.getNewShareWordPic()) && dlpValue < 2) {
            imgWordPic.setVisibility(View.VISIBLE);
            tvShareWord.setVisibility(View.INVISIBLE);
            Glide.with(this).load(data.getNewShareWordPic()).into(imgWordPic);
        } else {
            tvShareWord.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getDlpShareTitle())) {
                tvShareWord.setText(data.getDlpShareTitle());
            }
        }
        // Types 0 and 1 take the new share picture and higher types the dlp picture; an empty URL
        // keeps the image that initData set.
        if (dlpValue < 2) {
            if (!TextUtils.isEmpty(data.getNewSharePic())) {
                Glide.with(this).load(data.getNewSharePic()).into(imgSharePic);
            }
        } else {
            if (!TextUtils.isEmpty(data.getDlpSharePic())) {
                Glide.with(this).load(data.getDlpSharePic()).into(imgSharePic);
            }
        }
    }

    private void requestIncomeData() {
        String incomeRate = entity.incomeRateASDT();
        // Only "%" is stripped here, so a rate such as "1,234.5%" is sent as "1,234.5" with its
        // comma.
        if (!TextUtils.isEmpty(incomeRate) && incomeRate.contains("%")) {
            incomeRate = incomeRate.replace("%", "");
        }
        ApiObserver<ShareDayTradeEntity> observer = new ApiObserver<ShareDayTradeEntity>() {
            @Override
            public void onSuccess(ShareDayTradeEntity data) {
                // A null body is ignored and errors are dropped, so the card keeps the values from
                // initData.
                if (data != null) {
                    applyShareEntity(data);
                    Log.e(TAG, "onSuccess: " + data.toString());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        };
        ServiceFactory.getAuthService().getShareDayTrade(incomeRate, dlpValue).compose(RxSchedulers.applySchedulers()).subscribe(observer);
        // The observer is registered with the base class through addDispose.
        addDispose(observer);
    }

    private void init() {
        // Each view found here is a field that initData, buildShareEntity or applyShareEntity
        // writes to, so this must run before them.
        tvPriceLabel = findViewById(R.id.price_tip);
        btnDirection = findViewById(R.id.btn_direction);
        autofitTitle = findViewById(R.id.autofit_title);
        imgDlpLogo = findViewById(R.id.img_dlp_logo);
        tvUserName = findViewById(R.id.user_name);
        rlShareRoot = findViewById(R.id.ll_root);
        tvIncomeRate = findViewById(R.id.income_rate);
        tvProfitLabel = findViewById(R.id.income_label);
        btnMarketTag = findViewById(R.id.btn_market_tag);
        tvStockName = findViewById(R.id.stock_name);
        btnHoldTime = findViewById(R.id.btn_hold_time);
        imgAction = findViewById(R.id.img_action);
        imgSharePic = findViewById(R.id.img_share_pic);
        imgWordPic = findViewById(R.id.img_word_pic);
        imgLeverage = findViewById(R.id.img_leverage);
        llContent = findViewById(R.id.ll_content);
        tvStockCode = findViewById(R.id.stock_code);
        tvCurrentPrice = findViewById(R.id.current_price);
        tvCost = findViewById(R.id.cost);
        llActionButtons = findViewById(R.id.ll_action_buttons);
        percentLayout = findViewById(R.id.percent_layout);
        imgDlpTag = findViewById(R.id.img_dlp_tag);
        imgDecor = findViewById(R.id.img_decor);
        tvDecor = findViewById(R.id.tv_decor);
        clRoot = findViewById(R.id.cl_root);
        btnClose = findViewById(R.id.btn_close);
        tvShareWord = findViewById(R.id.share_word);
        tvCostLabel = findViewById(R.id.cost_label);
    }

    private void initView() {
        init();
        // All four share entries go to onClick below, which only shows a toast.
        findViewById(R.id.ll_share_wechat).setOnClickListener(this);
        findViewById(R.id.ll_share_moments).setOnClickListener(this);
        findViewById(R.id.ll_share_qq).setOnClickListener(this);
        findViewById(R.id.ll_share_pictures).setOnClickListener(this);
        // Tapping the card background or the close button finishes the activity.
        rlShareRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Same resource id as the top image of the default set in buildShareEntity, so the card
        // has a picture before initData runs.
        imgSharePic.setImageResource(2131233251);
    }

    @Override
    public void netChanged(boolean connected) {

    }

    @Override
    public void onClick(View v) {
        // Every click routed here shows the same centred toast, whichever share entry was tapped.
        KotlinBridgeKt.toastCenter("分享失败,SDK已失效");
    }
}
