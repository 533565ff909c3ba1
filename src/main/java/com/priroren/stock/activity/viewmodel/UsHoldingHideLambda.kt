/*
 * Sets the hide flag on every holding of a US stock account in place.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean

class UsHoldingHideLambda {
    suspend fun create(usStockAccount: DataBean.UsStockAccountBean, value: Boolean): DataBean.UsStockAccountBean{
        // A null position list changes nothing, and the same account object is returned.
        usStockAccount.positionList?.forEach {
            it.setHide(value)
        }
        return usStockAccount
    }
}
