package com.priroren.stock.data.manager;

/**
 * The screen router ({@link ScreenRouter}) under the name the deposit and order screens call it by.
 */
public class DepositNavigator extends ScreenRouter {
}
