/*
 * Wires a MarketDayTradeFragment to its inflated layout. The constructor looks up each view by
 * resource id inside the given source view and stores it in the matching fragment field, and
 * unbind later sets every one of those fields back to null. The two steps are paired: the
 * constructor must run on the fragment's view before its fields are read, and unbind may run only
 * once per binding, because it clears the saved target and a second call throws.
 */
package com.priroren.stock.activity.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NestedObservableScrollView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One binder exists per inflated view; it keeps the fragment only so that it can clear the same
 * fields it filled.
 */
public class MarketDayTradeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as already
     * released.
     */
    private MarketDayTradeFragment target;

    /**
     * Each lookup searches the source view tree for one id and throws an exception that quotes the
     * field description if the id is absent. The AsType variant also checks the class of the view
     * it finds. A layout that lacks any of these ids, or uses another widget type at one of them,
     * therefore stops binding at that line, and fields above it are left assigned.
     */
    @UiThread
    public MarketDayTradeFragment_ViewBinding(MarketDayTradeFragment target, View source) {
        this.target = target;
        target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_viwe, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.columnTitle = Utils.findRequiredViewAsType(source, R.id.column_title, "field 'columnTitle'", TextView.class);
        target.moreColumnNews = Utils.findRequiredViewAsType(source, R.id.more_column_news, "field 'moreColumnNews'", RelativeLayout.class);
        target.recyclerColumnNews = Utils.findRequiredViewAsType(source, R.id.recycler_column_news, "field 'recyclerColumnNews'", RecyclerView.class);
        target.tabHk = Utils.findRequiredViewAsType(source, R.id.tab_hk, "field 'tabHk'", TextView.class);
        // Indicator views go through findRequiredView, which returns a plain View with no class
        // check, so the target field must accept View.
        target.tabHkIndicator = Utils.findRequiredView(source, R.id.tab_hk_indicator, "field 'tabHkIndicator'");
        target.tabUs = Utils.findRequiredViewAsType(source, R.id.tab_us, "field 'tabUs'", TextView.class);
        target.tabUsIndicator = Utils.findRequiredView(source, R.id.tab_us_indicator, "field 'tabUsIndicator'");
        target.stockNameLable = Utils.findRequiredViewAsType(source, R.id.stock_name_lable, "field 'stockNameLable'", TextView.class);
        target.stockMaxIncomeRateLable = Utils.findRequiredViewAsType(source, R.id.stock_max_income_rate_lable, "field 'stockMaxIncomeRateLable'", TextView.class);
        target.stockTodayDate = Utils.findRequiredViewAsType(source, R.id.stock_today_date, "field 'stockTodayDate'", TextView.class);
        target.stockTodayRight = Utils.findRequiredViewAsType(source, R.id.stock_today_right, "field 'stockTodayRight'", TextView.class);
        target.moreStockItem = Utils.findRequiredViewAsType(source, R.id.more_stock_item, "field 'moreStockItem'", TextView.class);
        target.stockRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_recycler_view, "field 'stockRecyclerView'", RecyclerView.class);
        target.stockNameLableLayout = Utils.findRequiredViewAsType(source, R.id.stock_name_lable_layout, "field 'stockNameLableLayout'", LinearLayout.class);
        target.stockMaxIncomeRateLableLayout = Utils.findRequiredViewAsType(source, R.id.stock_max_income_rate_lable_layout, "field 'stockMaxIncomeRateLableLayout'", LinearLayout.class);
        target.stockTodayDateLayout = Utils.findRequiredViewAsType(source, R.id.stock_today_date_layout, "field 'stockTodayDateLayout'", LinearLayout.class);
        target.stockTodayRightLayout = Utils.findRequiredViewAsType(source, R.id.stock_today_right_layout, "field 'stockTodayRightLayout'", LinearLayout.class);
        target.openingTypeImage = Utils.findRequiredViewAsType(source, R.id.opening_type_image, "field 'openingTypeImage'", ImageView.class);
        target.openingPreText = Utils.findRequiredViewAsType(source, R.id.opening_pre_text, "field 'openingPreText'", TextView.class);
        // CountdownView and NestedObservableScrollView are app widgets; the layout must declare
        // those classes, or subclasses of them, at these ids or the typed lookup fails.
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDownView'", CountdownView.class);
        target.floatView = Utils.findRequiredViewAsType(source, R.id.float_view, "field 'floatView'", RelativeLayout.class);
        target.opentimeText = Utils.findRequiredViewAsType(source, R.id.openning_times, "field 'opentimeText'", TextView.class);
        target.articelTitle = Utils.findRequiredViewAsType(source, R.id.articel_title, "field 'articelTitle'", TextView.class);
        target.moreArticelBtn = Utils.findRequiredViewAsType(source, R.id.more_articel_btn, "field 'moreArticelBtn'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedObservableScrollView.class);
        target.tab_50_btn = Utils.findRequiredViewAsType(source, R.id.tab_50_btn, "field 'tab_50_btn'", RelativeLayout.class);
        target.tab_25_btn = Utils.findRequiredViewAsType(source, R.id.tab_25_btn, "field 'tab_25_btn'", RelativeLayout.class);
        target.tab_50_text = Utils.findRequiredViewAsType(source, R.id.tab_50_text, "field 'tab_50_text'", TextView.class);
        target.tab_25_text = Utils.findRequiredViewAsType(source, R.id.tab_25_text, "field 'tab_25_text'", TextView.class);
        target.tab_50_view = Utils.findRequiredView(source, R.id.tab_50_view, "field 'tab_50_view'");
        target.tab_25_view = Utils.findRequiredView(source, R.id.tab_25_view, "field 'tab_25_view'");
        target.geniusTitleCenterTxt = Utils.findRequiredViewAsType(source, R.id.genius_title_center_txt, "field 'geniusTitleCenterTxt'", TextView.class);
        // Also fetched untyped; QuoteNewFragment sizes a view with this same id for the status bar
        // inset.
        target.statusBarInsert = Utils.findRequiredView(source, R.id.status_bar_insert, "field 'statusBarInsert'");
        target.networkOutage = Utils.findRequiredViewAsType(source, R.id.network_outage, "field 'networkOutage'", NetworkOutageView.class);
    }

    /**
     * The target is copied to a local before the field is cleared, so the null check and the
     * clearing use the same reference; a second call finds null and throws instead of doing
     * nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        MarketDayTradeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binder itself no longer refers to the fragment.
        this.target = null;
        // Nulling every field drops the fragment's references to the old view tree, so those views
        // can be garbage-collected while the fragment instance lives on; the fragment must not use
        // these fields again until a new binding is made.
        target.titleBackBtn = null;
        target.recyclerView = null;
        target.smartRefresh = null;
        target.contentView = null;
        target.columnTitle = null;
        target.moreColumnNews = null;
        target.recyclerColumnNews = null;
        target.tabHk = null;
        target.tabHkIndicator = null;
        target.tabUs = null;
        target.tabUsIndicator = null;
        target.stockNameLable = null;
        target.stockMaxIncomeRateLable = null;
        target.stockTodayDate = null;
        target.stockTodayRight = null;
        target.moreStockItem = null;
        target.stockRecyclerView = null;
        target.stockNameLableLayout = null;
        target.stockMaxIncomeRateLableLayout = null;
        target.stockTodayDateLayout = null;
        target.stockTodayRightLayout = null;
        target.openingTypeImage = null;
        target.openingPreText = null;
        target.countDownView = null;
        target.floatView = null;
        target.opentimeText = null;
        target.articelTitle = null;
        target.moreArticelBtn = null;
        target.scrollView = null;
        target.tab_50_btn = null;
        target.tab_25_btn = null;
        target.tab_50_text = null;
        target.tab_25_text = null;
        target.tab_50_view = null;
        target.tab_25_view = null;
        target.geniusTitleCenterTxt = null;
        target.statusBarInsert = null;
        target.networkOutage = null;
    }
}
