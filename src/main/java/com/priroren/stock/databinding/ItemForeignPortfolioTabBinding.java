/*
 * Binds the item_foreign_portfolio_tab layout, a LinearLayout root holding buttons, containers and
 * title and value text views, to typed final fields. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and casts it to its declared type. The first
 * lookup that returns null stops the search and becomes a NullPointerException naming that id, so
 * a binding object exists only when all 26 children were found. Once built, the fields never
 * change and point into the same view tree that getRoot returns.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemForeignPortfolioTabBinding implements ViewBinding {
  /**
   * The same object passed to bind, kept as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind only needs some view with this id to exist, whatever its class.
   */
  @NonNull
  public final View anchorBlank;

  @NonNull
  public final RelativeLayout btnLeft;

  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final LinearLayout leftBottomContainer;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvLeft3;

  @NonNull
  public final TextView tvLeftBottom1;

  @NonNull
  public final TextView tvLeftBottomTitle1;

  @NonNull
  public final TextView tvLeftTitle1;

  @NonNull
  public final TextView tvLeftTitle2;

  @NonNull
  public final TextView tvLeftTitle3;

  @NonNull
  public final TextView tvRatioLeft;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  @NonNull
  public final TextView tvRightTitle1;

  @NonNull
  public final TextView tvRightTitle2;

  @NonNull
  public final TextView tvRightTitle3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePlus;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private ItemForeignPortfolioTabBinding(@NonNull LinearLayout rootView, @NonNull View anchorBlank,
      @NonNull RelativeLayout btnLeft, @NonNull RelativeLayout btnRight,
      @NonNull RelativeLayout contentContainer, @NonNull LinearLayout dataContainer,
      @NonNull LinearLayout leftBottomContainer, @NonNull LinearLayout stockLayout,
      @NonNull TextView tvBtnLeft, @NonNull TextView tvLeft1, @NonNull TextView tvLeft2,
      @NonNull TextView tvLeft3, @NonNull TextView tvLeftBottom1,
      @NonNull TextView tvLeftBottomTitle1, @NonNull TextView tvLeftTitle1,
      @NonNull TextView tvLeftTitle2, @NonNull TextView tvLeftTitle3, @NonNull TextView tvRatioLeft,
      @NonNull TextView tvRight1, @NonNull TextView tvRight2, @NonNull TextView tvRight3,
      @NonNull TextView tvRightTitle1, @NonNull TextView tvRightTitle2,
      @NonNull TextView tvRightTitle3, @NonNull TextView tvTitle, @NonNull TextView tvTitlePlus,
      @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.anchorBlank = anchorBlank;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentContainer = contentContainer;
    this.dataContainer = dataContainer;
    this.leftBottomContainer = leftBottomContainer;
    this.stockLayout = stockLayout;
    this.tvBtnLeft = tvBtnLeft;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvLeft3 = tvLeft3;
    this.tvLeftBottom1 = tvLeftBottom1;
    this.tvLeftBottomTitle1 = tvLeftBottomTitle1;
    this.tvLeftTitle1 = tvLeftTitle1;
    this.tvLeftTitle2 = tvLeftTitle2;
    this.tvLeftTitle3 = tvLeftTitle3;
    this.tvRatioLeft = tvRatioLeft;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvRightTitle1 = tvRightTitle1;
    this.tvRightTitle2 = tvRightTitle2;
    this.tvRightTitle3 = tvRightTitle3;
    this.tvTitle = tvTitle;
    this.tvTitlePlus = tvTitlePlus;
    this.tvTitleTips = tvTitleTips;
  }

  /**
   * Returns the root with its narrower LinearLayout type, which the covariant return allows in
   * place of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForeignPortfolioTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForeignPortfolioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that addView below does the attaching, while a given
    // parent still supplies layout params for the root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_foreign_portfolio_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemForeignPortfolioTabBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried; after a break it still names the view that was not
    // found, for the error message.
    int id;
    // Labeled block: any break jumps past the return to the error lines at the end, and the block
    // can only finish normally through that return.
    missingId: {
      id = R.id.anchor_blank;
      // findViewById searches rootView and its descendants; this result is not cast, so a view of
      // any type with this id is accepted.
      View anchorBlank = rootView.findViewById(id);
      if (anchorBlank == null) {
        break missingId;
      }

      id = R.id.btn_left;
      // Each cast assumes the view with this id has the matching class; a different class throws
      // ClassCastException instead of the missing-id error.
      RelativeLayout btnLeft = (RelativeLayout) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      RelativeLayout btnRight = (RelativeLayout) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = (RelativeLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayout dataContainer = (LinearLayout) rootView.findViewById(id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.left_bottom_container;
      LinearLayout leftBottomContainer = (LinearLayout) rootView.findViewById(id);
      if (leftBottomContainer == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this lookup needs the id named exactly stock_Layout,
      // capital L included.
      id = R.id.stock_Layout;
      LinearLayout stockLayout = (LinearLayout) rootView.findViewById(id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_left;
      TextView tvBtnLeft = (TextView) rootView.findViewById(id);
      if (tvBtnLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_1;
      TextView tvLeft1 = (TextView) rootView.findViewById(id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left_2;
      TextView tvLeft2 = (TextView) rootView.findViewById(id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_left_3;
      TextView tvLeft3 = (TextView) rootView.findViewById(id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_left_bottom_1;
      TextView tvLeftBottom1 = (TextView) rootView.findViewById(id);
      if (tvLeftBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_left_bottom_title_1;
      TextView tvLeftBottomTitle1 = (TextView) rootView.findViewById(id);
      if (tvLeftBottomTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_left_title_1;
      TextView tvLeftTitle1 = (TextView) rootView.findViewById(id);
      if (tvLeftTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_left_title_2;
      TextView tvLeftTitle2 = (TextView) rootView.findViewById(id);
      if (tvLeftTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_left_title_3;
      TextView tvLeftTitle3 = (TextView) rootView.findViewById(id);
      if (tvLeftTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_ratio_left;
      TextView tvRatioLeft = (TextView) rootView.findViewById(id);
      if (tvRatioLeft == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = (TextView) rootView.findViewById(id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = (TextView) rootView.findViewById(id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_right_3;
      TextView tvRight3 = (TextView) rootView.findViewById(id);
      if (tvRight3 == null) {
        break missingId;
      }

      id = R.id.tv_right_title_1;
      TextView tvRightTitle1 = (TextView) rootView.findViewById(id);
      if (tvRightTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_right_title_2;
      TextView tvRightTitle2 = (TextView) rootView.findViewById(id);
      if (tvRightTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_right_title_3;
      TextView tvRightTitle3 = (TextView) rootView.findViewById(id);
      if (tvRightTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_plus;
      TextView tvTitlePlus = (TextView) rootView.findViewById(id);
      if (tvTitlePlus == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = (TextView) rootView.findViewById(id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting the root to LinearLayout throws
      // ClassCastException if the root is another type.
      return new ItemForeignPortfolioTabBinding((LinearLayout) rootView, anchorBlank, btnLeft,
          btnRight, contentContainer, dataContainer, leftBottomContainer, stockLayout, tvBtnLeft,
          tvLeft1, tvLeft2, tvLeft3, tvLeftBottom1, tvLeftBottomTitle1, tvLeftTitle1, tvLeftTitle2,
          tvLeftTitle3, tvRatioLeft, tvRight1, tvRight2, tvRight3, tvRightTitle1, tvRightTitle2,
          tvRightTitle3, tvTitle, tvTitlePlus, tvTitleTips);
    }
    // Example: if every view through tv_right_1 is found but tv_right_2 is not, id still holds
    // R.id.tv_right_2, and getResourceName turns it into the full package:id/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because lookups stop at the first null; once that
    // view is added, a later missing one can surface in turn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
