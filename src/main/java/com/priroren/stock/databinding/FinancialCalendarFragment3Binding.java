/*
 * Binds the financial_calendar_fragment_3 layout, a ConstraintLayout root holding two
 * RecyclerViews under rv_content and rv_header. inflate builds the tree and passes it to bind.
 * bind looks up both ids, builds the binding only when both exist and throws otherwise.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FinancialCalendarFragment3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvHeader;

  private FinancialCalendarFragment3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvHeader) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvHeader = rvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancialCalendarFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialCalendarFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params. Attaching is left to the next line,
    // so the view returned here is the layout root and not the parent.
    View root = inflater.inflate(R.layout.financial_calendar_fragment_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialCalendarFragment3Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.rv_content;
      // rv_content is checked first, so if both ids are absent the message names rv_content and
      // rv_header is never looked up.
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RecyclerView rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      // With both lookups passed, the root is cast to ConstraintLayout; a layout whose top view is
      // another class fails here with ClassCastException.
      return new FinancialCalendarFragment3Binding((ConstraintLayout) rootView, rvContent,
          rvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
