/*
 * Drives QuickTradeFragment. In onCreate it hands four request definitions, keyed 32, 22, 24 and
 * 23, to the base class's request and requestWithErrorHandler. Each definition is built lazily by
 * a RequestSupplier and passed through HttpErrorMapper and ApiClient.ioToMainTransformer. Every
 * success consumer first hides the fragment's loading state, then passes the response to the
 * fragment, a parser or TradeSessionHelper. The three requests given an error consumer also hide
 * loading on failure, and ids 22 and 24 toast the error message. The buy-page response (id 22)
 * goes through applyPageResult, which caches the parsed page in pageData.
 */
package com.teldavan.library.foreignbuy;

import android.os.Bundle;

import com.teldavan.library.base.BaseRequestPresenter;
import com.teldavan.library.data.model.ForeignBuyPageData;
import com.teldavan.library.data.model.TradeForeignBasicData;
import com.teldavan.library.network.ApiClient;
import com.teldavan.library.api.MashupApi;
import com.teldavan.library.api.TradeApi;
import com.teldavan.library.openaccount.ForeignTradeParser;
import com.teldavan.library.session.TradeSessionHelper;
import com.teldavan.library.toast.ToastUtil;
import com.teldavan.library.ui.fragment.QuickTradeFragment;
import com.bramevan.library.rx.RequestSupplier;
import com.bramevan.library.network.exception.ResponeThrowable;
import com.bramevan.library.network.HttpErrorMapper;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class QuickTradePresenter extends BaseRequestPresenter<QuickTradeFragment> {

    /**
     * Set in attach; every callback below uses the fragment argument it is handed instead of this
     * field.
     */
    private QuickTradeFragment fragment;
    /**
     * Replaced each time a buy-page response arrives with errorNo 0; stays null until then.
     */
    private ForeignBuyPageData pageData;

    @Override
    protected void attach(QuickTradeFragment fragment) {
        super.attach(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // On success the raw open-account string goes to onOpenAccountResult. On failure only the
        // loading state is cleared and no message is shown.
        requestWithErrorHandler(32,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply() {
                        // A new service and Observable are built on each apply call. Error mapping
                        // comes before the thread transformer, so mapped errors are what reach the
                        // error consumer.
                        return ApiClient.create("https://portal.example/")
                                .createService(MashupApi.class)
                                .getOpenInfo()
                                .onErrorResumeNext(new HttpErrorMapper<>())
                                .compose(ApiClient.ioToMainTransformer());
                    }
                },
                new BiConsumer<QuickTradeFragment, String>() {
                    @Override
                    public void accept(QuickTradeFragment fragment, String result) throws Exception {
                        fragment.hideLoading();
                        fragment.onOpenAccountResult(result);
                    }
                },
                new BiConsumer<QuickTradeFragment, ResponeThrowable>() {
                    @Override
                    public void accept(QuickTradeFragment fragment, ResponeThrowable throwable) throws Exception {
                        fragment.hideLoading();
                    }
                });
        // The buy-page request passes the inherited requestContext to submitBuyPage and sends
        // success through applyPageResult, so the result is both cached and shown.
        requestWithErrorHandler(22,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply() {
                        // This is the only chain in this class that also composes
                        // retryUntilUpdated(5L, true), placed after error mapping and before the
                        // thread transformer.
                        return ApiClient.createWithConverter("https://broker.example/gateway/",true)
                                .createService(TradeApi.class)
                                .submitBuyPage(requestContext)
                                .onErrorResumeNext(new HttpErrorMapper<>())
                                .compose(ApiClient.retryUntilUpdated(5L, true))
                                .compose(ApiClient.ioToMainTransformer());
                    }
                },
                new BiConsumer<QuickTradeFragment, String>() {
                    @Override
                    public void accept(QuickTradeFragment fragment, String result) throws Exception {
                        fragment.hideLoading();
                        applyPageResult(fragment, result);
                    }
                },
                new BiConsumer<QuickTradeFragment, ResponeThrowable>() {
                    @Override
                    public void accept(QuickTradeFragment fragment, ResponeThrowable throwable) throws Exception {
                        fragment.hideLoading();
                        ToastUtil.showToast(throwable.message);
                    }
                });
        // Order placement. Success and failure both hide loading and dismiss the progress dialog,
        // so the dialog closes however the call ends.
        requestWithErrorHandler(24,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply() {
                        return ApiClient.createWithConverter("https://broker.example/gateway/",true)
                                .createService(TradeApi.class)
                                .placeOrder(requestContext)
                                .onErrorResumeNext(new HttpErrorMapper<>())
                                .compose(ApiClient.ioToMainTransformer());
                    }
                },
                new BiConsumer<QuickTradeFragment, String>() {
                    @Override
                    public void accept(QuickTradeFragment fragment, String result) throws Exception {
                        fragment.hideLoading();
                        fragment.dismissProgressDialog();
                        // parseTradeBasic may return null, as applyPageResult's check shows, so
                        // onTradeResult must accept null.
                        fragment.onTradeResult(ForeignTradeParser.parseTradeBasic(result));
                    }
                },
                new BiConsumer<QuickTradeFragment, ResponeThrowable>() {
                    @Override
                    public void accept(QuickTradeFragment fragment, ResponeThrowable throwable) throws Exception {
                        fragment.hideLoading();
                        fragment.dismissProgressDialog();
                        ToastUtil.showToast(throwable.message);
                    }
                });
        // Login uses request rather than requestWithErrorHandler and supplies no error consumer,
        // so no callback in this class hides loading if it fails.
        request(23,
                new RequestSupplier<Observable<String>>() {
                    @Override
                    public Observable<String> apply() {
                        return ApiClient.createWithConverter("https://broker.example/gateway/",true)
                                .createService(TradeApi.class)
                                .login(requestContext)
                                .onErrorResumeNext(new HttpErrorMapper<>())
                                .compose(ApiClient.ioToMainTransformer());
                    }
                },
                new BiConsumer<QuickTradeFragment, String>() {
                    @Override
                    public void accept(QuickTradeFragment fragment, String result) throws Exception {
                        fragment.hideLoading();
                        // TradeSessionHelper receives the raw login response together with the
                        // fragment it should act on.
                        TradeSessionHelper.handleQuickTradeResponse(result, fragment);
                    }
                });
    }

    /**
     * Parses the response twice: first as TradeForeignBasicData to read errorNo, then, only when
     * errorNo is 0, as ForeignBuyPageData, which is stored and given to the fragment. Worked
     * cases: errorNo 0 updates the page, errorNo 2 is ignored silently, errorNo 5 toasts
     * getErrorInfo(), and a null basic parse toasts the parse-failure text. Any exception from
     * parsing, the fragment or the toast is caught and only printed, so it never reaches the
     * request's error consumer.
     */
    private void applyPageResult(QuickTradeFragment fragment, String result) {
        try {
            TradeForeignBasicData basicData = ForeignTradeParser.parseTradeBasic(result);
            if (basicData != null && basicData.getErrorNo() == 0) {
                this.pageData=ForeignTradeParser.parseBuyPage(result);
                fragment.setPageData(this.pageData);

            } else if (basicData == null || basicData.getErrorNo() != 2) {
                // 错误码 2 不提示
                ToastUtil.showToast(basicData == null ? "数据解析失败" : basicData.getErrorInfo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only delegates to the base class; pageData and fragment keep their values.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
