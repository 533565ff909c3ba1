/*
 * Runs a trade-password entry screen in one of three modes taken from the incoming request: set,
 * change or reset. Each completed entry from the password widget is posted to pwdHandler. The
 * handler advances a per-mode step machine held in firstPwd, secondPwd and thirdPwd. Set and reset
 * take a password and a matching confirmation, while change first sends the old password for
 * checking and then takes the new one twice. All four requests use request ID 251 with a different
 * type code, and updateViewData reads the response action to advance, close the screen, or clear
 * the stored steps for another try.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.SecurityPasswordEditText;

/**
 * 交易密码的设置(重置)
 * 
 */
public class TradePwdSetResetActivity extends SystemBasicSubActivity implements SecurityPasswordEditText.PasswordListener
{

	/**
	 * 密码层 容器
	 */
	private LinearLayout pwdContainer;
	/**
	 * 确定输入密码提示
	 */
	private TextView remindText;
	/**
	 * 密码输入
	 */
	private SecurityPasswordEditText pwdEdit;
	/**
	 * 俩次输入密码不对的错误提示
	 */
	private TextView errorText;

	/**
	 * 第一次输入的密码
	 */
	private String firstPwd;
	/**
	 * 第二次输入的密码
	 */
	private String secondPwd;
	/**
	 * 第三次输入的密码
	 */
	private String thirdPwd;
	/**
	 * 重置请求使用的编号
	 */
	private String resetId;
	/**
	 * 页面类型：1 设置，2 修改，3 重置
	 */
	private int pageType = -1;
	/**
	 * 设置成功后是否弹出引导框
	 */
	private boolean needGuide = false;
	/**
	 * 页面传入的股票代码
	 */
	private String stockCode;

	private void initView()
	{
		pwdContainer = (LinearLayout) this.findViewById(R.id.linearLayout5);
		remindText = (TextView) this.findViewById(R.id.resRemindInfo);
		pwdEdit = (SecurityPasswordEditText) this.findViewById(R.id.pwdListView);
		errorText = (TextView) this.findViewById(R.id.errorinfo);
		pwdEdit.requestFocus();
	}

	private void loadRequest()
	{
		if (initRequest != null)
		{
			// pageType decides both the layout shown by initData and the branch taken in
			// pwdHandler; it stays -1 when initRequest is null.
			pageType = initRequest.getIndex();
			resetId = initRequest.getId();
			needGuide = initRequest.isBoo();
			stockCode = initRequest.getStockCode();
		}
	}

	private void initData()
	{
		// A pageType other than 1, 2 or 3 shows no mode, and every later entry falls through the
		// handler without effect.
		switch (pageType)
		{
			case 1:// 设置交易密码
				showSetMode();
				break;

			case 2: // 修改交易密码
				showChangeMode();
				break;

			case 3:
				initResetMode();
				break;
		}
	}

	/**
	 * 交易密码重置
	 */
	private void initResetMode()
	{
		showSetMode();
		this.titleNameView.setText("重置交易密码");
		this.remindText.setText("输入新密码");
		// initRequest cannot be null here, because pageType only becomes 3 when it is read from
		// initRequest.
		resetId = initRequest.getId();
		this.pwdEdit.showKeyboard();
	}

	/**
	 * 重置交易密码
	 */
	private void requestResetPwd()
	{
		ActivityRequestContext context = new ActivityRequestContext();
		context.setRequestID(251);
		context.setType(5);
		// Reset sends the new password with type 5 together with the id received from the caller.
		context.setUserPw(firstPwd);
		context.setId(resetId);
		addRequestToRequestCache(context);
	}

	@Override
	public void netChanged(boolean isNetWorkAvailable)
	{

	}

	@Override
	protected void setLayout()
	{
		setContentView(R.layout.activity_pwdset_change_new);
	}

	/**
	 * 初始化监听器
	 */
	private void bindListeners()
	{
		pwdEdit.setSecurityEditCompleListener(this);
	}

	/**
	 * 清空文本
	 */
	public void clearInput()
	{
		pwdEdit.clear();
	}

	/**
	 * 显示设置交易密码布局
	 */
	private void showSetMode()
	{
		pwdContainer.setVisibility(View.VISIBLE);
		this.titleNameView.setText("设置交易密码");
		this.pwdEdit.showKeyboard();
	}

	/**
	 * 显示修改交易密码布局
	 */
	private void showChangeMode()
	{
		showSetMode();
		// Clearing all three steps makes the handler start at the old-password step.
		firstPwd = null;
		secondPwd = null;
		thirdPwd = null;
		pwdEdit.clear();
		this.titleNameView.setText("修改交易密码");
		this.remindText.setText("输入旧密码");
		pwdEdit.showKeyboard();
	}

	Handler pwdHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			// Each message carries one completed entry, and the first empty field among firstPwd,
			// secondPwd and thirdPwd decides which step it fills. For example, in set mode
			// entering 123456 and then 123456 fills firstPwd, matches and sends requestSetPwd;
			// entering 654321 the second time clears both fields and restarts. Once every needed
			// field is filled, further entries match no branch until a response clears them.
			String pwd = (String) msg.obj;
			if (pageType == 1)
			{
				if (StringUtil.isEmpty(firstPwd))
				{
					// 第一次输入密码
					firstPwd = pwd;
					clearInput();
					remindText.setText("再输入一次");
					errorText.setVisibility(View.GONE);
				}
				else if (StringUtil.isEmpty(secondPwd))
				{
					// 第二次输入密码
					if (firstPwd.equals(pwd))
					{
						secondPwd = pwd;

						// 设置交易密码
						requestSetPwd();

					}
					else
					{
						// 俩次密码不一致
						errorText.setVisibility(View.VISIBLE);
						errorText.setText("密码不匹配，请再输一次");
						clearInput();
						firstPwd = null;
						secondPwd = null;
					}
				}
			}
			else if (pageType == 2)
			{ // 修改交易密码
				// The old password stays in firstPwd while its check runs; a failed check clears
				// it again in updateViewData.
				if (StringUtil.isEmpty(firstPwd))
				{
					// 第一次输入 旧密码
					firstPwd = pwd;

					// 交易登录验证
					requestOldPwdCheck();
				}
				else if (StringUtil.isEmpty(secondPwd))
				{
					// 第二次输入 新密码
					secondPwd = pwd;
					errorText.setVisibility(View.GONE);
					clearInput();
					remindText.setText("再输一遍");
				}
				else if (StringUtil.isEmpty(thirdPwd))
				{
					// 第三次输入 确认新密码
					if (secondPwd.equals(pwd))
					{
						thirdPwd = pwd;

						// 修改交易密码
						requestChangePwd();
					}
					else
					{
						// 俩次密码不一致
						errorText.setVisibility(View.VISIBLE);
						errorText.setText("密码不匹配，请再输一次");
						remindText.setText("输入新密码");
						clearInput();
						// On a mismatch the old password in firstPwd is kept, so only the two
						// new-password steps are repeated.
						secondPwd = null;
						thirdPwd = null;
					}
				}
			}
			else if (pageType == 3)
			{
				if (StringUtil.isEmpty(firstPwd))
				{
					// 第一次输入密码
					firstPwd = pwd;
					clearInput();
					remindText.setText("再输入一次");
					errorText.setVisibility(View.GONE);
				}
				else if (StringUtil.isEmpty(secondPwd))
				{
					// 第二次输入密码
					if (firstPwd.equals(pwd))
					{
						secondPwd = pwd;

						// 重置交易密码
						requestResetPwd();

					}
					else
					{
						// 俩次密码不一致
						errorText.setVisibility(View.VISIBLE);
						errorText.setText("密码不匹配，请再输一次");
						clearInput();
						firstPwd = null;
						secondPwd = null;
					}
				}
			}
		}
	};

	@Override
	public void onPasswordComplete(String str)
	{
		// 完全输入密码监听
		Message msg = new Message();
		msg.obj = str;
		// The entry is handed to pwdHandler 100 ms later instead of being processed inside the
		// listener callback.
		pwdHandler.sendMessageDelayed(msg, 100);
	}

	@Override
	public void onPasswordChanged()
	{
		// 密码改变监听

	}

	/**
	 * 交易登录验证，即旧密码验证
	 */
	private void requestOldPwdCheck()
	{
		ActivityRequestContext context = new ActivityRequestContext();
		context.setRequestID(251);
		// Type 7 checks the old password; its reply comes back with the action "checktradelogin".
		context.setType(7);
		context.setUserPw(firstPwd);
		addRequestToRequestCache(context);
	}

	/**
	 * 设置交易密码
	 */
	private void requestSetPwd()
	{
		ActivityRequestContext context = new ActivityRequestContext();
		context.setRequestID(251);
		context.setType(1);
		context.setUserPw(firstPwd);
		addRequestToRequestCache(context);
	}

	/**
	 * 修改交易密码
	 */
	private void requestChangePwd()
	{
		ActivityRequestContext nc = new ActivityRequestContext();
		nc.setRequestID(251);
		nc.setType(2);
		// The old password comes from firstPwd and the new one from secondPwd; thirdPwd only
		// served as the confirmation.
		nc.setOldPw(firstPwd);
		nc.setUserPw(secondPwd);
		addRequestToRequestCache(nc);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView();
		loadRequest();
		initData();
		bindListeners();
	}

	@Override
	protected void updateViewData(int requestCode, String response)
	{
		super.updateViewData(requestCode, response);
		// Every request here shares ID 251, so the action string in the response, not the request
		// code, tells which step answered.
		if (251 == requestCode)
		{
			CommonData data = JsonResolver.parseResponse(response);
			String action = data.getAction();
			if (data.getResultCode() == 0)
			{
				// 交易登录验证
				if ("checktradelogin".equals(action))
				{
					// A passed check keeps firstPwd and only prompts for the new password; the
					// early return also skips loadOpenAccountInfo.
					clearInput();
					remindText.setText("输入新密码");
					return;
				}
				else
				{
					ToastTool.showToast(data.getMessage());
					// 设置密码成功且需要时弹出引导框
					if ("tradepwdset".equals(action) && needGuide)
					{
						TradeNavigator.showBiometricGuideDialog(this, new TradeNavigator.DialogActionCallback()
						{
							@Override
							public void onCancel()
							{
								finish();
							}

							@Override
							public void onDialogClick()
							{
								finish();
							}
						});
					}
					else
					{
						new Handler().postDelayed(() -> TradePwdSetResetActivity.this.finish(), 1000);
					}
				}
			}
			else
			{
				// 返回的消息
				if (data.getMessage() != null)
				{
					ToastTool.showToast(data.getMessage());
					if ("checktradelogin".equals(action))
					{
						// 登录验证失败，清空文本，重新输入
						clearInput();
						firstPwd = null;
					}
					else if ("updatepwdset".equals(action))
					{
						// 修改交易密码失败
						remindText.setText("输入旧密码");
						clearInput();
						firstPwd = null;
						secondPwd = null;
						thirdPwd = null;
					}
					else
					{
						// 设置或重置交易密码失败，清空文本，重新输入
						if (pageType == 3)
						{
							remindText.setText("输入新密码");
						}
						// Any other failed action returns to the first step; reset mode also
						// restores its prompt, while set mode keeps the current prompt text.
						clearInput();
						firstPwd = null;
						secondPwd = null;
					}
				}
			}
			// Runs after every 251 response except a passed old-password check, which returned
			// earlier.
			ScreenRouter.loadOpenAccountInfo(null);
		}
	}

	@Override
	protected void refreshData()
	{

	}

}
