package com.teldavan.library.data.model;

/**
 * A forum topic with a page of its replies.
 */
public class BBSDetail {
}
