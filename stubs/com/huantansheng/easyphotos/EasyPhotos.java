/* Stand-in for the photo picker library (not served by any registry): only the members this app calls, written from its callers. */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Entry point: {@code createAlbum(..)} / {@code createCamera(..)} then {@code start(requestCode)}.
 * The result arrives in the activity's onActivityResult as an {@code ArrayList<Photo>} under
 * {@link #RESULT_PHOTOS}.
 */
public final class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {}

    /**
     * Picks one image through the system picker. This stand-in uses the system picker, which shows
     * no camera entry and draws its own thumbnails, so {@code isShowCamera} and the engine are unused.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    /** Takes one picture with the camera app. */
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }
}
