/*
 * Builds request parameters from the screen's filters and the session token, passes them to a
 * network data source it creates, and gets the raw JSON back through its own callback methods,
 * tagged with a type. onSuccess parses each reply into the bean for that type and chooses which
 * view method to call, so that method is the only place replies turn into screen updates.
 * checkAsset skips the data source and subscribes to the asset service directly. Every failure
 * reaches the view as a pair of request type and numeric code.
 */
package com.priroren.stock.ipo.newstock.history_review.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean;
import com.priroren.stock.ipo.newstock.history_review.bean.AuthListBean;
import com.priroren.stock.ipo.newstock.history_review.bean.HistoryReviewBean;
import com.priroren.stock.ipo.newstock.history_review.bean.ProfitDetailBean;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ipo.newstock.history_review.contract.HistoryCallback;
import com.priroren.stock.ipo.newstock.history_review.contract.ProfitDataSource;
import com.priroren.stock.ipo.newstock.history_review.contract.ReviewDetailView;
import com.priroren.stock.ipo.newstock.history_review.impl.ProfitNetworkDataSource;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.rx.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Parses raw JSON replies by callback type and forwards them to the view. Error codes: 2010 is a
 * nonzero code or missing data, 2012 is a null parse result, 2014 is a parse exception.
 */
public class ProfitPresenter implements HistoryCallback {
    /**
     * Built in the constructor with this presenter as its callback, so every fetch result comes
     * back into onSuccess or onError below.
     */
    private ProfitDataSource dataSource;
    private ReviewDetailView view;

    public ProfitPresenter(ReviewDetailView view) {
        // Nothing is fetched here; requests start only from the request methods, which can run
        // only after the view field below is set.
        this.dataSource = new ProfitNetworkDataSource(this);
        this.view = view;
    }

    @Override
    public void onSuccess(String result, int type) {
        // Any type other than 0, 1 or 2 falls to default and the view is not called at all; the
        // same type is passed back in each view.onError call.
        switch (type) {
            case 0:
                try {
                    // A reply such as {"code":0,"data":[]} parses fine but has an empty list, so
                    // it reports 2010; malformed JSON throws and lands in the catch with 2014.
                    AuthListBean data = JSON.parseObject(result, AuthListBean.class);
                    if (data != null) {
                        // An empty account list is treated as an error (2010) even when code is 0.
                        if (!StringUtil.isListEmpty(data.getData()) && 0 == data.getCode()) {
                            view.showAuthList(data.getData());
                        } else {
                            view.onError(type, 2010);
                        }
                    } else {
                        view.onError(type, 2012);
                    }
                } catch (Exception e) {
                    view.onError(type, 2014);
                }
                break;
            case 1:
                try {
                    HistoryReviewBean data = JSON.parseObject(result, HistoryReviewBean.class);
                    if (data != null) {
                        // Unlike case 0, any non-null data with code 0 is shown, with no check
                        // that it holds content.
                        if (data.getData() != null && 0 == data.getCode()) {
                            view.showHistory(data.getData());
                        } else {
                            view.onError(type, 2010);
                        }
                    } else {
                        view.onError(type, 2012);
                    }
                } catch (Exception e) {
                    view.onError(type, 2014);
                }
                break;
            case 2:
                try {
                    ProfitDetailBean data = JSON.parseObject(result, ProfitDetailBean.class);
                    if (data != null) {
                        // Three outcomes: code 0 with rows calls showDetails, code 0 with no rows
                        // calls showEmpty, and a nonzero code or null data reports 2010.
                        if (data.getData() != null && 0 == data.getCode()) {
                            ProfitDetailBean.DataBean dataBean = data.getData();
                            // A successful reply with no detail rows shows the empty state rather
                            // than an error.
                            if (!StringUtil.isListEmpty(dataBean.getDetails())) {
                                // The detailed market is passed as text; a null value becomes the
                                // string "null".
                                view.showDetails(dataBean.getDetails(), dataBean.getMarket(), String.valueOf(dataBean.getDetailedMarket()));
                            } else {
                                view.showEmpty();
                            }
                        } else {
                            view.onError(type, 2010);
                        }
                    } else {
                        view.onError(type, 2012);
                    }
                } catch (Exception e) {
                    view.onError(type, 2014);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void requestPage(int sortType, List<Integer> accountIds, int year, int month, int requestType) {
        // Year and month narrow the details to one period. requestType only chooses the endpoint
        // inside the data source, and the reply always arrives here as type 2.
        Map<String, Object> params = TradeRequestBodies.buildSortedTimeFilterParams(sortType, accountIds, year, month,
                UserSession.getUserTokenOrDeviceToken());
        dataSource.fetchHistory(params, requestType);
    }

    /**
     * Only a code of -2 in the asset reply counts as "no account". Every other reply, a network
     * failure or a parse failure reports type 2018 with code 2016.
     */
    @Override
    public void checkAsset() {
        RequestBody reqBody = TradeRequestBodies.buildTradeTokenBody(StockUtils.getTradeToken2(),
                StockUtils.getFullFundAccountId2());
        ServiceFactory.getSettingService().getTjzAsset(reqBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        // 2018 sits in the request-type slot, a value none of the data-source
                        // types 0 to 2 use, so the view can tell an asset-check failure apart.
                        view.onError(2018, 2016);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            TjzAssetBean bean = JSON.parseObject(result, TjzAssetBean.class);
                            // Example: a reply with code 0 or a null bean goes to the else branch
                            // and reports 2018/2016, the same as a network failure.
                            if (bean != null && -2 == bean.getCode()) {
                                view.onNoAccount();
                            } else {
                                view.onError(2018, 2016);
                            }
                        } catch (Exception e) {
                            view.onError(2018, 2016);
                        }
                    }
                });
    }

    @Override
    public void requestAccounts(int sortType, List<Integer> accountIds, int requestType) {
        // No year or month here; whatever requestType is, the reply comes back as type 1.
        Map<String, Object> params = TradeRequestBodies.buildTimeFilterParams(sortType, accountIds, UserSession.getUserTokenOrDeviceToken());
        dataSource.fetchList(params, requestType);
    }

    @Override
    public void refresh() {
        // Reloads the authorized account list; the reply arrives as type 0, and an empty list
        // reports 2010.
        dataSource.fetchAccount();
    }


    /**
     * Network failures from the data source are reported to the view with code 2016.
     */
    @Override
    public void onError(Throwable throwable, int type) {
        // The Throwable is dropped, so for a given type the view sees the same code 2016 whatever
        // the cause of the failure.
        view.onError(type, 2016);
    }
}
