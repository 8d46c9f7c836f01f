/*
 * Lets the user add a new medication entry or edit an existing one. The intent's "type" extra
 * picks the mode, and in "update" mode the serialized "list" row fills in the drug name, function,
 * usage and cycle. The drug is chosen in another activity started for result, which returns its
 * name and function. Usage and cycle come from wheel pickers. Tapping next checks the required
 * fields, then sends a POST in "add" mode or a PUT otherwise, and closes the screen only when the
 * server answers with code 200.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.devilist.recyclerwheelpicker.DoubleWheelPicker;
import com.devilist.recyclerwheelpicker.SingleWheelPicker;
import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.JCYYAddListBeanApi;
import com.nordevex.medical.http.request.JCYYUpdateListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.JCYYListBean;

public final class ZZYSJCYYAddActivity extends MyActivity implements View.OnClickListener {
    private LinearLayout ll_textview1, ll_textview3, ll_textview4;
    private TextView tv_tv1, tv_tv2, tv_tv3, tv_tv4,tv_next,et_num1;
    private EditText et_num;
    /**
     * ypgg holds the drug function returned by the drug picker; only postAdd sends it, while
     * postupdadt reads the function from tv_tv2 instead.
     */
    private String type, ypgg;
    /**
     * Read from the intent in every mode, but only the update paths dereference it, so an "update"
     * launch must carry a "list" extra.
     */
    private JCYYListBean.RowsBean rowsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_jcyyadd;
    }

    @Override
    protected void initView() {
        // The type extra must be present, because the later type.equals calls would throw on null.
        type = getIntent().getStringExtra("type");
        rowsBean = (JCYYListBean.RowsBean) getIntent().getSerializableExtra("list");
        ll_textview1 = findViewById(R.id.ll_textview1);
        ll_textview3 = findViewById(R.id.ll_textview3);
        ll_textview4 = findViewById(R.id.ll_textview4);
        tv_tv1 = findViewById(R.id.tv_tv1);
        tv_tv2 = findViewById(R.id.tv_tv2);
        tv_tv3 = findViewById(R.id.tv_tv3);
        tv_tv4 = findViewById(R.id.tv_tv4);
        et_num = findViewById(R.id.et_num);
        et_num1 = findViewById(R.id.et_num1);
        tv_next = findViewById(R.id.tv_next);
        ll_textview1.setOnClickListener(this);
        ll_textview3.setOnClickListener(this);
        ll_textview4.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        // In update mode the quantity input and et_num1 are shown at once, since a drug already
        // exists; in add mode they are made visible only after a drug is picked in
        // onActivityResult.
        if (type.equals("update")) {
            et_num.setVisibility(View.VISIBLE);
            et_num1.setVisibility(View.VISIBLE);
            // String concatenation turns whatever the getters return into display text.
            et_num.setText(""+rowsBean.getDruhNum());
            tv_tv1.setText(rowsBean.getDrugName());
            tv_tv2.setText("" + rowsBean.getDrugFunction());
            tv_tv3.setText("" + rowsBean.getDrugTime());
            tv_tv4.setText("" + rowsBean.getDrugCycle());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_textview1:
                // The request code 10098 must match the check in onActivityResult, or the picked
                // drug is never applied.
                startActivityForResult(new Intent(this, ZZYSXZYYActivity1.class), 10098);
                break;
            case R.id.ll_textview3:
                // Two wheels give two values that are joined with their units into the usage text,
                // for example picks "1" and "3" become "1天3次".
                DoubleWheelPicker.instance()
                        .setGravity(Gravity.CENTER)
                        .setDefPosition(1, 1)
                        .setDefValues("1", "1")
                        .setUnits("天", "次")
                        .showAllItem(true)
                        .setResource(R.raw.picker_yongyao)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String type, String... result) {
                                tv_tv3.setText(result[0] + "天" + result[1] + "次");
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager());
                break;
            case R.id.ll_textview4:
                // One wheel gives a single value that is suffixed with the unit, for example a
                // pick of "7" becomes "7天".
                SingleWheelPicker.instance()
                        .setGravity(Gravity.CENTER)
                        .setDefPosition(0)
                        .setDefValues("1")
                        .setUnits("天")
                        .setTitle("用药周期")
                        .showAllItem(true)
                        .setResource(R.raw.picker_yongyaozhouqi)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String type, String... result) {
                                tv_tv4.setText(result[0] + "天");
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_next:
                // The fields are checked in screen order, and the first empty one shows a toast
                // and stops without any request; tv_tv2 is not checked.
                if (TextUtils.isEmpty(tv_tv1.getText().toString().trim())) {
                            toast("请选择药品");
                            return;
                        }
                        if (TextUtils.isEmpty(et_num.getText().toString().trim())) {
                            toast("请输入开药数量");
                            return;
                        }
                        if (TextUtils.isEmpty(tv_tv3.getText().toString().trim())) {
                            toast("请选择用法用量");
                            return;
                        }
                        if (TextUtils.isEmpty(tv_tv4.getText().toString().trim())) {
                            toast("请选择吃药周期");
                            return;
                        }
                        // Any type other than "add" falls through to the PUT update path.
                        if (type.equals("add")) {
                            postAdd();
                        } else {
                            postupdadt();
                        }
                break;
        }
    }

    /**
     * Sends the current screen text plus the original row id as a PUT. The function comes from
     * tv_tv2, so it stays the original row's value unless a new drug was picked, which rewrites
     * tv_tv2.
     */
    private void postupdadt() {
        EasyHttp.put(this)
                .api(new JCYYUpdateListBeanApi()
                        .setCreateBy(userBean().getUserId())
                        .setDrugCycle(tv_tv4.getText().toString())
                        .setDrugFunction(tv_tv2.getText().toString())
                        .setId(rowsBean.getId())
                        .setDrugName(tv_tv1.getText().toString())
                        .setDrugTime(tv_tv3.getText().toString())
                        .setDrugNum(et_num.getText().toString()))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean result) {
                        // Only code 200 closes the screen; any other code shows the server message
                        // and keeps the form open so the user can retry.
                        if (result.getCode() == 200) {
                            toast("编辑成功");
                            finish();
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });

    }

    /**
     * Sends a POST with no id, taking the drug function from ypgg, which was set when the drug was
     * picked.
     */
    private void postAdd() {
        EasyHttp.post(this)
                .api(new JCYYAddListBeanApi()
                        .setCreateBy(userBean().getUserId())
                        .setDrugCycle(tv_tv4.getText().toString())
                        .setDrugFunction(ypgg)
                        .setDrugName(tv_tv1.getText().toString())
                        .setDrugTime(tv_tv3.getText().toString())
                        .setDrugNum(et_num.getText().toString()))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean result) {
                        if (result.getCode() == 200) {
                            toast("添加成功");
                            finish();
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and a result with no data or no extras leaves the form
        // unchanged, for example when the picker is closed without a choice.
        if (requestCode == 10098) {
            if (data != null) {
                if(data.getExtras() == null){
                    return;
                }
                // The cast assumes the picker puts a DrugListBean under the "list" key; any other
                // type there would throw ClassCastException.
                ZZYSlsyyListBean.MemberDrugListBean.DrugListBean bean = (ZZYSlsyyListBean.MemberDrugListBean.DrugListBean) data.getExtras().getSerializable("list");
                tv_tv1.setText(bean.getDrugName());
                ypgg = bean.getDrugFunction();
                tv_tv2.setText("" + bean.getDrugFunction());
                // Picking a drug reveals the quantity input, so in add mode the user can only fill
                // in a quantity once a drug is chosen.
                et_num.setVisibility(View.VISIBLE);
                et_num1.setVisibility(View.VISIBLE);
            }
        }
    }
}
