/*
 * Binds each keyword entry into the shared item_swipe_list row. ViewHolder looks up the three text
 * views once per inflated row, onBindViewHolder writes the keyword name and its score line and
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
import com.nordevex.medical.http.response.SHGJZListBean;

import java.util.List;

/**
 * The doctor's lifestyle keywords: one row per keyword with its score. Holds the given list by
 * reference.
 */
public class GJCListSwipeMenuAdapter extends RecyclerView.Adapter<GJCListSwipeMenuAdapter.ViewHolder> {

    /**
     * Not copied, so the caller's later changes to this list appear only after a notify call such
     * as setList.
     */
    private List<SHGJZListBean.RowsBean> titles;

    public GJCListSwipeMenuAdapter(List<SHGJZListBean.RowsBean> titles) {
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
    public void setList(List<SHGJZListBean.RowsBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SHGJZListBean.RowsBean bean = titles.get(position);
        holder.tvTitle.setText(bean.getKeywordsName());
        // String concatenation turns a null score into the text "null".
        holder.tvTitle2.setText("分值:" + bean.getSetValue());
        // Keyword rows use only two lines. The third is hidden on every bind, so a recycled row
        // stays consistent.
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
