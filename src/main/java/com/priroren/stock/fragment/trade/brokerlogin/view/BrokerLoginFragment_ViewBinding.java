/*
 * Wires a BrokerLoginFragment to its inflated view tree. The constructor looks up each required
 * view in source by resource id, casts it to the field's type and stores it on the fragment. It
 * also attaches debounced click listeners that all forward to target.onViewClick. Each view that
 * gets a listener is also kept in a private field so that unbind can later detach it. unbind
 * clears every fragment field and listener it set, and it throws if called a second time on the
 * same binding.
 */
package com.priroren.stock.fragment.trade.brokerlogin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.R;

public class BrokerLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks this binding as already
     * cleared.
     */
    private BrokerLoginFragment target;

    /**
     * One field per view that receives a click listener, 12 in all, kept only so unbind can remove
     * those listeners. Views that are just looked up, such as tvTitle or etPwd, have no entry
     * here.
     */
    private View viewIvSwitch;
    private View viewTvAccountType;
    private View viewIvShow1;
    private View viewTvCommit;
    private View viewTvModifyTime;
    private View viewTvForgetPwd;
    private View viewDownCount;
    private View viewGetVoiceVerificationCode;
    private View viewFingerprintForgetPwd;
    private View viewFingerprintModifyTime;
    private View viewFingerprintChangePwd;
    private View viewFingerprintImg;

    /**
     * Annotated to run on the UI thread. Utils.findRequiredView throws if an id is absent from
     * source, and the quoted text names the field and method in that error. Lookups run one after
     * another, so a missing id stops binding partway, with the earlier fragment fields already
     * assigned and their listeners already attached.
     */
    @UiThread
    public BrokerLoginFragment_ViewBinding(final BrokerLoginFragment target, View source) {
        this.target = target;

        // vTop, vLine1 and vLine2 are bound as plain View, so no type cast is applied to them.
        target.vTop = Utils.findRequiredView(source, R.id.topView, "field 'vTop'");
        target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
        // findRequiredViewAsType also casts to the given class, so a layout that places a
        // different view type under this id fails here at bind time rather than later at use.
        target.groupLogin = Utils.findRequiredViewAsType(source, R.id.group_login, "field 'groupLogin'", Group.class);
        target.groupVerify = Utils.findRequiredViewAsType(source, R.id.group_verify, "field 'groupVerify'", Group.class);
        target.groupFingerprintLogin = Utils.findRequiredViewAsType(source, R.id.group_fingerprint_login, "field 'groupFingerprintLogin'", Group.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvBrokerLoginTitle, "field 'tvTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // view is reused for every clickable lookup: it is found once, cast into the fragment
        // field, remembered in its private field, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClick'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        viewIvSwitch = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its posted
        // re-enable has run on the main thread. Because that flag is shared by all such listeners,
        // a quick tap on one view can block a tap on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 12 listeners call this same method, so onViewClick must tell views apart by
                // v's id; adding a clickable view means handling its id there.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType' and method 'onViewClick'");
        target.tvAccountType = Utils.castView(view, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        viewTvAccountType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // etFundId and etPwd get no listener; they are only looked up and cast to ClearEditText.
        target.etFundId = Utils.findRequiredViewAsType(source, R.id.et_fundID, "field 'etFundId'", ClearEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show1, "field 'ivShow1' and method 'onViewClick'");
        target.ivShow1 = Utils.castView(view, R.id.iv_show1, "field 'ivShow1'", ImageView.class);
        viewIvShow1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'tvEffectTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_time, "field 'tvModifyTime' and method 'onViewClick'");
        target.tvModifyTime = Utils.castView(view, R.id.tv_modify_time, "field 'tvModifyTime'", TextView.class);
        viewTvModifyTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClick'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        viewTvForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Cast to CountdownTextView; its clicks go through the same onViewClick as the plain
        // TextViews.
        view = Utils.findRequiredView(source, R.id.down_count_tv, "field 'downCountTV' and method 'onViewClick'");
        target.downCountTV = Utils.castView(view, R.id.down_count_tv, "field 'downCountTV'", CountdownTextView.class);
        viewDownCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Cast to SmartEditText, unlike the other inputs, which are ClearEditText; an id bound to
        // another type fails this cast.
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", SmartEditText.class);
        target.deviceVerifyTV = Utils.findRequiredViewAsType(source, R.id.device_verify_tv, "field 'deviceVerifyTV'", TextView.class);
        target.prePhoneNumberTV = Utils.findRequiredViewAsType(source, R.id.pre_phone_number_tv, "field 'prePhoneNumberTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_voice_verification_code_tv, "field 'getVoiceVerificationCodeTV' and method 'onViewClick'");
        target.getVoiceVerificationCodeTV = Utils.castView(view, R.id.get_voice_verification_code_tv, "field 'getVoiceVerificationCodeTV'", TextView.class);
        viewGetVoiceVerificationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fingerprint_forget_pwd_tv, "field 'fingerprintForgetPwdTV' and method 'onViewClick'");
        target.fingerprintForgetPwdTV = Utils.castView(view, R.id.fingerprint_forget_pwd_tv, "field 'fingerprintForgetPwdTV'", TextView.class);
        viewFingerprintForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fingerprint_modify_time_tv, "field 'fingerprintModifyTimeTV' and method 'onViewClick'");
        target.fingerprintModifyTimeTV = Utils.castView(view, R.id.fingerprint_modify_time_tv, "field 'fingerprintModifyTimeTV'", TextView.class);
        viewFingerprintModifyTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Looked up without a listener, like fingerprintDescribeTV below, so neither needs a
        // private view field.
        target.fingerprintEffectTimeTV = Utils.findRequiredViewAsType(source, R.id.fingerprint_effect_time_tv, "field 'fingerprintEffectTimeTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fingerprint_change_pwd_tv, "field 'fingerprintChangePwdTV' and method 'onViewClick'");
        target.fingerprintChangePwdTV = Utils.castView(view, R.id.fingerprint_change_pwd_tv, "field 'fingerprintChangePwdTV'", TextView.class);
        viewFingerprintChangePwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.fingerprintDescribeTV = Utils.findRequiredViewAsType(source, R.id.fingerprint_describe_tv, "field 'fingerprintDescribeTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fingerprint_img, "field 'fingerprintImg' and method 'onViewClick'");
        target.fingerprintImg = Utils.castView(view, R.id.fingerprint_img, "field 'fingerprintImg'", ImageView.class);
        viewFingerprintImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Last lookup, with no listener, so unbind only nulls the fragment field for it.
        target.brokerLoginAccountId = Utils.findRequiredViewAsType(source, R.id.tv_AccountId, "field 'brokerLoginAccountId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrokerLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 30 view fields set by the constructor so the fragment no longer holds
        // references to the view tree; fragment code that reads them after unbind gets null.
        target.vTop = null;
        target.vLine1 = null;
        target.vLine2 = null;
        target.groupLogin = null;
        target.groupVerify = null;
        target.groupFingerprintLogin = null;
        target.tvTitle = null;
        target.ivLogo = null;
        target.tvName = null;
        target.ivSwitch = null;
        target.tvAccountType = null;
        target.etFundId = null;
        target.etPwd = null;
        target.ivShow1 = null;
        target.tvCommit = null;
        target.tvEffectTime = null;
        target.tvModifyTime = null;
        target.tvForgetPwd = null;
        target.downCountTV = null;
        target.etVerifyCode = null;
        target.deviceVerifyTV = null;
        target.prePhoneNumberTV = null;
        target.getVoiceVerificationCodeTV = null;
        target.fingerprintForgetPwdTV = null;
        target.fingerprintModifyTimeTV = null;
        target.fingerprintEffectTimeTV = null;
        target.fingerprintChangePwdTV = null;
        target.fingerprintDescribeTV = null;
        target.fingerprintImg = null;
        target.brokerLoginAccountId = null;

        // Each of the 12 listeners is an anonymous class that captures target, so it is detached
        // before its reference is dropped. Without setOnClickListener(null), a view that outlives
        // this binding could still call onViewClick on the fragment.
        viewIvSwitch.setOnClickListener(null);
        viewIvSwitch = null;
        viewTvAccountType.setOnClickListener(null);
        viewTvAccountType = null;
        viewIvShow1.setOnClickListener(null);
        viewIvShow1 = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvModifyTime.setOnClickListener(null);
        viewTvModifyTime = null;
        viewTvForgetPwd.setOnClickListener(null);
        viewTvForgetPwd = null;
        viewDownCount.setOnClickListener(null);
        viewDownCount = null;
        viewGetVoiceVerificationCode.setOnClickListener(null);
        viewGetVoiceVerificationCode = null;
        viewFingerprintForgetPwd.setOnClickListener(null);
        viewFingerprintForgetPwd = null;
        viewFingerprintModifyTime.setOnClickListener(null);
        viewFingerprintModifyTime = null;
        viewFingerprintChangePwd.setOnClickListener(null);
        viewFingerprintChangePwd = null;
        viewFingerprintImg.setOnClickListener(null);
        viewFingerprintImg = null;
    }
}
