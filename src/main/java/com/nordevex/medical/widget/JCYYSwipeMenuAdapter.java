/*
 * Binds each drug entry into the shared item_swipe_list row, using all three lines. ViewHolder
 * looks up the text views once per inflated row, onBindViewHolder writes the name, the
 * specification and a combined quantity, usage and cycle line, and setList swaps the backing list
 * and redraws every row. A null list shows no rows.
 */
package com.nordevex.medical.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.http.response.JCYYListBean;

import java.util.List;

/**
 * The doctor's basic drug list: name, specification, and quantity / usage / cycle per row. Holds
 * the given list by reference.
 */
public class JCYYSwipeMenuAdapter extends RecyclerView.Adapter<JCYYSwipeMenuAdapter.ViewHolder> {

    /**
     * Not copied, so the caller's later changes to this list appear only after a notify call such
     * as setList.
     */
    private List<JCYYListBean.RowsBean> titles;

    public JCYYSwipeMenuAdapter(List<JCYYListBean.RowsBean> titles) {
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
    public void setList(List<JCYYListBean.RowsBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JCYYListBean.RowsBean bean = titles.get(position);
        holder.tvTitle.setText(bean.getDrugName());
        holder.tvTitle2.setText("规格:" + bean.getDrugFunction());
        // The other adapters sharing this layout hide the third line. Here it is made visible on
        // each bind, so the row doesn't depend on the layout's default.
        holder.tvTitle3.setVisibility(View.VISIBLE);
        // The three values are joined with two spaces between each. For example, quantity 2 with
        // cycle 7 gives "数量:2  用法:…  周期:7".
        holder.tvTitle3.setText("数量:" + bean.getDruhNum() + "  用法:" + bean.getDrugTime() + "  周期:" + bean.getDrugCycle());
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
