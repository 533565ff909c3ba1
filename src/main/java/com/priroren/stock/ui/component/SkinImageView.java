/*
 * An `ImageView` that picks its light or dark image on every draw, according to
 * `MyApplicationLike.isDayMode()`. A pair of resource IDs is used only when both are set; -1 marks
 * one as unset. A pair of URLs is used only when both are non-empty, loading through
 * `ImageLoader2`. Each pair is applied from the image's own `onDraw`, so a mode change shows once
 * the view redraws.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.bramevan.library.widget.glide.ImageLoader2;

public class SkinImageView extends ImageView {

    private int lightResImg = -1;
    private int darkResImg = -1;

    private String lightImgUrl = "", darkImgUrl = "";

    public int getDarkResImg() {
        return darkResImg;
    }

    public void setDarkResImg(int darkResImg) {
        this.darkResImg = darkResImg;
    }

    public int getLightResImg() {
        return lightResImg;
    }

    public void setLightResImg(int lightResImg) {
        this.lightResImg = lightResImg;
    }


    public SkinImageView(Context context) {
        super(context);
    }

    public SkinImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When both pairs are set, the resource is applied first and the URL load is then started
        // on top of it.
        if (lightResImg != -1 && darkResImg != -1) {
            setImageResource(MyApplicationLike.isDayMode() ? lightResImg : darkResImg);
        }
        if (!TextUtils.isEmpty(darkImgUrl) && !TextUtils.isEmpty(lightImgUrl)) {
            // The request is built with the current day or night URL before each load.
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(getContext())
                    .url(MyApplicationLike.isDayMode() ? lightImgUrl : darkImgUrl)
                    .imageView(this)
                    .build());
        }
    }

    public void setLightImgUrl(String lightImgUrl) {
        this.lightImgUrl = lightImgUrl;
    }

    public void setDarkImgUrl(String darkImgUrl) {
        this.darkImgUrl = darkImgUrl;
    }
}
