/*
 * Gives typed access to the children of one inflated forecast-item layout, so callers reach each
 * view through a final field instead of calling findViewById again. Both inflate overloads build
 * the view tree from the layout resource and pass it to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up ten children by id, casts them, and throws an exception naming
 * the first one it cannot find. The root LinearLayout is stored twice, as the root and as
 * seekBarLLayout.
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
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class HkAnalystForecastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barView;

  @NonNull
  public final LinearLayout llRecommend;

  /**
   * Refers to the same LinearLayout that getRoot() returns, not to a separate child, so changes
   * made through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout seekBarLLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView tvAnalystForecast;

  @NonNull
  public final TextView tvAnalystForecastTxt;

  @NonNull
  public final TextView tvRecommend;

  private HkAnalystForecastItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView barView,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout seekBarLLayout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView tvAnalystForecast,
      @NonNull TextView tvAnalystForecastTxt, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.barView = barView;
    this.llRecommend = llRecommend;
    this.seekBarLLayout = seekBarLLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.tvAnalystForecast = tvAnalystForecast;
    this.tvAnalystForecastTxt = tvAnalystForecastTxt;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkAnalystForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the XML root are not applied and the
    // returned root is detached; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkAnalystForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build layout params
    // for the root. The addView below does the attaching, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.hk_analyst_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkAnalystForecastItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this labeled block and skips the remaining lookups and the
    // constructor. For example, if text1 is missing, barView and llRecommend are found, id is
    // R.id.text1 at the break, and the message names that id.
    missingId: {
      id = R.id.barView;
      ImageView barView = (ImageView) rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = (LinearLayout) rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      // The root view itself serves as the seek bar layout
      LinearLayout seekBarLLayout = (LinearLayout) rootView;

      // The root was cast to LinearLayout just above, before this lookup, so a root of another
      // type throws ClassCastException even when a later child is also missing.
      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = (TextView) rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tvAnalystForecast;
      TextView tvAnalystForecast = (TextView) rootView.findViewById(id);
      if (tvAnalystForecast == null) {
        break missingId;
      }

      id = R.id.tvAnalystForecastTxt;
      TextView tvAnalystForecastTxt = (TextView) rootView.findViewById(id);
      if (tvAnalystForecastTxt == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = (TextView) rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new HkAnalystForecastItemBinding(seekBarLLayout, barView, llRecommend,
          seekBarLLayout, text1, text2, text3, text4, text5, tvAnalystForecast, tvAnalystForecastTxt,
          tvRecommend);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
