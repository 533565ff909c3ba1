/*
 * Holds typed references to the views of the fragment_broker_select layout, so callers reach them
 * through fields instead of repeated lookups. Instances come only from bind, which checks every
 * required view under a given root, or from inflate, which builds the layout and then calls bind.
 * bind looks up the ids in a fixed order and throws on the first one it cannot find, so a returned
 * binding has all twenty-four public view fields set to non-null views. The root must be a
 * LinearLayout, and getRoot hands it back for the caller to place in the view hierarchy.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.Shadow;
import com.priroren.stock.ui.component.SkinImageView;
import com.priroren.stock.ui.component.loading.LoadingBitmapView;

public final class FragmentBrokerSelectBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed only through getRoot; it is the same object that
     * was passed to bind, narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView NSView;

    @NonNull
    public final ImageView baImg;

    @NonNull
    public final TextView bottomTv;

    /**
     * The numbered views (logo, capital id, name, go and division line, each with suffix 1 and 2)
     * have distinct ids, and each one is looked up and null-checked on its own.
     */
    @NonNull
    public final SkinImageView ivItemBrokerSelectBrokerLogo1;

    @NonNull
    public final SkinImageView ivItemBrokerSelectBrokerLogo2;

    @NonNull
    public final LinearLayout llBrokerSelectIndicator;

    @NonNull
    public final LinearLayout llBrokerSelectTjzIndicator;

    @NonNull
    public final LoadingBitmapView loadingIntro;

    @NonNull
    public final LoadingBitmapView loadingYlContent;

    /**
     * Found by its own id somewhere under the root; it is not the root itself, which bind requires
     * to be a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout outermostLayerConstraint;

    @NonNull
    public final RecyclerView rvBrokerSelectContent;

    @NonNull
    public final RecyclerView rvBrokerSelectTjzContent;

    @NonNull
    public final Shadow sdBrokerSelectTjz;

    @NonNull
    public final Shadow sdBrokerSelectYl;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvBrokerSelectBrokerTitle;

    @NonNull
    public final TextView tvItemBrokerSelectBrokerCapitalId1;

    @NonNull
    public final TextView tvItemBrokerSelectBrokerCapitalId2;

    @NonNull
    public final TextView tvItemBrokerSelectBrokerName1;

    @NonNull
    public final TextView tvItemBrokerSelectBrokerName2;

    @NonNull
    public final TextView tvItemBrokerSelectGo1;

    @NonNull
    public final TextView tvItemBrokerSelectGo2;

    @NonNull
    public final View vBrokerSelectItemDivisionLine1;

    @NonNull
    public final View vBrokerSelectItemDivisionLine2;

    /**
     * Private, so instances cannot be built from unchecked views; it only stores the arguments
     * bind has already verified, in the same order as the fields.
     */
    private FragmentBrokerSelectBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView NSView, @NonNull ImageView baImg, @NonNull TextView bottomTv,
            @NonNull SkinImageView ivItemBrokerSelectBrokerLogo1,
            @NonNull SkinImageView ivItemBrokerSelectBrokerLogo2,
            @NonNull LinearLayout llBrokerSelectIndicator,
            @NonNull LinearLayout llBrokerSelectTjzIndicator,
            @NonNull LoadingBitmapView loadingIntro,
            @NonNull LoadingBitmapView loadingYlContent,
            @NonNull ConstraintLayout outermostLayerConstraint,
            @NonNull RecyclerView rvBrokerSelectContent,
            @NonNull RecyclerView rvBrokerSelectTjzContent, @NonNull Shadow sdBrokerSelectTjz,
            @NonNull Shadow sdBrokerSelectYl, @NonNull View topView,
            @NonNull TextView tvBrokerSelectBrokerTitle,
            @NonNull TextView tvItemBrokerSelectBrokerCapitalId1,
            @NonNull TextView tvItemBrokerSelectBrokerCapitalId2,
            @NonNull TextView tvItemBrokerSelectBrokerName1,
            @NonNull TextView tvItemBrokerSelectBrokerName2,
            @NonNull TextView tvItemBrokerSelectGo1, @NonNull TextView tvItemBrokerSelectGo2,
            @NonNull View vBrokerSelectItemDivisionLine1,
            @NonNull View vBrokerSelectItemDivisionLine2) {
        this.rootView = rootView;
        this.NSView = NSView;
        this.baImg = baImg;
        this.bottomTv = bottomTv;
        this.ivItemBrokerSelectBrokerLogo1 = ivItemBrokerSelectBrokerLogo1;
        this.ivItemBrokerSelectBrokerLogo2 = ivItemBrokerSelectBrokerLogo2;
        this.llBrokerSelectIndicator = llBrokerSelectIndicator;
        this.llBrokerSelectTjzIndicator = llBrokerSelectTjzIndicator;
        this.loadingIntro = loadingIntro;
        this.loadingYlContent = loadingYlContent;
        this.outermostLayerConstraint = outermostLayerConstraint;
        this.rvBrokerSelectContent = rvBrokerSelectContent;
        this.rvBrokerSelectTjzContent = rvBrokerSelectTjzContent;
        this.sdBrokerSelectTjz = sdBrokerSelectTjz;
        this.sdBrokerSelectYl = sdBrokerSelectYl;
        this.topView = topView;
        this.tvBrokerSelectBrokerTitle = tvBrokerSelectBrokerTitle;
        this.tvItemBrokerSelectBrokerCapitalId1 = tvItemBrokerSelectBrokerCapitalId1;
        this.tvItemBrokerSelectBrokerCapitalId2 = tvItemBrokerSelectBrokerCapitalId2;
        this.tvItemBrokerSelectBrokerName1 = tvItemBrokerSelectBrokerName1;
        this.tvItemBrokerSelectBrokerName2 = tvItemBrokerSelectBrokerName2;
        this.tvItemBrokerSelectGo1 = tvItemBrokerSelectGo1;
        this.tvItemBrokerSelectGo2 = tvItemBrokerSelectGo2;
        this.vBrokerSelectItemDivisionLine1 = vBrokerSelectItemDivisionLine1;
        this.vBrokerSelectItemDivisionLine2 = vBrokerSelectItemDivisionLine2;
    }

    /**
     * Returns the stored root as its concrete LinearLayout type, which still satisfies the
     * ViewBinding contract because LinearLayout is a View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Validates an already inflated hierarchy. Each step stores the next id in id before calling
     * findViewById, which searches rootView and its descendants, so when a lookup returns null, id
     * still holds that view's id for the error below. A break skips all later lookups, so one call
     * reports only one missing view; if both baImg and bottomTv are absent, the block stops at
     * baImg and only that name appears in the message.
     */
    @NonNull
    public static FragmentBrokerSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.NSView;
            // findViewById is generic, so the result is cast to NestedScrollView on assignment; a
            // view with this id but a different class throws ClassCastException here instead of
            // reaching the null check.
            NestedScrollView NSView = rootView.findViewById(id);
            if (NSView == null) {
                break missingId;
            }

            id = R.id.baImg;
            ImageView baImg = rootView.findViewById(id);
            if (baImg == null) {
                break missingId;
            }

            id = R.id.bottomTv;
            TextView bottomTv = rootView.findViewById(id);
            if (bottomTv == null) {
                break missingId;
            }

            id = R.id.iv_item_broker_select_broker_logo_1;
            SkinImageView ivItemBrokerSelectBrokerLogo1 = rootView.findViewById(id);
            if (ivItemBrokerSelectBrokerLogo1 == null) {
                break missingId;
            }

            id = R.id.iv_item_broker_select_broker_logo_2;
            SkinImageView ivItemBrokerSelectBrokerLogo2 = rootView.findViewById(id);
            if (ivItemBrokerSelectBrokerLogo2 == null) {
                break missingId;
            }

            id = R.id.ll_broker_select_indicator;
            LinearLayout llBrokerSelectIndicator = rootView.findViewById(id);
            if (llBrokerSelectIndicator == null) {
                break missingId;
            }

            id = R.id.ll_broker_select_tjz_indicator;
            LinearLayout llBrokerSelectTjzIndicator = rootView.findViewById(id);
            if (llBrokerSelectTjzIndicator == null) {
                break missingId;
            }

            id = R.id.loading_intro;
            LoadingBitmapView loadingIntro = rootView.findViewById(id);
            if (loadingIntro == null) {
                break missingId;
            }

            id = R.id.loading_yl_content;
            LoadingBitmapView loadingYlContent = rootView.findViewById(id);
            if (loadingYlContent == null) {
                break missingId;
            }

            id = R.id.outermostLayerConstraint;
            ConstraintLayout outermostLayerConstraint = rootView.findViewById(id);
            if (outermostLayerConstraint == null) {
                break missingId;
            }

            id = R.id.rv_broker_select_content;
            RecyclerView rvBrokerSelectContent = rootView.findViewById(id);
            if (rvBrokerSelectContent == null) {
                break missingId;
            }

            id = R.id.rv_broker_select_tjz_content;
            RecyclerView rvBrokerSelectTjzContent = rootView.findViewById(id);
            if (rvBrokerSelectTjzContent == null) {
                break missingId;
            }

            id = R.id.sd_broker_select_tjz;
            Shadow sdBrokerSelectTjz = rootView.findViewById(id);
            if (sdBrokerSelectTjz == null) {
                break missingId;
            }

            id = R.id.sd_broker_select_yl;
            Shadow sdBrokerSelectYl = rootView.findViewById(id);
            if (sdBrokerSelectYl == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_broker_select_broker_title;
            TextView tvBrokerSelectBrokerTitle = rootView.findViewById(id);
            if (tvBrokerSelectBrokerTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_broker_select_broker_capital_id_1;
            TextView tvItemBrokerSelectBrokerCapitalId1 = rootView.findViewById(id);
            if (tvItemBrokerSelectBrokerCapitalId1 == null) {
                break missingId;
            }

            id = R.id.tv_item_broker_select_broker_capital_id_2;
            TextView tvItemBrokerSelectBrokerCapitalId2 = rootView.findViewById(id);
            if (tvItemBrokerSelectBrokerCapitalId2 == null) {
                break missingId;
            }

            id = R.id.tv_item_broker_select_broker_name_1;
            TextView tvItemBrokerSelectBrokerName1 = rootView.findViewById(id);
            if (tvItemBrokerSelectBrokerName1 == null) {
                break missingId;
            }

            id = R.id.tv_item_broker_select_broker_name_2;
            TextView tvItemBrokerSelectBrokerName2 = rootView.findViewById(id);
            if (tvItemBrokerSelectBrokerName2 == null) {
                break missingId;
            }

            id = R.id.tv_item_broker_select_go_1;
            TextView tvItemBrokerSelectGo1 = rootView.findViewById(id);
            if (tvItemBrokerSelectGo1 == null) {
                break missingId;
            }

            id = R.id.tv_item_broker_select_go_2;
            TextView tvItemBrokerSelectGo2 = rootView.findViewById(id);
            if (tvItemBrokerSelectGo2 == null) {
                break missingId;
            }

            id = R.id.v_broker_select_item_division_line_1;
            View vBrokerSelectItemDivisionLine1 = rootView.findViewById(id);
            if (vBrokerSelectItemDivisionLine1 == null) {
                break missingId;
            }

            id = R.id.v_broker_select_item_division_line_2;
            View vBrokerSelectItemDivisionLine2 = rootView.findViewById(id);
            if (vBrokerSelectItemDivisionLine2 == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded. The cast requires the root
            // itself to be a LinearLayout; any other root type throws ClassCastException here,
            // even though every child was found.
            return new FragmentBrokerSelectBinding((LinearLayout) rootView, NSView, baImg,
                    bottomTv, ivItemBrokerSelectBrokerLogo1, ivItemBrokerSelectBrokerLogo2,
                    llBrokerSelectIndicator, llBrokerSelectTjzIndicator, loadingIntro,
                    loadingYlContent, outermostLayerConstraint, rvBrokerSelectContent,
                    rvBrokerSelectTjzContent, sdBrokerSelectTjz, sdBrokerSelectYl, topView,
                    tvBrokerSelectBrokerTitle, tvItemBrokerSelectBrokerCapitalId1,
                    tvItemBrokerSelectBrokerCapitalId2, tvItemBrokerSelectBrokerName1,
                    tvItemBrokerSelectBrokerName2, tvItemBrokerSelectGo1, tvItemBrokerSelectGo2,
                    vBrokerSelectItemDivisionLine1, vBrokerSelectItemDivisionLine2);
        }
        // getResourceName turns the numeric id into its full name in the form package:type/entry,
        // so the message names the view in the layout rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates the layout with no parent, so the root gets no layout parameters from a container
     * and is not attached anywhere.
     */
    @NonNull
    public static FragmentBrokerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater only so the root's layout attributes become
     * LayoutParams for that parent. Attachment is always false in that call and, when
     * attachToParent is true, is done afterwards with addView, so the inflated root, not the
     * parent that an attaching inflate would return, is what reaches bind.
     */
    @NonNull
    public static FragmentBrokerSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_broker_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the fresh hierarchy at once, so a layout lacking any required id fails at
        // creation rather than at the first use of a field.
        return bind(root);
    }
}
