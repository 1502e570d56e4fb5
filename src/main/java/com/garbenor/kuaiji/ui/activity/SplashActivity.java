/*
 * Runs the launch screen. It asks once for agreement to the user terms, then requests storage and
 * location permissions, then refreshes the token on a repeating timer. After that the presenter
 * loads the system config and, when needed, the user info before MainActivity opens. Control
 * passes from initData or onResume to checkPermission, then to startLoad (directly or through
 * onRequestPermissionsResult), then to the presenter callbacks, which end in toNextPage. Each
 * network step retries a bounded number of times with its own counter. The forward jump needs the
 * guide flag; until it is set, the tvGoTo button shown in initView lets the user pick a gender and
 * set it.
 */
package com.garbenor.kuaiji.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.adapter.SplashAdapter;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.PermissionUtils;
import com.garbenor.kuaiji.common.util.StatusBarUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.ScollLinearLayoutManager;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.contract.ActivitySplashContract;
import com.garbenor.kuaiji.enums.WebviewInfoEnum;
import com.garbenor.kuaiji.net.util.TokenUtil;
import com.garbenor.kuaiji.presenter.ActivitySplashPresenter;
import com.garbenor.kuaiji.sdk.umeng.UMengSDK;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.AuthenticationType;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.LoginResult;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.LoginType;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipType;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.LoginEvent;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.UserActiveEvent;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.ToWebViewActivityUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

public class SplashActivity extends BaseActivity<ActivitySplashPresenter> implements ActivitySplashContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvGoTo)
    TextView tvGoTo;

    /**
     * Number of token refresh attempts since startLoad; the tenth failure stops the timer and
     * shows the token failure message.
     */
    int tokenRetryCount = 0;
    /**
     * Set while a token refresh waits for its answer, so a tick does not start another one.
     */
    volatile boolean isTokenRefreshing = false;
    /**
     * Set by the first checkPermission call, so later onResume calls neither request permissions
     * nor start loading again for this activity instance.
     */
    boolean isStartLoad = false;
    boolean isClickJump = false;

    /**
     * Failed user info loads so far; a retry is scheduled only while it stays below 10.
     */
    int userInfoRetryCount = 0;
    /**
     * Failed system config loads so far, with the same limit of 10 as the user info count.
     */
    int configRetryCount = 0;

    /**
     * Drives the token refresh loop and is null when no loop runs, which startLoad relies on to
     * avoid starting a second timer.
     */
    CountDownTimer getTokenTimer;
    CountDownTimer toNextPageTimer;

    @OnClick(R.id.tvGoTo)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvGoTo:
                // The gender dialog comes first and its click opens a confirmation. The reselect
                // button does nothing, so the selection dialog stays open for another choice. Only
                // confirming closes it, marks the guide done and leaves.
                DialogUtil.createSexSelectDialog(new DialogUtil.OnSexClickListener() {
                    @Override
                    public void onClick(LDialog dialog) {
                        CommonDialogUtil.createTwoBtnConfirmDialog(
                                RuntimeData.getInstance().getTopActivity(),
                                "提示",
                                "性别一旦选择不能更改，请慎重选择以免影响兴趣活动匹配、推荐和功能使用!",
                                "重选",
                                "确定",
                                new CommonDialogUtil.OnTwoBtnListener() {

                                    @Override
                                    public void onCancleBtnClick() {

                                    }

                                    @Override
                                    public void onConfirmBtnClick() {
                                        dialog.dismiss();
                                        // Setting the guide flag before leaving hides this button
                                        // on later launches and lets toNextPage go straight to
                                        // MainActivity.
                                        SpConfig.getInstance().setGuideConfig(true);
                                        MeetUtils.startActivity(MainActivity.class);
                                        finish();
                                    }
                                }
                        );
                    }
                });

                break;
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(SplashActivity.this, false);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        SplashAdapter adapter = new SplashAdapter(this);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLayoutManager(
                new ScollLinearLayoutManager(this));

        // Integer.MAX_VALUE >> 1 is 1073741823, so the list starts a smooth scroll toward that
        // position as soon as it is shown.
        mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE >> 1);

        // show the guide button only until the guide has been completed
        if (!SpConfig.getInstance().getGuideConfig()) {
            tvGoTo.setVisibility(View.VISIBLE);
        } else {
            tvGoTo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Without a stored agreement, loading waits for this dialog. Only onConfirm stores the
        // agreement, starts the permission check and initializes the third-party SDKs, while
        // cancelling sends the task to the back without finishing. With an agreement already
        // stored, nothing happens here and onResume starts the check.
        if (!SpConfig.getInstance().getHasAgreeDialog()) {
            DialogUtil.createAgreeDialog(new DialogUtil.OnAgreeDialogClickListener() {
                @Override
                public void onCancle(LDialog dialog) {
                    moveTaskToBack(true);
                }

                @Override
                public void onConfirm(LDialog dialog) {
                    dialog.dismiss();
                    SpConfig.getInstance().setAgreeDialog(true);
                    checkPermission();
                    BaseApplication.getInstance().initThirdPartSDK();
                    BaseApplication.getInstance().initMinGanInstance();
                }

                @Override
                public void onToAgree(LDialog dialog) {
                    ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_AGREE);
                }

                @Override
                public void onToSecrete(LDialog dialog) {
                    ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_SECRET);
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //2.再次检测是否需要请求权限
        if (SpConfig.getInstance().getHasAgreeDialog()) {
            checkPermission();
        }
    }

    /**
     * Starts loading at most once per instance; when permission checks are allowed the request
     * decides the path, otherwise loading begins at once.
     */
    private void checkPermission() {
        if (!isStartLoad) {
            isStartLoad = true;
            if (SpConfig.getInstance().getCanCheckPermission()) {
                // A true result starts loading now. Otherwise loading starts from
                // onRequestPermissionsResult with this request code.
                if (PermissionUtils.requestPermissions(SplashActivity.this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        }, Constants.REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION)) {
                    startLoad();
                }
            } else {
                startLoad();
            }
        }
    }

    private void startLoad() {
        tokenRetryCount = 0;
        // The attempt count resets on each call, but an existing timer causes an early return, so
        // only one refresh loop runs at a time.
        if (getTokenTimer != null) return;
        SpConfig.getInstance().synUserInfoFromLocal();
        // 500000 ms with 5000 ms ticks gives at most 100 ticks. The loop normally ends at the
        // first success or the tenth failure, which means about ten attempts spaced at least 5 s
        // apart.
        getTokenTimer = new CountDownTimer(500000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A refresh slower than a tick is left to finish; only a failed one is tried again.
                if (isTokenRefreshing) {
                    return;
                }
                isTokenRefreshing = true;
                LogUtil.d("倒计时", millisUntilFinished + "==" + getTokenTimer.toString());
                // The refresh runs on the network executor instead of the timer's thread, and the
                // flag is cleared only on failure because success cancels the timer.
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        tokenRetryCount++;
                        boolean result = TokenUtil.freshToken(RuntimeData.getInstance().getUserInfo());
                        if (result) {
                            // Success hands control to the presenter, whose answer arrives in
                            // onSystemConfigSuccess or onSystemConfigFailed.
                            if (mPresenter != null) {
                                mPresenter.loadSystemConfig();
                            }

                            if (getTokenTimer != null) {
                                getTokenTimer.cancel();
                                getTokenTimer = null;
                            }
                        } else {
                            // Example: failures 1 through 9 only clear the flag so the next tick
                            // tries again, and the 10th cancels the timer and shows the token
                            // failure message.
                            if (tokenRetryCount >= 10) {
                                if (getTokenTimer != null) {
                                    getTokenTimer.cancel();
                                    getTokenTimer = null;
                                }
                                ToastUtil.toastShortMessage(getResources().getString(R.string.token_failed));
                            }
                            isTokenRefreshing = false;
                        }
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        };
        getTokenTimer.start();
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {

        // Reports an automatic login to analytics and refreshes the stored user info. The activity
        // event is uploaded only when the stored setting asks for it and
        // InterceptUtil.PayMentUserIntercept(false) returns true, and it is then marked as
        // uploaded.
        UMengSDK.userLogin(userInfo.getId() + "");
        StatisticDataUpload.UploadEvent(LoginEvent.builder()
            .loginResult(LoginResult.SUCCESS)
            .loginType(LoginType.AUTO).build());

        UserInfoHandleUtil.OnUserInfoFresh(userInfo);

        if (SpConfig.getInstance().getIsUploadUserActiveEvent() && //统计标明开启统计
                    InterceptUtil.PayMentUserIntercept(false)){

                StatisticDataUpload.UploadEvent(UserActiveEvent.builder()
                        .authenticationType(AuthenticationType.getByCode(userInfo.getHasCertificate()))
                        .gender(userInfo.getGender())
                        .userId(userInfo.getId())
                        .userName(userInfo.getNickname())
                        .vipType(VipType.getByCode(userInfo.getVipGrade()))
                        .build());
                SpConfig.getInstance().setHasUploadUserActiveEvent();
        }

        // A value of 1 from getIsBindToCustomerService triggers loading the bound account, with no
        // callback passed.
        if (userInfo.getIsBindToCustomerService()==1){
            HttpModelUtil.getInstance().loadBindAccount(null);
        }

        toNextPage();
    }

    private void toNextPage() {
        //4.跳转到下一个页面
        if (SpConfig.getInstance().getGuideConfig()) {
            MeetUtils.startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onUserInfoFailed(String msg) {
        ToastUtil.toastShortMessage(msg);
        // Example: failures 1 to 9 each schedule loadUserInfo 10 s later, and the 10th shows the
        // token failure message without another retry.
        userInfoRetryCount++;
        if (userInfoRetryCount < 10) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPresenter != null) {
                        mPresenter.loadUserInfo();
                    }
                }
            }, 10 * 1000);
        } else {
            ToastUtil.toastShortMessage(getResources().getString(R.string.token_failed));
        }
    }

    @Override
    public void onSystemConfigSuccess(SystemConfigClient systemSetData) {
        // When InterceptUtil.LoginIntercept(false) returns true, the user info loads next and
        // toNextPage waits for onUserInfoSuccess; otherwise the app moves on right after the
        // config.
        if (InterceptUtil.LoginIntercept(false)){
            mPresenter.loadUserInfo();
        }else {
            toNextPage();
        }
    }

    @Override
    public void onSystemConfigFailed(String msg) {
        ToastUtil.toastShortMessage(msg);
        // Retries loadSystemConfig every 10 s on the same pattern as onUserInfoFailed, ending with
        // the system config failure message on the 10th failure.
        configRetryCount++;
        if (configRetryCount < 10) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPresenter != null) {
                        mPresenter.loadSystemConfig();
                    }
                }
            }, 10 * 1000);
        } else {
            ToastUtil.toastShortMessage(getResources().getString(R.string.systemconfig_failed));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constants.REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION:
                // Each denied permission records the check time and shows the explanation dialog.
                // startLoad runs afterwards whether or not anything was granted, so a denial does
                // not block loading.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        SpConfig.getInstance().setCheckPermissionTime();
                        PermissionUtils.showPermissionDialog(SplashActivity.this,
                                permissions,
                                Constants.REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION,
                                "本应用基于位置提供附近服务,需要您授权 <font color='red'>存储权限</font> 以及 <font color='red'>位置权限</font> 才能为您正常提供服务，否则功能将出现无法正常推荐用户信息",
                                new CommonDialogUtil.OnTwoBtnListener() {
                                    @Override
                                    public void onCancleBtnClick() {
                                    }

                                    @Override
                                    public void onConfirmBtnClick() {
                                    }
                                });
                    }
                }
                startLoad();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both timers so that no tick runs after the activity is gone.
        if (getTokenTimer != null) {
            getTokenTimer.cancel();
            getTokenTimer = null;
        }
        if (toNextPageTimer != null) {
            toNextPageTimer.cancel();
            toNextPageTimer = null;
        }
    }
}
