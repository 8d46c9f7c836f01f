/*
 * Lets the photo picker library display images through Glide, shared as one lazily created
 * instance.
 */
package com.nordevex.medical.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Loads the photo picker's pictures with Glide.
 */
public final class GlideEngine implements ImageEngine {

    private static GlideEngine sInstance;

    private GlideEngine() {
    }

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized GlideEngine getInstance() {
        if (sInstance == null) {
            sInstance = new GlideEngine();
        }
        return sInstance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Loads straight into imageView; no size or cache options are set here.
        Glide.with(context).load(uri).into(imageView);
    }
}
