/*
 * Shows an editable list of CJBFZbean rows, each with a name field, a status label picked from a
 * three-option MenuDialog1, and a delete button. Name edits go out through the EditTextCallBcak
 * given to SetEditTextCallBcak, keyed by the bound position and "view1". A status pick is written
 * straight into the bean. Delete and row taps go to the HZJTCYAdapter.DeleteItem given to
 * setDeleteItem. Both callbacks must be set before rows are bound or tapped, because the listeners
 * call them directly. setList swaps the backing list and redraws every row.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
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

import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CJBFZbean;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSZKCFAddActivity;
import com.nordevex.medical.ui.adapter.yh.HZJTCYAdapter;
import com.nordevex.medical.ui.dialog.MenuDialog1;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.List;

public class CJBFZAdapter extends RecyclerView.Adapter<CJBFZAdapter.MyViewHolder> {

    /**
     * Activity used both for the display-width lookup and as the owner of the status menu dialog.
     */
    private ZZYSZKCFAddActivity context;
    /**
     * Taken from the RecyclerView parent each time a holder is created.
     */
    private Context context1;
    private List<CJBFZbean> listInfo;
    /**
     * Typed as HZJTCYAdapter.DeleteItem, not the DeleteItem interface declared at the bottom of
     * this class.
     */
    private HZJTCYAdapter.DeleteItem deleteItem;
    private EditTextCallBcak editTextCallBcak;
    private int pos;


    public CJBFZAdapter(ZZYSZKCFAddActivity context, List<CJBFZbean> datas) {
        this.context = context;
        listInfo = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        context1 = parent.getContext();
        View view = LayoutInflater.from(context1).inflate(R.layout.item_cjbfz, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        pos=position;
        // A recycled holder still carries the watcher from its previous binding, so that watcher
        // is detached first. Otherwise edits here would also be reported under the old row's
        // position.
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
                // Reports the position captured when this row was bound, not the row's current
                // layout position.
                editTextCallBcak.setedittext(TextUtils.isEmpty(holder.etview1.getText().toString()) ? "" : holder.etview1.getText().toString(), position, "view1");


            }
        };
        // The watcher is attached before setText, so filling in the bean's name below fires
        // afterTextChanged and echoes that name back through the callback as "view1".
        holder.etview1.addTextChangedListener(holder.watcher);
        holder.etview1.setText(TextUtils.isEmpty(listInfo.get(position).getComplicationName()) ? "" : listInfo.get(position).getComplicationName());
        // An empty status shows the first of the three labels, but the bean keeps its empty status
        // until the user picks one from the menu.
        holder.tv_statu.setText(TextUtils.isEmpty(listInfo.get(position).getStatus()) ? "轻微" : listInfo.get(position).getStatus());


        // Widens the content layout to the full display width in pixels by changing its existing
        // layout params object.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams_l = holder.layout_content.getLayoutParams();
        layoutParams_l.width = width;


        holder.tv_statu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three labels are rebuilt on every tap, and the dialog hands back the chosen
                // string itself.
                List<String> status = new ArrayList<>();
                status.add("轻微");
                status.add("明显");
                status.add("严重");
                new MenuDialog1.Builder(context)
                        .setList(status)
                        .setListener(new MenuDialog1.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, String bean) {
                                holder.tv_statu.setText(bean);
                                // update the item this row currently shows, not the last bound one
                                int current = holder.getLayoutPosition();
                                // NO_POSITION means the row is no longer laid out; then only the
                                // visible label changes and no bean is updated.
                                if (current != RecyclerView.NO_POSITION) {
                                    listInfo.get(current).setStatus(bean);
                                }


                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, so the index stays correct after rows above
                // have moved.
                int postion = holder.getLayoutPosition();
                // removeData does not touch listInfo. The DeleteItem listener has to remove the
                // bean and notify the adapter.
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
        // A null list is treated as empty.
        return listInfo != null ? listInfo.size() : 0;
    }

    /**
     * Holds the row's views plus the TextWatcher currently attached to etview1, so the next bind
     * can detach it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_xiugai;
        public ViewGroup layout_content;
        public EditText etview1, etview2;
        public TextView btn_delete;
        public TextView tv_statu;
        public TickSeekBar seekBar;
        public RecyclerView recyclerView;
        public TextWatcher watcher;

        public MyViewHolder(View view) {
            super(view);
            etview1 =  view.findViewById(R.id.et_text1);
            etview2 =  view.findViewById(R.id.et_text2);
            tv_statu=view.findViewById(R.id.tv_statu);
            layout_content =  view.findViewById(R.id.layout_content);
            btn_delete =  view.findViewById(R.id.tv_delete);
            iv_xiugai =  view.findViewById(R.id.iv_xiugai);
            recyclerView =  view.findViewById(R.id.recycler);
            seekBar =  view.findViewById(R.id.listener);

        }

    }


    /**
     * Keeps a reference to the caller's list rather than a copy, so status picks write into that
     * same list.
     */
    public void setList(List<CJBFZbean> list) {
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
     * Declares row callbacks, but the adapter's own fields and setter use the HZJTCYAdapter
     * version instead.
     */
    public interface DeleteItem {
        void deleteItemClick(int postion);
        void clickitem(int position);

        void onItemClickListener(int postion);
    }


}
