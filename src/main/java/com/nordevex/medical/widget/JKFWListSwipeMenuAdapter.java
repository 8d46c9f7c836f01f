/*
 * A RecyclerView adapter that shows the notes of each DoctHealthServerBean in an item_jkfw row,
 * either as read-only text or as an editable field, depending on the type string given to the
 * constructor. When type is "add", the EditText is shown and each keystroke is sent to the
 * callback set through SetEditTextCallBcak while the field has focus. The callback receives the
 * row position and the bean's attention type. setList replaces the backing list and redraws every
 * row. The callback has to be registered before a user types in a focused field, because
 * onTextChanged calls it directly.
 */
package com.nordevex.medical.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.DoctHealthServerBean;

import java.util.List;

public class JKFWListSwipeMenuAdapter extends RecyclerView.Adapter<JKFWListSwipeMenuAdapter.ViewHolder> {

    private List<DoctHealthServerBean> titles;

    private String tvxt3 = "";

    private Context context;

    private String type = "";

    private int parentposition = 0;

    private EditTextCallBcak editTextCallBcak;

    public JKFWListSwipeMenuAdapter(List<DoctHealthServerBean> titles, String type) {
        this.titles = titles;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_jkfw, parent, false));
    }

    /**
     * Keeps the passed list itself rather than a copy, then rebinds every row.
     */
    public void setList(List<DoctHealthServerBean> messages1) {
        this.titles = messages1;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the rows are bound from, so changing it changes what later binds show.
     */
    public List<DoctHealthServerBean> getTitles() {
        return titles;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(titles.get(position).getNotes());
        // Null or empty notes give an empty field; otherwise the "" prefix turns the notes into a
        // String.
        if (TextUtils.isEmpty(titles.get(position).getNotes())) {
            holder.et_title.setText("");
        } else {
            holder.et_title.setText("" + titles.get(position).getNotes());
        }
        // Rows are recycled, so a watcher stored in the tag by an earlier bind is detached first;
        // otherwise typing here would also report under the old row's position.
        if (holder.et_title.getTag(R.id.et_title) instanceof TextWatcher) {
            holder.et_title.removeTextChangedListener((TextWatcher) holder.et_title.getTag(R.id.et_title));
        }
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Sends the whole current text of the field, not just the changed part, along
                    // with the position captured at bind time.
                    editTextCallBcak.setedittext(holder.et_title.getText().toString(), position,titles.get(position).getAttentionType());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is attached only while the field has focus, so setText calls during binding,
        // like the ones above, never reach the callback. On both gain and loss of focus, the tag
        // keeps the watcher so the next bind can remove it, and the cursor moves to the end of the
        // text.
        holder.et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.et_title.setTag(R.id.et_title, textWatcher1);
                    holder.et_title.addTextChangedListener(textWatcher1);
                    holder.et_title.setSelection(holder.et_title.getText().length());
                } else {
                    holder.et_title.setTag(R.id.et_title, textWatcher1);
                    holder.et_title.removeTextChangedListener(textWatcher1);
                    holder.et_title.setSelection(holder.et_title.getText().length());
                }
            }
        });
        // "add" shows the editable field; any other type shows the read-only title. Focus is
        // cleared in both cases, so the focus listener detaches any watcher.
        if (type.equals("add")) {
            holder.et_title.clearFocus();
            holder.et_title.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.et_title.clearFocus();
            holder.et_title.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Caches the views of item_jkfw; only tv_title and et_title are used when binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_text1, tv_text3, tv_text2;
        EditText et_title;
        TextView tv_title;


        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            et_title = view.findViewById(R.id.et_title);
            tv_text1 = view.findViewById(R.id.tv_text1);
            tv_text3 = view.findViewById(R.id.tv_text3);
            tv_text2 = view.findViewById(R.id.tv_text2);
        }
    }


    public void SetEditTextCallBcak(EditTextCallBcak EditTextCallBcak) {
        this.editTextCallBcak = EditTextCallBcak;
    }
}
