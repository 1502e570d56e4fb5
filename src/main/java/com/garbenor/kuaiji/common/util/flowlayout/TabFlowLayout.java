/*
 * Lays out one child view per adapter item and keeps mSelectedView, the set of selected positions,
 * in step with each child's selected state. setAdapter hooks onChanged to the adapter, so any
 * later setSelectedList call on the adapter clears the set and rebuilds every child through
 * changeAdapter, taking the starting selection from the adapter's pre-checked positions. Each
 * child's click runs onTagClicked, which updates the selection first and then calls the tag
 * listener with the state after the tap.
 */
package com.garbenor.kuaiji.common.util.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * FlowLayout fed by a TagAdapter. Tapping a tag reports it to the tag listener; when selection is
 * allowed (setMaxSelectCount above 0) the tap also toggles the tag's selected state, and the
 * selected positions go to the select listener. With a maximum of 1 a tap moves the selection.
 */
public class TabFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    /**
     * Zero or less turns selection off, so taps reach only the tag listener.
     */
    private int mSelectedMax = 0;
    /**
     * Positions are child indices, which match adapter positions because changeAdapter removes all
     * children and then adds them in order.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent, boolean isSelect);
    }

    public TabFlowLayout(Context context) {
        super(context);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        this.mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Only fills in a missing context; a context given to the adapter's constructor is kept.
        if (mTagAdapter.mContext == null) {
            mTagAdapter.mContext = getContext();
        }
        mTagAdapter.setOnDataChangedListener(this::onChanged);
        // Cleared before rebuilding because changeAdapter only adds positions and would otherwise
        // keep ones from the old adapter.
        mSelectedView.clear();
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers can't change the layout's selection through it.
        return new HashSet<>(mSelectedView);
    }

    public void clearAllSelect() {
        for (Integer pos : mSelectedView) {
            View child = getChildAt(pos);
            if (child != null) {
                child.setSelected(false);
            }
        }
        mSelectedView.clear();
    }

    private void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * Needed because mTagAdapter is a raw type, which makes passing getItem(i) to getView
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Positions at or above getCount() are never matched, so they select nothing.
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            if (preChecked.contains(i)) {
                tagView.setSelected(true);
                mSelectedView.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(v -> onTagClicked(tagView, position));
        }
    }

    private void onTagClicked(View tagView, int position) {
        if (mSelectedMax > 0) {
            if (tagView.isSelected()) {
                tagView.setSelected(false);
                mSelectedView.remove(position);
            } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Iterator<Integer> it = mSelectedView.iterator();
                View pre = getChildAt(it.next());
                if (pre != null) {
                    pre.setSelected(false);
                }
                mSelectedView.clear();
                tagView.setSelected(true);
                mSelectedView.add(position);
            } else if (mSelectedView.size() < mSelectedMax) {
                tagView.setSelected(true);
                mSelectedView.add(position);
            }
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
            }
        }
        // Runs whether or not selection is on; isSelected is read after the toggle above.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this, tagView.isSelected());
        }
    }
}
