/*
 * Shows one category of the user's publishing data. The PUBLISH category lists their own published
 * content and has a publish button; the four sign-up categories list sign-ups with a shared
 * adapter. The category comes from the arguments, and it chooses both the adapter in initAdapter
 * and the presenter call in loadData. Results come back through loadPublishContentSuccess or
 * loadDataSuccess, which both end in the private loadDataSuccess. Event-bus subscriptions reload
 * the list or insert items when publishing, sign-ups, role or login status change. Updates to
 * badges for unread sign-ups are sent out over RxBus.
 */
package com.garbenor.kuaiji.ui.fragment.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.common.enums.PublishCategoryEnum;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.common.event.CurrentRoleChangeEvent;
import com.garbenor.kuaiji.common.event.PublishSuccessEvent;
import com.garbenor.kuaiji.common.event.SignUpEvent;
import com.garbenor.kuaiji.common.event.SignUpHasUnreadEvent;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.contract.FragmentPublishContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.presenter.FragmentPublishPresenter;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.activity.publish.PublishAdeptActivity;
import com.garbenor.kuaiji.ui.adapter.AdapterPublishConfirm;
import com.garbenor.kuaiji.ui.adapter.AdapterPublishRelease;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentPublicshInterestCategory extends BaseFragment<FragmentPublishPresenter> implements OnRefreshListener, OnLoadMoreListener, FragmentPublishContract.View {

    @BindView(R.id.cl_publish)
    ConstraintLayout clPublish;//底部发布按钮

    @OnClick(R.id.tv_publish)
    void onViewClick(View v) {
        if (v.getId() == R.id.tv_publish) {
            MeetUtils.startActivity(PublishAdeptActivity.class);
        }
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.desc_top)
    TextView descTop;
    private BaseRecyclerAdapter mAdapter;

    /**
     * Holds the rows for the PUBLISH category, while dataList holds the rows for the sign-up
     * categories. Only the list bound to the current adapter is shown.
     */
    private List<PublishContent> listPublish = new ArrayList<>();
    private List<SignUp> dataList = new ArrayList<>();
    private PublishCategoryEnum category = PublishCategoryEnum.PUBLISH;

    private int currentPageIndex = 1;

    public static FragmentPublicshInterestCategory newInstance(int publishCategory) {
        FragmentPublicshInterestCategory fragment = new FragmentPublicshInterestCategory();
        Bundle bundle = new Bundle();
        bundle.putInt("publishCategory", publishCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // initAdapter switches on category, so if initView runs before this, the default PUBLISH
        // adapter is used.
        category = PublishCategoryEnum.getByCode(getArguments().getInt("publishCategory"));
    }

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));
        initAdapter();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
        // The first load happens here as the view is built, not in initData.
        loadData();
    }

    @Subscribe(code = Constants.PUBLISH_SUCCESS_MESSAGE_RESULT, threadMode = ThreadMode.MAIN)
    public void publishSuccessResult(PublishSuccessEvent event) {
        // Only the PUBLISH tab reacts. A gift fee is asked for only when count times amount per
        // gift is non-zero. For example, 3 gifts of 10 each opens the payment dialog for 30.
        if (category == PublishCategoryEnum.PUBLISH) {
            loadData();
            PublishContent publishContent = event.getPublishContent();
            if (publishContent.getWelcomeGiftCount() * publishContent.getWelcomeGiftAmountEach() != 0) {
                DialogUtil.createPayForWay(getActivity(), PayForEnum.WELCOME_GIFT, String.valueOf(publishContent.getId()), publishContent.getWelcomeGiftAmountEach() * publishContent.getWelcomeGiftCount(), new DialogUtil.OnPayResultListener() {
                    @Override
                    public void onSuccess() {
                        // After payment, the content is fetched again by id and only then is the
                        // list reloaded. retry re-issues the same fetch with this same callback.
                        HttpModelUtil.getInstance().getPublishContentById(publishContent.getId(), new ResponseCallBack<PublishContent>() {
                            @Override
                            public void onSuccess(PublishContent data) {
                                FragmentPublicshInterestCategory.this.loadData();
                            }

                            @Override
                            public boolean onFailed(int code, String errorMessage) {
                                ToastUtil.toastShortMessage(errorMessage);
                                return super.onFailed(code, errorMessage);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().getPublishContentById(publishContent.getId(), this);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Runs on the thread that sent the event, not forced onto the main thread. It changes the list
     * and the views directly.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onSignUpEvent(SignUpEvent event) {
        if (category == PublishCategoryEnum.TO_BE_CONFIRM) {
            SignUp signUp = event.getSignUp();
            // A sign-up whose id is already listed is ignored, so the same event delivered twice
            // adds one row.
            for (SignUp item : dataList) {
                if (item.getId().longValue() == signUp.getId().longValue()) {
                    return;
                }
            }
            // New sign-ups go to the top without a server request.
            dataList.add(0, signUp);
            mAdapter.notifyDataSetChanged();
            mLoadingLayout.showContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRoleChange(CurrentRoleChangeEvent event) {
        loadData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // PUBLISH alone has click-to-edit and the publish button. The four sign-up categories
        // share one adapter over dataList, with the button hidden.
        switch (category) {
            case PUBLISH:
                mAdapter = new AdapterPublishRelease(getContext(), listPublish);
                mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
                    @Override
                    public void onItemClick(int position, PublishContent item) {
                        // The clicked content is passed in the Intent as a Serializable extra
                        // under "publishContent".
                        Intent intent = new Intent(getActivity(), PublishAdeptActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("publishContent", item);
                        intent.putExtras(bundle);
                        MeetUtils.startActivity(intent);
                    }
                });
                clPublish.setVisibility(View.VISIBLE);
                break;
            case TO_BE_CONFIRM:
            case APPLYING:
            case FINISH:
            case CANCEL:
                clPublish.setVisibility(View.GONE);
                mAdapter = new AdapterPublishConfirm(getContext(), dataList);
                break;
            default:
                break;
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    public void loadData() {
        // When the first check fails, both lists are emptied and the empty view is shown. The page
        // is reset to 1 only when an adapter exists.
        if (!InterceptUtil.LoginIntercept(true)) {
            mRefreshLayout.closeHeaderOrFooter();
            dataList.clear();
            listPublish.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                currentPageIndex = 1;
            }
            mLoadingLayout.showEmpty();
            return;
        }
        // A second check with false can still stop the load, and this one leaves the lists
        // untouched.
        if (!InterceptUtil.LoginIntercept(false)) {
            return;
        }
        switch (category) {
            case PUBLISH:
                // Published content is requested without a page index; the sign-up lists use
                // currentPageIndex.
                mPresenter.loadMyPublishContent();
                break;
            case TO_BE_CONFIRM:
                mPresenter.loadMyWaitConfirmSignUpList(currentPageIndex);
                break;
            case APPLYING:
                mPresenter.loadMyRequestingSignUpList(currentPageIndex);
                break;
            case FINISH:
                mPresenter.loadMyCompleteSignUpList(currentPageIndex);
                break;
            case CANCEL:
                mPresenter.loadMyCancelSignUpList(currentPageIndex);
                break;
            default:
                break;
        }
    }


    @Override
    public int onBindLayout() {
        return R.layout.fragment_publicsh_category;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always returns to page 1, which makes the private loadDataSuccess replace the
        // list.
        currentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        currentPageIndex++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // A login or logout reloads from page 1.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void loadPublishContentSuccess(List<PublishContent> data) {
        loadDataSuccess(data, listPublish);
    }

    /**
     * TO_BE_CONFIRM sets the badge at position 1 from whether this page has items. For FINISH, the
     * read flag is checked on the current user's side of each sign-up, and the badge at position 2
     * is set when one is unread. A later page that has nothing for the badge leaves it as the
     * pages before it set it; page 1 with nothing for it clears it.
     */
    @Override
    public void loadDataSuccess(List<SignUp> data) {
        switch (category) {
            case TO_BE_CONFIRM://有待确认的邀请
                if (data != null && data.size() > 0) {
                    RxBus.get().send(SignUpHasUnreadEvent.builder().hasUnread(true).position(1).build());
                } else if (currentPageIndex == 1) {
                    RxBus.get().send(SignUpHasUnreadEvent.builder().hasUnread(false).position(1).build());
                }
                break;
            case FINISH:
                boolean finishUnread = false;
                if (data != null && data.size() > 0) {
                    for (SignUp signUp : data) {
                        if (signUp.getUserId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
                            if (signUp.getUserHasRead() == 0) {
                                finishUnread = true;
                                break;
                            }
                        } else {
                            if (signUp.getTargetHasRead() == 0) {
                                finishUnread = true;
                                break;
                            }
                        }
                    }
                }
                if (finishUnread || currentPageIndex == 1) {
                    RxBus.get().send(SignUpHasUnreadEvent.builder().hasUnread(finishUnread).position(2).build());
                }
                break;
        }
        loadDataSuccess(data, dataList);
    }

    @Override
    public void loadDataFailure(int code, String message) {
        // The error view replaces the list only when the current category's list is empty. A
        // failed load-more keeps the rows that are already shown.
        if ((category == PublishCategoryEnum.PUBLISH ? listPublish : dataList).size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        // The error for an API call made while not logged in is not shown as a toast.
        if (ResponseExceptionEnum.NOT_LOGIN_CAN_NOT_REQUEST_API.getCode() != code) {
            ToastUtil.toastShortMessage(message);
        }
        // Rolls back the page raised by onLoadMore, so the next attempt asks for the same page.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    /**
     * Shared by both list types. data must not be null, since its size is read at once.
     */
    private void loadDataSuccess(List data, List targetList) {
        // A page of fewer than 20 items is taken as the last one, so load-more is turned off.
        // Exactly 20 keeps it on.
        if (data.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.closeHeaderOrFooter();
        if (currentPageIndex == 1) {
            targetList.clear();
        }
        // An empty later page shows the no-more-data toast and undoes the page step. For example,
        // page 3 returning nothing leaves currentPageIndex at 2.
        if (data.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (currentPageIndex > 1) {
                currentPageIndex--;
            }
        }
        targetList.addAll(data);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (targetList.size() == 0) {
            mLoadingLayout.setEmptyTvContent("暂无邀请数据的，可能您已处理完，请到成功的邀请里查看");
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
        // The header shows the current list size out of 3. For example, 2 items gives "(2/3)".
        descTop.setText("想出售什么技能？" + "(" + targetList.size() + "/3)");
    }

    long alertPublishDialogTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen reloads only while on page 1, so a list that has been paged
        // further is not reset.
        if (currentPageIndex == 1) {
            loadData();
        }
    }
}
