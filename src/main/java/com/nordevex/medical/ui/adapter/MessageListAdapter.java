/*
 * Binds each DoctorExamListBean to an item_message_list row, showing its quote time and a line
 * saying that this user quoted your question bank.
 */
package com.nordevex.medical.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.MessageListBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DoctorExamListBean, BaseViewHolder> {
    private Context context;

    public MessageListAdapter(Context context) {
        super(R.layout.item_message_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DoctorExamListBean item) {
        helper.setText(R.id.tv_name1, item.getQuoteTime());
        // The user name is joined by string concatenation, so a null name shows as the text null.
        helper.setText(R.id.tv_name2, item.getUserName() + "引用了你的题库");

    }

}
