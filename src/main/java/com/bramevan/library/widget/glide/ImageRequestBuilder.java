/*
 * RequestBuilder subclass whose overrides only narrow return types, so chained calls on a request
 * from ImageRequestManager stay ImageRequestBuilder and can reach methods such as applyCircleCrop.
 * Each override calls the same superclass method and casts its result. The cast holds as long as
 * that method returns this builder or a copy of it; a result of any other class would throw
 * ClassCastException. @CheckResult marks calls whose returned builder should be kept and used.
 */
package com.bramevan.library.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {
  /**
   * Copy constructor that takes another builder's state under a new transcode class;
   * getDownloadOnlyRequest uses it to build a File request.
   */
  ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
                 @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Adds a listener next to any existing ones, whereas listener replaces them.
   */
  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> targetListener) {
    return (ImageRequestBuilder<TranscodeType>) super.addListener(targetListener);
  }

  /**
   * Not an override but a new name for circleCrop with this return type; ImageLoader2 uses it for
   * the Circle shape.
   */
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> applyCircleCrop() {
    return (com.bramevan.library.widget.glide.ImageRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  /**
   * Object cloning keeps the runtime class, so the cast to this type holds.
   */
  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> clone() {
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * Glide's download-only calls build their request through this hook: a File builder copied from
   * this one, with DOWNLOAD_ONLY_OPTIONS applied.
   */
  @NonNull
  @Override
  @CheckResult
  protected ImageRequestBuilder<File> getDownloadOnlyRequest() {
    return new ImageRequestBuilder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }


  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
    return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public ImageRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> targetListener) {
    return (ImageRequestBuilder<TranscodeType>) super.listener(targetListener);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (ImageRequestBuilder<TranscodeType>) super.load(uri);
  }

  /**
   * Picked for a boxed int such as ImageLoader2's resourceId; the model is an Android resource id.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  /**
   * Catch-all model overload, used when no typed overload fits the argument.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (ImageRequestBuilder<TranscodeType>) super.load(string);
  }



  /**
   * Optional transforms are skipped for resource types Glide cannot transform, instead of failing
   * the load.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> clazz) {
    return (ImageRequestBuilder<TranscodeType>) super.decode(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
  }


  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
    return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderResId) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(placeholderResId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(placeholderDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> signature(@NonNull Key key) {
    return (ImageRequestBuilder<TranscodeType>) super.signature(key);
  }

  /**
   * The annotation limits the multiplier to 0 through 1; it scales the target size, e.g. 0.5 on a
   * 200 px view loads at 100 px.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * ImageLoader2 passes its CircleBorder and Round transformations through here.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean isTransitionEnabled) {
    return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(isTransitionEnabled);
  }

  /**
   * Constructor that ImageRequestManager.as uses for each new request.
   */
  ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

}
