/*
 * Presenter for adding a stock to, or removing it from, optional groups, and for loading stocks,
 * groups and group detail. It works through an OptionalModel built with this presenter as its
 * callback. Results arrive in onSuccess as raw strings keyed by request type; they are parsed and
 * routed to the OptionalView, with toasts for submit outcomes. The fields stockCode, groupId,
 * operation and position hold the arguments of the latest submit or group fetch. onSuccess
 * therefore reports each response with the values stored by the most recent call.
 */
package com.priroren.stock.optional.modify;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;
import com.priroren.stock.activity.pager.localsearch.bean.UserOptionalBean;
import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.optionalstock.bean.OptionalStockBean;
import com.priroren.stock.optional.contract.OptionalModel;
import com.priroren.stock.optional.contract.OptionalPresenter;
import com.priroren.stock.optional.contract.OptionalView;
import com.priroren.stock.optional.model.OptionalModelImpl;
import com.priroren.stock.tool.ToastTool;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

public class OptionalModifyPresenter implements OptionalPresenter {
    private OptionalView view;
    private OptionalModel model;
    private String stockCode,groupId;
    private int position,operation;

    public OptionalModifyPresenter(OptionalView view){
        model= new OptionalModelImpl(this);
        this.view = view;
    }
    @Override
    public void onSuccess(int reqType, String result) {
        switch (reqType){
            // Submit response: res 1 means success. Operation 0 selects the add wording and any
            // other value the delete wording.
            case 1024:
                try {
                    UserOptionalBean bean = CommonDataParser.parseJson(result, UserOptionalBean.class);
                    if (bean != null) {// 数据解析成功
                        if (bean.getRes() == 1) {// 服务器返回数据正常
                            view.showMessage(groupId, operation);
                            ToastTool.showToast((operation == 0 ? "添加成功":"删除成功"));
                        } else {//服务器返回失败
                            ToastTool.showToast(operation==0 ? "添加自选失败":"删除自选失败");
                            // Error code 0 covers both a server failure and an unparseable body.
                            // In the other cases 1 means the bean parsed with null data and 2
                            // means a parse exception.
                            view.showGroupChange(reqType, 0);
                        }
                    } else {// 数据解析失败
                        ToastTool.showToast(operation==0 ? "添加自选失败":"删除自选失败");
                        view.showGroupChange(reqType, 0);
                    }
                } catch (Exception e){
                    view.showGroupChange(reqType,2);
                }
                break;
            case 4:
                // Type 4 passes the raw string to the view unparsed, together with the last stored
                // position.
                view.showStatus(result, position);
                break;
            case 5:
                try {
                    OptionalStockBean bean = CommonDataParser.parseJson(result, OptionalStockBean.class);
                    // Unlike type 3, both a null bean and null data report error 1 here.
                    if (bean != null &&bean.getData() != null)
                        view.showStock(bean, position);
                    else view.showGroupChange(reqType, 1);
                } catch (Exception e){
                    view.showGroupChange(reqType,2);
                }
                break;
            case 3:
                try {
                    OptionalGroupDetailBean bean = CommonDataParser.parseJson(result, OptionalGroupDetailBean.class);
                    if (bean!=null){
                        if (bean.getData() != null) {
                            view.showGroupDetail(bean.getData(), position);
                        }else view.showGroupChange(reqType, 1);
                    }else view.showGroupChange(reqType,0);
                } catch (Exception e){
                    view.showGroupChange(reqType,2);
                }
                break;
        }
    }

    @Override
    public void onError(int reqType, Throwable error) {
        view.showError4(reqType, error);
    }


    @Override
    public void submitStock(String stock, String groups, String others, int opera) {
        // These fields are read back in onSuccess when the 1024 response arrives, so they must be
        // set before the request is sent.
        stockCode=stock;
        groupId=groups;
        operation=opera;
        RequestBody requestBody = OptionalRequests.stockPlateBody(stock,groups,others,opera,"");

        model.submitRequest(requestBody);
    }

    @Override
    public DisposableObserver<String> fetchAll() {
        return model.fetchStocks();
    }

    @Override
    public DisposableObserver<String> fetchOthers() {
        return model.fetchGroups();
    }

    @Override
    public DisposableObserver<String> fetchGroup(int position) {
        // Stored so the type 3 detail response is shown at this position.
        this.position = position;
        return model.fetchGroupDetail(position);
    }


    /**
     * Lets callers change the position used for types 3, 4 and 5 without starting a fetch.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
