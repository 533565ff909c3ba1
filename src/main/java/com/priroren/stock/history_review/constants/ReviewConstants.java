package com.priroren.stock.history_review.constants;

/**
 * 历史回顾常量
 */
public class ReviewConstants {

    // 列名
    public static final String[] columnNames = new String[]{"盈亏额", "收益率", "上市日期", "中签数量", "认购数量", "认购券商"};
    // 列顺序
    public static final int[] columnOrder = new int[]{1, 2, 3, 4, 5, 6, 0};

}
