/*
 * Wraps an inflated activity_account_trade_all_page_open_hs layout and holds typed references to
 * its labelled children, so callers need no lookups of their own. Both inflate overloads lead to
 * bind. bind resolves each child by id in a fixed order and builds an instance only when all
 * eleven are found; otherwise it throws, naming the first one that is missing. The root is stored
 * twice, as rootView and as clHs2open, which refer to the same ConstraintLayout. Every field is
 * final and non-null once built, and getRoot hands back the outermost view for setContentView or a
 * parent container.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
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

public final class ActivityAccountTradeAllPageOpenHsBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot; it is not a public field, but clHs2open
     * refers to the same object.
     */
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
     * Filled from the cast root view passed to the constructor, not from a child lookup, so it is
     * identical to rootView.
     */
    @NonNull
    public final ConstraintLayout clHs2open;

    /**
     * A ConstraintLayout Group; setting its visibility also sets the visibility of every view it
     * references in the layout.
     */
    @NonNull
    public final Group hsMarketAccountOpenGroup;

    @NonNull
    public final ImageView hsMarketAccountOpenImg;

    @NonNull
    public final Placeholder hsMarketAccountOpenPlaceholder;

    @NonNull
    public final TextView hsMarketAccountOpenTxt;

    @NonNull
    public final TextView openHsMarketBtn;

    @NonNull
    public final View vHeaderBg;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ActivityAccountTradeAllPageOpenHsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountQuickTxt, @NonNull ImageView accountSloganImg, @NonNull TextView accountTTxt,
            @NonNull TextView accountTransactionTxt, @NonNull TextView accountTwoWayTradeTxt,
            @NonNull ConstraintLayout clHs2open, @NonNull Group hsMarketAccountOpenGroup,
            @NonNull ImageView hsMarketAccountOpenImg, @NonNull Placeholder hsMarketAccountOpenPlaceholder,
            @NonNull TextView hsMarketAccountOpenTxt, @NonNull TextView openHsMarketBtn, @NonNull View vHeaderBg) {
        this.rootView = rootView;
        this.accountQuickTxt = accountQuickTxt;
        this.accountSloganImg = accountSloganImg;
        this.accountTTxt = accountTTxt;
        this.accountTransactionTxt = accountTransactionTxt;
        this.accountTwoWayTradeTxt = accountTwoWayTradeTxt;
        this.clHs2open = clHs2open;
        this.hsMarketAccountOpenGroup = hsMarketAccountOpenGroup;
        this.hsMarketAccountOpenImg = hsMarketAccountOpenImg;
        this.hsMarketAccountOpenPlaceholder = hsMarketAccountOpenPlaceholder;
        this.hsMarketAccountOpenTxt = hsMarketAccountOpenTxt;
        this.openHsMarketBtn = openHsMarketBtn;
        this.vHeaderBg = vHeaderBg;
    }

    @NonNull
    public static ActivityAccountTradeAllPageOpenHsBinding bind(@NonNull View view) {
        // id is reassigned before each findViewById, so it always names the view currently being
        // looked up; when a lookup fails, the throw below reports that view.
        int id = R.id.account_quick_txt;
        TextView accountQuickTxt = (TextView) view.findViewById(R.id.account_quick_txt);
        if (accountQuickTxt != null) {
            id = R.id.account_slogan_img;
            ImageView accountSloganImg = (ImageView) view.findViewById(R.id.account_slogan_img);
            if (accountSloganImg != null) {
                id = R.id.account_t_txt;
                TextView accountTTxt = (TextView) view.findViewById(R.id.account_t_txt);
                if (accountTTxt != null) {
                    id = R.id.account_transaction_txt;
                    TextView accountTransactionTxt = (TextView) view.findViewById(R.id.account_transaction_txt);
                    if (accountTransactionTxt != null) {
                        id = R.id.account_two_way_trade_txt;
                        TextView accountTwoWayTradeTxt = (TextView) view.findViewById(R.id.account_two_way_trade_txt);
                        if (accountTwoWayTradeTxt != null) {
                            // The root is cast only after the first five children are found. A
                            // root that is not a ConstraintLayout therefore fails here with
                            // ClassCastException instead of the missing-view message.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            id = R.id.hsMarketAccountOpenGroup;
                            Group group = (Group) view.findViewById(R.id.hsMarketAccountOpenGroup);
                            if (group != null) {
                                id = R.id.hsMarketAccountOpenImg;
                                ImageView openImg = (ImageView) view.findViewById(R.id.hsMarketAccountOpenImg);
                                if (openImg != null) {
                                    id = R.id.hsMarketAccountOpenPlaceholder;
                                    Placeholder placeholder = (Placeholder) view.findViewById(R.id.hsMarketAccountOpenPlaceholder);
                                    if (placeholder != null) {
                                        id = R.id.hsMarketAccountOpenTxt;
                                        TextView openTxt = (TextView) view.findViewById(R.id.hsMarketAccountOpenTxt);
                                        if (openTxt != null) {
                                            id = R.id.openHsMarketBtn;
                                            TextView openBtn = (TextView) view.findViewById(R.id.openHsMarketBtn);
                                            if (openBtn != null) {
                                                id = R.id.vHeaderBg;
                                                View headerBg = view.findViewById(R.id.vHeaderBg);
                                                if (headerBg != null) {
                                                    // constraintLayout appears twice in this call,
                                                    // filling both rootView and clHs2open with the root
                                                    // view.
                                                    return new ActivityAccountTradeAllPageOpenHsBinding(constraintLayout, accountQuickTxt, accountSloganImg, accountTTxt, accountTransactionTxt, accountTwoWayTradeTxt, constraintLayout, group, openImg, placeholder, openTxt, openBtn, headerBg);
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
        // Reached only when some lookup returned null, and views after it are never looked up. For
        // example, if account_slogan_img is absent, id still holds R.id.account_slogan_img and the
        // message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAccountTradeAllPageOpenHsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so no container's layout params apply to the root and it is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAccountTradeAllPageOpenHsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's own root, which bind
        // expects. When viewGroup is non-null, it still supplies the root's layout params.
        View root = layoutInflater.inflate(R.layout.activity_account_trade_all_page_open_hs, viewGroup, false);
        if (attachToParent) {
            // The root is attached by hand so that bind still receives the layout root. Passing
            // attachToParent true with a null viewGroup throws NullPointerException here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object as clHs2open.
        return this.rootView;
    }
}
