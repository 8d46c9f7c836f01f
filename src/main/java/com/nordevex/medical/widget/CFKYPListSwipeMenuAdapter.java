/*
 * An editable drug list for a prescription. Each row shows name, function, dosage and cycle, plus
 * an EditText for quantity. Edits write straight into the RowsBean objects of titles, so the
 * caller's list holds the user's changes. Tapping the name starts ZZYSJCYYActivity for result 2021
 * and passes the row position, so the activity can fill that row. Tapping dosage or cycle opens a
 * wheel picker whose result is written into the row before the whole list is redrawn.
 */
package com.nordevex.medical.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devilist.recyclerwheelpicker.DoubleWheelPicker;
import com.devilist.recyclerwheelpicker.SingleWheelPicker;
import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.nordevex.medical.R;
import com.nordevex.medical.http.response.CKCFListBean;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJCYYActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKCFNewActivity;

import java.util.List;

public class CFKYPListSwipeMenuAdapter extends RecyclerView.Adapter<CFKYPListSwipeMenuAdapter.ViewHolder> {
    private List<CKCFListBean.RowsBean> titles;
    private String tvxt3 = "";
    private Context context;
    /**
     * Used both to start the drug picker for a result, so that this activity receives request
     * 2021, and to supply the FragmentManager the wheel pickers show in.
     */
    private ZZYSKCFNewActivity activity;

    public CFKYPListSwipeMenuAdapter(List<CKCFListBean.RowsBean> titles, ZZYSKCFNewActivity activity) {
        this.titles = titles;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zkyp, parent, false));
    }

    public void setList(List<CKCFListBean.RowsBean> list) {
        this.titles = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Appending "" turns each value into text. A null field shows as the word null.
        holder.tv_tv1.setText(titles.get(position).getDrugName() + "");
        holder.tv_tv2.setText(titles.get(position).getDrugFunction() + "");
        holder.tv_tv3.setText(titles.get(position).getDrugTime() + "");
        holder.tv_tv4.setText(titles.get(position).getDrugCycle() + "");
        // the quantity typed goes back to the row; the watcher of the row bound before is removed first
        if (holder.et_num.getTag() instanceof TextWatcher) {
            holder.et_num.removeTextChangedListener((TextWatcher) holder.et_num.getTag());
        }
        // This must run after the old watcher is removed. Otherwise that watcher would fire and
        // write this row's quantity into the row the holder showed before.
        holder.et_num.setText(titles.get(position).getDrugNum() + "");
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The quantity is stored only when the text is all digits: "12" stores 12, while
                // "" or "1a" stores 0. A digit string beyond int range makes parseInt throw
                // NumberFormatException. position is the one captured at bind time.
                titles.get(position).setDrugNum(s.toString().matches("\\d+") ? Integer.parseInt(s.toString()) : 0);
            }
        };
        // The tag holds the current watcher so the next bind of this holder can find it and remove
        // it.
        holder.et_num.setTag(numWatcher);
        holder.et_num.addTextChangedListener(numWatcher);

        holder.tv_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZZYSJCYYActivity.class);
                intent.putExtra("type", "xzyp");
                // pos tells the result handler which row to replace. 2021 is the request code it
                // must check.
                intent.putExtra("pos", position);
                activity.startActivityForResult(intent, 2021);
            }
        });

        holder.tv_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoubleWheelPicker.instance().setGravity(17)
                        .setDefPosition(1, 1)
                        .setDefValues("1", "1")
                        .setUnits("天", "次")
                        .showAllItem(true)
                        .setResource(R.raw.picker_yongyao)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String result, String... unit) {
                                // The stored text is built from the two picked values. For
                                // example, "2" and "3" give "2天3次". notifyDataSetChanged then
                                // rebinds every row, which also swaps in fresh quantity watchers.
                                titles.get(position).setDrugTime(unit[0] + "天" + unit[1] + "次");
                                notifyDataSetChanged();
                            }
                        })
                        .build()
                        .show(activity.getSupportFragmentManager());

            }
        });

        holder.tv_tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleWheelPicker.instance()
                        .setGravity(17)
                        .setDefPosition(0)
                        .setDefValues("1")
                        .setUnits("天")
                        .setTitle("服用周期")
                        .showAllItem(true)
                        .setResource(R.raw.picker_cishu)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String result, String... unit) {
                                // Only the first picked value is stored, with no unit. Picking 7
                                // stores "7", not "7天".
                                titles.get(position).setDrugCycle(unit[0]);
                                notifyDataSetChanged();
                            }
                        })
                        .build()
                        .show(activity.getSupportFragmentManager());

            }
        });


    }

    /**
     * Caches the five child views of item_zkyp so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tv1;
        TextView tv_tv2;
        TextView tv_tv3;
        TextView tv_tv4;
        EditText et_num;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_tv1 = (TextView) itemView.findViewById(R.id.tv_tv1);
            tv_tv2 = (TextView) itemView.findViewById(R.id.tv_tv2);
            tv_tv3 = (TextView) itemView.findViewById(R.id.tv_tv3);
            tv_tv4 = (TextView) itemView.findViewById(R.id.tv_tv4);
            et_num = (EditText) itemView.findViewById(R.id.et_num);


        }

        public void setData(String title) {
        }
    }
}
