/*
 * Sets the hide flag on every holding of a Shanghai stock account by changing that account object.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean

class HsHoldingHideLambda {
    suspend fun create(
        hsStockAccount: DataBean.ShStockAccountBean,
        value: Boolean
    ): DataBean.ShStockAccountBean{
        // A null position list is skipped, and the same account instance is returned rather than a
        // copy.
        hsStockAccount.positionList?.forEach {
            it.setHide(value)
        }
        return hsStockAccount
    }

}
