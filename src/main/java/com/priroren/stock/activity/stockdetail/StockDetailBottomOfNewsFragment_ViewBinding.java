/*
 * Butter Knife binding that finds the required radio group, bottomPager and place-holder view by
 * id at construction and assigns them to the fragment's fields. unbind nulls all three fields and
 * the stored target, so calling it a second time throws IllegalStateException.
 */
package com.priroren.stock.activity.stockdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.MaskPlaceHolderView;

public class StockDetailBottomOfNewsFragment_ViewBinding implements Unbinder {
  private StockDetailBottomOfNewsFragment target;

  @UiThread
  public StockDetailBottomOfNewsFragment_ViewBinding(StockDetailBottomOfNewsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // a layout change fails here rather than later in initView.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.bottomPager = Utils.findRequiredViewAsType(source, R.id.bottomPager, "field 'bottomPager'", FrameLayout.class);
    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.place_holder_view, "field 'placeHolderView'", MaskPlaceHolderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailBottomOfNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.bottomPager = null;
    target.placeHolderView = null;
  }
}
