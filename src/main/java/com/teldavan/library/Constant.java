package com.teldavan.library;

/**
 * Keys of the library's stored values.
 */
public class Constant {
    /** The user's token in the library preferences. */
    public static final String TOKEN = "token";
}
