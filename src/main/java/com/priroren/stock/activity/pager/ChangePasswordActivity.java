/*
 * Resets the login password for a phone number in two steps shown on the front and back of a
 * FlipLayout: first the SMS code is checked, then the new password is submitted. initView requests
 * an SMS code as soon as the page opens by clicking the code button in code. Every user action
 * goes through onClick, which validates the input and calls the PasswordResetPresenter. The
 * presenter's results arrive in onCodeVerified, which flips to the password side, and in
 * onPasswordSet, which closes the page. The presenter is created in initView and released in
 * onDestroy.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.account.verify.PasswordResetPresenter;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.mytab.view.AudioCodeView;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CountDownButton;
import com.priroren.stock.ui.component.flip.FlipLayout;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.xw.repo.XEditText;

/**
 * 依据手机号重置用户登录密码的前端页面
 */
public class ChangePasswordActivity extends SystemBasicSubActivity implements View.OnClickListener {

    private PasswordResetPresenter presenter;
    /**
     * Sent as an int with the voice-code request and as a string to verifyPassword, so both
     * requests carry the same type.
     */
    private int smsType = 23;
    private String phoneNum;
    private String zoneCode;
    private XEditText codeEditText;
    private TextView verifyHint;
    private View verifyPanel;
    private TextView tipText;
    private CountDownButton getCodeButton;
    private View divider1;
    private View divider2;
    private View divider3;
    private SuperButton submitButton;
    private SuperButton nextButton;
    private XEditText newPasswordEditText;
    private XEditText confirmPasswordEditText;
    private FlipLayout flipLayout;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_change_password);
    }

    @Override
    protected void setStatusBar() {
        // Before Android M the status bar is left as the system draws it; from M on its color
        // follows day or night mode.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        } else {
            StatusBarUtil.setStatusBarColor(this, MyApplicationLike.isDayMode() ? getResColor(R.color.white) : getResColor(R.color.color_18202e));
            StatusBarUtil.setStatusBarTextMode(this);
        }
    }

    @Override
    protected void refreshData () {

    }

    @Override
    protected void onCreate(Bundle savesInstanceState) {
        super.onCreate(savesInstanceState);
        readIntentExtras();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume rather than once, so the background matches the current day or
        // night mode each time the page comes back.
        flipLayout.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.white:R.color.color_18202e));
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // presenter is null only if onDestroy runs before initView has created it.
        if (presenter != null) {
            presenter.release();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent, phoneNum and zoneCode stay null and the later phone checks receive
        // null.
        if (null == intent) {
            return;
        }
        phoneNum = intent.getStringExtra("phoneNum");
        zoneCode = intent.getStringExtra("zoneCode");
    }

    /**
     * The extra keys must match the ones readIntentExtras reads back.
     */
    public static void start(Context context, String phoneNum, String zoneCode) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("zoneCode", zoneCode);
        context.startActivity(intent);
    }

    /**
     * Only a true result moves on to the password side; false leaves the user on the code step to
     * retry.
     */
    private void onCodeVerified(Boolean result) throws Exception {
        // 如果短信验证码验证成功， 获完成验证
        if (result) {
            flipLayout.flipToBack();
        }
    }

    /**
     * The page stays open on a false result, so the user can edit and submit again.
     */
    private void onPasswordSet(Boolean aBoolean) throws Exception {
        // 密码设置成功， 关闭当前activity即可
        if (aBoolean) {
            finish();
        }
    }

    private void initView() {
        verifyPanel = findViewById(R.id.verify_panel);
        divider1 = findViewById(R.id.divider1);
        divider2 = findViewById(R.id.divider2);
        divider3 = findViewById(R.id.divider3);
        verifyHint = (TextView) findViewById(R.id.tv_voice_verify_hint);
        codeEditText = (XEditText) findViewById(R.id.et_sms_code);
        tipText = (TextView) findViewById(R.id.tv_tips);

        getCodeButton = (CountDownButton) findViewById(R.id.btn_get_sms_verify_code);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.iv_telephone_service).setOnClickListener(this);
        findViewById(R.id.tv_voice_verify_hint).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        nextButton = (SuperButton) findViewById(R.id.btn_next_step);
        nextButton.setOnClickListener(this);
        submitButton = (SuperButton) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        newPasswordEditText = (XEditText) findViewById(R.id.et_new_password);
        confirmPasswordEditText = (XEditText) findViewById(R.id.et_confirm_password);
        flipLayout = (FlipLayout) findViewById(R.id.flip_layout);

        // This must run before the performClick below, because the SMS branch of onClick returns
        // early while presenter is null.
        presenter = new PasswordResetPresenter(this);

        //样式修改
        divider1.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
        divider2.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
        divider3.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
        codeEditText.setTextColor(MyApplicationLike.isDayMode() ? getResColor(R.color.color_414145) : getResColor(R.color.color_cfd2d7));
        newPasswordEditText.setTextColor(MyApplicationLike.isDayMode() ? getResColor(R.color.color_414145) : getResColor(R.color.color_cfd2d7));
        confirmPasswordEditText.setTextColor(MyApplicationLike.isDayMode() ? getResColor(R.color.color_414145) : getResColor(R.color.color_cfd2d7));

        // The code input and the voice hint stay hidden until an SMS request is accepted in
        // onClick.
        verifyPanel.setVisibility(View.GONE);
        verifyHint.setVisibility(View.GONE);

        // The tip shows the zone code and a masked phone number.
        tipText.setText(String.format("为了保证您的账户安全，请验证手机号(+%s %s)进行下一步操作", zoneCode, StringUtil.maskPhoneNumber(phoneNum)));

        // Sends the first SMS request through onClick, so the same guards and the countdown apply
        // as for a user tap.
        getCodeButton.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        zoneCode = ChooseAreaCodeActivity.parseResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        String text;
        switch (v.getId()) {
            case R.id.iv_telephone_service:
                // 点击打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtil.getServiceHotline()));
                startActivity(intent);
                break;
            case R.id.btn_get_sms_verify_code:
                text = phoneNum;
                // Nothing is shown and no countdown starts if the presenter is missing, the button
                // is disabled (for example during a countdown), or requestSmsCode returns false;
                // the request is only made when the first two checks pass.
                if (null == presenter || !getCodeButton.isEnabled() || !presenter.requestSmsCode(text, zoneCode)) {
                    return;
                }
                verifyPanel.setVisibility(View.VISIBLE);
                verifyHint.setVisibility(View.VISIBLE);
                getCodeButton.startCountDown();
                break;
            case R.id.tv_voice_verify_hint:
                text = phoneNum;
                // The phone number is validated before a voice code is requested.
                if (!StringUtil.checkPhoneNumber(text, zoneCode, true)) {
                    return;
                }
                AudioCodeView.requestVoiceCode(this, text, smsType, zoneCode);
                break;
            case R.id.btn_next_step:
                text = phoneNum;
                // The code is verified only when both the phone number and the code pass their
                // checks; the result goes to onCodeVerified.
                if (StringUtil.checkPhoneNumber(text, zoneCode, true)) {
                    String code = codeEditText.getTextEx();

                    if (StringUtil.checkSmsCode(code, true)) {
                        presenter.verifyPassword(text, code, String.valueOf(smsType), zoneCode)
                                .subscribe(this::onCodeVerified);
                        break;
                    }
                }
                break;
            case R.id.btn_submit:
                // The value is stored before the presenter check, so it is written on every submit
                // tap.
                MarketKeyUtil.storeValue(this, "login.password.set", "byphone");
                if(null == presenter){
                    return;
                }
                String password = newPasswordEditText.getTextEx();

                // The password must pass the length check and equal the confirmation; the reset
                // then reuses the code typed on the front side.
                if (StringUtil.checkPasswordLength(password)) {
                    String confirmingPassword = confirmPasswordEditText.getTextEx();
                    if (password.equals(confirmingPassword)) {
                        // The result goes to onPasswordSet, which closes the page on success.
                        presenter.resetPassword(phoneNum, codeEditText.getTextEx(),
                                        newPasswordEditText.getTextEx(), zoneCode)
                                .subscribe(this::onPasswordSet);
                    } else {
                        ToastTool.showToast("密码不一致");
                    }
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateViewData(int action, String result) {
        super.updateViewData(action, result);
        // Forwards every update to AudioCodeView so it can handle responses to the voice-code
        // request.
        AudioCodeView.handleVoiceCodeResponse(action, result);
    }

    @Override
    public void onBackPressed() {
        // While the password side is shown, Back returns to the code step instead of closing the
        // page.
        if (flipLayout.isBackShown()) {
            flipLayout.flipToFront();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void netChanged(boolean netWorking) {

    }
}
