/*
 * Connects a StockGuideDialogFragment to the views in its inflated source. The constructor finds
 * each required view by id, casts it to the field's type and stores it on the target. It also sets
 * debounced click listeners on the close and select buttons, and both listeners call
 * onViewClicked. The two clickable views are also kept here, so unbind can remove their listeners
 * after the target's fields are cleared.
 */
package com.priroren.stock.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Binds the guide dialog's views from shock_gudie_dialog and sends clicks on the close and
 * select buttons to onViewClicked; unbind() clears them all and may be called only once.
 */
public class StockGuideDialogFragment_ViewBinding implements Unbinder {
  private StockGuideDialogFragment target;

  /**
   * Held apart from the target's fields so that unbind can still reach these views after it has
   * set those fields to null.
   */
  private View closeBackImgView;
  private View btnSelectRightView;

  @UiThread
  public StockGuideDialogFragment_ViewBinding(final StockGuideDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.closeBackImg, "field 'closeBackImg' and method 'onViewClicked'");
    target.closeBackImg = Utils.castView(view, R.id.closeBackImg, "field 'closeBackImg'", ImageButton.class);
    closeBackImgView = view;
    // Both buttons pass the clicked view, so onViewClicked must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. It throws if the view is missing or of
    // another type.
    target.titlePager = Utils.findRequiredViewAsType(source, R.id.titlePager, "field 'titlePager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelectRight, "field 'btnSelectRight' and method 'onViewClicked'");
    target.btnSelectRight = Utils.castView(view, R.id.btnSelectRight, "field 'btnSelectRight'", Button.class);
    btnSelectRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpStockGuide = Utils.findRequiredViewAsType(source, R.id.vpStockGuide, "field 'vpStockGuide'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the fields can still be cleared after this.target is set to null.
    StockGuideDialogFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBackImg = null;
    target.titlePager = null;
    target.btnSelectRight = null;
    target.vpStockGuide = null;
    target.pageIndicatorView = null;

    // Removing the listeners drops the anonymous classes and the target they hold.
    closeBackImgView.setOnClickListener(null);
    closeBackImgView = null;
    btnSelectRightView.setOnClickListener(null);
    btnSelectRightView = null;
  }
}
