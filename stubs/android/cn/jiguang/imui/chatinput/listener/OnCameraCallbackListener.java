/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. ChatInputView's camera panel reports through it.
 */
package cn.jiguang.imui.chatinput.listener;

public interface OnCameraCallbackListener {

    /**
     * Called after the shutter, with the path of the JPEG written to the capture file.
     */
    void onTakePictureCompleted(String photoPath);

    void onStartVideoRecord();

    void onFinishVideoRecord(String videoPath);

    void onCancelVideoRecord();
}
