/*
 * Runs a private chat with the user from the "userId" extra through the private-chat presenter.
 * initData asks for session info; loadChatInfoSuccess stores the session id and loads page 1.
 * Pull-down asks for pageIndex + 1, and the send button and photo picker send text and pictures.
 * messages is shared with the adapter, with pages appended at the end and sent messages inserted
 * at index 0.
 */
package com.garbenor.kuaiji.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.PrivateMessage;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.ActivityPrivateChatContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.presenter.ActivityPrivateChatPresenter;
import com.garbenor.kuaiji.ui.adapter.AdapterPrivateChatMessage;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * 漂流瓶私信聊天：extra "userId" 为对方 id；下拉加载更早的消息，可发文字和图片。
 */
public class MessengeerBottleChatActivity extends BaseActivity<ActivityPrivateChatPresenter> implements ActivityPrivateChatContract.View {
    private static final int RC_CHOOSE_PHOTO = 1;
    private Long targetId;
    private String sessionId;
    /**
     * Counts the pages shown. A pull asks for pageIndex + 1, and the value rises only when an
     * older page brings data.
     */
    private int pageIndex = 1;
    /** 新消息在前 */
    private final List<PrivateMessage> messages = new ArrayList<>();
    private AdapterPrivateChatMessage adapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private EditText etInput;
    private TextView tvTopTitle;

    @Override
    public int onBindLayout() {
        return R.layout.activity_messengeer_bottle_chat;
    }

    @Override
    public void initView() {
        tvTopTitle = findViewById(R.id.tv_top_title);
        etInput = findViewById(R.id.et_input);
        mRecyclerView = findViewById(R.id.rl_recycler);
        mRefreshLayout = findViewById(R.id.srl_refresh);
        adapter = new AdapterPrivateChatMessage(this, messages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Only pull-down paging is used; loading at the bottom stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> {
            // Before the session id arrives there is nothing to page, so the spinner closes at
            // once.
            if (sessionId == null) {
                mRefreshLayout.finishRefresh();
                return;
            }
            mPresenter.loadMessages(sessionId, pageIndex + 1);
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = etInput.getText().toString().trim();
            if (!StringUtil.empty(content)) {
                // The text is not cleared here; sendPrivateMessageTextSuccess clears it, so a
                // failed send keeps it in the field.
                mPresenter.sendMessageText(targetId, content);
            }
        });
        findViewById(R.id.btn_send_image).setOnClickListener(v -> startActivityForResult(
                new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(null).maxChooseCount(1).selectedPhotos(null).pauseOnScroll(false).build(),
                RC_CHOOSE_PHOTO));
    }

    @Override
    public void initData() {
        // The extra is a String parsed to Long, so a missing or non-numeric value throws before
        // any request.
        targetId = Long.valueOf(getIntent().getStringExtra("userId"));
        mPresenter.loadChatSessionInfo(targetId);
    }

    @Override
    public void loadChatInfoSuccess(String sessionId, String nickName, String photos) {
        this.sessionId = sessionId;
        tvTopTitle.setText(nickName);
        // Set to 1 to match the page requested on the next line.
        pageIndex = 1;
        mPresenter.loadMessages(sessionId, 1);
    }

    @Override
    public void loadMessageSuccess(List<PrivateMessage> list) {
        // Whether a page is older is judged from the list already holding messages, not from the
        // page number asked for. The first result into an empty list counts as page 1; anything
        // after counts as older.
        boolean older = !messages.isEmpty();
        mRefreshLayout.finishRefresh();
        // An empty result changes nothing, so the next pull asks for the same page again.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (older) {
            // pageIndex rises only for older pages with data; after one extra page it is 2, and
            // the next pull asks for 3.
            pageIndex++;
        }
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        if (!older) {
            mRecyclerView.scrollToPosition(messages.size() - 1);
            // Only after the first page: the list scrolls to its last position and the first
            // message's id is reported as read, with no callback. The check above ensures that
            // message exists.
            RetrofitManager.request(RetrofitManager.getInstance().getServer().readPrivateMessage(list.get(0).getId()), null, BaseResponse::getMsg);
        }
    }

    @Override
    public void loadMessageFailed(int errCode, String errMsg) {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void sendPrivateMessageTextSuccess(PrivateMessage privateMessage) {
        // The input is cleared only on success, so a failed text send leaves it for another try.
        etInput.setText("");
        showSent(privateMessage);
    }

    @Override
    public void sendPrivateMessageTextFailed(int errCode, String errMsg) {
    }

    @Override
    public void sendPrivateMessagePicSuccess(PrivateMessage privateMessage) {
        showSent(privateMessage);
    }

    @Override
    public void sendPrivateMessagePicFailed(int errCode, String errMsg) {
    }

    private void showSent(PrivateMessage privateMessage) {
        // The message is inserted at index 0 to keep messages newest-first, then the list scrolls
        // to its last position.
        messages.add(0, privateMessage);
        adapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(messages.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            if (photos == null || photos.isEmpty()) {
                return;
            }
            // Uploads only the first picked photo, then sends the returned URL through the
            // presenter. An upload failure shows a toast before the default handling runs.
            HttpModelUtil.getInstance().imageConvertUrl(new File(photos.get(0)), new ResponseCallBack<String>() {
                @Override
                public void onSuccess(String url) {
                    mPresenter.sendMessagePic(targetId, url);
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    ToastUtil.toastShortMessage("图片发送失败");
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // A retry uploads the same file again with this same callback.
                    HttpModelUtil.getInstance().imageConvertUrl(new File(photos.get(0)), this);
                }
            });
        }
    }
}
