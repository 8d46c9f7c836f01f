/*
 * Shows DTRCListBean.DataBean entries as rows from item_rc_del, each with a schedule name and a
 * start-end time. Binding sizes each row's content area and sets two taps that report the row's
 * current position to a DeleteItem callback. The adapter never changes its own list: the host
 * supplies new data through setList.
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

public class HZDTRCListAdapter extends RecyclerView.Adapter<HZDTRCListAdapter.MyViewHolder> {
    private Context context;
    private DeleteItem deleteItem;
    private RecyclerView recycler;
    private List<DTRCListBean.DataBean> listInfo;
    /**
     * The Activity is stored as a Context for the window-service lookup during binding, and the
     * list is kept as the caller's reference.
     */
    public HZDTRCListAdapter(Activity context, List<DTRCListBean.DataBean> listInfo){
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
        // Joins the two times with a hyphen, e.g. start "08:00" and end "09:30" give
        // "08:00-09:30".
        holder.tv_name2.setText(listInfo.get(position).getStartTime()+"-"+listInfo.get(position).getEndTime());
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Sets the content view's width to the full display width in pixels, e.g. 1080 on a
        // 1080-pixel-wide display. It is reapplied on every bind because rows are recycled.
        Integer width = wm.getDefaultDisplay().getWidth();
        holder.layout_content.getLayoutParams().width = width;
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than taken from the bind, so
                // the index matches where the row sits at that moment.
                final int delPos = holder.getLayoutPosition();
                removeData(delPos);
            }
        });
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int delPos = holder.getLayoutPosition();
                // setDeleteItem must have been called before any tap, since both listeners call
                // the callback directly.
                deleteItem.onItemClickListener(delPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return listInfo != null ? listInfo.size() : 0;
    }

    public void setList(List<DTRCListBean.DataBean> listInfo) {
        this.listInfo = listInfo;
        notifyDataSetChanged();
    }

    /**
     * Only hands the index to the callback: the list and the screen stay as they are until the
     * host updates them, for instance through setList.
     */
    public void removeData(int position) {

        deleteItem.deleteItemClick(position);

    }

    public void setDeleteItem(HZDTRCListAdapter.DeleteItem deleteItem) {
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
