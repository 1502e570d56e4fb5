/*
 * Shows one published matching post, fetched by id, and lets the viewer open the publisher's
 * profile, follow them, chat, report, share and request a match. initData reads the post id from
 * the Intent and asks the presenter for the post. The presenter answers through
 * getPublishContentByIdSuccess, which fills the views first and only then stores the post in
 * publishContent, so handlers that need the post do nothing until it has loaded. Follow state
 * lives in isHasAttention and is changed only by the presenter's attention callbacks. The match
 * button runs an HTTP sign-up check and then shows a two-button dialog; its confirm button calls
 * the presenter's signUp.
 */
package com.garbenor.kuaiji.ui.activity.interest;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.enums.CertTypeEnum;
import com.garbenor.kuaiji.common.enums.DialogEnum;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.PublishContentTypeEnum;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;
import com.garbenor.kuaiji.common.util.AntiShakeUtils;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StatusBarUtil;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.CustomViewPager;
import com.garbenor.kuaiji.contract.ActivityInterestDetailContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.RpSignUpCheck;
import com.garbenor.kuaiji.presenter.ActivityInterestDetailPresenter;
import com.garbenor.kuaiji.sdk.lbs.DistanceUtil;
import com.garbenor.kuaiji.sdk.umeng.share.ShareUtil;
import com.garbenor.kuaiji.ui.activity.BigImageActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.ReportActivity;
import com.garbenor.kuaiji.ui.activity.publish.PublishAdeptActivity;
import com.garbenor.kuaiji.ui.activity.publish.PublishInterestActivity;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.ToChatActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣匹配详情
 */
public class InterestDetailActivity extends BaseActivity<ActivityInterestDetailPresenter>
        implements ActivityInterestDetailContract.View {

    @BindView(R.id.cl_love_limit)
    ConstraintLayout clLoveLimit;
    @BindView(R.id.cl_red_packet)
    ConstraintLayout clRedPacket;
    @BindView(R.id.tv_welcome_gift)
    TextView tvWelcomeGift;
    @BindView(R.id.tv_welcome_gift_count)
    TextView tvWelcomeGiftCount;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_has_mobile)
    TextView tvHasMobile;
    @BindView(R.id.tv_has_wx)
    TextView tvHasWx;
    @BindView(R.id.tv_has_qq)
    TextView tvHasQq;
    @BindView(R.id.tv_love_limit)
    TextView tvLoveLimit;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Avatar URL taken from the post's photos JSON. It is shown in the header and passed to the
     * chat screen.
     */
    private String headPic;
    @BindView(R.id.tv_need_vip_or_cert)
    TextView tvNeedVipOrCert;
    @BindView(R.id.iv_attention)
    TextView ivAttention;
    private String nickname;
    private Long id;
    /**
     * Publisher's user id. It is null until bindDataToView runs, and it is used as the target for
     * report, chat, follow and share.
     */
    private Long userId;
    /**
     * Follow flag as reported by the server. The click handler treats 0 as not followed and any
     * other value as followed.
     */
    private int isHasAttention = 0;
    /**
     * Id of the post to show, read from the Intent in initData.
     */
    private Long publishContentId;

    /**
     * The currently tracked sign-up dialog. It is reset to null whenever one of its buttons is
     * pressed, so a later check knows nothing is showing.
     */
    LDialog publishContentMatchDialog = null;

    /**
     * Loaded post, or null until getPublishContentByIdSuccess stores it. Profile, share and match
     * clicks check this field before acting.
     */
    PublishContent publishContent = null;

    @Override
    public void initData() {
        // If the "publishContentId" extra is absent, the id falls back to 0 and the request is
        // still sent with that value.
        publishContentId = getIntent().getLongExtra("publishContentId", 0);
        mPresenter.getPublishContentById(publishContentId);
    }


    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
    }

    /**
     * Copies the post into the cached fields and the views. It picks which requirement block to
     * show from the post type and which badge style to use from the publisher's gender.
     */
    private void bindDataToView(PublishContent content) {
        userId = content.getUserId();
        id = content.getId();
        nickname = content.getNickname();
        // AvatarConvertUtil turns the photos JSON into a single avatar URL. The same conversion is
        // repeated later for sharing.
        headPic = AvatarConvertUtil.convert(content.getPhotos());
        avatar.setUrl(headPic).load();

        // Follow status is requested only when LoginIntercept(false) returns true. The click
        // handlers call it with true instead.
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.getAttentionStatus(userId);
        }

        // Photos are parsed as a JSON list of URLs. When parsing yields null, the pager is left
        // unset.
        ArrayList<String> imgs = JsonUtil.fromJson(content.getPhotos(), new TypeToken<List<String>>() {
        }.getType());
        if (imgs != null) {
            mViewPager.setDotLocation(true);  //设置下面的点的位置
            mViewPager.setImgUrls(imgs);
            mViewPager.setOnPagerClickListener(new CustomViewPager.onPagerClickListener() {
                @Override
                public void onPagerClick(String imageUrl, int position) {
                    if (imgs != null && imgs.size() > 0) {
                        // The full image list and the tapped index go to BigImageActivity, so it
                        // can open at the picture that was touched.
                        MeetUtils.startActivity(new Intent(InterestDetailActivity.this, BigImageActivity.class)
                                .putExtra("ImageUrl", imgs)
                                .putExtra("position", position));
                    }
                }

                // Video taps on the pager are ignored here.
                @Override
                public void onPagerVideoClick(String url, int position) {
                }
            });
        }

        //顶部标题
        tvTopTitle.setText(content.getNickname());
        tvLabel.setText(content.getContent());
        // A limit of exactly 100 shows as "100分". Any other value gets "以上" appended, so 80 shows
        // as "80分以上".
        if (content.getCreditScoreLimit() == 100) {
            tvScope.setText(content.getCreditScoreLimit() + "分");
        } else {
            tvScope.setText(content.getCreditScoreLimit() + "分以上");
        }
        tvNick.setText(content.getNickname());
        // Age is set only when a birthday string is present. Otherwise the view keeps its layout
        // text.
        if (!TextUtils.isEmpty(content.getBirthday()))
            tvAge.setText(DateUtil.getAge(content.getBirthday()));

        // Distance runs from the viewer's current location, held in RuntimeData, to the post's
        // latitude and longitude.
        String distance = DistanceUtil.getDistance(RuntimeData.getInstance().getLocationInfo().getLatitude(),
                RuntimeData.getInstance().getLocationInfo().getLongitude(), content.getLatitude(), content.getLongitude());
        tvDistance.setText(distance);
        // Character labels come as a JSON list, and the code below joins them into the profession
        // text.
        List<String> list = JsonUtil.fromJsonToList(content.getCharacterLabel());
        String professionStr = "";
        // Joins the labels with "/" and adds the last one without a trailing slash, e.g.
        // ["a","b","c"] gives "a/b/c". An empty list gives "".
        for (int i = 0; i < list.size() - 1; i++) {
            professionStr += (list.get(i) + "/");
        }
        if (!list.isEmpty()) {
            professionStr += list.get(list.size() - 1);
        }
        tvProfession.setText(professionStr);
        // Only whether each contact field is filled is shown, never the value itself. An empty
        // mobile, WeChat or QQ field reads "保密".
        tvHasMobile.setText(StringUtil.empty(content.getMobile()) ? "保密" : "有电话");
        tvHasWx.setText(StringUtil.empty(content.getWxAccount()) ? "保密" : "有微信");
        tvHasQq.setText(StringUtil.empty(content.getQqAccount()) ? "保密" : "有QQ");

        // SKILLED posts show the like-value block and a VIP-title requirement, with the red packet
        // hidden. INTEREST posts show the red packet and a certification requirement instead. Any
        // other type leaves both blocks as the layout defines them.
        switch (PublishContentTypeEnum.getByCode(content.getType())) {
            case SKILLED:  //精通匹配
                clLoveLimit.setVisibility(View.VISIBLE);
                clRedPacket.setVisibility(View.GONE);
                tv3.setText("头衔要求");
                // vipLimit is a VipGradeEnum code, and its description becomes the requirement
                // text.
                tvNeedVipOrCert.setText(VipGradeEnum.getByCode(content.getVipLimit()).getDesc());
                tvLoveLimit.setText("需要好感度" + content.getLoveValueLimit() + "℃");
                break;
            case INTEREST:  //兴趣标签
                clLoveLimit.setVisibility(View.GONE);
                clRedPacket.setVisibility(View.VISIBLE);
                tv3.setText("认证要求");
                // Any non-zero certificateLimit counts as requiring certification. For example,
                // both 1 and 2 show "需要认证".
                if (content.getCertificateLimit() != 0)
                    tvNeedVipOrCert.setText("需要认证");
                else
                    tvNeedVipOrCert.setText("不需要认证");
                // Shows the per-share red-packet amount and how many shares remain, e.g. amount 5
                // and count 3 give "红包5魅力值/份" and "剩余3份".
                tvWelcomeGift.setText("红包" + content.getWelcomeGiftAmountEach() + "魅力值/份");
                tvWelcomeGiftCount.setText("剩余" + content.getWelcomeGiftRemainderCount() + "份");
                break;
        }

        // Gender sets the age badge colour and decides what tvAuth shows. For BOY it shows the VIP
        // grade, for GIRL the certification status.
        switch (GenderEnum.getByValue(content.getGender())) {

            case BOY:
                tvAge.setBackgroundResource(R.drawable.shape_bac_sex_man);
                Drawable drawableAge = getResources().getDrawable(R.drawable.ic_sex_man_white);
                // setCompoundDrawables draws a drawable using the bounds already set on it, so
                // each drawable gets its intrinsic minimum size first. Without this it would not
                // appear.
                drawableAge.setBounds(0, 0, drawableAge.getMinimumWidth(), drawableAge.getMinimumHeight());
                tvAge.setCompoundDrawables(drawableAge, null, null, null);

                VipGradeEnum vipGrade = VipGradeEnum.getByCode(content.getVipGrade());
                // NOT_VIP gets the grey "非会员" style. The three gold grades and the three diamond
                // grades each share a style and show the grade's own description.
                switch (vipGrade) {
                    case NOT_VIP:
                        tvAuth.setTextColor(Color.parseColor("#999999"));
                        tvAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                        Drawable drawableNotVip = getResources().getDrawable(R.drawable.ic_vip_gray);
                        drawableNotVip.setBounds(0, 0, drawableNotVip.getMinimumWidth(), drawableNotVip.getMinimumHeight());
                        tvAuth.setCompoundDrawables(drawableNotVip, null, null, null);
                        tvAuth.setText("非会员");
                        break;
                    case GOLD_1:
                    case GOLD_2:
                    case GOLD_3:
                        tvAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_gold);
                        tvAuth.setTextColor(Color.WHITE);
                        Drawable drawableGold = getResources().getDrawable(R.drawable.ic_vip_gold_white);
                        drawableGold.setBounds(0, 0, drawableGold.getMinimumWidth(), drawableGold.getMinimumHeight());
                        tvAuth.setCompoundDrawables(drawableGold, null, null, null);
                        tvAuth.setText(vipGrade.getDesc());
                        break;
                    case DIAMOND_1:
                    case DIAMOND_2:
                    case DIAMOND_3:
                        tvAuth.setTextColor(Color.parseColor("#F8C677"));
                        tvAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_diamond);
                        Drawable drawableDiamond = getResources().getDrawable(R.drawable.ic_vip);
                        drawableDiamond.setBounds(0, 0, drawableDiamond.getMinimumWidth(), drawableDiamond.getMinimumHeight());
                        tvAuth.setCompoundDrawables(drawableDiamond, null, null, null);
                        tvAuth.setText(vipGrade.getDesc());
                        break;
                }
                break;
            case GIRL:
                tvAge.setBackgroundResource(R.drawable.shape_bac_sex_women);
                Drawable drawableAgeWomen = getResources().getDrawable(R.drawable.ic_sex_woman_white);
                drawableAgeWomen.setBounds(0, 0, drawableAgeWomen.getMinimumWidth(), drawableAgeWomen.getMinimumHeight());
                tvAge.setCompoundDrawables(drawableAgeWomen, null, null, null);

                Drawable authWhite = getResources().getDrawable(R.drawable.ic_auth_white);
                Drawable authGray = getResources().getDrawable(R.drawable.ic_auth_gray);
                authWhite.setBounds(0, 0, authWhite.getMinimumWidth(), authWhite.getMinimumHeight());
                authGray.setBounds(0, 0, authGray.getMinimumWidth(), authGray.getMinimumHeight());
                // NOT shows grey "未认证". NORMAL, FAST and ADMIN all show the same white "已认证"
                // badge.
                switch (CertTypeEnum.getByCode(content.getHasCertificate())) {
                    case NOT:
                        tvAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                        tvAuth.setCompoundDrawables(authGray, null, null, null);
                        tvAuth.setText("未认证");
                        tvAuth.setTextColor(Color.parseColor("#999999"));
                        break;
                    case NORMAL:
                    case FAST:
                    case ADMIN:
                        tvAuth.setBackgroundResource(R.mipmap.ic_bac_auth);
                        tvAuth.setCompoundDrawables(authWhite, null, null, null);
                        tvAuth.setText("已认证");
                        tvAuth.setTextColor(Color.WHITE);
                        break;
                }
                break;
        }
    }

    /**
     * Single click handler for all header, profile and action buttons. Actions on another user
     * first require login through LoginIntercept(true) and refuse to target the viewer's own id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_submit, R.id.iv_chat, R.id.iv_report,
            R.id.cl_user_info, R.id.ic_report, R.id.iv_attention})
    public void onViewClicked(View view) {

        // Rapid repeated taps are dropped here, which keeps the match or follow request from
        // firing twice.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.cl_user_info:
                // Opens the publisher's profile, but only once the post has loaded.
                if (publishContent != null)
                    MeetUtils.startActivity(PersonalDetailActivity.class,
                            "userId", publishContent.getUserId());
                break;
            case R.id.ic_report:
            case R.id.iv_report:
                // Until the content has loaded there is no user to report.
                if (InterceptUtil.LoginIntercept(true) && userId != null) {
                    // Compares the logged-in user's id with the publisher's id, so users cannot
                    // report their own post.
                    if (RuntimeData.getInstance().getUserInfo().getId().equals(userId)) {
                        ToastUtil.toastShortMessage("不能举报自己哦");
                        return;
                    }
                    MeetUtils.startActivity(ReportActivity.class,
                            "userId", userId);

                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chat:  //私聊
                if (InterceptUtil.LoginIntercept(true)) {
                    // Chatting with oneself is refused. Otherwise the chat opens with the
                    // publisher's id, nickname and avatar cached by bindDataToView.
                    if (RuntimeData.getInstance().getUserInfo().getId().equals(userId)) {
                        ToastUtil.toastShortMessage("快去跟别人聊天吧,不要跟自己聊天哦");
                        return;
                    }
                    ToChatActivityUtil.goWithInfo(this, String.valueOf(userId), nickname, headPic);
                }
                break;
            case R.id.iv_attention:
                if (InterceptUtil.LoginIntercept(true)) {
                    if (RuntimeData.getInstance().getUserInfo().getId().equals(userId)) {
                        ToastUtil.toastShortMessage("不能关注自己哦");
                        return;
                    }
                    // The request direction comes from the current flag. isHasAttention flips only
                    // in the success callbacks, so a failed request leaves the button state
                    // unchanged.
                    if (isHasAttention == 0)
                        mPresenter.addAttention(userId, 0);
                    else
                        mPresenter.cancelAttention(userId, 0);
                }
                break;
            case R.id.iv_share:   //分享

                if (publishContent != null)
                    ShareUtil.showShareUserDetailBoard(this,
                            RuntimeData.getInstance().getSystemConfigClient().getShareEntryBoy(),
                            userId + "", AvatarConvertUtil.convert(publishContent.getPhotos()), null);
                break;
            case R.id.tv_submit: //立即匹配
                if (InterceptUtil.LoginIntercept(true)) {
                    if (publishContent == null) return;
                    // Matching is refused when the post's gender code equals the viewer's gender
                    // code.
                    if (publishContent.getGender() == RuntimeData.getInstance().getGender().getCode()) {
                        ToastUtil.toastLongMessage("暂不支持同性匹配！");
                        return;
                    }
                    // Any dialog still showing from an earlier tap is dismissed before a new check
                    // starts, so at most one sign-up dialog is tracked at a time.
                    if (publishContentMatchDialog != null && publishContentMatchDialog.isShowing()) {
                        publishContentMatchDialog.dismiss();
                        publishContentMatchDialog = null;
                    }

                    // The server checks whether the viewer may sign up for this publisher's post.
                    // On success its comment text becomes the dialog message.
                    HttpModelUtil.getInstance().signUpCheck(publishContent.getUserId(), publishContentId, new ResponseCallBack<RpSignUpCheck>() {
                        @Override
                        public void onSuccess(RpSignUpCheck response) {

                            // The cancel button ("逛逛其他人") only drops the reference. The confirm
                            // button ("继续匹配") sends the sign-up request.
                            publishContentMatchDialog = CommonDialogUtil.createTwoBtnConfirmDialog(InterestDetailActivity.this,
                                    "基因相似度", response.getData().getComment(),
                                    "逛逛其他人", "继续匹配",
                                    new CommonDialogUtil.OnTwoBtnListener() {
                                        @Override
                                        public void onConfirmBtnClick() {
                                            // Signs up with the publisher and the loaded
                                            // content's text.
                                            mPresenter.signUp(userId, publishContent.getContent());
                                            publishContentMatchDialog = null;
                                        }

                                        @Override
                                        public void onCancleBtnClick() {
                                            publishContentMatchDialog = null;
                                        }
                                    });
                        }

                        @Override
                        public boolean onFailed(int code, String failedDescription) {
                            // Only ALERT_TO_PUBLISH_CONTENT gets a custom dialog, which asks the
                            // viewer to publish their own content first. Every failure, this one
                            // included, is then passed to the base callback.
                            if (code == ResponseExceptionEnum.ALERT_TO_PUBLISH_CONTENT.getCode()) {
                                if (publishContentMatchDialog != null && publishContentMatchDialog.isShowing()) {
                                    publishContentMatchDialog.dismiss();
                                    publishContentMatchDialog = null;
                                }

                                publishContentMatchDialog = CommonDialogUtil.createTwoBtnConfirmDialog(InterestDetailActivity.this,
                                        "温馨提醒", failedDescription,
                                        "错过良缘", "马上完善",
                                        new CommonDialogUtil.OnTwoBtnListener() {
                                            @Override
                                            public void onConfirmBtnClick() {
                                                // Female viewers are sent to PublishAdeptActivity
                                                // and all others to PublishInterestActivity.
                                                if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL)
                                                    MeetUtils.startActivity(PublishAdeptActivity.class);
                                                else
                                                    MeetUtils.startActivity(PublishInterestActivity.class);
                                                publishContentMatchDialog = null;
                                            }

                                            @Override
                                            public void onCancleBtnClick() {
                                                publishContentMatchDialog = null;
                                            }
                                        });
                            }

                            return super.onFailed(code, failedDescription);
                        }

                        @Override
                        public void retry() {
                            // Retry repeats the same check with this same callback, so success and
                            // failure are handled exactly as on the first attempt.
                            HttpModelUtil.getInstance().signUpCheck(publishContent.getUserId(), publishContentId, this);
                        }
                    });
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int onBindLayout() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_interest_detail;
    }

    @Override
    public void getPublishContentByIdSuccess(PublishContent publishContent) {
        Log.d(TAG, "getPublishContentByIdSuccess: publishContent = " + publishContent.toString());
        // The post is stored only after binding finishes. Click handlers that test publishContent
        // therefore never see a half-bound screen.
        bindDataToView(publishContent);
        this.publishContent = publishContent;
    }

    @Override
    public void signUpSuccess(SignUp signUp) {
        // No screen change follows a successful sign-up; the result is only logged.
        Log.d(TAG, "signUpSuccess: " + signUp.toString());
    }


    @Override
    public void getAttentionStatusSuccess(Integer response) {
        // The button shows selected only for 1, but the raw value is kept, and the click handler
        // treats any non-zero value as followed.
        isHasAttention = response;
        ivAttention.setSelected(isHasAttention == 1);
    }

    @Override
    public void addAttentionSuccess(String response) {
        // The server's response text is appended to the toast. The local flag and the button state
        // then switch to followed.
        ToastUtil.toastShortMessage("添加关注" + response);
        isHasAttention = 1;
        ivAttention.setSelected(true);
    }

    @Override
    public void cancelAttentionSuccess(String response) {
        // Mirrors addAttentionSuccess: the flag goes back to 0 and the button is deselected.
        ToastUtil.toastShortMessage("取消关注" + response);
        isHasAttention = 0;
        ivAttention.setSelected(false);
    }

    @Override
    public void apiFailure(int code, String failedDescription) {
        // A certificate mismatch shows the message and also opens the certification dialog on the
        // top activity. Any other code shows only the message.
        if (code == ResponseExceptionEnum.SIGN_UP_CERTIFICATE_NOT_FIT.getCode()) {
            ToastUtil.toastShortMessage(failedDescription);
            DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.AUTH);
        } else
            ToastUtil.toastShortMessage(failedDescription);
    }

}
