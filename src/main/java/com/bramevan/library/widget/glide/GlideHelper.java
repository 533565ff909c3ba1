/*
 * Returns Glide's request manager for a context, cast to ImageRequestManager; a manager of another
 * class throws ClassCastException.
 */
package com.bramevan.library.widget.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideHelper {
  @NonNull
  public static ImageRequestManager get(@NonNull Context context) {
    return (ImageRequestManager) Glide.with(context);
  }
}
