/*
 * Callback passing a position together with a BaseQuickAdapter and a RecyclerView to the
 * implementer.
 */
package com.nordevex.medical.Interface;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface YXCallBack {
    void doSomeThing(int postion, BaseQuickAdapter adapter, RecyclerView recyclerView);
}
