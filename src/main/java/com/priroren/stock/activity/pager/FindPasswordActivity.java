/*
 * Runs a two-step flow that either resets a forgotten password or binds a phone number to the
 * account. The boolean `bindMode` is read from the launching intent and decides which request IDs,
 * signatures, titles and toasts are used. Step one asks for a verification code (22 or 26) and
 * checks it (25). When 25 succeeds, the phone panel is swapped for the password panel, and step
 * two sends the new password (27, or 101 when binding). All server replies come back through
 * `updateViewData`, keyed by request ID. A `Timer` runs a 60-second resend countdown and passes
 * each tick to a main-thread `Handler` that redraws the code button.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FindPasswordActivity extends SystemBasicSubActivity
{
	/**
	 * Set only by `getInitBundle` from the "boo" extra. It stays false when there is no intent, no
	 * extras or no such key.
	 */
	private boolean bindMode;
	
	private LinearLayout phoneLayout;
	private LinearLayout passwordLayout;
	private EditText phoneEdit;
	private EditText codeEdit;
	private Button codeButton;
	private RelativeLayout nextLayout;
	private EditText passwordEdit;
	private ImageView eyeImage;
	private boolean passwordVisible = false;
	private RelativeLayout submitLayout;
	private TextView submitText;
	
	/**
	 * Set by the get-code and next-step clicks. The final submit reuses this stored value instead
	 * of rereading the edit box, so step one must have run first.
	 */
	private String phone;
	private Timer timer;
	private CountDownTask countDownTask;
	/**
	 * Seconds left on the resend countdown. `CountDownTask` counts it down from 60 to 0, and
	 * `stopCountDown` puts it back to 60.
	 */
	private int countdown = 60;
	/**
	 * The `Timer` is kept when non-null. `stopCountDown` nulls it after cancelling, because a
	 * cancelled `Timer` cannot schedule again. The task fires at once and then every 1000 ms.
	 */
	private void startCountDown(){
		if(timer == null){
			timer = new Timer();
		}
		countDownTask = new CountDownTask();
		timer.schedule(countDownTask, 0, 1000);
	}
	/**
	 * Called both from the timer thread when the countdown hits 0 and from `onDestroy`. Resetting
	 * `countdown` here readies the next `startCountDown` call.
	 */
	private void stopCountDown(){
		if(timer != null){timer.cancel();}
		if(countDownTask != null){countDownTask.cancel();}
		timer = null;
		countDownTask = null;
		countdown = 60;
	}
	TextWatcher noSpaceWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			
		}
		
		// Whenever the text holds any whitespace, the first whitespace character found is removed
		// (the last character if none is found before it). The delete fires this watcher again,
		// which checks the shortened text once more.
		@Override
		public void afterTextChanged(Editable s)
		{
			String newtext = s.toString();
			if(StringUtil.containsWhitespace(newtext)){
				int i = StringUtil.firstWhitespaceIndex(newtext);
				s.delete(i, i + 1);
				ToastTool.showToast("不可输入空格");
				return;
			}
		}
	};
	/**
	 * Handles all four clickable views. Each branch validates its inputs and shows a toast and
	 * returns on the first failure. Otherwise it queues an `ActivityRequestContext` whose reply
	 * arrives in `updateViewData` under the same ID.
	 */
	View.OnClickListener clickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.btn_findpw_getcode:
				// 获取验证码
				phone = phoneEdit.getText().toString();
				if(StringUtil.isEmpty(phone)){
					ToastTool.showToast("请输入手机号");return;
				}
				if(!StringUtil.isPhoneNumber(phone)){
					ToastTool.showToast("手机号码格式错误");return;
				}
				ActivityRequestContext contextcode = new ActivityRequestContext();
				// The signature input differs by mode: binding signs the phone plus a fixed
				// suffix, while reset signs the phone, then "1", then the same suffix.
				if(bindMode){
					contextcode.setRequestID(22);
					contextcode.setVerifyCode(CodeSigner.sign(phone+"saltplaceholder"));
				}else{
					contextcode.setRequestID(26);
					contextcode.setVerifyCode(CodeSigner.sign(phone+"1saltplaceholder"));
				}
				
					contextcode.setUserPhone(phone);
				
				addRequestToRequestCache(contextcode);
				break;
			case R.id.btn_findpw_phonenext:
				// 验证并进入下一步
				phone = phoneEdit.getText().toString();
				if(StringUtil.isEmpty(phone)){
					ToastTool.showToast("请输入手机号");return;
				}
				if(!StringUtil.isPhoneNumber(phone)){
					ToastTool.showToast("手机号码格式错误");return;
				}
				String code = codeEdit.getText().toString();
				if(StringUtil.isEmpty(code)){
					ToastTool.showToast("请输入验证码");return;
				}
				// Request 25 sends the code exactly as typed. Its success in `updateViewData` is
				// the only thing that reveals the password panel.
				ActivityRequestContext contextnext = new ActivityRequestContext(25);
				contextnext.setUserPhone(phone);
				contextnext.setVerifyCode(code);
				addRequestToRequestCache(contextnext);
				break;
			case R.id.layout_eye:
				if(passwordVisible){
					eyeImage.setImageResource(R.drawable.icon_eye_close);
					passwordVisible = false;
					// TYPE_CLASS_TEXT plus the password variation masks the input again. The
					// visible branch sets the same class with the visible-password variation.
					passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}else {
					eyeImage.setImageResource(R.drawable.icon_eye_open);
					passwordVisible = true;
					passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
				break;
			case R.id.btn_findpw_next:
				//提交新密码或绑定手机号
				String pw = passwordEdit.getText().toString();
				if(StringUtil.isEmpty(pw)){
					ToastTool.showToast("请输入密码");return;
				}
				int pwlen = pw.length();
				// Accepts 6 to 16 characters inclusive. For example, 5 or 17 characters are
				// rejected and 6 or 16 pass. Whitespace cannot reach this check because
				// `noSpaceWatcher` strips it as the user types.
				if(pwlen < 6 || pwlen > 16){
					ToastTool.showToast("请输入6到16位密码");return;
				}
				// Binding sends phone and password unsigned under request 101. Reset adds a
				// signature over phone + password + the fixed suffix under request 27.
				if(bindMode){
					ActivityRequestContext contextbind = new ActivityRequestContext(101);
					contextbind.setUserPhone(phone);
					contextbind.setUserPw(pw);
					addRequestToRequestCache(contextbind);
				}else{
					ActivityRequestContext contextfind = new ActivityRequestContext(27);
					contextfind.setUserPhone(phone);
					contextfind.setUserPw(pw);
					contextfind.setVerifyCode(CodeSigner.sign(phone + pw + "saltplaceholder"));
					addRequestToRequestCache(contextfind);
				}
				break;
			}
		}
	};
	/**
	 * Created on the thread that builds the activity, so `handleMessage` runs there and may touch
	 * views. `CountDownTask` runs on the `Timer` thread and must go through this handler.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// One tick: shows the remaining seconds carried in the "index" bundle string, for
			// example "60秒", on a grey background.
			case 0: 
				Bundle b = msg.getData();
				String countdown = b.getString("index");
				codeButton.setBackgroundResource(R.drawable.gray_bg_radius30);
				codeButton.setTextColor(getResColor(R.color.gray77));
				codeButton.setText(countdown+ "秒");
				break;
			// Sent when the countdown reaches 0. The button, disabled by `updateViewData` before
			// the countdown starts, is enabled again and restored to its idle look.
			case 1:
				codeButton.setEnabled(true);
				codeButton.setBackgroundResource(R.drawable.yellow_bg_radius30);
				codeButton.setTextColor(getResColor(R.color.title_color));
				codeButton.setText("获取验证码");
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * 更新按钮文字标题
	 */
	public void refreshTitleAndButton(){
		// Also called by `goBack`, which undoes the title that a successful request 25 sets in
		// reset mode.
		if(bindMode){
			submitText.setText("绑定");
			titleNameView.setText("绑定手机号");
		}else{
			submitText.setText("完成修改");
			titleNameView.setText("密码找回");
		}
	}
	
	@Override
	public void getInitBundle() {
		Intent bindintent = getIntent();
		if(bindintent == null) return;
		Bundle bindb = bindintent.getExtras();
		if(bindb == null){bindMode = false; return;}
		bindMode = bindb.getBoolean("boo");
	}
	
	@Override
	protected void goBack() {
		// From the phone panel, back closes the screen. From the password panel, it returns to
		// step one without clearing the entered phone or code.
		if(phoneLayout.isShown()){
			this.finish();
		}else if (passwordLayout.isShown()) {
			refreshTitleAndButton();
			phoneLayout.setVisibility(View.VISIBLE);
			passwordLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		phoneLayout = (LinearLayout)findViewById(R.id.layout_findpw_phonenum);
		passwordLayout = (LinearLayout)findViewById(R.id.layout_findpw_password);
		phoneLayout.setVisibility(View.VISIBLE);
		passwordLayout.setVisibility(View.GONE);
		phoneEdit = (EditText)findViewById(R.id.et_findpw_phonenum);
		codeEdit = (EditText)findViewById(R.id.et_findpw_code);
		codeButton = (Button)findViewById(R.id.btn_findpw_getcode);
		nextLayout = (RelativeLayout)findViewById(R.id.btn_findpw_phonenext);
		nextLayout.setOnClickListener(clickListener);
		codeButton.setOnClickListener(clickListener);
		
		passwordEdit = (EditText)findViewById(R.id.et_findpw_password);
		passwordEdit.addTextChangedListener(noSpaceWatcher);
		eyeImage = (ImageView)findViewById(R.id.layout_eye);
		submitLayout = (RelativeLayout)findViewById(R.id.btn_findpw_next);
		submitText = (TextView)findViewById(R.id.tv_findpw_next);
		eyeImage.setOnClickListener(clickListener);
		submitLayout.setOnClickListener(clickListener);
		refreshTitleAndButton();
		// 定时器
		timer = new Timer();
		// These objects are not scheduled here. `startCountDown` reuses this `Timer` and replaces
		// the task on the first successful code request.
		countDownTask = new CountDownTask();
		
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		stopCountDown();
		// Clears pending tick messages so none run against a destroyed activity after the timer is
		// cancelled.
		handler.removeCallbacksAndMessages(null);
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
	}
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_findpassword_layout);
	}
	
	@Override
	public void netChanged(boolean isConnected)
	{
		
	}
	
	@Override
	protected void refreshData()
	{
		
		
	}
	
	@Override
	protected void updateViewData(int flag, String result)
	{
		super.updateViewData(flag, result);
		// Every reply goes through the login-response parser whatever the request ID. A null
		// result gets a generic failure toast, and the flag is never examined.
		UserData userdata = UserResponseResolver.parseLoginResponse(result);
		if (userdata == null)
		{
			if(bindMode){
				ToastTool.showToast("绑定失败,请重试");
			}else{
				ToastTool.showToast("注册失败,请重试");
			}
			
			return;
		}
		String functionresult = userdata.getResult();
		// `UserSession.isFlagOne` on the result string decides success for each ID. On failure,
		// each ID shows the server's message. IDs not listed here are ignored.
		if(flag == 26&&UserSession.isFlagOne(functionresult)){
			codeButton.setEnabled(false);
			startCountDown();
			ToastTool.showToast("验证码已下发");
		}else if(flag == 26&&!UserSession.isFlagOne(functionresult)){
			ToastTool.showToast(userdata.getMessage());
		}else if (flag == 25&&UserSession.isFlagOne(functionresult)) {
			// 验证码验证成功，进入下一步
			if(!bindMode){
				titleNameView.setText("完成修改");
			}
			phoneLayout.setVisibility(View.GONE);
			passwordLayout.setVisibility(View.VISIBLE);
		}else if (flag == 25&&!UserSession.isFlagOne(functionresult)) {
			ToastTool.showToast(userdata.getMessage());
		}else if (flag == 27&&UserSession.isFlagOne(functionresult)) {
			ToastTool.showToast("设置新密码成功");
			this.finish();
		}else if (flag == 27&&!UserSession.isFlagOne(functionresult)) {
			ToastTool.showToast(userdata.getMessage());
		}else if (flag == 101 && UserSession.isFlagOne(functionresult)) {
			// Stores a fixed marker string in `UserSession` before closing the screen.
			UserSession.cachedUserId = "已绑定";
			ToastTool.showToast("绑定成功");
			this.finish();
		}else if (flag == 101 && !UserSession.isFlagOne(functionresult)) {
			ToastTool.showToast(userdata.getMessage());
		}else if(flag == 22&&UserSession.isFlagOne(functionresult)){
			codeButton.setEnabled(false);
			startCountDown();
			ToastTool.showToast("验证码已下发");
		}else if(flag == 22&&!UserSession.isFlagOne(functionresult)){
			ToastTool.showToast(userdata.getMessage());
		}
	}
	
	/**
	 * Each run sends one message: the current value while above 0, then a single `what=1` message
	 * at 0. Starting from 60, the button shows 60 down to 1 over about a minute and is re-enabled
	 * on the 61st run.
	 */
	private class CountDownTask extends TimerTask{
		@Override
		public void run()
		{
			
			if(countdown == 0){
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
				stopCountDown();
				return;
			}
			// The value is sent before it is decremented, so the first tick shows 60, not 59.
			Message msg = new Message();
			msg.what = 0;
			Bundle ib = new Bundle();
			ib.putString("index", countdown+"");
			msg.setData(ib);
			handler.sendMessage(msg);
			countdown--;
		}
	}
}
