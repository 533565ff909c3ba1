/*
 * Gives typed, final references to the ten child views of the financial-calendar new-stock item
 * layout, so callers can reach them without repeated lookups. Both inflate overloads build the
 * tree from R.layout.item_financial_calendar_new_stock and hand its root to bind. bind resolves
 * every required ID in a fixed order and then either returns a fully populated binding or throws.
 * The root must be a LinearLayout, and since every field is final, a binding stays tied to the one
 * view tree it was built from.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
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

public final class ItemFinancialCalendarNewStockBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns the concrete LinearLayout type
     * rather than plain View.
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

    private ItemFinancialCalendarNewStockBinding(@NonNull LinearLayout rootView,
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFinancialCalendarNewStockBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's XML layout attributes are not applied; use the three-argument form when a parent
        // exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarNewStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the item's own root rather than the
        // parent, which is what bind needs; attaching is then done by hand. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_financial_calendar_new_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFinancialCalendarNewStockBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it holds the ID of the first view that
        // was not found.
        int id;
        // A break out of this labeled block skips the constructor and falls through to the
        // exception below; views are checked in field declaration order.
        missingId: {
            id = R.id.clHeader;
            ConstraintLayout clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clRemind;
            ConstraintLayout clRemind = rootView.findViewById(id);
            if (clRemind == null) {
                break missingId;
            }

            id = R.id.ivRemind;
            ImageView ivRemind = rootView.findViewById(id);
            if (ivRemind == null) {
                break missingId;
            }

            id = R.id.iv_up_down_rate;
            ImageView ivUpDownRate = rootView.findViewById(id);
            if (ivUpDownRate == null) {
                break missingId;
            }

            id = R.id.ll_up_down;
            LinearLayout llUpDown = rootView.findViewById(id);
            if (llUpDown == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_header_date;
            TextView tvHeaderDate = rootView.findViewById(id);
            if (tvHeaderDate == null) {
                break missingId;
            }

            id = R.id.tv_remind;
            TextView tvRemind = rootView.findViewById(id);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.tvStockName;
            TextView tvStockName = rootView.findViewById(id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tvUpDownRate;
            TextView tvUpDownRate = rootView.findViewById(id);
            if (tvUpDownRate == null) {
                break missingId;
            }

            // The cast requires the passed view to be the layout's LinearLayout root itself; any
            // other type fails here with a ClassCastException even when all ten children were
            // found.
            return new ItemFinancialCalendarNewStockBinding((LinearLayout) rootView, clHeader,
                    clRemind, ivRemind, ivUpDownRate, llUpDown, tvContent, tvHeaderDate, tvRemind,
                    tvStockName, tvUpDownRate);
        }
        // For example, if tvContent is absent, the first five lookups succeed, id is left at
        // R.id.tvContent, and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
