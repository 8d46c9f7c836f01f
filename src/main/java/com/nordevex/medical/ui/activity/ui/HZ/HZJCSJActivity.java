/*
 * Shows one of three input sections chosen by the "type" intent extra, then posts the typed values
 * as a test record for the member named by the "id" extra. Tapping tv_next sends a POST to
 * addFamilyMembersTestRecord through the presenter, tagged with request code 1018. The same code
 * selects the branch in setPublicInterfaceData, which builds the request parameters, and in
 * onPublicInterfaceSuccess, which handles the reply. The parameters read memberid, which initData
 * sets, so initData must run before the first tap.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HZJCSJActivity  extends MyActivity implements PublicInterfaceView{

    @BindView(R.id.et_xl)
    EditText etXl;
    @BindView(R.id.et_xy)
    EditText etXy;
    @BindView(R.id.et_xy1)
    EditText etXy1;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_xy2)
    EditText etXy2;
    @BindView(R.id.ll_view1)
    LinearLayout llView1;
    @BindView(R.id.ll_view2)
    LinearLayout llView2;
    @BindView(R.id.ll_view3)
    LinearLayout llView3;
    /**
     * Created in initView. It issues requests and reports back through this class's
     * PublicInterfaceView methods.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Both come from intent extras in initData. memberid goes into every request, and type only
     * picks the visible section.
     */
    private String memberid,type;
    /**
     * Holds the reply to the last upload. Its status decides whether the screen closes.
     */
    private SendMessBean statusBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzjcsj;
    }

    @Override
    protected void initView() {
        presenetr=new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        memberid=getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        // Exactly one section is left visible: "1" shows llView1, "2" shows llView2, and any other
        // value shows llView3.
        if(type.equals("1")){
            llView1.setVisibility(View.VISIBLE);
            llView2.setVisibility(View.GONE);
            llView3.setVisibility(View.GONE);
        }else if (type.equals("2")){
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.VISIBLE);
            llView3.setVisibility(View.GONE);
        }else {
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.GONE);
            llView3.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.et_xy1, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_xy1:
                break;
            case R.id.tv_next:
                // Request code 1018 links this call to the matching case in setPublicInterfaceData
                // and onPublicInterfaceSuccess.
                presenetr.getPostRequest(getActivity(), ServerUrl.addFamilyMembersTestRecord,1018);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills the @BindView fields and click handlers through
        // HZJCSJActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case 1018:
                map.put("memberId",""+memberid);
                // Each field is trimmed, then joined as etXl,etXy,etXy1/etXy2. For example, 72,
                // 5.6, 120 and 80 give "72,5.6,120/80". Empty fields leave empty slots, such as
                // ",,/".
                map.put("testValue",etXl.getText().toString().trim()+","+etXy.getText().toString().trim()+","+etXy1.getText().toString().trim()+"/"+etXy2.getText().toString().trim());

                return map;
            default:
                // No other request code has parameters here.
                return null;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int type) {
        switch (type) {
            case 1018:
                // This is posted only after a status 0 reply, so listeners hear about saved data only.
                //数据上传成功
                statusBean = GsonUtils.getPerson(result, SendMessBean.class);
                // The screen closes only on status 0. Any other status leaves it open with a
                // failure message.
                if(statusBean.getStatus()==0){
                    // Posted before finish(), so subscribers get the event while this screen still
                    // exists.
                    EventBus.getDefault().post(new EventBusBean("ysc"));
                    ToastUtils.show("数据上传成功");
                    finish();
                }else {
                    ToastUtils.show("数据上传失败");
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int type) {

    }
}
