/*
 * Binds the item_financial_calendar_entitlement layout by turning ten child views into public
 * final fields reached through one object: two ConstraintLayouts, two ImageViews, a LinearLayout
 * and five TextViews. Both inflate overloads lead into bind, which checks each child in a fixed
 * order. The root LinearLayout is kept privately and returned by getRoot. Instances share no
 * state; each binding only holds references into the one view tree it was built from.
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

public final class ItemFinancialCalendarEntitlementBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private, so callers reach it only through getRoot, which
     * returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clRemind;

    @NonNull
    public final ImageView ivRemind;

    @NonNull
    public final ImageView ivUpDownRate;

    @NonNull
    public final LinearLayout llUpDown;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHeaderDate;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvUpDownRate;

    /**
     * The constructor is private, so a binding can only come from bind, which ensures every
     * argument was found in the tree.
     */
    private ItemFinancialCalendarEntitlementBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clRemind,
            @NonNull ImageView ivRemind, @NonNull ImageView ivUpDownRate,
            @NonNull LinearLayout llUpDown, @NonNull TextView tvContent,
            @NonNull TextView tvHeaderDate, @NonNull TextView tvRemind,
            @NonNull TextView tvStockName, @NonNull TextView tvUpDownRate) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.clRemind = clRemind;
        this.ivRemind = ivRemind;
        this.ivUpDownRate = ivUpDownRate;
        this.llUpDown = llUpDown;
        this.tvContent = tvContent;
        this.tvHeaderDate = tvHeaderDate;
        this.tvRemind = tvRemind;
        this.tvStockName = tvStockName;
        this.tvUpDownRate = tvUpDownRate;
    }

    @NonNull
    public static ItemFinancialCalendarEntitlementBinding bind(@NonNull View view) {
        // bind tests the ten ids in declaration order and stops at the first null, storing that id
        // here. For example, if iv_remind is absent, the seven lookups after it never run and the
        // message names iv_remind.
        int id;
        ConstraintLayout clHeader = (ConstraintLayout) view.findViewById(R.id.cl_header);
        if (clHeader != null) {
            ConstraintLayout clRemind = (ConstraintLayout) view.findViewById(R.id.cl_remind);
            if (clRemind != null) {
                ImageView ivRemind = (ImageView) view.findViewById(R.id.iv_remind);
                if (ivRemind != null) {
                    ImageView ivUpDownRate = (ImageView) view.findViewById(R.id.iv_up_down_rate);
                    if (ivUpDownRate != null) {
                        LinearLayout llUpDown = (LinearLayout) view.findViewById(R.id.ll_up_down);
                        if (llUpDown != null) {
                            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                            if (tvContent != null) {
                                TextView tvHeaderDate = (TextView) view.findViewById(R.id.tv_header_date);
                                if (tvHeaderDate != null) {
                                    TextView tvRemind = (TextView) view.findViewById(R.id.tv_remind);
                                    if (tvRemind != null) {
                                        TextView tvStockName = (TextView) view.findViewById(R.id.tv_stock_name);
                                        if (tvStockName != null) {
                                            TextView tvUpDownRate = (TextView) view.findViewById(R.id.tv_up_down_rate);
                                            if (tvUpDownRate != null) {
                                                // The root cast requires the layout's top element to
                                                // be a LinearLayout; a mismatch throws
                                                // ClassCastException instead of the missing-view
                                                // exception.
                                                return new ItemFinancialCalendarEntitlementBinding((LinearLayout) view, clHeader, clRemind, ivRemind, ivUpDownRate, llUpDown, tvContent, tvHeaderDate, tvRemind, tvStockName, tvUpDownRate);
                                            }
                                            id = R.id.tv_up_down_rate;
                                        } else {
                                            id = R.id.tv_stock_name;
                                        }
                                    } else {
                                        id = R.id.tv_remind;
                                    }
                                } else {
                                    id = R.id.tv_header_date;
                                }
                            } else {
                                id = R.id.tv_content;
                            }
                        } else {
                            id = R.id.ll_up_down;
                        }
                    } else {
                        id = R.id.iv_up_down_rate;
                    }
                } else {
                    id = R.id.iv_remind;
                }
            } else {
                id = R.id.cl_remind;
            }
        } else {
            id = R.id.cl_header;
        }
        // Every miss ends here, so a failed bind never returns a partial binding. The message is
        // the fixed prefix plus the id's full resource name, taken from the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFinancialCalendarEntitlementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the XML have no container to
        // be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarEntitlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent and attach false returns the row itself rather than the
        // parent, which bind needs as its root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_financial_calendar_entitlement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
