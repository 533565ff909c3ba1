/*
 * Runs the screen that sets a new login password from a phone number, an SMS code and a new
 * password, and talks to the server through request IDs queued with addRequestToRequestCache and
 * answered in updateViewData. onCreate wires the views, decides whether the phone field is locked
 * to a known number or left editable, and asks for the user profile when no number was passed in.
 * Tapping the code button sends request 448, and a success reply starts a one-second Timer whose
 * task posts countdown messages to uiHandler, which relabels the button. The submit button
 * validates input and sends request 451, and success closes the screen.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.PersonData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.PersonParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.mytab.view.AudioCodeView;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.TextSpanBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置登录密码
 */
public class SetLoginPwd extends SystemBasicSubActivity implements View.OnClickListener {
    private EditText codeInput;
    private EditText passwordInput;
    private Button getCodeButton;
    private ImageView passwordToggleView;
    private RelativeLayout submitLayout;
    private EditText phoneInput;
    private TextView hintTextView;

    /**
     * Seconds still to show on the code button: the task displays 60 down to 1, then
     * cancelCountdown puts it back to 60 for the next request.
     */
    private int countdownSeconds = 60;
    private Timer countdownTimer;
    private CountdownTask countdownTask;

    private boolean passwordVisible = false;

    private AudioCodeView audioCodeView;
    /**
     * The unmasked number and its zone code sent with every request, while phoneInput may only
     * show a masked copy.
     */
    private String phoneNumber, zoneCode;

    private View dayModeViewFirst, dayModeViewSecond, dayModeViewThird;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_set_loginpwd);
    }

    private void initView() {
        dayModeViewFirst = findViewById(R.id.viewDayFirst_activitySetLoginPwd);
        dayModeViewSecond = findViewById(R.id.viewDaySecond_activitySetLoginPwd);
        dayModeViewThird = findViewById(R.id.viewDayThird_activitySetLoginPwd);
        phoneInput = (EditText) findViewById(R.id.phoneInput_codePg);
        codeInput = (EditText) findViewById(R.id.codeInput_codePg);
        passwordInput = (EditText) findViewById(R.id.passwordInput_codePg);
        getCodeButton = (Button) findViewById(R.id.getCodeButtin_codePg);
        passwordToggleView = (ImageView) findViewById(R.id.passwordVisible_codePg);
        submitLayout = (RelativeLayout) findViewById(R.id.loginButton_codePg);
        audioCodeView = (AudioCodeView) findViewById(R.id.audioCodeView_reset);
        hintTextView = (TextView) findViewById(R.id.tipText_codePg);
        codeInput.requestFocus();
    }

    @Override
    protected void updateViewData(int reqCode, String result) {
        super.updateViewData(reqCode, result);
        if (reqCode == 67) {
            PersonData pData = PersonParser.parsePersonData(result);
            if (pData == null) {
                return;
            }
            String phone = pData.getPhoneNum();
            String zone = pData.getZoneCode();
            applyPhoneNumber(phone, zone);
            return;
        }


        if (reqCode == 448) {
            //获取验证码接口
            UserData data = UserResponseResolver.parseLoginResponse(result);
            if (data == null) {
                return;
            }
            if (!UserSession.isFlagOne(data.getResult())) {
                ToastTool.showToast(data.getMessage());
                return;
            }
            // The button stays disabled until uiHandler gets message 1 at the end of the
            // countdown, so a second code cannot be requested mid-countdown.
            getCodeButton.setEnabled(false);
            startCountdown();
            ToastTool.showToast("验证码已下发");


        } else if (reqCode == 451) {
            //重置密码接口
            UserData data = UserResponseResolver.parseLoginResponse(result);
            if (data == null) {
                return;
            }
            if (!UserSession.isFlagOne(data.getResult())) {
                ToastTool.showToast(data.getMessage());
                return;
            }
            ToastTool.showToast("设置新密码成功");
            // Closing the screen only after a flagged success leaves the user on the form to retry
            // after any server error.
            finish();
        } else if (reqCode == 724) {
            //语音验证码接口
            if (audioCodeView == null) {
                return;
            }
            AudioCodeView.handleVoiceCodeResponse(reqCode, result);
        }
    }


    private void initData() {
        // Each of the three views is shown only when MyApplicationLike.isDayMode() is true and is
        // removed from layout otherwise.
        dayModeViewFirst.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
        dayModeViewSecond.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
        dayModeViewThird.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);

        titleNameView.setText("设置登录密码");
        // A phone number supplied with the launch request locks the field: it shows a masked copy,
        // and without a key listener the onClick branch keeps the unmasked phoneNumber instead of
        // reading the field. With no number, the field is made editable for phone input.
        if (initRequest != null && !StringUtil.isEmpty(initRequest.getUserPhone())) {
            phoneNumber = initRequest.getUserPhone();
            zoneCode = initRequest.getZoneCode();
            StringUtil.setMaskedPhone(initRequest.getUserPhone(), phoneInput);
            phoneInput.setEnabled(false);
            phoneInput.setFocusable(false);
            phoneInput.setKeyListener(null);
        } else {
            phoneInput.setEnabled(true);
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        // The first timer and task are created here, and startCountdown reuses this timer unless
        // cancelCountdown has set it to null.
        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
        inputMethodManager = (InputMethodManager) SetLoginPwd.this.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    InputMethodManager inputMethodManager;

    /**
     * Runs once a second on the Timer's thread and never touches views directly. Each tick posts
     * message 0 with the current second and then decrements it. When the count reaches 0 it posts
     * message 1 and stops the timer. For example, starting from 60 the button reads "60秒" first,
     * "1秒" on the sixtieth tick, and is restored on the sixty-first.
     */
    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (countdownSeconds == 0) {
                Message msg = new Message();
                msg.what = 1;
                uiHandler.sendMessage(msg);
                cancelCountdown();
                return;
            }

            Message msg = new Message();
            msg.what = 0;
            Bundle data = new Bundle();
            data.putString("index", countdownSeconds + "");
            msg.setData(data);
            uiHandler.sendMessage(msg);
            countdownSeconds--;
        }
    }

    /**
     * Applies the countdown messages on the main thread. Message 1 restores the red, enabled
     * "获取验证码" button. Message 0 shows the gray button with the seconds carried in the "index"
     * bundle key.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getCodeButton.setEnabled(true);
                    getCodeButton.setBackgroundResource(R.drawable.bg_red_button);
                    getCodeButton.setTextColor(getResColor(R.color.white));
                    getCodeButton.setText("获取验证码");
                    break;
                case 0:
                    String data = msg.getData().getString("index");
                    getCodeButton.setBackgroundResource(R.drawable.bg_gray_button);
                    getCodeButton.setTextColor(getResColor(R.color.bg3));
                    getCodeButton.setText(data + "秒");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * A cancelled Timer cannot schedule again, so both references are nulled. That makes
     * startCountdown build a fresh timer and task the next time a code is sent.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTimer = null;
        countdownTask = null;
        countdownSeconds = 60;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean isHaveNet) {

    }

    private void bindEvent() {
        getCodeButton.setOnClickListener(this);
        passwordToggleView.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.getCodeButtin_codePg:
                //获取验证码
                if (StringUtil.isEmpty(phoneInput.getText().toString())) {
                    return;
                }
                // A number passed in or loaded from the profile takes priority over the field,
                // which then shows only a masked copy. The typed text is used whenever the field
                // is still editable.
                if (StringUtil.isEmpty(phoneNumber) || phoneInput.getKeyListener() != null) {
                    phoneNumber = phoneInput.getText().toString();
                }

                List<KeyValueData> list = new ArrayList<KeyValueData>();
                // smsType 23 is also the type given to the voice code view, so both channels
                // request the same kind of code.
                list.add(new KeyValueData("mobile", phoneNumber ));
                list.add(new KeyValueData("smsType", 23));
                list.add(new KeyValueData("zoneCode", zoneCode));
                ActivityRequestContext acti = new ActivityRequestContext();
                acti.setRequestID(448);
                acti.setKeyValueDatas(list);
                addRequestToRequestCache(acti);
                // Every tap schedules its own delayed call, whatever the server answers, so the
                // voice code option appears ten seconds after each request.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAudioCode();
                    }
                }, 10 * 1000);

                break;
            case R.id.passwordVisible_codePg:
                togglePasswordVisibility();
                break;
            case R.id.loginButton_codePg:
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    private void showAudioCode() {
        // Makes the voice code entry visible and hands it the same number, type and zone as the
        // SMS request, for it to use for request 724.
        audioCodeView.setVisibility(View.VISIBLE);
        audioCodeView.setVoiceCodeParams(phoneNumber, 23, zoneCode);
    }

    private void submitNewPassword() {
        String smsCode = codeInput.getText().toString();
        if (StringUtil
                .isEmpty(smsCode)) {
            ToastTool
                    .showToast("请输入验证码");
            return;
        }
        String password = passwordInput.getText().toString();
        if (StringUtil
                .isEmpty(password)) {
            ToastTool
                    .showToast("请输入密码");
            return;
        }
        // The keyboard is hidden once both fields are filled, before the length check, so it
        // closes even when the length toast follows.
        if (getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        int paswLen = password.length();
        // Accepts lengths 6 to 16 inclusive: a 5-character password is rejected and a 16-character
        // one passes.
        if (paswLen < 6 || paswLen > 16) {
            ToastTool
                    .showToast("请输入6到16位密码");
            return;
        }

        try {
            List<KeyValueData> mKeyValueList = new ArrayList<KeyValueData>();
            ActivityRequestContext mRequestContext = new ActivityRequestContext(
                    451);
            mKeyValueList.add(new KeyValueData("mobile", phoneNumber));
            mKeyValueList
                    .add(new KeyValueData("code", smsCode));
            mKeyValueList.add(new KeyValueData("usertoken",
                    UserSession.getUserTokenOrDeviceToken()));
            // Only the password is URL-encoded with UTF-8, so a space becomes "+" and reserved
            // characters become percent escapes. The phone and code go as typed. UTF-8 is always
            // supported, so the catch is not reached in practice.
            mKeyValueList.add(new KeyValueData("newpwd",
                    URLEncoder.encode(password, "utf-8")));
            mRequestContext.setKeyValueDatas(mKeyValueList);
            addRequestToRequestCache(mRequestContext);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void requestUserPhone() {
        // The profile is fetched only when no phone number came with the launch request. The reply
        // arrives as request 67 and is applied through applyPhoneNumber.
        if (initRequest == null || StringUtil.isEmpty(initRequest.getUserPhone())) {
            ScreenRouter.requestContent(67, -1, ""); //请求用户信息
        }
    }

    private void applyPhoneNumber(String phone, String zone) {
        // A profile number is stored and masked, and the field becomes read-only through its key
        // listener. An empty number leaves the field editable for typed phone input.
        if (!StringUtil.isEmpty(phone)) {
            phoneNumber = phone;
            zoneCode = zone;
            StringUtil.setMaskedPhone(phone, phoneInput);
            phoneInput.setKeyListener(null);
        } else {
            phoneInput.setEnabled(true);
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Hides the keyboard on a touch-down that reaches the activity, that is, one no view has
        // consumed, provided some view holds focus with a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Swaps between hidden and visible password input types and the matching eye icon. The caret
     * is then put back at the end of any non-empty text after the input type change.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordToggleView.setImageResource(R.drawable.passwordinvisible);
            passwordVisible = false;
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            passwordToggleView.setImageResource(R.drawable.passwordvisible);
            passwordVisible = true;
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        String pwdStr = passwordInput.getText().toString();
        if (!StringUtil.isEmpty(pwdStr) && pwdStr.length() >= 0) {
            passwordInput.setSelection(passwordInput.length());
        }
    }

    private void startCountdown() {
        // The timer may be null after a finished countdown. The task is always new because a
        // TimerTask that has been scheduled cannot be scheduled again. Delay 0 shows the first
        // second at once.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTask = new CountdownTask();
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    private void showSecurityTip() {
        // Needs a known phone number, so at creation it shows the tip only when one came with the
        // launch request. All three segments take the same day or night color, and a zone of 86
        // renders as "+86 " followed by the number.
        if (hintTextView == null || StringUtil.isEmpty(phoneNumber)) {
            return;
        }
        hintTextView.setText(
                TextSpanBuilder
                        .newBuilder("为了保证您的账户安全，请验证手机号(")
                        .setForegroundColor(MyApplicationLike.isDayMode() ? getResColor(R.color.my_text_523) : getResColor((R.color.my_text_523_night)))
                        .append("+" + zoneCode + " " + phoneNumber)
                        .setForegroundColor(MyApplicationLike.isDayMode() ? getResColor(R.color.my_text_523) : getResColor((R.color.my_text_523_night)))
                        .append("进行下一步操作")
                        .setForegroundColor(MyApplicationLike.isDayMode() ? getResColor(R.color.my_text_523) : getResColor((R.color.my_text_523_night)))
                        .build()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be found before initData configures them and before listeners
        // are bound, and showSecurityTip relies on initData having set phoneNumber.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        bindEvent();
        requestUserPhone();
        showSecurityTip();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its task posts no more messages to uiHandler after the activity is
        // gone.
        cancelCountdown();
        super.onDestroy();
    }
}
