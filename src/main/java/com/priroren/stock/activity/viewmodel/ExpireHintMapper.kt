/*
 * Maps an expiry choice to a hint text that names the last valid date, counted from the current
 * time and formatted as yyyy/MM/dd.
 */
package com.priroren.stock.activity.viewmodel

import androidx.arch.core.util.Function
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.plusDay
import com.priroren.stock.kotlin.ktx.toDate
import java.util.Calendar
import kotlin.NoWhenBranchMatchedException

/**
 * 过期时间 -> 有效期提示文案
 */
class ExpireHintMapper : Function<UpdateAdditionalOrderTjzViewModel.ExpireTime?, String> {
    override fun apply(time: UpdateAdditionalOrderTjzViewModel.ExpireTime?): String {
        // Today adds 0 days and Day30 adds 29, so today counts as the first of thirty days; null
        // or any other value throws NoWhenBranchMatchedException.
        val addDays = when (time) {
            UpdateAdditionalOrderTjzViewModel.ExpireTime.Today -> 0
            UpdateAdditionalOrderTjzViewModel.ExpireTime.Day30 -> 29
            else -> throw NoWhenBranchMatchedException()
        }
        val now = getNow()
        val cla = Calendar.getInstance().also { it.time = now }
        return "订单将于${cla.plusDay(addDays).toDate().format("yyyy/MM/dd")}收市前有效"
    }
}
