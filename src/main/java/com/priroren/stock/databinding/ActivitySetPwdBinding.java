/*
 * Wraps the password setting layout, rooted in a ConstraintLayout, and gives typed references to
 * its children: three ClearEditText fields, four image views, three text views and six plain
 * views. Inflating goes through the layout resource into bind. bind resolves every child by id and
 * builds the object only when all are present; otherwise it throws with the name of the first
 * missing id. The binding sets no listeners, text or visibility itself; it only stores the
 * references.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.edittext.ClearEditText;

public final class ActivitySetPwdBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it gets to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ClearEditText, so the view with this id must be that class or a subclass. Otherwise
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ClearEditText cetSetPwdNewPwd;

    @NonNull
    public final ClearEditText cetSetPwdNewPwdConfirm;

    @NonNull
    public final ImageView ivOldPwdEditShowPwd1;

    @NonNull
    public final ImageView ivSetPwdBack;

    @NonNull
    public final ImageView ivSetPwdShowPwd1;

    @NonNull
    public final ImageView ivSetPwdShowPwd2;

    @NonNull
    public final ClearEditText oldPwdEditTv;

    @NonNull
    public final TextView tvSetPwdCommit;

    @NonNull
    public final TextView tvSetPwdModifyTips;

    @NonNull
    public final TextView tvSetPwdTitle;

    /**
     * These six fields are plain View references, so their ids may sit on any view type; no cast
     * beyond View is applied.
     */
    @NonNull
    public final View vSetPwdEtBg1;

    @NonNull
    public final View vSetPwdEtBg11;

    @NonNull
    public final View vSetPwdEtBg2;

    @NonNull
    public final View vSetPwdEtLine1;

    @NonNull
    public final View vSetPwdEtLine11;

    @NonNull
    public final View vSetPwdEtLine2;

    /**
     * Private; only bind calls it, after every reference has been checked as non-null.
     */
    private ActivitySetPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClearEditText cetSetPwdNewPwd, @NonNull ClearEditText cetSetPwdNewPwdConfirm,
            @NonNull ImageView ivOldPwdEditShowPwd1, @NonNull ImageView ivSetPwdBack,
            @NonNull ImageView ivSetPwdShowPwd1, @NonNull ImageView ivSetPwdShowPwd2,
            @NonNull ClearEditText oldPwdEditTv, @NonNull TextView tvSetPwdCommit,
            @NonNull TextView tvSetPwdModifyTips, @NonNull TextView tvSetPwdTitle,
            @NonNull View vSetPwdEtBg1, @NonNull View vSetPwdEtBg11, @NonNull View vSetPwdEtBg2,
            @NonNull View vSetPwdEtLine1, @NonNull View vSetPwdEtLine11,
            @NonNull View vSetPwdEtLine2) {
        this.rootView = rootView;
        this.cetSetPwdNewPwd = cetSetPwdNewPwd;
        this.cetSetPwdNewPwdConfirm = cetSetPwdNewPwdConfirm;
        this.ivOldPwdEditShowPwd1 = ivOldPwdEditShowPwd1;
        this.ivSetPwdBack = ivSetPwdBack;
        this.ivSetPwdShowPwd1 = ivSetPwdShowPwd1;
        this.ivSetPwdShowPwd2 = ivSetPwdShowPwd2;
        this.oldPwdEditTv = oldPwdEditTv;
        this.tvSetPwdCommit = tvSetPwdCommit;
        this.tvSetPwdModifyTips = tvSetPwdModifyTips;
        this.tvSetPwdTitle = tvSetPwdTitle;
        this.vSetPwdEtBg1 = vSetPwdEtBg1;
        this.vSetPwdEtBg11 = vSetPwdEtBg11;
        this.vSetPwdEtBg2 = vSetPwdEtBg2;
        this.vSetPwdEtLine1 = vSetPwdEtLine1;
        this.vSetPwdEtLine11 = vSetPwdEtLine11;
        this.vSetPwdEtLine2 = vSetPwdEtLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes are not resolved against any
     * container. The caller adds getRoot() to a window or view.
     */
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is dereferenced to add
     * the root.
     */
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root that
        // bind expects, not parent.
        View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent when bind runs, so a missing id throws after the tree has
        // been attached.
        return bind(root);
    }

    /**
     * Each id is stored just before its search. When a lookup returns null, id therefore names the
     * failed view for the message below.
     */
    @NonNull
    public static ActivitySetPwdBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break leaves this block, skips the return and lands on the exception code. Completing
        // the block means all sixteen lookups succeeded.
        missingId: {
            id = R.id.cetSetPwdNewPwd;
            ClearEditText cetSetPwdNewPwd = rootView.findViewById(id);
            if (cetSetPwdNewPwd == null) {
                break missingId;
            }

            id = R.id.cetSetPwdNewPwdConfirm;
            ClearEditText cetSetPwdNewPwdConfirm = rootView.findViewById(id);
            if (cetSetPwdNewPwdConfirm == null) {
                break missingId;
            }

            id = R.id.ivOldPwdEditShowPwd1;
            ImageView ivOldPwdEditShowPwd1 = rootView.findViewById(id);
            if (ivOldPwdEditShowPwd1 == null) {
                break missingId;
            }

            id = R.id.ivSetPwdBack;
            ImageView ivSetPwdBack = rootView.findViewById(id);
            if (ivSetPwdBack == null) {
                break missingId;
            }

            id = R.id.ivSetPwdShowPwd1;
            ImageView ivSetPwdShowPwd1 = rootView.findViewById(id);
            if (ivSetPwdShowPwd1 == null) {
                break missingId;
            }

            id = R.id.ivSetPwdShowPwd2;
            ImageView ivSetPwdShowPwd2 = rootView.findViewById(id);
            if (ivSetPwdShowPwd2 == null) {
                break missingId;
            }

            id = R.id.oldPwdEditTv;
            ClearEditText oldPwdEditTv = rootView.findViewById(id);
            if (oldPwdEditTv == null) {
                break missingId;
            }

            id = R.id.tvSetPwdCommit;
            TextView tvSetPwdCommit = rootView.findViewById(id);
            if (tvSetPwdCommit == null) {
                break missingId;
            }

            id = R.id.tvSetPwdModifyTips;
            TextView tvSetPwdModifyTips = rootView.findViewById(id);
            if (tvSetPwdModifyTips == null) {
                break missingId;
            }

            id = R.id.tvSetPwdTitle;
            TextView tvSetPwdTitle = rootView.findViewById(id);
            if (tvSetPwdTitle == null) {
                break missingId;
            }

            id = R.id.vSetPwdEtBg1;
            View vSetPwdEtBg1 = rootView.findViewById(id);
            if (vSetPwdEtBg1 == null) {
                break missingId;
            }

            id = R.id.vSetPwdEtBg11;
            View vSetPwdEtBg11 = rootView.findViewById(id);
            if (vSetPwdEtBg11 == null) {
                break missingId;
            }

            id = R.id.vSetPwdEtBg2;
            View vSetPwdEtBg2 = rootView.findViewById(id);
            if (vSetPwdEtBg2 == null) {
                break missingId;
            }

            id = R.id.vSetPwdEtLine1;
            View vSetPwdEtLine1 = rootView.findViewById(id);
            if (vSetPwdEtLine1 == null) {
                break missingId;
            }

            id = R.id.vSetPwdEtLine11;
            View vSetPwdEtLine11 = rootView.findViewById(id);
            if (vSetPwdEtLine11 == null) {
                break missingId;
            }

            id = R.id.vSetPwdEtLine2;
            View vSetPwdEtLine2 = rootView.findViewById(id);
            if (vSetPwdEtLine2 == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout. That
            // check comes only after all child lookups.
            return new ActivitySetPwdBinding((ConstraintLayout) rootView, cetSetPwdNewPwd,
                    cetSetPwdNewPwdConfirm, ivOldPwdEditShowPwd1, ivSetPwdBack, ivSetPwdShowPwd1,
                    ivSetPwdShowPwd2, oldPwdEditTv, tvSetPwdCommit, tvSetPwdModifyTips,
                    tvSetPwdTitle, vSetPwdEtBg1, vSetPwdEtBg11, vSetPwdEtBg2, vSetPwdEtLine1,
                    vSetPwdEtLine11, vSetPwdEtLine2);
        }
        // Example: if vSetPwdEtBg11 is absent but the eleven ids before it resolve, id still holds
        // R.id.vSetPwdEtBg11, and the message ends in ":id/vSetPwdEtBg11".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, keeps a null from reaching any public field that the
        // @NonNull annotations promise callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
