/*
 * Shows LTListBean rows as item_lt_list cards with the doctor's name, the add time and a
 * circle-cropped doctor image loaded through Glide. Tapping a card's tv_jb opens an InputDialog
 * for reporting a user, and confirming it only shows a success toast. onCreateViewHolder stores
 * the parent's context in a field that onBindViewHolder then hands to Glide, while the dialog is
 * built on the activity passed to the constructor. setList replaces the whole list and redraws
 * every row.
 */
package com.nordevex.medical.ui.adapter.yd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.LTListBean;
import com.nordevex.medical.ui.dialog.InputDialog;

import java.util.List;

public class HZQZListAdapter extends RecyclerView.Adapter<HZQZListAdapter.ViewHolder> {

    /**
     * May be null, which getItemCount reports as zero rows, so no row is ever bound from a null
     * list.
     */
    private List<LTListBean.RowsBean> titles;
    private Context context;
    private FragmentActivity activity;

    public HZQZListAdapter(List<LTListBean.RowsBean> titles, FragmentActivity activity) {
        this.titles = titles;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before it binds one, so this context is set by the time
        // onBindViewHolder passes it to Glide.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lt_list, parent, false));
    }

    public void setList(List<LTListBean.RowsBean> titles) {
        this.titles = titles;
        // The old list is dropped wholesale, so every row is rebound rather than only the changed
        // ones.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(titles.get(position).getDoctorName());
        holder.tv_time.setText(titles.get(position).getAddTime());
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.img_defoult);
        RequestOptions bitmapTransform = RequestOptions.circleCropTransform();
        // The image is loaded as a bitmap and cropped to a circle; a failed load shows img_defoult
        // instead.
        Glide.with(context)
                .asBitmap()
                .load(titles.get(position).getDoctorImage())
                .error(R.mipmap.img_defoult)
                .apply(bitmapTransform)
                .into(holder.iv_pic);

        // A new listener is set on every bind, so a recycled holder's old listener is replaced;
        // the click itself does not depend on the position.
        holder.tv_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(activity)
                        .setTitle("举报用户")
                        .setHint("请输入举报内容")
                        // 确定按钮文本
                        .setConfirm(activity.getString(R.string.common_confirm))
                        .setCancel(activity.getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // The entered content is not used; only the toast is shown.
                                ToastUtils.show("举报成功");
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tv_time, tv_jb;
        ImageView iv_pic;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_jb = (TextView) view.findViewById(R.id.tv_jb);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
        }

        public void setData(String text) {
            tvTitle.setText(text);
        }
    }
}
