/*
 * Binds the main_title_foreign_real_trade_buy layout to typed fields for its eleven named views.
 * inflate creates the tree from that layout resource and passes its RelativeLayout root to bind.
 * bind looks up ten views by ID. It assigns the eleventh, mainTitleLayout, straight from the root
 * without a search. The constructor runs only when every lookup succeeds; otherwise a
 * NullPointerException reports the first missing ID by resource name. Because mainTitleLayout and
 * the root are one object, changes made through either field affect the same view.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallViewV2;

public final class MainTitleForeignRealTradeBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedBrokerInfoSmallViewV2 checkedView;

  @NonNull
  public final TextView foreignRealTrade;

  @NonNull
  public final RelativeLayout foreignSwitchTypeLayout;

  @NonNull
  public final Button foreignVirtualTrade;

  /**
   * Holds the same object as rootView and getRoot(), not a separate child view.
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

  @NonNull
  public final RelativeLayout titleClosePageBtn;

  /**
   * Private; reached only from bind once all ten searched views are known to be non-null.
   */
  private MainTitleForeignRealTradeBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedBrokerInfoSmallViewV2 checkedView, @NonNull TextView foreignRealTrade,
      @NonNull RelativeLayout foreignSwitchTypeLayout, @NonNull Button foreignVirtualTrade,
      @NonNull RelativeLayout mainTitleLayout, @NonNull View mainTitleLine,
      @NonNull TextView mainTitleView, @NonNull RelativeLayout selectTradeTypeLayout,
      @NonNull RelativeLayout titleBackBtn, @NonNull ImageView titleBackImg,
      @NonNull RelativeLayout titleClosePageBtn) {
    this.rootView = rootView;
    this.checkedView = checkedView;
    this.foreignRealTrade = foreignRealTrade;
    this.foreignSwitchTypeLayout = foreignSwitchTypeLayout;
    this.foreignVirtualTrade = foreignVirtualTrade;
    this.mainTitleLayout = mainTitleLayout;
    this.mainTitleLine = mainTitleLine;
    this.mainTitleView = mainTitleView;
    this.selectTradeTypeLayout = selectTradeTypeLayout;
    this.titleBackBtn = titleBackBtn;
    this.titleBackImg = titleBackImg;
    this.titleClosePageBtn = titleClosePageBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTitleForeignRealTradeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's layout parameters unset by any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTitleForeignRealTradeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; the following addView does it instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_title_foreign_real_trade_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTitleForeignRealTradeBuyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first ID whose view was not
    // found, and no later lookup runs.
    missingId: {
      id = R.id.checkedView;
      CheckedBrokerInfoSmallViewV2 checkedView = rootView.findViewById(id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.foreignRealTrade;
      TextView foreignRealTrade = rootView.findViewById(id);
      if (foreignRealTrade == null) {
        break missingId;
      }

      id = R.id.foreignSwitchTypeLayout;
      RelativeLayout foreignSwitchTypeLayout = rootView.findViewById(id);
      if (foreignSwitchTypeLayout == null) {
        break missingId;
      }

      id = R.id.foreignVirtualTrade;
      Button foreignVirtualTrade = rootView.findViewById(id);
      if (foreignVirtualTrade == null) {
        break missingId;
      }

      // No lookup here, so this step cannot fail and id keeps the last searched ID. The cast
      // throws ClassCastException if the root is not a RelativeLayout, and is reached only after
      // the first four lookups succeed.
      RelativeLayout mainTitleLayout = (RelativeLayout) rootView;

      // Typed as plain View, so any view class with this ID is accepted.
      id = R.id.mainTitleLine;
      View mainTitleLine = rootView.findViewById(id);
      if (mainTitleLine == null) {
        break missingId;
      }

      id = R.id.mainTitleView;
      TextView mainTitleView = rootView.findViewById(id);
      if (mainTitleView == null) {
        break missingId;
      }

      id = R.id.selectTradeTypeLayout;
      RelativeLayout selectTradeTypeLayout = rootView.findViewById(id);
      if (selectTradeTypeLayout == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      RelativeLayout titleBackBtn = rootView.findViewById(id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.titleBackImg;
      ImageView titleBackImg = rootView.findViewById(id);
      if (titleBackImg == null) {
        break missingId;
      }

      id = R.id.titleClosePageBtn;
      RelativeLayout titleClosePageBtn = rootView.findViewById(id);
      if (titleClosePageBtn == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field; it is the same object already held as
      // mainTitleLayout.
      return new MainTitleForeignRealTradeBuyBinding((RelativeLayout) rootView, checkedView,
          foreignRealTrade, foreignSwitchTypeLayout, foreignVirtualTrade, mainTitleLayout,
          mainTitleLine, mainTitleView, selectTradeTypeLayout, titleBackBtn, titleBackImg,
          titleClosePageBtn);
    }
    // Reached only through a break. The resource name identifies which of the ten searched IDs is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
