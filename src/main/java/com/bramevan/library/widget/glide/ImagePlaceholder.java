/*
 * Chooses which of placeholder and error images ImageLoader2.load sets; NONEHOLDER sets neither.
 */
package com.bramevan.library.widget.glide;

public enum ImagePlaceholder {
  //占位符
  PLACEHOLDER,
  ERRORHOLER,
  ALLHOLDER,
  NONEHOLDER;

}
