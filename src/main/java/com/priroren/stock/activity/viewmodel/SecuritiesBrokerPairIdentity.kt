package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment

/**
 * Identity mapping for a pair of securities type and its broker list.
 */
val SecuritiesBrokerPairIdentity: (Pair<MyFragmentViewModel.SecuritiesType, List<JsonRespMyFragment.DataBean.BrokerInfosBean>>) -> Pair<MyFragmentViewModel.SecuritiesType, List<JsonRespMyFragment.DataBean.BrokerInfosBean>> = { it }
