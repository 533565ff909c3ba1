/*
 * Binds the item_financial_calendar_financial_report layout by exposing ten child views as public
 * final fields: two ConstraintLayouts, two ImageViews, one LinearLayout and five TextViews. The
 * inflate overloads create the tree and pass its root to bind. bind resolves each child in
 * declaration order and throws at the first one it cannot find. The resulting binding keeps the
 * root LinearLayout privately and returns it from getRoot. The ids and view types are the same as
 * those checked by ItemFinancialCalendarEntitlementBinding, but here they are looked up in a
 * different layout.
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

public final class ItemFinancialCalendarFinancialReportBinding implements ViewBinding {
    /**
     * Root view of the inflated report row. getRoot returns it unchanged.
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
     * The constructor is private, so instances only come from bind, after every child has been
     * found.
     */
    private ItemFinancialCalendarFinancialReportBinding(@NonNull LinearLayout rootView,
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
    public static ItemFinancialCalendarFinancialReportBinding bind(@NonNull View view) {
        // Stores the id of the first null lookup for the error message. For example, with
        // cl_header present and cl_remind missing, the other eight lookups never run and the
        // message names cl_remind.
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
                                                // The root cast assumes a LinearLayout at the top of
                                                // the layout; any other type throws
                                                // ClassCastException.
                                                return new ItemFinancialCalendarFinancialReportBinding((LinearLayout) view, clHeader, clRemind, ivRemind, ivUpDownRate, llUpDown, tvContent, tvHeaderDate, tvRemind, tvStockName, tvUpDownRate);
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
        // Every failed lookup ends here with the full resource name of the missing id, so a
        // binding is either complete or not returned at all.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFinancialCalendarFinancialReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarFinancialReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the row rather than the parent, which is what bind
        // needs. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_financial_calendar_financial_report, parent, false);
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
