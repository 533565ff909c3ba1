/*
 * Runs a three-step password recovery: enter a phone number, enter the SMS code, then type a new
 * password twice. Only one step's views are visible at a time; showPhoneStep, showVerifyStep and
 * showPasswordStep swap the view groups, and the back key returns to the phone step from either
 * later step. Network calls go through PasswordResetPresenter: requestSmsCode sends the code,
 * verifyPassword checks phone and code, and resetPassword submits the new password, with
 * successful results advancing the step or returning account and password to the caller and
 * finishing. account, verifyCode and newPassword carry values between steps, and areaCodeValue
 * starts from the device calling code and can be changed on the area-code screen.
 */
package com.priroren.stock.mytab.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroren.stock.account.verify.PasswordResetPresenter;
import com.priroren.stock.popup.callback.PopupCallback;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.ChooseAreaCodeActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.LoginNewResponse;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.mytab.view.AudioCodeView;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.ui.component.edittext.listener.TextChangeListener;
import com.priroren.stock.ui.component.video.event.BgVideoEvent;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.sprylab.android.widget.TextureVideoView;
import com.priroren.stock.R;

import java.lang.reflect.Field;

/**
 * 找回密码
 */
public class FindPwdActivity extends SystemBasicSubActivity
        implements TextWatcher, PopupCallback {
    @BindView(R.id.iv_close)
    ImageView closeImg;
    @BindView(R.id.iv_close_register)
    ImageView closeImgReSet;

    @BindView(R.id.tv_addarea)
    TextView areaCode;
    @BindView(R.id.et_mobile)
    ClearEditText phoneNumEt;
    @BindView(R.id.ace_verity)
    SmartEditText phoneCodeEt;
    @BindView(R.id.tv_tip)
    TextView validPhoneTV;

    @BindView(R.id.et_login_pwd)
    ClearEditText setPwdET;
    @BindView(R.id.iv_open_eyes_one)
    ImageView isOpenEyesOne;
    @BindView(R.id.et_secure_pwd)
    ClearEditText reSetPwdET;
    @BindView(R.id.iv_open_eyes_two)
    ImageView isOpenEyesTwo;

    @BindView(R.id.btn_login)
    TextView accountLoginBtn;

    @BindView(R.id.tv_find)
    TextView findTxt;
    @BindView(R.id.tv_register)
    TextView reSetTxt;

    @BindView(R.id.tv_title_mtd)
    TextView pwdDesTV;
    @BindView(R.id.view_divide)
    View view1;
    @BindView(R.id.layout_verify_phone)
    Group phoneGroup;
    @BindView(R.id.groupValidate)
    Group validGroup;
    @BindView(R.id.cl_reset_pwd)
    ConstraintLayout pwdView;
    @BindView(R.id.tv_counter)
    CountdownTextView countdownLeftProgress;
    @BindView(R.id.tv_count_down)
    TextView tvLeftVerify;

    @BindView(R.id.tv_help)
    TextView helpTV;

    @BindView(R.id.acv_pre_submit)
    AudioCodeView acvPreSubmit;

    @BindView(R.id.v_addaccount_bg)
    View vAddAccountBG;
    @BindView(R.id.v_addaccount_line)
    View vIsAddLine;
    @BindView(R.id.v_addaccount_line1)
    View vIsAddLine1;
    @BindView(R.id.v_addaccount_line2)
    View vIsAddLine2;

    /**
     * Read once from the launching intent; when true, extra background and divider views are
     * shown.
     */
    private boolean isAddAccount = false;

    private BgVideoEvent videoController;

    private TextureVideoView videoView;

    /**
     * Created in onCreate and released in onDestroy; methods that use it return early while it is
     * null.
     */
    private PasswordResetPresenter presenter;

    /**
     * Set when an SMS code is requested and again when the code is submitted; sent with the reset
     * request and returned to the caller.
     */
    private String account;
    private String verifyCode;
    /**
     * Stored just before the reset request so setResultAccount can return it.
     */
    private String newPassword;

    /**
     * Every request carries this value along with the phone number.
     */
    private String areaCodeValue;

    /**
     * Passed as a string to verifyPassword and as an int to the voice code view.
     */
    private int bizType = 23;

    private String videoUrl;

    private Uri videoUri;

    /**
     * Runs the delayed reveal of the voice-code entry; onDestroy clears its queue so that runnable
     * cannot touch views after the activity is gone.
     */
    private final Handler audioCodeHandler = new Handler();

    /**
     * Validates both password fields, requires them to match, then submits through the presenter.
     * Validation failure, a mismatch (toast) or a missing presenter stops before any request; the
     * stored "login.resetpassword" value is cleared before these checks run.
     */
    @SuppressLint("CheckResult")
    private void submitNewPassword() {
        MarketKeyUtil.clearStoredValue(this, "login.resetpassword");

        String pwd = setPwdET.getText().toString();
        String newPwd = reSetPwdET.getText().toString();
        if (!StringUtil.isValidPassword(pwd, true) || !StringUtil.isValidPassword(newPwd, true))
            return;

        if (!pwd.equals(newPwd)) {
            ToastTool.showToast("两次密码不一致");
            return;
        }

        if (presenter == null)
            return;
        newPassword = newPwd;

        // A true result leads to onPasswordResetResult, which sets the activity result and
        // finishes.
        presenter.resetPassword(account, verifyCode, newPwd, areaCodeValue).subscribe(this::onPasswordResetResult);
    }

    /**
     * Greys and disables the resend label and starts a 60 second count whose text fills the %s of
     * the format with the remaining value.
     */
    private void startCountdown() {
        if (MyApplicationLike.isDayMode())
            countdownLeftProgress.setTextColor(StockUtils.getColorById(R.color.day_hq_disable));
        else countdownLeftProgress.setTextColor(StockUtils.getColorById(R.color.myinfo_verify_disable));

        countdownLeftProgress.setFormat("重新获取(%ss)");
        countdownLeftProgress.setClickable(false);
        countdownLeftProgress.startCount(60, 60);

        countdownLeftProgress.setOnFinish(new FindPwdCountdownListener(this));
    }

    /**
     * The selected state of the eye icon means the password is shown as plain text; each call
     * flips it and swaps the transformation method to match.
     */
    private void togglePasswordVisibility(ImageView image, EditText editText) {
        if (image.isSelected()) {
            image.setSelected(false);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            image.setSelected(true);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation change.
        editText.setSelection(editText.getText().toString().length());
        image.setFocusable(true);
    }

    /**
     * Only a true result closes the screen; false keeps the password step open.
     */
    private void onPasswordResetResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            setResultAccount();
            finish();
        }
    }

    /**
     * Public entry that restores the clickable "resend" state of the countdown label.
     */
    public void resetCountdown() {
        showResendText();
    }

    private void showResendText() {
        countdownLeftProgress.setTextColor(StockUtils.getColorById(R.color.syl_text_blue));
        countdownLeftProgress.setText("重新获取");
        countdownLeftProgress.setClickable(true);
    }

    /**
     * Hands the current phone, bizType and area code to the voice-code view; the view is shown
     * only if the code-entry step is still visible when this runs.
     */
    private void showAudioCodeView() {
        acvPreSubmit.setVoiceCodeParams(this.account, this.bizType, this.areaCodeValue);
        if (validGroup.getVisibility() == View.VISIBLE)
            acvPreSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the phone/code check finishes; only a true result moves on to the password step.
     */
    private void onPhoneCodeChecked(String phone, String code, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            this.account = phone;
            this.verifyCode = code;
            showPasswordStep();
        }
    }

    @Override
    protected void refreshData() {

    }


    /**
     * Key code 4 is the back key. From the password or code-entry step it returns to the phone
     * step and consumes the event; from the phone step the default back behaviour closes the
     * activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (4 == keyCode)
            if (pwdView.getVisibility() == View.VISIBLE
                    || validGroup.getVisibility() == View.VISIBLE) {
                showPhoneStep();
                return true;
            }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.applyStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        findViews = false;
        super.onCreate(savedInstanceState);
        ActivityHelper.addActivity(FindPwdActivity.this);
        ButterKnife.bind(this);
        if (getIntent() != null)
            isAddAccount = getIntent().getBooleanExtra("is_add_account", false);

        this.videoView = (TextureVideoView) this.findViewById(R.id.rtc_video_view);

        if (MyApplicationLike.isDayMode()) {
            videoUrl = "android.resource://" + getPackageName() + "/" + R.raw.video_day_account_new;
        } else {
            videoUrl = "android.resource://" + getPackageName() + "/" + R.raw.video_account_new;
        }

        videoUri = Uri.parse(videoUrl);

        vAddAccountBG.setVisibility(isAddAccount ? View.VISIBLE : View.GONE);
        vIsAddLine.setVisibility(MyApplicationLike.isDayMode() && isAddAccount ? View.VISIBLE : View.GONE);
        vIsAddLine1.setVisibility(MyApplicationLike.isDayMode() && isAddAccount ? View.VISIBLE : View.GONE);
        vIsAddLine2.setVisibility(MyApplicationLike.isDayMode() && isAddAccount ? View.VISIBLE : View.GONE);

        // The background video is set up only when the device model does not contain the excluded
        // model string.
        if (!Build.MODEL.contains("Redmi 5A")) {
            videoView.setVideoURI(videoUri);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    videoView.start();
                }
            });
            // Restarting on completion makes the background video loop.
            videoView.setOnCompletionListener(mediaPlayer -> replayVideo(mediaPlayer));

            if (this.videoController != null) {
                this.videoController.setVisible(false);
            }
        } else {
            if (this.videoController != null)
                this.videoController.setVisible(true);
        }

        showPhoneStep();

        // The presenter gets this activity as its PopupCallback, whose onConfirm and onCancel
        // switch steps.
        this.presenter = new PasswordResetPresenter(this);
        this.presenter.setCallback(this);

        // Default area code; onActivityResult replaces it after the user picks another.
        this.areaCodeValue = StringUtil.getCountryCallingCode();

        if (MyApplicationLike.isDayMode()) {
            phoneCodeEt.setRectColor(StockUtils.getColorById(R.color.gray_keyboard_line));
            phoneCodeEt.setItemTextColor(StockUtils.getColorById(R.color.choose_grey));

            phoneNumEt.setTextColor(StockUtils.getColorById(R.color.choose_grey));
            setPwdET.setTextColor(StockUtils.getColorById(R.color.choose_grey));
            reSetPwdET.setTextColor(StockUtils.getColorById(R.color.choose_grey));
        } else {
            phoneCodeEt.setRectColor(StockUtils.getColorById(R.color.account_verify_rect));
            phoneCodeEt.setItemTextColor(StockUtils.getColorById(R.color.white));

            phoneNumEt.setTextColor(StockUtils.getColorById(R.color.myinfo_verify_textColor));
            setPwdET.setTextColor(StockUtils.getColorById(R.color.myinfo_verify_textColor));
            reSetPwdET.setTextColor(StockUtils.getColorById(R.color.myinfo_verify_textColor));
        }

        // When the code field reports it is complete, the code is submitted at once without a
        // button press.
        phoneCodeEt.setTextChangeListener(new TextChangeListener() {
            @Override
            public void onFinish() {
                submitPhoneCode();
            }

            @Override
            public void onTextChange(CharSequence value) {

            }
        });

        bindTextWatchers();

        // Applies the day or night cursor drawable to each text field.
        tintCursor(phoneNumEt);
        tintCursor(setPwdET);
        tintCursor(reSetPwdET);
    }

    private void replayVideo(MediaPlayer mediaPlayer) {
        videoView.start();

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_find_pwd);
    }

    /**
     * For id 448 a non-1 result shows the server message as a toast; an unparseable response
     * returns early, which also skips the voice-code handling below. Every other id goes straight
     * to the voice-code response handler.
     */
    @Override
    protected void updateViewData(int id, String response) {
        super.updateViewData(id, response);
        switch (id) {
            case 448: {
                LoginNewResponse entity = (LoginNewResponse) CommonDataParser.fromJson2(response, LoginNewResponse.class);
                if (entity == null)
                    return;
                if (1 != entity.getResult()) {
                    ToastTool.showToast(entity.getMessage());
                }
                break;
            }
            default:
                break;
        }
        if(acvPreSubmit != null)
            AudioCodeView.handleVoiceCodeResponse(id, response);
    }

    /**
     * Routes all bound clicks. The counter label requests a code and restarts the countdown, which
     * starts whether or not the request was accepted; the other code label only re-requests
     * without touching the countdown.
     */
    @OnClick({R.id.iv_close, R.id.tv_addarea, R.id.tv_count_down, //
            R.id.tv_register, R.id.iv_close_register, R.id.et_login_pwd, //
            R.id.iv_open_eyes_one, R.id.et_secure_pwd, R.id.iv_open_eyes_two, //
            R.id.btn_login, R.id.tv_counter, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                submitNewPassword();
                break;
            case R.id.iv_close:
                this.finish();
                break;
            case R.id.iv_close_register:
                this.finish();
                break;
            case R.id.iv_open_eyes_one:
                togglePasswordVisibility(isOpenEyesOne, setPwdET);
                break;
            case R.id.iv_open_eyes_two:
                togglePasswordVisibility(isOpenEyesTwo, reSetPwdET);
                break;
            case R.id.tv_help:
                // Opens the phone dialer prefilled with the service number; nothing is dialled
                // without the user's action.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtil.getServicePhone()));
                startActivity(intent);
                break;
            case R.id.tv_addarea:
                Intent areaIntent = new Intent(this, ChooseAreaCodeActivity.class);
                areaIntent.putExtra("bundle_area_code", areaCodeValue);
                // The current code is passed so the picker can preselect it; the reply arrives in
                // onActivityResult.
                startActivityForResult(areaIntent, 11111);
                break;
            case R.id.tv_counter:
                requestVerifyCode();
                startCountdown();
                break;
            case R.id.tv_count_down:
                resendVerifyCode();
                break;
            default:
                break;
        }
    }

    private void resendVerifyCode() {
        requestVerifyCode();
    }

    /**
     * Rejects an invalid phone number, stores the phone and code in the fields, and sends the
     * check only if the code is also valid. The stored "resetpassword" value is cleared first.
     */
    private void submitPhoneCode() {
        MarketKeyUtil.clearStoredValue(this, "resetpassword");

        String phone = phoneNumEt.getText().toString();
        String code = phoneCodeEt.getText().toString();
        if (!StringUtil.isValidPhone(phone, areaCodeValue, true))
            return;

        this.account = phone;
        this.verifyCode = code;

        // The lambda captures phone and code so onPhoneCodeChecked stores the values that were
        // actually verified.
        if (StringUtil.isValidVerifyCode(code, true))
            presenter.verifyPassword(account, verifyCode, String.valueOf(bizType), areaCodeValue).subscribe(aBoolean -> onPhoneCodeChecked(phone, code, aBoolean));
    }

    /**
     * Returns the account and new password to the caller under result code 22223.
     */
    private void setResultAccount() {
        Intent intent = new Intent();
        intent.putExtra("bundle_area_account", account);
        intent.putExtra("bundle_area_pwd", newPassword);
        setResult(22223, intent);
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
        // Resets the close icon to the day or night drawable each time the activity pauses.
        closeImg.setImageResource(MyApplicationLike.isDayMode() ? R.drawable.account_close_img_day : R.drawable.account_close_img);
    }

    @Override
    protected void onResume() {
        // The slide-down animation is applied on resume; onPause clears the transition.
        overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Every result goes through ChooseAreaCodeActivity.parseResult, and its value becomes both the
     * stored area code and the "+"-prefixed label.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        areaCodeValue = ChooseAreaCodeActivity.parseResult(requestCode, resultCode, data);

        areaCode.setText("+" + areaCodeValue);

    }

    /**
     * One watcher (this activity) serves all three fields, so the callbacks below check focus and
     * read the fields directly rather than relying on which field changed.
     */
    private void bindTextWatchers() {
        phoneNumEt.addTextChangedListener(this);
        setPwdET.addTextChangedListener(this);
        reSetPwdET.addTextChangedListener(this);
    }

    /**
     * Runs after the change, so a non-empty phone field enables the resend label and an empty one
     * disables it. This applies only while the phone field has focus and the phone step is
     * visible.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (phoneNumEt.hasFocus() && phoneGroup.getVisibility() == View.VISIBLE) {
            if (charSequence.length() > 0) {
                tvLeftVerify.setClickable(true);
                tvLeftVerify.setBackgroundResource(R.drawable.ic_account_verify_clean);
            } else {
                tvLeftVerify.setClickable(false);
                tvLeftVerify.setBackgroundResource(R.drawable.ic_account_verity_clean_gray);
            }
        }
    }

    /**
     * Receives the text before the change, so the label first reflects the old length;
     * onTextChanged then corrects it to the new one.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        if (phoneNumEt.hasFocus() && phoneGroup.getVisibility() == View.VISIBLE) {
            if (charSequence.length() > 0) {
                tvLeftVerify.setClickable(true);
                tvLeftVerify.setBackgroundResource(R.drawable.ic_account_verify_clean);
            } else {
                tvLeftVerify.setClickable(false);
                tvLeftVerify.setBackgroundResource(R.drawable.ic_account_verity_clean_gray);
            }
        }
    }

    /**
     * Runs for all three fields. When a space is found, that space is deleted and the rest of the
     * text is kept.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String strs = s.toString();
        if (StringUtil.containsSpace(strs)) {
            int spaceIndex = StringUtil.firstWhitespaceIndex(strs);
            // Deleting from the Editable inside afterTextChanged calls this watcher again, so the
            // check repeats on the shortened text until no space is left.
            s.delete(spaceIndex, spaceIndex + 1);
            ToastTool.showToast("不可输入空格");
        }

        // The submit button turns grey if either password field is empty and blue once both have
        // text; only its colour changes, not whether it can be clicked.
        if (TextUtils.isEmpty(setPwdET.getText().toString())
                || TextUtils.isEmpty(reSetPwdET.getText().toString())) {
            accountLoginBtn.setBackgroundColor(StockUtils.getColorById(R.color.text_dedede));
            return;
        }

        accountLoginBtn.setBackgroundColor(StockUtils.getColorById(R.color.syl_text_blue));
    }

    /**
     * Moves to the code-entry step, which also starts the countdown.
     */
    @Override
    public void onConfirm() {
        showVerifyStep();
    }

    @Override
    public void onCancel() {
        showPhoneStep();
    }

    /**
     * Initial step and the target of the back key: phone entry visible, code entry, password form
     * and voice-code view hidden.
     */
    private void showPhoneStep() {
        closeImg.setVisibility(View.VISIBLE);

        findTxt.setText("找回密码");
        pwdDesTV.setText("足不出户，做世界股东");
        pwdView.setVisibility(View.GONE);
        phoneGroup.setVisibility(View.VISIBLE);
        validGroup.setVisibility(View.GONE);
        acvPreSubmit.setVisibility(View.GONE);

        helpTV.setVisibility(View.VISIBLE);

    }

    /**
     * Clears any previously typed code, shows the code-entry step with the area code and phone
     * number in the hint, then starts the resend countdown.
     */
    private void showVerifyStep() {
        findTxt.setText("获取验证码");
        pwdDesTV.setText("足不出户，做世界股东");
        phoneCodeEt.setText("");
        phoneGroup.setVisibility(View.GONE);
        pwdView.setVisibility(View.GONE);
        helpTV.setVisibility(View.GONE);

        validGroup.setVisibility(View.VISIBLE);

        int color;
        if (MyApplicationLike.isDayMode()) {
            color = StockUtils.getColorById(R.color.choose_grey);
        } else {
            color = StockUtils.getColorById(R.color.myinfo_verify_textColor);
        }

        validPhoneTV.setText(SpanTextUtils.newBuilder("已发送验证码至").append(areaCodeValue + " ")
                .append(phoneNumEt.getText().toString()).setForegroundColor(color).create());

        countdownLeftProgress.setVisibility(View.VISIBLE);
        startCountdown();
    }

    /**
     * Shows only the new-password form and hides the close button, so the back key (back to phone
     * entry) is the way out of this step.
     */
    private void showPasswordStep() {
        findTxt.setText("");
        pwdDesTV.setText("");
        pwdView.setVisibility(View.VISIBLE);
        phoneGroup.setVisibility(View.GONE);
        validGroup.setVisibility(View.GONE);
        acvPreSubmit.setVisibility(View.GONE);

        helpTV.setVisibility(View.GONE);

        closeImg.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the presenter is missing or requestSmsCode returns false. On success it
     * records the phone as the account, hides the voice-code entry and schedules it to reappear
     * after 10 seconds.
     */
    public void requestVerifyCode() {

        String phone = phoneNumEt.getText().toString();
        if (presenter == null)
            return;
        if (presenter.requestSmsCode(phone, areaCodeValue)) {
            this.account = phone;
            MarketKeyUtil.storeValue(this, "login.verifycode", "keyword");

            acvPreSubmit.setVisibility(View.GONE);
            if (MyApplicationLike.isDayMode())
                acvPreSubmit.setTipTxtColor(StockUtils.getColorById(R.color.day_hq_disable));
            else acvPreSubmit.setTipTxtColor(StockUtils.getColorById(R.color.myinfo_verify_disable));

            // 延迟展示语音验证码入口
            audioCodeHandler.postDelayed(() -> {
                showAudioCodeView();
            }, 10000);
        }
    }


    @Override
    public void netChanged(boolean isConnect) {

    }

    /**
     * Pending delayed posts are cleared and the presenter is released after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioCodeHandler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Sets TextView's private cursor drawable field through reflection to match day or night mode.
     * If the field cannot be found or set on the running platform, the exception is swallowed and
     * the default cursor stays.
     */
    private void tintCursor(EditText editText) {
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            if (MyApplicationLike.isDayMode()) {
                f.set(editText, R.drawable.action_edittext_cursor_day);
            } else {
                f.set(editText, R.drawable.action_edittext_cursor);
            }
        } catch (Exception ignored) {

        }
    }
}
