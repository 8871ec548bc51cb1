package com.elremex.laowumerchant.imui.bean;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays a raw PCM file (16-bit, stereo, 44100 Hz, the recording format of CheckPermissionUtils)
 * through AudioTrack; used for voice files MediaPlayer cannot decode. startPlay blocks until the
 * file has been played, so it is called on a worker thread. Starting a new file stops the one
 * playing.
 */
public class AudioTrackManager {
    private static final AudioTrackManager instance = new AudioTrackManager();

    /**
     * volatile, so a playing thread sees at once that a newer startPlay has replaced its track.
     */
    private volatile AudioTrack audioTrack;

    private AudioTrackManager() {
    }

    public static AudioTrackManager getInstance() {
        return instance;
    }

    public void startPlay(String path) {
        int sampleRate = CheckPermissionUtils.sampleRateInHz;
        int channel = AudioFormat.CHANNEL_OUT_STEREO;
        int encoding = CheckPermissionUtils.audioFormat;
        // The read buffer has this same size, so each write passes at most one minimum buffer.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channel, encoding);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channel, encoding,
                bufferSize, AudioTrack.MODE_STREAM);
        // The track that is playing now notices the change below and stops writing.
        audioTrack = track;
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            track.play();
            byte[] buffer = new byte[bufferSize];
            int len;
            // Ends at end of file (read returns -1) or as soon as another call has taken over
            // audioTrack.
            while (audioTrack == track && (len = in.read(buffer)) > 0) {
                track.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs on every exit, so the track is released whether playback ended, was replaced or
            // could not open the file.
            track.stop();
            track.release();
            // Clear the field only if no newer track has replaced it, so a later playback is not
            // lost.
            if (audioTrack == track) {
                audioTrack = null;
            }
        }
    }
}
