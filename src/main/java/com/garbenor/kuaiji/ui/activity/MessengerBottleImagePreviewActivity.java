/*
 * Shows a private message's pictures full screen in a swipeable pager and keeps the window out of
 * screenshots. onCreate reads the message and its list position from the intent extras and hands
 * the pictures to the pager. System back is ignored, so the on-screen back button is the only way
 * out, and it returns the position to the caller as the result code.
 */
package com.garbenor.kuaiji.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.PrivateMessage;
import com.garbenor.kuaiji.common.util.StatusBarUtil;
import com.garbenor.kuaiji.common.widget.BigPhotoViewPager;
import com.garbenor.kuaiji.contract.ActivityPrivateMessageImagePreviewContract;
import com.garbenor.kuaiji.presenter.ActivityPrivateMessageImagePreviewPresenter;

import java.util.Arrays;

public class MessengerBottleImagePreviewActivity extends BaseActivity<ActivityPrivateMessageImagePreviewPresenter> implements ActivityPrivateMessageImagePreviewContract.View {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.viewpager)
    BigPhotoViewPager mViewPager;

    PrivateMessage message;
    /**
     * Stays -1 only when the intent has no extras; Bundle.getInt yields 0 when the key is missing.
     */
    int position = -1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_private_message_image_preview;
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        // The position travels as the result code, so the caller reads it from resultCode in
        // onActivityResult, not from an Intent.
        setResult(position);
        finish();
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the picture out of screenshots and recent-apps thumbnails.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent!= null&&intent.getExtras() != null) {
            message = intent.getExtras().getParcelable("messageInfo");
            position = intent.getExtras().getInt("messagePosition");
            // mViewPager must already be bound when super.onCreate returns, since it is used right
            // here.
            mViewPager.setImgUrls(Arrays.asList(message.getPicture()));
            mViewPager.setDotLocation(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        //禁用返回键
    }

}
