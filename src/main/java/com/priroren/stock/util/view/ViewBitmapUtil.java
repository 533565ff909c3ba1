package com.priroren.stock.util.view;

/**
 * The view capture helpers under the name some callers import; they stand in
 * {@link com.priroren.stock.util.capture.ViewBitmapUtil}.
 */
public class ViewBitmapUtil extends com.priroren.stock.util.capture.ViewBitmapUtil {
}
