/*
 * Shows nearby users in a tag cloud and lets a logged-in user start random or interest-based
 * matching. loadData sends the location, page index, gender and a JSON list of already-held low
 * user IDs to the presenter. Results come back in loadUserListSuccess, which merges them into
 * dataList, notifies the adapter and rebuilds that ID list. currentPageIndex is shared state:
 * refresh and load-more advance it, and empty or failed pages roll it back. Bus events for
 * location, login status, match sign-up and system config trigger reloads, the match dialog or an
 * update of the online-count text.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.OneKeyHelloData;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.event.LocationEvent;
import com.garbenor.kuaiji.common.event.SignUpMatchEvent;
import com.garbenor.kuaiji.common.event.SystemConfigChangeEvent;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.FragmentNearbyUserContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.net.http.responsebean.RpOnlineMatch;
import com.garbenor.kuaiji.presenter.FragmentNearbyUserPresenter;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.adapter.CloudViewAdapter;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.MatchDialog;
import com.garbenor.kuaiji.util.RandomOrderDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentNearbyUser extends BaseFragment<FragmentNearbyUserPresenter> implements FragmentNearbyUserContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.cloudView)
    TagCloudView cloudView;
    @BindView(R.id.tv_interest_match)
    TextView tvInterestMatch;
    @BindView(R.id.tv_zhaoren)
    TextView tvZhaoren;
    @BindView(R.id.online_count)
    TextView onlineCount;
    private CloudViewAdapter mAdapter;
    private List<UserInfoOpen> dataList = new ArrayList<>();
    /**
     * Page index starting at 1. A request for page 1 clears the excluded IDs, and its success
     * clears dataList before adding.
     */
    int currentPageIndex = 1;
    /**
     * Last location handed to loadData. It may be null, and then no request is sent.
     */
    LocationInfo locationInfo;
    /**
     * IDs of held users below the configured customer-service maximum, sent as JSON with every
     * list request.
     */
    List<Long> hasShowServicerId = new ArrayList<>();
    /**
     * Set by pull-to-refresh and cleared by load-more. loadUserListSuccess uses it to choose
     * between prepending and appending.
     */
    boolean isFresh=false;

    @OnClick({R.id.iv_1, R.id.iv_5, R.id.tv_zhaoren, R.id.ll_bottom, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.tv_interest_match})
    void viewClick(View v) {
        // Each handled case runs only when LoginIntercept(true) returns true. The icon cases pass
        // different mode values to the choose dialog, and every chosen result goes to randomOrder.
        switch (v.getId()) {
            // iv_1 and iv_5 open the same dialog as tv_zhaoren
            case R.id.iv_1:
            case R.id.iv_5:
            case R.id.tv_zhaoren:
                if (InterceptUtil.LoginIntercept(true)) {
                    RandomOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), 0, new RandomOrderDialog.ChooseResultListener() {
                        @Override
                        public void onFinish(String content) {
                            randomOrder(content);
                        }
                    });
                }

                break;
            case R.id.iv_2:
                if (InterceptUtil.LoginIntercept(true)) {
                    RandomOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), 1, new RandomOrderDialog.ChooseResultListener() {
                        @Override
                        public void onFinish(String content) {
                            randomOrder(content);
                        }
                    });
                }

                break;
            case R.id.iv_3:
                if (InterceptUtil.LoginIntercept(true)) {
                    RandomOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), 3, new RandomOrderDialog.ChooseResultListener() {
                        @Override
                        public void onFinish(String content) {
                            randomOrder(content);
                        }
                    });
                }

                break;
            case R.id.iv_4:
                if (InterceptUtil.LoginIntercept(true)) {
                    RandomOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), 7, new RandomOrderDialog.ChooseResultListener() {
                        @Override
                        public void onFinish(String content) {
                            randomOrder(content);
                        }
                    });
                }

                break;
            case R.id.tv_interest_match:
                if (InterceptUtil.LoginIntercept(true)) {
                    // On success, a response without a matched user shows the server message in a
                    // one-button dialog. Otherwise the matched user opens in MatchDialog.
                    HttpModelUtil.getInstance().signUpMatch(new ResponseCallBack<RpOnlineMatch>() {
                        @Override
                        public void onSuccess(RpOnlineMatch data) {
                            if (data.getData().getUserInfoOpen() == null) {
                                CommonDialogUtil.createOneBtnConfirmDialog(getActivity(), "提示", data.getMsg(), "知道了", new CommonDialogUtil.OnOneBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {

                                    }
                                });
                            } else {
                                MatchDialog.createDialog(RuntimeData.getInstance().getTopActivity(), data.getData().getUserInfoOpen());
                            }

                        }

                        @Override
                        public boolean onFailed(int errorCode, String errorMsg) {
                            ToastUtil.toastShortMessage(errorMsg);
                            // After the toast, the base class decides the return value.
                            return super.onFailed(errorCode, errorMsg);
                        }

                        @Override
                        public void retry() {
                            // Retry passes this same callback, so a retried request gets identical
                            // success and failure handling.
                            HttpModelUtil.getInstance().signUpMatch(this);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the content chosen in the dialog to signUpRandom. The server message is toasted on
     * success and the error text on failure, and a retry resends the same content.
     */
    private void randomOrder(String content) {
        HttpModelUtil.getInstance().signUpRandom(content, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ToastUtil.toastShortMessage(data.getMsg());
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                ToastUtil.toastShortMessage(errorMsg);
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().signUpRandom(content, this);
            }
        });
    }




    /**
     * Stores the tag under "viewTag". initView reads that argument unconditionally, so the
     * fragment must be created here for getArguments() to be non-null.
     */
    public static FragmentNearbyUser newInstance(int tag) {
        FragmentNearbyUser fragment = new FragmentNearbyUser();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));
        // Requests the current page with the cached location. If none is cached yet, nothing is
        // sent and onLocationChange loads once a location arrives.
        loadData(RuntimeData.getInstance().getLocationInfo());
        mAdapter = new CloudViewAdapter(dataList);
        cloudView.setAdapter(mAdapter);
        cloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // The position indexes dataList, the same list the adapter was built on, so a tap
                // opens the matching user's detail page.
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", dataList.get(position).getId().longValue());
            }
        });
        // The online count is wrapped in an HTML font tag so only the number appears in color
        // #36c1ba. onResume and onSystemConfigChangeReceive build the same text.
        onlineCount.setText(Html.fromHtml("附近在线<font color='#36c1ba'>" + RuntimeData.getInstance().getSystemConfigClient().getCurrentNearbyOnlineCount() + "</font>人等你活动"));
        SmartRefreshLayout refreshLayout = mRootView.findViewById(R.id.srl_refresh);
        refreshLayout.setOnRefreshListener(layout -> {
            onRefresh(layout);
            // finishRefresh runs as soon as onRefresh returns, not when loadUserListSuccess
            // delivers data; load-more below does the same.
            layout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            onLoadMore(layout);
            layout.finishLoadMore();
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_nearby_user;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationEvent event) {
        // Reloads only when the event carries a location and none is held or the held latitude
        // equals 0.0. For example, a first fix at latitude 0.0 followed by a real fix reloads
        // twice, and any later fix is ignored.
        if (event.getLocationInfo() != null && (locationInfo == null || locationInfo.getLatitude().equals(0.0))) {
            loadData(event.getLocationInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignUpMatchEvent(SignUpMatchEvent event) {
        if (event.getUserInfoOpen() != null) {
            MatchDialog.createDialog(RuntimeData.getInstance().getTopActivity(), event.getUserInfoOpen());
        }
    }

    private void loadData(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        if (this.locationInfo != null) {
            // A first-page request always sends an empty excluded-ID list.
            if(currentPageIndex==1){
                hasShowServicerId.clear();
            }
            mPresenter.loadNearbyUserList(this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), currentPageIndex,RuntimeData.getInstance().getGender(),JsonUtil.toJson(hasShowServicerId));
        }
    }

    @Override
    public void oneKeyHelloSuccess(OneKeyHelloData data) {

    }



    /**
     * Advances the page only when at least 20 users are held. For example, with 20 held on page 1
     * it requests page 2 and prepends the results. With 12 held it asks for page 1 again, whose
     * success clears the list before prepending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isFresh=true;
        hasShowServicerId.clear();
        if(dataList.size()>=20) {
            currentPageIndex++;
        }
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isFresh=false;
        // Always advances. loadUserListSuccess or loadUserListFailed steps back if the page turns
        // out empty or fails.
        currentPageIndex++;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // Restarts from page 1. isFresh keeps its last value, which only matters for ordering
        // after the list is cleared.
        currentPageIndex = 1;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void loadUserListSuccess(List<UserInfoOpen> data) {
        // The list is cleared before merging only for page 1, so later pages accumulate.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // An empty page above 1 shows the no-more-data toast and steps the index back. For
        // example, an empty page 3 sets it to 2, and the next load-more asks for page 3 again.
        if (data.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if(currentPageIndex>1) {
                currentPageIndex--;
            }
        }
        // Refresh results go ahead of the users already held. For example, held [A, B] plus new
        // [C] gives [C, A, B]. No duplicates are removed in either branch.
        if (isFresh) {
            List<UserInfoOpen> tempList=new ArrayList<>();
            tempList.addAll(dataList);
            dataList.clear();
            dataList.addAll(data);
            dataList.addAll(tempList);
            tempList.clear();
        } else {
            dataList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // When users are held, the excluded IDs are rebuilt from the whole list rather than only
        // the new page. When the list is empty, the previous IDs stay.
        if(dataList.size()>0){
            hasShowServicerId.clear();
            for (UserInfoOpen userInfoOpen:dataList){
                if(userInfoOpen.getId()<RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()){
                    hasShowServicerId.add(userInfoOpen.getId());
                }
            }
        }


    }

    /**
     * Undoes the page increment made by load-more or refresh, so the same page is requested next
     * time. Page 1 is never decremented.
     */
    @Override
    public void loadUserListFailed(int errorCode, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
        if(currentPageIndex>1) {
            currentPageIndex--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is re-read from RuntimeData on every resume, so it shows changes made while
        // the fragment was hidden.
        onlineCount.setText(Html.fromHtml("附近在线<font color='#36c1ba'>" + RuntimeData.getInstance().getSystemConfigClient().getCurrentNearbyOnlineCount() + "</font>人等你活动"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemConfigChangeReceive(SystemConfigChangeEvent event) {
        if (event.getSystemConfigClient() != null) {
            // Takes the count from the event's config rather than from RuntimeData. Events without
            // a config leave the text unchanged.
            onlineCount.setText(Html.fromHtml("附近在线<font color='#36c1ba'>" + event.getSystemConfigClient().getCurrentNearbyOnlineCount() + "</font>人等你活动"));

        }
    }
}
