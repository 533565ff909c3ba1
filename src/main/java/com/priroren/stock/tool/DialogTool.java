package com.priroren.stock.tool;

/**
 * The common dialogs under the name most callers import; they all stand in {@link TradeNavigator}
 * (whose callback interfaces Java callers reach as {@code DialogTool.X} too).
 */
public class DialogTool extends TradeNavigator {
}
