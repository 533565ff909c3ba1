/*
 * RequestManager subclass that makes every request builder an ImageRequestBuilder and every stored
 * option set an ImageRequestOptions. In RequestManager, asBitmap, asDrawable, asGif and asFile go
 * through as(), so the casts in those overrides hold. The load overloads go through asDrawable and
 * return Drawable builders.
 */
package com.bramevan.library.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageRequestManager extends RequestManager {
  public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                             @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }


  /**
   * glide and context are the superclass's fields, so each new builder is tied to this manager.
   */
  @CheckResult
  @NonNull
  @Override
  public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new ImageRequestBuilder<>(glide, this, resourceClass, context);
  }


  @Override
  @NonNull
  public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions toAdd) {
    return (ImageRequestManager) super.applyDefaultRequestOptions(toAdd);
  }

  /**
   * Options already of this class are kept as they are; any others are copied into a new
   * ImageRequestOptions, so later typed calls can cast them.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toApply) {
    if (toApply instanceof ImageRequestOptions) {
      super.setRequestOptions(toApply);
    } else {
      super.setRequestOptions(new ImageRequestOptions().apply(toApply));


    }
  }


  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<Drawable> asDrawable() {
    return (ImageRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<File> asFile() {
    return (ImageRequestBuilder<File>) super.asFile();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<GifDrawable> asGif() {
    return (ImageRequestBuilder<GifDrawable>) super.asGif();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<Bitmap> asBitmap() {
    return (ImageRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (ImageRequestBuilder<Drawable>) super.load(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (ImageRequestBuilder<Drawable>) super.load(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable String string) {
    return (ImageRequestBuilder<Drawable>) super.load(string);
  }
}
