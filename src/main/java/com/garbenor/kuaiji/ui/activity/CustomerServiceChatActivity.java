/*
 * Runs an HTTP chat between the senderId and receiverId extras. initData reads both ids and asks
 * for session info; the first success fills the header, stores sessionId, loads page 1 and marks
 * the session read. Text, stickers, Dongtu images, voice and a picked photo all go through send,
 * and audio and photos are uploaded for a URL first. Pulling down asks for page pageIndex + 1 and
 * appends it. messages is the adapter's own list, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.garbenor.kuaiji.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongtu.sdk.model.DTImage;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.visible.messaging.DTStoreSticker;
import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.CustomerServiceChatSessionInfo;
import com.garbenor.kuaiji.common.bean.PrivateMessage;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.voice.AudioRecorder;
import com.garbenor.kuaiji.common.widget.voice.RecordButton;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.RetrofitService;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.net.http.responsebean.RpCustomerServiceMesageText;
import com.garbenor.kuaiji.ui.adapter.AdapterPrivateChatMessage;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * 客服聊天：本人 senderId 与 receiverId（一方为客服）之间的消息，顶部为 receiverId 的资料；文字、图片、表情、语音，下拉加载更早的消息。
 */
public class CustomerServiceChatActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches for the photo picker.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    AsyncImageView avatar;
    TextView nickname;
    TextView tvLover;
    DTStoreEditView etInput;
    DTStoreKeyboard DTkeyboard;
    RelativeLayout rlInput;
    Button btnSendImage;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    TextView userInfo;
    Button btnSendFace;
    TextView nicknameServicer;
    AsyncImageView avatarServicer;
    RecordButton recordButton;
    ImageView ivInputMode;
    View mMainContainer;

    /**
     * Both ids come from Serializable extras in initData and stay null before that.
     */
    private Long senderId;
    private Long receiverId;
    /**
     * Null until the first session-info success. The refresh listener and the session-info
     * callback both test it, so it is set at most once.
     */
    private String sessionId;
    /**
     * Highest page shown so far. A pull asks for pageIndex + 1, and the value moves only when that
     * page comes back non-empty.
     */
    private int pageIndex = 1;
    /** 新消息在前 */
    private final List<PrivateMessage> messages = new ArrayList<>();
    private AdapterPrivateChatMessage adapter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_customer_service_chat;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        // The cached user must be present here, since it is dereferenced without a check; the
        // servicer slot shows the logged-in user's own name and avatar.
        UserInfo me = RuntimeData.getInstance().getUserInfo();
        nicknameServicer.setText(me.getNickname());
        avatarServicer.setUrl(AvatarConvertUtil.convert(me.getPhotos())).load();
        adapter = new AdapterPrivateChatMessage(this, messages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Only pull-down is used; older pages come from refresh, and loading at the bottom stays
        // off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> {
            // Before the session id is known there is nothing to page, so the spinner closes at
            // once.
            if (sessionId == null) {
                mRefreshLayout.finishRefresh();
                return;
            }
            loadMessages(pageIndex + 1);
        });
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action is consumed. It returns true even for blank text, which
            // sends nothing.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = etInput.getText().toString().trim();
                if (!StringUtil.empty(content)) {
                    send(server().sendCustomerServiceMessageText(senderId, receiverId, content));
                    // The field is cleared when the request is queued, not on success, so text
                    // sent in a failed request is not restored.
                    etInput.setText("");
                }
                return true;
            }
            return false;
        });
        ivInputMode.setOnClickListener(v -> {
            // If the record button is hidden, voice mode starts: the button shows and the text row
            // hides, and a second tap reverses both. The selected state marks voice mode.
            boolean voice = recordButton.getVisibility() != View.VISIBLE;
            recordButton.setVisibility(voice ? View.VISIBLE : View.GONE);
            rlInput.setVisibility(voice ? View.GONE : View.VISIBLE);
            ivInputMode.setSelected(voice);
        });
        // Both kinds of Dongtu content go out as emoji messages: a sticker by its code, an image
        // by its getImage value.
        DongtuStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                send(server().sendCustomerServiceMessageEmoji(senderId, receiverId, sticker.code));
            }

            @Override
            public void onSendDTImage(DTImage image) {
                send(server().sendCustomerServiceMessageEmoji(senderId, receiverId, image.getImage()));
            }
        });
        recordButton.setAudioRecord(new AudioRecorder());
        recordButton.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void recordStart() {
            }

            @Override
            public void recordEnd(String filePath, float recordTime) {
                // The recording is uploaded first; the message then carries the returned URL and
                // recordTime cut by the int cast, so 3.8 becomes 3.
                HttpModelUtil.getInstance().audioConvertUrl(new File(filePath), new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String url) {
                        send(server().sendCustomerServiceMessageAudio(senderId, receiverId, url, (int) recordTime));
                    }

                    @Override
                    public void retry() {
                        // A retry uploads the same file again with this same callback.
                        HttpModelUtil.getInstance().audioConvertUrl(new File(filePath), this);
                    }
                });
            }

            @Override
            public void recordError(String message) {
                ToastUtil.toastShortMessage(message);
            }
        });
    }

    @Override
    public void initData() {
        // The extras must hold Long values; another type fails the cast, and a missing extra gives
        // null.
        senderId = (Long) getIntent().getSerializableExtra("senderId");
        receiverId = (Long) getIntent().getSerializableExtra("receiverId");
        loadSessionInfo();
    }

    private RetrofitService server() {
        return RetrofitManager.getInstance().getServer();
    }

    private void loadSessionInfo() {
        // A tap on the user info row also calls this to refresh the header. The session id, first
        // page and read mark happen only on the first success.
        RetrofitManager.request(server().customerServiceChatSessionInfo(senderId, receiverId), new ResponseCallBack<CustomerServiceChatSessionInfo>() {
            @Override
            public void onSuccess(CustomerServiceChatSessionInfo info) {
                nickname.setText(info.getNickName());
                avatar.setUrl(AvatarConvertUtil.convert(info.getPhotos())).load();
                // Both flags count as yes only when they equal 1; any other value counts as no.
                tvLover.setVisibility(info.getIsShadowLover() == 1 ? View.VISIBLE : View.GONE);
                userInfo.setText((info.getIsPaymentUser() == 1 ? "付费用户" : "未付费") + "  余额：" + info.getBalance()
                        + "  信" + info.getCreditGrade() + "  剩余免费消息：" + info.getRamaindFreeMessageCount());
                if (sessionId == null) {
                    sessionId = info.getSessionId();
                    loadMessages(1);
                    // Marks the session read. No callback is passed, so nothing on screen reacts
                    // to the result.
                    RetrofitManager.request(server().readCustomerServiceSession(sessionId), null, BaseResponse::getMsg);
                }
            }

            @Override
            public void retry() {
                loadSessionInfo();
            }
        }, rp -> rp.getData());
    }

    private void loadMessages(int page) {
        // Fetches one page of the session and appends it after the pages already held, which keeps
        // newer messages earlier in the list.
        RetrofitManager.request(server().myCustomerServiceMessageList(sessionId, page), new ResponseCallBack<List<PrivateMessage>>() {
            @Override
            public void onSuccess(List<PrivateMessage> list) {
                // The spinner is closed first, for page 1 and older pages alike, and also when the
                // page is empty.
                mRefreshLayout.finishRefresh();
                // An empty page leaves pageIndex unchanged, so the next pull asks for the same
                // page again.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // pageIndex follows the last page that returned data. After pages 1 and 2 it is 2,
                // and the next pull asks for 3.
                pageIndex = page;
                messages.addAll(list);
                adapter.notifyDataSetChanged();
                // Only the first page scrolls, to the last position; older pages keep the current
                // scroll.
                if (page == 1) {
                    mRecyclerView.scrollToPosition(messages.size() - 1);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                mRefreshLayout.finishRefresh();
                // After the spinner closes, the default failure handling runs unchanged.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // A retry asks for the same page number with a fresh callback.
                loadMessages(page);
            }
        }, rp -> rp.getData());
    }

    /**
     * 发送一条消息，成功后显示在最下方。
     */
    private void send(Observable<RpCustomerServiceMesageText> request) {
        // Every outgoing kind shares this path. The observable is kept so that a retry resubmits
        // the same request.
        RetrofitManager.request(request, new ResponseCallBack<PrivateMessage>() {
            @Override
            public void onSuccess(PrivateMessage message) {
                // The message is inserted at index 0 to keep messages newest-first, then the list
                // scrolls to its last position.
                messages.add(0, message);
                adapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(messages.size() - 1);
            }

            @Override
            public void retry() {
                // A retry passes this same callback again, so repeated retries keep reusing it.
                RetrofitManager.request(request, this, rp -> rp.getData());
            }
        }, rp -> rp.getData());
    }

    /**
     * Dispatches taps by view id. Each avatar opens the profile of its side, and the user info row
     * reloads the header.
     */
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", receiverId);
                break;
            case R.id.avatar_servicer:
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", senderId);
                break;
            case R.id.user_info:
                loadSessionInfo();
                break;
            case R.id.btn_send_image:
                // The picker allows one photo, with no camera directory and nothing preselected.
                // Its result returns to onActivityResult under RC_CHOOSE_PHOTO.
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(null).maxChooseCount(1)
                        .selectedPhotos(null).pauseOnScroll(false).build(), RC_CHOOSE_PHOTO);
                break;
            case R.id.btn_send_face:
                // The face button shows or hides the Dongtu keyboard, the source of sticker and
                // image sends.
                DTkeyboard.setVisibility(DTkeyboard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's OK result is handled, and data is read without a null check.
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            if (photos == null || photos.isEmpty()) {
                return;
            }
            // Only the first selected path is used. It is uploaded for a URL, which is then sent
            // as a picture message.
            HttpModelUtil.getInstance().imageConvertUrl(new File(photos.get(0)), new ResponseCallBack<String>() {
                @Override
                public void onSuccess(String url) {
                    send(server().sendCustomerServiceMessagePic(senderId, receiverId, url));
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().imageConvertUrl(new File(photos.get(0)), this);
                }
            });
        }
    }
}
