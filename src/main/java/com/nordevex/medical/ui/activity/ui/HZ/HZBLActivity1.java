/*
 * Shows two entry points for one family member received under the "list" extra, and passes that
 * same member on to the next screen. The member is read once in initView and kept in a field so
 * the click handler can forward it. Each of the two image-and-caption pairs leads to its own
 * activity. Views are bound with ButterKnife in onCreate.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.common.MyActivity;

public class HZBLActivity1 extends MyActivity {

    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.tv_baogao1)
    TextView tvBaogao1;
    @BindView(R.id.tv_baogao2)
    TextView tvBaogao2;
    /**
     * Family member deserialized from the launching intent; null if the extra was absent.
     */
    private JTCYListBean.FamilyMembersListBean list;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzbl1;
    }

    @Override
    protected void initView() {

        list= (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");

    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A picture and its caption share a branch, so tapping either opens the same screen; only the
     * first pair also adds the "type" extra.
     */
    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.tv_baogao1, R.id.tv_baogao2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic1:
            case R.id.tv_baogao1:
                intent=new Intent(this,HZSCBGActivity1.class);
                intent.putExtra("type","home3");
                intent.putExtra("list",list);
                startActivity(intent);
                break;
            case R.id.iv_pic2:
            case R.id.tv_baogao2:
                intent=new Intent(getActivity(),HZBLActivity.class);
                intent.putExtra("list",list);
                startActivity(intent);
                break;
        }
    }
}
