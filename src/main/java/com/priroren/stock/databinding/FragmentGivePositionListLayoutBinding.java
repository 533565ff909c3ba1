/*
 * Binds fragment_give_position_list_layout: the root LinearLayout, kept both as rootView and as
 * givePositionListLlayout, plus one RecyclerView found by id. With only one required child, bind
 * checks it directly and throws a NullPointerException naming givePositionListView if it is
 * absent.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FragmentGivePositionListLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout givePositionListLlayout;

    /**
     * Found by id and cast. The binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView givePositionListView;

    @NonNull
    private final LinearLayout rootView;

    private FragmentGivePositionListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout givePositionListLlayout, @NonNull RecyclerView givePositionListView) {
        this.rootView = rootView;
        this.givePositionListLlayout = givePositionListLlayout;
        this.givePositionListView = givePositionListView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGivePositionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGivePositionListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_give_position_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGivePositionListLayoutBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when the RecyclerView exists.
        LinearLayout givePositionListLlayout = (LinearLayout) rootView;
        RecyclerView givePositionListView = (RecyclerView) rootView.findViewById(R.id.givePositionListView);
        // With only one child to find, the id is named directly instead of being tracked in a
        // variable.
        if (givePositionListView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.givePositionListView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is cast again, giving the same object as givePositionListLlayout, so getRoot()
        // and that field are identical.
        return new FragmentGivePositionListLayoutBinding((LinearLayout) rootView, givePositionListLlayout, givePositionListView);
    }
}
