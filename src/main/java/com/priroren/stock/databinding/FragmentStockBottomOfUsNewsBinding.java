/*
 * Binds the US-news bottom fragment layout to typed fields. Either inflate method builds the view
 * tree from the layout resource and hands its root to bind. bind finds seven required child views
 * by id and stores them, with the ConstraintLayout root, in a new immutable instance. Callers read
 * the public final fields after one inflate or bind call. A layout lacking any listed id makes
 * bind throw instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

public final class FragmentStockBottomOfUsNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout H5Ico;

  @NonNull
  public final ImageView annArrowImage;

  @NonNull
  public final TextView annName;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout btnAnn;

  @NonNull
  public final LRecyclerView dataListView;

  @NonNull
  public final ProfileTabTitleView tabs;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentStockBottomOfUsNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout H5Ico, @NonNull ImageView annArrowImage, @NonNull TextView annName,
      @NonNull View bottomView, @NonNull LinearLayout btnAnn, @NonNull LRecyclerView dataListView,
      @NonNull ProfileTabTitleView tabs) {
    this.rootView = rootView;
    this.H5Ico = H5Ico;
    this.annArrowImage = annArrowImage;
    this.annName = annName;
    this.bottomView = bottomView;
    this.btnAnn = btnAnn;
    this.dataListView = dataListView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBottomOfUsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBottomOfUsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent only supplies layout params. Attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_bottom_of_us_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockBottomOfUsNewsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // The labeled block lets any failed lookup skip the return and reach the error path, while id
    // still holds the id that failed.
    missingId: {
      id = R.id.H5Ico;
      LinearLayout H5Ico = rootView.findViewById(id);
      if (H5Ico == null) {
        break missingId;
      }

      id = R.id.ann_arrow_image;
      ImageView annArrowImage = rootView.findViewById(id);
      if (annArrowImage == null) {
        break missingId;
      }

      id = R.id.ann_name;
      TextView annName = rootView.findViewById(id);
      if (annName == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_ann;
      LinearLayout btnAnn = rootView.findViewById(id);
      if (btnAnn == null) {
        break missingId;
      }

      id = R.id.data_list_view;
      LRecyclerView dataListView = rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.tabs;
      ProfileTabTitleView tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentStockBottomOfUsNewsBinding((ConstraintLayout) rootView, H5Ico,
          annArrowImage, annName, bottomView, btnAnn, dataListView, tabs);
    }
    // Turns the failing id into its full resource name in package:type/entry form, such as
    // <package>:id/ann_name, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
