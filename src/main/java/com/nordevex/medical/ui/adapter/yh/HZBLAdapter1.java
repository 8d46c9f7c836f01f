/*
 * Binds one medical record per row with its creation time and disease name, plus a three-column
 * grid of its pictures. Each bind builds a fresh HZBLPicAdapter fed from the comma-separated
 * otherPics paths. A tap on a picture opens ImageActivity with ServerUrl.HTTP prefixed to that
 * picture's path.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BLListBean;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.activity.ImageActivity;

import java.util.ArrayList;
import java.util.List;

public class HZBLAdapter1 extends BaseQuickAdapter<BLListBean.PatientEmrListBean, BaseViewHolder> {

    private RecyclerView recycler;
    private Context context;


    public HZBLAdapter1(Context context) {
        super(R.layout.item_bl_list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, BLListBean.PatientEmrListBean item) {


        helper.setText(R.id.tv_time, item.getCreateTime());

        // Holds only the grid of the row bound last, since each bind overwrites it.
        recycler = (RecyclerView) helper.getView(R.id.recycler);

        recycler.setLayoutManager(new GridLayoutManager(context,3));

        helper.setText(R.id.tv_name, "" + item.getDiseaseName());

        HZBLPicAdapter hzblPicAdapter = new HZBLPicAdapter(context);

        recycler.setAdapter(hzblPicAdapter);

        // "a.jpg,b.jpg" gives two pictures; the click listener below captures this list, so each
        // position maps to its own path.
        String[] split = item.getOtherPics().split(",");

        List<String> list=new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }
        hzblPicAdapter.setNewData(list);


        hzblPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageActivity.start(context,ServerUrl.HTTP+list.get(position));
            }
        });
    }
}
