/*
 * Hands Glide's options, component registration and manifest-parsing choice to a single
 * ImageGlideModule instance. It excludes no modules and makes every request manager an
 * ImageRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import app.image.ImageGlideModule;
import app.image.ImageRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module, ImageGlideModule (this build
 * runs no processor); Glide finds it by this name. Its request managers are ImageRequestManagers.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ImageGlideModule appGlideModule = new ImageGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty set: no module found elsewhere is skipped.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A constructor reference that fits the factory's signature, so every RequestManager Glide
        // builds is an ImageRequestManager.
        return ImageRequestManager::new;
    }
}
