/*
 * Shows a paged, pull-to-refresh list of nearby posts for one interest category and lets the user
 * invite a poster, open their profile or play a voice clip. initData reads the category from the
 * arguments and starts a load, and initView picks the adapter from that category and wires the
 * refresh, load-more, retry and child-click listeners. Every load goes through loadData, which
 * stores the location and calls one of two presenter queries depending on gender. The presenter
 * answers through loadDataSuccess or loadDataFailure, which merge results into dataLists, move
 * currentPageIndex back when needed and switch the loading layout. Location and login events, the
 * filter dialog and reloadData each set the page state and then call loadData again.
 */
package com.garbenor.kuaiji.ui.fragment.interest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.event.LocationEvent;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.contract.FragmentInterestItemContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.net.util.DownloadUtil;
import com.garbenor.kuaiji.net.util.OnFileDownloadCallback;
import com.garbenor.kuaiji.presenter.FragmentInterestItemPresenter;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.activity.LoginActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.adapter.AdapterInteRecommend;
import com.garbenor.kuaiji.ui.adapter.AdapterInteRecommendNew;
import com.garbenor.kuaiji.ui.fragment.root.FragmentInterest;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.InterestChooseDialog;
import com.garbenor.kuaiji.util.RandomOrderDialog;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

public class FragmentInterestItem extends BaseFragment<FragmentInterestItemPresenter> implements
        FragmentInterestItemContract.View, OnRefreshListener, OnLoadMoreListener, FragmentInterest.OnFilterButtonClickListener {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.cl_tips)
    ConstraintLayout clTips;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.clInvite)
    ConstraintLayout clInvite;

    @OnClick({R.id.tvInviteBottom, R.id.tv_close_tips, R.id.tv_login})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvInviteBottom:
                // The random-order dialog opens only when LoginIntercept(true) returns true, and
                // the chosen text is passed on to randomOrder; freshLoginBtnStatus uses the same
                // check with false to hide the login prompt.
                if (InterceptUtil.LoginIntercept(true)) {
                    RandomOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), 0, new RandomOrderDialog.ChooseResultListener() {
                        @Override
                        public void onFinish(String content) {
                            randomOrder(content);
                        }
                    });
                }
                break;
            case R.id.tv_close_tips:
                clTips.setVisibility(View.GONE);
                break;
            case R.id.tv_login:
                MeetUtils.startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Created in initData and handed to the adapter in initView; after that it is only changed in
     * place with clear and addAll, and loadDataSuccess calls notifyDataSetChanged once it has
     * changed the list.
     */
    private List<PublishContent> dataLists;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Starts at 1 and never drops below it; page 1 means a first page, so loadData clears the id
     * list and loadDataSuccess drops the old items.
     */
    private int currentPageIndex = 1;
    /**
     * These filter values are passed unchanged to the presenter queries and are changed only by
     * the filter dialog in onFilterClick.
     */
    private Double defaultDistance = 0d;
    private int defaultVipGrade = 0, defaultHasWelcomeGift = 0, defaultIsAuth = 0, defaultContentId = 0;
    Long category = 0L;
    /**
     * Ids of the loaded posts whose user id is below the configured
     * getCustomerServiceIdMaxValue(); they are rebuilt after each successful load and sent as JSON
     * only with loadNearbySkilled.
     */
    List<Long> servicerPublishIds = new ArrayList<>();
    /**
     * True for a refresh or reloadData and false for a load-more; loadDataSuccess puts new items
     * above the held list when it is true and below it when it is false.
     */
    boolean isFresh = false;
    /**
     * Holds the last location given to loadData, including null; onLocationChange uses it to tell
     * whether a usable location has been loaded yet.
     */
    private LocationInfo locationInfo;

    /**
     * Sends the chosen text with signUpRandom and shows the server message as a toast on both
     * success and failure.
     */
    private void randomOrder(String content) {
        HttpModelUtil.getInstance().signUpRandom(content, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.toastShortMessage(response.getMsg());
            }

            @Override
            public boolean onFailed(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                // After the toast, the return value comes from the parent callback's onFailed.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Sends the same request again with this same callback object, so the toasts and
                // the retry behaviour stay the same on every attempt.
                HttpModelUtil.getInstance().signUpRandom(content, this);
            }
        });
    }

    public static FragmentInterestItem newInstance(int index, Long category) {
        FragmentInterestItem fragment = new FragmentInterestItem();
        Bundle bundle = new Bundle();
        // The keys "viewTag" and "interestCategory" must match the ones read back in initView and
        // initData.
        bundle.putInt("viewTag", index);
        bundle.putLong("interestCategory", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        dataLists = new ArrayList<>();
        // getLong returns a primitive, so category is never null after this and the == 3333 check
        // can unbox it.
        category = getArguments().getLong("interestCategory");
        // If there is no location yet, loadData stores null and sends no request; the first
        // LocationEvent that carries a location then starts the load.
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_interest_recommend;
    }

    @Override
    public void initView() {
        if (null != mRootView) {
            // The root view is tagged with the index given to newInstance.
            mRootView.setTag(getArguments().getInt("viewTag"));
        }
        freshLoginBtnStatus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // category is Long here, so this is a numeric comparison after unboxing. Before initData
        // runs it is still 0L, which picks AdapterInteRecommendNew.
        if (category == 3333) {
            mAdapter = new AdapterInteRecommend(getContext(), dataLists);
        } else {
            mAdapter = new AdapterInteRecommendNew(getContext(), dataLists);
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnChildItemCLickListener(new BaseRecyclerAdapter.OnChildItemClickListener<PublishContent>() {
            @Override
            public void onChildItemClick(View childView, int position, PublishContent data) {
                switch (childView.getId()) {
                    case R.id.tv_invite:
                        // An invite needs a login; the dialog text depends on gender, and
                        // confirming calls mPresenter.signUp with the poster's user id and
                        // content, whose result comes back in signUpSuccess.
                        if (!InterceptUtil.LoginIntercept(true)) {
                            return;
                        }
                        String inviteContent = RuntimeData.getInstance().getGender() == GenderEnum.GIRL ? "您确定向TA发起邀请活动，请文明沟通并守信，以免影响您的信用分和评价" : "您确定向TA发起线下兴趣活动邀请，如果TA不在线平台将短信通知TA处理，扣取2魅力值,无回应退回余额，请文明沟通并活动中守信，以免影响您的信用分和评价";
                        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "邀请兴趣活动", inviteContent, new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                mPresenter.signUp(data.getUserId(), data.getContent());
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });
                        break;
                    case R.id.iv_pic:
                    case R.id.item_nick:
                    case R.id.label_user_info:
                    case R.id.user_charater:
                    case R.id.user_success_count:
                    case R.id.publish_content:
                        if (!InterceptUtil.LoginIntercept(true)) {
                            return;
                        }
                        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getUserId().longValue());
                        break;
                    case R.id.item_voice:
                        // Posts without a sound URL ignore the tap; otherwise the clip is
                        // downloaded and played from its local path.
                        if (StringUtil.empty(data.getSoundUrl())) return;
                        DownloadUtil.getInstance().downloadFile(data.getSoundUrl(), new OnFileDownloadCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onFinish(String localPath) {
                                // A null path means there is no file to play; a page no longer
                                // attached to its screen plays nothing.
                                Activity activity = getActivity();
                                if (null == localPath || null == activity) return;
                                // Playback is started through runOnUiThread, so it runs on the
                                // main thread whichever thread onFinish is called on.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AudioPlayer.getInstance().startPlay(localPath, new AudioPlayer.Callback() {
                                            @Override
                                            public void onCompletion(Boolean success) {
                                                //播放完毕回调
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        break;
                }
            }
        });
        // Pull-down and pull-up gestures call this fragment's own onRefresh and onLoadMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry keeps the current page and filters and reloads with the latest location from
        // RuntimeData.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showLoading();
                loadData(RuntimeData.getInstance().getLocationInfo());
            }
        });
    }

    /**
     * Hides the login prompt when LoginIntercept(false) is true; otherwise it sets a
     * gender-specific text and shows it. It runs from initView and after each login status change.
     */
    private void freshLoginBtnStatus() {
        if (InterceptUtil.LoginIntercept(false)) {
            tvLogin.setVisibility(View.GONE);
        } else {
            if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                tvLogin.setText("登录后方可接单参与兴趣活动赚Q哦");
            } else {
                tvLogin.setText("登录后方可与同好美女联系兴趣活动哦");
            }
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onLocationChange(LocationEvent event) {
        if (event.getLocationInfo() == null)
            return;
        // Loads only while no usable location is held, meaning none was stored or its latitude
        // equals 0. For example, if the first load got null, the first event with a fix loads the
        // list and later events are ignored.
        if (locationInfo == null || locationInfo.getLatitude().equals(0d)) {
            loadData(event.getLocationInfo());
        }
    }

    public void loadData(LocationInfo locationInfo) {
        // The location is stored before the null check, so a null call replaces an earlier
        // location and lets onLocationChange trigger a load again.
        this.locationInfo = locationInfo;
        if (this.locationInfo == null) return;
        Double latitude = this.locationInfo.getLatitude();
        Double longitude = this.locationInfo.getLongitude();
        // A first-page request sends an empty id list; later pages send the ids gathered by
        // loadDataSuccess.
        if (currentPageIndex == 1)
            servicerPublishIds.clear();
        boolean isBoy = GenderEnum.BOY == RuntimeData.getInstance().getGender();
        Log.d(TAG, "loadData: " + isBoy);
        // Only BOY uses loadNearbySkilled, with the auth flag and id list; every other gender
        // value uses loadNearbyInterest, with the VIP grade and gift filters.
        if (isBoy) {
            mPresenter.loadNearbySkilled(latitude, longitude, category, currentPageIndex, defaultDistance, defaultIsAuth, defaultContentId, JsonUtil.toJson(servicerPublishIds));
        } else {
            mPresenter.loadNearbyInterest(latitude, longitude, category, currentPageIndex, defaultDistance, defaultVipGrade, defaultHasWelcomeGift, defaultContentId);
        }
    }

    @Override
    public void onFilterClick() {
        // The dialog starts from the current filter values, and its boolean flag is true when
        // LoginIntercept(false) is false or the user is BOY.
        InterestChooseDialog.createChooseDialog(getContext(), defaultDistance, defaultIsAuth, defaultVipGrade, defaultHasWelcomeGift, defaultContentId,
                !InterceptUtil.LoginIntercept(false) || GenderEnum.BOY == RuntimeData.getInstance().getGender(),
                (contentId, distance, isAuth, hasWelcomeGift, vipGrade) -> {
                    // New filter values are kept only if PayMentUserIntercept(true) returns true;
                    // the reload then starts from page 1, so the old items are replaced.
                    if (InterceptUtil.PayMentUserIntercept(true)) {
                        this.defaultContentId = contentId;
                        this.defaultDistance = (double) distance;
                        this.defaultIsAuth = isAuth;
                        this.defaultHasWelcomeGift = hasWelcomeGift;
                        this.defaultVipGrade = vipGrade;
                        currentPageIndex = 1;
                        loadData(RuntimeData.getInstance().getLocationInfo());
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isFresh = true;
        servicerPublishIds.clear();
        // Refresh moves to the next page only when 20 or more items are held. For example, with 12
        // items the same page is reloaded, and on page 1 it replaces the list; with 35 items on
        // page 2, page 3 is requested and its items go on top.
        if (dataLists.size() >= 20) {
            currentPageIndex++;
        }
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isFresh = false;
        // Load-more always asks for the next page and appends the result, since isFresh is false.
        currentPageIndex++;
        loadData(RuntimeData.getInstance().getLocationInfo());
        clInvite.setVisibility(View.VISIBLE);
        // The invite banner shows for 5000 ms and is then hidden by a Handler made on the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                clInvite.setVisibility(View.GONE);
            }
        }, 5000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // A login change restarts from page 1 and refreshes the login prompt, because both the
        // query and the prompt depend on login state.
        currentPageIndex = 1;
        loadData(RuntimeData.getInstance().getLocationInfo());
        freshLoginBtnStatus();
    }

    /**
     * Resets to page 1 with isFresh set, so the next result replaces the whole list.
     */
    public void reloadData() {
        currentPageIndex = 1;
        isFresh = true;
        servicerPublishIds.clear();
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void loadDataSuccess(List<PublishContent> lists) {
        LogUtil.d(TAG, "loadDataSuccess " + lists.size() + " dataLists =  " + lists.toString());
        // List changes happen only while the views are bound, that is while mRefreshLayout is not
        // null.
        if (null != mRefreshLayout) {
            mRefreshLayout.closeHeaderOrFooter();
            if (currentPageIndex == 1)
                dataLists.clear();
            // An empty page shows a gender-specific toast and steps the index back, so the next
            // load-more asks for the same page again. For example, an empty page 3 sets the index
            // to 2, and the next pull asks for 3 again.
            if (lists.size() == 0) {
                if (currentPageIndex >= 1) {
                    if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
                        ToastUtil.toastShortMessageTop("推荐的附近技人已更新");
                    } else {
                        ToastUtil.toastShortMessageTop("推荐的附近订单已更新");
                    }
                }
                if (currentPageIndex > 1)
                    currentPageIndex--;
            }
            // For example, holding [A, B] and receiving [C] gives [C, A, B] when isFresh is true
            // and [A, B, C] when it is false.
            if (isFresh) {
                List<PublishContent> tmpList = new ArrayList<>();
                tmpList.addAll(dataLists);
                dataLists.clear();
                dataLists.addAll(lists);
                dataLists.addAll(tmpList);
                tmpList.clear();
            } else {
                dataLists.addAll(lists);
            }
            // The id list is rebuilt from the whole merged list, not just the new page; if the
            // list is empty, the ids are left as they were.
            if (dataLists.size() > 0) {
                servicerPublishIds.clear();
                for (PublishContent content : dataLists) {
                    if (content.getUserId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                        servicerPublishIds.add(content.getId());
                    }
                }
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
        if (mLoadingLayout != null) {
            if (dataLists.size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
            }
        }
    }

    @Override
    public void loadDataFailure(int code, String message) {
        // The error page only replaces an empty list. With items loaded, failure just shows a
        // toast and steps the page back where this load moved it on (a load-more, or a refresh
        // with 20 or more items held).
        if (dataLists.size() == 0) {
            if (null != mLoadingLayout) {
                mLoadingLayout.showError();
            }
        }
        if (null != mRefreshLayout) {
            mRefreshLayout.closeHeaderOrFooter();
            ToastUtil.toastShortMessage(message);
            // For example, a load-more from page 2 to 3 that fails returns the index to 2, while a
            // refresh with 12 items never moved the page and leaves it alone.
            if (currentPageIndex > 1 && (!isFresh || dataLists.size() >= 20))
                currentPageIndex--;
        }
    }

    @Override
    public void signUpSuccess(SignUp signUp) {
        // A successful sign-up is only logged; there is no on-screen feedback here.
        Log.d(TAG, "signUpSuccess: " + signUp.toString());
    }
}
