/*
 * Fills an OptionalTabFragment's view fields from a root view by resource id, and clears them
 * again on unbind. Every lookup is required: a missing id throws, and so does a view of another
 * class for a typed field. The click wiring at the end uses two fragment fields assigned earlier
 * in the same constructor, so those assignments must stay ahead of it. The binding holds its
 * target from construction until unbind, which can run only once.
 */
package com.priroren.stock.fragment.optional_tab.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.HotStockRecommonView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views of an OptionalTabFragment layout and the click handler for the edit icon, the
 * add-all and the change-recommendation buttons; unbind undoes both.
 */
public class OptionalTabFragment_ViewBinding implements Unbinder {
    /**
     * Kept apart from the fragment's iv_edit field, so unbind can still detach the listener after
     * that field has been nulled.
     */
    private View ivEditView;
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private OptionalTabFragment target;

    @UiThread
    public OptionalTabFragment_ViewBinding(final OptionalTabFragment optionalTabFragment, View view) {
        this.target = optionalTabFragment;
        // The quoted text only names the field in the exception thrown when the id is missing or
        // the view has the wrong class.
        optionalTabFragment.headerIndicator = Utils.findRequiredViewAsType(view, R.id.head_indicator, "field 'headerIndicator'", MagicIndicator.class);
        optionalTabFragment.vpContent = Utils.findRequiredViewAsType(view, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        optionalTabFragment.vLoading = Utils.findRequiredView(view, R.id.v_loading, "field 'vLoading'");
        optionalTabFragment.vNoNetWork = Utils.findRequiredView(view, R.id.v_no_network, "field 'vNoNetWork'");
        optionalTabFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        optionalTabFragment.changeHotStockBtn = Utils.findRequiredViewAsType(view, R.id.refreshBtn, "field 'changeHotStockBtn'", TextView.class);
        optionalTabFragment.hotStockNameText = Utils.findRequiredViewAsType(view, R.id.hot_stock_name_tv, "field 'hotStockNameText'", TextView.class);
        optionalTabFragment.topTitleIntro = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'topTitleIntro'", TextView.class);
        optionalTabFragment.hotTitleText = Utils.findRequiredViewAsType(view, R.id.hot_stock_title, "field 'hotTitleText'", TextView.class);
        optionalTabFragment.sldingLayout = Utils.findRequiredViewAsType(view, R.id.sldingLayout, "field 'sldingLayout'", ConstraintLayout.class);
        optionalTabFragment.vEmptyMyStock = Utils.findRequiredView(view, R.id.v_empty_my_stock, "field 'vEmptyMyStock'");
        optionalTabFragment.stockLayout1 = Utils.findRequiredViewAsType(view, R.id.stock_layout1, "field 'stockLayout1'", RelativeLayout.class);
        optionalTabFragment.stockLayout2 = Utils.findRequiredViewAsType(view, R.id.stock_layout2, "field 'stockLayout2'", RelativeLayout.class);
        optionalTabFragment.stockLayout3 = Utils.findRequiredViewAsType(view, R.id.stock_layout3, "field 'stockLayout3'", RelativeLayout.class);
        optionalTabFragment.stockLayout4 = Utils.findRequiredViewAsType(view, R.id.stock_layout4, "field 'stockLayout4'", RelativeLayout.class);
        optionalTabFragment.stockLayout5 = Utils.findRequiredViewAsType(view, R.id.stock_layout5, "field 'stockLayout5'", RelativeLayout.class);
        optionalTabFragment.stockLayout6 = Utils.findRequiredViewAsType(view, R.id.stock_layout6, "field 'stockLayout6'", RelativeLayout.class);
        optionalTabFragment.hotStockRecommonView = Utils.findRequiredViewAsType(view, R.id.hot_stock_recommon_view, "field 'hotStockRecommonView'", HotStockRecommonView.class);
        optionalTabFragment.v_optional_tab_top_line = Utils.findRequiredView(view, R.id.v_optional_tab_top_line, "field 'v_optional_tab_top_line'");
        optionalTabFragment.recommand_stock1 = Utils.findRequiredViewAsType(view, R.id.recommand_stock1, "field 'recommand_stock1'", TextView.class);
        optionalTabFragment.recommand_stock2 = Utils.findRequiredViewAsType(view, R.id.recommand_stock2, "field 'recommand_stock2'", TextView.class);
        optionalTabFragment.recommand_stock3 = Utils.findRequiredViewAsType(view, R.id.recommand_stock3, "field 'recommand_stock3'", TextView.class);
        optionalTabFragment.recommand_stock4 = Utils.findRequiredViewAsType(view, R.id.recommand_stock4, "field 'recommand_stock4'", TextView.class);
        optionalTabFragment.recommand_stock5 = Utils.findRequiredViewAsType(view, R.id.recommand_stock5, "field 'recommand_stock5'", TextView.class);
        optionalTabFragment.recommand_stock6 = Utils.findRequiredViewAsType(view, R.id.recommand_stock6, "field 'recommand_stock6'", TextView.class);
        optionalTabFragment.recommand_reason1 = Utils.findRequiredViewAsType(view, R.id.recommand_reason1, "field 'recommand_reason1'", TextView.class);
        optionalTabFragment.recommand_reason2 = Utils.findRequiredViewAsType(view, R.id.recommand_reason2, "field 'recommand_reason2'", TextView.class);
        optionalTabFragment.recommand_reason3 = Utils.findRequiredViewAsType(view, R.id.recommand_reason3, "field 'recommand_reason3'", TextView.class);
        optionalTabFragment.recommand_reason4 = Utils.findRequiredViewAsType(view, R.id.recommand_reason4, "field 'recommand_reason4'", TextView.class);
        optionalTabFragment.recommand_reason5 = Utils.findRequiredViewAsType(view, R.id.recommand_reason5, "field 'recommand_reason5'", TextView.class);
        optionalTabFragment.recommand_reason6 = Utils.findRequiredViewAsType(view, R.id.recommand_reason6, "field 'recommand_reason6'", TextView.class);
        optionalTabFragment.marketImg1 = Utils.findRequiredViewAsType(view, R.id.marketImg1, "field 'marketImg1'", TextView.class);
        optionalTabFragment.marketImg2 = Utils.findRequiredViewAsType(view, R.id.marketImg2, "field 'marketImg2'", TextView.class);
        optionalTabFragment.marketImg3 = Utils.findRequiredViewAsType(view, R.id.marketImg3, "field 'marketImg3'", TextView.class);
        optionalTabFragment.marketImg4 = Utils.findRequiredViewAsType(view, R.id.marketImg4, "field 'marketImg4'", TextView.class);
        optionalTabFragment.marketImg5 = Utils.findRequiredViewAsType(view, R.id.marketImg5, "field 'marketImg5'", TextView.class);
        optionalTabFragment.marketImg6 = Utils.findRequiredViewAsType(view, R.id.marketImg6, "field 'marketImg6'", TextView.class);
        optionalTabFragment.trStockBottom = Utils.findRequiredViewAsType(view, R.id.tr_stock_bottom, "field 'trStockBottom'", TableRow.class);
        optionalTabFragment.tvHotRecommend = Utils.findRequiredViewAsType(view, R.id.tv_hot_recommend, "field 'tvHotRecommend'", TextView.class);
        // These two rows are assigned here, before the listener is attached to them below. Moving
        // the click setup above these lines would call setOnClickListener on null.
        optionalTabFragment.ll_change_recommendation = Utils.findRequiredViewAsType(view, R.id.ll_change_recommendation, "field 'll_change_recommendation'", LinearLayout.class);
        optionalTabFragment.ll_addall_mystock_btn = Utils.findRequiredViewAsType(view, R.id.ll_addall_mystock_btn, "field 'll_addall_mystock_btn'", LinearLayout.class);
        // The description names both the field and the click method, so a missing iv_edit view is
        // reported against both.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_edit, "field 'iv_edit' and method 'onViewClick'");
        // castView checks the view already found against ImageView instead of looking it up a
        // second time.
        optionalTabFragment.iv_edit = Utils.castView(findRequiredView, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
        this.ivEditView = findRequiredView;
        // One listener instance serves all three clickable views. ButterKnife's debouncing drops a
        // rapid repeat click, so a double tap does not run onViewClick twice.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                optionalTabFragment.onViewClick(clickedView);
            }
        };
        findRequiredView.setOnClickListener(clickListener);
        optionalTabFragment.ll_change_recommendation.setOnClickListener(clickListener);
        optionalTabFragment.ll_addall_mystock_btn.setOnClickListener(clickListener);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OptionalTabFragment optionalTabFragment = this.target;
        // A second unbind finds target null and throws, because target is cleared before any
        // field.
        if (optionalTabFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this point the fragment no longer holds its view references, so it must not read
        // these fields again.
        optionalTabFragment.headerIndicator = null;
        optionalTabFragment.vpContent = null;
        optionalTabFragment.vLoading = null;
        optionalTabFragment.vNoNetWork = null;
        optionalTabFragment.recyclerView = null;
        optionalTabFragment.changeHotStockBtn = null;
        optionalTabFragment.hotStockNameText = null;
        optionalTabFragment.topTitleIntro = null;
        optionalTabFragment.hotTitleText = null;
        optionalTabFragment.sldingLayout = null;
        optionalTabFragment.vEmptyMyStock = null;
        optionalTabFragment.stockLayout1 = null;
        optionalTabFragment.stockLayout2 = null;
        optionalTabFragment.stockLayout3 = null;
        optionalTabFragment.stockLayout4 = null;
        optionalTabFragment.stockLayout5 = null;
        optionalTabFragment.stockLayout6 = null;
        optionalTabFragment.hotStockRecommonView = null;
        optionalTabFragment.v_optional_tab_top_line = null;
        optionalTabFragment.recommand_stock1 = null;
        optionalTabFragment.recommand_stock2 = null;
        optionalTabFragment.recommand_stock3 = null;
        optionalTabFragment.recommand_stock4 = null;
        optionalTabFragment.recommand_stock5 = null;
        optionalTabFragment.recommand_stock6 = null;
        optionalTabFragment.recommand_reason1 = null;
        optionalTabFragment.recommand_reason2 = null;
        optionalTabFragment.recommand_reason3 = null;
        optionalTabFragment.recommand_reason4 = null;
        optionalTabFragment.recommand_reason5 = null;
        optionalTabFragment.recommand_reason6 = null;
        optionalTabFragment.marketImg1 = null;
        optionalTabFragment.marketImg2 = null;
        optionalTabFragment.marketImg3 = null;
        optionalTabFragment.marketImg4 = null;
        optionalTabFragment.marketImg5 = null;
        optionalTabFragment.marketImg6 = null;
        optionalTabFragment.trStockBottom = null;
        optionalTabFragment.tvHotRecommend = null;
        // Each row's listener is detached before its field is nulled, because afterwards the
        // binding has no other reference to that row.
        optionalTabFragment.ll_change_recommendation.setOnClickListener(null);
        optionalTabFragment.ll_change_recommendation = null;
        optionalTabFragment.ll_addall_mystock_btn.setOnClickListener(null);
        optionalTabFragment.ll_addall_mystock_btn = null;
        // The field is nulled before its listener is removed, which works only because the removal
        // goes through ivEditView.
        optionalTabFragment.iv_edit = null;
        this.ivEditView.setOnClickListener(null);
        this.ivEditView = null;
    }
}
