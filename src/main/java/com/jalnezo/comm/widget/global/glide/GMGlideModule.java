package com.jalnezo.comm.widget.global.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.BaseGlideModule;
import unnamed.GlideContext;
import unnamed.GlideRegistry;
import unnamed.GlideStreamFactory;
import unnamed.GlideUrlModel;
import unnamed.ModelLoaderRegistry;

/**
 * Registers a loader that turns GlideUrlModel into an InputStream through GlideStreamFactory.
 */
public class GMGlideModule extends BaseGlideModule {
    @Override
    public void registerComponents(Context context, GlideContext resolver, Registry registry) {
        GlideStreamFactory MGlideAppGlideUrlFactory = new GlideStreamFactory(context);
        ModelLoaderRegistry modelLoaderRegistry = registry.modelLoaderRegistry;
        // Both registry locks are held so no lookup sees a half-updated list.
        synchronized (modelLoaderRegistry) {
            GlideRegistry loaderFactory = modelLoaderRegistry.loaderFactory;
            synchronized (loaderFactory) {
                GlideRegistry.Entry entry = new GlideRegistry.Entry<>(GlideUrlModel.class, InputStream.class, MGlideAppGlideUrlFactory);
                // Inserted first so it takes priority over the already registered loaders
                loaderFactory.entries.add(0, entry);
            }
            // Cached loaders are cleared so later lookups rebuild from the entries list and pick
            // up the new first entry.
            modelLoaderRegistry.cache.loaders.clear();
        }
    }
}
