/*
 * Requests the company introduction for a stock code and reports back through a
 * CompanyIntroCallback. It tags both the raw response string and any error with action 0.
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.home.model;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.contract.CompanyIntroCallback;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.contract.CompanyIntroDataSource;
import com.teldavan.library.rx.RxSchedulers;

/**
 * <pre>
 *     desc   : 公司简介
 * </pre>
 */
public class CompanyIntroRemoteSource implements CompanyIntroDataSource {

    private CompanyIntroCallback callback;

    public CompanyIntroRemoteSource(CompanyIntroCallback callback) {
        this.callback = callback;
    }


    @Override
    public void fetch(String stockCode) {
        // Each fetch subscribes a new observer. Overlapping calls therefore each deliver their own
        // result to the same callback as they finish.
        ServiceFactory.getAuthService()
                .getCompanyIntro(stockCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(0, e);
                    }

                    @Override
                    public void onSuccess(String t) {
                        callback.onResult(0, t);
                    }
                });
    }

}
