/*
 * Binds the foreign_data_analysis_content layout, a LinearLayout root whose thirty-two named
 * descendants are exposed as final fields. They include btn_first to btn_forth TextViews, each
 * paired with a line View, header tab and header-right TextViews, LinearLayout, RelativeLayout and
 * FrameLayout containers, a RatingBar, and the IndexView, TimeImageView and WaterLineView classes.
 * Both inflate overloads create the tree and pass it to bind, which fetches every id in a fixed
 * sequence. The binding is constructed only when all thirty-two lookups succeed; otherwise bind
 * throws for the first absent id, so a returned binding never holds a missing view.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;

public final class ForeignDataAnalysisContentBinding implements ViewBinding {
  /**
   * Stored only for getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFirst;

  /**
   * Declared as plain View, so any view class under btn_first_line is accepted; the same holds for
   * btnSecondLine, btnThirdLine and btnForthLine.
   */
  @NonNull
  public final View btnFirstLine;

  @NonNull
  public final TextView btnForth;

  @NonNull
  public final View btnForthLine;

  @NonNull
  public final TextView btnSecond;

  @NonNull
  public final View btnSecondLine;

  @NonNull
  public final TextView btnThird;

  @NonNull
  public final View btnThirdLine;

  /**
   * The container fields keep their concrete layout classes. A layout edit that changes a
   * container's class, say chart_container from LinearLayout to FrameLayout, makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final RelativeLayout chartTitleContainer;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * indexView, timeImageView and waterLineView must hold exactly their declared class or a
   * subclass; bind casts each lookup result to that type.
   */
  @NonNull
  public final IndexView indexView;

  @NonNull
  public final RatingBar ratingBarIndicator;

  @NonNull
  public final TimeImageView timeImageView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAssertTitle;

  @NonNull
  public final TextView tvCompound;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvHeaderRight1;

  @NonNull
  public final TextView tvHeaderRight2;

  @NonNull
  public final TextView tvHeaderTab1;

  @NonNull
  public final TextView tvHeaderTab2;

  @NonNull
  public final TextView tvHeaderTab3;

  @NonNull
  public final TextView tvHeaderTab4;

  @NonNull
  public final TextView tvRankSurpass;

  @NonNull
  public final TextView tvRankSurpassBefore;

  @NonNull
  public final TextView tvRankSurpassEnd;

  @NonNull
  public final TextView tvTitleNum;

  @NonNull
  public final TextView tvTotalAssets;

  @NonNull
  public final WaterLineView waterLineView;

  /**
   * Private, so bind is its only caller. Most parameters are TextViews, so a swapped pair in the
   * argument list still compiles and silently wires a field to the wrong view; both lists have to
   * change together.
   */
  private ForeignDataAnalysisContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFirst, @NonNull View btnFirstLine, @NonNull TextView btnForth,
      @NonNull View btnForthLine, @NonNull TextView btnSecond, @NonNull View btnSecondLine,
      @NonNull TextView btnThird, @NonNull View btnThirdLine, @NonNull LinearLayout chartContainer,
      @NonNull RelativeLayout chartTitleContainer, @NonNull FrameLayout imageFrameLayout,
      @NonNull LinearLayout imageLayout, @NonNull IndexView indexView,
      @NonNull RatingBar ratingBarIndicator, @NonNull TimeImageView timeImageView,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvAssertTitle,
      @NonNull TextView tvCompound, @NonNull TextView tvCreate, @NonNull TextView tvCreateTime,
      @NonNull TextView tvHeaderRight1, @NonNull TextView tvHeaderRight2,
      @NonNull TextView tvHeaderTab1, @NonNull TextView tvHeaderTab2,
      @NonNull TextView tvHeaderTab3, @NonNull TextView tvHeaderTab4,
      @NonNull TextView tvRankSurpass, @NonNull TextView tvRankSurpassBefore,
      @NonNull TextView tvRankSurpassEnd, @NonNull TextView tvTitleNum,
      @NonNull TextView tvTotalAssets, @NonNull WaterLineView waterLineView) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnFirstLine = btnFirstLine;
    this.btnForth = btnForth;
    this.btnForthLine = btnForthLine;
    this.btnSecond = btnSecond;
    this.btnSecondLine = btnSecondLine;
    this.btnThird = btnThird;
    this.btnThirdLine = btnThirdLine;
    this.chartContainer = chartContainer;
    this.chartTitleContainer = chartTitleContainer;
    this.imageFrameLayout = imageFrameLayout;
    this.imageLayout = imageLayout;
    this.indexView = indexView;
    this.ratingBarIndicator = ratingBarIndicator;
    this.timeImageView = timeImageView;
    this.titleContainer = titleContainer;
    this.tvAssertTitle = tvAssertTitle;
    this.tvCompound = tvCompound;
    this.tvCreate = tvCreate;
    this.tvCreateTime = tvCreateTime;
    this.tvHeaderRight1 = tvHeaderRight1;
    this.tvHeaderRight2 = tvHeaderRight2;
    this.tvHeaderTab1 = tvHeaderTab1;
    this.tvHeaderTab2 = tvHeaderTab2;
    this.tvHeaderTab3 = tvHeaderTab3;
    this.tvHeaderTab4 = tvHeaderTab4;
    this.tvRankSurpass = tvRankSurpass;
    this.tvRankSurpassBefore = tvRankSurpassBefore;
    this.tvRankSurpassEnd = tvRankSurpassEnd;
    this.tvTitleNum = tvTitleNum;
    this.tvTotalAssets = tvTotalAssets;
    this.waterLineView = waterLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForeignDataAnalysisContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without layout params and detached until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeignDataAnalysisContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs. The
    // optional parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.foreign_data_analysis_content, parent, false);
    if (attachToParent) {
      // Attaching happens by hand, so attachToParent set to true with a null parent throws
      // NullPointerException here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeignDataAnalysisContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.btn_first;
      // findViewById searches the root and its descendants and returns the first match, so if an
      // id appears twice in the tree the field gets whichever copy is reached first.
      TextView btnFirst = rootView.findViewById(id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btn_first_line;
      // The target type is View, so this lookup can fail only because the id is absent, never
      // because of its class.
      View btnFirstLine = rootView.findViewById(id);
      if (btnFirstLine == null) {
        break missingId;
      }

      id = R.id.btn_forth;
      TextView btnForth = rootView.findViewById(id);
      if (btnForth == null) {
        break missingId;
      }

      id = R.id.btn_forth_line;
      View btnForthLine = rootView.findViewById(id);
      if (btnForthLine == null) {
        break missingId;
      }

      id = R.id.btn_second;
      TextView btnSecond = rootView.findViewById(id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.btn_second_line;
      View btnSecondLine = rootView.findViewById(id);
      if (btnSecondLine == null) {
        break missingId;
      }

      id = R.id.btn_third;
      TextView btnThird = rootView.findViewById(id);
      if (btnThird == null) {
        break missingId;
      }

      id = R.id.btn_third_line;
      View btnThirdLine = rootView.findViewById(id);
      if (btnThirdLine == null) {
        break missingId;
      }

      id = R.id.chart_container;
      // Assigning to a typed local casts the result, so a view of another class under
      // chart_container throws ClassCastException instead of breaking to the missing-view error.
      LinearLayout chartContainer = rootView.findViewById(id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chart_title_container;
      RelativeLayout chartTitleContainer = rootView.findViewById(id);
      if (chartTitleContainer == null) {
        break missingId;
      }

      id = R.id.image_frame_layout;
      FrameLayout imageFrameLayout = rootView.findViewById(id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.indexView;
      IndexView indexView = rootView.findViewById(id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.ratingBarIndicator;
      // Same class rule for the RatingBar: a view of another type under ratingBarIndicator fails
      // by ClassCastException, not by the labelled break.
      RatingBar ratingBarIndicator = rootView.findViewById(id);
      if (ratingBarIndicator == null) {
        break missingId;
      }

      id = R.id.timeImageView;
      TimeImageView timeImageView = rootView.findViewById(id);
      if (timeImageView == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_assert_title;
      TextView tvAssertTitle = rootView.findViewById(id);
      if (tvAssertTitle == null) {
        break missingId;
      }

      id = R.id.tv_compound;
      TextView tvCompound = rootView.findViewById(id);
      if (tvCompound == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // Checks follow this sequence, so with tv_header_right_2 and tv_title_num both absent the
      // chain stops at tv_header_right_2, and only that name is reported.
      id = R.id.tv_header_right_1;
      TextView tvHeaderRight1 = rootView.findViewById(id);
      if (tvHeaderRight1 == null) {
        break missingId;
      }

      id = R.id.tv_header_right_2;
      TextView tvHeaderRight2 = rootView.findViewById(id);
      if (tvHeaderRight2 == null) {
        break missingId;
      }

      id = R.id.tv_header_tab_1;
      TextView tvHeaderTab1 = rootView.findViewById(id);
      if (tvHeaderTab1 == null) {
        break missingId;
      }

      id = R.id.tv_header_tab_2;
      TextView tvHeaderTab2 = rootView.findViewById(id);
      if (tvHeaderTab2 == null) {
        break missingId;
      }

      id = R.id.tv_header_tab_3;
      TextView tvHeaderTab3 = rootView.findViewById(id);
      if (tvHeaderTab3 == null) {
        break missingId;
      }

      id = R.id.tv_header_tab_4;
      TextView tvHeaderTab4 = rootView.findViewById(id);
      if (tvHeaderTab4 == null) {
        break missingId;
      }

      id = R.id.tv_rank_surpass;
      TextView tvRankSurpass = rootView.findViewById(id);
      if (tvRankSurpass == null) {
        break missingId;
      }

      id = R.id.tv_rank_surpass_before;
      TextView tvRankSurpassBefore = rootView.findViewById(id);
      if (tvRankSurpassBefore == null) {
        break missingId;
      }

      id = R.id.tv_rank_surpass_end;
      TextView tvRankSurpassEnd = rootView.findViewById(id);
      if (tvRankSurpassEnd == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = rootView.findViewById(id);
      if (tvTitleNum == null) {
        break missingId;
      }

      id = R.id.tv_total_assets;
      TextView tvTotalAssets = rootView.findViewById(id);
      if (tvTotalAssets == null) {
        break missingId;
      }

      id = R.id.waterLineView;
      // waterLineView is the last lookup; reaching the return below means all thirty-two ids
      // resolved to views of the declared classes.
      WaterLineView waterLineView = rootView.findViewById(id);
      if (waterLineView == null) {
        break missingId;
      }

      // Only the root is cast here; a tree whose top view is not a LinearLayout passes every child
      // lookup and then fails with ClassCastException.
      return new ForeignDataAnalysisContentBinding((LinearLayout) rootView, btnFirst, btnFirstLine,
          btnForth, btnForthLine, btnSecond, btnSecondLine, btnThird, btnThirdLine, chartContainer,
          chartTitleContainer, imageFrameLayout, imageLayout, indexView, ratingBarIndicator,
          timeImageView, titleContainer, tvAssertTitle, tvCompound, tvCreate, tvCreateTime,
          tvHeaderRight1, tvHeaderRight2, tvHeaderTab1, tvHeaderTab2, tvHeaderTab3, tvHeaderTab4,
          tvRankSurpass, tvRankSurpassBefore, tvRankSurpassEnd, tvTitleNum, tvTotalAssets,
          waterLineView);
    }
    // id still holds the lookup that failed, and getResourceName renders it in package:type/entry
    // form. For example, the message ends in id/tv_compound when tv_compound is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
