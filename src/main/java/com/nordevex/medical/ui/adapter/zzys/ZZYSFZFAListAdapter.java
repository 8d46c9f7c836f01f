/*
 * Shows doctor follow-up plans. Each row holds a disease name, an exam name, a period in days,
 * nursing needs and a nested list of test groups. Row taps and delete taps are not handled here:
 * both go by row position to the HZJTCYAdapter.DeleteItem listener given to setDeleteItem. Taps on
 * a test group's title go to the YXCallBack given to setCallBack. The click handlers call these
 * listeners directly, so both need to be set before the user can tap. setList swaps the backing
 * list and redraws every row.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.Interface.YXCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSFZFAListBean;
import com.nordevex.medical.ui.adapter.yh.HZJTCYAdapter;

import java.util.List;

public class ZZYSFZFAListAdapter extends RecyclerView.Adapter<ZZYSFZFAListAdapter.MyViewHolder> {

    private Activity context;
    /**
     * Backing list, held by reference. When it is null, getItemCount reports zero rows.
     */
    private List<ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean> listInfo;
    /**
     * Receives both delete taps and row taps. Its type is HZJTCYAdapter.DeleteItem, not the
     * DeleteItem interface declared at the end of this class.
     */
    private HZJTCYAdapter.DeleteItem deleteItem;

    /**
     * Receives title taps on the test groups inside any row, with the group index, the inner
     * adapter and the nested RecyclerView.
     */
    public YXCallBack mCallBack;

    public ZZYSFZFAListAdapter(Activity context, List<ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean> listInfo) {
        this.context = context;
        this.listInfo = listInfo;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fzfa_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.tv_name1.setText(listInfo.get(position).getDiseaseName());
        holder.tv_name2.setText(listInfo.get(position).getExamName());
        // The period gets the 天 (day) suffix, so 7 becomes "7天".
        holder.tv_name3.setText(listInfo.get(position).getFollow_period() + "天");
        holder.tv_name4.setText(listInfo.get(position).getNursing_needs());

        // Each bind builds a fresh layout manager and inner adapter, so a recycled holder never
        // keeps the test groups of the row it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ZZYSFZFAListAdapter11 adapter = new ZZYSFZFAListAdapter11(context);
        holder.recyclerView.setAdapter(adapter);
        adapter.setNewData(listInfo.get(position).getTestInfo());
        // The inner adapter registers only tv_name1 for child clicks. The index i passed on is the
        // group's position within this plan, not the row's position in this outer list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_name1:
                        mCallBack.doSomeThing(i, baseQuickAdapter, holder.recyclerView);
                        break;
                }
            }
        });

        // The content area is forced to the full display width in pixels, for example 1080 on a
        // display 1080 pixels wide.
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        holder.layout_content.getLayoutParams().width = width;
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time instead of being captured at bind time. The
                // index therefore stays correct after rows above it are inserted or removed
                // without a rebind.
                int layoutPosition = holder.getLayoutPosition();
                removeData(layoutPosition);
            }
        });
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int layoutPosition = holder.getLayoutPosition();
                deleteItem.onItemClickListener(layoutPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listInfo != null ? listInfo.size() : 0;
    }


    /**
     * Replaces the backing list by reference and redraws all rows. Passing null leaves the adapter
     * with no rows.
     */
    public void setList(List<ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean> listInfo) {
        this.listInfo = listInfo;
        notifyDataSetChanged();
    }

    /**
     * Removes nothing itself; it only passes the position to the DeleteItem listener. Any change
     * to the list, and the matching notify call, happen in the listener's code.
     */
    public void removeData(int position) {
        deleteItem.deleteItemClick(position);
    }

    public void setDeleteItem(HZJTCYAdapter.DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public void setCallBack(YXCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Looks up each row's views once, when the holder is created. The layout's tv_delete view is
     * stored as btn_delete.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup layout_content;
        public TextView btn_delete, tv_name1, tv_name2, tv_name3, tv_name4;
        public ImageView iv_xiugai;
        public RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name1 = (TextView) itemView.findViewById(R.id.tv_name1);
            tv_name2 = (TextView) itemView.findViewById(R.id.tv_name2);
            tv_name3 = (TextView) itemView.findViewById(R.id.tv_name3);
            tv_name4 = (TextView) itemView.findViewById(R.id.tv_name4);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            btn_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            iv_xiugai = (ImageView) itemView.findViewById(R.id.iv_xiugai);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
        }
    }

    public static interface DeleteItem {
        void deleteItemClick(int position);

        void onItemClickListener(int position);
    }

}
