/*
 * Connects each @BindView field of ThemeDetailActivity to its view inside a given root by id, and
 * unbind sets the same fields back to null. Every lookup is required, so the layout must contain
 * all twenty-one ids with views of the declared types, or construction fails at the first
 * mismatch.
 */
package com.priroren.stock.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;

public class ThemeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ThemeDetailActivity target;

  @UiThread
  public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, when the id is absent or the view has another type.
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
    target.tvThemeDesc = Utils.findRequiredViewAsType(source, R.id.tv_theme_desc, "field 'tvThemeDesc'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The field name and id differ here, so a change to the id must be made on this line as well
    // as in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_mytitle, "field 'tvTitle'", TextView.class);
    target.rlDescBg = Utils.findRequiredViewAsType(source, R.id.rl_desc_bg, "field 'rlDescBg'", RelativeLayout.class);
    target.ctlLayout = Utils.findRequiredViewAsType(source, R.id.ctlLayout, "field 'ctlLayout'", CollapsingToolbarLayout.class);
    target.cdl = Utils.findRequiredViewAsType(source, R.id.cdl, "field 'cdl'", CoordinatorLayout.class);
    target.llNoNetLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_net_layout, "field 'llNoNetLayout'", LinearLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", SuperButton.class);
    target.titleShareBtn = Utils.findRequiredViewAsType(source, R.id.title_share_btn, "field 'titleShareBtn'", RelativeLayout.class);
    target.titleDownImg = Utils.findRequiredViewAsType(source, R.id.title_down_img, "field 'titleDownImg'", ImageView.class);
    target.ivIconTabStock = Utils.findRequiredViewAsType(source, R.id.iv_icon_tab_stock, "field 'ivIconTabStock'", ImageView.class);
    target.tvTextTabStock = Utils.findRequiredViewAsType(source, R.id.tv_text_tab_stock, "field 'tvTextTabStock'", TextView.class);
    target.ivTriangleStock = Utils.findRequiredViewAsType(source, R.id.iv_triangle_stock, "field 'ivTriangleStock'", ImageView.class);
    target.ivIconTabInfo = Utils.findRequiredViewAsType(source, R.id.iv_icon_tab_info, "field 'ivIconTabInfo'", ImageView.class);
    target.tvTextTabInfo = Utils.findRequiredViewAsType(source, R.id.tv_text_tab_info, "field 'tvTextTabInfo'", TextView.class);
    target.ivTriangleInfo = Utils.findRequiredViewAsType(source, R.id.iv_triangle_info, "field 'ivTriangleInfo'", ImageView.class);
    target.rlTabStock = Utils.findRequiredViewAsType(source, R.id.rl_tab_stock, "field 'rlTabStock'", RelativeLayout.class);
    target.rlTabInfo = Utils.findRequiredViewAsType(source, R.id.rl_tab_info, "field 'rlTabInfo'", RelativeLayout.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailActivity target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null; code that may run later, such as
    // netChanged, has to check them.
    target.tvThemeTitle = null;
    target.tvThemeDesc = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlDescBg = null;
    target.ctlLayout = null;
    target.cdl = null;
    target.llNoNetLayout = null;
    target.btnRetry = null;
    target.titleShareBtn = null;
    target.titleDownImg = null;
    target.ivIconTabStock = null;
    target.tvTextTabStock = null;
    target.ivTriangleStock = null;
    target.ivIconTabInfo = null;
    target.tvTextTabInfo = null;
    target.ivTriangleInfo = null;
    target.rlTabStock = null;
    target.rlTabInfo = null;
    target.novTips = null;
  }
}
