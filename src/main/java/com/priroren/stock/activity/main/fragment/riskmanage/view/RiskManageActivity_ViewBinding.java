/*
 * Connects RiskManageActivity's annotated fields and its click handler to the views of its content
 * layout. The constructor looks up each view by id in source and assigns it to the target's field.
 * It also routes clicks on the back view and the risk-icon view to onViewClick. unbind reverses
 * this by clearing every field and both listeners. Every lookup is required, so the layout must
 * contain each id listed here, and unbind may run only once.
 */
package com.priroren.stock.activity.main.fragment.riskmanage.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.StickyScrollLayout;
import com.priroren.stock.ui.component.panel.PanelView;

public class RiskManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RiskManageActivity target;

  /**
   * Kept so unbind can remove the listener installed on this view.
   */
  private View backView;

  private View riskIconView;

  @UiThread
  public RiskManageActivity_ViewBinding(final RiskManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, instead of leaving the field null.
    target.sslRiskLayout = Utils.findRequiredViewAsType(source, R.id.ssl_risk_layout, "field 'sslRiskLayout'", StickyScrollLayout.class);
    target.tvSaveLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_save_level_1, "field 'tvSaveLevel1'", TextView.class);
    target.tvSaveLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_save_level_2, "field 'tvSaveLevel2'", TextView.class);
    target.tvSaveLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_save_level_3, "field 'tvSaveLevel3'", TextView.class);
    target.tvSaveLevel4 = Utils.findRequiredViewAsType(source, R.id.tv_save_level_4, "field 'tvSaveLevel4'", TextView.class);
    target.tvSaveLevelTips = Utils.findRequiredViewAsType(source, R.id.tv_save_level_tips, "field 'tvSaveLevelTips'", TextView.class);
    target.tvUserStateValue = Utils.findRequiredViewAsType(source, R.id.tv_user_state_value, "field 'tvUserStateValue'", TextView.class);
    target.panelRiskView = Utils.findRequiredViewAsType(source, R.id.panel_risk_view, "field 'panelRiskView'", PanelView.class);
    target.ivRiskDes = Utils.findRequiredViewAsType(source, R.id.iv_risk_info, "field 'ivRiskDes'", ImageView.class);
    target.groupMarginCalls = Utils.findRequiredViewAsType(source, R.id.group_margin_calls, "field 'groupMarginCalls'", Group.class);
    target.tvMarginCalls = Utils.findRequiredViewAsType(source, R.id.tv_margin_calls_value, "field 'tvMarginCalls'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the view
    // runs, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_risk_icon, "method 'onViewClick'");
    riskIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskManageActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sslRiskLayout = null;
    target.tvSaveLevel1 = null;
    target.tvSaveLevel2 = null;
    target.tvSaveLevel3 = null;
    target.tvSaveLevel4 = null;
    target.tvSaveLevelTips = null;
    target.tvUserStateValue = null;
    target.panelRiskView = null;
    target.ivRiskDes = null;
    target.groupMarginCalls = null;
    target.tvMarginCalls = null;

    // Removing the listeners stops these views from holding the activity through the click
    // handlers after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    riskIconView.setOnClickListener(null);
    riskIconView = null;
  }
}
