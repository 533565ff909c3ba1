/*
 * Binds the item_quotes_info_seek_bar_llayout layout. It keeps final references to its root and
 * eleven views, one of which, seekBarLLayout, is the root itself. The two inflate overloads share
 * one path into bind. bind searches the tree for each id in turn and builds the binding only once
 * every search succeeds. When an id is not found, bind resolves its resource name and throws a
 * NullPointerException with it. The class stores nothing besides these references.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * ItemQuotesInfoSeekBarLlayout 的 Binding 类
 */
public final class ItemQuotesInfoSeekBarLlayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. seekBarLLayout holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView analystForecast;

    @NonNull
    public final TextView analystForecastTxt;

    /**
     * Typed as a plain View, so the bound view may be any View subclass. Only its id is checked in
     * bind.
     */
    @NonNull
    public final View barView;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final TextView scalText;

    /**
     * Not a child. bind stores the cast root here, so seekBarLLayout and getRoot() are the same
     * view.
     */
    @NonNull
    public final LinearLayout seekBarLLayout;

    /**
     * The five text fields text1 to text5 are found by the ids of the same names and checked in
     * numeric order.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    /**
     * Only bind calls this constructor, with every argument already confirmed non-null.
     */
    private ItemQuotesInfoSeekBarLlayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView analystForecast,
            @NonNull TextView analystForecastTxt,
            @NonNull View barView,
            @NonNull LinearLayout llRecommend,
            @NonNull TextView scalText,
            @NonNull LinearLayout seekBarLLayout,
            @NonNull TextView text1,
            @NonNull TextView text2,
            @NonNull TextView text3,
            @NonNull TextView text4,
            @NonNull TextView text5) {
        this.rootView = rootView;
        this.analystForecast = analystForecast;
        this.analystForecastTxt = analystForecastTxt;
        this.barView = barView;
        this.llRecommend = llRecommend;
        this.scalText = scalText;
        this.seekBarLLayout = seekBarLLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuotesInfoSeekBarLlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root stays free and lacks parent-based
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuotesInfoSeekBarLlayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters, because attaching is forced off at this
        // call. When attachToParent is true, addView below does the attaching and needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.item_quotes_info_seek_bar_llayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemQuotesInfoSeekBarLlayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break therefore leaves id set to the first
        // missing view for the message after the block.
        missingId: {
            id = R.id.analyst_forecast;
            TextView analystForecast = rootView.findViewById(id);
            if (analystForecast == null) {
                break missingId;
            }

            id = R.id.analyst_forecast_txt;
            TextView analystForecastTxt = rootView.findViewById(id);
            if (analystForecastTxt == null) {
                break missingId;
            }

            id = R.id.bar_view;
            View barView = rootView.findViewById(id);
            if (barView == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = rootView.findViewById(id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.scal_text;
            TextView scalText = rootView.findViewById(id);
            if (scalText == null) {
                break missingId;
            }

            // The root is reused instead of searched for. A non-LinearLayout root throws a
            // ClassCastException here, before text1 to text5 are checked.
            LinearLayout seekBarLLayout = (LinearLayout) rootView;

            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = rootView.findViewById(id);
            if (text5 == null) {
                break missingId;
            }

            // Reached only when all ten id lookups succeeded. The root is cast once more for the
            // rootView field.
            return new ItemQuotesInfoSeekBarLlayoutBinding((LinearLayout) rootView, analystForecast,
                    analystForecastTxt, barView, llRecommend, scalText, seekBarLLayout, text1, text2, text3, text4,
                    text5);
        }
        // Turns the failing id into its package:id/entry name. For example, an absent scal_text
        // gives a message ending in that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
