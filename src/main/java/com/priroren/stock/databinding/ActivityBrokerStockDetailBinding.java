/*
 * Wraps the broker stock detail layout so callers reach its views through typed final fields
 * instead of repeated ID lookups. Both inflate methods inflate the layout and end in bind, which
 * can also be called directly on a view that already holds the layout. bind resolves every listed
 * view once, in a fixed order, and builds an instance only when all of them are found; otherwise
 * it throws, so no instance ever holds a null field.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.EmptyView;

public final class ActivityBrokerStockDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a non-null lookup result in bind,
   * so callers can use it without null checks for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout clRvHeader;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvParticipantName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to create an instance, which keeps the all-views-present
   * guarantee; arguments arrive in the order bind looks them up.
   */
  private ActivityBrokerStockDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRvHeader, @NonNull ConstraintLayout clTitle,
      @NonNull EmptyView emptyView, @NonNull Guideline gl, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShare, @NonNull LinearLayout llTab, @NonNull RecyclerView rvDetail,
      @NonNull TextView tvParticipantName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRvHeader = clRvHeader;
    this.clTitle = clTitle;
    this.emptyView = emptyView;
    this.gl = gl;
    this.ivBack = ivBack;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.llTab = llTab;
    this.rvDetail = rvDetail;
    this.tvParticipantName = tvParticipantName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrokerStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the root's width and height attributes are not applied; use the three-argument form when
    // they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokerStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always passed to the inflater as false, so the parent only supplies layout
    // parameters here, and attaching is a separate step; bind then runs on the inflated root
    // rather than on the parent. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_broker_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrokerStockDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup leave with break, skipping the return and falling
    // through to the throw while id still holds the failing ID; for example, if cl_title is
    // absent, id equals R.id.cl_title at the break.
    missingId: {
      id = R.id.cl_rv_header;
      ConstraintLayout clRvHeader = rootView.findViewById(id);
      if (clRvHeader == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_participant_name;
      TextView tvParticipantName = rootView.findViewById(id);
      if (tvParticipantName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every ID is present.
      return new ActivityBrokerStockDetailBinding((ConstraintLayout) rootView, clRvHeader, clTitle,
          emptyView, gl, ivBack, ivLeftArrow, ivRightArrow, ivSearch, ivShare, llTab, rvDetail,
          tvParticipantName, tvTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message points to the exact
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
