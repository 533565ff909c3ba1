/*
 * Binds GuideSelectStockActivity's views and click handlers. The constructor looks up each
 * required view under source, casts it and stores it in the matching activity field. Clicks on the
 * close and select views are routed to onViewClicked. unbind clears those fields and listeners,
 * and it may run only once.
 */
package com.priroren.stock.activity.pager;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.pagerIndicator.PageIndicatorView;

/**
 * 引导页 精选股票 挑选股票
 */
public class GuideSelectStockActivity_ViewBinding implements Unbinder {
  private GuideSelectStockActivity target;

  /**
   * Kept so that unbind can remove the listener later.
   */
  private View closeBackRvView;

  private View btnSelectRightView;

  @UiThread
  public GuideSelectStockActivity_ViewBinding(final GuideSelectStockActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.close_back_rv, "field 'closeBackRv' and method 'onViewClicked'");
    target.closeBackRv = Utils.castView(view, R.id.close_back_rv, "field 'closeBackRv'", RelativeLayout.class);
    closeBackRvView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before passing one click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titlePager = Utils.findRequiredViewAsType(source, R.id.title_pager, "field 'titlePager'", TextView.class);
    target.vpStockGuide = Utils.findRequiredViewAsType(source, R.id.vp_stock_guide, "field 'vpStockGuide'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_select_right, "field 'btnSelectRight' and method 'onViewClicked'");
    target.btnSelectRight = Utils.castView(view, R.id.btn_select_right, "field 'btnSelectRight'", Button.class);
    btnSelectRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideSelectStockActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBackRv = null;
    target.titlePager = null;
    target.vpStockGuide = null;
    target.btnSelectRight = null;
    target.pageIndicatorView = null;

    closeBackRvView.setOnClickListener(null);
    closeBackRvView = null;
    btnSelectRightView.setOnClickListener(null);
    btnSelectRightView = null;
  }
}
