/*
 * Wraps the root ConstraintLayout of new_stock_to_buy_ipo and five child views into one immutable
 * holder. The inflate methods create the layout and pass its root to bind. bind looks up each
 * required view by id and fails fast if one is absent. Callers then read the public fields, or
 * call getRoot to place the layout.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoView;

/**
 * 打新股认购页面视图绑定类
 * 提供对于new_stock_to_buy_ipo.xml布局文件中所有视图的绑定和访问
 */
public final class NewStockToBuyIpoBinding implements ViewBinding {
    /**
     * The layout's top-level view, exposed through getRoot so callers can add it to a parent or
     * set it as content.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckedBrokerInfoView checkedView;

    @NonNull
    public final FrameLayout fragmentView;

    @NonNull
    public final ImageView titleBackImg;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final View topSpace;

    private NewStockToBuyIpoBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull CheckedBrokerInfoView checkedView,
                                    @NonNull FrameLayout fragmentView, @NonNull ImageView titleBackImg,
                                    @NonNull TextView titleTxt, @NonNull View topSpace) {
        this.rootView = rootView;
        this.checkedView = checkedView;
        this.fragmentView = fragmentView;
        this.titleBackImg = titleBackImg;
        this.titleTxt = titleTxt;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewStockToBuyIpoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewStockToBuyIpoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToRoot) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent; the view is then added to the parent by hand when requested.
        View root = inflater.inflate(R.layout.new_stock_to_buy_ipo, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewStockToBuyIpoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup updates id before checking, so a null result breaks out with id naming the
        // first missing view; reaching the end means all five were found.
        missingId: {
            id = R.id.checkedView;
            CheckedBrokerInfoView checkedView = rootView.findViewById(id);
            if (checkedView == null) {
                break missingId;
            }

            id = R.id.fragmentView;
            FrameLayout fragmentView = rootView.findViewById(id);
            if (fragmentView == null) {
                break missingId;
            }

            id = R.id.titleBackImg;
            ImageView titleBackImg = rootView.findViewById(id);
            if (titleBackImg == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleTxt = rootView.findViewById(id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.topSpace;
            View topSpace = rootView.findViewById(id);
            if (topSpace == null) {
                break missingId;
            }

            // The cast requires new_stock_to_buy_ipo's top-level element to be a ConstraintLayout.
            return new NewStockToBuyIpoBinding((ConstraintLayout) rootView, checkedView, fragmentView,
                    titleBackImg, titleTxt, topSpace);
        }
        // Turns the failing id into its resource name so the exception message shows which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
