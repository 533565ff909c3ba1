/*
 * Sets the hide flag on every holding of a Hong Kong stock account in place.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean

class HkHoldingHideLambda {
    suspend fun create(hkStockAccount: DataBean.HkStockAccountBean, value: Boolean): DataBean.HkStockAccountBean{
        // A null position list leaves the account untouched; the same object is returned either
        // way.
        hkStockAccount.positionList?.forEach {
            it.setHide(value)
        }
        return hkStockAccount
    }
}
