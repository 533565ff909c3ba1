/*
 * Binds HotTopicDetailActivity's list and take-part button fields to views found by id in a source
 * view, and nulls them again on unbind.
 */
package com.priroren.stock.activity.hottopic.detail;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class HotTopicDetailActivity_ViewBinding implements Unbinder {
  private HotTopicDetailActivity target;

  @UiThread
  public HotTopicDetailActivity_ViewBinding(HotTopicDetailActivity target, View source) {
    this.target = target;

    // These are required, type-checked lookups, so they fail here if either id is missing or
    // belongs to another view class.
    target.hottopicDetailRv = Utils.findRequiredViewAsType(source, R.id.hottopic_detail_rv, "field 'hottopicDetailRv'", RecyclerView.class);
    target.takepartBtn = Utils.findRequiredViewAsType(source, R.id.take_part_btn, "field 'takepartBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hottopicDetailRv = null;
    target.takepartBtn = null;
  }
}
