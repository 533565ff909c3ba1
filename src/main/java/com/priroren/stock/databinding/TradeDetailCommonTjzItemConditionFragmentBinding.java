/*
 * Binds the widgets of the trade_detail_common_tjz_item_condition_fragment layout to typed final
 * fields. The two inflate methods create the root and pass it to bind. bind looks up each child by
 * id in order, reuses the root itself for conditionClayout, and throws a NullPointerException
 * naming the first id it cannot find. The root must be a ConstraintLayout, since bind casts it
 * twice.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class TradeDetailCommonTjzItemConditionFragmentBinding implements ViewBinding {

    /**
     * This is the root returned by getRoot. It is the same object as conditionClayout, because
     * bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierNum;

    /**
     * This field is not looked up by id. bind fills it with the root view, so it and getRoot()
     * refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout conditionClayout;

    @NonNull
    public final Group conditionGroup;

    @NonNull
    public final RadioGroup conditionRGroup;

    @NonNull
    public final ImageView conditionTipImg;

    @NonNull
    public final TextView conditionTypeTv;

    @NonNull
    public final TextView conditionTypeValueTv;

    @NonNull
    public final RadioButton fixedPointRbtn;

    @NonNull
    public final RadioButton tailAfterRbtn;

    /**
     * Despite its name, this field is bound to id view_40 and must be an ImageView. Another view
     * class at that id fails with ClassCastException in bind.
     */
    @NonNull
    public final ImageView view40;

    /**
     * The constructor is private so that instances come only from bind after every lookup has been
     * null-checked. It only stores the references.
     */
    private TradeDetailCommonTjzItemConditionFragmentBinding(
            @NonNull ConstraintLayout rootView, @NonNull Barrier barrierNum,
            @NonNull ConstraintLayout conditionClayout, @NonNull Group conditionGroup,
            @NonNull RadioGroup conditionRGroup, @NonNull ImageView conditionTipImg,
            @NonNull TextView conditionTypeTv, @NonNull TextView conditionTypeValueTv,
            @NonNull RadioButton fixedPointRbtn, @NonNull RadioButton tailAfterRbtn,
            @NonNull ImageView view40) {
        this.rootView = rootView;
        this.barrierNum = barrierNum;
        this.conditionClayout = conditionClayout;
        this.conditionGroup = conditionGroup;
        this.conditionRGroup = conditionRGroup;
        this.conditionTipImg = conditionTipImg;
        this.conditionTypeTv = conditionTypeTv;
        this.conditionTypeValueTv = conditionTypeValueTv;
        this.fixedPointRbtn = fixedPointRbtn;
        this.tailAfterRbtn = tailAfterRbtn;
        this.view40 = view40;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied. The caller must
     * add getRoot() to a container itself.
     */
    @NonNull
    public static TradeDetailCommonTjzItemConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only to generate the root's layout params and attaches it manually when
     * attachToParent is true. In that case parent must be non-null, because addView is called on
     * it.
     */
    @NonNull
    public static TradeDetailCommonTjzItemConditionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trade_detail_common_tjz_item_condition_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeDetailCommonTjzItemConditionFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.barrier_num;
            Barrier barrierNum = rootView.findViewById(R.id.barrier_num);
            if (barrierNum == null) {
                break missingId;
            }

            // This is a cast rather than a lookup, so id is not updated here. A root that is not a
            // ConstraintLayout fails with ClassCastException at this point.
            ConstraintLayout conditionClayout = (ConstraintLayout) rootView;

            id = R.id.condition_group;
            Group conditionGroup = rootView.findViewById(R.id.condition_group);
            if (conditionGroup == null) {
                break missingId;
            }

            id = R.id.condition_r_group;
            RadioGroup conditionRGroup = rootView.findViewById(R.id.condition_r_group);
            if (conditionRGroup == null) {
                break missingId;
            }

            id = R.id.condition_tip_img;
            ImageView conditionTipImg = rootView.findViewById(R.id.condition_tip_img);
            if (conditionTipImg == null) {
                break missingId;
            }

            id = R.id.condition_type_tv;
            TextView conditionTypeTv = rootView.findViewById(R.id.condition_type_tv);
            if (conditionTypeTv == null) {
                break missingId;
            }

            id = R.id.condition_type_value_tv;
            TextView conditionTypeValueTv = rootView.findViewById(R.id.condition_type_value_tv);
            if (conditionTypeValueTv == null) {
                break missingId;
            }

            id = R.id.fixed_point_rbtn;
            RadioButton fixedPointRbtn = rootView.findViewById(R.id.fixed_point_rbtn);
            if (fixedPointRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_rbtn;
            RadioButton tailAfterRbtn = rootView.findViewById(R.id.tail_after_rbtn);
            if (tailAfterRbtn == null) {
                break missingId;
            }

            id = R.id.view_40;
            ImageView view40 = rootView.findViewById(R.id.view_40);
            if (view40 == null) {
                break missingId;
            }

            // This line is reached only after all eight lookups succeeded. The root is cast again
            // for the private rootView field.
            return new TradeDetailCommonTjzItemConditionFragmentBinding((ConstraintLayout) rootView,
                    barrierNum, conditionClayout, conditionGroup, conditionRGroup, conditionTipImg,
                    conditionTypeTv, conditionTypeValueTv, fixedPointRbtn, tailAfterRbtn, view40);
        }
        // The resource name of the first missing id forms the message. Ids later in the order are
        // not checked once one lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
