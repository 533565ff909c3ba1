/*
 * Binds the views of the trade_detail_common_yl_item_condition_fragment layout to typed fields.
 * The two inflate overloads build the tree and pass its root to bind, which checks that each
 * required id exists and throws on the first gap. The root must be a ConstraintLayout. It is kept
 * both as the private root returned by getRoot and as the public conditionClayout, so both refer
 * to one object.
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

/**
 * Every instance comes from bind, because the constructor is private. Once built, it holds only
 * final references and does no further lookups.
 */
public final class TradeDetailCommonYlItemConditionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierNum;

    /**
     * Not found by id: bind stores the root view here, so it is the same object that getRoot
     * returns.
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

    @NonNull
    public final ImageView view40;

    /**
     * Stores each argument without checking it. bind has already rejected every null lookup before
     * calling this.
     */
    private TradeDetailCommonYlItemConditionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierNum, @NonNull ConstraintLayout conditionClayout,
            @NonNull Group conditionGroup, @NonNull RadioGroup conditionRGroup,
            @NonNull ImageView conditionTipImg, @NonNull TextView conditionTypeTv,
            @NonNull TextView conditionTypeValueTv, @NonNull RadioButton fixedPointRbtn,
            @NonNull RadioButton tailAfterRbtn, @NonNull ImageView view40) {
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

    @NonNull
    public static TradeDetailCommonYlItemConditionFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root's layout_ attributes therefore yield no layout params
        // until the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeDetailCommonYlItemConditionFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned root is the layout's own
        // ConstraintLayout and the cast in bind holds. Attaching, if requested, happens
        // afterwards.
        View root = inflater.inflate(R.layout.trade_detail_common_yl_item_condition_fragment, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeDetailCommonYlItemConditionFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.barrier_num;
            Barrier barrierNum = rootView.findViewById(id);
            if (barrierNum == null) {
                break missingId;
            }

            // The cast sets no id. A root that is not a ConstraintLayout throws a
            // ClassCastException here rather than the missing-id error.
            ConstraintLayout conditionClayout = (ConstraintLayout) rootView;

            id = R.id.condition_group;
            Group conditionGroup = rootView.findViewById(id);
            if (conditionGroup == null) {
                break missingId;
            }

            id = R.id.condition_r_group;
            RadioGroup conditionRGroup = rootView.findViewById(id);
            if (conditionRGroup == null) {
                break missingId;
            }

            id = R.id.condition_tip_img;
            ImageView conditionTipImg = rootView.findViewById(id);
            if (conditionTipImg == null) {
                break missingId;
            }

            id = R.id.condition_type_tv;
            TextView conditionTypeTv = rootView.findViewById(id);
            if (conditionTypeTv == null) {
                break missingId;
            }

            id = R.id.condition_type_value_tv;
            TextView conditionTypeValueTv = rootView.findViewById(id);
            if (conditionTypeValueTv == null) {
                break missingId;
            }

            id = R.id.fixed_point_rbtn;
            RadioButton fixedPointRbtn = rootView.findViewById(id);
            if (fixedPointRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_rbtn;
            RadioButton tailAfterRbtn = rootView.findViewById(id);
            if (tailAfterRbtn == null) {
                break missingId;
            }

            id = R.id.view4_0;
            // Cast to ImageView, so the view with this id must be an ImageView or a subclass.
            ImageView view40 = rootView.findViewById(id);
            if (view40 == null) {
                break missingId;
            }

            // Casts rootView a second time for the root field. The earlier cast has already passed
            // on the same object, so root and conditionClayout are identical.
            return new TradeDetailCommonYlItemConditionFragmentBinding((ConstraintLayout) rootView,
                    barrierNum, conditionClayout, conditionGroup, conditionRGroup, conditionTipImg,
                    conditionTypeTv, conditionTypeValueTv, fixedPointRbtn, tailAfterRbtn, view40);
        }
        // Reached only through a break. The id's resource name, in package:type/entry form, makes
        // the message identify the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
