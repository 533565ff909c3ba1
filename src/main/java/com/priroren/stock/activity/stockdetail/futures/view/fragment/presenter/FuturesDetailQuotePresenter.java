/*
 * Drives a futures quote detail screen by forwarding each request to a QuotePresenterImpl built
 * around this presenter and receiving the responses through the QuoteView callbacks. Each success
 * callback parses the JSON into a bean and hands it to the QuoteDetailView, or calls
 * showErrorView. The error codes are -1 for a response that parses to null or fails its checks, 0
 * for a kline failure, 1 for an extension failure, 2 for a poll failure and 3 for a future-open
 * failure. showPriceDetail stores the codes and action type that the submit callbacks read later.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.presenter;

import com.priroren.stock.activity.pager.localsearch.bean.UserOptionalBean;
import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.activity.stockdetail.futures.bean.DetailExtensionBean;
import com.priroren.stock.activity.stockdetail.futures.bean.FutureOpenBean;
import com.priroren.stock.activity.stockdetail.futures.bean.QuotationBean;
import com.priroren.stock.activity.stockdetail.futures.bean.TargetPriceBean;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.quote.contract.QuoteDetailPresenter;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview.QuoteDetailView;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview.QuoteModel;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview.QuoteView;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.quotepresenter.QuotePresenterImpl;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.CacheUtils;

import okhttp3.RequestBody;

public class FuturesDetailQuotePresenter implements QuoteView, QuoteDetailPresenter {

    /**
     * Declared as QuoteModel, but setAutoRefresh casts it to QuotePresenterImpl; that cast holds
     * because the constructor always assigns that class.
     */
    private QuoteModel requester;
    private String stockCode = "";
    private QuoteDetailView view;
    private String marketCode = "";
    private boolean autoRefresh = false;
    /**
     * Read by both submit callbacks: 0 selects the add-failure toast text and any other value the
     * delete text. A second showPriceDetail call before the response arrives changes what gets
     * reported.
     */
    private int actionType;

    public FuturesDetailQuotePresenter(QuoteDetailView view) {
        requester = new QuotePresenterImpl(this);
        this.view = view;
    }

    @Override
    public void onSubmitSuccess(String response) {
        // Parsed with CommonDataParser.fromJson2, whereas the other callbacks use GsonHelper.
        UserOptionalBean mUserOptionalBean = CommonDataParser.fromJson2(response, UserOptionalBean.class);
        if (mUserOptionalBean != null) {
            // Only res 1 counts as success, and it reports the stored stockCode and actionType
            // back to the view.
            if (mUserOptionalBean.getRes() == 1) {
                view.showMessage(stockCode, actionType);
            } else {
                ToastTool.showToast(actionType == 0 ? "添加自选失败" : "删除自选失败");
            }
        } else {
            // An unparsable response shows error -1, while a parsed bean with a failing res shows
            // a toast instead.
            view.showErrorView(-1);
        }
    }

    @Override
    public void onSubmitError(Throwable e) {
        // Network failure gives the same toast as the res-not-1 branch and does not show an error
        // view.
        ToastTool.showToast(actionType == 0 ? "添加自选失败" : "删除自选失败");
    }

    @Override
    public void showPriceDetail(String marketCode, String stockCode, int actionType) {
        this.stockCode = stockCode;
        this.actionType = actionType;
        this.marketCode = marketCode;

        // Action type 3 also sends the "market,code" pair
        String stockOrder = actionType == 3 ? String.format("%s,%s", marketCode, stockCode) : "";
        RequestBody body = OptionalRequests.stockOrderBody(this.marketCode, this.stockCode, this.actionType, stockOrder);
        requester.submitRequestBody(body);
    }

    /**
     * Only code 1 shows the target price; a null result of fromJson shows error -1, like the
     * other parsers.
     */
    @Override
    public void onKlineLoaded(String response) {
        TargetPriceBean targetPriceBean = GsonHelper.getInstance().fromJson(response, TargetPriceBean.class);
        if (targetPriceBean != null && targetPriceBean.getCode() == 1) {
            view.showTargetPrice(targetPriceBean);
        } else {
            view.showErrorView(-1);
        }
    }

    @Override
    public void onKlineError(Throwable throwable) {
        view.showErrorView(0);
    }

    @Override
    public void cancelRequest() {
        requester.cancelRequest();
    }

    @Override
    public void onRefreshStart() {
        requester.loadExtension();
    }

    @Override
    public void showTradeInfo(String futureCode) {
        requester.loadFutureOpen(futureCode);
    }

    @Override
    public void onPollSuccess(String responseInfo) {
        QuotationBean info = GsonHelper.getInstance().fromJson(responseInfo, QuotationBean.class);
        // A missing data payload is treated the same as a bad code and shows error -1.
        if (info != null && info.getCode() == 1 && info.getData() != null) {
            view.showQuotation(info);
        } else {
            view.showErrorView(-1);
        }
    }

    @Override
    public void onPollError(Throwable e) {
        view.showErrorView(2);
    }

    @Override
    public void onExtensionError(Throwable e) {
        view.showErrorView(1);
    }

    @Override
    public void onExtensionLoaded(String responseInfo) {
        DetailExtensionBean detail = GsonHelper.getInstance().fromJson(responseInfo, DetailExtensionBean.class);
        // Mirrors the poll check in negated form: the bean, a code of 1 and non-null data are all
        // required before the extension is shown.
        if (detail == null || detail.getCode() != 1 || detail.getData() == null) {
            view.showErrorView(-1);
        } else {
            view.showDetailExtension(detail);
        }
    }

    /**
     * Only the parsed bean and getData are checked for null here; the code field is not used.
     */
    @Override
    public void onFutureOpenLoaded(String responseInfo) {
        FutureOpenBean extension = GsonHelper.getInstance().fromJson(responseInfo, FutureOpenBean.class);
        if (extension != null && extension.getData() != null) {
            // A zero account id is not cached, so the previously cached id survives such a
            // response, yet showFutureOpen below is still called.
            if (extension.getData().getFutureFundAccountID() != 0) {
                CacheUtils.TjzCache.setFutureOpenId(extension.getData().getFutureFundAccountID());
            }
            view.showFutureOpen(extension);
        } else {
            view.showErrorView(-1);
        }
    }

    @Override
    public void onFutureOpenError(Throwable e) {
        view.showErrorView(3);
    }

    /**
     * This only forwards errorcode to requester.loadKlines, and the result comes back through
     * onKlineLoaded or onKlineError.
     */
    @Override
    public void showErrorCode(int errorcode) {
        requester.loadKlines(errorcode);
    }


    /**
     * Passes message to requester.pollQuotation, and the result comes back through onPollSuccess
     * or onPollError.
     */
    @Override
    public void showWarning(String message) {
        requester.pollQuotation(message);
    }

    /**
     * Stores the flag and passes it on as setFastMode on the QuotePresenterImpl held in requester.
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        if (requester != null) {
            ((QuotePresenterImpl) requester).setFastMode(autoRefresh);
        }
    }
}
