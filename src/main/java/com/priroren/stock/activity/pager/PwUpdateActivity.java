/*
 * Lets the user change the login password by giving the old one and a new one twice. onCreate
 * binds the three password fields and colours their text for day or night mode. It also sends both
 * the submit button and the close icon to one shared click listener. On submit the listener
 * validates the input locally and only then queues request 28 with both passwords. The base class
 * hands the reply to updateViewData, which closes the screen on success or shows the server's
 * message. onResume re-applies the day or night decoration views every time the screen comes back.
 */
package com.priroren.stock.activity.pager;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.xw.repo.XEditText;

public class PwUpdateActivity extends SystemBasicSubActivity {

	private XEditText oldPwEdit;

	private XEditText newPwEdit;

	private XEditText confirmPwEdit;
	private SuperButton submitBtn;

	private View dayDecorView;
	private View dayLineView;
	private View nightDecorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		oldPwEdit = (XEditText) findViewById(R.id.old_pwd);
		newPwEdit = (XEditText) findViewById(R.id.new_pwd);
		confirmPwEdit = (XEditText) findViewById(R.id.confirm_new_pwd);

		dayDecorView = (View) findViewById(R.id.day_decor_view);
		dayLineView = (View) findViewById(R.id.day_line_view);
		nightDecorView = (View) findViewById(R.id.night_decor_view);

		oldPwEdit.setTextColor(MyApplicationLike.isDayMode() ? 
				StockUtils.getColorById(R.color.def_text_color) : StockUtils.getColorById(R.color.def_text_color_ng));
		newPwEdit.setTextColor(MyApplicationLike.isDayMode() ? 
				StockUtils.getColorById(R.color.def_text_color) : StockUtils.getColorById(R.color.def_text_color_ng));
		confirmPwEdit.setTextColor(MyApplicationLike.isDayMode() ? 
				StockUtils.getColorById(R.color.def_text_color) : StockUtils.getColorById(R.color.def_text_color_ng));

		submitBtn = (SuperButton) findViewById(R.id.submitButton);
		submitBtn.setOnClickListener(this.clickListener);
		findViewById(R.id.icon_down_up).setOnClickListener(this.clickListener);
		oldPwEdit.requestFocus();
		// The button is always enabled; every rule about the input is checked at click time in the
		// listener, not while typing.
		submitBtn.setEnabled(true);
	}

	/**
	 * One listener serves both clickable views, and it tells them apart by view id.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			int id = v.getId();
			if (id == R.id.icon_down_up) {
				finish();
			} else if (id == R.id.submitButton) {
				// The marker is written before any validation, so it is stored even when a toast
				// then rejects the input.
				MarketKeyUtil.storeValue(PwUpdateActivity.this,"login.password.set","byold");
				String oldPw = oldPwEdit.getText().toString();
				String newPw = newPwEdit.getText().toString();
				// Old password is checked first, then the new one, so at most one toast is shown
				// per tap.
				if (StringUtil.isEmpty(oldPw)) {
					ToastTool.showToast("请输入旧密码");
				} else if (StringUtil.isEmpty(newPw)) {
					ToastTool.showToast("请输入新密码");
				} else {
					int length = newPw.length();
					// Inclusive bounds on the raw character count: 6 and 16 pass, while 5 or 17
					// characters reach the "6 to 16" toast.
					if (length >= 6 && length <= 16) {

						String cfNewPw = confirmPwEdit.getTextEx();
						if (newPw.equals(cfNewPw)) {
							// 28 is the request id that updateViewData switches on to handle the
							// reply, so the two values must stay equal.
							ActivityRequestContext reqContext = new ActivityRequestContext(28);
							reqContext.setOldPw(oldPw);
							reqContext.setUserPw(newPw);
							addRequestToRequestCache(reqContext);
						} else {
							ToastTool.showToast("新密码不一致");
						}

					} else {
						ToastTool.showToast("请输入6到16位新密码");
					}
				}
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

		// Evaluated on every resume rather than once in onCreate, so a day or night change made on
		// another screen shows up on return.
		dayDecorView.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
		dayLineView.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
		nightDecorView.setVisibility(MyApplicationLike.isDayMode() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void netChanged(boolean isConnect) {

	}

	@Override
	protected void refreshData() {
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.a_pw_update_activity);
	}

	@Override
	protected void updateViewData(int requestID, String resultJson) {
		super.updateViewData(requestID, resultJson);
		switch (requestID) {
		case 28: // 更新密码

			// A null parse result is treated as a failed update.
			UserData fundBaseResponse = UserResponseResolver.parseLoginResponse(resultJson);
			if (fundBaseResponse == null) {
				ToastTool.showToast("更新密码失败");
				return;
			}
			// Success is decided by the reply's result flag; on any other value the
			// server-supplied message is shown and the screen stays open.
			if (UserSession.isFlagOne(fundBaseResponse.getResult())) {
				ToastTool.showToast("更新成功");
				finish();
			} else {
				ToastTool.showToast(fundBaseResponse.getMessage());
			}
		    break;
		default:
			break;
		}
	}

	@Override
	protected void setStatusBar() {
		// Below Android 6.0 (API 23) the status bar is left as the system draws it; otherwise its
		// colour follows day or night mode.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		StatusBarUtil.setStatusBarColor(this, getResColor(MyApplicationLike.isDayMode() ? 
				R.color.c_white : R.color.c_status_bar_color_ng));
		StatusBarUtil.setLightStatusBar(this);
	}
}
