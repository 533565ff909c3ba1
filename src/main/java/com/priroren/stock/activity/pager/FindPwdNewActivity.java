/*
 * Runs a multi-step phone verification screen that ends in setting a new password, either as a
 * logged-out reset or, when the launch request's flag is set, as binding a new mobile number.
 * initData reads that flag and the flow type from initRequest and picks the first step. Flow type
 * 1 starts with a code sent to the number already on record; any other type starts with entering a
 * number. Each step queues a numbered request through addRequestToRequestCache, and updateViewData
 * switches the visible layouts and groups when the matching response reports success. Shared
 * fields such as phone, smsCode, zoneCode and newPassword carry values between steps, and goBack
 * walks the steps in reverse by checking which layout is currently shown.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.data.entity.FundBindStepData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LoginNewResponse;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.mytab.view.AudioCodeView;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.ui.component.edittext.listener.TextChangeListener;
import com.priroren.stock.util.TextSpanBuilder;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class FindPwdNewActivity extends SystemBasicSubActivity implements View.OnClickListener {
   /**
    * Number dialled by the call-service link; stays null until response 450 supplies it.
    */
   private String customMobile;
   /**
    * Number on record, taken from the launch request in flow type 1; copied into phone before the
    * old-phone code is requested or checked.
    */
   private String oldPhone;
   /**
    * Number the current step sends requests for. The text watcher, the send-code click and the
    * old-phone steps all overwrite it, so it holds whichever was set last.
    */
   String phone;
   String smsCode;
   /**
    * Calling code sent with requests. In flow type 1 it starts as the device default and is
    * replaced by the launch request's code when that is non-empty. The area-code picker result
    * replaces it in any flow, and it stays null in other flows until a code is picked.
    */
   private String zoneCode;
   private EditText etOldCode;
   private TextView tvGetCode;
   private TextView btnClearPhone;
   private CountdownTextView countdownSms;
   View backView;
   private View btnNext;
   private TextView tvCallService;
   private ClearEditText etPhone;
   private TextView tvHint;
    private TextView tvAreaCode;
   private SmartEditText etVerifyCode;
   private TextView tvSendCode;
   private Group groupPhone;
   private Group groupSent;
   private ConstraintLayout layoutPhone;
   private ConstraintLayout layoutNewPwd;
   private TextView tvTitle;
   private ClearEditText etNewPwd;
   private ClearEditText etConfirmPwd;
   private ImageView ivEyeNew;
   private ImageView ivEyeConfirm;
   private TextView btnSubmit;
   private TextView tvSubHint;
   private CountdownTextView countdownAudio;
   private TextView tvTip;
   private AudioCodeView layoutAudioOld;
   private AudioCodeView audioCodeView;
    String newPassword;
   /**
    * Passed to togglePwdVisibility and then flipped; both start false, so the first tap on an eye
    * icon unmasks its field.
    */
   private boolean newPwdShown = false;
   private boolean confirmPwdShown = false;
   /**
    * True selects the bind variant everywhere: SMS type 26 instead of 23, request 470 instead of
    * 451 for the final submit, and the bind titles.
    */
   private boolean isBind;
   /**
    * Launch type from initRequest. 1 adds the old-phone step, and 0, 1 and 2 choose the voice-code
    * type.
    */
   private int flowType;
   private View divider1;
   private View divider2;
    /**
     * Rebuilt on each successful finish and returned to the caller as the result extra.
     */
    private FundBindStepData bindStepData;

   /**
    * Every request method calls this first, so the dialog is shown while a request is pending.
    */
   private void showLoading() {
        showLoadingDialog("请求中...", FindPwdNewActivity.this);
    }


   /**
    * One watcher is attached to all five input fields, so it tells them apart by which field has
    * focus. Text set in code on an unfocused field, as clearInputs does, only refreshes the button
    * states.
    */
   TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // The first whitespace character is removed, wherever it was typed or pasted. The
            // delete fires this watcher again for any others.
            if (StringUtil.containsWhitespace(text)) {
                int index = StringUtil.firstWhitespaceIndex(text);
                editable.delete(index, index + 1);
                ToastTool.showToast("不可输入空格");
            }
            // Here the old-phone code field drives btnNext's background and clickability directly;
            // the tag that onClick checks is set separately by updateButtonState.
            if (etOldCode.hasFocus()) {
                if (!StringUtil.isEmpty(text)) {
                    btnNext.setBackgroundResource(2131233093);
                } else {
                    btnNext.setBackgroundResource(2131233092);
                }
                btnNext.setClickable(!TextUtils.isEmpty(text));
            } else if (etPhone.hasFocus()) {
                // Only this branch toggles the send-code button, which stays unclickable while the
                // number field is empty.
                phone = text;
                if (TextUtils.isEmpty(text)) {
                    tvSendCode.setBackgroundResource(2131233092);
                    tvSendCode.setClickable(false);
                } else {
                    tvSendCode.setBackgroundResource(2131233093);
                    tvSendCode.setClickable(true);
                }
            } else if (etVerifyCode.hasFocus()) {
                FindPwdNewActivity.this.smsCode = text;
            } else if (etNewPwd.hasFocus()) {
                FindPwdNewActivity.this.newPassword = text;
            }
            // Both buttons are re-evaluated on every change, including the confirm field, which
            // has no branch above. So btnSubmit enables as soon as both password fields hold text.
            updateButtonState(btnNext);
            updateButtonState(btnSubmit);
        }
    };

	/**
	 * The code boxes call this once they are filled. It re-reads the code from the view instead of
	 * relying on the watcher's copy, checks the number and the code, and then queues verification
	 * request 378 with SMS type 26 for binding or 23 otherwise.
	 */
	private void submitPhoneAndCode() {
		smsCode = etVerifyCode.getText().toString();
		if (StringUtil.isEmpty(phone)) {
			ToastTool.showToast("请输入手机号");
			return;
		} else if (!StringUtil.isNotEmpty(phone)) {
			ToastTool.showToast("手机号码格式错误");
			return;
		} else if (StringUtil.isEmpty(smsCode)) {
			ToastTool.showToast("请输入验证码");
			return;
		} else if (isBind) {
			sendVerifyRequest(378, 26, phone, smsCode, zoneCode);
		} else {
			sendVerifyRequest(378, 23, phone, smsCode, zoneCode);
		}
	}

	/*确定按钮背景是否可以点击*/
	private void updateButtonState(View view) {
		// The tag holds the enabled state that onClick reads. For btnNext it is true only for
		// exactly four characters, so "123" and "12345" both give false. For btnSubmit it is true
		// once both password fields are non-empty; length and match are not checked here.
		switch (view.getId()) {
			case R.id.tv_do_next:
				if (StringUtil.isEmpty(etOldCode.getText().toString()) || etOldCode.getText().toString().length() != 4) {
					btnNext.setTag(false);
				} else {
					btnNext.setTag(true);
				}
				break;
			case R.id.tv_complete:
				if (StringUtil.isEmpty(etNewPwd.getText().toString()) || StringUtil.isEmpty(etConfirmPwd.getText().toString())) {
					btnSubmit.setTag(false);
					// The background is swapped together with the tag here; btnNext's background
					// is handled in the text watcher instead.
					btnSubmit.setBackgroundResource(2131233092);
				} else {
					btnSubmit.setTag(true);
					btnSubmit.setBackgroundResource(2131233093);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * The flag means the field is currently unmasked: true switches back to masked password input
	 * and false switches to visible text. Callers flip their flag afterwards, so with newPwdShown
	 * false the first tap shows the password and sets the flag to true.
	 */
	private void togglePwdVisibility(boolean visible, ImageView icon, EditText input) {
		if (visible) {
			icon.setImageResource(2131232509);
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			icon.setImageResource(2131232508);
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
	}

	/**
	 * Empties the code field and both password fields before a new code is requested, so nothing
	 * typed for an earlier number carries over.
	 */
	private void clearInputs() {
		etVerifyCode.setText("");
		etNewPwd.setText("");
		etConfirmPwd.setText("");
	}

	/**
	 * Runs ten seconds after a code is sent to the entered number. The voice-code view becomes
	 * visible only if the sent-code group is showing by then, but its parameters are set either
	 * way. Flow type 0 maps to type 23, 1 or 2 map to 26, and any other flow type passes 0.
	 */
	private void requestAudioCode() {
		if (groupSent.isShown()) {
			audioCodeView.setVisibility(View.VISIBLE);
		}
		int type = 0;
		if (flowType == 0) {
			type = 23;
		} else if (flowType == 1 || flowType == 2) {
			type = 26;
		}
		audioCodeView.setVoiceCodeParams(phone, type, zoneCode);
	}

	/**
	 * Counterpart for the old-phone step, run ten seconds after that code is requested. It always
	 * shows its view and uses the same flow-type mapping.
	 */
	private void requestSecondAudioCode() {
		layoutAudioOld.setVisibility(View.VISIBLE);
		int type = 0;
		if (flowType == 0) {
			type = 23;
		} else if (flowType == 1 || flowType == 2) {
			type = 26;
		}
		layoutAudioOld.setVoiceCodeParams(phone, type, zoneCode);
	}

	/**
	 * Queues the final submit. Binding sends request 470 with both numbers, both codes read from
	 * their fields, the zone code and the encoded password. A reset sends request 451 with only
	 * the number, the stored code and the encoded password. updateViewData handles each answer
	 * under the same id.
	 */
	private void submitNewPassword() {
		showLoading();
		if (isBind) {
			List<KeyValueData> keyValueDatas = new ArrayList<>();
			keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
			keyValueDatas.add(new KeyValueData("oldmobile", oldPhone));
			keyValueDatas.add(new KeyValueData("oldcode", etOldCode.getText().toString()));
			keyValueDatas.add(new KeyValueData("newmobile", phone));
			keyValueDatas.add(new KeyValueData("newcode", etVerifyCode.getText().toString()));
			keyValueDatas.add(new KeyValueData("password", CodeSigner.encode(newPassword)));
			keyValueDatas.add(new KeyValueData("zoneCode", zoneCode));
			ActivityRequestContext requestContext = new ActivityRequestContext();
			requestContext.setRequestID(470);
			requestContext.setKeyValueDatas(keyValueDatas);
			addRequestToRequestCache(requestContext);
			return;
		}
		List<KeyValueData> keyValueDatas2 = new ArrayList<>();
		keyValueDatas2.add(new KeyValueData("mobile", phone));
		keyValueDatas2.add(new KeyValueData("code", smsCode));
		keyValueDatas2.add(new KeyValueData("newpwd", CodeSigner.encode(newPassword)));
		ActivityRequestContext requestContext2 = new ActivityRequestContext();
		requestContext2.setRequestID(451);
		requestContext2.setKeyValueDatas(keyValueDatas2);
		addRequestToRequestCache(requestContext2);
	}

	/*验证码校验*/
	private void sendVerifyRequest(int requestId, int smsType, String mobile, String code, String areaCode) {
		showLoading();
		ActivityRequestContext requestContext = new ActivityRequestContext(requestId);
		requestContext.setUserPhone(mobile);
		requestContext.setVerifyCode(code);
		requestContext.setType(smsType);
		requestContext.setZoneCode(areaCode);
		addRequestToRequestCache(requestContext);
	}

	/* 请求客服手机号码*/
	private void requestCustomMobile() {
		showLoading();
		List<KeyValueData> keyValueDatas = new ArrayList<>();
		keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(450);
		requestContext.setKeyValueDatas(keyValueDatas);
		addRequestToRequestCache(requestContext);
	}

	/* 需要请求验证码*/
	private void requestSmsCode() {
		showLoading();
		if (isBind) {
			List<KeyValueData> keyValueDatas = new ArrayList<>();
			keyValueDatas.add(new KeyValueData("mobile", phone));
			keyValueDatas.add(new KeyValueData("smsType", 26));
			keyValueDatas.add(new KeyValueData("zoneCode", zoneCode));
			ActivityRequestContext requestContext = new ActivityRequestContext();
			requestContext.setRequestID(448);
			requestContext.setKeyValueDatas(keyValueDatas);
			addRequestToRequestCache(requestContext);
			return;
		}
		List<KeyValueData> keyValueDatas2 = new ArrayList<>();
		keyValueDatas2.add(new KeyValueData("mobile", phone));
		keyValueDatas2.add(new KeyValueData("smsType", 23));
        ActivityRequestContext requestContext2 = new ActivityRequestContext();
		requestContext2.setRequestID(448);
		requestContext2.setKeyValueDatas(keyValueDatas2);
		addRequestToRequestCache(requestContext2);
	}

	/**
	 * The caller receives a fresh FundBindStepData holding only the
	 * verified phone.
	 */
	private void setResultAndExit() {
		bindStepData = new FundBindStepData();
		bindStepData.clear();
		bindStepData.setPhone(phone);
		Intent intent = new Intent();
		intent.putExtra("result", bindStepData);
		// The caller receives RESULT_OK with the data under the key "result", and this screen
		// closes right away.
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Colours and starts the countdown on the resend label after a code goes to the entered
	 * number. The finish listener set in initData restores the label and makes it clickable again,
	 * and a click on it sends the SMS again.
	 */
	private void startAudioCountdown() {
		int resId = MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night;
		countdownAudio.setTextColor(getResColor(resId));
		countdownAudio.setVisibility(View.VISIBLE);
		countdownAudio.startCountdown(60, 60.0f);
	}

	/**
	 * While the sent-code group is visible, the hint is a two-colour span: a prefix, then the zone
	 * code, a space and the number. A null zone code leaves only the number. Otherwise the plain
	 * verification prompt is shown. The choice depends on groupSent, so callers run this after
	 * each visibility change.
	 */
	private void updateHintText() {
		if (tvHint != null) {
			tvHint.setText(groupSent.getVisibility() == View.VISIBLE ? TextSpanBuilder
					.newBuilder("已发送验证码至")
					.setForegroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night))
					.append((zoneCode == null ? "" : zoneCode + " ") + phone)
					.setForegroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night))
					.build() : "为了保证您的账户安全，请验证手机号进行下一步操作");
		}
	}

	/**
	 * Needs initView to have run, because it uses every view found there. initRequest is read
	 * before the step layouts are chosen, and the listeners and first button tags are set at the
	 * end.
	 */
	private void initData() {
		countdownSms.setFormat("重新获取(%ss)");
		countdownAudio.setFormat("重新获取(%ss)");
		/*更新验证码回调*/
		etVerifyCode.setTextChangeListener(new TextChangeListener() {
			@Override
			public void onFinish() {
				submitPhoneAndCode();
			}

			@Override
            public void onTextChanged(CharSequence charSequence) {
			}
		});
		countdownAudio.setOnFinish(new CountdownTextView.CountdownFinishListener() {
			@Override
			public void onFinish() {
				int resId2 = R.color.C901;
				countdownAudio.setTextColor(getResColor(resId2));
				countdownAudio.setText("重新获取");
				countdownAudio.setClickable(true);
			}
		});
		countdownAudio.setOnClickListener(this);
		// Day and night modes differ in colours and in whether the two dividers are shown.
		if (MyApplicationLike.isDayMode()) {
			divider1.setVisibility(View.VISIBLE);
			divider2.setVisibility(View.VISIBLE);
			etVerifyCode.setRectColor(getResColor(R.color.C908));
			etVerifyCode.setItemTextColor(getResColor(R.color.C905));
			etPhone.setTextColor(getResColor(R.color.C905));
			etNewPwd.setTextColor(getResColor(R.color.C905));
			etConfirmPwd.setTextColor(getResColor(R.color.C905));
			etNewPwd.setHintTextColor(getResColor(R.color.C906));
			etConfirmPwd.setHintTextColor(getResColor(R.color.C906));
			countdownAudio.setTextColor(getResColor(R.color.C906));
		} else {
			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
			etVerifyCode.setRectColor(getResColor(R.color.item_rect_night));
			etVerifyCode.setItemTextColor(getResColor(R.color.white));
			etPhone.setTextColor(getResColor(R.color.C905_night));
			etNewPwd.setTextColor(getResColor(R.color.C905_night));
			etConfirmPwd.setTextColor(getResColor(R.color.C905_night));
			etNewPwd.setHintTextColor(getResColor(R.color.C906_night));
			etConfirmPwd.setHintTextColor(getResColor(R.color.C906_night));
			countdownAudio.setTextColor(getResColor(R.color.C906_night));
		}

		// Runs before the step is chosen, and again in the flow type 1 branch once the zone code
		// is known.
		updateHintText();

        isBind = initRequest.isBoo();
		flowType = initRequest.getType();
		// Flow type 1 starts at the old-phone step. The tip shows the zone code and the masked
		// number on record, and the service number is fetched for the call link.
		if (flowType == 1) {
			zoneCode = StringUtil.getCountryCallingCode();
			tvAreaCode.setVisibility(View.VISIBLE);
			requestCustomMobile();
			oldPhone = initRequest.getUserPhone();
			String specifiedAreaCode = initRequest.getZoneCode();
			if (!StringUtil.isEmpty(specifiedAreaCode)) {
				zoneCode = specifiedAreaCode;
			}
			tvTitle.setVisibility(View.GONE);
			layoutPhone.setVisibility(View.VISIBLE);
			tvGetCode.setText("获取验证码");
			groupPhone.setVisibility(View.GONE);
			layoutNewPwd.setVisibility(View.GONE);
			tvCallService.setVisibility(View.VISIBLE);
			tvTip.setText(String.format("为了保证您的账户安全，请验证手机号(+%s %s)进行下一步操作", zoneCode, StringUtil.maskPhoneNumber(oldPhone)));
			tvSubHint.setVisibility(View.VISIBLE);
			tvHint.setVisibility(View.VISIBLE);
			updateHintText();
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			layoutPhone.setVisibility(View.GONE);
			groupPhone.setVisibility(View.VISIBLE);
			layoutNewPwd.setVisibility(View.GONE);
			tvCallService.setVisibility(View.VISIBLE);
			tvSubHint.setVisibility(View.VISIBLE);
			tvHint.setVisibility(View.VISIBLE);
		}
		tvSendCode.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		tvAreaCode.setOnClickListener(this);
		etOldCode.addTextChangedListener(textWatcher);
		etPhone.addTextChangedListener(textWatcher);
		etVerifyCode.addTextChangedListener(textWatcher);
		etNewPwd.addTextChangedListener(textWatcher);
		etConfirmPwd.addTextChangedListener(textWatcher);
		tvGetCode.setOnClickListener(this);
		btnClearPhone.setOnClickListener(this);
		ivEyeNew.setOnClickListener(this);
		ivEyeConfirm.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		backView.setOnClickListener(this);
		tvCallService.setOnClickListener(this);
		// Gives both buttons their first tag, and btnSubmit its first background, before any input
		// arrives.
		updateButtonState(btnNext);
		updateButtonState(btnSubmit);
		updateActionTexts();
	}

	/**
	 * Binds every view field. The casts must match the view types in the layout, or a
	 * ClassCastException is thrown at launch.
	 */
	private void initView() {
		divider1 = findViewById(R.id.divider1);
		divider2 = findViewById(R.id.divider2);
		layoutPhone = (ConstraintLayout) findViewById(R.id.layout_phone);
		layoutNewPwd = (ConstraintLayout) findViewById(R.id.layout_new_pwd);
		groupPhone = (Group) findViewById(R.id.group_phone);
		groupSent = (Group) findViewById(R.id.group_sent);
		tvTip = (TextView) findViewById(R.id.tv_tip);
		etOldCode = (EditText) findViewById(R.id.et_code);
		tvGetCode = (TextView) findViewById(R.id.tv_get_code);
		btnClearPhone = (TextView) findViewById(R.id.btn_clear_phone);
		countdownSms = (CountdownTextView) findViewById(R.id.countdown_sms);
		btnNext = findViewById(R.id.tv_do_next);
		tvCallService = (TextView) findViewById(R.id.tv_call_service);
		etPhone = (ClearEditText) findViewById(R.id.et_phone);
		tvHint = (TextView) findViewById(R.id.tv_hint);
		etVerifyCode = (SmartEditText) findViewById(R.id.et_verify_code);
		tvSendCode = (TextView) findViewById(R.id.btn_send_code);
		tvAreaCode = (TextView) findViewById(R.id.tv_area_code);
		etNewPwd = (ClearEditText) findViewById(R.id.et_new_pwd);
		etConfirmPwd = (ClearEditText) findViewById(R.id.et_confirm_pwd);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		countdownAudio = (CountdownTextView) findViewById(R.id.countdown_audio);
		ivEyeNew = (ImageView) findViewById(R.id.iv_eye_new);
		ivEyeConfirm = (ImageView) findViewById(R.id.iv_eye_confirm);
		backView =  findViewById(R.id.back_view);
		btnSubmit = (TextView) findViewById(R.id.tv_complete);
		tvSubHint = (TextView) findViewById(R.id.tv_sub_hint);
		layoutAudioOld = (AudioCodeView) findViewById(R.id.layout_audio_old);
		audioCodeView = (AudioCodeView) findViewById(R.id.audio_code_view);
	}

	@Override
	protected void setLayout() {
		setContentView(2131493398);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before initData, which uses every view it binds.
		super.onCreate(savedInstanceState);
        initView();
		initData();
	}

    /**
     * The labels depend only on isBind. goBack calls this too, so returning to an earlier step
     * restores the titles that a later step changed.
     */
    public void updateActionTexts() {
        if (this.isBind) {
            btnSubmit.setText("绑定");
            tvTitle.setText("绑定手机号");
            return;
        }
        btnSubmit.setText("完成");
        tvTitle.setText("找回密码");
    }
    @Override
    protected void updateViewData(int stockId, String rsp) {
        UserData parseLoginResponse;
        super.updateViewData(stockId, rsp);
        if (stockId != 0 && (parseLoginResponse = UserResponseResolver.parseLoginResponse(rsp)) != null) {
            String flag = parseLoginResponse.getResult();
            if (stockId == 448) { // 发送验证码返回
                // On a failed send, the view that started it is reset: the old-phone step shows
                // its get-code link again, and otherwise the resend countdown is hidden.
                if (!UserSession.isFlagOne(flag)) {
                    if (layoutPhone.isShown()) {
                        tvGetCode.setVisibility(View.VISIBLE);
                        countdownSms.setVisibility(View.GONE);
                        ToastTool.showToast(parseLoginResponse.getMessage());
                        return;
                    } else {
						countdownAudio.setVisibility(View.GONE);
						ToastTool.showToast(parseLoginResponse.getMessage());
						return;
					}
                } else {
                    // A successful send moves from number entry to code entry and refreshes the
                    // hint so it names the number.
                    groupSent.setVisibility(View.VISIBLE);
                    countdownAudio.setClickable(false);
                    groupPhone.setVisibility(View.GONE);
                    updateHintText();
                    ToastTool.showToast("验证码已下发");
                    return;
                }
			} else if (stockId == 378) { /*验证码校验*/
                if (!UserSession.isFlagOne(flag)) {
                    ToastTool.showToast(parseLoginResponse.getMessage());
                } else {
                    // Once the entered number's code is verified, the password step is shown and
                    // the password field is cleared. The base title changes only for a reset.
                    if (!isBind) {
                        titleNameView.setText("完成修改");
                    }
					countdownAudio.setVisibility(View.GONE);
					layoutNewPwd.setVisibility(View.VISIBLE);
					tvCallService.setVisibility(View.GONE);
					groupPhone.setVisibility(View.GONE);
					groupSent.setVisibility(View.GONE);
					newPassword = "";
					etNewPwd.setText("");
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText("输入新密码");
                    tvSubHint.setVisibility(View.GONE);
                    tvHint.setVisibility(View.GONE);
                    audioCodeView.setVisibility(View.GONE);
                }
				return;
			} else if (stockId == 451) { // 确认未登录修改密码
                if (!UserSession.isFlagOne(flag)) {
                    ToastTool.showToast(parseLoginResponse.getMessage());
                } else {
                    ToastTool.showToast("设置新密码成功");
                    setResultAndExit();
					finish();
                }
                return;
            } else if (stockId == 469) {
                if (!UserSession.isFlagOne(flag)) {
                    ToastTool.showToast(parseLoginResponse.getMessage());
                } else {
                    // Old-phone code verified: the screen moves on to new-number entry, and the
                    // get-code link is reset for a later return to that step.
                    tvGetCode.setVisibility(View.VISIBLE);
                    this.countdownSms.setVisibility(View.GONE);
                    layoutPhone.setVisibility(View.GONE);
					layoutNewPwd.setVisibility(View.GONE);
					groupPhone.setVisibility(View.VISIBLE);
					groupSent.setVisibility(View.GONE);
					tvTitle.setVisibility(View.VISIBLE);
					tvTitle.setText("绑定手机号");
					tvSubHint.setVisibility(View.VISIBLE);
					tvHint.setVisibility(View.VISIBLE);
					tvCallService.setVisibility(View.VISIBLE);
					updateHintText();
				}
                return;
            } else if (stockId == 470) {
                if (!UserSession.isFlagOne(flag)) {
                    ToastTool.showToast(parseLoginResponse.getMessage());
                } else {
                    ToastTool.showToast("设置新密码成功");
                    setResultAndExit();
					finish();
                }
                return;
            } else if (stockId == 101) {
                if (!UserSession.isFlagOne(flag)) {
                    ToastTool.showToast(parseLoginResponse.getMessage());
                    return;
                }
                // Stores a fixed marker in UserSession.cachedUserId and closes the screen.
                UserSession.cachedUserId = "已绑定";
                ToastTool.showToast("绑定成功");
				finish();
			} else if (stockId == 450) {
                // customMobile is replaced only when the body parses; an empty or unparsable
                // response leaves it as it was.
                if (StringUtil.isEmpty(rsp)) {
                    return;
                }
                LoginNewResponse loginNewResponse = CommonDataParser.fromJson2(rsp, LoginNewResponse.class);
                if (loginNewResponse == null) {
                    return;
                }
                customMobile = loginNewResponse.getMessageInfo().getCustomMobile();
            } else if (stockId == 724) {
				// The voice-code result goes to AudioCodeView's static handler once for each of
				// the two views that is visible, so with both visible it is handled twice.
				LinearLayout linearLayout = this.layoutAudioOld;
				if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE) {
					AudioCodeView.handleVoiceCodeResponse(stockId, rsp);
				}
				LinearLayout linearLayout2 = this.audioCodeView;
				if (linearLayout2 != null && linearLayout2.getVisibility() == View.VISIBLE) {
					AudioCodeView.handleVoiceCodeResponse(stockId, rsp);
				}
			}
            return;
        }
    }

    @Override
    protected void goBack() {
        // The branches are checked in order and the first shown layout wins. The old-phone step is
        // tested before number entry, and the password step before the sent-code group. isShown
        // also requires every ancestor to be visible.
        if (this.layoutPhone.isShown()) {
            MarketKeyUtil.clearStoredValue(this, "forget_back");
            finish();
        } else if (this.groupPhone.isShown() && this.flowType == 1) {
            updateActionTexts();
			layoutPhone.setVisibility(View.VISIBLE);
			groupPhone.setVisibility(View.GONE);
			layoutNewPwd.setVisibility(View.GONE);
			tvSubHint.setVisibility(View.VISIBLE);
			tvHint.setVisibility(View.VISIBLE);
			tvCallService.setVisibility(View.VISIBLE);
			updateHintText();
		} else if (this.groupPhone.isShown() && this.flowType != 1) {
			finish();
		} else if (this.layoutNewPwd.isShown()) {
            // From the password step, back returns to number entry, not to code entry, so a new
            // code has to be requested.
            updateActionTexts();
			layoutPhone.setVisibility(View.GONE);
			layoutNewPwd.setVisibility(View.GONE);
			groupPhone.setVisibility(View.VISIBLE);
			tvSubHint.setVisibility(View.VISIBLE);
			tvHint.setVisibility(View.VISIBLE);
			audioCodeView.setVisibility(View.GONE);
			tvCallService.setVisibility(View.VISIBLE);
			updateHintText();
			MarketKeyUtil.clearStoredValue(this, "newcode_back");
		} else if (this.groupSent.isShown()) {
			groupPhone.setVisibility(View.VISIBLE);
			groupSent.setVisibility(View.GONE);
			audioCodeView.setVisibility(View.GONE);
			tvSubHint.setVisibility(View.VISIBLE);
			tvHint.setVisibility(View.VISIBLE);
			updateHintText();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// btnSubmit's tag is refreshed before dispatch, so the complete branch reads the current
		// state of the password fields.
		updateButtonState(btnSubmit);
		if (id == R.id.back_view) {
			goBack();
		} else if (id == R.id.tv_area_code) {
			Intent intent = new Intent(this, ChooseAreaCodeActivity.class);
			intent.putExtra("bundle_area_code", zoneCode);
			// The chosen code comes back to onActivityResult under request code 11111.
			startActivityForResult(intent, 11111);
		} else if (id == R.id.tv_do_next) {
			// the tag may be unset, so failures here are ignored
			try {
				// Old-phone code check: phone is reset to the number on record and the code must
				// be exactly four characters. Request 469 is sent only when btnNext's tag is true.
				phone = oldPhone;
				smsCode = etOldCode.getText().toString();
				if (StringUtil.isEmpty(smsCode)) {
					ToastTool.showToast("请输入验证码");
					return;
				} else if (smsCode.length() != 4) {
					ToastTool.showToast("请输入正确的验证码");
					return;
				} else if ((Boolean) view.getTag()) {
					sendVerifyRequest(469, 26, phone, smsCode, zoneCode);
				}
				MarketKeyUtil.clearStoredValue(this, "forget_next");
			} catch (Exception ignored) {
			}
		} else if (id == R.id.btn_clear_phone) {
			btnClearPhone.setVisibility(View.GONE);
			smsCode = "";
			etOldCode.setText("");
		} else if (id == R.id.tv_call_service) {
			if (!StringUtil.isEmpty(customMobile)) {
				// The dial only happens once request 450 has returned a service number, and that
				// number is the one dialled.
				startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + customMobile)));
			}
		} else if (id == R.id.btn_send_code) {
			// Sending a code to the entered number clears the inputs first. The code box then
			// takes focus, and both the SMS request and the resend countdown start.
			clearInputs();
			phone = etPhone.getText().toString();
			if (StringUtil.isEmpty(phone)) {
				ToastTool.showToast("请输入手机号");
				return;
			} else if (!StringUtil.isNotEmpty(phone)) {
				ToastTool.showToast("手机号码格式错误");
				return;
			} else {
				etVerifyCode.requestFocus();
				requestSmsCode();
				startAudioCountdown();
				// Handler() binds to this thread's looper, so the delayed voice-code setup runs on
				// the UI thread. It runs even if the step has changed by then, and
				// requestAudioCode checks groupSent before showing its view.
				new Handler().postDelayed(() -> requestAudioCode(), 10000);
			}
		} else if (id == R.id.iv_eye_new) {
			togglePwdVisibility(newPwdShown, ivEyeNew, etNewPwd);
			// XOR with true flips the flag after the icon and input type have followed its old
			// value.
			newPwdShown ^= true;
			MarketKeyUtil.clearStoredValue(this, "newcode_show");
		} else if (id == R.id.iv_eye_confirm) {
			togglePwdVisibility(confirmPwdShown, ivEyeConfirm, etConfirmPwd);
			confirmPwdShown ^= true;
		} else if (id == R.id.tv_complete) {
			// Rules are applied in order: non-empty, not only digits, 6 to 16 characters, then
			// equal to the confirm field. For example, "123456" fails as all digits and "abc12"
			// fails as too short.
			newPassword = etNewPwd.getText().toString();
			if (!(boolean) btnSubmit.getTag()) {
				return;
			}
			if (StringUtil.isEmpty(newPassword)) {
				ToastTool.showToast("请输入密码");
				return;
			} else if (StringUtil.containsRegex(newPassword, "^\\d+$")) {
				ToastTool.showToast("密码不能是纯数字");
				return;
			} else {
				int length = newPassword.length();
				if (length < 6 || length > 16) {
					ToastTool.showToast("请输入6到16位密码");
					return;
				} else if (!TextUtils.equals(newPassword, etConfirmPwd.getText().toString())) {
					ToastTool.showToast("两次输入的密码不一致");
					return;
				} else {
					submitNewPassword();
				}
			}
			MarketKeyUtil.clearStoredValue(this, "newcode_done");
		} else if (id == R.id.tv_get_code) {
			// Requests a code for the number on record. The countdown hides the link while it runs
			// and shows it again with retry text when it ends.
			phone = oldPhone;
			if (!StringUtil.isNotEmpty(phone)) {
				ToastTool.showToast("手机号码格式错误");
				return;
			}
			etOldCode.requestFocus();
			requestSmsCode();
			tvGetCode.setVisibility(View.GONE);
			countdownSms.setVisibility(View.VISIBLE);
			countdownSms.startCountdown(60, 60.0f);
			countdownSms.setOnFinish(new CountdownTextView.CountdownFinishListener() {
				@Override
				public void onFinish() {
					tvGetCode.setVisibility(View.VISIBLE);
					tvGetCode.setText("重新获取");
					countdownSms.setVisibility(View.GONE);
				}
			});
			new Handler().postDelayed(() -> requestSecondAudioCode(), 10000);
			MarketKeyUtil.clearStoredValue(this, "forget_verifycode");
		} else if (id == R.id.countdown_audio) {
			// Tapping the finished resend countdown sends the SMS again and restarts the
			// countdown, which stays unclickable until it ends.
			countdownAudio.setClickable(false);
			requestSmsCode();
			startAudioCountdown();
		}
	}

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result leaves zoneCode and the label unchanged; otherwise the label shows the
        // code with a plus sign.
        String areaCode = ChooseAreaCodeActivity.parseResult(requestCode, resultCode, data);
        if (!StringUtil.isEmpty(areaCode)) {
            zoneCode = areaCode;
            tvAreaCode.setText("+" + zoneCode);
        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes both button tags from the current field contents on every resume.
        updateButtonState(btnNext);
        updateButtonState(btnSubmit);
    }

    @Override
    public void netChanged(boolean isConnected) {
    }
}
