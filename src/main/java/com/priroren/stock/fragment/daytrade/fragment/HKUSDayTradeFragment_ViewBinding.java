/*
 * Connects HKUSDayTradeFragment's view fields to views under the root passed to the constructor,
 * using Butterknife's Utils lookups, and releases them in unbind. Each lookup is required, so a
 * layout lacking any of these ids fails in the constructor rather than leaving a null field.
 * unbind may run once per binding: it clears the target first and then every field the constructor
 * set.
 */
package com.priroren.stock.fragment.daytrade.fragment;

import com.priroren.stock.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class HKUSDayTradeFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null means the bindings are already cleared.
     */
    private HKUSDayTradeFragment target;

    /**
     * Must run on the UI thread. The string in each lookup names the field in the error raised
     * when the view is missing or has the wrong type.
     */
    @UiThread
    public HKUSDayTradeFragment_ViewBinding(HKUSDayTradeFragment hKUSDayTradeFragment, View view) {
        this.target = hKUSDayTradeFragment;
        // topSpace and bottomRoundView are fetched as plain View, so no type check applies to
        // them.
        hKUSDayTradeFragment.topSpace = Utils.findRequiredView(view, 2131298324, "field 'topSpace'");
        // findRequiredViewAsType casts the found view to the given class. Changing a view's type
        // in the layout therefore means changing the class here and the field type in the
        // fragment.
        hKUSDayTradeFragment.refreshHeader = Utils.findRequiredViewAsType(view, 2131303584, "field 'refreshHeader'", ClassicsHeader.class);
        hKUSDayTradeFragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, 2131304412, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        hKUSDayTradeFragment.flBg = Utils.findRequiredViewAsType(view, 2131299105, "field 'flBg'", ConstraintLayout.class);
        hKUSDayTradeFragment.openingTypeImage = Utils.findRequiredViewAsType(view, 2131302641, "field 'openingTypeImage'", ImageView.class);
        hKUSDayTradeFragment.openingPreText = Utils.findRequiredViewAsType(view, 2131302639, "field 'openingPreText'", TextView.class);
        hKUSDayTradeFragment.countDownView = Utils.findRequiredViewAsType(view, R.id.count_down_view, "field 'countDownView'", CountdownView.class);
        hKUSDayTradeFragment.opentimeText = Utils.findRequiredViewAsType(view, 2131302632, "field 'opentimeText'", TextView.class);
        hKUSDayTradeFragment.floatView = Utils.findRequiredViewAsType(view, 2131299145, "field 'floatView'", RelativeLayout.class);
        hKUSDayTradeFragment.availableMarginTxt = Utils.findRequiredViewAsType(view, R.id.availableMarginTxt, "field 'availableMarginTxt'", TextView.class);
        hKUSDayTradeFragment.availableMarginImg = Utils.findRequiredViewAsType(view, 2131298528, "field 'availableMarginImg'", ImageView.class);
        hKUSDayTradeFragment.tradeCurrency = Utils.findRequiredViewAsType(view, 2131298529, "field 'tradeCurrency'", TextView.class);
        hKUSDayTradeFragment.availableMargin = Utils.findRequiredViewAsType(view, 2131298527, "field 'availableMargin'", TextView.class);
        hKUSDayTradeFragment.minimumThreshold = Utils.findRequiredViewAsType(view, 2131306899, "field 'minimumThreshold'", TextView.class);
        hKUSDayTradeFragment.immediatelyIntoGold = Utils.findRequiredViewAsType(view, 2131299981, "field 'immediatelyIntoGold'", TextView.class);
        hKUSDayTradeFragment.positionEarnLoss = Utils.findRequiredViewAsType(view, 2131298531, "field 'positionEarnLoss'", TextView.class);
        hKUSDayTradeFragment.bottomRoundView = Utils.findRequiredView(view, 2131297113, "field 'bottomRoundView'");
        hKUSDayTradeFragment.dayRecyclerView = Utils.findRequiredViewAsType(view, 2131297914, "field 'dayRecyclerView'", RecyclerView.class);
        hKUSDayTradeFragment.novTips = Utils.findRequiredViewAsType(view, 2131302537, "field 'novTips'", NetworkOutageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HKUSDayTradeFragment hKUSDayTradeFragment = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (hKUSDayTradeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets the check above detect a repeated unbind.
        this.target = null;
        // Every field set in the constructor is nulled here so the fragment stops referencing the
        // old view tree; a field added to the constructor needs a matching line.
        hKUSDayTradeFragment.topSpace = null;
        hKUSDayTradeFragment.refreshHeader = null;
        hKUSDayTradeFragment.mSmartRefreshLayout = null;
        hKUSDayTradeFragment.flBg = null;
        hKUSDayTradeFragment.openingTypeImage = null;
        hKUSDayTradeFragment.openingPreText = null;
        hKUSDayTradeFragment.countDownView = null;
        hKUSDayTradeFragment.opentimeText = null;
        hKUSDayTradeFragment.floatView = null;
        hKUSDayTradeFragment.availableMarginTxt = null;
        hKUSDayTradeFragment.availableMarginImg = null;
        hKUSDayTradeFragment.tradeCurrency = null;
        hKUSDayTradeFragment.availableMargin = null;
        hKUSDayTradeFragment.minimumThreshold = null;
        hKUSDayTradeFragment.immediatelyIntoGold = null;
        hKUSDayTradeFragment.positionEarnLoss = null;
        hKUSDayTradeFragment.bottomRoundView = null;
        hKUSDayTradeFragment.dayRecyclerView = null;
        hKUSDayTradeFragment.novTips = null;
    }
}
