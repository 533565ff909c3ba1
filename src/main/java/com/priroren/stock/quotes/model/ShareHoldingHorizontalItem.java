package com.priroren.stock.quotes.model;

import java.util.ArrayList;

/**
 * 股东持股第二列数据
 */
public class ShareHoldingHorizontalItem extends ArrayList<StockContentTextEntity> {

}
