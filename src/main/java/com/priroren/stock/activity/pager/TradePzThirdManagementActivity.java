/*
 * Collects a real name and an ID number for third-party custody real-name verification and submits
 * them to the server. One TextWatcher on both fields recolors the submit button whenever either
 * field changes. The click handler checks again that both trimmed fields are non-blank, shows
 * dialog 0 and sends a type-18 request with ID 133 carrying the name and ID number. updateViewData
 * parses the reply, and when its biz code is "sina_setrealname" it shows a success toast and
 * closes the screen.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.tool.ToastTool;

public class TradePzThirdManagementActivity extends SystemBasicSubActivity
{
	private EditText realNameEdit;
	private EditText idNumEdit;
	private Button submitButton;

	@Override protected void setLayout()
	{
		setContentView(R.layout.pz_third_manage_verification);
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// bindViews must come before bindListeners, because the listeners are attached to the
		// views that bindViews looks up.
		bindViews();
		initTitle();
		bindListeners();
	}

	@Override protected void onResume()
	{
		super.onResume();
	}

	private void bindViews()
	{
		realNameEdit=(EditText) findViewById(R.id.realName);
		idNumEdit=(EditText) findViewById(R.id.idNum);
		submitButton=(Button) findViewById(R.id.submitBtn);
	}

	/**
	 * 设置标题名称
	 */
	private void initTitle()
	{
		titleNameView.setText("第三方托管实名认证");
		titleRefreshBtn.setVisibility(View.GONE);
	}

	private void bindListeners()
	{
		realNameEdit.addTextChangedListener(textWatcher);
		idNumEdit.addTextChangedListener(textWatcher);
		submitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				String realName=realNameEdit.getText().toString();
				String idNum=idNumEdit.getText().toString();
				// A click still reaches this handler while the button is gray, since
				// setSubmitEnabled only swaps its background, so these checks are what stop blank
				// input; for example "  " trims to "" and the handler returns.
				if("".equals(realName.trim()))
					return;
				if("".equals(idNum.trim()))
					return;
				showDialog(0);
				ActivityRequestContext activityRequestContext = new ActivityRequestContext();
				activityRequestContext.setType(18);
				activityRequestContext.setRequestID(133);
				// The name and ID number are sent as typed, without trimming.
				activityRequestContext.setUserName(realName);
				activityRequestContext.setIcCode(idNum);
				addRequestToRequestCache(activityRequestContext);
			}
		});
	}

	private TextWatcher textWatcher=new TextWatcher()
	{
		@Override public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{
		}

		@Override public void afterTextChanged(Editable s)
		{
			String realName=realNameEdit.getText().toString();
			String idNum=idNumEdit.getText().toString();
			// The button turns to the active color only when both fields contain a non-space
			// character; for example name "A" with an empty ID field keeps it gray.
			if("".equals(s.toString().trim()) || "".equals(realName.trim()) || "".equals(idNum.trim()))
				setSubmitEnabled(false);
			else
				setSubmitEnabled(true);
		}
	};

	@Override protected void refreshData()
	{

	}

	@Override protected void updateViewData(int requestID, String content)
	{
		super.updateViewData(requestID, content);
		// Every reply is parsed here, whatever its requestID.
		TradePzBasicData responseData = ResponseParser.parse(content);
		// On an error that handleError deals with, the screen stays open so the user can try
		// again.
		if (ResponseErrorHandler.handleError(responseData, TradePzThirdManagementActivity.this, null))
		{
			return;
		}
		if(responseData.getBizcode().equals("sina_setrealname")){
			ToastTool.showToast("认证成功");
			finish();
		}
	}

	@Override public void netChanged(boolean isNetUse)
	{

	}

	/**
	 * Changes only the background drawable; the button stays clickable either way.
	 */
	private void setSubmitEnabled(boolean enabled){
		if(enabled)
			submitButton.setBackgroundResource(R.drawable.shape_pick_prize);
		else
			submitButton.setBackgroundResource(R.drawable.shape_button_gray_n);
	}
}
