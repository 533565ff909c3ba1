/*
 * Enum with the two constants NetWork and ID, in that order.
 */
package com.bramevan.library.widget.glide;

public enum ImageSourceType {
  //图片来源
  NetWork,
  ID
}
