/*
 * Provides one password screen with three modes, chosen by initRequest's password type: 1 sets a
 * password, 2 changes it, and any other value enters it. Each mode has its own layout, inputs and
 * button. One shared watcher recolors the active mode's button, and each button's handler
 * validates the inputs before queuing a request under id 133 (type 1 to enter, 39 to set, 40 to
 * change). Replies are routed by bizcode: "login" stores the returned trade certificate in
 * ResponseErrorHandler.tradeCert and closes the screen. "modifypwd" notifies TradePzManager,
 * stores the certificate after a set or clears it after a change, and then closes.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.tool.ToastTool;

public class TradePzLoginActivity extends SystemBasicSubActivity implements
		View.OnClickListener {
	// 控件
	private EditText pwdInput;
	private Button loginButton;
	private Button setPasswordButton;
	private Button updatePasswordButton;

	private LinearLayout loginLayout;
	private LinearLayout setPasswordLayout;
	private LinearLayout updatePasswordLayout;

	// 控件
	private EditText setFirstPasswordInput;
	private EditText setSecondPasswordInput;
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmNewPasswordInput;

	/**
	 * Stays -1 when initRequest is null; the watcher treats every value other than 1 or 2 as login
	 * mode.
	 */
	private int passwordType = -1; // 0:登录 1:设置密码 2:修改密码

	/**
	 * Notified only after a successful set or change of the password.
	 */
	private final TradePzManager tradePzManager = new TradePzManager();

	@Override
	protected void setLayout() {
		this.setContentView(R.layout.login_pz);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindViews();
		initTitleAndMode();
		setListeners();
	}

	@Override
	protected void refreshData() {
	}

	private void bindViews() {
		pwdInput = (EditText) findViewById(R.id.pz_pwd);
		loginButton = (Button) findViewById(R.id.pz_login);
		loginLayout = (LinearLayout) findViewById(R.id.loginLayout);

		setPasswordLayout = (LinearLayout) findViewById(R.id.setPasswordLayout);
		updatePasswordLayout = (LinearLayout) findViewById(R.id.updatePasswordLayout);

		setPasswordButton = (Button) findViewById(R.id.setPasswordBtn);
		updatePasswordButton = (Button) findViewById(R.id.updatePasswordBtn);

		setFirstPasswordInput = (EditText) findViewById(R.id.set_first_password);
		setSecondPasswordInput = (EditText) findViewById(R.id.set_second_password);
		oldPasswordInput = (EditText) findViewById(R.id.oldPassword);
		newPasswordInput = (EditText) findViewById(R.id.newPassword);
		confirmNewPasswordInput = (EditText) findViewById(R.id.makesureNewPassword);

	}

	private void initTitleAndMode() {
		// This default title is replaced for modes 1 and 2.
		titleNameView.setText("奖励交易密码");
		titleRefreshBtn.setVisibility(View.GONE);
		// When initRequest is null, showOnlyLayout is never reached, so only this call runs and
		// the other two layouts keep their XML visibility.
		loginLayout.setVisibility(View.VISIBLE);
		if (initRequest != null) {
			passwordType = initRequest.getPasswordType();
			if (passwordType == 1) {
				titleNameView.setText("设置奖励交易密码");
				showOnlyLayout(setPasswordLayout);
			} else if (passwordType == 2) {
				titleNameView.setText("修改奖励交易密码");
				showOnlyLayout(updatePasswordLayout);
			} else
				showOnlyLayout(loginLayout);
		}

	}

	private void setListeners() {
		loginButton.setOnClickListener(this);
		setPasswordButton.setOnClickListener(this);
		updatePasswordButton.setOnClickListener(this);

		// The watcher ignores which field changed; it switches on passwordType and re-reads every
		// field of the active mode.
		pwdInput.addTextChangedListener(passwordWatcher);
		setFirstPasswordInput.addTextChangedListener(passwordWatcher);
		setSecondPasswordInput.addTextChangedListener(passwordWatcher);
		oldPasswordInput.addTextChangedListener(passwordWatcher);
		newPasswordInput.addTextChangedListener(passwordWatcher);
		confirmNewPasswordInput.addTextChangedListener(passwordWatcher);

	}

	private TextWatcher passwordWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			switch (passwordType) {
				case 1:
					updateSetPasswordButton();
					break;
				case 2:
					updateUpdatePasswordButton();
					break;
				default:
					// Login mode has a single field, so the edited text itself is enough to decide
					// the button state.
					updateLoginButton(s);
					break;
			}
		}
	};

	@Override
	protected void updateViewData(final int id, final String result) {
		super.updateViewData(id, result);
		if (id == 133) {
			TradePzBasicData baseData = ResponseParser.parseBasic(result);
			// Errors are checked here directly: a null parse result returns silently, and a
			// non-zero errorNo shows errorInfo.
			if (baseData == null)
				return;
			if (baseData.getErrorNo() != 0) {
				ToastTool.showToast(baseData.getErrorInfo());
				return;
			}
			if (baseData.getBizcode().equals("login")) {
				// Kept in a static field on ResponseErrorHandler, so later requests elsewhere can
				// read the certificate.
				ResponseErrorHandler.tradeCert = baseData
						.getTradecert();
				finish();

			}
			if (baseData.getBizcode().equals("modifypwd")) {
				ToastTool.showToast("设置成功");
				if (passwordType == 1) { // 设置
					tradePzManager.onPasswordModified();
					// 保存到缓存
					ResponseErrorHandler.tradeCert = baseData
							.getTradecert();
				} else if (passwordType == 2) { // 修改
					tradePzManager.onPasswordModified();
					// After a change, the stored certificate is cleared and not replaced with the
					// one in the reply.
					ResponseErrorHandler.tradeCert = null;
				}
				finish();

			}
		}

	}

	/**
	 * Hides all three layouts first, so exactly one stays visible whichever one is passed in.
	 */
	private void showOnlyLayout(LinearLayout layout) {
		loginLayout.setVisibility(View.GONE);
		setPasswordLayout.setVisibility(View.GONE);
		updatePasswordLayout.setVisibility(View.GONE);
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.pz_login) {
			doLogin();
		} else if (id == R.id.setPasswordBtn) {
			doSetPassword();
		} else if (id == R.id.updatePasswordBtn) {
			doUpdatePassword();

		}

	}

	/**
	 * 登录按钮
	 */
	private void updateLoginButton(Editable s) {
		// The text is trimmed here, but doLogin checks and sends the untrimmed text.
		if (!"".equals(s.toString().trim())) {
			setButtonState(loginButton, true);
		} else {
			setButtonState(loginButton, false);
		}
	}

	private void updateSetPasswordButton() {
		String firstNum = setFirstPasswordInput.getText().toString().trim();
		String secondNum = setSecondPasswordInput.getText().toString().trim();
		if (!"".equals(firstNum) && !"".equals(secondNum)) {
			setButtonState(setPasswordButton, true);
		} else {
			setButtonState(setPasswordButton, false);
		}
	}

	private void updateUpdatePasswordButton() {
		String oldNum = oldPasswordInput.getText().toString().trim();
		String newNum = newPasswordInput.getText().toString().trim();
		String newAgainNum = confirmNewPasswordInput.getText().toString()
				.trim();
		if (!"".equals(oldNum) && !"".equals(newNum) && !"".equals(newAgainNum)) {
			setButtonState(updatePasswordButton, true);
		} else {
			setButtonState(updatePasswordButton, false);
		}
	}

	/**
	 * Only the background changes; each do* method repeats its own emptiness check before sending
	 * anything.
	 */
	private void setButtonState(Button button, boolean isEffecient) {
		if (isEffecient) {
			button.setBackgroundResource(R.drawable.shape_pick_prize);
		} else {
			button.setBackgroundResource(R.drawable.shape_button_gray_n);
		}
	}

	private void doLogin() {
		// Only a completely empty field stops the request, and the password is sent exactly as
		// typed.
		if (!"".equals(pwdInput.getText().toString())) {
			showDialog(0);
			ActivityRequestContext requestData = new ActivityRequestContext();
			requestData.setRequestID(133);
			requestData.setType(1);
			requestData.setUserPw(pwdInput.getText().toString());
			this.addRequestToRequestCache(requestData);
		}

	}

	private void doSetPassword() {
		String firstNum = setFirstPasswordInput.getText().toString().trim();
		String secondNum = setSecondPasswordInput.getText().toString().trim();
		// The checks run in order: empty fields return silently, then a mismatch, then the length.
		// "12345" twice gets the length toast, while "123456" and "123457" get the mismatch toast.
		if ("".equals(firstNum) || "".equals(secondNum))
			return;
		if (!firstNum.equals(secondNum)) {
			ToastTool.showToast("两次密码输入不一致");
			return;
		}
		// Length is measured after trimming, so " 12345 " counts as 5 and is rejected.
		if (secondNum.length() < 6) {
			ToastTool.showToast("密码长度不够6位");
			return;

		}
		showDialog(0);
		ActivityRequestContext requestData = new ActivityRequestContext();
		requestData.setRequestID(133);
		requestData.setType(39);
		// Only the second entry is sent, which by now equals the first.
		requestData.setUserPw(secondNum);
		addRequestToRequestCache(requestData);
	}

	private void doUpdatePassword() {
		String oldNum = oldPasswordInput.getText().toString().trim();
		String newNum = newPasswordInput.getText().toString().trim();
		String newAgainNum = confirmNewPasswordInput.getText().toString()
				.trim();
		if ("".equals(oldNum) || "".equals(newNum) || "".equals(newAgainNum))
			return;
		// Only the two new entries are compared with each other; the old password is sent
		// alongside them in the type-40 request.
		if (!newNum.equals(newAgainNum)) {
			ToastTool.showToast("新密码两次输入不一致");
			return;
		}

		if (newAgainNum.length() < 6) {
			ToastTool.showToast("密码长度不够6位");
			return;

		}
		showDialog(0);
		ActivityRequestContext requestData = new ActivityRequestContext();
		requestData.setRequestID(133);
		requestData.setType(40);
		requestData.setUserPw(newAgainNum);
		requestData.setOldPw(oldNum);
		addRequestToRequestCache(requestData);

	}

	@Override
	public void netChanged(boolean isNetConnected) {

	}

}
