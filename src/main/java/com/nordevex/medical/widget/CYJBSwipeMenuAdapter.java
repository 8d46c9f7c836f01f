/*
 * Binds each disease entry into the shared item_swipe_list row. ViewHolder looks up the three text
 * views once per inflated row, onBindViewHolder writes the disease and its follow-up line and
 * hides the third line, and setList swaps the backing list and redraws every row. A null list
 * shows no rows.
 */
package com.nordevex.medical.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.JTCYListBean;

import java.util.List;

/**
 * The diseases of a family member being added or edited: one row per disease with its follow-up
 * time. Holds the given list by reference.
 */
public class CYJBSwipeMenuAdapter extends RecyclerView.Adapter<CYJBSwipeMenuAdapter.ViewHolder> {

    /**
     * Not copied, so the caller's later changes to this list appear only after a notify call such
     * as setList.
     */
    private List<JTCYListBean.FamilyMembersListBean.DiseaseInfoBean> titles;

    public CYJBSwipeMenuAdapter(List<JTCYListBean.FamilyMembersListBean.DiseaseInfoBean> titles) {
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // Treating null as zero rows means onBindViewHolder is never called while the list is
        // null.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_list, parent, false));
    }

    /** Replaces the list reference and rebinds all rows. */
    public void setList(List<JTCYListBean.FamilyMembersListBean.DiseaseInfoBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JTCYListBean.FamilyMembersListBean.DiseaseInfoBean bean = titles.get(position);
        holder.tvTitle.setText(bean.getDisease());
        // The follow-up time is joined to a fixed label, so a null value shows as the text "null".
        holder.tvTitle2.setText("复诊时间:" + bean.getFollowTime());
        // Disease rows have no third line. It is hidden on every bind, so a recycled row never
        // shows it.
        holder.tvTitle3.setVisibility(View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTitle2, tvTitle3;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle2 = itemView.findViewById(R.id.tv_title2);
            tvTitle3 = itemView.findViewById(R.id.tv_title3);
        }
    }
}
