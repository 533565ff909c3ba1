/*
 * Binds the views of the activity_account_and_safe layout to typed final fields, so callers reach
 * them without repeated lookups. An instance comes from one of the two inflate overloads or from
 * bind given an already inflated view, and both inflate paths end in bind. bind finds each
 * required child by id in a fixed order. It builds the object only when every lookup succeeds, so
 * each public field of a returned instance refers to a view from that tree. The root itself is
 * reused as llAccountRoot instead of being looked up as a child.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.SlipButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once in the private constructor, and nothing here reassigns them,
 * so an instance stays tied to the view tree it was bound from; a re-inflated layout needs a new
 * instance.
 */
public final class ActivityAccountAndSafeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it holds the same object as llAccountRoot,
     * because bind casts the single passed-in root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civAccountSafeAvatar;

    @NonNull
    public final Group groupRegisterId;

    @NonNull
    public final ImageView ivAccountSafeBack;

    @NonNull
    public final ImageView ivAccountSafeRedIconBindWx;

    @NonNull
    public final ImageView ivAccountSafeRedIconSetPsw;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
     * return one instance.
     */
    @NonNull
    public final ConstraintLayout llAccountRoot;

    @NonNull
    public final RelativeLayout rlSafeHead;

    @NonNull
    public final RelativeLayout rlSexChoose;

    @NonNull
    public final SlipButton sbAccountSafeBindWechat;

    @NonNull
    public final TextView tvAccountSafeAvatar;

    @NonNull
    public final TextView tvAccountSafeBindWeChatTips;

    @NonNull
    public final TextView tvAccountSafeBindWechat;

    @NonNull
    public final TextView tvAccountSafePhoneNumber;

    @NonNull
    public final TextView tvAccountSafeRegisterId;

    @NonNull
    public final TextView tvAccountSafeRegisterIdValue;

    @NonNull
    public final TextView tvAccountSafeReplacePhoneNumber;

    @NonNull
    public final TextView tvAccountSafeSetLoginPwd;

    @NonNull
    public final TextView tvAccountSafeSex;

    @NonNull
    public final TextView tvAccountSafeSexValue;

    @NonNull
    public final TextView tvAccountSafeSlogan;

    @NonNull
    public final TextView tvAccountSafeSloganValue;

    @NonNull
    public final TextView tvAccountSafeUserName;

    @NonNull
    public final TextView tvAccountSafeUserNameValue;

    @NonNull
    public final TextView tvSafeHeadCancel;

    @NonNull
    public final TextView tvSafeHeadChoosePhoto;

    @NonNull
    public final TextView tvSafeHeadPhoto;

    @NonNull
    public final TextView tvSexCancel;

    @NonNull
    public final TextView tvSexMan;

    @NonNull
    public final TextView tvSexWoman;

    @NonNull
    public final TextView tvUnregister;

    /**
     * Private, so bind is the only way to create an instance, and each argument has already passed
     * its null check. The argument order must match the call in bind exactly: many arguments share
     * the TextView type, so a swap would still compile but wire the wrong views to fields.
     */
    private ActivityAccountAndSafeBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAccountSafeAvatar, @NonNull Group groupRegisterId, @NonNull ImageView ivAccountSafeBack, @NonNull ImageView ivAccountSafeRedIconBindWx, @NonNull ImageView ivAccountSafeRedIconSetPsw, @NonNull ConstraintLayout llAccountRoot, @NonNull RelativeLayout rlSafeHead, @NonNull RelativeLayout rlSexChoose, @NonNull SlipButton sbAccountSafeBindWechat, @NonNull TextView tvAccountSafeAvatar, @NonNull TextView tvAccountSafeBindWeChatTips, @NonNull TextView tvAccountSafeBindWechat, @NonNull TextView tvAccountSafePhoneNumber, @NonNull TextView tvAccountSafeRegisterId, @NonNull TextView tvAccountSafeRegisterIdValue, @NonNull TextView tvAccountSafeReplacePhoneNumber, @NonNull TextView tvAccountSafeSetLoginPwd, @NonNull TextView tvAccountSafeSex, @NonNull TextView tvAccountSafeSexValue, @NonNull TextView tvAccountSafeSlogan, @NonNull TextView tvAccountSafeSloganValue, @NonNull TextView tvAccountSafeUserName, @NonNull TextView tvAccountSafeUserNameValue, @NonNull TextView tvSafeHeadCancel, @NonNull TextView tvSafeHeadChoosePhoto, @NonNull TextView tvSafeHeadPhoto, @NonNull TextView tvSexCancel, @NonNull TextView tvSexMan, @NonNull TextView tvSexWoman, @NonNull TextView tvUnregister) {
        this.rootView = rootView;
        this.civAccountSafeAvatar = civAccountSafeAvatar;
        this.groupRegisterId = groupRegisterId;
        this.ivAccountSafeBack = ivAccountSafeBack;
        this.ivAccountSafeRedIconBindWx = ivAccountSafeRedIconBindWx;
        this.ivAccountSafeRedIconSetPsw = ivAccountSafeRedIconSetPsw;
        this.llAccountRoot = llAccountRoot;
        this.rlSafeHead = rlSafeHead;
        this.rlSexChoose = rlSexChoose;
        this.sbAccountSafeBindWechat = sbAccountSafeBindWechat;
        this.tvAccountSafeAvatar = tvAccountSafeAvatar;
        this.tvAccountSafeBindWeChatTips = tvAccountSafeBindWeChatTips;
        this.tvAccountSafeBindWechat = tvAccountSafeBindWechat;
        this.tvAccountSafePhoneNumber = tvAccountSafePhoneNumber;
        this.tvAccountSafeRegisterId = tvAccountSafeRegisterId;
        this.tvAccountSafeRegisterIdValue = tvAccountSafeRegisterIdValue;
        this.tvAccountSafeReplacePhoneNumber = tvAccountSafeReplacePhoneNumber;
        this.tvAccountSafeSetLoginPwd = tvAccountSafeSetLoginPwd;
        this.tvAccountSafeSex = tvAccountSafeSex;
        this.tvAccountSafeSexValue = tvAccountSafeSexValue;
        this.tvAccountSafeSlogan = tvAccountSafeSlogan;
        this.tvAccountSafeSloganValue = tvAccountSafeSloganValue;
        this.tvAccountSafeUserName = tvAccountSafeUserName;
        this.tvAccountSafeUserNameValue = tvAccountSafeUserNameValue;
        this.tvSafeHeadCancel = tvSafeHeadCancel;
        this.tvSafeHeadChoosePhoto = tvSafeHeadChoosePhoto;
        this.tvSafeHeadPhoto = tvSafeHeadPhoto;
        this.tvSexCancel = tvSexCancel;
        this.tvSexMan = tvSexMan;
        this.tvSexWoman = tvSexWoman;
        this.tvUnregister = tvUnregister;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was handed to bind, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, even when attachToParent is true; parent is
        // passed only so the inflater can build matching layout params for the root. Attaching
        // separately keeps the returned view the layout's own root rather than the parent, which
        // bind needs for its root cast and its lookups.
        View root = inflater.inflate(R.layout.activity_account_and_safe, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view still throws even though the
        // root may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAccountAndSafeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name below.
        int id;
        // Labeled block used as the single failure exit: any null lookup breaks out with id still
        // holding the id that failed, and only a full pass reaches the return inside it. Lookups
        // run in the listed order, so if several views are missing, only the first in this order
        // is reported.
        missingId: {
            id = R.id.civ_account_safe_avatar;
            // findViewById searches rootView and all its descendants, so views nested at any depth
            // are found. A view whose class does not match the cast raises ClassCastException
            // rather than the missing-view error below.
            CircleImageView civAccountSafeAvatar = (CircleImageView) rootView.findViewById(id);
            if (civAccountSafeAvatar == null) {
                break missingId;
            }

            // Group is a ConstraintLayout helper view. It is found by id like any child and must
            // be present for binding to succeed.
            id = R.id.group_register_id;
            Group groupRegisterId = (Group) rootView.findViewById(id);
            if (groupRegisterId == null) {
                break missingId;
            }

            id = R.id.iv_account_safe_back;
            ImageView ivAccountSafeBack = (ImageView) rootView.findViewById(id);
            if (ivAccountSafeBack == null) {
                break missingId;
            }

            id = R.id.iv_account_safe_red_icon_bind_wx;
            ImageView ivAccountSafeRedIconBindWx = (ImageView) rootView.findViewById(id);
            if (ivAccountSafeRedIconBindWx == null) {
                break missingId;
            }

            id = R.id.iv_account_safe_red_icon_setPsw;
            ImageView ivAccountSafeRedIconSetPsw = (ImageView) rootView.findViewById(id);
            if (ivAccountSafeRedIconSetPsw == null) {
                break missingId;
            }

            // The root is cast here rather than searched for. If the inflated root is not a
            // ConstraintLayout, this throws ClassCastException before the remaining lookups run.
            ConstraintLayout llAccountRoot = (ConstraintLayout) rootView;

            id = R.id.rl_safe_head;
            RelativeLayout rlSafeHead = (RelativeLayout) rootView.findViewById(id);
            if (rlSafeHead == null) {
                break missingId;
            }

            id = R.id.rl_sex_choose;
            RelativeLayout rlSexChoose = (RelativeLayout) rootView.findViewById(id);
            if (rlSexChoose == null) {
                break missingId;
            }

            id = R.id.sb_account_safe_bind_wechat;
            SlipButton sbAccountSafeBindWechat = (SlipButton) rootView.findViewById(id);
            if (sbAccountSafeBindWechat == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_avatar;
            TextView tvAccountSafeAvatar = (TextView) rootView.findViewById(id);
            if (tvAccountSafeAvatar == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_bind_wechat_tips;
            TextView tvAccountSafeBindWeChatTips = (TextView) rootView.findViewById(id);
            if (tvAccountSafeBindWeChatTips == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_bind_wechat;
            TextView tvAccountSafeBindWechat = (TextView) rootView.findViewById(id);
            if (tvAccountSafeBindWechat == null) {
                break missingId;
            }

            // The resource id is spelled differently from the field name, so renaming the id in
            // the layout means changing this line too.
            id = R.id.tv_account_safe_phone_numer;
            TextView tvAccountSafePhoneNumber = (TextView) rootView.findViewById(id);
            if (tvAccountSafePhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_registerId;
            TextView tvAccountSafeRegisterId = (TextView) rootView.findViewById(id);
            if (tvAccountSafeRegisterId == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_registerId_value;
            TextView tvAccountSafeRegisterIdValue = (TextView) rootView.findViewById(id);
            if (tvAccountSafeRegisterIdValue == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_replace_phone_numer;
            TextView tvAccountSafeReplacePhoneNumber = (TextView) rootView.findViewById(id);
            if (tvAccountSafeReplacePhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_set_login_pwd;
            TextView tvAccountSafeSetLoginPwd = (TextView) rootView.findViewById(id);
            if (tvAccountSafeSetLoginPwd == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_sex;
            TextView tvAccountSafeSex = (TextView) rootView.findViewById(id);
            if (tvAccountSafeSex == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_sex_value;
            TextView tvAccountSafeSexValue = (TextView) rootView.findViewById(id);
            if (tvAccountSafeSexValue == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_slogan;
            TextView tvAccountSafeSlogan = (TextView) rootView.findViewById(id);
            if (tvAccountSafeSlogan == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_slogan_value;
            TextView tvAccountSafeSloganValue = (TextView) rootView.findViewById(id);
            if (tvAccountSafeSloganValue == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_user_name;
            TextView tvAccountSafeUserName = (TextView) rootView.findViewById(id);
            if (tvAccountSafeUserName == null) {
                break missingId;
            }

            id = R.id.tv_account_safe_user_name_value;
            TextView tvAccountSafeUserNameValue = (TextView) rootView.findViewById(id);
            if (tvAccountSafeUserNameValue == null) {
                break missingId;
            }

            id = R.id.tv_safe_head_cancel;
            TextView tvSafeHeadCancel = (TextView) rootView.findViewById(id);
            if (tvSafeHeadCancel == null) {
                break missingId;
            }

            id = R.id.tv_safe_head_choosePhoto;
            TextView tvSafeHeadChoosePhoto = (TextView) rootView.findViewById(id);
            if (tvSafeHeadChoosePhoto == null) {
                break missingId;
            }

            id = R.id.tv_safe_head_photo;
            TextView tvSafeHeadPhoto = (TextView) rootView.findViewById(id);
            if (tvSafeHeadPhoto == null) {
                break missingId;
            }

            id = R.id.tv_sex_cancel;
            TextView tvSexCancel = (TextView) rootView.findViewById(id);
            if (tvSexCancel == null) {
                break missingId;
            }

            id = R.id.tv_sex_man;
            TextView tvSexMan = (TextView) rootView.findViewById(id);
            if (tvSexMan == null) {
                break missingId;
            }

            id = R.id.tv_sex_woman;
            TextView tvSexWoman = (TextView) rootView.findViewById(id);
            if (tvSexWoman == null) {
                break missingId;
            }

            id = R.id.tv_unregister;
            TextView tvUnregister = (TextView) rootView.findViewById(id);
            if (tvUnregister == null) {
                break missingId;
            }

            // Reached only when every findViewById call above returned a view. The root is cast
            // again for the rootView argument, so rootView and llAccountRoot receive the same
            // object.
            return new ActivityAccountAndSafeBinding((ConstraintLayout) rootView, civAccountSafeAvatar,
                    groupRegisterId, ivAccountSafeBack, ivAccountSafeRedIconBindWx, ivAccountSafeRedIconSetPsw,
                    llAccountRoot, rlSafeHead, rlSexChoose, sbAccountSafeBindWechat, tvAccountSafeAvatar,
                    tvAccountSafeBindWeChatTips, tvAccountSafeBindWechat, tvAccountSafePhoneNumber,
                    tvAccountSafeRegisterId, tvAccountSafeRegisterIdValue, tvAccountSafeReplacePhoneNumber,
                    tvAccountSafeSetLoginPwd, tvAccountSafeSex, tvAccountSafeSexValue, tvAccountSafeSlogan,
                    tvAccountSafeSloganValue, tvAccountSafeUserName, tvAccountSafeUserNameValue, tvSafeHeadCancel,
                    tvSafeHeadChoosePhoto, tvSafeHeadPhoto, tvSexCancel, tvSexMan, tvSexWoman, tvUnregister);
        }
        // Reached only through break missingId. getResourceName turns the numeric id into its
        // package:type/entry form, so the message names the absent view instead of printing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
