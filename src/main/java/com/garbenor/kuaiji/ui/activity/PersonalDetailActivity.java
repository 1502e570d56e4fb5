/*
 * Shows a user's profile page, either another user's or the signed-in user's own. initData reads
 * the target id from the launching Intent and asks the presenter for the open profile and, when
 * logged in, the follow status. The presenter answers through the contract callbacks:
 * getOpenUserInfoSuccess stores the profile and its published list, then calls bindDataToView and
 * playSound. The follow flag isHasAttention is written by the status and add/cancel callbacks and
 * read by the follow buttons to choose between adding and cancelling. selectTabStyle switches
 * between the profile block and the published-content list, and the scroll listener records
 * offsets so each switch restores the same position.
 */
package com.garbenor.kuaiji.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.LittleVideo;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.enums.CertTypeEnum;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;
import com.garbenor.kuaiji.common.util.AntiShakeUtils;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.CopyUtils;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.util.DensityUtils;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StatusBarUtil;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.CustomViewPager;
import com.garbenor.kuaiji.contract.ActivityPersonalDetailContract;
import com.garbenor.kuaiji.net.http.responsebean.RpOpenUserInfo;
import com.garbenor.kuaiji.net.util.DownloadUtil;
import com.garbenor.kuaiji.net.util.OnFileDownloadCallback;
import com.garbenor.kuaiji.presenter.ActivityPersonalDetailPresenter;
import com.garbenor.kuaiji.sdk.lbs.DistanceUtil;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.activity.mine.MineEditPersonalActivity;
import com.garbenor.kuaiji.ui.activity.interest.InterestDetailActivity;
import com.garbenor.kuaiji.ui.adapter.AdapterPersonalDetail;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.PersonOrderDialog;
import com.garbenor.kuaiji.util.ToChatActivityUtil;
import com.garbenor.kuaiji.util.ToVideoPlayActivityUtil;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * description:个人主页
 *
 */

public class PersonalDetailActivity extends BaseActivity<ActivityPersonalDetailPresenter> implements ActivityPersonalDetailContract.View{
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_say_hi)
    TextView tvSayHi;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_add_attention)
    ImageView ivAddAttention;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.fl_label)
    TabFlowLayout flLabel;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_meet_id)
    TextView tvMeetId;
    @BindView(R.id.tv_finish_count)
    TextView tvFinishCount;
    @BindView(R.id.recyclewView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    /**
     * Header of the second tab, which shows the published list; bindDataToView makes it visible
     * once the profile has loaded.
     */
    @BindView(R.id.rl_item2)
    RelativeLayout rlPublishTitle;
    @BindView(R.id.view_item1)
    View viewItem1;
    @BindView(R.id.view_item2)
    View viewItem2;
    @BindView(R.id.cl_personl_info)
    ConstraintLayout clPersonlInfo;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tv_publish_sign)
    TextView tvPublishSign;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.tvAttentionBottom)
    TextView tvAttentionBottom;
    @BindView(R.id.clAttention)
    ConstraintLayout clAttention;
    @BindView(R.id.cl_voice)
    ConstraintLayout clVoice;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.cl_choose)
    ConstraintLayout clChoose;
    @BindView(R.id.cl_dengji)
    ConstraintLayout clDengji;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.tvCreditGrade)
    TextView tvCreditGrade;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    private LocationInfo currentLocationInfo; //自己的位置

    /**
     * Photo URLs parsed from the profile's JSON photo string; they feed the pager and are passed
     * whole to BigImageActivity on a photo tap.
     */
    ArrayList<String> listPics = new ArrayList<>();
    /**
     * Last scroll offsets written by the ScrollView listener in initView; both start at 0, and
     * both tabs share this one pair.
     */
    int scrollX =0,scrollY=0;


    /**
     * Stays null until getOpenUserInfoSuccess runs, which is why the click handlers check it
     * before use.
     */
    private UserInfoOpen userInfoOpen;
    private List<PublishContent> publishContentList;
    /**
     * Id of the profile being shown, read from the "userId" Intent extra; 0 means no id was
     * supplied.
     */
    private long userId;
    /**
     * Follow state: 1 marks the follow icon selected, and a click adds a follow only when the
     * value is 0, otherwise it cancels.
     */
    private int isHasAttention =0;//是否已关注

    /**
     * Loads the profile only for a non-zero id, so a missing extra sends no request. The
     * follow-status query and the one-argument addAttention call run only when
     * LoginIntercept(false) returns true, and addAttention is skipped when the id equals the
     * signed-in user's own id.
     */
    @Override
    public void initData() {
        userId = getIntent().getLongExtra("userId", 0);
        if (userId != 0){
            mPresenter.getOpenUserInfo(userId);
            if (InterceptUtil.LoginIntercept(false)){
                mPresenter.getAttentionStatus(userId);
                if (userId != RuntimeData.getInstance().getUserInfo().getId()){
                    mPresenter.addAttention(userId);
                }
            }
        }
    }

    /**
     * The own-profile test compares the userId field set by initData with the signed-in user's id.
     * In that case the follow, more, sign-up and greeting controls are hidden and settings is
     * shown. Follow and more are then reset to INVISIBLE, which overrides GONE so they keep their
     * layout space while staying hidden. After that, the first tab is selected and the stored
     * scroll offset is restored.
     */
    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        if (InterceptUtil.LoginIntercept(false) && userId == RuntimeData.getInstance().getUserInfo().getId()){//登录，自己
            ivAddAttention.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvPublishSign.setVisibility(View.GONE);
            tvSayHi.setVisibility(View.GONE);
            ivSetting.setVisibility(View.VISIBLE);

            ivAddAttention.setVisibility(View.INVISIBLE);
            ivMore.setVisibility(View.INVISIBLE);
        }else {
            ivSetting.setVisibility(View.GONE);
            ivAddAttention.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
        }
        selectTabStyle(0);
        scrollView.smoothScrollTo(scrollX,scrollY); //恢复记录的滚动位置
        // Only records offsets here; selectTabStyle reads them back so switching tabs returns to
        // the last position.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                PersonalDetailActivity.this.scrollX= scrollX;
                PersonalDetailActivity.this.scrollY= scrollY;
            }
        });
    }


    /**
     * Reads userInfoOpen and publishContentList directly, so it relies on getOpenUserInfoSuccess
     * having set both first. The distance text is computed from the device location held in
     * RuntimeData and the profile's coordinates.
     */
    private void bindDataToView(){
        currentLocationInfo = RuntimeData.getInstance().getLocationInfo();
        String distance = DistanceUtil.getDistance(currentLocationInfo.getLatitude(), currentLocationInfo.getLongitude(),
                userInfoOpen.getLatitude(), userInfoOpen.getLongitude());
        //加载图片
        if (userInfoOpen != null && userInfoOpen.getPhotos() != null) {
            // The photos field is a JSON array string of URLs; Gson turns it into a List<String>
            // that is appended to listPics.
            List<String> photos = new Gson().fromJson(userInfoOpen.getPhotos(), new TypeToken<List<String>>() {
            }.getType());
            listPics.addAll(photos);
        }

        mViewPager.setDotLocation(false);
        // With at least one little video the pager gets photos and videos together; a null or
        // empty video list gives a photos-only pager.
        if (userInfoOpen.getLittleVideos() != null && userInfoOpen.getLittleVideos().size() != 0){
            mViewPager.setImgUrls(listPics, userInfoOpen.getLittleVideos());
        }else {
            mViewPager.setImgUrls(listPics);
        }
        mViewPager.setOnPagerClickListener(new CustomViewPager.onPagerClickListener(){

            @Override
            public void onPagerClick(String photo, int position) {
                // A tap opens the full-screen viewer with the whole photo list and the tapped
                // index, but only when the list has at least one photo.
                if(listPics!=null&&listPics.size()>0) {
                    MeetUtils.startActivity(new Intent(PersonalDetailActivity.this, BigImageActivity.class)
                            .putExtra("ImageUrl", listPics)
                            .putExtra("position", position));
                }
            }

            @Override
            public void onPagerVideoClick(String photo, int position) {
                // Wraps the single video at the tapped position in a one-element list, so the
                // player receives only that video; the position indexes getLittleVideos()
                // directly.
                ArrayList<LittleVideo> littleVideo = new ArrayList<>();
                littleVideo.add(userInfoOpen.getLittleVideos().get(position));
                ToVideoPlayActivityUtil.goWithPlayList(littleVideo);
            }
        });
        tvNick.setText(userInfoOpen.getNickname());//昵称
        tvNickName.setText(userInfoOpen.getNickname());

        // The avatar URL is derived from the same photos string by AvatarConvertUtil, so avatar
        // and gallery come from one field.
        avatar.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load(); //头像

        //关注
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (clAttention != null){
                    clAttention.setVisibility(View.VISIBLE);
                }
            }
        },5000);

        // The credit badge shows only for a positive grade; for example, a grade of 3 gives the
        // text "信3", while 0 or below hides it.
        if (userInfoOpen.getCreditGrade() <= 0){
            tvCreditGrade.setVisibility(View.GONE);
        }else {
            tvCreditGrade.setVisibility(View.VISIBLE);
            tvCreditGrade.setText("信"+userInfoOpen.getCreditGrade());
        }
        clChoose.setVisibility(View.VISIBLE);
        tvDistance.setVisibility(View.VISIBLE);  //距离
        rlPublishTitle.setVisibility(View.VISIBLE);
        tvDistance.setText(distance);
        // Age is set only when the birthday string is non-null and non-empty; otherwise the view
        // keeps its layout text.
        if (userInfoOpen.getBirthday() != null && !TextUtils.isEmpty(userInfoOpen.getBirthday())) {//年龄
            tvAge.setText(DateUtil.getAge(userInfoOpen.getBirthday()));
        }
        // Height is an Object that may be null, in which case a placeholder replaces the number.
        Object height = userInfoOpen.getHeight();
        tvHeight.setText("身   高  " + (height == null ? " 无":height) + " cm"); //身高
        tvXueli.setText("学   历   " + userInfoOpen.getXueli()); //学历
        // Gender picks the styling. BOY shows a wealth-grade banner and a VIP badge chosen by
        // vipGrade, while GIRL shows a star-grade banner and a certification badge chosen by
        // hasCertificate. Any other gender leaves both untouched.
        switch (GenderEnum.getByValue(userInfoOpen.getGender())) {
            case BOY:
                clDengji.setBackgroundResource(R.mipmap.caifudengji);
                grade.setText("财富等级"+userInfoOpen.getVipGrade());
                tvAuth.setText("非会员");
                tvAge.setBackgroundResource(R.drawable.shape_bac_sex_man);
                Drawable man = getResources().getDrawable(R.drawable.ic_sex_man_white);
                man.setBounds(0, 0, man.getMinimumWidth(), man.getMinimumHeight());
                tvAge.setCompoundDrawables(man, null, null, null);
                // The gold tiers share one white-on-gold badge and the diamond tiers share the
                // diamond badge, each labelled with the enum's description. NOT_VIP gets the grey
                // "non-member" style.
                VipGradeEnum vipGradeEnum = VipGradeEnum.getByCode(userInfoOpen.getVipGrade());
                switch (vipGradeEnum) {
                    case NOT_VIP:
                        tvAuth.setTextColor(Color.parseColor("#999999"));
                        tvAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                        Drawable vipBlack = getResources().getDrawable(R.drawable.ic_vip_gray);
                        vipBlack.setBounds(0, 0, vipBlack.getMinimumWidth(), vipBlack.getMinimumHeight());
                        tvAuth.setCompoundDrawables(vipBlack, null, null, null);
                        tvAuth.setText("非会员");
                        break;
                    case GOLD_1:
                    case GOLD_2:
                    case GOLD_3:
                        tvAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_gold);
                        tvAuth.setTextColor(Color.WHITE);
                        Drawable vipWhite = getResources().getDrawable(R.drawable.ic_vip_gold_white);
                        vipWhite.setBounds(0, 0, vipWhite.getMinimumWidth(), vipWhite.getMinimumHeight());
                        tvAuth.setCompoundDrawables(vipWhite, null, null, null);
                        tvAuth.setText(vipGradeEnum.getDesc());
                        break;
                    case DIAMOND_1:
                    case DIAMOND_2:
                    case DIAMOND_3:
                        tvAuth.setTextColor(Color.parseColor("#F8C677"));
                        tvAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_diamond);
                        Drawable vipYellow = getResources().getDrawable(R.drawable.ic_vip);
                        vipYellow.setBounds(0, 0, vipYellow.getMinimumWidth(), vipYellow.getMinimumHeight());
                        tvAuth.setCompoundDrawables(vipYellow, null, null, null);
                        tvAuth.setText(vipGradeEnum.getDesc());
                        break;
                    default:
                        break;
                }
                break;
            case GIRL:
                clDengji.setBackgroundResource(R.mipmap.mingxingdengji);
                grade.setText("明星等级"+userInfoOpen.getVipGrade());
                tvAuth.setText("未认证");
                tvAge.setBackgroundResource(R.drawable.shape_bac_sex_women);
                Drawable woman = getResources().getDrawable(R.drawable.ic_sex_woman_white);
                woman.setBounds(0, 0, woman.getMinimumWidth(), woman.getMinimumHeight());
                tvAge.setCompoundDrawables(woman, null, null, null);
                // NOT keeps the grey style but makes the badge INVISIBLE, so the space is kept.
                // NORMAL, FAST and ADMIN all show the same "verified" badge.
                CertTypeEnum certTypeEnum = CertTypeEnum.getByCode(userInfoOpen.getHasCertificate());
                switch (certTypeEnum) {
                    case NOT:
                        Drawable no = getResources().getDrawable(R.drawable.ic_auth_gray);
                        no.setBounds(0, 0, no.getMinimumWidth(), no.getMinimumHeight());
                        tvAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                        tvAuth.setCompoundDrawables(no, null, null, null);
                        tvAuth.setText("未认证");
                        tvAuth.setTextColor(Color.parseColor("#999999"));
                        tvAuth.setVisibility(View.INVISIBLE);
                        break;
                    case NORMAL:
                    case FAST:
                    case ADMIN:
                        tvAuth.setVisibility(View.VISIBLE);
                        Drawable auth = getResources().getDrawable(R.drawable.ic_auth_white);
                        auth.setBounds(0, 0, auth.getMinimumWidth(), auth.getMinimumHeight());
                        tvAuth.setCompoundDrawables(auth, null, null, null);
                        tvAuth.setText("已认证");
                        tvAuth.setBackgroundResource(R.mipmap.ic_bac_auth);
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
        tvMeetId.setText("悦技号  " + userId);//悦技号
        // A long press copies the numeric id as text; returning false leaves the event unconsumed.
        tvMeetId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyUtils.copyToClipboard("" + userId);
                return false;
            }
        });
        String profession = userInfoOpen.getProfession();
        tvIndustry.setText("职   业  " + (profession == null ? " 无":profession)); //行业

        // The character labels are another JSON array string; when Gson returns null, no adapter
        // is set and the tag layout stays empty.
        List<String> characters = new Gson().fromJson(userInfoOpen.getCharacterLabel(), new TypeToken<List<String>>() {
        }.getType());//性格标签
        TagAdapter tagAdapter;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DensityUtils.dp2px(this,20),0,0,0);
        if (characters != null) {
            tagAdapter = new TagAdapter<String>(this, characters) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) View.inflate(mContext, R.layout.item_colors_flow_tag, null);
                    textView.setText(s);
                    // Tag backgrounds cycle every three items: positions 0, 3 and 6 use colors_3,
                    // positions 1 and 4 use colors_1, and positions 2 and 5 use colors_2.
                    int i = position % 3;
                    if (i == 0) {
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_3));
                    } else if (i == 1) {
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_1));
                    } else if (i == 2) {
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_2));
                    }
                    return textView;
                }
            };
            flLabel.setAdapter(tagAdapter);
        }
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(DensityUtils.dp2px(this,35),
                DensityUtils.dp2px(this,35));
        //发布的任务

        tvFinishCount.setText("已完成活动" + userInfoOpen.getOrderCount() + "次");

        // Nested scrolling is turned off so the list scrolls with the outer ScrollView instead of
        // scrolling on its own.
        BaseRecyclerAdapter adapter = new AdapterPersonalDetail(this, publishContentList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        // Tapping a published item opens its detail screen, keyed by that item's id.
        adapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent publishContent) {
                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", publishContent.getId());
            }
        });


        /*加载语音*/
        voiceTime.setText(userInfoOpen.getSoundTime() + "′′");
        // A sound time of 0 hides the voice block; any other value stays visible, for example 12
        // is shown as "12′′".
        if (userInfoOpen.getSoundTime() == 0) {
            clVoice.setVisibility(View.GONE);
        } else {
            clVoice.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Handles every clickable control on the page; repeated taps that AntiShakeUtils flags as
     * invalid are dropped before the switch.
     */
    @OnClick({R.id.cl_voice,R.id.iv_back,R.id.iv_add_attention,R.id.rl_item1,R.id.rl_item2,R.id.tv_publish_sign,R.id.tv_say_hi,R.id.iv_more,R.id.iv_setting,R.id.tv_report,R.id.tvAttentionBottom})
    public void onViewClicked(View view) {
        if (AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.cl_voice:
                playSound();
                break;
            case R.id.tvAttentionBottom:
            case R.id.iv_add_attention://关注
                // Login is checked with the prompting variant. The local flag is not changed here;
                // it only changes in addAttentionSuccess or cancelAttentionSuccess once the
                // request succeeds.
                if (InterceptUtil.LoginIntercept(true)) {
                    if (isHasAttention == 0){
                        mPresenter.addAttention(userId, 0);
                    }else {
                        mPresenter.cancelAttention(userId, 0);
                    }
                }
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_more://更多
                // The more screen always gets the id, but gets the avatar URL only after the
                // profile has loaded.
                Intent intent=new Intent(this,PersonalDetailMoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("userId",userId);
                if(userInfoOpen!=null){
                    bundle.putString("avatorUrl", AvatarConvertUtil.convert(userInfoOpen.getPhotos()));
                }
                intent.putExtras(bundle);
                MeetUtils.startActivity(intent);
                break;
            case R.id.iv_setting: //编辑资料
                if (InterceptUtil.LoginIntercept(true)){
                    MeetUtils.startActivity(MineEditPersonalActivity.class);
                }
                break;
            case R.id.rl_item1://我的主页
                // Tab 0 also shows the tips bar, which tab 1 hides.
                selectTabStyle(0);
                rlTips.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_item2://我的任务
                selectTabStyle(1);
                rlTips.setVisibility(View.GONE);
                break;
            case R.id.tv_publish_sign://报名
                // Sign-up needs a loaded profile and a login. Same-gender users are stopped with a
                // toast, and the choice made in the dialog is sent with the profile's own id.
                if (userInfoOpen == null) {
                    return ;
                }
                if (InterceptUtil.LoginIntercept(true) ) {
                    if (userInfoOpen.getGender() == RuntimeData.getInstance().getGender().getCode() ){
                        ToastUtil.toastLongMessage("暂不支持同性匹配！");
                        return;
                    }
                    PersonOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), new PersonOrderDialog.ChooseResultListener() {
                        @Override
                        public void onFinish(String result) {
                            mPresenter.signUp(userInfoOpen.getId(), result);
                        }
                    });
                }
                break;
            case R.id.tv_say_hi: //打招呼
                if (userInfoOpen == null) {
                    return ;
                }
                // A greeting needs a login. When the local payment intercept is switched on,
                // PayMentUserIntercept must also pass; with it off, login alone is enough.
                if (InterceptUtil.LoginIntercept(true) && (!RuntimeData.getInstance().isOpenLocalPaymentIntercept()||InterceptUtil.PayMentUserIntercept(true))) {
                    if (userInfoOpen != null) {
                        ToChatActivityUtil.goWithInfo(this, "" + userInfoOpen.getId(), userInfoOpen.getNickname(),
                                AvatarConvertUtil.convert(userInfoOpen.getPhotos()));
                    }
                }
                break;
            case R.id.tv_report://举报
                // The id comes from the intent, so reporting works before or without the profile.
                MeetUtils.startActivity(ReportActivity.class, "userId", userId);
                break;
            default:
                break;
        }
    }


    /**
     * Does nothing without a profile or a non-empty sound URL. Otherwise it downloads the file and
     * plays the local copy once the download finishes. It is called both after the profile loads
     * and on each voice tap, and every call issues a fresh download request.
     */
    private void playSound() {
        if (userInfoOpen == null || StringUtil.empty(userInfoOpen.getSoundUrl())) {
            return;
        }
        DownloadUtil.getInstance().downloadFile(userInfoOpen.getSoundUrl(), new OnFileDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish(String localPath) {
                // A null local path ends playback silently, as does a failed download, since
                // onFailure is empty.
                if (localPath == null) { return;  }
                // An ExceptionInInitializerError raised while the audio player starts is caught
                // and ignored, so playback simply does not happen.
                try {
                    AudioPlayer.getInstance().startPlay(localPath, new AudioPlayer.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                        }
                    });
                }catch (ExceptionInInitializerError e){

                }

            }

            @Override
            public void onFailure() {
            }
        });


    }



    /**
     * 切换
     * @param position
     */
    private void selectTabStyle(int position) {
        // Position 0 shows the personal info, and any other value shows the published list.
        if (position == 0){//个人介绍
            // The selected title is drawn at 24sp in the darker colour and the other at 15sp in
            // the lighter one, and only the selected tab's indicator is shown.
            tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvItem1.setTextColor(Color.parseColor("#333333"));
            tvItem2.setTextColor(Color.parseColor("#666666"));
            viewItem1.setVisibility(View.VISIBLE);
            viewItem2.setVisibility(View.GONE);
            // The choose block is tied to tab 0, so it is hidden whenever the published list is
            // showing.
            clChoose.setVisibility(View.VISIBLE);
            clPersonlInfo.setVisibility(View.VISIBLE);//主页展示
            mRecyclerView.setVisibility(View.GONE);//发布的任务隐藏
        }else{//发布的任务
            tvItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvItem2.setTextColor(Color.parseColor("#333333"));
            tvItem1.setTextColor(Color.parseColor("#666666"));
            viewItem2.setVisibility(View.VISIBLE);
            viewItem1.setVisibility(View.GONE);
            clChoose.setVisibility(View.GONE);
            clPersonlInfo.setVisibility(View.GONE);//主页隐藏
            mRecyclerView.setVisibility(View.VISIBLE);//发布的任务展示
        }
        // Both tabs restore the same stored offset, because only one scroll pair is recorded.
        scrollView.smoothScrollTo(scrollX,scrollY); //恢复记录的滚动位置
    }

    LDialog publishContentMatchDialog = null;
    /**
     * 请求API成功返回
     */
    @Override
    public void getOpenUserInfoSuccess(RpOpenUserInfo.ResponseData responseData) {
        // Both fields must be stored before bindDataToView, which reads them; playSound then
        // starts the voice clip automatically on load.
        userInfoOpen = responseData.getUserInfo();
        publishContentList = responseData.getPublishContentList();
        LogUtil.d(TAG, "getOpenUserInfoSuccess: userInfoOpen = " + responseData);
        bindDataToView();
        playSound();
    }

    @Override
    public void getAttentionStatusSuccess(Integer attentionStatus) {
        // Only a status of 1 marks the follow icon as selected.
        isHasAttention = attentionStatus;
        ivAddAttention.setSelected(isHasAttention==1);
    }

    @Override
    public void addAttentionSuccess(String msg) {
        ToastUtil.toastShortMessage("添加关注" + msg);
        // The local state switches to followed only after the server confirms, keeping the flag in
        // line with the icon.
        isHasAttention = 1;
        ivAddAttention.setSelected(isHasAttention==1);
    }

    @Override
    public void cancelAttentionSuccess(String msg) {
        ToastUtil.toastShortMessage("取消关注" + msg);
        // Resets the flag to 0, so the next follow tap adds the follow again.
        isHasAttention = 0;
        ivAddAttention.setSelected(isHasAttention==1);
    }

    @Override
    public void signUpSuccess(SignUp signUp) {
        // The confirmation dialog's button only dismisses it; no further action follows a
        // successful sign-up.
        CommonDialogUtil.createOneBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "提示", "您已发出了邀请，兴趣台和消息框都会有活动参与的状态和结果", "知道了", new CommonDialogUtil.OnOneBtnListener() {
            @Override
            public void onConfirmBtnClick() {

            }
        });
    }

    /**
     * 请求API失败
     * @param code
     */
    @Override
    public void onApiFailure(int code, String msg) {
        // When the target user is unavailable, the message is shown and the page closes; any other
        // code only shows the message.
        if (code == ResponseExceptionEnum.NO_AVAILABLE_TARGET_USER.getCode()){
            ToastUtil.toastShortMessage(msg);
            finish();
        }else{
            ToastUtil.toastShortMessage(msg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any clip started by playSound; any Throwable from the player is ignored so the
        // screen can still close.
        try {
            AudioPlayer.getInstance().stopPlay();
        }catch (Throwable e){

        }
    }

    @Override
    public int onBindLayout() {
        // Layout resource supplied to the base class for this screen.
        return R.layout.activity_personal_detail;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler; these fields stay null until this call,
        // and ButterKnife needs the views to already be in the content view.
        ButterKnife.bind(this);
    }




}
