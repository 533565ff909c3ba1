/*
 * Drives a foreign-stock buy screen. onCreate registers five requests with the base presenter:
 * submitBuyPage under id 22, placeOrder under 24, login under 23, and two quote calls under 6 and
 * 5. Each request pairs an Observable supplier with a success handler, and every request except 23
 * also has an error handler. Suppliers read the inherited requestContext when apply runs, so they
 * use whatever it holds at that moment. Page and order replies are raw strings parsed by
 * ForeignTradeParser, and quote replies are DetailFiveData passed to the view. Error handlers
 * reset the loading state and show the throwable's message, and the quote handlers also record an
 * error state under their own id.
 */
package com.teldavan.library.foreignbuy;

import android.os.Bundle;

import com.google.gson.Gson;
import com.teldavan.library.AppInfo;
import com.teldavan.library.base.BaseRequestPresenter;
import com.teldavan.library.data.model.DetailFiveData;
import com.teldavan.library.data.model.ForeignBuyPageData;
import com.teldavan.library.data.model.TradeForeignBasicData;
import com.teldavan.library.network.ApiClient;
import com.teldavan.library.api.QuoteApi;
import com.teldavan.library.api.TradeApi;
import com.teldavan.library.openaccount.ForeignTradeParser;
import com.teldavan.library.rx.LogUtil;
import com.teldavan.library.session.TradeSessionHelper;
import com.teldavan.library.toast.ToastUtil;
import com.teldavan.library.ui.stock.TradeForeignBuyDTActivity;
import com.bramevan.library.rx.RequestSupplier;
import com.bramevan.library.network.exception.ErrorResponse;
import com.bramevan.library.network.exception.ResponeThrowable;
import com.bramevan.library.network.HttpErrorMapper;
import com.bramevan.library.network.RetryWithDelay;

import io.reactivex.functions.BiConsumer;

public class ForeignBuyPresenter extends BaseRequestPresenter<TradeForeignBuyDTActivity> {

    /**
     * Set in attach; the request callbacks do not use it and work on the view argument they are
     * given.
     */
    private TradeForeignBuyDTActivity activity;
    /**
     * Last buy-page data bound to the view; it is replaced only when a page reply has error number
     * 0, so it stays null until the first such reply.
     */
    private ForeignBuyPageData pageData;

    /** 数据为空时抛出错误码1008 */
    static DetailFiveData validateForeignFiveData(DetailFiveData data) throws Exception
    {
        // Used through DetailFiveCheckMapper: a null reply becomes a RuntimeException whose
        // message is the Gson JSON of an ErrorResponse with code 1008, and a non-null value is
        // returned as is.
        ErrorResponse error = new ErrorResponse();
        if (data == null)
        {
            error.setCode(1008);
            error.setMessage("暂无数据");
            throw new RuntimeException(new Gson().toJson(error));
        }
        return data;
    }

    /** 数据为空时抛出错误码1008 */
    static DetailFiveData validateHkFiveData(DetailFiveData data) throws Exception
    {
        ErrorResponse error = new ErrorResponse();
        if (data == null)
        {
            error.setCode(1008);
            error.setMessage("暂无数据");
            throw new RuntimeException(new Gson().toJson(error));
        }
        return data;
    }

    @Override
    protected void attach(TradeForeignBuyDTActivity activity) {
        super.attach(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //onLoadBuyPage
        requestWithErrorHandler(22, new RequestSupplier<io.reactivex.Observable<String>>() {

            @Override
            public io.reactivex.Observable<String> apply() {
                // Only this chain composes retryUntilUpdated with true; the quote chains pass
                // false and the order and login chains leave it out.
                io.reactivex.Observable<String> data = ApiClient.createWithConverter("https://broker.example/proxy/", true).createService(TradeApi.class)
                        .submitBuyPage(requestContext)
                        .onErrorResumeNext(new HttpErrorMapper<>())
                        .compose(ApiClient.retryUntilUpdated(5, true))
                        .compose(ApiClient.ioToMainTransformer());
                return data;
            }
        }, new BiConsumer<TradeForeignBuyDTActivity, String>() {
            @Override
            public void accept(TradeForeignBuyDTActivity view, String data) throws Exception {
                // Loading state is cleared before parsing, so it is reset even when showBasicInfo
                // finds an error or fails.
                view.resetLoadState();
                showBasicInfo(view,data);

            }
        }, new BiConsumer<TradeForeignBuyDTActivity, ResponeThrowable>() {
            @Override
            public void accept(TradeForeignBuyDTActivity view, ResponeThrowable throwable) throws Exception {
                // Failure of request 22 only resets loading and toasts the message; pageData keeps
                // its previous value.
                view.resetLoadState();
                ToastUtil.showToast(throwable.message);
            }

        });

        //onBuyOrder
        requestWithErrorHandler(24, new RequestSupplier<io.reactivex.Observable<String>>() {

            @Override
            public io.reactivex.Observable<String> apply() {
                io.reactivex.Observable<String> data = ApiClient.createWithConverter("https://broker.example/proxy/", true).createService(TradeApi.class)
                        .placeOrder(requestContext)
                        .onErrorResumeNext(new HttpErrorMapper<>())
                        .compose(ApiClient.ioToMainTransformer());
                return data;
            }
        }, new BiConsumer<TradeForeignBuyDTActivity, String>() {
            @Override
            public void accept(TradeForeignBuyDTActivity view, String data) throws Exception {
                view.resetLoadState();
                // The progress dialog is dismissed on both the success and the error path of
                // request 24.
                view.dismissProgressDialog();

                TradeForeignBasicData order = ForeignTradeParser.parseTradeBasic(data);
                // A false result from handleTradeError toasts the order's error text and finishes
                // the screen; a true result leaves the screen open.
                if (!view.handleTradeError(order, view, null))
                {
                    ToastUtil.showToast(order.getErrorInfo());
                    view.finish();
                }
            }
        }, new BiConsumer<TradeForeignBuyDTActivity, ResponeThrowable>() {
            @Override
            public void accept(TradeForeignBuyDTActivity view, ResponeThrowable throwable) throws Exception {
                view.resetLoadState();
                view.dismissProgressDialog();

                ToastUtil.showToast(throwable.message);
            }

        });

        // Registered with request instead of requestWithErrorHandler, so no view-level failure
        // handler is given for id 23.
        request(23, new RequestSupplier<io.reactivex.Observable<String>>() {
            @Override
            public io.reactivex.Observable<String> apply() {
                io.reactivex.Observable<String> data = ApiClient.createWithConverter("https://broker.example/proxy/", true).createService(TradeApi.class)
                        .login(requestContext)
                        .onErrorResumeNext(new HttpErrorMapper<>())
                        .compose(ApiClient.ioToMainTransformer());
                return data;
            }
        }, new BiConsumer<TradeForeignBuyDTActivity, String>() {
            @Override
            public void accept(TradeForeignBuyDTActivity view, String data) throws Exception {
                view.resetLoadState();
                ForeignTradeParser.parseTradeBasic(data);

                LogUtil.logErrorTagged("hk position ","COMMAND_FOREIGN_ENTRUST_DEL   ");
                // The raw reply string, not a parsed object, is passed on together with the view.
                TradeSessionHelper.handleBuyResponse(data, null, view);


            }
        });

       // Requests 6 and 5 share the same view update and differ only in quote host, API method and
       // null-check mapper.
       requestWithErrorHandler(
                6, () ->  loadShqusQuote(), (activity, data) -> showShqusQuote( activity, data), (activity, t) -> handleShqusError( activity, t));

        requestWithErrorHandler(
                5, () -> loadHkQuote(), (activity, data) -> showHkQuote( activity, data), (activity, t) -> handleHkError( activity, t));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    private io.reactivex.Observable<DetailFiveData> loadShqusQuote()
    {
        // Call arguments come from requestContext at build time: inner code, step, start, end and
        // stock mark, then a fixed 1 and the device id. The mapper sits before onErrorResumeNext,
        // so HttpErrorMapper also receives a null-check failure, not just network errors.
        io.reactivex.Observable<DetailFiveData> data = ApiClient.create("https://quotes-a.example/").createService(QuoteApi.class)
                .getUsDishByStep(requestContext.getInnerCode(), requestContext.getStep(), requestContext.getStart(), requestContext.getEnd(), requestContext.getStockMark(), 1, AppInfo.getDeviceId2())
                .map(DetailFiveCheckMapper.INSTANCE).onErrorResumeNext(new HttpErrorMapper<>())
                .compose(ApiClient.retryUntilUpdated(5, false))
                .retryWhen(new RetryWithDelay())
                .compose(ApiClient.ioToMainTransformer());
        return data;
    }

    private void showShqusQuote(TradeForeignBuyDTActivity view, DetailFiveData data) throws Exception
    {
        // Both quote feeds pass the current requestContext along with the data, so the view gets
        // the parameters the request was built from unless the context has changed since.
        view.updateFiveData(data, requestContext);
    }

    private void handleShqusError(TradeForeignBuyDTActivity view, ResponeThrowable error) throws Exception
    {
        view.resetLoadState();
        view.getTipHelper().showError(error.message);
        // Marks id 6 as failed in the base presenter; the second feed's handler marks id 5
        // instead.
        setErrorState(6);
    }

    private io.reactivex.Observable<DetailFiveData> loadHkQuote()
    {
        // Same chain as loadShqusQuote but with the second quote host, getHkDishByStep and
        // DetailFiveChecker as the map step.
        io.reactivex.Observable<DetailFiveData> data = ApiClient.create("https://quotes-b.example/").createService(QuoteApi.class)
                .getHkDishByStep(requestContext.getInnerCode(), requestContext.getStep(), requestContext.getStart(), requestContext.getEnd(), requestContext.getStockMark(), 1, AppInfo.getDeviceId2())
                .map(DetailFiveChecker.INSTANCE).onErrorResumeNext(new HttpErrorMapper<>())
                .compose(ApiClient.retryUntilUpdated(5, false))
                .retryWhen(new RetryWithDelay())
                .compose(ApiClient.ioToMainTransformer());
        return data;
    }

    private void showHkQuote(TradeForeignBuyDTActivity view, DetailFiveData data) throws Exception
    {
        view.updateFiveData(data, requestContext);
    }

    private void handleHkError(TradeForeignBuyDTActivity view, ResponeThrowable error) throws Exception
    {
        view.resetLoadState();
        view.getTipHelper().showError(error.message);
        setErrorState(5);
    }
    /**
     * 解析买入页面数据并绑定，失败时提示错误信息
     */
    private void showBasicInfo(TradeForeignBuyDTActivity view, String data)
    {
        try
        {
            // The reply is parsed twice: first as TradeForeignBasicData to read its error number,
            // then as a full page only when that number is 0.
            TradeForeignBasicData order = ForeignTradeParser.parseTradeBasic(data);
            // Error number 0 binds the page and 2 is ignored. A null parse or any other number
            // shows a toast: for example, error number 5 toasts getErrorInfo(), and pageData is
            // left unchanged.
            if (order!=null && order.getErrorNo() == 0)
            {
                pageData = ForeignTradeParser.parseBuyPage(data);
                view.bindPageData(pageData);
            }
            else if(order!=null && order.getErrorNo() == 2)
            {
                // 错误码2不提示
            }
           else{ToastUtil.showToast(order == null ? "数据解析失败" : order.getErrorInfo());}

        }
        catch (Exception e)
        {
            // Parse or bind exceptions are only printed, and nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
