/*
 * Collects the first page of the user's profile (nickname, gender, profession, education and up to
 * six photos), prefilled from the profile held in RuntimeData, and submits it through the
 * presenter. Pressing btn_next runs savePicture. If every photo is already a URL it submits at
 * once. Otherwise it compresses the local files on a disk-IO thread and uploads them, and
 * batchImageConvertSuccess swaps the returned URLs into picWallList in order before submitting.
 * The current picker rows are shared between each picker's change listener and its confirm button.
 * completeInfoSuccess picks the next screen, and statistic events are sent on entry, on hardware
 * back and on submit failure.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.PermissionUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.TinyPictureUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.ActivityMineCompleteInfoContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineCompleteInfolPresenter;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.CompleteInfoPageAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.CompleteInfoPageIndex;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.CompleteInfoEvent;
import com.garbenor.kuaiji.util.UserInfoCheckUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineCompleteInfoActivity extends BaseActivity<ActivityMineCompleteInfolPresenter> implements ActivityMineCompleteInfoContract.View {

    /**
     * Request codes that onActivityResult compares to tell which started activity has returned.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_CROP = 3;//裁剪
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rb_sex_boy)
    RadioButton rbSexBoy;
    @BindView(R.id.rb_sex_girl)
    RadioButton rbSexGirl;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_xueli_title)
    TextView tvXueliTitle;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.complete_info_label)
    TextView completeInfoLabel;
    @BindView(R.id.cl_girl_pic)
    ConstraintLayout clGirlPic;
    @BindView(R.id.personal_pic)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Set in initData from the stored gender and read in initView only to pick the header label
     * text.
     */
    private boolean isMan = false; //判断是否是男性用户

    private OptionsPickerView<String> buildProfession;
    private OptionsPickerView<String> buildXueli;

    /**
     * Row index last reported by the profession picker's change listener; the confirm button uses
     * it to index professionList, and every rebuild of the picker resets it to 2.
     */
    private int currentProfessionSelect;
    private int currentXueliSelect;

    private SystemConfigClient systemConfig;
    private List<String> professionList;
    private List<String> xueliList;
    private List<String> carList;
    private List<String> incomeYearList;
    /**
     * Starts as BOY whatever the stored gender is, changes only when a radio button is checked,
     * and its code is what gets submitted.
     */
    GenderEnum gender=GenderEnum.BOY; //性别

    private BGAPhotoHelper mPhotoHelper;
    /**
     * Photo list that is submitted: savePicture fills it from the layout, and
     * batchImageConvertSuccess overwrites its local-path entries with uploaded URLs in place.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    /**
     * Only the local-path entries of picWallList, kept in the same relative order so uploaded URLs
     * can be matched back by position.
     */
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens, so the form keeps its
        // layout while the nickname is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_complete_info;
    }

    /**
     * Loads the stored profile into the form and builds both pickers. The lists have to be filled
     * before initPickerViewProfession and initPickerViewXueli hand them to setNPicker.
     */
    @Override
    public void initData() {
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                .action(CompleteInfoPageAction.COMEIN_PAGE)
                .pageIndex(CompleteInfoPageIndex.ONE)
                .build()
        );
        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
        systemConfig = RuntimeData.getInstance().getSystemConfigClient();
        isMan = RuntimeData.getInstance().getGender() == GenderEnum.BOY;
        professionList = new ArrayList<>();
        // The profession list starts from the boy configuration, matching the BOY default of
        // gender, until a radio button switches it.
        professionList.addAll(JsonUtil.fromJsonToList(systemConfig.getProfessionJsonBoy()));
        if (RuntimeData.getInstance().getUserInfo() != null && !StringUtil.empty(RuntimeData.getInstance().getUserInfo().getPhotos())) {
            // Photos are held as a JSON list string and are shown only when that string is
            // non-empty.
            mPhotosSnpl.setData((ArrayList<String>) JsonUtil.fromJsonToList(RuntimeData.getInstance().getUserInfo().getPhotos()));
        }
        tvProfession.setText(userInfo.getProfession());
        tvXueli.setText(userInfo.getXueli());
        // The education picker opens on row 1, so confirming without scrolling sets tvXueli to
        // xueliList.get(1), "中专".
        currentXueliSelect = 1;
        //学历
        xueliList = new ArrayList<>();
        xueliList.add("高中");
        xueliList.add("中专");
        xueliList.add("大学");
        xueliList.add("本科");
        xueliList.add("硕士");
        initPickerViewProfession();
        initPickerViewXueli();
    }

    @Override
    public void initView() {
        // The profession list is cleared and refilled in place rather than replaced, so the list
        // object given to the profession picker stays the same one the confirm button reads from;
        // the picker is then built again on the new list, from its default row.
        rbSexBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    gender=GenderEnum.BOY;
                    professionList.clear();
                    professionList.addAll(JsonUtil.fromJsonToList(systemConfig.getProfessionJsonBoy()));
                    initPickerViewProfession();
                }
            }
        });
        rbSexGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    gender=GenderEnum.GIRL;
                    professionList.clear();
                    professionList.addAll(JsonUtil.fromJsonToList(systemConfig.getProfessionJsonGirl()));
                    initPickerViewProfession();
                }
            }
        });
        // Only male users get this replacement text; for others the layout's own label stays.
        if (isMan) {
            completeInfoLabel.setText("一分钟完善资料有利于取得对方信任，方便找人活动");
        }
        initPictureView();
        // The nickname is filled only when one is stored, so an empty one leaves the field's hint
        // visible.
        if (!StringUtil.empty(RuntimeData.getInstance().getUserInfo().getNickname())){
            etNickname.setText(RuntimeData.getInstance().getUserInfo().getNickname());
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_next, R.id.tv_profession, R.id.tv_xueli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Nickname, profession and education must all be non-empty before anything is sent;
            // the photo count is checked later in savePicture.
            case R.id.btn_next:
                if (!TextUtils.isEmpty(tvProfession.getText())
                        && !TextUtils.isEmpty(etNickname.getText().toString())
                        && !TextUtils.isEmpty(tvXueli.getText())) {
                    savePicture();
                } else {
                    ToastUtil.toastShortMessage("请完善所有信息后提交！");
                }
                break;
            case R.id.iv_back:
                // The on-screen back view is the way this screen closes, because dispatchKeyEvent
                // consumes the hardware back key.
                finish();
                break;
            //职业
            case R.id.tv_profession:
                // The picker may have been rebuilt by a gender change since initData, so this
                // shows whichever instance was built last.
                buildProfession.show();
                break;
            //学历
            case R.id.tv_xueli:
                buildXueli.show();
                break;
            default:
                break;
        }
    }

    /**
     * 功能描述：捕获系统按钮事件
     */

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //捕获系统返回按钮
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // One press sends a key down and a key up; it is counted once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                        .action(CompleteInfoPageAction.BACK)
                        .pageIndex(CompleteInfoPageIndex.ONE)
                        .build()
                );
            }
            // Returning true for both the down and up events keeps the back key from reaching
            // super, so the hardware key never closes the activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void completeInfoSuccess(UserInfo userInfo) {
        // The stored profile is refreshed first. The next screen then depends on the second-page
        // check: incomplete data opens the label page, complete data opens the main screen. finish
        // removes this page either way.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        if (!UserInfoCheckUtil.isCompleteSecondPageInfo(userInfo)) {
            MeetUtils.startActivity(MineCompleteLabelActivity.class);
        } else {
            MeetUtils.startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void completeInfoFailure(int code, String msg) {
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                .action(CompleteInfoPageAction.FAILED)
                .pageIndex(CompleteInfoPageIndex.ONE)
                .info("errorCode=" + code + "msg=" + msg)
                .build()
        );
        ToastUtil.toastShortMessage(msg);
    }

    /**
     * 职业
     */
    private void initPickerViewProfession() {
        // Reset on each build, so after a gender switch, confirming without scrolling picks
        // professionList.get(2); the list needs at least three entries for that.
        currentProfessionSelect = 2;
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, null);
        optionsPickerBuilder.setCyclic(false, false, false);
        // The confirm lambda refers to buildProfession, which is assigned below before the picker
        // can be shown and clicked.
        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, view -> {
            ImageView confirm = view.findViewById(R.id.iv_select_confirm);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText("职业");
            confirm.setOnClickListener(v -> {
                buildProfession.dismiss();
                tvProfession.setTextColor(Color.parseColor("#333333"));
                // Reads the index last reported by the change listener, not the picker itself.
                tvProfession.setText(professionList.get(currentProfessionSelect));
            });
        });

        optionsPickerBuilder.setOptionsSelectChangeListener(((options1, options2, options3) -> {
            currentProfessionSelect = options1;
        }));

        // Set on the builder before build so the picker opens on that row.
        optionsPickerBuilder.setSelectOptions(currentProfessionSelect);
        buildProfession = optionsPickerBuilder.build();
        // Fills a single column; the second and third columns are null.
        buildProfession.setNPicker(professionList, null, null);
    }

    /**
     * 学历
     */
    private void initPickerViewXueli() {
        // Built the same way as the profession picker, except that currentXueliSelect is not reset
        // here and keeps its last value.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, null);
        optionsPickerBuilder.setCyclic(false, false, false);
        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, view -> {
            ImageView confirm = view.findViewById(R.id.iv_select_confirm);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText("学历");
            confirm.setOnClickListener(v -> {
                buildXueli.dismiss();
                tvXueli.setTextColor(Color.parseColor("#333333"));
                tvXueli.setText(xueliList.get(currentXueliSelect));
            });
        });

        // Uses the index set in initData, so initData must set currentXueliSelect before this
        // runs.
        optionsPickerBuilder.setSelectOptions(currentXueliSelect);

        optionsPickerBuilder.setOptionsSelectChangeListener((options1, options2, options3) -> {
            currentXueliSelect = options1;
        });
        buildXueli = optionsPickerBuilder.build();
        buildXueli.setNPicker(xueliList, null, null);
    }

    private void initPictureView() {
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Both external-storage write and camera are requested, since the picker can take
                // a photo into external storage.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                // The request code must match the one checked in onRequestPermissionsResult. The
                // picker opens here only when both permissions are already held; otherwise the
                // permission callback opens it.
                if (PermissionUtils.requestPermissions(MineCompleteInfoActivity.this, perms, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                    toSelectImage(true);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removes only the tapped item; the result is read later by savePicture through
                // getData.
                mPhotosSnpl.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // All current photos are passed as both previewed and selected. When the preview
                // returns, the RC_PHOTO_PREVIEW branch replaces the layout's data with the photos
                // still selected.
                if (models != null && models.size() > 0) {
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(MineCompleteInfoActivity.this)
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

            }
        });
    }

    public void toSelectImage(boolean isCamera) {
        // Camera shots go to a folder under external storage. The same folder backs mPhotoHelper,
        // whose crop path the REQUEST_CODE_CROP branch reads.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "YuejiTakePhoto");

        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(isCamera ? takePhotoDir : null)
                .maxChooseCount((6 - mPhotosSnpl.getItemCount()))
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            for (int i = 0; i < grantResults.length; i++) {
                // Any result other than PERMISSION_GRANTED opens the picker without the
                // camera. An empty grantResults array skips the loop and opens it with the camera.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    toSelectImage(false);
                    return;
                }
            }
            toSelectImage(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Newly chosen paths are appended after the existing photos.
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            mPhotosSnpl.addMoreData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // This branch runs for any result code and replaces the whole photo list with the
            // preview's selection.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            // Appends the cropped file path from the mPhotoHelper that toSelectImage created.
            ArrayList<String> list = new ArrayList<>();
            list.add(mPhotoHelper.getCropFilePath());
            mPhotosSnpl.addMoreData(list);
        }
    }

    public void savePicture() {
        //转化Http
        picWallList = mPhotosSnpl.getData();
        if(picWallList.size()==0){
            //审核版本校验，保证第一次注册的时候头像里有一张图片
            if (!RuntimeData.getInstance().getIsAuditVersion()) {
                ToastUtil.toastShortMessage("至少要上传1张图片哦");
                return;
            }else {
                picWallList.add("https://oss.example/default_pic/default_avatar.jpeg");
            }
        }
        picWallListBeforeConvert.clear();
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }
        File[] files = new File[picWallListBeforeConvert.size()];
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            files[i] = new File(picWallListBeforeConvert.get(i));
        }
        // When every entry is already a URL, nothing needs uploading and the list is submitted as
        // is.
        if (files.length == 0) {
            // 没有本地图片时，直接提交图片url
            mPresenter.completeUserInfoDetailOne(etNickname.getText().toString(),gender.getCode(), JsonUtil.toJson(picWallList),tvProfession.getText().toString(),tvXueli.getText().toString());
            return;
        }
        //压缩
        AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<files.length;i++){
                    files[i]= TinyPictureUtil.getFile(files[i]);
                }
                if (mPresenter != null) {
                    mPresenter.batchImageConvertUrl(files);
                }
            }
        });
    }

    @Override
    public void batchImageConvertSuccess(String[] urlArr) {
        int j = 0;
        for(int i=0;i<picWallList.size();i++){
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://") && j < urlArr.length) {
                picWallList.set(i,urlArr[j]);
                j++;
            }
        }
        mPresenter.completeUserInfoDetailOne(etNickname.getText().toString(),gender.getCode(), JsonUtil.toJson(picWallList),tvProfession.getText().toString(),tvXueli.getText().toString());
    }

    @Override
    public void batchImageConvertFailure(int code, String msg) {
        // An upload failure only shows the message; no statistic event is sent and nothing is
        // submitted.
        ToastUtil.toastShortMessage(msg);
    }
}
