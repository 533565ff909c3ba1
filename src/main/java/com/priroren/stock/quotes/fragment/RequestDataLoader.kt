/*
 * Requests market data through the fragment's view model, but only while the fragment reports
 * itself visible.
 */
package com.priroren.stock.quotes.fragment

class RequestDataLoader (private val fragment: MarketOfHKFragment2) {

    suspend fun load() {
        //页面不可见时跳过请求
        if (!fragment.ismIsVisible()) return

        fragment.viewModel.requestData()
    }
}
