/*
 * Password-management menu with rows for the login password, the trade password and a forgotten
 * trade password. onCreate wires the rows and sends request 251 to ask whether a trade password
 * exists. onResume calls ScreenRouter with id 67 each time the screen shows, and 67 is the id
 * updateViewData treats as personal data. The 251 reply shows or hides the two trade-password
 * rows. The 67 reply stores whether a login password is set and the phone number, and relabels the
 * login row to match. The click listener reads that stored state to choose which screen to open.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.FundBaseResponse;
import com.priroren.stock.data.entity.PersonData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.data.resolver.impl.PersonParser;

public class PwdManagerActivity extends SystemBasicSubActivity {

	private RelativeLayout modifyPwLayout; // 设置/修改登录密码
	private RelativeLayout tradePwLayout; // 修改交易密码

	private RelativeLayout forgetTradePwLayout;// 忘记交易密码
	private TextView pwActionText;
	/**
	 * Defaults to 1 so that, before the personal-data reply arrives, tapping the login row opens
	 * the change-password screen.
	 */
	private int isSetPassword = 1; // 是否设置登录密码 0 没有设置 1 已经设置
	private String phoneNum; // 手机号码
	private String requestId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleNameView.setText("密码管理");
		titleRefreshBtn.setVisibility(View.GONE);
		// Held but not read anywhere in this class.
		requestId = initRequest.getId();

		modifyPwLayout = (RelativeLayout) findViewById(R.id.modify_pw_layout);
		tradePwLayout = (RelativeLayout) findViewById(R.id.modify_trade_pw_layout);
		forgetTradePwLayout = (RelativeLayout) findViewById(R.id.forget_trade_pwd);
		pwActionText = (TextView) findViewById(R.id.modify_pw_action);

		modifyPwLayout.setOnClickListener(this.clickListener);
		tradePwLayout.setOnClickListener(this.clickListener);
		forgetTradePwLayout.setOnClickListener(this.clickListener);
		// Sent once per creation, so trade-row visibility is not refreshed on resume.
		requestPwdStatus();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 获取一下个人资料
		ScreenRouter.openUserSettingPage(67, UserSession.getUserId(), false);

	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.a_pw_manager);
	}

	/**
	 * 请求密码是否存在
	 */
	private void requestPwdStatus() {
		ActivityRequestContext reqContext = new ActivityRequestContext();
		reqContext.setRequestID(251);
		reqContext.setType(8);
		addRequestToRequestCache(reqContext);
	}

	@Override
	protected void updateViewData(int requestID, String resultJson) {
		super.updateViewData(requestID, resultJson);
		if (requestID == 251) { // 检查密码是否存在
			FundBaseResponse fundBaseResponse = FundResponseParser.parseFundBase(resultJson);
			if (fundBaseResponse == null) {
				return;
			}
			String action = fundBaseResponse.getAction();
			// Replies with no action are ignored; only the action string checked below changes the
			// rows.
			if (TextUtils.isEmpty(action))
				return;
			if (action.equals("isexsitpwd")) {
				// Only a result of exactly 1 keeps both trade rows visible; any other value hides
				// them both.
				if (fundBaseResponse.getResult() == 1) { // 密码存在

					tradePwLayout.setVisibility(View.VISIBLE);
					forgetTradePwLayout.setVisibility(View.VISIBLE);
				} else { // 密码不存在
					tradePwLayout.setVisibility(View.GONE);
					forgetTradePwLayout.setVisibility(View.GONE);
				}
			}
		} else if(requestID == 67) {

			PersonData personData = PersonParser.parsePersonData(resultJson);
			if (personData == null) {
				return;
			}
			// isSetPassword and phoneNum are set together from one reply, so when the flag is 0
			// the phone number comes from that same reply.
			isSetPassword = personData.getIsSetPassword();
			phoneNum = personData.getPhoneNum();
			if (isSetPassword == 0) {
				pwActionText.setText("设置登录密码");
			} else {
				pwActionText.setText("修改登录密码");
			}
		}
	}

	@Override
	public void netChanged(boolean isConnect) {
	}

	@Override
	protected void refreshData() {
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.modify_pw_layout) { // 设置或修改登录密码


				// A value of 0 means no login password yet, so the set-password screen opens and
				// is given the phone number; any other value opens PwUpdateActivity.
				if (isSetPassword == 0) {
					ActivityRequestContext reqContext = new ActivityRequestContext();
					reqContext.setUserPhone(phoneNum);
					moveNextActivity(SetLoginPwd.class, reqContext);
				} else {
					moveNextActivity(PwUpdateActivity.class, null);
				}
			} else if (id == R.id.modify_trade_pw_layout) { // 修改交易密码
				ActivityRequestContext bundleContext = new ActivityRequestContext(-1);
				bundleContext.setIndex(2);
				moveNextActivity(TradePwdSetResetActivity.class, bundleContext);
			} else if (id == R.id.forget_trade_pwd) { // 忘记交易密码
				moveNextActivity(ForgetTradePwdActivity.class, null);
			}
		}
	};
}
