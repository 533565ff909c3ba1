/*
 * Binds the views of the us_analyst_forecast_item layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * each required id in turn and throws naming the first one absent. seekBarLLayout is not looked up
 * but taken from the root itself, so it and getRoot return the same object.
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

public final class UsAnalystForecastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barView;

  @NonNull
  public final LinearLayout llRecommend;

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

  /**
   * Private, so instances come only from bind. text1 through text5 share one type, so reordering
   * them here or at the call site would still compile but bind the wrong views.
   */
  private UsAnalystForecastItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView barView,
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
  public static UsAnalystForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsAnalystForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root can receive layout params from it; attachment happens just
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.us_analyst_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsAnalystForecastItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw after the block can name the view that was
    // missing.
    missingId: {
      id = R.id.barView;
      ImageView barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      // The root layout itself is the seek bar container
      LinearLayout seekBarLLayout = (LinearLayout) rootView;

      // Because seekBarLLayout skips the id check, the missing-id error is never raised for it; a
      // root that is not a LinearLayout fails at the cast above with ClassCastException instead.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_forecast;
      TextView tvAnalystForecast = rootView.findViewById(id);
      if (tvAnalystForecast == null) {
        break missingId;
      }

      id = R.id.tv_analyst_forecast_txt;
      TextView tvAnalystForecastTxt = rootView.findViewById(id);
      if (tvAnalystForecastTxt == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and both casts yield the object already
      // held as seekBarLLayout.
      return new UsAnalystForecastItemBinding((LinearLayout) rootView, barView, llRecommend,
          seekBarLLayout, text1, text2, text3, text4, text5, tvAnalystForecast, tvAnalystForecastTxt,
          tvRecommend);
    }
    // Reached only through a break; for example, if text3 is absent, text4 and later ids are never
    // searched and the message names text3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
