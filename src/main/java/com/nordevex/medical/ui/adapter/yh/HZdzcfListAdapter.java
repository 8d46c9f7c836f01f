/*
 * Lists prescriptions, each row showing patient details, the doctor and the hospital, plus a
 * nested list of drugs bound through HZdzcfListAdapter2. The type string picks the mode. "ck1"
 * shows the tv_xkcf button; other values hide it and show an unread marker when isRead is "0".
 * "xz" also makes a tap on a drug put that drug into the result Intent under "list" and finish the
 * given activity with RESULT_OK.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZCFJLListBean;
import com.nordevex.medical.ui.activity.ui.HZ.HZCFJLListActivity;
import com.nordevex.medical.utils.TimeUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HZdzcfListAdapter extends BaseQuickAdapter<HZCFJLListBean.PrescriptionListBean, BaseViewHolder> {
    private Context context;
    private String type;
    private HZCFJLListActivity activity;
    public HZdzcfListAdapter(Context context,String type,HZCFJLListActivity activity) {
        super(R.layout.adapter_hz_dzcf);
        this.context=context;
        this.activity=activity;
        this.type=type;
    }

    /**
     * The android.icu SimpleDateFormat used below exists only from API 24 (N) on.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, HZCFJLListBean.PrescriptionListBean dataBean) {
        helper.setText(R.id.tv_text1,"姓名："+dataBean.getMemberName());
        helper.setText(R.id.tv_text2,"性别："+dataBean.getSex());
        // getAge carries a yyyy-MM-dd birth date that is turned into an age. If parsing or the age
        // lookup throws, the exception is dropped and tv_text3 keeps whatever it showed before.
        try {
            Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(dataBean.getAge());
            String age = "" + TimeUtils.getAge(parse,context);
            helper.setText(R.id.tv_text3,"年龄："+age);
        }catch (Exception e){

        }
        helper.setText(R.id.tv_text4,"诊断："+dataBean.getZhenduan());
        helper.setText(R.id.tv_text5,"医师："+dataBean.getDoctorName());
        helper.setText(R.id.tv_text6,dataBean.getHospital());
        helper.addOnClickListener(R.id.tv_xkcf);
        RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.recycler);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // shows the drugs of the prescription it held before.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        HZdzcfListAdapter2 hZdzcfListAdapter2 = new HZdzcfListAdapter2(context);
        hZdzcfListAdapter2.setNewData(dataBean.getPrescriptionInfoList());
        recyclerView.setAdapter(hZdzcfListAdapter2);
        if (type.equals("ck1")){
            helper.setVisible(R.id.tv_xkcf,true);
        }else {
            helper.setVisible(R.id.tv_xkcf,false);
            if (dataBean.getIsRead().equals("0")){
                helper.setVisible(R.id.tv_xkcf_icon,true);
            }else {
                helper.setVisible(R.id.tv_xkcf_icon,false);
            }

        }
        if (type.equals("xz")){
            hZdzcfListAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent r=new Intent();
                    List<HZCFJLListBean.PrescriptionListBean.PrescriptionInfoListBean> items=dataBean.getPrescriptionInfoList();
                    // position indexes this prescription's own drug list, so it picks the tapped
                    // drug. The element must be Serializable for the cast to succeed.
                    r.putExtra("list", (Serializable) dataBean.getPrescriptionInfoList().get(position));
                    activity.setResult(Activity.RESULT_OK,r);
                    activity.finish();
                }
            });
        }

    }
}
