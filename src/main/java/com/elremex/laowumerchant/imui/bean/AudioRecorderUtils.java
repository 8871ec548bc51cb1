package com.elremex.laowumerchant.imui.bean;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice clip from the microphone into a new AMR file. While recording it reports the
 * level and the elapsed time on the main thread; when stopped it reports the length and the file.
 */
public class AudioRecorderUtils {
    /** How often the level and time are reported while recording, in milliseconds. */
    private static final int UPDATE_INTERVAL = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    /**
     * Posts itself again every UPDATE_INTERVAL until stopRecord removes it or mediaRecorder is
     * cleared.
     */
    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            // getMaxAmplitude is the peak since the last call; 20*log10 turns it into decibels.
            int amplitude = mediaRecorder.getMaxAmplitude();
            // Guards log10(0), which is -Infinity; 1 would give 0 dB anyway. For example,
            // amplitude 1000 gives 20*3 = 60 dB.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            // The listener must be set before startRecord; it is called with no null check.
            audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * Starts recording into a new file under the app's files folder.
     */
    public void startRecord(Context context) {
        File dir = new File(context.getFilesDir(), "voice");
        dir.mkdirs();
        // The name is the current millisecond time, so each recording gets its own file.
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, file, then prepare and
            // start. Another order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Taken after start succeeds, so the reported times count only actual recording.
            startTime = System.currentTimeMillis();
            handler.postDelayed(updateStatus, UPDATE_INTERVAL);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Release and clear the recorder so a later stopRecord does nothing, and remove the
            // partial file.
            mediaRecorder.release();
            mediaRecorder = null;
            new File(filePath).delete();
            audioStatusUpdateListener.onError();
        }
    }

    /**
     * Stops recording and reports the clip. Does nothing if no recording is running. A press too
     * short to have recorded anything makes MediaRecorder.stop throw; then the file is dropped and
     * onError is reported.
     */
    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // Stop the level updates first, so no onUpdate arrives after onStop or onError.
        handler.removeCallbacks(updateStatus);
        // Measured before stop, so the length excludes the time stop takes.
        long time = System.currentTimeMillis() - startTime;
        MediaRecorder recorder = mediaRecorder;
        // Cleared before stop, so a second call or a pending update finds no recording.
        mediaRecorder = null;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            new File(filePath).delete();
            audioStatusUpdateListener.onError();
            return;
        }
        recorder.release();
        audioStatusUpdateListener.onStop(time, filePath);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   current level in decibels
         * @param time elapsed time in milliseconds
         */
        void onUpdate(double db, long time);

        /**
         * @param time     length of the clip in milliseconds
         * @param filePath the recorded file
         */
        void onStop(long time, String filePath);

        void onError();
    }
}
