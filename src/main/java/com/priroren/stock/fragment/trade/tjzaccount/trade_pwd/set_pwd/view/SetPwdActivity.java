/*
 * Lets the user set a new password and submits it through SetPwdPresenter. launch puts the old
 * password and the account id and type into the intent, and stores the result listener in a static
 * field. initData reads the extras back and hides the old-password row when an old password was
 * passed in. While the user types, one watcher updates the eye buttons and the submit button. On
 * submit the input is checked for an old password, a length of 8 to 15, the PasswordUtil rule and
 * a match between the two entries, then the loading dialog is shown and the presenter is called.
 * The presenter answers through onSetPwdSucceeded or setButtonState.
 */
package com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.set_pwd.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract.SetPwdPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract.SetPwdView;
import com.priroren.stock.fragment.trade.tjzaccount.setpwd.presenter.SetPwdPresenterImpl;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.util.PasswordUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.CacheUtils;

public class SetPwdActivity extends SystemBasicSubActivity implements View.OnClickListener, SetPwdView, TextWatcher {
    private ImageView backButton;
    private ImageView eyeOldPwdButton;
    private ClearEditText confirmPwdEdit;
    private ClearEditText oldPwdEdit;
    private TextView submitButton;
    private ClearEditText newPwdEdit;
    private View oldPwdLayout;

    /**
     * The presenter is built with this activity as its view, so its results come back to
     * onSetPwdSucceeded and setButtonState.
     */
    private SetPwdPresenter presenter = new SetPwdPresenterImpl(this);

    /**
     * Starts empty, is replaced by the intent extra in initData, and on submit is replaced again
     * by the typed old password if the field has text.
     */
    private String oldPwd = "";
    private String fundAccountId = "";
    private String fundAccountType = "";

    /**
     * Static so launch can set it before any instance exists. It is shared by all instances, so
     * the most recent launch decides which listener is notified.
     */
    private static SetPwdResultListener successCallback;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_set_pwd_layout);
    }

    @Override
    protected void refreshData() {
    }

    public static void launch(Context context, String accountId, String accountType, String oldPwd, SetPwdResultListener successCallback)
    {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("old_pwd", oldPwd);
        intent.putExtra("fund_account_id", accountId);
        intent.putExtra("fund_account_type", accountType);
        // Stored before startActivity so the listener is already set when a success callback
        // arrives.
        SetPwdActivity.successCallback = successCallback;
        context.startActivity(intent);
    }

    @Override
    public void netChanged(boolean isNetWorkConnect) { }

    private ImageView eyeNewPwdButton;

    private ImageView eyeConfirmPwdButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be found before listeners are bound and data is set, since both of those
        // dereference the view fields.
        initView();
        bindListeners();
        initData();

    }

    private void bindListeners()
    {

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        eyeOldPwdButton.setOnClickListener(this);
        eyeNewPwdButton.setOnClickListener(this);
        eyeConfirmPwdButton.setOnClickListener(this);
        oldPwdEdit.addTextChangedListener(this);
        newPwdEdit.addTextChangedListener(this);
        confirmPwdEdit.addTextChangedListener(this);
    }

    private void initView()
    {
        backButton = findViewById(2131299503);
        eyeOldPwdButton= findViewById(R.id.iv_have_pass_word_see);
        eyeNewPwdButton = findViewById(R.id.iv_first_see);
        eyeConfirmPwdButton = findViewById(R.id.iv_confirm_see);
        oldPwdEdit = findViewById(R.id.cet_have_passward);
        newPwdEdit = findViewById(R.id.cet_first_input);
        confirmPwdEdit = findViewById(R.id.cet_confirm_input);
        submitButton = findViewById(R.id.tv_confirm);
        oldPwdLayout = findViewById(R.id.ll_have_password);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case 2131299503:
                finish();
                break;
            case R.id.iv_have_pass_word_see:
                togglePasswordVisibility(eyeOldPwdButton, oldPwdEdit);
                break;
            case R.id.iv_first_see:
                togglePasswordVisibility(eyeNewPwdButton, newPwdEdit);
                break;
            case R.id.iv_confirm_see:
                togglePasswordVisibility(eyeConfirmPwdButton, confirmPwdEdit);
                break;
            case R.id.tv_confirm:

                // 确认密码时，验证合法性
                if(oldPwdEdit != null
                        && oldPwdEdit.getText() != null
                        && !StringUtil.isEmpty(oldPwdEdit.getText().toString()))
                {
                    // Typed text takes priority over the old password passed in the intent. If the
                    // field is empty, the intent value is kept.
                    oldPwd = oldPwdEdit.getText().toString();
                }
                // Reached when neither the intent nor the field supplied an old password.
                if(StringUtil.isEmpty(oldPwd))
                {
                    ToastTool.showToast("旧密码不能为空");
                    return;
                }

                if(newPwdEdit.getText() == null || confirmPwdEdit.getText() == null)
                {
                    ToastTool.showToast("输入内容不能为空");
                    return;
                }

                // Bounds are inclusive: a 7-character entry is rejected, while 8 and 15 pass and
                // 16 fails.
                if(!isLengthValid(newPwdEdit.getText())
                        || !isLengthValid(confirmPwdEdit.getText()))
                {
                    ToastTool.showToast("密码必须在8～15个字符内");
                    return;
                }

                // The content rule is delegated to PasswordUtil and applied to both fields, so a
                // mismatch is still caught by the next check.
                if(!PasswordUtil.isValid(newPwdEdit.getText().toString())
                        || !PasswordUtil.isValid(confirmPwdEdit.getText().toString()))
                {
                    ToastTool.showToast("密码必须至少含有一个大写字母和数字。");
                    return;
                }

                // Compares the characters of the two entries, so they must match exactly,
                // including case.
                if(!TextUtils.equals(newPwdEdit.getText(), confirmPwdEdit.getText()))
                {
                    ToastTool.showToast("两次输入的密码不一致,请确认后重新输入");
                    return;
                }

                // The loading dialog stays up until the presenter calls back. Both callbacks call
                // hideLoading.
                SetPwdActivity.this.showLoadingDialog("密码修改中...", SetPwdActivity.this);

                presenter.setPwd(oldPwd, newPwdEdit.getText().toString(), fundAccountId, fundAccountType);
                break;

        }
    }

    private void togglePasswordVisibility(ImageView seeButton, ClearEditText pwdEdit)
    {
        // The selected state records whether the text is shown: selected means plain text,
        // unselected means masked.
        if(seeButton.isSelected())
        {
            seeButton.setSelected(false);
            seeButton.setImageResource(R.drawable.trade_bank_protocol_invisible_icon);
            pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        else {
            seeButton.setSelected(true);
            seeButton.setImageResource(R.drawable.trade_bank_protocol_visible_icon);
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Changing the transformation method can move the cursor, so it is placed back at the end
        // of the text.
        if(pwdEdit.getText() != null)
            pwdEdit.setSelection(pwdEdit.getText().toString().length());
    }

    private boolean isLengthValid(CharSequence text)
    {
        return text.length() >= 8 && text.length() <= 15;
    }

    private void initData()
    {
        if(getIntent() != null)
        {
            oldPwd = getIntent().getStringExtra("old_pwd");
            fundAccountId = getIntent().getStringExtra("fund_account_id");
            fundAccountType = getIntent().getStringExtra("fund_account_type");
        }

        // Text and hint colours are chosen by day or night mode for all three fields.
        if(MyApplicationLike.isDayMode())
        {
            oldPwdEdit.setTextColor(StockUtils.getColorById(R.color.add_account_item_text_color));
            newPwdEdit.setTextColor(StockUtils.getColorById(R.color.add_account_item_text_color));
            confirmPwdEdit.setTextColor(StockUtils.getColorById(R.color.add_account_item_text_color));

            oldPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.trade_tjz_column_text_GrayD1D1D1_color));
            newPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.trade_tjz_column_text_GrayD1D1D1_color));
            confirmPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.trade_tjz_column_text_GrayD1D1D1_color));
        }

        else{
            oldPwdEdit.setTextColor(StockUtils.getColorById(R.color.add_account_item_text_color_night));
            newPwdEdit.setTextColor(StockUtils.getColorById(R.color.add_account_item_text_color_night));
            confirmPwdEdit.setTextColor(StockUtils.getColorById(R.color.add_account_item_text_color_night));
            oldPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.trade_tjz_column_text_gray4d4d4d_color));
            newPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.trade_tjz_column_text_gray4d4d4d_color));
            confirmPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.trade_tjz_column_text_gray4d4d4d_color));
        }

        // init button state
        submitButton.setClickable(false);


        // The old-password row appears only when no old password was passed. For example, an empty
        // extra shows the row, while a non-empty one hides it and the intent value is used on
        // submit.
        oldPwdLayout.setVisibility(StringUtil.isEmpty(oldPwd) ? View.VISIBLE : View.GONE);
        // The field itself follows the same condition as its row.
        oldPwdEdit.setVisibility(!StringUtil.isEmpty(oldPwd) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onSetPwdSucceeded() {
        // Hides the loading dialog before showing the success dialog and closing the screen.
        hideLoading();
        showSuccessDialog("设置成功", this);
        // 更新登录状态
        CacheUtils.setTjzLogin(true);
        UserSession.setUnreadState(1, true);
        CacheUtils.setTjzLoginTime(System.currentTimeMillis());

        // The static listener set by launch is notified before this activity finishes.
        if(successCallback != null)
            successCallback.onPwdSet();
        finish();
    }

    @Override
    public void setButtonState(int state) {
        hideLoading();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The same watcher is attached to all three fields, so every change recomputes all the eye
     * buttons and the submit button from the current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        eyeOldPwdButton.setVisibility(!TextUtils.isEmpty(oldPwdEdit.getText()) ? View.VISIBLE : View.GONE);
        eyeNewPwdButton.setVisibility(!TextUtils.isEmpty(newPwdEdit.getText()) ? View.VISIBLE : View.GONE);
        eyeConfirmPwdButton.setVisibility(!TextUtils.isEmpty(confirmPwdEdit.getText()) ? View.VISIBLE : View.GONE);

        // Submit needs only the new and confirm fields to be non-empty. The old password can come
        // from the intent and is checked on click instead.
        if(TextUtils.isEmpty(newPwdEdit.getText()) || TextUtils.isEmpty(confirmPwdEdit.getText()))
        {
            submitButton.setBackgroundResource(R.drawable.btn_unclickable);
            submitButton.setClickable(false);
        }
        else{
            submitButton.setBackgroundResource(R.drawable.btn_entrust_red_style);
            submitButton.setClickable(true);
        }
    }

    /**
     * Called once the new password has been set successfully.
     */
    public interface SetPwdResultListener
    {
        void onPwdSet();
    }
}
