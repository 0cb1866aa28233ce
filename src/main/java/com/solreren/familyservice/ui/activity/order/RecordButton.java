/*
 * Turns the button into a press-and-hold recorder driven by its own touch events. ACTION_DOWN
 * prepares and starts a MediaRecorder that writes AMR audio to the save path. ACTION_MOVE tracks
 * whether the finger has left the bounds and updates the label. ACTION_UP finishes or cancels
 * depending on that, and ACTION_CANCEL always cancels. Each of these three does nothing unless
 * isRecording is set, which happens only after a successful start. onDetachedFromWindow stops and
 * releases a recorder that is still running.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;

/**
 * Press-and-hold voice recorder. Pressing starts recording into the save path, releasing stops
 * and hands the path to OnFinishedRecordListener. Releasing outside the button, or after less
 * than a second, cancels: the file is deleted and OnCancleRecordListener gets true.
 */
public class RecordButton extends AppCompatButton {

    private static final String TAG = "RecordButton";
    // Shorter recordings are dropped, so a tap does not leave an empty voice note.
    private static final long MIN_RECORD_TIME = 1000;

    private String mSavePath;
    private MediaRecorder mRecorder;
    private long mStartTime;
    /**
     * Set only after start succeeds; stopRecorder and onDetachedFromWindow clear it.
     */
    private boolean isRecording = false;
    /**
     * Reset on each start and compared in ACTION_MOVE, so the label changes only when the finger
     * crosses the edge.
     */
    private boolean isOutside = false;

    private OnFinishedRecordListener finishedListener;
    private OnCancleRecordListener cancleListener;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSavePath(String path) {
        mSavePath = path;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedListener = listener;
    }

    public void setOnCancleRecordListener(OnCancleRecordListener listener) {
        cancleListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a save path, the button behaves as a normal button and never records.
        if (mSavePath == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Touch coordinates are relative to the view, so a negative value or one past
                    // the width or height means outside; for example, x = -5.
                    boolean outside = event.getX() < 0 || event.getY() < 0
                            || event.getX() > getWidth() || event.getY() > getHeight();
                    if (outside != isOutside) {
                        isOutside = outside;
                        setText(outside ? "松开手指，取消录音" : "松开结束");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isRecording) {
                    if (isOutside) {
                        cancelRecord();
                    } else {
                        finishRecord();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    cancelRecord();
                }
                break;
        }
        // Returning true claims the whole gesture, so ACTION_MOVE and ACTION_UP keep arriving
        // after ACTION_DOWN.
        return true;
    }

    private void startRecord() {
        File file = new File(mSavePath);
        // Missing parent directories are created so the recorder can open its output file.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder requires the source, then the output format, then the encoder and the
            // output file, before prepare and start.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mSavePath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "start record failed", e);
            // Releasing here leaves mRecorder null after a failed start, with nothing running.
            releaseRecorder();
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
            // Nothing was recorded, so the panel and the flag stay as they are.
            if (cancleListener != null) {
                cancleListener.OnCancleRecordListener(false);
            }
            return;
        }
        // elapsedRealtime is used because changes to the wall clock do not affect it.
        mStartTime = SystemClock.elapsedRealtime();
        isRecording = true;
        isOutside = false;
        setText("松开结束");
    }

    private void finishRecord() {
        // The duration is measured before stopping. For example, an 800 ms press gives 800 < 1000,
        // so the file is deleted as too short.
        long time = SystemClock.elapsedRealtime() - mStartTime;
        // The recorder is stopped and released before the file is deleted or its path handed out,
        // so the file is closed by then.
        stopRecorder();
        if (time < MIN_RECORD_TIME) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            dropRecord();
            return;
        }
        if (finishedListener != null) {
            finishedListener.onFinishedRecord(mSavePath);
        }
    }

    private void cancelRecord() {
        stopRecorder();
        Toast.makeText(getContext(), "已取消录音", Toast.LENGTH_SHORT).show();
        dropRecord();
    }

    // The recorder has already overwritten the file at the save path, so a dropped recording
    // also removes the earlier voice note.
    private void dropRecord() {
        File file = new File(mSavePath);
        if (file.exists()) {
            file.delete();
        }
        setText("按住录音");
        if (cancleListener != null) {
            cancleListener.OnCancleRecordListener(true);
        }
    }

    private void stopRecorder() {
        // The flag is cleared before stop, so it is reset even when stop throws.
        isRecording = false;
        try {
            // stop throws a RuntimeException when no audio was captured yet, as with a very short
            // press. The exception is logged and the recorder is still released.
            mRecorder.stop();
        } catch (Exception e) {
            Log.e(TAG, "stop record failed", e);
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            // Nulling the field after release makes a second releaseRecorder call do nothing.
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a recorder that actually started is stopped; the release that follows runs in every
        // case.
        if (isRecording) {
            isRecording = false;
            try {
                mRecorder.stop();
            } catch (Exception ignore) {
            }
        }
        releaseRecorder();
        super.onDetachedFromWindow();
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath);
    }

    public interface OnCancleRecordListener {
        /**
         * Receives false when recording could not start and true when a recording was dropped.
         */
        void OnCancleRecordListener(boolean isCancle);
    }
}
