/*
 * Binds DiscoveryFragment's view fields and click handlers to an inflated layout, and later clears
 * them. Each lookup is required, so a missing id or a wrong view type throws during construction.
 * The two clickable views send their clicks through debouncing listeners to onViewClick. unbind
 * nulls the target first, so a second call throws.
 */
package com.priroren.stock.activity.main.fragment.discovery.discovery.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * A null value marks bindings that have been cleared.
     */
    private DiscoveryFragment target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View messageView;
    private View searchView;

    @UiThread
    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;
        // The description string names the field in the exception thrown when the view cannot be
        // found.
        target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_title, "field 'titleIndicator'", MagicIndicator.class);
        target.statusBarInsert = Utils.findRequiredView(source, R.id.status_bar_insert, "field 'statusBarInsert'");
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tvRedDot'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_top_search, "method 'onViewClick'");
        searchView = view;
        // A debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_discovery_msg, "method 'onViewClick'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local variable so that the field can be nulled before the target's views are
        // cleared.
        DiscoveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleIndicator = null;
        target.statusBarInsert = null;
        target.vpContent = null;
        target.tvRedDot = null;

        // Detaches the listeners so that the views no longer hold the fragment after unbinding.
        searchView.setOnClickListener(null);
        searchView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}
