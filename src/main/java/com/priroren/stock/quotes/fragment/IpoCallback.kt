/*
 * Handles the raw response of the new-stock info request: it parses the JSON string into IPO data,
 * fills four count views when at least four counts arrive, and passes any IPO messages to the
 * fragment while showing or hiding the notice block. Nothing runs once the fragment is no longer
 * added.
 */
package com.priroren.stock.quotes.fragment

import android.view.View
import com.priroren.stock.data.entity.MarketPageIpoInfoData
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.network.BaseApiObserver

/**
 * 新股信息请求回调。
 */
internal class IpoCallback(private val fragment: MarketOfHKFragment2) : BaseApiObserver<String>() {
    override fun onSuccess(result: String) {
        // Returning early avoids touching the fragment's binding when it is not added.
        if (!fragment.isAdded) {
            return
        }
        val respMarketPageIpoInfo = CommonDataParser.fromJson2(
            result,
            MarketPageIpoInfoData::class.java
        )

        respMarketPageIpoInfo?.data?.let { data ->
            if (data.getIpoCount() != null && data.getIpoCount().size >= 4) {
                fragment.bindIpoCountView(data.getIpoCount()[0], fragment.binding.newstock1.root)
                fragment.bindIpoCountView(data.getIpoCount()[1], fragment.binding.newstock2.root)
                fragment.bindIpoCountView(data.getIpoCount()[2], fragment.binding.newstock3.root)
                fragment.bindIpoCountView(data.getIpoCount()[3], fragment.binding.newstock4.root)
            }

            if (data.getIpoMessages() == null || data.getIpoMessages().size <= 0) {
                fragment.binding.clNewStockNotice.visibility = View.GONE
                return@let
            }
            val arrayList = data.getIpoMessages()
            fragment.onIpoMessages(arrayList)

            fragment.binding.clNewStockNotice.visibility = View.VISIBLE
        }
    }

    override fun handleError(e: Throwable) {
    }
}
