/* Stand-in for the photo picker library (not served by any registry): only the members this app calls, written from its callers. */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Windowless go-between: opens the system image picker (or the camera app), keeps a copy of the
 * chosen image in {@code cacheDir/easyPhotos/} and returns it to the caller as
 * {@code ArrayList<Photo>} under {@link EasyPhotos#RESULT_PHOTOS} (RESULT_CANCELED when nothing
 * was picked).
 */
public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_CAMERA = "easyPhotos.camera";
    public static final String EXTRA_AUTHORITY = "easyPhotos.authority";

    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_FILE = "cameraFile";

    /** Target of the camera app; null when picking from the album. */
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The picker is already open; only the camera target has to survive.
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            mCameraFile = path == null ? null : new File(path);
            return;
        }
        Intent intent;
        try {
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                mCameraFile = new File(photoDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), mCameraFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException | SecurityException | IllegalArgumentException e) {
            // No picker/camera app, camera permission declared but not granted, or no FileProvider.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, mCameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            deliver(null);
            return;
        }
        if (mCameraFile != null) {
            deliver(mCameraFile.length() > 0
                    ? new Photo(mCameraFile.getName(), Uri.fromFile(mCameraFile), mCameraFile.getPath()) : null);
            return;
        }
        final Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            deliver(null);
            return;
        }
        // Copying may take a while for large images: off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Photo photo = copy(uri);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deliver(photo);
                    }
                });
            }
        }).start();
    }

    private void deliver(Photo photo) {
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(photo);
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    private File photoDir() {
        File dir = new File(getCacheDir(), "easyPhotos");
        dir.mkdirs();
        return dir;
    }

    /** Copies the content into the cache; null when it cannot be read. */
    private Photo copy(Uri uri) {
        String name = displayName(uri);
        File file = new File(photoDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        return new Photo(name, uri, file.getPath());
    }

    private String displayName(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // Some providers do not answer queries; fall back to a generated name.
        }
        if (name == null || name.isEmpty()) {
            name = "IMG_" + System.currentTimeMillis() + ".jpg";
        }
        return name.replace('/', '_');
    }
}
