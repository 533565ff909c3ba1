/*
 * Drives a two-step phone screen that either binds a mobile number or resets the password, chosen
 * by the "boo" extra read in getInitBundle. The first layout sends a code request (22 in bind
 * mode, 26 otherwise) and then a verification request (128). A successful 128 swaps in the second
 * layout, whose finish button sends 101 or 27 with the new password. Every reply comes back
 * through updateViewData, which keys on the request ID. A Timer-driven countdown posts messages to
 * the main-thread handler to lock the code button for sixty seconds after a code is sent.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserInfoManager;
import com.priroren.stock.data.resolver.impl.UserDataResolver;
import com.priroren.stock.mytab.view.AudioCodeView;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述: 手机绑定页面
 */
public class BindMobileActivity extends SystemBasicSubActivity {

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private EditText phoneEdit;
    private EditText authCodeEdit;
    private Button receiveButton;
    private RelativeLayout nextButton;
    private EditText passwordEdit;
    private ImageView showPasswordIcon;
    private RelativeLayout finishButton;
    private TextView finishText;
    private AudioCodeView audioCodeView;
    /**
     * Set only by getInitBundle; it picks the code request ID, the signature suffix, the finish
     * request and the title texts.
     */
    private boolean isBindMode;//当前页面是否为绑定模式
    private boolean passwordVisible = false;//当前密码输入框是否为可见状态
    /**
     * Counts down once per second from 60; stopCountdown puts it back to 60 so the next code
     * request starts a full minute again.
     */
    private int countdownSeconds = 60;//倒计时的时间
    /**
     * Filled by the code and next buttons and read later by the finish step and by the replies, so
     * the finish request reuses the number last typed before one of those clicks.
     */
    private String phone;
    private Timer timer;
    private CountdownTask timerTask;

    /**
     * Runs on the Timer's background thread, so it never touches views and only sends messages to
     * the handler. Trace: the first run at delay 0 shows "60秒", then 59 … down to 1, leaving the
     * count at 0. The next run, sixty seconds after the start, sends message 1, which re-enables
     * the button.
     */
    private class CountdownTask extends TimerTask {

        @Override
        public void run() {
            if (countdownSeconds == 0) {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                // Cancels the timer from its own task and resets the count, so no further ticks
                // follow the message that restores the button.
                stopCountdown();
            } else {
                Message message = new Message();
                message.what = 0;
                Bundle b = new Bundle();
                // The remaining seconds travel as a string under the key "index", which
                // handleMessage reads back to build the button label.
                b.putString("index", countdownSeconds + "");
                message.setData(b);
                handler.sendMessage(message);
                countdownSeconds--;
            }
        }
    }

    /**
     * Attached only to the password box in onCreate, so spaces are stripped from the new password
     * but not from the phone or code fields.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            // Only the first space is deleted. The watcher runs again after the delete because
            // the deletion edits the text, so any further spaces are removed in turn.
            if (StringUtils.containsSpace(str)) {
                int spaceIndex = str.indexOf(' ');
                if (spaceIndex < 0) {
                    spaceIndex = str.length() - 1;
                }
                s.delete(spaceIndex, spaceIndex + 1);
                ToastTool.showToast("不可输入空格");
            }
        }

    };
    /**
     * Handles all four clickable views; each validation failure shows a toast and breaks out of
     * the switch before any request is queued.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.nextBtn:
                    // Reread here rather than taken from the code-request step, so the number
                    // verified by request 128 is whatever the box holds at this moment.
                    phone = phoneEdit.getText().toString();
                    //手机号码不能为空
                    if (StringUtils.isEmpty(phone)) {
                        ToastTool.showToast("请输入手机号");
                        break;
                    }
                    //手机号码格式不对
                    if (!StringUtils.isPhoneNumber(phone)) {
                        ToastTool.showToast("手机号码格式错误");
                        break;
                    }
                    //验证码不能为空
                    String authCode = authCodeEdit.getText().toString();
                    if (StringUtils.isEmpty(authCode)) {
                        ToastTool.showToast("请输入验证码");
                        break;
                    }
                    // Request 128 carries the phone and the typed code; its success reply is what
                    // reveals the password layout.
                    ActivityRequestContext requestContext = new ActivityRequestContext(128);
                    requestContext.setUserPhone(phone);
                    requestContext.setVerifyCode(authCode);
                    addRequestToRequestCache(requestContext);
                    break;
                case R.id.receiveBtn:
                    phone = phoneEdit.getText().toString();
                    //手机号码不能为空
                    if (StringUtils.isEmpty(phone)) {
                        ToastTool.showToast("请输入手机号");
                        break;
                    }
                    //手机号码格式不对
                    if (!StringUtils.isPhoneNumber(phone)) {
                        ToastTool.showToast("手机号码格式错误");
                        break;
                    }
                    //弹出数据加载框
                    showDialog(0);
                    // Bind mode uses request 22 and password reset uses 26. Each signs the phone
                    // joined with a fixed suffix, and the suffix differs between the two modes.
                    int requestID = 26;
                    ActivityRequestContext requestContext1 = new ActivityRequestContext();
                    if (isBindMode) {
                        requestID = 22;
                        requestContext1.setRequestID(requestID);
                        String phoneth = CodeSigner.sign(phone + "examplesalt");
                        requestContext1.setVerifyCode(phoneth);
                    } else {
                        requestID = 26;
                        requestContext1.setRequestID(requestID);
                        String phoneth = CodeSigner.sign(phone + "1examplesalt");
                        requestContext1.setVerifyCode(phoneth);
                    }
                    requestContext1.setUserPhone(phone);
                    addRequestToRequestCache(requestContext1);
                    // Copied into a final local so the delayed lambda can capture it, and so the
                    // voice-code view asks with the same request ID as the text code.
                    final int audioRequestID = requestID;
                    // 10秒后显示语音验证码入口
                    new Handler().postDelayed(() -> {
                        audioCodeView.setVoiceCodeParams(phone, audioRequestID, null);
                        audioCodeView.setVisibility(View.VISIBLE);
                    }, 10000);
                    break;
                case R.id.showWordBtn:
                    if (passwordVisible)// 如果密码可见
                    {
                        showPasswordIcon.setImageResource(R.drawable.pwd_hide);
                        passwordVisible = false;
                        // Combining the text class with the password variation masks the input
                        // again.
                        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 进行改为密文操作
                    } else {
                        showPasswordIcon.setImageResource(R.drawable.pwd_show);
                        passwordVisible = true;
                        // The visible-password variation shows the password in plain text.
                        passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    break;
                case R.id.finishBtn:
                    String newPassword = passwordEdit.getText().toString();
                    //密码不能为空
                    if (StringUtils.isEmpty(newPassword)) {
                        ToastTool.showToast("请输入密码");
                        break;
                    }
                    //密码位数不对
                    int passwordCount = newPassword.length();
                    // Lengths 6 to 16 pass; for example, 5 or 17 characters stop here with a
                    // toast.
                    if (!(passwordCount >= 6 && passwordCount <= 16)) {
                        ToastTool.showToast("请输入6到16位密码");
                        break;
                    }
                    //弹出数据加载框
                    showDialog(0);
                    // The bind finish (101) sends the phone and password with no signature. The
                    // reset finish (27) also signs phone plus password plus a fixed suffix, so
                    // changing either value changes the signature.
                    if (isBindMode) {
                        ActivityRequestContext requestContext2 = new ActivityRequestContext(101);
                        requestContext2.setUserPhone(phone);
                        requestContext2.setUserPw(newPassword);
                        addRequestToRequestCache(requestContext2);
                    } else {
                        ActivityRequestContext requestContext2 = new ActivityRequestContext(27);
                        requestContext2.setUserPhone(phone);
                        requestContext2.setUserPw(newPassword);
                        String verifyCode = CodeSigner.sign(phone + newPassword + "examplesalt");
                        requestContext2.setVerifyCode(verifyCode);
                        addRequestToRequestCache(requestContext2);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created on the main thread during construction, so handleMessage runs on the UI thread and
     * may update the button that the Timer thread cannot touch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String index = msg.getData().getString("index");
                    // Message 0 greys the button and shows the seconds left. It does not disable
                    // the button, since updateViewData already did that before the countdown
                    // started.
                    receiveButton.setBackgroundResource(R.drawable.login_gray);
                    receiveButton.setTextColor(getResColor(R.color.color_second_text));
                    receiveButton.setText(index + "秒");
                    break;
                case 1:
                    receiveButton.setEnabled(true);
                    receiveButton.setBackgroundResource(R.drawable.shape_pick_prize);
                    receiveButton.setTextColor(getResColor(R.color.color_white));
                    receiveButton.setText("获取验证码");
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void getInitBundle() {
        // With no intent, isBindMode keeps its default of false, just as when the intent carries
        // no extras.
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle bd = intent.getExtras();
        if (bd == null) {
            isBindMode = false;
            return;
        }
        isBindMode = bd.getBoolean("boo");
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.bindmobile);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        firstLayout = (LinearLayout) findViewById(R.id.firstLayout);
        secondLayout = (LinearLayout) findViewById(R.id.secondLayout);
        // The screen always opens on the phone-and-code step; the password step is shown only
        // after request 128 succeeds.
        firstLayout.setVisibility(View.VISIBLE);
        secondLayout.setVisibility(View.GONE);

        phoneEdit = (EditText) findViewById(R.id.phoneView);
        authCodeEdit = (EditText) findViewById(R.id.authCodeView);
        receiveButton = (Button) findViewById(R.id.receiveBtn);
        nextButton = (RelativeLayout) findViewById(R.id.nextBtn);
        nextButton.setOnClickListener(this.clickListener);
        receiveButton.setOnClickListener(this.clickListener);

        passwordEdit = (EditText) findViewById(R.id.newpw);
        passwordEdit.addTextChangedListener(this.textWatcher);
        showPasswordIcon = (ImageView) findViewById(R.id.showWordBtn);
        finishButton = (RelativeLayout) findViewById(R.id.finishBtn);

        finishText = (TextView) findViewById(R.id.finishText);
        showPasswordIcon.setOnClickListener(this.clickListener);
        finishButton.setOnClickListener(this.clickListener);

        audioCodeView = (AudioCodeView) findViewById(R.id.acv_bind_mobile);
        // Needs isBindMode set beforehand; getInitBundle is expected to have run by now,
        // presumably from the base class.
        updateTitleAndButton();
        // This task is never scheduled; startCountdown replaces it with a fresh CountdownTask each
        // time, because a TimerTask cannot be scheduled twice.
        timer = new Timer();
        timerTask = new CountdownTask();
    }

    public void updateTitleAndButton() {

        // Also called from goBack, so the title is restored when the user steps back from the
        // password layout to the first one.
        if (isBindMode) {
            finishText.setText("绑定");
            titleNameView.setText("绑定手机号");
        } else {
            finishText.setText("完成修改");
            titleNameView.setText("密码找回");
        }
    }

    /**
     * A cancelled Timer cannot take new tasks, so both are nulled here. That lets startCountdown
     * build a new Timer the next time a code is sent.
     */
    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timer = null;
        timerTask = null;
        countdownSeconds = 60;
    }

    private void startCountdown() {

        // A new Timer is only needed after stopCountdown has run; the first countdown reuses the
        // one made in onCreate.
        if (timer == null) {
            timer = new Timer();
        }
        timerTask = new CountdownTask();
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void netChanged(boolean status) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here ends the Timer thread, so no ticks reach the handler after the views are
        // gone.
        stopCountdown();
        super.onDestroy();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void updateViewData(int requestID, String result) {
        super.updateViewData(requestID, result);

        // A reply that cannot be parsed ends here with a failure toast, whatever request it
        // answers.
        UserData data = UserDataResolver.parse(result);
        if (data == null) {
            if (this.isBindMode) {
                ToastTool.showToast("绑定失败,请重试");
            } else {
                ToastTool.showToast("注册失败,请重试");
            }
            return;
        }

        String state = data.getResult();
        // Requests 26 and 22 share the same handling: on success the code button is disabled and
        // the sixty-second countdown begins.
        if (requestID == 26) {
            if (!UserInfoManager.isSuccess(state)) {
                ToastTool.showToast(data.getMessage());
            } else {
                receiveButton.setEnabled(false);
                startCountdown();
                ToastTool.showToast("验证码已下发");
            }
        } else if (requestID == 128) {
            if (!UserInfoManager.isSuccess(state)) {
                ToastTool.showToast(data.getMessage());
            } else {
                Intent intent = new Intent();
                intent.putExtra("mobile", phone);
                // Result code 2 marks a successful verification through request 128. The 101 path
                // below returns RESULT_OK, so callers can tell the two outcomes apart.
                setResult(2, intent);
                ((MyApplicationLike) getApplication()).FUND_BIND_PHONE = 0;
                // The verified phone goes back to the caller in the "mobile" extra.
                Log.v("", "手机号绑定成功。。。。");
                // The code is verified, so the password layout follows for the finish step (101
                // or 27), which closes the screen.
                firstLayout.setVisibility(View.GONE);
                secondLayout.setVisibility(View.VISIBLE);
            }
        } else if (requestID == 27) {
            if (!UserInfoManager.isSuccess(state)) {
                ToastTool.showToast(data.getMessage());
            } else {
                ToastTool.showToast("设置新密码成功");
                finish();
            }
        } else if (requestID == 101) {
            if (!UserInfoManager.isSuccess(state)) {
                ToastTool.showToast(data.getMessage());
            } else {
                // A bind success updates the shared bind state, returns the phone with RESULT_OK
                // and closes the screen.
                UserInfoManager.bindPhoneState = "已绑定";
                ToastTool.showToast("绑定成功");
                Intent intent = new Intent();
                intent.putExtra("mobile", phone);
                setResult(RESULT_OK, intent);
                ((MyApplicationLike) getApplication()).FUND_BIND_PHONE = 0;
                finish();
            }
        } else if (requestID == 22) {
            if (!UserInfoManager.isSuccess(state)) {
                ToastTool.showToast(data.getMessage());
            } else {
                receiveButton.setEnabled(false);
                startCountdown();
                ToastTool.showToast("验证码已下发");
            }
        } else if (requestID == 724) {
            // Voice-code replies are handed on only while the voice view is visible, that is, at
            // least ten seconds after a code request.
            if (audioCodeView != null && audioCodeView.getVisibility() == View.VISIBLE) {
                AudioCodeView.handleVoiceCodeResponse(requestID, result);
            }
        }
    }

    @Override
    protected void goBack() {
        // Back from the first layout leaves the screen; back from the password layout only returns
        // to the first step and keeps the entered phone and code.
        if (firstLayout.isShown()) {
            finish();
        } else if (secondLayout.isShown()) {
            updateTitleAndButton();
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
        }
    }

}
