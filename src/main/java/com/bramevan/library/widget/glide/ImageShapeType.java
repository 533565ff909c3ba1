/*
 * Output shape: Circle crops, while Round and CircleBorder apply transformations.
 */
package com.bramevan.library.widget.glide;

public enum ImageShapeType {
  //形状
  Circle,
  Round,
  CircleBorder
}
