/*
 * Lets the user record, preview, pick and save a voice clip for their profile. On start it shows
 * the saved clip's length and downloads it into recordFileLocalPath. A recording made with the
 * record button runs a one-second timer that updates the elapsed text. A finished recording or a
 * picked audio file goes through recordEndInfo, which stores the length and path and shows the
 * upload and cancel controls. Upload turns the file into a URL, then saves soundTime and then
 * soundUrl, each step starting only after the one before succeeds. recordFileLocalPath is shared
 * by playback, upload and all three loading paths, so it holds whichever path was written last.
 */
package com.garbenor.kuaiji.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MediaUtil;
import com.garbenor.kuaiji.common.util.PermissionUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.voice.AudioRecorder;
import com.garbenor.kuaiji.common.widget.voice.RecordButtonClick;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.util.DownloadUtil;
import com.garbenor.kuaiji.net.util.OnFileDownloadCallback;
import com.garbenor.kuaiji.util.CaptureResultUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class SoundRecordingActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.item_voice)
    TextView itemVoice;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_recording_time)
    TextView tvRecordingTime;
    @BindView(R.id.tvSelectLocal)
    TextView tvSelectLocal;

    @BindView(R.id.comment)
    TextView comment;

    @BindView(R.id.record_button)
    RecordButtonClick recordButton;
    /**
     * Length in seconds of the clip last accepted by recordEndInfo; upload sends it cut to an int,
     * so 3.7 becomes "3".
     */
    float hasRecordTime = 0f;
    Timer timer;
    /**
     * Seconds counted by the timer for the live text; reset to 0 at each recording start.
     */
    int recordCount = 0;
    /**
     * Set to true when PermissionUtils.requestPermissions returns true and when any permission
     * result is denied; once true, requestPermission asks no more.
     */
    boolean checkPermissionSuccess;
    /**
     * Request code that ties requestPermission to onRequestPermissionsResult.
     */
    int REQUEST_RECORD_AUDIO = 2000;
    String[] mPermissionList = new String[]{
            Manifest.permission.RECORD_AUDIO,
    };

    @OnClick({R.id.iv_back, R.id.iv_upload, R.id.iv_cancel,R.id.tvSelectLocal})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_upload:
                // Only recordEndInfo makes this button visible, and it does so after setting
                // recordFileLocalPath; a null path would make new File throw NullPointerException.
                File recordFile = new File(recordFileLocalPath);
                // Three requests in a chain: file to URL, then soundTime, then soundUrl. Each
                // retry re-issues only its own step with the same callback.
                HttpModelUtil.getInstance().audioConvertUrl(recordFile, new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String audioUrl) {

                        HttpModelUtil.getInstance().editUserInfo("soundTime", "" + (int) hasRecordTime, new ResponseCallBack<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                // soundUrl is saved only after soundTime succeeded; the UserInfo
                                // it returns refreshes the cached user.
                                HttpModelUtil.getInstance().editUserInfo("soundUrl", audioUrl, new ResponseCallBack<UserInfo>() {
                                    @Override
                                    public void onSuccess(UserInfo userInfo) {
                                        // Recording is allowed again once the save is complete.
                                        recordButton.setCanClick(true);
                                        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
                                        ivUpload.setVisibility(View.GONE);
                                        tvUpload.setVisibility(View.GONE);
                                        ivCancel.setVisibility(View.GONE);
                                        tvCancel.setVisibility(View.GONE);
                                        ToastUtil.toastShortMessage("保存成功！");
                                    }

                                    @Override
                                    public boolean onFailed(int errCode, String msg) {
                                        return super.onFailed(errCode, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        HttpModelUtil.getInstance().editUserInfo("soundUrl", audioUrl, this);
                                    }
                                });
                            }

                            @Override
                            public boolean onFailed(int errCode, String msg) {
                                return super.onFailed(errCode, msg);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().editUserInfo("soundTime", "" + (int) hasRecordTime, this);
                            }
                        });
                    }

                    @Override
                    public boolean onFailed(int errCode, String msg) {
                        // Only a failed conversion shows a toast here; the two edit steps leave
                        // failures to the base callback.
                        ToastUtil.toastShortMessage(msg);
                        return super.onFailed(errCode, msg);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().audioConvertUrl(recordFile, this);
                    }
                });
                break;
            // Resets the controls to their start state but keeps recordFileLocalPath and
            // hasRecordTime, so tapping the voice item still plays the last clip.
            case R.id.iv_cancel:
                recordButton.setCanClick(true);
                ivUpload.setVisibility(View.GONE);
                tvUpload.setVisibility(View.GONE);
                ivCancel.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                recordButton.setBackgroundResource(R.mipmap.icon_record);
                tvRecordingTime.setText("0秒");
                itemVoice.setText("0s");
                AudioPlayer.getInstance().stopPlay();
                break;
            case R.id.tvSelectLocal:
                Intent pickAudioIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickAudioIntent.setType("audio/*");
                pickAudioIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 1 is not checked in onActivityResult; any OK result is taken as a
                // picked audio file.
                startActivityForResult(pickAudioIntent, 1);
                break;
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_sound_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still timed when the screen goes stops its timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void initView() {
        ivUpload.setVisibility(View.GONE);
        tvUpload.setVisibility(View.GONE);
        ivCancel.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvTopTitle.setText("语音签名");

        // Runs only when the user already has a saved sound URL.
        if (!StringUtil.empty(RuntimeData.getInstance().getUserInfo().getSoundUrl())) {
            comment.setVisibility(View.GONE);
            itemVoice.setText(RuntimeData.getInstance().getUserInfo().getSoundTime()+"s");
            tvRecordingTime.setText(RuntimeData.getInstance().getUserInfo().getSoundTime()+"秒");

            // Download gives playback a local file; on failure recordFileLocalPath keeps its
            // earlier value.
            DownloadUtil.getInstance().downloadFile(RuntimeData.getInstance().getUserInfo().getSoundUrl(), new OnFileDownloadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int currentLength) {

                }

                @Override
                public void onFinish(String localPath) {
                    recordFileLocalPath = localPath;
                }

                @Override
                public void onFailure() {

                }
            });
        }


        //1. 申请权限
        recordButton.setOnCheckPermission(new RecordButtonClick.OnCheckPermission() {
            @Override
            public boolean hasPermission() {
                // Returns true when already granted; otherwise it starts a request and reports
                // false.
                if (PermissionUtils.checkPermissionNoDialog(SoundRecordingActivity.this, mPermissionList, REQUEST_RECORD_AUDIO)) {
                    return true;
                } else {
                    requestPermission();
                    return false;
                }
            }
        });
        //2. 设置录音对象
        recordButton.setAudioRecord(new AudioRecorder());
        //3. 录音事件回调
        recordButton.buttonTextDown = "";
        recordButton.buttonTextUp = "";
        recordButton.setText("");
        recordButton.setRecordListener(new RecordButtonClick.RecordListener() {

            @Override
            public void recordStart() {
                recordCount = 0;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's background thread, so the view update
                        // is posted to the UI thread. The null check covers views cleared after
                        // unbinding.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recordCount++;
                                if (tvRecordingTime != null) {
                                    tvRecordingTime.setText("正在录音"+recordCount+"秒");
                                }
                            }
                        });
                    }
                };
                // A fresh Timer is made on every start because a cancelled java.util.Timer cannot
                // schedule again; one still running is stopped first.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // The first tick has no delay, so the text reads 1 second at once and goes up by
                // one every 1000 ms.
                timer.schedule(timerTask, 0L, 1000);

                recordButton.setBackgroundResource(R.mipmap.icon_recording);
            }

            @Override
            public void recordEnd(String filePath, float time) {
                recordButton.setBackgroundResource(R.mipmap.icon_record);

                LogUtil.d(TAG, "录音文件地址：" + filePath + "\n时长：" + time + "秒");
                recordEndInfo(filePath, time);
                // Recording stays disabled until the user uploads or cancels.
                recordButton.setCanClick(false);
                // Depends on recordStart having created the timer; nulling it lets the next start
                // make a fresh one.
                timer.cancel();
                timer = null;
            }

            @Override
            public void recordError(String error) {
                recordButton.setBackgroundResource(R.mipmap.icon_record);
                tvRecordingTime.setText("时间太短  录音失败!");
                // The cancelled timer stays in the field; the next recordStart cancels it again
                // and replaces it.
                timer.cancel();
            }
        });

        itemVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing plays until a download, a recording or a picked file has set the path.
                if (null == recordFileLocalPath) {
                    return;
                }
                AudioPlayer.getInstance().startPlay(recordFileLocalPath, new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                    }
                });
            }
        });

        // Picking a local file is offered only to users whose id is below the configured
        // customer-service id limit.
        if (RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
            tvSelectLocal.setVisibility(View.VISIBLE);
        }else{
            tvSelectLocal.setVisibility(View.GONE);
        }
    }


    private void requestPermission() {
        // Stops the request once the flag is set.
        if (!checkPermissionSuccess) {
            if (PermissionUtils.requestPermissions(this, mPermissionList, REQUEST_RECORD_AUDIO)) {
                checkPermissionSuccess = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // A single denied entry sets the flag and ends the loop.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    checkPermissionSuccess = true;
                    return;
                }
            }
        }
    }


    String recordFileLocalPath;

    private void recordEndInfo(String filePath, float time) {
        // A time of 0 marks a picked file. Its length is read in milliseconds and divided as a
        // long, so 2500 ms gives 2 and anything under 1000 ms gives 0 and is rejected.
        if(time == 0) {
            long audioDuration = MediaUtil.getAudioDuration(filePath);
            time = audioDuration / 1000;
            if(time < 1){
                ToastUtil.toastShortMessage("录音文件太短");
                return;
            }
        }
        // Only accepted clips reach here, so the upload controls never appear for a rejected file.
        hasRecordTime = time;
        itemVoice.setText((int) time + "s");
        recordFileLocalPath = filePath;
        tvRecordingTime.setText("点击上方试听");
        ivUpload.setVisibility(View.VISIBLE);
        ivCancel.setVisibility(View.VISIBLE);
        tvUpload.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
    }
    /**
     * Path of the most recently picked audio file.
     */
    String localPath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Assumes the result Intent carries data.
            Uri uri = data.getData();
            // A file URI gives its path directly. Other schemes are resolved by CaptureResultUtil
            // only above KitKat and are ignored on KitKat and below.
            if("file".equalsIgnoreCase(uri.getScheme())){
                localPath = uri.getPath();
                recordEndInfo(localPath,0);
            }else{
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {//其他 scheme 通过 CaptureResultUtil 解析文件路径
                    localPath = CaptureResultUtil.getPath(this, uri);
                    recordEndInfo(localPath,0);
                }
            }


        }
    }
}
