/*
 * Turns touch gestures into calls on a RecordStrategy and reports the outcome to a RecordListener.
 * Down readies and starts a recording and notes the time. Move switches the label depending on
 * whether the finger is above the button's top edge. Up or cancel stops the recorder; the file is
 * then discarded on cancel or on a release above the top, discarded with an error under
 * MIN_RECORD_MS, or otherwise passed on with its length in seconds.
 */
package com.garbenor.kuaiji.common.widget.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Hold-to-talk button: pressing starts the recorder, releasing ends the recording, and sliding
 * off the button upwards before releasing throws it away. Recordings under a second count as
 * failed.
 */
public class RecordButton extends AppCompatButton {

    public interface RecordListener {
        void recordStart();

        void recordEnd(String filePath, float recordTime);

        void recordError(String message);
    }

    /**
     * Shortest recording that is kept, in ms.
     */
    private static final long MIN_RECORD_MS = 1000;

    private RecordStrategy mAudioRecorder;
    private RecordListener mListener;
    private long mStartTime;
    /**
     * Set on down, so an up or cancel with no recording in progress is ignored.
     */
    private boolean mRecording;

    public RecordButton(Context context) {
        super(context);
        setText("按住说话");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住说话");
    }

    public void setAudioRecord(RecordStrategy recorder) {
        this.mAudioRecorder = recorder;
    }

    public void setRecordListener(RecordListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAudioRecorder == null) {
            // Without a recorder, the button behaves as a plain button.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mAudioRecorder.ready();
                mAudioRecorder.start();
                mRecording = true;
                mStartTime = System.currentTimeMillis();
                setText("松开结束");
                if (mListener != null) {
                    mListener.recordStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A negative getY means the finger is above the button's top edge; only the label
                // changes until release.
                setText(event.getY() < 0 ? "松开手指，取消发送" : "松开结束");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mRecording) {
                    return true;
                }
                mRecording = false;
                mAudioRecorder.stop();
                setText("按住说话");
                long duration = System.currentTimeMillis() - mStartTime;
                // Cancel and a release above the top both throw the file away without any
                // callback.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < 0) {
                    mAudioRecorder.deleteOldFile();
                } else if (duration < MIN_RECORD_MS) {
                    mAudioRecorder.deleteOldFile();
                    if (mListener != null) {
                        mListener.recordError("时间太短  录音失败");
                    }
                } else if (mListener != null) {
                    // Length in seconds: 2350ms gives 2.35.
                    mListener.recordEnd(mAudioRecorder.getFilePath(), duration / 1000f);
                }
                return true;
            default:
                // Other actions are consumed so the gesture stays with this button.
                return true;
        }
    }
}
