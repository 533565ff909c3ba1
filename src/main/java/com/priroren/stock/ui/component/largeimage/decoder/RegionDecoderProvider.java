/*
 * Declares a single source for a BitmapRegionDecoder, whose creation may fail with an IOException.
 */
package com.priroren.stock.ui.component.largeimage.decoder;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

/**
 * 用于提供{@link BitmapRegionDecoder}对象
 */
public interface RegionDecoderProvider {

    BitmapRegionDecoder getRegionDecoder() throws IOException;

}
