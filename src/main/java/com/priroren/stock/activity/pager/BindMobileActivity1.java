/*
 * Runs a two-step screen. Step 0 takes a phone number and an SMS code, and step 1 takes a password
 * and its repeat. onClick validates input and queues an ActivityRequestContext through
 * addRequestToRequestCache. updateViewData receives the reply by request id and then advances the
 * step, starts the resend countdown or closes the screen. isBindFlow picks ids 22 and 101 when
 * true, and 26 and 27 otherwise; code verification always uses 128. The countdown runs on a Timer
 * thread that posts to countdownHandler, so the send button changes only on the handler's thread.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;

import java.util.Timer;
import java.util.TimerTask;

public class BindMobileActivity1 extends SystemBasicSubActivity implements View.OnClickListener {

    /**
     * Container for step 0. goBack checks whether it is shown to decide what back does.
     */
    private LinearLayout phoneStepLayout;
    private LinearLayout passwordStepLayout;
    /**
     * Step markers. showStep casts their backgrounds to GradientDrawable, so the layout must give
     * them shape drawables or the cast throws.
     */
    private TextView stepOneButton;
    private TextView stepTwoButton;
    private View dividerView;
    private TextView clearPhoneView;
    private TextView clearPasswordView;
    private TextView clearConfirmView;
    // 手机输入框
    private EditText phoneEdit;
    // 验证码
    private EditText codeEdit;
    // 密码输入框
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private Button sendCodeButton;
    private RelativeLayout submitBindLayout;
    private ImageView passwordToggleView;
    private RelativeLayout submitPasswordLayout;
    private TextView submitTextView;

    /**
     * Copies of the four inputs, kept current by the watchers. Each watcher calls trim on another
     * of these, so initData sets all four to an empty string. phoneText is also the number sent by
     * the password-step requests.
     */
    private String phoneText;
    private String codeText;
    private String passwordText;
    private String confirmPasswordText;

    /**
     * Seconds still to show on the send button. The Timer thread counts it down and stopCountdown
     * resets it to 60.
     */
    private int countdownSeconds = 60;
    /**
     * startCountdown creates a task each time because a TimerTask cannot be scheduled twice.
     * stopCountdown drops the cancelled Timer so that a new one is made.
     */
    private Timer countdownTimer;
    private CountdownTask countdownTask;
    /**
     * Step the screen opened on, from initRequest.getType(). goBack returns to step 0 only when
     * this is 0.
     */
    private int requestType;

    /**
     * From initRequest.isBoo(). It selects the request ids and the signing suffix in onClick, and
     * the failure text in updateViewData.
     */
    private boolean isBindFlow;
    private boolean passwordVisible = false;

    /**
     * Cancels both, nulls them and restores 60, so the next startCountdown begins a full count. It
     * is called from the task itself at zero and from onDestroy.
     */
    private void stopCountdown() {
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

    /**
     * Runs once a second on the Timer's own thread and so cannot touch views; it only sends
     * messages. From 60, the first run sends "60" and leaves 59. The run at 59 s sends "1" and
     * leaves 0, and the run at 60 s sends what 1 and stops the timer.
     */
    private class CountdownTask extends TimerTask {
        public void run() {
            if (countdownSeconds == 0) {
                Message message = new Message();
                message.what = 1;
                countdownHandler.sendMessage(message);
                stopCountdown();
            } else {
                Message message = new Message();
                message.what = 0;
                Bundle data = new Bundle();
                // The count travels as a string under "index", which is the key handleMessage
                // reads.
                data.putString("index", "" + countdownSeconds);
                message.setData(data);
                countdownHandler.sendMessage(message);
                // It is decremented after sending, so the shown value is the one before the
                // decrement.
                countdownSeconds--;
            }
        }
    }

    /**
     * Clearing the phone also clears the code, because the code belongs to that number. setText on
     * each field also fires its watcher, which refreshes the stored text and the clear button for
     * the empty field.
     */
    private void clearInput(View view) {
        int id = view.getId();
        if (id == R.id.clearPhoneView) {
            this.phoneText = "";
            this.phoneEdit.setText("");
            this.codeText = "";
            this.codeEdit.setText("");
            this.submitBindLayout.setBackgroundResource(R.drawable.A20);
        } else if (id == R.id.clearPasswordView) {
            this.passwordText = "";
            this.passwordEdit.setText("");
            this.submitPasswordLayout.setBackgroundResource(R.drawable.A20);
        } else if (id == R.id.clearConfirmView) {
            this.confirmPasswordText = "";
            this.confirmPasswordEdit.setText("");
            this.submitPasswordLayout.setBackgroundResource(R.drawable.A20);
        }

    }

    /**
     * Reuses an existing Timer or makes one, then schedules a new task with no delay and a 1000 ms
     * period, so "60秒" appears at once. It is called only after a successful reply to request 22
     * or 26.
     */
    private void startCountdown() {
        if (this.countdownTimer == null) {
            this.countdownTimer = new Timer();
        }

        this.countdownTask = new BindMobileActivity1.CountdownTask();
        Timer timer = this.countdownTimer;
        BindMobileActivity1.CountdownTask task = this.countdownTask;
        long delay = 0L;
        long period = 1000L;
        timer.schedule(task, delay, period);
    }

    /**
     * Step 1 colours both step markers and the divider.
     * Step 0 greys the second marker and the divider. Any other value leaves the views as initView
     * set them.
     */
    private void showStep(int step) {
        if (step != 0) {
            if (step == 1) {
                this.titleNameView.setText("设置登录密码");
                this.phoneStepLayout.setVisibility(View.GONE);
                this.passwordStepLayout.setVisibility(View.VISIBLE);
                ((GradientDrawable) this.stepOneButton.getBackground()).setColor(this.getResColor(R.color.mainNameColor));
                this.dividerView.setBackgroundColor(this.getResColor(R.color.mainNameColor));
                ((GradientDrawable) this.stepTwoButton.getBackground()).setColor(this.getResColor(R.color.mainNameColor));
            }
        } else {
            this.titleNameView.setText("绑定手机号");
            this.phoneStepLayout.setVisibility(View.VISIBLE);
            this.passwordStepLayout.setVisibility(View.GONE);
            ((GradientDrawable) this.stepOneButton.getBackground()).setColor(this.getResColor(R.color.mainNameColor));
            this.dividerView.setBackgroundColor(this.getResColor(R.color.sourceForm_color_2));
            ((GradientDrawable) this.stepTwoButton.getBackground()).setColor(this.getResColor(R.color.sourceForm_color_2));
        }

    }

    /**
     * Reads the launch parameters from initRequest, then shows the opening step. The Timer and
     * task made here are not scheduled. startCountdown replaces the task before it schedules
     * anything.
     */
    private void initData() {
        // A screen opened on the password step has no phone step of its own: the caller's number.
        phoneText = StringUtil.isEmpty(this.initRequest.getUserPhone()) ? "" : this.initRequest.getUserPhone();
        codeText = "";
        passwordText = "";
        confirmPasswordText = "";
        isBindFlow = this.initRequest.isBoo();
        requestType = this.initRequest.getType();
        // The title-bar refresh button has no use on this screen.
        this.titleRefreshBtn.setVisibility(View.GONE);
        showStep(requestType);
        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
    }

    /**
     * Finds the views and registers this activity for clicks and the four watchers on the edits.
     * Showing step 0 here is what the screen keeps when showStep receives a type other than 0 or
     * 1.
     */
    private void initView() {
        this.phoneStepLayout = this.findViewById(R.id.phoneStepLayout);
        this.passwordStepLayout = this.findViewById(R.id.passwordStepLayout);
        this.phoneStepLayout.setVisibility(View.VISIBLE);
        this.passwordStepLayout.setVisibility(View.GONE);
        this.stepOneButton = this.findViewById(R.id.stepOneButton);
        this.stepTwoButton = this.findViewById(R.id.stepTwoButton);
        this.dividerView = this.findViewById(R.id.dividerView);
        this.clearPhoneView = this.findViewById(R.id.clearPhoneView);
        this.clearPasswordView = this.findViewById(R.id.clearPasswordView);
        this.clearConfirmView = this.findViewById(R.id.clearConfirmView);
        this.clearPhoneView.setOnClickListener(this);
        this.clearPasswordView.setOnClickListener(this);
        this.clearConfirmView.setOnClickListener(this);
        this.phoneEdit = this.findViewById(R.id.phoneEdit);
        this.codeEdit = this.findViewById(R.id.codeEdit);
        this.phoneEdit.addTextChangedListener(this.phoneWatcher);
        this.codeEdit.addTextChangedListener(this.codeWatcher);
        this.sendCodeButton = this.findViewById(R.id.sendCodeButton);
        this.sendCodeButton.setOnClickListener(this);
        this.submitBindLayout = this.findViewById(R.id.submitBindLayout);
        this.submitBindLayout.setOnClickListener(this);
        this.passwordEdit = this.findViewById(R.id.passwordEdit);
        this.confirmPasswordEdit = this.findViewById(R.id.confirmPasswordEdit);
        this.passwordEdit.addTextChangedListener(this.passwordWatcher);
        this.confirmPasswordEdit.addTextChangedListener(this.confirmPasswordWatcher);
        this.passwordToggleView = this.findViewById(R.id.passwordToggleView);
        this.submitPasswordLayout = this.findViewById(R.id.submitPasswordLayout);
        this.submitTextView = this.findViewById(R.id.submitTextView);
        this.passwordToggleView.setOnClickListener(this);
        this.submitPasswordLayout.setOnClickListener(this);
    }


    @Override
    protected void goBack() {
        // isShown is false when neither layout is visible. In that case back does nothing.
        if (this.phoneStepLayout.isShown()) {
            this.finish();
        } else if (this.passwordStepLayout.isShown()) {
            // A screen opened on the password step never had a phone step, so back closes it
            // instead.
            if (this.requestType == 0) {
                this.showStep(0);
            } else {
                this.finish();
            }
        }
    }

    /**
     * Runs after each phone edit. It keeps phoneText current and updates the clear button, the
     * send-code highlight and the submit highlight.
     */
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            phoneText = s.toString();
            if (StringUtil.containsWhitespace(phoneText)) {
                // Only the first whitespace character is removed. The nested call removes any
                // others.
                int index = StringUtil.firstWhitespaceIndex(phoneText);
                s.delete(index, index + 1);
                ToastTool.showToast("不可输入空格");
                // The nested call caused by the delete has already refreshed everything for the
                // shorter text, so this call stops here.
                return;
            }

            // This sets only the button's look. onClick checks the number again before any request
            // goes out.
            if (phoneText.length() >= 11) {
                sendCodeButton.setBackgroundResource(R.drawable.autoinformation_button_small_bg);
            } else {
                sendCodeButton.setBackgroundResource(R.drawable.A20);
            }

            if (!StringUtil.isEmpty(phoneText)) {
                clearPhoneView.setVisibility(View.VISIBLE);
            } else {
                clearPhoneView.setVisibility(View.GONE);
            }

            // The submit button is highlighted only while both the phone and the code have
            // non-blank text.
            if ("".equals(phoneText.trim()) || "".equals(codeText.trim())) {
                submitBindLayout.setBackgroundResource(R.drawable.A20);
            } else {
                submitBindLayout.setBackgroundResource(R.drawable.autoinformation_button_small_bg);
            }
        }
    };


    /**
     * Keeps codeText current and updates the submit highlight. Unlike the phone watcher, it has no
     * clear button to update.
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            codeText = s.toString();

            if (StringUtil.containsWhitespace(codeText)) {
                int index = StringUtil.firstWhitespaceIndex(codeText);
                s.delete(index, index + 1);
                ToastTool.showToast("不可输入空格");
            }

            // After a delete, the nested call has already stored the shortened text in codeText,
            // so this check reads that value.
            if ("".equals(phoneText.trim()) || "".equals(codeText.trim())) {
                submitBindLayout.setBackgroundResource(R.drawable.A20);
            } else {
                submitBindLayout.setBackgroundResource(R.drawable.autoinformation_button_small_bg);
            }



        }
    };

    /**
     * Highlights the password submit button only when both password fields are non-blank. Matching
     * and length are checked only on click.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            passwordText = s.toString();
            if (StringUtil.containsWhitespace(passwordText)) {
                int index = StringUtil.firstWhitespaceIndex(passwordText);
                s.delete(index, index + 1);
                ToastTool.showToast("不可输入空格");
                return;
            }

            if (!StringUtil.isEmpty(passwordText)) {
                clearPasswordView.setVisibility(View.VISIBLE);
            } else {
                clearPasswordView.setVisibility(View.GONE);
            }

            if ("".equals(passwordText.trim()) || "".equals(confirmPasswordText.trim())) {
                submitPasswordLayout.setBackgroundResource(R.drawable.A20);
            } else {
                submitPasswordLayout.setBackgroundResource(R.drawable.autoinformation_button_small_bg);
            }

        }
    };

    /**
     * Mirrors passwordWatcher for the repeat field, including its own clear button and the same
     * submit rule.
     */
    TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            confirmPasswordText = s.toString();
            if (StringUtil.containsWhitespace(confirmPasswordText)) {
                int index = StringUtil.firstWhitespaceIndex(confirmPasswordText);
                s.delete(index, index + 1);
                ToastTool.showToast("不可输入空格");
                return;
            }

            if (!StringUtil.isEmpty(confirmPasswordText)) {
                clearConfirmView.setVisibility(View.VISIBLE);
            } else {
                clearConfirmView.setVisibility(View.GONE);
            }
            if ("".equals(passwordText.trim()) || "".equals(confirmPasswordText.trim())) {
                submitPasswordLayout.setBackgroundResource(R.drawable.A20);
            } else {
                submitPasswordLayout.setBackgroundResource(R.drawable.autoinformation_button_small_bg);
            }

        }
    };

    /**
     * Sends each click by view id. The two submit actions and the send-code action validate first
     * and return after a toast on the first failed check.
     */
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.clearPhoneView) {
            this.clearInput(this.clearPhoneView);
        } else if (viewId == R.id.clearPasswordView) {
            this.clearInput(this.clearPasswordView);
        } else if (viewId == R.id.clearConfirmView) {
            this.clearInput(this.clearConfirmView);
        } else if (viewId == R.id.submitBindLayout) {
            // Reads the number again from the field instead of trusting the copy the watcher
            // keeps.
            phoneText = phoneEdit.getText().toString();
            if (StringUtil.isEmpty(phoneText)) {
                ToastTool.showToast("请输入手机号");
                return;
            }
            // Both tests must pass: a string that matches the phone pattern but has fewer than 11
            // characters is still rejected.
            if (!Patterns.PHONE.matcher(phoneText).matches() || phoneText.length() < 11) {
                ToastTool.showToast("手机号码格式错误");
                return;
            }

            String code = codeEdit.getText().toString();
            if (StringUtil.isEmpty(code)) {
                ToastTool.showToast("请输入验证码");
                return;
            }

            // Request 128 carries the number and the typed code. Its reply in updateViewData moves
            // the screen to step 1.
            ActivityRequestContext request = new ActivityRequestContext(128);
            request.setUserPhone(phoneText);
            request.setVerifyCode(code);
            this.addRequestToRequestCache(request);
        } else if (viewId == R.id.sendCodeButton) {
            phoneText = phoneEdit.getText().toString();
            if (StringUtil.isEmpty(phoneText)) {
                ToastTool.showToast("请输入手机号");
                return;
            }
            if (!Patterns.PHONE.matcher(phoneText).matches() || phoneText.length() < 11) {
                ToastTool.showToast("手机号码格式错误");
                return;
            }
            ActivityRequestContext request = new ActivityRequestContext();
            // Each flow uses its own request id and signs the number with its own fixed suffix.
            // The signature travels in the verify-code field.
            if (isBindFlow) {
                request.setRequestID(22);
                request.setVerifyCode(CodeSigner.sign(phoneText + "SIGN_SALT"));
            } else {
                request.setRequestID(26);
                request.setVerifyCode(CodeSigner.sign(phoneText + "1SIGN_SALT"));
            }
            request.setUserPhone(phoneText);
            this.addRequestToRequestCache(request);
        } else if (viewId == R.id.passwordToggleView) {
            if (passwordVisible) {
                this.passwordToggleView.setImageResource(R.drawable.secont_banbi);
                this.passwordVisible = false;
                // The password variation masks the text and the visible-password one shows it. Both
                // fields always switch together.
                this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                this.confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                this.passwordToggleView.setImageResource(R.drawable.secont_kaiqi);
                this.passwordVisible = true;
                this.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                this.confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        } else if (viewId == R.id.submitPasswordLayout) {
            // Checks run in this order: empty password, empty repeat, mismatch, length. For
            // example, "abc12" typed twice passes the match check but fails the length check,
            // because 5 is below 6.
            String password = passwordEdit.getText().toString();
            String confirmPwd = confirmPasswordEdit.getText().toString();

            if (StringUtil.isEmpty(password)) {
                ToastTool.showToast("请输入密码");
                return;
            }

            if (StringUtil.isEmpty(confirmPwd)) {
                ToastTool.showToast("请输入重复密码");
                return;
            }
            if (!confirmPwd.equals(password)) {
                ToastTool.showToast("前后密码不一致");
                return;
            }
            int pwdLength = password.length();
            //限制密码长度
            if (pwdLength < 6 || pwdLength > 16) {
                ToastTool.showToast("请输入6到16位密码");
                return;
            }

            // Both requests send phoneText, which is the number entered at step 0 or the one
            // passed in by the caller. Only request 27 adds a signature over the number, the
            // password and a fixed suffix.
            if (isBindFlow) {
                ActivityRequestContext request = new ActivityRequestContext(101);
                request.setUserPhone(this.phoneText);
                request.setUserPw(password);
                this.addRequestToRequestCache(request);
            } else {
                ActivityRequestContext request = new ActivityRequestContext(27);
                request.setUserPhone(this.phoneText);
                request.setUserPw(password);
                request.setVerifyCode(CodeSigner.sign(this.phoneText + password + "SIGN_SALT"));
                this.addRequestToRequestCache(request);
            }
        }

    }

    /**
     * initView must run first, because showStep inside initData uses the views that initView looks
     * up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
        this.initData();
    }

    /**
     * Built with the Looper of the thread that constructs the activity, so its updates run on the
     * UI thread. What 0 shows the seconds, for example "60秒". What 1 re-enables the button that
     * updateViewData disabled and restores its label.
     */
    Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String seconds = msg.getData().getString("index");
                    BindMobileActivity1.this.sendCodeButton.setBackgroundResource(R.drawable.market_rise_small_bg);
                    BindMobileActivity1.this.sendCodeButton.setTextColor(BindMobileActivity1.this.getResColor(R.color.backgroundColor));
                    BindMobileActivity1.this.sendCodeButton.setText(seconds + "秒");
                    break;
                case 1:
                    BindMobileActivity1.this.sendCodeButton.setEnabled(true);
                    BindMobileActivity1.this.sendCodeButton.setBackgroundResource(R.drawable.autoinformation_button_small_bg);
                    BindMobileActivity1.this.sendCodeButton.setTextColor(BindMobileActivity1.this.getResColor(R.color.background_white));
                    BindMobileActivity1.this.sendCodeButton.setText("获取验证码");
            }

            super.handleMessage(msg);
        }
    };

    /**
     * The timer stops before the queue is emptied, so no new tick can arrive after queued messages
     * are removed and reach destroyed views.
     */
    protected void onDestroy() {
        stopCountdown();
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void netChanged(boolean isConnect) {
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onStop() {
        super.onStop();
    }

    protected void refreshData() {
    }

    protected void setLayout() {
        this.setContentView(R.layout.bindmobile1_layout);
    }

    /**
     * A reply that does not parse gets a generic failure toast for the current flow, whatever its
     * request id. Otherwise each id is tested against UserSession.isFlagOne, and the server's
     * message is shown when that test fails.
     */
    protected void updateViewData(int requestId, String content) {
        super.updateViewData(requestId, content);
        UserData data = UserResponseResolver.parseLoginResponse(content);
        if (data == null) {
            if (this.isBindFlow) {
                ToastTool.showToast("绑定失败,请重试");
            } else {
                ToastTool.showToast("注册失败,请重试");
            }
        } else {
            String result = data.getResult();
            // Requests 26 and 22 are handled the same way: the button is disabled and the
            // 60-second countdown starts.
            if (requestId == 26) {
                if (!UserSession.isFlagOne(result)) {
                    ToastTool.showToast(data.getMessage());
                } else {
                    this.sendCodeButton.setEnabled(false);
                    this.startCountdown();
                    ToastTool.showToast("验证码已下发");
                }
            } else if (requestId == 128) {
                if (!UserSession.isFlagOne(result)) {
                    ToastTool.showToast(data.getMessage());
                } else {
                    // On successful verification, the new number is returned under "mobile" with
                    // result code 2, and the password step follows; its request closes the screen.
                    this.showStep(1);
                    Intent intent = new Intent();
                    intent.putExtra("mobile", phoneText);
                    setResult(2, intent);
                    Log.v("", "手机号绑定成功。。。。");
                }
            } else if (requestId == 27) {
                if (!UserSession.isFlagOne(result)) {
                    ToastTool.showToast(data.getMessage());
                } else {
                    ToastTool.showToast("设置新密码成功");
                    this.finish();
                }
            } else if (requestId == 101) {
                if (!UserSession.isFlagOne(result)) {
                    ToastTool.showToast(data.getMessage());
                } else {
                    // Before closing, it stores a fixed string in the shared
                    // UserSession.cachedUserId.
                    UserSession.cachedUserId = "已绑定";
                    ToastTool.showToast("绑定成功");
                    this.finish();
                }
            } else if (requestId == 22) {
                if (!UserSession.isFlagOne(result)) {
                    ToastTool.showToast(data.getMessage());
                } else {
                    this.sendCodeButton.setEnabled(false);
                    this.startCountdown();
                    ToastTool.showToast("验证码已下发");
                }
            }

        }
    }
}
