package com.nordevex.medical.widget;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.Interface.CYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;

import java.util.List;

/**
 * The home page's disease rows: disease (member), follow-up time, today's dose times, and a
 * warning icon for the status "异常". Holds the given list by reference.
 */
public class HomeListSwipeMenuAdapter extends RecyclerView.Adapter<HomeListSwipeMenuAdapter.ViewHolder> {

    private List<HZHomeListBean.FamilyMemberDiseaseListBean> titles;

    /** Gets the taps on a dose time not yet taken (the fragment marks it taken). */
    private final CYCallBack callBack;

    /** The fragment handles the row taps and swipe menu itself, and the dose taps through CYCallBack. */
    public HomeListSwipeMenuAdapter(List<HZHomeListBean.FamilyMemberDiseaseListBean> titles, NewHomeFragment fragment) {
        this.titles = titles;
        this.callBack = fragment;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list_swipe, parent, false));
    }

    /** Replaces the list reference and rebinds all rows. */
    public void setList(List<HZHomeListBean.FamilyMemberDiseaseListBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HZHomeListBean.FamilyMemberDiseaseListBean bean = titles.get(position);
        holder.tvTitle.setText(bean.getDisease() + "(" + bean.getRealName() + ")");
        holder.tvTime.setText("复诊时间:" + bean.getFollowTime());
        holder.ivStatus.setImageResource("异常".equals(bean.getStatus()) ? R.mipmap.yp_er2 : R.mipmap.yp);

        // One chip per dose time of today; a taken one is struck through and not tappable.
        holder.llDoses.removeAllViews();
        List<HZHomeListBean.FamilyMemberDiseaseListBean.MedicineTimeListBean> times = bean.getMedicineTimeList();
        for (int i = 0; times != null && i < times.size(); i++) {
            TextView chip = new TextView(holder.itemView.getContext());
            chip.setText(times.get(i).getMedicineTime());
            chip.setPadding(0, 0, 24, 0);
            if (times.get(i).getStatus() == 1) {
                chip.setPaintFlags(chip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                final int dose = i;
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.doSomeThing(bean, dose);
                    }
                });
            }
            holder.llDoses.addView(chip);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStatus;
        TextView tvTitle, tvTime;
        LinearLayout llDoses;

        public ViewHolder(View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.item_img_stutas);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time2);
            llDoses = itemView.findViewById(R.id.ll_doses);
        }
    }
}
