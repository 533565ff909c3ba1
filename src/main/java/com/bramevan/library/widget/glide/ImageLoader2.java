/*
 * Gathers image load settings in a builder and turns them into one Glide request through
 * ImageRequestManager. ImageLoaderBuilder setters fill fields that the ImageLoader2 constructor
 * copies, and the static load method reads them in a fixed order: pick the resource type, set the
 * model, apply scale, placeholder and cache options, add a shape transformation and a listener,
 * then start the request into a callback target or the ImageView. radius, borderWidth,
 * borderColor, requestOptions and callback have no builder setter and keep their default zero or
 * null values.
 */
package com.bramevan.library.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * @description: 加载图标
 **/
public class ImageLoader2 {
  private int placeholderResId;
  private int errorResId;
  /**
   * Chooses which of placeholderResId and errorResId load applies to the request.
   */
  private ImagePlaceholder placeholder;
  private ImageScaleType scaleType;
  private ImageDataType dataType;
  private ImageShapeType shapeType;
  private String url;
  private int radius;
  private int resourceId;
  private Context context;
  private ImageView imageView;
  private float borderWidth;
  private String borderColor;
  /**
   * Holds a RequestListener, passed to the request's listener call in load.
   */
  private RequestListener requestOptions;
  private ResourceCallback callback;
  private DiskCacheStrategyType diskCacheStrategy;

  /**
   * Copies each builder field, so setter calls made on the builder after build do not change this
   * loader.
   */
  public ImageLoader2(ImageLoaderBuilder builder) {
    this.placeholderResId = builder.placeholderResId;
    this.errorResId = builder.errorResId;
    this.placeholder = builder.placeholder;
    this.scaleType = builder.scaleType;
    this.dataType = builder.dataType;
    this.shapeType = builder.shapeType;
    this.url = builder.url;
    this.resourceId = builder.resourceId;
    this.context = builder.context;
    this.imageView = builder.imageView;
    this.borderWidth = builder.borderWidth;
    this.radius = builder.radius;
    this.borderColor = builder.borderColor;
    this.requestOptions = builder.requestOptions;
    this.callback = builder.callback;
    this.diskCacheStrategy = builder.diskCacheStrategy;
  }

  //构建器  静态内部类 static
  public static class ImageLoaderBuilder {
    private int placeholderResId;
    private int errorResId;
    private ImagePlaceholder placeholder;
    private ImageScaleType scaleType;
    private ImageDataType dataType;
    private ImageShapeType shapeType;
    private String url;
    private int radius;
    private int resourceId;
    private Context context;
    private ImageView imageView;
    private float borderWidth;
    private String borderColor;
    private RequestListener requestOptions;
    private ResourceCallback callback;
    private DiskCacheStrategyType diskCacheStrategy;


    public ImageLoaderBuilder imageView(ImageView imageView) {
      this.imageView = imageView;
      return this;
    }
    public ImageLoaderBuilder placeholderResId(int placeholderResId) {
      this.placeholderResId = placeholderResId;
      return this;
    }
    /**
     * No field is checked here; load passes context to Glide and, without a callback, needs
     * imageView as the target.
     */
    public ImageLoader2 build() {

      return new ImageLoader2(this);
    }

    public ImageLoaderBuilder context(Context context) {
      this.context = context;
      return this;
    }
    public ImageLoaderBuilder diskCacheStrategy(DiskCacheStrategyType diskCacheStrategy) {
      this.diskCacheStrategy = diskCacheStrategy;
      return this;
    }
    public ImageLoaderBuilder errorResId(int errorResId) {
      this.errorResId = errorResId;
      return this;
    }
    public ImageLoaderBuilder dataType(ImageDataType dataType) {
      this.dataType = dataType;
      return this;
    }
    public ImageLoaderBuilder resourceId(int resourceId) {
      this.resourceId = resourceId;
      return this;
    }
    public ImageLoaderBuilder placeholder(ImagePlaceholder placeholder) {
      this.placeholder = placeholder;
      return this;
    }
    public ImageLoaderBuilder scaleType(ImageScaleType scaleType) {
      this.scaleType = scaleType;
      return this;
    }
    public ImageLoaderBuilder shapeType(ImageShapeType shapeType) {
      this.shapeType = shapeType;
      return this;
    }
    public ImageLoaderBuilder url(String url) {
      this.url = url;
      return this;
    }
  }

  /**
   * A null loader returns at once; otherwise the request is built and started in this one call.
   */
  public static void load(ImageLoader2 builder){
    if(builder == null){
      return;
    }
    Context context = builder.context;
    if (TextUtils.isEmpty(builder.url)) {
      int resourceId = builder.resourceId;
    }
    // Gets the request manager bound to the lifecycle of the builder's context.
    ImageRequestManager requestManager = GlideHelper.get(builder.context);
    ImageRequestBuilder imageRequestBuilder = null;
    // A null or None dataType leaves imageRequestBuilder null, so the manager's load below makes a
    // Drawable request.
    if (builder.dataType != null) {
      switch (builder.dataType) {
        case Bitmap:
          imageRequestBuilder = requestManager.asBitmap();
          break;
        case Drawable:
          imageRequestBuilder = requestManager.asDrawable();

          break;
        case Gif:
          imageRequestBuilder = requestManager.asGif();

          break;
        case File:
          // File request built by ImageRequestManager.asFile().
          imageRequestBuilder = requestManager.asFile();
          break;
      }
    }
    // A null or empty url makes resourceId the model, even when resourceId was never set and is
    // still 0.
    if (TextUtils.isEmpty(builder.url)) {
      if(imageRequestBuilder == null){
        imageRequestBuilder =  requestManager.load(builder.resourceId);
      }else{
        // The int is boxed and resolves to load(Integer), which is more specific than
        // load(Object).
        imageRequestBuilder.load(builder.resourceId);
      }
    } else {
      if(imageRequestBuilder == null){
        imageRequestBuilder = requestManager.load(builder.url);
      }else{
        imageRequestBuilder.load(builder.url);
      }
    }

    // One options object gathers the scale, placeholder and cache settings before a single apply
    // call.
    BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
    if (builder.scaleType != null) {
      switch (builder.scaleType) {
        case FITCENTER:
          requestOptions.fitCenter();
          break;
        case CENTERCROP:
          requestOptions.centerCrop();
          break;
        case CENTERINSIDE:
          requestOptions.centerInside();
          break;
        case CIRCLECROP:
          // When a shapeType is set, the shape step below decides the crop, so circleCrop is
          // skipped here; DEFAULT matches no case and adds no scaling.
          if(builder.shapeType == null) {
            requestOptions.circleCrop();
          }
          break;
      }
    }
    // NONEHOLDER matches no case, so neither image is set.
    if (builder.placeholder != null) {
      switch (builder.placeholder) {
        case PLACEHOLDER:
          requestOptions.placeholder(builder.placeholderResId);
          break;
        case ERRORHOLER:
          requestOptions.error(builder.errorResId);
          break;
        case ALLHOLDER:
          requestOptions.placeholder(builder.placeholderResId).error(builder.errorResId);
          break;
      }
    }
    // A null strategy leaves Glide's default disk cache strategy in place.
    if (builder.diskCacheStrategy != null) {
      switch (builder.diskCacheStrategy) {
        case ALL:
          requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
          break;
        case NONE:
          requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
          break;
      }
    }
    // Applied before the shape step, which then adds its transformation to this same builder.
    imageRequestBuilder.apply(requestOptions);


    if (builder.shapeType != null) {
      switch (builder.shapeType) {
        case CircleBorder:
          // Color.parseColor throws IllegalArgumentException on an unparsable borderColor.
          // The builder has no setter for borderColor, so a null or empty value gives a transparent border.
          imageRequestBuilder.transform(new CircleBorderTransformation(builder.borderWidth,
              TextUtils.isEmpty(builder.borderColor) ? Color.TRANSPARENT : Color.parseColor(builder.borderColor)));
          break;
        case Round:
          imageRequestBuilder.transform(new RoundTransformation(builder.context,builder.radius));
          break;
        case Circle:
          // Circle uses Glide's built-in circle crop instead of a custom transformation.
          imageRequestBuilder.applyCircleCrop();
          break;
      }
    }

    //支持重写
    if(builder.requestOptions != null){
      // listener replaces any listener set earlier on this builder, unlike addListener.
      imageRequestBuilder.listener(builder.requestOptions);
    }
    //有回调时把资源交给回调，否则直接加载到ImageView
    if(builder.callback != null){
      // SimpleTarget loads at the resource's original size rather than a view's size; a null, File
      // or None dataType reaches no into call here.
      if (builder.dataType != null) {
        switch (builder.dataType) {
          case Bitmap:
            // Each case pairs the builder created for that dataType with a target of the same
            // type, e.g. asBitmap with a Bitmap target.
            imageRequestBuilder.into(new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                builder.callback.onBitmapReady(resource);
              }
            });
            break;
          case Drawable:
            imageRequestBuilder.into(new SimpleTarget<Drawable>() {
              @Override
              public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                builder.callback.onDrawableReady(resource);
              }
            });
            break;
          case Gif:
            imageRequestBuilder.into(new SimpleTarget<GifDrawable>() {
              @Override
              public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                builder.callback.onGifReady(resource);
              }
            });
            break;
        }
      }
    }else{
      // Glide sizes the load to the ImageView and binds it to that view; into(ImageView) must be
      // called on the main thread with a non-null view.
      imageRequestBuilder.into(builder.imageView);
    }
  }

  /**
   * Receives the decoded resource; only the method matching the loader's dataType is called.
   */
  public interface ResourceCallback{
    public void onBitmapReady(Bitmap resource);
    public void onDrawableReady(Drawable resource);
    public void onGifReady(GifDrawable resource);
  }
}
