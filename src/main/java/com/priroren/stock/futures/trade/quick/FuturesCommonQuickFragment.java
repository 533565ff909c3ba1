/*
 * Shows a quick futures order panel. The panel takes the contract, exchange, trade side and quoted
 * price from the fragment arguments, then loads the contract details (request 765). The user sets
 * price and quantity with steppers, ratio buttons or quote taps, and the required margin is
 * recalculated on each edit. The order then goes through a confirmation panel (mode 2) and is sent
 * as request 766; the reply switches the panel to a result overlay (modes 3, 4 or -4). Mode,
 * tradeSide, orderType and contractData are shared by every handler. Responses come back through
 * updateViewData only when they carry this fragment's tag, and biometric token results re-enter
 * the same path as request 232.
 */
package com.priroren.stock.futures.trade.quick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.stockdetail.futures.view.activity.FuturesActivity;
import com.priroren.stock.activity.stockdetail.view.OrderActionView;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignAskData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.futures.data.entity.FuturesCommonTradeData;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.futures.token.FuturesBasicParser;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.FutureHaveProButton;
import com.tendcloud.tenddata.TCAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 期货通用快捷下单窗口
 */
public class FuturesCommonQuickFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /**
     * View ids handled together in onClick as quote rows; a view with either id must carry a
     * TradeForeignAskData as its tag, because onClick casts getTag() to that type without
     * checking.
     */
    private final int askOneId = 10001;
    private final int askTwoId = 10002;

    //请求
    ActivityRequestContext quickRequest = new ActivityRequestContext();
    //请求
    ActivityRequestContext tradeRequest = new ActivityRequestContext();


    /**
     * Argument bundle cached by loadArguments; null when the fragment was created without
     * arguments.
     */
    private Bundle bundleArgs;
    private TextView titleText;
    private ImageView leftIcon;
    private ImageView rightIcon;


    TextView orderContractText;
    TextView orderCodeText;
    TextView orderSideText;
    TextView orderPriceText;
    TextView orderQuantityText;
    TextView orderAmountText;
    Button confirmButton;

    /**
     * Price and lot steppers are created in bindListeners, so onClick, onLongClick and onTouch
     * depend on bindListeners having run before any of the four step views can deliver an event.
     */
    Stepper priceDownStepper;
    Stepper priceUpStepper;
    Stepper lotsDownStepper;
    Stepper lotsUpStepper;
    /**
     * Link from the contract details, opened by the help row, the short tag and the -4 result
     * button; bindContract replaces it on each load and it may become null.
     */
    String fundInUrl;
    private TextView statusText;
    private TextView currencyText;

    // 快捷下单模式
    int mode = 1;
    // 根视图
    View rootView;
    // 主体视图
    View contentView;
    /**
     * Confirmation panel inflated on first use by showResultView from a ViewStub; onDestroyView
     * resets it so a recreated view inflates its own stub.
     */
    View orderPanelView;
    // 下单输入面板
    private LinearLayout normalLayout;
    private RelativeLayout quickHeader;
    // 顶部关闭
    private RelativeLayout closeLayout;
    //价格升
    private LinearLayout priceUpLayout;
    //价格降
    private LinearLayout priceDownLayout;
    //手数降
    private LinearLayout lotsDownLayout;
    //手数升
    private LinearLayout lotsUpLayout;
    //价格输入框
    private EditText priceInput;
    //数量输入框
    private EditText quantityInput;
    /**
     * priceStepLabel and priceStepValue both show the contract price step, set together in
     * bindContract and cleared together in clearInputs.
     */
    private TextView priceStepLabel;
    private TextView priceStepValue;
    /**
     * lotsLabel and lotsValueLabel both show the contract lot size written by refreshLots; they
     * are also bound onto the two lot steppers.
     */
    private TextView lotsLabel;
    private TextView lotsValueLabel;

    /**
     * Ratio buttons fill the quantity from the maximum tradable amount: fullButton divides by 1,
     * halfButton (view double_button) by 2, thirdButton (view half_button) by 3 and quarterButton
     * by 4, as dispatched in onClick.
     */
    private Button fullButton;
    private Button halfButton;
    private Button thirdButton;
    private Button quarterButton;

    private String clientOrderId;
    /**
     * Sent as the ordSource field of every order request; empty unless set elsewhere.
     */
    private String orderSource = "";
    //确认下单面板的警告，风险提示
    TextView warningText;
    //做空手续费描述
    TextView feeRateTitleText;
    //做空手续费说明
    TextView feeRateValueText;
    //做空说明图标
    private ImageView shortBuyIcon;
    private TextView shortHintText;
    private TextView shortTagText;
    private LinearLayout shortQtyLayout;
    //底部箭头
    ImageView arrowImage;
    //结果遮罩
    LinearLayout overlayLayout;
    //结果图标
    ImageView statusIcon;
    //结果文本
    TextView messageText;
    //底部按钮区
    RelativeLayout backLayoutView;
    //底部背景
    private LinearLayout backLayout;
    private RelativeLayout topLayout;
    //交易按钮
    private FutureHaveProButton submitButton;
    // 最大可买信息
    LinearLayout marginInfoLayout;
    /**
     * Shows the maximum buy quantity, used only for a normal (non-short) buy in updateActions.
     */
    TextView maxBuyText;
    /**
     * Shows the maximum quantity in the short info row; clearInputs resets it to "--" when details
     * fail to load.
     */
    private TextView maxQtyText;
    // 宿主标题布局
    FrameLayout tipFrame;
    //父Activity
    SystemBasicSubActivity hostActivity;
    //链接布局
    LinearLayout helpLayout;
    // 持仓数量文本
    private TextView shortQtyText;
    private TextView shortQtyLabel;
    // 保证金金额文本
    private TextView amountText;
    // 宿主页面回调
    private OrderActionView futuresActivity;
    private LinearLayout extraLayout;
    // 新价格
    String newPrice;
    // 限市价选项
    private RadioGroup orderTypeGroup;
    private RadioButton limitRadio;
    private RadioButton marketRadio;
    RelativeLayout limitPriceLayout;
    // 方向 0买 1卖
    private int tradeSide = 0;
    /**
     * Shows the side name from the contract details; clicking it validates the inputs and opens
     * the confirmation panel through submitTrade.
     */
    private Button buySellButton;
    /**
     * Shown only when the contract reports isLockTrade == 1; clicking it starts a biometric token
     * request.
     */
    private Button lockButton;
    private RelativeLayout infoLayout;
    private LinearLayout shortInfoLayout;

    /**
     * 0 for a limit order and 1 for a market order, set by the radio group; it starts at 0, so an
     * order is limit until the market radio is checked.
     */
    int orderType;

    private String contractCode;
    private String exchangeCode;
    private String contractName;
    private String marginText;
    /**
     * Price captured when the confirmation panel opens; sendOrderRequest sends this value, not the
     * live input text.
     */
    String priceValue;
    /**
     * Buy or sell name from the contract details, chosen by tradeSide in updateActions and reused
     * on the confirm button and the side label.
     */
    private String sideName;

    //合约详情信息
    private FuturesCommonTradeData.DataBean contractData;
    /**
     * Decimal count of the last fractional price text seen by countDecimals; it persists between
     * calls because a value without a fraction leaves it unchanged.
     */
    private int priceScale = 0;

    Double priceDouble = 0.0;
    Double askDouble = 0.0;

    //是否需要设置默认报价
    boolean pendingDefault = false;

    // 买入价、卖出价
    String buyPrice = "", sellPrice = "";
    String buyBaseValue = "0", sellBaseValue = "0";
    /**
     * Price step used by both price steppers; it stays "1" until bindContract replaces it with the
     * contract step.
     */
    String priceStep = "1";
    //自己的tag
    protected final String tag = getClass().getSimpleName();
    //默认报价

    String defaultPrice = "0";

    /**
     * 加载参数
     */
    public void loadArguments() {
        // Copies the routing values into quickRequest; initFromRequest later moves them into
        // fields, so this must run first.
        bundleArgs = getArguments();
        // Without arguments, quickRequest keeps its defaults and exchangeCode and contractCode
        // stay null, so requestContractData sends nothing.
        if (bundleArgs != null) {
            quickRequest.setFuturesExchangeCode(bundleArgs.getString("futuresExchangeCode"));
            quickRequest.setFuturesContractCode(bundleArgs.getString("futuresContractCode"));
            quickRequest.setNewPrice(bundleArgs.getString("newPrice"));
            quickRequest.setBuySellType(bundleArgs.getInt("buySellType"));
            quickRequest.setIsdlp(bundleArgs.getBoolean(""));
            // Bid and ask prices have their sign stripped, and a missing value becomes an empty
            // string.
            buyPrice = StockQuoteFormatter.stripSignOrDefault(bundleArgs.getString("buyPrice"), "");
            sellPrice = StockQuoteFormatter.stripSignOrDefault(bundleArgs.getString("sellPrice"), "");
        }
    }


    /**
     * Binds every view field from the inflated layout; each later step in onViewCreated
     * dereferences these fields, so it has to run before initFromRequest and bindListeners.
     */
    @Override
    protected void initView(View view) {
        contentView = view;
        topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
        submitButton = (FutureHaveProButton) view.findViewById(R.id.fm_button);
        normalLayout = (LinearLayout) view.findViewById(R.id.fm_enter_layout);
        quickHeader = (RelativeLayout) view.findViewById(R.id.quick_header);
        backLayout = (LinearLayout) view.findViewById(R.id.back_layout);
        backLayoutView = (RelativeLayout) view.findViewById(R.id.button_layout);
        arrowImage = (ImageView) view.findViewById(R.id.view_arrow_image);
        overlayLayout = (LinearLayout) view.findViewById(R.id.overlay_layout);
        statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        messageText = (TextView) view.findViewById(R.id.message_text);
        marginInfoLayout = (LinearLayout) view.findViewById(R.id.margin_info_layout);
        maxBuyText = (TextView) view.findViewById(R.id.max_buy_text);
        helpLayout = (LinearLayout) view.findViewById(R.id.help_layout);

        closeLayout = (RelativeLayout) view.findViewById(R.id.close_layout);
        titleText = (TextView) view.findViewById(R.id.title_text);
        leftIcon = (ImageView) view.findViewById(R.id.back_image);
        rightIcon = (ImageView) view.findViewById(R.id.image_right);
        priceDownLayout = (LinearLayout) view.findViewById(R.id.price_down_layout);
        priceUpLayout = (LinearLayout) view.findViewById(R.id.price_up_layout);
        lotsDownLayout = (LinearLayout) view.findViewById(R.id.lots_down_layout);
        lotsUpLayout = (LinearLayout) view.findViewById(R.id.lots_up_layout);
        priceInput = (EditText) view.findViewById(R.id.price_input);
        quantityInput = (EditText) view.findViewById(R.id.quantity_input);
        quarterButton = (Button) view.findViewById(R.id.quarter_button);
        thirdButton = (Button) view.findViewById(R.id.half_button);
        halfButton = (Button) view.findViewById(R.id.double_button);
        fullButton = (Button) view.findViewById(R.id.full_button);
        priceStepLabel = (TextView) view.findViewById(R.id.price_step_label);
        priceStepValue = (TextView) view.findViewById(R.id.price_step_value);
        lotsLabel = (TextView) view.findViewById(R.id.lots_label);
        lotsValueLabel = (TextView) view.findViewById(R.id.lots_value);
        amountText = (TextView) view.findViewById(R.id.currency_text);
        statusText = (TextView) view.findViewById(R.id.status_text);
        currencyText = (TextView) view.findViewById(R.id.product_name_text);
        extraLayout = (LinearLayout) view.findViewById(R.id.extra_info);
        shortInfoLayout = (LinearLayout) view.findViewById(R.id.short_qty_info);
        shortHintText = (TextView) view.findViewById(R.id.short_qty_hint_text);
        maxQtyText = (TextView) view.findViewById(R.id.max_qty_text);
        shortTagText = (TextView) view.findViewById(R.id.short_tag_text);
        shortBuyIcon = (ImageView) view.findViewById(R.id.short_buy_hint);
        shortQtyLayout = (LinearLayout) view.findViewById(R.id.short_qty);
        shortQtyLabel = (TextView) view.findViewById(R.id.short_qty_label);
        shortQtyText = (TextView) view.findViewById(R.id.short_qty_text);
        buySellButton = (Button) view.findViewById(R.id.buy_sell_button);
        lockButton = (Button) view.findViewById(R.id.lock_button);
        infoLayout = (RelativeLayout) view.findViewById(R.id.margin_info);

        // These four lookups go through hostActivity, which onAttach sets, so this method cannot
        // run before the fragment is attached.
        orderTypeGroup = (RadioGroup) hostActivity.$(R.id.order_type_group, view);
        limitRadio = (RadioButton) hostActivity.$(R.id.limit_radio, view);
        marketRadio = (RadioButton) hostActivity.$(R.id.market_radio, view);
        limitPriceLayout = (RelativeLayout) hostActivity.$(R.id.limit_price_layout, view);

        // The title frame is looked up in the host activity's layout, not in this fragment's view.
        tipFrame = (FrameLayout) getActivity().findViewById(R.id.title_layout);

        // Hands the order input panel to the base class's setTipView.
        setTipView(normalLayout);
    }

    /**
     * 处理基础返回码
     *
     * @param data     数据
     * @param activity activity
     * @return 是否已处理
     */
    public boolean handleBasicData(TradeFuturesBasicData data, SystemBasicActivity activity, ActivityRequestContext requestContext) {
        // Returns true when the reply has been dealt with here and false when the caller should
        // continue; a null reply counts as handled, so the caller shows nothing more.
        if (data == null)
            return true;

        try {
            // Code 0 is success, 1 asks for biometric verification again, 2 means no trade
            // password is set, -4 shows the -4 result overlay, and anything else is a general
            // failure.
            switch (data.getCode()) {
                case 0:
                    // On success the success overlay is shown and false is returned;
                    // updateViewData then shows the biometric guide dialog.
                    setMode(3);
                    messageText.setText("");
                    return false;
                case 1:
                    // The verification result comes back through responseListener and re-enters
                    // updateViewData as request 232.
                    DialogTool.startBiometricPayment(tag, responseListener);
                    break;
                // 未设置交易密码
                case 2:
                    // Opens the trade password setup screen with index 1; the quick panel itself
                    // stays open.
                    ActivityRequestContext setTradePwd = new ActivityRequestContext(-1);
                    setTradePwd.setIndex(1);
                    activity.moveNextActivity(TradePwdSetResetActivity.class, setTradePwd);
                    break;
                case -4:
                    // Mode -4 shows the server message, and the result button then opens
                    // fundInUrl.
                    setMode(-4);
                    messageText.setText(data.getMessage());
                    break;
                default:
                    // Mode 4 shows the server message, and the result button returns to the input
                    // mode.
                    setMode(4);
                    messageText.setText(data.getMessage());
                    break;
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public void netChanged(boolean connected) {
        super.netChanged(connected);
    }

    /**
     * 刷新手数
     */
    private void refreshLots() {
        // Guards calls made before initView has bound the labels.
        if (lotsLabel == null || lotsValueLabel == null)
            return;
        // Both labels show the lot size only when the contract has one; otherwise they keep their
        // previous text.
        if (this.contractData != null && !StringUtil.isEmpty(this.contractData.getLots())) {
            lotsLabel.setText(this.contractData.getLots());
            lotsValueLabel.setText(this.contractData.getLots());
        }
    }


    /**
     * 计算价格小数位长度
     */
    private int countDecimals(String text) {
        // Returns the digit count after the last dot and stores it in priceScale: "0.05" gives 2,
        // then "10" or "10." keeps 2. Empty text also returns the stored value.
        if (StringUtil.isEmpty(text))
            return priceScale;

        if (text == null || !text.contains("."))
            return priceScale;

        int index = text.lastIndexOf(".");
        if (index > -1) {
            int len = text.substring(index + 1).length();
            if (len > 0)
                priceScale = len;
        }
        return priceScale;
    }

    /**
     * 绑定数据
     */
    private void bindContract(FuturesCommonTradeData.DataBean item) {
        // 读取信息
        if (item != null) {
            // 价格步长
            priceStep = item.getPriceStep();
            // The step is shown twice and then fed to countDecimals, so priceScale follows the
            // step's decimals and margin and stepper output use the same precision.
            priceStepLabel.setText(priceStep);
            priceStepValue.setText(priceStep);
            countDecimals(priceStep);
            // Refreshes the lot labels now that contractData holds the new details.
            refreshLots();
            // 默认价格
            if (!StringUtil.isEmpty(item.getNowPrice()) && StringUtil.isEmpty(priceInput.getText().toString())) {
                // The current price is filled in only when the input is empty, so a price already
                // set by the user or by setPriceText survives a reload of the details.
                priceInput.setText(StockQuoteFormatter.stripSignOrDefault(item.getNowPrice(), ""));
            }

            // updateLockButton reads the contractData field rather than item; the only shown
            // caller passes that same field.
            updateLockButton();

            // Side-dependent quantities and visibility are applied from the new details.
            updateActions(item);
            // The contract name is replaced only by a non-empty value, so an earlier name remains
            // otherwise.
            if (!StringUtil.isEmpty(item.getContractName()))
                contractName = item.getContractName();

            // 币种
            if (!StringUtil.isEmpty(item.getCurrency())) {
                String currency = item.getCurrency();
                if ("".equals(currency)) {
                    currencyText.setText("");
                } else if ("".equals(currency)) {
                    currencyText.setText("");
                } else if ("".equals(currency)) {
                    currencyText.setText("人民币订单：");
                }
            }

            StringUtil.isEmpty(item.getFinancingAmount());
            // fundInUrl follows the latest details, even when the new value is null.
            fundInUrl = item.getFundInUrl();
        }
    }

    // 锁价按钮
    private void updateLockButton() {
        // Precondition: contractData must be non-null; only the value 1 shows the lock button.
        if (1 == contractData.getIsLockTrade()) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }
    }

    /**
     * 根据数量计算保证金
     */
    private void updateMargin() {
        // The margin is im multiplied by the quantity through StringUtil.multiply; with im "1500"
        // and quantity "2" the product is 3000 before formatting. If details or im are missing,
        // amountText is left as it was.
        if (this.contractData != null && !StringUtil.isEmpty(this.contractData.getIm())) {
            String im = this.contractData.getIm();
            String qty = quantityInput.getText().toString();
            // An empty quantity or an im of "0" shows a margin of "0", and so does any parse or
            // format failure in the catch.
            if (!StringUtil.isEmpty(im) && !StringUtil.isEmpty(qty) && !"0".equals(im)) {
                try {
                    double imValue = Double.parseDouble(im);
                    double qtyValue = Double.parseDouble(qty);
                    marginText = String.format("%." + priceScale + "", Double.valueOf(StringUtil.multiply(imValue, qtyValue)));
                    amountText.setText(marginText);
                } catch (Exception e) {
                    e.printStackTrace();
                    amountText.setText("0");
                }
            } else if (!StringUtil.isEmpty(qty)) {
                amountText.setText("0");
            } else {
                amountText.setText("0");
            }
            // For a normal buy, the side info is refreshed so the max-buy text stays in step with
            // quantity edits.
            if (0 == tradeSide) {
                if (this.contractData != null && !"1".equals(this.contractData.getIsShortB())) {
                    updateActions(this.contractData);
                }
            }
        }
    }

    /**
     * 根据买卖方向和做空状态刷新数量信息
     */
    private void updateActions(FuturesCommonTradeData.DataBean item) {
        // A null item leaves every view unchanged.
        if (item == null) {
            return;
        }
        // Only sides 0 and 1 change sideName; any other value keeps the earlier name.
        if (0 == tradeSide) {
            sideName = item.getBuyName();
        } else if (1 == tradeSide) {
            sideName = item.getSellName();
        }
        buySellButton.setText(sideName);
        // Short sell: the short info row shows getMaxBuyQty, and the position row appears only
        // when the held quantity is non-empty and not "0".
        if (1 == tradeSide && "1".equals(item.getIsShortS())) {
            shortHintText.setText("");
            shortInfoLayout.setVisibility(View.VISIBLE);
            maxQtyText.setVisibility(View.VISIBLE);
            shortTagText.setVisibility(View.VISIBLE);
            maxQtyText.setText(String.valueOf(item.getMaxBuyQty()));
            if (!StringUtil.isEmpty(item.getQty()) && !"0".equals(item.getQty())) {
                shortQtyLayout.setVisibility(View.VISIBLE);
                shortQtyLabel.setText("");
                shortQtyText.setText(item.getQty());
            } else {
                shortQtyLayout.setVisibility(View.GONE);
            }
        } else if (1 == tradeSide && !"1".equals(item.getIsShortS())) {
            marginInfoLayout.setVisibility(View.GONE);
            if (item.getMaxSellQty() != 0) {
                shortHintText.setText("");
                maxQtyText.setText(String.valueOf(item.getMaxSellQty()));
                shortInfoLayout.setVisibility(View.VISIBLE);
            }
        } else if (0 == tradeSide && "1".equals(item.getIsShortB())) {
            shortInfoLayout.setVisibility(View.VISIBLE);
            shortHintText.setText("");
            maxQtyText.setText(String.valueOf(item.getMaxSellQty()));
            maxQtyText.setVisibility(View.VISIBLE);
            shortBuyIcon.setVisibility(View.GONE);
            marginInfoLayout.setVisibility(View.GONE);
        } else if (0 == tradeSide && !"1".equals(item.getIsShortB())) {
            shortInfoLayout.setVisibility(View.GONE);
            marginInfoLayout.setVisibility(View.VISIBLE);
            maxBuyText.setText(String.format("", Integer.valueOf(item.getMaxBuyQty())));
        }
    }

    /**
     * Called after contract details fail to load. contractData is cleared first, so the watchers
     * fired by the following setText calls find no contract and leave the margin alone; steppers,
     * ratio buttons and submitTrade then do nothing.
     */
    private void clearInputs() {
        contractData = null;
        amountText.setText("0");
        maxQtyText.setText("--");
        priceInput.setText("");
        quantityInput.setText("");
        priceStepLabel.setText("");
        priceStepValue.setText("");
        lotsLabel.setText("");
        lotsValueLabel.setText("");
    }

    /**
     * defaultPrice is applied at most once, when switching to limit while pendingDefault is set,
     * and "0" is skipped; clearing the flag stops later switches from overwriting the user's
     * price.
     */
    private void restorePrice(boolean limit) {
        if (limit && pendingDefault) {
            pendingDefault = false;
            if (!"0".equals(defaultPrice))
                priceInput.setText(defaultPrice);
        }
        refreshLots();
    }

    /**
     * Switches to buy styling; clearing the quantity fires quantityWatcher, and the button shows
     * "--" until updateActions supplies the side name.
     */
    private void resetBuy() {
        tradeSide = 0;
        submitButton.backgroundView.setBackgroundResource(R.drawable.order_button_buy_bg);
        buySellButton.setText("--");
        quantityInput.setText("");
        maxQtyText.setVisibility(View.VISIBLE);
        currencyText.setText("");

        refreshLots();
    }

    /**
     * Same as resetBuy but for the sell side and its drawable.
     */
    private void selectSell() {
        tradeSide = 1;
        submitButton.backgroundView.setBackgroundResource(R.drawable.order_button_sell_bg);
        buySellButton.setText("--");
        quantityInput.setText("");
        currencyText.setText("");

        refreshLots();
    }


    /**
     * tradeSide already holds the requested side here, so this only reapplies that side's styling
     * and records the event key; values other than 0 and 1 do nothing.
     */
    private void startTrade() {
        if (0 == tradeSide) {
            resetBuy();
            MarketKeyUtil.storeValue(baseActivity, "futrade.buy", "quicktrade");
        } else if (1 == tradeSide) {
            selectSell();
            MarketKeyUtil.storeValue(baseActivity, "futrade.sell", "quicktrade");
        }
    }

    /**
     * 跳转完整下单页
     */
    private void goToFullTrade() {
        // Opens the full order page prefilled with the current price and quantity, then closes
        // this panel through refreshParent.
        try {
            String bsType = "";
            if (0 == tradeSide) {
                bsType = "";
            } else if (1 == tradeSide) {
                bsType = "";
            }
            // An empty quantity is passed as 0; non-numeric text throws into the catch below, and
            // navigation is skipped.
            int quantity = StringUtil.isEmpty(quantityInput.getText().toString()) ? 0 : Integer.parseInt(quantityInput.getText().toString());
            FuturesTradeHelper.openFuturesTradeDetail(hostActivity, bsType, exchangeCode, contractCode, "", 0, quickRequest.getIsdlp(), priceInput.getText().toString(), quantity, 0);
            refreshParent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the request values into fields and shows the input mode for the requested side.
     */
    private void initFromRequest() {
        if (quickRequest != null) {
            tradeSide = quickRequest.getBuySellType();
            exchangeCode = quickRequest.getFuturesExchangeCode();
            contractCode = quickRequest.getFuturesContractCode();
        }

        if (quickRequest != null && !StringUtil.isEmpty(quickRequest.getNewPrice())) {
            // Sign characters are removed before formatting, so "+12.5" becomes "12.5" before
            // formatTwoDecimals.
            newPrice = quickRequest.getNewPrice().replace("+", "").replace("-", "");
            newPrice = StringUtil.formatTwoDecimals(newPrice);
        }
        // setMode(1) picks the button drawables from tradeSide, which was assigned from the
        // request just above, so this call must stay after it.
        setMode(1);
        startTrade();
    }

    /**
     * 皮肤样式
     */
    private void applySkin() {
        // setMode calls this on every mode change, so a change of SKIN_MODE takes effect at the
        // next mode switch.
        if (MyApplicationLike.SKIN_MODE == 1) {
            fullButton.setBackgroundResource(R.drawable.big_outline_bg_n);
            halfButton.setBackgroundResource(R.drawable.big_outline_bg_n);
            thirdButton.setBackgroundResource(R.drawable.big_outline_bg_n);
            quarterButton.setBackgroundResource(R.drawable.big_outline_bg_n);
            priceUpLayout.setBackgroundResource(R.drawable.bottom_line_button_setp_left_k);
            priceDownLayout.setBackgroundResource(R.drawable.bottom_line_button_setp_right_k);
            lotsUpLayout.setBackgroundResource(R.drawable.bottom_line_button_setp_left_k);
            lotsDownLayout.setBackgroundResource(R.drawable.bottom_line_button_setp_right_k);
        } else {
            fullButton.setBackgroundResource(R.drawable.big_outline_bg_k);
            halfButton.setBackgroundResource(R.drawable.big_outline_bg_k);
            thirdButton.setBackgroundResource(R.drawable.big_outline_bg_k);
            quarterButton.setBackgroundResource(R.drawable.big_outline_bg_k);
            priceUpLayout.setBackgroundResource(R.drawable.bottom_line_button_setp_left);
            priceDownLayout.setBackgroundResource(R.drawable.bottom_line_button_setp_right);
            lotsUpLayout.setBackgroundResource(R.drawable.bottom_line_button_setp_left);
            lotsDownLayout.setBackgroundResource(R.drawable.bottom_line_button_setp_right);
        }
    }


    /**
     * 显示底部箭头和保证金信息
     */
    private void showArrow() {
        // Both sides show the info layout; for the sell side the arrow's visibility comes from
        // setMode, which has already made it visible.
        if (0 == tradeSide) {
            arrowImage.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(R.drawable.pic_pulloff);
            infoLayout.setVisibility(View.VISIBLE);
        } else if (1 == tradeSide) {
            arrowImage.setImageResource(R.drawable.pic_pulloff);
            infoLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 检查手数
     */
    private boolean validateLots(String fatStr) {
        // Empty text passes here because validateInput has already rejected it. The quantity must
        // be a whole multiple of the lot size: with lots 5, 12 gives remainder 2 and a toast,
        // while 15 passes. Missing details or missing lots return false.
        try {
            if (StringUtil.isEmpty(fatStr))
                return true;
            if (!StringUtil.isEmpty(fatStr)) {
                if (this.contractData != null && !StringUtil.isEmpty(this.contractData.getLots())) {
                    int fat = Integer.parseInt(fatStr);
                    int lots = Integer.parseInt(this.contractData.getLots());
                    if (fat % lots != 0) {
                        ToastTool.showToast("委托数量必须是" + lots + "");
                        return false;
                    }
                    return true;
                }
            }
            return false;
        } catch (NumberFormatException e) {
            // A non-numeric quantity or lot size ends in false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 处理token回调结果
     */
    private void handleTradeResult(String data) {
        // Wraps the biometric result and feeds it back as request 232 with this fragment's tag, so
        // it passes the tag filter in updateViewData.
        updateViewData(232, TokenJsonBuilder.encodeToken(data), tag);
    }

    /**
     * 请求交易秘钥
     */
    private void requestTradeKey() {
        // A fresh tradeRequest is installed before verification; its request ID is what request
        // 232 later checks to decide whether to reload contract details.
        tradeRequest = new ActivityRequestContext();
        tradeRequest.setTag(tag);
        DialogTool.startBiometricPayment(tag, responseListener);
        // Clears the stored quick trade key so it cannot be reused after this request.
        MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.key");
    }

    boolean submitting;

    /**
     * 提交买卖申请
     */
    @SuppressLint("")
    private void submitTrade() {
        // Validates the inputs and switches to the confirmation panel; nothing is sent until the
        // confirm button is pressed.
        try {
            if (contractData == null) {
                return;
            }
            submitting = false;
            // Both the contract code and the exchange code are required.
            if ((StringUtil.isEmpty(contractCode)) || (StringUtil.isEmpty(exchangeCode))) {
                ToastTool.showToast("");
                return;
            }

            // Market orders (orderType 1) skip price validation; limit orders need a non-zero
            // price.
            if ((1 != orderType) && (!validateInput(priceInput.getText().toString(), 1))) {
                return;
            }

            if (!validateInput(quantityInput.getText().toString(), 0)) {
                return;
            }

            if (!validateLots(quantityInput.getText().toString())) {
                return;
            }

            // The margin text from amountText is shown as the order amount on the confirmation
            // panel.
            String price = priceInput.getText().toString();
            String fat = amountText.getText().toString();
            priceValue = price;

            // setMode(2) must come before the setText calls below, because it inflates the
            // confirmation panel through showResultView and assigns these TextViews; before that
            // first call they are null.
            setMode(2);
            orderContractText.setText(contractName);
            orderCodeText.setText(contractCode);
            orderPriceText.setText(price);
            orderQuantityText.setText(quantityInput.getText().toString());
            orderAmountText.setText(fat);

            // Fee rate lines are filled only for a short sell.
            if ((1 == tradeSide) && ("1".equals(this.contractData.getIsShortS()))) {
                feeRateTitleText.setText(this.contractData.getFeeRateTitle());
                feeRateValueText.setText(this.contractData.getFeeRateValue());
            }

            String orderSide = "" + sideName + "";
            orderSideText.setTextColor(hostActivity.getResColor(R.color.cn_common_grey_47));
            orderSideText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            orderSideText.setText(orderSide);
            if (0 == tradeSide) {
                confirmButton.setBackgroundResource(R.drawable.order_button_buy_bg);
            } else if (1 == tradeSide) {
                confirmButton.setBackgroundResource(R.drawable.order_button_sell_bg);
            }
            if (0 == tradeSide) {
                if ("1".equals(this.contractData.getIsShortB()) && !StringUtil.isEmpty(this.contractData.getShortBuyWarning())) {
                    warningText.setVisibility(View.VISIBLE);
                    warningText.setText(this.contractData.getShortBuyWarning());
                }
            } else if (1 == tradeSide) {
                if ("1".equals(this.contractData.getIsShortS()) && !StringUtil.isEmpty(this.contractData.getShortWarning())) {
                    warningText.setVisibility(View.VISIBLE);
                    warningText.setText(this.contractData.getShortWarning());
                }
            }

            // Warnings longer than 25 characters are drawn at 10sp so they fit, and shorter ones
            // at 12sp.
            if (warningText.getText().toString().length() > 25) {
                warningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            } else {
                warningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            }
            confirmButton.setText("" + sideName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The price and quantity come from the values captured by submitTrade, not from the input
     * fields, so the request matches the confirmation panel.
     */
    private void sendOrderRequest(int orderType, String action) {
        String price = priceValue;
        String fat = orderQuantityText.getText().toString();
        if (this.contractData == null) {
            return;
        }

        // isShort carries the short flag of the chosen side; it stays "0" only when tradeSide is
        // neither 0 nor 1.
        String wallet = "0";
        if (0 == tradeSide)
            wallet = this.contractData.getIsShortB();
        else if (1 == tradeSide) {
            wallet = this.contractData.getIsShortS();
        }
        // Price, quantity and contract code must all be non-empty or nothing is sent; this applies
        // to market orders too, since priceValue is the raw input text.
        if ((!StringUtil.isEmpty(price)) && (!StringUtil.isEmpty(fat)) && (!StringUtil.isEmpty(contractCode))) {
            ActivityRequestContext context = new ActivityRequestContext();
            context.setRequestID(766);
            List<KeyValueData> list = new ArrayList<>();
            list.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
            list.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
            list.add(new KeyValueData("contractCode", StringUtil.nullToEmpty(contractCode)));
            list.add(new KeyValueData("exchangeCode", StringUtil.nullToEmpty(exchangeCode)));
            list.add(new KeyValueData("contractDate", StringUtil.nullToEmpty(this.contractData.getContractDate())));
            list.add(new KeyValueData("currency", StringUtil.nullToEmpty(this.contractData.getCurrency())));
            list.add(new KeyValueData("bsType", StringUtil.nullToEmpty(action)));
            list.add(new KeyValueData("price", StringUtil.nullToEmpty(price)));
            list.add(new KeyValueData("quantity", StringUtil.nullToEmpty(fat)));
            list.add(new KeyValueData("orderType", StringUtil.nullToEmpty(String.valueOf(orderType))));
            list.add(new KeyValueData("clientOrderId", StringUtil.nullToEmpty(clientOrderId)));
            list.add(new KeyValueData("ordSource", StringUtil.nullToEmpty(orderSource)));
            list.add(new KeyValueData("isShort", StringUtil.nullToEmpty(wallet)));
            list.add(new KeyValueData("", StringUtil.nullToEmpty(this.contractData.getIm())));
            list.add(new KeyValueData("mm", StringUtil.nullToEmpty(this.contractData.getMm())));
            list.add(new KeyValueData("multiplier", StringUtil.nullToEmpty(String.valueOf(this.contractData.getMultiplier()))));
            list.add(new KeyValueData("varietyCode", StringUtil.nullToEmpty(String.valueOf(this.contractData.getVarietyCode()))));
            tradeRequest = context;
            context.setTag(tag);
            context.setKeyValueDatas(list);
            // The request goes out through the base class's request cache; its reply arrives in
            // updateViewData as request 766 with this tag.
            addRequestToRequestCache(context);
            // The loading indicator is hidden by the 766 reply or by responseErrorCallBack.
            showLoading("");
        }
    }

    /**
     * kind 1 checks a price and any other value checks a quantity. Empty text, ".", and values
     * that parse to zero such as "0.00" are rejected with a toast; unparsable text returns false
     * without one.
     */
    private boolean validateInput(String value, int kind) {
        try {
            if (StringUtil.isEmpty(value)) {
                if (1 == kind) {
                    ToastTool.showToast("");
                } else {
                    ToastTool.showToast("");
                }
                return false;
            }
            if (".".equals(value)) {
                if (1 == kind) {
                    ToastTool.showToast("请输入正确的价格");
                } else {
                    ToastTool.showToast("请输入正确的数量");
                }
                return false;
            }
            Double data = Double.valueOf(Double.parseDouble(value));
            if (0.0D == data.doubleValue()) {
                if (1 == kind) {
                    ToastTool.showToast("请输入正确的价格");
                } else {
                    ToastTool.showToast("请输入正确的数量");
                }
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 计算委托合约
     */
    private void fillQuantityByRatio(int number) {
        // Divides the side's maximum by number and rounds down to a whole lot: a maximum of 10
        // with number 3 gives 3, and with lots 2 that becomes 3 - 1 = 2. The sell maximum is used
        // for a short buy and a normal sell, matching what updateActions displays.
        try {
            if (this.contractData != null) {
                int buy = this.contractData.getMaxBuyQty();
                int sell = this.contractData.getMaxSellQty();

                int val = 0;
                if (((0 == tradeSide) && ("1".equals(this.contractData.getIsShortB()))) || ((1 == tradeSide) && (!"1".equals(this.contractData.getIsShortS())))) {
                    val = sell;
                } else {
                    val = buy;
                }
                int v = val / number;

                if (0 == tradeSide) {
                    int fmod = v % Integer.parseInt(this.contractData.getLots());
                    v -= fmod;
                } else if (1 == tradeSide) {
                    int fmod = v % Integer.parseInt(this.contractData.getLots());
                    v -= fmod;
                }
                String fat = "" + v;
                quantityInput.setText(fat);
                if ((!StringUtil.isEmpty(fat)) && (fat.length() >= 1)) {
                    quantityInput.setSelection(fat.length());
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric lot size leaves the quantity unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // Needs the views from initView; every click source below is dispatched by id in onClick.
        backLayoutView.setOnClickListener(this);
        priceInput.addTextChangedListener(priceWatcher);
        quantityInput.addTextChangedListener(quantityWatcher);
        //做空说明
        shortBuyIcon.setOnClickListener(this);
        //买卖按钮
        buySellButton.setOnClickListener(this);
        //锁价
        lockButton.setOnClickListener(this);
        //1/4合约
        quarterButton.setOnClickListener(this);
        //1/3合约
        thirdButton.setOnClickListener(this);
        //1/2合约
        halfButton.setOnClickListener(this);
        //全部合约
        fullButton.setOnClickListener(this);
        shortTagText.setOnClickListener(this);

        // 价格减
        priceDownLayout.setOnClickListener(this);
        priceDownLayout.setOnLongClickListener(this);
        priceDownLayout.setOnTouchListener(this);
        // Each step view uses three listeners: click for one step, long click to start repeating,
        // and touch to stop repeating on release.
        priceDownStepper = new Stepper(priceInput, quantityInput, false);
        // 价格加
        priceUpLayout.setOnClickListener(this);
        priceUpLayout.setOnLongClickListener(this);
        priceUpLayout.setOnTouchListener(this);
        priceUpStepper = new Stepper(priceInput, quantityInput, true);
        // 手数减
        lotsDownLayout.setOnClickListener(this);
        lotsDownLayout.setOnLongClickListener(this);
        lotsDownLayout.setOnTouchListener(this);
        lotsDownStepper = new Stepper(priceInput, quantityInput, false);
        // Only the two lot steppers have the lot labels bound.
        lotsDownStepper.bindLabels(lotsLabel, lotsValueLabel);
        // 手数加
        lotsUpLayout.setOnClickListener(this);
        lotsUpLayout.setOnLongClickListener(this);
        lotsUpLayout.setOnTouchListener(this);
        lotsUpStepper = new Stepper(priceInput, quantityInput, true);
        lotsUpStepper.bindLabels(lotsLabel, lotsValueLabel);
        // 链接
        helpLayout.setOnClickListener(this);
        // 限/市价
        orderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Sets orderType, shows the limit price row only for limit orders, then recomputes the
            // margin and side info.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                int id = radioGroup.getCheckedRadioButtonId();
                if (R.id.limit_radio == id) {
                    orderType = 0;
                    restorePrice(true);
                    limitPriceLayout.setVisibility(View.VISIBLE);
                    MarketKeyUtil.storeValue(baseActivity, "futrade.limit", "quicktrade");
                } else if (R.id.market_radio == id) {
                    orderType = 1;
                    restorePrice(false);
                    limitPriceLayout.setVisibility(View.GONE);
                }
                updateMargin();
                updateActions(contractData);
            }
        });
        // Records the limit-order event once at binding, matching the default orderType of 0.
        MarketKeyUtil.storeValue(baseActivity, "futrade.limit", "quicktrade");
        // 主按钮点击
        submitButton.setOnlickListener(new FutureHaveProButton.OnProClickListener() {
            @Override
            public void onProClick(View view) {
                if (2 != mode) {
                    if (3 == mode) {
                        dismissFragment();
                    } else if (4 == mode) {
                        setMode(1);
                    } else if (-4 == mode) {
                        if (!StringUtil.isEmpty(fundInUrl)) {
                            ScreenRouter.openWebUrl(fundInUrl);
                            refreshParent();
                        } else {
                            ToastTool.showToast("");
                            refreshParent();
                        }
                    } else {
                        goToFullTrade();
                    }
                }
            }
        });

    }

    /**
     * 设置价格输入框
     */
    public void setPriceText(String price) {
        // Ignored until the fragment is attached; setting the text triggers priceWatcher and a
        // margin refresh.
        if (!isAdded())
            return;
        if (priceInput != null)
            priceInput.setText(price);

    }


    /**
     * 设置看板模式
     */
    public void setMode(int m) {
        // Modes: 1 input, 2 confirmation, 3 success overlay, 4 and -4 failure overlays. Each call
        // first hides the confirmation panel and resets the arrow, so only the branch for the new
        // mode decides what is visible; any other value leaves the other panels as they were.
        this.mode = m;

        applySkin();
        if (orderPanelView != null)
            orderPanelView.setVisibility(View.GONE);
        if (this.orderPanel != null)
            orderPanel.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        arrowImage.setImageResource(R.drawable.pic_pulloff);

        if (this.mode == 1) {
            this.normalLayout.setVisibility(View.VISIBLE);
            this.quickHeader.setVisibility(View.VISIBLE);
            this.backLayout.setVisibility(View.GONE);
            this.overlayLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            if (0 == tradeSide) {
                this.buySellButton.setBackgroundResource(R.drawable.order_button_buy_bg);
                this.lockButton.setBackgroundResource(R.drawable.order_button_buy_bg);

            } else if (1 == tradeSide) {
                this.buySellButton.setBackgroundResource(R.drawable.order_button_sell_bg);
                this.lockButton.setBackgroundResource(R.drawable.order_button_sell_bg);
            }
            showArrow();
        } else if (this.mode == 2) {
            this.normalLayout.setVisibility(View.GONE);
            this.backLayout.setVisibility(View.VISIBLE);
            this.overlayLayout.setVisibility(View.GONE);
            // The confirmation panel hidden above is shown again here, inflating it on first use.
            showResultView();
            arrowImage.setImageResource(R.drawable.shape_arrow);
        } else if (this.mode == 3) {
            this.normalLayout.setVisibility(View.INVISIBLE);
            this.backLayout.setVisibility(View.VISIBLE);
            this.overlayLayout.setVisibility(View.VISIBLE);
            // Resource 0 clears the arrow image on the result overlays.
            arrowImage.setImageResource(0);
            statusIcon.setImageResource(R.drawable.pic_tactics_on);
            submitButton.textView.setText("");
            submitButton.setVisibility(View.VISIBLE);
        } else if ((this.mode == 4) || (this.mode == -4)) {
            this.normalLayout.setVisibility(View.INVISIBLE);
            this.backLayout.setVisibility(View.VISIBLE);
            this.overlayLayout.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(0);
            statusIcon.setImageResource(R.drawable.pic_tactics_off);
            submitButton.textView.setText("");
            if (-4 == this.mode) {
                submitButton.textView.setText("");
            }
            submitButton.setVisibility(View.VISIBLE);
        }
    }


    // 关闭弹层
    public void dismissFragment() {
        // Lets a FuturesActivity host show its empty state before the parent closes this panel.
        if (this.futuresActivity != null)
            this.futuresActivity.showEmpty();
        refreshParent();
    }

    /**
     * 刷新父级
     */
    public void refreshParent() {
        // Acts only when the parent fragment is a TradeFuturesFragment; the parent removes this
        // panel and the host's progress indicator is hidden. Exceptions are caught and printed.
        try {
            if (getParentFragment() instanceof TradeFuturesFragment) {
                TradeFuturesFragment fragment = (TradeFuturesFragment) getParentFragment();
                fragment.dismissFragment();
                if (this.futuresActivity != null)
                    this.futuresActivity.hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示下单确认面板
     */
    public void showResultView() {
        // A ViewStub can be inflated only once, because it leaves the hierarchy, so the panel and
        // its fields are created on the first call and reused after that.
        if (this.orderPanelView == null) {
            ViewStub viewStub = (ViewStub) this.contentView.findViewById(R.id.view_stub);
            this.orderPanelView = viewStub.inflate().findViewById(R.id.fm_order_layout);
            orderContractText = (TextView) orderPanelView.findViewById(R.id.item_name);
            orderCodeText = (TextView) orderPanelView.findViewById(R.id.item_code);
            orderSideText = (TextView) orderPanelView.findViewById(R.id.item_side);
            orderPriceText = (TextView) orderPanelView.findViewById(R.id.order_price);
            orderQuantityText = (TextView) orderPanelView.findViewById(R.id.order_quantity);
            orderAmountText = (TextView) orderPanelView.findViewById(R.id.order_amount);
            feeRateTitleText = (TextView) orderPanelView.findViewById(R.id.fee_rate_title);
            feeRateValueText = (TextView) orderPanelView.findViewById(R.id.fee_rate_value);
            confirmButton = (Button) orderPanelView.findViewById(R.id.confirm_button);
            warningText = (TextView) orderPanelView.findViewById(R.id.warning_text);

            // The confirm button is routed to onClick, which sends the order.
            confirmButton.setOnClickListener(this);
        }
        this.orderPanelView.setVisibility(View.VISIBLE);
    }

    View orderPanel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // futuresActivity is set only for a FuturesActivity host; with any other host,
        // dismissFragment and refreshParent skip the host callbacks.
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof FuturesActivity) {
            futuresActivity = (FuturesActivity) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SystemBasicSubActivity, or this cast throws a ClassCastException.
        hostActivity = (SystemBasicSubActivity) getActivity();
    }

    @Override
    public void onClick(View view) {
        // Single dispatch for every clickable view registered in bindListeners and showResultView.
        switch (view.getId()) {
            case askOneId:
            case askTwoId:
                // A tapped quote becomes the price with its sign removed: "-12.50" becomes 12.5
                // and is written as "12.5"; zero and empty quotes are ignored.
                TradeForeignAskData askOneData = (TradeForeignAskData) view.getTag();
                if (!StringUtil.isEmpty(askOneData.getAskp())) {
                    String text = askOneData.getAskp().replace("+", "").replace("-", "");
                    if (!StringUtil.isEmpty(text)) {
                        double value = Double.parseDouble(text);
                        if (value > 0)
                            priceInput.setText(value + "");
                    }
                }
                break;
            // 加减手数
            case R.id.lots_up_layout:
                // stopped is set before adjusting, so a plain click moves exactly one step.
                lotsUpStepper.stopped = true;
                lotsUpStepper.adjustLots();
                break;
            // 加减价格
            case R.id.price_up_layout:
                priceUpStepper.stopped = true;
                priceUpStepper.adjustPrice();
                break;
            // 点击确认
            case R.id.confirm_button:
                // Sends a market order (1) when orderType is 1 and a limit order (0) otherwise.
                if (0 == tradeSide) {
                    if (1 == orderType)
                        sendOrderRequest(1, "");
                    else
                        sendOrderRequest(0, "");
                } else if (1 == tradeSide) {
                    if (1 == orderType)
                        sendOrderRequest(1, "");
                    else
                        sendOrderRequest(0, "");
                }
                MarketKeyUtil.storeValue(baseActivity, "futrade.trade", "quicktrade");
                break;
            // 快速委托
            case R.id.full_button:
                fillQuantityByRatio(1);
                break;
            case R.id.buy_tab:
                resetBuy();
                break;
            case R.id.quarter_button:
                fillQuantityByRatio(4);
                break;
            // The bottom area goes from confirmation back to input; on success or failure overlays
            // it does nothing, and otherwise it opens the full order page.
            case R.id.button_layout:
                if (mode == 2) {
                    mode = (mode - 1);
                    setMode(mode);
                } else if ((mode != 3) && (mode != 4)) {
                    goToFullTrade();
                }
                break;
            case R.id.short_tag_text:
            case R.id.help_layout:
                if (!StringUtil.isEmpty(fundInUrl)) {
                    ScreenRouter.openWebUrl(fundInUrl);
                }
                break;
            case R.id.double_button:
                fillQuantityByRatio(2);
                break;
            // 锁价
            case R.id.lock_button:
                requestTradeKey();
                break;
            case R.id.lots_down_layout:
                lotsDownStepper.stopped = true;
                lotsDownStepper.adjustLots();
                break;
            case R.id.price_down_layout:
                priceDownStepper.stopped = true;
                priceDownStepper.adjustPrice();
                break;
            case R.id.buy_sell_button:
                submitTrade();
                break;
            //调用帮助
            case R.id.tipsImage:
                if (this.contractData != null && !StringUtil.isEmpty(this.contractData.getHelpUrl()))
                    ScreenRouter.openWebUrl(this.contractData.getHelpUrl());
                break;
            // 做空说明弹窗
            case R.id.short_buy_hint:
                if (this.contractData != null && !StringUtil.isEmpty(this.contractData.getShortBuyMsg())) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
                    // Shows the short-buy explanation in a dialog whose only button dismisses it.
                    builder.initView().applyStyle()
                            .setMessage(this.contractData.getShortBuyMsg())
                            .setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
            case R.id.sell_tab:
                selectSell();
                break;
            case R.id.half_button:
                fillQuantityByRatio(3);
                break;
            // 关闭页面
            case R.id.close_layout:
                refreshParent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_futures_common_quick, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the panel reference makes showResultView inflate the stub in the next view and
        // rebind the panel fields to it.
        this.orderPanelView = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the panel is shown again with loaded details, it always returns to input mode.
        super.onHiddenChanged(hidden);
        if ((!hidden) && (this.contractData != null)) {
            this.mode = 1;
            setMode(1);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press clears stopped so the stepper re-posts itself every 100 ms until onTouch
        // sees the finger lift; returning true consumes the long press so no extra click step
        // follows.
        switch (view.getId()) {
            case R.id.lots_up_layout:
                lotsUpStepper.stopped = false;
                lotsUpStepper.adjustLots();
                return true;
            case R.id.price_up_layout:
                priceUpStepper.stopped = false;
                priceUpStepper.adjustPrice();
                return true;
            case R.id.lots_down_layout:
                lotsDownStepper.stopped = false;
                lotsDownStepper.adjustLots();
                return true;
            case R.id.price_down_layout:
                priceDownStepper.stopped = false;
                priceDownStepper.adjustPrice();
                return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // The page end event here pairs with the page start event in onResume; focus is cleared so
        // the inputs lose focus while paused.
        TCAgent.onPageEnd(requireActivity().getApplicationContext(), getClass().getName());
        super.onPause();
        clearFocuses();
    }


    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(requireActivity().getApplicationContext(), getClass().getName());
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.lots_up_layout:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    lotsUpStepper.stopped = true;
                break;
            case R.id.price_up_layout:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    priceUpStepper.stopped = true;
                break;
            case R.id.lots_down_layout:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    lotsDownStepper.stopped = true;
                break;
            case R.id.price_down_layout:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    priceDownStepper.stopped = true;
                break;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout is inflated directly in onCreateView.
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the arguments supply the codes, the views must exist before the initial
        // mode and listeners, and the details request needs the codes.
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
        initView(view);
        initFromRequest();
        bindListeners();
        requestContractData();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void responseErrorCallBack(int requestID, Exception ex) {
        // Hides the loading indicator shown by sendOrderRequest when a request fails.
        super.responseErrorCallBack(requestID, ex);
        hideLoading();
    }

    @Override
    public void updateViewData(int requestId, String result, String clickWindowId) {
        try {
            if (!this.tag.equals(clickWindowId))
                return;

            //合约详情
            if (requestId == 765) {
                // 合约基础信息
                TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(result);
                // Only code 0 parses the full details; if that parse yields null, the previous
                // contractData is bound again.
                if (basicData != null && basicData.getCode() == 0) {
                    FuturesCommonTradeData commonData = CommonDataParser.fromJson2(result, FuturesCommonTradeData.class);
                    if (commonData != null) {
                        contractData = commonData.getData();
                    }
                    bindContract(contractData);
                } else {
                    // Code 2 sends tradeRequest with index 1 and the boolean flag to the password
                    // setup screen, then closes the panel.
                    if (basicData != null && basicData.getCode() == 2) {
                        ActivityRequestContext setTradePwd = new ActivityRequestContext(-1);
                        tradeRequest.setIndex(1);
                        tradeRequest.setBoo(true);
                        hostActivity.moveNextActivity(TradePwdSetResetActivity.class, tradeRequest);
                        //清理页面
                        refreshParent();
                    } else
                        ToastTool.showToast(basicData.getMessage());
                    // Any non-zero code clears the inputs and the contract, which disables
                    // ordering until details load again.
                    clearInputs();
                }
            }
            //提交委托
            else if (requestId == 766) {
                // handleBasicData returns false on success or on an exception, and in both cases
                // the biometric guide dialog is shown.
                hideLoading();

                TradeFuturesBasicData orderData = FuturesBasicParser.parseBasicData(result);
                if (!handleBasicData(orderData, hostActivity, null)) {
                    DialogTool.showBiometricGuideDialog(baseActivity, null);
                }
            }
            //公共密令
            else if (requestId == 232) {
                // The token result is checked against tradeRequest; when that request has no
                // positive ID there is nothing pending, so the contract details are reloaded with
                // the new token state.
                FuturesTradeHelper.verifyTradeToken(result, this.tradeRequest, hostActivity);
                // 处理完token回调后如果没有需要继续请求的东西，主动请求一次合约详情
                if (this.tradeRequest.getRequestID() <= 0) {
                    requestContractData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 合约详情接口
     */
    protected void requestContractData() {
        // Without both codes no request is made and the panel keeps its empty state.
        if (StringUtil.isEmpty(exchangeCode) || StringUtil.isEmpty(contractCode))
            return;
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(765);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("contractCode", contractCode));
        list.add(new KeyValueData("exchangeCode", exchangeCode));
        list.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("tradeToken", FuturesTradeHelper.tradeToken));
        context.setTag(tag);
        context.setKeyValueDatas(list);
        // The reply arrives in updateViewData as request 765.
        addRequestToRequestCache(context);
    }

    /**
     * 价格输入框检测变化
     */
    private boolean textUpdating = false;
    /**
     * Shared by both watchers: it is true only while a watcher moves the caret, and any change
     * event raised in that window returns early.
     */
    private TextWatcher priceWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                //屏蔽对自动修改的事件侦听
                if (textUpdating ) {
                    return;
                }

                // Signs are removed only for the emptiness check; the input text itself is not
                // changed.
                String text = priceInput.getText().toString().replace("+", "").replace("-", "");
                textUpdating = (true);

                if ((!com.priroren.stock.tool.StringUtil.isEmpty(text)) && (text.length() >= 1)) {
                    // Puts the caret at the end of the price text.
                    priceInput.setSelection(priceInput.length());
                }
                textUpdating = (false);
                // The margin depends only on the quantity, but it is refreshed on price edits too.
                updateMargin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * 数量输入框检测变化
     */
    private TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                //屏蔽对自动修改的事件侦听
                if (textUpdating ) {
                    return;
                }

                // Uses the same caret step as the price watcher, on the price field, before
                // recalculating the margin from the new quantity.
                String text = priceInput.getText().toString().replace("+", "").replace("-", "");
                textUpdating = (true);

                if ((!com.priroren.stock.tool.StringUtil.isEmpty(text)) && (text.length() >= 1)) {
                    priceInput.setSelection(priceInput.length());
                }
                textUpdating = (false);
                quantityInput.getText().toString();
                updateMargin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * One stepper per button, either increasing or decreasing. Each run is posted 100 ms later on
     * a new Handler and posts the next run while stopped is false; click, long click and touch
     * flip stopped to set single or repeated steps. Its fields point to the fragment's own inputs.
     */
    private class Stepper {
        EditText quantityInput;
        EditText priceInput;
        TextView lotsLabel;
        TextView amountLabel;
        boolean increase;
        boolean stopped;

        public Stepper(EditText priceInput, EditText quantityInput, boolean increase) {
            this.quantityInput = quantityInput;
            this.priceInput = priceInput;
            this.increase = increase;
        }

        /**
         * 调整手数
         */
        private void adjustLots() {
            // Even a single step waits 100 ms before the quantity changes.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    String qtyString = quantityInput.getText().toString();

                    if (contractData != null) {
                        if (StringUtil.isEmpty(qtyString)) {
                            if (!increase)
                                stopped = true;
                            qtyString = "";
                        }
                        int qty = Integer.parseInt(qtyString);

                        // The quantity moves by one lot: with lots 5, 12 increases to 17, while 3
                        // decreases to -2 and the field is cleared, because a target of 0 or less
                        // empties the input.
                        if (!StringUtil.isEmpty(contractData.getLots())) {
                            int lots = Integer.parseInt(contractData.getLots());
                            int target;
                            if (increase)
                                target = qty + lots;
                            else
                                target = qty - lots;

                            if (target > 0)
                                quantityInput.setText(target + "");
                            else if (target <= 0)
                                quantityInput.setText("");

                        }
                        // Keeps the caret at the end after each step.
                        String text2 = quantityInput.getText().toString();
                        if ((!StringUtil.isEmpty(text2)) && (text2.length() > 0)) {
                            quantityInput.setSelection(text2.length());
                        }
                    }
                    // Repeats until a click or touch release sets stopped.
                    if (!stopped)
                        adjustLots();
                }
            }, 100);
        }

        /**
         * 调整价格
         */
        private void adjustPrice() {
            // Uses BigDecimal so steps add exactly: 3.10 plus a step of 0.05 gives 3.15 with no
            // binary rounding drift.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    String priceString = priceInput.getText().toString();
                    if (contractData != null) {
                        // Empty text or a lone "." counts as 0.0, so an increase starts from the
                        // step itself.
                        if (StringUtil.isEmpty(priceString) || ".".equals(priceString)) {
                            priceString = "0.0";
                        }
                        BigDecimal targetZump = new BigDecimal("0");
                        BigDecimal priceZump = new BigDecimal(priceString);
                        countDecimals(priceStep);
                        if (!StringUtil.isEmpty(priceStep)) {
                            BigDecimal stepValue = new BigDecimal(priceStep);
                            BigDecimal result;

                            if (increase)
                                result = priceZump.add(stepValue);
                            else
                                result = priceZump.subtract(stepValue);
                            // Only results above zero are written back; decreasing 0.05 by a step
                            // of 0.05 reaches 0 and clears the field.
                            int flag = result.compareTo(targetZump);
                            if (1 == flag) {
                                // The format is built from the step's decimal count, so results
                                // follow the step's precision.
                                priceInput.setText(String.format("%." + countDecimals(priceStep) + "", result));
                            } else {
                                priceInput.setText("");
                            }
                        }
                    }
                    if (!stopped)
                        adjustPrice();
                }
            }, 100);
        }

        /**
         * The labels are stored only when both are non-null; otherwise any earlier binding stays.
         */
        public void bindLabels(TextView lots, TextView amount) {
            if ((lots != null) && (amount != null)) {
                lotsLabel = lots;
                amountLabel = amount;
            }
        }

    }

    /**
     * 清除输入框焦点
     */
    private void clearFocuses() {
        // Null checks cover calls made before initView has bound the inputs.
        try {
            if (priceInput != null)
                priceInput.clearFocus();
            if (quantityInput != null)
                quantityInput.clearFocus();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 交易秘钥回调
     */
    TokenCallback responseListener = (String data) -> {
        // Receives biometric results started by requestTradeKey and by code 1 in handleBasicData,
        // and hands them to handleTradeResult.
        handleTradeResult(data);
    };

    /**
     * The bundle should carry the keys read in loadArguments; without contract and exchange codes
     * the panel never loads details.
     */
    public static FuturesCommonQuickFragment newInstance(Bundle args) {
        FuturesCommonQuickFragment fragment = new FuturesCommonQuickFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
