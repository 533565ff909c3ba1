/*
 * Resource type for ImageLoader2.load; None matches no case there.
 */
package com.bramevan.library.widget.glide;

public enum ImageDataType {
  //图片格式
  Bitmap,Drawable,Gif,File,None;
}
