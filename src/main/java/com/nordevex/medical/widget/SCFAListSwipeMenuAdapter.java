/*
 * Shows a list of rows in a RecyclerView, each inflated from item_zzys_scfa and filled with five
 * text fields. The list is held by reference and replaced through setList, which redraws every
 * row. A null list shows no rows.
 */
package com.nordevex.medical.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.SCFAListBean;

import java.util.List;

public class SCFAListSwipeMenuAdapter extends RecyclerView.Adapter<SCFAListSwipeMenuAdapter.ViewHolder> {

    private List<SCFAListBean.RowsBean> titles;

    public SCFAListSwipeMenuAdapter(List<SCFAListBean.RowsBean> titles) {
        super();
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads from it.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zzys_scfa, parent, false));
    }

    /**
     * Replaces the whole list and redraws every visible row, because no finer-grained change
     * notifications are sent.
     */
    public void setList(List<SCFAListBean.RowsBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_text1.setText(titles.get(position).getDiseaseName());
        holder.tv_text2.setText(titles.get(position).getExamName());

        // An empty or null sex value shows the fixed placeholder text instead of a blank field.
        if(TextUtils.isEmpty(titles.get(position).getSex()))
             holder.tv_text3.setText("不限选项");
        else
            holder.tv_text3.setText(titles.get(position).getSex());

        // Age falls back to the same placeholder when it is empty or exactly "0-100". Any other
        // range, such as "20-40", is shown unchanged.
        if(TextUtils.isEmpty(titles.get(position).getAge()) || titles.get(position).getAge().equals("0-100"))
            holder.tv_text4.setText("不限选项");
        else
            holder.tv_text4.setText(titles.get(position).getAge());

        // Habits get a fixed label prefix, and the value is appended as returned.
        holder.tv_text5.setText("生活习惯："+titles.get(position).getHabits());

    }

    /**
     * Looks up the five text views once per inflated row, so each later bind reuses them instead
     * of searching again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
       TextView tv_text1,tv_text2,tv_text3,tv_text4,tv_text5;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_text1 = itemView.findViewById(R.id.tv_text1);
            tv_text2 = itemView.findViewById(R.id.tv_text2);
            tv_text3 = itemView.findViewById(R.id.tv_text3);
            tv_text4 = itemView.findViewById(R.id.tv_text4);
            tv_text5 = itemView.findViewById(R.id.tv_text5);

        }
    }
}
