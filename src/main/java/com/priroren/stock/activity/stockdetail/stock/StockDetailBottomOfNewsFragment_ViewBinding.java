/*
 * Binds five views of a StockDetailBottomOfNewsFragment layout to that fragment's fields, and
 * clears them again, under ButterKnife's Unbinder contract. The constructor looks up each view by
 * id under the given root and casts it to the field's type. unbind drops the fragment reference
 * and nulls the same five fields, and it can succeed only once.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.priroren.stock.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StockDetailBottomOfNewsFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is null after unbind, and that null is how a repeated unbind is
     * detected.
     */
    private StockDetailBottomOfNewsFragment target;

    @UiThread
    public StockDetailBottomOfNewsFragment_ViewBinding(StockDetailBottomOfNewsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type. The quoted field name is only used in that error text.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.radio_news = Utils.findRequiredViewAsType(source, R.id.radio_news, "field 'radio_news'", RadioButton.class);
        target.radio_notice = Utils.findRequiredViewAsType(source, R.id.radio_notice, "field 'radio_notice'", RadioButton.class);
        target.bottomPager = Utils.findRequiredViewAsType(source, R.id.bottom_pager, "field 'bottomPager'", FrameLayout.class);
        target.rbReport = Utils.findRequiredViewAsType(source, R.id.rb_report, "field 'rbReport'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailBottomOfNewsFragment target = this.target;
        // The check runs before any field is touched, so a second call throws and changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is cleared here. A field added to one list must
        // be added to the other.
        target.radioGroup = null;
        target.radio_news = null;
        target.radio_notice = null;
        target.bottomPager = null;
        target.rbReport = null;
    }
}
