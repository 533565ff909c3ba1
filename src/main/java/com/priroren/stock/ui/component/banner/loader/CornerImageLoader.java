/*
 * Creates each banner page as a FilletImageView scaled with centre crop, so the image fills the
 * page; subclasses still supply displayImage.
 */
package com.priroren.stock.ui.component.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.priroren.stock.dynamic.view.FilletImageView;

/**
 * Banner page loader with a rounded-corner image view.
 */
public abstract class CornerImageLoader extends BannerImageLoader<FilletImageView> {

    @Override
    public FilletImageView createImageView(Context context) {
        FilletImageView imageView = new FilletImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
