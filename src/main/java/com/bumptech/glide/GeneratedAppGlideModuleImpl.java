/*
 * Forwards Glide's configuration hooks to one GlideClientModule created in the constructor, and
 * supplies the factory Glide uses for request managers. applyOptions, registerComponents and
 * isManifestParsingEnabled just hand off to that module and return what it returns. No module
 * classes are excluded, and every request manager the factory builds is an ImageRequestManager for
 * the lifecycle and tree node it is given.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bramevan.library.widget.glide.GlideClientModule;
import com.bramevan.library.widget.glide.ImageRequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * The registration Glide's annotation processor writes for the app's module: Glide loads this class
 * by name, applies {@link GlideClientModule}, and builds its request managers as
 * {@link ImageRequestManager}, the type GlideHelper hands out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideClientModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideClientModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means Glide excludes none of the modules it discovers.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Glide's RequestManagerRetriever calls this whenever it needs a new manager.
                // Returning this subclass is what lets code cast the managers Glide hands out to
                // ImageRequestManager.
                return new ImageRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
