/*
 * Verifies identity before a trade password is reset. On create it queues request 251 with type 6
 * to fetch the bound phone number. The send-code button starts a 60-second countdown and queues
 * type 3 to send an SMS code to that phone, and the next button queues type 4 with the ID card
 * number and the code. All three use request ID 251, so updateViewData tells the replies apart by
 * the action string of the parsed reply, and a successful check closes this page and opens the
 * reset page.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;

/**
 * 交易 - 找回交易密码 校验身份
 */
public class ForgetTradePwdActivity extends SystemBasicSubActivity {

    private EditText etCardId; // 身份证
    private TextView tvPhoneHint; // 手机号提示
    private EditText etVerifyCode; // 输入短信验证码
    private Button btnSendCode; // 发送验证码
    private Button btnNext; // 下一步
    private String phone; // 绑定手机号
    private String zoneCode; // 区号
    private CountDownTimer countDownTimer;

    /**
     * Attached to both input fields. After any edit it gives the next button its enabled
     * background only when both fields are non-empty. It changes only the background, so the click
     * handler checks the fields again.
     */
    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String cardID = etCardId.getText().toString();
            String verifyCode = etVerifyCode.getText().toString();
            if (!cardID.equals("") && !verifyCode.equals("")) {
                setButtonEnabledStyle(btnNext, true);
            } else {
                setButtonEnabledStyle(btnNext, false);
            }
        }
    };

    /**
     * @param enabled 是否可点击
     */
    private void setButtonEnabledStyle(Button button, boolean enabled) {
        if (enabled) {
            button.setBackgroundResource(2131232897);
        } else {
            button.setBackgroundResource(2131232903);
        }
    }

    /**
     * Stops the timer and calls onFinish directly, so the send button shows "重新获取" and can be
     * clicked again at once instead of after the full minute.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }


    /**
     * 发送短信验证码请求
     */
    private void requestSmsCode() {
        // Type 3 asks for an SMS code to the phone number stored from the getphone reply.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(251);
        requestContext.setUserPhone(phone);
        requestContext.setType(3);
        addRequestToRequestCache(requestContext);
    }


    /**
     * 效验身份
     */
    private void submitVerification() {
        // Type 4 sends the typed code and ID card number for checking. The phone number is not
        // included.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(251);
        requestContext.setType(4);
        requestContext.setVerifyCode(etVerifyCode.getText().toString());
        requestContext.setCardID(etCardId.getText().toString());
        addRequestToRequestCache(requestContext);
    }

    /**
     * 获取手机号信息
     */
    private void requestPhoneInfo() {
        // Type 6 carries no other fields and asks for the bound phone number.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(251);
        requestContext.setType(6);
        addRequestToRequestCache(requestContext);
    }

    private void bindListeners() {
        etCardId.addTextChangedListener(inputWatcher);
        etVerifyCode.addTextChangedListener(inputWatcher);
        btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request is queued, so the button locks at once.
                // A failed send reply unlocks it through cancelCountDown.
                startCountDown();
                requestSmsCode();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardID = etCardId.getText().toString();
                String verifyCode = etVerifyCode.getText().toString();
                if (!cardID.equals("") && !verifyCode.equals("")) {
                    submitVerification();
                }
            }
        });
    }

    private void startCountDown() {
        // Sixty seconds in one-second ticks. Each tick shows the whole seconds left, so 59500 ms
        // shows "59秒后重新获取", and it keeps the button unclickable.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnSendCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
                btnSendCode.setBackgroundResource(2131232903);
                btnSendCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                btnSendCode.setText("重新获取");
                btnSendCode.setClickable(true);
                setButtonEnabledStyle(btnSendCode, true);
            }
        }.start();
    }

    @Override
    public void netChanged(boolean netState) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from updating the button after the activity is
        // destroyed. Unlike cancelCountDown, it does not call onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData and bindListeners, because both use the view fields.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        bindListeners();
    }

    private void initData() {
        titleNameView.setText("找回交易密码");
        tvPhoneHint.setText("您绑定的手机号  ");
        requestPhoneInfo();
    }

    private void initView() {
        etCardId = (EditText) findViewById(2131298855);
        tvPhoneHint = (TextView) findViewById(2131300177);
        etVerifyCode = (EditText) findViewById(2131304905);
        btnSendCode = (Button) findViewById(2131298359);
        btnNext = (Button) findViewById(R.id.submitBtn);
        etCardId.requestFocus();
    }


    @Override
    protected void setLayout() {
        setContentView(2131493395);
    }

    @Override
    protected void updateViewData(int requestID, String textData) {
        super.updateViewData(requestID, textData);
        switch (requestID) {
            case 251:
                // A result code of 0 means success, and the action string then picks the branch. A
                // success with an empty action is ignored.
                CommonData bean = CommonDataParser.parseResponse(textData);
                if (bean.getResultCode() == 0) {
                    String action = bean.getAction();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    if (action.equals("sendsmsmessage")) {
                        ToastTool.showToast("已发送");
                    } else if (action.equals("smsmessagecheck")) {
                        // This page closes and the reset page opens with index 3 and the reply's
                        // message as its id.
                        finish();
                        ActivityRequestContext context = new ActivityRequestContext(-1);
                        context.setIndex(3); // 找回密码
                        context.setId(bean.getMessage());
                        moveNextActivity(TradePwdSetResetActivity.class, context);
                    } else if (action.equals("getphone")) {
                        // The phone number and zone code are stored for later send-code requests.
                        // The hint shows them, and when the phone is non-empty it goes through
                        // setMaskedPhoneWithPrefix.
                        phone = bean.getMessage();
                        zoneCode = bean.getZoneCode();
                        if (StringUtil.isEmpty(phone)) {
                            tvPhoneHint.setText(String.format("您绑定的手机号  +%s %s", zoneCode, phone));
                        } else
                            StringUtil.setMaskedPhoneWithPrefix(phone, tvPhoneHint, String.format("您绑定的手机号  +%s ", zoneCode));
                    }
                } else {
                    // A failure toast appears only when the reply has both an action and a
                    // message. A failed code send also resets the countdown so the user can
                    // request again.
                    if (!TextUtils.isEmpty(bean.getAction()) && bean.getMessage() != null) {
                        if (bean.getAction().equals("sendsmsmessage")) {
                            cancelCountDown();
                        }
                        ToastTool.showToast(bean.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    protected void refreshData() {
    }
}
