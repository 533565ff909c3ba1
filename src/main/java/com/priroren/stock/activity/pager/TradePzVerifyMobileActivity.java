/*
 * Lets the user enter a verification code that finishes either a bank card binding or a recharge,
 * depending on the pzTradeType of the request passed in the "initRequest" extra. onCreate reads
 * that request, labels the submit button, masks the phone number and starts a 60-second countdown
 * that locks the resend button. Resend sends the stored initRequest again with ID 133, while
 * submit sends a type-23 request (trade type 3) or a type-22 request (trade type 4) carrying the
 * ticket info and the code. In updateViewData, a "sina_bindbankcard" reply replaces the stored
 * ticket info, and either advance code shows a toast, sets result 4 and finishes.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.tool.ToastTool;

public class TradePzVerifyMobileActivity extends SystemBasicSubActivity implements View.OnClickListener
{
	private TextView mobileText;
	private EditText codeEdit;
	private Button resendButton;
	private Button submitButton;

	/**
	 * Stays -1 when no initRequest is passed; any value other than 3 or 4 keeps the default button
	 * text, and submitCode then sends no request.
	 */
	private int pzTradeType=-1;

	/**
	 * Held in a field so onDestroy can cancel it; each resend replaces it with a new timer.
	 */
	private CountDownTimer countDownTimer;

	@Override protected void setLayout()
	{
		setContentView(R.layout.pz_verification_code);
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		bindViews();
		initViews();
		// The resend button is locked for the first 60 seconds as soon as the screen opens.
		startCountDown();
		bindListeners();
	}

	@Override protected void onResume()
	{
		super.onResume();
		refreshData();
	}

	@Override protected void onDestroy()
	{
		// Cancelling the timer stops its ticks from updating the button after the activity is
		// gone.
		if(countDownTimer!=null)
			countDownTimer.cancel();
		super.onDestroy();
	}

	private void bindViews()
	{
		mobileText=(TextView) findViewById(R.id.mobileNum);
		codeEdit=(EditText) findViewById(R.id.verificationCode);
		resendButton=(Button) findViewById(R.id.getCodeAgainBtn);
		submitButton=(Button) findViewById(R.id.submitBtn);
	}

	private void initViews()
	{
		titleNameView.setText("填写验证码");
		titleRefreshBtn.setVisibility(View.GONE);
		// The same initRequest object is later sent again on resend, and its ticket info is
		// updated from replies.
		initRequest=(ActivityRequestContext) getIntent().getSerializableExtra("initRequest");
		if(initRequest!=null)
			pzTradeType=initRequest.getPzTradeType();

		if(pzTradeType==3)
			submitButton.setText("立即绑定");
		else if(pzTradeType==4)
			submitButton.setText("立即充值");

		showMaskedMobile();
	}

	private void bindListeners()
	{
		codeEdit.addTextChangedListener(codeWatcher);
		resendButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private TextWatcher codeWatcher=new TextWatcher()
	{
		@Override public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override public void afterTextChanged(Editable s)
		{
			// The text is not trimmed, so a single space already turns the submit button to the
			// active color.
			if(!"".equals(s.toString()))
				setButtonEnabled(submitButton, true);
			else
				setButtonEnabled(submitButton, false);
		}
	};

	@Override protected void refreshData()
	{

	}

	private void resendRequest()
	{
		if(initRequest!=null){
			// The stored request is sent again under ID 133 so that updateViewData handles its
			// reply.
			initRequest.setRequestID(133);
			addRequestToRequestCache(initRequest);
		}
	}

	@Override protected void updateViewData(int requestID, String content)
	{
		super.updateViewData(requestID, content);
		if(requestID==133){
			TradePzBasicData responseData = ResponseParser.parse(content);
			if (ResponseErrorHandler.handleError(responseData, TradePzVerifyMobileActivity.this, null))
			{
				return;
			}
			// The ticket info from a resend reply replaces the old one, so the next submit uses
			// the new ticket.
			if(responseData.getBizcode().equals("sina_bindbankcard")){
				initRequest.setRequestID(133);
				initRequest.setTicketInfo(responseData.getTicketInfo());
			}
			if(responseData.getBizcode().equals("sina_bindbankcard_advance")){
				ToastTool.showToast("绑定成功");
				// Result code 4 tells the caller that the binding or recharge succeeded.
				setResult(4);
				finish();
			}
			if(responseData.getBizcode().equals("sina_payadvance")){
				ToastTool.showToast("充值成功");
				setResult(4);
				finish();
			}
		}
	}

	@Override public void netChanged(boolean isNetUse)
	{

	}

	/**
	 * 先显示前3个号码，然后是一些*，后面显示尾部4个号码
	 */
	private void showMaskedMobile()
	{
		if(initRequest!=null){
			String mobileNum=initRequest.getUserPhone();
			if(mobileNum!=null && mobileNum.length()>=11){
				// Keeps the first 3 and last 4 characters, for example "12345678901" becomes
				// "123****8901"; a number shorter than 11 characters is not shown.
				mobileNum=mobileNum.substring(0, 3)+"****"+mobileNum.substring(mobileNum.length()-4, mobileNum.length());
				mobileText.setText(mobileNum);
			}
		}
	}

	private void startCountDown()
	{
		// Runs for 60,000 ms with 1,000 ms ticks; onTick shows whole seconds left, for example
		// 59,400 ms shows 59.
		countDownTimer=new CountDownTimer(60*1000, 1000)
		{
			@Override public void onTick(long millisUntilFinished)
			{
				resendButton.setText(millisUntilFinished/1000+"秒后重新获取");
				resendButton.setBackgroundResource(R.drawable.shape_button_gray_n);
				// onClick checks isClickable, so taps on resend are ignored until onFinish makes
				// the button clickable again.
				resendButton.setClickable(false);
			}

			@Override public void onFinish()
			{
				resendButton.setText("重新获取");
				resendButton.setClickable(true);
				setButtonEnabled(resendButton, true);
			}
		};
		countDownTimer.start();
	}

	@Override public void onClick(View view)
	{
		switch(view.getId()){
			case R.id.getCodeAgainBtn:
			{
				if(view.isClickable()){
					// The countdown restarts before the resend, so the button is locked again
					// right away.
					startCountDown();
					resendRequest();
				}
				break;
			}
			case R.id.submitBtn:
			{
				submitCode();
				break;
			}
		}
	}

	private void setButtonEnabled(Button button, boolean enabled)
	{
		if(enabled)
			button.setBackgroundResource(R.drawable.shape_pick_prize);
		else
			button.setBackgroundResource(R.drawable.shape_button_gray_n);
	}

	private void submitCode()
	{
		String code=codeEdit.getText().toString();
		if("".equals(code))
			return;
		showDialog(0);
		// Both branches take the ticket info from initRequest, which may have been replaced by a
		// resend reply.
		if(pzTradeType==3){
			ActivityRequestContext activityRequestContext = new ActivityRequestContext();
			activityRequestContext.setRequestID(133);
			activityRequestContext.setType(23);
			activityRequestContext.setTicketInfo(initRequest.getTicketInfo());
			activityRequestContext.setVerifyCode(code);
			addRequestToRequestCache(activityRequestContext);
		}
		else if(pzTradeType==4){
			ActivityRequestContext activityRequestContext = new ActivityRequestContext();
			activityRequestContext.setRequestID(133);
			activityRequestContext.setType(22);
			activityRequestContext.setTicketInfo(initRequest.getTicketInfo());
			activityRequestContext.setVerifyCode(code);
			addRequestToRequestCache(activityRequestContext);
		}
	}
}
