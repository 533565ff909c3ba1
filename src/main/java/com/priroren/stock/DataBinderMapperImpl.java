/*
 * Maps this app's data-binding layouts to their generated binding classes, and tag strings back to
 * layouts. A layout resource id is first turned into a dense internal number from 1 to 33 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks that the view's tag equals that layout's
 * "layout/name_0" string before it builds the binding. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns numeric
 * binding variable ids into names through InnerBrLookup. All tables are static and are filled once
 * in static initializers. The constants, both tables and the switch must all list the same 33
 * layouts.
 */
package com.priroren.stock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.databinding.ActivityAccountNtradeTabBindingImpl;
import com.priroren.stock.databinding.ActivityAccountTradeAllPageBindingImpl;
import com.priroren.stock.databinding.ActivityCustomTechIndexBindingImpl;
import com.priroren.stock.databinding.ActivityStockQuotaDetailV2ActivitiyBindingImpl;
import com.priroren.stock.databinding.ActivityUpdateAdditionalConditionOrderTjzBindingImpl;
import com.priroren.stock.databinding.ActivityUpdateAdditionalOrderYlBindingImpl;
import com.priroren.stock.databinding.FragmentAStockAnalysis2BindingImpl;
import com.priroren.stock.databinding.FragmentAStockFund2BindingImpl;
import com.priroren.stock.databinding.FragmentHkPositionLayoutBindingImpl;
import com.priroren.stock.databinding.FragmentMarketOfA2BindingImpl;
import com.priroren.stock.databinding.FragmentMarketOfHk2BindingImpl;
import com.priroren.stock.databinding.FragmentMarketTabBindingImpl;
import com.priroren.stock.databinding.FragmentQuotationTabBindingImpl;
import com.priroren.stock.databinding.FragmentQuotesDetailsFinanceReportBindingImpl;
import com.priroren.stock.databinding.ItemAOpenAccountBindingImpl;
import com.priroren.stock.databinding.ItemAccountHoldingStockBindingImpl;
import com.priroren.stock.databinding.ItemFutureAccountContractBindingImpl;
import com.priroren.stock.databinding.ItemFutureOpenAccountBindingImpl;
import com.priroren.stock.databinding.ItemHkAssetBindingImpl;
import com.priroren.stock.databinding.ItemHsAssetBindingImpl;
import com.priroren.stock.databinding.ItemMarketStockHeader2BindingImpl;
import com.priroren.stock.databinding.ItemTotalAssetBindingImpl;
import com.priroren.stock.databinding.ItemUsAssetBindingImpl;
import com.priroren.stock.databinding.ItemUsFutureAccountBindingImpl;
import com.priroren.stock.databinding.ItemUsOpenAccountBindingImpl;
import com.priroren.stock.databinding.ItemUsTotalAccountBindingImpl;
import com.priroren.stock.databinding.ItemUsTotalAssetBindingImpl;
import com.priroren.stock.databinding.LayoutTjzAccountStockBindingImpl;
import com.priroren.stock.databinding.LayoutTjzHsAccountStockBindingImpl;
import com.priroren.stock.databinding.LayoutTjzUsAccountStockBindingImpl;
import com.priroren.stock.databinding.NewStockTenderedBindingImpl;
import com.priroren.stock.databinding.Subquote3BindingImpl;
import com.priroren.stock.databinding.TechIndexViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For layouts and ids it does not know, every lookup here answers null or 0 instead of throwing,
 * so a caller can try other mappers, such as the one from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * leaves 0 to mean only an unknown layout. The numbers only need to be distinct and to match the
   * switch cases; they are unrelated to the R.layout values.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTNTRADETAB = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTTRADEALLPAGE = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMTECHINDEX = 3;

  private static final int LAYOUT_ACTIVITYSTOCKQUOTADETAILV2ACTIVITIY = 4;

  private static final int LAYOUT_ACTIVITYUPDATEADDITIONALCONDITIONORDERTJZ = 5;

  private static final int LAYOUT_ACTIVITYUPDATEADDITIONALORDERYL = 6;

  private static final int LAYOUT_FRAGMENTASTOCKANALYSIS2 = 7;

  private static final int LAYOUT_FRAGMENTASTOCKFUND2 = 8;

  private static final int LAYOUT_FRAGMENTHKPOSITIONLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTMARKETOFA2 = 10;

  private static final int LAYOUT_FRAGMENTMARKETOFHK2 = 11;

  private static final int LAYOUT_FRAGMENTMARKETTAB = 12;

  private static final int LAYOUT_FRAGMENTQUOTATIONTAB = 13;

  private static final int LAYOUT_FRAGMENTQUOTESDETAILSFINANCEREPORT = 14;

  private static final int LAYOUT_ITEMAOPENACCOUNT = 15;

  private static final int LAYOUT_ITEMACCOUNTHOLDINGSTOCK = 16;

  private static final int LAYOUT_ITEMFUTUREACCOUNTCONTRACT = 17;

  private static final int LAYOUT_ITEMFUTUREOPENACCOUNT = 18;

  private static final int LAYOUT_ITEMHKASSET = 19;

  private static final int LAYOUT_ITEMHSASSET = 20;

  private static final int LAYOUT_ITEMMARKETSTOCKHEADER2 = 21;

  private static final int LAYOUT_ITEMTOTALASSET = 22;

  private static final int LAYOUT_ITEMUSASSET = 23;

  private static final int LAYOUT_ITEMUSFUTUREACCOUNT = 24;

  private static final int LAYOUT_ITEMUSOPENACCOUNT = 25;

  private static final int LAYOUT_ITEMUSTOTALACCOUNT = 26;

  private static final int LAYOUT_ITEMUSTOTALASSET = 27;

  private static final int LAYOUT_LAYOUTTJZACCOUNTSTOCK = 28;

  private static final int LAYOUT_LAYOUTTJZHSACCOUNTSTOCK = 29;

  private static final int LAYOUT_LAYOUTTJZUSACCOUNTSTOCK = 30;

  private static final int LAYOUT_NEWSTOCKTENDERED = 31;

  private static final int LAYOUT_SUBQUOTE3 = 32;

  /**
   * The last number, 33, equals the count of layouts and the size passed to both lookup tables.
   */
  private static final int LAYOUT_TECHINDEXVIEW = 33;

  /**
   * Keyed by R.layout resource id, with the internal number above as the value; the static block
   * below fills it when the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put ties one resource id to its constant. If a layout is left out here, getDataBinder
    // returns null for it even when its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_ntrade_tab, LAYOUT_ACTIVITYACCOUNTNTRADETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_trade_all_page, LAYOUT_ACTIVITYACCOUNTTRADEALLPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_tech_index, LAYOUT_ACTIVITYCUSTOMTECHINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_quota_detail_v2_activitiy, LAYOUT_ACTIVITYSTOCKQUOTADETAILV2ACTIVITIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_additional_condition_order_tjz, LAYOUT_ACTIVITYUPDATEADDITIONALCONDITIONORDERTJZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_additional_order_yl, LAYOUT_ACTIVITYUPDATEADDITIONALORDERYL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_a_stock_analysis2, LAYOUT_FRAGMENTASTOCKANALYSIS2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_a_stock_fund2, LAYOUT_FRAGMENTASTOCKFUND2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hk_position_layout, LAYOUT_FRAGMENTHKPOSITIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_of_a2, LAYOUT_FRAGMENTMARKETOFA2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_of_hk2, LAYOUT_FRAGMENTMARKETOFHK2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_tab, LAYOUT_FRAGMENTMARKETTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation_tab, LAYOUT_FRAGMENTQUOTATIONTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotes_details_finance_report, LAYOUT_FRAGMENTQUOTESDETAILSFINANCEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_a_open_account, LAYOUT_ITEMAOPENACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_holding_stock, LAYOUT_ITEMACCOUNTHOLDINGSTOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_future_account_contract, LAYOUT_ITEMFUTUREACCOUNTCONTRACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_future_open_account, LAYOUT_ITEMFUTUREOPENACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hk_asset, LAYOUT_ITEMHKASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hs_asset, LAYOUT_ITEMHSASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_stock_header2, LAYOUT_ITEMMARKETSTOCKHEADER2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_asset, LAYOUT_ITEMTOTALASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_us_asset, LAYOUT_ITEMUSASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_us_future_account, LAYOUT_ITEMUSFUTUREACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_us_open_account, LAYOUT_ITEMUSOPENACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_us_total_account, LAYOUT_ITEMUSTOTALACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_us_total_asset, LAYOUT_ITEMUSTOTALASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tjz_account_stock, LAYOUT_LAYOUTTJZACCOUNTSTOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tjz_hs_account_stock, LAYOUT_LAYOUTTJZHSACCOUNTSTOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tjz_us_account_stock, LAYOUT_LAYOUTTJZUSACCOUNTSTOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_stock_tendered, LAYOUT_NEWSTOCKTENDERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subquote3, LAYOUT_SUBQUOTE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tech_index_view, LAYOUT_TECHINDEXVIEW);
  }

  /**
   * Lists one further mapper, from androidx.databinding.library.baseAdapters, for the caller to
   * consult. A new list is built on each call, sized for its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. Ids 0 to 16 give a name, e.g. 8 gives "nowPrice", and any
   * other id gives null because SparseArray.get returns null for an absent key. The first call
   * loads InnerBrLookup and runs its static block.
   */
  @Override
  public String convertBrIdToString(int brId) {
    return InnerBrLookup.sKeys.get(brId);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.item_hk_asset maps to 19, and
   * case 19 compares the tag with "layout/item_hk_asset_0", returning a new ItemHkAssetBindingImpl
   * on a match. An unknown layoutId maps to 0 and falls through to null without the view being
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so an untagged view passed with a layout id this
    // mapper doesn't know still gets null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be checked against its expected string, so the
      // call fails at once with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws IllegalArgumentException, and the 33
      // cases cover every value the lookup can yield, so a known layout never leaves the switch to
      // reach the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTNTRADETAB: {
          // The tag is compared by equals with the expected string, so a tag that is not a String,
          // names another layout or ends in a suffix other than _0 counts as a mismatch.
          if ("layout/activity_account_ntrade_tab_0".equals(tag)) {
            return new ActivityAccountNtradeTabBindingImpl(component, view);
          }
          // The message carries the received tag. For example, a view tagged
          // "layout/item_hk_asset_0" passed with this layout's id is reported here by that tag.
          throw new IllegalArgumentException("The tag for activity_account_ntrade_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTTRADEALLPAGE: {
          if ("layout/activity_account_trade_all_page_0".equals(tag)) {
            return new ActivityAccountTradeAllPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_trade_all_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMTECHINDEX: {
          if ("layout/activity_custom_tech_index_0".equals(tag)) {
            return new ActivityCustomTechIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_tech_index is invalid. Received: " + tag);
        }
        // The tag string, the R.layout name and the InnerLayoutIdLookup key all use the same
        // spelling, activitiy, so changing only one of them breaks the match.
        case  LAYOUT_ACTIVITYSTOCKQUOTADETAILV2ACTIVITIY: {
          if ("layout/activity_stock_quota_detail_v2_activitiy_0".equals(tag)) {
            return new ActivityStockQuotaDetailV2ActivitiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_quota_detail_v2_activitiy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEADDITIONALCONDITIONORDERTJZ: {
          if ("layout/activity_update_additional_condition_order_tjz_0".equals(tag)) {
            return new ActivityUpdateAdditionalConditionOrderTjzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_additional_condition_order_tjz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEADDITIONALORDERYL: {
          if ("layout/activity_update_additional_order_yl_0".equals(tag)) {
            return new ActivityUpdateAdditionalOrderYlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_additional_order_yl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASTOCKANALYSIS2: {
          if ("layout/fragment_a_stock_analysis2_0".equals(tag)) {
            return new FragmentAStockAnalysis2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_a_stock_analysis2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASTOCKFUND2: {
          if ("layout/fragment_a_stock_fund2_0".equals(tag)) {
            return new FragmentAStockFund2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_a_stock_fund2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHKPOSITIONLAYOUT: {
          if ("layout/fragment_hk_position_layout_0".equals(tag)) {
            return new FragmentHkPositionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hk_position_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETOFA2: {
          if ("layout/fragment_market_of_a2_0".equals(tag)) {
            return new FragmentMarketOfA2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_of_a2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETOFHK2: {
          if ("layout/fragment_market_of_hk2_0".equals(tag)) {
            return new FragmentMarketOfHk2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_of_hk2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETTAB: {
          if ("layout/fragment_market_tab_0".equals(tag)) {
            return new FragmentMarketTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATIONTAB: {
          if ("layout/fragment_quotation_tab_0".equals(tag)) {
            return new FragmentQuotationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTESDETAILSFINANCEREPORT: {
          if ("layout/fragment_quotes_details_finance_report_0".equals(tag)) {
            return new FragmentQuotesDetailsFinanceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotes_details_finance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAOPENACCOUNT: {
          if ("layout/item_a_open_account_0".equals(tag)) {
            return new ItemAOpenAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_a_open_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTHOLDINGSTOCK: {
          if ("layout/item_account_holding_stock_0".equals(tag)) {
            return new ItemAccountHoldingStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_holding_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUTUREACCOUNTCONTRACT: {
          if ("layout/item_future_account_contract_0".equals(tag)) {
            return new ItemFutureAccountContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_future_account_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUTUREOPENACCOUNT: {
          if ("layout/item_future_open_account_0".equals(tag)) {
            return new ItemFutureOpenAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_future_open_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHKASSET: {
          if ("layout/item_hk_asset_0".equals(tag)) {
            return new ItemHkAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hk_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHSASSET: {
          if ("layout/item_hs_asset_0".equals(tag)) {
            return new ItemHsAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hs_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETSTOCKHEADER2: {
          if ("layout/item_market_stock_header2_0".equals(tag)) {
            return new ItemMarketStockHeader2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_stock_header2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOTALASSET: {
          if ("layout/item_total_asset_0".equals(tag)) {
            return new ItemTotalAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSASSET: {
          if ("layout/item_us_asset_0".equals(tag)) {
            return new ItemUsAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_us_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSFUTUREACCOUNT: {
          if ("layout/item_us_future_account_0".equals(tag)) {
            return new ItemUsFutureAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_us_future_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSOPENACCOUNT: {
          if ("layout/item_us_open_account_0".equals(tag)) {
            return new ItemUsOpenAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_us_open_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSTOTALACCOUNT: {
          if ("layout/item_us_total_account_0".equals(tag)) {
            return new ItemUsTotalAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_us_total_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSTOTALASSET: {
          if ("layout/item_us_total_asset_0".equals(tag)) {
            return new ItemUsTotalAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_us_total_asset is invalid. Received: " + tag);
        }
        // The three tjz layouts differ only in their middle word, and the whole tag is compared:
        // "layout/layout_tjz_account_stock_0" matches neither the hs case nor the us case.
        case  LAYOUT_LAYOUTTJZACCOUNTSTOCK: {
          if ("layout/layout_tjz_account_stock_0".equals(tag)) {
            return new LayoutTjzAccountStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tjz_account_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTJZHSACCOUNTSTOCK: {
          if ("layout/layout_tjz_hs_account_stock_0".equals(tag)) {
            return new LayoutTjzHsAccountStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tjz_hs_account_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTJZUSACCOUNTSTOCK: {
          if ("layout/layout_tjz_us_account_stock_0".equals(tag)) {
            return new LayoutTjzUsAccountStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tjz_us_account_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSTOCKTENDERED: {
          if ("layout/new_stock_tendered_0".equals(tag)) {
            return new NewStockTenderedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_stock_tendered is invalid. Received: " + tag);
        }
        // The case is chosen by layoutId, and the tag only confirms it. "layout/subquote3_0"
        // passed with R.layout.subquote3 gives Subquote3BindingImpl, while the same tag passed
        // with R.layout.tech_index_view reaches case 33 and throws.
        case  LAYOUT_SUBQUOTE3: {
          if ("layout/subquote3_0".equals(tag)) {
            return new Subquote3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subquote3 is invalid. Received: " + tag);
        }
        // A new layout needs its own case here, in addition to its constant and its entries in
        // both lookup tables.
        case  LAYOUT_TECHINDEXVIEW: {
          if ("layout/tech_index_view_0".equals(tag)) {
            return new TechIndexViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tech_index_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-root variant that takes the views as an array. A null or empty array returns null before
   * any lookup. For a known layout, only the presence of the first view's tag is checked. No
   * binding is built for any layout, so a call that doesn't throw also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method: 0 means the layout does not belong to
    // this mapper, and no view is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read, so the other elements may carry any tag, including null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every call that doesn't throw: a null or empty array, an unknown layout, or a
    // known layout whose first view has a tag.
    return null;
  }

  /**
   * Turns a tag string into its R.layout id, the reverse of the tag check in getDataBinder. For
   * example, "layout/subquote3_0" gives R.layout.subquote3.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the table is touched, so InnerLayoutIdLookup is not loaded for
    // it.
    if (tag == null) {
      return 0;
    }
    // An unknown tag, including one with a suffix other than _0, gives null from the map and so 0
    // from this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test has to come
    // before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class whose table is built only when getLayoutId first reads it, not when
   * DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the switch in getDataBinder expects. Each value is the
     * resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same layout's constant, so feeding a
     * tag to getLayoutId and its result to getDataBinder reaches the matching case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each line here must mirror one put in the static block above and one case in the switch; a
      // layout missing here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/activity_account_ntrade_tab_0", R.layout.activity_account_ntrade_tab);
      sKeys.put("layout/activity_account_trade_all_page_0", R.layout.activity_account_trade_all_page);
      sKeys.put("layout/activity_custom_tech_index_0", R.layout.activity_custom_tech_index);
      sKeys.put("layout/activity_stock_quota_detail_v2_activitiy_0", R.layout.activity_stock_quota_detail_v2_activitiy);
      sKeys.put("layout/activity_update_additional_condition_order_tjz_0", R.layout.activity_update_additional_condition_order_tjz);
      sKeys.put("layout/activity_update_additional_order_yl_0", R.layout.activity_update_additional_order_yl);
      sKeys.put("layout/fragment_a_stock_analysis2_0", R.layout.fragment_a_stock_analysis2);
      sKeys.put("layout/fragment_a_stock_fund2_0", R.layout.fragment_a_stock_fund2);
      sKeys.put("layout/fragment_hk_position_layout_0", R.layout.fragment_hk_position_layout);
      sKeys.put("layout/fragment_market_of_a2_0", R.layout.fragment_market_of_a2);
      sKeys.put("layout/fragment_market_of_hk2_0", R.layout.fragment_market_of_hk2);
      sKeys.put("layout/fragment_market_tab_0", R.layout.fragment_market_tab);
      sKeys.put("layout/fragment_quotation_tab_0", R.layout.fragment_quotation_tab);
      sKeys.put("layout/fragment_quotes_details_finance_report_0", R.layout.fragment_quotes_details_finance_report);
      sKeys.put("layout/item_a_open_account_0", R.layout.item_a_open_account);
      sKeys.put("layout/item_account_holding_stock_0", R.layout.item_account_holding_stock);
      sKeys.put("layout/item_future_account_contract_0", R.layout.item_future_account_contract);
      sKeys.put("layout/item_future_open_account_0", R.layout.item_future_open_account);
      sKeys.put("layout/item_hk_asset_0", R.layout.item_hk_asset);
      sKeys.put("layout/item_hs_asset_0", R.layout.item_hs_asset);
      sKeys.put("layout/item_market_stock_header2_0", R.layout.item_market_stock_header2);
      sKeys.put("layout/item_total_asset_0", R.layout.item_total_asset);
      sKeys.put("layout/item_us_asset_0", R.layout.item_us_asset);
      sKeys.put("layout/item_us_future_account_0", R.layout.item_us_future_account);
      sKeys.put("layout/item_us_open_account_0", R.layout.item_us_open_account);
      sKeys.put("layout/item_us_total_account_0", R.layout.item_us_total_account);
      sKeys.put("layout/item_us_total_asset_0", R.layout.item_us_total_asset);
      sKeys.put("layout/layout_tjz_account_stock_0", R.layout.layout_tjz_account_stock);
      sKeys.put("layout/layout_tjz_hs_account_stock_0", R.layout.layout_tjz_hs_account_stock);
      sKeys.put("layout/layout_tjz_us_account_stock_0", R.layout.layout_tjz_us_account_stock);
      sKeys.put("layout/new_stock_tendered_0", R.layout.new_stock_tendered);
      sKeys.put("layout/subquote3_0", R.layout.subquote3);
      sKeys.put("layout/tech_index_view_0", R.layout.tech_index_view);
    }
  }

  /**
   * Holder for binding variable names, loaded on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its 17 entries, which use keys 0 to 16 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Key 0 is "_all". The other names follow in alphabetical order, up to key 16, "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "colorService");
      sKeys.put(2, "data");
      sKeys.put(3, "fieldName");
      sKeys.put(4, "headerIcon");
      sKeys.put(5, "headerString");
      sKeys.put(6, "headerUnit");
      sKeys.put(7, "hideColor");
      sKeys.put(8, "nowPrice");
      sKeys.put(9, "nowPriceColor");
      sKeys.put(10, "page");
      sKeys.put(11, "profitColor");
      sKeys.put(12, "resId");
      sKeys.put(13, "service");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "visible");
      sKeys.put(16, "vm");
    }
  }
}
