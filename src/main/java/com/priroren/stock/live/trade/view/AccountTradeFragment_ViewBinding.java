/*
 * Butter Knife binding that fills the five view fields of AccountTradeFragment from the inflated
 * layout and nulls them again on unbind. Each lookup is required and typed, so a missing id or a
 * view of another class fails at bind time instead of leaving a null field.
 */
package com.priroren.stock.live.trade.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class AccountTradeFragment_ViewBinding implements Unbinder {
  private AccountTradeFragment target;

  @UiThread
  public AccountTradeFragment_ViewBinding(AccountTradeFragment target, View source) {
    this.target = target;

    target.rdDayationLiveTab = Utils.findRequiredViewAsType(source, R.id.rd_dayation_live_tab, "field 'rdDayationLiveTab'", RadioButton.class);
    target.rdHkusLiveTab = Utils.findRequiredViewAsType(source, R.id.rd_hkus_live_tab, "field 'rdHkusLiveTab'", RadioButton.class);
    target.rgTabLiveLayout = Utils.findRequiredViewAsType(source, R.id.rg_tab_live_layout, "field 'rgTabLiveLayout'", RadioGroup.class);
    target.liveCloseImg = Utils.findRequiredViewAsType(source, R.id.live_close_img, "field 'liveCloseImg'", ImageView.class);
    target.tradeLiveContent = Utils.findRequiredViewAsType(source, R.id.trade_live_content, "field 'tradeLiveContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTradeFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdDayationLiveTab = null;
    target.rdHkusLiveTab = null;
    target.rgTabLiveLayout = null;
    target.liveCloseImg = null;
    target.tradeLiveContent = null;
  }
}
