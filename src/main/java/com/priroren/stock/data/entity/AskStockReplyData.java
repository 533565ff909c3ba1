package com.priroren.stock.data.entity;

/**
 * AskStockReplyData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class AskStockReplyData {
    public static class RobotReplayBlockData {
    }

    public static class SectionData {
    }

    public static class StockData {
    }
}
