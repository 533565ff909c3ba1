package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig

// Picks the oscillator indicators out of a loaded config; the index argument is not used.
class OscillatorAllCheckedLambda {
    /**
     * Null if the config, its data or the oscillator list is null; the index is never read, so any
     * value gives the same result.
     */
    suspend fun invokeWith(config: JsonResultTechIndexConfig?, index: Int) =
        config?.data?.oscillatorTech
}
