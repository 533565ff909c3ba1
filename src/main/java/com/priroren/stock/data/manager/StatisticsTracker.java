package com.priroren.stock.data.manager;

/**
 * The event statistics ({@link StatisticsManager}) under the name some screens call them by.
 */
public class StatisticsTracker extends StatisticsManager {
}
