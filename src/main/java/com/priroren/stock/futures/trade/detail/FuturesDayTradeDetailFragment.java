/*
 * Drives a futures day-trade order screen. It loads contract data, lets the user pick a direction,
 * a quantity tier and stop-loss and take-profit ratios, confirms and submits the order, and
 * streams live quotes. Contract data (request 767) passes through updateViewData into
 * setDayTradeData, which fills the views and margin list and then asks for the bid/ask book (783).
 * That response opens the quote socket: onConnected subscribes the contract and onMessage animates
 * each price change. Submitting runs submitOrder, then OrderConfirmDialog, then submitHandler,
 * then placeOrder (768), and handleTradeResult interprets the reply; a trade-token dialog
 * re-enters updateViewData as request 232.
 */
package com.priroren.stock.futures.trade.detail;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.stockdetail.futures.bean.TransactionBean;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.DayTradeConfigData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.EventTracker;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.futures.data.entity.FuturesDayTradeData;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.futures.trade.detail.dialog.OrderConfirmDialog;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TextAnimator;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.trade.margin.adapter.MarginPriceAdapter;
import com.priroren.stock.futures.token.FuturesBasicParser;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.ui.component.DayTradeUnlockView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.cache.MarketNoticeCache;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.dialog.MessageDialog;
import com.tendcloud.tenddata.TCAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 期货日内交易详情 Fragment
 */
public class FuturesDayTradeDetailFragment extends LazyLoadScrollFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback {
    private LinearLayout contentLayout;
    /** 当前选中档位的委托金额 */
    private String orderAmount;
    private TextView barRightText;
    /** 当前选中档位的保证金 */
    private String marginAmount;
    private TextView barLeftText;
    /** 手续费 = 数量 × 费率 */
    private String feeAmount;
    private TextView barTitleText;
    private TextView barValueText;
    private String confirmExtra;
    private ProgressBar ratioProgressBar;
    /**
     * Recomputed on each checkNeedConfirm call; true when the contract data's need-confirm flag
     * equals 1.
     */
    private boolean needConfirm;
    private LinearLayout notOpenLayout;
    private String currencyName;
    private TextView notOpenContentText;
    private String tradeRemark;
    private TextView notOpenRemindText;
    private Button notOpenBackButton;
    private String tradeNote;
    private View confirmLayout;
    private String rateNote;
    private TextView leverageText;
    /**
     * Copied from contract data only when non-empty; its presence also decides whether the fee
     * rate is read into dlpFeeRate.
     */
    private String transactionCostsRate;
    private LinearLayout topLayout;
    private TextView tipText;
    private LinearLayout orderInfoLayout;
    private RadioGroup bsRadioGroup;
    private RadioButton buyRadio;
    private RadioButton sellRadio;
    private RadioGroup lossTypeGroup;
    private RadioButton lossMarketRadio;
    /**
     * Set from the arguments or from setContract; requestData sends nothing until both the
     * exchange code and the contract code are non-empty.
     */
    private String exchangeCode;
    private RadioButton lossLimitRadio;
    /**
     * Also the key for the bid/ask request and for the socket subscribe and unsubscribe messages.
     */
    private String contractCode;
    private EditText lossRateEdit;
    private String clientOrderId;
    private TextView lossHintText;
    private RadioGroup earnTypeGroup;
    private String readPrice;
    private RadioButton earnMarketRadio;
    private int readQuantity;
    private RadioButton earnLimitRadio;
    /**
     * Copied from the contract data's getIm and fed to the stop-price calculations, the margin
     * list and the confirm dialog. While it is empty, both rate watchers stop before formatting.
     */
    private String imValue;
    /**
     * Replaced by connectSocket when absent or disconnected; closed on pause, on invisibility, on
     * destroy and on a -1 message.
     */
    private QuoteSocketClient socketClient;
    private FuturesDayTradeData dayTradeData;
    private FuturesQuoteDetailsBuySellInfoView buySellInfoView;
    private TransactionBean transactionBean;
    private EditText earnRateEdit;
    private TradeStateListener stateListener;
    private TextView earnHintText;
    private View rootView;
    private TextView deadPriceText;
    private TextView contractNameText;
    private LinearLayout rateSetLayout;
    private TextView contractCodeText;
    private TextView rateSetText;
    private ImageView infoIcon;
    private TextView rateSetActionText;
    private TextView priceText;
    private TextView upDownRateText;
    /**
     * Last contract payload; null until the first 767 response, and most handlers return early or
     * skip work while it is null.
     */
    private FuturesDayTradeData.DataBean dayTradeDataBean;
    /** 当前页面是否对用户可见 */
    boolean isVisibleToUser;
    private TextView upDownPriceText;
    /**
     * Recreated on every initControls; submitOrder reads the selected quantity from it.
     */
    private MarginPriceAdapter marginAdapter;
    private TextView statusText;
    /**
     * Host activity captured in onAttach; finished by the not-open back button and by the confirm
     * dialog's cancel.
     */
    private FuturesTradeDetailActivity tradeActivity;
    private RecyclerView marginRecycler;
    private FuturesDayTradeData.DataBean.DlpTypeListBean selectedDlpType;
    private TextView orderCurrencyText;
    private boolean isDlpSelected;
    private TextView orderAmountText;
    private TextView marginLabelText;
    /** 多/空标志："0"=做多，"1"=做空 */
    private String shortFlag;
    private TextView marginAmountText;
    private TextView feeLabelText;
    private TextView availableFundText;
    private Button submitButton;
    /** 委托数量 */
    private String quantity;
    private Button unlockButton;
    private String earnRate;
    private TextView closeTimeText;
    private String lossRate;
    private TextView fundInText;
    /** 方向文字（做多/做空） */
    private String directionText;
    /**
     * Attached to every request; updateViewData drops responses whose tag differs, so requests
     * belonging to other screens are ignored.
     */
    public final String tag = getClass().getSimpleName();
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /** 价格小数位数 */
    private int priceStep = 0;
    private String orderType = "0";
    private String ordType = "0";
    private String marginConfig = "";
    /**
     * Multiplied with quantity in submitOrder to give the fee. Example: quantity 2 at 0.0005 gives
     * 0.001. After a layout rebuild it stays 0.0 until contract data supplies a DlpFee.
     */
    private double dlpFeeRate = 0.0005;
    private String closeTypeText = "\u65e5\u7ec8\u5e73\u4ed3";
    /** 止盈委托类型：1=市价，0=限价 */
    private int earnOrderType = 1;
    /** 止损委托类型：1=市价，0=限价 */
    private int lossOrderType = 1;
    /**
     * Stop-loss bounds in percent, default 10 to 80. setDayTradeData replaces each only with a
     * non-zero scale, and resetState leaves them alone, so the limits persist across layout
     * rebuilds.
     */
    private int maxLossRate = 80;
    private int minLossRate = 10;
    /**
     * Take-profit bounds in percent are fixed at 0 to 300; only submitOrder checks them, the earn
     * watcher does not.
     */
    private int maxEarnRate = 300;
    private int minEarnRate = 0;
    /** 买卖方向："B"=买，"S"=卖 */
    private String bsType = "";
    /**
     * Sent unchanged as ordSource with every order.
     */
    private String ordSource = "yl";
    /**
     * Replaced in showTradeLogin with a context that carries only the tag; verifyTradeToken then
     * works with it, and its request ID afterwards decides whether data is reloaded.
     */
    protected ActivityRequestContext requestContext = new ActivityRequestContext();
    @LayoutRes
    int layoutId = R.layout.futures_day_trade_detail_fragment;
    /**
     * Receives the trade-login dialog's result and routes it back as request 232 without a network
     * round trip.
     */
    TokenCallback tokenCallback = s -> onTradeTokenResult(s);
    /**
     * Bound to the looper of the thread that builds the fragment, normally the main thread.
     * Message 1 is the only one acted on and starts placeOrder; this handler is the one passed to
     * OrderConfirmDialog.
     */
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                FuturesDayTradeDetailFragment.this.placeOrder();
            }
        }
    };
    /**
     * Shared by the insufficient-funds dialog and the network-tip dialog. Message 0 opens the
     * fund-in page, and only when contract data holds a non-empty URL.
     */
    private Handler fundInHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 0 && FuturesDayTradeDetailFragment.this.dayTradeDataBean != null
                    && !StringUtil.isEmpty(FuturesDayTradeDetailFragment.this.dayTradeDataBean.getFundInUrl())) {
                ScreenRouter.openWebPage(FuturesDayTradeDetailFragment.this.dayTradeDataBean.getFundInUrl());
            }
        }
    };
    /**
     * Keeps the stop-loss field in the form number-plus-percent and checks it against the loss
     * bounds. Rewriting the text re-enters this method; the nested pass sees an already formatted
     * value, sets nothing, and so ends the recursion. Example with bounds 10 to 80: typing 5 gives
     * 5% and the range hint, while typing 50 gives 50% and refreshes the trigger-price hint.
     */
    private TextWatcher lossRateWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String text = editable.toString();
                String value;
                int changed;
                // A leading dot gets a zero in front, so .5 becomes 0.5 and then 0.5%.
                if (text.indexOf(".") == 0) {
                    value = "0" + text;
                    changed = 1;
                } else {
                    value = text;
                    changed = 0;
                }
                // A lone percent sign means the digits were deleted, so the field is cleared; any
                // other non-empty text without a percent sign gets one appended.
                if (value.contains("%") && text.length() == 1) {
                    value = "";
                    changed = 1;
                } else if (!StringUtil.isEmpty(text) && text.length() >= 1 && !value.contains("%")) {
                    value = value + "%";
                    changed = 1;
                }
                // The cursor is kept just before the percent sign. A character typed after the
                // sign leaves exactly one character past it, so 12%3 becomes 12 here; the nested
                // pass then adds the sign back, and the stray character is dropped.
                if (value.indexOf("%") == value.length() - 2) {
                    value = value.substring(0, value.length() - 2);
                    changed = 1;
                }
                // Until contract data with an im value and a leverage has arrived, input stays as
                // typed and is neither formatted nor validated.
                if (FuturesDayTradeDetailFragment.this.dayTradeDataBean == null
                        || StringUtil.isEmpty(FuturesDayTradeDetailFragment.this.imValue)
                        || StringUtil.isEmpty(FuturesDayTradeDetailFragment.this.dayTradeDataBean.getLeverage())) {
                    return;
                }
                // This setText re-enters the watcher, and the nested call runs its own range check
                // before this outer call reaches the one below. The selection is placed before the
                // trailing percent sign.
                if (changed != 0 && !StringUtil.isEmpty(text) && text.length() >= 1) {
                    FuturesDayTradeDetailFragment.this.lossRateEdit.setText(value);
                    FuturesDayTradeDetailFragment.this.lossRateEdit.setSelection(
                            FuturesDayTradeDetailFragment.this.lossRateEdit.length() - 1);
                }
                if (!StringUtil.isEmpty(value)) {
                    // The percent sign is stripped before parsing. Values outside minLossRate to
                    // maxLossRate only change the hint text; they leave the field as it is.
                    double parseDouble = Double.parseDouble(value.replace("%", ""));
                    if (!(parseDouble > FuturesDayTradeDetailFragment.this.maxLossRate)
                            && !(parseDouble < FuturesDayTradeDetailFragment.this.minLossRate)) {
                        FuturesDayTradeDetailFragment.this.updateTriggerPrice(false);
                    } else {
                        FuturesDayTradeDetailFragment.this.lossHintText.setText(String.format("\u8bf7\u8f93\u5165%1$s%2$s~%3$s%4$s\u7684\u6b62\u635f\u6bd4\u4f8b",
                                Integer.valueOf(FuturesDayTradeDetailFragment.this.minLossRate), "%",
                                Integer.valueOf(FuturesDayTradeDetailFragment.this.maxLossRate), "%"));
                    }
                } else {
                    FuturesDayTradeDetailFragment.this.lossHintText.setText(String.format("\u8bf7\u8f93\u5165%1$s%2$s~%3$s%4$s\u7684\u6b62\u635f\u6bd4\u4f8b",
                            Integer.valueOf(FuturesDayTradeDetailFragment.this.minLossRate), "%",
                            Integer.valueOf(FuturesDayTradeDetailFragment.this.maxLossRate), "%"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };
    /**
     * Uses the same percent formatting as the loss watcher but has no range check. Instead it asks
     * StopOrderUtils for a trigger price and treats an empty result, or 0%, as no take-profit. The
     * field is rewritten only after that check, so the check receives the formatted value with its
     * percent sign.
     */
    private TextWatcher earnRateWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String text = editable.toString();
                String value;
                int changed;
                if (text.indexOf(".") == 0) {
                    value = "0" + text;
                    changed = 1;
                } else {
                    value = text;
                    changed = 0;
                }
                if (value.contains("%") && text.length() == 1) {
                    value = "";
                    changed = 1;
                } else if (!StringUtil.isEmpty(text) && text.length() >= 1 && !value.contains("%")) {
                    value = value + "%";
                    changed = 1;
                }
                if (value.indexOf("%") == value.length() - 2) {
                    value = value.substring(0, value.length() - 2);
                    changed = 1;
                }
                if (FuturesDayTradeDetailFragment.this.dayTradeDataBean == null
                        || StringUtil.isEmpty(FuturesDayTradeDetailFragment.this.imValue)
                        || StringUtil.isEmpty(FuturesDayTradeDetailFragment.this.dayTradeDataBean.getLeverage())) {
                    return;
                }
                // Zero per cent is singled out, so it shows the no-take-profit hint even when a
                // price could be computed for it.
                if (!StringUtil.isEmpty(StopOrderUtils.calcStopPrice(value, FuturesDayTradeDetailFragment.this.imValue,
                        FuturesDayTradeDetailFragment.this.shortFlag,
                        FuturesDayTradeDetailFragment.this.dayTradeDataBean.getLeverage(), true,
                        FuturesDayTradeDetailFragment.this.dayTradeDataBean.getNowPrice(),
                        FuturesDayTradeDetailFragment.this.dayTradeDataBean.getMultiplier(),
                        FuturesDayTradeDetailFragment.this.priceStep,
                        FuturesDayTradeDetailFragment.this.quantity)) && !"0%".equals(value)) {
                    FuturesDayTradeDetailFragment.this.updateTriggerPrice(true);
                } else {
                    FuturesDayTradeDetailFragment.this.earnHintText.setText("\u5f53\u524d\u4e3a\u4e0d\u6b62\u76c8");
                }
                if (changed != 0 && !StringUtil.isEmpty(text) && text.length() >= 1) {
                    FuturesDayTradeDetailFragment.this.earnRateEdit.setText(value);
                    FuturesDayTradeDetailFragment.this.earnRateEdit.setSelection(
                            FuturesDayTradeDetailFragment.this.earnRateEdit.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };

    /**
     * Wires the views that initViews has just bound, so it must run after initViews. The direction
     * radio is checked before its listener is attached; that listener calls reloadLayout, which
     * calls this method again, so attaching the listener first would rebuild the layout in a loop.
     */
    private void initControls() {
        // While bsType is still empty or unrecognised, neither branch below runs, leaving the
        // button text unset and no direction radio checked.
        normalizeBsType();
        if ("B".equals(bsType)) {
            directionText = "\u505a\u591a";
            submitButton.setText("\u505a\u591a");
            submitButton.setBackgroundResource(2131232066);
            unlockButton.setBackgroundResource(2131232066);
        } else if ("S".equals(bsType)) {
            directionText = "\u505a\u7a7a";
            submitButton.setText("\u505a\u7a7a");
            submitButton.setBackgroundResource(2131232055);
            unlockButton.setBackgroundResource(2131232055);
        }
        initMarginList();
        if ("B".equals(bsType)) {
            bsRadioGroup.check(2131297012);
        } else if ("S".equals(bsType)) {
            bsRadioGroup.check(2131301549);
        }
        bsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onBsTypeChanged(group, checkedId));
        // These three events are recorded with their default values on every initialisation,
        // whichever direction is shown.
        EventTracker.trackEvent(baseActivity, "fumargintrade.buy", "trade");
        lossTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onLossTypeChanged(group, checkedId));
        EventTracker.trackEvent(baseActivity, "fumargintrade.losstype", "market");
        earnTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onEarnTypeChanged(group, checkedId));
        EventTracker.trackEvent(baseActivity, "fumargintrade.earntype", "market");
        // The watchers attach to the EditTexts bound by the preceding initViews, so each rebuild
        // watches the new fields.
        lossRateEdit.addTextChangedListener(lossRateWatcher);
        earnRateEdit.addTextChangedListener(earnRateWatcher);
        updateRateSetTip();
        DayTradeUnlockView unlockView = (DayTradeUnlockView) $(R.id.dayTradeUnlock);
        if (unlockView != null) {
            unlockView.setActivity(baseActivity);
        }
    }

    /**
     * Builds a horizontal list of quantity tiers. A fresh adapter replaces any old one, so a
     * rebuild loses the previous selection. Picking a tier stores its order amount, margin and
     * quantity and then refreshes both stop hints, because those descriptions are computed from
     * the margin and the quantity.
     */
    private void initMarginList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        marginRecycler.setLayoutManager(manager);
        // marginConfig is an empty string here both at first start and after resetState, since
        // only those two places assign it.
        MarginPriceAdapter adapter = marginAdapter = new MarginPriceAdapter(baseActivity, marginConfig);
        marginRecycler.setAdapter(adapter);
        marginAdapter.setPriceListener(new MarginPriceAdapter.OnPriceSelectedListener() {
            @Override
            public void onPriceSelected(String selectedQuantity, String selectedOrderAmount, String selectedMargin, int position) {
                FuturesDayTradeDetailFragment.this.orderAmount = selectedOrderAmount;
                FuturesDayTradeDetailFragment.this.orderAmountText.setText(FuturesDayTradeDetailFragment.this.orderAmount);
                FuturesDayTradeDetailFragment.this.marginAmount = selectedMargin;
                FuturesDayTradeDetailFragment.this.marginAmountText.setText(FuturesDayTradeDetailFragment.this.marginAmount);
                FuturesDayTradeDetailFragment.this.quantity = selectedQuantity;
                FuturesDayTradeDetailFragment.this.updateTriggerPrice(false);
                FuturesDayTradeDetailFragment.this.updateTriggerPrice(true);
                EventTracker.trackEvent(FuturesDayTradeDetailFragment.this.baseActivity, "fumargintrade.marginamount",
                        String.valueOf(position));
            }
        });
    }

    /**
     * 从 Arguments 读取传入的参数信息
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // getInt returns 0 for an absent key, so a missing direction reads as "0" and normalizes
        // to buy.
        bsType = String.valueOf(arguments.getInt("futuresBsType"));
        readPrice = arguments.getString("futuresReadPrice");
        readQuantity = arguments.getInt("futuresReadQuantity");
        exchangeCode = arguments.getString("futuresExchangeCode");
        contractCode = arguments.getString("futuresContractCode");
        normalizeBsType();
    }

    /**
     * Shows the unlock button only while contract data marks the trade as locked (1); clicking it
     * opens the trade-login dialog. Requires dayTradeDataBean to be non-null.
     */
    private void updateLockButton() {
        if (1 == dayTradeDataBean.getIsLockTrade()) {
            unlockButton.setVisibility(View.VISIBLE);
        } else {
            unlockButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the group's checked id rather than the one passed in and sets the direction and the
     * long/short flag together. It then rebuilds the whole screen through reloadLayout, which also
     * clears order state and reloads contract data for the new direction.
     */
    private void onBsTypeChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (2131297012 == checkedRadioButtonId) {
            bsType = "B";
            shortFlag = "0";
            EventTracker.trackEvent(baseActivity, "fumargintrade.buy", "trade");
        } else if (2131301549 == checkedRadioButtonId) {
            bsType = "S";
            shortFlag = "1";
            EventTracker.trackEvent(baseActivity, "fumargintrade.sell", "trade");
        }
        reloadLayout();
    }

    /**
     * 1 means market and 0 means limit, the same values later sent as lossOrdType. The loss hint
     * is refreshed because its description depends on the order type.
     */
    private void onLossTypeChanged(RadioGroup group, int checkedId) {
        if (R.id.lossMarketRbtn == checkedId) {
            lossOrderType = 1;
            EventTracker.trackEvent(baseActivity, "fumargintrade.losstype", "market");
        } else if (R.id.lossRestrictRBtn == checkedId) {
            lossOrderType = 0;
            EventTracker.trackEvent(baseActivity, "fumargintrade.losstype", "limit");
        }
        updateTriggerPrice(false);
    }

    /**
     * Same mapping for take-profit, sent later as earnOrdType; the earn hint is refreshed for the
     * same reason.
     */
    private void onEarnTypeChanged(RadioGroup group, int checkedId) {
        if (R.id.earnMarketRbtn == checkedId) {
            earnOrderType = 1;
            EventTracker.trackEvent(baseActivity, "fumargintrade.earntype", "market");
        } else if (R.id.earnRestrictRBtn == checkedId) {
            earnOrderType = 0;
            EventTracker.trackEvent(baseActivity, "fumargintrade.earntype", "limit");
        }
        updateTriggerPrice(true);
    }

    /**
     * Feeds the token into the network-response path, encoded by TokenJsonBuilder and tagged with
     * this fragment's tag, so updateViewData accepts it as request 232.
     */
    private void onTradeTokenResult(String result) {
        updateViewData(232, TokenJsonBuilder.encodeToken(result), tag);
    }

    /**
     * 无合约数据时，显示缓存的市场提示
     */
    private void showCachedNotice() {
        // Applies only before the first contract payload; once data exists, the payload's own
        // not-open fields take over.
        if (dayTradeDataBean == null) {
            try {
                String notice = MarketNoticeCache.getNotice("FU");
                if (!StringUtil.isEmpty(notice)) {
                    // The cached notice goes into the same not-open layout used for contract data,
                    // with an empty remind line.
                    showNotOpenState(true, notice, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts trade login. A new requestContext tagged for this screen is kept so that
     * verifyTradeToken can use it once tokenCallback fires.
     */
    private void showTradeLogin() {
        (requestContext = new ActivityRequestContext()).setTag(tag);
        DialogTool.showTradeLoginDialog(tag, tokenCallback);
        EventTracker.trackClick(baseActivity, "margintrade.key");
    }

    /**
     * Rebuilds the whole screen: inflates a new layout into the scroll view, clears order state,
     * rebinds views and listeners, and requests contract data. Direction, contract codes and loss
     * bounds are not reset, so they carry over into the new layout. An exception is printed and
     * leaves the screen as far as the rebuild got.
     */
    private void reloadLayout() {
        try {
            View view = LayoutInflater.from(baseActivity).inflate(layoutId, scrollView, false);
            if (scrollView.getChildCount() > 0) {
                scrollView.removeAllViews();
            }
            scrollView.addView(view);
            scrollView.setFillViewport(true);
            // State is cleared before the views are bound and data is requested, so the next 767
            // response fills a blank order.
            resetState();
            initViews();
            initControls();
            bindClickListeners();
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All order state goes back to empty and both stop types to market (1). dlpFeeRate is
     * cleared here, unlike its initial value, and is set again only from contract data.
     * closeTypeText goes back to its initial value.
     */
    private void resetState() {
        priceStep = 0;
        orderType = "0";
        ordType = "0";
        marginConfig = "";
        quantity = "";
        earnRate = "";
        lossRate = "";
        directionText = "";
        orderAmount = "";
        marginAmount = "";
        feeAmount = "";
        dlpFeeRate = 0.0;
        confirmExtra = "";
        needConfirm = false;
        transactionBean = new TransactionBean();
        tradeRemark = "";
        closeTypeText = "\u65e5\u7ec8\u5e73\u4ed3";
        tradeNote = "";
        rateNote = "";
        transactionCostsRate = "";
        selectedDlpType = null;
        isDlpSelected = false;
        earnOrderType = 1;
        lossOrderType = 1;
    }

    /**
     * 根据输入的比例刷新止盈/止损触发价提示
     */
    private void updateTriggerPrice(boolean isEarn) {
        try {
            if (isEarn) {
                StopOrderUtils.showStopDescription(earnRateEdit.getText().toString().replace("%", ""), marginAmount, shortFlag,
                        dayTradeDataBean.getLeverage(), currencyName, earnHintText, earnOrderType, isEarn,
                        dayTradeDataBean.getNowPrice(), dayTradeDataBean.getMultiplier(), priceStep, quantity);
            } else {
                StopOrderUtils.showStopDescription(lossRateEdit.getText().toString().replace("%", ""), marginAmount, shortFlag,
                        dayTradeDataBean.getLeverage(), currencyName, lossHintText, lossOrderType, isEarn,
                        dayTradeDataBean.getNowPrice(), dayTradeDataBean.getMultiplier(), priceStep, quantity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a fresh quote connection only when there is none or it is down, and only while the
     * page is visible; an existing client is closed first. Subscription happens later, in
     * onConnected, once the socket reports it is up.
     */
    private void connectSocket() {
        QuoteSocketClient socketClient = this.socketClient;
        if ((socketClient == null || !socketClient.isConnected()) & isVisibleToUser) {
            if (socketClient != null) {
                socketClient.close();
            }
            (this.socketClient = new QuoteSocketClient()).init("subquote.example", 8992,
                    QuotePacketCodec.getSocketHeader());
            this.socketClient.setListener(this);
            this.socketClient.connect();
            AppLogger.d("\u4ea4\u6613\uff0c\u65e5\u5185\u878d\uff1asocket new  visible:" + isVisibleToUser);
        }
    }

    /**
     * 将 "0"/"1" 形式的方向统一为 "B"/"S"
     */
    private void normalizeBsType() {
        // "0" or "B" become buy with shortFlag "0", and "1" or "S" become sell with shortFlag "1".
        // Any other value, including the empty default, leaves both fields unchanged.
        if (!"0".equals(bsType) && !"B".equals(bsType)) {
            if ("1".equals(bsType) || "S".equals(bsType)) {
                bsType = "S";
                shortFlag = "1";
            }
        } else {
            bsType = "B";
            shortFlag = "0";
        }
    }

    /**
     * These four views are the only ones given this fragment as click listener.
     */
    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        fundInText.setOnClickListener(this);
        notOpenBackButton.setOnClickListener(this);
    }

    /**
     * Returns true only when the market is open and checkNeedConfirm showed its dialog, which
     * tells setDayTradeData to stop. When not open, the overlay is shown and false is returned, so
     * setDayTradeData still fills the views behind it. Empty content leaves the previous content
     * text in place, while the remind text is always set, even when empty.
     */
    private boolean showNotOpenState(boolean notOpen, String content, String remind) {
        if (notOpen) {
            setContentEnabled(false);
            notOpenLayout.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(content)) {
                notOpenContentText.setText(Html.fromHtml(content));
            }
            notOpenRemindText.setText(remind);
        } else {
            setContentEnabled(true);
            notOpenLayout.setVisibility(View.GONE);
            if (checkNeedConfirm()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates the inputs and opens the confirm dialog; placeOrder sends the request later.
     * Example with leverage 10: a loss of 50% and a take-profit of 30% pass the default bounds,
     * appear in the dialog with their market or limit labels, and are stored as 5.0 and 3.0 for
     * the request. An empty take-profit counts as 0, which lies within 0 to 300. A parse failure,
     * such as an empty quantity, shows the generic data-error toast.
     */
    private void submitOrder() {
        try {
            String earnText = "";
            if (dayTradeDataBean == null) {
                return;
            }
            if ("0".equals(shortFlag)) {
                EventTracker.trackEvent(baseActivity, "margintrade.trade", "long");
            } else if ("1".equals(shortFlag)) {
                EventTracker.trackEvent(baseActivity, "margintrade.trade", "short");
            }
            MarginPriceAdapter marginAdapter = this.marginAdapter;
            if (marginAdapter != null) {
                // The adapter's current selection overrides the quantity stored by the tier
                // listener.
                quantity = marginAdapter.getSelectedPrice();
            }
            String lossInput = lossRateEdit.getText().toString().replace("%", "");
            String earnInput = earnRateEdit.getText().toString().replace("%", "");
            if (StringUtil.isEmpty(lossInput)) {
                ToastTool.showToast("\u6b62\u635f\u6bd4\u4f8b\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            Double lossValue = Double.parseDouble(lossInput);
            Double earnValue = 0.0;
            if (!StringUtil.isEmpty(earnInput)) {
                earnValue = Double.parseDouble(earnInput);
            }
            Double leverage = Double.parseDouble(dayTradeDataBean.getLeverage());
            // Stop-loss is required and bounded by the contract's scales; take-profit is optional
            // and bounded by the fixed 0 to 300.
            if (lossValue > maxLossRate || lossValue < minLossRate) {
                ToastTool.showToast(String.format("\u8bf7\u8f93\u5165%1$s%2$s~%3$s%4$s\u7684\u6b62\u635f\u6bd4\u4f8b",
                        Integer.valueOf(minLossRate), "%", Integer.valueOf(maxLossRate), "%"));
                return;
            }
            if (earnValue > maxEarnRate || earnValue < minEarnRate) {
                ToastTool.showToast(String.format("\u8bf7\u8f93\u5165%1$s%2$s~%3$s%4$s\u7684\u6b62\u76c8\u6bd4\u4f8b",
                        Integer.valueOf(minEarnRate), "%", Integer.valueOf(maxEarnRate), "%"));
                return;
            }
            earnRate = earnInput;
            lossRate = lossInput;
            String earnDesc = !StringUtil.isEmpty(earnInput)
                    ? new StringBuilder().append(earnRate).append("%(").append(1 == earnOrderType ? "\u5e02\u4ef7" : "\u9650\u4ef7")
                    .append(")").toString() : earnText;
            String lossDesc = !StringUtil.isEmpty(lossRate)
                    ? new StringBuilder().append(lossRate).append("%(").append(1 != lossOrderType ? "\u9650\u4ef7" : "\u5e02\u4ef7")
                    .append(")").toString() : null;
            // 提交的比例需按杠杆折算
            earnRate = String.valueOf(earnValue.doubleValue() / leverage.doubleValue());
            lossRate = String.valueOf(lossValue.doubleValue() / leverage.doubleValue());
            // The rates already hold their leverage-divided values at this point, so returning
            // here still leaves earnRate and lossRate changed.
            if (StringUtil.isEmpty(orderAmount)) {
                return;
            }
            // Fee is quantity times dlpFeeRate; quantity 2 at 0.0005 gives 0.001.
            feeAmount = String.valueOf(StringUtil.multiply(Double.parseDouble(quantity), dlpFeeRate));
            // The dialog receives submitHandler, whose message 1 is what reaches placeOrder. The
            // price shown is imValue formatted by StockQuoteFormatter.
            new OrderConfirmDialog(baseActivity, submitHandler,
                    "\u65e5\u5185\u878d" + directionText + "\u8ba2\u5355\u786e\u8ba4", directionText,
                    dayTradeDataBean.getContractName() + "(" + dayTradeDataBean.getContractCode() + ")",
                    StockQuoteFormatter.formatPrice(imValue), quantity,
                    lossDesc, earnDesc, marginAmount, feeAmount, orderAmount, confirmExtra, bsType, closeTypeText).show();
        } catch (Exception e) {
            e.printStackTrace();
            ToastTool.showToast("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    /**
     * Binds every view field and must run after each inflate, as both initView and reloadLayout
     * do, because the old references belong to the replaced layout. A few lookups search rootView
     * explicitly, and the bid/ask bar texts use rootView.findViewById.
     */
    private void initViews() {
        topLayout = (LinearLayout) $(R.id.topLlayout);
        contractNameText = (TextView) $(R.id.stockNameTxt);
        contractCodeText = (TextView) $(2131301769);
        leverageText = (TextView) $(R.id.stickyStockDlp, rootView);
        infoIcon = (ImageView) $(R.id.change_stock_img);
        priceText = (TextView) $(R.id.newPrice);
        upDownRateText = (TextView) $(R.id.updownRate);
        upDownPriceText = (TextView) $(R.id.updownRatePrice);
        statusText = (TextView) $(R.id.tingpai);
        orderInfoLayout = (LinearLayout) $(2131300567);
        bsRadioGroup = (RadioGroup) $(2131297006);
        buyRadio = (RadioButton) $(2131297012);
        sellRadio = (RadioButton) $(2131301549);
        marginRecycler = (RecyclerView) $(R.id.discountRecycler);
        rateSetLayout = (LinearLayout) $(R.id.dayDefaultConfigLlayout, rootView);
        rateSetText = (TextView) $(R.id.dayDefaultConfigTxt, rootView);
        rateSetActionText = (TextView) $(R.id.dayDefaultConfigBtn, rootView);
        lossTypeGroup = (RadioGroup) $(R.id.lossGroup);
        lossMarketRadio = (RadioButton) $(R.id.lossMarketRbtn);
        lossLimitRadio = (RadioButton) $(R.id.lossRestrictRBtn);
        lossRateEdit = (EditText) $(2131300004);
        lossHintText = (TextView) $(2131300005);
        earnTypeGroup = (RadioGroup) $(R.id.earnGroup);
        earnMarketRadio = (RadioButton) $(R.id.earnMarketRbtn);
        earnLimitRadio = (RadioButton) $(R.id.earnRestrictRBtn);
        earnRateEdit = (EditText) $(R.id.earnPriceET);
        earnHintText = (TextView) $(R.id.earnPriceETTip);
        deadPriceText = (TextView) $(2131300053);
        orderCurrencyText = (TextView) $(R.id.orderPriceTitleTxt);
        orderAmountText = (TextView) $(R.id.orderPriceTxt);
        marginLabelText = (TextView) $(R.id.marginTitleTxt);
        marginAmountText = (TextView) $(R.id.marginTxt);
        feeLabelText = (TextView) $(R.id.availablemoneyTitleTxt);
        availableFundText = (TextView) $(R.id.availablemoneyTxt);
        submitButton = (Button) $(2131302552);
        unlockButton = (Button) $(R.id.lockTrade);
        closeTimeText = (TextView) $(R.id.closemsg);
        fundInText = (TextView) $(R.id.topUpTxt);
        notOpenLayout = (LinearLayout) $(R.id.notOpenContentLlayout);
        notOpenContentText = (TextView) $(R.id.notOpenContentTxt);
        notOpenRemindText = (TextView) $(R.id.notOpenRemindTxt);
        notOpenBackButton = (Button) $(R.id.toLeftTrade);
        confirmLayout = (View) $(R.id.riskView);
        tipText = (TextView) $(R.id.nonsupportDayTradeTxt);
        buySellInfoView = (FuturesQuoteDetailsBuySellInfoView) $(2131298347, rootView);
        contentLayout = (LinearLayout) $(R.id.sellBuyLayout);
        barLeftText = (TextView) rootView.findViewById(R.id.tv_buy_one);
        barRightText = (TextView) rootView.findViewById(R.id.tv_buy_one_per);
        barTitleText = (TextView) rootView.findViewById(R.id.tv_sell_one);
        barValueText = (TextView) rootView.findViewById(R.id.tv_buy_sell_per);
        ratioProgressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_updown);
    }

    /**
     * 需要用户确认时弹出提示，返回 true 表示已弹出
     */
    private boolean checkNeedConfirm() {
        // Acts only for logged-in users. If contract data asks for confirmation and the page is
        // visible, the risk view and a check dialog appear and true is returned. Cancel finishes
        // the host; confirm calls requestUserToken775 and reloads contract data so the flag is
        // checked again. Otherwise the risk view is hidden. When login is needed, nothing changes
        // and false is returned.
        FuturesDayTradeData.DataBean dataBean = this.dayTradeDataBean;
        if (dataBean == null) {
            return false;
        }
        needConfirm = 1 == dataBean.getNeedConfirm();
        if (!UserSession.needLogin(baseActivity)) {
            if (needConfirm && isVisibleToUser) {
                setContentEnabled(false);
                confirmLayout.setVisibility(View.VISIBLE);
                DialogTool.showCheckDialog(baseActivity, this.dayTradeDataBean.getCheckMsg(), new DialogTool.DialogListener() {
                    @Override
                    public void onCancel() {
                        if (FuturesDayTradeDetailFragment.this.tradeActivity != null) {
                            FuturesDayTradeDetailFragment.this.tradeActivity.finish();
                        }
                    }

                    @Override
                    public void onDialogClick() {
                        ScreenRouter.requestUserToken775();
                        FuturesDayTradeDetailFragment.this.requestData();
                    }
                });
                return true;
            }
            confirmLayout.setVisibility(View.GONE);
            setContentEnabled(true);
        }
        return false;
    }

    /**
     * 刷新默认止盈止损比例的提示
     */
    private void updateRateSetTip() {
        // Reads the app-wide day-trade config. With error_no "0", the tip is shown for isSetRate 1
        // and hidden for 0; any other state leaves its visibility as it was. A zero take-profit
        // rate selects the message that formats only the loss rate.
        if (MyApplicationLike.getInstance().dayTradeConfigData != null && rateSetLayout != null) {
            DayTradeConfigData dayTradeConfigData = MyApplicationLike.getInstance().dayTradeConfigData;
            if ("0".equals(dayTradeConfigData.getError_no()) && 1 == dayTradeConfigData.getIsSetRate()) {
                rateSetLayout.setVisibility(View.VISIBLE);
                if (dayTradeConfigData.getEarnRate() == 0) {
                    rateSetText.setText(String.format("\u65e5\u5185\u4ea4\u6613\u9ed8\u8ba4\u6b62\u76c8\u6bd4\u4f8b\u4e3a\u4e0d\u6b62\u76c8\uff0c\u6b62\u635f\u6bd4\u4f8b\u4e3a%1s",
                            String.valueOf(dayTradeConfigData.getLossRate() + "%")));
                } else {
                    rateSetText.setText(String.format("\u65e5\u5185\u4ea4\u6613\u9ed8\u8ba4\u6b62\u76c8\u6bd4\u4f8b\u4e3a%1s\uff0c\u6b62\u635f\u6bd4\u4f8b\u4e3a%2s",
                            String.valueOf(dayTradeConfigData.getEarnRate() + "%"),
                            String.valueOf(dayTradeConfigData.getLossRate() + "%")));
                }
            } else if ("0".equals(dayTradeConfigData.getError_no()) && dayTradeConfigData.getIsSetRate() == 0) {
                rateSetLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取默认止盈/止损比例，并同步默认委托类型
     */
    private String getDefaultRate(boolean isEarn) {
        // Config with error_no "0" and isSetRate 1 wins: the earn or loss rate comes from it, and
        // the four stop-type radios are set from its close order types (0 limit, 1 market).
        // Checking a radio fires its group's listener, so earnOrderType and lossOrderType follow.
        // Otherwise a loss default falls back to the contract's default loss scale, and an earn
        // default stays empty. Each of the two calls from setDayTradeData sets the radios again.
        DayTradeConfigData dayTradeConfigData = MyApplicationLike.getInstance().dayTradeConfigData;
        String rate = "";
        if (dayTradeConfigData != null) {
            DayTradeConfigData config = MyApplicationLike.getInstance().dayTradeConfigData;
            configApplied: {
                if ("0".equals(config.getError_no())) {
                    int isSetRate = config.getIsSetRate();
                    boolean checked = true;
                    if (1 == isSetRate) {
                        rate = isEarn ? String.valueOf(config.getEarnRate())
                                : String.valueOf(config.getLossRate());
                        earnLimitRadio.setChecked(config.getEarnCloseOrdType() == 0);
                        earnMarketRadio.setChecked(1 == config.getEarnCloseOrdType());
                        lossLimitRadio.setChecked(config.getLossCloseOrdType() == 0);
                        // The conditional reduces to checking the market radio exactly when the
                        // loss close type is 1.
                        lossMarketRadio.setChecked(1 != config.getLossCloseOrdType() ? false : checked);
                        break configApplied;
                    }
                }
                if (!isEarn) {
                    FuturesDayTradeData.DataBean dataBean = this.dayTradeDataBean;
                    if (dataBean != null && !StringUtil.isEmpty(dataBean.getDefaultLossScale())) {
                        rate = this.dayTradeDataBean.getDefaultLossScale();
                    }
                }
            }
        } else if (!isEarn) {
            FuturesDayTradeData.DataBean dataBean = this.dayTradeDataBean;
            if (dataBean != null && !StringUtil.isEmpty(dataBean.getDefaultLossScale())) {
                rate = this.dayTradeDataBean.getDefaultLossScale();
            }
        }
        return rate;
    }

    /**
     * Marks the page visible before requesting, since both the confirm dialog and the socket check
     * isVisibleToUser.
     */
    public void onVisibleToUser() {
        isVisibleToUser = true;
        requestData();
        EventTracker.trackClick(baseActivity, "margintrade");
    }

    /**
     * 发送下单请求
     */
    protected void placeOrder() {
        // Builds request 768 from the confirmed state; earnRate and lossRate must already hold the
        // leverage-divided values set by submitOrder. shortFlag is derived again from bsType so
        // the long/short flag sent matches B or S. Null values go out as empty strings. The
        // loading indicator stays until updateViewData or responseErrorCallBack hides it.
        if (dayTradeDataBean == null) {
            return;
        }
        if ("B".equals(bsType)) {
            shortFlag = "0";
        } else if ("S".equals(bsType)) {
            shortFlag = "1";
        }
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(768);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserToken())));
        list.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
        list.add(new KeyValueData("contractCode", StringUtil.nullToEmpty(contractCode)));
        list.add(new KeyValueData("exchangeCode", StringUtil.nullToEmpty(exchangeCode)));
        list.add(new KeyValueData("contractDate", StringUtil.nullToEmpty(dayTradeDataBean.getContractDate())));
        list.add(new KeyValueData("currency", StringUtil.nullToEmpty(dayTradeDataBean.getCurrency())));
        list.add(new KeyValueData("bsType", StringUtil.nullToEmpty(bsType)));
        list.add(new KeyValueData("price", StringUtil.nullToEmpty(dayTradeDataBean.getNowPrice())));
        list.add(new KeyValueData("quantity", StringUtil.nullToEmpty(quantity)));
        list.add(new KeyValueData("orderType", StringUtil.nullToEmpty(String.valueOf(orderType))));
        list.add(new KeyValueData("clientOrderId", StringUtil.nullToEmpty(clientOrderId)));
        list.add(new KeyValueData("ordSource", StringUtil.nullToEmpty(ordSource)));
        list.add(new KeyValueData("isShort", StringUtil.nullToEmpty(shortFlag)));
        list.add(new KeyValueData("leverage", StringUtil.nullToEmpty(dayTradeDataBean.getLeverage())));
        list.add(new KeyValueData("earnRate", StringUtil.nullToEmpty(earnRate)));
        list.add(new KeyValueData("lossRate", StringUtil.nullToEmpty(lossRate)));
        list.add(new KeyValueData("earnOrdType", StringUtil.nullToEmpty(String.valueOf(earnOrderType))));
        list.add(new KeyValueData("lossOrdType", StringUtil.nullToEmpty(String.valueOf(lossOrderType))));
        list.add(new KeyValueData("im", StringUtil.nullToEmpty(dayTradeDataBean.getIm())));
        list.add(new KeyValueData("mm", StringUtil.nullToEmpty(dayTradeDataBean.getMm())));
        list.add(new KeyValueData("multiplier", StringUtil.nullToEmpty(String.valueOf(dayTradeDataBean.getMultiplier()))));
        list.add(new KeyValueData("varietyCode", StringUtil.nullToEmpty(String.valueOf(dayTradeDataBean.getVarietyCode()))));
        context.setTag(tag);
        context.setKeyValueDatas(list);
        addRequestToRequestCache(context);
        showLoading("\u5904\u7406\u4e2d");
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reloads the contract data.
        requestData();
    }

    @Override
    protected void onLoadMoreData() {
    }

    /**
     * 请求买卖盘口数据
     */
    public void requestTransaction(String code) {
        // Request 783 for the bid/ask book; its response shows or hides buySellInfoView and then
        // calls connectSocket. An empty code sends nothing.
        if (StringUtil.isEmpty(code)) {
            return;
        }
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(783);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("code", code));
        context.setTag(tag);
        context.setKeyValueDatas(list);
        addRequestToRequestCache(context);
    }

    protected void onInvisible() {
        // Sends an unsubscribe before closing the socket, then ends any refresh and stops the
        // host's refreshes; each step's exception is printed.
        try {
            isVisibleToUser = false;
            if (socketClient != null) {
                unsubscribeQuote();
                socketClient.close();
            }
            finishRefresh();
            clearViews();
            SystemBasicActivity baseActivity = this.baseActivity;
            if (baseActivity != null) {
                baseActivity.stopRefresh(767);
                this.baseActivity.stopRefresh("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to another contract and direction, with bs as 0 for buy and 1 for sell.
     * reloadLayout clears the order state and requests the new contract's data.
     */
    public void setContract(String exchange, String contract, int bs) {
        exchangeCode = exchange;
        contractCode = contract;
        bsType = String.valueOf(bs);
        normalizeBsType();
        reloadLayout();
    }

    /**
     * Reloads only for state 1, and only after contract data has loaded once.
     */
    public void refreshIfNeeded(int state) {
        if (1 == state && dayTradeDataBean != null) {
            requestData();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setDayTradeData(FuturesDayTradeData.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        try {
            this.dayTradeDataBean = dataBean;
            imValue = dataBean.getIm();
            if (showNotOpenState("1".equalsIgnoreCase(dataBean.getNotOpen()), dataBean.getNotOpenContent(),
                    dataBean.getNotOpenRemind())) {
                return;
            }
            if (!StringUtil.isEmpty(dataBean.getPriceStep())) {
                // The price step's decimal places, as counted by StopOrderUtils, are used for all
                // stop-price formatting.
                priceStep = StopOrderUtils.countDecimals(dataBean.getPriceStep());
            }
            updateLockButton();
            contractNameText.setText(dataBean.getContractName());
            contractCodeText.setText(dataBean.getContractCode());
            if (!StringUtil.isEmpty(dataBean.getLeverage())) {
                leverageText.setText(dataBean.getLeverage() + "X");
            }
            // Names longer than 10 characters use 10sp text; others use 15sp.
            if (dataBean.getContractName() != null && dataBean.getContractName().length() > 10) {
                contractNameText.setTextSize(10.0F);
            } else {
                contractNameText.setTextSize(15.0F);
            }
            if (!StringUtil.isEmpty(dataBean.getNowPrice())) {
                // Signs are stripped from the shown price; its colour comes from the change rate
                // instead.
                priceText.setText(dataBean.getNowPrice().replace("+", "").replace("-", ""));
            }
            if (!StringUtil.isEmpty(dataBean.getUpdownRate())) {
                priceText.setTextColor(StockQuoteFormatter.getQuoteColor(dataBean.getUpdownRate()));
            }
            upDownRateText.setText(dataBean.getUpdownRate());
            upDownPriceText.setText(dataBean.getUpdownPrice());
            upDownRateText.setTextColor(StockQuoteFormatter.getQuoteColor(dataBean.getUpdownRate()));
            upDownPriceText.setTextColor(StockQuoteFormatter.getQuoteColor(dataBean.getUpdownPrice()));
            // A zero scale in the contract data keeps the current bound rather than setting it to
            // zero.
            if (dataBean.getMaxScale() != 0) {
                maxLossRate = dataBean.getMaxScale();
            }
            if (dataBean.getMinScale() != 0) {
                minLossRate = dataBean.getMinScale();
            }
            String rangeHint = String.format("\u8f93\u5165\u8303\u56f4%1$s%2$s~%3$s%4$s", Integer.valueOf(minLossRate), "%",
                    Integer.valueOf(maxLossRate), "%");
            lossRateEdit.setHint(rangeHint);
            // Only an empty hint is replaced, so a validation message already on screen stays.
            if (StringUtil.isEmpty(lossHintText.getText().toString())) {
                lossHintText.setText(rangeHint);
            }
            // The first quantity tier becomes the working quantity. The tier list is left
            // unchanged when the qty list, im or leverage is absent.
            if (!StringUtil.isEmptyList(dataBean.getQtyList()) && !StringUtil.isEmpty(imValue)
                    && !StringUtil.isEmpty(dataBean.getLeverage())) {
                marginAdapter.setData(dataBean.getQtyList(), imValue, dataBean.getLeverage(), priceStep);
                quantity = (String) dataBean.getQtyList().get(0);
            }
            if (!StringUtil.isEmpty(dataBean.getDeadPriceTxt())) {
                // Computed at the maximum loss rate and as a loss (false), with the quantity
                // chosen above, and put into the contract data's text in place of its placeholder.
                String deadPrice = StopOrderUtils.calcStopPrice(String.valueOf(maxLossRate), imValue, shortFlag,
                        dataBean.getLeverage(), false, dataBean.getNowPrice(), dataBean.getMultiplier(), priceStep, quantity);
                // 用计算出的价格替换占位符
                String deadPriceDesc = dataBean.getDeadPriceTxt().replace("\u25a0\u25a0\u25a0", deadPrice);
                deadPriceText.setText(deadPriceDesc);
                deadPriceText.setVisibility(View.VISIBLE);
            } else {
                deadPriceText.setVisibility(View.GONE);
            }
            // Other currency codes still set currencyName but leave the order label as it was.
            if (!StringUtil.isEmpty(dataBean.getCurrency())) {
                String currency = dataBean.getCurrency();
                currencyName = StopOrderUtils.currencyName(currency);
                if ("HKD".equals(currency)) {
                    orderCurrencyText.setText("\u6e2f\u5e01\u8ba2\u5355:");
                } else if ("USD".equals(currency)) {
                    orderCurrencyText.setText("\u7f8e\u5143\u8ba2\u5355:");
                } else if ("CNY".equals(currency)) {
                    orderCurrencyText.setText("\u4eba\u6c11\u5e01\u8ba2\u5355:");
                }
            }
            availableFundText.setText(dataBean.getAf() + currencyName);
            if (!StringUtil.isEmpty(dataBean.getCloseTime())) {
                closeTimeText.setVisibility(View.VISIBLE);
                closeTimeText.setText(dataBean.getCloseTime());
            } else {
                closeTimeText.setVisibility(View.GONE);
            }
            notOpenBackButton = (Button) $(R.id.toLeftTrade);
            updateDlpViews();
            // The fee rate is read only when a transaction cost rate is present too.
            if (!StringUtil.isEmpty(dataBean.getTransactionCostsRate())) {
                if (!StringUtil.isEmpty(dataBean.getDlpFee())) {
                    dlpFeeRate = Double.parseDouble(dataBean.getDlpFee());
                }
                transactionCostsRate = dataBean.getTransactionCostsRate();
            }
            // Defaults fill only empty fields, so rates the user typed survive a refresh. Setting
            // the text runs the watchers, which add the percent sign and refresh the hints now
            // that data is present.
            if (StringUtil.isEmpty(lossRateEdit.getText().toString())) {
                lossRateEdit.setText(getDefaultRate(false));
            }
            if (StringUtil.isEmpty(earnRateEdit.getText().toString())) {
                earnRateEdit.setText(getDefaultRate(true));
            }
            // Every applied payload asks for the bid/ask book, and that response in turn checks
            // the socket connection.
            requestTransaction(contractCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNetworkTip(int requestId) {
        // For order requests only, shows the contract's network tip if there is one; its handler
        // opens the fund-in page on message 0.
        if (requestId == 768) {
            FuturesDayTradeData.DataBean dataBean = this.dayTradeDataBean;
            if (dataBean != null && !StringUtil.isEmpty(dataBean.getNetworkTip())) {
                new MessageDialog(baseActivity, fundInHandler, true, "", this.dayTradeDataBean.getNetworkTip(), "",
                        "\u53bb\u770b\u770b", "\u53d6\u6d88").show();
            }
        }
    }

    /**
     * 取消行情订阅
     */
    public void unsubscribeQuote() {
        QuoteSocketClient socketClient = this.socketClient;
        // Sends the type-110 unsubscribe only over a connected socket, mirroring the subscribe
        // sent in onConnected.
        if (socketClient != null && socketClient.isConnected()) {
            this.socketClient.send(QuotePacketCodec.buildUnsubscribe(110, contractCode, "FUT"));
        }
    }

    @Override
    public void onMessage(String message) {
        AppLogger.d("\u4ea4\u6613\uff0c\u65e5\u5185\u878d\uff1asocket \u5237\u65b0\u6570\u636e  visible:" + isVisibleToUser
                + isVisibleToUser + "socket:" + message);
        // Type 110 carries quotes for the subscribed contract: colours follow the signs of the
        // change values, the texts animate to the new values, and the bid/ask view receives the
        // same quote. Type -1 closes the socket; a later 783 response can open a new one through
        // connectSocket.
        QuoteData quoteData = QuotePacketCodec.parse(message);
        if (quoteData.getMsgType() == 110) {
            priceText.setTextColor(StockQuoteFormatter.getQuoteColor(quoteData.getUpdownRate()));
            upDownPriceText.setTextColor(StockQuoteFormatter.getQuoteColor(quoteData.getUpdownPrice()));
            upDownRateText.setTextColor(StockQuoteFormatter.getQuoteColor(quoteData.getUpdownRate()));
            TextAnimator.animatePrice(priceText, StockQuoteFormatter.formatPrice(quoteData.getNowPrice()));
            TextAnimator.animateChange(upDownPriceText, quoteData.getUpdownPrice());
            TextAnimator.animateRate(upDownRateText, StockQuoteFormatter.formatChange(quoteData.getUpdownRate()));
            FuturesQuoteDetailsBuySellInfoView buySellInfoView = this.buySellInfoView;
            if (buySellInfoView != null) {
                buySellInfoView.bindQuote(quoteData);
            }
        } else if (quoteData.getMsgType() == -1) {
            QuoteSocketClient socketClient = this.socketClient;
            if (socketClient != null) {
                socketClient.close();
            }
        }
    }

    @Override
    protected void initView(View view) {
        // First-time build: inflates and binds like reloadLayout, but without resetting state or
        // requesting data, which waits for visibility or resume. rootView keeps the fragment's
        // base view for the lookups that search it directly.
        super.initView(view);
        rootView = view;
        View content = LayoutInflater.from(baseActivity).inflate(layoutId, scrollView, false);
        if (scrollView.getChildCount() > 0) {
            scrollView.removeAllViews();
        }
        scrollView.addView(content);
        scrollView.setFillViewport(true);
        initViews();
        initControls();
        bindClickListeners();
    }

    @Override
    protected void netChanged(boolean connected) {
        super.netChanged(connected);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FuturesTradeDetailActivity, since the cast throws otherwise; it also
        // serves as the state listener.
        FuturesTradeDetailActivity activity = (FuturesTradeDetailActivity) getActivity();
        tradeActivity = activity;
        if (activity != null) {
            stateListener = activity;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, and any exception is printed and swallowed. Submit only validates
        // and opens the confirm dialog; the order itself is placed from that dialog.
        try {
            if (2131302552 == view.getId()) {
                submitOrder();
                EventTracker.trackEvent(baseActivity, "futrade.trade", "trade");
            } else if (R.id.topUpTxt == view.getId()) {
                FuturesDayTradeData.DataBean dataBean = this.dayTradeDataBean;
                if (dataBean != null && !StringUtil.isEmpty(dataBean.getFundInUrl())) {
                    ScreenRouter.openWebPage(this.dayTradeDataBean.getFundInUrl());
                }
            } else if (R.id.toLeftTrade == view.getId()) {
                tradeActivity.finish();
            } else if (R.id.questionTimeImg == view.getId()) {
                FuturesDayTradeData.DataBean dataBean = this.dayTradeDataBean;
                if (dataBean != null && !StringUtil.isEmpty(dataBean.getIntruductionUrl())) {
                    ScreenRouter.openWebPage(this.dayTradeDataBean.getIntruductionUrl());
                }
            } else if (R.id.lockTrade == view.getId()) {
                showTradeLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected() {
        // Once the socket is up, subscribes to quotes for the current contract; nothing is sent
        // without a contract code.
        if (!StringUtil.isEmpty(contractCode)) {
            socketClient.send(QuotePacketCodec.buildSubscribe(110, contractCode, "FUT"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are read before any view exists, so initControls can use the direction they
        // carry.
        readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes without sending an unsubscribe, unlike pause and invisibility.
        QuoteSocketClient socketClient = this.socketClient;
        if (socketClient != null) {
            socketClient.close();
        }
    }

    @Override
    public void onPause() {
        // Ends the analytics page, then unsubscribes and closes the quote socket. Reconnecting
        // normally follows the contract data reload in onResume, through the bid/ask response.
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
        super.onPause();
        if (socketClient != null) {
            unsubscribeQuote();
            socketClient.close();
        }
        finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data and the rate tip reload only while the page is visible. requireNonNull makes a
        // detached fragment fail here rather than at the analytics call.
        QuoteSocketClient socketClient = this.socketClient;
        if (socketClient != null) {
            socketClient.resume();
        }
        if (isVisibleToUser) {
            requestData();
            updateRateSetTip();
        }
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        TCAgent.onPageStart(activity.getApplicationContext(), getClass().getName());
    }

    @Override
    public void requestData() {
        super.requestData();
        // Request 767 for contract data needs both codes; the cached market notice is shown first
        // so the screen has content while waiting.
        if (!StringUtil.isEmpty(exchangeCode) && !StringUtil.isEmpty(contractCode)) {
            showCachedNotice();
            ActivityRequestContext context = new ActivityRequestContext();
            context.setRequestID(767);
            List<KeyValueData> list = new ArrayList<>();
            list.add(new KeyValueData("contractCode", contractCode));
            list.add(new KeyValueData("exchangeCode", exchangeCode));
            list.add(new KeyValueData("userToken", UserSession.getUserToken()));
            list.add(new KeyValueData("tradeToken", FuturesTradeHelper.tradeToken));
            context.setTag(tag);
            context.setKeyValueDatas(list);
            context.setNeedRefresh(true);
            addRequestToRequestCache(context);
        }
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception exception) {
        // Any failed request ends the refresh and hides the loading indicator that placeOrder
        // shows.
        super.responseErrorCallBack(requestId, exception);
        finishRefresh();
        hideLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint drives loading and the socket: becoming visible requests data, and
        // becoming hidden tears them down.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisibleToUser();
        } else {
            onInvisible();
        }
    }

    @Override
    public void updateViewData(int requestId, String result, String requestTag) {
        // Single entry point for responses and for the token callback, keyed by request ID and
        // filtered by tag. 767 applies contract data, 768 handles the order result, 232 verifies
        // the trade token, and 783 binds the bid/ask book and connects the quote socket.
        if (!tag.equals(requestTag)) {
            return;
        }
        finishRefresh();
        AppLogger.d("\u4ea4\u6613\uff0c\u65e5\u5185\u878d\uff1a\u63a5\u53d7\u5230\u6570\u636e");
        if (767 == requestId) {
            FuturesDayTradeData data = CommonDataParser.parseData(result, FuturesDayTradeData.class);
            dayTradeData = data;
            // An absent payload leaves the previous data and views untouched.
            if (data == null || data.getData() == null) {
                return;
            }
            setDayTradeData(dayTradeData.getData());
            baseActivity.stopRefresh(dayTradeDataBean.getCanUpdate());
        } else if (768 == requestId) {
            hideLoading();
            TradeFuturesBasicData data = FuturesBasicParser.parseBasicData(result);
            // false means success: the message is toasted, and the host closes either from the
            // result dialog's buttons or at once when no dialog is shown.
            if (!handleTradeResult(data, tradeActivity, null)) {
                ToastTool.showToast(data.getMessage());
                if (!DialogTool.showTradeResultDialog(baseActivity, new DialogTool.DialogListener() {
                    @Override
                    public void onCancel() {
                        FuturesDayTradeDetailFragment.this.baseActivity.finish();
                    }

                    @Override
                    public void onDialogClick() {
                        FuturesDayTradeDetailFragment.this.baseActivity.finish();
                    }
                })) {
                    baseActivity.finish();
                }
            }
        } else if (requestId == 232) {
            FuturesTradeHelper.verifyTradeToken(result, requestContext, baseActivity);
            // Contract data is reloaded when the context's request ID is zero or below after
            // verification.
            if (requestContext.getRequestID() <= 0) {
                requestData();
            }
        } else if (requestId == 783) {
            TransactionBean bean = FiveDetailResolver.parseTransaction(result);
            if (bean == null) {
                return;
            }
            transactionBean = bean;
            // An empty bid/ask list hides the view; the socket is connected in either case.
            if (!StringUtil.isEmptyList(bean.getData().getBidAskList())) {
                buySellInfoView.setVisibility(View.VISIBLE);
                buySellInfoView.bindBidAskData(transactionBean.getData());
            } else {
                buySellInfoView.setVisibility(View.GONE);
            }
            connectSocket();
        }
    }

    /**
     * 处理下单结果，返回 true 表示下单未成功
     */
    public boolean handleTradeResult(TradeFuturesBasicData data, FuturesTradeDetailActivity activity, RequestContext context) {
        // Maps the order response code. 0 is success and returns false. 1 reopens trade login, 2
        // opens password set/reset, -4 shows the insufficient-funds dialog with the fund-in
        // handler, and any other code toasts the message; every non-zero code returns true. A null
        // response also returns true and shows nothing.
        if (data == null) {
            return true;
        }
        try {
            int code = data.getCode();
            if (code != 0) {
                if (1 == code) {
                    DialogTool.showTradeLoginDialog(tag, tokenCallback);
                } else if (2 == code) {
                    ActivityRequestContext passwordContext = new ActivityRequestContext(-1);
                    passwordContext.setIndex(1);
                    baseActivity.moveNextActivity(TradePwdSetResetActivity.class, passwordContext);
                } else if (-4 == code) {
                    new MessageDialog(activity, fundInHandler, true, "\u8d44\u91d1\u4e0d\u8db3",
                            "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u53ef\u4ee5\u7528\u8d44\u91d1\u4e0d\u8db3\uff0c\u8bf7\u5165\u91d1\u6216\u8005\u8c03\u6574\u8d2d\u4e70\u6570\u91cf",
                            "", "\u7acb\u5373\u5165\u91d1", "\u53d6\u6d88").show();
                } else {
                    ToastTool.showToast(data.getMessage());
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success returns false and leaves the message and closing the activity to the caller.
        return false;
    }

    private void updateDlpViews() {}

    private void setContentEnabled(boolean enabled) {}

    private void clearViews() {}

    protected void onVisible() {}

    @Override
    public void onDisconnected() {}

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    public interface TradeStateListener {}
}
