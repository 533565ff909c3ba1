/*
 * Presenter that sits between an OptionalGroupView and an OptionalRepository. It builds the
 * repository with itself as the listener and hands each observe(position) call to the repository's
 * loadPage. It then turns the raw JSON strings that come back through onResult into view calls.
 * Requests are told apart by an integer type: type 4 carries a group detail, and type 10 a result
 * object whose res field decides completion.
 */
package com.priroren.stock.module.optionalgroup.presenter;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;
import com.priroren.stock.activity.pager.localsearch.bean.UserOptionalBean;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.optional.contract2.OptionalDataSource;
import com.priroren.stock.optional.contract2.OptionalGroupView;
import com.priroren.stock.optional.contract2.OptionalListener;
import com.priroren.stock.optional.model2.OptionalRepository;

import io.reactivex.observers.DisposableObserver;

public class OptionalGroupPresenter implements OptionalListener {
    private OptionalGroupView view;
    private OptionalDataSource repository;

    public OptionalGroupPresenter(OptionalGroupView view){
        repository = new OptionalRepository(this);
        this.view = view;
    }

    @Override
    public void onResult(int type, String data) {
        switch (type){
            case 4:
                try {
                    OptionalGroupDetailBean bean = CommonDataParser.parseJson(data, OptionalGroupDetailBean.class);
                    if (bean != null) {
                        if (bean.getData() != null)// 数据解析成功
                            view.showGroupDetail(bean.getData());
                        else//服务器返回空数据
                            view.onRequestError(type, 1);
                    } else // 数据解析失败
                        view.onRequestError(type, 0);
                } catch (Exception e){
                    // Error code 2 marks a parse exception, kept apart from 0 (the parser returned
                    // null) and 1 (the bean parsed but its data was null).
                    view.onRequestError(type,2);
                }
                break;
            case 10:
                // Unlike type 4, a null bean or a res other than 1 leads to no view call at all.
                UserOptionalBean stockBean = CommonDataParser.parseJson(data, UserOptionalBean.class);
                if (stockBean != null && stockBean.getRes() == 1) {// 服务器返回数据正常
                    view.onComplete();
                }
                break;
        }
    }

    @Override
    public void onError(int type, Throwable error) {

    }
    @Override
    public DisposableObserver<String> observe(int position) {
        // Returns the repository's observer so the caller can dispose of the request while it is
        // in flight.
        return repository.loadPage(position);
    }
}
