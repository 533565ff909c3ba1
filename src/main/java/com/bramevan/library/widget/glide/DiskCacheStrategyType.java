package com.bramevan.library.widget.glide;

/**
 * Disk caching choice that ImageLoader2 maps onto Glide's DiskCacheStrategy; null leaves Glide's
 * default.
 */
public enum DiskCacheStrategyType {
  /**
   * Uses {@link com.bumptech.glide.load.engine.DiskCacheStrategy#ALL}.
   */
  ALL,
  /**
   * Saves no data to cache.
   */
  NONE;
}
