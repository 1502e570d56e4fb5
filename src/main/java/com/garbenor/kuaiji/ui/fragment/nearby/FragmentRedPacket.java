/*
 * Red-packet screen with an animated red-packet rain view, a scrolling notice line fed from the
 * client config, and seven clickable views that start server requests or dialogs. Every user
 * action first passes InterceptUtil.LoginIntercept(true) and goes on only when it returns true.
 * Direct requests go through HttpModelUtil with ResponseCallBack objects whose retry re-sends the
 * same request with the same callback. The nearby red-packet fetch goes through the presenter,
 * which reports back through getRedbagSuccess or apiFailed. The user's gender from RuntimeData
 * decides the button label and which action is allowed.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.Redbag;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.redpacketani.RedPacketsSurfaceVew;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextView;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextViewUtil;
import com.garbenor.kuaiji.contract.FragmentRedpacketContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.net.http.responsebean.RpOnlineMatch;
import com.garbenor.kuaiji.presenter.FragmentRedpacketPresenter;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.garbenor.kuaiji.ui.activity.SendRedbagActivity;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.MatchDialog;
import com.garbenor.kuaiji.util.RandomOrderDialog;
import com.garbenor.kuaiji.util.RedpacketAcceptDialog;

import java.util.ArrayList;

/**
 * Implements the View side of the contract: the presenter, typed by BaseFragment's parameter,
 * calls back into apiFailed and getRedbagSuccess.
 */
public class FragmentRedPacket extends BaseFragment<FragmentRedpacketPresenter> implements FragmentRedpacketContract.View {
    @BindView(R.id.redPacketRainView)
    RedPacketsSurfaceVew redPacketRainView;


    @Override
    public int onBindLayout() {
        return R.layout.fragment_red_packet;
    }

    @BindView(R.id.tv_interest_match)
    TextView tvInterestMatch;
    @BindView(R.id.tv_zhaoren)
    TextView tvZhaoren;
    @BindView(R.id.redpacket_tips)
    AutoVerticalScrollTextView redpacketTips;

    /**
     * All seven ids are routed here by the generated binding and are told apart by view id. The
     * random-order buttons differ only in the int passed to RandomOrderDialog.createChooseDialog,
     * and iv_1 and iv_5 share the same value; whatever content the user picks is sent by
     * randomOrder.
     */
    @OnClick({R.id.tv_interest_match, R.id.tv_zhaoren, R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_interest_match:
                if (InterceptUtil.LoginIntercept(true)) {
                    HttpModelUtil.getInstance().signUpMatch(new ResponseCallBack<RpOnlineMatch>() {
                        @Override
                        public void onSuccess(RpOnlineMatch baseResponse) {
                            // A successful match response with no matched user's profile shows the
                            // server's message in a one-button dialog; with a profile, the match
                            // dialog opens on the top activity.
                            if (baseResponse.getData().getUserInfoOpen() == null) {
                                CommonDialogUtil.createOneBtnConfirmDialog(getActivity(), "提示", baseResponse.getMsg(), "知道了", new CommonDialogUtil.OnOneBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {

                                    }
                                });

                            } else {
                                MatchDialog.createDialog(RuntimeData.getInstance().getTopActivity(), baseResponse.getData().getUserInfoOpen());
                            }

                        }

                        @Override
                        public boolean onFailed(int status, String msg) {
                            ToastUtil.toastShortMessage(msg);
                            // The message is toasted before the base callback handles the failure,
                            // and the base return value is passed through unchanged.
                            return super.onFailed(status, msg);
                        }

                        @Override
                        public void retry() {
                            // Re-sends the sign-up with this same callback, so a retried call is
                            // handled exactly like the first one.
                            HttpModelUtil.getInstance().signUpMatch(this);
                        }
                    });

                }
                break;
            case R.id.tv_zhaoren:
                if (InterceptUtil.LoginIntercept(true)) {
                    // Only a BOY gender opens the send screen; for any other gender the tap does
                    // nothing after the login check.
                    if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
                        //男生发红包
                        MeetUtils.startActivity(SendRedbagActivity.class);
                    }
                }
                break;
            case R.id.iv_1:
            case R.id.iv_5:
                if (InterceptUtil.LoginIntercept(true)) {
                    //点击随机推单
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
                    //点击随机推单2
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
                    //点击随机推单3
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
                    //点击随机推单4
                    RandomOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), 7, new RandomOrderDialog.ChooseResultListener() {
                        @Override
                        public void onFinish(String content) {
                            randomOrder(content);
                        }
                    });
                }
                break;

        }
    }

    /**
     * Sends the chosen content to signUpRandom. On success the server message is toasted, failure
     * is left entirely to the base callback with no toast, and retry re-sends the same captured
     * content.
     */
    private void randomOrder(String content) {
        HttpModelUtil.getInstance().signUpRandom(content, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.toastShortMessage(baseResponse.getMsg());
            }

            @Override
            public boolean onFailed(int status, String msg) {
                return super.onFailed(status, msg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().signUpRandom(content, this);
            }
        });

    }


    /**
     * Stores viewTag in the arguments; initView sets it as the root view's tag.
     */
    public static FragmentRedPacket newInstance(int viewTag) {
        FragmentRedPacket fragment = new FragmentRedPacket();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));
        // A BOY gender gets one label and every other value gets the other.
        if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
            tvZhaoren.setText("发红包得电话");
        } else {
            tvZhaoren.setText("直接点红包抢");
        }
        // Passing false keeps the surface behind the window, so the window's own views draw above
        // it.
        redPacketRainView.setZOrderOnTop(false);
        redPacketRainView.setOnRedPacketClickListener(new RedPacketsSurfaceVew.OnRedPacketClick() {
            @Override
            public void onClick() {
                // Tapping a red packet fetches nearby packets only for a GIRL gender; every other
                // gender gets a one-button dialog that refuses the grab.
                if (InterceptUtil.LoginIntercept(true)) {
                    if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                        getRedpacket(RuntimeData.getInstance().getLocationInfo());
                    } else {
                        CommonDialogUtil.createOneBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "提示", "你是老板，身份不对，只有女生才可以抢红包", "知道了", new CommonDialogUtil.OnOneBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {

                            }
                        });
                    }
                }
            }
        });
        // The notice list is parsed from a JSON string in the client config; the raw ArrayList
        // cast lets it pass as ArrayList<CharSequence> without checking its elements.
        fillTipBreakRuleContent((ArrayList) JsonUtil.fromJsonToList(RuntimeData.getInstance().getSystemConfigClient().getSendRedPacketUserNotice()));
    }

    /**
     * 填充轮播消息内容
     */
    private void fillTipBreakRuleContent(ArrayList<CharSequence> list) {
        //提示滚动文本
        AutoVerticalScrollTextViewUtil utils = new AutoVerticalScrollTextViewUtil(redpacketTips,list);
        utils.setDuration(5000)
                .setTextColor(Color.WHITE)
                .setTextSize(14)
                .start();
        utils.setOnMyClickListener(new AutoVerticalScrollTextViewUtil.OnMyClickListener() {
            @Override
            public void onMyClickListener(int pos, CharSequence text) {

            }
        });
    }

    /**
     * With no known location, no request is sent and the tap gives no feedback; otherwise latitude
     * and longitude go to the presenter, whose result arrives in getRedbagSuccess or apiFailed.
     */
    private void getRedpacket(LocationInfo locationInfo) {
        if (locationInfo != null) {
            mPresenter.getRedbagNearby(locationInfo.getLatitude(), locationInfo.getLongitude());
        }
    }

    /**
     * Presenter failures show up only as a toast of the message; the code is not used.
     */
    @Override
    public void apiFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }


    @Override
    public void getRedbagSuccess(Redbag redbag, UserInfoOpen userInfo) {
        // The accept dialog needs both the bag and the sender's profile; if either is null, a
        // one-button dialog reports that no activity packets are left.
        if (redbag != null && userInfo != null) {
            RedpacketAcceptDialog.createAcceptDialog(userInfo, redbag);
        } else {
            CommonDialogUtil.createOneBtnConfirmDialog(getActivity(), "提示", "你手慢了，今天的活动红包已抢完，请找老板们聊天求活动红包！", "知道了", new CommonDialogUtil.OnOneBtnListener() {
                @Override
                public void onConfirmBtnClick() {

                }
            });
        }

    }
}
