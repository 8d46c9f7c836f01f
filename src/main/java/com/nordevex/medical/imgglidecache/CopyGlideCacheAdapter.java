/*
 * Pairs a list adapter, whose row binding does nothing, with a helper that finds the file Glide
 * stored on disk for an image URL. The helper rebuilds a data cache key from the URL with an empty
 * signature. It then hashes that key into a file name with Glide's own SafeKeyGenerator rather
 * than this package's copy. Finally it opens the disk cache under the app cache directory and
 * reads that entry.
 */
package com.nordevex.medical.imgglidecache;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.EmptySignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

import java.io.File;
import java.io.IOException;

public class CopyGlideCacheAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public CopyGlideCacheAdapter(Context context) {
        super(R.layout.item_copy);
        this.context = context;
    }

    /**
     * Leaves each row exactly as inflated from item_copy; no item data is bound.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }

    /**
     * 获取Glide缓存图片
     *
     * @param url 图片http地址
     * @return 缓存的图片
     */
    public File getCacheFile2(String url) {
        DataCacheKey dataCacheKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        com.bumptech.glide.load.engine.cache.SafeKeyGenerator generator = new com.bumptech.glide.load.engine.cache.SafeKeyGenerator();
        String safeKey = generator.getSafeKey(dataCacheKey);
        DiskLruCache diskLruCache = null;
        try {
            // Opens the cache with app version 1, one value per entry and a 100000000-byte size
            // limit. If opening throws, the exception is printed and null is returned. Null is
            // also returned when no entry matches the key.
            diskLruCache = DiskLruCache.open(new File(context.getCacheDir(), "image_manager_disk_cache"), 1, 1, 100000000);
            DiskLruCache.Value value = diskLruCache.get(safeKey);
            if (null != value) {
                File file = value.getFile(0);
                return file;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
