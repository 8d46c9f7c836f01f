/*
 * Reads the doctor from the intent and fills tv_desc with five labelled lines: name, job,
 * hospital, department and major. Null fields print as empty strings through text, and with a
 * missing extra initData returns before tv_desc is touched.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.widget.TextView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.YSListBean;
import com.nordevex.medical.common.MyActivity;

/**
 * 医生详情: the bound doctor passed as extra "list" (YSListBean.DoctorListBean). Without it the page
 * has only its title.
 */
public final class HZCKYSActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzckys;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        YSListBean.DoctorListBean doctor = (YSListBean.DoctorListBean) getIntent().getSerializableExtra("list");
        if (doctor == null) {
            return;
        }
        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText("姓名：" + text(doctor.getAuthenName())
                + "\n职称：" + text(doctor.getJob())
                + "\n医院：" + text(doctor.getAuthenHospital())
                + "\n科室：" + text(doctor.getDepartment())
                + "\n擅长：" + text(doctor.getMajor()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
