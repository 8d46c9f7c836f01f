/*
 * Combines a source key and a signature into one cache key, so its digest can reproduce a disk
 * cache file name for a URL. Equality and hashing use both parts. updateDiskCacheKey feeds the
 * source and then the signature into the digest, so the same URL with the same signature always
 * produces the same name.
 */
package com.nordevex.medical.imgglidecache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Glide缓存
 *
 */
public class DataCacheKey implements Key {
    private final Key sourceKey;
    private final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    public Key getSourceKey() {
        return sourceKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the source hash plus the signature hash, which stays consistent with
        // equals, since both compare the same two parts.
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}';
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
