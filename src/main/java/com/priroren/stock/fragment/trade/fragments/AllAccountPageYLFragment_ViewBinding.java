/*
 * Connects each view field of AllAccountPageYLFragment to its view in an inflated layout, and
 * clears those fields again. The constructor looks up every id in the source view and writes the
 * typed view into the matching field of the target. unbind sets the same fields to null and drops
 * the target reference. A binding can be cleared only once, because a second unbind throws.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllAccountPageYLFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards means the bindings are
   * cleared.
   */
  private AllAccountPageYLFragment target;

  @UiThread
  public AllAccountPageYLFragment_ViewBinding(AllAccountPageYLFragment target, View source) {
    // The target is kept so that unbind can later reach the same fields it sets here.
    this.target = target;

    // Pull-to-refresh container and network outage view for the page, resolved first; the fields
    // below follow the order they are cleared in unbind.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
    target.topCTLayout = Utils.findRequiredViewAsType(source, R.id.top_CT_layout, "field 'topCTLayout'", ConstraintLayout.class);
    target.allCTLayout = Utils.findRequiredViewAsType(source, R.id.all_C_T_layout, "field 'allCTLayout'", ConstraintLayout.class);
    // Each id is used exactly as it is declared in R, so the layout must define these same ids for
    // the required lookup to succeed.
    target.aacountMangerTxt = Utils.findRequiredViewAsType(source, R.id.aacount_manger_txt, "field 'aacountMangerTxt'", TextView.class);
    target.aacountMangerImg = Utils.findRequiredViewAsType(source, R.id.aacount_manger_img, "field 'aacountMangerImg'", ImageView.class);
    target.aacountNumTxt = Utils.findRequiredViewAsType(source, R.id.aacount_num_txt, "field 'aacountNumTxt'", TextView.class);
    target.changeBrokerImg = Utils.findRequiredViewAsType(source, R.id.change_broker_img, "field 'changeBrokerImg'", ImageView.class);
    // Views of the total-assets header: title, currency selector, total value and profit/loss
    // title and value.
    target.accountTradeTotalAccountImg = Utils.findRequiredViewAsType(source, R.id.account_trade_total_account_img, "field 'accountTradeTotalAccountImg'", ImageView.class);
    target.totalAccountTitle = Utils.findRequiredViewAsType(source, R.id.total_account_title, "field 'totalAccountTitle'", TextView.class);
    target.currencyTxt = Utils.findRequiredViewAsType(source, R.id.currency_txt, "field 'currencyTxt'", TextView.class);
    target.currencyImg = Utils.findRequiredViewAsType(source, R.id.currency_img, "field 'currencyImg'", ImageView.class);
    target.totalAssetsValue = Utils.findRequiredViewAsType(source, R.id.total_assets_value, "field 'totalAssetsValue'", TextView.class);
    target.totalAssetsProfitLossTitle = Utils.findRequiredViewAsType(source, R.id.total_assets_profit_loss_title, "field 'totalAssetsProfitLossTitle'", TextView.class);
    target.totalAssetsProfitLossValue = Utils.findRequiredViewAsType(source, R.id.total_assets_profit_loss_value, "field 'totalAssetsProfitLossValue'", TextView.class);
    // The horizontal menu is bound as a plain RecyclerView; its adapter and layout manager are not
    // set here.
    target.horizontalMenuList = Utils.findRequiredViewAsType(source, R.id.horizontal_menu_list, "field 'horizontalMenuList'", RecyclerView.class);
    // Views of the securities account section: header, capital status, total assets, position
    // figures and the account list.
    target.securitiesAccountImg = Utils.findRequiredViewAsType(source, R.id.securities_account_img, "field 'securitiesAccountImg'", ImageView.class);
    target.securitiesAccountTxt = Utils.findRequiredViewAsType(source, R.id.securities_account_txt, "field 'securitiesAccountTxt'", TextView.class);
    target.securitiesCapitalStatusTxt = Utils.findRequiredViewAsType(source, R.id.securities_capital_status_txt, "field 'securitiesCapitalStatusTxt'", TextView.class);
    target.securitiesCapitalStatusImg = Utils.findRequiredViewAsType(source, R.id.securities_capital_status_img, "field 'securitiesCapitalStatusImg'", ImageView.class);
    target.totalAssetsSecuritiesTxt = Utils.findRequiredViewAsType(source, R.id.total_assets_securities_txt, "field 'totalAssetsSecuritiesTxt'", TextView.class);
    target.totalAssetsSecuritiesValue = Utils.findRequiredViewAsType(source, R.id.total_assets_securities_value, "field 'totalAssetsSecuritiesValue'", TextView.class);
    target.positionAndTitle = Utils.findRequiredViewAsType(source, R.id.position_and_title, "field 'positionAndTitle'", TextView.class);
    target.positionAndValue = Utils.findRequiredViewAsType(source, R.id.position_and_value, "field 'positionAndValue'", TextView.class);
    target.securitiesAccountList = Utils.findRequiredViewAsType(source, R.id.securities_account_list, "field 'securitiesAccountList'", RecyclerView.class);
    // Views of the futures account-opening prompt, including its button and the ConstraintLayout
    // helpers that position and group it.
    target.futuresAccountOpenImg = Utils.findRequiredViewAsType(source, R.id.futures_account_open_img, "field 'futuresAccountOpenImg'", ImageView.class);
    target.futuresAccountOpenTxt = Utils.findRequiredViewAsType(source, R.id.futures_account_open_txt, "field 'futuresAccountOpenTxt'", TextView.class);
    target.accountSloganImg = Utils.findRequiredViewAsType(source, R.id.account_slogan_img, "field 'accountSloganImg'", ImageView.class);
    target.accountOpenFuturesImg = Utils.findRequiredViewAsType(source, R.id.account_open_futures_img, "field 'accountOpenFuturesImg'", ImageView.class);
    target.accountTransactionTxt = Utils.findRequiredViewAsType(source, R.id.account_transaction_txt, "field 'accountTransactionTxt'", TextView.class);
    target.accountTTxt = Utils.findRequiredViewAsType(source, R.id.account_t_txt, "field 'accountTTxt'", TextView.class);
    target.accountEnsureTxt = Utils.findRequiredViewAsType(source, R.id.account_ensure_txt, "field 'accountEnsureTxt'", TextView.class);
    target.openFuturesBtn = Utils.findRequiredViewAsType(source, R.id.open_futures_btn, "field 'openFuturesBtn'", SuperButton.class);
    // Placeholder and Group are ConstraintLayout helper views; they are resolved by id like any
    // other view and must exist in the layout.
    target.futuresAccountOpenPlaceholder = Utils.findRequiredViewAsType(source, R.id.futures_account_open_placeholder, "field 'futuresAccountOpenPlaceholder'", Placeholder.class);
    target.futuresAccountOpenGroup = Utils.findRequiredViewAsType(source, R.id.futures_account_open_group, "field 'futuresAccountOpenGroup'", Group.class);
    // Views of the futures account section, which mirrors the securities section with its own ids,
    // down to the group that holds it.
    target.futuresAccountImg = Utils.findRequiredViewAsType(source, R.id.futures_account_img, "field 'futuresAccountImg'", ImageView.class);
    target.futuresAccountTxt = Utils.findRequiredViewAsType(source, R.id.futures_account_txt, "field 'futuresAccountTxt'", TextView.class);
    target.futuresCapitalStatusTxt = Utils.findRequiredViewAsType(source, R.id.futures_capital_status_txt, "field 'futuresCapitalStatusTxt'", TextView.class);
    target.futuresCapitalStatusImg = Utils.findRequiredViewAsType(source, R.id.futures_capital_status_img, "field 'futuresCapitalStatusImg'", ImageView.class);
    target.totalAssetsFuturesTxt = Utils.findRequiredViewAsType(source, R.id.total_assets_futures_txt, "field 'totalAssetsFuturesTxt'", TextView.class);
    target.totalAssetsFuturesValue = Utils.findRequiredViewAsType(source, R.id.total_assets_futures_value, "field 'totalAssetsFuturesValue'", TextView.class);
    target.futuresPositionAndTitle = Utils.findRequiredViewAsType(source, R.id.futures_position_and_title, "field 'futuresPositionAndTitle'", TextView.class);
    target.futuresPositionAndValue = Utils.findRequiredViewAsType(source, R.id.futures_position_and_value, "field 'futuresPositionAndValue'", TextView.class);
    target.futuresAccountList = Utils.findRequiredViewAsType(source, R.id.futures_account_list, "field 'futuresAccountList'", RecyclerView.class);
    target.futuresAccountGroup = Utils.findRequiredViewAsType(source, R.id.futures_account_group, "field 'futuresAccountGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAccountPageYLFragment target = this.target;
    // Guards against a second unbind: once the target is cleared, any further call fails here
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above also trips if
    // unbind is called again.
    this.target = null;

    // Setting each field to null stops the fragment from keeping its destroyed views reachable
    // after the view is gone.
    target.refreshLayout = null;
    target.novTips = null;
    target.topCTLayout = null;
    target.allCTLayout = null;
    target.aacountMangerTxt = null;
    target.aacountMangerImg = null;
    target.aacountNumTxt = null;
    target.changeBrokerImg = null;
    target.accountTradeTotalAccountImg = null;
    target.totalAccountTitle = null;
    target.currencyTxt = null;
    target.currencyImg = null;
    target.totalAssetsValue = null;
    target.totalAssetsProfitLossTitle = null;
    target.totalAssetsProfitLossValue = null;
    target.horizontalMenuList = null;
    target.securitiesAccountImg = null;
    target.securitiesAccountTxt = null;
    target.securitiesCapitalStatusTxt = null;
    target.securitiesCapitalStatusImg = null;
    target.totalAssetsSecuritiesTxt = null;
    target.totalAssetsSecuritiesValue = null;
    target.positionAndTitle = null;
    target.positionAndValue = null;
    target.securitiesAccountList = null;
    target.futuresAccountOpenImg = null;
    target.futuresAccountOpenTxt = null;
    target.accountSloganImg = null;
    target.accountOpenFuturesImg = null;
    target.accountTransactionTxt = null;
    target.accountTTxt = null;
    target.accountEnsureTxt = null;
    target.openFuturesBtn = null;
    target.futuresAccountOpenPlaceholder = null;
    target.futuresAccountOpenGroup = null;
    target.futuresAccountImg = null;
    target.futuresAccountTxt = null;
    target.futuresCapitalStatusTxt = null;
    target.futuresCapitalStatusImg = null;
    target.totalAssetsFuturesTxt = null;
    target.totalAssetsFuturesValue = null;
    target.futuresPositionAndTitle = null;
    target.futuresPositionAndValue = null;
    target.futuresAccountList = null;
    // This list must cover every field the constructor sets; any field left out would keep its
    // view referenced after unbind.
    target.futuresAccountGroup = null;
  }
}
