/*
 * Holds direct references to the root LinearLayout and the four required child views of the
 * fragment_quick_day_trade layout. The inflate overloads inflate that layout and pass the result
 * to bind, which looks up each child by ID and only then calls the private constructor. Every
 * public field is therefore set once and is non-null for the binding's whole life. A layout
 * lacking any of the four IDs makes bind throw instead of returning a partial binding.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.DayCheckStateView;
import com.priroren.stock.ui.component.DayTradeUnlockView;

public final class FragmentQuickDayTradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout Flyaout;

    @NonNull
    public final FrameLayout Flyaout0;

    @NonNull
    public final DayTradeUnlockView dayTradeUnlock;

    @NonNull
    public final DayCheckStateView showCheckStateView;

    private FragmentQuickDayTradeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout Flyaout, @NonNull FrameLayout Flyaout0, @NonNull DayTradeUnlockView dayTradeUnlock, @NonNull DayCheckStateView showCheckStateView) {
        this.rootView = rootView;
        this.Flyaout = Flyaout;
        this.Flyaout0 = Flyaout0;
        this.dayTradeUnlock = dayTradeUnlock;
        this.showCheckStateView = showCheckStateView;
    }

    public static @NonNull
    FragmentQuickDayTradeBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up at that moment. When a lookup returns null, the
        // nested ifs fall through to the end of the block with id still naming that view; for
        // example, a missing day_trade_unlock leaves id equal to R.id.day_trade_unlock.
        int id;
        missingId:
        {
            id = R.id.Flyaout;
            FrameLayout Flyaout = (FrameLayout) rootView.findViewById(R.id.Flyaout);
            if (Flyaout != null) {
                id = R.id.Flyaout0;
                FrameLayout Flyaout0 = (FrameLayout) rootView.findViewById(R.id.Flyaout0);
                if (Flyaout0 != null) {
                    id = R.id.day_trade_unlock;
                    DayTradeUnlockView dayTradeUnlock = (DayTradeUnlockView) rootView.findViewById(R.id.day_trade_unlock);
                    if (dayTradeUnlock != null) {
                        id = R.id.show_check_state_view;
                        DayCheckStateView showCheckStateView = (DayCheckStateView) rootView.findViewById(R.id.show_check_state_view);
                        if (showCheckStateView != null) {
                            // The cast requires the layout's root element to be a LinearLayout;
                            // any other root type fails here with a ClassCastException.
                            return new FragmentQuickDayTradeBinding((LinearLayout) rootView, Flyaout, Flyaout0, dayTradeUnlock, showCheckStateView);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into its
        // package:type/entry name so the exception message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull
    FragmentQuickDayTradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout params, and the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    public static @NonNull
    FragmentQuickDayTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_quick_day_trade, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }
}
