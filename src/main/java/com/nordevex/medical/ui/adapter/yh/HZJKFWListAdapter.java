/*
 * Renders each ZZJSJKFWListBean.RowsBean as a disease name plus a nested list of
 * DoctHealthServerBean entries split into four attention-type tabs. Per bind, the row's service
 * list is turned into beans by GsonUtils.getPersons, sorted into four buckets, and shown through a
 * fresh JKFWListSwipeMenuAdapter starting on the first tab. Tapping a title highlights it,
 * blackens the other three and swaps the nested list to that bucket. The title, recycler and
 * persons fields are shared by all rows and are overwritten on each bind.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.DoctHealthServerBean;
import com.nordevex.medical.bean.ZZJSJKFWListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.widget.JKFWListSwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class HZJKFWListAdapter extends BaseQuickAdapter<ZZJSJKFWListBean.RowsBean, BaseViewHolder> {
    private Context context;
    /**
     * These are overwritten by every convert call, so between binds they belong to whichever row
     * was bound last.
     */
    private TextView tv_title,tv_title1,tv_title2,tv_title3,tv_title4;
    private List<DoctHealthServerBean> persons;
    private RecyclerView recycler;
    public HZJKFWListAdapter(Context activity){
        super(R.layout.item_hzjkfw_list);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZJSJKFWListBean.RowsBean item) {
        helper.setText(R.id.tv_title, "" + (item.getDiseaseName()) );
        tv_title = helper.getView(R.id.tv_title);
        tv_title1 = helper.getView(R.id.tv_title1);
        tv_title2 = helper.getView(R.id.tv_title2);
        tv_title3 = helper.getView(R.id.tv_title3);
        tv_title4 = helper.getView(R.id.tv_title4);
        recycler= helper.getView(R.id.recycler);
        // The fields point at the last bound row, so the listeners keep this row's own views
        final TextView title1 = tv_title1;
        final TextView title2 = tv_title2;
        final TextView title3 = tv_title3;
        final TextView title4 = tv_title4;

        // The row's doctorHealthServiceList goes to GsonUtils.getPersons with
        // DoctHealthServerBean.class, and the result is read as that bean type.
        persons = GsonUtils.getPersons(item.getDoctorHealthServiceList(), DoctHealthServerBean.class);
        List<DoctHealthServerBean> bean1 = new ArrayList<>();
        List<DoctHealthServerBean> bean2 = new ArrayList<>();
        List<DoctHealthServerBean> bean3 = new ArrayList<>();
        List<DoctHealthServerBean> bean4 = new ArrayList<>();
        // Each bean lands in at most one bucket by exact attentionType: "环境" goes to bean1, "饮食"
        // to bean2, "居家" to bean3 and "出行" to bean4. Any other type is dropped. For example, types
        // 饮食, 环境, 饮食 and one unmatched type give bean1 one item, bean2 two, and bean3 and bean4
        // none.
        for(int i=0 ;i<persons.size();i++){
            if(persons.get(i).getAttentionType().equals("环境")){
                bean1.add(persons.get(i));
            }else if(persons.get(i).getAttentionType().equals("饮食")){
                bean2.add(persons.get(i));
            }else if(persons.get(i).getAttentionType().equals("居家")){
                bean3.add(persons.get(i));
            }else if(persons.get(i).getAttentionType().equals("出行")){
                bean4.add(persons.get(i));
            }
        }
        // Every bind builds a new nested adapter and layout manager, so a recycled row never shows
        // the previous row's services. The "ck" argument is passed as is.
        JKFWListSwipeMenuAdapter mAdapter = new JKFWListSwipeMenuAdapter(bean1,"ck");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(mAdapter);
        // The first tab is re-highlighted on every bind because a recycled row may still show
        // another tab in HomeColor from its earlier item.
        title1.setTextColor(
                context.getResources().getColor(R.color.HomeColor));
        title2.setTextColor(
                context.getResources().getColor(R.color.black));
        title3.setTextColor(
                context.getResources().getColor(R.color.black));
        title4.setTextColor(
                context.getResources().getColor(R.color.black));
        // Each listener captures this row's adapter and buckets, so tabs in different rows switch
        // independently. The four listeners differ only in which title gets HomeColor and which
        // bucket is shown.
        tv_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title1.setTextColor(
                        context.getResources().getColor(R.color.HomeColor));
                title2.setTextColor(
                        context.getResources().getColor(R.color.black));
                title3.setTextColor(
                        context.getResources().getColor(R.color.black));
                title4.setTextColor(
                        context.getResources().getColor(R.color.black));
                // Points the nested adapter at the chosen bucket and then forces a full refresh of
                // the nested list.
                mAdapter.setList(bean1);
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title2.setTextColor(
                        context.getResources().getColor(R.color.HomeColor));
                title1.setTextColor(
                        context.getResources().getColor(R.color.black));
                title3.setTextColor(
                        context.getResources().getColor(R.color.black));
                title4.setTextColor(
                        context.getResources().getColor(R.color.black));
                mAdapter.setList(bean2);
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_title3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title3.setTextColor(
                        context.getResources().getColor(R.color.HomeColor));
                title2.setTextColor(
                        context.getResources().getColor(R.color.black));
                title1.setTextColor(
                        context.getResources().getColor(R.color.black));
                title4.setTextColor(
                        context.getResources().getColor(R.color.black));
                mAdapter.setList(bean3);
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_title4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title4.setTextColor(
                        context.getResources().getColor(R.color.HomeColor));
                title2.setTextColor(
                        context.getResources().getColor(R.color.black));
                title3.setTextColor(
                        context.getResources().getColor(R.color.black));
                title1.setTextColor(
                        context.getResources().getColor(R.color.black));
                mAdapter.setList(bean4);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
