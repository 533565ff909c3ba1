/*
 * Wraps the view tree of the financial_calendar_fragment_2 layout in one object whose final fields
 * point at its thirteen named descendants and its ConstraintLayout root. Both inflate overloads
 * build the tree and hand it to bind. bind can also be given a tree built elsewhere; it resolves
 * every id in a fixed order and calls the private constructor only when all of them are found. The
 * binding holds nothing but these references and never looks them up again, so a view later
 * swapped out of the tree leaves its field pointing at the old one.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.EmptyView;
import com.priroren.stock.ui.component.FinancialCalendarView;
import com.priroren.stock.ui.component.FinancialNewsSelectStateRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FinancialCalendarFragment2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Custom view types such as this one are checked by class as well as by id: bind accepts only
   * this class or a subclass under financial_calendar_view.
   */
  @NonNull
  public final FinancialCalendarView financialCalendarView;

  @NonNull
  public final ImageView ivFabShare;

  @NonNull
  public final ImageView ivFabShareCancel;

  @NonNull
  public final ImageView ivFabShareComfirm;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FinancialNewsSelectStateRecyclerView rvContent;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageSize;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for every
   * argument. Several parameters share a type (three ImageViews, three TextViews), so swapping two
   * of them would still compile and would point fields at the wrong views.
   */
  private FinancialCalendarFragment2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clDate,
      @NonNull EmptyView emptyView, @NonNull FinancialCalendarView financialCalendarView,
      @NonNull ImageView ivFabShare, @NonNull ImageView ivFabShareCancel,
      @NonNull ImageView ivFabShareComfirm, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FinancialNewsSelectStateRecyclerView rvContent, @NonNull RecyclerView rvHeader,
      @NonNull TextView tvFilter, @NonNull TextView tvMessageDate, @NonNull TextView tvMessageSize) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clDate = clDate;
    this.emptyView = emptyView;
    this.financialCalendarView = financialCalendarView;
    this.ivFabShare = ivFabShare;
    this.ivFabShareCancel = ivFabShareCancel;
    this.ivFabShareComfirm = ivFabShareComfirm;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.rvHeader = rvHeader;
    this.tvFilter = tvFilter;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageSize = tvMessageSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancialCalendarFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and starts detached; the
    // caller has to add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialCalendarFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params, and bind needs that root both
    // as its search start and for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.financial_calendar_fragment_2, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
      // this line throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialCalendarFragment2Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // findViewById searches rootView and its descendants and returns the first match. Assigning
      // to a typed local casts it, so a view with this id but another class throws
      // ClassCastException here instead of breaking out.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = rootView.findViewById(id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.financial_calendar_view;
      FinancialCalendarView financialCalendarView = rootView.findViewById(id);
      if (financialCalendarView == null) {
        break missingId;
      }

      id = R.id.iV_fabShare;
      ImageView ivFabShare = rootView.findViewById(id);
      if (ivFabShare == null) {
        break missingId;
      }

      id = R.id.iV_fabShareCancel;
      ImageView ivFabShareCancel = rootView.findViewById(id);
      if (ivFabShareCancel == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when several ids are absent only the first is
      // reported. For example, with iV_fabShareCancel and tv_filter both missing, the break
      // happens at iV_fabShareCancel and that name ends up in the message.
      id = R.id.iV_fabShareComfirm;
      ImageView ivFabShareComfirm = rootView.findViewById(id);
      if (ivFabShareComfirm == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      FinancialNewsSelectStateRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RecyclerView rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      TextView tvMessageDate = rootView.findViewById(id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_size;
      TextView tvMessageSize = rootView.findViewById(id);
      if (tvMessageSize == null) {
        break missingId;
      }

      // The root itself is cast only after all thirteen lookups pass, so a tree whose top view is
      // not a ConstraintLayout fails here with ClassCastException.
      return new FinancialCalendarFragment2Binding((ConstraintLayout) rootView, appbarLayout,
          clDate, emptyView, financialCalendarView, ivFabShare, ivFabShareCancel, ivFabShareComfirm,
          refreshLayout, rvContent, rvHeader, tvFilter, tvMessageDate, tvMessageSize);
    }
    // getResourceName renders the numeric id in package:type/entry form, so the message ends in
    // something like id/tv_message_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
