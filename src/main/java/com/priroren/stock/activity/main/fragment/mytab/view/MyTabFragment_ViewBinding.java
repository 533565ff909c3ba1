/*
 * Connects MyTabFragment's view fields to views found by id under a source root. It also routes
 * clicks on the skin-change icon and on the message area to the fragment's onViewClicked. Every
 * lookup is required, so a missing id or a view of the wrong class throws during construction.
 * unbind reverses this once: it nulls every bound field, removes both click listeners and rejects
 * a second call.
 */
package com.priroren.stock.activity.main.fragment.mytab.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priroren.stock.R;

public class MyTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were cleared.
   */
  private MyTabFragment target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View skinChangeView;

  private View messageView;

  @UiThread
  public MyTabFragment_ViewBinding(final MyTabFragment target, View source) {
    this.target = target;

    target.allRlayout = Utils.findRequiredViewAsType(source, R.id.allRlayout, "field 'allRlayout'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views are first found as a plain View and then cast, so the same object can be
    // stored for unbinding and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_skin_change, "field 'ivSkinChange' and method 'onViewClicked'");
    target.ivSkinChange = Utils.castView(view, R.id.iv_skin_change, "field 'ivSkinChange'", ImageView.class);
    skinChangeView = view;
    // The debouncing listener filters rapid repeat clicks. Both handlers pass the clicked view, so
    // onViewClicked tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only rl_message gets a click handler; ivMessage and tvMessageCount are bound without one.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", ConstraintLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.statusBarInsert = Utils.findRequiredView(source, R.id.status_bar_insert, "field 'statusBarInsert'");
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
    target.vNoNetwork = Utils.findRequiredView(source, R.id.v_no_network, "field 'vNoNetwork'");
    target.retry_request = Utils.findRequiredViewAsType(source, R.id.retry_request, "field 'retry_request'", SuperButton.class);
  }

  /**
   * Per CallSuper, any subclass that overrides unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRlayout = null;
    target.rlRoot = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivSkinChange = null;
    target.ivMessage = null;
    target.tvMessageCount = null;
    target.rlMessage = null;
    target.statusBarInsert = null;
    target.tvWelcome = null;
    target.novTips = null;
    target.vNoNetwork = null;
    target.retry_request = null;

    // Clearing the listeners drops the anonymous handlers that hold the target, so the views no
    // longer reach the fragment.
    skinChangeView.setOnClickListener(null);
    skinChangeView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
