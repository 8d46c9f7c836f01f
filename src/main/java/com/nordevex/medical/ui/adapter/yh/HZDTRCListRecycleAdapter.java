/*
 * Binds DTRCListBean.DataBean rows, each with a schedule name and a time range, into item_rc_del
 * views. Each bind sets the row content to the display width and wires delete and content taps to
 * a DeleteItem callback. Both taps pass the tapped row's layout position. Deleting or reloading is
 * left to the host, which swaps data in through setList.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.http.response.DTRCListBean;

import java.util.List;

public class HZDTRCListRecycleAdapter extends RecyclerView.Adapter<HZDTRCListRecycleAdapter.MyViewHolder> {
    private Context context;
    private DeleteItem deleteItem;
    private RecyclerView recycler;
    private List<DTRCListBean.DataBean> listInfo;
    /**
     * Keeps the passed list as is and the Activity as a Context, which binding needs for the
     * window service.
     */
    public HZDTRCListRecycleAdapter(Activity context, List<DTRCListBean.DataBean> listInfo){
        this.context = context;
        this.listInfo = listInfo;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_del, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tv_name1.setText(listInfo.get(position).getScheduleName());
        // The second line reads start, a hyphen, then end, e.g. "14:00" and "15:00" become
        // "14:00-15:00".
        holder.tv_name2.setText(listInfo.get(position).getStartTime()+"-"+listInfo.get(position).getEndTime());
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fixes the content width to the display width, e.g. 720 pixels on a 720-pixel-wide
        // display. It is set on each bind so a recycled row never keeps a stale width.
        Integer width = wm.getDefaultDisplay().getWidth();
        holder.layout_content.getLayoutParams().width = width;
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken at tap time from the holder, so the index follows the row's current place
                // rather than the position it was bound at.
                final int delPos = holder.getLayoutPosition();
                removeData(delPos);
            }
        });
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int delPos = holder.getLayoutPosition();
                // Requires a DeleteItem set through setDeleteItem beforehand, as the call is made
                // on the field directly.
                deleteItem.onItemClickListener(delPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list is held.
        return listInfo != null ? listInfo.size() : 0;
    }

    public void setList(List<DTRCListBean.DataBean> listInfo) {
        this.listInfo = listInfo;
        // Swaps in the new list reference and asks RecyclerView to rebind all rows.
        notifyDataSetChanged();
    }

    /**
     * Forwards the position to deleteItemClick and nothing else; removing the entry is the
     * callback owner's job.
     */
    public void removeData(int position) {

        deleteItem.deleteItemClick(position);

    }

    public void setDeleteItem(HZDTRCListRecycleAdapter.DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface DeleteItem {
        public void deleteItemClick(int position);

        void onItemClickListener(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name1;
        public TextView tv_name2;
        public ViewGroup layout_content;
        public TextView btn_delete;
        public MyViewHolder(View itemView) {
            super(itemView);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            btn_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
        }
    }
}
