/*
 * Turns relation replies into view calls and tracks one pending add. addRelation remembers the
 * code of the first product in the first group before sending. For type 7, onSuccess stores that
 * code in OptionalStockManager.optionalCodeMap only when the reply code is 0, then clears it;
 * onError clears it as well. Add and delete replies are mapped by handleResult, while a detail
 * reply is parsed into OptionalGroupDetailBean.
 */
package com.priroren.stock.activity.main.fragment.relation.presenter;

import android.text.TextUtils;

import com.priroren.stock.activity.main.fragment.group.presenter.GroupJsonUtils;
import com.priroren.stock.activity.main.fragment.optional.bean.ProductData;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationData;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationDelData;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;
import com.priroren.stock.activity.main.fragment.relation.contract.OptionalGroupCallback;
import com.priroren.stock.activity.main.fragment.relation.contract.RelationCallback;
import com.priroren.stock.activity.main.fragment.relation.contract.RelationRequest;
import com.priroren.stock.activity.main.fragment.relation.network.RelationRequestImpl;
import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

public class RelationPresenter implements RelationCallback {

    private OptionalGroupCallback view;

    private RelationRequest relationApi;

    /**
     * Product code of the pending add; empty means there is nothing to record. It is set in
     * addRelation and cleared by the next add reply or add error.
     */
    private String currentProductCode = "";

    public RelationPresenter(OptionalGroupCallback view) {
        this.relationApi = new RelationRequestImpl(this);
        this.view = view;
    }

    /**
     * Maps the server code in the reply: 0 passes the body to the view as success, -2 reports
     * error code 2, and any other value, for example 1, reports -1.
     */
    private void handleResult(int type, String body) {
        int code = GroupJsonUtils.getCode(body);
        if (code == 0) {
            view.onRelationSuccess(type, body);
        } else if (code == -2) {
            view.onRelationError(type, 2);
        } else {
            view.onRelationError(type, -1);
        }
    }

    @Override
    public void onSuccess(int type, String data) {
        switch (type) {
            case 7:{ // add relation
                // The code is recorded only when the add reply carries server code 0, and is
                // cleared on any add reply so a later reply cannot record it twice.
                if (!TextUtils.isEmpty(currentProductCode)) {
                    if (GroupJsonUtils.getCode(data) == 0) {
                        OptionalStockManager.optionalCodeMap.put(currentProductCode, "");
                    }
                    currentProductCode = "";
                }
                handleResult(type, data);
                break;
            }
            case 4:{ // group detail
                try {
                    // The parse outcome picks the error code: a null bean reports 0, a bean
                    // without data reports 1, and any exception thrown while parsing reports 2.
                    OptionalGroupDetailBean detailBean = CommonDataParser.fromJson2(data, OptionalGroupDetailBean.class);
                    if (detailBean != null) {
                        if (detailBean.getData() != null) {
                            view.onGroupDetail(detailBean.getData());
                        } else {
                            view.onRelationError(type, 1);
                        }
                    } else {
                        view.onRelationError(type, 0);
                    }
                } catch (Exception e) {
                    view.onRelationError(type, 2);
                }

                break;
            }
            case 8:{ // delete relation
                handleResult(type, data);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(int type, Throwable ex) {
        // A failed add must clear the pending code, so that a later add sent with an empty list
        // cannot record a product that was never added.
        if (type == 7) {
            currentProductCode = "";
        }
        // The type doubles as the error code, so transport failures arrive as 7, 4 or 8, apart
        // from the codes that handleResult and the detail parse send.
        view.onRelationError(type, type);
    }

    @Override
    public DisposableObserver<String> deleteRelation(RelationDelData delData) {
        return relationApi.deleteRelation(OptionalRequests.relationDelBody(delData));
    }

    @Override
    public DisposableObserver<String> addRelation(List<RelationData> data) {
        // Only the first product of the first RelationData is tracked. An empty list or a null
        // entry leaves the previous code in place, and the request is still sent.
        if (!StringUtil.isListEmpty(data)) {
            RelationData first = data.get(0);
            if (first != null && !StringUtil.isListEmpty(first.getList())) {
                ProductData temp = first.getList().get(0);
                if (temp != null) {
                    this.currentProductCode = temp.getProductCode();
                }
            }
        }
        return relationApi.addRelation(OptionalRequests.relationListBody(data));
    }

    @Override
    public DisposableObserver<String> getGroupDetail(int groupId) {
        return relationApi.getGroupDetail(groupId);
    }
}
