/*
 * Lets the user pick one of two sexes by tapping its row, then returns the choice to the calling
 * activity. A tap on either row shows that row's check image, hides the other one and stores the
 * matching value in sex. Tapping next puts sex into the result intent under "sex" with RESULT_OK
 * and finishes. Because sex starts with the first row's value, tapping next without choosing
 * returns that value.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.presenter.FileOperationPresenetr;
import com.nordevex.medical.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改性别
 */

public class ModifyXbActivity extends MyActivity {

    @BindView(R.id.iv_nan)
    ImageView ivNan;
    @BindView(R.id.ll_nan)
    LinearLayout llNan;
    @BindView(R.id.iv_nv)
    ImageView ivNv;
    @BindView(R.id.ll_nv)
    LinearLayout llNv;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The default matches the first row and is returned if the user taps next straight away.
     */
    String sex="男";
    private FileOperationPresenetr fileOperationPresenetr;
    private ArrayList<Photo> resultPhotos;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_xb;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views; the required
        // lookups throw unless the layout is already in place.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.ll_nan, R.id.ll_nv, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_nan:
                // INVISIBLE, unlike GONE, keeps the hidden check image's space, so the rows do not
                // shift when the choice changes.
                ivNan.setVisibility(View.VISIBLE);
                ivNv.setVisibility(View.INVISIBLE);
                ivNan.setEnabled(true);
                ivNv.setEnabled(false);
                sex = "男";
                break;
            case R.id.ll_nv:
                ivNv.setVisibility(View.VISIBLE);
                ivNan.setVisibility(View.INVISIBLE);
                ivNan.setEnabled(false);
                ivNv.setEnabled(true);
                sex = "女";
                break;
            case R.id.tv_next:
                Intent intent = new Intent();
                intent.putExtra("sex", sex);
                // The result is set before finish so that the caller receives the extra.
                setResult(RESULT_OK, intent);
                finish();
                getParams(new HashMap<>());
                Map<String, Object> params = new HashMap<>();
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    for (int i = 0; i < resultPhotos.size(); i++) {
                        L.e("Https", "resultPhotos.get(i).path===" + resultPhotos.get(i).path);
                        params.put(resultPhotos.get(i).name + "", new File(resultPhotos.get(i).path));
                    }
                }

                break;
        }
    }

    private Map<String, Object> getParams(Map<String, Object> params) {
        return params;
    }
}
