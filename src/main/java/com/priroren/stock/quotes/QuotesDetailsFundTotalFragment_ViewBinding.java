/*
 * Binds the radio buttons, radio group and child container of QuotesDetailsFundTotalFragment to
 * its fields in the constructor and sets them to null in unbind. No click handlers are wired here;
 * tab changes go through the listener set in initView.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class QuotesDetailsFundTotalFragment_ViewBinding implements Unbinder {
    private QuotesDetailsFundTotalFragment target;

    @UiThread
    public QuotesDetailsFundTotalFragment_ViewBinding(QuotesDetailsFundTotalFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the layout or the view has another type.
        target.radioFlow = Utils.findRequiredViewAsType(source, R.id.radio_flow, "field 'radioFlow'", RadioButton.class);
        target.radioAnalyse = Utils.findRequiredViewAsType(source, R.id.radio_analyse, "field 'radioAnalyse'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.flChildContent = Utils.findRequiredViewAsType(source, R.id.fl_child_content, "field 'flChildContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotesDetailsFundTotalFragment target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioFlow = null;
        target.radioAnalyse = null;
        target.radioGroup = null;
        target.flChildContent = null;
    }
}
