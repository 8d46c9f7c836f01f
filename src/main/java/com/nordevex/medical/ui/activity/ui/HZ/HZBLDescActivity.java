/*
 * Reads the family member from the intent, puts the name into the title and six labelled lines
 * into tv_desc. Without the extra initData returns early and the screen keeps its layout defaults.
 * Every value passes through text, which turns null into an empty string, so a member with no sex
 * set shows "性别：" with nothing after it.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.widget.TextView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.common.MyActivity;

/**
 * 病历详情: the family member whose records HZBLActivity lists (extra "list",
 * JTCYListBean.FamilyMembersListBean).
 */
public final class HZBLDescActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzbl_desc;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        JTCYListBean.FamilyMembersListBean member =
                (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
        if (member == null) {
            return;
        }
        setTitle(text(member.getRealName()) + "的病历");
        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText("姓名：" + text(member.getRealName())
                + "\n性别：" + text(member.getSex())
                + "\n出生日期：" + text(member.getBirthDate())
                + "\n关系：" + text(member.getReference())
                + "\n疾病：" + text(member.getDisease())
                + "\n医院：" + text(member.getHospital()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
