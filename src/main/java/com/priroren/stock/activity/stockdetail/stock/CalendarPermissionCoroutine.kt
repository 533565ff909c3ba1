/*
 * Asks for calendar read and write permission inside a coroutine, then removes or adds a reminder
 * titled with the item's summary at eventTime, and finally asks the adapter to rebind the row at
 * position. If the permission request returns false, a toast is shown and the function returns
 * early, so no reminder is touched and the row is not refreshed.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.Manifest
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.ItemFinancialCalendarEntitlementBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.context
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.util.ReminderUtils

/**
 * 申请日历权限的协程
 */
suspend fun BaseBindingFragment<*>.CalendarPermissionCoroutine(
    isRemove: Boolean,
    view: ItemFinancialCalendarEntitlementBinding,
    data: JsonRespCalendarNews.DataBean.ListBean,
    eventTime: Long,
    adapter: FinancialDalendarFragment2.CalendarEntitlementAdapter,
    position: Int
) {
    //申请日历权限
    val permission = listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    val requestPermission = requestPermission(permission.toTypedArray())
    if (!requestPermission) {
        "请求权限时失败".toast()
        return
    }
    // 判断是否需要移除日程
    if (isRemove) {
        // 执行移除日程的逻辑
        ReminderUtils.removeReminder(
            view.context,
            data.summary,
            eventTime
        )
    } else {
        // 执行添加日程的逻辑
        val isSuccess = ReminderUtils.addReminder(
            view.context,
            data.summary,
            data.summary,
            eventTime,
            0
        )

        // Only a successful add is announced; a failed add or any removal shows no message, but
        // the row is still refreshed below.
        if (isSuccess) {
            "添加日程成功".toast()
        }
    }
    //刷新数据
    adapter.notifyItemChanged(position)

}
