/*
 * A read-only drug list for a prescription, four columns per row: name, function, quantity and
 * cycle. Dosage time is not shown. setList swaps the whole list and redraws every row.
 */
package com.nordevex.medical.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.http.response.CKCFListBean;

import java.util.List;

public class CFYPListSwipeMenuAdapter extends RecyclerView.Adapter<CFYPListSwipeMenuAdapter.ViewHolder> {
    private List<CKCFListBean.RowsBean> titles;
    private String tvxt3 = "";
    private Context context;

    public CFYPListSwipeMenuAdapter(List<CKCFListBean.RowsBean> titles) {
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zdcf_yplist, parent, false));
    }

    /**
     * Only the reference is replaced. Later edits to this list need another notify call to show.
     */
    public void setList(List<CKCFListBean.RowsBean> list) {
        this.titles = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Appending "" turns each value into text. A null field shows as the word null.
        holder.tv_text1.setText(titles.get(position).getDrugName()+"");
        holder.tv_text2.setText(titles.get(position).getDrugFunction()+"");
        holder.tv_text3.setText(titles.get(position).getDrugNum()+"");
        holder.tv_text4.setText(titles.get(position).getDrugCycle()+"");

    }

    /**
     * Caches the four text views of item_zdcf_yplist so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text1;
        TextView tv_text3;
        TextView tv_text2;
        TextView tv_text4;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_text1 = (TextView) itemView.findViewById(R.id.tv_text1);
            tv_text3 = (TextView) itemView.findViewById(R.id.tv_text3);
            tv_text2 = (TextView) itemView.findViewById(R.id.tv_text2);
            tv_text4 = (TextView) itemView.findViewById(R.id.tv_text4);


        }

        public void setData(String title) {
        }
    }
}
