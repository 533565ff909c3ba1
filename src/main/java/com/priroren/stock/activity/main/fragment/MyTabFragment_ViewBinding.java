/*
 * Wires MyTabFragment to an inflated layout. The constructor runs once with the fragment and the
 * root of that layout, and must come before any use of the fragment's view fields. The two
 * clickable views are kept in this object so that unbind can detach their listeners. After unbind,
 * the target and both kept views are null, so this object cannot bind again.
 */
package com.priroren.stock.activity.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyTabFragment's @BindView fields by id and sends the clicks of its @OnClick views to
 * onViewClicked; unbind clears both.
 */
public class MyTabFragment_ViewBinding implements Unbinder {
  private MyTabFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is nulled before
   * that happens.
   */
  private View rlMessageView;

  private View ivSkinChangeView;

  @UiThread
  public MyTabFragment_ViewBinding(final MyTabFragment target, View source) {
    this.target = target;

    View view;
    target.allRlayout = Utils.findRequiredViewAsType(source, R.id.allRlayout, "field 'allRlayout'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message_my_tab, "field 'ivMessage'", ImageView.class);
    // findRequiredView throws if the id is absent, and castView then throws if the view is not a
    // RelativeLayout. The quoted text names both the field and the click method so the error
    // points at either use.
    view = Utils.findRequiredView(source, R.id.rl_message_my_tab, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message_my_tab, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // DebouncingOnClickListener disables its clicks after one fires and re-enables them on a later
    // main-thread pass, so a fast second tap is dropped. Both clickable views route to the same
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count_my_tab, "field 'tvMessageCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_tab, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_tab, "field 'recyclerView'", RecyclerView.class);
    // No type is given here, so the field takes the view as a plain View without a cast check.
    target.vNoNetwork = Utils.findRequiredView(source, R.id.icl_my_tab_no_network, "field 'vNoNetwork'");
    target.statusBarInsert = Utils.findRequiredView(source, R.id.statusBarInsert, "field 'statusBarInsert'");
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_my_tab, "field 'novTips'", NetworkOutageView.class);
    view = Utils.findRequiredView(source, R.id.iv_skin_my_tab, "field 'ivSkinChange' and method 'onViewClicked'");
    target.ivSkinChange = Utils.castView(view, R.id.iv_skin_my_tab, "field 'ivSkinChange'", ImageView.class);
    ivSkinChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_my_tab, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTabFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRlayout = null;
    target.ivMessage = null;
    target.rlMessage = null;
    target.tvMessageCount = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.vNoNetwork = null;
    target.statusBarInsert = null;
    target.tvWelcome = null;
    target.novTips = null;
    target.ivSkinChange = null;
    target.rlRoot = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // classes. These calls come after the field clearing, because rlMessageView and
    // ivSkinChangeView are set only in the constructor and stay non-null until this point.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    ivSkinChangeView.setOnClickListener(null);
    ivSkinChangeView = null;
  }
}
