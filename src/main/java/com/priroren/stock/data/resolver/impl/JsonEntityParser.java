package com.priroren.stock.data.resolver.impl;

/**
 * The JSON parser ({@link CommonDataParser}) under the name the dynamic-feed parser calls it by.
 */
public class JsonEntityParser extends CommonDataParser {
}
