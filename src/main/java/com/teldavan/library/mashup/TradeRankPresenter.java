/*
 * Registers two requests in onCreate under ids 34 and 35, the requestType values that
 * TradeRankFragment puts in its RequestContext. Both call the MashupApi service with sort type,
 * rise type, type and mainid from the inherited requestContext; they differ only in getSubjectList
 * versus getChoiceList. On success the fragment gets the data through bindRankData and then
 * resetLoadState; on failure only resetLoadState runs.
 */
package com.teldavan.library.mashup;

import android.os.Bundle;

import com.teldavan.library.base.BaseRequestPresenter;
import com.teldavan.library.data.model.MashupDLP;
import com.teldavan.library.api.MashupApi;
import com.teldavan.library.network.ApiClient;
import com.bramevan.library.rx.RequestSupplier;
import com.bramevan.library.network.exception.ResponeThrowable;
import com.bramevan.library.network.HttpErrorMapper;

import io.reactivex.functions.BiConsumer;
import io.reactivex.Observable;

public class TradeRankPresenter extends BaseRequestPresenter<TradeRankFragment> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Id 34 is the requestType the fragment uses when subjectOrSelection is 0.
        requestWithErrorHandler(34, new RequestSupplier<Observable<MashupDLP>>() {
                    @Override
                    public Observable<MashupDLP> apply() {
                        // requestContext is read when the supplier is applied, so each call uses
                        // the context the fragment bound most recently. HTTP errors are mapped by
                        // HttpErrorMapper before the retry transformer, and ioToMainTransformer is
                        // composed last.
                        return ApiClient.create("https://api.brokerage.example/")
                                .createService(MashupApi.class)
                                .getSubjectList(requestContext.getSortType(),
                                        requestContext.getRiseType(),
                                        requestContext.getType(),
                                        requestContext.getMainid())
                                .onErrorResumeNext(new HttpErrorMapper<>())
                                .compose(ApiClient.retryUntilUpdated(5, false))
                                .compose(ApiClient.ioToMainTransformer());
                    }
                }, new BiConsumer<TradeRankFragment, MashupDLP>() {
                    @Override
                    public void accept(TradeRankFragment fragment, MashupDLP
                            dto) throws Exception {
                        // The start offset is never sent to the service; here it only decides
                        // whether the rows are replaced (start 0) or appended.
                        fragment.bindRankData(dto, requestContext.getStart() == 0);
                        fragment.resetLoadState();
                    }
                },
                new BiConsumer<TradeRankFragment, ResponeThrowable>() {

                    @Override
                    public void accept(TradeRankFragment fragment, ResponeThrowable t)
                            throws Exception {
                        // On error the list keeps its rows; only the load state is reset.
                        fragment.resetLoadState();
                    }

                });

        // Same pipeline as id 34 but calling getChoiceList, for subjectOrSelection 1.
        requestWithErrorHandler(35, new RequestSupplier<Observable<MashupDLP>>() {
                    @Override
                    public Observable<MashupDLP> apply() {
                        return ApiClient.create("https://api.brokerage.example/")
                                .createService(MashupApi.class)
                                .getChoiceList(requestContext.getSortType(),
                                        requestContext.getRiseType(),
                                        requestContext.getType(),
                                        requestContext.getMainid())
                                .onErrorResumeNext(new HttpErrorMapper<>())
                                .compose(ApiClient.retryUntilUpdated(5, false))
                                .compose(ApiClient.ioToMainTransformer());
                    }
                }, new BiConsumer<TradeRankFragment, MashupDLP>() {
                    @Override
                    public void accept(TradeRankFragment fragment, MashupDLP
                            dto) throws Exception {
                        fragment.bindRankData(dto, requestContext.getStart() == 0);
                        fragment.resetLoadState();
                    }
                },
                new BiConsumer<TradeRankFragment, ResponeThrowable>() {
                    @Override
                    public void accept(TradeRankFragment fragment, ResponeThrowable t) throws Exception {
                        fragment.resetLoadState();
                    }
                });


    }
}
