/*
 * Glide module that prepends GlideStreamFactory as the loader for GlideUrlModel sources, so Glide
 * turns those models into an InputStream through that factory.
 */
package com.jalnezo.comm.widget.global.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.BaseGlideModule;
import unnamed.GlideStreamFactory;
import unnamed.GlideUrlModel;

public class GMGlideModule extends BaseGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Inserted first so it takes priority over the already registered loaders
        registry.prepend(GlideUrlModel.class, InputStream.class, new GlideStreamFactory(context));
    }
}
