/*
 * Assigns the fragment's radio group, its two radio buttons, the list and the empty-data text from
 * the inflated view in one pass, and sets them back to null on unbind. Every id must be present in
 * the fragment layout or its lookup fails. Unbind may be called only once because it drops the
 * fragment before clearing its fields.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class QuotesDetailsFinanceFragment_ViewBinding implements Unbinder {
  private QuotesDetailsFinanceFragment target;

  @UiThread
  public QuotesDetailsFinanceFragment_ViewBinding(QuotesDetailsFinanceFragment target,
      View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radio_chart = Utils.findRequiredViewAsType(source, R.id.radio_chart, "field 'radio_chart'", RadioButton.class);
    target.rb_report = Utils.findRequiredViewAsType(source, R.id.rb_report, "field 'rb_report'", RadioButton.class);
    // The list is cast to RecyclerView, the type the fragment sets a layout manager and adapter
    // on.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesDetailsFinanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radio_chart = null;
    target.rb_report = null;
    target.recyclerView = null;
    target.tvEmptyData = null;
  }
}
