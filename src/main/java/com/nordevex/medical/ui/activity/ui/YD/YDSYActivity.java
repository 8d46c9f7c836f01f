/*
 * Shows one prescription, found by the id passed in the "result" extra, and records a drug sale
 * against it. On start it posts request 1061 with that id, and the reply fills the drug list and
 * four header labels with the patient name, disease, prescription number and time. Tapping next
 * posts request 1062 if the amount field is not blank. A reply status of 0 shows a success toast
 * and closes the screen; any other status shows the server's error message. Both requests take
 * their parameters from setPublicInterfaceData, and their replies are handled in
 * onPublicInterfaceSuccess, with the same request code choosing the case in each.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.YDCFXQBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yd.YDCFListAdapter;

import java.util.HashMap;
import java.util.Map;

public class YDSYActivity extends MyActivity implements PublicInterfaceView{
    /*下一步*/
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    /*药品金额*/
    @BindView(R.id.et_money)
    EditText etMoney;
    /*处方查询列表*/
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Created in initView with this activity as its view, and used for both the 1061 and 1062
     * requests.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Prescription id from the launching intent. It is sent as "id" for 1061 and as
     * "prescriptionId" for 1062.
     */
    private String result;
    private SendMessBean statusBean;
    private YDCFListAdapter ydcfListAdapter;
    /**
     * Parsed 1061 reply. Nothing reads it back after the labels and list are filled.
     */
    private YDCFXQBean ydcfxqBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ydsy;
    }

    @Override
    protected void initView() {
        result = getIntent().getStringExtra("result");
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getDrugListByPrescriptionId,1061);

    }

    @Override
    protected void initData() {
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        ydcfListAdapter = new YDCFListAdapter(getActivity());
        recycle.setAdapter(ydcfListAdapter);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1061:
                map.put("id", result);
                return map;
            case 1062:
                map.put("prescriptionId", result);
                map.put("medicalId", userBean().getUserId());
                // The amount is sent as trimmed text with no numeric parsing. An amount of only
                // spaces is blocked by the empty check in onViewClicked.
                map.put("money", etMoney.getText().toString().trim());
                return map;
        }
        // Any request code other than 1061 or 1062 gets null instead of a parameter map.
        return null;
    }

    /**
     * Inside this method, result is the response body, which hides the prescription id field of
     * the same name.
     */
    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        switch (requestCode) {
            case 1061:
                // A reply that does not parse is ignored without a toast. A status of 0 with no
                // prescription info leaves the list and labels as they were.
                ydcfxqBean = GsonUtils.getPerson(result, YDCFXQBean.class);
                if (ydcfxqBean != null) {
                    if (ydcfxqBean.getStatus() == 0) {
                        if (ydcfxqBean.getMemberPrescriptionInfo() != null) {
                            ydcfListAdapter.setNewData(ydcfxqBean.getMemberPrescriptionInfo().getDrugInfo());
                            tvName1.setText("患者姓名:" + ydcfxqBean.getMemberPrescriptionInfo().getPatientName());
                            tvName2.setText("所患疾病:" + ydcfxqBean.getMemberPrescriptionInfo().getDepart());
                            tvName3.setText("处方编号:" + ydcfxqBean.getMemberPrescriptionInfo().getPrescriptionId());
                            tvName4.setText("开药时间:" + ydcfxqBean.getMemberPrescriptionInfo().getCreateTime());
                        }
                    } else {
                        ToastUtils.show("根据处方号查询处方详情失败!");
                    }
                }

                break;
            case 1062:
                statusBean = GsonUtils.getPerson(result, SendMessBean.class);
                // An unparseable sale reply shows neither toast and leaves the screen open.
                if (statusBean == null) {
                    break;
                }
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("药品出售成功");
                    finish();
                } else {
                    // Joining with "" means a null error message is shown as the text "null"
                    // instead of being passed as null.
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates YDSYActivity_ViewBinding, which fills the @BindView fields and routes clicks on
        // tv_next and tv_name1 to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_next, R.id.tv_name1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Only an empty or blank amount blocks the request; the format is not checked here.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    Toast.makeText(this, "药品金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The amount is read again when setPublicInterfaceData builds the 1062 map, so the
                // text present at that moment is what gets sent.
                presenetr.getPostRequest(getActivity(), ServerUrl.addBuyRecord,1062);
                break;

            case R.id.tv_name1:
                break;
        }
    }
}
