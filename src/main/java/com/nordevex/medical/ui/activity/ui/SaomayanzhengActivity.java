// Picking a picture of the QR code from the album stands in for the camera scanner.
package com.nordevex.medical.ui.activity.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.activity.ui.YD.YDSYActivity;
import com.nordevex.medical.utils.GlideEngine;

import java.util.ArrayList;

/**
 * 扫码验证: reads the QR code of a prescription and opens YDSYActivity with the decoded text as
 * extra "result".
 */
public final class SaomayanzhengActivity extends MyActivity {

    private static final int REQUEST_PICK = 888;
    /** Longest side the picture is scaled down to before decoding. */
    private static final int MAX_SIDE = 1600;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saomayanzheng;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
    }

    @Override
    protected void initData() {
        pick();
    }

    private void pick() {
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.nordevex.medical.provider")
                .start(REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        if (photos == null || photos.isEmpty()) {
            return;
        }
        final String path = photos.get(0).path;
        showLoading("识别中...");
        // Decoding takes a while, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = QRCodeDecoder.syncDecodeQRCode(decode(path));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showComplete();
                        onDecoded(result);
                    }
                });
            }
        }).start();
    }

    private void onDecoded(String result) {
        if (result == null || result.isEmpty()) {
            toast("未识别到二维码");
            return;
        }
        Intent intent = new Intent(this, YDSYActivity.class);
        intent.putExtra("result", result);
        startActivity(intent);
        finish();
    }

    /** Reads the picture, scaled down by powers of two until its longest side is at most MAX_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
