/*
 * A Glide module that swaps the loader used for GlideUrl to InputStream loads for
 * OkHttpLoader.Factory, built with a fresh OkHttpClient, so network images go through OkHttp.
 * Glide's builder options are left unchanged.
 */
package com.nordevex.medical.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 *    desc   : Glide 配置：网络图片交给 OkHttp 加载（清单文件中以 GlideModule 声明）
 */
@SuppressWarnings("deprecation")
public final class GlideConfig implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpLoader.Factory(new OkHttpClient()));
    }
}
