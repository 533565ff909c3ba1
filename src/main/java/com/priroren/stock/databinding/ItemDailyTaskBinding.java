/*
 * Wraps the item_daily_task layout, a RelativeLayout root holding six required children, among
 * them a RecyclerView and two nested RelativeLayouts. inflate builds the tree and optionally adds
 * it to a parent before delegating to bind. bind resolves the children by id in a fixed order and
 * throws NullPointerException naming the first one it cannot find. A successful bind yields an
 * object whose fields stay bound to those exact view instances for as long as it is kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemDailyTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final RecyclerView recyclerDailyTask;

  @NonNull
  public final RelativeLayout rlAllDoneTask;

  @NonNull
  public final RelativeLayout rlDailyTask;

  @NonNull
  public final TextView tvDescTask;

  @NonNull
  public final TextView tvMoreTask;

  /**
   * Only bind calls this, so every field is non-null by construction.
   */
  private ItemDailyTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivComplete,
      @NonNull RecyclerView recyclerDailyTask, @NonNull RelativeLayout rlAllDoneTask,
      @NonNull RelativeLayout rlDailyTask, @NonNull TextView tvDescTask,
      @NonNull TextView tvMoreTask) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.recyclerDailyTask = recyclerDailyTask;
    this.rlAllDoneTask = rlAllDoneTask;
    this.rlDailyTask = rlDailyTask;
    this.tvDescTask = tvDescTask;
    this.tvMoreTask = tvMoreTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only shapes layout
   * params. Attaching happens through addView below, only when attachToParent is true.
   */
  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, because the return casts it. The lookups go
   * iv_complete, recycler_daily_task, rl_all_done_task, rl_daily_task, tv_desc_task, tv_more_task.
   */
  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_complete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      // The RecyclerView is stored exactly as found; no adapter or layout manager is set here, so
      // the code using this binding has to supply them.
      id = R.id.recycler_daily_task;
      RecyclerView recyclerDailyTask = rootView.findViewById(id);
      if (recyclerDailyTask == null) {
        break missingId;
      }

      id = R.id.rl_all_done_task;
      RelativeLayout rlAllDoneTask = rootView.findViewById(id);
      if (rlAllDoneTask == null) {
        break missingId;
      }

      id = R.id.rl_daily_task;
      RelativeLayout rlDailyTask = rootView.findViewById(id);
      if (rlDailyTask == null) {
        break missingId;
      }

      id = R.id.tv_desc_task;
      TextView tvDescTask = rootView.findViewById(id);
      if (tvDescTask == null) {
        break missingId;
      }

      id = R.id.tv_more_task;
      TextView tvMoreTask = rootView.findViewById(id);
      if (tvMoreTask == null) {
        break missingId;
      }

      return new ItemDailyTaskBinding((RelativeLayout) rootView, ivComplete, recyclerDailyTask,
          rlAllDoneTask, rlDailyTask, tvDescTask, tvMoreTask);
    }
    // For example, if tv_desc_task were absent, the first four lookups succeed, the fifth breaks
    // out, and the message names tv_desc_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
