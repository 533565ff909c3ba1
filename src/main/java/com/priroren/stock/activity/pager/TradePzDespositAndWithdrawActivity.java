/*
 * Runs one deposit-or-withdraw flow against the user's bank card; initRequest's trade type picks
 * the mode (0 is deposit, any other value shows the withdraw layout). Each resume queues a
 * card-list query, and its reply in updateViewData fills in the card details, limits and fees that
 * the rest of the screen reads. The next button checks the typed amount against those values, then
 * queues a deposit (type 20) or withdraw (type 21) request and keeps it in tempRequestData. A
 * deposit reply forwards that request to the mobile-verification screen, and a withdraw reply
 * closes the screen. Every request uses id 133, so replies are told apart only by their bizcode.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzBankData;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.image.download.SmartImageView;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ConfirmDialog;

import java.math.BigDecimal;

public class TradePzDespositAndWithdrawActivity extends SystemBasicSubActivity {

	// 布局
	private LinearLayout rechargeLayout;// 充值
	private LinearLayout withdrawLayout;// 取现
	private LinearLayout operateFeeLayout; // 操作费用布局

	// 按钮
	private Button nextButton;

	// 控件
	private EditText rechargeInput; // 充值金额
	private EditText withdrawInput; // 取现金额
	private ImageView withdrawQuestionIcon;
	private ImageView depositQuestionIcon;
	private ImageView mobileQuestionIcon;
	private TextView bankNameView;
	private TextView bankNumEndView;
	private TextView mobileNumView;
	private TextView arriveTimeView;
	private TextView chargeNoteView;
	private TextView withdrawBalanceView;
	private TextView withdrawTodayView;
	private TextView operateFeeView; // 操作费用
	private SmartImageView bankIconView;

	// 数据
	private TradePzBankData bankData;
	private String cardId;

	/**
	 * Stays -1 until initTitleAndMode reads it; the click handler sends a request only for 0 or 1.
	 */
	private int tradeType = -1; // 0 充值 ,1 取现
	/**
	 * Set only in withdraw mode, from initRequest's money value; stays 0 when that value is null
	 * or empty.
	 */
	private double balance = 0; // 可用资金
	/**
	 * Rate multiplied by the typed amount in calculateFee; 0 means the reply's fee text is shown
	 * instead of a computed fee.
	 */
	private double depositFee = 0; // 充值费率
	/**
	 * minDeposit and maxDeposit are both 0 until the card-list reply arrives, but the next button
	 * returns early while bankData is still null, so these zeros are never checked against.
	 */
	private double minDeposit = 0; // 最小充值金额
	private double maxDeposit = 0; // 最大充值金额
	/**
	 * Parsed from the reply after removing "元"; added to the amount in the balance check.
	 */
	private double withdrawFee = 0; // 取现手续费
	private String depositRule; // 充值规则
	private String depositPhoneTip; // 充值预留手机号提示

	// 临时记录上一个请求数据
	private ActivityRequestContext tempRequestData;

	@Override
	protected void setLayout() {
		this.setContentView(R.layout.pz_recharge);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindViews();
		initTitleAndMode();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on every resume reloads the card, limits and fees each time the screen comes
		// back to the front, for example after returning from the verification screen.
		refreshData();
	}

	@Override
	protected void refreshData() {
		// 查询银行卡列表
		ActivityRequestContext requestData = new ActivityRequestContext();
		// Type 24 is the card-list query; its reply comes back with bizcode
		// "sina_querybankcardlist".
		requestData.setType(24);
		requestData.setRequestID(133);
		this.addRequestToRequestCache(requestData);
	}

	private void initTitleAndMode() {
		titleRefreshBtn.setVisibility(View.GONE);
		tradeType = initRequest.getPzTradeType();
		if (tradeType == 0) { // 0 充值;
			titleNameView.setText("充值");
			nextButton.setText("下一步");
			rechargeLayout.setVisibility(View.VISIBLE);
			withdrawLayout.setVisibility(View.GONE);
		} else { // 1 提现
			titleNameView.setText("提现");
			nextButton.setText("立即提现");
			rechargeLayout.setVisibility(View.GONE);
			withdrawLayout.setVisibility(View.VISIBLE);
			// Null or empty leaves balance at 0, so with a non-negative fee any positive
			// withdrawal then fails the balance check.
			if (initRequest.getMoneyValue() != null
					&& !"".equals(initRequest.getMoneyValue()))
				balance = Double.parseDouble(initRequest.getMoneyValue());
		}

	}

	private void bindViews() {
		rechargeLayout = (LinearLayout) findViewById(R.id.chongzhiLayout);
		withdrawLayout = (LinearLayout) findViewById(R.id.quxianLayout);
		operateFeeLayout = (LinearLayout) findViewById(R.id.operateFeeLayout);
		nextButton = (Button) findViewById(R.id.nextBtn);
		rechargeInput = (EditText) findViewById(R.id.rechargeNum);
		withdrawInput = (EditText) findViewById(R.id.takeNum);
		withdrawQuestionIcon = (ImageView) findViewById(R.id.questionWithdraw);
		depositQuestionIcon = (ImageView) findViewById(R.id.questionDesposit);
		mobileQuestionIcon = (ImageView) findViewById(R.id.question_mobile);
		bankNameView = (TextView) findViewById(R.id.bankName);
		bankNumEndView = (TextView) findViewById(R.id.bankNumEnd);
		mobileNumView = (TextView) findViewById(R.id.mobileNum);
		arriveTimeView = (TextView) findViewById(R.id.arriveTime);
		bankIconView = (SmartImageView) findViewById(R.id.bankIcon);
		withdrawBalanceView = (TextView) findViewById(R.id.withdrawBalance);
		withdrawTodayView = (TextView) findViewById(R.id.withdrawToday);
		chargeNoteView = (TextView) findViewById(R.id.chargeNote);
		operateFeeView = (TextView) findViewById(R.id.operateFee);
	}

	private void setListeners() {
		// Both fields share one watcher, which branches on tradeType and not on which field was
		// edited.
		rechargeInput.addTextChangedListener(amountWatcher);
		withdrawInput.addTextChangedListener(amountWatcher);

		// tipClickListener matches these tag strings exactly, including the spelling "desposit",
		// so a tag must be renamed in both places.
		withdrawQuestionIcon.setTag("withdraw");
		withdrawQuestionIcon.setOnClickListener(tipClickListener);
		depositQuestionIcon.setTag("desposit");
		depositQuestionIcon.setOnClickListener(tipClickListener);
		mobileQuestionIcon.setTag("mobile");
		mobileQuestionIcon.setOnClickListener(tipClickListener);

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// bankData, cardId and the deposit limits all come from the card-list reply, so
				// nothing can be sent before that reply arrives.
				if (bankData == null)
					return;
				ActivityRequestContext requestData = new ActivityRequestContext();
				requestData.setRequestID(133);
				// When the amount field is empty, no deposit or withdraw request is sent.
				if (tradeType == 0) { //充值
					requestData.setType(20);
					// A deposit carries the card's reserved mobile number; a withdraw does not.
					requestData.setUserPhone(bankData.getMobileNo());
					String num = rechargeInput.getText().toString();
					if (num != null && !"".equals(num)) {
						double numD;
						try {
							numD = Double.parseDouble(num);
						} catch (NumberFormatException e) {
							ToastTool.showToast("请输入正确的金额");
							return;
						}

						// Both limits are inclusive: with minDeposit 100 and maxDeposit 50000,
						// "99.5" is rejected, while "100" and "50000" pass.
						if (numD < minDeposit) {
							ToastTool.showToast("充值金额最低" + minDeposit + "元");
							return;
						}
						if (numD > maxDeposit) {
							ToastTool.showToast("充值金额最高" + maxDeposit + "元");
							return;
						}
						// The progress dialog appears only once every check has passed, so an
						// early return never leaves a dialog open.
						showDialog(0);
						requestData.setMoneyValue(num);
					} else {
						return;
					}
				} else if (tradeType == 1) {
					requestData.setType(21);
					String num = withdrawInput.getText().toString();
					if (num != null && !"".equals(num)) {
						double numD;
						try {
							numD = Double.parseDouble(num);
						} catch (NumberFormatException e) {
							ToastTool.showToast("请输入正确的金额");
							return;
						}
						if (numD <= 0) {
							ToastTool.showToast("提现金额需大于0");
							return;
						}
						// The fee must fit inside the balance as well: with balance 1000 and
						// withdrawFee 2, 998 passes (1000 < 1000 is false) but 998.01 is rejected.
						if (balance < numD + withdrawFee) {
							ToastTool.showToast("账户余额不足");
							return;
						}
						showDialog(0);
						requestData.setMoneyValue(num);
					} else {
						return;
					}
				}
				// cardId was set by showBankInfo when the card-list reply arrived.
				requestData.setCardID(cardId);
				tempRequestData = requestData;
				addRequestToRequestCache(requestData);
			}
		});

	}

	private TextWatcher amountWatcher = new TextWatcher() {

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
			String moneyValue = s.toString().trim();
			try {
				// The text is trimmed, so whitespace-only input counts as empty and turns the
				// button gray.
				if (!"".equals(moneyValue)) {
					setNextButtonState(true);
					if (tradeType == 0) {
						// With a zero rate, the fee row shows the fixed text that updateViewData
						// already set, and no calculation is done.
						if (depositFee == 0) {
							operateFeeLayout.setVisibility(View.VISIBLE);
							return;
						}
						// Example: amount 1000 with rate 0.003 gives 3.0, shown as "3.0元"; a
						// result of 0 or less leaves the row as it was.
						double fee = calculateFee(
								Double.parseDouble(moneyValue), depositFee);
						if (fee > 0) {
							operateFeeView.setText(fee + "元");
							operateFeeLayout.setVisibility(View.VISIBLE);
						}
					} else {
						// In withdraw mode the amount is not parsed here; the row keeps the
						// withdraw fee text set from the reply.
						operateFeeLayout.setVisibility(View.VISIBLE);
					}
				} else {
					setNextButtonState(false);
					if (tradeType == 0) {
						if (depositFee == 0) {
							operateFeeLayout.setVisibility(View.VISIBLE);
							return;
						}
						operateFeeLayout.setVisibility(View.GONE);
					}

				}
			} catch (Exception e) {
				ToastTool.showToast("请输入正确的金额");
				rechargeInput.setText("");
				withdrawInput.setText("");
				ThrowableExtension.printStackTrace(e);
			}
		}
	};

	private View.OnClickListener tipClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String tag = v.getTag().toString();
			if (tag.equals("withdraw")) {

			} else if (tag.equals("desposit")) {

			} else if (tag.equals("mobile")) {
				// The dialog opens only when the card-list reply supplied a non-empty tip.
				if (depositPhoneTip != null && !"".equals(depositPhoneTip)) {
					new ConfirmDialog(TradePzDespositAndWithdrawActivity.this,
							0, null, false, "预留手机号", depositPhoneTip).show();
				}
			}

		}
	};

	/**
	 * 计算充值手续费
	 */
	private double calculateFee(double moneyValue, double fee) {
		// Going through Double.toString gives BigDecimal the short decimal text, so 0.1 becomes
		// exactly 0.1 and not its binary expansion.
		BigDecimal m1 = new BigDecimal(Double.toString(moneyValue));
		BigDecimal m2 = new BigDecimal(Double.toString((fee)));
		BigDecimal rm = m1.multiply(m2);

		// Dividing by 1.0 at scale 2 only rounds the product to two decimals: 123.45 × 0.003 =
		// 0.37035, which becomes 0.37.
		return divideWithScale(rm.doubleValue(), 1.0, 2);
	}

	// 求两数相除的商
	private double divideWithScale(double v1, double v2, int scale) {
		BigDecimal m1 = new BigDecimal(Double.toString(v1));
		BigDecimal m2 = new BigDecimal(Double.toString(v2));
		// HALF_UP rounds a trailing 5 away from zero, so 0.005 at scale 2 becomes 0.01.
		return m1.divide(m2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Only the background changes and the button stays clickable; the click handler repeats its
	 * own empty-amount check.
	 */
	private void setNextButtonState(boolean isEffecient) {
		if (isEffecient) {
			nextButton.setBackgroundResource(R.drawable.shape_pick_prize);
		} else {
			nextButton.setBackgroundResource(R.drawable.shape_button_gray_n);
		}
	}

	private void showBankInfo(TradePzBankData bankData) {
		bankIconView.setImageUrl(bankData.getBankLogoUrl(),
				R.drawable.default_task);
		bankNameView.setText(bankData.getBankName());
		cardId = bankData.getCardId();
		String bankNum = bankData.getCardNo();
		// Takes the last four characters, so the card number must be at least four characters long
		// or substring throws.
		String subNum = bankNum.substring(bankNum.length() - 4, bankNum.length());
		bankNumEndView.setText("尾号" + subNum);
		String mobileNum = bankData.getMobileNo();

		// Example: "13812345678" becomes "138****5678". A null number or one shorter than 11
		// characters leaves the view unchanged.
		if (mobileNum != null && mobileNum.length() >= 11) {
			String replaceMobile = mobileNum.substring(0, 3) + "****"
					+ mobileNum.substring(mobileNum.length() - 4, mobileNum.length());
			mobileNumView.setText(replaceMobile);
		}

	}

	@Override
	protected void updateViewData(final int id, final String result) {
		super.updateViewData(id, result);
		if (id == 133) {
			TradePzBasicData baseData = ResponseParser.parseBasic(result);
			// When the handler reports an error, none of the bizcode branches below run.
			boolean isError = ResponseErrorHandler.handle(baseData,
					TradePzDespositAndWithdrawActivity.this, null);
			if (isError)
				return;
			if (baseData.getBizcode().equals(
					"sina_querybankcardlist")) {
				// Only the first card in the list is used; its limits and reserved mobile number
				// drive the whole screen.
				bankData = baseData.getBankList().get(0);
				depositRule = baseData.getDepositRule();
				withdrawBalanceView.setText(baseData.getBalance());
				chargeNoteView.setText(baseData.getDepositNote());
				withdrawTodayView.setText(bankData.getDayLimit());
				withdrawInput.setHint(bankData.getSingleLimit());
				rechargeInput.setHint(bankData.getSingleLimitDeposit());
				depositPhoneTip = baseData.getDepositPhoneTip();
				// The deposit bounds must be numeric text, because parseDouble throws on anything
				// else.
				minDeposit = Double.parseDouble(baseData.getDepositMin());
				maxDeposit = Double.parseDouble(baseData.getDepositMax());
				showBankInfo(bankData);
				if (tradeType == 0) {
					String fee = baseData.getDepositFee();
					// A fee of exactly "0" shows the descriptive text and leaves depositFee at 0,
					// which the watcher reads as "no calculation".
					if ("0".equals(fee)) {
						operateFeeView.setText(baseData
								.getDepositFeeText());
						operateFeeLayout.setVisibility(View.VISIBLE);
					} else {
						operateFeeView.setText(fee);
						if (fee != null && !"".equals(fee))
							depositFee = Double.parseDouble(fee);
					}
				} else if (tradeType == 1) {
					String fee = baseData.getWithdrawFee();
					operateFeeLayout.setVisibility(View.VISIBLE);
					if (fee.equals("0")) {
						operateFeeView.setText(baseData
								.getWithdrawFeeText());
					} else {
						operateFeeView.setText(fee);
						// Example: "2元" becomes 2.0, which the withdraw balance check then adds to
						// the amount.
						withdrawFee = Double.parseDouble(fee.replace("元",""));
					}
				}

			}
			if (baseData.getBizcode().equals(
					"sina_deposit")) {
				if (tempRequestData != null) {
					Intent intent = new Intent();
					// The saved request is reused for the verification screen with trade type 4,
					// the deposit ticket info and request id -1.
					tempRequestData.setPzTradeType(4);
					tempRequestData.setTicketInfo(baseData.getTicketInfo());
					tempRequestData.setRequestID(-1);
					intent.putExtra("initRequest", tempRequestData);
					intent.setClass(TradePzDespositAndWithdrawActivity.this,
							TradePzVerifyMobileActivity.class);
					// The verification screen is started for a result, and onActivityResult
					// decides whether this screen closes too.
					startActivityForResult(intent, 4);
				}
			}
			if (baseData.getBizcode().equals("sina_withdraw")) {
				ToastTool.showToast("取现成功");
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Any started screen that returns result code 4 closes this screen as well.
		if (resultCode == 4) {
			finish();
		}
	}

	@Override
	public void netChanged(boolean isNetConnected) {

	}

}
