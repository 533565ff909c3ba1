/*
 * Binds the views of the fragment_plate_index_time_view layout to final fields, including one
 * nested binding for an included layout. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up sixteen ids in a fixed order, builds the nested
 * PlateindexHorizontalTitleBinding from the included view along the way, and on success passes
 * everything to the private constructor. The first id that comes back null ends the lookups and
 * raises a NullPointerException naming that id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.PlateIndexNowPriceView;
import com.priroren.stock.activity.detail.TargetLayout;
import com.priroren.stock.image.basic.PlateIndexIndexView;
import com.priroren.stock.image.basic.PlateIndexTimeView;
import com.priroren.stock.image.basic.PlateIndexWaterLineView;
import com.priroren.stock.ui.component.PlateIndexQuotationView;
import com.priroren.stock.ui.component.PlateIndexTimeViewTypeView;

public final class FragmentPlateIndexTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTimeView;

  @NonNull
  public final FrameLayout flTarget;

  @NonNull
  public final FrameLayout flTimeView;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; it is built by
   * PlateindexHorizontalTitleBinding.bind from the view found under include_cl_horizontal_title.
   */
  @NonNull
  public final PlateindexHorizontalTitleBinding includeClHorizontalTitle;

  @NonNull
  public final PlateIndexIndexView indexView;

  @NonNull
  public final ImageView ivDivider1;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llQuoteDetail;

  @NonNull
  public final PlateIndexNowPriceView nowPriceView;

  @NonNull
  public final PlateIndexQuotationView quotationView;

  @NonNull
  public final RecyclerView rvQuoteDetail;

  @NonNull
  public final TargetLayout targetContent;

  @NonNull
  public final PlateIndexTimeView timeView;

  @NonNull
  public final PlateIndexTimeViewTypeView timeViewTypeView;

  @NonNull
  public final PlateIndexWaterLineView waterLineView;

  /**
   * Receives the nested binding already built, not the include's raw view, so this parameter's
   * type differs from what findViewById returned.
   */
  private FragmentPlateIndexTimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTimeView, @NonNull FrameLayout flTarget,
      @NonNull FrameLayout flTimeView,
      @NonNull PlateindexHorizontalTitleBinding includeClHorizontalTitle,
      @NonNull PlateIndexIndexView indexView, @NonNull ImageView ivDivider1,
      @NonNull ImageView ivDivider2, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llQuoteDetail, @NonNull PlateIndexNowPriceView nowPriceView,
      @NonNull PlateIndexQuotationView quotationView, @NonNull RecyclerView rvQuoteDetail,
      @NonNull TargetLayout targetContent, @NonNull PlateIndexTimeView timeView,
      @NonNull PlateIndexTimeViewTypeView timeViewTypeView,
      @NonNull PlateIndexWaterLineView waterLineView) {
    this.rootView = rootView;
    this.clTimeView = clTimeView;
    this.flTarget = flTarget;
    this.flTimeView = flTimeView;
    this.includeClHorizontalTitle = includeClHorizontalTitle;
    this.indexView = indexView;
    this.ivDivider1 = ivDivider1;
    this.ivDivider2 = ivDivider2;
    this.ivExpand = ivExpand;
    this.llQuoteDetail = llQuoteDetail;
    this.nowPriceView = nowPriceView;
    this.quotationView = quotationView;
    this.rvQuoteDetail = rvQuoteDetail;
    this.targetContent = targetContent;
    this.timeView = timeView;
    this.timeViewTypeView = timeViewTypeView;
    this.waterLineView = waterLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateIndexTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentPlateIndexTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so that bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_plate_index_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups run against rootView and its descendants, in field order, so the reported id is
   * always the first missing one in that order.
   */
  @NonNull
  public static FragmentPlateIndexTimeViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the code after the block can name it.
    int id;
    missingId: {
      id = R.id.cl_time_view;
      ConstraintLayout clTimeView = rootView.findViewById(id);
      if (clTimeView == null) {
        break missingId;
      }

      id = R.id.fl_target;
      FrameLayout flTarget = rootView.findViewById(id);
      if (flTarget == null) {
        break missingId;
      }

      id = R.id.fl_time_view;
      FrameLayout flTimeView = rootView.findViewById(id);
      if (flTimeView == null) {
        break missingId;
      }

      id = R.id.include_cl_horizontal_title;
      // Looked up as a plain View because it is passed on whole rather than used as a specific
      // widget type.
      View includeClHorizontalTitle = rootView.findViewById(id);
      if (includeClHorizontalTitle == null) {
        break missingId;
      }
      // The nested bind runs before index_view and the later ids are looked up, so if it throws,
      // that exception leaves this method directly and none of the later ids are checked.
      PlateindexHorizontalTitleBinding binding__includeClHorizontalTitle = PlateindexHorizontalTitleBinding.bind(includeClHorizontalTitle);

      id = R.id.index_view;
      PlateIndexIndexView indexView = rootView.findViewById(id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.iv_divider1;
      ImageView ivDivider1 = rootView.findViewById(id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.iv_divider2;
      ImageView ivDivider2 = rootView.findViewById(id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_quote_detail;
      LinearLayout llQuoteDetail = rootView.findViewById(id);
      if (llQuoteDetail == null) {
        break missingId;
      }

      id = R.id.now_price_view;
      PlateIndexNowPriceView nowPriceView = rootView.findViewById(id);
      if (nowPriceView == null) {
        break missingId;
      }

      id = R.id.quotation_view;
      PlateIndexQuotationView quotationView = rootView.findViewById(id);
      if (quotationView == null) {
        break missingId;
      }

      id = R.id.rv_quote_detail;
      RecyclerView rvQuoteDetail = rootView.findViewById(id);
      if (rvQuoteDetail == null) {
        break missingId;
      }

      id = R.id.target_content;
      // findViewById returns a generic type, so a view of another type under target_content fails
      // with ClassCastException at this assignment rather than inside the lookup.
      TargetLayout targetContent = rootView.findViewById(id);
      if (targetContent == null) {
        break missingId;
      }

      id = R.id.time_view;
      PlateIndexTimeView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.time_view_type_view;
      PlateIndexTimeViewTypeView timeViewTypeView = rootView.findViewById(id);
      if (timeViewTypeView == null) {
        break missingId;
      }

      id = R.id.water_line_view;
      PlateIndexWaterLineView waterLineView = rootView.findViewById(id);
      if (waterLineView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a root of another type fails only after
      // every child lookup has passed.
      return new FragmentPlateIndexTimeViewBinding((ConstraintLayout) rootView, clTimeView,
          flTarget, flTimeView, binding__includeClHorizontalTitle, indexView, ivDivider1,
          ivDivider2, ivExpand, llQuoteDetail, nowPriceView, quotationView, rvQuoteDetail,
          targetContent, timeView, timeViewTypeView, waterLineView);
    }
    // For example, if every view up to iv_expand is found and ll_quote_detail is not, id is
    // R.id.ll_quote_detail here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
