/*
 * Holds typed references to a sticky stock header: a CheckedBrokerInfoSmallViewV2, a RecyclerView
 * and four TextViews. inflate adds the stock_stick_header_v2 views straight into a parent the
 * caller supplies and then binds against that parent, so the parent becomes the root. bind can
 * also be used on any view that already contains the six ids. Each field is set once in the
 * constructor and never changes.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallViewV2;

import java.util.Objects;

public final class StockStickHeaderV2Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CheckedBrokerInfoSmallViewV2 changeBrokerView;
    @NonNull
    public final RecyclerView imgsGridView;
    @NonNull
    public final TextView stickyPrice;
    @NonNull
    public final TextView stickyStockDlp;
    @NonNull
    public final TextView stickyUpdown;
    @NonNull
    public final TextView stickyUpdownRate;

    private StockStickHeaderV2Binding(@NonNull View view, @NonNull CheckedBrokerInfoSmallViewV2 checkedBrokerInfoSmallViewV2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = view;
        this.changeBrokerView = checkedBrokerInfoSmallViewV2;
        this.imgsGridView = recyclerView;
        this.stickyPrice = textView;
        this.stickyStockDlp = textView2;
        this.stickyUpdown = textView3;
        this.stickyUpdownRate = textView4;
    }

    @NonNull
    public static StockStickHeaderV2Binding bind(@NonNull View view) {
        // i is set to the id being searched for before each lookup, so a null result leaves the
        // exception below naming exactly that id; the six lookups run in this fixed order and stop
        // at the first miss.
        int i = R.id.change_broker_view;
        CheckedBrokerInfoSmallViewV2 checkedBrokerInfoSmallViewV2 = view.findViewById(R.id.change_broker_view);
        if (checkedBrokerInfoSmallViewV2 != null) {
            i = R.id.imgs_gridView;
            RecyclerView recyclerView = view.findViewById(R.id.imgs_gridView);
            if (recyclerView != null) {
                i = R.id.sticky_price;
                TextView textView = view.findViewById(R.id.sticky_price);
                if (textView != null) {
                    i = R.id.sticky_stock_dlp;
                    TextView textView2 = view.findViewById(R.id.sticky_stock_dlp);
                    if (textView2 != null) {
                        i = R.id.sticky_updown;
                        TextView textView3 = view.findViewById(R.id.sticky_updown);
                        if (textView3 != null) {
                            i = R.id.sticky_updown_rate;
                            TextView textView4 = view.findViewById(R.id.sticky_updown_rate);
                            if (textView4 != null) {
                                return new StockStickHeaderV2Binding(view, checkedBrokerInfoSmallViewV2, recyclerView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into a
        // package:type/name string, so a missing sticky_price gives a message ending in
        // id/sticky_price.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StockStickHeaderV2Binding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the new views to viewGroup, which is why the parent
        // must be non-null and why bind then searches the parent rather than a returned child.
        layoutInflater.inflate(R.layout.stock_stick_header_v2, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
