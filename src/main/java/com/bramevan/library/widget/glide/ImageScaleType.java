/*
 * Scale option for ImageLoader2.load; DEFAULT matches no case, so sets none.
 */
package com.bramevan.library.widget.glide;

public enum ImageScaleType {
  //跟随View的描点
  DEFAULT,
  FITCENTER,
  CENTERCROP,
  CENTERINSIDE,
  CIRCLECROP;
}
