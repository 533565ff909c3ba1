package com.priroren.stock.activity.stockdetail.view;

import com.priroren.stock.activity.stockdetail.futures.bean.ContractInfoBean;

/**
 * 合约信息视图接口
 */
public interface ContractInfoView {
    /**
     * 显示合约信息
     */
    void showContractInfo(ContractInfoBean data);
    
    /**
     * 显示错误视图
     */
    void showErrorView(int code);
}
