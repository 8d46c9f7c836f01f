/*
 * Shows one prescription: its diagnosis text, its creation time and a QR code that encodes the
 * prescription's id. The entry arrives as the "id" extra from the prescription list. The code
 * image is produced on an AsyncTask so that encoding stays off the main thread, and it is set on
 * the ImageView in onPostExecute. onDestroy cancels the task if it is still pending.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZCFListBean;
import com.nordevex.medical.common.MyActivity;

public class HZCKCFActivity extends MyActivity {

    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    private AsyncTask<Void, Void, Bitmap> asyncTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzckcf;
    }
    /**
     * Most recently encoded image, or null after a failed encode.
     */
    Bitmap bitmapM;
    @Override
    protected void initView() {
        setTitle("查看处方");
        HZCFListBean.PrescriptionListBean id = (HZCFListBean.PrescriptionListBean) getIntent().getSerializableExtra("id");
        createQRCode(id.getId());
        tvName1.setText(id.getZhenduan());
        tvName2.setText(id.getCreateTime());


    }

    @Override
    protected void initData() {


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private void createQRCode(final String id) {
             asyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The size is 150 dp converted to pixels for this screen, for example 450 px at a
                // density of 3.
                return QRCodeEncoder.syncEncodeQRCode("" + id, BGAQRCodeUtil.dp2px(HZCKCFActivity.this, 150), Color.BLACK);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means the encode failed, so the user gets a short toast instead of
                // an image.
                if (bitmap != null) {
                    bitmapM=bitmap;
                    ivEwm.setImageBitmap(bitmapM);
                } else {
                    bitmapM=null;
                    Toast.makeText(HZCKCFActivity.this, "获取二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        asyncTask.execute();
    }
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (asyncTask != null) {
            // cancel(true) keeps onPostExecute from touching the views after the activity is gone.
            asyncTask.cancel(true);
        }
    }

}
