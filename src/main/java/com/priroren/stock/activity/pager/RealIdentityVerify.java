/*
 * Real-name verification screen where the user enters a name and an ID card number and submits
 * them as request 250. initView must run before initData, because initData may switch to the
 * read-only view, which uses the bound views. When the launch context's type is 1, initData copies
 * the stored name and card number and shows them masked with the inputs hidden. Otherwise both
 * start as empty strings so the text watchers can trim them safely. The watchers keep userName and
 * cardId in step with the fields and enable submit only while both are non-blank.
 * updateSubmitState keeps submitDisabled and the button background consistent, and onClick checks
 * that flag before submitVerify queues the request.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.FundBaseResponse;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;

public class RealIdentityVerify extends SystemBasicSubActivity implements
		View.OnClickListener {

	private Button submitBtn;
	private TextView tipText;
	private EditText nameEdit;// 姓名
	private EditText cardEdit;// 身份证号码
	private TextView clearNameBtn;
	private TextView clearCardBtn;

	/**
	 * Starts true in initData and becomes false only through updateSubmitState(true).
	 */
	private boolean submitDisabled; // 是否禁止提交
	public String cardId; // icCode
	public String userName; // 真实姓名
	/**
	 * 1 means the user is already verified; any other value shows the empty input form.
	 */
	private int verifyType = 0; // 是否已认证过了

	private void initView() {
		submitBtn = (Button) findViewById(R.id.btn_submit);
		tipText = (TextView) findViewById(R.id.tip_txt);
		nameEdit = (EditText) findViewById(R.id.real_name_edit);
		cardEdit = (EditText) findViewById(R.id.card_edit);
		clearNameBtn = (TextView) findViewById(R.id.clear_name);
		clearCardBtn = (TextView) findViewById(R.id.clear_card);
		nameEdit.addTextChangedListener(nameWatcher);
		cardEdit.addTextChangedListener(cardWatcher);
		clearNameBtn.setOnClickListener(this);
		clearCardBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
	}

	private void initData() {
		titleNameView.setText("实名认证");
		titleRefreshBtn.setVisibility(View.GONE);
		verifyType = initRequest.getType();
		if ( verifyType == 1 ) {
			cardId = initRequest.getCardID();
			userName = initRequest.getUserName();
			showVerifiedState();
		} else {
			cardId = "";
			userName = "";
		}
		// Submit starts disabled in both cases until a watcher sees both fields filled.
		submitDisabled = true;
	}

	private TextWatcher cardWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			cardId = s.toString();
			if (!StringUtil.isEmpty(cardId))
				clearCardBtn.setVisibility(View.VISIBLE);
			else
				clearCardBtn.setVisibility(View.GONE);

			// Trimmed, so a field holding only spaces still counts as empty and keeps submit
			// disabled.
			if ("".equals(cardId.trim()) || "".equals(userName.trim()))
				updateSubmitState(false);
			else
				updateSubmitState(true);
		}
	};
	private TextWatcher nameWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			userName = s.toString();
			if (!StringUtil.isEmpty(userName))
				clearNameBtn.setVisibility(View.VISIBLE);
			else 
				clearNameBtn.setVisibility(View.GONE);
			// Same test as the card watcher, so whichever field changes last decides the button
			// state.
			if ("".equals(cardId.trim()) || "".equals(userName.trim()))
				updateSubmitState(false);
			else
				updateSubmitState(true);
		}
	};

	/**
	 * The only place submitDisabled changes after start-up, so the flag and the background colour
	 * cannot drift apart.
	 */
	private void updateSubmitState(boolean enabled) {
		submitDisabled = !enabled;
		if (enabled)
			submitBtn.setBackgroundResource(R.drawable.selector_finger_bg);
		else
			submitBtn.setBackgroundResource(R.drawable.y_shape_bg_2);
	}

	private void clearField(View v) {
		int viewId = v.getId();
		if (viewId == R.id.clear_name) {
			userName = "";
			// setText("") also fires the name watcher, which disables submit on its own; the
			// explicit call below covers both clear buttons the same way.
			nameEdit.setText("");
		} else if (viewId == R.id.clear_card) {
			cardId = "";
			cardEdit.setText("");
		}
		updateSubmitState(false);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.top_close_btn) {
			finish();
		} else if (viewId == R.id.top_cancel_btn) {
		} else if (viewId == R.id.btn_submit) {
			// Taps while disabled do nothing, so an incomplete form never reaches submitVerify.
			if (submitDisabled)
				return;
			submitVerify();
		} else if (viewId == R.id.clear_name) {
			clearField(clearNameBtn);
		} else if (viewId == R.id.clear_card) {
			clearField(clearCardBtn);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}

	private void showVerifiedState() {
		nameEdit.setVisibility(View.GONE);
		cardEdit.setVisibility(View.GONE);
		tipText.setVisibility(View.GONE);
		submitBtn.setVisibility(View.GONE);
		clearNameBtn.setVisibility(View.VISIBLE);
		clearCardBtn.setVisibility(View.VISIBLE);
		clearNameBtn.setCompoundDrawables(null, null, null, null);
		clearCardBtn.setCompoundDrawables(null, null, null, null);
		// Hides the first character, so "张三" shows as "*三"; this needs userName to have at least
		// one character.
		clearNameBtn.setText("*" + userName.substring(1));
		String tempStr = "";
		// Keeps the first 6 characters, adds 8 stars, then everything from index 14, so
		// "123456789012345678" shows as "123456********5678". A number shorter than 14 characters
		// shows nothing.
		if (cardId.length() >= 14) {
			tempStr = cardId.substring(0, 6) + "********"
					+ cardId.substring(14);
		}
		clearCardBtn.setText(tempStr);
	}

	@Override
	protected void refreshData() {
		loadData();
	}

	@Override
	public void netChanged(boolean isConnect) {
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.real_identity_verify);
	}

	@Override
	protected void updateViewData(int requestID, String resultJson) {

		switch (requestID) {
		case 250:
			FundBaseResponse fundBaseResponse = FundResponseParser
					.parseFundBase(resultJson);
			if (fundBaseResponse == null) {
				return;
			}
			int result = fundBaseResponse.getCode();
			// A message is shown only when the code is 0; other codes give no feedback here.
			if (result == 0) {
				ToastTool.showToast(fundBaseResponse.getMessage());
			}

			break;
		default:
			break;
		}
	}

	public void submitVerify() {

		// The fields are read again rather than trusting the watcher copies, with the same
		// non-blank test applied before queuing.
		userName = nameEdit.getText().toString();
		cardId = cardEdit.getText().toString();

		if (!"".equals(userName.trim()) && !"".equals(cardId.trim())) {
			ActivityRequestContext reqContext = new ActivityRequestContext();
			reqContext.setRequestID(250);
			reqContext.setUserName(userName);
			reqContext.setIcCode(cardId);
			addRequestToRequestCache(reqContext);
		}
	}

	public void loadData() {

	}
}
