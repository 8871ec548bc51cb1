/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. It keeps track of the voice clip that MsgListAdapter is playing,
 * so the clip can be restarted after the audio route changes.
 */
package cn.jiguang.imui.messages;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class ViewHolderController {

    private static final String TAG = "ViewHolderController";
    private static ViewHolderController sInstance;

    private MediaPlayer mPlayer;
    private String mPlayingPath;
    private int mStreamType = AudioManager.STREAM_MUSIC;

    private ViewHolderController() {
    }

    public static ViewHolderController getInstance() {
        if (sInstance == null) {
            sInstance = new ViewHolderController();
        }
        return sInstance;
    }

    /**
     * Restarts the clip currently playing from its beginning, on the stream last chosen by
     * MsgListAdapter.setAudioPlayByEarPhone. Does nothing when no clip is playing.
     */
    public void replayVoice() {
        if (mPlayer != null && mPlayingPath != null) {
            play(mPlayer, mPlayingPath);
        }
    }

    /**
     * Plays a local path or URL through the given player; it starts once prepared.
     */
    void play(MediaPlayer player, String path) {
        mPlayer = player;
        mPlayingPath = path;
        try {
            player.reset();
            player.setAudioStreamType(mStreamType);
            player.setDataSource(path);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> mPlayingPath = null);
            player.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "play " + path + " failed: " + what + "/" + extra);
                mPlayingPath = null;
                return true;
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "play " + path + " failed", e);
            mPlayingPath = null;
        }
    }

    void stop() {
        if (mPlayer != null && mPlayingPath != null) {
            mPlayer.reset();
        }
        mPlayingPath = null;
    }

    /**
     * Whether this path is the clip being played (or being prepared for playing).
     */
    boolean isCurrent(String path) {
        return mPlayingPath != null && mPlayingPath.equals(path);
    }

    void setStreamType(int streamType) {
        mStreamType = streamType;
    }
}
