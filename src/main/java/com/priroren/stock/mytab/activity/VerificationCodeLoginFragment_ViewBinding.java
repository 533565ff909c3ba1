/*
 * Connects a VerificationCodeLoginFragment to the views of its inflated layout and sends their
 * clicks back to it, then undoes all of that on unbind. The constructor looks up each view by
 * resource id under source and writes it into the fragment's field. For clickable views it also
 * keeps the raw View in a private field and attaches a debouncing listener that calls the
 * fragment's onViewClicked with the clicked view. unbind must run after the constructor and at
 * most once: it nulls every fragment field that was set, then detaches each listener through the
 * kept View references.
 */
package com.priroren.stock.mytab.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.mytab.view.AudioCodeView;
import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.R;

/**
 * Implements ButterKnife's Unbinder, so the owner releases every binding with a single unbind
 * call. The private View fields exist only so unbind can reach the views whose listeners it must
 * remove; views bound without listeners get no such handle.
 */
public class VerificationCodeLoginFragment_ViewBinding implements Unbinder {
    /**
     * The target.
     */
    private VerificationCodeLoginFragment target;
    /**
     * The Cl root view.
     */
    private View clRootView;
    /**
     * The Close img view.
     */
    private View closeImgView;
    /**
     * The Quick login txt view.
     */
    private View quickLoginTxtView;
    /**
     * The Phone num et view.
     */
    private View phoneNumEtView;
    /**
     * The Area code view.
     */
    private View areaCodeView;
    /**
     * The Tv left verify view.
     */
    private View tvLeftVerifyView;
    /**
     * The Check btn image view.
     */
    private View checkBtnImageView;
    /**
     * The Agreement txt view.
     */
    private View agreementTxtView;
    /**
     * The Login btn view.
     */
    private View loginBtnView;
    /**
     * The Wechat txt view.
     */
    private View wechatTxtView;
    /**
     * The Account login txt view.
     */
    private View accountLoginTxtView;
    /**
     * The Tourist txt view.
     */
    private View touristTxtView;
    /**
     * The Help txt view.
     */
    private View helpTxtView;
    /**
     * The Account phone num et view.
     */
    private View accountPhoneNumEtView;
    /**
     * The Account phone code et view.
     */
    private View accountPhoneCodeEtView;
    /**
     * The Is open eyes view.
     */
    private View isOpenEyesView;
    /**
     * The Retrieve password txt view.
     */
    private View retrievePasswordTxtView;
    /**
     * The Account login btn view.
     */
    private View accountLoginBtnView;
    /**
     * The Close img re set view.
     */
    private View closeImgReSetView;
    /**
     * The Is open eyes one view.
     */
    private View isOpenEyesOneView;
    /**
     * The Is open eyes two view.
     */
    private View isOpenEyesTwoView;
    /**
     * The Re set btn view.
     */
    private View reSetBtnView;
    /**
     * The Down count tv view.
     */
    private View downCountTVView;
    /**
     * The Iv account more view.
     */
    private View ivAccountMoreView;
    /**
     * The Account phone click view.
     */
    private View accountPhoneClickView;

    /**
     * Instantiates a new Verification code login fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public VerificationCodeLoginFragment_ViewBinding(final VerificationCodeLoginFragment target, View source) {
        // Kept so unbind can clear the fragment's fields, and it doubles as the flag that makes a
        // second unbind fail.
        this.target = target;

        // Reused for each clickable view: it holds the untyped lookup result until that result is
        // cast into the fragment field and saved for unbind.
        View view;
        // findRequiredView throws an IllegalStateException that quotes the description string when
        // the id is missing under source, so a layout without cl_root fails here instead of later
        // with a NullPointerException.
        view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'onViewClicked'");
        // castView casts to the declared type and reports the field description if the view has
        // another type; the same View object is both the fragment field and the listener holder.
        target.clRoot = Utils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        // Saved so unbind can call setOnClickListener(null) on it after the fragment's own field
        // has already been nulled.
        clRootView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable
        // step runs on the main thread, so a double tap yields one onViewClicked call. The flag is
        // shared by all such listeners, so a click on one view also briefly blocks the others.
        // Each listener captures the final target parameter, so the view keeps a path to the
        // fragment until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here goes to the same onViewClicked with itself as the
                // argument, so the fragment tells the cases apart from that view. A new clickable
                // view needs this block plus a matching clear in unbind.
                target.onViewClicked(p0);
            }
        });
        // Views bound only with findRequiredView or findRequiredViewAsType get no listener and no
        // private holder; unbind just nulls them on the fragment.
        target.vTop = Utils.findRequiredView(source, R.id.topView, "field 'vTop'");
        target.accountCLView = Utils.findRequiredViewAsType(source, R.id.cl_account, "field 'accountCLView'", ConstraintLayout.class);
        // accountCLView, codeCLView and setPwdView are bound as typed ConstraintLayouts with no
        // click handling.
        target.codeCLView = Utils.findRequiredViewAsType(source, R.id.cl_code, "field 'codeCLView'", ConstraintLayout.class);
        target.setPwdView = Utils.findRequiredViewAsType(source, R.id.setPwdView, "field 'setPwdView'", ConstraintLayout.class);
        // Field names do not always follow the ids: loginTxt is read from time_txt, while the view
        // whose id is loginTxt is bound to quickLoginTxt further down.
        target.loginTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'loginTxt'", TextView.class);
        target.titleTxtDes = Utils.findRequiredViewAsType(source, R.id.titleTxtDes, "field 'titleTxtDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_close, "field 'closeImg' and method 'onViewClicked'");
        target.closeImg = Utils.castView(view, R.id.image_close, "field 'closeImg'", ImageView.class);
        closeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Here the id loginTxt feeds the field quickLoginTxt, not loginTxt.
        view = Utils.findRequiredView(source, R.id.loginTxt, "field 'quickLoginTxt' and method 'onViewClicked'");
        target.quickLoginTxt = Utils.castView(view, R.id.loginTxt, "field 'quickLoginTxt'", TextView.class);
        quickLoginTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone number input is clickable too, so tapping it also reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.phone_num_et, "field 'phoneNumEt' and method 'onViewClicked'");
        target.phoneNumEt = Utils.castView(view, R.id.phone_num_et, "field 'phoneNumEt'", ClearEditText.class);
        phoneNumEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onViewClicked'");
        target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
        areaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_verify, "field 'tvLeftVerify' and method 'onViewClicked'");
        target.tvLeftVerify = Utils.castView(view, R.id.tv_left_verify, "field 'tvLeftVerify'", TextView.class);
        tvLeftVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // CheckBox toggles its checked state before it calls the click listener, so onViewClicked
        // sees the new state. A click dropped by the debouncer still toggles the box but never
        // reaches the fragment.
        view = Utils.findRequiredView(source, R.id.image_agreement, "field 'checkBtnImage' and method 'onViewClicked'");
        target.checkBtnImage = Utils.castView(view, R.id.image_agreement, "field 'checkBtnImage'", CheckBox.class);
        checkBtnImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The holder is named agreementTxtView while the fragment field is agreementAgreementTxt;
        // unbind uses the holder.
        view = Utils.findRequiredView(source, R.id.agreement_agreement_txt, "field 'agreementAgreementTxt' and method 'onViewClicked'");
        target.agreementAgreementTxt = Utils.castView(view, R.id.agreement_agreement_txt, "field 'agreementAgreementTxt'", TextView.class);
        agreementTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // acvPreSubmit is bound as an AudioCodeView with no listener.
        target.acvPreSubmit = Utils.findRequiredViewAsType(source, R.id.acv_pre_submit, "field 'acvPreSubmit'", AudioCodeView.class);
        // The field is spelled WeChatTxt with capitals as written, and its holder is
        // wechatTxtView.
        view = Utils.findRequiredView(source, R.id.WeChatTxt, "field 'WeChatTxt' and method 'onViewClicked'");
        target.WeChatTxt = Utils.castView(view, R.id.WeChatTxt, "field 'WeChatTxt'", TextView.class);
        wechatTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.account_login_txt, "field 'accountLoginTxt' and method 'onViewClicked'");
        target.accountLoginTxt = Utils.castView(view, R.id.account_login_txt, "field 'accountLoginTxt'", TextView.class);
        accountLoginTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.touristTxt, "field 'touristTxt' and method 'onViewClicked'");
        target.touristTxt = Utils.castView(view, R.id.touristTxt, "field 'touristTxt'", TextView.class);
        touristTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_txt, "field 'helpTxt' and method 'onViewClicked'");
        target.helpTxt = Utils.castView(view, R.id.help_txt, "field 'helpTxt'", TextView.class);
        helpTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_phone_num_et, "field 'accountPhoneNumEt' and method 'onViewClicked'");
        target.accountPhoneNumEt = Utils.castView(view, R.id.account_phone_num_et, "field 'accountPhoneNumEt'", ClearEditText.class);
        accountPhoneNumEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_phone_code_et, "field 'accountPhoneCodeEt' and method 'onViewClicked'");
        target.accountPhoneCodeEt = Utils.castView(view, R.id.account_phone_code_et, "field 'accountPhoneCodeEt'", ClearEditText.class);
        accountPhoneCodeEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // isOpenEyes, isOpenEyesOne and isOpenEyesTwo are three separate ImageViews, each with its
        // own holder and listener, and all of them reach the same handler.
        view = Utils.findRequiredView(source, R.id.is_open_eyes, "field 'isOpenEyes' and method 'onViewClicked'");
        target.isOpenEyes = Utils.castView(view, R.id.is_open_eyes, "field 'isOpenEyes'", ImageView.class);
        isOpenEyesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.retrieve_password_txt, "field 'retrievePasswordTxt' and method 'onViewClicked'");
        target.retrievePasswordTxt = Utils.castView(view, R.id.retrieve_password_txt, "field 'retrievePasswordTxt'", TextView.class);
        retrievePasswordTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_login_btn, "field 'accountLoginBtn' and method 'onViewClicked'");
        target.accountLoginBtn = Utils.castView(view, R.id.account_login_btn, "field 'accountLoginBtn'", TextView.class);
        accountLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // reSetTxt is bound without a listener, as are setPwdET and reSetPwdET below; the
        // ImageViews between them are clickable.
        target.reSetTxt = Utils.findRequiredViewAsType(source, R.id.reSetTxt, "field 'reSetTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_close_re_set, "field 'closeImgReSet' and method 'onViewClicked'");
        target.closeImgReSet = Utils.castView(view, R.id.image_close_re_set, "field 'closeImgReSet'", ImageView.class);
        closeImgReSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.setPwdET = Utils.findRequiredViewAsType(source, R.id.setPwdET, "field 'setPwdET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.is_open_eyes_one, "field 'isOpenEyesOne' and method 'onViewClicked'");
        target.isOpenEyesOne = Utils.castView(view, R.id.is_open_eyes_one, "field 'isOpenEyesOne'", ImageView.class);
        isOpenEyesOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reSetPwdET = Utils.findRequiredViewAsType(source, R.id.reSetPwdET, "field 'reSetPwdET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.is_open_eyes_two, "field 'isOpenEyesTwo' and method 'onViewClicked'");
        target.isOpenEyesTwo = Utils.castView(view, R.id.is_open_eyes_two, "field 'isOpenEyesTwo'", ImageView.class);
        isOpenEyesTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reSetBtn, "field 'reSetBtn' and method 'onViewClicked'");
        target.reSetBtn = Utils.castView(view, R.id.reSetBtn, "field 'reSetBtn'", TextView.class);
        reSetBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The resource id is spelled thridLoginGroup while the field is thirdLoginGroup, so
        // renaming the field must leave R.id.thridLoginGroup in this call.
        target.thirdLoginGroup = Utils.findRequiredViewAsType(source, R.id.thridLoginGroup, "field 'thirdLoginGroup'", Group.class);
        // validGroup comes from controls_phone_code_login, and the next two fields come from
        // et_verify and tv_verify. Group is a ConstraintLayout helper, so setting its visibility
        // changes every view it references.
        target.validGroup = Utils.findRequiredViewAsType(source, R.id.controls_phone_code_login, "field 'validGroup'", Group.class);
        target.validCodeET = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'validCodeET'", SmartEditText.class);
        target.validPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'validPhoneTV'", TextView.class);
        // downCountTV is a CountdownTextView that is also clickable, using the same debounced
        // route to onViewClicked.
        view = Utils.findRequiredView(source, R.id.downCountTV, "field 'downCountTV' and method 'onViewClicked'");
        target.downCountTV = Utils.castView(view, R.id.downCountTV, "field 'downCountTV'", CountdownTextView.class);
        downCountTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lastUseTV = Utils.findRequiredViewAsType(source, R.id.lastUseTV, "field 'lastUseTV'", TextView.class);
        // The id is iv_amount_more while the field and holder use ivAccountMore.
        view = Utils.findRequiredView(source, R.id.iv_amount_more, "field 'ivAccountMore' and method 'onViewClicked'");
        target.ivAccountMore = Utils.castView(view, R.id.iv_amount_more, "field 'ivAccountMore'", ImageView.class);
        ivAccountMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four plain Views are bound without listeners or holders.
        target.vAccountBG = Utils.findRequiredView(source, R.id.vAccountBG, "field 'vAccountBG'");
        target.vLoginIsAddLine = Utils.findRequiredView(source, R.id.vLoginIsAddLine, "field 'vLoginIsAddLine'");
        target.vLoginIsAddLine1 = Utils.findRequiredView(source, R.id.vLoginIsAddLine1, "field 'vLoginIsAddLine1'");
        target.vLoginIsAddLine2 = Utils.findRequiredView(source, R.id.vLoginIsAddLine2, "field 'vLoginIsAddLine2'");
        // accountPhoneClick is the only binding with no fragment field. Its description names just
        // the method, and the view is kept solely in accountPhoneClickView so that its click
        // reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.accountPhoneClick, "method 'onViewClicked'");
        accountPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so that this.target can be nulled first while the fragment's fields
        // are still cleared through the local.
        VerificationCodeLoginFragment target = this.target;
        // A repeated call finds target already null and throws. For example, unbind() followed by
        // unbind() fails on the second call with Bindings already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because this happens before any clearing, an exception in a later step still leaves the
        // bindings marked as released.
        this.target = null;

        // Every fragment field the constructor assigned is nulled, including those without
        // listeners, so the fragment no longer references these views; accountPhoneClick has no
        // field and is absent here.
        target.clRoot = null;
        target.vTop = null;
        target.accountCLView = null;
        target.codeCLView = null;
        target.setPwdView = null;
        target.loginTxt = null;
        target.titleTxtDes = null;
        target.closeImg = null;
        target.quickLoginTxt = null;
        target.phoneNumEt = null;
        target.areaCode = null;
        target.tvLeftVerify = null;
        target.checkBtnImage = null;
        target.agreementAgreementTxt = null;
        target.loginBtn = null;
        target.acvPreSubmit = null;
        target.WeChatTxt = null;
        target.view2 = null;
        target.accountLoginTxt = null;
        target.touristTxt = null;
        target.helpTxt = null;
        target.accountPhoneNumEt = null;
        target.accountPhoneCodeEt = null;
        target.isOpenEyes = null;
        target.retrievePasswordTxt = null;
        target.accountLoginBtn = null;
        target.reSetTxt = null;
        target.closeImgReSet = null;
        target.setPwdET = null;
        target.isOpenEyesOne = null;
        target.reSetPwdET = null;
        target.isOpenEyesTwo = null;
        target.reSetBtn = null;
        target.thirdLoginGroup = null;
        target.validGroup = null;
        target.validCodeET = null;
        target.validPhoneTV = null;
        target.downCountTV = null;
        target.lastUseTV = null;
        target.ivAccountMore = null;
        target.vAccountBG = null;
        target.vLoginIsAddLine = null;
        target.vLoginIsAddLine1 = null;
        target.vLoginIsAddLine2 = null;

        // Listeners are removed through the holders because the fragment fields are already null.
        // The anonymous listeners capture the fragment, so clearing them breaks the
        // view-to-fragment reference. Each holder was set in the constructor, so these calls do
        // not throw after a completed bind.
        clRootView.setOnClickListener(null);
        clRootView = null;
        closeImgView.setOnClickListener(null);
        closeImgView = null;
        quickLoginTxtView.setOnClickListener(null);
        quickLoginTxtView = null;
        phoneNumEtView.setOnClickListener(null);
        phoneNumEtView = null;
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
        tvLeftVerifyView.setOnClickListener(null);
        tvLeftVerifyView = null;
        checkBtnImageView.setOnClickListener(null);
        checkBtnImageView = null;
        agreementTxtView.setOnClickListener(null);
        agreementTxtView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        wechatTxtView.setOnClickListener(null);
        wechatTxtView = null;
        accountLoginTxtView.setOnClickListener(null);
        accountLoginTxtView = null;
        touristTxtView.setOnClickListener(null);
        touristTxtView = null;
        helpTxtView.setOnClickListener(null);
        helpTxtView = null;
        accountPhoneNumEtView.setOnClickListener(null);
        accountPhoneNumEtView = null;
        accountPhoneCodeEtView.setOnClickListener(null);
        accountPhoneCodeEtView = null;
        isOpenEyesView.setOnClickListener(null);
        isOpenEyesView = null;
        retrievePasswordTxtView.setOnClickListener(null);
        retrievePasswordTxtView = null;
        accountLoginBtnView.setOnClickListener(null);
        accountLoginBtnView = null;
        closeImgReSetView.setOnClickListener(null);
        closeImgReSetView = null;
        isOpenEyesOneView.setOnClickListener(null);
        isOpenEyesOneView = null;
        isOpenEyesTwoView.setOnClickListener(null);
        isOpenEyesTwoView = null;
        reSetBtnView.setOnClickListener(null);
        reSetBtnView = null;
        downCountTVView.setOnClickListener(null);
        downCountTVView = null;
        ivAccountMoreView.setOnClickListener(null);
        ivAccountMoreView = null;
        // accountPhoneClickView is cleared here even though it has no fragment field above.
        accountPhoneClickView.setOnClickListener(null);
        accountPhoneClickView = null;
    }
}
