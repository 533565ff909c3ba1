/*
 * Binds the item_tech_index_pivot2 layout, whose root is a LinearLayout, to eight typed TextView
 * fields. Both inflate overloads funnel into bind. bind finds each TextView by id in a fixed order
 * and either returns a fully populated binding or throws naming the first id it could not find.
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

public final class ItemTechIndexPivot2Binding implements ViewBinding {
    /**
     * Unlike most bindings in this package, the root here is a LinearLayout, and getRoot returns
     * it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvP;

    @NonNull
    public final TextView tvR1;

    @NonNull
    public final TextView tvR2;

    @NonNull
    public final TextView tvR3;

    @NonNull
    public final TextView tvS1;

    @NonNull
    public final TextView tvS2;

    @NonNull
    public final TextView tvS3;

    /**
     * Private, so bind is the only way to obtain an instance, and every argument has already
     * passed a null check there.
     */
    private ItemTechIndexPivot2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
            @NonNull TextView tvP, @NonNull TextView tvR1, @NonNull TextView tvR2, @NonNull TextView tvR3,
            @NonNull TextView tvS1, @NonNull TextView tvS2, @NonNull TextView tvS3) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvP = tvP;
        this.tvR1 = tvR1;
        this.tvR2 = tvR2;
        this.tvR3 = tvR3;
        this.tvS1 = tvS1;
        this.tvS2 = tvS2;
        this.tvS3 = tvS3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTechIndexPivot2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root is returned unattached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTechIndexPivot2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the layout's own root rather
        // than at parent. Passing parent still lets LayoutInflater size the root for that
        // container.
        View root = inflater.inflate(R.layout.item_tech_index_pivot2, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTechIndexPivot2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in order tvName, tvP, tvR1, tvR2, tvR3, tvS1, tvS2, tvS3. If both tvR2 and
        // tvS1 are missing, only tvR2 is reported, because the first failure breaks out of this
        // block.
        missingId: {
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvP;
            TextView tvP = rootView.findViewById(id);
            if (tvP == null) {
                break missingId;
            }

            id = R.id.tvR1;
            TextView tvR1 = rootView.findViewById(id);
            if (tvR1 == null) {
                break missingId;
            }

            id = R.id.tvR2;
            TextView tvR2 = rootView.findViewById(id);
            if (tvR2 == null) {
                break missingId;
            }

            id = R.id.tvR3;
            TextView tvR3 = rootView.findViewById(id);
            if (tvR3 == null) {
                break missingId;
            }

            id = R.id.tvS1;
            TextView tvS1 = rootView.findViewById(id);
            if (tvS1 == null) {
                break missingId;
            }

            id = R.id.tvS2;
            TextView tvS2 = rootView.findViewById(id);
            if (tvS2 == null) {
                break missingId;
            }

            id = R.id.tvS3;
            TextView tvS3 = rootView.findViewById(id);
            if (tvS3 == null) {
                break missingId;
            }

            // Casting to LinearLayout throws a ClassCastException if bind is handed a view of
            // another root type.
            return new ItemTechIndexPivot2Binding((LinearLayout) rootView, tvName, tvP, tvR1, tvR2, tvR3, tvS1,
                    tvS2, tvS3);
        }
        // id still holds the id of the failed lookup, because each assignment to id precedes its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Signalled as a NullPointerException carrying the resource name, so a layout edit that
        // drops or renames one of these ids fails at bind time rather than later on field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
