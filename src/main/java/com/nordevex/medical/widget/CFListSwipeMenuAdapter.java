/*
 * A read-only prescription drug list. Each row shows name, function and quantity joined by
 * asterisks, then labelled dosage and cycle lines.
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

public class CFListSwipeMenuAdapter extends RecyclerView.Adapter<CFListSwipeMenuAdapter.ViewHolder> {
    private List<CKCFListBean.RowsBean> titles;
    private String tvxt3 = "";
    private Context context;

    public CFListSwipeMenuAdapter(List<CKCFListBean.RowsBean> titles) {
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cfyp, parent, false));
    }

    public void setList(List<CKCFListBean.RowsBean> list) {
        // Only the reference is replaced. Later changes to this list stay invisible until another
        // notify call.
        this.titles = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Null fields print as null. For a drug named A with function B and quantity 2, the line
        // reads "A*B*2".
        holder.tv_text1.setText(titles.get(position).getDrugName()+"*"+titles.get(position).getDrugFunction()+"*"+titles.get(position).getDrugNum());
        holder.tv_text2.setText("用法用量："+titles.get(position).getDrugTime());
        holder.tv_text3.setText("服用周期："+titles.get(position).getDrugCycle());

    }

    /**
     * Caches the three text views of item_cfyp once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text1;
        TextView tv_text3;
        TextView tv_text2;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_text1 = (TextView) itemView.findViewById(R.id.tv_text1);
            tv_text3 = (TextView) itemView.findViewById(R.id.tv_text3);
            tv_text2 = (TextView) itemView.findViewById(R.id.tv_text2);


        }

        public void setData(String title) {
        }
    }
}
