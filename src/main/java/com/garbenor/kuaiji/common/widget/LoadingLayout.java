/*
 * Adds three state views after the children inflated from the layout, so those children become the
 * content and the state views are drawn over them. show then sets the visibility of every child:
 * either one state view alone, or all content children with no state view. The state views exist
 * only once onFinishInflate has run, so the setters and show methods depend on the layout being
 * inflated from XML.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.DensityUtils;

/**
 * Wraps the content given in the layout and swaps it for a loading, empty or error state.
 * The error state offers a retry tap.
 */
public class LoadingLayout extends FrameLayout {

    private View mLoadingView;
    private LinearLayout mEmptyView;
    private ImageView mEmptyPic;
    private TextView mEmptyText;
    private TextView mErrorView;
    /**
     * Called from the error view's own click handler, so it can be set or changed at any time.
     */
    private OnClickListener mOnRetryClickListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        ProgressBar progressBar = new ProgressBar(context);
        mLoadingView = progressBar;
        // The loading state is a plain centred spinner. It is android.widget.ProgressBar, not the
        // widget of the same name in this package.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mEmptyView = new LinearLayout(context);
        mEmptyView.setOrientation(LinearLayout.VERTICAL);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyPic = new ImageView(context);
        mEmptyPic.setImageResource(R.drawable.widgets_placeholder);
        int picSize = DensityUtils.dp2px(context, 80);
        mEmptyView.addView(mEmptyPic, new LinearLayout.LayoutParams(picSize, picSize));
        mEmptyText = new TextView(context);
        mEmptyText.setText("暂无数据");
        mEmptyText.setTextColor(Color.parseColor("#999999"));
        mEmptyText.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(context, 16);
        mEmptyText.setPadding(padding, padding, padding, padding);
        mEmptyView.addView(mEmptyText);
        // Full size, so the empty state covers the whole content area.
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mErrorView = new TextView(context);
        mErrorView.setText("加载失败，点击重试");
        mErrorView.setTextColor(Color.parseColor("#999999"));
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setOnClickListener(v -> {
            if (mOnRetryClickListener != null) {
                mOnRetryClickListener.onClick(v);
            }
        });
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts with the content shown and all state views hidden.
        showContent();
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.mOnRetryClickListener = listener;
    }

    public void setEmptyTvContent(String content) {
        mEmptyText.setText(content);
    }

    /**
     * Takes a View visibility constant such as GONE.
     */
    public void setEmptyPicVisible(int visibility) {
        mEmptyPic.setVisibility(visibility);
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * Shows one state view, or with null the content children and none of the state views.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == mLoadingView || child == mEmptyView || child == mErrorView;
            if (state == null) {
                // Content children all become VISIBLE, including any that were hidden in the
                // layout.
                child.setVisibility(isState ? GONE : VISIBLE);
            } else {
                // Content children are hidden too while a state is showing.
                child.setVisibility(child == state ? VISIBLE : GONE);
            }
        }
    }
}
