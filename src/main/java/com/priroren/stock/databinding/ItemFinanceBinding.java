/*
 * Binds the item_finance layout, a LinearLayout root holding a PieChart, an ImageView, a plain
 * View, several LinearLayout and RelativeLayout containers and three text views. inflate creates
 * the tree and passes it to bind, which finds eleven children by id in the alphabetical order of
 * their fields, checks each for null and only then builds the binding. The root is held only as
 * rootView; a missing child ends binding with a NullPointerException naming the first id not
 * found.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

public final class ItemFinanceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayout dataListLayout;

    /**
     * Kept as plain View, so bind accepts any widget carrying divider_line without a cast.
     */
    @NonNull
    public final View dividerLine;

    /**
     * PieChart comes from the MPAndroidChart library (com.github.mikephil.charting); bind casts
     * the found view to it, so the pie_chart id must sit on a PieChart or a subclass.
     */
    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final LinearLayout pieLayout;

    @NonNull
    public final LinearLayout pieLegend;

    @NonNull
    public final RelativeLayout rlDataLayout;

    @NonNull
    public final RelativeLayout rlMoreLayout;

    /**
     * tvName, tvTitle and tvValue use camelCase ids (R.id.tvName and so on) unlike the snake_case
     * ids of the other children, so a rename of either style in the layout must be matched in
     * bind.
     */
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private ItemFinanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
            @NonNull LinearLayout dataListLayout, @NonNull View dividerLine,
            @NonNull PieChart pieChart, @NonNull LinearLayout pieLayout,
            @NonNull LinearLayout pieLegend, @NonNull RelativeLayout rlDataLayout,
            @NonNull RelativeLayout rlMoreLayout, @NonNull TextView tvName, @NonNull TextView tvTitle,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.dataListLayout = dataListLayout;
        this.dividerLine = dividerLine;
        this.pieChart = pieChart;
        this.pieLayout = pieLayout;
        this.pieLegend = pieLegend;
        this.rlDataLayout = rlDataLayout;
        this.rlMoreLayout = rlMoreLayout;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFinanceBinding bind(@NonNull View view) {
        // id holds the id of the latest lookup; for example, if pie_layout is missing, arrow,
        // data_list_layout, divider_line and pie_chart are found first, id is left at
        // R.id.pie_layout and the message names pie_layout.
        int id = com.priroren.stock.R.id.arrow;
        ImageView arrow = (ImageView) view.findViewById(id);
        if (arrow != null) {
            id = com.priroren.stock.R.id.data_list_layout;
            LinearLayout dataListLayout = (LinearLayout) view.findViewById(id);
            if (dataListLayout != null) {
                id = com.priroren.stock.R.id.divider_line;
                android.view.View dividerLine = view.findViewById(id);
                if (dividerLine != null) {
                    id = com.priroren.stock.R.id.pie_chart;
                    PieChart pieChart = (PieChart) view.findViewById(id);
                    if (pieChart != null) {
                        id = com.priroren.stock.R.id.pie_layout;
                        LinearLayout pieLayout = (LinearLayout) view.findViewById(id);
                        if (pieLayout != null) {
                            id = com.priroren.stock.R.id.pie_legend;
                            LinearLayout pieLegend = (LinearLayout) view.findViewById(id);
                            if (pieLegend != null) {
                                id = com.priroren.stock.R.id.rl_data_layout;
                                RelativeLayout rlDataLayout = (RelativeLayout) view.findViewById(id);
                                if (rlDataLayout != null) {
                                    id = com.priroren.stock.R.id.rl_more_layout;
                                    RelativeLayout rlMoreLayout = (RelativeLayout) view.findViewById(id);
                                    if (rlMoreLayout != null) {
                                        id = com.priroren.stock.R.id.tvName;
                                        TextView tvName = (TextView) view.findViewById(id);
                                        if (tvName != null) {
                                            id = com.priroren.stock.R.id.tvTitle;
                                            TextView tvTitle = (TextView) view.findViewById(id);
                                            if (tvTitle != null) {
                                                id = com.priroren.stock.R.id.tvValue;
                                                TextView tvValue = (TextView) view.findViewById(id);
                                                if (tvValue != null) {
                                                    // Reached only when all eleven children were found;
                                                    // view is cast to LinearLayout here, so a root of
                                                    // another type fails with ClassCastException rather
                                                    // than the missing-view exception.
                                                    return new ItemFinanceBinding((LinearLayout)view, arrow, dataListLayout, dividerLine, pieChart, pieLayout, pieLegend, rlDataLayout, rlMoreLayout, tvName, tvTitle, tvValue);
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

        // Reached by falling out of any failed check; getResourceName turns id into a
        // package:type/entry string for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static ItemFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root and nothing is
        // attached; the caller must add the root itself.
        return ItemFinanceBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced false; when attachToParent is true, addView attaches the root,
        // which requires parent to be non-null.
        android.view.View root = inflater.inflate(R.layout.item_finance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemFinanceBinding.bind(root);
    }
}
