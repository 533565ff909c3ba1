/*
 * Connects DaySettingActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's field as the expected type, and attaches listeners that call onViewClicked,
 * onViewLongClicked and onViewTouch. The views that get listeners are also kept in fields here, so
 * unbind can detach those listeners after clearing the activity's fields. An instance unbinds
 * once: unbind nulls target, and a second call throws IllegalStateException.
 */
package com.priroren.stock.fragment.daytrade;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import com.priroren.stock.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.priroren.stock.ui.component.MarkSeekBar;

public class DaySettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private DaySettingActivity target;

    /**
     * Views carrying listeners, kept so unbind can remove the listeners without another lookup.
     */
    private View confirmView;
    private View earnAddView;
    private View earnLossSettingView;
    private View earnMinusView;
    private View lossAddView;
    private View lossMinusView;

    /**
     * The lint check is suppressed because touch listeners are set without a performClick
     * override. UiThread marks that lookups and listener setup belong on the main thread.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public DaySettingActivity_ViewBinding(final DaySettingActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and listeners: it is looked up once, cast
        // for the field, then given its listeners.
        View view;
        // findRequiredView throws when source has no view with this id. The quoted text names the
        // field and methods for that error message.
        target.topSpace = Utils.findRequiredView(source, R.id.topSpace, "field 'topSpace'");
        // findRequiredViewAsType also checks that the view is an instance of the given class
        // before assigning it.
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.nowsetting = Utils.findRequiredViewAsType(source, R.id.nowsetting, "field 'nowsetting'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.noteEarnLossTipTxt = Utils.findRequiredViewAsType(source, R.id.noteEarnLossTipTxt, "field 'noteEarnLossTipTxt'", TextView.class);
        target.marketTxtTip = Utils.findRequiredViewAsType(source, R.id.marketTxtTip, "field 'marketTxtTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.earnLossSettingTxt, "field 'earnLossSettingTxt' and method 'onViewClicked'");
        target.earnLossSettingTxt = Utils.castView(view, R.id.earnLossSettingTxt, "field 'earnLossSettingTxt'", CheckedTextView.class);
        earnLossSettingView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted after the
        // first click has run on the main thread. This keeps a quick double tap from running
        // onViewClicked twice, for example queuing request 755 twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.earnTxt = Utils.findRequiredViewAsType(source, R.id.earnTxt, "field 'earnTxt'", TextView.class);
        target.earnRestrictRBtn = Utils.findRequiredViewAsType(source, R.id.earnRestrictRBtn, "field 'earnRestrictRBtn'", RadioButton.class);
        target.earnMarketRbtn = Utils.findRequiredViewAsType(source, R.id.earnMarketRbtn, "field 'earnMarketRbtn'", RadioButton.class);
        target.earnGroup = Utils.findRequiredViewAsType(source, R.id.earnGroup, "field 'earnGroup'", RadioGroup.class);
        target.earnRateTxt = Utils.findRequiredViewAsType(source, R.id.earnRateTxt, "field 'earnRateTxt'", TextView.class);
        target.earnRateValue = Utils.findRequiredViewAsType(source, R.id.earnRateValue, "field 'earnRateValue'", TextView.class);
        target.earnPriceProgressBar = Utils.findRequiredViewAsType(source, R.id.earnPriceProgressBar, "field 'earnPriceProgressBar'", MarkSeekBar.class);
        // Each plus/minus label gets click, long-click and touch listeners, and the description
        // lists all three target methods.
        view = Utils.findRequiredView(source, R.id.earnMinusTxt, "field 'earnMinusTxt', method 'onViewClicked', method 'onViewLongClicked', and method 'onViewTouch'");
        target.earnMinusTxt = Utils.castView(view, R.id.earnMinusTxt, "field 'earnMinusTxt'", TextView.class);
        earnMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // onViewLongClicked's result goes back to the framework; it returns true, which consumes
        // the long press.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onViewLongClicked(v);
            }
        });
        // Touch events reach onViewTouch first. Its false return lets the view go on with its own
        // click and long-click detection.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onViewTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.earnAddTxt, "field 'earnAddTxt', method 'onViewClicked', method 'onViewLongClicked', and method 'onViewTouch'");
        target.earnAddTxt = Utils.castView(view, R.id.earnAddTxt, "field 'earnAddTxt'", TextView.class);
        earnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onViewLongClicked(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onViewTouch(v, event);
            }
        });
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.lossTxt = Utils.findRequiredViewAsType(source, R.id.lossTxt, "field 'lossTxt'", TextView.class);
        target.lossRestrictRBtn = Utils.findRequiredViewAsType(source, R.id.lossRestrictRBtn, "field 'lossRestrictRBtn'", RadioButton.class);
        target.lossMarketRbtn = Utils.findRequiredViewAsType(source, R.id.lossMarketRbtn, "field 'lossMarketRbtn'", RadioButton.class);
        target.lossGroup = Utils.findRequiredViewAsType(source, R.id.lossGroup, "field 'lossGroup'", RadioGroup.class);
        target.lossRateTxt = Utils.findRequiredViewAsType(source, R.id.lossRateTxt, "field 'lossRateTxt'", TextView.class);
        target.lossRateValue = Utils.findRequiredViewAsType(source, R.id.lossRateValue, "field 'lossRateValue'", TextView.class);
        target.lossPriceProgressBar = Utils.findRequiredViewAsType(source, R.id.lossPriceProgressBar, "field 'lossPriceProgressBar'", MarkSeekBar.class);
        view = Utils.findRequiredView(source, R.id.lossMinusTxt, "field 'lossMinusTxt', method 'onViewClicked', method 'onViewLongClicked', and method 'onViewTouch'");
        target.lossMinusTxt = Utils.castView(view, R.id.lossMinusTxt, "field 'lossMinusTxt'", TextView.class);
        lossMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onViewLongClicked(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onViewTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.lossAddTxt, "field 'lossAddTxt', method 'onViewClicked', method 'onViewLongClicked', and method 'onViewTouch'");
        target.lossAddTxt = Utils.castView(view, R.id.lossAddTxt, "field 'lossAddTxt'", TextView.class);
        lossAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onViewLongClicked(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onViewTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", SuperButton.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewGroups is a ConstraintLayout Group; toggleEarnLossSetting sets its visibility to
        // show or hide the rate controls together.
        target.viewGroups = Utils.findRequiredViewAsType(source, R.id.viewGroups, "field 'viewGroups'", Group.class);
    }

    /**
     * Clears every activity field the constructor assigned, then detaches the listeners from the
     * stored views, so afterwards neither object refers to the views or handlers through these
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        DaySettingActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing fields on a
        // released activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is copied to a local first so the activity's fields can still be cleared after
        // this.target is nulled.
        this.target = null;

        target.topSpace = null;
        target.img1 = null;
        target.nowsetting = null;
        target.tip = null;
        target.noteEarnLossTipTxt = null;
        target.marketTxtTip = null;
        target.earnLossSettingTxt = null;
        target.earnTxt = null;
        target.earnRestrictRBtn = null;
        target.earnMarketRbtn = null;
        target.earnGroup = null;
        target.earnRateTxt = null;
        target.earnRateValue = null;
        target.earnPriceProgressBar = null;
        target.earnMinusTxt = null;
        target.earnAddTxt = null;
        target.line1 = null;
        target.lossTxt = null;
        target.lossRestrictRBtn = null;
        target.lossMarketRbtn = null;
        target.lossGroup = null;
        target.lossRateTxt = null;
        target.lossRateValue = null;
        target.lossPriceProgressBar = null;
        target.lossMinusTxt = null;
        target.lossAddTxt = null;
        target.confirmBtn = null;
        target.viewGroups = null;

        // Removes each listener type the constructor set: click only for the switch and confirm
        // views, and click, long-click and touch for the four plus/minus labels.
        earnLossSettingView.setOnClickListener(null);
        earnLossSettingView = null;
        earnMinusView.setOnClickListener(null);
        earnMinusView.setOnLongClickListener(null);
        earnMinusView.setOnTouchListener(null);
        earnMinusView = null;
        earnAddView.setOnClickListener(null);
        earnAddView.setOnLongClickListener(null);
        earnAddView.setOnTouchListener(null);
        earnAddView = null;
        lossMinusView.setOnClickListener(null);
        lossMinusView.setOnLongClickListener(null);
        lossMinusView.setOnTouchListener(null);
        lossMinusView = null;
        lossAddView.setOnClickListener(null);
        lossAddView.setOnLongClickListener(null);
        lossAddView.setOnTouchListener(null);
        lossAddView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
