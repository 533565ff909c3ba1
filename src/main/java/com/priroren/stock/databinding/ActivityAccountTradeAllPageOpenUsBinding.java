package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

/**
 * Holds views from one ConstraintLayout-rooted layout. Every field is non-null, because bind()
 * throws instead of building a partial binding.
 */
public final class ActivityAccountTradeAllPageOpenUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountQuickTxt;

    @NonNull
    public final ImageView accountSloganImg;

    @NonNull
    public final TextView accountTTxt;

    @NonNull
    public final TextView accountTransactionTxt;

    @NonNull
    public final TextView accountTwoWayTradeTxt;

    /**
     * This is the same object as rootView, because bind() passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout clUs2open;

    @NonNull
    public final TextView openUsMarketBtn;

    @NonNull
    public final Group usMarketAccountOpenGroup;

    @NonNull
    public final ImageView usMarketAccountOpenImg;

    @NonNull
    public final Placeholder usMarketAccountOpenPlaceholder;

    @NonNull
    public final TextView usMarketAccountOpenTxt;

    @NonNull
    public final View vHeaderBg;

    /**
     * Private, so instances come only from bind(), which has checked every view first.
     */
    private ActivityAccountTradeAllPageOpenUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountQuickTxt, @NonNull ImageView accountSloganImg, @NonNull TextView accountTTxt,
            @NonNull TextView accountTransactionTxt, @NonNull TextView accountTwoWayTradeTxt,
            @NonNull ConstraintLayout clUs2open, @NonNull TextView openUsMarketBtn,
            @NonNull Group usMarketAccountOpenGroup, @NonNull ImageView usMarketAccountOpenImg,
            @NonNull Placeholder usMarketAccountOpenPlaceholder, @NonNull TextView usMarketAccountOpenTxt,
            @NonNull View vHeaderBg) {
        this.rootView = rootView;
        this.accountQuickTxt = accountQuickTxt;
        this.accountSloganImg = accountSloganImg;
        this.accountTTxt = accountTTxt;
        this.accountTransactionTxt = accountTransactionTxt;
        this.accountTwoWayTradeTxt = accountTwoWayTradeTxt;
        this.clUs2open = clUs2open;
        this.openUsMarketBtn = openUsMarketBtn;
        this.usMarketAccountOpenGroup = usMarketAccountOpenGroup;
        this.usMarketAccountOpenImg = usMarketAccountOpenImg;
        this.usMarketAccountOpenPlaceholder = usMarketAccountOpenPlaceholder;
        this.usMarketAccountOpenTxt = usMarketAccountOpenTxt;
        this.vHeaderBg = vHeaderBg;
    }

    /**
     * Looks up each view by id in a fixed order and stops at the first one missing. Every id is
     * written to the local before its lookup, so the exception names the view that was actually
     * absent.
     */
    @NonNull
    public static ActivityAccountTradeAllPageOpenUsBinding bind(@NonNull View view) {
        int id = 2131296462;
        TextView accountQuickTxt = (TextView) view.findViewById(2131296462);
        if (accountQuickTxt != null) {
            id = 2131296464;
            ImageView accountSloganImg = (ImageView) view.findViewById(2131296464);
            if (accountSloganImg != null) {
                id = 2131296466;
                TextView accountTTxt = (TextView) view.findViewById(2131296466);
                if (accountTTxt != null) {
                    id = 2131296470;
                    TextView accountTransactionTxt = (TextView) view.findViewById(2131296470);
                    if (accountTransactionTxt != null) {
                        id = 2131296471;
                        TextView accountTwoWayTradeTxt = (TextView) view.findViewById(2131296471);
                        if (accountTwoWayTradeTxt != null) {
                            // The root is cast only after the first five lookups succeed. A
                            // missing earlier view therefore raises NullPointerException, while a
                            // root that is not a ConstraintLayout raises ClassCastException here.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            id = 2131300514;
                            TextView openBtn = (TextView) view.findViewById(2131300514);
                            if (openBtn != null) {
                                id = 2131304586;
                                Group group = (Group) view.findViewById(2131304586);
                                if (group != null) {
                                    id = 2131304587;
                                    ImageView openImg = (ImageView) view.findViewById(2131304587);
                                    if (openImg != null) {
                                        id = 2131304588;
                                        Placeholder placeholder = (Placeholder) view.findViewById(2131304588);
                                        if (placeholder != null) {
                                            id = 2131304589;
                                            TextView openTxt = (TextView) view.findViewById(2131304589);
                                            if (openTxt != null) {
                                                id = 2131304726;
                                                View headerBg = view.findViewById(2131304726);
                                                if (headerBg != null) {
                                                    // The root ConstraintLayout goes in twice, once as
                                                    // rootView and once as clUs2open. The argument order
                                                    // must follow the constructor, where openBtn comes
                                                    // before group.
                                                    return new ActivityAccountTradeAllPageOpenUsBinding(constraintLayout, accountQuickTxt, accountSloganImg, accountTTxt, accountTransactionTxt, accountTwoWayTradeTxt, constraintLayout, openBtn, group, openImg, placeholder, openTxt, headerBg);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The id holds that lookup's id, and
        // getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the layout's root layout params are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityAccountTradeAllPageOpenUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, viewGroup must be non-null or addView throws.
     */
    @NonNull
    public static ActivityAccountTradeAllPageOpenUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false so that inflate returns the layout root itself rather than the parent,
        // which bind() needs. Attaching is done separately below.
        View root = layoutInflater.inflate(2131492935, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same instance as clUs2open.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
