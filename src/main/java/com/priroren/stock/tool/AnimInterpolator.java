package com.priroren.stock.tool;

/**
 * The flash curve of an updated quote row; it stands in {@link SineBounceInterpolator}.
 */
public class AnimInterpolator extends SineBounceInterpolator {
}
