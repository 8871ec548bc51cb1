package com.elremex.laowumerchant.imui.bean;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.provider.Settings;

public class CheckPermissionUtils {
    /** 声音来源（麦克风） */
    public static int audioSource = MediaRecorder.AudioSource.MIC;

    /** 录制频率 */
    public static int sampleRateInHz = 44100;
    /** 录制通道（立体声） */
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    /** 录制编码格式 ,16bit*/
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /** 录制缓存流大小 */
    public static int bufferSizeInBytes = 0;

    /**
     * Checks microphone access by actually starting a recording, not by querying the permission
     * state. Returns false and shows a dialog when recording does not start, so mContext must be
     * able to show a dialog and start an activity.
     */
    public static boolean isHasPermission(Context mContext) {
        bufferSizeInBytes = 0;
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        AudioRecord audioRecord=new AudioRecord(
                audioSource, sampleRateInHz, channelConfig,
                audioFormat, bufferSizeInBytes);
        // startRecording throws IllegalStateException when the recorder did not initialize. The
        // exception is swallowed so that the state check below decides the result.
        try{
            audioRecord.startRecording();
        }catch(IllegalStateException e){
            e.printStackTrace();
        }
        // Any state other than recording counts as no microphone access. The recorder is released
        // before the dialog appears.
        if(audioRecord.getRecordingState()!= AudioRecord.RECORDSTATE_RECORDING){
            audioRecord.release();
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("经检测语音权限未开启，设置方法：三方手机管理(应用宝、360)->安全->权限管理程序->应用程序->勾选语音权限。或去设置中心找到应用设置权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mContext.startActivity(new Intent(
                                    Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        }
                    })
                    .show();
            return false;
        }else{
            // On success the recorder is stopped and released at once, because it was only a
            // probe.
            audioRecord.stop();
            audioRecord.release();
            return true;

        }
    }
}
