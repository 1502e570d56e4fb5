// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the chat input bar: a shortcut-phrase
// button (shown once a listener is set), the text field and "发送". It has no voice, photo, file or
// "more" panel.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final TextView mShortcut;
    private final EditText mInput;
    private MessageHandler mMessageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F6F6F6"));
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        mShortcut = new TextView(context);
        mShortcut.setText("常用语");
        mShortcut.setTextColor(Color.parseColor("#36C1BA"));
        mShortcut.setPadding(dp(4), dp(4), dp(8), dp(4));
        mShortcut.setVisibility(GONE);
        addView(mShortcut, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mInput = new EditText(context);
        mInput.setHint("请输入消息");
        mInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mInput.setMaxLines(4);
        GradientDrawable field = new GradientDrawable();
        field.setColor(Color.WHITE);
        field.setCornerRadius(dp(4));
        mInput.setBackground(field);
        mInput.setPadding(dp(8), dp(6), dp(8), dp(6));
        addView(mInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // The send button stays shown even while the field is empty, unlike TUIKit, whose bar
        // shows it only once text is typed and otherwise shows its more button.
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        send.setGravity(Gravity.CENTER);
        GradientDrawable button = new GradientDrawable();
        button.setColor(Color.parseColor("#36C1BA"));
        button.setCornerRadius(dp(4));
        send.setBackground(button);
        send.setPadding(dp(12), dp(6), dp(12), dp(6));
        LayoutParams sendParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = dp(8);
        addView(send, sendParams);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mInput.getText().toString().trim();
                if (text.isEmpty() || mMessageHandler == null) {
                    return;
                }
                mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                mInput.setText("");
            }
        });
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    /**
     * The stand-in bar has no file action, so there is nothing to turn off.
     */
    public void disableSendFileAction(boolean disable) {
    }

    public void setOnShortcutListener(View.OnClickListener listener) {
        mShortcut.setOnClickListener(listener);
        mShortcut.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public EditText getInputText() {
        return mInput;
    }
}
