/*
 * Builds an off-screen share card from a detached layout and renders it to a bitmap showing either
 * total profit or lottery win rate. The constructor inflates the layout, looks up every view, then
 * fills the views from the user session and the review data. The two create methods rebind in
 * their own mode and snapshot the content layout at screen size. update only stores new inputs, so
 * a create method must be called afterwards for them to appear; the view fields, mode, data and
 * range label are shared state that each bind overwrites.
 */
package com.priroren.stock.ipo.newstock.sharecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.ipo.newstock.history_review.bean.HistoryReviewBean;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.bitmap.ViewBitmapUtil;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

/**
 * 分享长图构建器（构建 stock_bank_layout_new 视图并导出位图）
 */
public class ShareCardBuilder {

    private Context context;
    private View rootView;
    /**
     * 1 selects the profit card and any other value the win-rate card; the create methods
     * overwrite it.
     */
    private int mode;
    /**
     * May be null, in which case only the header (avatar, name, title) is bound.
     */
    private HistoryReviewBean.DataBean data;

    // 视图
    private ConstraintLayout contentLayout;
    private ImageView topBgView;
    private ImageView leftBgView;
    private ImageView rightBgView;
    private View centerBgView;
    private ImageView bottomBgView;
    private CircleImageView avatarView;
    private TextView nameView;
    private ImageView iconView;
    private TextView titleView;
    private TextView labelView;
    private TextView valueView;
    private Group profitGroup;
    private Group winRateGroup;
    private TextView profitDateView;
    private TextView subscriberView;
    private TextView subscriberDateView;
    private TextView profitValueView;
    private TextView winRateValueView;
    private TextView winRateLabelView;
    private View topLineView;
    private View bottomLineView;
    private View dividerView;

    /** 分享卡片中使用的统计区间文案 */
    private String rangeLabel = "";

    /**
     * Last rendered bitmaps, returned again by a create call when the content layout is missing.
     */
    private Bitmap profitBitmap;
    private Bitmap winRateBitmap;

    public ShareCardBuilder(Context context, int mode, HistoryReviewBean.DataBean data, int rangePeriod) {
        this.context = context;
        this.mode = mode; // 1: profit, 2: win rate
        this.data = data;
        setRangeLabel(rangePeriod);
        // Inflated without a parent, so the view is never attached to a window and exists only to
        // be drawn into a bitmap.
        rootView = LayoutInflater.from(context).inflate(R.layout.stock_bank_layout_new, null);
        // findViews must run before bindData, which dereferences every view field.
        findViews();
        bindData();
    }

    private void setRangeLabel(int rangePeriod) {
        // 统计区间：1-近三月 2-近六月 3-近一年，其他为空
        String label = "";
        // Any other period, for example 0 or 4, leaves the label empty, so the title then has no
        // period prefix.
        if (rangePeriod == 3) label = "近一年";
        else if (rangePeriod == 1) label = "近三月";
        else if (rangePeriod == 2) label = "近六月";
        rangeLabel = label;
    }

    private void bindData() {
        // The avatar is loaded only when a URL exists; otherwise the view keeps whatever image it
        // already had.
        if (!TextUtils.isEmpty(UserSession.getUserLogoUrl())) {
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(context)
                    .url(UserSession.getUserLogoUrl())
                    .imageView(avatarView)
                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                    .placeholderResId(MyApplicationLike.isDayMode() ? R.drawable.bullq_placeholder_icon : R.drawable.bullq_dark_placeholder_icon)
                    .build());
        }
        // The name is set only when non-empty, and for a logged-out user the avatar and name are
        // hidden regardless of what was set.
        if (!TextUtils.isEmpty(UserSession.getUserName())) {
            nameView.setText(UserSession.getUserName());
        }

        // 头像和名称根据登录状态显示
        avatarView.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        nameView.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);

        // Set before the null check so the title appears even without review data.
        titleView.setText(String.format("%s在股票牛打新", rangeLabel));

        if (data == null) return;

        // Each branch first toggles the groups, so the card shows only the block for the current
        // mode.
        if (mode == 1) { // Profit
            showProfitGroup();
            // The currency name in the label comes from the data's market.
            labelView.setText(String.format("总盈亏(%s)", StringUtil.getCurrencyName(data.getMarket())));
            String totalProfitStr = data.getTotalProfit();
            // With an empty total, the label is updated but the value, colors and date keep their
            // previous contents.
            if (!TextUtils.isEmpty(totalProfitStr)) {
                valueView.setText(totalProfitStr);
                double yud = 0.0;
                // A leading minus selects the down styling outright; yud, the negated parsed
                // value, only feeds the value color set after this block.
                if (totalProfitStr.startsWith("-")) {
                    yud = -StockUtils.parseLeadingDouble(totalProfitStr);
                    iconView.setBackgroundResource(R.drawable.icon_stock_bank_down);
                    topBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_top_down);
                    centerBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_center);
                    contentLayout.setBackgroundResource(R.drawable.stock_bank_shape_bg_content);
                    bottomBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_bottom_down);
                    leftBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_left);
                    rightBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_right);
                    profitValueView.setTextColor(StockUtils.getColorById(R.color.color_down_title));
                    topLineView.setBackgroundColor(StockUtils.getColorById(R.color.color_title_down));
                    bottomLineView.setBackgroundColor(StockUtils.getColorById(R.color.color_title_down));
                } else {
                    yud = StockUtils.parseLeadingDouble(totalProfitStr);
                    // Text without a minus still needs a parsed value above 0 to get the up
                    // styling.
                    if (yud > 0) {
                        iconView.setBackgroundResource(R.drawable.icon_stock_bank_up);
                        topBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_top_up);
                        centerBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_center_up);
                        contentLayout.setBackgroundResource(R.drawable.stock_bank_shape_bg_content_up);
                        bottomBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_bottom_up);
                        leftBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_left_up);
                        rightBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_right_up);
                        profitValueView.setTextColor(StockUtils.getColorById(R.color.color_up_title));
                        topLineView.setBackgroundColor(StockUtils.getColorById(R.color.color_title_up));
                        bottomLineView.setBackgroundColor(StockUtils.getColorById(R.color.color_title_up));
                    } else {
                        // 盈亏为 0 或无法解析时的配色
                        iconView.setBackgroundResource(R.drawable.icon_stock_bank_flat);
                        topBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_top);
                        centerBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_center_flat);
                        contentLayout.setBackgroundResource(R.drawable.stock_bank_shape_bg_content_flat);
                        bottomBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_bottom_flat);
                        leftBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_left_flat);
                        rightBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_right_flat);
                        profitValueView.setTextColor(StockUtils.getColorById(R.color.color_down_title));
                        topLineView.setBackgroundColor(StockUtils.getColorById(R.color.color_title));
                        bottomLineView.setBackgroundColor(StockUtils.getColorById(R.color.color_title));
                    }
                }
                // The headline value color comes from the signed number, separately from the
                // background choice above.
                valueView.setTextColor(ChartDrawUtil.getValueColor(yud));
                // The date is stamped at bind time, so each create call refreshes it.
                profitDateView.setText(CalendarDateUtil.getCurrentChineseDateTime());
            }
        } else { // Win rate
            showWinRateGroup();
            labelView.setText("中签率");
            // Without lottery data, the win-rate group is shown with only its label changed.
            HistoryReviewBean.DataBean.LotWinningDataBean lwd = data.getLotWinningData();
            if (lwd != null) {
                String winRate = lwd.getWinRate();
                // The same parsed number drives both the value color and the three-way style
                // choice below.
                double winRateDouble = StockUtils.parseLeadingDouble(winRate);
                valueView.setText(winRate);
                valueView.setTextColor(ChartDrawUtil.getValueColor(winRateDouble));
                // Tiers: at or below 0 uses the flat look, strictly between 0 and 100 the up look,
                // and 100 or more the up look with a different top background. Example: 12.5 falls
                // in the middle tier and 100 in the last.
                if (winRateDouble <= 0) {
                    iconView.setBackgroundResource(R.drawable.icon_stock_bank_flat);
                    topBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_top_down_tranfrm);
                    contentLayout.setBackgroundResource(R.drawable.stock_bank_shape_bg_content_flat);
                    centerBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_center_flat);
                    bottomBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_bottom_flat);
                    leftBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_left_flat);
                    rightBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_right_flat);
                    winRateValueView.setTextColor(StockUtils.getColorById(R.color.color_down_title));
                    winRateLabelView.setTextColor(StockUtils.getColorById(R.color.color_down_title));
                    dividerView.setBackgroundColor(StockUtils.getColorById(R.color.color_down_title));
                } else if (winRateDouble > 0 && winRateDouble < 100) {
                    iconView.setBackgroundResource(R.drawable.icon_stock_bank_up);
                    topBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_top_up_tranfrm);
                    contentLayout.setBackgroundResource(R.drawable.stock_bank_shape_bg_content_up);
                    centerBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_center_up);
                    bottomBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_bottom_up);
                    leftBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_left_up);
                    rightBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_right_up);
                    winRateValueView.setTextColor(StockUtils.getColorById(R.color.color_up_title));
                    winRateLabelView.setTextColor(StockUtils.getColorById(R.color.color_up_title));
                    dividerView.setBackgroundColor(StockUtils.getColorById(R.color.color_up_title));
                } else {
                    iconView.setBackgroundResource(R.drawable.icon_stock_bank_up);
                    topBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_top_up_top);
                    contentLayout.setBackgroundResource(R.drawable.stock_bank_shape_bg_content_up);
                    centerBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_center_up);
                    bottomBgView.setBackgroundResource(R.drawable.stock_bank_shape_bg_bottom_up);
                    leftBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_left_up);
                    rightBgView.setBackgroundResource(R.drawable.img_libankcard_item_vector_ac_right_up);
                    winRateValueView.setTextColor(StockUtils.getColorById(R.color.color_up_title));
                    winRateLabelView.setTextColor(StockUtils.getColorById(R.color.color_up_title));
                    dividerView.setBackgroundColor(StockUtils.getColorById(R.color.color_up_title));
                }

                // Shows winners over total subscribers, for example 3/10.
                subscriberView.setText(String.format("%s/%s", lwd.getWinNumber(), lwd.getTotalSubscriber()));
                subscriberDateView.setText(CalendarDateUtil.getCurrentDisplayTime());
            }
        }
    }

    /**
     * The two groups are switched together so that exactly one of them is visible.
     */
    private void showProfitGroup() {
        profitGroup.setVisibility(View.VISIBLE);
        winRateGroup.setVisibility(View.GONE);
    }

    private void showWinRateGroup() {
        profitGroup.setVisibility(View.GONE);
        winRateGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Forces profit mode and rebinds before the snapshot, so mode stays 1 afterwards. If the
     * content layout was not found, nothing is rendered and the previous bitmap, possibly null, is
     * returned.
     */
    public Bitmap createProfitBitmap() {
        if (contentLayout != null) {
            mode = 1;
            bindData();
            // Rendered with the screen width and height as the target size, and stored so a later
            // call can fall back to it.
            profitBitmap = ViewBitmapUtil.viewToBitmap(contentLayout, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
        return profitBitmap;
    }

    /**
     * Same as the profit variant but with mode 2; each successful call replaces the stored
     * win-rate bitmap.
     */
    public Bitmap createWinRateBitmap() {
        if (contentLayout != null) {
            mode = 2;
            bindData();
            winRateBitmap = ViewBitmapUtil.viewToBitmap(contentLayout, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
        return winRateBitmap;
    }

    /**
     * Calling it again re-reads the same view ids from the same root, so the fields stay bound to
     * the one inflated layout.
     */
    public void findViews() {
        contentLayout = rootView.findViewById(R.id.contentLayout);
        topBgView = rootView.findViewById(R.id.topBgView);
        leftBgView = rootView.findViewById(R.id.leftBgView);
        rightBgView = rootView.findViewById(R.id.rightBgView);
        centerBgView = rootView.findViewById(R.id.centerBgView);
        bottomBgView = rootView.findViewById(R.id.bottomBgView);
        avatarView = rootView.findViewById(R.id.ivLogo);
        nameView = rootView.findViewById(R.id.tvName);
        iconView = rootView.findViewById(R.id.ivOic);
        titleView = rootView.findViewById(R.id.tvTitle);
        labelView = rootView.findViewById(R.id.tvLabel);
        valueView = rootView.findViewById(R.id.tvValue);
        profitGroup = rootView.findViewById(R.id.gpProfit);
        winRateGroup = rootView.findViewById(R.id.gpWinRate);
        profitDateView = rootView.findViewById(R.id.tvProfitDate);
        subscriberView = rootView.findViewById(R.id.tvSubscriberValue);
        subscriberDateView = rootView.findViewById(R.id.tvSubscriberDate);
        profitValueView = rootView.findViewById(R.id.tvProfitValue);
        topLineView = rootView.findViewById(R.id.topLineView);
        bottomLineView = rootView.findViewById(R.id.bottomLineView);
        winRateValueView = rootView.findViewById(R.id.tvWinRateValue);
        winRateLabelView = rootView.findViewById(R.id.tvWinRateLabel);
        dividerView = rootView.findViewById(R.id.divider);
    }

    /**
     * Does not rebind; the new values show only on the next create call, which also replaces the
     * mode passed here.
     */
    public void update(int mode, HistoryReviewBean.DataBean data, int rangePeriod) {
        this.mode = mode;
        this.data = data;
        setRangeLabel(rangePeriod);
    }
}
