/* Stand-in for the photo picker library (not served by any registry): only the members this app calls, written from its callers. */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/** Options of a pick, see {@link EasyPhotos}. */
public final class AlbumBuilder {

    private final Activity mActivity;
    private final boolean mCamera;
    private String mAuthority;

    AlbumBuilder(Activity activity, boolean camera) {
        mActivity = activity;
        mCamera = camera;
    }

    /** FileProvider authority through which the camera app gets the file to write. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        mAuthority = authority;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(mActivity, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.EXTRA_CAMERA, mCamera);
        intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, mAuthority);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
