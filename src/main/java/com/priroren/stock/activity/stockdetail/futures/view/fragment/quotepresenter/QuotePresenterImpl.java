/*
 * Runs the quote screen's network requests and passes raw string results to a QuoteView: quotation
 * polling, klines, futures open times, the detail extension and trade submission. The observers
 * for polling and klines are kept in disposables so cancelRequest can dispose them. The one-off
 * requests are not tracked. fastMode is read when loadKlines builds its chain, so setFastMode must
 * come before loadKlines to take effect.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.quotepresenter;

import com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview.QuoteModel;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview.QuoteView;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class QuotePresenterImpl implements QuoteModel {
    private QuoteView view;
    /**
     * Each pollQuotation or loadKlines call appends one observer, so repeated calls add up entries
     * until cancelRequest disposes and clears them.
     */
    private List<DisposableObserver<String>> disposables = new ArrayList<>();
    private DisposableObserver<String> defaultObserver = new BaseApiObserver<String>() {
        @Override
        public void handleError(Throwable e) {
            view.onPollError(e);
        }

        @Override
        public void onSuccess(String result) {
            view.onPollSuccess(result);
        }
    };
    /**
     * Copied into pollWhile when loadKlines runs. A chain built earlier keeps the value it got
     * then.
     */
    private boolean fastMode = false;

    @Override
    public void pollQuotation(String code) {
        // A new observer is made on each call, because an RxJava DisposableObserver can be
        // subscribed only once.
        disposables.add(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                view.onPollError(e);
            }

            @Override
            public void onSuccess(String result) {
                view.onPollSuccess(result);
            }
        });
        // Subscribe with the observer just added; fall back to the first one or a new one
        DisposableObserver<String> disposable;
        try {
            disposable = disposables.get(disposables.size() - 1);
        } catch (Exception e) {
            if (disposables.size() > 0) {
                disposable = disposables.get(0);
            } else {
                disposable = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        view.onPollError(e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        view.onPollSuccess(result);
                    }
                };
                disposables.add(disposable);
            }
        }
        // repeatEvery(3L) keeps the request repeating, so this observer keeps getting quotations
        // until cancelRequest disposes it.
        ServiceFactory.getPushService().getQuotation(code)
                .compose(RxSchedulers.repeatEvery(3L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(disposable);
    }

    @Override
    public void loadKlines(int type) {
        disposables.add(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                view.onKlineError(e);
            }

            @Override
            public void onSuccess(String result) {
                view.onKlineLoaded(result);
            }
        });
        // Subscribe with the observer just added; fall back to the first one or a new one
        DisposableObserver<String> disposable;
        try {
            disposable = disposables.get(disposables.size() - 1);
        } catch (Exception e) {
            if (disposables.size() > 0) {
                disposable = disposables.get(0);
            } else {
                disposable = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        view.onKlineError(e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        view.onKlineLoaded(result);
                    }
                };
                disposables.add(disposable);
            }
        }
        // pollWhile receives the boolean's current value, not the field. Calling setFastMode
        // afterwards does not change this chain.
        ServiceFactory.getMarketService().getKlines(type)
                .compose(RxSchedulers.pollWhile(fastMode))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(disposable);
    }

    @Override
    public void loadFutureOpen(String code) {
        //请求期货开收盘时间
        ServiceFactory.getBondService().getFutureOpen(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        view.onFutureOpenError(e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        view.onFutureOpenLoaded(result);
                    }
                });
    }

    @Override
    public void loadExtension() {
        // One-off and untracked, like loadFutureOpen, so cancelRequest does not stop it.
        ServiceFactory.getBondService().getDetailExtension()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        view.onExtensionError(e);
                    }


                    @Override
                    public void onSuccess(String result) {
                        view.onExtensionLoaded(result);
                    }
                });
    }

    public QuotePresenterImpl(QuoteView view) {
        this.view = view;
    }

    @Override
    public void cancelRequest() {
        defaultObserver.dispose();
        // Disposing each tracked observer ends its repeating chain, so the view gets no more poll
        // or kline callbacks from it.
        for (int i = 0; i < disposables.size(); i++) {
            if (disposables.get(i) != null) {
                disposables.get(i).dispose();
            }
        }
        // Clearing means the next pollQuotation or loadKlines starts from an empty list.
        disposables.clear();
    }

    @Override
    public void submitRequestBody(RequestBody body) {
        // The trade submission is one-off and untracked, so cancelRequest cannot stop it once it
        // has been sent.
        ServiceFactory.getTradeService().submit(body)
                .compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                view.onSubmitError(e);
            }

            @Override
            public void onSuccess(String result) {
                view.onSubmitSuccess(result);
            }
        });
    }


    /**
     * Affects only loadKlines calls made after this one.
     */
    public void setFastMode(boolean fastMode) {
        this.fastMode = fastMode;
    }


}
