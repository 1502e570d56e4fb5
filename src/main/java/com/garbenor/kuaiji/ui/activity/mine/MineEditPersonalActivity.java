/*
 * Lets the signed-in user edit their profile. It reads the current user and the system config from
 * RuntimeData, builds option lists and single-column wheel pickers, redraws the labels on each
 * resume, and sends each edited field to the presenter as a key/value pair through editUserInfo.
 * The photo wall is edited locally and saved as one JSON list under "photos". Local paths are
 * first compressed on a disk-IO thread and converted to URLs by the presenter, and
 * batchImageConvertSuccess puts those URLs into place before the save. The save button is enabled
 * only while the wall differs from the stored photos, and the back button offers to save when it
 * is enabled. Presenter callbacks either close the screen, after a save confirmed from back, or
 * refresh the button and the labels.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.UserRoleEnum;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.PermissionUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.TinyPictureUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.ActivityMineEditPersonalContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineEditPersonalPresenter;
import com.garbenor.kuaiji.ui.activity.LoginBindPhoneActivity;
import com.garbenor.kuaiji.util.UserInfoConvertUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息页
 */
public class MineEditPersonalActivity extends BaseActivity<ActivityMineEditPersonalPresenter> implements ActivityMineEditPersonalContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_xueli_title)
    TextView tvXueliTitle;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_height_title)
    TextView tvHeightTitle;
    /**
     * Sortable photo grid whose data list is the working copy of the photo wall. It is compared
     * with the stored photos by saveBtnStatusChange and read again by savePicture.
     */
    @BindView(R.id.personal_pic)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_mt_number)
    TextView tvMtNumber;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_sex)
    TextView tvSex;


    /**
     * Eighty strings from "120cm" to "199cm". Index i stands for i + 120 cm, so the default index
     * 45 is "165cm".
     */
    private List<String> heightList;
    private List<String> professionList;
    /**
     * Filled from the system config's JSON array. The shadow-lover type picker shows it, and its
     * confirm button sends the chosen entry.
     */
    private List<String> shadowLoverTypeDescList;
    private List<String> xueliList;
    private List<String> carList;
    private List<String> labelList;
    /**
     * Sixty-one strings from "0" to "60", so an index equals the age it shows. For example, index
     * 25 is "25".
     */
    private List<String> ageList;
    private List<String> incomeYearList;
    private List<String> characterBoyList;
    private List<String> characterGirlList;
    /**
     * Each picker is built once in initData and shown from onViewClicked. Its confirm button reads
     * the matching current*Select index.
     */
    private OptionsPickerView<String> buildShadowLoverTypeDesc;
    private OptionsPickerView<String> buildBirthday;
    private OptionsPickerView<String> buildXueli;
    private OptionsPickerView<String> buildProfession;
    private OptionsPickerView<String> buildHeight;
    /**
     * Indices into the matching lists. Each starts at a default or the user's stored value and is
     * updated as the wheel moves.
     */
    private int currentProfessionSelect;
    private int currentShadowLoverTypeDescSelect;
    private int currentXueliSelect;
    private int currentHeightSelect;
    private int currentAgeSelect;

    /**
     * True only when user info exists and its gender maps to BOY. It chooses the boy or girl
     * profession list and the character label JSON passed to the label screen.
     */
    private boolean isMan = false;
    private SystemConfigClient systemConfig;
    /**
     * Request codes that tell apart the results handled in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private BGAPhotoHelper mPhotoHelper;
    private static final int REQUEST_CODE_CROP = 3;
    /**
     * Snapshot of the wall taken at save time. batchImageConvertSuccess overwrites its local-path
     * entries in place before it is sent.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    /**
     * Local-path entries of picWallList, in wall order. Its size sets how many files are
     * compressed and converted.
     */
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();
    /**
     * Set when the user confirms saving from the back dialog, so that editUserInfoSuccess finishes
     * the activity. The empty-wall check and the failure callbacks reset it.
     */
    private boolean clickBackFinish = false;
    @BindView(R.id.rl_shadow_lover_desc)
    RelativeLayout rlShadowLoverDesc;
    @BindView(R.id.rl_shadow_lover_type)
    RelativeLayout rlShadowLoverType;
    @BindView(R.id.tv_shadow_lover_type)
    TextView tvShadowLoverType;
    @BindView(R.id.tv_shadow_lover_desc)
    TextView tvShadowLoverDesc;
    @BindView(R.id.cl_shadow_lover)
    ConstraintLayout clShadowLover;
    @BindView(R.id.tv_label)
    TextView tvLabel;


    @Override
    public void initData() {
        // The system config supplies the JSON arrays for shadow-lover types, professions and
        // character labels used below.
        systemConfig = RuntimeData.getInstance().getSystemConfigClient();
        if (RuntimeData.getInstance().getUserInfo() != null) {
            isMan = GenderEnum.getByValue(RuntimeData.getInstance().getUserInfo().getGender()) == GenderEnum.BOY;
        }
        labelList = new ArrayList<>();


        shadowLoverTypeDescList = new ArrayList<>();
        // Copied into a fresh list so that the picker holds its own ArrayList, whatever JsonUtil
        // returns.
        shadowLoverTypeDescList.addAll(JsonUtil.fromJsonToList(systemConfig.getShadowLoverTypeDescJson()));
        professionList = new ArrayList<>();
        // Profession choices depend on the user's gender. With no user info, isMan stays false and
        // the girl list is used.
        if (isMan) {
            professionList.addAll(JsonUtil.fromJsonToList(systemConfig.getProfessionJsonBoy()));
        } else {
            professionList.addAll(JsonUtil.fromJsonToList(systemConfig.getProfessionJsonGirl()));
        }
        // Fallback starting indices: "165cm" for height, "中专" for education and age 25.
        // initPickerViewDefault may replace the height and education indices with the user's
        // stored values. It never changes the age index.
        currentHeightSelect = 45;
        currentXueliSelect = 1;

        currentAgeSelect = 25;
        heightList = new ArrayList<>();
        xueliList = new ArrayList<>();
        characterGirlList = new ArrayList<>();
        // i runs from 0 to 79. For example, i = 0 gives "120cm" and i = 79 gives "199cm".
        for (int i = 0; i < 80; i++) {
            heightList.add(i + 120 + "cm");
        }
        ageList = new ArrayList<>();
        for (int j = 0; j < 61; j++) {
            ageList.add(j + "");
        }
        xueliList.add("高中");
        xueliList.add("中专");
        xueliList.add("大学");
        xueliList.add("本科");
        xueliList.add("硕士");

        characterGirlList.addAll(JsonUtil.fromJsonToList(systemConfig.getCharacterGirlJson()));
        characterBoyList = new ArrayList<>();
        characterBoyList.addAll(JsonUtil.fromJsonToList(systemConfig.getCharacterBoyJson()));
        // Must run after the lists are filled and before the pickers are built. Each builder
        // passes its current index to setSelectOptions at build time.
        initPickerViewDefault();
        initPickerViewBirthday();
        initPickerViewProfession();
        initPickerViewShadowLover();
        initPickerViewHeight();
        initPickerViewXueli();

        // Prefills the wall from the stored photos JSON. The grid and the saved list then start
        // equal.
        if (RuntimeData.getInstance().getUserInfo() != null && !StringUtil.empty(RuntimeData.getInstance().getUserInfo().getPhotos())) {
            mPhotosSnpl.setData((ArrayList<String>) JsonUtil.fromJsonToList(RuntimeData.getInstance().getUserInfo().getPhotos()));
        }

    }

    @Override
    public void initView() {
        tvTopTitle.setText("编辑资料");
        initPictureView();

        // Sets the button's first state by comparing the grid with the stored photos.
        saveBtnStatusChange();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, so the labels show whatever user info RuntimeData
        // holds then. This includes after coming back from the edit screens this activity opens.
        refreView(RuntimeData.getInstance().getUserInfo());
    }

    private void refreView(UserInfo userInfo) {
        if (userInfo != null) {
            tvMtNumber.setText(userInfo.getId() + 0 + "");
            tvPhoneNumber.setText(userInfo.getMobile());
            tvNick.setText(userInfo.getNickname());
            // An empty WeChat account shows "未填写". The rl_wx click handler turns that placeholder
            // back into an empty original value.
            tvWx.setText(StringUtil.empty(userInfo.getWxAccount()) ? "未填写" : userInfo.getWxAccount());
            tvSex.setText(GenderEnum.getByValue(userInfo.getGender()).getMessage());
            tvBirthday.setText(userInfo.getBirthday() + "");
            tvProfession.setText(userInfo.getProfession());
            tvHeight.setText(userInfo.getHeight() + "cm");
            tvXueli.setText(userInfo.getXueli());
            tvLabel.setText(UserInfoConvertUtil.convertCharacterLabel(userInfo.getCharacterLabel(), "  "));
            // The shadow-lover block is made visible only when the current role equals the
            // SHADOW_LOVER code. Its empty fields show "待完善", which the edit click handler turns
            // back into an empty value.
            if (userInfo.getCurrentRole() == UserRoleEnum.SHADOW_LOVER.getCode()) {
                clShadowLover.setVisibility(View.VISIBLE);
                tvShadowLoverType.setText(StringUtil.empty(userInfo.getShadowLoverTypeDesc()) ? "待完善" : userInfo.getShadowLoverTypeDesc());
                tvShadowLoverDesc.setText(StringUtil.empty(userInfo.getShadowLoverIntroduct()) ? "待完善" : userInfo.getShadowLoverIntroduct());
            }

        }
    }


    private void initPictureView() {
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Storage and camera are requested together, so the picker opens straight away
                // only when both are already granted.
                String [] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                // The request code must match the one checked in onRequestPermissionsResult.
                // When this call returns false, the picker opens from that callback instead.
                if (PermissionUtils.requestPermissions(MineEditPersonalActivity.this, permissions, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                    toSelectImage(true);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removal changes the wall, so the save button state is checked again.
                mPhotosSnpl.removeItem(position);
                saveBtnStatusChange();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The current wall is both the preview set and the selected set. The preview
                // returns its selection under RC_PHOTO_PREVIEW, and onActivityResult uses it to
                // replace the wall.
                if (models != null && models.size() > 0) {
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(MineEditPersonalActivity.this)
                            .previewPhotos(models) // 当前预览的图片路径集合
                            .selectedPhotos(models) // 当前已选中的图片路径集合
                            .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                            .currentPosition(position) // 当前预览图片的索引
                            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                            .build();
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                // Dragging changes the order, and saveBtnStatusChange compares by position, so a
                // reorder can enable saving.
                saveBtnStatusChange();
            }
        });
    }


    /**
     * canTakePhoto decides whether the picker receives the camera directory or null. The helper is
     * created here, and the crop result branch of onActivityResult reads its crop path.
     */
    public void toSelectImage(boolean canTakePhoto) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "YuejiTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        // The picker may add only the remaining slots out of six. For example, with 4 photos on
        // the wall the user may choose at most 2 more.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(canTakePhoto ? takePhotoDir : null)
                .maxChooseCount(6 - mPhotosSnpl.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission opens the picker without the camera directory. Only when every
        // result is granted does it open with the camera. An empty results array skips the loop
        // and also opens with the camera.
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    toSelectImage(false);
                    return;
                }
            }
            toSelectImage(true);
        }
    }


    @OnClick({R.id.rl_label, R.id.rl_height, R.id.rl_xueli, R.id.rl_birthday, R.id.iv_back, R.id.tv_save, R.id.rl_nick, R.id.rl_wx, R.id.rl_profession, R.id.tv_change_phone_number,
            R.id.rl_shadow_lover_desc, R.id.rl_shadow_lover_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // An enabled save button means the wall has changes that have not been stored. In
                // that case back asks before leaving.
                if (tvSave.isEnabled()) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(this, "图片还未保存哦", "是否立即保存?", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            // The flag is set before saving so that the success callback closes
                            // the screen instead of redrawing it.
                            clickBackFinish = true;
                            savePicture();
                        }

                        @Override
                        public void onCancleBtnClick() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }

                break;
            case R.id.tv_save:
                savePicture();
                break;
            case R.id.rl_nick:
                // MineNickActivity serves several text fields, told apart by "type" (1 nickname, 2
                // WeChat, 4 shadow-lover intro). "originContent" prefills its editor.
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class).putExtra("originContent", tvNick.getText().toString()).putExtra("type", 1));
                break;
            case R.id.rl_shadow_lover_desc:
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class).putExtra("originContent", !tvShadowLoverDesc.getText().toString().equals("待完善")?tvShadowLoverDesc.getText().toString():"").putExtra("type", 4));
                break;
            case R.id.rl_wx:
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class).putExtra("originContent", !tvWx.getText().toString().equals("未填写")?tvWx.getText().toString():"").putExtra("type", 2));
                break;
            case R.id.rl_profession:
                // Resetting the change flag before showing means confirming without moving the
                // wheel sends no edit.
                professionSelectChange = false;
                buildProfession.show();
                break;
            case R.id.rl_shadow_lover_type:
                shadowLoverTypeDescSelectChange = false;
                buildShadowLoverTypeDesc.show();
                break;
            case R.id.rl_height:
                buildHeight.show();
                break;
            case R.id.rl_xueli:
                buildXueli.show();
                break;
            case R.id.rl_birthday:
                // The age picker's confirm button sends the selected value on every confirm, with
                // no change check.
                buildBirthday.show();
                break;
            case R.id.rl_label:
                Intent intent = new Intent(this, MineLabelActivity.class);
                // The label screen gets the whole character JSON for the user's gender, not the
                // user's current labels.
                intent.putExtra("label", isMan ? systemConfig.getCharacterBoyJson() : systemConfig.getCharacterGirlJson());

                MeetUtils.startActivity(intent);
                break;
            case R.id.tv_change_phone_number:
                MeetUtils.startActivity(LoginBindPhoneActivity.class);
                break;
            default:
                break;
        }
    }

    private void editUserInfo(String key, String value) {
        // Sends one field at a time to the presenter. The outcome arrives in editUserInfoSuccess
        // or editUserInfoFailure.
        mPresenter.editUserInfo( key, value);
    }


    //提交数据  照片上传保存
    public void savePicture() {
        // An empty wall is rejected before any upload. The flag is cleared so that the back dialog
        // does not later close the screen on its own.
        picWallList = mPhotosSnpl.getData();
        if (picWallList.size() == 0) {
            ToastUtil.toastShortMessage("请至少保留一张图片作为头像");
            clickBackFinish = false;
            return;
        }
        picWallListBeforeConvert.clear();
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }
        File[] files = new File[picWallListBeforeConvert.size()];
        for (int j = 0; j < picWallListBeforeConvert.size(); j++) {
            files[j] = new File(picWallListBeforeConvert.get(j));
        }
        // When every entry is already a URL, the current order is saved directly with no upload
        // step.
        if (files.length == 0) {
            editUserInfo("photos", JsonUtil.toJson(picWallList));
        } else {
            // Compression runs off the main thread, and each file is replaced by its compressed
            // result in the same slot. The upload goes to the presenter only if it is still set,
            // and its result comes back through batchImageConvertSuccess or
            // batchImageConvertFailure.
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < files.length; i++) {
                        files[i] = TinyPictureUtil.getFile(files[i]);
                    }
                    if (mPresenter != null) {
                        mPresenter.batchImageConvertUrl(files);
                    }
                }
            });
        }


    }

    private void saveBtnStatusChange() {
        // The save button is enabled only when the wall differs from the saved photos, either in
        // size or in any position. A reorder alone counts as a change. Saved photos that parse to
        // null, or no user info, are treated as an empty list.
        ArrayList<String> photos = mPhotosSnpl.getData();
        ArrayList<String> savedPhotos = RuntimeData.getInstance().getUserInfo() == null ? null : (ArrayList<String>) JsonUtil.fromJsonToList(RuntimeData.getInstance().getUserInfo().getPhotos());
        if (savedPhotos == null) {
            savedPhotos = new ArrayList<>();
        }
        // Example: stored [a, b] and wall [b, a] have the same size, but index 0 differs, so the
        // button is enabled.
        if(photos.size() == savedPhotos.size()){
            for (int i = 0; i < photos.size(); i++) {
                if (!photos.get(i).equals(savedPhotos.get(i))) {
                    tvSave.setEnabled(true);
                    return;
                }
            }
            tvSave.setEnabled(false);
        }else{
            tvSave.setEnabled(true);
        }
    }

    @Override
    public void batchImageConvertSuccess(String[] savePictureUrl) {
        // Replaces the local entries of picWallList in order with the returned URLs. This depends
        // on the URLs coming back in the same order as the files built in savePicture. For
        // example, wall [u0, p1, p2] with result [u1, u2] becomes [u0, u1, u2]. If fewer URLs come
        // back, the extra local paths stay as they are.
        int j = 0;
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                if (j < savePictureUrl.length) {
                    picWallList.set(i, savePictureUrl[j]);
                    j++;
                }

            }
        }
        LogUtil.d(TAG,"batchImageConvertSuccess ： "+picWallList.toString());
        editUserInfo("photos", JsonUtil.toJson(picWallList));
    }

    @Override
    public void batchImageConvertFailure(int code, String message) {
        ToastUtil.toastShortMessage("请重试");
        // Clears the back-save flag so that a later save does not close the screen on its own.
        clickBackFinish = false;
    }

    @Override
    public void editUserInfoSuccess(UserInfo info) {
        // The returned user info goes to UserInfoHandleUtil first, so the button check below reads
        // whatever user info that leaves in RuntimeData.
        UserInfoHandleUtil.OnUserInfoFresh(info);
        ToastUtil.toastShortMessage("修改成功");
        if (clickBackFinish) {
            finish();
        } else {
            // The button state and the labels are redrawn from the returned info when the screen
            // stays open.
            saveBtnStatusChange();
            refreView(info);
            LogUtil.d(TAG, "editUserInfoSuccess userInfo = " + info);
        }

    }

    @Override
    public void editUserInfoFailure(int code, String message) {
        ToastUtil.toastShortMessage(message);
        // A save started from back that failed leaves the screen open; a later edit does not close it.
        clickBackFinish = false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_personal;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are added after the existing wall entries.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
            saveBtnStatusChange();
        } else if (requestCode == RC_PHOTO_PREVIEW && data != null) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            saveBtnStatusChange();
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            ArrayList<String> list = new ArrayList<>();
            // The crop result is a single file path from the helper created in toSelectImage,
            // added as one new wall entry.
            list.add(mPhotoHelper.getCropFilePath());
            mPhotosSnpl.addMoreData(list);
            saveBtnStatusChange();
        }
    }


    /**
     * Looks up the user's stored profession, shadow-lover type, height and education in their
     * lists. When several entries match, the last one wins, and with no match the earlier index
     * stays. Height is compared as the stored value plus "cm", so 172 finds index 52.
     */
    private void initPickerViewDefault() {
        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
        if (userInfo != null) {
            for (int i = 0; i < professionList.size(); i++) {
                if (professionList.get(i).equals(userInfo.getProfession())) {
                    currentProfessionSelect = i;
                }
            }

            for (int i = 0; i < shadowLoverTypeDescList.size(); i++) {
                if (shadowLoverTypeDescList.get(i).equals(userInfo.getShadowLoverTypeDesc())) {
                    currentShadowLoverTypeDescSelect = i;
                }
            }

            for (int i = 0; i < heightList.size(); i++) {
                if (heightList.get(i).equals(userInfo.getHeight() + "cm")) {
                    currentHeightSelect = i;
                }
            }
            for (int i = 0; i < xueliList.size(); i++) {
                if (xueliList.get(i).equals(userInfo.getXueli())) {
                    currentXueliSelect = i;
                }
            }
        }
    }

    private void initPickerViewBirthday() {
        // Builds the age picker on the shared single-column layout. The custom layout supplies the
        // title and the confirm button, which closes the picker and sends ageList at
        // currentAgeSelect under the "birthday" key.
        OptionsPickerBuilder options = new OptionsPickerBuilder(this, null);
        options.setCyclic(false, false, false);
        options.setLayoutRes(R.layout.item_picker_single_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ImageView iv_select_confirm = v.findViewById(R.id.iv_select_confirm);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("年龄");
                iv_select_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildBirthday.dismiss();
                        editUserInfo( "birthday", ageList.get(currentAgeSelect));
                    }
                });
            }
        });
        options.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Only the first wheel matters, and its index is also the age.
                currentAgeSelect = options1;
            }
        });

        options.setSelectOptions(currentAgeSelect);
        buildBirthday = options.build();
        buildBirthday.setNPicker(ageList, null, null);
    }

    /**
     * Builds the height picker. Its confirm button sends the number without "cm", so index 52
     * ("172cm") is sent as "172".
     */
    private void initPickerViewHeight() {
        OptionsPickerBuilder options = new OptionsPickerBuilder(this, null);
        options.setCyclic(false, false, false);
        options.setLayoutRes(R.layout.item_picker_single_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ImageView iv_select_confirm = v.findViewById(R.id.iv_select_confirm);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("身高");
                iv_select_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildHeight.dismiss();
                        if (heightSelectChange) {
                            editUserInfo( "height", heightList.get(currentHeightSelect).replace("cm", ""));
                        }
                    }
                });
            }
        });
        options.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Compares with the index from before this move, so any move that lands on a
                // different index sets the flag, even one that returns to the starting value.
                heightSelectChange = currentHeightSelect != options1;
                currentHeightSelect = options1;
            }
        });

        options.setSelectOptions(currentHeightSelect);
        buildHeight = options.build();
        buildHeight.setNPicker(heightList, null, null);
    }

    /**
     * Builds the profession picker from the gender-specific list. Its confirm button sends the
     * chosen entry only when heightSelectChange's counterpart, professionSelectChange, is set.
     */
    private void initPickerViewProfession() {
        professionSelectChange = false;
        OptionsPickerBuilder options = new OptionsPickerBuilder(this, null);
        options.setCyclic(false, false, false);
        options.setLayoutRes(R.layout.item_picker_single_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ImageView iv_select_confirm = v.findViewById(R.id.iv_select_confirm);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("职业");
                iv_select_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildProfession.dismiss();
                        if (professionSelectChange) {
                            editUserInfo( "profession", professionList.get(currentProfessionSelect));
                        }
                    }
                });
            }
        });
        options.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                professionSelectChange = currentProfessionSelect != options1;
                currentProfessionSelect = options1;
            }
        });

        options.setSelectOptions(currentProfessionSelect);
        buildProfession = options.build();
        buildProfession.setNPicker(professionList, null, null);
    }

    /**
     * Change flags read by the confirm buttons. The profession and shadow-lover flags are also
     * reset in onViewClicked each time their pickers open.
     */
    boolean heightSelectChange = false;
    boolean professionSelectChange = false;
    boolean shadowLoverTypeDescSelectChange = false;

    /**
     * Builds the shadow-lover type picker. It sends "shadowLoverTypeDesc" only when the wheel
     * moved since the picker was last opened.
     */
    private void initPickerViewShadowLover() {
        OptionsPickerBuilder options = new OptionsPickerBuilder(this, null);
        options.setCyclic(false, false, false);
        options.setLayoutRes(R.layout.item_picker_single_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ImageView iv_select_confirm = v.findViewById(R.id.iv_select_confirm);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("性格类型");
                iv_select_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildShadowLoverTypeDesc.dismiss();
                        if (shadowLoverTypeDescSelectChange) {
                            editUserInfo( "shadowLoverTypeDesc", shadowLoverTypeDescList.get(currentShadowLoverTypeDescSelect));
                        }
                    }
                });
            }
        });
        options.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                shadowLoverTypeDescSelectChange = currentShadowLoverTypeDescSelect != options1;
                currentShadowLoverTypeDescSelect = options1;
            }
        });

        options.setSelectOptions(currentShadowLoverTypeDescSelect);
        buildShadowLoverTypeDesc = options.build();
        buildShadowLoverTypeDesc.setNPicker(shadowLoverTypeDescList, null, null);
    }

    /**
     * Set by the education picker's listener and read by its confirm button.
     */
    boolean xueliSelectChange = false;

    /**
     * Builds the education picker over the five fixed entries. It sends "xueli" only after a wheel
     * move to a different index.
     */
    private void initPickerViewXueli() {
        OptionsPickerBuilder options = new OptionsPickerBuilder(this, null);
        options.setCyclic(false, false, false);
        options.setLayoutRes(R.layout.item_picker_single_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ImageView iv_select_confirm = v.findViewById(R.id.iv_select_confirm);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("学历");
                iv_select_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildXueli.dismiss();
                        if (xueliSelectChange) {
                            editUserInfo( "xueli", xueliList.get(currentXueliSelect));
                        }
                    }
                });
            }
        });
        options.setSelectOptions(currentXueliSelect);
        options.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                xueliSelectChange = currentXueliSelect != options1;
                currentXueliSelect = options1;
            }
        });

        buildXueli = options.build();
        buildXueli.setNPicker(xueliList, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

}
