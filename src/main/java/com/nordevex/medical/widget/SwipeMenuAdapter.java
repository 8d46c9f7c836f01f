/*
 * Lists schedule rows in a RecyclerView using item_test_list, showing each row's name and its time
 * span. setList swaps the backing list and redraws all rows. A null list gives zero rows.
 */
package com.nordevex.medical.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.http.response.DTRCListBean;

import java.util.List;

public class SwipeMenuAdapter extends RecyclerView.Adapter<SwipeMenuAdapter.ViewHolder> {

    private List<DTRCListBean.DataBean> titles;

    public SwipeMenuAdapter(List<DTRCListBean.DataBean> titles) {
        super();
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // A null list maps to zero items, so binding never reads from it.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_list, parent, false));
    }

    /**
     * Every swap triggers a full redraw, because only notifyDataSetChanged is used.
     */
    public void setList(List<DTRCListBean.DataBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(titles.get(position).getScheduleName());
        // Joins the start and end times with a hyphen, so a start of 08:00 and an end of 09:00
        // show as 08:00-09:00.
        holder.tvTitle2.setText(titles.get(position).getStartTime()+"-"+titles.get(position).getEndTime());
    }

    /**
     * Caches the title and time text views, found once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
       TextView tvTitle,tvTitle2;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle2 = itemView.findViewById(R.id.tv_title2);
        }

        public void setData(String title) {
            tvTitle.setText(title);
        }
    }
}
