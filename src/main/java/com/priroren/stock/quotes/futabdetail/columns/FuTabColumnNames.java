/*
 * Holds ten fixed column labels in one public static array that any code can read or overwrite by
 * index.
 */
package com.priroren.stock.quotes.futabdetail.columns;

public class FuTabColumnNames {
    public static final String[] columnNames = {
            "杠杆倍数",
            "价格",
            "涨幅",
            "实时最大收益率",
            "最低保证金额",
            "涨速",
            "成交量",
            "成交额",
            "换手率",
            "总市值"
    };

}
