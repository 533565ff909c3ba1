/*
 * Emits one fixed page-title string into a LiveData builder scope.
 */
package com.priroren.stock.activity.viewmodel

import androidx.lifecycle.LiveDataScope

/**
 * 发送页面名称文案。
 */
internal suspend fun LiveDataScope<String>.emitConditionName() {
    emit("修改附加条件单")
}
