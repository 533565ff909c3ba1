/*
 * Enum with the two constants V4 and Third, in that order.
 */
package com.bramevan.library.widget.glide;

public enum ImageShapeFarmatType {
  V4,
  Third
}
