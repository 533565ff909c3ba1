/*
 * Sends an optional-list update for stock, contract or plate codes through OptionalModelImpl and,
 * on the reply, tells the view which codes changed. submitUpdate records the codes, the op and a
 * mode (4 stock, 3 contract, 6 plate) before it submits. onResponse reads those fields, so it
 * reflects the most recent submitUpdate. The view receives -1 when the reply cannot be parsed and
 * 0 when the request fails.
 */
package com.priroren.stock.activity.pager.optional.presenter;

import android.text.TextUtils;

import com.priroren.stock.activity.pager.localsearch.bean.UserOptionalBean;
import com.priroren.stock.activity.pager.optional.contract.OptionalModel;
import com.priroren.stock.activity.pager.optional.contract.OptionalPresenter;
import com.priroren.stock.activity.pager.optional.contract.OptionalView;
import com.priroren.stock.activity.pager.optional.model.OptionalModelImpl;
import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.ToastTool;

public class OptionalUpdatePresenter implements OptionalPresenter {
    private String contractCodes;
    private int mode;
    /**
     * Built with this presenter as its callback, so replies come back through onResponse or
     * onFailure.
     */
    private OptionalModel model = new OptionalModelImpl(this);
    private int op;
    private String plateCodes;
    private String stockCodes;
    private OptionalView view;

    public OptionalUpdatePresenter(OptionalView view) {
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        UserOptionalBean data = CommonDataParser.fromJson2(response, UserOptionalBean.class);
        if (data != null) {
            // A res of 1 counts as success, and the mode picks which stored codes go to the view.
            // For example, submitUpdate("600000", "", "", 0) sets mode 4, so the view gets
            // "600000", 4 and 0.
            if (data.getRes() == 1) {
                int i = this.mode;
                if (i != 3) {
                    if (i != 4) {
                        if (i == 6) {
                            this.view.updateUserOptional(this.plateCodes, i, this.op);
                        }
                    } else {
                        this.view.updateUserOptional(this.stockCodes, i, this.op);
                    }
                } else {
                    this.view.updateUserOptional(this.contractCodes, i, this.op);
                }
            } else if (this.op == 0) {
                ToastTool.showToast("添加自选失败");
            } else {
                ToastTool.showToast("删除自选失败");
            }
        } else {
            // A null parse result is reported as -1, which keeps it apart from the 0 used for
            // request failures.
            this.view.showErrorView(-1);
        }
    }

    @Override
    public void submitUpdate(String stockCode, String contractCode, String plateCode, int op) {
        // The mode is chosen from the codes passed to this call.
        if (!TextUtils.isEmpty(stockCode)) {
            this.mode = 4;
        } else if (!TextUtils.isEmpty(contractCode)) {
            this.mode = 3;
        } else {
            this.mode = 6;
        }
        // The fields are overwritten after the mode is chosen, so the mode and the stored codes
        // both reflect this call.
        this.contractCodes = contractCode;
        this.op = op;
        this.stockCodes = stockCode;
        this.plateCodes = plateCode;
        // Passes an empty order; stockPlateBody adds the order only when op is 3.
        this.model.submit(OptionalRequests.stockPlateBody(stockCode, contractCode, plateCode, op, ""));
    }

    @Override
    public void onFailure(Throwable error) {
        this.view.showErrorView(0);
    }
}
