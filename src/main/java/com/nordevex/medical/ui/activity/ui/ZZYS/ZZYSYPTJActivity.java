/*
 * Form for adding a drug record. Tapping tvNext checks the four text fields in order and stops at
 * the first empty one with a toast. If all four are filled, it posts to addDrugInfo with request
 * code 1065. The presenter then gets the body from setPublicInterfaceData, which reads the fields
 * again at that moment. On success, status 0 shows a toast and closes the screen; any other status
 * shows the server's error message.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

public class ZZYSYPTJActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.tv_name1)
    EditText tvName1;
    @BindView(R.id.tv_name2)
    EditText tvName2;
    @BindView(R.id.tv_name3)
    EditText tvName3;
    @BindView(R.id.tv_name4)
    EditText tvName4;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Holds the last parsed submit response; only getStatus and getErrorMessage are read from it.
     */
    private SendMessBean statusBean;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysyptj;
    }

    @Override
    protected void initView() {

        // The presenter is the only state set up here; no request is sent until the button is
        // tapped.
        presenetr = new PublicInterfaceePresenetr(this);



    }

    @Override
    protected void initData() {


    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map = new HashMap<>();
        // Only code 1065 gets a body; any other code gets null.
        switch (what) {
            case 1065:
                // tvName1 is sent as drugName, tvName2 as drugSpecification, tvName3 as
                // drugProducer and tvName4 as drugFunction, matching the order of the validation
                // messages in onViewClicked.
                map.put("drugName", tvName1.getText().toString().trim());
                map.put("drugProducer", tvName3.getText().toString().trim());
                map.put("drugSpecification", tvName2.getText().toString().trim());
                map.put("drugFunction", tvName4.getText().toString().trim());
                // The submitting user's id comes from userBean(), provided by MyActivity.
                map.put("userId",userBean().getUserId());
                return map;


        }
        return null;
    }

    @Override
    public void onPublicInterfaceError(String result, int what) {


    }

    @Override
    public void onPublicInterfaceSuccess(String result, int what) {
        switch (what) {
            case 1065:
                statusBean = GsonUtils.getPerson(result, SendMessBean.class);
                // A status of 0 counts as success; any other value is shown to the user as the
                // server's error text.
                if (statusBean.getStatus() == 0) {
                   ToastUtils.show("添加成功");
                    finish();
                }else {
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // passing null to the toast.
                    ToastUtils.show(""+statusBean.getErrorMessage());
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_next:

                // Checks run in field order and return on the first empty field, so only one
                // message is shown per tap.
                if (TextUtils.isEmpty(tvName1.getText().toString().trim())) {
                    toast("药品名称不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(tvName2.getText().toString().trim())) {
                    toast("药品规格不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(tvName3.getText().toString().trim())) {
                    toast("生产厂商不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(tvName4.getText().toString().trim())) {
                    toast("主治功能不能为空！");
                    return;
                }


                // Sent only when all four trimmed fields are non-empty.
                presenetr.getPostRequest(getActivity(), ServerUrl.addDrugInfo, 1065);




                break;
        }
    }


}
