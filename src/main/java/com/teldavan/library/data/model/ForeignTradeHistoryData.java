package com.teldavan.library.data.model;

/**
 * A trade record: the basic response fields plus the record's own.
 */
public class ForeignTradeHistoryData extends TradeForeignBasicData {
}
