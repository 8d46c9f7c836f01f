/*
 * A RecyclerView adapter for a list of disease records. Each row shows the disease name. Tapping
 * tv_text4 opens ZZYSCKCFActivity for that record. A nested list shows complications parsed from
 * the record's JSON text. tv_open expands or collapses ll_view. The expanded flags live in
 * openRows, keyed by position, so they survive view recycling. context is captured when the first
 * holder is created and is used by every bind and click afterwards.
 */
package com.nordevex.medical.widget;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.CJBFZbean;
import com.nordevex.medical.http.response.BFZListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCKCFActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYBFZList2Adapter;

import java.util.List;

public class BFZSwipeMenuAdapter extends RecyclerView.Adapter<BFZSwipeMenuAdapter.ViewHolder> {
    private List<BFZListBean.RowsBean> titles;
    private String tvxt3 = "";
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so context is
     * filled before onBindViewHolder uses it.
     */
    private Context context;
    /**
     * who and memberid come from the constructor and are copied unchanged into every intent.
     */
    private String who;
    private String memberid;

    /**
     * Maps row position to expanded. A missing key reads as false, so every row starts collapsed.
     */
    private final SparseBooleanArray openRows = new SparseBooleanArray();

    public BFZSwipeMenuAdapter(List<BFZListBean.RowsBean> titles, String who, String memberid) {
        this.titles = titles;
        this.who = who;
        this.memberid = memberid;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public BFZSwipeMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new BFZSwipeMenuAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bfz_list, parent, false));
    }

    /**
     * openRows is not cleared here. A row that was open at position 3 keeps position 3 open for
     * whatever record lands there after the swap.
     */
    public void setList(List<BFZListBean.RowsBean> list) {
        this.titles = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BFZSwipeMenuAdapter.ViewHolder holder, final int position) {
        holder.tv_text1.setText(titles.get(position).getDiseaseName());
        holder.tv_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZZYSCKCFActivity.class);
                // The record id identifies the entry. The record's creator is sent as doctorid.
                intent.putExtra("id", titles.get(position).getId());
                intent.putExtra("who", who);
                intent.putExtra("doctorid", titles.get(position).getCreateBy());
                intent.putExtra("memberid", memberid);
                context.startActivity(intent);
            }
        });
        // The complication JSON is parsed again on every bind, and a fresh nested adapter replaces
        // the one left on a recycled holder.
        List<CJBFZbean> persons = GsonUtils.getPersons(titles.get(position).getAutoComplicationList(), CJBFZbean.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recycler.setLayoutManager(linearLayoutManager);
        ZZYBFZList2Adapter zzybfzList2Adapter = new ZZYBFZList2Adapter(context);
        holder.recycler.setAdapter(zzybfzList2Adapter);
        zzybfzList2Adapter.setNewData(persons);

        // The state is restored on every bind because the holder may last have shown another row.
        // Without this, a recycled view would keep that row's expanded look.
        boolean rowOpen = openRows.get(position);
        holder.ll_view.setVisibility(rowOpen ? View.VISIBLE : View.GONE);
        holder.tv_open.setText(rowOpen ? "收起" : "展开");

        holder.tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The open state is kept per row position. Each tap flips
                // ll_view and switches the label between 收起 and 展开.
                if (!openRows.get(position)) {
                    openRows.put(position, true);
                    holder.ll_view.setVisibility(View.VISIBLE);
                    holder.tv_open.setText("收起");
                } else {
                    openRows.put(position, false);
                    holder.ll_view.setVisibility(View.GONE);
                    holder.tv_open.setText("展开");
                }
            }
        });

    }

    /**
     * Looks up the child views of item_bfz_list once per holder, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text1;
        TextView tv_text3;
        TextView tv_text4;
        TextView tv_open;

        RecyclerView recycler;
        LinearLayout ll_view;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_text1 = (TextView) itemView.findViewById(R.id.tv_text1);
            tv_text3 = (TextView) itemView.findViewById(R.id.tv_text3);
            tv_text4 = (TextView) itemView.findViewById(R.id.tv_text4);
            tv_open = (TextView) itemView.findViewById(R.id.tv_open);
            ll_view = (LinearLayout) itemView.findViewById(R.id.ll_view);
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler);


        }

        public void setData(String title) {
        }
    }
}
