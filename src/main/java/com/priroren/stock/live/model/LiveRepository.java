/*
 * Performs the live-room network requests through ServiceFactory services and reports each result
 * to the LiveCallback given at construction. Every method subscribes a BaseApiObserver whose
 * success and error handlers call a fixed pair of callback methods, so the chosen names decide how
 * LivePresenter parses each response. Only startPolling keeps its observer in disposables;
 * cancelRequest disposes those, and the one-shot requests are not tracked.
 */
package com.priroren.stock.live.model;

import com.priroren.stock.live.contract.LiveCallback;
import com.priroren.stock.live.contract.LiveDataModel;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class LiveRepository implements LiveDataModel {

    /**
     * Holds the observers of polling streams started by startPolling, one per call, until
     * cancelRequest disposes and clears them.
     */
    private List<DisposableObserver<String>> disposables = new ArrayList<>();
    /**
     * Receiver of every result; the constructor stores it and nothing replaces it.
     */
    private LiveCallback presenter;
    private DisposableObserver observer = new BaseApiObserver<String>() {
        @Override
        public void handleError(Throwable throwable) {
            presenter.onInfoError(throwable);
        }

        @Override
        public void onSuccess(String result) {
            presenter.onLiveExtensionSuccess(result);
        }
    };

    public LiveRepository(LiveCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadLiveInfo() {
        // Same endpoint as loadSignInfo, but success goes to onDryCountSuccess and failure to
        // onLiveExtensionError, so the two callers get different view reactions.
        ServiceFactory.getUserService().getShareOrder()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onLiveExtensionError(throwable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        presenter.onDryCountSuccess(result);
                    }
                });
    }

    @Override
    public void submitCommand(String userId, String content, long liveId, String extra) {
        // Success is parsed by onDryCountDetailSuccess; failure goes to onSubmitError.
        ServiceFactory.getFileService().shareLiveOrder(userId, content, liveId, extra)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onSubmitError(throwable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        presenter.onDryCountDetailSuccess(result);
                    }
                });
    }

    /**
     * 取消网络请求（注意，该方法会取消所有列表中缓存的请求）
     */
    @Override
    public void cancelRequest() {
        // Null entries are skipped, and afterwards the list is emptied, so a second call does
        // nothing until startPolling adds again.
        for (int i = 0; i < disposables.size(); i++) {
            if (disposables.get(i) != null) {
                disposables.get(i).dispose();
            }
        }
        disposables.clear();
    }

    @Override
    public void loadLiveNew(long liveId) {
        // Success reaches onLiveNewSuccess and failure reaches onPollingError.
        ServiceFactory.getFileService().getLive(liveId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onPollingError(throwable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        presenter.onLiveNewSuccess(result);
                    }
                });
    }

    @Override
    public void requestDryCount(String userId, long assetId) {
        // Calls liveSignIn; success goes to onSignInSuccess and failure goes to onLiveNewError.
        ServiceFactory.getFileService().liveSignIn(userId, assetId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onLiveNewError(throwable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        presenter.onSignInSuccess(result);
                    }
                });
    }


    @Override
    public void loadSignInfo() {
        // Shares getShareOrder with loadLiveInfo; success reaches onDryCountInfoSuccess and
        // failure reaches onLiveInfoError.
        ServiceFactory.getUserService().getShareOrder()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onLiveInfoError(throwable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        presenter.onDryCountInfoSuccess(result);
                    }
                });
    }

    /**
     * 开始轮训
     *
     * @param liveId
     */
    @Override
    public void startPolling(long liveId) {
        // A fresh observer per call, so each call starts an independent stream; calling twice
        // leaves two running until cancelRequest.
        DisposableObserver<String> baseApiObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                presenter.onInfoError(throwable);
            }

            @Override
            public void onSuccess(String result) {
                presenter.onLiveExtensionSuccess(result);
            }
        };

        disposables.add(baseApiObserver);
        DisposableObserver<String> ob;
        try {
            // Right after the add, the list has at least one element, so this reads back the
            // observer created above.
            ob = disposables.get(disposables.size() - 1);
        } catch (Exception e) {
            if (disposables.size() > 0) {
                ob = disposables.get(0);
            } else {
                ob = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onInfoError(throwable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        presenter.onLiveExtensionSuccess(result);
                    }
                };
                disposables.add(ob);
            }
        }

        // The request passes through RxSchedulers.repeatEvery with 5 before scheduling, and each
        // result reaches ob: successes go to onLiveExtensionSuccess and errors to onInfoError.
        // Because ob is in disposables, cancelRequest ends this stream.
        ServiceFactory.getFileService().getLiveExtension(liveId)
                .compose(RxSchedulers.repeatEvery((long) (5)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ob);
    }

    @Override
    public void loadComments(String userId, long cid) {
        // Calls submitLiveCommand with the user id and cid; success goes to onLiveCommandSuccess
        // and failure goes to onCommentError.
        ServiceFactory.getFileService().submitLiveCommand(userId, cid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onCommentError(throwable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        presenter.onLiveCommandSuccess(result);
                    }
                });
    }

}
