/*
 * Lets the user add margin money to a financing account. Each onResume posts a delayed
 * keyboard-hide message and queues request 133 of type 35 for the account id from initRequest. An
 * "earlycloseaccountpage" reply is kept in accountInfo and fills the alert, stop and current-total
 * lines, and typing an amount updates the projected total and the button style. Pressing next runs
 * submitAddMoney, which checks the amount, the multiple rule, real-name status and balance.
 * Failing checks return early, some with a toast or dialog. When all checks pass, a confirm dialog
 * drives submitHandler message 0, which queues request 133 of type 16 with the amount; an
 * "addrealmoney" reply shows a toast and closes the screen.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzAccInfoData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ConfirmDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TradePzAddMoneyActivity extends SystemBasicSubActivity implements View.OnClickListener {
    /**
     * Set only when a submission is queued and passed to handleError for every 133 reply, so page
     * replies that arrive before any submit pass null.
     */
    ActivityRequestContext requestContext1;
    private TextView warningText;
    private TextView stopText;
    private TextView beforeAddText;
    private TextView afterAddText;
    private EditText addMoneyEdit;
    private ImageView questionIcon;
    private Button nextButton;
    private TradePzAccInfoData accountInfo; // 融资账户信息
    /**
     * Parsed in submitAddMoney and read later by submitHandler, so the request carries the amount
     * from the last successful parse.
     */
    private double addMoneyAmount = 0;

    /**
     * Driven by the real-name dialog; message 0 opens the third-party management screen.
     */
    Handler managementHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    moveNextActivity(TradePzThirdManagementActivity.class, null);
                    break;
            }
        }
    };

    Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The dialog with id 0 is shown before the add request is queued.
                    showDialog(0);

                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    requestContext.setRequestID(133);
                    requestContext.setType(16);
                    // The amount is sent as the double's string form, so an entry of 500 is sent
                    // as "500.0".
                    requestContext.setRealMoney("" + addMoneyAmount);
                    requestContext.setId(initRequest.getId());
                    requestContext1 = requestContext;
                    addRequestToRequestCache(requestContext);
                    break;
                // Posted from onResume with a 100 ms delay instead of hiding the keyboard
                // directly.
                case 10000:
                    hideKeyboard();
                    break;
            }
        }
    };

    /**
     * Driven by the insufficient-balance dialog. Without a bank card the user goes to the card
     * screen with bindCard false and needCharge true; otherwise the deposit/withdraw screen opens
     * with trade type 0.
     */
    Handler balanceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if(!accountInfo.isHasBankCard()){
                        ActivityRequestContext requestContext = new ActivityRequestContext();
                        requestContext.setBindCard(false);
                        requestContext.setNeedCharge(true);
                        moveNextActivity(TradePzBankCardActivity.class,requestContext);
                    }else {
                        ActivityRequestContext requestContext = new ActivityRequestContext();
                        requestContext.setPzTradeType(0);//充值
                        moveNextActivity(TradePzDespositAndWithdrawActivity.class, requestContext);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setLayout() {
        setContentView(R.layout.pz_add_money);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        initTitleBar();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        submitHandler.sendEmptyMessageDelayed(10000, 100);
        refreshData();
    }

    private void initViews() {
        warningText = (TextView) findViewById(R.id.warningLine);
        stopText = (TextView) findViewById(R.id.stopLine);
        beforeAddText = (TextView) findViewById(R.id.beforeAddMoney);
        afterAddText = (TextView) findViewById(R.id.afterAddMoeny);

        addMoneyEdit = (EditText) findViewById(R.id.addMoneyEdit);

        questionIcon = (ImageView) findViewById(R.id.questionAdd);
        nextButton = (Button) findViewById(R.id.nextBtn);
    }

    private void initTitleBar() {
        titleRefreshBtn.setVisibility(View.GONE);
        titleNameView.setText("追加保证金");
    }

    private void bindListeners() {
        addMoneyEdit.addTextChangedListener(amountWatcher);
        questionIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void updateViewData(int requestID, String response) {
        super.updateViewData(requestID, response);

        if (requestID == 133) {
            TradePzAccInfoData accInfo = ResponseParser.parseTradePzAccInfo(response);
            if (ResponseErrorHandler.handleError(accInfo, this, requestContext1)) {
                return;
            }
            if (accInfo.getBizcode().equals("earlycloseaccountpage")) {
                // When adding isn't allowed, the button shows the server's status text, stops
                // taking clicks and turns grey. amountWatcher only restores the active style when
                // adding is allowed, so typing does not undo this.
                if (!accInfo.isCanAddRealMoney()) {
                    // 提示"不能申请"
                    nextButton.setText(accInfo.getCanAddRealMoneyStatus());
                    nextButton.setClickable(false);
                    setSubmitButtonStyle(false);
                }

                // Stored even when adding is refused, so the rule dialog and the projected total
                // still work.
                accountInfo = accInfo;
                showAccountInfo(accountInfo);
            }
            // A separate if rather than else-if; a single reply carries one bizcode, so at most
            // one branch runs.
            if (accInfo.getBizcode().equals("addrealmoney")) {
                ToastTool.showToast("操作成功");
                finish();
            }
        }
    }

    /**
     * 显示账户信息
     */
    private void showAccountInfo(TradePzAccInfoData accInfo) {
        if (accInfo == null) {
            return;
        }
        warningText.setText(accInfo.getAlertMoney());
        stopText.setText(accInfo.getStopMoney());
        beforeAddText.setText(accInfo.getTotalAsset());
    }

    @Override
    protected void refreshData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(133);
        requestContext.setType(35);
        requestContext.setId(initRequest.getId());
        addRequestToRequestCache(requestContext);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.questionAdd) {
            // 追加保证金规则
            if (accountInfo == null) {
                // Before the first page reply there is no rule text, so nothing opens.
                return;
            }
            String addRealMoneyRule = accountInfo.getAddRealMoneyRule();
            new ConfirmDialog(this, 0, null, false,
                    "追加保证金", addRealMoneyRule).show();

        } else if (id == R.id.nextBtn) {
            submitAddMoney();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        try {
            if (getCurrentFocus() != null) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * 控制精度，防止相减后出现误差
     */
    public static Double subtract2(Double d1, Double d2) {
        // Building from toString uses the decimal text of each value, so 0.3 minus 0.1 gives 0.2
        // instead of 0.19999999999999998.
        BigDecimal bd1 = new BigDecimal(d1.toString());
        BigDecimal bd2 = new BigDecimal(d2.toString());
        return bd1.subtract(bd2).doubleValue();

    }

    /**
     * 控制精度
     */
    private Double add2(Double d1, Double d2) {
        // Same approach as subtract2: 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(d1.toString());
        BigDecimal bd2 = new BigDecimal(d2.toString());
        return bd1.add(bd2).doubleValue();

    }

    public String formatMoney(double value) {
        // 确保输出精确到分
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(value);
    }

    /**
     * 提交"追加保证金"
     */
    private void submitAddMoney() {

        // Nothing can be checked until the page data has arrived.
        if (accountInfo == null) {
            return;
        }
        String addMoneyStr = addMoneyEdit.getText().toString();
        if ("".equals(addMoneyStr)) {
            return;
        }
        try {
            addMoneyAmount = Double.parseDouble(addMoneyStr);
        } catch (NumberFormatException e) {
            ToastTool.showToast("请输入正确的金额");
            return;
        }
        double totalAmount = Double.parseDouble(accountInfo.getTotalAsset());
        int multiple = Integer.parseInt(accountInfo.getMultiple());
        // 追加额应该是多少的整数倍
        if (addMoneyAmount % multiple != 0) {
            ToastTool.showToast("追加金额必须是" + multiple + "的整数倍");
            return;
        }
        if (!accountInfo.isRealNameVerifyBoo()) {
            // 提示跳转实名认证
            new ConfirmDialog(this, managementHandler, true, "实名认证", "您尚未进行实名认证,认证后方可申请融资", "",
                    "去认证", "取消").show();
            return;
        }
        // checkBalance shows its own dialog when the balance is short, so only the success path
        // opens the confirmation here.
        if (checkBalance()) {


            new ConfirmDialog(this, 0,
                    submitHandler, true, "", "支付成功后需等待十分钟才可生效")
                    .show();

        }
    }

    /**
     * 检查余额是否充足
     */
    private boolean checkBalance() {
        // Reads the field again instead of using addMoneyAmount. For example, an amount of 1000
        // against a balance of 750.5 gives a shortfall of 249.5, shown in the dialog.
        String addAmountStr = addMoneyEdit.getText().toString();
        double balance = Double.parseDouble(accountInfo
				.getBalance());
        if (!"".equals(addAmountStr.toString().trim())) {
            double amount = Double.parseDouble(addAmountStr);
            if (amount > balance) {
                double lack = subtract2(amount, balance);
                new ConfirmDialog(this, balanceHandler, true, "余额不足", "余额不足,还差" + lack + "元", "", "去充值",
                        "取消").show();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only afterTextChanged does anything; it keeps the projected total and the button background
     * in step with the field.
     */
    private TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the background changes here; clickability is never set, so a button made
            // unclickable by the page reply stays that way.
            if (!"".equals(s.toString().trim())) {
                if (accountInfo != null && accountInfo.isCanAddRealMoney()) {
                    setSubmitButtonStyle(true);
                }
                updateAfterAddMoney(s.toString().trim());
            } else {
                // 提交按钮不可用
                afterAddText.setText("--");

                setSubmitButtonStyle(false);
            }
        }
    };

    /**
     * 追加保证金后资产变化描述
     * @param addMoneyAmount 追加金额
     */
    private void updateAfterAddMoney(String addMoneyAmount) {
        // Before page data arrives the preview is left unchanged. For example, a total of 10000
        // plus 500 shows "10500.00", and text that can't be parsed, such as ".", shows "--".
        if (accountInfo != null) {
            double totalAmount = Double.parseDouble(accountInfo.getTotalAsset());
            double addedMoney;
            try {
                addedMoney = Double.parseDouble(addMoneyAmount);
            } catch (NumberFormatException e) {
                afterAddText.setText("--");
                return;
            }
            double afterAddMoney = add2(totalAmount, addedMoney);
            afterAddText.setText(formatMoney(afterAddMoney));
        }
    }

    /**
     * Changes only the background drawable; enabled and clickable state are untouched.
     */
    private void setSubmitButtonStyle(boolean isCanSubmit) {
        if (isCanSubmit) {
            nextButton.setBackgroundResource(R.drawable.shape_pick_prize);
        } else {
            nextButton.setBackgroundResource(R.drawable.shape_button_gray_n);
        }
    }

    @Override
    public void netChanged(boolean netState) {

    }

}
