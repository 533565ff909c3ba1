package com.priroren.stock.ui.component.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Loads one banner page: makes the page's image view and fills it from the page's item.
 */
public abstract class BannerImageLoader<V extends View> {

    public abstract void displayImage(Context context, Object path, V imageView);

    public abstract V createImageView(Context context);
}
