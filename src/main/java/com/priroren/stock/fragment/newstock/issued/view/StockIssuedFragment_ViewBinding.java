/*
 * Binds the fragment's twelve view fields to views found by id in the given root, and clears them
 * again on unbind. The ButterKnife findRequired helpers throw if an id is missing or a view has
 * the wrong type. After unbind the fields are null, which the fragment's null checks in its
 * presenter callbacks guard against.
 */
package com.priroren.stock.fragment.newstock.issued.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.statusview.CustomStatusView;

public class StockIssuedFragment_ViewBinding implements Unbinder {
  private StockIssuedFragment target;

  @UiThread
  public StockIssuedFragment_ViewBinding(StockIssuedFragment target, View source) {
    this.target = target;

    // Each assignment writes straight to a package-visible field of the fragment, which is why
    // those fields are not private.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.basicGroup = Utils.findRequiredViewAsType(source, R.id.basic_info_group, "field 'basicGroup'", Group.class);
    target.investorGroup = Utils.findRequiredViewAsType(source, R.id.investor_group, "field 'investorGroup'", Group.class);
    target.managerGroup = Utils.findRequiredViewAsType(source, R.id.managers_group, "field 'managerGroup'", Group.class);
    target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RecyclerView.class);
    target.rvInvestor = Utils.findRequiredViewAsType(source, R.id.rv_investor, "field 'rvInvestor'", RecyclerView.class);
    target.prospectus_download_txt = Utils.findRequiredViewAsType(source, R.id.prospectus_download_txt, "field 'prospectus_download_txt'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CustomStatusView.class);
    target.packUpDown = Utils.findRequiredViewAsType(source, R.id.pack_up_down, "field 'packUpDown'", TextView.class);
    target.tvInvestorContent = Utils.findRequiredViewAsType(source, R.id.investor_content, "field 'tvInvestorContent'", TextView.class);
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockIssuedFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment holds no view references
    // after unbind.
    target.vLoading = null;
    target.vEmpty = null;
    target.basicGroup = null;
    target.investorGroup = null;
    target.managerGroup = null;
    target.rvBasic = null;
    target.rvInvestor = null;
    target.prospectus_download_txt = null;
    target.progressView = null;
    target.packUpDown = null;
    target.tvInvestorContent = null;
    target.rvManager = null;
  }
}
