/*
 * Holds typed references to the views of the fragment_hktrade_condition layout: a FrameLayout root
 * with a RecyclerView, two TextViews and a LinearLayout, all required. empty_text and empty_view
 * are the same ids the fragment_hktrade binding looks up, so both layouts must keep them. inflate
 * builds the tree and passes its root to bind. bind resolves every child by id in a fixed order
 * and fails with a NullPointerException naming the first id that is missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FragmentHktradeConditionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only found here, never configured, so the adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView conditionRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView toConditionHisListTV;

  /**
   * Only bind calls this constructor, after all four children were found.
   */
  private FragmentHktradeConditionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView conditionRecyclerView, @NonNull TextView emptyText,
      @NonNull LinearLayout emptyView, @NonNull TextView toConditionHisListTV) {
    this.rootView = rootView;
    this.conditionRecyclerView = conditionRecyclerView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.toConditionHisListTV = toConditionHisListTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHktradeConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHktradeConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView rather than by inflate, because inflate with
    // true would return parent instead of the layout root that bind needs. parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.fragment_hktrade_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHktradeConditionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with condition_RecyclerView, so if several ids are absent the error names that
    // earliest one. Each break skips the return and falls through to the throw.
    missingId: {
      id = R.id.condition_RecyclerView;
      RecyclerView conditionRecyclerView = rootView.findViewById(id);
      if (conditionRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.toConditionHisList_TV;
      TextView toConditionHisListTV = rootView.findViewById(id);
      if (toConditionHisListTV == null) {
        break missingId;
      }

      return new FragmentHktradeConditionBinding((FrameLayout) rootView, conditionRecyclerView,
          emptyText, emptyView, toConditionHisListTV);
    }
    // getResourceName turns the numeric id into a package:type/name string so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
