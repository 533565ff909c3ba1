/*
 * Holds typed references to the views of the tendered_n_s_item layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * Code that already has an inflated view can call bind directly. bind looks up fifteen required
 * children by id in a fixed order and passes them, with the root, to the private constructor. The
 * root also serves as positionItem, so it must be a ConstraintLayout. All fields are final, so
 * each one names the same view for the life of the binding.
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

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.statusview.CustomStatusView;

public final class TenderedNSItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same object as positionItem, so both fields name the
   * layout's outer ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind casts nothing here, and a view of any class with this id is
   * accepted.
   */
  @NonNull
  public final View bottomBgView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final SuperButton downloadSBtn;

  @NonNull
  public final ImageView hotImg;

  @NonNull
  public final TextView industryNameTitleTV;

  @NonNull
  public final TextView industryNameValueTV;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final View placeHolder1;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout positionItem;

  @NonNull
  public final CustomStatusView progressView;

  @NonNull
  public final TextView prospectusTxt;

  @NonNull
  public final TextView sponsorsTitleTV;

  @NonNull
  public final LinearLayout sponsorsValueLlayout;

  @NonNull
  public final TextView summaryTitleTV;

  @NonNull
  public final TextView summaryValueTV;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private TenderedNSItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBgView,
      @NonNull TextView dateTxt, @NonNull SuperButton downloadSBtn, @NonNull ImageView hotImg,
      @NonNull TextView industryNameTitleTV, @NonNull TextView industryNameValueTV,
      @NonNull ImageView leftImg, @NonNull TextView nameTxt, @NonNull View placeHolder1,
      @NonNull ConstraintLayout positionItem, @NonNull CustomStatusView progressView,
      @NonNull TextView prospectusTxt, @NonNull TextView sponsorsTitleTV,
      @NonNull LinearLayout sponsorsValueLlayout, @NonNull TextView summaryTitleTV,
      @NonNull TextView summaryValueTV) {
    this.rootView = rootView;
    this.bottomBgView = bottomBgView;
    this.dateTxt = dateTxt;
    this.downloadSBtn = downloadSBtn;
    this.hotImg = hotImg;
    this.industryNameTitleTV = industryNameTitleTV;
    this.industryNameValueTV = industryNameValueTV;
    this.leftImg = leftImg;
    this.nameTxt = nameTxt;
    this.placeHolder1 = placeHolder1;
    this.positionItem = positionItem;
    this.progressView = progressView;
    this.prospectusTxt = prospectusTxt;
    this.sponsorsTitleTV = sponsorsTitleTV;
    this.sponsorsValueLlayout = sponsorsValueLlayout;
    this.summaryTitleTV = summaryTitleTV;
    this.summaryValueTV = summaryValueTV;
  }

  /**
   * Returns the exact view given to bind; attaching or showing this one view shows the whole
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static TenderedNSItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderedNSItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment lets the inflater build the root's layout params
    // from parent's type without adding the view; the add, when asked for, happens just below.
    View root = inflater.inflate(R.layout.tendered_n_s_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderedNSItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after an early exit it still names the view that
    // was not found.
    int id;
    // A break leaves this block, skips the return and falls through to the exception below; the
    // block has no other way out but its return.
    missingId: {
      id = R.id.bottom_bg_view;
      View bottomBgView = rootView.findViewById(id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.date_txt;
      // If a view with this id exists but is not a TextView, this cast throws ClassCastException
      // instead of the missing-view error.
      TextView dateTxt = (TextView) rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.download_s_btn;
      SuperButton downloadSBtn = (SuperButton) rootView.findViewById(id);
      if (downloadSBtn == null) {
        break missingId;
      }

      id = R.id.hot_img;
      ImageView hotImg = (ImageView) rootView.findViewById(id);
      if (hotImg == null) {
        break missingId;
      }

      id = R.id.industry_name_title_t_v;
      TextView industryNameTitleTV = (TextView) rootView.findViewById(id);
      if (industryNameTitleTV == null) {
        break missingId;
      }

      id = R.id.industry_name_value_t_v;
      TextView industryNameValueTV = (TextView) rootView.findViewById(id);
      if (industryNameValueTV == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = (ImageView) rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = (TextView) rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.place_holder1;
      View placeHolder1 = rootView.findViewById(id);
      if (placeHolder1 == null) {
        break missingId;
      }

      // No lookup or null check here, and id is left unchanged; a root that is not a
      // ConstraintLayout fails on this cast with ClassCastException.
      ConstraintLayout positionItem = (ConstraintLayout) rootView;

      id = R.id.progress_view;
      CustomStatusView progressView = (CustomStatusView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.prospectus_txt;
      TextView prospectusTxt = (TextView) rootView.findViewById(id);
      if (prospectusTxt == null) {
        break missingId;
      }

      id = R.id.sponsors_title_t_v;
      TextView sponsorsTitleTV = (TextView) rootView.findViewById(id);
      if (sponsorsTitleTV == null) {
        break missingId;
      }

      id = R.id.sponsors_value_llayout;
      LinearLayout sponsorsValueLlayout = (LinearLayout) rootView.findViewById(id);
      if (sponsorsValueLlayout == null) {
        break missingId;
      }

      id = R.id.summary_title_t_v;
      TextView summaryTitleTV = (TextView) rootView.findViewById(id);
      if (summaryTitleTV == null) {
        break missingId;
      }

      id = R.id.summary_value_t_v;
      TextView summaryValueTV = (TextView) rootView.findViewById(id);
      if (summaryValueTV == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root is passed twice, as rootView
      // and as positionItem.
      return new TenderedNSItemBinding((ConstraintLayout) rootView, bottomBgView, dateTxt,
          downloadSBtn, hotImg, industryNameTitleTV, industryNameValueTV, leftImg, nameTxt,
          placeHolder1, positionItem, progressView, prospectusTxt, sponsorsTitleTV,
          sponsorsValueLlayout, summaryTitleTV, summaryValueTV);
    }
    // For example, if date_txt is absent, id still equals R.id.date_txt, so getResourceName yields
    // that entry's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
