package com.priroren.stock.emoticon;

/**
 * The emoticon text helpers under the name some callers import; they stand in
 * {@link com.priroren.stock.text.ContentFormatter}.
 */
public class ContentFormatter extends com.priroren.stock.text.ContentFormatter {
}
