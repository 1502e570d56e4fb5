// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, the app's customised copy): a title bar
// with, from left to right, a back icon, a left title (hidden until shown), the partner's avatar
// and the middle title, a withdrawable-balance badge (hidden), a right title ("+关注") and a right
// icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout {
    private final ImageView mLeftIcon;
    private final TextView mLeftTitle;
    private final ImageView mUserIcon;
    private final TextView mMiddleTitle;
    private final TextView mWithdrawCount;
    private final TextView mRightTitle;
    private final ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));
        setPadding(dp(4), 0, dp(4), 0);

        mLeftIcon = new ImageView(context);
        mLeftIcon.setPadding(dp(8), dp(8), dp(8), dp(8));
        addView(mLeftIcon, new LayoutParams(dp(40), dp(40)));

        mLeftTitle = text(context, 14, "#36C1BA");
        mLeftTitle.setVisibility(GONE);
        addView(mLeftTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(HORIZONTAL);
        middle.setGravity(Gravity.CENTER);
        mUserIcon = new ImageView(context);
        GradientDrawable avatar = new GradientDrawable();
        avatar.setShape(GradientDrawable.OVAL);
        avatar.setColor(Color.parseColor("#C8C8C8"));
        mUserIcon.setImageDrawable(avatar);
        mUserIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(dp(28), dp(28));
        iconParams.rightMargin = dp(6);
        middle.addView(mUserIcon, iconParams);
        mMiddleTitle = text(context, 17, "#333333");
        mMiddleTitle.setSingleLine(true);
        mMiddleTitle.setEllipsize(TextUtils.TruncateAt.END);
        middle.addView(mMiddleTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(middle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mWithdrawCount = text(context, 13, "#FF6A6A");
        mWithdrawCount.setVisibility(GONE);
        addView(mWithdrawCount, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRightTitle = text(context, 14, "#36C1BA");
        mRightTitle.setText("+关注");
        mRightTitle.setPadding(dp(8), dp(4), dp(8), dp(4));
        addView(mRightTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRightIcon = new ImageView(context);
        mRightIcon.setPadding(dp(8), dp(8), dp(8), dp(8));
        addView(mRightIcon, new LayoutParams(dp(40), dp(40)));
    }

    private TextView text(Context context, int sp, String color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setTitle(String title, ITitleBarLayout.POSITION position) {
        if (position == ITitleBarLayout.POSITION.LEFT) {
            mLeftTitle.setText(title);
        } else {
            mMiddleTitle.setText(title);
        }
    }

    public void setLeftTitleClick(View.OnClickListener listener) {
        mLeftTitle.setOnClickListener(listener);
    }

    public void showLeftTitle(int visibility) {
        mLeftTitle.setVisibility(visibility);
    }

    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    public void setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }

    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
    }

    public TextView getRightTitle() {
        return mRightTitle;
    }

    /**
     * The partner's avatar beside the middle title; shown by the chat once a chat is set.
     */
    public ImageView getUserIconView() {
        return mUserIcon;
    }

    public TextView getWithdrawCount() {
        return mWithdrawCount;
    }

    public void setWithdrawCount(String count) {
        mWithdrawCount.setText(count);
    }
}
