/*
 * Holds the item list and the starting selection for a TabFlowLayout, which reads them through the
 * package-private getCount, getItem and getPreCheckedList. setSelectedList replaces the starting
 * positions and tells the layout through its data-changed listener, which rebuilds all tag views.
 */
package com.garbenor.kuaiji.common.util.flowlayout;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes the tag views of a TabFlowLayout from a list, and holds the positions that start out
 * selected. An adapter made without a context gets the layout's context when it is set on one.
 */
public abstract class TagAdapter<T> {
    protected Context mContext;
    private final List<T> mTagDatas;
    /**
     * Returned as is by getPreCheckedList, so the layout reads the live set.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mTagDatas = datas;
    }

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        // A null list counts as empty, so the layout shows no tags; getItem makes no such check.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Selects these positions and redraws the tags (which also shows items added to the list).
     */
    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int pos : positions) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    /**
     * Null clears the selection. Before the adapter is set on a layout there is no listener, and
     * the positions are read when it is set.
     */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.mOnDataChangedListener = listener;
    }
}
