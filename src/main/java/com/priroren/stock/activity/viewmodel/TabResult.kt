package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment

/**
 * The detail page's fragments with their tab titles, index for index.
 */
typealias TabResult = Pair<List<BaseFragment>, List<String>>
