/*
 * Binds the item_tech_index_indicator layout, a ConstraintLayout root holding one Guideline and
 * three TextViews, to typed final fields. inflate creates the layout and passes its root to bind.
 * bind looks up the four views in the order gl, tvIndicator, tvName, tvValue and throws on the
 * first one missing; otherwise it builds the binding through the private constructor.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemTechIndexIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Guideline that only positions sibling views, yet bind still requires it
     * under this id.
     */
    @NonNull
    public final Guideline gl;

    @NonNull
    public final TextView tvIndicator;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue;

    private ItemTechIndexIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl,
            @NonNull TextView tvIndicator, @NonNull TextView tvName, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.gl = gl;
        this.tvIndicator = tvIndicator;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTechIndexIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTechIndexIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tech_index_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTechIndexIndicatorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the last id tried, so a break reports exactly the missing view. For example, it
        // names tvName when gl and tvIndicator exist but tvName does not.
        missingId: {
            id = R.id.gl;
            Guideline gl = rootView.findViewById(id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.tvIndicator;
            TextView tvIndicator = rootView.findViewById(id);
            if (tvIndicator == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ConstraintLayout.
            return new ItemTechIndexIndicatorBinding((ConstraintLayout) rootView, gl, tvIndicator, tvName, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
