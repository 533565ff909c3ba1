/*
 * Holds typed references to the views of the activity_new_stock layout, rooted at a LinearLayout.
 * Both inflate overloads end in bind, and callers can also call bind on a view they already
 * inflated. bind looks up eighteen child views by id and builds an instance only when all of them
 * are present; the first missing one ends binding with an exception naming its id. The instance
 * keeps the root privately and exposes each child as a public final field, so its set of views is
 * fixed for its lifetime.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.CarouselView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, so a non-null instance means
 * every listed view was found.
 */
public final class ActivityNewStockBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; it is the view that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final CarouselView carouselNewStockMain;

  @NonNull
  public final SmartRefreshLayout dayRefreshLayout;

  /**
   * Guideline is a ConstraintLayout helper that positions constraints and draws nothing itself.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final RadioButton hasBeenListed;

  @NonNull
  public final RadioButton hasTenderedTable;

  @NonNull
  public final RecyclerView horizontalOperationList;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioGroup listRadioGroup;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  @NonNull
  public final View placeholder1;

  @NonNull
  public final View statusBarInsert;

  /**
   * A ViewStub replaces itself in its parent when inflated, so this reference outlives its place
   * in the tree and a later bind on the same root would no longer find the stub under this id.
   */
  @NonNull
  public final ViewStub stubNewStockCenterTip;

  @NonNull
  public final RadioButton subscription;

  @NonNull
  public final View topLine;

  @NonNull
  public final RadioButton waitListing;

  /**
   * Stores the views as given with no lookups or null checks of its own; bind passes only views it
   * has already checked.
   */
  private ActivityNewStockBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout bottomFrameLayout, @NonNull CarouselView carouselNewStockMain,
      @NonNull SmartRefreshLayout dayRefreshLayout, @NonNull Guideline gl1,
      @NonNull RadioButton hasBeenListed, @NonNull RadioButton hasTenderedTable,
      @NonNull RecyclerView horizontalOperationList, @NonNull View line1, @NonNull View line2,
      @NonNull RadioGroup listRadioGroup, @NonNull NetworkOutageView novHkNoAccountNetTips,
      @NonNull View placeholder1, @NonNull View statusBarInsert,
      @NonNull ViewStub stubNewStockCenterTip, @NonNull RadioButton subscription,
      @NonNull View topLine, @NonNull RadioButton waitListing) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomFrameLayout = bottomFrameLayout;
    this.carouselNewStockMain = carouselNewStockMain;
    this.dayRefreshLayout = dayRefreshLayout;
    this.gl1 = gl1;
    this.hasBeenListed = hasBeenListed;
    this.hasTenderedTable = hasTenderedTable;
    this.horizontalOperationList = horizontalOperationList;
    this.line1 = line1;
    this.line2 = line2;
    this.listRadioGroup = listRadioGroup;
    this.novHkNoAccountNetTips = novHkNoAccountNetTips;
    this.placeholder1 = placeholder1;
    this.statusBarInsert = statusBarInsert;
    this.stubNewStockCenterTip = stubNewStockCenterTip;
    this.subscription = subscription;
    this.topLine = topLine;
    this.waitListing = waitListing;
  }

  /**
   * The LinearLayout return type narrows the interface's View, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from, so
   * they are dropped.
   */
  @NonNull
  public static ActivityNewStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // LayoutParams from the parent's type, and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.activity_new_stock, parent, false);
    // Attaching after inflation keeps root as the layout's own root; with attachToRoot true,
    // LayoutInflater would return the parent instead, and bind needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below, so when several ids are missing the exception names the
   * first one in that order, e.g. a layout lacking both appbar and wait_listing reports appbar.
   */
  @NonNull
  public static ActivityNewStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each null check breaks out of this labeled block, skipping the return, and id still holds
    // the failing lookup's id for the message below.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this id exists but is not an AppBarLayout, a case the null check does not
      // cover.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_frame_layout;
      FrameLayout bottomFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      id = R.id.carousel_new_stock_main;
      CarouselView carouselNewStockMain = (CarouselView) rootView.findViewById(id);
      if (carouselNewStockMain == null) {
        break missingId;
      }

      id = R.id.day_refresh_layout;
      SmartRefreshLayout dayRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (dayRefreshLayout == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = (Guideline) rootView.findViewById(id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.has_been_listed;
      RadioButton hasBeenListed = (RadioButton) rootView.findViewById(id);
      if (hasBeenListed == null) {
        break missingId;
      }

      id = R.id.has_tendered_table;
      RadioButton hasTenderedTable = (RadioButton) rootView.findViewById(id);
      if (hasTenderedTable == null) {
        break missingId;
      }

      id = R.id.horizontal_operation_list;
      RecyclerView horizontalOperationList = (RecyclerView) rootView.findViewById(id);
      if (horizontalOperationList == null) {
        break missingId;
      }

      id = R.id.line1;
      // Plain View with no cast, so a view of any type with this id is accepted.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.list_radio_group;
      RadioGroup listRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (listRadioGroup == null) {
        break missingId;
      }

      id = R.id.nov_hk_no_account_net_tips;
      NetworkOutageView novHkNoAccountNetTips = (NetworkOutageView) rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      id = R.id.placeholder1;
      View placeholder1 = rootView.findViewById(id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.status_bar_insert;
      View statusBarInsert = rootView.findViewById(id);
      if (statusBarInsert == null) {
        break missingId;
      }

      id = R.id.stub_new_stock_center_tip;
      ViewStub stubNewStockCenterTip = (ViewStub) rootView.findViewById(id);
      if (stubNewStockCenterTip == null) {
        break missingId;
      }

      id = R.id.subscription;
      RadioButton subscription = (RadioButton) rootView.findViewById(id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.wait_listing;
      RadioButton waitListing = (RadioButton) rootView.findViewById(id);
      if (waitListing == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; bind called on another root type throws
      // ClassCastException here, after all children were found.
      return new ActivityNewStockBinding((LinearLayout) rootView, appbar, bottomFrameLayout,
          carouselNewStockMain, dayRefreshLayout, gl1, hasBeenListed, hasTenderedTable,
          horizontalOperationList, line1, line2, listRadioGroup, novHkNoAccountNetTips,
          placeholder1, statusBarInsert, stubNewStockCenterTip, subscription, topLine,
          waitListing);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance escapes: the method either returns a full binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
