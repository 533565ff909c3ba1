/*
 * Drives the stock quote detail screen. In onCreate it hands the base class nine keyed requests:
 * ids 21 and 1 call getHkStockShare and getUsStockShare, 5 and 6 call getHkDishByStep and
 * getUsDishByStep, and 7 and 9 call getHkKline and getUsKline. Ids 22, 27 and 32 are trade and
 * portal calls. Each fetch method reads its parameters from the inherited requestContext when its
 * supplier runs, then maps the response through a singleton Function, maps HTTP errors, retries
 * with RetryWithDelay and applies ioToMainTransformer. Image success handlers parse strings into
 * StockImageEntity objects for QuoteChartManager and the activity. Each error handler shows the
 * message through the activity's tip helper and calls setErrorState with the id its request was
 * registered under.
 */
package com.teldavan.library.foreignbuy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teldavan.library.AppInfo;
import com.teldavan.library.base.BaseRequestPresenter;
import com.teldavan.library.chart.QuoteChartManager;
import com.teldavan.library.data.model.DetailFiveData;
import com.teldavan.library.data.model.ForeignBuyPageData;
import com.teldavan.library.data.model.TradeForeignBasicData;
import com.teldavan.library.network.ApiClient;
import com.teldavan.library.network.StockImageParser;
import com.teldavan.library.api.MashupApi;
import com.teldavan.library.api.QuoteApi;
import com.teldavan.library.api.TradeApi;
import com.teldavan.library.openaccount.ForeignTradeParser;
import com.teldavan.library.session.TradeSessionHelper;
import com.teldavan.library.ui.stock.QuoteDetailStockActivity;
import com.norsatra.base.data.ImageDataParseUtil;
import com.norsatra.base.data.StockImageEntity;
import com.bramevan.library.rx.RequestSupplier;
import com.bramevan.library.network.exception.ErrorResponse;
import com.bramevan.library.network.exception.ResponeThrowable;
import com.google.gson.Gson;
import com.bramevan.library.network.HttpErrorMapper;
import com.bramevan.library.network.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class QuoteDetailStockPresenter extends BaseRequestPresenter<QuoteDetailStockActivity> {

    /**
     * Set in attach; the callbacks use the activity argument they receive rather than this field.
     */
    private QuoteDetailStockActivity activity;
    /**
     * Assigned by handleBasicInfo whenever errorNo is 0, even if parseBuyPage returns null.
     */
    private ForeignBuyPageData pageData;

    /** 数据为空时抛出错误码1008 */
    static String validateString(String data) throws Exception {
        // All three validate methods delegate to checkNotNull and differ only in their static
        // parameter and return type. The failure is an unchecked RuntimeException, not a checked
        // one.
        return checkNotNull(data);
    }

    /** 数据为空时抛出错误码1008 */
    static String validateText(String data) throws Exception {
        return checkNotNull(data);
    }

    /** 数据为空时抛出错误码1008 */
    static DetailFiveData validateDetailData(DetailFiveData data) throws Exception {
        return checkNotNull(data);
    }

    /**
     * A generic form of the check done by the mapper classes. A null input becomes a
     * RuntimeException whose message is the Gson JSON of an ErrorResponse with code 1008 and the
     * no-data text. A non-null input is returned as the same reference.
     */
    private static <T> T checkNotNull(T data) {
        if (data == null) {
            ErrorResponse error = new ErrorResponse();
            error.setCode(1008);
            error.setMessage("暂无数据");
            throw new RuntimeException(new Gson().toJson(error));
        }
        return data;
    }

    @Override
    protected void attach(QuoteDetailStockActivity activity) {
        super.attach(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Ids 21 and 1 form the HK/US stock-share pair. Their success handlers hide and redraw the
        // chart from parseRtImage output. Their failure handlers reset the load state and record
        // the id via setErrorState.
        requestWithErrorHandler(21,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply() {
                        return fetchDeviceStatus();
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, String>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, String result) throws Exception {
                        showRtImage(activity, result);
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, ResponeThrowable>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
                        showRtError(activity, throwable);
                    }
                });

        requestWithErrorHandler(1,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply(){
                        return fetchRtCapabilityData();
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, String>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, String result) throws Exception {
                        showRtImageAlt(activity, result);
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, ResponeThrowable>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
                        showRtImageAltError(activity, throwable);
                    }
                });

        // Ids 6 and 5 form the US/HK dish pair. Both success handlers forward the DetailFiveData
        // together with requestContext to onFiveDataReceived. Neither error handler calls
        // resetLoadState.
        requestWithErrorHandler(6,
                new RequestSupplier<Observable<DetailFiveData>>() {
                    @Override
                    public Observable<DetailFiveData> apply(){
                        return fetchPeriodData();
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, DetailFiveData>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, DetailFiveData result) throws Exception {
                        showDetailFive(activity, result);
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, ResponeThrowable>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
                        showDetailError(activity, throwable);
                    }
                });
        requestWithErrorHandler(5,
                new RequestSupplier<Observable<DetailFiveData>>() {
                    @Override
                    public Observable<DetailFiveData> apply() {
                        return fetchHkDishData();
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, DetailFiveData>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, DetailFiveData result) throws Exception {
                        showDetailFiveHk(activity, result);
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, ResponeThrowable>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
                        showHkDetailError(activity, throwable);
                    }
                });

        // Ids 7 and 9 take their suppliers from hkTimeDataSource and timeDataSource, which wrap
        // fetchHkCapabilityData and fetchCapabilityData. Both responses are parsed identically by
        // showKLineImage and showTimeImage.
        requestWithErrorHandler(7,
                hkTimeDataSource(),
                new BiConsumer<QuoteDetailStockActivity, String>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, String result) throws Exception {
                        showKLineImage(activity, result);
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, ResponeThrowable>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
                        showKLineError(activity, throwable);
                    }
                });


        requestWithErrorHandler(9,
                timeDataSource(),
                new BiConsumer<QuoteDetailStockActivity, String>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, String result) throws Exception {
                        showTimeImage(activity, result);
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, ResponeThrowable>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
                        showTimeError(activity, throwable);
                    }
                });

        // Buy-page info uses request with no error consumer and no RetryWithDelay, so a failure
        // produces no callback in this class. Compare id 32 below, which does retry.
        request(22,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply() {
                        return ApiClient.createWithConverter("https://broker.example/gateway/",true)
                                .createService(TradeApi.class)
                                .submitBuyPage(requestContext)
                                .onErrorResumeNext(new HttpErrorMapper<>())
                                .compose(ApiClient.ioToMainTransformer());
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, String>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, String result) throws Exception {
                        handleBasicInfo(activity, result);
                    }
                });

        // Risk confirmation passes requestContext to postRiskConfirm; the chain has no retry and
        // no error consumer.
        request(27,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply() {
                        return ApiClient.createWithConverter("https://broker.example/gateway/",true)
                                .createService(QuoteApi.class)
                                .postRiskConfirm(requestContext)
                                .onErrorResumeNext(new HttpErrorMapper<>())
                                .compose(ApiClient.ioToMainTransformer());
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, String>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, String result) throws Exception {
                        ForeignTradeParser.parseTradeBasic(result);
                    }
                });

        // Unlike QuickTradePresenter's id-32 request, this one adds retryWhen(RetryWithDelay)
        // after error mapping and passes the result straight to onCommonData without touching
        // loading state.
        request(32,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply() {
                        return ApiClient.create("https://portal.example/")
                                .createService(MashupApi.class)
                                .getOpenInfo()
                                .onErrorResumeNext(new HttpErrorMapper<>()).retryWhen(new RetryWithDelay())
                                .compose(ApiClient.ioToMainTransformer());
                    }
                },
                new BiConsumer<QuoteDetailStockActivity, String>() {
                    @Override
                    public void accept(QuoteDetailStockActivity activity, String result) throws Exception {
                        activity.onCommonData(result);
                    }
                });
    }

    /**
     * Returns silently on a null parse or any non-zero errorNo, whereas QuickTradePresenter toasts
     * in those cases. On errorNo 0 it parses ForeignBuyPageData and stores it. It copies
     * getFundAccount into the static TradeSessionHelper.sessionKey only when the page is non-null,
     * then calls setForeignBuyPage even with null. Exceptions are printed and swallowed.
     */
    private void handleBasicInfo(QuoteDetailStockActivity activity, String result) {
        try {
            TradeForeignBasicData basicData = ForeignTradeParser.parseTradeBasic(result);
            if (basicData == null || basicData.getErrorNo() != 0) {
                return;
            }
            ForeignBuyPageData pageData1 = ForeignTradeParser.parseBuyPage(result);
            this.pageData=pageData1;
            if(pageData1!=null){
                // A null page leaves the previous static sessionKey in place instead of clearing
                // it.
                TradeSessionHelper.sessionKey = pageData1.getFundAccount();
            }
            activity.setForeignBuyPage(pageData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * US source for id 9. The five parameters are read from requestContext when the supplier calls
     * this method. RetryWithDelay then resubscribes to the same getUsKline call with those
     * captured values, not fresh ones.
     */
    private Observable<String> fetchCapabilityData() {
        int reqID = requestContext.getCapability();
        String innerCode = requestContext.getInnerCode();
        int timeType = requestContext.getTimeType();
        int type = requestContext.getType();
        String timeSpan = requestContext.getTime();
        // 在转换之前判断是否为空
        return ApiClient.create("https://market-data-1.example/").createService(QuoteApi.class).getUsKline(reqID, innerCode, timeType, type, timeSpan)
                .map(StringNullChecker.INSTANCE).onErrorResumeNext(new HttpErrorMapper<>()).retryWhen(new RetryWithDelay())
                .compose(ApiClient.ioToMainTransformer());
    }

    /**
     * HK source for id 7. It matches fetchCapabilityData in parameters and chain order but uses
     * another host, getHkKline and StringCheckMapper as the map step.
     */
    private Observable<String> fetchHkCapabilityData() {
        int reqID = requestContext.getCapability();
        String innerCode = requestContext.getInnerCode();
        int timeType = requestContext.getTimeType();
        int type = requestContext.getType();
        String timeSpan = requestContext.getTime();
        // 在转换之前判断是否为空
        return ApiClient.create("https://market-data-2.example/").createService(QuoteApi.class).getHkKline(reqID, innerCode, timeType, type, timeSpan)
                .map(StringCheckMapper.INSTANCE).onErrorResumeNext(new HttpErrorMapper<>()).retryWhen(new RetryWithDelay())
                .compose(ApiClient.ioToMainTransformer());
    }

    /**
     * HK source for id 21, keyed by device id, strict-device flag and auto flag from
     * requestContext. StringNullCheckerAlt turns a null string into a code-1008 error before
     * HttpErrorMapper runs. retryUntilUpdated(5L, false) is composed after error mapping and
     * before RetryWithDelay.
     */
    private Observable<String> fetchDeviceStatus() {
        String innerCode = requestContext.getInnerCode();
        int type = requestContext.getType();
        String deviceID = requestContext.getDeviceID();
        int strictDevice = requestContext.getStrictDevice();
        int isAuto = requestContext.getAuto();


        return ApiClient.create("https://market-data-2.example/").createService(QuoteApi.class)
                .getHkStockShare(innerCode, type, deviceID, strictDevice, isAuto)
                .map(StringNullCheckerAlt.INSTANCE).onErrorResumeNext(new HttpErrorMapper<>()).compose(ApiClient.retryUntilUpdated(5L, false))
                .retryWhen(new RetryWithDelay())
                .compose(ApiClient.ioToMainTransformer());
    }

    /**
     * HK source for id 5. type is fixed at 1 rather than read from requestContext, and the device
     * id comes from AppInfo.getDeviceId2() instead of requestContext.getDeviceID().
     * DetailFiveCheckerAlt rejects a null body with code 1008.
     */
    private Observable<DetailFiveData> fetchHkDishData() {
        String innerCode = requestContext.getInnerCode();
        int step = requestContext.getStep();
        int start = requestContext.getStart();
        int end = requestContext.getEnd();
        int type = 1;
        String mark = requestContext.getStockMark();

        return ApiClient.create("https://market-data-2.example/").createService(QuoteApi.class)
                .getHkDishByStep(innerCode, step, start, end, mark, type, AppInfo.getDeviceId2())
                .map(DetailFiveCheckerAlt.INSTANCE).onErrorResumeNext(new HttpErrorMapper<>()).compose(ApiClient.retryUntilUpdated(5L, false))
                .retryWhen(new RetryWithDelay())
                .compose(ApiClient.ioToMainTransformer());
    }

    /**
     * US source for id 6. It uses the same parameters, fixed type 1 and retry chain as
     * fetchHkDishData, but another host, getUsDishByStep and DetailFiveIdentityMapper as the map
     * step.
     */
    private Observable<DetailFiveData> fetchPeriodData() {
        String innerCode = requestContext.getInnerCode();
        int step = requestContext.getStep();
        int start = requestContext.getStart();
        int end = requestContext.getEnd();
        int type = 1;
        String mark = requestContext.getStockMark();
        return ApiClient.create("https://market-data-1.example/").createService(QuoteApi.class)
                .getUsDishByStep(innerCode, step, start, end, mark, type, AppInfo.getDeviceId2())
                .map(DetailFiveIdentityMapper.INSTANCE).onErrorResumeNext(new HttpErrorMapper<>())
                .compose(ApiClient.retryUntilUpdated(5L, false))
                .retryWhen(new RetryWithDelay())
                .compose(ApiClient.ioToMainTransformer());
    }

    /**
     * US source for id 1. It mirrors fetchDeviceStatus but maps with StringIdentityMapper and has
     * no retryUntilUpdated step, only RetryWithDelay.
     */
    private Observable<String> fetchRtCapabilityData() {
        String innerCode = requestContext.getInnerCode();
        int type = requestContext.getType();
        String deviceID = requestContext.getDeviceID();
        int strictDevice = requestContext.getStrictDevice();
        int isAuto = requestContext.getAuto();
        return ApiClient.create("https://market-data-1.example/").createService(QuoteApi.class)
                .getUsStockShare(innerCode, type, deviceID, strictDevice, isAuto)
                .map(StringIdentityMapper.INSTANCE).onErrorResumeNext(new HttpErrorMapper<>()).retryWhen(new RetryWithDelay())
                .compose(ApiClient.ioToMainTransformer());
    }

    /**
     * Success handler for id 6; passes requestContext along with the data, exactly as
     * showDetailFiveHk does for id 5.
     */
    private void showDetailFive(QuoteDetailStockActivity activity, DetailFiveData result) throws Exception {
        activity.onFiveDataReceived(result, requestContext);
    }

    /**
     * Success handler for id 9. It resets loading and parses the string with parseKLImage using
     * the request id, inner code, time type and type. The entity goes to QuoteChartManager as
     * returned, even if null.
     */
    private void showTimeImage(QuoteDetailStockActivity activity, String result) throws Exception {
        activity.resetLoadState();
        // The chart is hidden only when requestContext has no time string (null or empty). With a
        // non-empty time the chart stays visible while the new entity is applied.
        if (TextUtils.isEmpty(requestContext.getTime())) {
            QuoteChartManager.getInstance().hideChart();
        }
        StockImageEntity imageEntity = ImageDataParseUtil.parseKLImage(
                requestContext.getRequestID(),
                result,
                requestContext.getInnerCode(),
                requestContext.getTimeType(),
                requestContext.getType()
        );
        QuoteChartManager.getInstance().handleEntityData(imageEntity,
                requestContext.getInnerCode(),
                requestContext.getTimeType());

        // Checks both a null entity and a null first element before its timestamp becomes the
        // activity's time parameter.
        if (imageEntity != null && imageEntity.elementAt(0) != null) {
            activity.setTimeParam(imageEntity.elementAt(0).getTimestamp());
        }
    }

    /**
     * Success handler for id 7; its steps match showTimeImage one for one, including the
     * conditional hideChart and the timestamp update.
     */
    private void showKLineImage(QuoteDetailStockActivity activity, String result) throws Exception {
        activity.resetLoadState();
        if (TextUtils.isEmpty(requestContext.getTime())) {
            QuoteChartManager.getInstance().hideChart();
        }
        StockImageEntity imageEntity = ImageDataParseUtil.parseKLImage(
                requestContext.getRequestID(),
                result,
                requestContext.getInnerCode(),
                requestContext.getTimeType(),
                requestContext.getType()
        );
        QuoteChartManager.getInstance().handleEntityData(imageEntity,
                requestContext.getInnerCode(),
                requestContext.getTimeType());

        if (imageEntity != null && imageEntity.elementAt(0) != null) {
            activity.setTimeParam(imageEntity.elementAt(0).getTimestamp());
        }
    }

    /**
     * Error handler for id 6; unlike the image error handlers it leaves the load state untouched.
     */
    private void showDetailError(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
        activity.getTipHelper().showError(throwable.message);
        setErrorState(6);
    }

    /**
     * Error handler for id 7: resets loading, shows the message and records error state 7.
     */
    private void showKLineError(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
        activity.resetLoadState();
        activity.getTipHelper().showError(throwable.message);
        setErrorState(7);
    }

    /**
     * Error handler for id 9, with the same steps as showKLineError.
     */
    private void showTimeError(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
        activity.resetLoadState();
        activity.getTipHelper().showError(throwable.message);
        setErrorState(9);
    }

    /**
     * Error handler for id 5, shaped like showDetailError, so it also skips resetLoadState.
     */
    private void showHkDetailError(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
        activity.getTipHelper().showError(throwable.message);
        setErrorState(5);
    }

    private void showDetailFiveHk(QuoteDetailStockActivity activity, DetailFiveData result) throws Exception {
        activity.onFiveDataReceived(result, requestContext);
    }

    /**
     * Success handler for id 1. The response string is parsed twice. parseRtImage with 1, 22 and
     * an empty string gives the entity that QuoteChartManager receives, with 22 in the slot where
     * the K-line handlers pass getTimeType(). StockImageParser.parseStockImage with 1, 22 and "7"
     * gives the object sent to onStockImageLoaded along with that entity.
     */
    private void showRtImageAlt(QuoteDetailStockActivity activity, String result) throws Exception {
        activity.resetLoadState();
        // Unlike showTimeImage, the chart is hidden here on every call, whatever the time string
        // holds.
        QuoteChartManager.getInstance().hideChart();
        // 加工行情图片数据
        StockImageEntity imageEntity = ImageDataParseUtil.parseRtImage(
                1,
                result,
                22,
                ""
        );
        QuoteChartManager.getInstance().handleEntityData(imageEntity,
                requestContext.getInnerCode(),
                22);
        activity.onStockImageLoaded(StockImageParser.parseStockImage(
                1,
                result,
                22,
                "7"
        ), imageEntity);
    }

    /**
     * Error handler for id 1: resets loading, shows the message and records error state 1.
     */
    private void showRtImageAltError(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
        activity.resetLoadState();
        activity.getTipHelper().showError(throwable.message);
        setErrorState(1);
    }

    /**
     * Success handler for id 21. It performs the same steps as showRtImageAlt with 21 and 18 in
     * place of 1 and 22, and "5" in place of "7" for parseStockImage.
     */
    private void showRtImage(QuoteDetailStockActivity activity, String result) throws Exception {
        activity.resetLoadState();
        QuoteChartManager.getInstance().hideChart();
        // 加工行情图片数据
        StockImageEntity imageEntity = ImageDataParseUtil.parseRtImage(
                21,
                result,
                18,
                ""
        );
        QuoteChartManager.getInstance().handleEntityData(imageEntity,
                requestContext.getInnerCode(),
                18);
        activity.onStockImageLoaded(StockImageParser.parseStockImage(
                21,
                result,
                18,
                "5"
        ), imageEntity);
    }

    /**
     * Error handler for id 21, with the same three steps as showRtImageAltError.
     */
    private void showRtError(QuoteDetailStockActivity activity, ResponeThrowable throwable) throws Exception {
        activity.resetLoadState();
        activity.getTipHelper().showError(throwable.message);
        setErrorState(21);
    }

    /**
     * Returns a new supplier so that fetchCapabilityData, and its reads of requestContext, run
     * only when apply is called.
     */
    @NonNull
    private RequestSupplier<Observable<String>> timeDataSource() {
        return new RequestSupplier<Observable<String>>() {
            @Override
            public Observable<String> apply() {
                return fetchCapabilityData();
            }
        };
    }

    /**
     * Same wrapping as timeDataSource, around fetchHkCapabilityData.
     */
    @NonNull
    private RequestSupplier<Observable<String>> hkTimeDataSource() {
        return new RequestSupplier<Observable<String>>() {
            @Override
            public Observable<String> apply() {
                return fetchHkCapabilityData();
            }
        };
    }

    /**
     * Only delegates to the base class; pageData and the static TradeSessionHelper.sessionKey are
     * left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
