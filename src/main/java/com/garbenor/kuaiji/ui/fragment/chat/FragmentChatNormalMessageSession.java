/*
 * Shows the chat tab: the instant-messaging conversation list, a one-row strip of users above it,
 * and a banner asking the user to turn on notifications. initView wires the conversation list's
 * click, long-press and custom-item listeners, binds the adapter to the shared onlineUsers list,
 * and starts the first strip load. The selected state of tvOnline and tvMatch is the only mode
 * flag; loadNearbyUserOnline reads it to pick between two requests. A login-status event refreshes
 * the custom notice entries at once and rebuilds the view 1.5 seconds later. Long-pressing a
 * conversation opens a popup that either marks every unread one-to-one conversation as read, page
 * by page, or deletes the pressed conversation.
 */
package com.garbenor.kuaiji.ui.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.OneKeyHelloData;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.NoticeTypeEnum;
import com.garbenor.kuaiji.common.enums.SystemAlertTypeEnum;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.IntentUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.RoteAnimationUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.contract.FragmentChatContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.presenter.FragmentChatPresenter;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.MessageReceiveAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.MessageType;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.BeforePaymentMessageReceiveEvent;
import com.garbenor.kuaiji.ui.activity.NoticeActivity;
import com.garbenor.kuaiji.ui.activity.NotificationActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineContactUsActivity;
import com.garbenor.kuaiji.ui.adapter.OnlineRecentAdapter;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.OneKeyHelloDialog;
import com.garbenor.kuaiji.util.ToChatActivityUtil;
import com.garbenor.kuaiji.util.UserInfoCheckUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of FragmentChatContract for a FragmentChatPresenter; the base fragment
 * inflates the layout from onBindLayout before initView and initData run.
 */
public class FragmentChatNormalMessageSession extends BaseFragment<FragmentChatPresenter> implements FragmentChatContract.View {
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.iv_close_notification_tip)
    ImageView ivCloseNotificationTip;
    @BindView(R.id.notification_turn_on)
    RelativeLayout layoutNotificationTurnOn;
    @BindView(R.id.tv_to_turn_on)
    TextView tvToTurnOn;
    @BindView(R.id.tv_match)
    TextView tvMatch;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_fresh)
    ImageView tvFresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private View mBaseView;
    /**
     * Set only when the user closes the banner. It lives in this instance, so a new fragment
     * instance can show the banner again.
     */
    boolean isManualCloseNotificationTip=false;
    /**
     * Handed to the adapter by reference. Both load paths clear and refill this same list instead
     * of replacing it, so the adapter sees each change after notifyDataSetChanged.
     */
    List<UserInfoOpen> onlineUsers = new ArrayList<>();
    OnlineRecentAdapter mOnlineRecentAdapter;
    /**
     * Created lazily on the first successful gating in triggerOnekeyHello, then reused for later
     * greetings.
     */
    OneKeyHelloDialog oneKeyHelloDialog;


    /**
     * The mode buttons set their selected state before calling loadNearbyUserOnline, because that
     * method decides which request to send from tvOnline.isSelected().
     */
    @OnClick({R.id.iv_close_notification_tip, R.id.tv_nearby_hello, R.id.tv_online, R.id.tv_match, R.id.tv_fresh, R.id.tv_to_turn_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nearby_hello:
                triggerOnekeyHello();
                break;
            case R.id.tv_online:
                tvOnline.setSelected(true);
                tvMatch.setSelected(false);
                loadNearbyUserOnline();
                break;
            case R.id.tv_match:
                tvOnline.setSelected(false);
                tvMatch.setSelected(true);
                loadNearbyUserOnline();
                break;
            case R.id.tv_fresh:
                // Refresh keeps the current mode and only spins the icon while it reloads the
                // strip.
                RoteAnimationUtils.RoteAnimation(RuntimeData.getInstance().getContext(), tvFresh, true);
                loadNearbyUserOnline();
                break;
            case R.id.tv_to_turn_on:
                // Opens the system notification settings; onResume checks the permission again
                // when the user comes back.
                IntentUtil.goNotificationSettingPage(RuntimeData.getInstance().getContext());
                break;
            case R.id.iv_close_notification_tip:
                layoutNotificationTurnOn.setVisibility(View.GONE);
                // Stops checkNotificationHasTurnOn from showing the banner again while
                // notifications stay off.
                isManualCloseNotificationTip = true;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the banner follows a permission change made outside the app.
        checkNotificationHasTurnOn();
    }

    /**
     * Enabled notifications always hide the banner. Disabled notifications show it unless the user
     * closed it. Example: notifications are off and the user taps close, so after returning from
     * another screen the banner stays hidden.
     */
    private void checkNotificationHasTurnOn() {
        //判断通知权限是否开启：
        if (NotificationManagerCompat.from(RuntimeData.getInstance().getContext()).areNotificationsEnabled()) {//true 为打开了通知的开关 反之是没有打开
            layoutNotificationTurnOn.setVisibility(View.GONE);
        } else {
            if (!isManualCloseNotificationTip) {
                layoutNotificationTurnOn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The viewTag travels in the arguments bundle so it survives fragment re-creation;
     * onCreateView copies it onto the root view as its tag.
     */
    public static FragmentChatNormalMessageSession newInstance(int viewTag) {
        FragmentChatNormalMessageSession fragmentChatNormalMessageSession = new FragmentChatNormalMessageSession();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragmentChatNormalMessageSession.setArguments(bundle);
        return fragmentChatNormalMessageSession;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = super.onCreateView(inflater, container, savedInstanceState);
        // Reads the arguments without a null check, so the fragment must be built through
        // newInstance.
        mBaseView.setTag(getArguments().getInt("viewTag"));
        return mBaseView;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initView() {
        // initDefault must run before the title bar and conversation list are looked up inside the
        // layout.
        conversationLayout.initDefault();
        TitleBarLayout titleBarLayout = conversationLayout.findViewById(R.id.conversation_title);
        titleBarLayout.setVisibility(View.GONE);//隐藏标题栏
        //点击会话列表中的item
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                //未支付用户点击消息时上报统计
                if (!RuntimeData.getInstance().isPayUser()) {
                    // Reports only when the whole chain down to a non-empty text element exists. A
                    // last message with no text element is not reported, and the chat still opens
                    // either way.
                    if (conversationInfo.getLastMessage() != null && conversationInfo.getLastMessage().getTimMessage() != null && conversationInfo.getLastMessage().getTimMessage().getTextElem() != null && !StringUtil.empty(conversationInfo.getLastMessage().getTimMessage().getTextElem().getText())) {
                        StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.CLICK_MESSAGE).content(conversationInfo.getLastMessage().getTimMessage().getTextElem().getText()).messageType(MessageType.NORMAL).build());
                    }
                }
                startChatActivity(conversationInfo);
            }
        });
        //长按点击会话列表中的会话，弹出的pop
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                startPopShow(view, position, conversationInfo);
            }
        });
        //自定义item点击监听
        conversationLayout.getConversationList().setOnCustomItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                //按自定义会话(伪装成会话的系统消息)的id跳转对应页面
                if ("notice".equals(conversationInfo.getId())) {
                    Intent intent = new Intent(getActivity(), NoticeActivity.class);
                    // The general notice page gets the literal 0 here, while the income branch
                    // passes the enum's type code.
                    intent.putExtra("noticeType", 0);
                    MeetUtils.startActivity(intent);
                } else if ("notification_online".equals(conversationInfo.getId())) {
                    if (InterceptUtil.LoginIntercept(true)) {
                        Intent intent = new Intent(getActivity(), NotificationActivity.class);
                        intent.putExtra("type", SystemAlertTypeEnum.ONLINE_ALERT.getTypeCode());
                        MeetUtils.startActivity(intent);
                    }
                } else if ("notification_look_me".equals(conversationInfo.getId())) {
                    if (InterceptUtil.LoginIntercept(true)) {
                        Intent intent = new Intent(getActivity(), NotificationActivity.class);
                        intent.putExtra("type", SystemAlertTypeEnum.LOOK_ME.getTypeCode());
                        MeetUtils.startActivity(intent);
                    }
                } else if ("notification_attention_me".equals(conversationInfo.getId())) {
                    if (InterceptUtil.LoginIntercept(true)) {
                        Intent intent = new Intent(getActivity(), NotificationActivity.class);
                        intent.putExtra("type", SystemAlertTypeEnum.ATTENTION_ME.getTypeCode());
                        MeetUtils.startActivity(intent);
                    }
                } else if ("income".equals(conversationInfo.getId())) {
                    Intent intent = new Intent(getActivity(), NoticeActivity.class);
                    intent.putExtra("noticeType", NoticeTypeEnum.INCOME.getTypeCode());
                    MeetUtils.startActivity(intent);
                }
            }
        });


        mOnlineRecentAdapter = new OnlineRecentAdapter(getActivity(), onlineUsers);
        // A span count of 1 in the horizontal direction gives one row that scrolls sideways.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(mOnlineRecentAdapter);
        // Online mode is the default. A later initView call reselects it and clears tvMatch.
        tvOnline.setSelected(true);
        tvMatch.setSelected(false);
        loadNearbyUserOnline();
    }

    /**
     * Runs on the main thread, so the plain Handler posts to the main looper. The delayed initView
     * registers the list listeners again and builds a new adapter over the same onlineUsers list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        freshCustomizeMessage();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        }, 1500);
    }

    @Override
    public void initData() {
        //刷新自定义消息
        if(InterceptUtil.LoginIntercept(false)){
            freshCustomizeMessage();
        }
    }

    /**
     * Requests page 1 of the all-notice list, the income-notice list and the system alert list,
     * each with a null callback, so nothing is handled in this class once they return.
     */
    private void freshCustomizeMessage() {
        HttpModelUtil.getInstance().getNoticeList(1, NoticeTypeEnum.ALL, null);
        HttpModelUtil.getInstance().getNoticeList(1, NoticeTypeEnum.INCOME, null);
        HttpModelUtil.getInstance().getSystemAlertList(1, null);
    }

    /**
     * Forwards to showItemPopMenu with the arguments reordered.
     */
    private void startPopShow(View view, int index, ConversationInfo conversationInfo) {
        showItemPopMenu(index, conversationInfo, view);
    }

    //会话条目的pop菜单，10秒后自动关闭
    private void showItemPopMenu(int index, ConversationInfo conversationInfo, View view) {
        // Each action cell is 56dp square. The popup prefers to open above the anchor and keeps
        // 5dp from the screen edges.
        final QMUIQuickAction quickAction = QMUIPopups.quickAction(getContext(), QMUIDisplayHelper.dp2px(getContext(), 56), QMUIDisplayHelper.dp2px(getContext(), 56))
                .shadow(true)
                .preferredDirection(QMUIQuickAction.DIRECTION_TOP)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 5))
                .addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_read_all).text("全部已读").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                        quickAction.dismiss();
                        // Starting at sequence 0 walks every conversation from the first page on,
                        // not only the pressed one.
                        readAllUnread(0);
                    }
                }))
                .addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_delete_session).text("删除会话").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                        quickAction.dismiss();
                        // Deletes with the index and ConversationInfo captured when the item was
                        // long-pressed.
                        conversationLayout.deleteConversation(index, conversationInfo);
                    }
                }));
        quickAction.show(view);
        // Closes the popup after 10000 ms even if the user never acts. The runnable is posted on
        // the root view, so it is tied to this fragment's view.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                quickAction.dismiss();
            }
        }, 10000);
    }

    /**
     * Fetches up to 50 conversations starting at nextSeq, then marks the unread ones as read on a
     * network-IO worker. If the page is not the last, it calls itself with the returned sequence.
     * Example: 120 conversations take three fetches of 50, 50 and 20. A failed fetch ends the walk
     * silently.
     */
    private void readAllUnread(long nextSeq) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                //开子线程完成
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        //使用sdk自带的conversation
                        List<V2TIMConversation> v2TIMConversationList = v2TIMConversationResult.getConversationList();
                        for (V2TIMConversation conversationBean : v2TIMConversationList) {
                            //这里跳过未读是0的会话，进行消息已读
                            if (conversationBean.getUnreadCount() == 0) {
                                continue;
                            }
                            String userId = conversationBean.getUserID();//会话对方的用户id
                            // Each conversation is marked by its peer user id. The result is only
                            // logged, and a failure does not stop the loop.
                            V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
                                @Override
                                public void onError(int code, String desc) {
                                    LogUtil.d(TAG, "消息已读失败！" + code + "==" + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.d(TAG, "消息已读成功！");
                                }
                            });

                            try {
                                // Paces the mark-read calls 20 ms apart on the worker thread. A
                                // page with 50 unread conversations takes at least about one
                                // second before the next page is fetched.
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        //每次最多50个会话，未拉取完就继续下一页
                        if (!v2TIMConversationResult.isFinished()) {
                            // The next page request starts from the worker thread, and its
                            // callback then queues another worker task.
                            readAllUnread(v2TIMConversationResult.getNextSeq());
                        }

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    //跳转聊天页
    private void startChatActivity(ConversationInfo conversationInfo) {
        // Uses the first icon entry's toString as the avatar URL. An empty string is passed when
        // there are no icons.
        String iconUrl = "";
        List<Object> iconUrlList = conversationInfo.getIconUrlList();
        if (null != iconUrlList && iconUrlList.size() != 0) {
            iconUrl = iconUrlList.get(0).toString();
        }
        // Opens nothing when the login check fails.
        if (InterceptUtil.LoginIntercept(true)) {
            // Checked in order against substrings of the id. The first match opens the contact
            // page with no extras. The second passes the conversation id as the "id" extra. Any
            // other id opens a normal chat with its id, title and icon.
            if (conversationInfo.getId().contains("zaixiankefu")) {
                MeetUtils.startActivity(MineContactUsActivity.class);
            } else if (conversationInfo.getId().contains("xiaozhushou")) {
                Intent intent = new Intent(getActivity(), MineContactUsActivity.class);
                intent.putExtra("id", conversationInfo.getId());
                MeetUtils.startActivity(intent);
            } else {
                ToChatActivityUtil.goWithInfo(getActivity(), conversationInfo.getId(), conversationInfo.getTitle(), iconUrl);
            }

        }
    }


    /**
     * Clears the strip and shows the content state before sending the request, so old users
     * disappear and any earlier empty state is replaced. Online mode sends the stored location,
     * page 1, the stored gender and an empty string. Match mode sends page 1 only.
     */
    private void loadNearbyUserOnline() {
        onlineUsers.clear();
        mOnlineRecentAdapter.notifyDataSetChanged();
        loadingLayout.showContent();
        if (tvOnline.isSelected()) {
            HttpModelUtil.getInstance().loadNearbyUserOnline(RuntimeData.getInstance().getLocationInfo().getLatitude(), RuntimeData.getInstance().getLocationInfo().getLongitude(), 1, RuntimeData.getInstance().getGender(), "", new ResponseCallBack<List<UserInfoOpen>>() {
                @Override
                public void onSuccess(List<UserInfoOpen> data) {
                    // A null result leaves the strip empty. An empty list also leaves it blank,
                    // since this branch never shows the empty state.
                    if (data != null) {
                        onlineUsers.clear();
                        onlineUsers.addAll(data);
                        mOnlineRecentAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    // Failure handling is left to the base callback.
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Sends the same request again, reading the location and gender fresh, and
                    // passes this so the same callback handles the result.
                    HttpModelUtil.getInstance().loadNearbyUserOnline(RuntimeData.getInstance().getLocationInfo().getLatitude(), RuntimeData.getInstance().getLocationInfo().getLongitude(), 1, RuntimeData.getInstance().getGender(), "", this);
                }
            });
        } else {
            HttpModelUtil.getInstance().loadSignUpMatchUser(1, new ResponseCallBack<List<UserInfoOpen>>() {
                @Override
                public void onSuccess(List<UserInfoOpen> data) {
                    // Match mode is the only path that shows the empty state: it hides the picture
                    // and shows the prompt text when the list is null or empty.
                    if (data != null && data.size() > 0) {
                        onlineUsers.clear();
                        onlineUsers.addAll(data);
                        mOnlineRecentAdapter.notifyDataSetChanged();
                    } else {
                        loadingLayout.setEmptyPicVisible(View.GONE);
                        loadingLayout.setEmptyTvContent("暂时没有配对消息，赶紧去配对活动");
                        loadingLayout.showEmpty();
                    }
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Sends page 1 again with this same callback.
                    HttpModelUtil.getInstance().loadSignUpMatchUser(1, this);
                }
            });
        }
    }

    /**
     * Needs both the login check with false to pass and the user's profile to hold all required
     * information; otherwise nothing is sent. The request sends the current location, an empty
     * JSON array, the user's auto-greeting text and page 1.
     */
    private void triggerOnekeyHello() {
        if (InterceptUtil.LoginIntercept(false) && UserInfoCheckUtil.isCompleteAllNeedInfo(RuntimeData.getInstance().getUserInfo())) {
            if (oneKeyHelloDialog == null) {
                oneKeyHelloDialog = new OneKeyHelloDialog();
            }
            HttpModelUtil.getInstance().requestOneKeyHello(RuntimeData.getInstance().getLocationInfo().getLatitude(), RuntimeData.getInstance().getLocationInfo().getLongitude(), JsonUtil.toJson(new ArrayList<>()), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), 1, new ResponseCallBack<OneKeyHelloData>() {
                @Override
                public void onSuccess(OneKeyHelloData data) {
                    // The dialog opens on the current top activity, which need not be this
                    // fragment's host. When no users come back, nothing is shown.
                    if (data.getToHelloUsers() != null && data.getToHelloUsers().size() > 0) {
                        oneKeyHelloDialog.createDialog(RuntimeData.getInstance().getTopActivity(), data.getToHelloUsers());
                    }
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {

                }
            });
        }
    }

}
