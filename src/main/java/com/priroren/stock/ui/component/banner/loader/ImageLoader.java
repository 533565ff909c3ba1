/*
 * Creates each banner page as a plain ImageView scaled with centre crop; subclasses supply
 * displayImage to fill it from the item.
 */
package com.priroren.stock.ui.component.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner page loader with a plain image view.
 */
public abstract class ImageLoader extends BannerImageLoader<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
