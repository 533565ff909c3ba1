package com.bramevan.library.widget.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options subclass whose overrides only narrow return types, so chained calls keep the
 * ImageRequestOptions type. Each cast holds only while the parent returns this same instance.
 */
public final class  ImageRequestOptions extends RequestOptions implements Cloneable {
  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions decode(@NonNull Class<?> clazz) {
    return (ImageRequestOptions) super.decode(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (ImageRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull public ImageRequestOptions l(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.l(resourceId);
  }

  @Override
  @CheckResult
  @NonNull public ImageRequestOptions m(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.m(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions n() {
    return (ImageRequestOptions) super.n();
  }

  @NonNull
  @Override
  public ImageRequestOptions Q() {
    return (ImageRequestOptions) super.Q();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions R() {
    return (ImageRequestOptions) super.R();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions S() {
    return (ImageRequestOptions) super.S();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions T() {
    return (ImageRequestOptions) super.T();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
    return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions X(@DrawableRes int placeholderResId) {
    return (ImageRequestOptions) super.X(placeholderResId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions Y(@Nullable Drawable placeholderDrawable) {
    return (ImageRequestOptions) super.Y(placeholderDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions priority(@NonNull Priority priority) {
    return (ImageRequestOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions set(@NonNull Option<Y> option,
                               @NonNull Y value) {
    return (ImageRequestOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions signature(@NonNull Key signature) {
    return (ImageRequestOptions) super.signature(signature);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions h0(boolean skipMemoryCache) {
    return (ImageRequestOptions) super.h0(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions i0(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.i0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions m0(boolean isTransitionEnabled) {
    return (ImageRequestOptions) super.m0(isTransitionEnabled);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> o) {
    // Applying another options object merges its settings into this one and returns the same type.
    return (ImageRequestOptions) super.apply(o);
  }

  @Override
  @NonNull
  public ImageRequestOptions b() {
    return (ImageRequestOptions) super.b();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions c() {
    return (ImageRequestOptions) super.c();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions f() {
    return (ImageRequestOptions) super.f();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions g() {
    return (ImageRequestOptions) super.g();
  }

  /**
   * Copies the options so edits to the copy leave this instance unchanged.
   */
  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    return (ImageRequestOptions) super.clone();
  }
}
