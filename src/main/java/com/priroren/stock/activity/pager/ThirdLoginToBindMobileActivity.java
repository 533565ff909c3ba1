/*
 * Binds a mobile number to a third-party login that arrived with only an openId and accessToken,
 * using two steps on one screen that are switched by showing one of two view groups. In the number
 * step, the number is checked and request 448 is queued to send an SMS code. Its response arrives
 * through updateViewData, or through the live event registered in onCreate, and a result of 1
 * moves the screen to the code step. In the code step, finishing the code input or pressing submit
 * calls bindMobile, which posts the number, code and areaCode. On success it stores login flags
 * and the session, refreshes the user info and opens MainActivity. The back key in the code step
 * returns to the number step instead of leaving.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.data.entity.FundBaseResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LoginNewResponse;
import com.priroren.stock.data.entity.WxUserInfo;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.holder.FlagHolder;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.mytab.activity.switchaccount.bean.UserNewInfoBean;
import com.priroren.stock.mytab.view.AudioCodeView;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.keyboard.FaceKeyboardHelper;
import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.ui.component.edittext.listener.TextChangeListener;
import com.priroren.stock.util.settings.TjzCache;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TextSpanBuilder;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录后绑定手机号界面
 */
public class ThirdLoginToBindMobileActivity extends SystemBasicSubActivity implements View.OnClickListener, TextWatcher {

    private Group mobileGroup;//手机号绑定部分视图
    private Group codeGroup;//验证码验证部分视图
    private TextView titleView, areaCodeView, tipView, nextButton;
    private ClearEditText mobileInput;
    private SmartEditText codeInput;
    private CountdownTextView countdownView;//获取验证码的按钮
    private AudioCodeView audioCodeView;//收不到验证码时需要显示的视图
    private String areaCode;//区号
    private View submitView;//提交按钮
    private String accessToken;//微信accessToken，在activity启动时由上一个页面传递过来
    private String openId;//微信openId，在activity启动时由上一个页面传递过来
    private boolean fromGuide;//在activity启动时由上一个页面传递过来
    private String mobile;//输入的手机号

    /**
     * Opens the binding page with the WeChat access token and open id of the login that has no
     * mobile number yet; fromGuide tells that the login came from the newbie guide.
     */
    public static void start(Context context, String accessToken, String openId, boolean fromGuide) {
        // These extra keys must match the ones read in onCreate, or the token, open id and guide
        // flag arrive empty.
        Intent intent = new Intent(context, ThirdLoginToBindMobileActivity.class);
        intent.putExtra("bundle_accesstoken", accessToken);
        intent.putExtra("bundle_openid", openId);
        intent.putExtra("bundle_is_from_guide", fromGuide);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Without an intent, accessToken and openId stay null and fromGuide stays false.
        if (getIntent() != null) {
            accessToken = getIntent().getStringExtra("bundle_accesstoken");
            openId = getIntent().getStringExtra("bundle_openid");
            fromGuide = getIntent().getBooleanExtra("bundle_is_from_guide", false);
        }
        initView();
        // The screen always opens on the number step, and onKeyDown uses that group's visibility
        // to decide where back goes.
        showMobileInputPage();
        // JSON from the live event is handled as request 448, so it goes through the same result
        // handling as the queued SMS request.
        KotlinBridgeKt.<String>liveEvent(this, json-> {
            updateViewData(448, json);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void netChanged(boolean netAvailable) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        setContentView(2131492928);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.applyStatusBar(this);
    }

    @Override
    protected void updateViewData(int requestId, String resultJson) {
        super.updateViewData(requestId, resultJson);
        // The voice-code handler is static and receives every response with its request id,
        // whenever the audio view was found in the layout.
        if (audioCodeView != null) {
            AudioCodeView.handleVoiceCodeResponse(requestId, resultJson);
        }
        if (requestId == 448) {
            // The JSON is parsed as LoginNewResponse but only the base result and message are
            // read. A null parse is ignored with no toast.
            FundBaseResponse response = (LoginNewResponse) CommonDataParser.fromJson2(resultJson, LoginNewResponse.class);
            if (response == null) {
                return;
            }
            // Only result 1 counts as sent. Any other result shows the server message, or the
            // fixed region message when that message is empty.
            if (1 != response.getResult()) {
                ToastTool.showToast(TextUtils.isEmpty(response.getMessage()) ? "手机号不适用于当前地区" : response.getMessage());
            } else {
                showCodeInputPage();
            }
        }
    }

    //手机号输入页面
    private void showMobileInputPage() {
        titleView.setText("手机号绑定");
        codeGroup.setVisibility(View.GONE);
        mobileGroup.setVisibility(View.VISIBLE);
    }

    //验证码输入页面
    private void showCodeInputPage() {
        titleView.setText("获取验证码");
        mobileGroup.setVisibility(View.GONE);
        codeGroup.setVisibility(View.VISIBLE);
        // Hides the keyboard that was opened for the number, then clears the code so a return to
        // this step starts from empty boxes.
        FaceKeyboardHelper.hideSoftInput(mobileInput);
        codeInput.setFocusable(true);
        codeInput.setText("");
    }

    //倒计时结束后恢复重新获取
    public void enableResend() {
        // Set as the countdown's onFinish in the next-button branch of onClick, so it runs once
        // the 60-second wait ends.
        setResendText();
    }

    //恢复为可重新获取验证码状态
    private void setResendText() {
        // Makes the button clickable again; the next-button branch turns that off while the
        // countdown runs.
        countdownView.setTextColor(StockUtils.getColorById(R.color.C901));
        countdownView.setText("重新获取");
        countdownView.setClickable(true);
    }

    //设置语音验证码参数
    private void showAudioCode(String mobile) {
        if (audioCodeView == null) {
            return;
        }
        // Uses the same SMS type, 29, that sendSmsCode sends, together with the bare areaCode
        // field.
        audioCodeView.setVoiceCodeParams(mobile, 29, areaCode);
    }

    //请求发送短信验证码
    private void sendSmsCode(String mobile) {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        // The zone code is read from the label text, which carries the '+' prefix added in
        // initView and onActivityResult.
        keyValueDatas.add(new KeyValueData("zoneCode", areaCodeView.getText().toString()));
        keyValueDatas.add(new KeyValueData("mobile", mobile));
        keyValueDatas.add(new KeyValueData("smsType", 29));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(448);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        // The base class sends the queued request, and its reply comes back into updateViewData
        // with request id 448.
        addRequestToRequestCache(activityRequestContext);
    }

    private void initView() {
        mobileGroup = findViewById(R.id.group_first_page);
        codeGroup = findViewById(R.id.group_second_page);
        titleView = findViewById(R.id.tv_title);
        tipView = findViewById(R.id.tv_bind_tip);
        findViewById(R.id.iv_back).setOnClickListener(this);
        areaCodeView = findViewById(R.id.tv_area_code);
        areaCodeView.setOnClickListener(this);
        mobileInput = findViewById(R.id.et_mobile_no);
        mobileInput.addTextChangedListener(this);
        codeInput = findViewById(R.id.scet_code);
        // Day or night colours are picked once, when the views are set up.
        if (MyApplicationLike.isDayMode()) {
            codeInput.setRectColor(StockUtils.getColorById(R.color.C908));
            mobileInput.setTextColor(StockUtils.getColorById(R.color.C905));
            codeInput.setItemTextColor(StockUtils.getColorById(R.color.C905));
        } else {
            codeInput.setRectColor(StockUtils.getColorById(R.color.item_rect_night));
            mobileInput.setTextColor(StockUtils.getColorById(R.color.C905_night));
            codeInput.setItemTextColor(StockUtils.getColorById(R.color.white));
        }
        // onFinish submits the bind as soon as the code input is complete, with no button press
        // needed.
        codeInput.setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(CharSequence text) {

            }

            @Override
            public void onFinish() {
                bindMobile();
            }
        });
        audioCodeView = findViewById(R.id.notice_code_view);
        nextButton = findViewById(R.id.mtv_next);
        nextButton.setOnClickListener(this);
        countdownView = findViewById(R.id.second_login_tv_getcode);
        countdownView.setOnClickListener(this);
        submitView = findViewById(R.id.btn_login);
        // The tag starts false, and afterTextChanged sets it true only while both the number and
        // the code hold text.
        submitView.setTag(false);
        submitView.setOnClickListener(this);
        findViewById(R.id.ll_sos).setOnClickListener(this);
        areaCode = StringUtil.getDefaultAreaCode();
        // The field keeps the bare code, while the label shows it with a '+' prefix.
        areaCodeView.setText("+" + areaCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area_code:
                // The chosen code comes back through onActivityResult.
                ChooseAreaCodeActivity.start(this, areaCode);
                break;
            case R.id.btn_login:
                bindMobile();
                break;
            case R.id.second_login_tv_getcode: //重新发送短信验证码
                // A resend uses whatever is in the number input now, not the number saved in the
                // mobile field.
                sendSmsCode(mobileInput.getText().toString());
                break;
            case R.id.ll_sos:
                AnalyticsTracker.clearStoredValue(this, "login_phone_problem");
                // ACTION_DIAL only opens the dialer with the service number filled in; it does not
                // place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtil.getServicePhone())));
                break;
            case R.id.iv_back:
                AnalyticsTracker.storeValue(this, "login.exit", "wechat");
                StringUtil.closeActivity(this);
                break;
            case R.id.mtv_next:
                //发送短信验证码
                String mobileStr = mobileInput.getText().toString();
                // Each failed check shows a toast and returns before any request is made or the
                // countdown starts.
                if (StringUtil.isEmpty(mobileStr)) {
                    ToastTool.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isValidMobile(mobileStr)) {
                    ToastTool.showToast("手机号码格式错误");
                    return;
                }
                // The number is saved so that bindMobile can set it on the user info before the
                // server's copy arrives.
                mobile = mobileStr;
                sendSmsCode(mobileStr);
                int color = MyApplicationLike.isDayMode() ? StockUtils.getColorById(R.color.C905) : StockUtils.getColorById(R.color.C905_night);
                tipView.setText(TextSpanBuilder.newBuilder("已发送验证码至").append(mobileInput.getText().toString()).setForegroundColor(color).build());
                // %s in the format shows the seconds left, for example "重新获取(42s)".
                countdownView.setFormat("重新获取(%ss)");
                countdownView.startCountdown(60L, 60.0F);
                // The button stays unclickable until the countdown's onFinish calls enableResend.
                countdownView.setClickable(false);
                countdownView.setOnFinish(() -> enableResend());
                if (MyApplicationLike.isDayMode()) {
                    audioCodeView.setTipTxtColor(StockUtils.getColorById(R.color.C906));
                } else {
                    audioCodeView.setTipTxtColor(StockUtils.getColorById(R.color.C906_night));
                }
                // After 10 × 1000 = 10,000 ms, the voice-code view gets the number that was
                // captured when next was clicked, even if the input has changed since.
                new Handler().postDelayed(() -> {
                    showAudioCode(mobileStr);
                }, (long) 10 * 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // In the code step, back returns to the number step and consumes the key. Otherwise
            // the base class handles it.
            if (codeGroup.getVisibility() == View.VISIBLE) {//第二个页面返回第一个
                showMobileInputPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Only the number input registers this watcher; the code input reports through its own
        // TextChangeListener.
        String content = arg0.toString();
        if (StringUtil.hasSpace(content)) {
            // The first space is removed; the delete triggers this method again for any further
            // spaces.
            int spaceIndex = content.indexOf(' ');
            // If hasSpace reports a space that indexOf(' ') can't find, the last character is
            // deleted instead.
            if (spaceIndex < 0) {
                spaceIndex = content.length() - 1;
            }
            arg0.delete(spaceIndex, spaceIndex + 1);
            ToastTool.showToast("不可输入空格");
        }
        if (mobileInput.hasFocus()) {
            // The format toast appears only when the text reaches 11 characters. For example, 11
            // digits that fail isMobileNumber give a toast, while shorter partial input stays
            // quiet.
            if (!StringUtil.isMobileNumber(content)) {
                //判断输入的手机格式是否正确
                if (content.length() == 11) {
                    ToastTool.showToast("手机号格式有误");
                }
            }
        }
        String mobleStr = mobileInput.getText().toString();
        String codeStr = codeInput.getText().toString();
        // Both fields are read fresh here, so the tag follows their current text.
        if (!StringUtil.isEmpty(mobleStr) && !StringUtil.isEmpty(codeStr)) {
            submitView.setTag(true);
        } else {
            submitView.setTag(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // Receives the text before the edit, so deleting the last digit first sees length 1 and
        // enables the button. onTextChanged then runs afterwards with length 0 and disables it.
        if (mobileGroup.getVisibility() == View.VISIBLE) {
            if (arg0.length() > 0) {
                nextButton.setClickable(true);
                nextButton.setBackgroundColor(StockUtils.getColorById(R.color.C901));
            } else {
                nextButton.setClickable(false);
                nextButton.setBackgroundColor(StockUtils.getColorById(R.color.C901_light));
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // Runs after the edit and sees the new length, so its enable or disable state is the one
        // that remains. It only acts while the number step is showing.
        if (mobileGroup.getVisibility() == View.VISIBLE) {
            if (arg0.length() > 0) {
                nextButton.setClickable(true);
                nextButton.setBackgroundColor(StockUtils.getColorById(R.color.C901));
            } else {
                nextButton.setClickable(false);
                nextButton.setBackgroundColor(StockUtils.getColorById(R.color.C901_light));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result replaces areaCode with parseResult's value, and the label is redrawn with a
        // '+' prefix.
        areaCode = ChooseAreaCodeActivity.parseResult(requestCode, resultCode, data);
        areaCodeView.setText("+" + areaCode);
    }

    private void bindMobile() {
        // bindMobile is reached from the submit button and from the code input's onFinish.
        AnalyticsTracker.storeValue(this, "login.login", "wechat");
        showLoadingDialog();
        // Sends the number as it is in the input now, the entered code and the bare areaCode
        // field. The schedulers come from RxSchedulers.applySchedulers.
        Observable<WxUserInfo> bindRequest = ServiceFactory.getAuthService().bindWechatMobile(openId, accessToken, mobileInput.getText().toString(), codeInput.getText().toString(), areaCode)
                .compose(RxSchedulers.applySchedulers());
        ApiObserver<WxUserInfo> observer = new ApiObserver<WxUserInfo>() {
                    @Override
                    public void onSuccess(WxUserInfo wxUserInfo) {
                        // The loading dialog is dismissed first on every success path, and again
                        // in onError.
                        dismiss();
                        // An empty body counts as a failed login: both last-login flags are
                        // cleared and a toast is shown.
                        if (wxUserInfo == null) {
                            TjzCache.setWechatLastUse(false);
                            TjzCache.setLastAccountLogin(false);
                            ToastTool.showToast("微信登录失败");
                            return;
                        }
                        if (wxUserInfo.getCode() == 1) {
                            TjzCache.setWechatLastUse(true);
                            TjzCache.setLastAccountLogin(false);
                            // LoginEvent is posted only outside the guide flow, and
                            // FlagHolder(true) only inside it, so exactly one of the two is
                            // posted.
                            if (!fromGuide) {
                                EventBus.getDefault().post(new LoginEvent());
                            }
                            // The session is stored straight away with the entered number. The
                            // user-info call below then stores it again, with the server's mobile
                            // and photo URL on success or unchanged on error.
                            wxUserInfo.getUserInfo().setMobile((TextUtils.isEmpty(mobile) ? "" : mobile));
                            UserSession.onLoginSuccess(wxUserInfo.getUserInfo(), ThirdLoginToBindMobileActivity.this);
                            ServiceFactory.getAuthService().getUserNewInfo(wxUserInfo.getUserInfo().getUserToken()).compose(RxSchedulers.applySchedulers())
                                    .subscribe(new BaseApiObserver<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            UserNewInfoBean result = JSON.parseObject(s, UserNewInfoBean.class);
                                            if (result != null && result.getData() != null) {
                                                wxUserInfo.getUserInfo().setMobile(result.getData().getMobile());
                                                wxUserInfo.getUserInfo().setPhotoUrl(result.getData().getUserLogoUrl());
                                            }
                                            UserSession.onLoginSuccess(wxUserInfo.getUserInfo(), ThirdLoginToBindMobileActivity.this);
                                        }

                                        @Override
                                        public void handleError(Throwable throwable) {
                                            UserSession.onLoginSuccess(wxUserInfo.getUserInfo(), ThirdLoginToBindMobileActivity.this);
                                        }
                                    });
                            if (fromGuide) {
                                FlagHolder flagHolder = new FlagHolder(true);
                                EventBus.getDefault().post(flagHolder);
                            }
                            // MainActivity opens without waiting for the user-info call, which
                            // finishes on its own and calls onLoginSuccess again.
                            moveNextActivity(MainActivity.class, null);
                            finish();
                        } else {
                            TjzCache.setWechatLastUse(false);
                            TjzCache.setLastAccountLogin(false);
                            ToastTool.showToast(wxUserInfo.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastTool.showToast(e.getMessage());
                        dismiss();
                    }
                };
        bindRequest.subscribe(observer);
        // The bind observer is registered with the base class so it can be disposed together with
        // the activity.
        addDispose(observer);
    }
}
