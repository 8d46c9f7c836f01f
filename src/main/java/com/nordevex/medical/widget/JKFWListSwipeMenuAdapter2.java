/*
 * A read-only adapter that shows each DoctHealthServerBean's notes in the tv_title view of an
 * item_jkfw row, with no editing and no callback. setList swaps the backing list and redraws all
 * rows.
 */
package com.nordevex.medical.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.DoctHealthServerBean;

import java.util.List;

public class JKFWListSwipeMenuAdapter2 extends RecyclerView.Adapter<JKFWListSwipeMenuAdapter2.ViewHolder> {

    private List<DoctHealthServerBean> titles;

    private String tvxt3 = "";

    private Context context;


    public JKFWListSwipeMenuAdapter2(List<DoctHealthServerBean> titles) {
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so setList(null) empties the view.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_jkfw, parent, false));
    }

    /**
     * Stores the passed list itself, not a copy, and rebinds every row.
     */
    public void setList(List<DoctHealthServerBean> messages1) {
        this.titles = messages1;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the notes are bound; the other text views found in the holder are left as inflated.
        holder.tv_title.setText(titles.get(position).getNotes());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        TextView tv_text1, tv_text3, tv_text2;


        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_text1 = view.findViewById(R.id.tv_text1);
            tv_text3 = view.findViewById(R.id.tv_text3);
            tv_text2 = view.findViewById(R.id.tv_text2);
        }
    }


}
