/*
 * Binds the profile_column_four_item_3 layout: a LinearLayout root containing an ImageView, a
 * RelativeLayout and four TextViews, tvTab0 to tvTab3. inflate creates the tree and calls bind,
 * which can also be used on an existing view. bind finds the six children by id in their declared
 * order and throws with the id's resource name at the first one that is absent. The root is not
 * stored in any named field, so it is reachable only through getRoot().
 */
package com.priroren.stock.databinding;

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

import com.priroren.stock.R;

public final class ProfileColumnFourItem3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView anchorLine;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView tvTab0;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    @NonNull
    public final TextView tvTab3;

    /**
     * Private; bind is its only caller and passes the six children in field order after checking
     * each one for null.
     */
    private ProfileColumnFourItem3Binding(@NonNull LinearLayout rootView, @NonNull ImageView anchorLine,
                                          @NonNull RelativeLayout itemLayout, @NonNull TextView tvTab0, @NonNull TextView tvTab1,
                                          @NonNull TextView tvTab2, @NonNull TextView tvTab3) {
        this.rootView = rootView;
        this.anchorLine = anchorLine;
        this.itemLayout = itemLayout;
        this.tvTab0 = tvTab0;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no container to read the root's layout_ attributes
     * against. A caller that needs those attributes should use the three-argument form with a
     * parent.
     */
    @NonNull
    public static ProfileColumnFourItem3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileColumnFourItem3Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_column_four_item_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileColumnFourItem3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup so that its value at a break names the missing view.
        // For example, a layout with tv_tab0 to tv_tab2 but no tv_tab3 leaves id at R.id.tv_tab3.
        missingId: {
            id = R.id.anchor_line;
            ImageView anchorLine = rootView.findViewById(R.id.anchor_line);
            if (anchorLine == null) {
                break missingId;
            }

            id = R.id.item_layout;
            // item_layout is a child found by id, not the root. The root is a LinearLayout and
            // appears only in the cast passed to the constructor.
            RelativeLayout itemLayout = rootView.findViewById(R.id.item_layout);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.tv_tab0;
            TextView tvTab0 = rootView.findViewById(R.id.tv_tab0);
            if (tvTab0 == null) {
                break missingId;
            }

            id = R.id.tv_tab1;
            TextView tvTab1 = rootView.findViewById(R.id.tv_tab1);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tv_tab2;
            TextView tvTab2 = rootView.findViewById(R.id.tv_tab2);
            if (tvTab2 == null) {
                break missingId;
            }

            id = R.id.tv_tab3;
            TextView tvTab3 = rootView.findViewById(R.id.tv_tab3);
            if (tvTab3 == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root of the wrong type
            // surfaces as a ClassCastException only when every child is present.
            return new ProfileColumnFourItem3Binding((LinearLayout) rootView, anchorLine, itemLayout,
                    tvTab0, tvTab1, tvTab2, tvTab3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown to the caller of bind or inflate; there is no fallback and no
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
