package com.priroren.stock.data.resolver.impl;

/**
 * The JSON parser ({@link JsonResolver}) under the name some screens call it by.
 */
public class JsonDataResolver extends JsonResolver {
}
