/*
 * Tap-to-toggle voice recording button: the first finger-up starts the recorder set with
 * setAudioRecord and shows a dialog, and the next finger-up stops it and reports the result to the
 * RecordListener. While recording, a background thread ticks every 100 ms, advancing recodeTime
 * and sampling amplitude into voiceValue, then posts to a main-thread Handler that redraws the
 * volume image and the countdown. recordState is the shared flag that keeps that thread looping,
 * so it must be ON before the thread starts and OFF before it is interrupted. In the last 10 of
 * the 60 seconds the dialog shows a countdown, and at 60 it is dismissed.
 */
package com.garbenor.kuaiji.common.widget.voice;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.garbenor.kuaiji.common.R;

public class RecordButtonClick extends AppCompatButton{
    /**
     * Optional gate checked on every touch; when hasPermission returns false the touch is consumed
     * and nothing is recorded.
     */
    OnCheckPermission onCheckPermission;
    /**
     * Both limits are in seconds and compared against recodeTime, which grows by 0.1 per 100 ms
     * tick.
     */
    private static final int MAX_RECORD_TIME=60;
    private static final int MIN_RECORD_TIME= 1;
    private ImageView dialogImg;
    private TextView dialogTextView;
    private ImageView dialogImgSize;
    private TextView dialogTextTime;
    private Dialog mRecordDialog;
    private Context mContext;

    private static final int RECORD_OFF = 0;
    private static final  int RECORD_ON = 1;
    /**
     * Toggled only in onTouchEvent; the timer loop runs while it equals RECORD_ON.
     */
    private int recordState = RECORD_OFF;
    /**
     * Both are volatile because the timer thread writes them and the main thread reads them in the
     * Handler.
     */
    private volatile float recodeTime = 0.0f;
    private volatile double voiceValue = 0.0;

    private float downY;
    private boolean isCanceled = false;
    private Thread mRecordThread;
    public String buttonTextDown="按住说话";
    public String buttonTextUp="松开结束";
    private RecordStrategy mAudioRecorder;
    private RecordListener listener;
    /**
     * recordEnd receives the recorder's file path and the elapsed seconds; recordError receives
     * the text also shown to the user.
     */
    public interface RecordListener {
        public void recordStart();
        public void recordEnd(String filePath, float recordTime);
        public void recordError(String message);
    }
    public interface OnCheckPermission{
        public boolean hasPermission();
    }

    public RecordButtonClick(Context context) {
        super(context);
        init(context);
    }

    public RecordButtonClick(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordButtonClick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void setAudioRecord(RecordStrategy recorder) {
        mAudioRecorder = recorder;
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the dialog and looks up its views only on the first call, then reuses them; flag 2
     * shows the countdown, flag 1 the release-to-cancel hint, and any other value resets to the
     * microphone with the lowest volume image.
     */
    private void showVoiceDialog(int flag) {

        if (mRecordDialog == null) {
            mRecordDialog = new Dialog(mContext, R.style.Dialogstyle);
            mRecordDialog.setContentView(R.layout.dialog_record);
            dialogImg = mRecordDialog.findViewById(R.id.record_dialog_img);
            dialogTextView = mRecordDialog.findViewById(R.id.record_dialog_txt);
            dialogImgSize = mRecordDialog.findViewById(R.id.record_dialog_img_size);
            dialogTextTime = mRecordDialog.findViewById(R.id.record_dialog_time);
        }
        switch (flag) {
            case 1:
                dialogImg.setVisibility(VISIBLE);
                dialogTextTime.setVisibility(GONE);
                dialogTextView.setText("松指取消发送");
                setText(buttonTextUp);
                break;
            case 2:
                dialogImg.setVisibility(GONE);
                dialogTextTime.setVisibility(VISIBLE);
                // Remaining whole seconds plus one, e.g. recodeTime 52.3 gives (int)(7.7)+1 = 8.
                dialogTextTime.setText(""+((int)(MAX_RECORD_TIME - recodeTime)+1));
                break;
            default:
                dialogImg.setVisibility(VISIBLE);
                dialogTextTime.setVisibility(GONE);
                dialogImg.setImageResource(R.mipmap.im_microphone);
                dialogImgSize.setImageResource(R.mipmap.chat_volume_00);
                dialogTextView.setText("上滑取消发送");
                setText(buttonTextUp);
                break;
        }
        dialogTextView.setTextSize(14);
        if(null!=mRecordDialog){
            mRecordDialog.show();
        }
    }

  /**
   * @param content
   * @Description 展示短暂的Toast提示
   */


    private void showWarnToast(String content){
        Toast toast = new Toast(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_warn, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

  //主要的Timer线程
    private void callRecordTimeThread() {
        // Reset before each new thread so every recording counts from zero.
        recodeTime = 0.0f;
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
    }

    private Runnable recordThread = new Runnable() {
        @Override
        public void run() {
            // Exits once onTouchEvent sets RECORD_OFF; the interrupt there cuts the current sleep
            // short.
            while (recordState == RECORD_ON) {
                try {
                    Thread.sleep(100);
                    // Float accumulation, so ten ticks give about 1.0 seconds but not necessarily
                    // exactly.
                    recodeTime += 0.1;
                    if (!isCanceled) {
                        voiceValue = mAudioRecorder.getAmplitude();
                    }
                    // Views may only be touched on the main thread, so the tick is forwarded to
                    // recordHandler instead of updating the dialog here.
                    recordHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the button,
     * normally the main thread.
     */
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setDialogImage();
            setDialogTime();
        }
    };

    private void setDialogImage() {
        // Maps amplitude to volume levels 01 to 12 in bands roughly 2000 wide; a value matching no
        // branch leaves the image already shown.
        if (voiceValue < 1000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_01);
        } else if (voiceValue > 1000.0 && voiceValue < 3000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_02);
        } else if (voiceValue > 3000.0 && voiceValue < 5000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_03);
        } else if (voiceValue > 5000.0 && voiceValue < 7000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_04);
        } else if (voiceValue >7000.0 && voiceValue < 9000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_05);
        }  else if (voiceValue > 11000.0 && voiceValue < 13000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_06);
        } else if (voiceValue > 13000.0 && voiceValue < 15000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_07);
        } else if (voiceValue > 15000.0 && voiceValue < 17000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_08);
        } else if (voiceValue > 17000.0 && voiceValue < 19000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_09);
        } else if (voiceValue > 19000.0 && voiceValue < 20000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_10);
        }  else if (voiceValue > 20000.0 && voiceValue < 22000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_11);
        } else if (voiceValue > 22000.0) {
            dialogImgSize.setImageResource(R.mipmap.chat_volume_12);
        }
    }

    private void setDialogTime(){
        // Countdown window is 50 up to but not including 60 seconds, and only while the dialog is
        // visible.
        if(recodeTime < MAX_RECORD_TIME &&recodeTime >= (MAX_RECORD_TIME - 10)&&mRecordDialog.isShowing()){
            showVoiceDialog(2);
        }
        // At the 60 second limit only the dialog is closed; recordState still needs the next
        // finger-up to stop.
        if(recodeTime >= MAX_RECORD_TIME&&mRecordDialog.isShowing()){
            mRecordDialog.dismiss();
        }
    }
    /**
     * 是否能点击
     */
    boolean canClick=true;
    public void setOnCheckPermission(RecordButtonClick.OnCheckPermission onCheckPermission) {
        this.onCheckPermission = onCheckPermission;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true here consumes the event so the button takes no action without permission.
        if(onCheckPermission!=null){
            if(!onCheckPermission.hasPermission()){
                return true;
            }
        }

        if(!canClick){
            return true;
        }

        // Only finger-up acts, so each tap toggles between start and stop; down and move events
        // are consumed and ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(recordState!=RECORD_ON){
                // With no recorder set, a tap does nothing.
                if (mAudioRecorder != null) {
                    mAudioRecorder.ready();
                    // Must be ON before callRecordTimeThread, otherwise the timer loop would exit
                    // on its first check.
                    recordState = RECORD_ON;
                    mAudioRecorder.start();
                    showVoiceDialog(0);
                    callRecordTimeThread();
                    if (listener != null) {
                        listener.recordStart();
                    }
                }
            }else {
                if(recordState==RECORD_ON){
                    // Cleared before the interrupt so the woken timer loop sees OFF and ends
                    // instead of ticking again.
                    recordState = RECORD_OFF;
                    mAudioRecorder.stop();
                    mRecordThread.interrupt();
                    mRecordDialog.dismiss();
                    voiceValue = 0.0;
                    if (isCanceled) {
                        mAudioRecorder.deleteOldFile();
                    } else {
                        // E.g. a stop after 7 ticks gives recodeTime about 0.7, below 1, so the
                        // file is deleted and recordError fires instead of recordEnd.
                        if (recodeTime < MIN_RECORD_TIME) {
                            String content="时间太短  录音失败";
                            showWarnToast(content);
                            mAudioRecorder.deleteOldFile();
                            if (listener != null) {
                                listener.recordError(content);
                            }
                        }else{
                            if (listener != null) {
                                listener.recordEnd(mAudioRecorder.getFilePath(), recodeTime);
                            }
                        }
                    }
                    // Cleared so the next recording starts with amplitude sampling on.
                    isCanceled = false;
                }
            }
        }
        // super.onTouchEvent is never called, so the default pressed state and click dispatch do
        // not run for this button.
        return true;
    }
}
