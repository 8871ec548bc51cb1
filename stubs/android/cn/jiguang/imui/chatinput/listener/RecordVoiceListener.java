/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. ChatInputView's hold-to-talk button reports through it.
 */
package cn.jiguang.imui.chatinput.listener;

import java.io.File;

public interface RecordVoiceListener {

    /**
     * Called on press, before recording starts, so the listener can set the voice file.
     */
    void onStartRecord();

    /**
     * Called on release with the recorded file and its length in seconds.
     */
    void onFinishRecord(File voiceFile, int duration);

    /**
     * Called when the finger is released outside the button, or the recording is too short or
     * failed. The file is deleted.
     */
    void onCancelRecord();

    void onPreviewCancel();

    void onPreviewSend();
}
