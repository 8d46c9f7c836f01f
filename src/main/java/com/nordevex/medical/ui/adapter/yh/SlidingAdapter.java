/*
 * Plain RecyclerView adapter that draws one item_sliding row per string in a caller-supplied list
 * and reports row taps to a DeleteItem listener. onCreateViewHolder inflates the row and
 * MyViewHolder looks up its views once; onBindViewHolder fills the texts, widens the content area
 * to the display width and wires two click handlers. Neither handler changes listInfo: both only
 * pass the row position to the listener, so the owner removes data itself and notifies the
 * adapter. setDeleteItem has to be called before any row is tapped, because both handlers call the
 * listener directly.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;

import java.util.ArrayList;
import java.util.List;

public class SlidingAdapter extends RecyclerView.Adapter<SlidingAdapter.MyViewHolder> {
    private List<String> listInfo = new ArrayList<>();
    private Context lContent;
    private DeleteItem deleteItem;
    private String deviceName;
    public SlidingAdapter(Context context, List<String> list,String deviceName1) {
        this.lContent = context;
        // The list is kept by reference, so changes the caller makes to it show here after a
        // notify call.
        this.listInfo= list;
        this.deviceName = deviceName1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(lContent).inflate(R.layout.item_sliding, parent, false);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
       // The label is the item followed by a full-width colon.
       holder.name.setText(listInfo.get(position)+"：");
        // The same string is shown twice with two spaces between, e.g. "A" becomes "A  A".
        holder.item_bjlist_shishi.setText(listInfo.get(position)+"  "+listInfo.get(position));

        WindowManager wm = (WindowManager) lContent.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // On every bind the content area is set to the default display's width in pixels,
        // overriding the width from the layout.
        holder.layout_content.getLayoutParams().width = width;
        //删除
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bound position, so
                // it stays correct if rows moved after this bind.
                int pos = holder.getLayoutPosition();
                removeData(pos);
            }
        });
        //点击事件
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                deleteItem.onItemClickListener(pos);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listInfo.size();
    }

    //删除列表
    public void removeData(int any) {
        // Only hands the position to the listener; nothing is removed from listInfo here.
        deleteItem.deleteItemClick(any);
    }

    public void setDeleteItem(SlidingAdapter.DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    /**
     * Holds the row's views so findViewById runs once per created row rather than on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView btn_delete;
        public TextView item_bjlist_shishi;
        public TextView item_bjlist_gao;
        public TextView item_bjlist_di;
        public ViewGroup layout_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_bjlist_tiaojian);
            item_bjlist_shishi = itemView.findViewById(R.id.item_bjlist_shishi);
            item_bjlist_gao = itemView.findViewById(R.id.item_bjlist_gao);
            item_bjlist_di = itemView.findViewById(R.id.item_bjlist_di);
            layout_content = itemView.findViewById(R.id.layout_content);
            btn_delete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Implemented by the owner: deleteItemClick gets the position tapped on the delete button,
     * onItemClickListener the position tapped on the content area.
     */
    public interface DeleteItem {
        void deleteItemClick(int any);

        void onItemClickListener(int pos);
    }
}
