/*
 * Glide application module found through @GlideModule; it turns off manifest module parsing and
 * keeps the AppGlideModule defaults for options and components.
 */
package com.bramevan.library.widget.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideClientModule extends AppGlideModule {

  @Override
  public boolean isManifestParsingEnabled() {
    // Returning false stops Glide from also loading modules declared in manifest metadata.
    return false;
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    super.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    super.registerComponents(context, glide, registry);
  }

}
