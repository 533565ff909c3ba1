/*
 * Wraps one inflated layout whose root is a RelativeLayout and exposes its FrameLayout container,
 * two radio buttons and their radio group as final fields. Both inflate overloads end in bind.
 * bind looks up every child by id once, then either builds the binding or throws an exception
 * naming the first id it could not find. Callers then read the fields or getRoot instead of
 * searching the view tree again.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FragmentQuotesDetailsFundTotalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flChildContent;

  @NonNull
  public final RadioButton radioAnalyse;

  @NonNull
  public final RadioButton radioFlow;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling here.
   */
  private FragmentQuotesDetailsFundTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flChildContent, @NonNull RadioButton radioAnalyse,
      @NonNull RadioButton radioFlow, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.flChildContent = flChildContent;
    this.radioAnalyse = radioAnalyse;
    this.radioFlow = radioFlow;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotesDetailsFundTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesDetailsFundTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root and not the parent,
    // which is what bind needs. When attachToParent is true the root is added by hand, and parent
    // must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quotes_details_fund_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesDetailsFundTotalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_child_content;
      FrameLayout flChildContent = rootView.findViewById(id);
      if (flChildContent == null) {
        break missingId;
      }

      id = R.id.radio_analyse;
      RadioButton radioAnalyse = rootView.findViewById(id);
      if (radioAnalyse == null) {
        break missingId;
      }

      id = R.id.radio_flow;
      RadioButton radioFlow = rootView.findViewById(id);
      if (radioFlow == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root class throws
      // ClassCastException here, even after all four children were found.
      return new FragmentQuotesDetailsFundTotalBinding((RelativeLayout) rootView, flChildContent,
          radioAnalyse, radioFlow, radioGroup);
    }
    // Worked case: if fl_child_content and radio_analyse are found but radio_flow is not, id still
    // holds R.id.radio_flow at the break and the message names it; radio_group is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
