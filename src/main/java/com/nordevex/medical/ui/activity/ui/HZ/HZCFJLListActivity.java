package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZCFJLListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.UpdateCFListStateBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZdzcfListAdapter;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Lists a member's prescriptions, lets one be renewed, and marks unread ones as read when the user
 * leaves.
 */
public final class HZCFJLListActivity extends MyActivity implements PublicInterfaceView {
    private List<HZCFJLListBean.PrescriptionListBean> list;
    private RecyclerView recycler;
    private PublicInterfaceePresenetr presenetr;
    private HZdzcfListAdapter adapter;
    private HZCFJLListBean hzcfListBean;
    private String memberid,type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_cfjl;
    }

    @Override
    protected void initView() {
        presenetr=new PublicInterfaceePresenetr(this);
        // Sent as memberId for request 1060; null if the extra is absent.
        memberid=getIntent().getStringExtra("memberid");
        type=getIntent().getStringExtra("type");
        // Code 1060 links this call to the parameters in setPublicInterfaceData and the handling
        // in onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(), ServerUrl.queryMemberPrescriptionList, 1060);
        recycler=findViewById(R.id.recycler);

    }


    @Override
    protected void initData() {
        list=new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new HZdzcfListAdapter(this, type, this);
        // Starts empty; a successful 1060 response replaces the data.
        adapter.setNewData(list);
        recycler.setAdapter(adapter);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_xkcf:
                        // Position indexes hzcfListBean directly, which matches the rows only
                        // because the adapter was given this same list.
                        postdata(
                         hzcfListBean.getPrescriptionList().get(position).getPrescriptionInfoList(),
                         hzcfListBean.getPrescriptionList().get(position));
                        break;
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String,Object> map=new HashMap<>();
        switch (requestCode){
            case 1060:
                map.put("memberId",memberid);
                break;
            default:
                // Request codes other than 1060 get no parameters.
                map=null;
                break;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        switch (requestCode){
            case 1060:
                showComplete();
                hzcfListBean= GsonUtils.getPerson(result,HZCFJLListBean.class);
                if (hzcfListBean != null) {
                    // A missing or empty list leaves the rows already shown in place.
                    if (hzcfListBean.getPrescriptionList()!=null&&hzcfListBean.getPrescriptionList().size()>0) {
                        adapter.setNewData(hzcfListBean.getPrescriptionList());
                    }
                }
                break;

        }
    }

    /**
     * 续开处方
     *
     * @param list
     */
    private void postdata(List<HZCFJLListBean.PrescriptionListBean.PrescriptionInfoListBean> list,
                          HZCFJLListBean.PrescriptionListBean bean) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // One drugList entry per drug. A num that is not an integer string throws
        // NumberFormatException before anything is sent.
        for (int i = 0; i < list.size(); i++) {
            JsonObject obj = new JsonObject();
            obj.addProperty("drugName", list.get(i).getDrugName());
            obj.addProperty("drugFunction", list.get(i).getDrugFunction());
            obj.addProperty("num", Integer.valueOf(list.get(i).getNum()));
            obj.addProperty("drugCycle", list.get(i).getDrugCycle());
            // Appending "" turns the value into a string, so a null drugTime is sent as "null".
            obj.addProperty("drugTime", list.get(i).getDrugTime()+"");
            jsonArray.add(obj);
        }
        // The patient id comes from stored preferences, not from the memberid extra used for the
        // list request.
        jsonObject.addProperty("memberId", SPUtils.getString("memberid",""));
        jsonObject.addProperty("doctorId",bean.getDoctorId());
        jsonObject.addProperty("id", "YY"+ TimeUtils.dataTime());
        jsonObject.addProperty("zhenduan", bean.getZhenduan());//诊断
        jsonObject.addProperty("answerRecordTime", SPUtils.getString("time",""));//答题时间
        jsonObject.add("drugList", jsonArray);
        L.e("Https", "开处方 =  " + new Gson().toJson(jsonObject));
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/common/addPrescription")
                .addParams("param", new Gson().toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SendMessBean person = GsonUtils.getPerson(response, SendMessBean.class);
                        // Status 0 means the renewal was accepted; the list is then re-requested
                        // through 1060 so the new prescription appears.
                        if (person.getStatus() == 0) {
                            ToastUtils.show("处方已续开");
                            presenetr.getPostRequest(getActivity(), ServerUrl.queryMemberPrescriptionList, 1060);
                        } else {
                            ToastUtils.show("" + person.getErrorMessage());
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The screen starts finishing first; the read-mark requests below are still sent
        // afterwards.
        super.onBackPressed();
        if(hzcfListBean != null && hzcfListBean.getPrescriptionList()!=null && hzcfListBean.getPrescriptionList().size()>0) {
        for (int i=0;i<hzcfListBean.getPrescriptionList().size();i++){
            // Only entries whose isRead is "0" are marked; a null isRead throws here.
            if(hzcfListBean.getPrescriptionList().get(i).getIsRead().equals("0")){
                uptadelist(hzcfListBean.getPrescriptionList().get(i).getId());
            }
        }
    }

    }
    /**
     * 将处方标记为已读
     * @param id
     */
    private void uptadelist(String id) {
        EasyHttp.put(this)
                .api(new UpdateCFListStateBeanApi().setId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean basusBean) {
                        // Success is silent; only a code other than 200 shows its message.
                        if (basusBean.getCode() != 200) {
                            toast(basusBean.getMsg());
                        }
                    }
                });
    }


}
