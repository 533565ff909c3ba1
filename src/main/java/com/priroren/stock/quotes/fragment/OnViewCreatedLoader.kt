/*
 * Requests market data from the fragment's view model, with no visibility check.
 */
package com.priroren.stock.quotes.fragment

class OnViewCreatedLoader(private val fragment: MarketOfHKFragment2) {

    suspend fun load() {
        fragment.viewModel.requestData()
    }

}
