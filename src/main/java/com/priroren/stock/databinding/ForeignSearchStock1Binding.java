/*
 * Turns the foreign_search_stock1 layout into an object holding typed references to six of its
 * views. inflate builds the view tree and passes its root to bind. bind looks the six views up by
 * id and stops at the first one that is absent with a NullPointerException naming it; otherwise it
 * hands them to the private constructor. getRoot returns the outer LinearLayout.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ForeignSearchStock1Binding implements ViewBinding {

    @NonNull
    public final TextView cancelTxt;

    @NonNull
    public final TextView emptytextTop;

    @NonNull
    public final LinearLayout emptyviewTop;

    @NonNull
    public final EditText etSearchStock;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Private and reachable only through getRoot, the accessor the ViewBinding interface defines.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView searchRecyclerview;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ForeignSearchStock1Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelTxt, @NonNull TextView emptytextTop, @NonNull LinearLayout emptyviewTop, @NonNull EditText etSearchStock, @NonNull RecyclerView recyclerview, @NonNull RecyclerView searchRecyclerview) {
        this.rootView = rootView;
        this.cancelTxt = cancelTxt;
        this.emptytextTop = emptytextTop;
        this.emptyviewTop = emptyviewTop;
        this.etSearchStock = etSearchStock;
        this.recyclerview = recyclerview;
        this.searchRecyclerview = searchRecyclerview;
    }

    @NonNull
    public static ForeignSearchStock1Binding bind(@NonNull View view) {
        // id is set before each lookup so that, when one fails, the throw below names that view:
        // if cancel_txt and emptytext_top are found but emptyview_top is not, id ends as
        // R.id.emptyview_top and the later lookups never run.
        int id = R.id.cancel_txt;
        TextView cancelTxt = (TextView) view.findViewById(R.id.cancel_txt);
        if (cancelTxt != null) {
            id = R.id.emptytext_top;
            TextView emptytextTop = (TextView) view.findViewById(R.id.emptytext_top);
            if (emptytextTop != null) {
                id = R.id.emptyview_top;
                LinearLayout emptyviewTop = (LinearLayout) view.findViewById(R.id.emptyview_top);
                if (emptyviewTop != null) {
                    id = R.id.et_search_stock;
                    EditText etSearchStock = (EditText) view.findViewById(R.id.et_search_stock);
                    if (etSearchStock != null) {
                        id = R.id.recyclerview;
                        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
                        if (recyclerview != null) {
                            id = R.id.search_recyclerview;
                            RecyclerView searchRecyclerview = (RecyclerView) view.findViewById(R.id.search_recyclerview);
                            if (searchRecyclerview != null) {
                                // The view passed in becomes the root itself, so it has to be a
                                // LinearLayout or this cast throws ClassCastException.
                                return new ForeignSearchStock1Binding((LinearLayout) view, cancelTxt, emptytextTop, emptyviewTop, etSearchStock, recyclerview, searchRecyclerview);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last tracked id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ForeignSearchStock1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ForeignSearchStock1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is handed to the inflater with attach set to false, so layout parameters can
        // be taken from it while adding the view is left to the step below.
        View root = layoutInflater.inflate(R.layout.foreign_search_stock1, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
