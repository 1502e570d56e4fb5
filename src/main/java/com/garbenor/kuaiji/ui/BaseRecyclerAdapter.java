/*
 * Inflates the subclass's single layout for every row and hands the view to the subclass's
 * two-argument onCreateViewHolder. On bind it gives the holder the list item at that position. The
 * list is kept by reference, so callers change that list and then call a notify method. A null
 * list shows no rows.
 */
package com.garbenor.kuaiji.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses name the row layout and make the holder; row taps
 * go to the item listener, taps on parts of a row to the child listener the subclass calls.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnChildItemClickListener<T> mOnChildItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public interface OnChildItemClickListener<T> {
        void onChildItemClick(View childView, int position, T data);
    }

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public abstract int onBindLayout();

    public abstract BaseViewHolder onCreateViewHolder(View itemView, int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is still
        // passed so the layout root's LayoutParams are applied.
        View itemView = LayoutInflater.from(mContext).inflate(onBindLayout(), parent, false);
        return onCreateViewHolder(itemView, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        final T data = mDatas.get(position);
        if (mOnItemClickListener != null) {
            // The click listener is set only if one exists at bind time, so a listener set later
            // reaches only rows bound after that. The lambda keeps this bind's position and item.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(position, data));
        }
        // Both hooks run for every row. The one-argument hook is abstract; the two-argument hook
        // does nothing unless a holder overrides it.
        holder.onBind(data);
        holder.onBind(data, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemCLickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnChildItemCLickListener(OnChildItemClickListener<T> listener) {
        this.mOnChildItemClickListener = listener;
    }
}
