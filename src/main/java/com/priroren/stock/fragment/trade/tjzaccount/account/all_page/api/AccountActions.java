/*
 * Static helpers for the trade-account screens, with no instance state of their own. The network
 * methods send a request through ServiceFactory on the schedulers from RxSchedulers. Most hand the
 * raw JSON string to the caller's observer; the exchange-rate and logout calls parse their own
 * responses. The shared state lives elsewhere: the H5 config on MyApplicationLike, the login flag,
 * login time and account record in TjzCache, and the optional-stock map and list in
 * OptionalStockManager. saveAccountAndLogin sets the login flag to true and stamps the login time,
 * and a successful logoutAndNavigate sets the flag to false and may move that stored time forward.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.AccountH5ConfigData;
import com.priroren.stock.data.entity.BrokerListInfo;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzLogoutBean;
import com.priroren.stock.fragment.trade.fragments.CountBadgeState;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.ExchangeRateBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountBean;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.model.TabChangeEvent;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.teldavan.library.AppInfo;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;

import io.reactivex.Observer;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AccountActions {

  /**
   * Returns null until the application's H5 config is set. Otherwise each call builds a new
   * BrokerListInfo with two sets of logo, dark logo, name and open-account URL: the first
   * broker's, then the Taojin ones. openAccountUrl comes from getSecuritiesPageUrl, a different
   * config value from the getOpenUrl that openAccount opens.
   */
  public static BrokerListInfo getBrokerInfo() {
    if (MyApplicationLike.getInstance().accountH5ConfigData != null) {
      BrokerListInfo brokerListInfo = new BrokerListInfo();
      AccountH5ConfigData config = MyApplicationLike.getInstance().accountH5ConfigData;

      brokerListInfo.logoUrl = config.getLogoUrl();
      brokerListInfo.logoUrlBlack = config.getLogoUrlBlack();
      brokerListInfo.securitiesName = config.getSecuritiesName();
      brokerListInfo.openAccountUrl = config.getSecuritiesPageUrl();

      brokerListInfo.taojinLogoUrl = config.getTaojinLogoUrl();
      brokerListInfo.taojinLogoUrlBlack = config.getTaojinLogoUrlBlack();
      brokerListInfo.taojinSecuritiesName = config.getTaojinSecuritiesName();
      brokerListInfo.taojinOpenAccountUrl = config.getTaojinOpenUrl();
      return brokerListInfo;
    }
    return null;
  }

  /**
   * A null context does nothing. Both events go out through post, not postSticky, so only
   * subscribers registered at the moment of posting receive the tab switch and the badge state for
   * currentIndex.
   */
  public static void jumpToMainTab(SystemBasicActivity context, int currentIndex) {
    if (context != null) {
      context.moveNextActivity(MainActivity.class, null);
      // 通知切换tab
      EventBus.getDefault().post(new TabChangeEvent(MainActivity.TAB_TRADE));
      EventBus.getDefault().post(new CountBadgeState(currentIndex, true));
    }
  }

  /**
   * The day count goes into the body as text, so 30 is sent as "30". The observer gets the
   * unparsed response, so parsing and error handling belong to the caller.
   */
  public static void requestAccountList(int accountSaveDay, Observer<String> callback) {
    RequestBody body = TradeRequestBodies.accountListBody(StockUtils.getUserToken(), String.valueOf(accountSaveDay));
    ServiceFactory.getSettingService().getAccountList(body).compose(RxSchedulers.applySchedulers()).subscribe(callback);
  }

  /**
   * Unlike requestEntrustRecords, the caller supplies the full fund account id here. count fills
   * the same integer slot of recordListBody that pageNo fills there.
   */
  public static void requestOrderList(
      String useType, int count, String fullFundAccountId, Observer<String> callback) {
    RequestBody body = TradeRequestBodies.recordListBody(fullFundAccountId, useType, count);
    ServiceFactory.getSettingService().getOrderList(body).compose(RxSchedulers.applySchedulers()).subscribe(callback);
  }

  /**
   * Nothing is returned or reported to the caller, so the result is seen only through TjzCache.
   * The cached rate is replaced only when the parse gives a non-null bean with non-null data and
   * code 0. A failed parse is caught and printed, which leaves the previous cached rate in place.
   */
  public static void fetchExchangeRate(String accessToken) {
    ServiceFactory.getSettingService()
        .getExchangeRate(AppInfo.getSessionId(), accessToken)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(
            new BaseApiObserver<String>() {
              @Override
              public void onSuccess(String json) {
                try {
                  ExchangeRateBean rate = JSON.parseObject(json, ExchangeRateBean.class);
                  if (rate != null && rate.getData() != null && rate.getCode() == 0) {
                    TjzCache.saveExchangeRate(rate);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void handleError(Throwable e) {}
            });
  }

  /**
   * The loading dialog is shown before the request, and both callbacks hide it first. This way it
   * closes on success, on a server error code and on a network failure. The body is built from the
   * account id and type that StockUtils returns at call time.
   */
  public static void logoutAndNavigate(
      SystemBasicActivity context, int currentIndex, boolean clearToken) {
    if (context == null) return;

    context.showLoadingDialog();

    RequestBody body =
        TradeRequestBodies.buildFundAccountQueryBody(StockUtils.getFundAccountId2(), StockUtils.getAccountType2());
    ServiceFactory.getReportService()
        .logout(body)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(
            new BaseApiObserver<String>() {
              @Override
              public void handleError(Throwable e) {
                context.hideLoading();
                AppLogger.error(e.getMessage());
              }

              @Override
              public void onSuccess(String json) {
                context.hideLoading();

                try {
                  TjzLogoutBean bean = JSON.parseObject(json, TjzLogoutBean.class);
                  if (bean != null) {
                    // Code 0 clears the trade token and sets the login flag to false. If the token
                    // still counts as unexpired, the stored login time moves forward by the effect
                    // time converted from minutes to milliseconds: an effect time of 30 adds 30 ×
                    // 60 × 1000 = 1,800,000 ms. After that the user is sent to the main trade tab.
                    if (bean.getCode() == 0) {
                      StockUtils.clearTradeToken();
                      TjzCache.setTjzLogin(false);
                      if (!StockUtils.isTradeTokenExpired()) {
                        // 登录时间后移一个有效期
                        TjzCache.setTjzLoginTime(
                            TjzCache.getEffectTime() * 60 * 1000 + TjzCache.getTjzLoginTime());
                      }
                      jumpToMainTab(context, currentIndex);
                    } else {
                      ToastTool.showToast(bean.getMessage());
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
  }

  /**
   * The account is the US full fund account id read from StockUtils when the call is made, not a
   * parameter.
   */
  public static void requestEntrustRecords(
      String statusType, int pageNo, Observer<String> callback) {
    RequestBody body =
        TradeRequestBodies.recordListBody(
            StockUtils.getUsFullFundAccountId(), statusType, pageNo);
    ServiceFactory.getSettingService().getEntrustRecords(body).compose(RxSchedulers.applySchedulers()).subscribe(callback);
  }

  /**
   * Starting from the cached bean keeps its six Taojin fields, which this method never touches; a
   * new bean is created only when nothing is cached. The four fields are overwritten with whatever
   * is passed, including null.
   */
  public static void saveAccount(
      String fundAccountId, String accountType, String token, String fullFundAccountId) {
    TjzAccountBean accountBean = TjzCache.getTjzAccountBean();
    if (accountBean == null) {
      accountBean = new TjzAccountBean();
    }
    accountBean.setFullFundAccountId(fullFundAccountId);
    accountBean.setFundAccountId(fundAccountId);
    accountBean.setAccountType(accountType);
    accountBean.setTradeToken(token);
    TjzCache.saveTjzAccountBean(accountBean);

    // An empty token still gets saved in the bean, but it is not recorded as a successful login
    // and is not handed to ForeignTradeManager.
    if (!StockCommonUtils.isEmpty(token)) {
      TjzCache.addLoginSuccessTjzAccountId(fundAccountId);
      ForeignTradeManager.saveTradeToken(token, MyApplicationLike.getInstance().getContext());
    }
  }

  /**
   * Opens the account-opening page in the web screen: type 2 the second broker's (Taojin) page,
   * any other type the first broker's. Nothing opens while the H5 configuration or its URL is
   * missing.
   */
  public static void openAccount(SystemBasicActivity context, Integer type) {
    AccountH5ConfigData config = MyApplicationLike.getInstance().accountH5ConfigData;
    if (context == null || config == null) return;
    String url = type != null && type == 2 ? config.getTaojinOpenUrl() : config.getOpenUrl();
    if (StockCommonUtils.isEmpty(url)) return;
    ActivityRequestContext request = new ActivityRequestContext();
    request.setRequestID(-1);
    request.setUrl(url);
    request.setType(1);
    context.moveNextActivity(WebActivity.class, request);
  }

  /**
   * The login flag and the current time are set whether or not the token is empty.
   * logoutAndNavigate later clears that flag and may move this stored time forward.
   */
  public static void saveAccountAndLogin(
      String fundAccountId,
      String accountType,
      String token,
      String fullFundAccountId) {
    saveAccount(fundAccountId, accountType, token, fullFundAccountId);
    TjzCache.setTjzLogin(true);
    TjzCache.setTjzLoginTime(System.currentTimeMillis());
  }

  /** Marks the stored codes as optional until the server's list replaces them. */
  public static void syncOptionalStocks(java.util.List<String> codes) {
    // A null list throws NullPointerException at the loop. Each new code is added to both the map,
    // with an empty value, and the list, so the two collections grow together.
    for (String code : codes) {
      if (!OptionalStockManager.isOptional(code)) {
        OptionalStockManager.optionalCodeMap.put(code, "");
        OptionalStockManager.optionalCodeList.add(code);
      }
    }
  }
}
