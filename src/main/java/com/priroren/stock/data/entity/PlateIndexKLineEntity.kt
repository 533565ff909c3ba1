package com.priroren.stock.data.entity

class PlateIndexKLineEntity(dataBean: JsonRespPlateIndexKLine.DataBean) : IEntityDataAdapter() {

    /**
     * A null kLine list gives size 0 and no elements; max and min price then fall back to 0.
     */
    var _size: Int = dataBean.kLine?.size ?: 0

    var _elements: List<PlateIndexKLineElement> = dataBean.kLine?.map {
        PlateIndexKLineElement(it)
    } ?: emptyList()

    /**
     * High and low are already scaled by 1000, so these bounds are fixed-point too.
     */
    var _maxPrice: Long = _elements.map { it.high }.maxOrNull() ?: 0

    var _minPrice: Long = _elements.map { it.low }.minOrNull() ?: 0


    /**
     * Three decimal places, matching the ×1000 scaling of prices.
     */
    override fun getPoint(): Int {
        return 3
    }


    override fun elementAt(idx: Int): IElementData {
        return _elements[idx]
    }


    /**
     * Fixed capacity of 240 slots, independent of how many elements are held.
     */
    override fun capability(): Int {
        return 240
    }


    override fun maxPrice(): Long {
        return _maxPrice
    }

    override fun maxVol(): Long {
        return _elements.maxByOrNull { it.vol }?.vol ?: 0
    }

    override fun minPrice(): Long {
        return _minPrice
    }


    override fun size(): Int {
        return _size
    }

    fun update(data: List<JsonRespPlateIndexKLine.DataBean.KLineBean>?) {
        // A null or empty batch leaves the entity unchanged.
        if (data == null || data.isEmpty()) return

        // New bars are merged with existing ones, ordered by numeric timestamp, and duplicates are
        // dropped keeping the first copy, so an incoming bar with the same time wins over an older
        // one.
        _elements = (data.map {
            PlateIndexKLineElement(it)
        } + _elements).sortedBy { it.timestamp.toLong() }.distinctBy { it.timestamp }

        // Size and price bounds are recomputed after the merge so they stay consistent with
        // _elements.
        _size = _elements.size

        _maxPrice = _elements.map { it.high }.maxOrNull() ?: 0

        _minPrice = _elements.map { it.low }.minOrNull() ?: 0

    }

}
