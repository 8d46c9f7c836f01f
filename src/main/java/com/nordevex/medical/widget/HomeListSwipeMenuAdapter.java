package com.nordevex.medical.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;

import java.util.List;

/**
 * The home page's disease rows: disease (member), follow-up time, dose times, and a warning icon
 * for the status "异常". Holds the given list by reference.
 */
public class HomeListSwipeMenuAdapter extends RecyclerView.Adapter<HomeListSwipeMenuAdapter.ViewHolder> {

    private List<HZHomeListBean.FamilyMemberDiseaseListBean> titles;

    /** The fragment handles the row taps and swipe menu itself, so only the list is kept. */
    public HomeListSwipeMenuAdapter(List<HZHomeListBean.FamilyMemberDiseaseListBean> titles, NewHomeFragment fragment) {
        this.titles = titles;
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

        // Dose times, e.g. "服药时间: 08:00 12:00"; hidden when the disease has none.
        StringBuilder times = new StringBuilder();
        if (bean.getMedicineTimeList() != null) {
            for (HZHomeListBean.FamilyMemberDiseaseListBean.MedicineTimeListBean time : bean.getMedicineTimeList()) {
                times.append(' ').append(time.getMedicineTime());
            }
        }
        holder.tvTimes.setVisibility(times.length() == 0 ? View.GONE : View.VISIBLE);
        holder.tvTimes.setText("服药时间:" + times);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStatus;
        TextView tvTitle, tvTime, tvTimes;

        public ViewHolder(View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.item_img_stutas);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time2);
            tvTimes = itemView.findViewById(R.id.tv_time3);
        }
    }
}
