/*
 * Fills a new-share subscription record card from one record. bindRecord maps the record onto
 * updateViews, which restores the dark header defaults and an 84dp header height, runs one state
 * method, then sets the stock name and code and notifies the callback. IPO status -2 selects the
 * subscribing state, and -1, 0 and 1 select not allotted, subscribed and allotted. Each state
 * method shows one of the three Groups and hides the other two, so the same card can be rebound to
 * another record. The user's avatar and name are filled once, in the constructor, from the
 * session.
 */
package com.priroren.stock.ui.component.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.ipo.newstock.bean.SubscribeRecordData;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.DayNightIcons;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 新股认购记录卡片，按认购状态展示股票信息、认购数量及相关日期
 */
public class SubscribeRecordHolder {
    private ConstraintLayout rootView;

    // 背景
    private View topBackground;
    private ImageView headerBg;
    private ImageView bgIcon;

    // 内容布局
    private ConstraintLayout contentLayout;
    private ImageView headerIcon;
    private ImageView logoIcon;
    private ImageView statusIcon;
    /**
     * Header container params shared by updateViews and configAllottedState; both read them back
     * from headerContainer before changing the height, so the field only keeps the last values
     * set.
     */
    private ConstraintLayout.LayoutParams layoutParams; // 布局参数

    // Header
    private View headerContainer;
    private TextView nameText;
    private TextView symbolText;
    private TextView marketText;
    private ImageView arrowIcon;

    // 用户信息
    private CircleImageView avatarImage;
    private TextView userNameText;

    // 状态
    private TextView statusText;
    private View statusBg;
    private ImageView tagIcon;

    // 组
    private Group groupSubscribed;      // 已认购、未中签
    /**
     * Each state method makes one of these three groups visible and hides the other two.
     */
    private Group groupAllotted;        // 已中签
    private Group groupPending;         // 认购中

    // 中间文本
    private TextView dateText;
    private TextView countText;
    private TextView labelText;

    // 已认购、未中签 相关
    private TextView dateBottomText;
    private TextView countBottomText;
    private TextView labelTopText;
    private TextView labelBottomText;
    private View dividerView;

    // 认购中 相关
    private TextView deadlineText;

    /**
     * Optional listener told at the end of each updateViews; when null, no one is told.
     */
    private ViewReadyCallback callback;

    /**
     * Constructor
     *
     * @param rootView 根布局
     */
    public SubscribeRecordHolder(View rootView) {
        // The cast means the passed view must be a ConstraintLayout, or the constructor throws
        // ClassCastException.
        this.rootView = (ConstraintLayout) rootView;
        initViews();

        // 设置用户头像和用户名
        if (!TextUtils.isEmpty(UserSession.getUserLogoUrl())) {
            Glide.with(this.rootView.getContext())
                    .applyDefaultRequestOptions(DayNightIcons.getNightModeIconOptionsA())
                    .load(UserSession.getUserLogoUrl())
                    .into(avatarImage);
        }
        if (!TextUtils.isEmpty(UserSession.getUserName())) {
            userNameText.setText(UserSession.getUserName());
        }
        // 设置点击事件
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card content hides the whole card; nothing in this class makes it
                // visible again.
                SubscribeRecordHolder.this.rootView.setVisibility(View.GONE);
            }
        });

        logoIcon.setImageResource(R.drawable.ic_integral_mall_title_logo);
        // INVISIBLE rather than GONE keeps the space of the avatar and name when logged out, so
        // the rest of the card does not move.
        avatarImage.setVisibility(UserSession.isLoggedIn()? View.VISIBLE : View.INVISIBLE);
        userNameText.setVisibility(UserSession.isLoggedIn()? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 背景
        topBackground = rootView.findViewById(R.id.v_top_background);
        bgIcon = rootView.findViewById(R.id.iv_background);

        // 内容布局
        contentLayout = rootView.findViewById(R.id.cl_content);
        headerIcon = rootView.findViewById(R.id.iv_header_icon);
        statusIcon = rootView.findViewById(R.id.iv_status);

        // 组
        groupSubscribed = rootView.findViewById(R.id.group_subscribed_data);
        groupPending = rootView.findViewById(R.id.group_pending_data);
        groupAllotted = rootView.findViewById(R.id.group_allotted_data);

        // Header
        headerContainer = rootView.findViewById(R.id.cl_left_background);
        nameText = rootView.findViewById(R.id.tv_stock_name);
        symbolText = rootView.findViewById(R.id.tv_stock_code);
        marketText = rootView.findViewById(R.id.tv_stock_market);
        headerBg = rootView.findViewById(R.id.iv_header_background);
        arrowIcon = rootView.findViewById(R.id.iv_arrow);

        // 用户信息
        avatarImage = rootView.findViewById(R.id.iv_avatar);
        userNameText = rootView.findViewById(R.id.tv_user_name);
        logoIcon = rootView.findViewById(R.id.iv_logo);

        // 状态
        statusText = rootView.findViewById(R.id.tv_status_text);
        statusBg = rootView.findViewById(R.id.cl_bottom_label);
        tagIcon = rootView.findViewById(R.id.iv_tag_icon);

        // 中间文本
        labelText = rootView.findViewById(R.id.tv_label);
        countText = rootView.findViewById(R.id.tv_subscription_count);

        // 上市日期文本
        dateText = rootView.findViewById(R.id.tv_ipo_date);

        // 认购中
        deadlineText = rootView.findViewById(R.id.tv_deadline);

        // 已认购、未中签
        labelTopText = rootView.findViewById(R.id.tv_label_top);
        countBottomText = rootView.findViewById(R.id.tv_subscription_count_label);
        labelBottomText = rootView.findViewById(R.id.tv_ipo_date_label);
        dateBottomText = rootView.findViewById(R.id.tv_ipo_date_count);
        dividerView = rootView.findViewById(R.id.v_divider);
    }

    /**
     * 按认购状态更新所有视图内容
     */
    private void updateViews(int gemBoolean, int gemBooleanDesc, int gemCurrentCount, int gemHuoReCount, int gemRongReCount, String symbol, String symbolName, String code, String gemDate, String gemTypeNameDiscount, String endDate, String endAllotDate) {
        this.rootView.invalidate();
        // 恢复默认样式
        nameText.setTextColor(StockUtils.getColorById(R.color.CW5));
        headerIcon.setImageResource(R.drawable.ic_ipo_title_bg_error_top__dark);
        headerBg.setBackgroundResource(R.drawable.ic_ipo_title_bg_arrow__dark);
        marketText.setTextColor(StockUtils.getColorById(R.color.C3));
        arrowIcon.setImageResource(R.drawable.ic_ipo_title_arrow__dark);
        topBackground.setBackgroundResource(R.drawable.ic_integral_mall_exchange_record_bg__dark);
        layoutParams = (ConstraintLayout.LayoutParams) headerContainer.getLayoutParams();
        // Restored to 84dp on each bind because configAllottedState shrinks it to 65dp and nothing
        // else sets it back.
        layoutParams.height = DensityUtil.dp2px(84.0F);
        headerContainer.setLayoutParams(layoutParams);
        // 根据状态更新视图
        if (!isListed(gemBoolean)) {
            // 认购中状态
            configPendingState(gemTypeNameDiscount, endDate);
        } else {
            // gemRongReCount is the raw IPO status from bindRecord; a value other than -1, 0 or 1
            // runs no state method, leaving the groups and status text as they already were.
            switch (gemRongReCount) {
                case -1: // 未中签
                    configUnsuccessfulState(gemCurrentCount, gemDate);
                    break;
                case 0: // 已认购
                    configSubscribedState(gemCurrentCount, endAllotDate);
                    break;
                case 1: // 已中签
                    configAllottedState(gemHuoReCount, gemDate);
                    break;
            }
        }

        nameText.setText(symbolName);
        // bindRecord passes the market as symbol and the stock symbol as code, so market HK and
        // symbol 00700 show "( HK.00700 )".
        symbolText.setText(String.format("( %s.%s )", symbol, code));

        // Runs after all text and styles are set, so the listener gets the finished card.
        if (callback != null) {
            callback.onViewReady(rootView);
        }
    }


    /**
     * 配置未中签状态的UI
     */
    private void configUnsuccessfulState(int gemCurrentCount, String gemDate) {
        // 显示已认购组
        groupAllotted.setVisibility(View.GONE);
        groupSubscribed.setVisibility(View.VISIBLE);
        groupPending.setVisibility(View.GONE);

        // Unlike the other states, this one swaps the header icon, top background and name, market
        // and arrow styles, overriding the defaults set in updateViews, and uses gray status and
        // tag art.
        headerIcon.setImageResource(R.drawable.ic_ipo_title_bg_error_top);
        tagIcon.setImageResource(R.drawable.ic_ipo_list_bottom_gray);
        // 更新状态图标和文本
        contentLayout.setBackgroundColor(StockUtils.getColorById(R.color.CW11));
        statusIcon.setImageResource(R.drawable.ic_ipo_status_gray);
        statusText.setText("未中签");
        topBackground.setBackgroundResource(R.drawable.ic_integral_mall_exchange_record_bg);

        statusBg.setBackgroundResource(R.drawable.bg_btn_gray_selected_radius_two);
        labelText.setVisibility(View.GONE);
        countText.setTextColor(StockUtils.getColorById(R.color.C1));
        // Counts read as the number plus 股, e.g. 500 gives "500股"; the same text also goes to
        // countBottomText.
        countText.setText(String.format("%s股", String.valueOf(gemCurrentCount)));
        // 设置头部样式
        nameText.setTextColor(StockUtils.getColorById(R.color.C10));
        headerBg.setBackgroundResource(R.drawable.ic_ipo_title_bg__dark);
        marketText.setTextColor(StockUtils.getColorById(R.color.C2));
        arrowIcon.setImageResource(R.drawable.ic_ipo_date_arrow);

        // 设置文字颜色
        labelTopText.setTextColor(StockUtils.getColorById(R.color.C2));
        labelBottomText.setTextColor(StockUtils.getColorById(R.color.C2));
        dividerView.setBackgroundColor(StockUtils.getColorById(R.color.C2));

        // 设置日期文本
        labelBottomText.setText("上市日期");
        // The bottom date pair here shows the listing date (gemDate) under the label 上市日期.
        String gemDateText = CalendarDateUtil.toChineseDate(gemDate);
        dateBottomText.setText(gemDateText);
        countBottomText.setText(String.format("%s股", String.valueOf(gemCurrentCount)));
    }

    /**
     * 配置已认购状态的UI
     */
    private void configSubscribedState(int gemCurrentCount, String endAllotDate) {
        // 显示已认购组
        groupSubscribed.setVisibility(View.VISIBLE);
        groupAllotted.setVisibility(View.GONE);
        groupPending.setVisibility(View.GONE);

        // Same groups as the not-allotted state, but with the primary status icon and C3 label
        // colors.
        tagIcon.setImageResource(R.drawable.ic_ipo_list_bottom);
        // 更新状态图标和文本
        contentLayout.setBackgroundColor(StockUtils.getColorById(R.color.CW5));
        statusIcon.setImageResource(R.drawable.ic_ipo_status_primary);
        statusText.setText("已认购");

        statusBg.setBackgroundResource(R.drawable.bg_btn_gray_selected_radius_two);
        labelText.setVisibility(View.GONE);
        countText.setTextColor(StockUtils.getColorById(R.color.CW5));
        countText.setText(String.format("%s股", String.valueOf(gemCurrentCount)));

        // 设置文字颜色
        labelTopText.setTextColor(StockUtils.getColorById(R.color.C3));
        labelBottomText.setTextColor(StockUtils.getColorById(R.color.C3));
        dividerView.setBackgroundColor(StockUtils.getColorById(R.color.C3));

        // 设置日期文本
        labelBottomText.setText("公布中签日");
        // The bottom date here is the result publication date (endAllotDate from the record's
        // publish date), not the listing date.
        String gemDateText = CalendarDateUtil.toChineseDate(endAllotDate);
        dateBottomText.setText(gemDateText);
        countBottomText.setText(String.format("%s股", String.valueOf(gemCurrentCount)));
    }

    /**
     * 配置已中签状态的UI
     */
    private void configAllottedState(int gemHuoReCount, String gemDate) {
        // 显示已中签组
        groupAllotted.setVisibility(View.VISIBLE);
        groupSubscribed.setVisibility(View.GONE);
        groupPending.setVisibility(View.GONE);

        // 更新布局参数
        layoutParams = (ConstraintLayout.LayoutParams) headerContainer.getLayoutParams();
        // The allotted layout uses a 65dp header; updateViews puts 84dp back on the next bind.
        layoutParams.height = DensityUtil.dp2px(65.0F);
        headerContainer.setLayoutParams(layoutParams);
        tagIcon.setImageResource(R.drawable.ic_ipo_list_bottom);
        // 更新状态图标和文本
        contentLayout.setBackgroundColor(StockUtils.getColorById(R.color.CW5));
        statusIcon.setImageResource(R.drawable.ic_ipo_status_zhong);
        statusText.setText("已中签");

        statusBg.setBackgroundResource(R.drawable.ic_ipo_label_bg);
        labelText.setVisibility(View.VISIBLE);
        labelText.setText("中签数量");
        countText.setTextColor(StockUtils.getColorById(R.color.CW5));
        // The count here is the allotted quantity (gemHuoReCount, parsed from the record's IPO
        // result), not the subscribed quantity.
        countText.setText(String.format("%s股", String.valueOf(gemHuoReCount)));

        // 设置日期文本
        String gemDateText = CalendarDateUtil.toChineseDate(gemDate);
        // The listing date is written into dateText with a 上市日期： prefix instead of using the
        // bottom label pair.
        dateText.setText(String.format("上市日期：%s", gemDateText));
    }

    /**
     * 配置认购中状态的UI
     */
    private void configPendingState(String gemTypeNameDiscount, String endDate) {
        // 显示认购中组
        groupAllotted.setVisibility(View.GONE);
        groupPending.setVisibility(View.VISIBLE);
        groupSubscribed.setVisibility(View.GONE); // 隐藏已认购组

        // 更新状态图标和文本
        contentLayout.setBackgroundColor(StockUtils.getColorById(R.color.CW5));
        statusIcon.setImageResource(R.drawable.ic_ipo_status_fire);
        statusBg.setBackgroundResource(R.drawable.ic_ipo_label_bg);

        // 设置截止日期文本
        labelText.setVisibility(View.VISIBLE);
        labelText.setText("认购截止时间");
        // The deadline is formatted with toChineseDateTime, while the other states use
        // toChineseDate.
        String gemDateText = CalendarDateUtil.toChineseDateTime(endDate);
        deadlineText.setText(gemDateText);

        // 有融资倍数时显示融资认购提示
        if (!TextUtils.isEmpty(gemTypeNameDiscount) && StockCommonUtils.containsDigit(gemTypeNameDiscount)) {
            String geReCountValue = StockUtils.digitsOnly(gemTypeNameDiscount);
            tagIcon.setImageResource(R.drawable.ic_ipo_list_bottom_dark);
            statusText.setText(SpanTextUtils.newBuilder("支持")
                    .setFontSize(DensityUtil.sp2px(11.0F))
                    .append(TextUtils.isEmpty(geReCountValue) ? gemTypeNameDiscount : String.format("%s倍", geReCountValue))
                    .setFontSize(DensityUtil.sp2px(18.0F))
                    .append("融资认购")
                    .setFontSize(DensityUtil.sp2px(13.0F))
                    .build());
        } else {
            tagIcon.setImageResource(R.drawable.ic_ipo_list_bottom);
            statusText.setText("火热认购中");
        }
    }

    /**
     * Set this before bindRecord to be told about that bind.
     */
    public void setCallback(ViewReadyCallback callback) {
        this.callback = callback;
    }

    public void bindRecord(SubscribeRecordData.DataBean.RecordListBean record) {
        this.rootView.invalidate();
        // The IPO status feeds three parameters: -2 turns gemBoolean into 0, which selects the
        // subscribing state, and the same status goes in as gemBooleanDesc and gemRongReCount; the
        // buy quantity and IPO result are parsed to ints for the count texts.
        updateViews(record.getIpoStatus() != -2?1:0,
                record.getIpoStatus(), StockCommonUtils.parseDigitsToInt(record.getBuyQuantity()),
                StockCommonUtils.parseDigitsToInt(record.getIpoResult()), record.getIpoStatus(), record.getMarket(),
                record.getStockName(), record.getSymbol(), record.getIpoDate(), "", record.getEndTime(),record.getPublishDate());
    }

    private boolean isListed(int gemIsListed) {
        // Any non-zero value counts as listed; only 0 selects the subscribing state.
        return gemIsListed != 0;
    }

    // 视图内容更新后回调
    public interface ViewReadyCallback {
        void onViewReady(View view);
    }
}
