/*
 * Binds the nine child views of the image-detail-one layout after that layout has been inflated
 * into a caller's container, and keeps them as public final fields. inflate adds the inflated
 * views to the given parent and then calls bind on that parent, so the parent becomes this
 * binding's root and every lookup searches the parent's subtree. bind resolves each child by id in
 * a fixed order. It either builds the binding with all references set or throws a
 * NullPointerException naming the first id it could not find, so no instance ever holds a missing
 * child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.Objects;

public final class LayoutImageDetailOneBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView futureOneList;

    @NonNull
    public final PullToRefreshListView lvPullDetail;

    @NonNull
    public final RadioButton radioDetails;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioGroup rgGroup;

    @NonNull
    public final ConstraintLayout stockVipMaskGuide;

    @NonNull
    public final ImageView stockVipMaskImg;

    @NonNull
    public final TextView upgradeBtn;

    @NonNull
    public final TextView upgradeTitle;

    /**
     * Private so that bind is the only way to build an instance, which means every argument comes
     * from a lookup that returned non-null.
     */
    private LayoutImageDetailOneBinding(@NonNull View rootView, @NonNull RecyclerView futureOneList,
            @NonNull PullToRefreshListView lvPullDetail, @NonNull RadioButton radioDetails,
            @NonNull RadioButton radioOne, @NonNull RadioGroup rgGroup,
            @NonNull ConstraintLayout stockVipMaskGuide, @NonNull ImageView stockVipMaskImg,
            @NonNull TextView upgradeBtn, @NonNull TextView upgradeTitle) {
        this.rootView = rootView;
        this.futureOneList = futureOneList;
        this.lvPullDetail = lvPullDetail;
        this.radioDetails = radioDetails;
        this.radioOne = radioOne;
        this.rgGroup = rgGroup;
        this.stockVipMaskGuide = stockVipMaskGuide;
        this.stockVipMaskImg = stockVipMaskImg;
        this.upgradeBtn = upgradeBtn;
        this.upgradeTitle = upgradeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the binding was made through inflate, this is the caller's parent, not the top view
        // of the inflated layout.
        return rootView;
    }

    @NonNull
    public static LayoutImageDetailOneBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" rather than later inside the
        // inflater; this layout cannot be inflated without a container to receive it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null parent attaches the result to parent, so the
        // layout's views are already in the parent's hierarchy on return and the returned view is
        // not kept.
        inflater.inflate(R.layout.layout_image_detail_one, parent);
        // Binding the parent rather than the inflated view means a view elsewhere in parent that
        // carries one of these ids can be matched instead, because findViewById returns the first
        // match in the subtree.
        return bind(parent);
    }

    @NonNull
    public static LayoutImageDetailOneBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // id is reassigned just before each lookup, so when a break leaves the block it still
        // holds the failing id. For example, if radio_one is absent, the first three lookups
        // succeed, id equals R.id.radio_one, and the later lookups never run.
        missingId: {
            id = R.id.future_one_list;
            // findViewById is generic, so this assignment casts the result; a view with this id
            // but of another class throws ClassCastException here instead of reaching the
            // missing-id path.
            RecyclerView futureOneList = rootView.findViewById(id);
            if (futureOneList == null) {
                break missingId;
            }

            id = R.id.lv_pull_detail;
            PullToRefreshListView lvPullDetail = rootView.findViewById(id);
            if (lvPullDetail == null) {
                break missingId;
            }

            id = R.id.radio_details;
            RadioButton radioDetails = rootView.findViewById(id);
            if (radioDetails == null) {
                break missingId;
            }

            id = R.id.radio_one;
            RadioButton radioOne = rootView.findViewById(id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.rg_group;
            RadioGroup rgGroup = rootView.findViewById(id);
            if (rgGroup == null) {
                break missingId;
            }

            id = R.id.stock_vip_mask_guide;
            ConstraintLayout stockVipMaskGuide = rootView.findViewById(id);
            if (stockVipMaskGuide == null) {
                break missingId;
            }

            id = R.id.stock_vip_mask_img;
            ImageView stockVipMaskImg = rootView.findViewById(id);
            if (stockVipMaskImg == null) {
                break missingId;
            }

            id = R.id.upgrade_btn;
            TextView upgradeBtn = rootView.findViewById(id);
            if (upgradeBtn == null) {
                break missingId;
            }

            id = R.id.upgrade_title;
            TextView upgradeTitle = rootView.findViewById(id);
            if (upgradeTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null.
            return new LayoutImageDetailOneBinding(rootView, futureOneList, lvPullDetail,
                    radioDetails, radioOne, rgGroup, stockVipMaskGuide, stockVipMaskImg,
                    upgradeBtn, upgradeTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
