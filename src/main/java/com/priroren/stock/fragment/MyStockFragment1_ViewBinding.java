/*
 * Looks up every view MyStockFragment1 uses from a root view, casts each one to its declared
 * widget type and stores it straight into the fragment's fields; unbind sets all of them back to
 * null. The constructor must run on an inflated layout that holds every id, since every lookup is
 * required. unbind can run only once per binding, and the fragment sees null in these fields after
 * it.
 */
package com.priroren.stock.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

public class MyStockFragment1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private MyStockFragment1 target;

  @UiThread public MyStockFragment1_ViewBinding(MyStockFragment1 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source, and fails the same way if the view found is not of the given class, so a layout
    // change that drops or retypes a view shows up here instead of later.
    target.noMystockLayout =
        Utils.findRequiredViewAsType(source, R.id.noMystockLayout, "field 'noMystockLayout'", LinearLayout.class);
    target.myStockFragment =
        Utils.findRequiredViewAsType(source, R.id.myStockFragment, "field 'myStockFragment'", RelativeLayout.class);
    // The view with this id must be the app's LRecyclerView, not a plain RecyclerView, or the cast
    // check fails.
    target.dataListView =
        Utils.findRequiredViewAsType(source, R.id.dataListView, "field 'dataListView'", LRecyclerView.class);
    // Several field names differ from their ids, as here where floatTitleLayout comes from
    // float_title_layout; renaming an id in the layout means changing it in this lookup too.
    target.floatTitleLayout =
        Utils.findRequiredViewAsType(source, R.id.float_title_layout, "field 'floatTitleLayout'", RelativeLayout.class);
    // networkUnavailableLayout is read from id allLlayout, and reloadBtn on the next lookup from
    // retry_request.
    target.networkUnavailableLayout =
        Utils.findRequiredViewAsType(source, R.id.allLlayout, "field 'networkUnavailableLayout'", LinearLayout.class);
    target.reloadBtn =
        Utils.findRequiredViewAsType(source, R.id.retry_request, "field 'reloadBtn'", SuperButton.class);
    // The title_ fields use ids without that prefix: newPrice and changeRate here, and
    // stockRiseImg, blockRiseImg, stockRiseSign and blockRiseSign below.
    target.title_priceView =
        Utils.findRequiredViewAsType(source, R.id.newPrice, "field 'title_priceView'", TextView.class);
    target.title_dataView =
        Utils.findRequiredViewAsType(source, R.id.changeRate, "field 'title_dataView'", TextView.class);
    target.title_stockRiseImg =
        Utils.findRequiredViewAsType(source, R.id.stockRiseImg, "field 'title_stockRiseImg'", ImageView.class);
    target.title_blockRiseImg =
        Utils.findRequiredViewAsType(source, R.id.blockRiseImg, "field 'title_blockRiseImg'", ImageView.class);
    target.title_stockRiseSign =
        Utils.findRequiredViewAsType(source, R.id.stockRiseSign, "field 'title_stockRiseSign'", ImageView.class);
    target.title_blockRiseSign =
        Utils.findRequiredViewAsType(source, R.id.blockRiseSign, "field 'title_blockRiseSign'", ImageView.class);
    // title_newPriceLayout and title_rateLayout come from newPriceLayout and rateLayout.
    target.title_newPriceLayout =
        Utils.findRequiredViewAsType(source, R.id.newPriceLayout, "field 'title_newPriceLayout'", LinearLayout.class);
    target.title_rateLayout =
        Utils.findRequiredViewAsType(source, R.id.rateLayout, "field 'title_rateLayout'", LinearLayout.class);
    target.addMyStockLayout =
        Utils.findRequiredViewAsType(source, R.id.addMyStockLayout, "field 'addMyStockLayout'", LinearLayout.class);
    target.recommandStockLayout =
        Utils.findRequiredViewAsType(source, R.id.recommandStockLayout, "field 'recommandStockLayout'", LinearLayout.class);
    // The add-stock section views keep field names equal to their ids, from iv_market_add through
    // ll_addall_mystock_btn.
    target.iv_market_add =
        Utils.findRequiredViewAsType(source, R.id.iv_market_add, "field 'iv_market_add'", ImageView.class);
    target.tv_add_mystock_tip1 =
        Utils.findRequiredViewAsType(source, R.id.tv_add_mystock_tip1, "field 'tv_add_mystock_tip1'", TextView.class);
    target.tv_add_mystock_tip2 =
        Utils.findRequiredViewAsType(source, R.id.tv_add_mystock_tip2, "field 'tv_add_mystock_tip2'", TextView.class);
    target.tv_add_mystock_tip3 =
        Utils.findRequiredViewAsType(source, R.id.tv_add_mystock_tip3, "field 'tv_add_mystock_tip3'", TextView.class);
    target.ll_change_recommendation =
        Utils.findRequiredViewAsType(source, R.id.ll_change_recommendation, "field 'll_change_recommendation'", LinearLayout.class);
    target.ll_addall_mystock_btn =
        Utils.findRequiredViewAsType(source, R.id.ll_addall_mystock_btn, "field 'll_addall_mystock_btn'", LinearLayout.class);
    // Six numbered slots each for stockLayout, recommand_stock and recommand_reason are bound in 1
    // to 6 order; adding a seventh needs a field in the fragment, a lookup here and a matching
    // null in unbind.
    target.stockLayout1 =
        Utils.findRequiredViewAsType(source, R.id.stockLayout1, "field 'stockLayout1'", LinearLayout.class);
    target.stockLayout2 =
        Utils.findRequiredViewAsType(source, R.id.stockLayout2, "field 'stockLayout2'", LinearLayout.class);
    target.stockLayout3 =
        Utils.findRequiredViewAsType(source, R.id.stockLayout3, "field 'stockLayout3'", LinearLayout.class);
    target.stockLayout4 =
        Utils.findRequiredViewAsType(source, R.id.stockLayout4, "field 'stockLayout4'", LinearLayout.class);
    target.stockLayout5 =
        Utils.findRequiredViewAsType(source, R.id.stockLayout5, "field 'stockLayout5'", LinearLayout.class);
    target.stockLayout6 =
        Utils.findRequiredViewAsType(source, R.id.stockLayout6, "field 'stockLayout6'", LinearLayout.class);
    // The recommand_stock lookups expect TextView, while the stockLayout lookups above expect
    // LinearLayout.
    target.recommand_stock1 =
        Utils.findRequiredViewAsType(source, R.id.recommand_stock1, "field 'recommand_stock1'", TextView.class);
    target.recommand_stock2 =
        Utils.findRequiredViewAsType(source, R.id.recommand_stock2, "field 'recommand_stock2'", TextView.class);
    target.recommand_stock3 =
        Utils.findRequiredViewAsType(source, R.id.recommand_stock3, "field 'recommand_stock3'", TextView.class);
    target.recommand_stock4 =
        Utils.findRequiredViewAsType(source, R.id.recommand_stock4, "field 'recommand_stock4'", TextView.class);
    target.recommand_stock5 =
        Utils.findRequiredViewAsType(source, R.id.recommand_stock5, "field 'recommand_stock5'", TextView.class);
    target.recommand_stock6 =
        Utils.findRequiredViewAsType(source, R.id.recommand_stock6, "field 'recommand_stock6'", TextView.class);
    // The recommand_reason lookups also expect TextView for each of the six numbers.
    target.recommand_reason1 =
        Utils.findRequiredViewAsType(source, R.id.recommand_reason1, "field 'recommand_reason1'", TextView.class);
    target.recommand_reason2 =
        Utils.findRequiredViewAsType(source, R.id.recommand_reason2, "field 'recommand_reason2'", TextView.class);
    target.recommand_reason3 =
        Utils.findRequiredViewAsType(source, R.id.recommand_reason3, "field 'recommand_reason3'", TextView.class);
    target.recommand_reason4 =
        Utils.findRequiredViewAsType(source, R.id.recommand_reason4, "field 'recommand_reason4'", TextView.class);
    target.recommand_reason5 =
        Utils.findRequiredViewAsType(source, R.id.recommand_reason5, "field 'recommand_reason5'", TextView.class);
    target.recommand_reason6 =
        Utils.findRequiredViewAsType(source, R.id.recommand_reason6, "field 'recommand_reason6'", TextView.class);
    // Uses findRequiredView without a type, so any View class is accepted under this id and no
    // cast check runs.
    target.emptyLine =
        Utils.findRequiredView(source, R.id.emptyLine, "field 'emptyLine'");
    // The empty-state views below are all required like the rest, even when hidden.
    target.otherEmptyLayout =
        Utils.findRequiredViewAsType(source, R.id.otherEmptyLayout, "field 'otherEmptyLayout'", RelativeLayout.class);
    target.emptyDataImg =
        Utils.findRequiredViewAsType(source, R.id.emptyDataImg, "field 'emptyDataImg'", ImageView.class);
    target.emptytext =
        Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.geniusSortLayout =
        Utils.findRequiredViewAsType(source, R.id.geniusSortLayout, "field 'geniusSortLayout'", LinearLayout.class);
    // geniusSortImage is read from id iv_genius_sort, not from a matching name.
    target.geniusSortImage =
        Utils.findRequiredViewAsType(source, R.id.iv_genius_sort, "field 'geniusSortImage'", ImageView.class);
  }

  @Override @CallSuper public void unbind() {
    final MyStockFragment1 target = this.target;
    // A second call to unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call hit the exception above.
    this.target = null;

    // Every field set in the constructor is reset to null, so the fragment stops holding views
    // from the old layout, and fragment code that runs after unbind finds null here.
    target.noMystockLayout = null;
    target.myStockFragment = null;
    target.dataListView = null;
    target.floatTitleLayout = null;
    target.networkUnavailableLayout = null;
    target.reloadBtn = null;
    target.title_priceView = null;
    target.title_dataView = null;
    target.title_stockRiseImg = null;
    target.title_blockRiseImg = null;
    target.title_stockRiseSign = null;
    target.title_blockRiseSign = null;
    target.title_newPriceLayout = null;
    target.title_rateLayout = null;
    target.addMyStockLayout = null;
    target.recommandStockLayout = null;
    target.iv_market_add = null;
    target.tv_add_mystock_tip1 = null;
    target.tv_add_mystock_tip2 = null;
    target.tv_add_mystock_tip3 = null;
    target.ll_change_recommendation = null;
    target.ll_addall_mystock_btn = null;
    // The numbered slot fields are cleared in the same 1 to 6 order in which they were bound.
    target.stockLayout1 = null;
    target.stockLayout2 = null;
    target.stockLayout3 = null;
    target.stockLayout4 = null;
    target.stockLayout5 = null;
    target.stockLayout6 = null;
    target.recommand_stock1 = null;
    target.recommand_stock2 = null;
    target.recommand_stock3 = null;
    target.recommand_stock4 = null;
    target.recommand_stock5 = null;
    target.recommand_stock6 = null;
    target.recommand_reason1 = null;
    target.recommand_reason2 = null;
    target.recommand_reason3 = null;
    target.recommand_reason4 = null;
    target.recommand_reason5 = null;
    target.recommand_reason6 = null;
    // The untyped emptyLine field is cleared like the typed ones.
    target.emptyLine = null;
    target.otherEmptyLayout = null;
    target.emptyDataImg = null;
    target.emptytext = null;
    target.geniusSortLayout = null;
    // This is the last field bound in the constructor, so all of them are cleared by the end of
    // unbind.
    target.geniusSortImage = null;
  }
}
