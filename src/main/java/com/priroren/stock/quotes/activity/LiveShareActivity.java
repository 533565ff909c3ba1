/*
 * Builds a full-screen share card for a day-trade position and hands back a captured image of it
 * to the caller. onCreate reads the serialized trade entity from the intent and derives shareType.
 * initView binds views and click handlers. initData then fills the card: buildShareEntity picks
 * background, top and title images by shareType and income rate, and cached slogans show at once.
 * requestShareData fetches titles, pictures and the user name, which applyShareData writes to
 * views and to ConfigUtils storage for the next opening. The share button captures the layouts
 * into a bitmap, inserts it into MediaStore and finishes with its Uri as the result.
 */
package com.priroren.stock.quotes.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.AutoFitTextView.AutofitTextView;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.bramevan.library.utils.ConfigUtils;
import com.bramevan.library.utils.TimeUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import io.reactivex.functions.Consumer;

public class LiveShareActivity extends SystemBasicShareActivity implements View.OnClickListener {

    private static final String TAG = LiveShareActivity.class.getSimpleName();

    /**
     * Chooses the card style in buildShareEntity and which remote pictures applyShareData loads.
     * It is set in onCreate from dlpValueASDT, or to 1 or 0 by isDlpASDT when that value is -1.
     * Values below 2 show a word image as title, 2 and above show text.
     */
    private int shareType;

    private RelativeLayout layoutRoot;
    private TextView tvCostLabel;
    private ConstraintLayout layoutShareContent;
    private TextView tvShareTitle;
    private TextView tvCloseBtn;
    private TextView tvStockCode;
    private ConstraintLayout layoutBottom;
    /**
     * Layout params of tvPnlLabel. initData fetches them before buildShareEntity so each branch
     * can set the label's left margin, and sets them back on the label afterwards. The field is
     * null before that.
     */
    private LinearLayout.LayoutParams layoutParams;
    private TextView tvLabelLeft;
    private ImageView ivExtra;
    private TextView tvExtra;
    private ImageView ivDlpTag;
    private TextView btnShare;

    /**
     * The captured card, kept so later presses of the share button reuse it instead of capturing
     * again; recycled in onDestroy.
     */
    private Bitmap shareBitmap;

    private boolean shouldFinish = false;
    private LinearLayout llFooter;
    private PercentRelativeLayout layoutPercent;
    private TextView tvCurrentPrice;
    private TextView tvCost;
    private SuperButton btnDirection;
    private SuperButton btnMarket;
    private SuperButton btnHoldTime;
    private ImageView ivShareIcon;
    private TextView tvStockName;
    private TextView tvIncomeRate;
    private ImageView ivWordPic;
    private ImageView ivSharePic;
    private ImageView ivLeverage;
    private TextView tvPnlLabel;
    private LinearLayout llButtons;
    private AutofitTextView tvSlogan;
    private ImageView ivQrCode;
    private TextView tvUserName;

    /**
     * Bundle transferring entity for the share interface
     */
    private AbsShareDayTradeEntity tradeEntity;

    // Picks the background, top and text images by share type and income rate
    private ShareTradeImageEntity buildShareEntity(boolean isDlpPosition, String incomeRateText) {
        // Empty or non-numeric rates fall back to the same images as the "0 to 5" bracket, before
        // any view visibility is touched. Both "%" and thousands commas are stripped before the
        // numeric test.
        if (TextUtils.isEmpty(incomeRateText) || !StringUtil.isNumeric(incomeRateText.replace("%", "").replace(",", ""))) {
            return new ShareTradeImageEntity(
                    2131233251,
                    2131233252,
                    2131233186);
        }
        // Past the guard, the text is numeric once "%" and "," are removed, for example "1,234.5%"
        // becomes "1234.5".
        if (incomeRateText.contains("%")) {
            incomeRateText = incomeRateText.replace("%", "");
        }
        if (incomeRateText.contains(",")) {
            incomeRateText = incomeRateText.replaceAll(",", "");
        }
        double incomeRateValue = 0.0;
        // If parsing still throws, the message is printed and incomeRateValue stays 0.0, which
        // selects the bracket that contains zero.
        try {
            incomeRateValue = Double.parseDouble(incomeRateText);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        ShareTradeImageEntity resultEntity;
        // Besides picking images, each case sets visibility of the button row, share icon,
        // direction and hold-time buttons, and the label margin. So init must have run and
        // layoutParams must be set before this call.
        switch (shareType) {
            case 0:
                llButtons.setVisibility(View.VISIBLE);
                ivShareIcon.setVisibility(View.GONE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                // Type 0 uses five brackets: above 10, (5, 10], (0, 5], (-7, 0], and -7 or below.
                // For example 7.5 gets the second image triple and exactly -7.0 falls to the last.
                if (incomeRateValue > 10.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233258,
                            2131233259,
                            2131233189);
                } else if (5.0 < incomeRateValue && incomeRateValue <= 10.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233253,
                            2131233254,
                            2131233187);
                } else if (0.0 < incomeRateValue && incomeRateValue <= 5.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233251,
                            2131233252,
                            2131233186);
                } else if (-7.0 < incomeRateValue && incomeRateValue <= 0.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233265,
                            2131233266,
                            2131233190);
                } else {
                    resultEntity = new ShareTradeImageEntity(
                            2131233268,
                            2131233269,
                            2131233191);
                }
                layoutParams.leftMargin = (int) DensityUtils.dpToPx(18.0F);
                break;
            case 1:
                llButtons.setVisibility(View.VISIBLE);
                ivShareIcon.setVisibility(View.GONE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                // Type 1 reuses the same five image triples with wider bounds: above 60, (20, 60],
                // (0, 20], (-30, 0], else. For example a rate of 25 gets the second triple here
                // but the first in type 0.
                if (incomeRateValue > 60.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233258,
                            2131233259,
                            2131233189);
                } else if (20.0 < incomeRateValue && incomeRateValue <= 60.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233253,
                            2131233254,
                            2131233187);
                } else if (0.0 < incomeRateValue && incomeRateValue <= 20.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233251,
                            2131233252,
                            2131233186);
                } else if (-30.0 < incomeRateValue && incomeRateValue <= 0.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233265,
                            2131233266,
                            2131233190);
                } else {
                    resultEntity = new ShareTradeImageEntity(
                            2131233268,
                            2131233269,
                            2131233191);
                }
                layoutParams.leftMargin = (int) DensityUtils.dpToPx(18.0F);
                break;
            case 2:
                // Type 2 ignores the rate. It hides the buttons, shows the icon chosen by
                // titleTypeASDT, drops the label margin and sets a fixed title text. A
                // titleTypeASDT outside 1 to 3 leaves the icon's earlier image in place.
                llButtons.setVisibility(View.GONE);
                ivShareIcon.setVisibility(View.VISIBLE);
                btnDirection.setVisibility(View.GONE);
                btnHoldTime.setVisibility(View.GONE);
                layoutParams.leftMargin = 0;
                resultEntity = new ShareTradeImageEntity(
                        2131230729,
                        2131233252,
                        2131233194);
                resultEntity.mShareText = StockUtils.getResString(R.string.share_trade_text_type2);
                if (tradeEntity.titleTypeASDT() == 1) {
                    ivShareIcon.setImageResource(2131232166);
                } else if (tradeEntity.titleTypeASDT() == 2) {
                    ivShareIcon.setImageResource(2131232167);
                } else if (tradeEntity.titleTypeASDT() == 3) {
                    ivShareIcon.setImageResource(2131232165);
                }
                break;
            case 3:
                // Type 3 also ignores the rate and uses fixed images and title, but keeps the
                // button row and margin.
                llButtons.setVisibility(View.VISIBLE);
                ivShareIcon.setVisibility(View.VISIBLE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                resultEntity = new ShareTradeImageEntity(
                        2131230931,
                        2131233254,
                        2131233188);
                resultEntity.mShareText = StockUtils.getResString(R.string.share_trade_text_type3);
                ivShareIcon.setImageResource(2131230932);
                layoutParams.leftMargin = (int) DensityUtils.dpToPx(18.0F);
                break;
            case 5:
                llButtons.setVisibility(View.VISIBLE);
                ivShareIcon.setVisibility(View.VISIBLE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                // Type 5 splits only on sign: a rate above 0 gets the gain images and text, and 0
                // or below gets the loss ones.
                if (incomeRateValue > 0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131231178,
                            2131233269,
                            2131233193);
                    resultEntity.mShareText = StockUtils.getResString(R.string.share_trade_text_gain);
                } else {
                    resultEntity = new ShareTradeImageEntity(
                            2131231401,
                            2131233269,
                            2131233192);
                    resultEntity.mShareText = StockUtils.getResString(R.string.share_trade_text_loss);
                }
                ivShareIcon.setImageResource(2131231179);
                layoutParams.leftMargin = (int) DensityUtils.dpToPx(18.0F);
                break;
            case 4:
                // Type 4 follows the same fixed pattern as type 3 with its own images and text.
                llButtons.setVisibility(View.VISIBLE);
                ivShareIcon.setVisibility(View.VISIBLE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                resultEntity = new ShareTradeImageEntity(
                        2131231086,
                        2131233269,
                        2131233198);
                resultEntity.mShareText = StockUtils.getResString(R.string.share_trade_text_type4);
                ivShareIcon.setImageResource(2131231087);
                layoutParams.leftMargin = (int) DensityUtils.dpToPx(18.0F);
                break;
            default:
                // Any other type, including negative values and values above 5, repeats the type 0
                // brackets.
                llButtons.setVisibility(View.VISIBLE);
                ivShareIcon.setVisibility(View.GONE);
                btnDirection.setVisibility(View.VISIBLE);
                btnHoldTime.setVisibility(View.VISIBLE);
                if (incomeRateValue > 10.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233258,
                            2131233259,
                            2131233189);
                } else if (5.0 < incomeRateValue && incomeRateValue <= 10.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233253,
                            2131233254,
                            2131233187);
                } else if (0.0 < incomeRateValue && incomeRateValue <= 5.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233251,
                            2131233252,
                            2131233186);
                } else if (-7.0 < incomeRateValue && incomeRateValue <= 0.0) {
                    resultEntity = new ShareTradeImageEntity(
                            2131233265,
                            2131233266,
                            2131233190);
                } else {
                    resultEntity = new ShareTradeImageEntity(
                            2131233268,
                            2131233269,
                            2131233191);
                }
                layoutParams.leftMargin = (int) DensityUtils.dpToPx(18.0F);
                break;
        }
        return resultEntity;
    }

    /**
     * Sends the rate text without "%" and the share type to getShareDayTrade. A null entity or an
     * error leaves the card with the cached or default content set by initData. The observer is
     * passed to addDispose.
     */
    private void requestShareData() {
        String incomeRateText = tradeEntity.incomeRateASDT();
        if (!TextUtils.isEmpty(incomeRateText) && incomeRateText.contains("%")) {
            incomeRateText = incomeRateText.replace("%", "");
        }
        ApiObserver<ShareDayTradeEntity> observer = new ApiObserver<ShareDayTradeEntity>() {
            @Override
            public void onSuccess(ShareDayTradeEntity entity) {
                if (entity != null) {
                    applyShareData(entity);
                    Log.e(TAG, "onSuccess: " + entity.toString());
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        };
        ServiceFactory.getAuthService()
                .getShareDayTrade(incomeRateText, shareType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        addDispose(observer);
    }

    /**
     * Non-empty logo, dlp title and normal title are saved under the keys initData reads, so the
     * next opening shows them before the request returns. updateSloganText gets the raw values, so
     * an empty one falls back to cached-free defaults there rather than to storage.
     */
    private void applyShareData(ShareDayTradeEntity entity) {
        if (!TextUtils.isEmpty(entity.getDlpLogo())) {
            ConfigUtils.putString(this, "share_vr_code", entity.getDlpLogo());
        }
        if (!TextUtils.isEmpty(entity.getDlpTitle())) {
            ConfigUtils.putString(this, "share_dlp_title", entity.getDlpTitle());
        }
        if (!TextUtils.isEmpty(entity.getUsualTitle())) {
            ConfigUtils.putString(this, "share_normal_title", entity.getUsualTitle());
        }
        updateSloganText(entity.getDlpLogo(), entity.getDlpTitle(), entity.getUsualTitle());
        ShareDayTradeEntity.UserInfo userInfo = entity.getUserInfo();
        if (userInfo != null) {
            // Only a non-empty name is shown and cached per user id.
            if (!TextUtils.isEmpty(userInfo.getUserName())) {
                tvUserName.setText(userInfo.getUserName());
                ConfigUtils.putString(this,
                        "share_name" + UserSession.getUserId(),
                        userInfo.getUserName());
            }
        }
        // For types 0 and 1, a remote word picture replaces the title text. Otherwise the title
        // text is made visible and is replaced only when dlpShareTitle is non-empty, keeping the
        // text initData set.
        if (!TextUtils.isEmpty(entity.getNewShareWordPic()) && shareType < 2) {
            ivWordPic.setVisibility(View.VISIBLE);
            tvShareTitle.setVisibility(View.INVISIBLE);
            Glide.with(this)
                    .load(entity.getNewShareWordPic())
                    .into(ivWordPic);
        } else {
            tvShareTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getDlpShareTitle())) {
                tvShareTitle.setText(entity.getDlpShareTitle());
            }
        }
        if (shareType < 2) {
            // For types 0 and 1, the new share picture is loaded when its URL is present.
            if (!TextUtils.isEmpty(entity.getNewSharePic())) {
                Glide.with(this)
                        .load(entity.getNewSharePic())
                        .into(ivSharePic);
            }
        } else {
            // For types 2 and above, the dlp share picture is loaded when its URL is present.
            if (!TextUtils.isEmpty(entity.getDlpSharePic())) {
                Glide.with(this)
                        .load(entity.getDlpSharePic())
                        .into(ivSharePic);
            }
        }
    }

    /**
     * Loads the logo into ivQrCode only when a URL is given, keeping the earlier image otherwise.
     * It picks the dlp or normal title by isDlpASDT, each with a fixed fallback text when empty.
     * It runs twice per opening: with stored values from initData, then with server values from
     * applyShareData.
     */
    private void updateSloganText(String logoUrl, String dlpTitle, String normalTitle) {
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this)
                    .load(logoUrl)
                    .into(ivQrCode);
        }
        if (tradeEntity.isDlpASDT()) {
            tvSlogan.setText(TextUtils.isEmpty(dlpTitle)
                    ? "最高50倍融资比例，放大收益就在日内融"
                    : dlpTitle);
        } else {
            tvSlogan.setText(TextUtils.isEmpty(normalTitle)
                    ? "扫码下载，纵享最高50倍收益"
                    : normalTitle);
        }
    }

    /**
     * Binds the view fields. It must run before initData, buildShareEntity, applyShareData and the
     * click handlers, which all use these fields.
     */
    private void init() {
        tvLabelLeft = findViewById(R.id.tv_label_left);
        btnDirection = findViewById(R.id.btn_direction_trade);
        tvSlogan = findViewById(R.id.tv_slogan);
        ivQrCode = findViewById(R.id.iv_qr_code);
        tvUserName = findViewById(R.id.tv_user_name);
        layoutRoot = findViewById(R.id.layout_root);
        tvIncomeRate = findViewById(R.id.tv_income_rate);
        tvPnlLabel = findViewById(R.id.tv_pnl_label);
        btnMarket = findViewById(R.id.btn_direction);
        tvStockName = findViewById(R.id.txt_stock_name);
        btnHoldTime = findViewById(R.id.tv_position_time);
        ivShareIcon = findViewById(R.id.iv_share_icon);
        ivSharePic = findViewById(R.id.iv_share_picture);
        ivWordPic = findViewById(R.id.iv_word);
        ivLeverage = findViewById(R.id.iv_leverage);
        llFooter = findViewById(R.id.ll_bottom_info);
        tvStockCode = findViewById(R.id.txt_stock_code);
        tvCurrentPrice = findViewById(R.id.tv_current_price);
        tvCost = findViewById(R.id.tv_cost);
        llButtons = findViewById(R.id.layout_btn);
        layoutPercent = findViewById(R.id.layout_percent);
        ivDlpTag = findViewById(R.id.iv_dlp);
        ivExtra = findViewById(R.id.iv_undo);
        tvExtra = findViewById(R.id.tv_position_info);
        layoutBottom = findViewById(R.id.layout_bottom_info);
        tvCloseBtn = findViewById(R.id.tv_close);
        tvShareTitle = findViewById(R.id.tv_share_title);
        tvCostLabel = findViewById(R.id.txt_default_price);
    }

    /**
     * Returns at once when UserSession.needLogin reports true. Otherwise it shows the session user
     * name, or, when that is empty, the name applyShareData cached under the current user id.
     * Without a trade entity nothing else on the card is filled.
     */
    private void initData() {
        if (UserSession.needLogin(this)) {
            return;
        }
        String userName = UserSession.getUserName();
        if (TextUtils.isEmpty(userName)) {
            userName = ConfigUtils.getString(this,
                    "share_name" + UserSession.getUserId());
        }
        tvUserName.setText(userName);
        if (tradeEntity == null) {
            return;
        }
        // Fetched before buildShareEntity, which edits the left margin, and set back right after
        // so the change takes effect.
        layoutParams = (LinearLayout.LayoutParams) tvPnlLabel.getLayoutParams();
        ShareTradeImageEntity shareEntity = buildShareEntity(
                tradeEntity.isDlpASDT(),
                tradeEntity.incomeRateASDT());
        tvPnlLabel.setLayoutParams(layoutParams);
        ivSharePic.setImageResource(shareEntity.topImageResourceId);
        // Types 2 and above show the entity's text as title. Types 0 and 1 show its text image
        // instead, which applyShareData may later swap for a remote picture.
        if (shareType >= 2) {
            tvShareTitle.setVisibility(View.VISIBLE);
            ivWordPic.setVisibility(View.INVISIBLE);
            tvShareTitle.setText(shareEntity.mShareText);
        } else {
            tvShareTitle.setVisibility(View.INVISIBLE);
            ivWordPic.setVisibility(View.VISIBLE);
            ivWordPic.setImageResource(shareEntity.textImageResourceId);
        }
        layoutRoot.setBackgroundResource(shareEntity.bgImageResourceId);
        ivLeverage.setVisibility(View.GONE);
        // The leverage image shows only for dlp positions whose multiple text contains "50", or
        // else "25". A text such as "250" matches "50" first.
        if (tradeEntity.isDlpASDT()) {
            ivDlpTag.setVisibility(View.VISIBLE);
            String multipleText = tradeEntity.leverageMultipleASDT();
            if (!TextUtils.isEmpty(multipleText)) {
                if (multipleText.contains("50")) {
                    ivLeverage.setVisibility(View.VISIBLE);
                    ivLeverage.setImageResource(2131231190);
                } else if (multipleText.contains("25")) {
                    ivLeverage.setVisibility(View.VISIBLE);
                    ivLeverage.setImageResource(2131231188);
                }
            }
        } else {
            ivDlpTag.setVisibility(View.GONE);
        }
        // Short positions get one label and colour, all others the other pair.
        if (tradeEntity.isShortASDT()) {
            btnDirection.setText("做空");
            btnDirection.n(Color.parseColor("#4C8BFF")).q();
        } else {
            btnDirection.setText("做多");
            btnDirection.n(Color.parseColor("#FF4D4D")).q();
        }
        // This block overrides the hold-time visibility chosen in buildShareEntity, so the button
        // can show even for type 2. Closed positions show it only when tradeTimeASDT is non-empty,
        // though the text is set either way. Dlp value 5 uses cumulative labels, and other values
        // use price and cost labels. Open positions always show the current time.
        if (tradeEntity.isHistoryPositionASDT()) {
            if (tradeEntity.dlpValueASDT() == 5) {
                tvLabelLeft.setText("累计交易额");
                tvCostLabel.setText("累计盈利");
            } else {
                tvLabelLeft.setText("平仓价");
                tvCostLabel.setText("成本");
            }
            tvPnlLabel.setText("盈亏");
            if (TextUtils.isEmpty(tradeEntity.tradeTimeASDT())) {
                btnHoldTime.setVisibility(View.GONE);
            } else {
                btnHoldTime.setVisibility(View.VISIBLE);
            }
            btnHoldTime.setText(String.format("持仓时间：%s", tradeEntity.tradeTimeASDT()));
        } else {
            tvPnlLabel.setText("浮动盈亏");
            btnHoldTime.setVisibility(View.VISIBLE);
            btnHoldTime.setText(TimeUtils.getCurrentTime(TimeUtils.DEFAULT_FORMAT));
        }
        StockQuoteFormatter.setMarketLabel(tradeEntity.marketASDT(), btnMarket);
        tvIncomeRate.setText(StockMarketUtil.formatRate(tradeEntity.incomeRateASDT()));
        tvIncomeRate.setTextColor(StockQuoteFormatter.getRiseFallColor(tradeEntity.incomeRateASDT()));
        tvStockName.setText(tradeEntity.stockNameASDT());
        tvStockCode.setText(tradeEntity.stockCodeASDT());
        tvCurrentPrice.setText(StockQuoteFormatter.formatPrice(tradeEntity.currentPriceASDT()));
        tvCost.setText(StockQuoteFormatter.formatPrice(tradeEntity.costASDT()));
        // Stored slogan values show immediately, and requestShareData then refreshes them from the
        // server.
        updateSloganText(
                ConfigUtils.getString(this, "share_vr_code"),
                ConfigUtils.getString(this, "share_dlp_title"),
                ConfigUtils.getString(this, "share_normal_title"));
        requestShareData();
    }

    /**
     * Touching the root or the close text finishes the screen. The four social icons go to
     * onClick, and the share button exports the card.
     */
    private void initView() {
        // Initialize views
        init();

        // Uses the same view id as layoutBottom, so both fields point at one view.
        layoutShareContent = findViewById(R.id.layout_bottom_info);
        findViewById(R.id.iv_share_wx_moments).setOnClickListener(this);
        findViewById(R.id.iv_share_wx_friend).setOnClickListener(this);
        findViewById(R.id.iv_share_qq).setOnClickListener(this);
        findViewById(R.id.iv_share_weibo).setOnClickListener(this);

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Initial top image, replaced in initData when a trade entity is present.
        ivSharePic.setImageResource(2131233251);
        btnShare = findViewById(R.id.tv_share);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShareContent.setVisibility(View.GONE);
                // The first press captures layoutRoot and layoutBottom through captureViews and
                // keeps the bitmap. Later presses reuse it, but each press still inserts a new
                // MediaStore image before finishing with its Uri.
                if (shareBitmap == null) {
                    StockQuoteFormatter
                            .captureViews(layoutRoot, layoutBottom)
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) throws Exception {
                                    shareBitmap = bitmap;
                                    returnShareResult(insertBitmapAsUri(shareBitmap));
                                }
                            });
                } else {
                    returnShareResult(insertBitmapAsUri(shareBitmap));
                }
            }
        });
    }

    /**
     * Each call adds a new image to the shared MediaStore images collection, with no title or
     * description.
     */
    public Uri insertBitmapAsUri(Bitmap bitmap) {
        // insertImage returns null when the insert fails, and a null Uri is then returned.
        String uriString = MediaStore.Images.Media.insertImage(
                getContentResolver(),
                bitmap,
                null,
                null);
        return uriString == null ? null : Uri.parse(uriString);
    }

    /**
     * Sets result code 4136 with the Uri, possibly null, as intent data, then finishes. A caller
     * that started this screen for a result reads the image from that intent.
     */
    public void returnShareResult(Uri result) {
        Intent intent = new Intent();
        intent.setData(result);
        setResult(4136, intent);
        finish();
    }

    /**
     * Handles only the four social icons registered in initView. Each press shows the same
     * centered toast and shares nothing.
     */
    @Override
    public void onClick(View v) {
        KotlinBridgeKt.toastCenter("分享失败,SDK已失效");
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_live_share);
    }

    /**
     * The window is stretched to full size before views are built. The share type comes from
     * dlpValueASDT unless that is -1, in which case dlp positions get 1 and others 0. initView
     * must precede initData, since initData uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getIntent() != null) {
            tradeEntity = (AbsShareDayTradeEntity) getIntent()
                    .getSerializableExtra("bundle_share_day_trade_model");
            if (-1 != tradeEntity.dlpValueASDT()) {
                shareType = tradeEntity.dlpValueASDT();
            } else {
                shareType = tradeEntity.isDlpASDT()
                        ? 1
                        : 0;
            }
        }
        initView();
        initData();
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check plus nulling the field keep the bitmap from being released twice.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#0E0D16"));
        StatusBarUtil.adjustStatusBarText(this);
    }

    @Override
    public void netChanged(boolean connected) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldFinish) {
            finish();
        }
    }
}
