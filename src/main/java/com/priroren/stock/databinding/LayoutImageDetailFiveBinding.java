/*
 * Binds the views of layout_image_detail_five after inflating that layout straight into a
 * caller-supplied parent, so the binding's root is the parent itself rather than a view of the
 * layout. bind looks up five required IDs in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.PullToRefreshListView;

public final class LayoutImageDetailFiveBinding implements ViewBinding {
    /**
     * Stored without a cast, so whatever view was passed to bind, the parent in the inflate path,
     * becomes the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView AFiveSpeedList;

    @NonNull
    public final PullToRefreshListView pullListView;

    @NonNull
    public final RadioButton radioDetails;

    @NonNull
    public final RadioButton radioFive;

    @NonNull
    public final RadioGroup rgGroup;

    private LayoutImageDetailFiveBinding(@NonNull View rootView,
            @NonNull RecyclerView AFiveSpeedList,
            @NonNull PullToRefreshListView pullListView,
            @NonNull RadioButton radioDetails,
            @NonNull RadioButton radioFive,
            @NonNull RadioGroup rgGroup) {
        this.rootView = rootView;
        this.AFiveSpeedList = AFiveSpeedList;
        this.pullListView = pullListView;
        this.radioDetails = radioDetails;
        this.radioFive = radioFive;
        this.rgGroup = rgGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageDetailFiveBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the layout's views to parent.
        // bind then searches all of parent, not just the new views.
        inflater.inflate(R.layout.layout_image_detail_five, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutImageDetailFiveBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips to the throw with id holding the ID that was not found.
        missingId: {
            id = R.id.AFiveSpeedList;
            RecyclerView AFiveSpeedList = rootView.findViewById(id);
            if (AFiveSpeedList == null) {
                break missingId;
            }

            id = R.id.pullListView;
            PullToRefreshListView pullListView = rootView.findViewById(id);
            if (pullListView == null) {
                break missingId;
            }

            id = R.id.radioDetails;
            RadioButton radioDetails = rootView.findViewById(id);
            if (radioDetails == null) {
                break missingId;
            }

            id = R.id.radioFive;
            RadioButton radioFive = rootView.findViewById(id);
            if (radioFive == null) {
                break missingId;
            }

            id = R.id.rgGroup;
            RadioGroup rgGroup = rootView.findViewById(id);
            if (rgGroup == null) {
                break missingId;
            }

            // No root cast is made, so bind accepts a root of any view class.
            return new LayoutImageDetailFiveBinding(rootView, AFiveSpeedList, pullListView,
                    radioDetails, radioFive, rgGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
