// Stand-in for TagCloudView (com.moxun.tagcloudlib.view): a ViewGroup that shows its adapter's
// views spread over a sphere seen from the front (still, no rotation), nearer tags larger, and
// reports a tap on a tag with its position.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A cloud of tags: tag i of n sits at the i-th point of a Fibonacci lattice on the sphere.
 */
public class TagCloudView extends ViewGroup {
    private TagsAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChanged(this::rebuild);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(getContext(), i, this);
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(this, v, position);
                }
            });
            addView(tag);
        }
    }

    /** Point i of n on the unit sphere: {x, y, z}, z towards the viewer. */
    private static double[] point(int i, int n) {
        double y = n == 1 ? 0 : 1 - 2.0 * i / (n - 1);
        double r = Math.sqrt(1 - y * y);
        double angle = i * Math.PI * (3 - Math.sqrt(5));
        return new double[]{r * Math.cos(angle), y, r * Math.sin(angle)};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // The library view's own XML attributes, such as radiusPercent and autoScrollMode, are not
        // read here, so the radius is always 0.4 of the smaller side: 400 for a 1000 by 1200 view.
        double radius = Math.min(width, height) * 0.4;
        for (int i = 0; i < getChildCount(); i++) {
            View tag = getChildAt(i);
            double[] p = point(i, getChildCount());
            // nearer tags (z towards 1) are drawn larger, opaque and on top
            float scale = (float) (0.7 + 0.3 * (p[2] + 1) / 2);
            tag.setScaleX(scale);
            tag.setScaleY(scale);
            tag.setAlpha(0.5f + 0.5f * scale);
            tag.setZ((float) p[2]);
            int cx = (int) (width / 2 + p[0] * radius);
            int cy = (int) (height / 2 - p[1] * radius);
            int w = tag.getMeasuredWidth();
            int h = tag.getMeasuredHeight();
            tag.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
    }
}
