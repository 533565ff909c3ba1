/*
 * A margin-financing application screen. It requests open-account data with request ID 133 and
 * binds the parsed TradePzOpenAccountData to a five-button multiple selector, a by-day or by-month
 * toggle and a period spinner. It recalculates fee labels, the financed total and the alert and
 * stop lines whenever the amount, multiple, mode or period changes. The shared state is
 * accountData, selectedTerm, applyMode, grantDays and grantMonths, and almost every handler
 * returns early until the first response sets accountData. Applying checks that the amount is
 * filled in, real-name verification, the amount rules and the balance, in that order, then opens
 * TradePzPayActivity, and a result code of 4 closes this screen.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzOpenAccountData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ConfirmDialog;

import java.math.BigDecimal;

/**
 * 配资申请页面
 */
@SuppressLint("HandlerLeak")
public class TradePzApplyActivity extends SystemBasicSubActivity
        implements View.OnClickListener {

    /**
     * Public and static, so code outside this activity can read it. bindAccountData sets it from
     * the first account response and onDestroy clears it.
     */
    public static String depositRule;
    private EditText amountInput;
    private Spinner timeSpinner;
    private Button btnOne;
    private Button btnTwo;
    private Button btnThree;
    private Button btnFour;
    private Button btnFive;
    private Button applyButton;
    private LinearLayout dayApplyLayout;
    private LinearLayout monthApplyLayout;
    private TextView dayFeeView;
    private TextView monthFeeView;
    private TextView dayRuleView;
    private TextView monthRuleView;
    private TextView totalMoneyView;
    private TextView warningLineView;
    private TextView stopLineView;
    private TextView borrowInterestView;

    private ScrollView scrollView;

    /**
     * Stays null until the first response with bizcode "openaccountpage" arrives. The click, text
     * and spinner handlers and the fee helpers all check it or depend on it before reading tiers,
     * ranges or rates.
     */
    private TradePzOpenAccountData accountData; // 开户信息
    // 融资倍数选项，默认第5档
    private int selectedTerm = 5;
    // 申请方式，0为按天申请，1为按月申请，默认按月申请
    private int applyMode = 1;
    // 按天申请的天数，开户接口需要一个具体天数
    private int grantDays = 2;
    // 按月申请的月数
    private int grantMonths = 1;

    @Override
    protected void setLayout() {
        setContentView(R.layout.pz_apply);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because initTitleBar fills timeSpinner and bindListeners
        // attaches listeners to the views it found.
        initViews();
        initTitleBar();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resultHandler treats message 10000 as "hide the keyboard" and runs it 100 ms later, not
        // at once. refreshData then asks for account data on every resume, so bindAccountData can
        // run more than once per screen.
        resultHandler.sendEmptyMessageDelayed(10000,
                100);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static, so the rule taken from this screen's account data is not left
        // behind after it is destroyed.
        TradePzApplyActivity.depositRule = null;
    }

    /**
     * 初始化界面View
     */
    private void initViews() {
        amountInput = (EditText) findViewById(R.id.investMentSum);
        btnOne = (Button) findViewById(R.id.one);
        btnTwo = (Button) findViewById(R.id.two);
        btnThree = (Button) findViewById(R.id.three);
        btnFour = (Button) findViewById(R.id.four);
        btnFive = (Button) findViewById(R.id.five);
        applyButton = (Button) findViewById(R.id.applyBtn);

        dayApplyLayout = (LinearLayout) findViewById(R.id.applyByDayBtn);
        monthApplyLayout = (LinearLayout) findViewById(R.id.applyByMonthBtn);

        dayRuleView = (TextView) findViewById(R.id.dayRule);
        dayFeeView = (TextView) findViewById(R.id.dayFeeRule);
        monthRuleView = (TextView) findViewById(R.id.monthRule);
        monthFeeView = (TextView) findViewById(R.id.monthFeeRule);

        timeSpinner = (Spinner) findViewById(R.id.select_time);
        totalMoneyView = (TextView) findViewById(R.id.totalPzMoney);
        warningLineView = (TextView) findViewById(R.id.warningLine);
        borrowInterestView = (TextView) findViewById(R.id.borrowInterest);
        stopLineView = (TextView) findViewById(R.id.stopLine);
        scrollView = (ScrollView) findViewById(R.id.pageScroll);
    }

    /**
     * 初始化titleBar
     */
    private void initTitleBar() {
        this.titleNameView.setText("申请融资");
        this.titleRefreshBtn.setVisibility(View.GONE);
        // Until account data arrives, the spinner shows a single placeholder entry, "2个交易日", which
        // matches the grantDays default of 2.
        String[] timeArray = {"2"}; // 一开始默认为2个交易日
        fillSpinner(timeArray, "个交易日");
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        dayApplyLayout.setOnClickListener(this);
        monthApplyLayout.setOnClickListener(this);

        timeSpinner.setOnItemSelectedListener(timeSelectListener);
        amountInput.addTextChangedListener(amountWatcher);
        // Returning false lets the ScrollView still handle the touch for scrolling. The listener
        // only hides the keyboard as a side effect.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                hideKeyboard();
                return false;
            }
        });
    }

    /**
     * 接口回调
     */
    @Override
    protected void updateViewData(int pager, String result) {
        super.updateViewData(pager, result);
        // 133 is the request ID set in refreshData, so only the account request's responses are
        // handled here.
        if (pager == 133) {
            TradePzOpenAccountData data = ResponseParser
                    .parseOpenAccountData(result);
            // When handleError returns true, the response is dropped and no view or field changes.
            if (ResponseErrorHandler.handleError(data, TradePzApplyActivity.this, null))
                return;
            // bizcode tells the two response kinds apart. "openaccountpage" carries the page data
            // to bind, and "openaccount" ends this screen.
            String bizcode = data.getBizcode();

            if (bizcode.equals("openaccountpage")) {
                bindAccountData(data);
            }
            if (bizcode.equals("openaccount")) {
                this.finish();
            }
        }

    }

    /**
     * 将获取到的开户信息绑定给界面
     *
     * @param data
     */
    private void bindAccountData(final TradePzOpenAccountData data) {
        // Only the first response sets up the UI: it fills the spinner with month options to match
        // the default month mode, forces multiple 5, sets the amount hint and copies depositRule.
        // Later responses from onResume only replace accountData, so the user's current mode,
        // multiple and spinner choice stay as they are.
        if (accountData == null) {
            accountData = data;
            if (this.accountData == null) {
                refreshData();
                return;
            }

            // 给spinner赋值,这里默认是按照按月申请的
            fillSpinner(accountData.getGrantMonths(), "个月");
            resetToDefault();
            updateAmountHint();

            depositRule = this.accountData.getDepositRule();

        } else {
            accountData = data;
        }
    }

    /**
     * 更新申请金额区间提示
     */
    private void updateAmountHint() {
        // Index 0 of the range array is the minimum and index 1 the maximum. For example, "10000",
        // "500000" and a multiple of "1000" give the hint "1万到50万，1000的整数倍".
        String[] moneyRanges = accountData.getRealMoneyRanges();
        String multiple = accountData.getMultiple();
        String moneyStart = moneyRanges[0];
        String moneyEnd = moneyRanges[1];
        amountInput.setHint(formatAmountShort(moneyStart) + "到"
                + formatAmountShort(moneyEnd) + "，" + multiple + "的整数倍");
    }

    /**
     * 将金额按位数取整格式化为 xx万、xx亿的格式
     *
     * @param amountStr
     * @return
     */
    private String formatAmountShort(String amountStr) {
        // Picks the unit by digit count, not by value, and uses integer division, so the result is
        // truncated. "15000" has 5 digits and gives "1万". "123456789" has 9 digits and gives "1亿".
        // Anything under 5 digits, such as "9999", is returned with no unit.
        int money = Integer.parseInt(amountStr);
        int moneyLen = amountStr.length();
        String output = "";
        if (moneyLen >= 5 && moneyLen < 9) {
            money = money / 10000;
            output = "万";
        } else if (moneyLen >= 9) {
            money = money / 100000000;
            output = "亿";
        }
        return money + output;
    }

    /**
     * 将金额格式化为 xx万、xx亿的格式，不是10的整数倍时保留两位小数，如XXX.XX万
     *
     * @param amountStr
     * @return
     */
    private String formatAmount(String amountStr) {
        // Whole multiples of the unit are shown without decimals, such as 20000 as "2万". Other
        // values keep 2 decimals, for example 12345 gives "1.23万" after rounding half up.
        double money = Double.parseDouble(amountStr);
        String output = "";
        // Amounts up to 9999 are cut to a whole number with no unit. Callers pass strings built
        // from doubles, such as "10000.0", which is why the input is parsed with
        // Double.parseDouble.
        if (money <= 9999) {
            return "" + (int) money;
        }
        if (money >= 10000 && money < 100000000) {
            output = "万";
            if ((money % 10000) == 0) {
                // The cast applies to money before the division, so this is integer division.
                // Because the remainder was just checked to be 0, nothing is lost.
                return "" + (int) money / 10000 + "万";
            } else {
                money = divideScaled(money, 10000, 2);
            }
        } else if (money >= 100000000) {
            output = "亿";
            if ((money % 100000000) == 0) {
                return "" + (int) money / 100000000 + "亿";
            } else {
                money = divideScaled(money, 100000000, 2);
            }
        }
        return money + output;
    }

    /**
     * 给spinner赋值
     */
    private void fillSpinner(String[] timeArray, String suffix) {
        // The adapter keeps the array order, so a spinner position is also an index into
        // getGrantDays() or getGrantMonths(). onItemSelected relies on that when it maps a
        // position back to a count.
        ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(this,
                R.layout.simple_spinner_item);
        for (int i = 0; i < timeArray.length; i++) {
            timeAdapter.add(timeArray[i] + suffix);
        }
        timeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(timeAdapter);
    }

    /**
     * 设置期限按钮样式
     *
     * @param optionId
     */
    private void highlightOption(int optionId) {
        // Every button first gets its unselected drawable, then only the clicked one gets its
        // selected drawable. Each button keeps its own left, middle or right and top or bottom
        // shape in both states.
        Button clickedOption = (Button) findViewById(optionId);
        btnOne.setBackgroundResource(R.drawable.left_top_n);
        btnTwo.setBackgroundResource(R.drawable.middle_top_n);
        btnThree.setBackgroundResource(R.drawable.right_top_n);
        btnFour.setBackgroundResource(R.drawable.left_bottom_n);
        btnFive.setBackgroundResource(R.drawable.middle_bottom_n);
        if (optionId == R.id.one) {
            clickedOption.setBackgroundResource(R.drawable.left_top_s);
        } else if (optionId == R.id.two) {
            clickedOption.setBackgroundResource(R.drawable.middle_top_s);
        } else if (optionId == R.id.three) {
            clickedOption.setBackgroundResource(R.drawable.right_top_s);
        } else if (optionId == R.id.four) {
            clickedOption.setBackgroundResource(R.drawable.left_bottom_s);
        } else if (optionId == R.id.five) {
            clickedOption.setBackgroundResource(R.drawable.middle_bottom_s);
        }
    }

    /**
     * 设置点击的字体的颜色
     *
     * @param clickedOption
     */
    private void setTermTextColors(Button clickedOption) {
        // The red reset happens only in month mode. In day mode, buttons one to four keep the gray
        // set by disableOptionButtons, and only the clicked button is turned white.
        if (applyMode == 1) {
            btnOne.setTextColor(getResColor(
                    R.color.color_profit_red_bg));
            btnTwo.setTextColor(getResColor(
                    R.color.color_profit_red_bg));
            btnThree.setTextColor(getResColor(
                    R.color.color_profit_red_bg));
            btnFour.setTextColor(getResColor(
                    R.color.color_profit_red_bg));
            btnFive.setTextColor(getResColor(
                    R.color.color_profit_red_bg));
        }
        clickedOption.setTextColor(getResColor(
                R.color.color_white));
    }

    /**
     * 时间选择监听
     */
    private AdapterView.OnItemSelectedListener timeSelectListener = new AdapterView.OnItemSelectedListener() {

        /**
         * @param parent
         * @param view
         *            当前被选择的TextView
         * @param position
         *            下拉列表中的位置
         * @param id
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // In day mode the position selects a trading-day count and grantMonths is pinned to 1.
            // In month mode it selects a month count and grantDays is pinned to 1. For example,
            // month options {"1","3","6"} at position 2 give grantMonths 6. Both fee labels are
            // recalculated, but the totals are refreshed only when an amount is entered.
            if (accountData == null) {
                return;
            }
            String amount = amountInput.getText().toString();
            if (applyMode == 0) {
                if (accountData != null) {
                    grantMonths = 1;// 按照天来申请的话，grantMonths永远缺省都是1的
                    grantDays = Integer.parseInt(accountData
                            .getGrantDays()[position]);
                    dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                            + "元/每交易日）");
                    monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                            + "元/每月）");
                }
            } else if (applyMode == 1) {
                grantDays = 1;// 按照月来申请的话，grantDays永远缺省都是1的
                grantMonths = Integer.parseInt(accountData
                        .getGrantMonths()[position]);
                dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                        + "元/每交易日）");
                monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                        + "元/每月）");
            }
            if (amount == null || "".equals(amount)) {
                return;
            }
            refreshAmountViews();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * 投资金额监听
     */
    private TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        /**
         * 输入金额监听,触发刷新“借款利息”和“融资金额”的值
         */
        @Override
        public void afterTextChanged(Editable s) {
            // The fee labels and totals change only when the typed amount lies inside the server
            // range. An out-of-range or cleared amount leaves the values last shown in place until
            // a click or spinner change refreshes them.
            if (accountData == null) {
                return;
            }
            String amount = s.toString().trim();
            if (!"".equals(s.toString().trim())) {
                int chargeValue = Integer.parseInt(amount);
                String[] moneyRanges = accountData.getRealMoneyRanges();
                int start = Integer.parseInt(moneyRanges[0]);
                int end = Integer.parseInt(moneyRanges[1]);
                if (chargeValue >= start && chargeValue <= end) {
                    dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                            + "元/每交易日）");
                    monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                            + "元/每月）");
                    refreshAmountViews();
                }
            }
        }
    };

    /**
     * This handler is given to the real-name ConfirmDialog in onClick. Message 0 opens
     * TradePzThirdManagementActivity, and any other message is ignored.
     */
    Handler navigateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    moveNextActivity(TradePzThirdManagementActivity.class, null);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * This handler has two jobs. It is given to the insufficient-balance dialog, where message 0
     * sends users without a bank card to TradePzBankCardActivity and everyone else to the deposit
     * screen with trade type 0. It also hides the keyboard on the delayed message 10000 from
     * onResume.
     */
    Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 去充值
                case 0:
                    // accountData is not null here, because message 0 comes from the dialog that
                    // checkBalance opens, and that runs only after onClick has checked
                    // accountData.
                    if (!accountData.isHasBankCard()) {
                        ActivityRequestContext context = new ActivityRequestContext();
                        context.setBindCard(false);
                        context.setNeedCharge(true);
                        moveNextActivity(TradePzBankCardActivity.class, context);
                    } else {
                        ActivityRequestContext context = new ActivityRequestContext();
                        context.setPzTradeType(0);
                        moveNextActivity(TradePzDespositAndWithdrawActivity.class, context);
                    }
                    break;
                // 隐藏软键盘
                case 10000:
                    hideKeyboard();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, even before data has loaded. After that, all
        // clicks are ignored until accountData is set.
        hideKeyboard();
        if (accountData == null)
            return;
        int id = v.getId();
        // 期限选择
        if (id == R.id.one) {
            // Each multiple button follows the same order: restyle the button, store its multiple
            // from 1 to 5, then recalculate both fee labels with the new multiple.
            highlightOption(R.id.one);
            setTermTextColors((Button) v);
            selectedTerm = 1;
            dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                    + "元/每交易日）");
            monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                    + "元/每月）");
        } else if (id == R.id.two) {
            highlightOption(R.id.two);
            setTermTextColors((Button) v);
            selectedTerm = 2;
            dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                    + "元/每交易日）");
            monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                    + "元/每月）");
        } else if (id == R.id.three) {
            highlightOption(R.id.three);
            setTermTextColors((Button) v);
            selectedTerm = 3;
            dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                    + "元/每交易日）");
            monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                    + "元/每月）");
        } else if (id == R.id.four) {
            highlightOption(R.id.four);
            setTermTextColors((Button) v);
            selectedTerm = 4;
            dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                    + "元/每交易日）");
            monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                    + "元/每月）");
        } else if (id == R.id.five) {
            highlightOption(R.id.five);
            setTermTextColors((Button) v);
            selectedTerm = 5;
            dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                    + "元/每交易日）");
            monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                    + "元/每月）");
        // 切换申请方式,并重置融资期限
        } else if (id == R.id.applyByDayBtn) {
            // A click on the mode that is already active does nothing. Switching to day mode locks
            // the multiple at 5 through disableOptionButtons and refills the spinner with
            // trading-day options.
            if (applyMode == 1) {
                applyMode = 0;
                switchToDayMode();
                disableOptionButtons();
                if (accountData != null) {
                    fillSpinner(accountData.getGrantDays(), "个交易日");
                }
            }
        } else if (id == R.id.applyByMonthBtn) {
            // Month mode unlocks buttons one to four, but the multiple stays at 5 with button five
            // still highlighted until the user picks another.
            if (applyMode == 0) {
                applyMode = 1;
                switchToMonthMode();
                enableOptionButtons();
                if (accountData != null) {
                    fillSpinner(accountData.getGrantMonths(), "个月");
                }
            }
        } else if (id == R.id.applyBtn) {
            if (accountData == null)
                return;
            // 校验金额
            if ("".equals(amountInput.getText().toString())) {
                ToastTool.showToast("您还没有输入投资金额");
                return;
            }
            // 校验是否已实名认证
            if (!accountData.isRealNameVerifyBoo()) {
                ConfirmDialog dialog = new ConfirmDialog(TradePzApplyActivity.this,
                        navigateHandler, true, "实名认证",
                        "您尚未进行实名认证,认证后方可申请融资", "", "去认证", "取消");
                dialog.show();
                return;
            }

            // 校验金额和余额后跳转付款
            if (validateAmount() && checkBalance()) {
                goToPay();
            }
        }
        // This runs after every click that gets past the accountData check, including apply, so
        // the totals and lines always match the current multiple and mode.
        refreshAmountViews();
    }

    /**
     * 禁用期限按钮，选择按天申请融资才会禁用
     */
    private void disableOptionButtons() {
        // applyMode is already 0 when this runs from onClick, so setTermTextColors only turns
        // button five white. Button five stays clickable, which leaves 5 as the only multiple in
        // day mode.
        setTermTextColors(btnFive);
        btnOne.setClickable(false);
        btnTwo.setClickable(false);
        btnThree.setClickable(false);
        btnFour.setClickable(false);
        btnOne.setTextColor(getResColor(
                R.color.color_gray_text));
        btnTwo.setTextColor(getResColor(
                R.color.color_gray_text));
        btnThree.setTextColor(getResColor(
                R.color.color_gray_text));
        btnFour.setTextColor(getResColor(
                R.color.color_gray_text));
        btnFive.setBackgroundResource(R.drawable.middle_bottom_s);
        selectedTerm = 5;
        highlightOption(R.id.five);
    }

    /**
     * 启用期限按钮,用于切换回按月融资的时候
     */
    private void enableOptionButtons() {
        // Only buttons one to four are restored to red. Button five keeps the white text and
        // selected background that day mode left on it.
        btnOne.setClickable(true);
        btnTwo.setClickable(true);
        btnThree.setClickable(true);
        btnFour.setClickable(true);
        btnOne.setTextColor(getResColor(
                R.color.color_profit_red_bg));
        btnTwo.setTextColor(getResColor(
                R.color.color_profit_red_bg));
        btnThree.setTextColor(getResColor(
                R.color.color_profit_red_bg));
        btnFour.setTextColor(getResColor(
                R.color.color_profit_red_bg));
    }

    /**
     * Runs only when some view has focus, because the focused view's window token is needed to
     * close the keyboard. Any exception is printed and swallowed, so hiding the keyboard never
     * stops the caller.
     */
    private void hideKeyboard() {
        try {
            if (TradePzApplyActivity.this.getCurrentFocus() != null)
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(TradePzApplyActivity.this
                                .getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 校验输入的金额是否合法
     *
     * @return
     */
    private boolean validateAmount() {
        // Checks run in order: whole multiple, then range, then maximum financing. For example,
        // with multiple 1000, range 10000 to 500000, max 1000000 and multiple 5, the amount 150000
        // passes (financing 750000), while 250000 fails on the max (1250000). An empty amount
        // returns true, since onClick has already rejected it.
        if (accountData == null) {
            ToastTool.showToast("请输入投资金额");
            return false;
        }
        String amount = amountInput.getText().toString();
        // 账户所能承受的最大融资金额
        double maxGrantMoney = Double
                .parseDouble(accountData.getMaxGrantMoney());
        double moneyFrom = Double
                .parseDouble(accountData.getRealMoneyRanges()[0]);
        double moneyTo = Double.parseDouble(accountData
                .getRealMoneyRanges()[1]);
        if (!"".equals(amount.toString().trim())) {
            double chargeValue = Double.parseDouble(amount);
            int multiValue = Integer.parseInt(accountData
                    .getMultiple());

            // 金额不是倍数的时候提示不合法
            if (chargeValue % multiValue != 0) {
                ToastTool.showToast("投资金额需为" + multiValue
                        + "的整数倍");
                return false;
            }
            // 金额超过区间的时候提示不合法
            if ((moneyFrom > chargeValue) || (chargeValue > moneyTo)) {
                // moneyFrom and moneyTo are doubles, so formatAmount gets strings like "10000.0"
                // and turns them into "1万".
                ToastTool.showToast("投资金金额最少"
                        + formatAmount("" + moneyFrom) + "，最多"
                        + formatAmount("" + moneyTo));
                return false;
            }
            // 超过了能承受的范围的时候提示超出
            double financing = multiplyPrecise(selectedTerm, chargeValue);
            if (financing > maxGrantMoney) {
                ToastTool.showToast("超出最大融资" + maxGrantMoney);
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * 检查余额够不够
     *
     * @return
     */
    private boolean checkBalance() {
        // The payment needed is the principal plus the fee for the whole period. That is
        // calcDailyFee across grantDays in day mode, or calcMonthlyTotal across grantMonths in
        // month mode. For example, a principal of 10000, a fee of 180 and a balance of 9000 leave
        // a shortfall of 1180, shown in the dialog. An empty amount returns false.
        String amount = amountInput.getText().toString();
        double balanceValue = Double.parseDouble(accountData
                .getBalance());
        if (!"".equals(amount.toString().trim())) {
            double chargeValue = Double.parseDouble(amount);
            double totalPayment = 0;
            if (applyMode == 0) {
                totalPayment = chargeValue + calcDailyFee(selectedTerm);
            } else if (applyMode == 1) {
                totalPayment = chargeValue + calcMonthlyTotal(selectedTerm);
            }

            if (totalPayment > balanceValue) {
                // subtractPrecise keeps the shortfall in decimal form, so the dialog shows 1180.0
                // and not a value with a long binary tail.
                double money = subtractPrecise(totalPayment, balanceValue);
                ConfirmDialog dialog = new ConfirmDialog(TradePzApplyActivity.this,
                        resultHandler, true, "余额不足", "余额不足,还差"
                        + money + "元", "", "去充值", "取消");
                dialog.show();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 点击申请按钮后跳转到付款界面
     */
    private void goToPay() {
        // Repeats the range and maximum checks from validateAmount, then packs the order into the
        // request context. Day mode sends grantDays as days, and month mode sends grantMonths ×
        // 30, so 3 months become 90 days.
        if (accountData == null)
            return;
        String amount = amountInput.getText().toString();
        double maxGrantMoney = Double
                .parseDouble(accountData.getMaxGrantMoney());
        double moneyFrom = Double
                .parseDouble(accountData.getRealMoneyRanges()[0]);
        double moneyTo = Double.parseDouble(accountData
                .getRealMoneyRanges()[1]);
        if (!"".equals(amount.toString().trim())) {
            double chargeValue = Double.parseDouble(amount);
            if ((moneyFrom > chargeValue) || (chargeValue > moneyTo)) {
                ToastTool.showToast("投资金金额最少" + moneyFrom + "，最多"
                        + moneyTo);
                return;
            }
            ActivityRequestContext context = new ActivityRequestContext();
            double financing = multiplyPrecise(selectedTerm, chargeValue);
            if (financing > maxGrantMoney) {
                ToastTool.showToast("超出最大融资" + maxGrantMoney);
                return;
            }
            double total = 0;
            double managementFee = 0;
            if (applyMode == 0) {
                managementFee = calcDailyFee(selectedTerm);
                total = managementFee + chargeValue;
                context.setDays(grantDays);
            } else if (applyMode == 1) {
                managementFee = calcMonthlyTotal(selectedTerm);
                total = managementFee + chargeValue;
                context.setDays(grantMonths * 30);
            }

            // grantMoney is the borrowed amount, realMoney is the principal exactly as typed, and
            // transferAmount is the principal plus the management fee. The fee is also sent on its
            // own as an extra.
            context.setGrantMoney(String.valueOf(financing));
            context.setType(14);
            context.setRealMoney(amount);
            context.setTransferAmount(total + "");
            context.setUrl(accountData.getAgreementUrl());

            Intent intent = new Intent();
            context.setRequestID(-1);
            intent.putExtra("initRequest", context);
            intent.putExtra("managementFee", managementFee);
            intent.putExtra("openAccountTip", accountData.getOpenAccountTip());
            intent.setClass(TradePzApplyActivity.this,
                    TradePzPayActivity.class);
            // The child's result is handled in onActivityResult, which looks at the result code,
            // not at this request code.
            startActivityForResult(intent,
                    4);
            return;
        }
    }

    /**
     * 重置所有内容为缺省状态
     */
    private void resetToDefault() {
        // This is called only on the first bind, while applyMode is still its default of 1,
        // because onClick ignores mode clicks until accountData exists. So setTermTextColors
        // resets all five to red before it turns button five white.
        highlightOption(R.id.five);
        setTermTextColors(btnFive);
        selectedTerm = 5;
        dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                + "元/每交易日）");
        monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                + "元/每月）");
    }

    /**
     * 点击“按日申请”的时候，切换到按日申请的模式
     */
    private void switchToDayMode() {
        // Only the day fee label is recalculated here. The month label keeps its last value while
        // it is shown as unselected.
        applyMode = 0;
        // 按天申请时月数固定为1
        grantMonths = 1;
        dayFeeView.setText("（" + calcDailyInterest(selectedTerm)
                + "元/每交易日）");

        dayApplyLayout.setBackgroundResource(R.drawable.pz_left_s);
        dayFeeView.setTextColor(getResColor(
                R.color.color_white));
        dayRuleView.setTextColor(getResColor(
                R.color.color_white));

        monthApplyLayout.setBackgroundResource(R.drawable.pz_right_n);
        monthFeeView.setTextColor(getResColor(
                R.color.color_profit_red_bg));
        monthRuleView.setTextColor(getResColor(
                R.color.color_profit_red_bg));
    }

    /**
     * 点击“按月申请”的时候，切换到按月申请的模式
     */
    private void switchToMonthMode() {
        // Only the month fee label is recalculated. grantDays is pinned to 1 until a day-mode
        // spinner choice sets it again.
        applyMode = 1;
        // 按月申请时天数固定为1
        grantDays = 1;
        monthFeeView.setText("（" + calcMonthlyFee(selectedTerm)
                + "元/每月）");

        dayApplyLayout.setBackgroundResource(R.drawable.pz_left_n);
        dayFeeView.setTextColor(getResColor(
                R.color.color_profit_red_bg));
        dayRuleView.setTextColor(getResColor(
                R.color.color_profit_red_bg));

        monthApplyLayout.setBackgroundResource(R.drawable.pz_right_s);
        monthFeeView.setTextColor(getResColor(
                R.color.color_white));
        monthRuleView.setTextColor(getResColor(
                R.color.color_white));
    }

    /**
     * 刷新"融资金额"、"借款利息"、各警戒线的值
     */
    private void refreshAmountViews() {
        // An empty amount shows "--" in all four outputs. Otherwise, for 10000 at multiple 5, the
        // borrowed amount is 50000 and the shown total, which includes the principal, is 60000.
        // The interest label shows the fee for the whole period in the current mode.
        if (accountData == null) {
            return;
        }
        String amount = amountInput.getText().toString();
        if (amount == null || "".equals(amount)) {
            totalMoneyView.setText("--");
            borrowInterestView.setText("--");
            warningLineView.setText("--");
            stopLineView.setText("--");
            return;
        }
        double chargeValue = Double.parseDouble(amount);
        // 原投资金额乘以倍数
        double total = multiplyPrecise(chargeValue, selectedTerm);
        // 投资金额 + 借款金额
        double totalAmount = multiplyPrecise(chargeValue, selectedTerm + 1);
        // （1）融资金额
        totalMoneyView.setText("" + totalAmount);
        // （2）借款利息
        if (applyMode == 0) {
            borrowInterestView.setText("" + calcDailyFee(selectedTerm));
        } else if (applyMode == 1) {
            borrowInterestView.setText("" + calcMonthlyTotal(selectedTerm));
        }
        updateWarningLines(chargeValue, total);
    }

    /**
     * 更新"警戒线"、"平仓线"上的值
     *
     * @param amount 投资金额
     * @param total  借款金额
     */
    private void updateWarningLines(double amount, double total) {
        // The rate arrays are indexed by multiple minus one, and each percentage is divided by 100
        // and rounded to 3 decimals. For example, borrowed 50000, principal 10000, alert "50" and
        // stop "30" give an alert line of 55000 and a stop line of 53000. A multiple outside 1 to
        // 5 leaves both at 0.
        String[] alertRates = accountData.getAlertRates();
        String[] stopRates = accountData.getStopRates();
        double origAlertLine = 0;
        double origStopLine = 0;
        switch (selectedTerm) {
            case 1:
                double alertProportion1 = divideScaled(
                        Double.parseDouble(alertRates[0]), 100, 3);
                double stopProportion1 = divideScaled(
                        Double.parseDouble(stopRates[0]), 100, 3);
                origAlertLine = total
                        + multiplyPrecise(amount, alertProportion1);
                origStopLine = total
                        + multiplyPrecise(amount, stopProportion1);
                break;
            case 2:
                double alertProportion2 = divideScaled(
                        Double.parseDouble(alertRates[1]), 100, 3);
                double stopProportion2 = divideScaled(
                        Double.parseDouble(stopRates[1]), 100, 3);
                origAlertLine = total
                        + multiplyPrecise(amount, alertProportion2);
                origStopLine = total
                        + multiplyPrecise(amount, stopProportion2);
                break;
            case 3:
                double alertProportion3 = divideScaled(
                        Double.parseDouble(alertRates[2]), 100, 3);
                double stopProportion3 = divideScaled(
                        Double.parseDouble(stopRates[2]), 100, 3);
                origAlertLine = total
                        + multiplyPrecise(amount, alertProportion3);
                origStopLine = total
                        + multiplyPrecise(amount, stopProportion3);
                break;
            case 4:
                double alertProportion4 = divideScaled(
                        Double.parseDouble(alertRates[3]), 100, 3);
                double stopProportion4 = divideScaled(
                        Double.parseDouble(stopRates[3]), 100, 3);
                origAlertLine = total
                        + multiplyPrecise(amount, alertProportion4);
                origStopLine = total
                        + multiplyPrecise(amount, stopProportion4);

                break;
            case 5:
                double alertProportion5 = divideScaled(
                        Double.parseDouble(alertRates[4]), 100, 3);
                double stopProportion5 = divideScaled(
                        Double.parseDouble(stopRates[4]), 100, 3);
                origAlertLine = total
                        + multiplyPrecise(amount, alertProportion5);
                origStopLine = total
                        + multiplyPrecise(amount, stopProportion5);
                break;
        }
        // 警戒线 = 借款金额 + 本金 x 当档警戒比例，平仓线 = 借款金额 + 本金 x 当档平仓比例
        warningLineView.setText("" + origAlertLine);
        stopLineView.setText("" + origStopLine);
    }

    /**
     * 获取开户信息
     */
    @Override
    protected void refreshData() {
        // Request ID 133 is the value updateViewData checks to route the response to
        // bindAccountData or finish.
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(133);
        request.setType(33);
        addRequestToRequestCache(request);
    }

    /**
     * 按日计算借款利息
     *
     * @param selectedOption
     * @return
     */
    private double calcDailyInterest(int selectedOption) {
        // Takes the borrowed amount in units of 10000, rounded to 2 decimals, and multiplies it by
        // dayFee to get the fee per trading day. For example, 10000 × 5 = 50000 becomes 5.0, and
        // with dayFee "18" that gives 90.0. It reads accountData without a null check, and every
        // caller runs only after accountData is set.
        String amountStr = amountInput.getText().toString();
        if (amountStr == null || "".equals(amountStr)) {
            return 0;
        }
        int amount = Integer.parseInt(amountStr);
        double ratio = multiplyPrecise(amount, selectedOption);
        ratio = divideScaled(ratio, 10000, 2);
        return multiplyPrecise(Double.valueOf(accountData.getDayFee()), ratio);
    }

    /**
     * 计算按天申请融资时的管理费用
     *
     * @param selectedOption
     * @return
     */
    private double calcDailyFee(int selectedOption) {
        // Uses the same base in units of 10000, but multiplies it by dayFee × grantDays for the
        // whole day-mode period. For example, 50000 becomes 5.0, dayFee 18 × 2 days = 36, and the
        // fee is 180.0. Here dayFee is parsed as an integer.
        if (accountData == null) {
            return 0.0;
        }
        String amountStr = amountInput.getText().toString();
        if (amountStr == null || "".equals(amountStr)) {
            return 0;
        }
        int investmentMoney = Integer.parseInt(amountStr);
        int m = investmentMoney * selectedOption;
        double r = divideScaled(m, 10000, 2);
        int managementFee = Integer.valueOf(accountData.getDayFee())
                * grantDays;
        return multiplyPrecise(managementFee, r);
    }

    /**
     * 计算按月申请融资时的管理费用
     *
     * @param selectedOption
     * @return
     * @remarks 假设 m 为原投资金额，cnt 为倍数，monthTotal = m x cnt x 月费率 x 月数
     */
    private double calcMonthlyTotal(int selectedOption) {
        // Multiplies the borrowed amount by the tier rate and by grantMonths. For example, 100000
        // at a rate of 0.012 is 1200 a month, and 3 months give 3600. checkBalance, goToPay and
        // the interest label all use this total.
        if (accountData == null) {
            return 0.0D;
        }
        String amountStr = amountInput.getText().toString();

        if (amountStr == null || "".equals(amountStr)) {
            return 0;
        }
        int m = Integer.parseInt(amountStr);
        double i = m * selectedOption;
        double monthlyFeeRate = calcMonthFeeRate(selectedOption);
        monthlyFeeRate = multiplyPrecise(i, monthlyFeeRate);
        double monthTotal = multiplyPrecise(monthlyFeeRate, grantMonths);

        return monthTotal;
    }

    /**
     * 按月计算每月的借款利息
     *
     * @param selectedOption
     * @return
     */
    private double calcMonthlyFee(int selectedOption) {
        // The same as calcMonthlyTotal but for a single month. This is the value shown in the
        // per-month label.
        if (accountData == null) {
            return 0.0D;
        }
        String amountStr = amountInput.getText().toString();

        if (amountStr == null || "".equals(amountStr)) {
            return 0;
        }
        int m = Integer.parseInt(amountStr);
        double i = m * selectedOption;
        double monthlyFeeRate = calcMonthFeeRate(selectedOption);
        double monthTotal = multiplyPrecise(i, monthlyFeeRate);
        return monthTotal;
    }

    /**
     * 按借款金额所在的档位计算各档的月费率
     *
     * @return
     */
    private double calcMonthFeeRate(int selectedOption) {
        if (accountData == null) {
            return 0.0D;
        }
        String amountStr = amountInput.getText().toString();
        if (amountStr == null || "".equals(amountStr)) {
            return 0;
        }
        // Resolves the monthly fee rate from three tiers for the selected multiple. Each tier
        // string is "threshold=rate"; parseFeeTier turns the threshold into yuan (x10000) and the
        // rate into a fraction (/100). The borrowed amount i = m x multiple is divided by each
        // threshold, and a ratio of 1 or more means i has reached that tier. Example: m = 20000,
        // multiple 5, so i = 100000; with tiers "5=1.5", "20=1.2", "50=1.0" the thresholds are
        // 50000, 200000 and 500000, the ratios are 2.0, 0.5 and 0.2, so the second tier applies
        // and the rate is 0.012. Once i reaches the second threshold, the third tier's rate applies.
        int m = Integer.parseInt(amountStr);
        int cnt = selectedOption;
        double i = m * cnt;
        double threshold;
        double output = 0.00;
        // The five cases differ only in which tier list they read, one list per multiple. A
        // selectedOption outside 1 to 5 returns 0.0. Only the first three entries of each list are
        // read.
        switch (selectedOption) {
            case 1:
                double[] levelOne1 = parseFeeTier(accountData.getMonthOneFee()[0]);
                double[] levelOne2 = parseFeeTier(accountData.getMonthOneFee()[1]);
                double[] levelOne3 = parseFeeTier(accountData.getMonthOneFee()[2]);
                threshold = divideScaled(i, levelOne1[0], 3);
                double threshold2 = divideScaled(i, levelOne2[0], 3);

                // The ratios are rounded to 3 decimals, so a borrowed amount exactly at a
                // threshold gives 1.000 and already moves up to the next tier.
                if (threshold < 1) {
                    output = levelOne1[1];
                } else if (1 <= threshold && threshold2 < 1) {
                    output = levelOne2[1];
                } else if (1 <= threshold2) {
                    output = levelOne3[1];
                }
                break;
            case 2:
                // 每一次返回的数组：[0] = 门槛线，[1] = 月费率
                double[] levelTwo1 = parseFeeTier(accountData.getMonthTwoFee()[0]);
                double[] levelTwo2 = parseFeeTier(accountData.getMonthTwoFee()[1]);
                double[] levelTwo3 = parseFeeTier(accountData.getMonthTwoFee()[2]);

                threshold = divideScaled(i, levelTwo1[0], 3);
                threshold2 = divideScaled(i, levelTwo2[0], 3);

                if (threshold < 1) {
                    output = levelTwo1[1];
                } else if (1 <= threshold && threshold2 < 1) {
                    output = levelTwo2[1];
                } else if (1 <= threshold2) {
                    output = levelTwo3[1];
                }
                break;
            case 3:
                double[] levelThree1 = parseFeeTier(accountData.getMonthThreeFee()[0]);
                double[] levelThree2 = parseFeeTier(accountData.getMonthThreeFee()[1]);
                double[] levelThree3 = parseFeeTier(accountData.getMonthThreeFee()[2]);

                threshold = divideScaled(i, levelThree1[0], 3);
                threshold2 = divideScaled(i, levelThree2[0], 3);

                if (threshold < 1) {
                    output = levelThree1[1];
                } else if (1 <= threshold && threshold2 < 1) {
                    output = levelThree2[1];
                } else if (1 <= threshold2) {
                    output = levelThree3[1];
                }
                break;
            case 4:
                double[] levelFour1 = parseFeeTier(accountData.getMonthFourFee()[0]);
                double[] levelFour2 = parseFeeTier(accountData.getMonthFourFee()[1]);
                double[] levelFour3 = parseFeeTier(accountData.getMonthFourFee()[2]);

                threshold = divideScaled(i, levelFour1[0], 3);
                threshold2 = divideScaled(i, levelFour2[0], 3);


                if (threshold < 1) {
                    output = levelFour1[1];
                } else if (1 <= threshold && threshold2 < 1) {
                    output = levelFour2[1];
                } else if (1 <= threshold2) {
                    output = levelFour3[1];
                }
                break;
            case 5:
                double[] levelFive1 = parseFeeTier(accountData.getMonthFiveFee()[0]);
                double[] levelFive2 = parseFeeTier(accountData.getMonthFiveFee()[1]);
                double[] levelFive3 = parseFeeTier(accountData.getMonthFiveFee()[2]);

                threshold = divideScaled(i, levelFive1[0], 3);
                threshold2 = divideScaled(i, levelFive2[0], 3);

                if (threshold < 1) {
                    output = levelFive1[1];
                } else if (1 <= threshold && threshold2 < 1) {
                    output = levelFive2[1];
                } else if (1 <= threshold2) {
                    output = levelFive3[1];
                }
                break;
        }
        return output;
    }

    /**
     * 解析月费率的各档包含内容（门槛线，月费率）
     *
     * @param content 格式为 门槛=费率
     * @return
     */
    private double[] parseFeeTier(String content) {
        // Splits "threshold=rate" at '='. For example, "5=1.5" becomes [50000.0, 0.015], so the
        // threshold is in units of 10000 and the rate is a percentage.
        String[] split = content.split("=");
        double firstItem = Double.parseDouble(split[0]);
        double secondItem = Double.parseDouble(split[1]);
        // 返回的数组中：[0] = 门槛线，[1] = 月费率
        return new double[]{multiplyPrecise(firstItem, (double) 10000),
                divideScaled(secondItem, (double) 100, 3)};

    }

    /**
     * double类型的精确除法计算，四舍五入保留指定位数
     *
     * @param a
     * @param b
     * @param scale
     * @return
     */
    private double divideScaled(double a, double b, int scale) {
        // Builds each BigDecimal from Double.toString, so 0.1 is used as exactly 0.1 and not its
        // binary expansion. The quotient is rounded half up at the given scale, and a divisor of 0
        // throws ArithmeticException.
        BigDecimal result = new BigDecimal(Double.toString(a))
                .divide(new BigDecimal(Double.toString(b)), scale, BigDecimal.ROUND_HALF_UP);
        return result.doubleValue();
    }

    /**
     * double类型的精确乘法计算
     *
     * @param a
     * @param b
     * @return
     */
    private double multiplyPrecise(double a, double b) {
        // Builds both factors from their decimal strings and multiplies them without rounding, so
        // 0.1 × 3 gives 0.3 and not 0.30000000000000004. Precision is lost only in the final
        // doubleValue.
        BigDecimal result = new BigDecimal(Double.toString(a))
                .multiply(new BigDecimal(Double.toString(b)));
        return result.doubleValue();
    }

    /**
     * 精确减法
     *
     * @param a
     * @param b
     * @return
     */
    public static Double subtractPrecise(Double a, Double b) {
        // Takes boxed Doubles and calls toString on each, so callers pass values that autobox from
        // primitives. The difference is exact before it is converted back to double.
        BigDecimal result = new BigDecimal(a.toString())
                .subtract(new BigDecimal(b.toString()));
        return result.doubleValue();
    }

    /**
     * Left empty, so changes in network availability have no effect on this screen.
     */
    @Override
    public void netChanged(boolean isNetAvaiable) {
    }

    /**
     * 付款页面返回处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any child activity that
        // returns result code 4 closes this screen.
        if (resultCode == 4) {
            finish();
        }
    }
}
