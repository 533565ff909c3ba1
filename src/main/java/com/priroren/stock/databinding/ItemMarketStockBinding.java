/*
 * Wraps one inflated row of the market stock list and hands out its nine child views as typed
 * fields, so callers skip repeated lookups. Either inflate overload inflates the item_market_stock
 * layout and passes the root to bind. bind finds each child by id, in a fixed order, and builds
 * the binding only once every lookup has returned a view. A root missing any child ends in a
 * NullPointerException that names that child's id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemMarketStockBinding implements ViewBinding {
    /**
     * Returned by getRoot and cast to RelativeLayout in bind, so the layout's root element must be
     * a RelativeLayout or bind throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvDelayIcon;

    @NonNull
    public final TextView tvFinanceIcon;

    @NonNull
    public final TextView tvStockCode;

    @NonNull
    public final TextView tvStockMarket;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvStockPrice;

    @NonNull
    public final TextView tvStockRate;

    @NonNull
    public final TextView tvTradableIcon;

    /**
     * Private, so bind is the only caller, and it calls only after all nine lookups are non-null;
     * that is what keeps every public field non-null.
     */
    private ItemMarketStockBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull TextView tvDelayIcon, @NonNull TextView tvFinanceIcon,
            @NonNull TextView tvStockCode, @NonNull TextView tvStockMarket,
            @NonNull TextView tvStockName, @NonNull TextView tvStockPrice,
            @NonNull TextView tvStockRate, @NonNull TextView tvTradableIcon) {
        this.rootView = rootView;
        this.line = line;
        this.tvDelayIcon = tvDelayIcon;
        this.tvFinanceIcon = tvFinanceIcon;
        this.tvStockCode = tvStockCode;
        this.tvStockMarket = tvStockMarket;
        this.tvStockName = tvStockName;
        this.tvStockPrice = tvStockPrice;
        this.tvStockRate = tvStockRate;
        this.tvTradableIcon = tvTradableIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add the returned root to
        // a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when attachToParent is true; passing parent lets the
        // inflater build layout params from it. Adding is done by hand below, and it needs a
        // non-null parent when attachToParent is true, or addView is called on null.
        View root = inflater.inflate(R.layout.item_market_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketStockBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so control
        // falls to the throw with id still holding the failing lookup. For example, if
        // tv_stock_price is absent, the first six lookups pass and id is R.id.tv_stock_price when
        // the message is built.
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_delay_icon;
            TextView tvDelayIcon = rootView.findViewById(id);
            if (tvDelayIcon == null) {
                break missingId;
            }

            id = R.id.tv_finance_icon;
            TextView tvFinanceIcon = rootView.findViewById(id);
            if (tvFinanceIcon == null) {
                break missingId;
            }

            id = R.id.tv_stock_code;
            TextView tvStockCode = rootView.findViewById(id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = R.id.tv_stock_market;
            TextView tvStockMarket = rootView.findViewById(id);
            if (tvStockMarket == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            TextView tvStockName = rootView.findViewById(id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tv_stock_price;
            TextView tvStockPrice = rootView.findViewById(id);
            if (tvStockPrice == null) {
                break missingId;
            }

            id = R.id.tv_stock_rate;
            TextView tvStockRate = rootView.findViewById(id);
            if (tvStockRate == null) {
                break missingId;
            }

            id = R.id.tv_tradable_icon;
            TextView tvTradableIcon = rootView.findViewById(id);
            if (tvTradableIcon == null) {
                break missingId;
            }

            // Reached only when all nine views were found.
            return new ItemMarketStockBinding((RelativeLayout) rootView, line, tvDelayIcon,
                    tvFinanceIcon, tvStockCode, tvStockMarket, tvStockName, tvStockPrice,
                    tvStockRate, tvTradableIcon);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
