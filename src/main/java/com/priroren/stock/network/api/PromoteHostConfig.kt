/*
 * Holds only the promote host root, built from isTestHTTP() at first access, and declares no
 * requests.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike

interface PromoteHostConfig {

    companion object Host {
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}promote.stockapp.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }
}
