/*
 * Gives typed access to the views of the activity_broker_stock_change layout, so an activity can
 * reach them directly. inflate builds the view tree and forwards it to bind. bind resolves each
 * required child by id in field order and only then builds the immutable binding through the
 * private constructor. Every field except the root comes from a lookup, including three project
 * view types whose behavior is defined in their own classes. The root must be a ConstraintLayout,
 * but it is cast only after all children are found, and a missing child aborts bind with a
 * NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.BrokerStockChangeView;
import com.priroren.stock.ui.component.HeaderNestedScrollView;
import com.priroren.stock.ui.component.SmartRefreshSkinSupportLayout;

/**
 * Each public field is final and assigned once; since bind rejects any absent child, none of them
 * is null on a constructed instance.
 */
public final class ActivityBrokerStockChangeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; unlike the other fields it is not looked up but
     * taken from the argument bind receives.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as a project view class, so the element with this id must be that class or a subclass,
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final BrokerStockChangeView brokerStockChangeView;
    @NonNull
    public final ConstraintLayout clChangeDetailTitle;
    @NonNull
    public final ConstraintLayout clChangeTitle;
    /**
     * Typed as LinearLayout, so the element with this id must be a LinearLayout for bind to
     * succeed.
     */
    @NonNull
    public final LinearLayout clDeparticipantId;
    @NonNull
    public final ConstraintLayout clEmpty;
    @NonNull
    public final ConstraintLayout clStockIntroduction;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDivider;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivLeftArrow;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final HeaderNestedScrollView nestedScrollView;
    /**
     * Both this and nestedScrollView are held only as references; this class configures neither
     * scrolling nor refreshing.
     */
    @NonNull
    public final SmartRefreshSkinSupportLayout refreshLayout;
    /**
     * This class attaches no adapter; the caller must supply one before the list shows any rows.
     */
    @NonNull
    public final RecyclerView rvChangeList;
    @NonNull
    public final TextView tvAllHodingStock;
    @NonNull
    public final TextView tvChangePrice;
    @NonNull
    public final TextView tvChangeRate;
    @NonNull
    public final TextView tvChangeTitle;
    @NonNull
    public final TextView tvChangeUpdateTime;
    @NonNull
    public final TextView tvDelayIcon;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvParticipantName;
    @NonNull
    public final TextView tvStockName;
    @NonNull
    public final TextView tvStockPrice;
    @NonNull
    public final TextView tvStockSymbol;
    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind after every lookup has succeeded; it assigns references and does
     * nothing else.
     */
    private ActivityBrokerStockChangeBinding(@NonNull ConstraintLayout rootView, @NonNull BrokerStockChangeView brokerStockChangeView, @NonNull ConstraintLayout clChangeDetailTitle, @NonNull ConstraintLayout clChangeTitle, @NonNull LinearLayout clDeparticipantId, @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clStockIntroduction, @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivDivider, @NonNull ImageView ivEmpty, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivMore, @NonNull ImageView ivRightArrow, @NonNull HeaderNestedScrollView nestedScrollView, @NonNull SmartRefreshSkinSupportLayout refreshLayout, @NonNull RecyclerView rvChangeList, @NonNull TextView tvAllHodingStock, @NonNull TextView tvChangePrice, @NonNull TextView tvChangeRate, @NonNull TextView tvChangeTitle, @NonNull TextView tvChangeUpdateTime, @NonNull TextView tvDelayIcon, @NonNull TextView tvEmpty, @NonNull TextView tvParticipantName, @NonNull TextView tvStockName, @NonNull TextView tvStockPrice, @NonNull TextView tvStockSymbol, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.brokerStockChangeView = brokerStockChangeView;
        this.clChangeDetailTitle = clChangeDetailTitle;
        this.clChangeTitle = clChangeTitle;
        this.clDeparticipantId = clDeparticipantId;
        this.clEmpty = clEmpty;
        this.clStockIntroduction = clStockIntroduction;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivDivider = ivDivider;
        this.ivEmpty = ivEmpty;
        this.ivLeftArrow = ivLeftArrow;
        this.ivMore = ivMore;
        this.ivRightArrow = ivRightArrow;
        this.nestedScrollView = nestedScrollView;
        this.refreshLayout = refreshLayout;
        this.rvChangeList = rvChangeList;
        this.tvAllHodingStock = tvAllHodingStock;
        this.tvChangePrice = tvChangePrice;
        this.tvChangeRate = tvChangeRate;
        this.tvChangeTitle = tvChangeTitle;
        this.tvChangeUpdateTime = tvChangeUpdateTime;
        this.tvDelayIcon = tvDelayIcon;
        this.tvEmpty = tvEmpty;
        this.tvParticipantName = tvParticipantName;
        this.tvStockName = tvStockName;
        this.tvStockPrice = tvStockPrice;
        this.tvStockSymbol = tvStockSymbol;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the exact view that bind received, so it is the same object an inflate caller may
     * already have added to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container, and the tree is left detached for the caller to place.
     */
    @NonNull
    public static ActivityBrokerStockChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrokerStockChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's own root
        // and not the parent, while parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_broker_stock_change, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if bind throws, the root stays attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but only the root of this layout passes: each id must be found in its tree
     * with the declared type.
     */
    @NonNull
    public static ActivityBrokerStockChangeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Labeled block: a failed check breaks out with id holding the missing view's id and skips
        // the return, so the constructor runs only when every lookup succeeded.
        missingId: {
            id = R.id.brokerStockChangeView;
            // findViewById is generic, so the cast happens on assignment; a view with this id but
            // the wrong type throws ClassCastException and is not reported as missing.
            BrokerStockChangeView brokerStockChangeView = rootView.findViewById(id);
            if (brokerStockChangeView == null) {
                break missingId;
            }

            id = R.id.clChangeDetailTitle;
            ConstraintLayout clChangeDetailTitle = rootView.findViewById(id);
            if (clChangeDetailTitle == null) {
                break missingId;
            }

            id = R.id.clChangeTitle;
            ConstraintLayout clChangeTitle = rootView.findViewById(id);
            if (clChangeTitle == null) {
                break missingId;
            }

            id = R.id.clDeparticipantId;
            LinearLayout clDeparticipantId = rootView.findViewById(id);
            if (clDeparticipantId == null) {
                break missingId;
            }

            id = R.id.clEmpty;
            ConstraintLayout clEmpty = rootView.findViewById(id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.clStockIntroduction;
            ConstraintLayout clStockIntroduction = rootView.findViewById(id);
            if (clStockIntroduction == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = rootView.findViewById(id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDivider;
            ImageView ivDivider = rootView.findViewById(id);
            if (ivDivider == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ivLeftArrow;
            ImageView ivLeftArrow = rootView.findViewById(id);
            if (ivLeftArrow == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivRightArrow;
            ImageView ivRightArrow = rootView.findViewById(id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            HeaderNestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshSkinSupportLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvChangeList;
            RecyclerView rvChangeList = rootView.findViewById(id);
            if (rvChangeList == null) {
                break missingId;
            }

            id = R.id.tvAllHodingStock;
            TextView tvAllHodingStock = rootView.findViewById(id);
            if (tvAllHodingStock == null) {
                break missingId;
            }

            id = R.id.tvChangePrice;
            TextView tvChangePrice = rootView.findViewById(id);
            if (tvChangePrice == null) {
                break missingId;
            }

            id = R.id.tvChangeRate;
            TextView tvChangeRate = rootView.findViewById(id);
            if (tvChangeRate == null) {
                break missingId;
            }

            id = R.id.tvChangeTitle;
            TextView tvChangeTitle = rootView.findViewById(id);
            if (tvChangeTitle == null) {
                break missingId;
            }

            id = R.id.tvChangeUpdateTime;
            TextView tvChangeUpdateTime = rootView.findViewById(id);
            if (tvChangeUpdateTime == null) {
                break missingId;
            }

            id = R.id.tvDelayIcon;
            TextView tvDelayIcon = rootView.findViewById(id);
            if (tvDelayIcon == null) {
                break missingId;
            }

            // Lookups stop at the first gap: if both tvEmpty and tvTitle were absent, the message
            // would name only tvEmpty.
            id = R.id.tvEmpty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvParticipantName;
            TextView tvParticipantName = rootView.findViewById(id);
            if (tvParticipantName == null) {
                break missingId;
            }

            id = R.id.tvStockName;
            TextView tvStockName = rootView.findViewById(id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tvStockPrice;
            TextView tvStockPrice = rootView.findViewById(id);
            if (tvStockPrice == null) {
                break missingId;
            }

            id = R.id.tvStockSymbol;
            TextView tvStockSymbol = rootView.findViewById(id);
            if (tvStockSymbol == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found; a root that is not a
            // ConstraintLayout throws ClassCastException only when all ids are present, and
            // otherwise the missing-view error comes first.
            return new ActivityBrokerStockChangeBinding((ConstraintLayout) rootView, brokerStockChangeView,
                    clChangeDetailTitle, clChangeTitle, clDeparticipantId, clEmpty, clStockIntroduction,
                    clTitle, ivBack, ivDivider, ivEmpty, ivLeftArrow, ivMore, ivRightArrow, nestedScrollView,
                    refreshLayout, rvChangeList, tvAllHodingStock, tvChangePrice, tvChangeRate, tvChangeTitle,
                    tvChangeUpdateTime, tvDelayIcon, tvEmpty, tvParticipantName, tvStockName, tvStockPrice,
                    tvStockSymbol, tvTitle);
        }
        // Turns the id kept from the failed lookup into its resource name in the form
        // package:type/entry, so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Views found earlier in this pass are discarded and nothing is cached, so calling bind
        // again repeats every lookup from the start.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
