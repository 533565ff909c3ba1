/*
 * Binds the ten views of the stock_stick_header layout to typed fields, all looked up beneath a
 * supplied root. inflate inflates the layout straight into a required parent and then binds
 * against that parent, so getRoot returns the caller's container rather than a view this class
 * created. bind checks the views in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

import java.util.Objects;

public final class StockStickHeaderBinding implements ViewBinding {
    /**
     * Whatever view was given to bind; when the binding comes from inflate this is the parent
     * passed in, and it is typed only as View because nothing requires a particular class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RelativeLayout Ralayout;

    /**
     * A RecyclerView shows nothing until a layout manager and an adapter are attached, and this
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView imgsGridView;

    @NonNull
    public final LinearLayout marketImgContainer;

    @NonNull
    public final TextView marketImgMore;

    @NonNull
    public final TextView stickyPrice;

    @NonNull
    public final TextView stickyStockDlp;

    @NonNull
    public final TextView stickyUpdown;

    @NonNull
    public final TextView stickyUpdownRate;

    @NonNull
    public final TextView suspendtext;

    @NonNull
    public final View topNullView;

    private StockStickHeaderBinding(@NonNull View rootView, @NonNull RelativeLayout Ralayout, @NonNull RecyclerView imgsGridView, @NonNull LinearLayout marketImgContainer, @NonNull TextView marketImgMore, @NonNull TextView stickyPrice, @NonNull TextView stickyStockDlp, @NonNull TextView stickyUpdown, @NonNull TextView stickyUpdownRate, @NonNull TextView suspendtext, @NonNull View topNullView) {
        this.rootView = rootView;
        this.Ralayout = Ralayout;
        this.imgsGridView = imgsGridView;
        this.marketImgContainer = marketImgContainer;
        this.marketImgMore = marketImgMore;
        this.stickyPrice = stickyPrice;
        this.stickyStockDlp = stickyStockDlp;
        this.stickyUpdown = stickyUpdown;
        this.stickyUpdownRate = stickyUpdownRate;
        this.suspendtext = suspendtext;
        this.topNullView = topNullView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent. inflater.inflate with a non-null root attaches the
     * inflated views to parent, and the binding is then built on parent itself, so the lookups
     * search all of parent's descendants, including views that were there before.
     */
    @NonNull
    public static StockStickHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with a NullPointerException whose message is "parent" instead of failing
        // inside the inflater.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.stock_stick_header, parent);
        // The return value of inflate is ignored; bind gets parent, which is the value that
        // two-argument inflate returns when it attaches.
        return bind(parent);
    }

    /**
     * id is assigned before each findViewById so that a break leaves it pointing at the missing
     * view; a view of the wrong class throws ClassCastException instead.
     */
    @NonNull
    public static StockStickHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.Ralayout;
            RelativeLayout Ralayout = (RelativeLayout) rootView.findViewById(id);
            if (Ralayout == null) {
                break missingId;
            }

            id = R.id.imgsGridView;
            RecyclerView imgsGridView = (RecyclerView) rootView.findViewById(id);
            if (imgsGridView == null) {
                break missingId;
            }

            id = R.id.marketImgContainer;
            LinearLayout marketImgContainer = (LinearLayout) rootView.findViewById(id);
            if (marketImgContainer == null) {
                break missingId;
            }

            id = R.id.marketImgMore;
            TextView marketImgMore = (TextView) rootView.findViewById(id);
            if (marketImgMore == null) {
                break missingId;
            }

            id = R.id.stickyPrice;
            TextView stickyPrice = (TextView) rootView.findViewById(id);
            if (stickyPrice == null) {
                break missingId;
            }

            id = R.id.stickyStockDlp;
            TextView stickyStockDlp = (TextView) rootView.findViewById(id);
            if (stickyStockDlp == null) {
                break missingId;
            }

            id = R.id.stickyUpdown;
            TextView stickyUpdown = (TextView) rootView.findViewById(id);
            if (stickyUpdown == null) {
                break missingId;
            }

            id = R.id.stickyUpdownRate;
            TextView stickyUpdownRate = (TextView) rootView.findViewById(id);
            if (stickyUpdownRate == null) {
                break missingId;
            }

            id = R.id.suspendtext;
            TextView suspendtext = (TextView) rootView.findViewById(id);
            if (suspendtext == null) {
                break missingId;
            }

            id = R.id.top_null_view;
            View topNullView = rootView.findViewById(id);
            if (topNullView == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded, so every field is non-null.
            return new StockStickHeaderBinding(rootView, Ralayout, imgsGridView, marketImgContainer,
                    marketImgMore, stickyPrice, stickyStockDlp, stickyUpdown, stickyUpdownRate,
                    suspendtext, topNullView);
        }
        // Turns the ID that was not found into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
