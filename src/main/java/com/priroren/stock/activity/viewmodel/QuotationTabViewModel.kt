package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.pager.MessageCenterActivity
import com.priroren.stock.data.manager.UserManager
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.mvs.service.MyFragmentService
import org.koin.java.KoinJavaComponent.inject

/**
 * Model of the quotation tab's title bar: the unread message badge and the message icon's click.
 */
class QuotationTabViewModel(app: Application) : AndroidViewModel(app) {
    private val service: MyFragmentService by inject(MyFragmentService::class.java)

    // Badge visibility and text of the unread message count
    val unreadedMessageCountViewEntity = MutableLiveData<Pair<Boolean, String>>(false to "")

    // The bindings of the quote tab layouts read the same badge under this name
    val unreadTip: LiveData<Pair<Boolean, String>>
        get() = unreadedMessageCountViewEntity

    fun requestUnreadMessageSize() {
        coroutine {
            val result = service.requestUnreadedMessageCountData()
            if (result is RequestResult.OK) {
                unreadedMessageCountViewEntity.postValue(service.buildUnreadBadge(result.data))
            }
        }
    }

    fun onMessageClick(view: View) {
        // A logged-out user is sent to login or register instead of the message list.
        if (UserManager.checkLoginOrRegister(view.context)) {
            return
        }
        view.context.startActivity(Intent(view.context, MessageCenterActivity::class.java))
    }

    fun onChatIconClick(view: View) {
        onMessageClick(view)
    }
}
