/*
 * Plain RecyclerView adapter for list rows showing a user name, an add time and an avatar that
 * Glide loads as a circle. setList replaces the whole list and redraws everything, and a null list
 * gives zero rows. The context is taken from the parent in onCreateViewHolder; RecyclerView
 * creates a holder before binding it, so onBindViewHolder can use it for Glide.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.LTListBean;

import java.util.List;

public class ZZYSQZListAdapter extends RecyclerView.Adapter<ZZYSQZListAdapter.ViewHolder> {
    /**
     * May be null; getItemCount returns 0 in that case, so nothing is bound.
     */
    private List<LTListBean.RowsBean>titles;
    private Context context;

    public ZZYSQZListAdapter(List<LTListBean.RowsBean> titles) {
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The constructor takes no context, so it is captured here from the parent for Glide in
        // onBindViewHolder.
        context=viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lt_list,viewGroup,false));
    }
    /**
     * Keeps the caller's list reference without copying it, then notifyDataSetChanged redraws
     * every row.
     */
    public void setList (List<LTListBean.RowsBean> titles){
        this.titles = titles;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.tvTitle.setText(titles.get(position).getUserName());
        viewHolder.tv_time.setText(titles.get(position).getAddTime());

        // The placeholder shows while loading, img_defoult1 replaces it if the load fails, and
        // circleCrop crops the bitmap to a circle.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.img_defoult);//占位图
        RequestOptions circleCrop = RequestOptions.circleCropTransform();//设置圆形图片
        Glide.with(context)
                .asBitmap()
                .load(titles.get(position).getUserImage())
                .error(R.mipmap.img_defoult1)
                .apply(requestOptions)
                .apply(circleCrop)
                .into(viewHolder.iv_pic);
    }

    /**
     * Looks up the row views once per holder so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tv_time;
        ImageView iv_pic;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            iv_pic = view.findViewById(R.id.iv_pic);
        }

        //简化设置文字方法
        public void setData(String s) {
            tvTitle.setText(s);
        }
    }
}
