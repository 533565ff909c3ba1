/*
 * Holds only the US quote host root, built from isTestHTTP() at first access, and declares no
 * requests.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike

interface UsQuoteHostConfig {

    companion object Host {
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}shqus.quoteprovider.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }
}
