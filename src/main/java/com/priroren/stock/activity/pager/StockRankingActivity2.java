package com.priroren.stock.activity.pager;

/**
 * The ranking list (hot concepts, hot industries) under the name the A-share market page opens it
 * by; the list itself is {@link StockRankingActivity}, which reads the ranking request, title and
 * ranking index.
 */
public class StockRankingActivity2 extends StockRankingActivity {
}
