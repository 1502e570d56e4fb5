/*
 * Binds the subclass's ButterKnife-annotated views once, in the constructor, so each onBind only
 * fills them. Subclasses must implement onBind(data) and may override onBind(data, position).
 */
package com.garbenor.kuaiji.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of BaseRecyclerAdapter: binds its ButterKnife fields from the row view and is handed
 * each row's data, once alone and once with the row position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    protected abstract void onBind(T data);

    protected void onBind(T data, int position) {
    }
}
