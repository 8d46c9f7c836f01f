/*
 * Form for adding one drug entry. It collects a drug with its specification, an optional producer,
 * the usage and the quantity, then returns them to the caller. tv_name1, tv_name3 and the right
 * toolbar button open drug pickers under request code 10098, and tv_name2 opens a producer picker
 * under 10099. onActivityResult fills the labels from whatever bean comes back. The next button
 * checks the required fields and finishes with the chosen drug bean and the entered texts as
 * extras.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.GetAllDrugProducerListBean;
import com.nordevex.medical.bean.ZZYSlsyyListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

public class ZZYSXZYYActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.et_name1)
    EditText etName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.et_name2)
    EditText etName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private PublicInterfaceePresenetr presenetr;
    private Intent intent;
    /**
     * Drug picked under 10098; it is sent back as the "list" extra and can be null if no drug was
     * ever picked.
     */
    private ZZYSlsyyListBean.MemberDrugListBean.DrugListBean drugsListBean1;
    /**
     * Producer picked under 10099; only its producer name reaches the result, through tvName2's
     * text.
     */
    private GetAllDrugProducerListBean.DrugProducerListBean.ListBean drugsListBean2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysxzyy;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Sends request 1055 with an empty drug name, but the success handler ignores its
        // response.
        presenetr.getPostRequest(getActivity(), ServerUrl.getAllDrugsList, 1055);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        intent = new Intent(this, ZZYSXZYYActivity2.class);
        startActivityForResult(intent, 10098);
    }

    @Override
    protected void initData() {

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int status) {
        Map<String, Object> map = new HashMap<>();
        switch (status) {
            case 1055:
                map.put("drugName", "");
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String string, int status) {
        switch (status) {
            case 1055:

                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String string, int status) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name1:
                intent = new Intent(this, ZZYSXZYYActivity1.class);
                startActivityForResult(intent, 10098);
                break;
            case R.id.tv_name2:
                intent = new Intent(this, ZZYSXZYYActivity3.class);
                startActivityForResult(intent, 10099);
                break;
            // The specification label opens the same drug picker as the name label, because both
            // labels are filled from one drug bean.
            case R.id.tv_name3:
                intent = new Intent(this, ZZYSXZYYActivity1.class);
                startActivityForResult(intent, 10098);
                break;
            case R.id.tv_next:
                // Checks run in order name, specification, usage, quantity, and only the first
                // empty field is reported.
                if (TextUtils.isEmpty(tvName1.getText().toString().trim())) {
                    Toast.makeText(this, "药品名称不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvName3.getText().toString().trim())) {
                    Toast.makeText(this, "药品规格不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etName1.getText().toString().trim())) {
                    Toast.makeText(this, "用法用量不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etName2.getText().toString().trim())) {
                    Toast.makeText(this, "数量不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // A new local intent carries the result; the field of the same name is left
                    // for launching the pickers.
                    Intent intent = new Intent();
                    intent.putExtra("list", drugsListBean1);
                    // text1 is the quantity from etName2 and text2 is the usage from etName1, in
                    // that order.
                    intent.putExtra("text1", etName2.getText().toString().trim() + "");
                    intent.putExtra("text2", etName1.getText().toString().trim() + "");
                    // An empty producer gives an empty string, so text3 is always present.
                    intent.putExtra("text3", (!TextUtils.isEmpty(tvName2.getText().toString().trim()) ? tvName2.getText().toString().trim() : "") + "");
                    // -1 is Activity.RESULT_OK.
                    setResult(-1, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10099) {
            if (data == null) {
                return;
            }
            if (data.getExtras() == null) {
                return;
            }
            // Assumes the extra is a producer ListBean, as the 10099 picker is expected to send.
            drugsListBean2 = (GetAllDrugProducerListBean.DrugProducerListBean.ListBean) data.
                    getExtras().getSerializable("list");
            tvName2.setText(drugsListBean2.getDrugProducer());
        } else if (requestCode == 10098) {
            if (data == null) {
                return;
            }
            if (data.getExtras() == null) {
                return;
            }
            drugsListBean1 = (ZZYSlsyyListBean.MemberDrugListBean.DrugListBean) data.
                    getExtras().getSerializable("list");
            // One pick fills both the name and the specification label, the latter from
            // getDrugFunction.
            tvName1.setText(drugsListBean1.getDrugName());
            tvName3.setText(drugsListBean1.getDrugFunction());
        }
    }
}
