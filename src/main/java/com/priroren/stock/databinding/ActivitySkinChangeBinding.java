/*
 * Wraps the inflated skin-change layout and exposes each of its required child views as a typed
 * final field. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated root to bind. Both routes end in bind, which looks every view up by id and
 * builds the instance through the private constructor. Lookups run in field order and stop at the
 * first id that finds nothing, which becomes a NullPointerException naming that resource. A
 * returned binding therefore always holds all fifteen child views plus the root.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.SlipButton;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so instances are never partly filled.
 */
public final class ActivitySkinChangeBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; bind casts the view it receives to
     * LinearLayout, so a root of another type fails with ClassCastException rather than with the
     * missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's SlipButton; the view under this id must be that class or a subclass, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SlipButton checkboxOpenSmartSkin;

    @NonNull
    public final ConstraintLayout clSkinDark;

    @NonNull
    public final ConstraintLayout clSkinLight;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivIconDark;

    @NonNull
    public final ImageView ivIconWhite;

    @NonNull
    public final ImageView ivSkinBlack;

    @NonNull
    public final ImageView ivSkinLight;

    @NonNull
    public final ImageView ivStatusBarPlaceHolder;

    @NonNull
    public final ConstraintLayout llSmartSkin;

    @NonNull
    public final TextView tvSkinDark;

    @NonNull
    public final TextView tvSkinLight;

    @NonNull
    public final TextView tvSmartSkinMessage;

    @NonNull
    public final TextView tvSmartTimeRange;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores references; every null check has already happened in bind before this runs.
     */
    private ActivitySkinChangeBinding(@NonNull LinearLayout rootView,
            @NonNull SlipButton checkboxOpenSmartSkin, @NonNull ConstraintLayout clSkinDark,
            @NonNull ConstraintLayout clSkinLight, @NonNull ImageView ivBack,
            @NonNull ImageView ivIconDark, @NonNull ImageView ivIconWhite,
            @NonNull ImageView ivSkinBlack, @NonNull ImageView ivSkinLight,
            @NonNull ImageView ivStatusBarPlaceHolder, @NonNull ConstraintLayout llSmartSkin,
            @NonNull TextView tvSkinDark, @NonNull TextView tvSkinLight,
            @NonNull TextView tvSmartSkinMessage, @NonNull TextView tvSmartTimeRange,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkboxOpenSmartSkin = checkboxOpenSmartSkin;
        this.clSkinDark = clSkinDark;
        this.clSkinLight = clSkinLight;
        this.ivBack = ivBack;
        this.ivIconDark = ivIconDark;
        this.ivIconWhite = ivIconWhite;
        this.ivSkinBlack = ivSkinBlack;
        this.ivSkinLight = ivSkinLight;
        this.ivStatusBarPlaceHolder = ivStatusBarPlaceHolder;
        this.llSmartSkin = llSmartSkin;
        this.tvSkinDark = tvSkinDark;
        this.tvSkinLight = tvSkinLight;
        this.tvSmartSkinMessage = tvSmartSkinMessage;
        this.tvSmartTimeRange = tvSmartTimeRange;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not resolved against
     * any container and nothing is attached.
     */
    @NonNull
    public static ActivitySkinChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used to resolve the root's layout params, and the root is attached by hand
     * only when asked; passing true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivitySkinChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than parent, and bind
        // needs that root as its starting point.
        View root = inflater.inflate(R.layout.activity_skin_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout; findViewById searches rootView and all
     * of its descendants.
     */
    @NonNull
    public static ActivitySkinChangeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step writes id before the lookup, so a break leaves id naming the missing view: if
        // iv_back is absent, the three earlier lookups succeed, the fourth returns null, and id
        // stays R.id.iv_back.
        missingId: {
            id = R.id.checkbox_open_smart_skin;
            SlipButton checkboxOpenSmartSkin = rootView.findViewById(id);
            if (checkboxOpenSmartSkin == null) {
                break missingId;
            }

            id = R.id.cl_skin_dark;
            ConstraintLayout clSkinDark = rootView.findViewById(id);
            if (clSkinDark == null) {
                break missingId;
            }

            id = R.id.cl_skin_light;
            ConstraintLayout clSkinLight = rootView.findViewById(id);
            if (clSkinLight == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_icon_dark;
            ImageView ivIconDark = rootView.findViewById(id);
            if (ivIconDark == null) {
                break missingId;
            }

            id = R.id.iv_icon_white;
            ImageView ivIconWhite = rootView.findViewById(id);
            if (ivIconWhite == null) {
                break missingId;
            }

            id = R.id.iv_skinBlack;
            ImageView ivSkinBlack = rootView.findViewById(id);
            if (ivSkinBlack == null) {
                break missingId;
            }

            id = R.id.iv_skinLight;
            ImageView ivSkinLight = rootView.findViewById(id);
            if (ivSkinLight == null) {
                break missingId;
            }

            id = R.id.iv_statusBarPlaceHolder;
            ImageView ivStatusBarPlaceHolder = rootView.findViewById(id);
            if (ivStatusBarPlaceHolder == null) {
                break missingId;
            }

            id = R.id.ll_smartSkin;
            ConstraintLayout llSmartSkin = rootView.findViewById(id);
            if (llSmartSkin == null) {
                break missingId;
            }

            id = R.id.tv_skinDark;
            TextView tvSkinDark = rootView.findViewById(id);
            if (tvSkinDark == null) {
                break missingId;
            }

            id = R.id.tv_skinLight;
            TextView tvSkinLight = rootView.findViewById(id);
            if (tvSkinLight == null) {
                break missingId;
            }

            id = R.id.tv_smartSkinMessage;
            TextView tvSmartSkinMessage = rootView.findViewById(id);
            if (tvSmartSkinMessage == null) {
                break missingId;
            }

            id = R.id.tv_smartTimeRange;
            TextView tvSmartTimeRange = rootView.findViewById(id);
            if (tvSmartTimeRange == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view.
            return new ActivitySkinChangeBinding((LinearLayout) rootView, checkboxOpenSmartSkin,
                    clSkinDark, clSkinLight, ivBack, ivIconDark, ivIconWhite, ivSkinBlack,
                    ivSkinLight, ivStatusBarPlaceHolder, llSmartSkin, tvSkinDark, tvSkinLight,
                    tvSmartSkinMessage, tvSmartTimeRange, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this exception, never a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
