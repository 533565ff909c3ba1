package com.priroren.stock.fragment.trade.detail_trade;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean;
import com.priroren.stock.data.entity.OrderTypeListData;
import com.priroren.stock.data.entity.PlaceOrderResultTJZData;
import com.priroren.stock.data.entity.TJZConditionTipsBean;
import com.priroren.stock.data.entity.TJZTradePageData;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.detail_trade.condition.ConditionTradeTipImgsActivity;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.TradeStepAdjuster;
import com.priroren.stock.logic.engine.price.PriceStepCalculator;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.util.settings.TjzCache;
import com.scwang.smartrefresh.layout.b.d;

import common.core.client.ApiCreator;

import java.util.List;

public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback, d {
    private int tradeDirection;// 交易方向    0: 买入 1: 卖出
    String orderTypeKey;// 当前委托方式

    private String accountCode;
    private TradeStepAdjuster tradeStepAdjuster;
    private String addLossStep;// 追加止损价梯度
    private String lowerPriceStep;// 价格梯度
    private String priceText;// 沽空买入提示
    private String closeTip;// 沽空买入警告
    private String expireDateText;// 盘前盘后提示
    private String recommendText;// 融资限制提示
    private String marketOrderWarning;// 市价警告信息
    private String orderDateText;// 沽空限制提示
    private String lowerPriceText;
    private TJZConditionTipsBean.DataBean.ConditionOrderImgsBean conditionImgBean;
    private ImageView imageView;
    private View conditionView;
    private ConditionRecordDetailTJZBean.DataBean conditionData;
    private List<OrderTypeListData> orderTypeList;
    @BindView(2131300788)
    View priceViewsGroup;

    private boolean isConditionOrder;//是否是条件单
    private boolean autoSubmit;//自动提交
    private boolean isAdditionalOrder;//是否开通追加
    @BindView(R.id.position_can_sell_num)
    TextView positionCanSellNum;//可卖出仓位
    @BindView(R.id.short_position_value_tv)
    TextView shortPositionValueTv;//汇总仓位
    @BindView(R.id.can_close_out_quantity_value_tv)
    TextView canCloseOutQuantityValueTv;//可平仓数量
    @BindView(R.id.current_position_value)
    TextView currentPositionValue;//汇总仓位
    @BindView(R.id.odd_warning_txt)
    TextView oddWarningTxt;
    @BindView(R.id.cash_buy_txt)
    TextView cashBuyTxt;//现金买入可买入数量
    @BindView(R.id.financing_buy_txt)
    TextView financingBuyTxt;//融资买入可买入数量

    @BindView(R.id.short_reference_rate_value_tv)
    TextView shortReferenceRateValueTv;//参考锁定费率
    @BindView(R.id.short_reference_rate_title_tv)
    TextView shortReferenceRateTitleTv;//参考锁定费率说明文字
    @BindView(R.id.buy_rbtn)
    RadioButton buyRbtn;//买入/平仓
    @BindView(R.id.sell_rbtn)
    RadioButton sellRbtn;//卖出/沽空
    @BindView(R.id.buy_sell_button)
    Button buySellButton;//买入-卖出按钮
    @BindView(R.id.order_type_value_tv)
    TextView orderTypeValueTV;//交易方式
    @BindView(R.id.order_type_value_img)
    ImageView orderTypeValueImg;//交易方式
    @BindView(R.id.lockTrade)
    Button lockTrade;//锁定交易
    @BindView(R.id.orientation_group)
    Group orientationGroup; //方向(做多/做空)
    @BindView(R.id.price_edit)
    TradeKeyboardEditText priceEdit;//价格
    private StepRepeater priceWatcher;
    private StepRepeater amountWatcher;

    private StepRepeater buyRepeater;


    private TradeDetailLossStepTJZ lossStepConfig;   // 止损梯度配置

    private TradeKeyboardEditText orderPriceEdit;// 委托价格

    private Double feeDeduction;
    private Double feeDeductionMin;
    //追加
    private ConstraintLayout additionalOrderLayout;// 追加下单
    private ConstraintLayout constraintLayout;// 主单
    //追加主单
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    //止损单
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    //止盈单
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    //止损+止盈
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private String conditionPriceText;//参考费率
    private TjzTradeViewModel viewModel;
    private TjzTradeService tradeService;

    private TestService testService = (TestService) ApiCreator.create(TestService.class);
    private final String presetLabel;
    private final String presetValue;

    private String cashBalance, availableFunds, marginQuantity, availableQuantityText, availableQuantity, feeRateTitle, buyingPower;//现金结余，可用资金，融资可买数量，可卖出数量，现金可买数量，费率标题，购买力

    // 判断是否是自动计算
    boolean isAutoCalc;
    double askValue;

    private int lotSize;// 股票lotSize
    private int conditionType;// 0: 显示主单布局 1: 显示追加布局
    private TJZTradePageData.DataBean tradePageData;
    private boolean hasHkShares;
    private boolean hasUsShares;
    protected SystemBasicSubActivity activity;
    private String stockCode;
    private RadioGroup tradeTypeGroup;
    private RadioGroup priceTypeGroup;
    private String buySellButtonText;
    private String availablePriceLowerBound;
    private String limitText;
    private String extraText;

    /**
     * Refreshes the trade page from server data; returns early when the fragment is not attached,
     * since every step below writes to views.
     */
    private void updateTradePageData(TJZTradePageData.DataBean data) {
        if (!isAdded())
            return;
        // 委托方式列表
        if (orderTypeList == null && !StringUtil.isListEmpty(data.getOrderTypeList()) && !isConditionOrder && !autoSubmit) {
            // The order type list is adopted only once, on the first non-empty payload, and never
            // for condition or auto-submit orders; later refreshes keep the user's current choice
            // instead of resetting it to the first entry.
            orderTypeList = data.getOrderTypeList();
            orderTypeList.get(0).setChecked(true);
            orderTypeKey = orderTypeList.get(0).getKey();
            orderTypeValueTV.setText(orderTypeList.get(0).getValue());
        }
        // The selector arrow is shown only when there is more than one order type to choose from;
        // an empty, null or single-entry list hides it.
        orderTypeValueImg.setVisibility(StringUtil.isListEmpty(orderTypeList) || orderTypeList.size() <= 1 ? View.GONE : View.VISIBLE);
        // 最大买入数量
        availableQuantity = data.getCashMaxBuyQuantity();
        marginQuantity = data.getMaxBuyQuantity();
        //可卖出数量
        availableQuantityText = data.getMaxSellQuantity();
        // The flags are set only by the exact string "1"; null, empty or any other value counts as
        // false.
        hasHkShares = "1".equals(data.getIsShortB());
        hasUsShares = "1".equals(data.getIsShortS());
        // 沽空买入提示
        priceText = data.getShortBuyMsg();
        // 沽空买入警告
        closeTip = data.getShortBuyWarning();
        // 盘前盘后提示
        expireDateText = data.getPrePostWarning();
        // 市价单提示
        marketOrderWarning = data.getMktOrdWarning();
        //沽空限制提示
        orderDateText = data.getShortWarning();
        //融资限制提示
        recommendText = data.getLoanWarning();
        //可用资金
        availableFunds = data.getAf();
        //现金结余
        cashBalance = data.getCash();
        // 股票购买力
        buyingPower = data.getBuyingPower();
        //参考锁定利率
        feeRateTitle = data.getFeeRateTitle();
        conditionPriceText = data.getFeeRateValue();
        // With flag hasHkShares set, the buy direction reads "平仓", and with flag hasUsShares set,
        // the sell direction reads "沽空"; any tradeDirection other than 0 or 1 leaves the previous
        // button text unchanged.
        if (tradeDirection == 0) {
            buySellButtonText = hasHkShares ? "平仓" : "买入";
        } else if (1 == tradeDirection) {
            buySellButtonText = hasUsShares ? "沽空" : "卖出";
        }
        buySellButton.setText(buySellButtonText);

        buyRbtn.setText(hasHkShares ? "平仓" : "买入");
        sellRbtn.setText(hasUsShares ? "沽空" : "卖出");

        // These two calls run after the quantity and flag fields above are assigned, because they
        // read those fields.
        refreshTradeTypeVisibility();
        calcMaxOrderQuantity();


        // 判断是否是锁定交易
        if (1 == data.getIsLockTrade()) {
            lockTrade.setVisibility(View.VISIBLE);
        } else {
            if (tradeDirection == 0) {
                // 买入
                if (hasHkShares) {
                    // The market checks here mean the close-out quantity is filled only for US
                    // stocks.
                    if (!StockMarketUtil.isHongKongMarket(stockCode)
                            && !StockMarketUtil.isMainlandMarket(stockCode)
                            && StockMarketUtil.isUsMarket(stockCode)) {
                        //可平仓数量
                        canCloseOutQuantityValueTv.setText(data.getMaxSellQuantity());
                    }
                } else {
                    // 现金/融资可买入数量
                    // 港股
                    if(StockMarketUtil.isHongKongMarket(stockCode) || StockMarketUtil.isMainlandMarket(stockCode)){
                        cashBuyTxt.setText(availableQuantity);
                        financingBuyTxt.setText(marginQuantity);
                        currentPositionValue.setText(data.getQty());
                    }else if(StockMarketUtil.isUsMarket(stockCode)){
                        // 美股
                        // 现金/融资可买入数量
                        updateQuantityTexts();
                        currentPositionValue.setText(data.getQty());
                    }
                }
            } else if (1 == tradeDirection) {
                if (hasUsShares) {
                    if (StockMarketUtil.isUsMarket(stockCode)) {
                        // 参考锁定利率
                        // 仅限美股
                        shortReferenceRateTitleTv.setText(String.format("%s：", feeRateTitle));
                        shortReferenceRateValueTv.setText(conditionPriceText);
                        updateQuantityTexts();
                        shortPositionValueTv.setText(data.getQty());
                    } else if (StockMarketUtil.isHongKongMarket(stockCode)) {

                    } else if (StockMarketUtil.isMainlandMarket(stockCode)) {

                    }
                } else {
                    positionCanSellNum.setText(availableQuantityText);
                }
            }
            //委托方式提示
            String orderTip;
            // Key "0" shows the pre/post market tip, key "1" shows the market order warning, and
            // any other key, including null, shows no tip; an empty tip hides the view.
            if ("0".equals(orderTypeKey)) {
                orderTip = expireDateText;
            } else if ("1".equals(orderTypeKey)) {
                orderTip = marketOrderWarning;
            } else {
                orderTip = "";
            }
            oddWarningTxt.setText(orderTip);
            oddWarningTxt.setVisibility(StringUtil.isEmpty(orderTip) ? View.GONE : View.VISIBLE);
            lockTrade.setVisibility(View.GONE);
        }
    }
    /**
     * Recomputes both cost bounds against the main price input and marks the change as automatic,
     * so the quantity update it triggers can tell it apart from user input.
     */
    private void recalcPriceRange() {

        feeDeduction = calcOrderCost(lowerPriceText, priceEdit);

        feeDeductionMin = calcOrderCost(availablePriceLowerBound, priceEdit);
        isAutoCalc = true;
        calcMaxOrderQuantity();
    }
    /**
     * All three bindings must be inflated before this is called, since each one is dereferenced
     * without a null check.
     */
    private void setExpireTimeMessage(String expireTimeMessage) {
        stopProfitLossBinding.tvExpireTimeMessage.setText(expireTimeMessage);
        stopProfitBinding.tvExpireTimeMessage.setText(expireTimeMessage);
        stopLossBinding.tvExpireTimeMessage.setText(expireTimeMessage);
    }

    /**
     * Buy uses the red background and sell uses the blue one, on both buttons; any other direction
     * keeps the current backgrounds.
     */
    private void updateButtonBackgrounds() {
        // 买入/平仓 、卖出/沽空
        if (tradeDirection == 0) {
            buySellButton.setBackgroundResource(R.drawable.shape_solid_r4_red_radius);
            lockTrade.setBackgroundResource(R.drawable.shape_solid_r4_red_radius);
        } else if (1 == tradeDirection) {
            buySellButton.setBackgroundResource(R.drawable.shape_solid_r4_transfer_blue);
            lockTrade.setBackgroundResource(R.drawable.shape_solid_r4_transfer_blue);
        }

        if (imageView != null) {
            imageView.setImageResource(R.drawable.icon_trade_arrow_down);
            imageView.setVisibility(View.VISIBLE);
        }

        // This only hides the direction group when auto-submit is on; it never shows it again, so
        // the visibility from earlier setup stays in effect otherwise.
        if(autoSubmit){
            orientationGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Works like recalcPriceRange but reads orderPriceEdit, and then recalculates the sell
     * quantity without margin.
     */
    private void recalcPriceRangeAlt() {
        feeDeduction = calcOrderCost(lowerPriceText, orderPriceEdit);
        feeDeductionMin = calcOrderCost(availablePriceLowerBound, orderPriceEdit);
        isAutoCalc = true;
        calcSellQuantityNoMargin();
    }


    /**
     * Fills the additional order quantity from the perFour position ratio, using the price typed
     * in the main order and the current values of the trade info and loan quantity flows.
     */
    private void fillAdditionalOrderNum(View view) {
        String buyNum = tradeService.calcRatioQuantity(TjzTradeService.PositionRatio.perFour, stockCode, lotSize, viewModel.getTradeInfoFlow().getValue(),
                mainOrderBinding.etAdditionalOrderPrice.getText().toString(), viewModel.getCanBuyNumByLoanLive().getValue());
        mainOrderBinding.etAdditionalOrderNum.setText(buyNum);
    }

    private void showConditionTipImages(int tab) {
        // Nothing opens unless all four day-mode image URLs are present; the night-mode variants
        // passed below are not checked.
        if (conditionImgBean == null ||
                StringUtil.isEmpty(conditionImgBean.fixedPointUrl)
                ||StringUtil.isEmpty(conditionImgBean.trackUrl)
                ||StringUtil.isEmpty(conditionImgBean.trackTypeUrl)
                ||StringUtil.isEmpty(conditionImgBean.trackPriceDiffUrl))
            return;

        ConditionTradeTipImgsActivity.start(baseActivity, tab,
                MyApplicationLike.isDayMode() ? conditionImgBean.fixedPointUrl : conditionImgBean.fixedPointUrl_black,
                MyApplicationLike.isDayMode() ? conditionImgBean.trackUrl : conditionImgBean.trackUrl_black,
                MyApplicationLike.isDayMode() ? conditionImgBean.trackTypeUrl : conditionImgBean.trackTypeUrl_black,
                MyApplicationLike.isDayMode() ? conditionImgBean.trackPriceDiffUrl : conditionImgBean.trackPriceDiffUrl_black);
    }

    /**
     * Returns the price step for the given price. Hong Kong stocks take a tiered step from
     * PriceStepCalculator, descending for additional orders. Other markets use accountCode when it
     * is not empty, and otherwise fall back to "0.001".
     */
    private String calcPriceStep(String price, String stockCode, boolean isAdditional) {

        String orderStep = "0.001";
        if (StockMarketUtil.isHongKongMarket(stockCode)) {
            // 调整追加止损的梯度
            if (isAdditional) {
                // Each branch also caches its result in the field it uses, so later reads of
                // addLossStep and lowerPriceStep see the latest step.
                addLossStep = PriceStepCalculator.getPriceStepDescending(price, stockCode, limitText);
                orderStep = addLossStep;
            } else {
                lowerPriceStep = PriceStepCalculator.getPriceStep(price, stockCode, limitText);
                orderStep = lowerPriceStep;
            }
        } else {
            if (!StringUtil.isEmpty(accountCode)) {
                lowerPriceStep = accountCode;
                addLossStep = accountCode;
                orderStep = accountCode;
            }
        }
        return orderStep;
    }

    /**
     * Each group is checked only when its selection differs, which avoids firing check listeners
     * again for a selection that is already in place. Any other ExpireTime value leaves all three
     * groups unchanged.
     */
    private void setEffectiveTimeChecked(TjzTradeViewModel.ExpireTime expireTime) {
        switch (expireTime) {
            case Today:
                if (stopProfitLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.onlyToday) {
                    stopProfitLossBinding.rgEffectiveTime.check(R.id.onlyToday);
                }
                if (stopProfitBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.onlyToday) {
                    stopProfitBinding.rgEffectiveTime.check(R.id.onlyToday);
                }
                if (stopLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.onlyToday) {
                    stopLossBinding.rgEffectiveTime.check(R.id.onlyToday);
                }
                break;
            case Day30:
                if (stopProfitLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.days30) {
                    stopProfitLossBinding.rgEffectiveTime.check(R.id.days30);
                }
                if (stopProfitBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.days30) {
                    stopProfitBinding.rgEffectiveTime.check(R.id.days30);
                }
                if (stopLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.days30) {
                    stopLossBinding.rgEffectiveTime.check(R.id.days30);
                }
                break;
        }
    }

    private void handlePlaceOrderResult(PlaceOrderResultTJZData.DataBean result, String toastText) {
        // Only status "0" counts as success, which shows the caller's text and closes the screen;
        // any other status shows the server's message and keeps the screen open.
        if ("0".equals(result.getStatus())) {
            ToastTool.showToast(toastText);
            baseActivity.finish();
        } else {
            ToastTool.showToast(result.getInformation());
        }
    }

    private void updateAccountTypeFlag() {
        if (StockMarketUtil.isHongKongMarket(stockCode)) {
            // The additional-order flag matches a market-specific account type code; a missing
            // account bean compares against "" and gives false. Stocks in none of the three
            // markets keep the previous value.
            isAdditionalOrder = "2002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getAccountType() : "");
        } else if (StockMarketUtil.isMainlandMarket(stockCode)) {
            isAdditionalOrder = "6002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getTaojinFundAccountType4A() : "");
        } else if (StockMarketUtil.isUsMarket(stockCode)) {
            isAdditionalOrder = "3002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getTaojinFundAccountType4US() : "");
        }
    }

    /**
     * Limit price pushes the US or HK/HS limit type based on the market, while market price always
     * pushes the US market type.
     */
    private void onPriceTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_price_limit) {
            viewModel.getTradeTypeFlow().push(
                    StockMarketUtil.isUsMarket(stockCode) ?
                            TjzTradeViewModel.TradeType.UsLimitPrice :
                            TjzTradeViewModel.TradeType.HkHsLimitPrice
            );
        } else if (checkedId == R.id.rb_price_market) {
            viewModel.getTradeTypeFlow().push(
                    TjzTradeViewModel.TradeType.UsMarketPrice
            );
        }
    }

    private void setPriceViewsVisible(boolean visible) {
        if (priceViewsGroup != null) {
            // The argument works in reverse: true hides the group and false shows it.
            priceViewsGroup.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    private void loadConditionRecordDetail(String stockCodeArg) {
        ScreenRouter.fetchConditionRecordTjz(stockCodeArg, new DayTradeView() {
            @Override
            public void showData(Object data) {
                // The callback ignores payloads of any other type, so conditionData and the views
                // are updated only on a matching result.
                if (data instanceof ConditionRecordDetailTJZBean.DataBean) {
                    conditionData = (ConditionRecordDetailTJZBean.DataBean) data;
                    updateOrderViews();
                }
            }
        });
    }

    private void updateLayoutVisibility() {
        // Type 0 shows the main order layout and type 1 shows the additional order layout; other
        // values change neither, and the track settings are refreshed in every case.
        if(conditionType == 0){
            constraintLayout.setVisibility(View.VISIBLE);
            additionalOrderLayout.setVisibility(View.GONE);
        }else if(1 == conditionType){
            constraintLayout.setVisibility(View.GONE);
            additionalOrderLayout.setVisibility(View.VISIBLE);
        }
        updateTrackSettingVisibility();
    }


    private void loadConditionTipImgs() {
        ScreenRouter.fetchConditionTipsTjz(new DayTradeView() {
            @Override
            public void showData(Object data) {
                // Until this callback delivers a matching bean, conditionImgBean stays null and
                // showConditionTipImages does nothing.
                if (data instanceof TJZConditionTipsBean.DataBean.ConditionOrderImgsBean) {
                    conditionImgBean = (TJZConditionTipsBean.DataBean.ConditionOrderImgsBean) data;
                }
            }
        });
    }

    private String getAdditionalPriceStep() {
        // lossStepConfig must already be set before this is called, since it is read without a
        // null check.
        return lossStepConfig.addtionalPriceStep;
    }
    private void onTradeTypeChecked(RadioGroup group, int checkedId) {
        TjzTradeViewModel.TradeType tt = tradeService.resolveTradeTypeById(checkedId, stockCode);
        // IDs that resolve to no trade type are ignored, so nothing is pushed.
        if (tt != null)
            viewModel.getLimitTradeTypeFlow().push(tt);
    }

    private void showConditionOrderTip() {
        // The dialog appears only when page data has loaded and carries a non-empty tip; its
        // single button just dismisses it.
        if (tradePageData != null && !StringUtil.isEmpty(tradePageData.getConditionOrderTip())) {
            new CommonDialog.CommonDialogBuilder(baseActivity)
                    .setTitle(tradePageData.getConditionOrderTip())
                    .setSingleButton().setRadius(8.0F)
                    .setRightButton("我知道了", () -> true).build().show();
        }
    }
}
