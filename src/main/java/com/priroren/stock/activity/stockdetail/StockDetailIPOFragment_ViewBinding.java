/*
 * Binds the views of the IPO stock detail layout onto fields of StockDetailIPOFragment and clears
 * them again. The constructor looks up each view by resource id inside the given root view and
 * writes it straight into the fragment's package-visible fields. unbind() later sets those same
 * fields to null and drops the link to the fragment. The constructor needs a root view that
 * already holds the layout, and unbind() works once per binder; a second call throws.
 */
package com.priroren.stock.activity.stockdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

/**
 * Holds no views of its own, since every bound view lives in a field of the target fragment.
 * Adding a view means adding the field there, a lookup in the constructor and a matching null
 * assignment in unbind().
 */
public class StockDetailIPOFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until the first unbind() and null
     * afterwards, which is how a repeated unbind() is detected.
     */
    private StockDetailIPOFragment target;

    /**
     * Runs on the main thread with the inflated root view. Each lookup is required: if an id is
     * absent from the layout, or the view there is not of the requested class, ButterKnife throws
     * IllegalStateException. Its message quotes the description string, such as field
     * 'mScrollView', so that string must name the field it fills. A failure part way through
     * leaves the earlier fields already assigned.
     */
    @UiThread
    public StockDetailIPOFragment_ViewBinding(StockDetailIPOFragment stockDetailIPOFragment, View view) {
        this.target = stockDetailIPOFragment;
        // The scroll container is found under the id scroll_container, whose name differs from the
        // field, so search the layout by id rather than by field name.
        stockDetailIPOFragment.mScrollView = (NestedScrollView) Utils.findRequiredViewAsType(view, R.id.scroll_container, "field 'mScrollView'", NestedScrollView.class);
        stockDetailIPOFragment.subscribeLlayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.subscribeLlayout, "field 'subscribeLlayout'", LinearLayout.class);
        stockDetailIPOFragment.topImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.topImage, "field 'topImage'", ImageView.class);
        stockDetailIPOFragment.stockNmaeTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.stockNmaeTxt, "field 'stockNmaeTxt'", TextView.class);
        stockDetailIPOFragment.maxLeverageTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.maxLeverageTxt, "field 'maxLeverageTxt'", TextView.class);
        stockDetailIPOFragment.isMianYongTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.isMianYongTxt, "field 'isMianYongTxt'", TextView.class);
        stockDetailIPOFragment.topLlayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.topLlayout, "field 'topLlayout'", LinearLayout.class);
        stockDetailIPOFragment.marketTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.marketTxt, "field 'marketTxt'", TextView.class);
        stockDetailIPOFragment.stockCodeTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.stockCodeTxt, "field 'stockCodeTxt'", TextView.class);
        stockDetailIPOFragment.marketLlayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.marketLlayout, "field 'marketLlayout'", LinearLayout.class);
        stockDetailIPOFragment.descibe = (TextView) Utils.findRequiredViewAsType(view, R.id.descibe, "field 'descibe'", TextView.class);
        stockDetailIPOFragment.topRalayout = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.topRalayout, "field 'topRalayout'", RelativeLayout.class);
        stockDetailIPOFragment.issuepriceTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.issuepriceTxt, "field 'issuepriceTxt'", TextView.class);
        stockDetailIPOFragment.issuepriceValueTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.issuepriceValueTxt, "field 'issuepriceValueTxt'", TextView.class);
        stockDetailIPOFragment.perlotTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.perlotTxt, "field 'perlotTxt'", TextView.class);
        stockDetailIPOFragment.perlotValueTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.perlotValueTxt, "field 'perlotValueTxt'", TextView.class);
        stockDetailIPOFragment.financescaleTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.financescaleTxt, "field 'financescaleTxt'", TextView.class);
        stockDetailIPOFragment.financescaleValueTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.financescaleValueTxt, "field 'financescaleValueTxt'", TextView.class);
        stockDetailIPOFragment.enterfee = (TextView) Utils.findRequiredViewAsType(view, R.id.enterfee, "field 'enterfee'", TextView.class);
        stockDetailIPOFragment.enterfeeValueTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.enterfeeValueTxt, "field 'enterfeeValueTxt'", TextView.class);
        stockDetailIPOFragment.overpurchaseTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.overpurchaseTxt, "field 'overpurchaseTxt'", TextView.class);
        stockDetailIPOFragment.overpurchaseValueTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.overpurchaseValueTxt, "field 'overpurchaseValueTxt'", TextView.class);
        stockDetailIPOFragment.onehandrateTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.onehandrateTxt, "field 'onehandrateTxt'", TextView.class);
        stockDetailIPOFragment.onehandrateValueTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.onehandrateValueTxt, "field 'onehandrateValueTxt'", TextView.class);
        stockDetailIPOFragment.mySubscribeLlayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.mySubscribeLlayout, "field 'mySubscribeLlayout'", LinearLayout.class);
        stockDetailIPOFragment.ipobuytypetextValueTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.ipobuytypetextValueTxt, "field 'ipobuytypetextValueTxt'", TextView.class);
        stockDetailIPOFragment.ipomoneytextRightLlayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ipomoneytextRightLlayout, "field 'ipomoneytextRightLlayout'", LinearLayout.class);
        stockDetailIPOFragment.ipomoneytextValueTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.ipomoneytextValueTxt, "field 'ipomoneytextValueTxt'", TextView.class);
        // updateBtn, revocationBtn and DownBtn are typed as TextView, so the layout may use any
        // TextView subclass for them, but a view of another type fails the class check.
        stockDetailIPOFragment.updateBtn = (TextView) Utils.findRequiredViewAsType(view, R.id.updateBtn, "field 'updateBtn'", TextView.class);
        stockDetailIPOFragment.revocationBtn = (TextView) Utils.findRequiredViewAsType(view, R.id.revocationBtn, "field 'revocationBtn'", TextView.class);
        stockDetailIPOFragment.DownBtn = (TextView) Utils.findRequiredViewAsType(view, R.id.DownBtn, "field 'DownBtn'", TextView.class);
        stockDetailIPOFragment.ipomoneyStatus = (TextView) Utils.findRequiredViewAsType(view, R.id.ipomoneyStatus, "field 'ipomoneyStatus'", TextView.class);
        stockDetailIPOFragment.actualQuotationDate = (TextView) Utils.findRequiredViewAsType(view, R.id.actualQuotationDate, "field 'actualQuotationDate'", TextView.class);
        stockDetailIPOFragment.StartDate = (TextView) Utils.findRequiredViewAsType(view, R.id.StartDate, "field 'StartDate'", TextView.class);
        stockDetailIPOFragment.endDate = (TextView) Utils.findRequiredViewAsType(view, R.id.endDate, "field 'endDate'", TextView.class);
        stockDetailIPOFragment.publishDate = (TextView) Utils.findRequiredViewAsType(view, R.id.publishDate, "field 'publishDate'", TextView.class);
        stockDetailIPOFragment.ipodate = (TextView) Utils.findRequiredViewAsType(view, R.id.ipodate, "field 'ipodate'", TextView.class);
        // Each field assigned here has a matching null assignment in unbind(); a field added here
        // without one would keep its view after unbinding.
        stockDetailIPOFragment.startBar = (ImageView) Utils.findRequiredViewAsType(view, R.id.startBar, "field 'startBar'", ImageView.class);
        stockDetailIPOFragment.startImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.startImg, "field 'startImg'", ImageView.class);
        stockDetailIPOFragment.endBar = (ImageView) Utils.findRequiredViewAsType(view, R.id.endBar, "field 'endBar'", ImageView.class);
        stockDetailIPOFragment.endImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.endImg, "field 'endImg'", ImageView.class);
        stockDetailIPOFragment.publishDateBar = (ImageView) Utils.findRequiredViewAsType(view, R.id.publishDateBar, "field 'publishDateBar'", ImageView.class);
        stockDetailIPOFragment.publishDateImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.publishDateImg, "field 'publishDateImg'", ImageView.class);
        stockDetailIPOFragment.ipodateBar = (ImageView) Utils.findRequiredViewAsType(view, R.id.ipodateBar, "field 'ipodateBar'", ImageView.class);
        stockDetailIPOFragment.ipodateImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.ipodateImg, "field 'ipodateImg'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        StockDetailIPOFragment stockDetailIPOFragment = this.target;
        // A null target means unbind() already ran on this binder, and calling it twice is treated
        // as a lifecycle error rather than ignored.
        if (stockDetailIPOFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that any later unbind() hits the check above, while the
        // local copy keeps the fragment at hand for the nulling below.
        this.target = null;
        // Every view field is set to null so the fragment holds no reference to the old view tree.
        // Fragment code that runs after unbind() must expect these fields to be null.
        stockDetailIPOFragment.mScrollView = null;
        stockDetailIPOFragment.subscribeLlayout = null;
        stockDetailIPOFragment.topImage = null;
        stockDetailIPOFragment.stockNmaeTxt = null;
        stockDetailIPOFragment.maxLeverageTxt = null;
        stockDetailIPOFragment.isMianYongTxt = null;
        stockDetailIPOFragment.topLlayout = null;
        stockDetailIPOFragment.marketTxt = null;
        stockDetailIPOFragment.stockCodeTxt = null;
        stockDetailIPOFragment.marketLlayout = null;
        stockDetailIPOFragment.descibe = null;
        stockDetailIPOFragment.topRalayout = null;
        stockDetailIPOFragment.issuepriceTxt = null;
        stockDetailIPOFragment.issuepriceValueTxt = null;
        stockDetailIPOFragment.perlotTxt = null;
        stockDetailIPOFragment.perlotValueTxt = null;
        stockDetailIPOFragment.financescaleTxt = null;
        stockDetailIPOFragment.financescaleValueTxt = null;
        stockDetailIPOFragment.enterfee = null;
        stockDetailIPOFragment.enterfeeValueTxt = null;
        stockDetailIPOFragment.overpurchaseTxt = null;
        stockDetailIPOFragment.overpurchaseValueTxt = null;
        stockDetailIPOFragment.onehandrateTxt = null;
        stockDetailIPOFragment.onehandrateValueTxt = null;
        stockDetailIPOFragment.mySubscribeLlayout = null;
        stockDetailIPOFragment.ipobuytypetextValueTxt = null;
        stockDetailIPOFragment.ipomoneytextRightLlayout = null;
        stockDetailIPOFragment.ipomoneytextValueTxt = null;
        stockDetailIPOFragment.updateBtn = null;
        stockDetailIPOFragment.revocationBtn = null;
        stockDetailIPOFragment.DownBtn = null;
        stockDetailIPOFragment.ipomoneyStatus = null;
        stockDetailIPOFragment.actualQuotationDate = null;
        stockDetailIPOFragment.StartDate = null;
        stockDetailIPOFragment.endDate = null;
        stockDetailIPOFragment.publishDate = null;
        stockDetailIPOFragment.ipodate = null;
        stockDetailIPOFragment.startBar = null;
        stockDetailIPOFragment.startImg = null;
        stockDetailIPOFragment.endBar = null;
        stockDetailIPOFragment.endImg = null;
        stockDetailIPOFragment.publishDateBar = null;
        stockDetailIPOFragment.publishDateImg = null;
        stockDetailIPOFragment.ipodateBar = null;
        stockDetailIPOFragment.ipodateImg = null;
    }
}
