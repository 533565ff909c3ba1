/*
 * Binds the row layout fragment_give_position_item, whose root is a LinearLayout that doubles as
 * the positionItem field. inflate creates the tree and passes its root to bind. bind looks up five
 * TextViews by id and throws a NullPointerException naming the first missing one; the root itself
 * needs no lookup.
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

public final class FragmentGivePositionItemBinding implements ViewBinding {

    @NonNull
    public final TextView expectGiveTime;

    @NonNull
    public final TextView marketType;

    @NonNull
    public final TextView marketValue;

    /**
     * The same object as rootView. bind casts the root view itself rather than searching an id, so
     * getRoot() == positionItem.
     */
    @NonNull
    public final LinearLayout positionItem;

    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView from R.id.stockNmae. The field follows that id's spelling, so renaming one without
     * the other breaks compilation through the R reference.
     */
    @NonNull
    public final TextView stockNmae;

    @NonNull
    public final TextView stockNum;

    private FragmentGivePositionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView expectGiveTime, @NonNull TextView marketType, @NonNull TextView marketValue, @NonNull LinearLayout positionItem, @NonNull TextView stockNmae, @NonNull TextView stockNum) {
        this.rootView = rootView;
        this.expectGiveTime = expectGiveTime;
        this.marketType = marketType;
        this.marketValue = marketValue;
        this.positionItem = positionItem;
        this.stockNmae = stockNmae;
        this.stockNum = stockNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGivePositionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGivePositionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row root itself, and a non-null parent still
        // supplies LayoutParams. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_give_position_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGivePositionItemBinding bind(@NonNull View rootView) {
        int id = R.id.expectGiveTime;
        TextView expectGiveTime = (TextView) rootView.findViewById(R.id.expectGiveTime);
        if (expectGiveTime != null) {
            id = R.id.marketType;
            TextView marketType = (TextView) rootView.findViewById(R.id.marketType);
            if (marketType != null) {
                id = R.id.marketValue;
                TextView marketValue = (TextView) rootView.findViewById(R.id.marketValue);
                if (marketValue != null) {
                    // This is a cast of the root, not a lookup, so id stays R.id.marketValue here.
                    // A root that is not a LinearLayout throws ClassCastException only after the
                    // first three TextViews are found.
                    LinearLayout positionItem = (LinearLayout) rootView;
                    id = R.id.stockNmae;
                    TextView stockNmae = (TextView) rootView.findViewById(R.id.stockNmae);
                    if (stockNmae != null) {
                        id = R.id.stockNum;
                        TextView stockNum = (TextView) rootView.findViewById(R.id.stockNum);
                        if (stockNum != null) {
                            // The root is passed twice, once as rootView and once as positionItem.
                            return new FragmentGivePositionItemBinding(positionItem, expectGiveTime, marketType, marketValue, positionItem, stockNmae, stockNum);
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null, for example R.id.stockNum if only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
