/*
 * Shows a financing account's settlement figures and lets the user request early settlement in two
 * steps. onResume and pull-down refresh both call refreshData, which queues request 133 of type 35
 * for the account id read from initRequest in onCreate. updateViewData parses the reply and, for
 * bizcode "earlycloseaccountpage", fills the text views and enables or greys out the finish
 * button. The next button hides step one and shows the finish layout; the finish button passes
 * requestHandler to a ConfirmDialog, and message 0 on that handler queues request 133 of type 17.
 * A reply with bizcode "earlycloseaccount" shows its message in a toast and closes the screen.
 */
package com.priroren.stock.activity.pager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.entity.TradePzAccInfoData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ConfirmDialog;

public class TradePzAccountInfoActivity extends SystemBasicScrollActivity {

	private LinearLayout accountInfoLayout;
	private LinearLayout stepOneLayout;
	private LinearLayout finishLayout;

	private RelativeLayout nextBtnLayout;

	private TextView pzNoText;
	private TextView depositText;// 初始保证金
	private TextView addDepositText;// 累计追加保证金
	private TextView giveText;// 平台赠送
	private TextView alertText;// 警戒线
	private TextView closeText;// 平仓线

	private TextView repayDepositText;// 应还本金
	private TextView repayFeeText;// 应还利息费

	private TextView profitText;// 盈利
	private TextView repayMoneyText;// 可返还本金
	private TextView totalDepositText;
	private TextView earnText;// 收益

	private Button nextButton;
	private Button finishButton;

	private String accountId;
	private boolean accountUsed;

	/**
	 * Overwritten by every page reply; it decides whether the finish button is shown as usable.
	 */
	private boolean canEarlyClose;// 是否能申请提前结算

	/**
	 * Captured in onCreate before any reply changes the button, so a later reply that allows early
	 * close can restore the original text and background after a grey, disabled state.
	 */
	private CharSequence finishButtonText;
	private Drawable finishButtonBackground;

	@Override
	protected void setLayout() {
		setContentView(R.layout.tradepz);
	}



	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.nextBtn) {// 下一步
				stepOneLayout.setVisibility(View.GONE);
				nextBtnLayout.setVisibility(View.GONE);
				finishLayout.setVisibility(View.VISIBLE);
			} else if (id == R.id.finishBtn) {// 提交结算
				new ConfirmDialog(TradePzAccountInfoActivity.this,
						0, requestHandler, true,
						"", "确认提前结算吗？").show();
			}
		}
	};

	Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				ActivityRequestContext requestContext = new ActivityRequestContext();
				requestContext.setRequestID(133);
				requestContext.setType(17);
				requestContext.setId(accountId);
				// Replacing initRequest means the handleError call in updateViewData receives this
				// settlement request rather than the request that opened the screen. The account
				// id stays the same.
				initRequest = requestContext;
				addRequestToRequestCache(requestContext);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both the page request and the settlement request use this id, so initRequest must
		// already be set when super.onCreate returns.
		accountId = initRequest.getId();
		accountUsed = initRequest.isAccountUsedBoo();
		mainTitleLayout.getLayoutParams().height = ScreenUtil.dpToPx(44, this);
		// The account layout is added to the scroll view before the findViewById lookups below, so
		// those lookups can find the views inside it.
		accountInfoLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.trade_pz_accountinfo, null);
		scrollView
				.addView(accountInfoLayout);
		titleNameView.setText("融资信息");
		stepOneLayout = (LinearLayout) findViewById(R.id.stepOneLayout);
		finishLayout = (LinearLayout) findViewById(R.id.finishLayout);
		nextBtnLayout = (RelativeLayout) findViewById(R.id.nextBtnLayout);
		pzNoText = (TextView) findViewById(R.id.pzNoText);
		profitText = (TextView) findViewById(R.id.profitText);
		depositText = (TextView) findViewById(R.id.depositText);
		closeText = (TextView) findViewById(R.id.closeText);
		giveText = (TextView) findViewById(R.id.giveText);
		alertText = (TextView) findViewById(R.id.alertText);
		repayDepositText = (TextView) findViewById(R.id.repayDeposit);
		repayFeeText = (TextView) findViewById(R.id.repayFee);
		profitText = (TextView) findViewById(R.id.profitText);
		repayMoneyText = (TextView) findViewById(R.id.repayMoney);
		addDepositText = (TextView) findViewById(R.id.addDepositText);
		totalDepositText = (TextView) findViewById(R.id.totalDepositText);
		earnText = (TextView) findViewById(R.id.earnText);
		nextButton = (Button) findViewById(R.id.nextBtn);
		finishButton = (Button) findViewById(R.id.finishBtn);
		finishButtonText = finishButton.getText();
		finishButtonBackground = finishButton.getBackground();
		nextButton.setOnClickListener(clickListener);
		finishButton.setOnClickListener(clickListener);
		// For an account already in use, the step-two layout can't be reached, because its only
		// entry is this button.
		if (accountUsed) {
			nextButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	

	@Override
	public void netChanged(boolean netState) {

	}

	@Override
	protected void refreshData() {
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(133);
		requestContext.setType(35);
		requestContext.setId(accountId);
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void updateViewData(int requestID, String response) {
		super.updateViewData(requestID, response);
		// Called before the request id check, so the pull-down indicator stops for any reply.
		refreshComplete();
		if (requestID == 133) {
			TradePzAccInfoData response1 = ResponseParser.parseTradePzAccInfo(response);
			if (ResponseErrorHandler.handleError(response1, this, initRequest)) {
				return;
			}
			if (response1.getBizcode().equals("earlycloseaccountpage")) {
				pzNoText.setText(response1.getAccountId());
				depositText.setText(response1.getInitMomey());
				addDepositText.setText(response1.getTotalAddRealMoney());
				giveText.setText(response1.getGrantMoney());
				alertText.setText(response1.getAlertMoney());
				closeText.setText(response1.getStopMoney());
				canEarlyClose = response1.isCanEarlyClose();
				// When early close isn't allowed, the button shows the server's status text and a
				// grey background and is disabled. Otherwise the values saved in onCreate are put
				// back.
				if (!canEarlyClose) {
					finishButton.setText(response1.getCanEarlyCloseStatus());
					finishButton
							.setBackgroundResource(R.drawable.shape_button_gray_n);
					finishButton.setEnabled(false);
				} else {
					finishButton.setText(finishButtonText);
					finishButton.setBackgroundDrawable(finishButtonBackground);
					finishButton.setEnabled(true);
				}
				// The colour is chosen from the same profit string that is displayed.
				profitText.setTextColor(ColorUtil.getChangeColor(response1
						.getProfit()));
				profitText.setText(response1.getProfit());
				totalDepositText.setText(response1.getTotalRealMoney());
				earnText.setTextColor(ColorUtil.getChangeColor(response1
						.getReturnProfit()));
				earnText.setText(response1.getReturnProfit());
				repayDepositText.setText(response1.getReturnRealMoney());
				repayFeeText.setText(response1.getEarlyCloseReturnInterest());
				repayMoneyText.setText(response1.getCloseReturnMoney());
			} else if (response1.getBizcode().equals("earlycloseaccount")) {
				ToastTool.showToast(response1.getErrorInfo());
				finish();
			}
		}

	}

	/**
	 * Pull-up refresh does nothing here; only pull-down reloads.
	 */
	@Override
	protected void onPullUpRefresh() {

	}

}
