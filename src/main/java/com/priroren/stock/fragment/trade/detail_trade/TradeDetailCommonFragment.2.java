package com.priroren.stock.fragment.trade.detail_trade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.service.ValidateException;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.JsonRespYlBasicEntity;
import com.priroren.stock.data.entity.PlaceOrderResultYLData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.ForeignStepAdjuster;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;

import io.reactivex.i;

/**
 * Order-entry fragment for one stock: builds additional (stop-profit/stop-loss) orders and
 * condition orders, and keeps the +/- step labels of its price and quantity inputs in line with
 * the typed values.
 */
public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback{
    private View rootView;
    protected SystemBasicSubActivity hostActivity;
    private ImageView arrowIcon;

    private LinearLayout container;
    private TextView stockNameText;
    private TextView bidPriceText;
    private TextView askPriceText;
    private TextView changeRateText;
    private OrderPanelHelper mainOrderHelper;
    private OrderPanelHelper conditionHelper;
    private OrderPanelHelper effectiveTimeHelper;
    private OrderPanelHelper stepHelper;
    private OrderPanelHelper tempHelper;

    double extraFee,amount,minAmount;
    String accountCode;
    String conditionValue;
    String currencyCode;
    String buyCode;
    String sellCode;
    String entrustNum;
    String stockName;
    private int expireType;
    private int conditionType;
    private int orderCount;
    private int conditionMode;
    private int checkedTradeType;
    private TradeDetailLossStep lossStep;
    private YlTradeViewModel tradeViewModel;

    private TextView feeValue, bottomTipView, quantityLabel;
    private LinearLayout layoutLots;
    private String marketCode, exchangeRate;

    TradeForeignBasicData foreignBasicData;
    private TradeKeyboardEditText triggerPriceInput;
    private TradeKeyboardEditText orderPriceEdit;
    private TradeKeyboardEditText quantityEdit;
    private TradeKeyboardEditText stopLossInput;
    private TradeKeyboardEditText cashInput;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private ForeignStepAdjuster percentMinusWatcher;
    private ForeignStepAdjuster orderMinusWatcher;
    private ForeignStepAdjuster orderAddWatcher;
    private ForeignStepAdjuster orderPriceStepper;
    private ForeignStepAdjuster priceLevelAdjuster;
    private RadioGroup tradeTypeGroup;

    private TextView quantityMinusStepText, quantityAddStepText;
    private TextView triggerMinusStepText, triggerAddStepText;
    private TextView orderMinusStepText, orderAddStepText;
    private TextView tailAfterMinusStepText, tailAfterAddStepText;

    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class);
    private int bsType = -1; // -1-默认值 0-买入 1-卖出
    private ForeignBuyPageData pageData;
    private String shortFlag = "";
    private String stockCode, fundAccount, orderDate, currentExchange, exchangeCode;
    private boolean hasPendingUpdate = false;

    private RadioButton buyRadio;
    private RadioButton sellRadio;
    private String defaultFlag = "0";
    private boolean isFromDayTrade;

    TokenCallback currentAccount;

    public interface OnConditionChangeListener {
        void onConditionChanged(String condition, String conditionType, String conditionValue, int mode) ;
    }

    /**
     * Reads the main price and quantity, checks them, adds the stop-profit and/or stop-loss legs
     * the view model's additional order type calls for, then sends everything in one call. Any
     * ValidateException stops the method before showLoading, so no request goes out and the
     * loading state is never shown.
     */
    private void submitAdditionalOrder() {

        try {
            String price = mainOrderBinding.etAdditionalOrderPrice.getText().toString();
            String num = mainOrderBinding.etAdditionalOrderNum.getText().toString();
            tradeService.validatePrice(price);
            tradeService.validateQuantity(num);

            // Unboxes the LiveData value directly, so a margin flag that was never set throws a
            // NullPointerException here rather than a ValidateException.
            boolean isMargin = tradeViewModel.getMarginEnabled().getValue();
            YlTradeService.AdditionalConditionOrder stopProfitOrder = null;
            YlTradeService.AdditionalConditionOrder stopLossOrder = null;

            // 根据不同的止盈止损模式获取对应的参数
            switch (tradeViewModel.getAdditionalOrderType().getValue()) {
                case StopProfitLoss:
                    String stopLossPrice = stopProfitLossBinding.etStopLossPrice.getText().toString();
                    String stopLossTrigPrice = stopProfitLossBinding.etStopLossTrigPrice.getText().toString();
                    String stopProfitPrice = stopProfitLossBinding.etStopProfitPrice.getText().toString();
                    String stopProfitTrigPrice = stopProfitLossBinding.etStopProfitTrigPrice.getText().toString();
                    tradeService.validatePrice(stopLossPrice);
                    tradeService.validatePrice(stopLossTrigPrice);
                    tradeService.validatePrice(stopProfitPrice);
                    tradeService.validatePrice(stopProfitTrigPrice);
                    stopProfitOrder = new YlTradeService.AdditionalConditionOrder(stopProfitPrice, stopProfitTrigPrice, tradeViewModel.getStopProfitTradeType().getValue());
                    stopLossOrder = new YlTradeService.AdditionalConditionOrder(stopLossPrice, stopLossTrigPrice, tradeViewModel.getStopLossTradeType().getValue());
                    break;
                case StopProfit:
                    String profitPrice = stopProfitBinding.etStopProfitPrice.getText().toString();
                    String profitTrigPrice = stopProfitBinding.etStopProfitTrigPrice.getText().toString();
                    tradeService.validatePrice(profitPrice);
                    tradeService.validatePrice(profitTrigPrice);
                    stopProfitOrder = new YlTradeService.AdditionalConditionOrder(profitPrice, profitTrigPrice, tradeViewModel.getStopProfitTradeType().getValue());
                    break;
                case StopLoss:
                    String lossPrice = stopLossBinding.etStopLossPrice.getText().toString();
                    String lossTrigPrice = stopLossBinding.etStopLossTrigPrice.getText().toString();
                    tradeService.validatePrice(lossPrice);
                    tradeService.validatePrice(lossTrigPrice);
                    stopLossOrder = new YlTradeService.AdditionalConditionOrder(lossPrice, lossTrigPrice, tradeViewModel.getStopLossTradeType().getValue());
                    break;
            }
			// Both buy (0) and sell (1) map shortFlag "1" to direction 1 and anything else to 0.
			// With the default bsType -1, direction stays 0.
			int direction=0;
            if(bsType == 0)
                direction = "1".equals(shortFlag) ? 1 : 0;
            else if (1 == bsType)
                direction = "1".equals(shortFlag) ? 1 : 0;
			// Shown only after every price passes validation. Both callbacks hide it again.
			showLoading();
            tradeService.placeAdditionalOrder(stockCode, num, price, marketCode, tradeViewModel.getTradeType().getValue(),
                    isMargin, YlTradeService.BsType.Companion.fromValue(bsType), tradeViewModel.getExpireTime().getValue(),
                    stopProfitOrder, stopLossOrder,direction, tradeViewModel.getTradingSession(), hostActivity,tradeViewModel.getOrderChannel(),tradeViewModel.getOrderMode(),tradeViewModel.getOrderTag(), new JavaContinutation<JsonRespYlBasicEntity>() {

                        @Override
                        public void success(JsonRespYlBasicEntity data) {
                            hideLoading();
                            if (data == null) {
                                return;
                            }
                            // Server result codes: -4 opens the deposit dialog, 0 reports success
                            // and closes the host activity, 1 starts biometric confirmation, 2
                            // opens the trade password screen, and anything else shows the server
                            // message.
                            switch (data.getError_no()) {
                                case -4:
                                    // The dialog body comes from foreignBasicData, not from this
                                    // response, so that field must already be loaded when -4 comes
                                    // back.
                                    MessageDialog dialog = new MessageDialog(hostActivity, null, true, "资金不足", foreignBasicData.getErrorInfo(), "", "立即入金", "取消");
                                    dialog.setCallback(new MessageDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (fundAccount != null) {
                                                ScreenRouter.openWebUrl(fundAccount);
                                            }
                                        }
                                    });
                                    dialog.show();
                                    break;
                                // After finish() this falls into default, so a success message is
                                // shown twice.
                                case 0:
                                    tradeService.showMessage(data.getError_info());
                                    hostActivity.finish();
                                    // falls through
                                default:
                                    tradeService.showMessage(data.getError_info());
                                    break;
                                // Cases 1 and 2 come after default in the source, but Java matches
                                // by value, so they are still reached.
                                case 1:
                                    DialogTool.startBiometricPayment("", currentAccount);
                                    break;
                                case 2:
                                    ActivityRequestContext cont = new ActivityRequestContext(-1);
                                    cont.setIndex(1);
                                    hostActivity.moveNextActivity(TradePwdSetResetActivity.class, cont);
                                    break;
                            }

                        }

                        @Override
                        public void fail(Throwable error) {
                            hideLoading();
                            tradeService.showMessage(error.getMessage());
                        }
                    });


        } catch (ValidateException e) {
            tradeService.showMessage(e.getMessage());
        }

    }

    /**
     * Throws a NullPointerException if lossStep has not been set.
     */
    private String getStopProfitPriceStep(){
        return lossStep.addtionalStopProfitPriceStep;
    }

    /**
     * A radio id with no matching trade type leaves the stop-loss trade type as it was.
     */
    private void selectStopLossTradeType(RadioGroup group, int id) {
        YlTradeViewModel.TradeType type = tradeService.getTradeTypeByRadioId(id);
        if (type != null) {
            tradeViewModel.getStopLossTradeType().update(type);
        }
    }

    /**
     * Runs after an input changes. It moves the cursor to the end, updates the quantity step for
     * US and market-type-2 stocks, refreshes the buyable quantity and total amount when watchFlag
     * is set, and recomputes the +/- step labels for whichever price field matches input by view
     * id. Any exception is only printed, so a bad value leaves the labels unchanged.
     */
    private void applyPriceStepToInput(EditText input, boolean watchFlag, boolean isModifyPrice) {
        try {
            // A Boolean tag of true on the input skips all processing. The tag is reset to false
            // further down, so each call clears any earlier value; a tag that is not a Boolean
            // throws and is caught below.
            Boolean skip = input.getTag() != null ? (Boolean) input.getTag() : false;
            if (skip) return;

            // Sign characters are removed so that price step lookups see only the magnitude of the
            // value.
            String rawText = input.getText().toString().replace("+", "").replace("-", "");
            if (!StringUtil.isEmpty(rawText) && rawText.length() >= 1) {
                input.setSelection(input.length());
            }
            input.setTag(false);
            // 按数量调整数量加减步长
            if(null != quantityEdit && quantityEdit.getId() == input.getId()) {
                if (isModifyPrice) {
                    if("US".equals(marketCode) || 2 == StockMarketUtil.getMarketType(marketCode)) {
                        if(!StringUtil.isEmpty(quantityEdit.getText().toString())) {
                            // Throws NumberFormatException on non-integer text such as "1.5" or a
                            // value above int range. The catch below then skips the rest of the
                            // method, including the amount refresh.
                            int num = Integer.parseInt(quantityEdit.getText().toString());
                            if(null != quantityMinusStepText) {
                                // Quantity step grows with size. For example, 350 gives 100, 45
                                // gives 10, and 12 gives 1. The bounds are inclusive: 300 gives
                                // 100 and 30 gives 10.
                                if (num >= 300) {
                                    quantityMinusStepText.setText("100");
                                    quantityAddStepText.setText("100");
                                } else if (num >= 30) {
                                    quantityMinusStepText.setText("10");
                                    quantityAddStepText.setText("10");
                                } else {
                                    quantityMinusStepText.setText("1");
                                    quantityAddStepText.setText("1");
                                }
                            }
                        }
                    }
                }
            }

            // The buyable quantity is recomputed only for buy orders that are not short (shortFlag
            // other than "1"), and only when the change did not come from a price modification.
            if (watchFlag && !isModifyPrice && bsType == 0) {
                if(pageData != null && !"1".equals(shortFlag))
                    updateBuyableQuantity();
            }
            if (watchFlag) {
                refreshTotalAmount();
            }

            // The minus and plus steps are computed separately because getPriceStep is called with
            // a direction flag, so the step just below a price boundary can differ from the step
            // above it.
            if (null != triggerPriceInput && triggerPriceInput.getId() == input.getId()) {
                lossStep.triggerPriceMinusLossStep = getPriceStep(rawText, marketCode, false);
                lossStep.triggerPriceAddLossStep = getPriceStep(rawText, marketCode, true);
                triggerMinusStepText.setText(lossStep.triggerPriceMinusLossStep);
                triggerAddStepText.setText(lossStep.triggerPriceAddLossStep);
            }

            if (null != orderPriceEdit && orderPriceEdit.getId() == input.getId()) {
                lossStep.orderPriceMinusLossStep = getPriceStep(rawText, marketCode, false);
                lossStep.orderPriceAddLossStep = getPriceStep(rawText, marketCode, true);
                orderMinusStepText.setText(lossStep.orderPriceMinusLossStep);
                orderAddStepText.setText(lossStep.orderPriceAddLossStep);
            }
            if (null != stopLossInput && stopLossInput.getId() == input.getId()) {
                lossStep.tailAfterPriceMinusLossStep = getPriceStep(rawText, marketCode, false);
                lossStep.tailAfterPriceAddLossStep = getPriceStep(rawText, marketCode, true);
                tailAfterMinusStepText.setText(lossStep.tailAfterPriceMinusLossStep);
                tailAfterAddStepText.setText(lossStep.tailAfterPriceAddLossStep);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the stop-profit fields of the standalone and the combined layouts the same, so
     * switching the additional order type keeps the value. The order price and the trigger price
     * both start from the same value.
     */
    private void setStopProfitPrices(String price) {
        stopProfitBinding.etStopProfitPrice.setText(price);
        stopProfitBinding.etStopProfitTrigPrice.setText(price);
        stopProfitLossBinding.etStopProfitPrice.setText(price);
        stopProfitLossBinding.etStopProfitTrigPrice.setText(price);
    }

    /**
     * Sends a new condition order. The buy and sell refer ids are mutually exclusive: mode 0 sends
     * only buyCode, mode 1 sends only sellCode, and any other mode sends both empty. Condition
     * type 0 sends currency and order count; type 1 sends stock name and checked trade type.
     */
    private void placeOrder() {
        showLoading();
		String token = ForeignTradeManager.tradeToken;
		int direction=0;
		String bsOrderType = "";
		if(bsType == 0) {
			direction = "1".equals(shortFlag) ? 1 : 0;
			bsOrderType = "B";
		}
		else if(1 == bsType)
		{
			direction = "1".equals(shortFlag) ? 1 : 0;
			bsOrderType = "S";
		}
		String referIDBuy="",referIDSell="";
		if(conditionMode == 0) {
			referIDBuy = buyCode;
		}
		else if (1 == conditionMode) {
			referIDSell = sellCode;
		}

		String bsExtValue = "", bsUnit = "";
		if(conditionType == 0) {
			bsUnit = currencyCode;
			bsExtValue = String.valueOf(orderCount);
		}
		else if (1 == conditionType) {
			bsUnit = stockName;
			bsExtValue = String.valueOf(checkedTradeType);
		}
		String memberID = "";
		// Falls back to an empty member id when the application instance, the account info, or the
		// fund account id is absent.
		if(null != MyApplicationLike.getInstance() && null != MyApplicationLike.getInstance().userOpenAccountInfo && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID()))
			memberID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
		i observable = ServiceFactory.getWarrantService()
                .placeConditionOrder(TradeRequestBodies.placeConditionOrderBody(UserSession.getUserTokenOrDeviceToken(), token, memberID,
                        StringUtil.toMarketId(marketCode), stockCode, bsOrderType, String.valueOf(direction)
                            , String.valueOf(conditionType), accountCode, String.valueOf(conditionMode),
                        referIDBuy,referIDSell, entrustNum, conditionValue, bsUnit, bsExtValue, String.valueOf(expireType))
                );
        // Returning here leaves the loading indicator showing, because showLoading has already
        // been called.
        if (observable == null)
            return;
        observable.j(RxSchedulers.ioToMain()).a(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
			   hideLoading();
               onOrderRequestFinished();
                ToastTool.showToast("下单失败，请重试，或联系客服");
            }

            @Override
            public void onSuccess(String data) {
				hideLoading();
                onOrderRequestFinished();
                final PlaceOrderResultYLData resData = CommonDataParser.fromJson2(data, PlaceOrderResultYLData.class);
                // Server code 0 closes the screen unless it was opened from day trade. Code -2
                // means the trade unlock has expired and reopens the unlock flow. Code -3 shows
                // the server message in a single-button dialog. Any other code, or a body that
                // cannot be parsed, shows a toast.
                if(null != resData && resData.getCode() == 0) {
                    ToastTool.showToast(resData.getMessage());
                    if (!isFromDayTrade)
                        baseActivity.finish();
                }
                else if(null != resData && -2 == resData.getCode()) {
                    showTradeUnlock();
                    ToastTool.showToast("交易解锁状态失效，请重新解锁");
                }
                else if(null != resData && -3 == resData.getCode()) {
                    new CommonDialog.Builder(baseActivity)
                            .setTitle(resData.getMessage())
                            .setSingleButton()
                            .setRadius(8f)
                            .setRightButton("确认", () -> { return true; })
                            .build()
                            .show();
                }
                else {
                    ToastTool.showToast(resData == null ? "下单失败，请重试，或联系客服": resData.getMessage());
                }
            }
        });
    }

    /**
     * Applies one tick size to every price input across all three additional order layouts, with
     * 0.01 as the second argument in each case.
     */
    private void setAllPriceTicks(String tick) {
        mainOrderBinding.etAdditionalOrderPrice.setTickSize(tick, "0.01");

        // 止损 (Stop Loss)
        stopProfitLossBinding.etStopLossPrice.setTickSize(tick, "0.01");
        stopProfitLossBinding.etStopLossTrigPrice.setTickSize(tick, "0.01");

        // 止盈 (Stop Profit)
        stopProfitLossBinding.etStopProfitPrice.setTickSize(tick, "0.01");
        stopProfitLossBinding.etStopProfitTrigPrice.setTickSize(tick, "0.01");

        // 独立止损 (Stop Loss)
        stopLossBinding.etStopLossPrice.setTickSize(tick, "0.01");
        stopLossBinding.etStopLossTrigPrice.setTickSize(tick, "0.01");

        // 独立止盈 (Stop Profit)
        stopProfitBinding.etStopProfitPrice.setTickSize(tick, "0.01");
        stopProfitBinding.etStopProfitTrigPrice.setTickSize(tick, "0.01");
    }

    private void selectStopProfitTradeType(RadioGroup group, int id) {
        YlTradeViewModel.TradeType type = tradeService.getTradeTypeByRadioId(id);
        if (type != null) {
            tradeViewModel.getStopProfitTradeType().update(type);
        }
    }

    /**
     * Same as placeOrder, except it calls the modify endpoint and also sends orderDate, which the
     * other request body leaves out. It handles the response codes the same way.
     */
    private void modifyOrder() {
        showLoading();
		String token = ForeignTradeManager.tradeToken;
		int direction=0;
		String bsOrderType = "";
		if(bsType == 0) {
			direction = "1".equals(shortFlag) ? 1 : 0;
			bsOrderType = "B";
		}
		else if(1 == bsType)
		{
			direction = "1".equals(shortFlag) ? 1 : 0;
			bsOrderType = "S";
		}
		String referIDBuy="",referIDSell="";
		if(conditionMode == 0) {
			referIDBuy = buyCode;
		}
		else if (1 == conditionMode) {
			referIDSell = sellCode;
		}

		String bsExtValue = "", bsUnit = "";
		if(conditionType == 0) {
			bsUnit = currencyCode;
			bsExtValue = String.valueOf(orderCount);
		}
		else if (1 == conditionType) {
			bsUnit = stockName;
			bsExtValue = String.valueOf(checkedTradeType);
		}
		String memberID = "";
		if(null != MyApplicationLike.getInstance() && null != MyApplicationLike.getInstance().userOpenAccountInfo && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID()))
			memberID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
		i observable = ServiceFactory.getWarrantService()
                .modifyConditionOrder(TradeRequestBodies.modifyConditionOrderBody(UserSession.getUserTokenOrDeviceToken(), token, memberID,
                        orderDate, StringUtil.toMarketId(marketCode), stockCode, bsOrderType, String.valueOf(direction)
                            , String.valueOf(conditionType), accountCode, String.valueOf(conditionMode),
                        referIDBuy, referIDSell, entrustNum, conditionValue, bsUnit, bsExtValue, String.valueOf(expireType))
                );
        if (observable == null)
            return;
        observable.j(RxSchedulers.ioToMain()).a(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
 			    hideLoading();
                onOrderRequestFinished();
                ToastTool.showToast("下单失败，请重试，或联系客服");
            }

            @Override
            public void onSuccess(String data) {
 			    hideLoading();
                onOrderRequestFinished();
                final PlaceOrderResultYLData resData = CommonDataParser.fromJson2(data, PlaceOrderResultYLData.class);
                if(null != resData && resData.getCode() == 0) {
                    ToastTool.showToast(resData.getMessage());
                    if (!isFromDayTrade)
                        baseActivity.finish();
                }
                else if(null != resData && -2 == resData.getCode()) {
                    showTradeUnlock();
                    ToastTool.showToast("交易解锁状态失效，请重新解锁");
                }
                else if(null != resData && -3 == resData.getCode()) {
                    new CommonDialog.Builder(baseActivity)
                            .setTitle(resData.getMessage())
                            .setSingleButton()
                            .setRadius(8f)
                            .setRightButton("确认", () -> { return true; })
                            .build()
                            .show();
                }
                else {
                    ToastTool.showToast(resData == null ? "下单失败，请重试，或联系客服": resData.getMessage());
                }
            }
        });
    }

    /**
     * Keeps the stop-loss fields of the standalone and combined layouts in step, with the order
     * price and the trigger price both set to the same value.
     */
    private void setStopLossPrices(String price) {
        stopLossBinding.etStopLossPrice.setText(price);
        stopLossBinding.etStopLossTrigPrice.setText(price);
        stopProfitLossBinding.etStopLossPrice.setText(price);
        stopProfitLossBinding.etStopLossTrigPrice.setText(price);
    }

}
