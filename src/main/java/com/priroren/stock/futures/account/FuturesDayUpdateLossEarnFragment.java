/*
 * Implements a dialog for editing the intraday take-profit and stop-loss of one or more futures
 * positions, shown as horizontally paged cards. setDataList supplies the positions to the pager
 * adapter, and each scroll rebinds the page on screen through updateFragment. updateFragment
 * copies that position's values into one-element array fields, which the seek bar, text and radio
 * listeners all read, and fills the two price inputs. Moving a seek bar turns a ratio into an
 * aligned price; typing a price turns it back into a ratio through StopOrderUtils. On confirm,
 * both prices are validated and the ratios, divided by leverage, go to the OrderSubmitCallback, so
 * setCallback must be called before confirming.
 */
package com.priroren.stock.futures.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.futures.account.list.PositionAdapter;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.MarkSeekBar;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.BaseDialogFragment;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 修改日内止盈止损弹窗
 */
public class FuturesDayUpdateLossEarnFragment extends BaseDialogFragment implements View.OnClickListener, PositionAdapter.OnItemListener{

    private View headerView;
    private NetworkOutageView networkOutageView;
    private RelativeLayout pageLayout;
    private TextView pageIndexText;
    private ImageView prevButton;
    private ImageView nextButton;
    private ImageView closeButton;
    private RecyclerView pagerList;
    private LinearLayout liveBottomLayout;
    private ConstraintLayout liveHintLayout;
    private TextView priceChangeText;
    private TextView contractNameText;
    private TextView nowPriceText;
    private TextView rateText;
    private TextView costText;
    private ImageView closeIcon;
    private ConstraintLayout bottomLayout;
    private TradeKeyboardEditText earnEditText;
    private TextView earnResultText;
    private TradeKeyboardEditText lossEditText;
    private TextView lossResultText;
    private TextView tipText;
    private View dividerLine;
    private RadioGroup earnTypeGroup;
    private RadioButton earnMarketRadio;
    private RadioButton earnLimitRadio;
    private RadioGroup lossTypeGroup;
    private RadioButton lossMarketRadio;
    private RadioButton lossLimitRadio;
    private LinearLayout earnMinusLayout;
    private LinearLayout earnPlusLayout;
    private LinearLayout lossPlusLayout;
    private LinearLayout lossMinusLayout;
    private TextView earnStepLabelA;
    private TextView earnStepLabelB;
    private TextView lossStepLabelA;
    private TextView lossStepLabelB;
    private MarkSeekBar earnSeekBar;
    private MarkSeekBar lossSeekBar;
    private TextView deadPriceText;
    private SuperButton confirmButton;
    private Context context;
    /**
     * Simple class name, kept as a public constant for callers.
     */
    public final String className = this.getClass().getSimpleName();
    /**
     * Read from the "isShowOneStock" argument; when true the page index and both arrows stay
     * hidden whatever the item count.
     */
    private boolean showOneStock;
    /**
     * Index of the page being edited; -1 means no position has been chosen yet, so setupViews does
     * not scroll.
     */
    private int currentPosition = -1;
    /**
     * Page count shown in the index text, refreshed from setDataList and from the layout manager
     * on each scroll.
     */
    private int itemCount = -1;
    /**
     * Positions backing the pager; setDataList replaces the reference rather than copying into it.
     */
    private List<FuturesTradeDlpDataBean> dataList = new ArrayList<>();
    /**
     * Assigned only here, so setDataList and setCurrentPosition always reach the adapter and pager
     * once they exist.
     */
    private boolean dataEnabled = true;
    private PositionAdapter adapter;
    /**
     * Read from the "isLiveStyle" argument; switches setupViews between the paged header and the
     * live hint layout.
     */
    private boolean liveStyle = false;
    /**
     * Price increment used by the plus and minus buttons and by price alignment; stays "1" until a
     * bean with a non-empty step is bound.
     */
    private String priceStep = "1";
    /**
     * Decimal places used to format stepped prices; replaced by the cost price's decimal count
     * whenever the cost is non-empty.
     */
    private int decimalDigits = 2;
    /**
     * Close order type sent on confirm: 1 when the market radio is checked, 0 for the limit radio,
     * updated by the radio group listeners.
     */
    private final int[] earnCloseType = new int[]{1};
    private final int[] lossCloseType = new int[]{1};
    /**
     * Take-profit seek bar value, the bean's earn rate times leverage, truncated to int; for
     * example a rate of "2.5" at leverage 10 gives 25.
     */
    private final int[] earnOffset = new int[1];
    /**
     * Stop-loss counterpart of earnOffset; the loss seek bar listener stores progress plus 10
     * here.
     */
    private final int[] lossOffset = new int[1];
    /**
     * Slot 0 of these arrays holds the current position's values; updateFragment overwrites them
     * for each page, and every registered listener reads them at call time, so listeners
     * registered once still act on the visible page.
     */
    private final String[] costPrice = new String[]{""};
    private final String[] isShort = new String[]{""};
    private final String[] leverage = new String[]{""};
    private final String[] dayOrderId = new String[]{""};
    private final String[] im = new String[]{""};
    private final String[] multiplier = new String[]{""};
    private final String[] quantity = new String[]{""};
    private final String[] sureMoney = new String[]{""};
    /**
     * Allowed stop-loss range, used for validation and the hint; only overwritten when the bean
     * has a non-empty value, so an empty field keeps the previous page's bound.
     */
    private final String[] minLossPrice = new String[]{""};
    private final String[] maxLossPrice = new String[]{""};
    /**
     * Receives the order id, both ratios and both close types on confirm; when null, confirm
     * validates but submits nothing.
     */
    protected OrderSubmitCallback callback;

    /**
     * 更新皮肤背景
     */
    private void updateSkinBackground() {
        // 根据皮肤模式调整UI
        if (1 == MyApplicationLike.SKIN_MODE) {
            // Skin mode 1 uses one pair of drawables for the step buttons and seek bar thumbs, and
            // any other mode uses the other pair; earn and loss controls always share the same
            // drawable.
            earnPlusLayout.setBackgroundResource(2131232883);
            earnMinusLayout.setBackgroundResource(2131232909);
            lossPlusLayout.setBackgroundResource(2131232883);
            lossMinusLayout.setBackgroundResource(2131232909);
            earnSeekBar.setThumb(getResources().getDrawable(2131233600));
            lossSeekBar.setThumb(getResources().getDrawable(2131233600));
        }else {
            earnPlusLayout.setBackgroundResource(2131232878);
            earnMinusLayout.setBackgroundResource(2131232904);
            lossPlusLayout.setBackgroundResource(2131232878);
            lossMinusLayout.setBackgroundResource(2131232904);
            earnSeekBar.setThumb(getResources().getDrawable(2131233601));
            lossSeekBar.setThumb(getResources().getDrawable(2131233601));
        }
    }

    /**
     * 设置视图相关配置
     */
    @SuppressLint("DefaultLocale")
    private void setupViews() {
        //头部显示切换布局
        if (showOneStock) {
            // Only hides the controls; the scroll listener skips its arrow logic for the same
            // flag, so they never reappear.
            pageIndexText.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
        if (liveStyle) {
            // Live style drops the paged header and shrinks liveBottomLayout to 1 pixel high; the
            // cast requires its parent to be a LinearLayout.
            pageLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liveBottomLayout.getLayoutParams();
            layoutParams.height = 1;
            liveBottomLayout.setLayoutParams(layoutParams);

            tipText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            liveHintLayout.setVisibility(View.VISIBLE);
        } else {
            pageLayout.setVisibility(View.VISIBLE);

            tipText.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            liveHintLayout.setVisibility(View.GONE);
        }

        // One card per position, scrolled sideways; the adapter is built over the current
        // dataList, and later lists arrive through setDataList and updateData.
        pagerList.setVisibility(View.VISIBLE);
        // 设置 RecyclerView 的布局管理器为水平方向的 LinearLayoutManager
        pagerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Nested scrolling is turned off so horizontal paging is handled by this RecyclerView
        // alone.
        pagerList.setNestedScrollingEnabled(false);
        // 创建并设置适配器
        adapter = new PositionAdapter(context, dataList);
        pagerList.setAdapter(adapter);
        //移除已有的 onFlingListener
        pagerList.setOnFlingListener(null);
        // 设置 PagerSnapHelper
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snaps each fling to exactly one card, so the first visible position is the card being
        // edited.
        snapHelper.attachToRecyclerView(pagerList);
        // 设置滚动监听
        pagerList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取当前可见的第一个项目位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // updateFragment is called only from here, so scrolling is the only way a page's
                // data reaches the form; RecyclerView also dispatches onScrolled with zero deltas
                // after a layout, which binds the first page.
                currentPosition = layoutManager.findFirstVisibleItemPosition();
                updateFragment(dataList.get(currentPosition));
                // 获取项目总数
                itemCount = layoutManager.getItemCount();
                // 获取后显示在指定 TextView 中
                pageIndexText.setText(String.format("%s/%d", currentPosition + 1, itemCount));

                // Arrows follow the position: a single item hides both, the first page hides prev,
                // the last page hides next, and middle pages show both.
                if (!showOneStock) {
                    if (1 == itemCount) {
                        prevButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.GONE);
                    } else {
                        if (currentPosition == 0) {
                            prevButton.setVisibility(View.GONE);
                            nextButton.setVisibility(View.VISIBLE);
                        } else if (currentPosition + 1 == itemCount) {
                            nextButton.setVisibility(View.GONE);
                            prevButton.setVisibility(View.VISIBLE);
                        } else {
                            prevButton.setVisibility(View.VISIBLE);
                            nextButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // All three buttons route to onClick, which switches on the view id.
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        adapter.setOnItemListener(this);
        // closeIcon and ivClose both dismiss the dialog through onClick.
        closeIcon.setOnClickListener(this);

        //初始改变时赋值
        if (-1 != currentPosition) {
            pagerList.scrollToPosition(currentPosition);
            // 获取后显示在指定 TextView 中
            pageIndexText.setText(String.format("%s/%d", currentPosition + 1, itemCount));
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseDialogFragment before initView receives the root view.
        return R.layout.fragment_futures_ustrade_day_update_loss_earn;
    }

    @Override
    public void onAttach(Context context) {
        // The context is kept for the adapter, the layout manager and StopOrderUtils, which need
        // it after attachment.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initView(View view) {
        // Flags must be read before setupViews, which branches on both; without arguments both
        // stay false.
        if (getArguments() != null) {
            showOneStock = getArguments().getBoolean("isShowOneStock");
            liveStyle = getArguments().getBoolean("isLiveStyle");
        }

        // 绑定控件
        headerView = view.findViewById(R.id.headerView);
        networkOutageView = view.findViewById(R.id.ll_outage);
        pageLayout = view.findViewById(R.id.pageLayout);
        pageIndexText = view.findViewById(R.id.tv_page_index);
        prevButton = view.findViewById(R.id.iv_previous);
        nextButton = view.findViewById(R.id.iv_next);
        closeButton = view.findViewById(R.id.ivClose);
        pagerList = view.findViewById(R.id.pagerList);
        liveBottomLayout = view.findViewById(R.id.liveBottomLayout);
        liveHintLayout = view.findViewById(R.id.liveHintLayout);
        priceChangeText = view.findViewById(R.id.tv_price_change);
        contractNameText = view.findViewById(R.id.contractNameText);
        nowPriceText = view.findViewById(R.id.nowPriceText);
        rateText = view.findViewById(R.id.rateText);
        costText = view.findViewById(R.id.costText);
        closeIcon = view.findViewById(R.id.closeIcon);
        bottomLayout = view.findViewById(R.id.bottomLayout);
        earnEditText = view.findViewById(R.id.earnProfitStopPriceInput);
        earnResultText = view.findViewById(R.id.earnProfitStopResultText);
        lossEditText = view.findViewById(R.id.lossCloseStopPriceInput);
        lossResultText = view.findViewById(R.id.lossCloseStopResultText);
        tipText = view.findViewById(R.id.tipText);
        dividerLine = view.findViewById(R.id.line3);
        earnTypeGroup = view.findViewById(R.id.earnTypeGroup);
        earnMarketRadio = view.findViewById(R.id.earnMarketRadio);
        earnLimitRadio = view.findViewById(R.id.earnLimitRadio);
        lossTypeGroup = view.findViewById(R.id.lossTypeGroup);
        lossMarketRadio = view.findViewById(R.id.lossMarketRadio);
        lossLimitRadio = view.findViewById(R.id.lossLimitRadio);
        earnMinusLayout = view.findViewById(R.id.earnMinusLayout);
        earnPlusLayout = view.findViewById(R.id.earnPlusLayout);
        lossPlusLayout = view.findViewById(R.id.lossPlusLayout);
        lossMinusLayout = view.findViewById(R.id.lossMinusLayout);
        earnStepLabelA = view.findViewById(R.id.earnStepLabelA);
        earnStepLabelB = view.findViewById(R.id.earnStepLabelB);
        lossStepLabelA = view.findViewById(R.id.lossStepLabelA);
        lossStepLabelB = view.findViewById(R.id.lossStepLabelB);
        earnSeekBar = view.findViewById(R.id.earnProfitSeekBar);
        lossSeekBar = view.findViewById(R.id.lossCloseSeekBar);
        deadPriceText = view.findViewById(R.id.deadPriceText);
        confirmButton = view.findViewById(R.id.confirmButton);

        //皮肤适配
        updateSkinBackground();

        setupViews();
    }

    /**
     * 单独设置 contractNameText 或其他需要在主线程执行的 UI 操作
     */
    private void bindDataToViews(FuturesTradeDlpDataBean data) {
        // 更新合约名称和代码
        contractNameText.setText(String.format("%s %s", data.getContractName(), data.getContractCode()));
        // 更新当前价格
        nowPriceText.setText(ChartDrawUtil.formatPrice(data.getNowPrice()));
        // Color comes from the same current price that is formatted above.
        nowPriceText.setTextColor(ChartDrawUtil.getPriceColor(data.getNowPrice()));
        // 更新成本价
        costText.setText(data.getCost());
    }

    /**
     * 监听 止损 委托类型
     */
    private void onLossCloseTypeChanged(RadioGroup unused, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the stored type
        // unchanged.
        if (R.id.lossMarketRadio == checkedId) {
            lossCloseType[0] = 1;
        } else if (R.id.lossLimitRadio == checkedId) {
            lossCloseType[0] = 0;
        }
    }

    /**
     * 监听 止盈 委托类型
     */
    private void onEarnCloseTypeChanged(RadioGroup unused, int checkedId) {
        // Same mapping as the loss group: the market radio stores 1, the limit radio stores 0.
        if (R.id.earnMarketRadio == checkedId) {
            earnCloseType[0] = 1;
        } else if (R.id.earnLimitRadio == checkedId) {
            earnCloseType[0] = 0;
        }
    }

    /**
     * 监听 止盈减 点击事件
     */
    private void onEarnMinusClick(View unused) {
        // 减少操作
        new StepAdjuster(earnEditText, priceStep, false, decimalDigits, true).applyStep();
    }

    /**
     * 监听 止盈加 点击事件
     */
    private void onEarnPlusClick(View unused) {
        // 增加操作
        new StepAdjuster(earnEditText, priceStep, true, decimalDigits, true).applyStep();
    }

    /**
     * 监听 止损减 点击事件
     */
    private void onLossMinusClick(View unused) {
        // 减少操作
        new StepAdjuster(lossEditText, priceStep, false, decimalDigits, true).applyStep();
    }

    /**
     * 监听 止损加 点击事件
     */
    private void onLossPlusClick(View unused) {
        // 增加操作
        new StepAdjuster(lossEditText, priceStep, true, decimalDigits, true).applyStep();
    }

    /**
     * 监听 确定 点击事件
     */
    private void onConfirmClick(View unused) {
        // Both prices are read as typed; only the stop-loss must be non-empty, and the take-profit
        // is left to the range check.
        String lossPriceStr = lossEditText.getText().toString();
        String earnPriceStr = earnEditText.getText().toString();
        if (StringUtil.isEmpty(lossPriceStr)) {
            ToastTool.showToast("止损价不能为空");
            return;
        }
        String tipText;
        // Stop-loss is checked against min and max loss prices and the cost, with the side taken
        // from isShort being "1".
        if (!StopOrderUtils.isPriceInRange(lossPriceStr, false, "1".equals(isShort[0]), minLossPrice[0], maxLossPrice[0], costPrice[0])) {
            tipText = String.format("请输入止损区间价格区间%1$s~%2$s", minLossPrice[0], maxLossPrice[0]);
            ToastTool.showToast(tipText);
            return;
        }
        // Take-profit is checked with the profit flag set; the message depends on side: a short
        // needs it below the cost, a long above.
        if (!StopOrderUtils.isPriceInRange(earnPriceStr, true, "1".equals(isShort[0]), minLossPrice[0], maxLossPrice[0], costPrice[0])) {
            if ("1".equals(isShort[0])) {
                tipText = "止盈价不能大于等于开仓价:" + costPrice[0];
            } else {
                tipText = "止盈价不能小于等于开仓价:" + costPrice[0];
            }
            ToastTool.showToast(tipText);
            return;
        }
        try {
            Double.valueOf(earnPriceStr).equals(Double.valueOf(costPrice[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ratios come from the offsets last written by updateFragment or the seek bar listeners,
        // not from the typed prices.
        double earnRatioStr = earnOffset[0];
        double lossRatioStr = lossOffset[0];
        // leverage[0] holds String.valueOf of the bean's leverage, so it parses as long as a bean
        // has been bound.
        double leverageValue = Double.parseDouble(leverage[0]);
        //计算止盈止损的涨跌幅
        double earnRate = earnRatioStr / leverageValue;
        double lossRate = lossRatioStr / leverageValue;
        // 提交数据到回调
        if (callback != null) {
            // The dialog is not dismissed here; closing after submission is left to the callback
            // owner through dismissDialog.
            callback.onOrderSubmit(dayOrderId[0], String.valueOf(lossRate), String.valueOf(earnRate), earnCloseType[0], lossCloseType[0]);
        }
    }

    /**
     * 创建 Fragment 实例
     */
    public static FuturesDayUpdateLossEarnFragment newInstance(boolean isShowOneStock, boolean isLiveStyle) {
        // Keys must match the ones initView reads, otherwise both flags silently default to false.
        Bundle args = new Bundle();
        args.putBoolean("isShowOneStock", isShowOneStock);
        args.putBoolean("isLiveStyle", isLiveStyle);
        FuturesDayUpdateLossEarnFragment fragment = new FuturesDayUpdateLossEarnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 通用步进逻辑类，用于处理加减按钮的点击事件
     */
    private class StepAdjuster {
        /**
         * One adjuster is built per click with the field, step, direction and scale to apply.
         */
        EditText editText;
        String step;
        boolean isAdd;
        int scale;
        boolean singleStep;

        private StepAdjuster(EditText editText, String step, boolean isAdd, int scale, boolean singleStep) {
            this.editText = editText;
            this.step = step;
            this.isAdd = isAdd;
            this.scale = scale;
            this.singleStep = singleStep;
        }

        /**
         * Empty text or a lone "." counts as 0. The step is added or subtracted with StringUtil's
         * two-value helpers and formatted to scale places, and a result of 0 or below clears the
         * field. For example, "12.5" minus step "0.5" at scale 2 gives "12.00". Setting the text
         * fires the field's TextWatcher, which recomputes the ratio.
         */
        private void applyStep() {
            try {
                String priceStr = editText.getText().toString();
                if (step != null) {
                    double currentPrice = StringUtil.isEmpty(priceStr) || ".".equals(priceStr) ? 0.0 : Double.parseDouble(priceStr);
                    if (!StringUtil.isEmpty(step)) {
                        double stepValue = Double.parseDouble(step);
                        double result = isAdd ? StringUtil.add2(currentPrice, stepValue) : StringUtil.subtract2(currentPrice, stepValue);
                        if (result > 0) {
                            editText.setText(String.format("%." + scale + "f", result));
                        } else if (result <= 0) {
                            editText.setText("");
                        }
                    }
                }
                // Every shown caller passes singleStep true, so each click moves the price by one
                // step.
                if (!singleStep) applyStep();
            } catch (Exception e) {
                // A non-numeric price or step ends the step with the field unchanged.
                e.printStackTrace();
            }
        }
    }


    /**
     * 根据比例计算止盈或止损价格，按价格步长对齐后填入输入框
     *
     * @param view             EditText 对象
     * @param orderRatio       止盈止损的比例值
     * @param sureMoney        保证金字段
     * @param isShort          多空字段
     * @param leverage         杠杆字段
     * @param isProfit         是否为止盈的参数
     * @param costPrice        开仓价字段
     * @param multiplier       合约乘数
     * @param decimalDigits    价格的小数位数
     * @param count            合约手数
     */
    private void applyStepValue(EditText view,
                                int orderRatio,
                                String sureMoney,
                                String isShort,
                                String leverage,
                                boolean isProfit,
                                String costPrice,
                                String multiplier,
                                int decimalDigits,
                                String count) {
        // Goes the opposite way from the text watchers: the ratio becomes a price, is aligned to
        // priceStep on the side given by isProfit and isShort, and is written to the field. That
        // write fires the field's watcher.
        String result = StopOrderUtils.calcStopPrice(
                String.valueOf(orderRatio),
                sureMoney,
                isShort,
                leverage,
                isProfit,
                costPrice,
                multiplier,
                decimalDigits,
                count
        );
        // 对齐价格步距
        result = StopOrderUtils.alignPrice(result, isProfit, isShort, priceStep);
        // 设置结果
        view.setText(result);
    }

    /**
     * 滚动到指定页
     */
    private void scrollToPage(boolean direction) {
        // true moves to the next page and false to the previous one; the scroll then rebinds the
        // form through onScrolled.
        if (direction) {
            if (currentPosition == dataList.size()) return;
            currentPosition++;
        } else {
            if (currentPosition == 0) return;
            currentPosition--;
        }
        // Before the view is created, only the index changes.
        if (null != pagerList) {
            pagerList.scrollToPosition(currentPosition);
        }
    }

    /**
     * 是否首次加载标识
     */
    boolean firstBind = true;

    /**
     * 止盈输入框是否正在处理输入
     */
    boolean earnEditing;

    /**
     * 止损输入框是否正在处理输入
     */
    boolean lossEditing;

    /**
     * 刷新数据
     */
    private void updateFragment(FuturesTradeDlpDataBean data) {
        // A whole step such as "5.0" becomes "5" with integer-only input; a fractional step such
        // as "0.25" is kept as given and decimals are allowed. An empty step keeps the previous
        // page's value.
        try {
            if (!StringUtil.isEmpty(data.getPriceStep())) {
                // 检查小数部分是否为零
                double value = Double.parseDouble(data.getPriceStep());
                if (value % 1 == 0) {
                    //如果是整数
                    lossEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    earnEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    priceStep = String.valueOf((int) Math.floor(Double.parseDouble(data.getPriceStep())));
                } else {
                    //如果是小数
                    lossEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    earnEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    priceStep = data.getPriceStep();
                }
            }

            //在 TextView 的 post 方法中更新数据
            contractNameText.post(() -> bindDataToViews(data));

            //赋值一下基本数据
            costPrice[0] = data.getCost();
            isShort[0] = String.valueOf(data.getIsShort());
            leverage[0] = String.valueOf(data.getLeverage());
            dayOrderId[0] = data.getDayOrderId();
            im[0] = data.getIm();
            multiplier[0] = data.getMultiplier();
            quantity[0] = data.getQuantity();
            sureMoney[0] = data.getSureMoney();
            // That sentinel text is cleared so the take-profit field starts empty instead of
            // showing it.
            if ("不止盈".equals(data.getEarnPrice())) data.setEarnPrice("");

            try {
                //比例乘以杠杆得到止盈和止损的进度值
                double earnRate = Double.parseDouble(data.getEarnRate()) * data.getLeverage();
                double lossRate = Double.parseDouble(data.getLossRate()) * data.getLeverage();
                earnOffset[0] = (int) earnRate;
                lossOffset[0] = (int) lossRate;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stepped prices are then formatted with as many decimals as
            // StopOrderUtils.countDecimals reports for the cost.
            if (!StringUtil.isEmpty(costPrice[0])) decimalDigits = StopOrderUtils.countDecimals(costPrice[0]);

            lossSeekBar.setAddTen(true);
            if (!StringUtil.isEmpty(data.getMinLossPrice())) minLossPrice[0] = data.getMinLossPrice();
            if (!StringUtil.isEmpty(data.getMaxLossPrice())) maxLossPrice[0] = data.getMaxLossPrice();

            // The text is hidden when empty so no blank row shows.
            deadPriceText.setText(data.getDeadPriceTxt());
            deadPriceText.setVisibility(!StringUtil.isEmpty(data.getDeadPriceTxt()) ? View.VISIBLE : View.GONE);

            if (firstBind) {
                earnSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean isTracking) {
                        // Earn progress maps straight to the offset, and the text is rewritten
                        // only when the change did not come from typing.
                        earnOffset[0] = progress;
                        if (!earnEditing)
                            applyStepValue(
                                    earnEditText,
                                    earnOffset[0],
                                    sureMoney[0],
                                    isShort[0],
                                    leverage[0],
                                    true,
                                    costPrice[0],
                                    multiplier[0],
                                    decimalDigits,
                                    quantity[0]);
                        // Logs every progress change.
                        AppLogger.error("BarProgressBarEarn:" + progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }

            if (firstBind) {
                lossSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean isTracking) {
                        // 止损进度从 10 起算
                        lossOffset[0] = progress + 10;
                        if (!lossEditing)
                            applyStepValue(
                                    lossEditText,
                                    lossOffset[0],
                                    sureMoney[0],
                                    String.valueOf(isShort[0]),
                                    leverage[0],
                                    false,
                                    costPrice[0],
                                    multiplier[0],
                                    decimalDigits,
                                    quantity[0]);
                        // Logs the raw progress, before the 10 is added.
                        AppLogger.error("BarProgressLoss:" + progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }

            // All four step labels show the current price step, so they change when a page with a
            // different step is bound.
            earnStepLabelA.setText(priceStep);
            earnStepLabelB.setText(priceStep);
            lossStepLabelA.setText(priceStep);
            lossStepLabelB.setText(priceStep);

            if (firstBind) {
                // Group listeners are registered before the radios are checked below, so checking
                // a radio updates the close type arrays.
                lossTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onLossCloseTypeChanged(group, checkedId));
            }

            if (firstBind) {
                earnTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onEarnCloseTypeChanged(group, checkedId));
            }

            // Type 1 checks the market radio and anything else the limit one; if the radio is
            // already checked no change fires, and the stored type already matches.
            if (1 == data.getEarnCloseOrdType()) {
                earnMarketRadio.setChecked(true);
            } else {
                earnLimitRadio.setChecked(true);
            }

            if (1 == data.getLossCloseOrdType()) {
                lossMarketRadio.setChecked(true);
            } else {
                lossLimitRadio.setChecked(true);
            }

            // Runs the bean's saved take-profit price through StopOrderUtils with the result text,
            // seek bar and current offset, before the price is written into the field.
            StopOrderUtils.applyStopRatio(
                    data.getEarnPrice(),
                    true,
                    earnResultText,
                    "1".equals(isShort[0]),
                    minLossPrice[0],
                    maxLossPrice[0],
                    costPrice[0],
                    leverage[0],
                    decimalDigits,
                    context,
                    true,
                    earnSeekBar,
                    priceStep,
                    sureMoney[0],
                    multiplier[0],
                    quantity[0],
                    String.valueOf(earnOffset[0])
            );

            // Same step for the saved stop-loss price, passing the loss result text, seek bar and
            // offset.
            StopOrderUtils.applyStopRatio(
                    data.getlossPrice(),
                    false,
                    lossResultText,
                    "1".equals(isShort[0]),
                    minLossPrice[0],
                    maxLossPrice[0],
                    costPrice[0],
                    leverage[0],
                    decimalDigits,
                    context,
                    true,
                    lossSeekBar,
                    priceStep,
                    sureMoney[0],
                    multiplier[0],
                    quantity[0],
                    String.valueOf(lossOffset[0])
            );



            // On the first bind the watchers are not registered yet, so these writes do not
            // recompute; on later binds they fire the watchers.
            earnEditText.setText(data.getEarnPrice());
            lossEditText.setText(data.getlossPrice());
            // The hint shows the allowed stop-loss range for the current page.
            lossEditText.setHint(String.format("价格区间%1$s~%2$s", minLossPrice[0], maxLossPrice[0]));

            if (firstBind) {
                // Step buttons build a new StepAdjuster each click with the current priceStep and
                // decimalDigits, so they follow the page on screen.
                earnMinusLayout.setOnClickListener(view -> onEarnMinusClick(view));
                earnPlusLayout.setOnClickListener(view -> onEarnPlusClick(view));
            }

            if (firstBind) {
                lossMinusLayout.setOnClickListener(view -> onLossMinusClick(view));
                lossPlusLayout.setOnClickListener(view -> onLossPlusClick(view));
            }

            if (firstBind) {
                earnEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The flag is set first so any seek bar change this recomputation causes
                        // leaves the text alone.
                        earnEditing = true;
                        boolean isSetData = false;
                        String prevPrice = s.toString();

                        // 处理开头是句点的情况
                        if (prevPrice.indexOf(".") == 0) {
                            prevPrice = "0" + prevPrice;
                            isSetData = true;
                        }

                        // Clearing and appending inside afterTextChanged calls this watcher again
                        // with "0.5", which has no leading dot, so the rewrite happens once.
                        if (isSetData) {
                            s.clear();
                            if (!StringUtil.isEmpty(prevPrice)) {
                                s.append(prevPrice);
                            }
                        }

                        // Recomputes only once a page with cost and leverage is bound; the empty
                        // last argument means no offset is passed, unlike the bind-time call.
                        if (!StringUtil.isEmpty(costPrice[0]) && !StringUtil.isEmpty(leverage[0])) {
                            StopOrderUtils.applyStopRatio(
                                    prevPrice,
                                    true,
                                    earnResultText,
                                    "1".equals(isShort[0]),
                                    minLossPrice[0],
                                    maxLossPrice[0],
                                    costPrice[0],
                                    leverage[0],
                                    decimalDigits,
                                    context,
                                    true,
                                    earnSeekBar,
                                    priceStep,
                                    sureMoney[0],
                                    multiplier[0],
                                    quantity[0],
                                    ""
                            );
                            if (!StringUtil.isEmpty(prevPrice) && prevPrice.length() >= 1) {
                                // Keeps the cursor at the end after the text is rewritten.
                                earnEditText.setSelection(earnEditText.length());
                            }
                            earnEditing = false;
                        }
                    }
                });
            }

            if (firstBind) {
                // Same handling as the earn watcher, using the loss result text, seek bar and
                // lossEditing flag.
                lossEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        lossEditing = true;
                        boolean isSetData = false;
                        String prevPrice = s.toString();

                        // 处理开头是句点的情况
                        if (prevPrice.indexOf(".") == 0) {
                            // ".5" becomes "0.5", as for the earn field.
                            prevPrice = "0" + prevPrice;
                            isSetData = true;
                        }

                        if (isSetData) {
                            s.clear();
                            if (!StringUtil.isEmpty(prevPrice)) {
                                s.append(prevPrice);
                            }
                        }

                        // Runs the typed stop-loss price through StopOrderUtils against the
                        // current page's cost and leverage.
                        if (!StringUtil.isEmpty(costPrice[0]) && !StringUtil.isEmpty(leverage[0])) {
                            StopOrderUtils.applyStopRatio(
                                    prevPrice,
                                    false,
                                    lossResultText,
                                    "1".equals(isShort[0]),
                                    minLossPrice[0],
                                    maxLossPrice[0],
                                    costPrice[0],
                                    leverage[0],
                                    decimalDigits,
                                    context,
                                    true,
                                    lossSeekBar,
                                    priceStep,
                                    sureMoney[0],
                                    multiplier[0],
                                    quantity[0],
                                    ""
                            );

                            if (!StringUtil.isEmpty(prevPrice) && prevPrice.length() >= 1) {
                                lossEditText.setSelection(lossEditText.length());
                            }
                            // Clearing the flag lets seek bar moves write prices into the field
                            // again.
                            lossEditing = false;
                        }
                    }
                });
            }

            if (firstBind) {
                // The confirm listener is registered once and reads the current page's values on
                // each click.
                confirmButton.setOnClickListener(view -> onConfirmClick(view));
            }

            // 第一次加载标识为 false
            firstBind = false;

        } catch (Exception e) {
            // Any failure stops the bind where it happened and is logged, so the form may be
            // partly filled for that page.
            e.printStackTrace();
            AppLogger.info("updateFragment: Exception：" + e.getMessage());
        }
    }

    /**
     * 关闭当前弹窗Fragment
     */
    public void dismissDialog() {
        // Also used by both close buttons through onClick.
        dismiss();
    }

    /**
     * 自定义接口回调
     */
    public BaseDialogFragment setCallback(OrderSubmitCallback callback) {
        // Returns the dialog so the call can be chained after newInstance.
        this.callback = callback;
        return this;
    }

    /**
     * 外部修改数据后更新 Fragment
     */
    public void setDataList(List<FuturesTradeDlpDataBean> data) {
        // A null or empty list is ignored and the previous list stays.
        if (StringUtil.isListEmpty(data)) return;
        this.dataList = data;
        this.itemCount = dataList.size();
        // Before initView the adapter is null, and setupViews later builds it over this list.
        if (dataEnabled && null != adapter) adapter.updateData(dataList);
    }

    /**
     * 快捷设置当前的 position
     */
    @SuppressLint("DefaultLocale")
    public void setCurrentPosition(int position) {
        // -1 is ignored; other values are stored even before the view exists so setupViews can
        // apply them.
        if (-1 == position) return;
        currentPosition = position;
        if (null == pagerList) return;
        if (dataEnabled) {
            // Scrolling triggers onScrolled, which binds the chosen position's data into the form.
            pagerList.scrollToPosition(currentPosition);
            // 获取后显示在指定 TextView 中
            pageIndexText.setText(String.format("%s/%d", currentPosition + 1, itemCount));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs a dialog window at this point; it sets the dialog's enter and exit animation
        // style.
        super.onActivityCreated(savedInstanceState);
        // 设置 Fragment DialogFragment 的默认进出动画
        Objects.requireNonNull(getDialog().getWindow()).getAttributes().windowAnimations = R.style.updateDialogAnim;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Previous and next move one page; either close control dismisses the dialog.
        switch (view.getId()) {
            case R.id.iv_previous:
                //向左滑动
                scrollToPage(false);
                break;
            case R.id.iv_next:
                //向右滑动
                scrollToPage(true);
                break;
            case R.id.ivClose:
            case R.id.closeIcon:
                dismissDialog();
                break;
        }
    }
}
