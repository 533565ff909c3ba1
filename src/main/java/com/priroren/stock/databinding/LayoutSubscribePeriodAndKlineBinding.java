/*
 * Gives typed access to fourteen views of the layout_subscribe_period_and_kline hierarchy,
 * including three ViewStubs and several custom views, rooted at a ConstraintLayout. Both inflate
 * overloads delegate to bind, which looks up thirteen children by id in field order, takes the
 * root itself as periodAndKlineLlayout, and throws naming the first id it cannot find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.ui.component.AdjustListView;

public final class LayoutSubscribePeriodAndKlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout delayFlayout;

  @NonNull
  public final TextView delayReasonTxt;

  @NonNull
  public final AdjustListView horizontalStockList;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final IndexView indexView;

  @NonNull
  public final ImageView marketSwitchBtn;

  @NonNull
  public final ConstraintLayout periodAndKlineLlayout;

  @NonNull
  public final View periodLayout;

  /**
   * The ViewStub fields point at the stubs as found at bind time; once a stub is inflated it
   * removes itself from its parent, so these references then no longer sit in the hierarchy.
   */
  @NonNull
  public final ViewStub targetLayout;

  @NonNull
  public final TimeImageView timeImageView;

  @NonNull
  public final ViewStub vbImageFiveDetail;

  @NonNull
  public final ViewStub vbTargetGuideLayout;

  @NonNull
  public final WaterLineView waterLineView;

  /**
   * Private, so bind is the only caller; argument order must match the call in bind, since several
   * parameters share a type (two FrameLayouts, two ConstraintLayouts, three ViewStubs).
   */
  private LayoutSubscribePeriodAndKlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout delayFlayout, @NonNull TextView delayReasonTxt,
      @NonNull AdjustListView horizontalStockList, @NonNull FrameLayout imageFrameLayout,
      @NonNull LinearLayout imageLayout, @NonNull IndexView indexView,
      @NonNull ImageView marketSwitchBtn, @NonNull ConstraintLayout periodAndKlineLlayout,
      @NonNull View periodLayout, @NonNull ViewStub targetLayout,
      @NonNull TimeImageView timeImageView, @NonNull ViewStub vbImageFiveDetail,
      @NonNull ViewStub vbTargetGuideLayout, @NonNull WaterLineView waterLineView) {
    this.rootView = rootView;
    this.delayFlayout = delayFlayout;
    this.delayReasonTxt = delayReasonTxt;
    this.horizontalStockList = horizontalStockList;
    this.imageFrameLayout = imageFrameLayout;
    this.imageLayout = imageLayout;
    this.indexView = indexView;
    this.marketSwitchBtn = marketSwitchBtn;
    this.periodAndKlineLlayout = periodAndKlineLlayout;
    this.periodLayout = periodLayout;
    this.targetLayout = targetLayout;
    this.timeImageView = timeImageView;
    this.vbImageFiveDetail = vbImageFiveDetail;
    this.vbTargetGuideLayout = vbTargetGuideLayout;
    this.waterLineView = waterLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribePeriodAndKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribePeriodAndKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated unattached and passed to bind; with attachToParent true it is then
    // added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_subscribe_period_and_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribePeriodAndKlineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first so that, on break, the error names that view; for example a
    // missing indexView skips the remaining seven lookups and reports indexView.
    missingId: {
      id = R.id.delay_flayout;
      FrameLayout delayFlayout = rootView.findViewById(id);
      if (delayFlayout == null) {
        break missingId;
      }

      id = R.id.delayReasonTxt;
      TextView delayReasonTxt = rootView.findViewById(id);
      if (delayReasonTxt == null) {
        break missingId;
      }

      id = R.id.horizontalStockList;
      // findViewById infers its type from the assignment, so a view under this id that is not an
      // AdjustListView fails with ClassCastException rather than yielding null.
      AdjustListView horizontalStockList = rootView.findViewById(id);
      if (horizontalStockList == null) {
        break missingId;
      }

      id = R.id.imageFrameLayout;
      FrameLayout imageFrameLayout = rootView.findViewById(id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.indexView;
      IndexView indexView = rootView.findViewById(id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.market_switch_btn;
      ImageView marketSwitchBtn = rootView.findViewById(id);
      if (marketSwitchBtn == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is set and it can never be the reported missing
      // view; it is the same object that getRoot returns.
      ConstraintLayout periodAndKlineLlayout = (ConstraintLayout) rootView;

      id = R.id.periodLayout;
      View periodLayout = rootView.findViewById(id);
      if (periodLayout == null) {
        break missingId;
      }

      id = R.id.targetLayout;
      ViewStub targetLayout = rootView.findViewById(id);
      if (targetLayout == null) {
        break missingId;
      }

      id = R.id.timeImageView;
      TimeImageView timeImageView = rootView.findViewById(id);
      if (timeImageView == null) {
        break missingId;
      }

      id = R.id.vbImageFiveDetail;
      ViewStub vbImageFiveDetail = rootView.findViewById(id);
      if (vbImageFiveDetail == null) {
        break missingId;
      }

      id = R.id.vbTargetGuideLayout;
      ViewStub vbTargetGuideLayout = rootView.findViewById(id);
      if (vbTargetGuideLayout == null) {
        break missingId;
      }

      id = R.id.waterLineView;
      WaterLineView waterLineView = rootView.findViewById(id);
      if (waterLineView == null) {
        break missingId;
      }

      // The cast repeats the one made for periodAndKlineLlayout, so rootView and
      // periodAndKlineLlayout hold the same object.
      return new LayoutSubscribePeriodAndKlineBinding((ConstraintLayout) rootView, delayFlayout,
          delayReasonTxt, horizontalStockList, imageFrameLayout, imageLayout, indexView,
          marketSwitchBtn, periodAndKlineLlayout, periodLayout, targetLayout, timeImageView,
          vbImageFiveDetail, vbTargetGuideLayout, waterLineView);
    }
    // getResourceName gives the package-qualified name of the id left by the break, so the message
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
