/*
 * Lists family members from JTCYListBean in item_jtcy rows, showing a name line and a mobile
 * number. Each row has three actions: an edit area that opens HZJTCYAddActivity for that member,
 * and a delete view and a content area that both pass the current position to a DeleteItem
 * callback. The host owns the data: removeData only notifies the callback, and setList replaces
 * the list.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYAddActivity;

import java.io.Serializable;
import java.util.List;

public class HZJTCYAdapter extends RecyclerView.Adapter<HZJTCYAdapter.MyViewHolder> {
    private Activity context;
    private DeleteItem deleteItem;
    private List<JTCYListBean.FamilyMembersListBean> listInfo;

    /**
     * Requires an Activity because the edit tap starts another Activity from it.
     */
    public HZJTCYAdapter(Activity context, List<JTCYListBean.FamilyMembersListBean> listInfo) {
        this.context = context;
        this.listInfo = listInfo;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jtcy, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Builds name(reference • disease), e.g. "A(B • C)". TextUtils.isEmpty treats a null or
        // empty disease alike, giving "A(B)".
        holder.tv_name1.setText( listInfo.get(position).getRealName()+"("+listInfo.get(position).getReference()+""+( TextUtils.isEmpty(listInfo.get(position).getDisease())?"":(" • "+listInfo.get(position).getDisease()) )   +")");
       holder.tv_name2.setText("" + listInfo.get(position).getMobile());
        holder.ll_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with type "bj", the member id and the whole bean under
                // "list". The bean must implement Serializable for the cast to succeed. This
                // listener uses the bind-time position, not the tap-time one.
                Intent mIntent = new Intent(context, HZJTCYAddActivity.class);
                mIntent.putExtra("type","bj");
                mIntent.putExtra("memberid", listInfo.get(position).getMemberId());
                mIntent.putExtra("list", (Serializable) listInfo.get(position));
                context.startActivity(mIntent);
            }
        });
        // Sets the content area to the display width, e.g. 1080 pixels wide on a 1080-pixel
        // display. This repeats on each bind because rows are recycled.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Integer width = wm.getDefaultDisplay().getWidth();
        holder.layout_content.getLayoutParams().width = width;
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's layout position when tapped, so the index reflects the row's
                // current place.
                final int delPos = holder.getLayoutPosition();
                removeData(delPos);
            }
        });
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int delPos = holder.getLayoutPosition();
                // Both delete and content taps need a DeleteItem set through setDeleteItem first.
                deleteItem.onItemClickListener(delPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats a missing list as zero rows.
        return listInfo != null ? listInfo.size() : 0;
    }

    public void setList(List<JTCYListBean.FamilyMembersListBean> listInfo) {
        this.listInfo = listInfo;
        notifyDataSetChanged();
    }

    /**
     * Leaves the list untouched and only reports the index; the host must update the data and call
     * setList.
     */
    public void removeData(int position) {

        deleteItem.deleteItemClick(position);

    }

    public void setDeleteItem(HZJTCYAdapter.DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface DeleteItem {
        public void deleteItemClick(int position);

        void onItemClickListener(int position);
    }

    /**
     * Finds each row's views once, when the holder is created. layout_content must be a ViewGroup
     * and tv_delete a TextView in item_jtcy for the casts to succeed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name1;
        public TextView tv_name2;
        public TextView tv_name3;
        public ViewGroup layout_content;
        public TextView btn_delete;
        public ImageView iv_xiugai;
        public LinearLayout ll_xiugai;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_name3 = itemView.findViewById(R.id.tv_name3);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            btn_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            iv_xiugai = itemView.findViewById(R.id.iv_xiugai);
            ll_xiugai = itemView.findViewById(R.id.ll_xiugai);
        }
    }
}
