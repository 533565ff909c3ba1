/*
 * Builds a shareable card view for one day-trade position and fills it in two stages. The
 * constructor inflates the layout, looks up its views, binds the position's own fields, and then
 * asks DayTradePresenter for share data. When that data arrives through onDayTradeLoaded, the user
 * name, avatar and logo are bound, and some strings are cached in ConfigUtils. OnFinishedListener
 * fires once the avatar load ends, or at once when there is no avatar, so a caller can wait for it
 * before using getRootView.
 */
package com.priroren.stock.ui.component.dialog.share.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.ShareDayTradeEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeImageEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.ui.component.dialog.share.contract.ShareDayTradeCallback;
import com.priroren.stock.ui.component.dialog.share.contract.ShareDayTradeView;
import com.priroren.stock.ui.component.dialog.share.presenter.DayTradePresenter;
import com.priroren.stock.util.DayNightIcons;
import com.bramevan.library.utils.TimeUtils;
import com.bramevan.library.utils.ConfigUtils;

public class DayTradeShareCard implements ShareDayTradeCallback {

    /**
     * Typed as the view contract, so the card only calls requestDayTrade on it; the presenter
     * answers through this card's ShareDayTradeCallback.
     */
    private ShareDayTradeView presenter;


    /**
     * Signals that share data has been bound and that the avatar load, if any, has completed or
     * failed.
     */
    public interface OnFinishedListener {

        void onFinished();

    }

    private Context context;
    private View rootView;
    private OnFinishedListener listener;

    private ConstraintLayout container;

    private ImageView topImage;
    private CircleImageView avatar;
    private TextView userName;
    private TextView directionText;
    private TextView profitLabel;
    private TextView incomeRate;
    private ImageView leverageImage;
    private TextView holdTimeText;

    private TextView stockName;
    private TextView marketText;
    private TextView stockCode;

    private TextView labelLeft;
    private TextView labelRight;
    private TextView currentPrice;
    private TextView cost;

    private ImageView topBackground;
    private TextView extraText;
    private ImageView dlpLogo;
    private ImageView dlpBadge;

    /**
     * Read on every call rather than copied, so each formatIncomeRate call reflects the entity's
     * current incomeRateASDT value.
     */
    private AbsShareDayTradeEntity tradeEntity;

    /**
     * Sent with the request. For example, a dlpValueASDT of 5 stays 5, while -1 on a leveraged
     * position becomes 1.
     */
    private int dlpType;

    public DayTradeShareCard(Context context, AbsShareDayTradeEntity entity) {
        presenter = new DayTradePresenter(this);
        this.context = context;
        this.tradeEntity = entity;
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied here.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.day_trade_share_layout, null);
        // 未指定来源时按是否杠杆取 1 或 0
        if (-1 != tradeEntity.dlpValueASDT()) {
            dlpType = tradeEntity.dlpValueASDT();
        } else {
            dlpType = tradeEntity.isDlpASDT() ? 1 : 0;
        }
        // Order matters: bindData writes to the fields that findViews fills, including
        // topBackground, which resolveBackground sets.
        findViews();
        bindData();
        requestDayTrade();
    }

    /**
     * Sends the signed rate without its percent sign; for example, "12.5%" becomes "+12.5%" and
     * then "+12.5". A null or empty rate is passed through unchanged.
     */
    private void requestDayTrade() {
        String incomeRate = formatIncomeRate();
        if (!TextUtils.isEmpty(incomeRate) && incomeRate.contains("%")) {
            incomeRate = incomeRate.replace("%", "");
        }
        presenter.requestDayTrade(
                incomeRate,
                dlpType
        );
    }

    /**
     * Picks the top image, background and shape resources from the rate, and for numeric rates
     * also sets topBackground. The bands are: above 50, above 20 up to 50, above 0 up to 20,
     * exactly 0, from -30 up to 0, and below -30. For example, digits "35.2" give the second band
     * and digits "-45" give the last.
     */
    private ShareTradeImageEntity resolveBackground(String incomeRate) {
        ShareTradeImageEntity imageEntity = null;
        // "%" and commas are stripped before this numeric check, so "1,234%" passes it.
        String digits = TextUtils.isEmpty(incomeRate) ? "" : incomeRate.replace("%", "").replace(",", "");
        // Empty input, or digits that are neither numeric nor the placeholder "--", selects the
        // abnormal set, which leaves topBackground as it was.
        if (TextUtils.isEmpty(incomeRate) || (!StringUtil.isNumeric(digits) && !incomeRate.equals("--"))) {
            imageEntity = new ShareTradeImageEntity(
                    R.drawable.share_request_abnormal,
                    R.drawable.share_bg_request_abnormal,
                    R.drawable.share_background_shape_request_abnormal
            );
        } else {
            double incomeRateValue;
            try {
                incomeRateValue = Double.parseDouble(digits);
            } catch (Exception e) {
                // Reached for "--", which Double.parseDouble rejects; the rate is then treated as
                // 0.0 and the neutral images are used.
                incomeRateValue = 0.0;
                System.out.println(e.getMessage());
            }
            if (incomeRateValue > 50) {
                imageEntity = new ShareTradeImageEntity(
                        R.drawable.share_weakest,
                        R.drawable.share_bg_up_high,
                        R.drawable.share_background_shape_up_high
                );
                topBackground.setBackgroundResource(R.drawable.share_bg_up_high);
            } else if (incomeRateValue <= 50 && incomeRateValue > 20) {
                imageEntity = new ShareTradeImageEntity(
                        R.drawable.share_weak_up,
                        R.drawable.share_bg_up_high,
                        R.drawable.share_background_shape_up_high
                );
                topBackground.setBackgroundResource(R.drawable.share_bg_up_high);
            } else if (incomeRateValue <= 20 && incomeRateValue > 0) {
                imageEntity = new ShareTradeImageEntity(
                        R.drawable.share_little_up,
                        R.drawable.share_bg_up_high,
                        R.drawable.share_background_shape_up_high
                );
                topBackground.setBackgroundResource(R.drawable.share_bg_up_high);
            } else if (incomeRateValue == 0) {
                imageEntity = new ShareTradeImageEntity(
                        R.drawable.scale,
                        R.drawable.share_bg_neutral,
                        R.drawable.share_background_shape_neutral
                );
                topBackground.setBackgroundResource(R.drawable.share_bg_neutral);
            } else {
                // Only values below zero get here, so -30 itself still uses the smaller down
                // image, and anything lower uses the strongest one.
                if (incomeRateValue < 0 && incomeRateValue >= -30) {
                    imageEntity = new ShareTradeImageEntity(
                            R.drawable.share_little_down,
                            R.drawable.share_bg_down_high,
                            R.drawable.share_background_shape_down_high
                    );
                    topBackground.setBackgroundResource(R.drawable.share_bg_down_high);
                } else {
                    imageEntity = new ShareTradeImageEntity(
                            R.drawable.share_weakest_down,
                            R.drawable.share_bg_down_high,
                            R.drawable.share_background_shape_down_high
                    );
                    topBackground.setBackgroundResource(R.drawable.share_bg_down_high);
                }
            }
        }
        // Every branch assigns imageEntity, so bindData reads its fields without a null check.
        return imageEntity;
    }

    /**
     * Adds a leading "+" to positive rates that lack one, so "3.1%" becomes "+3.1%". "-2%", "0%"
     * and "+3.1%" come back unchanged. Values that fail to parse, such as "--", are returned as
     * they came, and so is a null rate, which throws inside the try.
     */
    private String formatIncomeRate() {
        String formatted = tradeEntity.incomeRateASDT();
        try {
            if (!formatted.contains("+")) {
                if (Double.parseDouble(formatted.replace("%", "")) > 0) {
                    formatted = "+" + formatted;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * Fills the card from tradeEntity alone, before any share data exists. formatIncomeRate is
     * called afresh for the text, the colour and the background.
     */
    private void bindData() {
        directionText.setText(tradeEntity.isShortASDT() ? "做空" : "做多");
        directionText.setBackgroundResource(tradeEntity.isShortASDT() ?
                R.drawable.value_white_short_share_background_shape :
                R.drawable.value_white_long_share_background_shape);
        // Leverage images appear only for leveraged positions; otherwise leverageImage and
        // dlpBadge keep their layout visibility.
        if (tradeEntity.isDlpASDT()) {
            dlpBadge.setVisibility(View.VISIBLE);
            String level = tradeEntity.leverageMultipleASDT();
            if (!TextUtils.isEmpty(level)) {
                // The substring checks run 50, then 25, then 8, so a multiple matches the first of
                // these it contains; a value containing none leaves leverageImage unchanged.
                if (level.contains("50")) {
                    leverageImage.setVisibility(View.VISIBLE);
                    leverageImage.setImageResource(R.drawable.fifty_leverage_share);
                } else if (level.contains("25")) {
                    leverageImage.setVisibility(View.VISIBLE);
                    leverageImage.setImageResource(R.drawable.twentyfiveleverage);
                } else if (level.contains("8")) {
                    leverageImage.setVisibility(View.VISIBLE);
                    leverageImage.setImageResource(R.drawable.eight_leverage_share);
                }
            }
        }
        if (tradeEntity.isHistoryPositionASDT()) {
            // Tests the raw dlpValueASDT rather than dlpType, so the 5 here can only come from the
            // entity itself.
            if (tradeEntity.dlpValueASDT() == 5) {
                labelLeft.setText("累计交易额");
                labelRight.setText("累计盈利");
            } else {
                labelLeft.setText("平仓价");
                labelRight.setText("成本");
            }

            profitLabel.setText("盈亏");
            // The text is still set below when the view is hidden; a null trade time is hidden
            // here, and String.format then writes "null" into it.
            if (TextUtils.isEmpty(tradeEntity.tradeTimeASDT())) {
                holdTimeText.setVisibility(View.GONE);
            } else {
                holdTimeText.setVisibility(View.VISIBLE);
            }
            holdTimeText.setText(String.format("持仓时间：%s", tradeEntity.tradeTimeASDT()));

        } else {
            profitLabel.setText("浮动盈亏");
            holdTimeText.setVisibility(View.VISIBLE);
            // Open positions show the current time instead of a hold duration.
            holdTimeText.setText(TimeUtils.getCurrentTime(TimeUtils.DATE_TIME_FORMAT));
        }
        // Futures use the fixed "fu" tag instead of the entity's market value.
        if (tradeEntity.isFuturesASDT()) {
            StockQuoteFormatter.setMarketTag("fu", marketText);
        } else {
            StockQuoteFormatter.setMarketTag(tradeEntity.marketASDT(), marketText);
        }
        incomeRate.setText(StockMarketUtil.formatPercentChange(
                formatIncomeRate()));
        incomeRate.setTextColor(StockQuoteFormatter.getThemeChangeColor(
                formatIncomeRate()));
        stockName.setText(tradeEntity.stockNameASDT());
        stockCode.setText(tradeEntity.stockCodeASDT());

        currentPrice.setText(StockQuoteFormatter.stripSignOrDash(tradeEntity.currentPriceASDT()));
        cost.setText(StockQuoteFormatter.stripSignOrDash(tradeEntity.costASDT()));

        ShareTradeImageEntity imageEntity = resolveBackground(formatIncomeRate());
        topImage.setImageResource(imageEntity.topImageResourceId);
        container.setBackgroundResource(imageEntity.bgImageResourceId);
    }


    /**
     * Looks up every view field from rootView; this must run before bindData and before share data
     * arrives, since both write to these views.
     */
    private void findViews() {

        container = rootView.findViewById(R.id.day_trade_container);

        topImage = rootView.findViewById(R.id.top_resolve_image);
        avatar = rootView.findViewById(R.id.avatar);
        userName = rootView.findViewById(R.id.userName_text);
        directionText = rootView.findViewById(R.id.direction_text);
        profitLabel = rootView.findViewById(R.id.profit_label);
        incomeRate = rootView.findViewById(R.id.incomeRate_text);
        leverageImage = rootView.findViewById(R.id.leverage_image);
        holdTimeText = rootView.findViewById(R.id.holdTime_text);

        stockName = rootView.findViewById(R.id.stock_name);
        marketText = rootView.findViewById(R.id.market_text);
        stockCode = rootView.findViewById(R.id.stock_code);

        labelLeft = rootView.findViewById(R.id.label_left);
        labelRight = rootView.findViewById(R.id.label_right);

        currentPrice = rootView.findViewById(R.id.current_price_text);
        cost = rootView.findViewById(R.id.cost_text);


        topBackground = rootView.findViewById(R.id.top_bg_image);
        extraText = rootView.findViewById(R.id.extra_text);

        dlpLogo = rootView.findViewById(R.id.dlp_logo);
        dlpBadge = rootView.findViewById(R.id.dlp_badge);


    }

    /**
     * Only called with non-null data, because DayTradePresenter drops null results. The logo and
     * titles are cached under fixed ConfigUtils keys only when non-empty. The user name is cached
     * under a key that includes the current user id, so each account keeps its own stored name.
     */
    private void bindShareInfo(ShareDayTradeEntity shareDayTradeEntity) {
        if (!TextUtils.isEmpty(shareDayTradeEntity.getDlpLogo())) {
            ConfigUtils.putString(context, "share_vr_code", shareDayTradeEntity.getDlpLogo());
        }
        if (!TextUtils.isEmpty(shareDayTradeEntity.getDlpTitle())) {
            ConfigUtils.putString(context, "share_dlp_title", shareDayTradeEntity.getDlpTitle());
        }
        if (!TextUtils.isEmpty(shareDayTradeEntity.getUsualTitle())) {
            ConfigUtils.putString(context, "share_normal_title", shareDayTradeEntity.getUsualTitle());
        }
        // The logo load is not waited on; only the avatar load gates notifyFinished.
        loadLogo(shareDayTradeEntity.getDlpLogo(),
                shareDayTradeEntity.getDlpTitle(),
                shareDayTradeEntity.getUsualTitle());
        ShareDayTradeEntity.UserInfo info = shareDayTradeEntity.getUserInfo();
        if (info != null) {
            userName.setText(info.getUserName());
            if (!TextUtils.isEmpty(info.getUserName())) {
                ConfigUtils.putString(context, "share_name" + UserSession.getUserId(), info.getUserName());
            }
            if (!TextUtils.isEmpty(info.getUserLogoUrl())) {
                // Both listener methods return false, so Glide still applies its usual handling to
                // the avatar, and either outcome calls notifyFinished.
                Glide.with(context).load(info.getUserLogoUrl()).apply(DayNightIcons.getNightModeIconOptionsA()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> h, boolean b) {
                        notifyFinished();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> h, DataSource dataSource, boolean b) {
                        notifyFinished();
                        return false;
                    }
                }).into(avatar);
            } else {
                // With no avatar address or no user info there is nothing to wait for, so the
                // listener is told at once.
                notifyFinished();
            }
        } else {
            notifyFinished();
        }

    }

    /**
     * An empty logo address skips loading and leaves dlpLogo as the layout defines it; for a
     * non-empty one, the placeholder shows while it loads.
     */
    private void loadLogo(String dlpLogo, String dlpTitle, String normalTitle) {
        if (!TextUtils.isEmpty(dlpLogo)) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_account_pic_hold);
            Glide.with(context).load(dlpLogo).apply(options).into(this.dlpLogo);
        }
    }

    private void notifyFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Entry point for share data, reached through DayTradePresenter.showDayTrade.
     */
    @Override
    public void onDayTradeLoaded(ShareDayTradeEntity data) {
        bindShareInfo(data);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The request is already sent when the constructor returns. notifyFinished drops the event
     * while no listener is set, so a listener set after the data is bound never hears about it.
     */
    public void setOnFinishedListener(OnFinishedListener listener) {
        this.listener = listener;
    }
}
