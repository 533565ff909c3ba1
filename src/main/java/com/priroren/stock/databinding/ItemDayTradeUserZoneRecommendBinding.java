/*
 * Binds the item_day_trade_user_zone_recommend layout, a ConstraintLayout root with eighteen
 * required children. These include three SuperButton views, a ConstraintLayout Group and a
 * Guideline alongside text, image and frame views. inflate builds the tree from the layout
 * resource, attaches it to a parent only on request, and passes the root to bind. bind resolves
 * each child by id in a fixed order, and construction happens only once all of them are found.
 * Otherwise bind throws NullPointerException naming the first missing id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;

/**
 * Holds direct references to every bound child, so callers reach them as fields without searching
 * the tree again.
 */
public final class ItemDayTradeUserZoneRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SuperButton rather than a plain View, so that widget's own methods are usable without
   * a cast.
   */
  @NonNull
  public final SuperButton addStockBtn;

  @NonNull
  public final FrameLayout addStockLayout;

  @NonNull
  public final TextView addStockText;

  @NonNull
  public final TextView beforeRateValue;

  @NonNull
  public final SuperButton beforeTag;

  @NonNull
  public final FrameLayout beforeTagLayout;

  @NonNull
  public final TextView beforeTagText;

  @NonNull
  public final ImageView bestTag;

  /**
   * A Group references other views in the layout and is not itself drawn content. Setting its
   * visibility applies to all the views it references.
   */
  @NonNull
  public final Group groupHkMsg;

  /**
   * A Guideline only positions other views inside the ConstraintLayout; it has no visible content.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView hkCurrentPriceValue;

  @NonNull
  public final TextView hkUpdownValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final SuperButton stockIntroView;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView updownLable;

  @NonNull
  public final TextView value;

  /**
   * Arguments are passed positionally, and many share the type TextView or SuperButton. The order
   * here must match the call in bind exactly, or a field compiles fine but points at the wrong
   * view.
   */
  private ItemDayTradeUserZoneRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton addStockBtn, @NonNull FrameLayout addStockLayout,
      @NonNull TextView addStockText, @NonNull TextView beforeRateValue,
      @NonNull SuperButton beforeTag, @NonNull FrameLayout beforeTagLayout,
      @NonNull TextView beforeTagText, @NonNull ImageView bestTag, @NonNull Group groupHkMsg,
      @NonNull Guideline guideLine, @NonNull TextView hkCurrentPriceValue,
      @NonNull TextView hkUpdownValue, @NonNull TextView name, @NonNull TextView profitValue,
      @NonNull SuperButton stockIntroView, @NonNull TextView stockName,
      @NonNull TextView updownLable, @NonNull TextView value) {
    this.rootView = rootView;
    this.addStockBtn = addStockBtn;
    this.addStockLayout = addStockLayout;
    this.addStockText = addStockText;
    this.beforeRateValue = beforeRateValue;
    this.beforeTag = beforeTag;
    this.beforeTagLayout = beforeTagLayout;
    this.beforeTagText = beforeTagText;
    this.bestTag = bestTag;
    this.groupHkMsg = groupHkMsg;
    this.guideLine = guideLine;
    this.hkCurrentPriceValue = hkCurrentPriceValue;
    this.hkUpdownValue = hkUpdownValue;
    this.name = name;
    this.profitValue = profitValue;
    this.stockIntroView = stockIntroView;
    this.stockName = stockName;
    this.updownLable = updownLable;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must insert the returned root into a
   * container itself.
   */
  @NonNull
  public static ItemDayTradeUserZoneRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only shapes layout params.
   * Attachment happens through addView, and only when attachToParent is true.
   */
  @NonNull
  public static ItemDayTradeUserZoneRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_trade_user_zone_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in the order of the fields. The ids mix snake_case and camelCase, for
   * example add_stock_btn and beforeRateValue, so each R.id constant must match its layout entry
   * exactly. If add_stock_text were absent, the first two lookups succeed and the error names
   * add_stock_text.
   */
  @NonNull
  public static ItemDayTradeUserZoneRecommendBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.add_stock_btn;
      SuperButton addStockBtn = rootView.findViewById(id);
      if (addStockBtn == null) {
        break missingId;
      }

      id = R.id.add_stock_layout;
      FrameLayout addStockLayout = rootView.findViewById(id);
      if (addStockLayout == null) {
        break missingId;
      }

      id = R.id.add_stock_text;
      TextView addStockText = rootView.findViewById(id);
      if (addStockText == null) {
        break missingId;
      }

      id = R.id.beforeRateValue;
      TextView beforeRateValue = rootView.findViewById(id);
      if (beforeRateValue == null) {
        break missingId;
      }

      id = R.id.beforeTag;
      SuperButton beforeTag = rootView.findViewById(id);
      if (beforeTag == null) {
        break missingId;
      }

      id = R.id.beforeTagLayout;
      FrameLayout beforeTagLayout = rootView.findViewById(id);
      if (beforeTagLayout == null) {
        break missingId;
      }

      id = R.id.beforeTagText;
      TextView beforeTagText = rootView.findViewById(id);
      if (beforeTagText == null) {
        break missingId;
      }

      id = R.id.best_tag;
      ImageView bestTag = rootView.findViewById(id);
      if (bestTag == null) {
        break missingId;
      }

      // Found by id like the other children, so the Group must carry this id in the layout or the
      // bind fails here.
      id = R.id.group_hk_msg;
      Group groupHkMsg = rootView.findViewById(id);
      if (groupHkMsg == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.hk_current_price_value;
      TextView hkCurrentPriceValue = rootView.findViewById(id);
      if (hkCurrentPriceValue == null) {
        break missingId;
      }

      id = R.id.hk_updown_value;
      TextView hkUpdownValue = rootView.findViewById(id);
      if (hkUpdownValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profitValue;
      TextView profitValue = rootView.findViewById(id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.stock_intro_view;
      SuperButton stockIntroView = rootView.findViewById(id);
      if (stockIntroView == null) {
        break missingId;
      }

      id = R.id.stock_name;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.updownLable;
      TextView updownLable = rootView.findViewById(id);
      if (updownLable == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemDayTradeUserZoneRecommendBinding((ConstraintLayout) rootView, addStockBtn,
          addStockLayout, addStockText, beforeRateValue, beforeTag, beforeTagLayout, beforeTagText,
          bestTag, groupHkMsg, guideLine, hkCurrentPriceValue, hkUpdownValue, name, profitValue,
          stockIntroView, stockName, updownLable, value);
    }
    // Reached only by a break, and id then holds the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
