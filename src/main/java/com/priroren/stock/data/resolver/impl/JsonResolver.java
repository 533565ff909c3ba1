package com.priroren.stock.data.resolver.impl;

/**
 * The common JSON parser ({@link CommonDataParser}) under the name some screens call it by.
 */
public class JsonResolver extends CommonDataParser {
}
