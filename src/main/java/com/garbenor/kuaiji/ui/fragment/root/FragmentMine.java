/*
 * Draws the signed-in user's profile page: nickname, avatar, ID, balances, income, a row of four
 * shortcut slots whose icons and labels depend on gender, and a tag menu of five entries. All
 * drawing goes through refreView. initView calls it with the cached RuntimeData user, and the
 * user-info and login-status event subscribers call it again. onResume asks the server for fresh
 * user info and passes it to UserInfoHandleUtil rather than drawing it itself. onViewClicked
 * routes clicks by view id, and several targets first pass a login check.
 */
package com.garbenor.kuaiji.ui.fragment.root;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.AttentionCategoryEnum;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.event.UserInfoChangeEvent;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.CopyUtils;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.im.util.UnreadContactUsMessageUtil;
import com.garbenor.kuaiji.sdk.umeng.share.ShareUtil;
import com.garbenor.kuaiji.ui.activity.AttentionByCategoryActivity;
import com.garbenor.kuaiji.ui.activity.CustomerCenterActivity;
import com.garbenor.kuaiji.ui.activity.FeedbackActivity;
import com.garbenor.kuaiji.ui.activity.InterestRefreshRechargeActivity;
import com.garbenor.kuaiji.ui.activity.InterestTopRechargeActivity;
import com.garbenor.kuaiji.ui.activity.InvitationActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.PublishManagerActivity;
import com.garbenor.kuaiji.ui.activity.SoundRecordingActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineAccountActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineEditPersonalActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineGirlAuthActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineSettingActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineVideoAuthActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineWithdrawActivity;
import com.garbenor.kuaiji.ui.adapter.MenuTagAdapter;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.ToChargeActivityUtil;
import com.garbenor.kuaiji.util.ToPicViewActivityUtil;
import com.garbenor.kuaiji.util.UserInfoConvertUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no user state of its own. Each redraw reads the UserInfo it is given, while the displayed
 * ID and some click branches read RuntimeData directly.
 */
public class FragmentMine extends BaseFragment {
    @BindView(R.id.iv_head)
    AsyncImageView ivHead;
    @BindView(R.id.ivRedDot)
    ImageView ivRedDot;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_cert)
    TextView tvCert;

    @BindView(R.id.yueji_id)
    TextView yuejiId;

    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.all_withdraw)
    TextView allWithdraw;
    @BindView(R.id.has_message)
    TextView hasMessage;
    @BindView(R.id.attention)
    TextView attention;

    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.month)
    TextView month;

    @BindView(R.id.vip_grade)
    ImageView vipGrade;
    @BindView(R.id.vip_desc)
    TextView vipDesc;
    /**
     * The four iv/tv/tv groups form the shortcut slots. setGirlUI or setBoyUI fills all twelve
     * views, and each ll_zhushou_N click branch must match what the slot shows.
     */
    @BindView(R.id.iv_zhushou_1)
    ImageView ivZhushou1;
    @BindView(R.id.tv_zhushou_1)
    TextView tvZhushou1;
    @BindView(R.id.tv_zhushou_1_1)
    TextView tvZhushou11;
    @BindView(R.id.iv_zhushou_2)
    ImageView ivZhushou2;
    @BindView(R.id.tv_zhushou_2)
    TextView tvZhushou2;
    @BindView(R.id.tv_zhushou_2_2)
    TextView tvZhushou22;
    @BindView(R.id.iv_zhushou_3)
    ImageView ivZhushou3;
    @BindView(R.id.tv_zhushou_3)
    TextView tvZhushou3;
    @BindView(R.id.tv_zhushou_3_3)
    TextView tvZhushou33;
    @BindView(R.id.iv_zhushou_4)
    ImageView ivZhushou4;
    @BindView(R.id.tv_zhushou_4)
    TextView tvZhushou4;
    @BindView(R.id.tv_zhushou_4_4)
    TextView tvZhushou44;
    @BindView(R.id.cl_shouyi)
    ConstraintLayout clShouyi;

    @BindView(R.id.zhushou)
    TextView zhushou;

    /**
     * The tag strip filled in initData. A tag's index in that list is the position handed to
     * onTagClick.
     */
    @BindView(R.id.fl_menu)
    TabFlowLayout flMenu;

    /**
     * Created once in initData over the fixed list of five menu labels.
     */
    MenuTagAdapter menuAdapter;

    /**
     * Runs on whichever thread posted the event, so views change on the poster's thread. An event
     * carrying no UserInfo is ignored, leaving the page as last drawn.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        LogUtil.d(TAG, "userinfo == " + event.toString());
        if (event.getUserInfo() != null) {
            refreView(event.getUserInfo());
        }
    }

    @Override
    public void initData() {
        // The order of these five labels must match the case numbers in onTagClick: position 0 is
        // the first label, position 4 the last. Adding or reordering labels without changing the
        // switch sends taps to the wrong screen.
        List<String> list = new ArrayList<>();
        list.add("需求管理");
        list.add("账单");
        list.add("客服");
        list.add("投诉");
        list.add("关于我们");
        menuAdapter = new MenuTagAdapter(getActivity(), list);
        flMenu.setAdapter(menuAdapter);
        // Caps selection at one tag.
        flMenu.setMaxSelectCount(1);
        flMenu.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent, boolean clicked) {
                // A position outside 0 to 4 matches no case and does nothing.
                switch (position) {
                    case 0:
                        MeetUtils.startActivity(PublishManagerActivity.class);
                        break;
                    case 1:
                        // Only the second entry is gated by a login check. If the check fails,
                        // nothing is started and false is returned.
                        if (InterceptUtil.LoginIntercept(true)) {
                            Intent intent = new Intent(getActivity(), MineAccountActivity.class);
                            intent.putExtra("payFor", -1);
                            MeetUtils.startActivity(intent);
                        } else {
                            return false;
                        }
                        break;
                    case 2:
                        MeetUtils.startActivity(CustomerCenterActivity.class);
                        break;
                    case 3:
                        MeetUtils.startActivity(FeedbackActivity.class);
                        break;
                    case 4:
                        ToPicViewActivityUtil.goWithInfo("关于我们", R.mipmap.pic_about);
                        break;
                }
                // Every path returns false, whether or not a screen was opened.
                return false;
            }
        });
    }

    @Override
    public void initView() {
        // The first draw uses the cached user from RuntimeData. onResume then asks the server for
        // a newer copy.
        refreView(RuntimeData.getInstance().getUserInfo());
        UnreadContactUsMessageUtil.freshUnreadCount(0L);
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_mine;
    }

    @Subscribe(code = Constants.CONTACT_US_UNREAD_MESSAGE_COUNT, threadMode = ThreadMode.MAIN)
    public void onContactUsUnreadMessageCount(Integer unreadCount) {
    }

    /**
     * Runs on the main thread. Unlike onUserInfoChange, it passes the event's UserInfo on without
     * a null check; refreView only reads it after the login check passes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        refreView(event.getUserInfo());
    }

    private void refreView(UserInfo data) {
        // When the login check fails, every text field is reset to a zero or placeholder value and
        // the method returns before data is read. The VIP grade image, the red dot and the slot
        // labels keep whatever was last drawn.
        if (!InterceptUtil.LoginIntercept(false, getActivity())) {
            ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.pic_default));
            tvNickName.setText("点击登录");
            yuejiId.setText("");
            credit.setText("0.0");
            allWithdraw.setText("0.0");
            hasMessage.setText("0");
            attention.setText("0");
            today.setText("¥0.0");
            yesterday.setText("¥0.0");
            month.setText("¥0.0");
            vipDesc.setText("信0 升级明星等级专享超值权益");
            tvCert.setText("去认证");
            return;
        }

        // The certificate text follows the count: a positive count is certified.
        if (data.getHasCertificate() > 0) {
            tvCert.setText("已完成认证");
        } else {
            tvCert.setText("去认证");
        }

        // From here on the user is logged in, and every field is filled from data except the ID.
        tvNickName.setText(data.getNickname());
        ivHead.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
        // The ID comes from RuntimeData's user, not from data, so it can differ from the other
        // fields if the two disagree. Adding 0L makes the sum a long, so an ID of 10086 shows as
        // "ID: 10086".
        yuejiId.setText("ID: " + (RuntimeData.getInstance().getUserInfo().getId() + 0L));
        // The listener is replaced on every redraw. A long press copies the bare number from
        // RuntimeData, e.g. "10086" without the "ID: " prefix. Returning false leaves the long
        // click unconsumed.
        yuejiId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CopyUtils.copyToClipboard(RuntimeData.getInstance().getUserInfo().getId() + 0L + "");
                return false;
            }
        });

        // The red dot shows only while the user has no sound URL; once one is stored, it is
        // hidden.
        if (StringUtil.empty(data.getSoundUrl())) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }

        // Balance, message count and attention count are shown with string concatenation, without
        // formatting.
        credit.setText(data.getBalance() + "");
        // Shows the withdrawable amount plus the amount already withdrawn, added as decimals. For
        // example, 12.5 and 7.5 show as "20.0", 1.1 and 2.2 as "3.3". A whole-number sum still
        // prints with ".0".
        allWithdraw.setText(new BigDecimal(data.getCanWithdrawCashSum().toString()).add(new BigDecimal(data.getHasWithdrawCash().toString())) + "");
        hasMessage.setText(data.getHasMessageUserCount() + "");
        attention.setText(data.getAttentionCount() + "");

        // The income values get a "¥" prefix with no rounding, so they show as the getters return
        // them.
        today.setText("¥" + data.getIncomeToday());
        yesterday.setText("¥" + data.getIncomeYesterday());
        month.setText("¥" + data.getIncomeMonth());
        // The grade icon depends on both gender and VIP grade, so it is redrawn on every logged-in
        // refresh.
        vipGrade.setImageResource(UserInfoConvertUtil.vipGradeToRes(GenderEnum.getByValue(data.getGender()), data.getVipGrade()));

        // UNKNWON is grouped with GIRL, so only BOY gets the boy slot layout. Any other gender
        // value leaves the slots as last drawn.
        switch (GenderEnum.getByValue(data.getGender())) {
            case UNKNWON:
            case GIRL:
                setGirlUI(data);
                break;
            case BOY:
                setBoyUI(data);
                break;
        }
    }

    @OnClick({R.id.ll_has_message, R.id.ll_attention, R.id.rl_to_vip,
            R.id.cl_luyin, R.id.introduce, R.id.iv_setting, R.id.tv_nick_name, R.id.tv_cert, R.id.ll_credit, R.id.tv_invite,
            R.id.ll_zhushou_1, R.id.ll_zhushou_2, R.id.ll_zhushou_3, R.id.ll_zhushou_4, R.id.tv_edit, R.id.edit_info, R.id.iv_head})
    public void onViewClicked(View view) {
        // Clicks on ids outside this switch do nothing. Branches that check login stop at the
        // check when it fails.
        switch (view.getId()) {
            case R.id.iv_head:
                //查看个人资料
                if (!InterceptUtil.LoginIntercept(true)) {
                    break;
                }
                // Opens the user's own detail page, passing RuntimeData's user id as a long under
                // "userId".
                MeetUtils.startActivity(PersonalDetailActivity.class,"userId",RuntimeData.getInstance().getUserInfo().getId().longValue());
                break;
            case R.id.tv_nick_name:
                if (!InterceptUtil.LoginIntercept(true)) {
                    break;
                }
                break;
            case R.id.tv_share:
                // Opens the share board only when a client system config is loaded; otherwise the
                // tap does nothing.
                if (RuntimeData.getInstance().getSystemConfigClient() != null) {
                    ShareUtil.showShareBoard(getActivity(), RuntimeData.getInstance().getSystemConfigClient().getShareEntryBoy(), null);
                }
                break;
            case R.id.tv_cert:
                // Opens the same authentication screen whatever the user's gender.
                if (InterceptUtil.LoginIntercept(true)) {
                    MeetUtils.startActivity(MineGirlAuthActivity.class);
                }
                break;
            // Opens balance recharge without a login check, as the ll_zhushou_3 slot also does.
            case R.id.ll_credit:
                ToChargeActivityUtil.toBalanceRecharge();
                break;
            // Opens the category list titled "沟通过" with the HAS_MESSAGE category code. It goes
            // through the fragment's own startActivity, with no login check.
            case R.id.ll_has_message:
                Intent intent = new Intent(getActivity(), AttentionByCategoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "沟通过");
                bundle.putInt("category", AttentionCategoryEnum.HAS_MESSAGE.getCategoryCode());
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            // Same screen as the previous branch, titled "关注" with the ME_LIKE category code.
            case R.id.ll_attention:
                Intent intent2 = new Intent(getActivity(), AttentionByCategoryActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "关注");
                bundle2.putInt("category", AttentionCategoryEnum.ME_LIKE.getCategoryCode());
                intent2.putExtras(bundle2);
                startActivity(intent2);

                break;
            case R.id.tv_invite:
                MeetUtils.startActivity(InvitationActivity.class);
                break;

            // The slot 1 labels come from setGirlUI/setBoyUI, so keep this branch in step with
            // them: every gender but BOY gets the girl layout. It checks RuntimeData's gender,
            // not the gender of the last drawn user.
            case R.id.ll_zhushou_1:
                if (RuntimeData.getInstance().getGender() != GenderEnum.BOY) {
                    //刷新技能
                    MeetUtils.startActivity(InterestRefreshRechargeActivity.class);
                } else {
                    MeetUtils.startActivity(InterestTopRechargeActivity.class);
                }
                break;
            // Opens video authentication for both genders, although the slot's label differs
            // between setGirlUI and setBoyUI.
            case R.id.ll_zhushou_2:
                //认证视频
                MeetUtils.startActivity(MineVideoAuthActivity.class);
                break;
            case R.id.ll_zhushou_3:
                //充值
                ToChargeActivityUtil.toBalanceRecharge();
                break;
            case R.id.ll_zhushou_4:
                //提现
                MeetUtils.startActivity(MineWithdrawActivity.class);
                break;
            case R.id.rl_to_vip:
                // 充值等级
                ToChargeActivityUtil.toVipRecharge();
                break;
            case R.id.iv_setting:
                MeetUtils.startActivity(MineSettingActivity.class);
                break;
            case R.id.cl_luyin:
                MeetUtils.startActivity(SoundRecordingActivity.class);
                break;
            case R.id.introduce:
                // Only GIRL gets the first picture; BOY and UNKNWON get the second. Tapping the
                // picture opens VIP recharge, like the rl_to_vip branch.
                DialogUtil.createPicDialog(RuntimeData.getInstance().getGender() == GenderEnum.GIRL ? R.mipmap.introduce_mingxingdengji : R.mipmap.introduce_caifudengji, new DialogUtil.OnPicClickListener() {
                    @Override
                    public void onClick() {
                        ToChargeActivityUtil.toVipRecharge();
                    }
                });
                break;
            // Both ids share one branch and the same login-gated edit screen.
            case R.id.tv_edit:
            case R.id.edit_info:
                if (InterceptUtil.LoginIntercept(true)) {
                    MeetUtils.startActivity(MineEditPersonalActivity.class);
                }
                break;
        }
    }

    /**
     * Fills all four slots and the VIP text for the girl layout, which refreView also uses for
     * UNKNWON. The text prefixes the credit grade, e.g. grade 3 gives "信3 升级明星等级专享超值权益".
     */
    private void setGirlUI(UserInfo data) {
        zhushou.setText("赚钱助手");
        ivZhushou1.setImageResource(R.mipmap.icon_user_skill);
        ivZhushou2.setImageResource(R.mipmap.icon_user_video);
        ivZhushou3.setImageResource(R.mipmap.icon_user_recharge);
        ivZhushou4.setImageResource(R.mipmap.icon_user_withdraw);
        tvZhushou1.setText("技能刷新");
        tvZhushou11.setText("提升技能活跃");
        tvZhushou2.setText("视频赚钱");
        tvZhushou22.setText("认证视频赚钱");
        tvZhushou3.setText("充值");
        tvZhushou33.setText("充值魅力");
        tvZhushou4.setText("快速提现");
        tvZhushou44.setText("自由上班");
        vipDesc.setText("信" + data.getCreditGrade() + " 升级明星等级专享超值权益");
    }

    /**
     * Counterpart of setGirlUI for BOY. It changes the same views, so the two must keep setting
     * the full set between them. Slots 3 and 4 share labels with the girl layout; grade 3 gives
     * "信3 升级财富等级专享超值权益".
     */
    private void setBoyUI(UserInfo data) {
        zhushou.setText("招人助手");
        ivZhushou1.setImageResource(R.mipmap.icon_up);
        ivZhushou2.setImageResource(R.mipmap.icon_upgrade);
        ivZhushou3.setImageResource(R.mipmap.icon_recharge);
        ivZhushou4.setImageResource(R.mipmap.icon_withdraw);
        tvZhushou1.setText("置顶订单");
        tvZhushou11.setText("快速招人");
        tvZhushou2.setText("提升身份");
        tvZhushou22.setText("认证视频");
        tvZhushou3.setText("充值");
        tvZhushou33.setText("充值魅力");
        tvZhushou4.setText("快速提现");
        tvZhushou44.setText("自由上班");
        vipDesc.setText("信" + data.getCreditGrade() + " 升级财富等级专享超值权益");
    }


    @Override
    public void onResume() {
        super.onResume();
        //获得Info
        HttpModelUtil.getInstance().getUserInfo(new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserInfoHandleUtil.OnUserInfoFresh(data);
            }

            @Override
            public boolean onFailed(int code, String errorMsg) {
                // Leaves failure handling, and its return value, to the base callback.
                return super.onFailed(code, errorMsg);
            }

            @Override
            public void retry() {
                // Passes this same callback again, so a retried request is handled the same way as
                // the first, including further retries.
                HttpModelUtil.getInstance().getUserInfo(this);
            }
        });
    }


}
