/*
 * Runs a quick day-trade panel for one stock, where a long or short order is placed on margin. The
 * flow is: initView reads the arguments and requests page data (action 719). updateViewData passes
 * the parsed data to bindForeignBuyData, which fills the leverage-type and margin grids and
 * computes the order price. The buy or sell button runs prepareOrderParams, which works out stop
 * prices and the fee and then shows the confirmation. The confirm button sends action 720, whose
 * result handleOrderResult turns into a result screen. The integer viewState picks which panel
 * refreshViewByState shows, and most methods share the mutable order fields.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.stockdetail.stock.StockDetailCallback;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.DayTradeConfigData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.adapter.ForeignBuyTypeAdapter;
import com.priroren.stock.ui.adapter.QuickMarginAdapter;
import com.priroren.stock.calc.ProfitCalculator;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.DayCheckStateView;
import com.priroren.stock.ui.component.DayTradeUnlockView;
import com.priroren.stock.util.CacheUtils;
import com.teldavan.library.network.RequestContext;

import java.text.DecimalFormat;

/**
 * onClick routes every button by view id, and onTradeAction from QuickTradeActionCallback runs the
 * same back handling as the back arrow.
 */
public class DayQuickTradeFragment extends BaseFragment implements View.OnClickListener, QuickTradeActionCallback {

    /**
     * Tags every request this fragment queues, and updateViewData drops any response whose tag
     * differs, so responses meant for other screens are ignored.
     */
    public static final String TAG = DayQuickTradeFragment.class.getName();
    String titleText = " 日内融快速交易";
    /**
     * Replaced by startKeyRequest and by sendOrderConfirm, and read by the 232 branch of
     * updateViewData, so it always holds the context of the most recent key or order request.
     */
    private ActivityRequestContext activityRequest = new ActivityRequestContext();
    protected SystemBasicSubActivity systemActivity;
    private RequestContext requestContext = new RequestContext();
    /**
     * Both are set from 719 responses. leverageData is assigned even when parsing yields null,
     * while pageData is only set in bindForeignBuyData for non-null data; getRateValue reads the
     * leverage from leverageData.
     */
    private ForeignBuyPageData leverageData,pageData;

    private FrameLayout tipLayout;
    private DayTradeUnlockView unlockView;
    private RelativeLayout dlpLayout;
    private LinearLayout riskLayout;
    private LinearLayout errorLayout;
    private Button riskConfirmButton;
    private LinearLayout buyLayout;
    private ViewGroup sellLayout;
    private RecyclerView dlpTypeList;
    private RecyclerView marginList;
    private Button buyButton;
    private Button sellButton;
    private Button confirmButton;
    private Button returnButton;
    private Button lockButton;
    private TextView afText,fundText;
    private TextView afTitleText;

    private TextView stockInfoText;
    private TextView quantityText;
    private TextView rateText;
    private TextView errorText;
    private TextView errorTipText;
    private TextView marginPriceText;
    private TextView marginValueText;
    private TextView marginNoteText;
    private TextView tipsText;
    private TextView autoCloseRemindText;
    private TextView earnRateText;

    private TextView feeText;
    private TextView priceUnitText;
    private TextView dlpTimeText;
    private TextView currencyText;
    private TextView discountText;
    private TextView closeTimeText;
    private TextView configText;
    private TextView configTitleText;
    private TextView closeTimeRemindText;
    private LinearLayout configLayout;
    private TextView dlpTypeText;
    private TextView remindTextView;
    private DayCheckStateView checkStateView;

    /**
     * Decides price direction in calculatePriceByRate, isShort in sendOrderConfirm and the button
     * colours. readArguments and bindForeignBuyData force it to "B" when shorting is not allowed.
     */
    private String bsType = "B"; //买卖方向:B做多/S做空
    private String orderType = "1"; //订单类型:0限价/1市价/2增强限价
    private String stockName, stockCode, innerCode, stockMark;
    /**
     * Holds orderPrice with every "+" and "-" removed; prepareOrderParams only checks that it is
     * non-empty before showing the confirmation.
     */
    private String tradeQuantity;//去除正负号后的委托价格
    private String orderQuantity;//所选数量代码
    private String orderPrice;//委托价格
    /**
     * Sent unchanged with every order; nothing in this class changes it.
     */
    private String isDlpClose = "0";
    /**
     * Percentages as strings produced by getRateValue; lossRate starts null while earnRate starts
     * empty, and both count as empty to StringUtil.isEmpty in the guards.
     */
    private String lossRate, earnRate = "";//止损比例/止盈比例

    /**
     * Set directly by handlers and then applied by refreshViewByState; handleBackAction also reads
     * it to decide what the back action means.
     */
    private int viewState;//状态标识符  0:下单界面 1:订单确认界面 2:结果状态界面 3:风险提示界面 4:暂停开仓界面
    /**
     * Passed to checkStateView.updateState; handleBackAction returns to the confirmation only for
     * 1 or 2, so after a successful order back does nothing.
     */
    private int errorType;//当viewState:2时的状态类型 1:保证金不足 2:其他错误 3:下单成功

    private String currencyUnit;//币种名称
    private String marginAmount;//保证金显示
    private String marginValue;
    private String marginNote;
    private String buyRateText;//止损比例显示
    private String buyRateHtml;//止损价格
    private String sellRateText;//止盈比例显示
    private String sellRateHtml;//止盈价格
    private String outsideOrderNum;//外部传入委托数量
    private String isShort;//0:做多 1:做空
    /**
     * Copied from the selected leverage type in prepareOrderParams; an empty field on the new item
     * keeps the previous value.
     */
    private String dlpType, dlpMinutes, dlpDiscount,feeRate; //杠杆类型代码、杠杆类型分钟、费用折扣、交易费率

    private String feeValue;//费用

    private QuickMarginAdapter marginAdapter;
    private ForeignBuyTypeAdapter dlpAdapter;
    @Nullable
    private StockDetailCallback tradeListener;
    private boolean isHgtOrSgt;
    private ImageView stateImage;
    private ImageView introImage;

    /**
     * Replaced by the page data's transaction cost rate when present. Fee = marginValue × rate ×
     * discount: a margin value of 1000 gives 0.5, and a discount of 0.8 then gives 0.4, shown as
     * "0.40".
     */
    private double transactionRate = 0.0005;
    /**
     * Always formats to two decimals whatever pricePrecision is; used for the fee and for both
     * stop prices.
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * getRateValue overwrites both close types from the global config when a user rate is set; 1
     * is labelled as a market close and any other value as a limit close.
     */
    private int earnCloseOrdType = 1;//盈利平仓指令类型：0限价/1市价/2增强限价
    private int lossCloseOrdType = 1;//亏损平仓指令类型:0限价/1市价/2增强限价

    private String canShort; //是否可做空，"1"表示可以
    private ForeignBuyPageData.DlpTypeListBean selectedDlpType;
    /**
     * Number of decimals of the last price; it is passed to the margin adapter and to the rate
     * scaling helpers.
     */
    int pricePrecision;

    /**
     * 请求密钥
     */
    private void startKeyRequest() {
        // A new context replaces any earlier order context, so the 232 branch passes
        // handleTradeResponse this key request and not the last order.
        activityRequest = new ActivityRequestContext();
        activityRequest.setTag(TAG);
        // The token comes back through keyListener to onKeyResult, which feeds it into
        // updateViewData as action 232.
        TradeNavigator.startBiometricPayment(TAG, keyListener);
    }

    /**
     * 密钥回调
     */
    TokenCallback keyListener = new TokenCallback() {
        @Override
        public void onToken(String key) {
            // Hands the raw key to onKeyResult, which encodes it and goes through the normal
            // response path with this fragment's TAG so it passes the tag filter.
            onKeyResult(key);
        }
    };

    /**
     * 更新风险确认布局展示
     */

    private void updateRiskConfirmView() {
        // Does nothing until page data has arrived, because the confirm flag and message come from
        // it.
        if(pageData==null)return;
        // A needConfirm of 1 shows the risk text and moves to state 3; the confirm button stays
        // enabled only while the checkbox is ticked, matching the initial state set in initView.
        if (1 == pageData.getNeedConfirm()) {
            riskLayout.setVisibility(View.VISIBLE);
            riskText.setText(pageData.getConfirmmsg());
            riskCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        riskConfirmButton.setEnabled(true);
                    }else {
                        riskConfirmButton.setEnabled(false);
                    }
                }
            });
            // State 3 keeps the order layout visible with a close icon; back in this state returns
            // to the parent's first tab instead of opening the regular trade screen.
            viewState = 3;
            refreshViewByState();
        } else {
            riskLayout.setVisibility(View.GONE);
        }
    }

    private TextView riskText;
    private CheckBox riskCheckBox;
    private TextView introductionText;

    private void bindClickListeners() {
        buyButton.setOnClickListener(this);
        sellButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        introductionText.setOnClickListener(this);
        riskConfirmButton.setOnClickListener(this);
        fundText.setOnClickListener(this);
        introImage.setOnClickListener(this);
    }

    /**
     * 处理暂停开仓状态
     *
     * @param isnotOpen
     * @param content
     * @return true 表示当前不可开仓
     */
    private boolean handleNotOpenState(boolean isnotOpen, String content) {
        // When trading is paused, shows state 4 with the server's HTML message and caches it per
        // market so loadCachedData can show the pause screen before fresh data arrives. Otherwise
        // it returns to state 0, re-checks the risk confirmation and clears the cache with an
        // empty string. Returns true only for the paused case; any exception is swallowed and
        // yields false.
        try {
            if (isnotOpen) {
                viewState = 4;
                refreshViewByState();
                errorLayout.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(content)) {
                    errorText.setText(Html.fromHtml(content));
                }
                CacheUtils.DayTradeCache.saveDayTradeInfo(stockMark, content);
                return true;
            } else {
                viewState = 0;//交易
                errorLayout.setVisibility(View.GONE);
                updateRiskConfirmView();
                CacheUtils.DayTradeCache.saveDayTradeInfo(stockMark, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 更新价格的小数位数
     *
     * @param text
     */
    private void updatePricePrecision(String text) {
        // Counts the digits after the last dot: "12.345" gives 3, while "12", "12." and empty
        // input keep the default of 2.
        pricePrecision = 2;//默认两位小数
        if (StringUtil.isEmpty(text)) return;
        if (text.contains(".")) {
            int index = text.lastIndexOf(".");
            if (index > -1) {
                int len = text.substring(index + 1).length();
                if (len > 0) {
                    pricePrecision = len;
                }
            }
        }
    }

    /**
     * 根据状态刷新页面
     */
    private void refreshViewByState() {
        // Maps viewState to panels: 0 order form, 1 confirmation, 2 result view, 3 order form with
        // risk notice, 4 order form with the back image hidden. stateImage is null unless the
        // parent is a TradeHKUSFragment, hence the null checks. Any other value only makes the
        // image visible.
        if (stateImage != null)
            stateImage.setVisibility(View.VISIBLE);
        if (viewState == 0) {// : 下单界面
            buyLayout.setVisibility(View.VISIBLE);
            sellLayout.setVisibility(View.GONE);
            checkStateView.setVisibility(View.GONE);
            if (stateImage != null)
                stateImage.setImageResource(R.drawable.arrow_back);
        } else if (1 == viewState) {// : 订单确认界面
            buyLayout.setVisibility(View.GONE);
            checkStateView.setVisibility(View.GONE);
            sellLayout.setVisibility(View.VISIBLE);
            if (stateImage != null)
                stateImage.setImageDrawable(getResources().getDrawable(R.drawable.arrow_close));
        } else if (2 == viewState) {// : 结果状态界面
            buyLayout.setVisibility(View.GONE);
            sellLayout.setVisibility(View.GONE);
            checkStateView.setVisibility(View.VISIBLE);
            // In the result state the check view draws the result itself, including the parent's
            // back image, from errorType and the direction.
            checkStateView.updateState(errorType, null, stateImage, bsType);
        } else if (3 == viewState) {// : 风险提示
            buyLayout.setVisibility(View.VISIBLE);
            checkStateView.setVisibility(View.GONE);
            sellLayout.setVisibility(View.GONE);
            if (stateImage != null)
                stateImage.setImageDrawable(getResources().getDrawable(R.drawable.arrow_close));
        }else if (4 == viewState) {// : 暂停开仓界面
            buyLayout.setVisibility(View.VISIBLE);
            checkStateView.setVisibility(View.GONE);
            sellLayout.setVisibility(View.GONE);
            if (stateImage != null)
                stateImage.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the strings prepared by prepareOrderParams into the confirmation panel and switches
     * to state 1; it is only reached after prepareOrderParams has checked that every required
     * value is non-empty.
     */
    @SuppressLint("SetTextI18n")
    private void fillOrderInfo() {
        viewState = 1;
        stockInfoText.setText(stockName + "  " + stockCode);
        quantityText.setText(orderQuantity);
        rateText.setText(buyRateText);
        earnRateText.setText(sellRateText);
        discountText.setText(marginNote);
        feeText.setText(feeValue);
        if (pageData != null) {
            closeTimeText.setText(pageData.getCloseTime());
        }
        if ("B".equals(bsType)) {
            confirmButton.setText("确认做多");
            confirmButton.setBackgroundResource(R.drawable.image_red_shape);
        } else if ("S".equals(bsType)) {
            confirmButton.setText("确认做空");
            confirmButton.setBackgroundResource(R.drawable.image_green_shape);
        }
        refreshViewByState();
    }

    /**
     * 生成订单确认信息
     */
    private void prepareOrderParams() {
        // Collects the selected leverage type and margin, computes the stop-loss and take-profit
        // labels and the fee, and shows the confirmation only if every required value is present.
        // A missing value returns silently and leaves the order form unchanged.
        try {
            if (pageData == null) return;
            if (!StringUtil.isEmpty(orderPrice)) {
                // The computed order price may carry a sign, which is stripped here and in
                // calculatePriceByRate before any parsing.
                tradeQuantity = orderPrice.replace("-", "").replace("+", "");
            }
            if (null != dlpAdapter) {
                selectedDlpType = dlpAdapter.getSelectedItem();
            }
            if (selectedDlpType != null) {
                if (!StringUtil.isEmpty(selectedDlpType.getDlpMinutes())) {
                    dlpTypeText.setText(selectedDlpType.getDlpTypeName());//类型名称
                }
                if (!StringUtil.isEmpty(selectedDlpType.getDlpType())) {//杠杆类型代码
                    dlpType = selectedDlpType.getDlpType();
                }
                if (!StringUtil.isEmpty(selectedDlpType.getDlpMinutes())) {//杠杆类型分钟
                    dlpMinutes = selectedDlpType.getDlpMinutes();
                }
                if (!StringUtil.isEmpty(selectedDlpType.getDlpDiscount())) {//费用折扣
                    dlpDiscount = selectedDlpType.getDlpDiscount();
                }
            }
            //数量
            if (marginAdapter != null) {
                // The margin adapter's selected code is the quantity sent with the order.
                orderQuantity = marginAdapter.getSelectedCode();
            }

            //止盈止损比例
            if (pageData.getClossLossRateList() != null && pageData.getClossLossRateList().size() > 0 && pageData.getClossEarnRateList().size() > 0) {
                lossRate = getRateValue(false);
                earnRate = getRateValue(true);

                if (pageData != null && !StringUtil.isEmpty(lossRate) && !StringUtil.isEmpty(earnRate) && !StringUtil.isEmpty(orderPrice)) {
                    // 亏损
                    if (!StringUtil.isEmpty(calculatePriceByRate(lossRate, orderPrice, false))) {
                        // 亏损档格比例X融资融券的实际杠杆倍数
                        Double lv = Double.parseDouble(lossRate);
                        // The displayed percentage is the per-price rate times leverage: a loss
                        // rate of "2" with leverage "5" shows about 10%, with scaling done by
                        // StringUtil.multiplyWithScale.
                        Double beiLv = Double.parseDouble(pageData.getLeverage());
                        String real_lv = String.valueOf(StringUtil.multiplyWithScale(lv, beiLv, pricePrecision, 4)) + '%';
                        // For a long order at 100 with a loss rate of 2, the stop-loss price is
                        // 100 × 0.98 = "98.00".
                        buyRateHtml = StockQuoteFormatter.dashIfEmpty(calculatePriceByRate(lossRate, orderPrice, false));
                        buyRateText = real_lv + "(" + (1 == lossCloseOrdType ? "市价" : "限价") + ")";
                    }
                    if (!StringUtil.isEmpty(calculatePriceByRate(earnRate, orderPrice, true))) {
                        // 盈利
                        Double lv = Double.parseDouble(earnRate);
                        Double beiLv = Double.parseDouble(pageData.getLeverage());
                        String real_lv = String.valueOf(StringUtil.multiplyWithScale(lv, beiLv, pricePrecision, 4)) + '%';
                        sellRateHtml = StockQuoteFormatter.dashIfEmpty(calculatePriceByRate(earnRate, orderPrice, true));
                        sellRateText = real_lv + "(" + (1 != earnCloseOrdType ? "限价" : "市价") + ")";

                    }
                }
            }

            //费用计算

            Double feeDouble = 0.0;
            // Fee is based on the selected margin's rate value, not on the displayed margin
            // amount; with no margin selected it stays 0.
            if (!StringUtil.isEmpty(marginValue)) {
                feeDouble = StringUtil.multiply2(Double.parseDouble(marginValue), transactionRate);//所选保证金*交易费率
            }

            //订单费用折扣
            if (!StringUtil.isEmpty(dlpDiscount)) {
                feeDouble = StringUtil.multiply2(feeDouble, Double.parseDouble(dlpDiscount));
            }
            feeValue = String.valueOf(priceFormat.format(feeDouble));

            // feeValue is always non-empty after formatting, so in practice the guard hinges on
            // the price, margin selection, loss rate, leverage type and the server's feeRate.
            if (StringUtil.isEmpty(tradeQuantity) || StringUtil.isEmpty(orderQuantity) || StringUtil.isEmpty(lossRate) || StringUtil.isEmpty(marginNote) || StringUtil.isEmpty(feeValue) || StringUtil.isEmpty(marginValue) || null == selectedDlpType || StringUtil.isEmpty(feeRate)) {
                return;
            }
            fillOrderInfo();

        } catch (NumberFormatException e) {
            // A non-numeric leverage, margin value or discount ends preparation here with no
            // confirmation and no message.
            e.printStackTrace();
        }
    }

    /**
     * 处理结果状态界面的按钮点击
     *
     * @param state
     */

    private void handleCheckState(int state) {
        // Receives the button state from DayCheckStateView: 1 opens the deposit page, 2 goes back
        // to the order form, 3 tells the host and closes the panel, and 4 opens the trade password
        // reset page. Every branch except 2 dismisses the panel afterwards.
        if (1 == state) {// : 去入金
            if (!StringUtil.isEmpty(pageData.getFundinurl())) {
                ScreenRouter.openWebUrl(pageData.getFundinurl());
                refreshAfterTrade();
            } else {
                ToastTool.showToast("网络错误请重试");
                refreshAfterTrade();
            }
        } else if (2 == state) {// : 重试
            viewState = 0;
            refreshViewByState();

        } else if (3 == state) {
            notifyParentBack();
            refreshAfterTrade();
        } else if (4 == state) { //重置交易密码

            ActivityRequestContext requestContext = new ActivityRequestContext(-1);
            requestContext.setIndex(1);
            baseActivity.moveNextActivity(TradePwdSetResetActivity.class, requestContext);
            refreshAfterTrade();
        }
    }

    /**
     * 读取传入参数
     */
    private void readArguments() {
        // Needs the bundle from newInstance, since getArguments is dereferenced directly.
        // buySellType 1 starts a short and anything else a long, and the result may still be
        // forced to long below.
        Bundle bundle = getArguments();
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setStockName(bundle.getString("stockName"));
        requestContext.setStockCode(bundle.getString("stockCode"));
        requestContext.setInnerCode(bundle.getString("innerCode"));
        requestContext.setStockMark(bundle.getString("market"));
        requestContext.setNewPrice(bundle.getString("newPrice"));
        requestContext.setBuySellType(bundle.getInt("buySellType"));
        requestContext.setUserTradeType(bundle.getInt("tradeType"));
        requestContext.setHGTOrSGT(bundle.getBoolean("isHGTOrSGT"));
        canShort = bundle.getString("canShort");
        if (!StringUtil.isEmpty(bundle.getString("orderNumOutside"))) {
            outsideOrderNum = bundle.getString("orderNumOutside");
        }
        // Sets the direction from buySellType: 1 gives a short ("S") and any other value a long
        // ("B").
        if (1 == requestContext.getBuySellType()) {//1 卖出，其他为买入
            bsType = "S";//卖出
        } else {
            bsType = "B";//买入
        }
        if ( 1 == StockMarketUtil.getMarketType(stockMark) || !"1".equals(canShort)) {
            bsType = "B";//买入
        }
        stockName = requestContext.getStockName();
        stockCode = requestContext.getStockCode();
        innerCode = requestContext.getInnerCode();
        stockMark = requestContext.getStockMark();
        isHgtOrSgt = requestContext.isHGTOrSGT();
    }

    /**
     * Uses the application-wide config: with error_no "0" and isSetRate 1 it shows the user's
     * default rates, wording an earn rate of 0 as no take-profit. isSetRate 0 hides the panel, and
     * any other error_no leaves it unchanged. Called again from onResume so changes made elsewhere
     * show on return.
     */
    private void updateDayTradeConfigView() {
        if (MyApplicationLike.getInstance().dayTradeConfigData != null && configLayout != null) {
            DayTradeConfigData configData = MyApplicationLike.getInstance().dayTradeConfigData;
            if ("0".equals(configData.getError_no()) && 1 == configData.getIsSetRate()) {
                configLayout.setVisibility(View.VISIBLE);
                if (configData.getEarnRate() == 0) {
                    configText.setText(String.format("日内交易默认止盈比例为不止盈，止损比例为%1s", String.valueOf(configData.getLossRate() + "%")));
                } else {
                    configText.setText(String.format("日内交易默认止盈比例为%1s，止损比例为%2s", String.valueOf(configData.getEarnRate() + "%"), String.valueOf(configData.getLossRate() + "%")));
                }

            } else if ("0".equals(configData.getError_no()) && configData.getIsSetRate() == 0) {
                configLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The bundle must carry the keys read in readArguments, which initView runs before anything
     * else uses the stock fields.
     */
    public static DayQuickTradeFragment newInstance(Bundle bundle) {
        DayQuickTradeFragment fragment = new DayQuickTradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 根据档格比例计算订单价格
     *
     * @param rate       1.5%的形式
     * @param newPrice   最新价
     * @param isLargePan true:盈利订单价格的计算, false:亏损订单的计算
     * @return
     */
    private String calculatePriceByRate(String rate, String newPrice, boolean isLargePan) {
        // Strips signs and "%", converts the rate to a fraction and moves the price up for a
        // profit and down for a loss. Shorts swap the direction, so a short at 50 with a loss rate
        // of 3 gives 50 × 1.03 = "51.50". Results always have two decimals, and unparsable input
        // returns "".
        try {
            newPrice = newPrice.replace("+", "");
            newPrice = newPrice.replace("-", "");
            rate = rate.replace("%", "");
            if ("S".equals(bsType)) {//空单时方向相反
                if (isLargePan) {
                    isLargePan = false;
                } else {
                    isLargePan = true;
                }
            }
            Double rateValue = StringUtil.multiply2(Double.parseDouble(rate), 0.01);
            if (isLargePan) {
                Double pp = StringUtil.multiply2(1 + rateValue, Double.parseDouble(newPrice));
                return String.valueOf(priceFormat.format(pp));
            } else {
                Double pp = StringUtil.multiply2(1 - rateValue, Double.parseDouble(newPrice));
                return String.valueOf(priceFormat.format(pp));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取盈亏档比例
     *
     * @param isLargePan
     * @return
     */
    private String getRateValue(boolean isLargePan) {
        // Defaults to the first entry of the page's earn or loss list. If the global config has a
        // user rate and leverage is known, the configured rate is divided by leverage (a loss rate
        // of 10 at leverage 5 gives 2) and both close types are copied. Otherwise, for the loss
        // side only, the page's default loss rate is divided by leverage. prepareOrderParams
        // multiplies by leverage again for display.
        String result;
        if (isLargePan) {
            result = pageData.getClossEarnRateList().get(0);
        } else {
            result = pageData.getClossLossRateList().get(0);
        }
        if (MyApplicationLike.getInstance().dayTradeConfigData != null && leverageData != null && !StringUtil.isEmpty(leverageData.getLeverage())) {
            DayTradeConfigData configData = MyApplicationLike.getInstance().dayTradeConfigData;
            if ("0".equals(configData.getError_no()) && 1 == configData.getIsSetRate()) {
                if (isLargePan) {
                    result = String.valueOf(StringUtil.divide2(configData.getEarnRate(), Double.parseDouble(leverageData.getLeverage()), pricePrecision));
                } else {
                    result = String.valueOf(StringUtil.divide2(configData.getLossRate(), Double.parseDouble(leverageData.getLeverage()), pricePrecision));
                }
                lossCloseOrdType = configData.getLossCloseOrdType();
                earnCloseOrdType = configData.getEarnCloseOrdType();

            } else if (!isLargePan && pageData != null && !StringUtil.isEmpty(pageData.getDefaultLossRate()) && !StringUtil.isEmpty(leverageData.getLeverage())) {
                result = String.valueOf(StringUtil.divide2(Double.parseDouble(pageData.getDefaultLossRate()), Double.parseDouble(leverageData.getLeverage()), pricePrecision));

            }
        } else if (!isLargePan && pageData != null && !StringUtil.isEmpty(pageData.getDefaultLossRate()) && !StringUtil.isEmpty(leverageData.getLeverage())) {
            result = String.valueOf(StringUtil.divide2(Double.parseDouble(pageData.getDefaultLossRate()), Double.parseDouble(leverageData.getLeverage()), pricePrecision));
        }
        return result;
    }

    /**
     * Builds the leverage-type grid (3 columns) and the margin grid (4 columns). Margin selection
     * feeds marginAmount, marginValue and marginNote, which later drive the fee and the
     * confirmation. A short is kept only for market type 2; otherwise the panel is dismissed.
     */
    @SuppressLint("SetTextI18n")
    private void setupRecyclerViews() {
        unlockView.setActivity(baseActivity);

        //类型
        LinearLayoutManager dlpTypeManager = new LinearLayoutManager(getContext());
        dlpTypeManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        dlpTypeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dlpAdapter = new ForeignBuyTypeAdapter(baseActivity);
        dlpTypeList.setAdapter(dlpAdapter);
        dlpAdapter.setOnTypeClickListener(new ForeignBuyTypeAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(ForeignBuyPageData.DlpTypeListBean bean, int position) {
                // Records the chosen type's position counting from 1; the selected item itself is
                // read later from the adapter in prepareOrderParams.
                MarketKeyUtil.storeValue(baseActivity, "quicktrade.margin.rule", String.valueOf(position + 1));
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        marginList.setLayoutManager(new GridLayoutManager(marginList.getContext(), 4));
        marginAdapter = new QuickMarginAdapter(baseActivity,outsideOrderNum);
        marginList.setAdapter(marginAdapter);

        marginAdapter.setOnSelectListener(new QuickMarginAdapter.OnMarginSelectListener() {
            @Override
            public void onSelected(String marginValue, String marginRate, String rateNote, int position) {
                // The first argument is the amount shown with the currency unit; the second is
                // stored as marginValue, which the fee calculation multiplies by the transaction
                // rate.
                marginAmount = marginValue;
                marginPriceText.setText(marginAmount + currencyUnit);
                DayQuickTradeFragment.this.marginValue = marginRate;
                marginValueText.setText(DayQuickTradeFragment.this.marginValue);
                marginNote = rateNote;
                marginNoteText.setText(marginNote);
                MarketKeyUtil.storeValue(baseActivity, "quicktrade.margin.margin", String.valueOf(position + 1));
            }
        });

        // A long shows only the buy button with a red lock button; a short shows only the sell
        // button with a green one.
        if ("B".equals(bsType)) {
            buyButton.setVisibility(View.VISIBLE);
            sellButton.setVisibility(View.GONE);
            lockButton.setBackgroundResource(R.drawable.image_red_shape);

        } else if ("S".equals(bsType)) {
            if (2 == StockMarketUtil.getMarketType(stockMark)) {
                buyButton.setVisibility(View.GONE);
                sellButton.setVisibility(View.VISIBLE);
                lockButton.setBackgroundResource(R.drawable.image_green_shape);
            } else {
                refreshAfterTrade();
            }
        }

        MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin");
        updateDayTradeConfigView();
    }

    /**
     * The lock button appears only when isLockTrade is "1"; pressing it starts the key request
     * that unlocks trading.
     */
    private void updateUnlockView() {
        if("1".equals(pageData.getIsLockTrade())){
            lockButton.setVisibility(View.VISIBLE);
        }else {
            lockButton.setVisibility(View.GONE);
        }
    }

    private void checkAccountOpened() {
        // An open-account status of "0" sends the user to the trade password page with index 1 and
        // the flag set, then dismisses this panel.
        if ("0".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            ActivityRequestContext requestContext = new ActivityRequestContext(-1);
            activityRequest.setIndex(1);
            activityRequest.setBoo(true);

            baseActivity.moveNextActivity(TradePwdSetResetActivity.class, activityRequest);
            refreshAfterTrade();
        }
    }



    /**
     * 发送日内融买/卖确认订单
     */
    protected void sendOrderConfirm() {
        // Builds action 720 from the current order fields and sends orderPrice as computed, with
        // its sign. The context is kept in activityRequest, and the loading dialog stays until
        // updateViewData receives 720 or responseErrorCallBack runs.
        if (null == pageData) return;
        // isShort mirrors bsType: "0" for a long, "1" for a short.
        if ("B".equals(bsType)) {//0是做多 买入 1是做空卖出
            isShort = "0";
        }else if ("S".equals(bsType)) {
            isShort = "1";
        }
        ActivityRequestContext requestContext = new ActivityRequestContext(720);
        requestContext.setStockMark(stockMark);
        requestContext.setStockCode(stockCode);
        requestContext.setQuantity(orderQuantity);
        requestContext.setPrice(orderPrice);
        requestContext.setOrderType(orderType);
        requestContext.setBsType(bsType);
        requestContext.setIsshort(isShort);
        requestContext.setLeverage(pageData.getLeverage());
        requestContext.setIsdlpclose(isDlpClose);
        requestContext.setLossrate(lossRate);
        requestContext.setEarnrate(earnRate);
        requestContext.setEarnCloseOrdType(earnCloseOrdType);
        requestContext.setLossCloseOrdType(lossCloseOrdType);
        requestContext.setDlpType(dlpType);
        requestContext.setDlpMinutes(dlpMinutes);
        requestContext.setDlpDiscount(dlpDiscount);
        requestContext.setDlpFeeRate(feeRate);
        requestContext.setIsdlp(true);
        requestContext.setTag(TAG);
        activityRequest = requestContext;
        addRequestToRequestCache(requestContext);
        showLoading("处理中");

        MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.orderconfirm");
    }

    /**
     * pageData is set first, so later handlers see it even if this method returns early. Precision
     * must be known before the order price and margin grid are computed. When the stock is paused,
     * the method returns after the price step, so symbol, lists, currency and fee rate keep their
     * previous values.
     */
    @SuppressLint("SetTextI18n")
    public void bindForeignBuyData(ForeignBuyPageData newData) {
        if (newData == null) return;
        try {
            pageData = newData;
            // A canshort other than "1" forces a long and resets the buttons, overriding the
            // direction from the arguments.
            if(!"1".equals(newData.getCanshort())){//是否可融券
                bsType = "B";//买入
                buyButton.setVisibility(View.VISIBLE);
                sellButton.setVisibility(View.GONE);
                lockButton.setBackgroundResource(R.drawable.image_red_shape);
            }
            updatePricePrecision(newData.getLastPrice());

            // 计算委托价格
            try {
                // The calculator takes direction 0 for long and 1 for short; any failure falls
                // back to the plain last price.
                ProfitCalculator calculator = new ProfitCalculator(newData.getLastPrice(), stockMark,  "B".equals(bsType) ? 0 : 1,0+"", newData.getPriceStep(),
                        pricePrecision, newData.getHKMarketStepCount(), newData.getUSMarketPercent());
                orderPrice = calculator.calculate().getAmount();
            } catch (Exception e1) {
                e1.printStackTrace();
               orderPrice = newData.getLastPrice();
            }

            // A paused stock stops here, so the panel shows only the pause message.
            if (handleNotOpenState("1".equals(newData.getNotOpen()), newData.getNotOpenContent())) {
                return;
            }

            // Server values replace the values from the arguments only when non-empty.
            if (!StringUtil.isEmpty(newData.getMarket())) {
                stockMark = newData.getMarket();
            }
            if (!StringUtil.isEmpty(newData.getSymbol())) {
                stockCode = newData.getSymbol();
            }
            if (!StringUtil.isEmpty(newData.getInnerCode())) {
                innerCode = newData.getInnerCode();
            }

            updateUnlockView();

            closeTimeRemindText.setText(newData.getCloseTime());
            autoCloseRemindText.setText(newData.getAutoCloseRemind());
            if (!StringUtil.isEmpty(newData.getTips()))
                tipsText.setText(newData.getTips());

            if (!StringUtil.isListEmpty(newData.getDlpTypeList())) {
                dlpAdapter.setItems(newData.getDlpTypeList());
                dlpLayout.setVisibility(View.VISIBLE);
            }
            // The margin grid needs a quantity list, a price and leverage; it receives the price
            // without its sign.
            if (!StringUtil.isListEmpty(newData.getQtyList()) && !StringUtil.isEmpty(orderPrice) && !StringUtil.isEmpty(newData.getLeverage()))
                marginAdapter.updateData(newData.getQtyList(), orderPrice.replace("-", "").replace("+", ""), newData.getLeverage(), pricePrecision);

            // Only HKD, USD and CNY set the label and unit; any other code keeps the previous
            // unit.
            if (!StringUtil.isEmpty(newData.getCurrency())) {//币种
                String currency = newData.getCurrency();
                if ("HKD".equals(currency)) {
                    currencyText.setText("港币订单：");
                    currencyUnit = "港币";
                } else if ("USD".equals(currency)) {
                    currencyText.setText("美元订单：");
                    currencyUnit = "美元";
                } else if ("CNY".equals(currency)) {
                    currencyText.setText("人民币订单：");
                    currencyUnit = "人民币";
                }
            }

            afText.setText(newData.getAf() + currencyUnit);

            // feeRate is set only here, and prepareOrderParams needs it to be non-empty, so no
            // confirmation appears without a server fee rate.
            if (!StringUtil.isEmpty(newData.getTransactionCostsRate())) {//交易费用率
                transactionRate = Double.parseDouble(newData.getTransactionCostsRate());
                feeRate = newData.getTransactionCostsRate();//交易费用率
            }
        } catch (NumberFormatException e) {
            // An unparsable fee rate skips only the last step, since everything else was already
            // applied.
            e.printStackTrace();
        }
    }

    /**
     * 通知宿主页面,并刷新
     */
    public void notifyParentBack() {
        // The host's loading indicator is hidden only if the activity implements
        // StockDetailCallback.
        if (tradeListener != null) tradeListener.hideLoading3();
        refreshAfterTrade();
    }

    /**
     * 处理下单结果
     *
     * @param basicData
     */
    public void handleOrderResult(TradeForeignBasicData basicData) {
        // Error 1 asks for a new key and error 2 opens the password reset, both without changing
        // the view. -4 shows the insufficient-margin result, 0 shows success plus the biometric
        // guide dialog, and any other code shows failure with the server's message. basicData must
        // be non-null.
        if (1 == basicData.getErrorNo()) {       //密钥失效，重新请求密钥
            TradeNavigator.startBiometricPayment(TAG, keyListener);
            return;
        }
        if (2 == basicData.getErrorNo()) {    //需要重置交易密码
            ActivityRequestContext requestContext = new ActivityRequestContext(-1);
            requestContext.setIndex(1);
            baseActivity.moveNextActivity(TradePwdSetResetActivity.class, requestContext);
            return;
        }
        if (-4 == basicData.getErrorNo()) {    //保证金不足,进行充值
            errorType = 1;
            viewState = 2;
            refreshViewByState();
            MarketKeyUtil.storeValue(baseActivity, "deposite", "margininsufficient");
            return;
        }
        if (0 == basicData.getErrorNo()) { // 下单成功
            errorType = 3;
            TradeNavigator.showBiometricGuideDialog(baseActivity, null);
        } else { //委托下单 不成功，弹出失败
            errorType = 2;
            checkStateView.pendingText = basicData.getErrorInfo();
        }
        viewState = 2;
        refreshViewByState();


    }

    /**
     * 返回tab标签页
     */
    public void switchBackToTab() {
        // Only a TradeHKUSFragment parent is asked to switch to tab 0; any other parent leaves the
        // screen as it is.
        try {
            if (getParentFragment() instanceof TradeHKUSFragment) {
                ((TradeHKUSFragment) getParentFragment()).switchTab(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知宿主页面处理
     */
    public void refreshAfterTrade() {
        // Closes this panel through the parent TradeHKUSFragment; most finished paths (deposit,
        // password, regular trade) end here.
        try {
            if (getParentFragment() instanceof TradeHKUSFragment) {
                ((TradeHKUSFragment) getParentFragment()).dismissSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定TradeHKUSFragment的ImageView
     */
    public void bindParentTradeFragment() {
        // Takes the parent's back image so refreshViewByState can swap its icon; initView calls
        // this before the first refresh.
        try {
            if (getParentFragment() instanceof TradeHKUSFragment) {
                stateImage = ((TradeHKUSFragment) getParentFragment()).getBackImage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_trade_quick;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // tradeListener stays null unless the host activity implements StockDetailCallback.
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof StockDetailCallback) {
            tradeListener = (StockDetailCallback) activity;
        }
    }

    @Override
    protected void initView(View view) {
        // Order matters: readArguments sets bsType, outsideOrderNum and the stock fields that
        // setupRecyclerViews and requestData read, and bindParentTradeFragment must run before the
        // first refreshViewByState.
        checkAccountOpened();

        readArguments();// 读取传入参数
        bindParentTradeFragment();

        tipLayout = (FrameLayout) $(R.id.tip_fragment_day_trade_quick_root, view);
        unlockView = (DayTradeUnlockView) $(R.id.unlock_fragment_day_trade_quick_root, view);
        buyLayout = view.findViewById(R.id.buy_fragment_day_trade_quick_root);
        sellLayout = view.findViewById(R.id.sel_fragment_day_trade_quick_root);
        errorLayout = view.findViewById(R.id.error_fragment_day_trade_quick_root);

        errorText = view.findViewById(R.id.content_error_fragment_day_trade_quick_root);
        errorTipText = view.findViewById(R.id.unused_error_fragment_day_trade_quick_root);
        returnButton = view.findViewById(R.id.tv_start);

        riskLayout = view.findViewById(R.id.risk_fragment_day_trade_quick_root);
        riskText = view.findViewById(R.id.content_risk_fragment_day_trade_quick_root);
        riskCheckBox = view.findViewById(R.id.checkbox_risk_fragment_day_trade_quick_root);
        introductionText = view.findViewById(R.id.img_introduction_fragment_day_trade_quick_root);


        riskConfirmButton = view.findViewById(R.id.confirm_risk_day_hold_root);
        // Matches the risk confirm button to the checkbox until updateRiskConfirmView adds its
        // listener.
        riskConfirmButton.setEnabled(riskCheckBox.isChecked());

        autoCloseRemindText = view.findViewById(R.id.auto_close_remind_fragment_day_trade_quick_root);
        currencyText = (TextView) $(R.id.currency_fragment_day_trade_quick_root, view);
        marginValueText = (TextView) $(R.id.margin_value_fragment_day_trade_quick_root, view);
        dlpTimeText = (TextView) $(R.id.time_fragment_day_trade_quick_root, view);
        marginNoteText = (TextView) $(R.id.margin_note_fragment_day_trade_quick_root, view);
        afTitleText = (TextView) $(R.id.unused_price_fragment_day_trade_quick_root, view);
        afText = (TextView) $(R.id.af_price_fragment_day_trade_quick_root, view);
        buyButton = (Button) $(R.id.tv_buy_fragment_day_trade_quick_root, view);
        sellButton = (Button) $(R.id.tv_sell_fragment_day_trade_quick_root, view);
        lockButton = (Button) $(R.id.tv_lock_fragment_day_trade_quick_root, view);
        fundText = (TextView) $(R.id.tv_cash_fragment_day_trade_quick_root, view);


        closeTimeRemindText = (TextView) $(R.id.tx_close_remind_fragment_day_trade_quick_root, view);
        configLayout = (LinearLayout) $(R.id.set_tip_trade_quick_root, view);
        configText = (TextView) $(R.id.content_set_tip_trade_quick_root, view);
        configTitleText = (TextView) $(R.id.unused_tip_trade_quick_root, view);
        marginPriceText = (TextView) $(R.id.margin_price_fragment_day_trade_quick_root, view);
        tipsText = (TextView) $(R.id.tips_fragment_day_trade_quick_root, view);


        dlpLayout = (RelativeLayout) $(R.id.dlp_type_fragment_day_trade_quick_root, view);
        priceUnitText = (TextView) $(R.id.price_unit_fragment_day_trade_quick_root, view);
        introImage = (ImageView) $(R.id.tip_image_root, view);

        dlpTypeList = (RecyclerView) $(R.id.dlp_type_list_root, view);
        marginList = (RecyclerView) $(R.id.margin_list_root, view);
        stockInfoText = (TextView) $(R.id.stock_info_root, view);
        dlpTypeText = (TextView) $(R.id.dlp_type_name_root, view);
        quantityText = (TextView) $(R.id.quantity_info_root, view);
        rateText = (TextView) $(R.id.rate_info_root, view);
        earnRateText = (TextView) $(R.id.earn_rate_info_root, view);
        discountText = (TextView) $(R.id.discount_info_root, view);
        feeText = (TextView) $(R.id.fee_info_root, view);
        remindTextView = (TextView) $(R.id.remind_text_root, view);
        closeTimeText = (TextView) $(R.id.close_time_root, view);
        confirmButton = (Button) $(R.id.confirm_root, view);
        checkStateView = view.findViewById(R.id.day_check_view_root);
        checkStateView.setOnBtnClick(new DayCheckStateView.OnActionClickListener() {
            @Override
            public void onActionClick(int state) {
                handleCheckState(state);
            }
        });

        // 如果网络不可用，显示提示界面
        setTipView(tipLayout);
        // With no network, a retry tip is shown whose retry calls requestData; the request below
        // is still queued.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (getTipsHelper() != null)
                getTipsHelper().showNetError(true, "", this::onTipsRetry, true);
        }

        // Starts in state 0; the incoming page data may then move to state 3 or 4.
        viewState = 0;
        refreshViewByState();
        // 交易界面初始化
        setupRecyclerViews();
        // 绑定界面事件
        bindClickListeners();
        requestData();
    }

    /**
     * 网络恢复时刷新数据
     */
    @Override
    public void netChanged(boolean networkState) {
        // Regaining the network hides the tip and reloads, but only once initView has created
        // marginAdapter.
        super.netChanged(networkState);
        if (networkState) {
            if (getTipsHelper() != null) getTipsHelper().hideLoading();
        }

        if (null != marginAdapter && networkState) {
            requestData();
        }
    }

    private void onTipsRetry(View view) {
        requestData();
    }
    /**
     * 页面重新显示时重置为下单界面
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the panel is shown again after data has loaded, it resets to the order form
        // regardless of the earlier state.
        super.onHiddenChanged(hidden);
        if (!hidden && pageData != null) {
            viewState = 0;
            refreshViewByState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the global rate config, which may have been changed on another screen.
        updateDayTradeConfigView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SystemBasicSubActivity, or this cast throws; submitQuickTrade passes
        // it on.
        systemActivity = (SystemBasicSubActivity) getActivity();
    }

    //返回密钥
    private void onKeyResult(String key) {
        // Routes the token through the common response handler as action 232 so the key branch
        // handles it.
        updateViewData(232, TokenJsonBuilder.encodeToken(key), TAG);
    }

    /**
     * State 0 hands the order to the regular trade screen, state 1 goes back to the form, and
     * state 2 goes back to the confirmation after errors 1 or 2. State 3 returns to the first tab,
     * and state 4 does nothing.
     */
    private void handleBackAction() {
        if (viewState == 0) {
            MarketKeyUtil.clearStoredValue(baseActivity, "dayquicktrade_detail");
            submitQuickTrade();
        } else if (1 == viewState) {//订单确认
            viewState = 0;
            refreshViewByState();
        } else if (2 == viewState) {
            if (1 == errorType || 2 == errorType) {
                viewState = 1;
                refreshViewByState();
            }
        } else if (3 == viewState) {
            switchBackToTab();
        }
    }

    /**
     * 跳转到普通交易界面
     */
    private void submitQuickTrade() {
        // Passes the selected quantity and direction (0 long, 1 short) to the regular foreign
        // trade screen, then closes this panel.
        if (null != marginAdapter) {
            orderQuantity = marginAdapter.getSelectedCode();
        }
        int isSell;//1:卖出 0:买入
        if ("B".endsWith(bsType)) {
            isSell = 0;
        } else {
            isSell = 1;
        }
        ForeignTradeManager.startForeignBuy(systemActivity,isSell, stockName,
                stockCode, innerCode, stockMark, isHgtOrSgt,"","",
                true, orderQuantity);
        refreshAfterTrade();
    }

    @Override
    public void onClick(View v) {
        // The buy and sell buttons both call prepareOrderParams; the direction comes from bsType,
        // not from which button was pressed.
        if (R.id.iv_back_hk_us_root == v.getId()) {//返回按钮处理
            handleBackAction();
        } else if (R.id.tv_buy_fragment_day_trade_quick_root == v.getId()) {
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.trade");
            prepareOrderParams();
        } else if (R.id.tv_sell_fragment_day_trade_quick_root == v.getId()) {
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.trade");
            prepareOrderParams();
        } else if (R.id.tv_lock_fragment_day_trade_quick_root == v.getId()) {//解锁交易
            startKeyRequest();
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.key");
        } else if (R.id.confirm_root == v.getId()) {//确认按钮
            // checkClickDebounce gates repeated taps so one confirmation sends only one order
            // request.
            if (TradeNavigator.checkClickDebounce()) {//防重复点击
                sendOrderConfirm();
                MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.orderconfirm");
            } else {
                ToastTool.showToast("点击太频繁，稍后再试");
            }
        } else if (R.id.tv_start == v.getId()) {
            switchBackToTab();
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.return");
        } else if (R.id.confirm_risk_day_hold_root == v.getId()) {//风险确认按钮
            // Confirming the risk notice hides it and returns to the order form before asking
            // ScreenRouter to issue its follow-up request.
            riskLayout.setVisibility(View.GONE);
            viewState = 0;
            ScreenRouter.requestRequest721();
            refreshViewByState();
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.riskconfirm");
        } else if (R.id.img_introduction_fragment_day_trade_quick_root == v.getId()) {
            if (pageData != null && !StringUtil.isEmpty(pageData.getIntruductionUrl())) {
                ScreenRouter.openWebUrl(pageData.getIntruductionUrl());
            }
        } else if (R.id.tv_cash_fragment_day_trade_quick_root == v.getId()) {
            if (pageData != null && !StringUtil.isEmpty(pageData.getFundinurl())) {
                ScreenRouter.openWebUrl(pageData.getFundinurl());
                MarketKeyUtil.storeValue(baseActivity, "deposite", "margin");
            }
        } else if (R.id.tip_image_root == v.getId()) {
            if (pageData != null && !StringUtil.isEmpty(pageData.getIntruductionUrl())) {
                ScreenRouter.openWebUrl(pageData.getIntruductionUrl());
            }
        }
    }

    @Override
    public void onTradeAction() {

        // Lets the parent trigger the same state-dependent back handling as the back arrow.
        handleBackAction();
    }
    /**
     * 请求下单页数据
     */
    @Override
    public void requestData() {
        // Needs both stock code and market; the cached pause screen is shown first, then action
        // 719 is queued.
        if (StringUtil.isEmpty(stockCode) || StringUtil.isEmpty(stockMark)) return;
        loadCachedData();

        ActivityRequestContext requestContext = new ActivityRequestContext(719);
        requestContext.setStockCode(stockCode);
        requestContext.setStockMark(stockMark);
        requestContext.setNeedRefresh(false);
        requestContext.setTag(TAG);
        addRequestToRequestCache(requestContext);
    }
    //用缓存的数据来刷新页面
    private void loadCachedData() {
        // Runs only before the first page data; a non-empty cached message shows the pause screen
        // until a response says trading is open, which clears the cache.
        if(pageData==null){
            try {
                String result = CacheUtils.DayTradeCache.getDayTradeInfo(stockMark);
                if (!StringUtil.isEmpty(result)) {
                    handleNotOpenState(true,result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void responseErrorCallBack(int actionId, Exception exception) {
        // Hides the order loading dialog so a failed request does not leave it on screen.
        super.responseErrorCallBack(actionId, exception);
        hideLoading();
    }
    /**
     * @param actionId
     * @param responseString
     */
    @Override
    public void updateViewData(int actionId, String responseString, String tag1) {
        // The tag check drops other fragments' responses. 719 parses page data, 720 parses the
        // order result, and 232 handles the key result, after which page data is reloaded when the
        // stored context's request id is zero or less.
        if (!this.TAG.equals(tag1)) {//判断是否是我需要的数据
            return;
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        if (719 == actionId) {
            ForeignBuyPageData data = CommonDataParser.fromDecodedJson(responseString, ForeignBuyPageData.class);
            // leverageData is assigned before the null check, so a failed parse clears it while
            // pageData keeps its last value.
            leverageData = data;
            if (data == null) return;
            bindForeignBuyData(data);
        } else if (720 == actionId) {
            hideLoading();
            //先解析
            handleOrderResult(ForeignJsonParser.parseTradeBasic(responseString));

        } else if (232 == actionId) {
            //处理密钥交易
            ForeignTradeManager.handleTradeResponse(responseString, activityRequest, baseActivity);
            // Reloads page data only when the stored context's request id is zero or below.
            if(activityRequest.getRequestID()<=0){
                requestData();
            }
        }
    }


}
