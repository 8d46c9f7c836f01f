/*
 * Form for creating or editing one keyword setting, chosen by the "type" extra. With "add" it
 * posts a new entry. Any other value treats the "list" extra as the existing row, fills both
 * fields from it, and later sends a PUT carrying that row's id. The keyword name comes back from
 * ZZYXTSGJCListActivity through startActivityForResult, and the score comes from a single wheel
 * picker. tv_next checks both fields before postadd or postxg runs, and either request closes the
 * screen only when the server answers code 200.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.devilist.recyclerwheelpicker.SingleWheelPicker;
import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.GJZAddBeanApi;
import com.nordevex.medical.http.request.GJZBJBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.SHGJZListBean;

/**
 * 编辑关注词
 */
public final class ZZYSGJCListAddActivity extends MyActivity implements View.OnClickListener {

    private LinearLayout ll_view1, ll_view2;
    private TextView tv_text1, tv_text2, tv_next;
    // 创建vs编辑
    private String type;
    private SHGJZListBean.RowsBean rowsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_gjcadd;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // Null when the screen is opened in add mode, and read only on the edit path.
        rowsBean = (SHGJZListBean.RowsBean) getIntent().getSerializableExtra("list");

        ll_view1 = (LinearLayout) findViewById(R.id.ll_view1);
        ll_view2 = (LinearLayout) findViewById(R.id.ll_view2);
        tv_text1 = (TextView) findViewById(R.id.tv_text1);
        tv_text2 = (TextView) findViewById(R.id.tv_text2);
        tv_next = (TextView) findViewById(R.id.tv_next);
        ll_view1.setOnClickListener(this);
        ll_view2.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        // The caller must supply "type", because equals called on a null type throws
        // NullPointerException.
        if (type.equals("add")) {
            tv_next.setText("创建");
            setTitle("添加生活状态");
        } else {
            tv_next.setText("修改");
            setTitle("修改生活状态");
            tv_text1.setText(rowsBean.getKeywordsName());
            // Concatenating with "" turns setValue into display text whatever its type.
            tv_text2.setText("" + rowsBean.getSetValue());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_view1:
                Intent intent = new Intent(ZZYSGJCListAddActivity.this, ZZYXTSGJCListActivity.class);

                // The request code must match the check in onActivityResult, or the chosen name is
                // ignored.
                startActivityForResult(intent, 10098);

                break;

            case R.id.ll_view2:
                // The picker starts at position 0, its items come from R.raw.picker_fengshu, and
                // the first picked value is written into tv_text2 as text.
                SingleWheelPicker.instance()
                        .setGravity(Gravity.CENTER)
                        .setDefPosition(0)
                        .setDefValues("1")
                        .setUnits("")
                        .setTitle("设置分数")
                        .showAllItem(true)
                        .setResource(R.raw.picker_fengshu)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String defaultValue, String... data) {
                                tv_text2.setText(data[0]);
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager());

                break;

            case R.id.tv_next:

                // Validation runs in order: name present, score present, score positive. The first
                // failure shows its toast and stops.
                if (TextUtils.isEmpty(tv_text1.getText().toString())) {
                    Toast.makeText(getActivity(), "请设置生活状态", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(tv_text2.getText().toString())) {
                    Toast.makeText(getActivity(), "请设置对应分值", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Integer.valueOf needs tv_text2 to hold an integer string. A score of "0" fails
                // here with the same message as an empty score.
                if (Integer.valueOf(tv_text2.getText().toString()) <= 0) {
                    Toast.makeText(getActivity(), "请设置对应分值", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (type.equals("add")) {
                    postadd();
                } else {
                    postxg();
                }

                break;
            default:
                break;
        }
    }

    //    修改关注词
    private void postxg() {
        // PUT with the row id plus the trimmed name and score. On code 200 it shows the server
        // message and finishes, and the list screen then reloads in onResume. Other codes leave
        // the form open.
        EasyHttp.put(this)
                .api(new GJZBJBeanApi()
                        .setCreateBy(userBean().getUserId())
                        .setKeywordsName(tv_text1.getText().toString().trim())
                        .setSetValue(tv_text2.getText().toString().trim())
                        .setId(rowsBean.getId()))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean result) {

                        if (result.getCode() == 200) {
                            toast(result.getMsg());
                            finish();
                        }

                    }

                    // Failure handling is left to the base HttpCallback.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                });
    }

    //   创建关注词
    private void postadd() {
        // POST with the same fields as postxg but no id, so the server creates a new entry.
        EasyHttp.post(this)
                .api(new GJZAddBeanApi()
                        .setCreateBy(userBean().getUserId())
                        .setKeywordsName(tv_text1.getText().toString().trim())
                        .setSetValue(tv_text2.getText().toString().trim()))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean result) {
                        if (result.getCode() == 200) {
                            toast(result.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the presence of data and extras are checked. resultCode is not
        // read.
        if (requestCode == 10098 && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            // A missing "name" key gives null, which clears tv_text1, and tv_next then rejects the
            // form.
            String name = bundle.getString("name");
            tv_text1.setText(name);
        }
    }
}
