/*
 * Holds the topic screen's LinearLayout root and its four required children: a FrameLayout
 * container, a NetworkOutageView, a title TextView and a back ImageButton. Both inflate methods
 * pass the inflated root to bind. bind looks the children up in field order and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.R;

/**
 * Binding for the stock topic screen.
 */
public final class ActivityStockTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NetworkOutageView novStockTopic;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton titleBack;

  private ActivityStockTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull NetworkOutageView novStockTopic,
      @NonNull TextView title, @NonNull ImageButton titleBack) {
    this.rootView = rootView;
    this.container = container;
    this.novStockTopic = novStockTopic;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's XML layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(com.priroren.stock.R.layout.activity_stock_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If container is absent, no further lookups run and the message names container.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nov_stock_topic;
      NetworkOutageView novStockTopic = rootView.findViewById(id);
      if (novStockTopic == null) {
        break missingId;
      }

      // Fully qualified, but this is the same R as the import, so the lookup works like the
      // others.
      id = com.priroren.stock.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBack;
      ImageButton titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new ActivityStockTopicBinding((LinearLayout) rootView, container, novStockTopic, title,
          titleBack);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
