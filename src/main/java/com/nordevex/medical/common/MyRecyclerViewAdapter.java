/*
 * Base adapter in which each ViewHolder inflates its own layout and binds itself: onBindViewHolder
 * just passes the position to holder.onBindView.
 */
package com.nordevex.medical.common;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 *    desc   : RecyclerView 适配器基类
 */
public abstract class MyRecyclerViewAdapter<T> extends RecyclerView.Adapter<MyRecyclerViewAdapter<T>.ViewHolder> {

    private final Context mContext;

    /**
     * Set when the adapter is attached and used as the inflation parent for holders.
     */
    private RecyclerView mRecyclerView;

    public MyRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(int layoutId) {
            // Inflates into the outer adapter's context without attaching. If the adapter is not
            // attached yet, mRecyclerView is null and the root's layout_ attributes are dropped.
            super(LayoutInflater.from(mContext).inflate(layoutId, mRecyclerView, false));
        }

        public abstract void onBindView(int position);
    }
}
