/*
 * Binds CJTKBean rows, each with a question text field and a TickSeekBar score. The section colors
 * come from each bean's reference range. Text edits and seek movement are reported through
 * EditTextCallBcak as "view1" and "view2" with the bind-time position. Delete and row taps are
 * forwarded to the HZJTCYAdapter.DeleteItem. A holder field keeps the attached TextWatcher so
 * recycled rows detach it before adding a new one.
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

public class CJTMAdapter extends RecyclerView.Adapter<CJTMAdapter.MyViewHolder> {

    private Activity context;
    private List<CJTKBean> listInfo;
    private HZJTCYAdapter.DeleteItem deleteItem;
    private EditTextCallBcak editTextCallBcak;

    public CJTMAdapter(Activity context, List<CJTKBean> datas) {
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

        // The collector reads listInfo at the bind-time position whenever the seek bar asks for
        // colors, so it uses the bean's range as it is at that moment.
        holder.seekBar.customSectionTrackColor(new ColorCollector() {
            @Override
            public boolean collectSectionTrackColor(int[] colors) {
                for (int i = 0; i < colors.length; i++) {
                    // Sections below the reference start or at or above the reference end get the
                    // first color, and sections inside the range get the second. For example, with
                    // start 3, end 7 and 10 sections, indices 3 to 6 get the second color. The two
                    // bounds are converted with Double.valueOf for every section.
                    if (i < Double.valueOf(listInfo.get(position).getReferenceStart())|| i >= Double.valueOf(listInfo.get(position).getReferenceEnd())) {
                        colors[i] = Color.parseColor("#F19543");
                    } else {
                        colors[i] = Color.parseColor("#72C0FB");
                    }
                }
                return true;
            }
        });
        // Removes the watcher from this holder's previous binding, so edits are reported under
        // only one position.
        if (holder.watcher != null) {
            holder.etview1.removeTextChangedListener(holder.watcher);
        }
        holder.watcher = new TextWatcher() {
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
        // Added before the setText below, so binding itself sends the bean's text back through the
        // callback as "view1".
        holder.etview1.addTextChangedListener(holder.watcher);
        holder.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Dragging reports progress as text with the key "view2" and the position captured
                // at bind.
                editTextCallBcak.setedittext(seekParams.progress + "", position, "view2");
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }
        });
        holder.etview1.setText(TextUtils.isEmpty(listInfo.get(position).quetext) ? "" : listInfo.get(position).quetext);
        // Zero sets progress 0, and any other score is handed to setProgress as is.
        if (listInfo.get(position).score == 0) {
            holder.seekBar.setProgress((float) 0);
        } else {
            int data = 0;
            holder.seekBar.setProgress(!TextUtils.isEmpty("" + listInfo.get(position).score) ? listInfo.get(position).score : data);
        }
        // Sets the content layout's width to the display width in pixels by changing its existing
        // layout params object.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams_l = holder.layout_content.getLayoutParams();
        layoutParams_l.width = width;


        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's position at click time rather than the captured bind position.
                int postion = holder.getLayoutPosition();
                // Only forwards the index. The DeleteItem listener must change the list and notify
                // this adapter.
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
        // A null list is shown as no rows.
        return listInfo != null ? listInfo.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_xiugai;
        public ViewGroup layout_content;
        public EditText etview1, etview2;
        public TextView btn_delete;
        public TickSeekBar seekBar;
        public RecyclerView recyclerView;
        /**
         * Keeps the watcher attached to etview1 between binds so it can be removed on rebind.
         */
        public TextWatcher watcher;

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
     * Stores the caller's list by reference and redraws every row.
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

    public interface DeleteItem {
        void deleteItemClick(int postion);

        void onItemClickListener(int postion);
    }


}
