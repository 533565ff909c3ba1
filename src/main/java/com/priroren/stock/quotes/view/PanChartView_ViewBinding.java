/*
 * Binds and clears the ten annotated view fields of PanChartView. The constructor looks up each id
 * in the source view and casts it to the field's type, and unbind sets every field back to null.
 * findRequiredViewAsType throws when a view is missing or has another type, so the inflated layout
 * must contain every id with the matching class.
 */
package com.priroren.stock.quotes.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.AutoAjustSizeTextView;
import com.norsatra.base.view.TimeImageView;

public class PanChartView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null afterwards marks the bindings as cleared.
   */
  private PanChartView target;

  /**
   * Must run on the UI thread. Each description string names the field in the exception thrown if
   * its lookup fails.
   */
  @UiThread
  public PanChartView_ViewBinding(PanChartView target, View source) {
    this.target = target;

    target.highestValue = Utils.findRequiredViewAsType(source, R.id.highest_value, "field 'highestValue'", AutoAjustSizeTextView.class);
    target.lowestValue = Utils.findRequiredViewAsType(source, R.id.lowest_value, "field 'lowestValue'", AutoAjustSizeTextView.class);
    target.turnoverValue = Utils.findRequiredViewAsType(source, R.id.turnover_value, "field 'turnoverValue'", AutoAjustSizeTextView.class);
    target.volumeValue = Utils.findRequiredViewAsType(source, R.id.volume_value, "field 'volumeValue'", AutoAjustSizeTextView.class);
    target.timeImageView = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'timeImageView'", TimeImageView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.time_image2, "field 'indexView'", PanIndexView.class);
    target.waterLineView = Utils.findRequiredViewAsType(source, R.id.waterline_view, "field 'waterLineView'", PanWaterLineView.class);
    target.imageFrameLayout = Utils.findRequiredViewAsType(source, R.id.time_image_frame, "field 'imageFrameLayout'", FrameLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.time_image_parent, "field 'imageLayout'", RelativeLayout.class);
    target.mPanChartInfoView = Utils.findRequiredViewAsType(source, R.id.stock_chart_info_layout, "field 'mPanChartInfoView'", PanChartInfoView.class);
  }

  /**
   * Works only once: a second call finds target null and throws. target is cleared before the
   * fields so that later calls fail. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    PanChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.highestValue = null;
    target.lowestValue = null;
    target.turnoverValue = null;
    target.volumeValue = null;
    target.timeImageView = null;
    target.indexView = null;
    target.waterLineView = null;
    target.imageFrameLayout = null;
    target.imageLayout = null;
    target.mPanChartInfoView = null;
  }
}
