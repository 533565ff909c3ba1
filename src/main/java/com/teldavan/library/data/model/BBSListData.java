package com.teldavan.library.data.model;

/**
 * A page of forum topics.
 */
public class BBSListData {
}
