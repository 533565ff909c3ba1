/*
 * Holds direct, final references to the views of the item_hot_list_stock layout: a RelativeLayout
 * root with an anchor line, an image, a stock-name layout and seven text views. Callers inflate
 * the layout or pass an existing root to bind. bind looks up every required id once and stops at
 * the first missing one with a NullPointerException naming it, so a binding that exists always has
 * all ten views.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemHotListStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View anchorBlankLine;

  @NonNull
  public final ImageView hotImage;

  @NonNull
  public final LinearLayout hotstockStocknameLayout;

  @NonNull
  public final TextView rangtitle;

  @NonNull
  public final TextView tvHotstockIndustry;

  @NonNull
  public final TextView tvHotstockLongrecreason;

  @NonNull
  public final TextView tvHotstockMarketimg;

  @NonNull
  public final TextView tvHotstockNow;

  @NonNull
  public final TextView tvHotstockStockname;

  @NonNull
  public final TextView tvHotstockUpdownrate;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemHotListStockBinding(@NonNull RelativeLayout rootView,
      @NonNull View anchorBlankLine, @NonNull ImageView hotImage,
      @NonNull LinearLayout hotstockStocknameLayout, @NonNull TextView rangtitle,
      @NonNull TextView tvHotstockIndustry, @NonNull TextView tvHotstockLongrecreason,
      @NonNull TextView tvHotstockMarketimg, @NonNull TextView tvHotstockNow,
      @NonNull TextView tvHotstockStockname, @NonNull TextView tvHotstockUpdownrate) {
    this.rootView = rootView;
    this.anchorBlankLine = anchorBlankLine;
    this.hotImage = hotImage;
    this.hotstockStocknameLayout = hotstockStocknameLayout;
    this.rangtitle = rangtitle;
    this.tvHotstockIndustry = tvHotstockIndustry;
    this.tvHotstockLongrecreason = tvHotstockLongrecreason;
    this.tvHotstockMarketimg = tvHotstockMarketimg;
    this.tvHotstockNow = tvHotstockNow;
    this.tvHotstockStockname = tvHotstockStockname;
    this.tvHotstockUpdownrate = tvHotstockUpdownrate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotListStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotListStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that it takes its layout params from parent, then added
    // by hand when requested. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_hot_list_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotListStockBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a failed lookup it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block. The block ends in a return, so the
    // code after it runs only after such a break.
    missingId: {
      id = R.id.anchor_blank_line;
      // findViewById searches rootView and all its descendants, so the views may sit at any depth
      // inside the item.
      View anchorBlankLine = rootView.findViewById(id);
      if (anchorBlankLine == null) {
        break missingId;
      }

      id = R.id.hot_image;
      ImageView hotImage = rootView.findViewById(id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.hotstock_stockname_layout;
      LinearLayout hotstockStocknameLayout = rootView.findViewById(id);
      if (hotstockStocknameLayout == null) {
        break missingId;
      }

      id = R.id.rangtitle;
      TextView rangtitle = rootView.findViewById(id);
      if (rangtitle == null) {
        break missingId;
      }

      id = R.id.tv_hotstock_industry;
      TextView tvHotstockIndustry = rootView.findViewById(id);
      if (tvHotstockIndustry == null) {
        break missingId;
      }

      id = R.id.tv_hotstock_longrecreason;
      TextView tvHotstockLongrecreason = rootView.findViewById(id);
      if (tvHotstockLongrecreason == null) {
        break missingId;
      }

      id = R.id.tv_hotstock_marketimg;
      TextView tvHotstockMarketimg = rootView.findViewById(id);
      if (tvHotstockMarketimg == null) {
        break missingId;
      }

      id = R.id.tv_hotstock_now;
      TextView tvHotstockNow = rootView.findViewById(id);
      if (tvHotstockNow == null) {
        break missingId;
      }

      id = R.id.tv_hotstock_stockname;
      TextView tvHotstockStockname = rootView.findViewById(id);
      if (tvHotstockStockname == null) {
        break missingId;
      }

      id = R.id.tv_hotstock_updownrate;
      TextView tvHotstockUpdownrate = rootView.findViewById(id);
      if (tvHotstockUpdownrate == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new ItemHotListStockBinding((RelativeLayout) rootView, anchorBlankLine, hotImage,
          hotstockStocknameLayout, rangtitle, tvHotstockIndustry, tvHotstockLongrecreason,
          tvHotstockMarketimg, tvHotstockNow, tvHotstockStockname, tvHotstockUpdownrate);
    }
    // Example: if tv_hotstock_now is absent, the first seven lookups succeed, id is left at
    // R.id.tv_hotstock_now, and the message ends with that view's full resource name as
    // getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
