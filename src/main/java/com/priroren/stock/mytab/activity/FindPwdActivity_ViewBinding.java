/*
 * Binds FindPwdActivity's view fields to views found under a given root, and sends taps on twelve
 * of them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * through ButterKnife's Utils, which throws if a required view is missing or has the wrong type.
 * Each clickable view is kept in a private field so that unbind can detach its listener later.
 * unbind clears the activity's fields and these references, and a binding can be unbound only
 * once.
 */
package com.priroren.stock.mytab.activity;

import com.priroren.stock.R;
import android.view.View;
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

public class FindPwdActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null in unbind, and unbind uses that null to detect a
     * second call.
     */
    private FindPwdActivity target;
    /**
     * Each of these twelve fields holds one clickable view so unbind can remove its listener.
     * Match a field to its view through the assignment in the constructor, not by its name: for
     * example, view2131297435 holds the view found by id 2131300548.
     */
    private View view2131296447;
    private View view2131296655;
    private View view2131297435;
    private View view2131297436;
    private View view2131297618;
    private View view2131299032;
    private View view2131299033;
    private View view2131301002;
    private View view2131301003;
    private View view2131301564;
    private View view2131303428;
    private View view2131303845;

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity findPwdActivity, View view) {
        this.target = findPwdActivity;
        findPwdActivity.pwdView = Utils.findRequiredViewAsType(view, 2131297789, "field 'pwdView'", ConstraintLayout.class);
        findPwdActivity.findTxt = Utils.findRequiredViewAsType(view, 2131306514, "field 'findTxt'", TextView.class);
        // For clickable views, the lookup and the cast are separate steps so the raw View can be
        // stored for unbind. The description string names both the field and onViewClicked, and it
        // appears in the error message if the lookup fails.
        View closeImgView = Utils.findRequiredView(view, 2131300548, "field 'closeImg' and method 'onViewClicked'");
        findPwdActivity.closeImg = Utils.castView(closeImgView, 2131300548, "field 'closeImg'", ImageView.class);
        this.view2131297435 = closeImgView;
        // DebouncingOnClickListener drops a tap that arrives before the main thread has run again,
        // and this holds across all such listeners, so a fast double tap reaches onViewClicked
        // once. Every listener here forwards the tapped view, and the activity tells them apart by
        // that view.
        closeImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        findPwdActivity.phoneNumEt = Utils.findRequiredViewAsType(view, 2131298837, "field 'phoneNumEt'", ClearEditText.class);
        View areaCodeView = Utils.findRequiredView(view, 2131306100, "field 'areaCode' and method 'onViewClicked'");
        findPwdActivity.areaCode = Utils.castView(areaCodeView, 2131306100, "field 'areaCode'", TextView.class);
        this.view2131296655 = areaCodeView;
        areaCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        // Bound as a plain View with no cast and no listener.
        findPwdActivity.view1 = Utils.findRequiredView(view, 2131308200, "field 'view1'");
        findPwdActivity.phoneCodeEt = Utils.findRequiredViewAsType(view, 2131296556, "field 'phoneCodeEt'", SmartEditText.class);
        View tvLeftVerifyView = Utils.findRequiredView(view, 2131306342, "field 'tvLeftVerify' and method 'onViewClicked'");
        findPwdActivity.tvLeftVerify = Utils.castView(tvLeftVerifyView, 2131306342, "field 'tvLeftVerify'", TextView.class);
        this.view2131303845 = tvLeftVerifyView;
        tvLeftVerifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        View countdownLeftProgressView = Utils.findRequiredView(view, 2131306346, "field 'countdownLeftProgress' and method 'onViewClicked'");
        findPwdActivity.countdownLeftProgress = Utils.castView(countdownLeftProgressView, 2131306346, "field 'countdownLeftProgress'", CountdownTextView.class);
        this.view2131297618 = countdownLeftProgressView;
        countdownLeftProgressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        // This is the only lookup here that uses a named R.id constant instead of a numeric
        // literal.
        findPwdActivity.acvPreSubmit = Utils.findRequiredViewAsType(view, R.id.acv_pre_submit, "field 'acvPreSubmit'", AudioCodeView.class);
        View reSetTxtView = Utils.findRequiredView(view, 2131307190, "field 'reSetTxt' and method 'onViewClicked'");
        findPwdActivity.reSetTxt = Utils.castView(reSetTxtView, 2131307190, "field 'reSetTxt'", TextView.class);
        this.view2131301003 = reSetTxtView;
        reSetTxtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        View closeImgReSetView = Utils.findRequiredView(view, 2131300555, "field 'closeImgReSet' and method 'onViewClicked'");
        findPwdActivity.closeImgReSet = Utils.castView(closeImgReSetView, 2131300555, "field 'closeImgReSet'", ImageView.class);
        this.view2131297436 = closeImgReSetView;
        closeImgReSetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        // This edit text also gets a click listener, so tapping the field reaches onViewClicked as
        // well as giving it focus.
        View setPwdETView = Utils.findRequiredView(view, 2131298836, "field 'setPwdET' and method 'onViewClicked'");
        findPwdActivity.setPwdET = Utils.castView(setPwdETView, 2131298836, "field 'setPwdET'", ClearEditText.class);
        this.view2131301564 = setPwdETView;
        setPwdETView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        View isOpenEyesOneView = Utils.findRequiredView(view, 2131300798, "field 'isOpenEyesOne' and method 'onViewClicked'");
        findPwdActivity.isOpenEyesOne = Utils.castView(isOpenEyesOneView, 2131300798, "field 'isOpenEyesOne'", ImageView.class);
        this.view2131299032 = isOpenEyesOneView;
        isOpenEyesOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        View reSetPwdETView = Utils.findRequiredView(view, 2131298863, "field 'reSetPwdET' and method 'onViewClicked'");
        findPwdActivity.reSetPwdET = Utils.castView(reSetPwdETView, 2131298863, "field 'reSetPwdET'", ClearEditText.class);
        this.view2131301002 = reSetPwdETView;
        reSetPwdETView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        View isOpenEyesTwoView = Utils.findRequiredView(view, 2131300799, "field 'isOpenEyesTwo' and method 'onViewClicked'");
        findPwdActivity.isOpenEyesTwo = Utils.castView(isOpenEyesTwoView, 2131300799, "field 'isOpenEyesTwo'", ImageView.class);
        this.view2131299033 = isOpenEyesTwoView;
        isOpenEyesTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        View accountLoginBtnView = Utils.findRequiredView(view, 2131297280, "field 'accountLoginBtn' and method 'onViewClicked'");
        findPwdActivity.accountLoginBtn = Utils.castView(accountLoginBtnView, 2131297280, "field 'accountLoginBtn'", TextView.class);
        this.view2131296447 = accountLoginBtnView;
        accountLoginBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        // ConstraintLayout Groups get no listeners. The activity can use them to show or hide all
        // of a group's member views in one call.
        findPwdActivity.phoneGroup = Utils.findRequiredViewAsType(view, 2131301206, "field 'phoneGroup'", Group.class);
        findPwdActivity.validGroup = Utils.findRequiredViewAsType(view, 2131299435, "field 'validGroup'", Group.class);
        findPwdActivity.validPhoneTV = Utils.findRequiredViewAsType(view, 2131307561, "field 'validPhoneTV'", TextView.class);
        findPwdActivity.pwdDesTV = Utils.findRequiredViewAsType(view, 2131307584, "field 'pwdDesTV'", TextView.class);
        View helpTVView = Utils.findRequiredView(view, 2131306596, "field 'helpTV' and method 'onViewClicked'");
        findPwdActivity.helpTV = Utils.castView(helpTVView, 2131306596, "field 'helpTV'", TextView.class);
        this.view2131303428 = helpTVView;
        helpTVView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                findPwdActivity.onViewClicked(view2);
            }
        });
        // These are bound as plain View, so the only type check is that the id resolves to some
        // view.
        findPwdActivity.vAddAccountBG = Utils.findRequiredView(view, 2131307986, "field 'vAddAccountBG'");
        findPwdActivity.vIsAddLine = Utils.findRequiredView(view, 2131307987, "field 'vIsAddLine'");
        findPwdActivity.vIsAddLine1 = Utils.findRequiredView(view, 2131307988, "field 'vIsAddLine1'");
        findPwdActivity.vIsAddLine2 = Utils.findRequiredView(view, 2131307989, "field 'vIsAddLine2'");
    }

    /**
     * Clears the activity's fields first, then removes each stored listener and drops the view
     * reference. Calling it a second time throws IllegalStateException.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FindPwdActivity findPwdActivity = this.target;
        if (findPwdActivity != null) {
            // Target is nulled before the fields are cleared, so any later call finds null and
            // reaches the exception below.
            this.target = null;
            findPwdActivity.pwdView = null;
            findPwdActivity.findTxt = null;
            findPwdActivity.closeImg = null;
            findPwdActivity.phoneNumEt = null;
            findPwdActivity.areaCode = null;
            findPwdActivity.view1 = null;
            findPwdActivity.phoneCodeEt = null;
            findPwdActivity.tvLeftVerify = null;
            findPwdActivity.countdownLeftProgress = null;
            findPwdActivity.acvPreSubmit = null;
            findPwdActivity.reSetTxt = null;
            findPwdActivity.closeImgReSet = null;
            findPwdActivity.setPwdET = null;
            findPwdActivity.isOpenEyesOne = null;
            findPwdActivity.reSetPwdET = null;
            findPwdActivity.isOpenEyesTwo = null;
            findPwdActivity.accountLoginBtn = null;
            findPwdActivity.phoneGroup = null;
            findPwdActivity.validGroup = null;
            findPwdActivity.validPhoneTV = null;
            findPwdActivity.pwdDesTV = null;
            findPwdActivity.helpTV = null;
            findPwdActivity.vAddAccountBG = null;
            findPwdActivity.vIsAddLine = null;
            findPwdActivity.vIsAddLine1 = null;
            findPwdActivity.vIsAddLine2 = null;
            // The listener must be removed because each anonymous listener captures the activity.
            // Without this, a view that outlives the activity would keep the activity reachable.
            this.view2131297435.setOnClickListener(null);
            this.view2131297435 = null;
            this.view2131296655.setOnClickListener(null);
            this.view2131296655 = null;
            this.view2131303845.setOnClickListener(null);
            this.view2131303845 = null;
            this.view2131297618.setOnClickListener(null);
            this.view2131297618 = null;
            this.view2131301003.setOnClickListener(null);
            this.view2131301003 = null;
            this.view2131297436.setOnClickListener(null);
            this.view2131297436 = null;
            this.view2131301564.setOnClickListener(null);
            this.view2131301564 = null;
            this.view2131299032.setOnClickListener(null);
            this.view2131299032 = null;
            this.view2131301002.setOnClickListener(null);
            this.view2131301002 = null;
            this.view2131299033.setOnClickListener(null);
            this.view2131299033 = null;
            this.view2131296447.setOnClickListener(null);
            this.view2131296447 = null;
            this.view2131303428.setOnClickListener(null);
            this.view2131303428 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
