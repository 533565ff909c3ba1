/*
 * Binds the item_other_invest_note layout: one image view, three table rows and ten text views
 * under a FrameLayout root, each held in a final field. The inflate overloads build the layout and
 * call bind, and bind resolves every child by id before the private constructor stores them. If
 * any one lookup fails, bind throws instead of returning a binding.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemOtherInvestNoteBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as FrameLayout, so callers can add the item to a container without
     * a cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final TableRow layout1;

    @NonNull
    public final TableRow layout2;

    @NonNull
    public final TableRow layout3;

    @NonNull
    public final TextView tvKey1;

    @NonNull
    public final TextView tvKey2;

    @NonNull
    public final TextView tvKey3;

    @NonNull
    public final TextView tvKey4;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue1;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final TextView tvValue3;

    @NonNull
    public final TextView tvValue4;

    /**
     * Only bind calls this, after all fourteen lookups have returned non-null views.
     */
    private ItemOtherInvestNoteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivComplete, @NonNull TableRow layout1, @NonNull TableRow layout2, @NonNull TableRow layout3, @NonNull TextView tvKey1, @NonNull TextView tvKey2, @NonNull TextView tvKey3, @NonNull TextView tvKey4, @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4) {
        this.rootView = rootView;
        this.ivComplete = ivComplete;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvKey3 = tvKey3;
        this.tvKey4 = tvKey4;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves the fourteen children in a fixed order. The root passed in must be a FrameLayout
     * that contains every id; otherwise an exception is thrown.
     */
    @NonNull
    public static ItemOtherInvestNoteBinding bind(@NonNull View rootView) {
        // Holds the id most recently tried, so the error path can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.iv_complete;
            ImageView ivComplete = rootView.findViewById(id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R.id.layout_1;
            TableRow layout1 = rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_2;
            TableRow layout2 = rootView.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout_3;
            TableRow layout3 = rootView.findViewById(id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.tv_key1;
            TextView tvKey1 = rootView.findViewById(id);
            if (tvKey1 == null) {
                break missingId;
            }

            id = R.id.tv_key2;
            TextView tvKey2 = rootView.findViewById(id);
            if (tvKey2 == null) {
                break missingId;
            }

            // Example: if tv_key3 is absent, the first seven lookups succeed, the break leaves id
            // set to R.id.tv_key3, and the remaining seven lookups never run.
            id = R.id.tv_key3;
            TextView tvKey3 = rootView.findViewById(id);
            if (tvKey3 == null) {
                break missingId;
            }

            id = R.id.tv_key4;
            TextView tvKey4 = rootView.findViewById(id);
            if (tvKey4 == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value1;
            TextView tvValue1 = rootView.findViewById(id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tv_value2;
            TextView tvValue2 = rootView.findViewById(id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.tv_value3;
            TextView tvValue3 = rootView.findViewById(id);
            if (tvValue3 == null) {
                break missingId;
            }

            id = R.id.tv_value4;
            TextView tvValue4 = rootView.findViewById(id);
            if (tvValue4 == null) {
                break missingId;
            }

            // Casting here throws ClassCastException if the root is not a FrameLayout, even after
            // every child was found.
            return new ItemOtherInvestNoteBinding((FrameLayout) rootView, ivComplete, layout1,
                    layout2, layout3, tvKey1, tvKey2, tvKey3, tvKey4, tvProgress, tvTitle, tvValue1,
                    tvValue2, tvValue3, tvValue4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so callers that want to handle a missing view
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOtherInvestNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherInvestNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, using the parent only for layout parameters, and then adds the root
        // itself when asked.
        View root = inflater.inflate(R.layout.item_other_invest_note, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here, before bind runs.
            parent.addView(root);
        }
        // The same bind path serves both overloads, so missing-view checks are identical however
        // the layout was inflated.
        return bind(root);
    }
}
