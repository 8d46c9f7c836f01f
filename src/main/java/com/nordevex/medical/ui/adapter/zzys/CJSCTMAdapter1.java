/*
 * Binds CJTKBean rows, each with a question text field and a TickSeekBar score. Seek-bar sections
 * 3 to 6 get one color and every other section gets a second color. Text edits are reported
 * through EditTextCallBcak with the key "view1", and seek movement with the key "view2", both
 * using the bind-time position. Delete and row taps go to the HZJTCYAdapter.DeleteItem given to
 * setDeleteItem. The previous text watcher is stored in the EditText's tag so a recycled row can
 * detach it.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CJTKBean;
import com.nordevex.medical.ui.adapter.yh.HZJTCYAdapter;
import com.warkiz.tickseekbar.ColorCollector;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.List;

/**
 * 筛查题目
 */
public class CJSCTMAdapter1 extends RecyclerView.Adapter<CJSCTMAdapter1.MyViewHolder> {

    private Activity context;
    private List<CJTKBean> listInfo;
    private HZJTCYAdapter.DeleteItem deleteItem;
    private EditTextCallBcak editTextCallBcak;

    public CJSCTMAdapter1(Activity context, List<CJTKBean> datas) {
        this.context = context;
        listInfo = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cjtk, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The collector fills one color per section. For example, with 10 sections, indices 3, 4,
        // 5 and 6 get the first color, and 0 to 2 and 7 to 9 get the second.
        holder.seekBar.customSectionTrackColor(new ColorCollector() {
            @Override
            public boolean collectSectionTrackColor(int[] colors) {
                for (int i = 0; i < colors.length; i++) {
                    if (i >= 3 && i < (7)) {
                        colors[i] = Color.parseColor("#72C0FB");
                    } else {
                        colors[i] = Color.parseColor("#F19543");
                    }
                }
                // Returning true has the seek bar use the filled colors.
                return true;
            }
        });
        // The tag holds the watcher from this view's last binding. Detaching it stops edits from
        // also being reported under a stale position.
        if (holder.etview1.getTag() instanceof TextWatcher) {
            holder.etview1.removeTextChangedListener((TextWatcher) holder.etview1.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editTextCallBcak.setedittext(TextUtils.isEmpty(holder.etview1.getText().toString()) ? "" : holder.etview1.getText().toString(), position, "view1");


            }
        };
        holder.etview1.addTextChangedListener(watcher);
        // Stores the new watcher so the next bind of this recycled view can find and remove it.
        holder.etview1.setTag(watcher);
        holder.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Progress is sent as decimal text under "view2" while the user drags, tagged with
                // the bind-time position.
                editTextCallBcak.setedittext(seekParams.progress + "", position, "view2");
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }
        });
        // The watcher is already attached, so this setText fires afterTextChanged and reports the
        // bean's text as "view1".
        holder.etview1.setText(TextUtils.isEmpty(listInfo.get(position).quetext) ? "" : listInfo.get(position).quetext);
        // A score of 0 sets progress 0. Any other score is passed to setProgress directly.
        if (listInfo.get(position).score == 0) {
            holder.seekBar.setProgress((float) 0);
        } else {
            int data = 0;
            holder.seekBar.setProgress(!TextUtils.isEmpty("" + listInfo.get(position).score) ? listInfo.get(position).score : data);
        }
        // Widens the content layout to the display width in pixels by changing its existing layout
        // params object.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams_l = holder.layout_content.getLayoutParams();
        layoutParams_l.width = width;


        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the index matches the row's current place in the list.
                int postion = holder.getLayoutPosition();
                // The DeleteItem listener must remove the bean from the list and notify this
                // adapter, because removeData only forwards the index.
                removeData(postion);

            }
        });
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int postion = holder.getLayoutPosition();
                deleteItem.onItemClickListener(postion);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listInfo != null ? listInfo.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_xiugai;
        public ViewGroup layout_content;
        public EditText etview1, etview2;
        public TextView btn_delete;
        public TickSeekBar seekBar;
        public RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            etview1 = (EditText) view.findViewById(R.id.et_text1);
            etview2 = (EditText) view.findViewById(R.id.et_text2);
            layout_content = (ViewGroup) view.findViewById(R.id.layout_content);
            btn_delete = (TextView) view.findViewById(R.id.tv_delete);
            iv_xiugai = (ImageView) view.findViewById(R.id.iv_xiugai);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
            seekBar = (TickSeekBar) view.findViewById(R.id.listener);

        }

    }


    /**
     * Keeps the caller's list by reference and rebinds every row.
     */
    public void setList(List<CJTKBean> list) {
        listInfo = list;
        notifyDataSetChanged();
    }


    public void removeData(int position) {
        deleteItem.deleteItemClick(position);

    }

    public void setDeleteItem(HZJTCYAdapter.DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public void SetEditTextCallBcak(EditTextCallBcak editTextCallBcak) {
        this.editTextCallBcak = editTextCallBcak;
    }

    /**
     * Declares delete and tap callbacks, but this adapter stores HZJTCYAdapter.DeleteItem instead.
     */
    public interface DeleteItem {
        void deleteItemClick(int postion);

        void onItemClickListener(int postion);
    }


}
