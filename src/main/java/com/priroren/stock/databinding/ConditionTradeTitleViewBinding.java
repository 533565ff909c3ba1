/*
 * Binds the condition_trade_title_view layout: inflate creates the tree and passes its root to
 * bind. bind treats the root as mainTitleLayout, finds five children by id and builds the binding.
 * Lookups run in a fixed order and stop at the first absent child, whose resource name goes into
 * the thrown NullPointerException.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ConditionTradeTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Is the root view itself, so this field and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainTitleLayout;

  @NonNull
  public final View mainTitleLine;

  @NonNull
  public final TextView mainTitleView;

  @NonNull
  public final RelativeLayout selectTradeTypeLayout;

  @NonNull
  public final RelativeLayout titleBackBtn;

  @NonNull
  public final ImageView titleBackImg;

  private ConditionTradeTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainTitleLayout, @NonNull View mainTitleLine,
      @NonNull TextView mainTitleView, @NonNull RelativeLayout selectTradeTypeLayout,
      @NonNull RelativeLayout titleBackBtn, @NonNull ImageView titleBackImg) {
    this.rootView = rootView;
    this.mainTitleLayout = mainTitleLayout;
    this.mainTitleLine = mainTitleLine;
    this.mainTitleView = mainTitleView;
    this.selectTradeTypeLayout = selectTradeTypeLayout;
    this.titleBackBtn = titleBackBtn;
    this.titleBackImg = titleBackImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionTradeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionTradeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the explicit addView below is the only attach. Passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.condition_trade_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionTradeTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts the root before any lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout mainTitleLayout = (RelativeLayout) rootView;

      id = R.id.main_title_line;
      // Kept as a plain View with no cast, so main_title_line may be any widget type in the
      // layout.
      View mainTitleLine = rootView.findViewById(id);
      if (mainTitleLine == null) {
        break missingId;
      }

      id = R.id.main_title_view;
      TextView mainTitleView = (TextView) rootView.findViewById(id);
      if (mainTitleView == null) {
        break missingId;
      }

      id = R.id.select_trade_type_layout;
      RelativeLayout selectTradeTypeLayout = (RelativeLayout) rootView.findViewById(id);
      if (selectTradeTypeLayout == null) {
        break missingId;
      }

      id = R.id.title_back_btn;
      RelativeLayout titleBackBtn = (RelativeLayout) rootView.findViewById(id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.title_back_img;
      ImageView titleBackImg = (ImageView) rootView.findViewById(id);
      if (titleBackImg == null) {
        break missingId;
      }

      return new ConditionTradeTitleViewBinding((RelativeLayout) rootView, mainTitleLayout,
          mainTitleLine, mainTitleView, selectTradeTypeLayout, titleBackBtn, titleBackImg);
    }
    // id holds the last value assigned before the break; for example, it is R.id.title_back_img
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
