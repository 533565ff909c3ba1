/*
 * Confirms and submits an account-opening payment. The request comes from the intent extra
 * "initRequest", and the amounts shown come from it and from the "managementFee" extra. The pay
 * button, and a handler message with what 0, both re-send that same request under id 133. An
 * "openaccount" reply sets result code 4 and closes the screen, and the agreement link opens
 * WebActivity with the request's URL.
 */
package com.priroren.stock.activity.pager;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzOpenAccountData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.tool.ToastTool;

public class TradePzPayActivity extends SystemBasicSubActivity implements
		View.OnClickListener {
	private TextView ensureMoneyView;
	private TextView accountManagementFeeView;
	private TextView totalPayView;
	private TextView assignmentView;
	private Button payButton;
	private String openAccountTip;

	// 收到 what == 0 的消息时重新发起支付请求
	Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			if (message.what == 0) {
				showDialog(0);
				// Matches pay(): the request id is reset to 133 so updateViewData's branch handles
				// the reply.
				initRequest.setRequestID(133);
				addRequestToRequestCache(initRequest);
			}
		}
	};

	@Override
	protected void setLayout() {
		this.setContentView(R.layout.pz_pay);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindViews();
		initData();
		setListeners();
	}

	@Override
	protected void refreshData() {
	}

	private void bindViews() {
		ensureMoneyView = (TextView) findViewById(R.id.ensureMoney);
		accountManagementFeeView = (TextView) findViewById(R.id.accountManagementFee);
		totalPayView = (TextView) findViewById(R.id.totalPay);
		payButton = (Button) findViewById(R.id.payBtn);
		assignmentView = (TextView) findViewById(R.id.assignment);
		// setFlags replaces the paint's whole flag set with the underline flag alone.
		assignmentView.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);
	}

	private void initData() {
		titleNameView.setText("支付");
		titleRefreshBtn.setVisibility(View.GONE);
		// Replaces the base class's initRequest with the intent extra, and pay, openAgreement and
		// the handler all use this object.
		initRequest = (ActivityRequestContext) getIntent().getSerializableExtra(
				"initRequest");
		if (initRequest != null) {
			// 设置数据
			ensureMoneyView.setText(initRequest.getRealMoney());
			// Falls back to 0 when the extra is missing, which is shown as "0.0".
			accountManagementFeeView.setText(getIntent().getDoubleExtra("managementFee", 0) + "");
			totalPayView.setText(initRequest.getTransferAmount());
			openAccountTip = getIntent().getStringExtra("openAccountTip");
		}

	}

	private void setListeners() {
		assignmentView.setOnClickListener(this);
		payButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.payBtn) {
			pay();
		} else if (id == R.id.assignment) {
			openAgreement();
		}
	}

	private void pay() {
		// Without a request from the intent there is nothing to submit, so no dialog is shown.
		if (initRequest == null)
			return;
		showDialog(0);
		initRequest.setRequestID(133);
		addRequestToRequestCache(initRequest);

	}

	private void openAgreement() {
		// 打开协议窗口
		String url = initRequest.getUrl();
		ActivityRequestContext requestData = new ActivityRequestContext();
		requestData.setRequestID(-1);
		requestData.setUrl(url);
		requestData.setTitle("借款协议");
		moveNextActivity(WebActivity.class, requestData);
	}

	@Override
	protected void updateViewData(final int id, final String result) {
		super.updateViewData(id, result);
		if (id == 133) {
			TradePzOpenAccountData baseData = ResponseParser.parseOpenAccount(result);
			// initRequest is handed to the error handler along with the parsed reply.
			boolean isError = ResponseErrorHandler.handle(baseData, this,
					initRequest);
			if (isError)
				return;
			if (baseData.getBizcode().equals("openaccount")) {
				// Result code 4 is the value TradePzDespositAndWithdrawActivity checks in
				// onActivityResult to finish itself as well.
				setResult(4);
				ToastTool.showToast("支付成功");
				finish();
			}
		}

	}

	@Override
	public void netChanged(boolean isNetConnected) {

	}
}
