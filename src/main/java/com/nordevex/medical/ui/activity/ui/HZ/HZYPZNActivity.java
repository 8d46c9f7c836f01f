/*
 * Shows a drug and the disease it is used for: three lines come from the drug passed in the intent
 * and four from disease details the server returns. initView reads both serializable extras and
 * then requests id 1077. setPublicInterfaceData sends the disease from the "list" extra, and
 * onPublicInterfaceSuccess parses the reply and fills the seven text views. The request and the
 * success handler read both extras directly, so both must be in the intent.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.bean.HZJKZNBean;
import com.nordevex.medical.bean.ZZYSlsyyListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

public class HZYPZNActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.tv_name7)
    TextView tvName7;
    /**
     * Intent extra "list"; only its disease is used, as the request parameter.
     */
    private HZHomeListBean.FamilyMemberDiseaseListBean list;
    /**
     * Intent extra "list1"; the drug whose name, specification and function fill the first three
     * lines.
     */
    private ZZYSlsyyListBean.MemberDrugListBean.DrugListBean list1;
    private PublicInterfaceePresenetr presenetr;

    @Override
    protected void initView() {
        list = (HZHomeListBean.FamilyMemberDiseaseListBean) getIntent().getSerializableExtra("list");
        list1 = (ZZYSlsyyListBean.MemberDrugListBean.DrugListBean) getIntent().getSerializableExtra("list1");
        presenetr = new PublicInterfaceePresenetr(this);
        // Sent only after the extras are read, because setPublicInterfaceData reads list when the
        // presenter asks for parameters.
        presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseBatterInfo, 1077);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzypzn;
    }

    @Override
    protected void initData() {

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int id) {
        Map<String, Object> params = new HashMap<>();
        switch (id) {
            case 1077:
                params.put("disease", list.getDisease());
                break;
            default:
                return null;
        }
        return params;
    }

    /**
     * On failure nothing is filled in, and the text views keep their layout contents.
     */
    @Override
    public void onPublicInterfaceError(String result, int id) {

    }

    @Override
    public void onPublicInterfaceSuccess(String result, int id) {
        switch (id) {
            case 1077:
                // The parsed reply's disease info supplies lines four to seven: type, name, info
                // and the response's "batter" field.
                HZJKZNBean bean = GsonUtils.getPerson(result, HZJKZNBean.class);
                tvName1.setText(list1.getDrugName());
                tvName2.setText(list1.getDrugSpecifications());
                tvName3.setText(list1.getDrugFunction());
                tvName4.setText(bean.getDiseaseBatterInfo().getDiseaseType());
                tvName5.setText(bean.getDiseaseBatterInfo().getDiseaseName());
                tvName6.setText(bean.getDiseaseBatterInfo().getDiseaseInfo());
                tvName7.setText(bean.getDiseaseBatterInfo().getDiseaseBatter());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
