/*
 * Lets the user set price alerts for one stock: rise and fall target prices, rise and fall
 * percentages, three push toggles and an extra value, plus a shortcut to condition orders.
 * onCreate and onNewIntent read the stock from initRequest, bind the views, then send request 19;
 * its response arrives in updateViewData, which fills the switches and inputs and keeps a baseline
 * in lastAlertDatas. Each alert switch is paired by index with one input through inputIds,
 * switchArray and inputArray. Focus changes and switch flips call validateAndSubmit(true), which
 * builds a nine-entry array and sends request 20 only when it differs from the baseline. The
 * submit button calls validateAndSubmit(false), and a request 20 response is reported to the user
 * only when the latest validateAndSubmit call was that one.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.MarketTypeChecker;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.resolver.impl.StockPushParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.SlipButton;
import com.priroren.stock.ui.component.ConfirmPopupWindow;
import com.priroren.stock.util.DecimalLimitWatcher;

import java.text.DecimalFormat;
import java.util.Arrays;

public class AlertStockActivity extends SystemBasicSubActivity implements View.OnClickListener {
    private Button addButton;
    private TextView nameView;
    private TextView priceView;
    private TextView rateView;
    private TextView hintView;
    private TextView risePriceTip;
    private TextView fallPriceTip;
    /**
     * Last alert values loaded from the server or last auto-saved; auto-save is skipped while the
     * new values equal it, and focus changes trigger auto-save only once it is non-null.
     */
    private String[] lastAlertDatas;
    private ImageView conditionIconA;
    private ImageView conditionIconB;
    private RelativeLayout alertRowLayout;
    private RelativeLayout percentLayout;
    private EditText risePriceInput;
    private EditText fallPriceInput;
    private EditText riseRateInput;
    private EditText fallRateInput;
    private EditText extraInput;
    private SlipButton risePriceSwitch;
    private SlipButton fallPriceSwitch;
    private SlipButton riseRateSwitch;
    private SlipButton fallRateSwitch;
    private SlipButton pushSwitchA;
    private SlipButton pushSwitchB;
    private SlipButton pushSwitchC;
    private SlipButton conditionOrderSwitch;
    private ImageView helpIcon;
    private LinearLayout contentLayout;
    private LinearLayout priceSettingLayout;
    /**
     * One shared watcher instance is attached to both price inputs and the extra input, so
     * bindListeners must remove it from each view before adding it again.
     */
    private TextWatcher priceDecimalWatcher = new DecimalLimitWatcher(3);
    private TextWatcher rateDecimalWatcher = new DecimalLimitWatcher(2);
    /**
     * Allows two decimal digits; the second argument is the item number (3 rise rate, 4 fall rate)
     * that updateTargetPrice uses to pick which tip line to refresh.
     */
    private TextWatcher riseRateWatcher = new DecimalInputWatcher(2, 3);
    private TextWatcher fallRateWatcher = new DecimalInputWatcher(2, 4);
    /**
     * Parallel to switchArray and inputArray: position i holds the id of the input that belongs to
     * switch i, which is how checkSwitchFor finds the pair.
     */
    private int[] inputIds = new int[] { R.id.risePriceInput, R.id.fallPriceInput, R.id.riseRateInput, R.id.fallRateInput };
    private SlipButton[] switchArray = new SlipButton[4];
    private EditText[] inputArray = new EditText[4];
    private FrameLayout popupAnchor;
    private String stockCode;
    private String stockMark;
    /**
     * Holds the isAutoSave argument of the latest validateAndSubmit call; updateViewData shows the
     * save result for request 20 only while it is false.
     */
    private boolean isManualSave = false;
    private String buyTxt = "";
    private String sellTxt = "";
    LinearLayout conditionLayout;

    /*------------按键点击事件--------------*/
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.addBtn) {
            this.toggleWatchlist();
        }else if(id == R.id.rightbtn){
            // Opens the list of the user's alerts.
            this.moveNextActivity(UserAlertListActivity.class, null);
        }else if(id == R.id.contentLayout){
            // Tapping the blank content area dismisses the soft keyboard.
            hideKeyboard();
        }else if(id == R.id.submitBtn){
            // Manual submit: validation errors stop it, and a successful response closes the
            // screen.
            this.validateAndSubmit(false);
        }else if(id == R.id.helpIcon){
            moveNextActivity(AlertHelpActivity.class, false);
        }else if(id == R.id.conditionIconA || id == R.id.conditionIconB){
            showConditionOrderPopup();
        }
    }

    /**
     * 切换自选状态并更新按钮视图
     */
    private void toggleWatchlist() {
        // The listener receives the new watchlist state and repaints the button to match it.
        OptionalStockManager.toggleOptionalWithListener(innerCode, stockMark, this,
                added -> updateAddButton(added), null);
    }

    /**
     * 根据自选状态更新按钮样式与文案
     */
    private void updateAddButton(boolean isAdded) {
        // Text colour is the same in both states; the label and background tell added from not
        // added.
        if (isAdded) {
            addButton.setText("已添加");
            addButton.setTextColor(ContextCompat.getColor(this, R.color.float_textcolor_orange));
            addButton.setBackgroundResource(R.drawable.btn_greenline_5_new);
        } else {
            addButton.setTextColor(ContextCompat.getColor(this, R.color.float_textcolor_orange));
            addButton.setText("+自选");
            addButton.setBackgroundResource(R.drawable.btn_orange_5_new);
        }
    }
    @Override
    protected void setLayout() {
        this.setContentView(R.layout.activity_sub_alertstock_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, since initView reads stockMark, buyTxt, sellTxt and stockCode
        // to decide which sections to show; requestAlertList comes last so its response finds the
        // views already bound.
        this.initData();
        this.initView();
        this.requestAlertList();
    }

    /**
     * Reloads everything for the new stock. The old inputs and saved baseline are cleared, and
     * watchers are replaced on the reused views rather than added twice.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes initRequest from the new intent before initData copies its fields.
        this.getInitBundle(intent);
        this.initData();
        // Dropped so that the focus listener does not auto-save until the new stock's alerts have
        // loaded.
        lastAlertDatas = null;
        for (EditText input : inputArray) {
            // The rate inputs still carry their watchers here, so clearing them also hides the
            // derived price tips via updateTargetPrice.
            input.setText("");
        }
        extraInput.setText("");
        // initView turns every switch off again and rebinds listeners on the reused views.
        this.initView();
        this.requestAlertList();
    }
    /**
     * 初始化数据
     */
    private void initData() {
        innerCode = initRequest.getInnerCode();
        stockMark = initRequest.getStockMark();
        stockCode= initRequest.getStockCode();
        buyTxt = initRequest.getBuyTxt();
        sellTxt = initRequest.getSellTxt();
    }
    /**
     * 初始化视图
     */
    private void initView() {
        this.translatedStatusBar();// 透明状态栏
        this.setStatusBarPaddingAndHeight(mainTitleLayout);
        titleNameView.setText("添加预警");
        TextView rightText = (TextView) this.findViewById(R.id.rightbtn);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("我的预警");
        rightText.setOnClickListener(this);
        popupAnchor = this.findViewById(R.id.bgLayout);
        this.findViewById(R.id.submitBtn).setOnClickListener(this);
        addButton = (Button) this.findViewById(R.id.addBtn);
        addButton.setOnClickListener(this);
        refreshAddButton();
        contentLayout = (LinearLayout) this.findViewById(R.id.contentLayout);
        priceSettingLayout = (LinearLayout) this.findViewById(R.id.priceSettingLayout);
        percentLayout = (RelativeLayout) this.findViewById(R.id.percentLayout);
        contentLayout.setOnClickListener(this);
        alertRowLayout = (RelativeLayout) this.findViewById(R.id.alertRowLayout);
        alertRowLayout.setOnClickListener(this);
        nameView = (TextView) this.findViewById(R.id.nameView);
        priceView = (TextView) this.findViewById(R.id.priceView);
        rateView = (TextView) this.findViewById(R.id.rateView);
        nameView.setText(initRequest.getStockName());
        priceView.setTextColor(StockQuoteFormatter.getQuoteColor(initRequest.getUpdownRate()));
        priceView.setText(StockQuoteFormatter.formatQuote(initRequest.getNewPrice()));
        rateView.setTextColor(StockQuoteFormatter.getQuoteColor(initRequest.getUpdownRate()));
        rateView.setText(StockQuoteFormatter.formatQuote(initRequest.getUpdownRate()));
        hintView = (TextView) this.findViewById(R.id.hintView);
        hintView.setText(Html.fromHtml("无需设置，自动提送预警，<font color=\"#FF4C51\">建议打开</font>"));
        helpIcon = (ImageView) this.findViewById(R.id.helpIcon);
        helpIcon.setOnClickListener(this);
        risePriceTip = (TextView) this.findViewById(R.id.risePriceTip);
        fallPriceTip = (TextView) this.findViewById(R.id.fallPriceTip);
        risePriceInput = (EditText) this.findViewById(R.id.risePriceInput);
        fallPriceInput = (EditText) this.findViewById(R.id.fallPriceInput);
        riseRateInput = (EditText) this.findViewById(R.id.riseRateInput);
        fallRateInput = (EditText) this.findViewById(R.id.fallRateInput);
        extraInput = (EditText) this.findViewById(R.id.extraInput);
        inputArray[0] = risePriceInput;
        inputArray[1] = fallPriceInput;
        inputArray[2] = riseRateInput;
        inputArray[3] = fallRateInput;
        risePriceSwitch = (SlipButton) this.findViewById(R.id.risePriceSwitch);
        fallPriceSwitch = (SlipButton) this.findViewById(R.id.fallPriceSwitch);
        riseRateSwitch = (SlipButton) this.findViewById(R.id.riseRateSwitch);
        fallRateSwitch = (SlipButton) this.findViewById(R.id.fallRateSwitch);
        pushSwitchA = (SlipButton) this.findViewById(R.id.pushSwitchA);
        pushSwitchB = (SlipButton) this.findViewById(R.id.pushSwitchB);
        pushSwitchC = (SlipButton) this.findViewById(R.id.pushSwitchC);
        switchArray[0] = risePriceSwitch;
        switchArray[1] = fallPriceSwitch;
        switchArray[2] = riseRateSwitch;
        switchArray[3] = fallRateSwitch;
        conditionOrderSwitch = (SlipButton) this.findViewById(R.id.conditionOrderSwitch);
        conditionLayout =(LinearLayout) this.findViewById(R.id.conditionLayout);
        conditionIconA = (ImageView) findViewById(R.id.conditionIconA);
        conditionIconB = (ImageView) findViewById(R.id.conditionIconB);
        // Every switch starts off; only applyAlertData turns switches back on from server data.
        risePriceSwitch.setCheck(false);
        fallPriceSwitch.setCheck(false);
        riseRateSwitch.setCheck(false);
        fallRateSwitch.setCheck(false);
        pushSwitchA.setCheck(false);
        pushSwitchB.setCheck(false);
        pushSwitchC.setCheck(false);
        conditionOrderSwitch.setCheck(false);
        // Neither settings section is shown for marks 8, 6, 3 and 4; the price section also skips
        // 14 and 15, and the percentage section also skips 7.
        if (!"8".equals(stockMark) && !"6".equals(stockMark)&& !"3".equals(stockMark)&& !"4".equals(stockMark)) {
            if (!"14".equals(stockMark) && !"15".equals(stockMark)) {
                priceSettingLayout.setVisibility(View.VISIBLE);
                if(MarketTypeChecker.hidesAlertHelp(stockMark)){
                    helpIcon.setVisibility(View.GONE);
                }
            }
            if (!"7".equals(stockMark)) {
                percentLayout.setVisibility(View.VISIBLE);
            }
        }
        // The condition order row needs the buy and sell labels for the popup and a stock code for
        // the order, so it is hidden when any of the three is empty.
        if (StockCommonUtils.isEmpty(buyTxt) ||StockCommonUtils.isEmpty(sellTxt) || StockCommonUtils.isEmpty(stockCode)) {
            conditionLayout.setVisibility(View.GONE);
        }
        bindListeners();
    }
    /**
     * 绑定控件事件监听
     */
    private void bindListeners() {
        // One focus listener serves all five inputs; it branches on the view id.
        EditFocusListener focusListener = new EditFocusListener();
        risePriceInput.setOnFocusChangeListener(focusListener);
        fallPriceInput.setOnFocusChangeListener(focusListener);
        riseRateInput.setOnFocusChangeListener(focusListener);
        fallRateInput.setOnFocusChangeListener(focusListener);
        extraInput.setOnFocusChangeListener(focusListener);
        // Removing first keeps a second initView pass, from onNewIntent, from stacking duplicate
        // watchers on the same views.
        risePriceInput.removeTextChangedListener(priceDecimalWatcher);
        fallPriceInput.removeTextChangedListener(priceDecimalWatcher);
        riseRateInput.removeTextChangedListener(riseRateWatcher);
        fallRateInput.removeTextChangedListener(fallRateWatcher);
        extraInput.removeTextChangedListener(priceDecimalWatcher);
        risePriceInput.addTextChangedListener(priceDecimalWatcher);
        fallPriceInput.addTextChangedListener(priceDecimalWatcher);
        riseRateInput.addTextChangedListener(riseRateWatcher);
        fallRateInput.addTextChangedListener(fallRateWatcher);
        extraInput.addTextChangedListener(priceDecimalWatcher);
        risePriceSwitch.SetOnChangedListener(new PriceAlertSwitchListener(risePriceInput));
        fallPriceSwitch.SetOnChangedListener(new PriceAlertSwitchListener(fallPriceInput));
        riseRateSwitch.SetOnChangedListener(new PriceAlertSwitchListener(riseRateInput));
        fallRateSwitch.SetOnChangedListener(new PriceAlertSwitchListener(fallRateInput));
        // With a null input these switches skip the focus step and go straight to auto-save on any
        // flip.
        pushSwitchB.SetOnChangedListener(new PriceAlertSwitchListener(null));
        pushSwitchC.SetOnChangedListener(new PriceAlertSwitchListener(null));
        conditionOrderSwitch.SetOnChangedListener(new ConditionOrderSwitchListener(null));
        conditionIconA.setOnClickListener(this);
        conditionIconB.setOnClickListener(this);
    }
    /**
     * 请求已设置的预警数据
     */
    private void requestAlertList() {
        // Request code 19 loads the alerts already set for this stock; its response comes back to
        // updateViewData under the same code.
        ActivityRequestContext requestContext = new ActivityRequestContext(19);
        requestContext.setInnerCode(initRequest.getInnerCode());
        requestContext.setUserToken(UserSession.getUserToken());
        this.addRequestToRequestCache(requestContext);
    }
    /**
     * 根据预警数据，更新页面数据
     */
    public void applyAlertData(String[] prices) {
        // A null or empty array leaves the form and the lastAlertDatas baseline untouched.
        if(prices != null && prices.length > 0){
            lastAlertDatas = prices;
            for(int i = 0; i < prices.length; i++){
                // Positions follow the layout used by validateAndSubmit: 0–3 are the four
                // thresholds, 4–6 the push toggles, 7 the extra value; an empty entry leaves its
                // switch off. Any non-empty entry at 4–6 turns its switch on, whatever its text.
                if(!"".equals(prices[i])){
                    if(i == 0){
                        risePriceSwitch.setCheck(true);
                        risePriceSwitch.invalidate();
                        risePriceInput.setText(prices[i]);
                    }else if(i == 1){
                        fallPriceSwitch.setCheck(true);
                        fallPriceSwitch.invalidate();
                        fallPriceInput.setText(prices[i]);
                    }else if(i == 2){
                        riseRateSwitch.setCheck(true);
                        riseRateSwitch.invalidate();
                        riseRateInput.setText(prices[i]);
                    }else if(i == 3){
                        fallRateSwitch.setCheck(true);
                        fallRateSwitch.invalidate();
                        fallRateInput.setText(prices[i]);
                    }else if(i == 4){
                        pushSwitchA.setCheck(true);
                        pushSwitchA.invalidate();
                    }else if(i == 5){
                        pushSwitchB.setCheck(true);
                        pushSwitchB.invalidate();
                    }else if(i == 6){
                        pushSwitchC.setCheck(true);
                        pushSwitchC.invalidate();
                    }else if(i == 7){
                        extraInput.setText(prices[i]);
                    }
                }
            }
        }
    }
    @Override
    protected void updateViewData(int reqCode, String jsonData) {
        super.updateViewData(reqCode, jsonData);
        if(reqCode == 19){
            // Parsing the response also sets StockPushParser.lastPrice and upDownRate, read right
            // after; the refreshed price text is what validateInput later compares target prices
            // against.
            applyAlertData(StockPushParser.parsePriceRange(jsonData));
            priceView.setTextColor(StockQuoteFormatter.getQuoteColor(StockPushParser.lastPrice));
            priceView.setText(StockQuoteFormatter.formatQuote(StockPushParser.lastPrice));
            rateView.setTextColor(StockQuoteFormatter.getQuoteColor(StockPushParser.upDownRate));
            rateView.setText(StockQuoteFormatter.formatPercentSigned(StockPushParser.upDownRate, false));
        }else if(reqCode == 20){
            // Auto-saves finish silently; only a response that follows a manual submit shows a
            // toast.
            if(!isManualSave){
                int code = -1;
                try {
                    // An unparsable response leaves code at -1 and is reported as a failure.
                    code = StockPushParser.parseStatusCode(jsonData);
                } catch (Exception e) {
                }
                if (0 == code) {
                    ToastTool.showToast("设置成功");
                    finish();
                }else{
                    ToastTool.showToast("设置失败,请重新提交");
                }
            }
        }
    }
    /**
     * 隐藏虚拟键盘
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // If nothing has focus, getCurrentFocus returns null and the exception is caught and
            // printed instead of crashing.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新自选按钮状态
     */
    private void refreshAddButton() {
        boolean added = OptionalStockManager.isOptional(innerCode);
        updateAddButton(added);
    }

    /**
     * 根据不同项作特别校验
     */
    private boolean validateInput(String text, int index){
        // index is 1-based: 1 rise price, 2 fall price, 3 rise rate, 4 fall rate. Price checks
        // need the current price parsed from priceView; if it cannot be parsed it stays -1 and the
        // input is rejected.
        if (index == 1 || index ==2) {
            String currentPrice = priceView.getText().toString();
            float newPrice= -1; ;
            try {
                newPrice =Float.parseFloat(currentPrice);
            }catch (Exception e){
            }
            if (newPrice< 0) {
                ToastTool.showToast("输入范围为0.01~99999.99");
                focusInput(index);
                return false;
            }

            float priceA= -1;
            try {
                priceA =Float.parseFloat(text);
            }catch (Exception e){
            }
            // Accepts values strictly between 0 and 100000. With a current price of 10.00, a rise
            // target of 9.50 fails the next check and a fall target of 10.50 fails the one after.
            if(priceA <= 0 || priceA >= 100000){
                ToastTool.showToast("第" + index + "项输入范围为0.01~99999.99");
                focusInput(index);
                return false;
            }else{
                if(index == 1){
                    if (priceA <=newPrice) {
                        ToastTool.showToast("第" + index + "项小于现价");
                        focusInput(index);
                        return false;
                    }
                }else{
                    if (priceA >=newPrice) {
                        ToastTool.showToast("第" + index + "项大于现价");
                        focusInput(index);
                        return false;
                    }
                }
            }
        }else if(index == 3 || index == 4){
            // Markets without a rate limit accept any percentage text unchecked.
            if(!MarketTypeChecker.hasRateLimit(stockMark)){
                return true;
            }
            float valueA= -1;
            try {
                valueA =Float.parseFloat(text);
            }catch (Exception e){
            }
            // Allows values above 0 up to 10 inclusive; unparsable text stays -1 and is rejected.
            if(valueA <= 0 || valueA > 10){
                ToastTool.showToast("第" + index + "项输入范围为0.01~10.00");
                focusInput(index);
                return false;
            }
        }
        return true;
    }
    private boolean isInputEmpty(int viewId) {
        // Looks the input up by id each call rather than through inputArray.
        EditText op = (EditText) this.findViewById(viewId);
        if ("".equals(op.getText().toString())) {
            return true;
        }
        return false;
    }
    /**
     * 让第index项输入框获取焦点，其余隐藏光标
     */
    private void focusInput(int index) {
        for (int i = 0; i < inputArray.length; i++) {
            // index is 1-based, so item 1 is inputArray[0]; the other inputs hide their cursor so
            // only the focused one shows it.
            if (i == index-1) {
                inputArray[i].requestFocus();
                inputArray[i].invalidate();
            } else {
                inputArray[i].setCursorVisible(false);
                inputArray[i].invalidate();
            }
        }
    }
    /**
     * Turns on the switch whose input has viewId and turns off every other switch whose input is
     * empty; passing -1 leaves only the empty-input rule to act.
     */
    private void checkSwitchFor(int viewId) {
        for (int i = 0; i < inputIds.length; i++) {
            if (inputIds[i] == viewId) {
                switchArray[i].setCheck(true);
                switchArray[i].invalidate();
            } else if (isInputEmpty(inputIds[i])) {
                switchArray[i].setCheck(false);
                switchArray[i].invalidate();
            }
        }
    }
    //预警开关监听
    private class PriceAlertSwitchListener implements SlipButton.SlipButtonChangeListener {
        private EditText inputView;

        public PriceAlertSwitchListener(EditText inputView) {
            this.inputView = inputView;
        }

        @Override
        public void onChanged(boolean checkState) {
            // Turning a switch with an input on only moves focus there; the focus listener then
            // does the switch update and auto-save.
            if (checkState) {
                if (inputView != null) {
                    inputView.requestFocus();
                    return;
                }
            }
            // Turning a switch off, or flipping a push switch, clears switches with empty inputs
            // and auto-saves; the empty-input rule is applied first, so it decides what is saved.
            checkSwitchFor(-1);
            validateAndSubmit(true);
        }
    }
    //条件单开关监听
    private class ConditionOrderSwitchListener implements SlipButton.SlipButtonChangeListener {
        private EditText inputView;

        public ConditionOrderSwitchListener(EditText inputView) {
            this.inputView = inputView;
        }

        @Override
        public void onChanged(boolean checkState) {
            // Only turning the switch on opens the popup; every popup outcome turns it off again.
            if (checkState) {
                showConditionOrderPopup();
            }
        }
    }
    private void validateAndSubmit(boolean isAutoSave) {
        isManualSave = isAutoSave;
        String[] values = new String[9];

        if (risePriceSwitch.isChecked()) {
            String val = risePriceInput.getText().toString();
            // An empty input passes without validation and is saved as an empty string even though
            // its switch is on; a failing check shows its toast and abandons the whole save.
            if (StockCommonUtils.isEmpty(val) || validateInput(val, 1)) {
                values[0] = val;
            }else{
                return;
            }
        } else {
            values[0] = "";
        }
        if (fallPriceSwitch.isChecked()) {
            String val = fallPriceInput.getText().toString();
            if (StockCommonUtils.isEmpty(val) || validateInput(val, 2)) {
                values[1] = val;
            }else{
                return;
            }
        } else {
            values[1] = "";
        }
        if (riseRateSwitch.isChecked()) {
            String val = riseRateInput.getText().toString();
            if (StockCommonUtils.isEmpty(val) || validateInput(val, 3)) {
                values[2] = val;
            }else{
                return;
            }
        } else {
            values[2] = "";
        }
        if (fallRateSwitch.isChecked()) {
            String val = fallRateInput.getText().toString();
            if (StockCommonUtils.isEmpty(val) || validateInput(val, 4)) {
                values[3] = val;
            }else{
                return;
            }
        } else {
            values[3] = "";
        }
        // Push toggles are encoded as "1" for on and "0" for off.
        if (pushSwitchA.isChecked()) {
            values[4] = "1";
        } else {
            values[4] = "0";
        }
        if (pushSwitchB.isChecked()) {
            values[5] = "1";
        } else {
            values[5] = "0";
        }
        if (pushSwitchC.isChecked()) {
            values[6] = "1";
        } else {
            values[6] = "0";
        }
        values[7] = extraInput.getText().toString();

        // The ninth entry is always "0".
        values[8] = "0";

        // With lastAlertDatas as ["12.00","","","","0","0","0","",  "0"] and the same values
        // rebuilt, Arrays.equals is true and no request is sent; one changed entry sends it.
        if (isAutoSave && lastAlertDatas != null && Arrays.equals(lastAlertDatas, values)) {
            return;
        }
        if(isAutoSave){
            // Only auto-saves move the baseline; a manual submit leaves it as it was.
            lastAlertDatas = values;
        }
        // Request code 20; its response is handled in updateViewData.
        requestSaveAlerts(values);
    }
    private class EditFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean isFocused) {
            if (isFocused) {
                int id = view.getId();
                if (id == R.id.extraInput) {
                    // Focusing the extra input also turns on the third push switch before the
                    // alert switches are synced.
                    pushSwitchC.setCheck(true);
                    pushSwitchC.invalidate();
                    checkSwitchFor(id);
                } else {
                    checkSwitchFor(id);
                }
                if (view instanceof EditText) {
                    EditText edit = (EditText) view;
                    // Restores the cursor that focusInput may have hidden on other inputs.
                    edit.setCursorVisible(true);
                }
                // 获取焦点进行保存
                if (lastAlertDatas != null) {
                    // Auto-saves on each focus change, but only once a baseline exists from loaded
                    // alerts or an earlier auto-save.
                    validateAndSubmit(true);
                }
            }
        }
    }
    /**
     * Cuts a decimal input to decimalLimit digits after the point and refreshes the target-price
     * tip for item 3 or 4.
     */
    public class DecimalInputWatcher implements TextWatcher {
        private int decimalLimit;
        private int itemIndex;

        public DecimalInputWatcher(int limit, int index) {
            this.decimalLimit = limit;
            this.itemIndex = index;
        }

        private void formatDecimal(int limit, Editable editable) {
            try {
                String text = editable.toString().trim();
                int dotPos = text.indexOf(".");
                if (dotPos != -1) {
                    int currentLimit = dotPos + 1;
                    if (currentLimit < text.length()) {
                        String after = text.substring(currentLimit, text.length());
                        // With limit 2, "1.234" has dot at 1, so the digits start at 2; "234" has
                        // length 3, and delete(4, 5) leaves "1.23".
                        if (after.length() >= limit) {
                            editable.delete(currentLimit + limit, text.length());
                        }
                    }
                }
                // Empty text or a lone "." hides the tip; anything else is passed on to be parsed
                // as a percentage.
                if (StockCommonUtils.isEmpty(editable.toString().trim())|| editable.toString().trim().length() <= 0 || ".".equals(editable.toString().trim())) {
                    updateTargetPrice(editable.toString().trim(), itemIndex, false);
                } else {
                    updateTargetPrice(editable.toString().trim(), itemIndex, true);
                }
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

        @Override
        public void afterTextChanged(Editable s) {
            formatDecimal(decimalLimit, s);
        }
    }
    private void updateTargetPrice(String value, int index, boolean show) {
        // Hiding applies only to items 3 and 4; other indexes return without a change.
        if (!show) {
            if (3 == index) {
                risePriceTip.setText("");
                risePriceTip.setVisibility(View.GONE);
            } else if (4 == index) {
                fallPriceTip.setText("");
                fallPriceTip.setVisibility(View.GONE);
            }
            return;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        try {
            if (3 == index) {
                // Works from the last price parsed from the server, defaulting to "0". With price
                // 10.00 and rate 5, the rise tip reads 10 × 1.05 = 10.50, and the fall tip at
                // index 4 reads 10 × 0.95 = 9.50.
                double price = Double.parseDouble(StockQuoteFormatter.formatQuoteOrDefault(StockPushParser.lastPrice, "0"));
                double rate = Double.parseDouble(value);
                price = price * (1 + rate * 0.01);
                String result = df.format(price);
                risePriceTip.setText("股价达到" + result);
                risePriceTip.setVisibility(View.VISIBLE);
            } else if (4 == index) {
                double price = Double.parseDouble(StockQuoteFormatter.formatQuoteOrDefault(StockPushParser.lastPrice, "0"));
                double rate = Double.parseDouble(value);
                price = price * (1 - rate * 0.01);
                String result = df.format(price);
                fallPriceTip.setText("股价达到" + result);
                fallPriceTip.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    private void showPopup(ConfirmPopupWindow popup) {
        popup.showAtLocation(popupAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showConditionOrderPopup() {
        // Broker type 1 only gets a toast and the popup is not shown.
        if(1 == UserSession.getBrokerType()){
            ToastTool.showToast("淘金者证券不支持条件单，尽情期待");
            return;
        }
        // When the trade check intercepts, the switch is turned back off and the popup is skipped.
        if(ForeignTradeManager.interceptTrade(this)){
            conditionOrderSwitch.setCheck(false);
            return;
        }
        hideKeyboard();
        // The popup shows the buy and sell labels that initView required to be non-empty before
        // the condition row could be shown.
        ConfirmPopupWindow popup = new ConfirmPopupWindow(this,buyTxt, sellTxt);
        popup.setActionListener(new ConfirmPopupWindow.PopupActionListener() {
            @Override
            public void onConfirm() {
                // The confirm action and the second action differ only in the first argument, 1 or
                // 0; every outcome then turns the switch back off, so it acts as a trigger rather
                // than a stored setting.
                ForeignTradeManager.openConditionOrder(AlertStockActivity.this,1,"",stockCode,innerCode,stockMark);
                conditionOrderSwitch.setCheck(false);
                conditionOrderSwitch.invalidate();
            }

            @Override
            public void onSecondAction() {
                ForeignTradeManager.openConditionOrder(AlertStockActivity.this,0,"",stockCode,innerCode,stockMark);
                conditionOrderSwitch.setCheck(false);
                conditionOrderSwitch.invalidate();
            }

            @Override
            public void cancel() {
                conditionOrderSwitch.setCheck(false);
                conditionOrderSwitch.invalidate();
            }
        });
        popup.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View target = conditionOrderSwitch;
        if (target != null) {
            // Posts the popup 500 ms later on the switch view, after hideKeyboard has run, rather
            // than showing it at once.
            target.postDelayed(() -> showPopup(popup), 500);
        }
    }

    /**
     * 保存设置预警
     */
    private void requestSaveAlerts(String[] datas) {
        // Sends the nine-entry array built by validateAndSubmit under request code 20 for this
        // stock and user token.
        ActivityRequestContext requestContext = new ActivityRequestContext(20);
        requestContext.setInnerCode(initRequest.getInnerCode());
        requestContext.setUserToken(UserSession.getUserToken());
        requestContext.setAlertDatas(datas);
        addRequestToRequestCache(requestContext);
    }
    @Override
    protected void refreshData() {

    }
    @Override
    public void netChanged(boolean netState) {

    }

}
