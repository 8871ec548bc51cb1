/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. The chat input bar, built in code (no library resources): a row
 * with the text field and the send button, a row of menu buttons (voice, gallery, camera, emoji)
 * and, below them, the panel of the menu button last opened: hold-to-talk recording, a camera
 * preview with a shutter, or a grid of emoji.
 */
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;

public class ChatInputView extends LinearLayout {

    private static final String TAG = "ChatInputView";
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE2D",
            "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDE09", "\uD83D\uDE4F", "\uD83D\uDC4D", "\uD83D\uDC4C", "\uD83D\uDC4F",
            "\uD83C\uDF39", "\uD83C\uDF89", "\u2764", "\uD83D\uDCAA", "\uD83D\uDE4C", "\uD83E\uDD1D", "\uD83D\uDE05", "\uD83D\uDE44"
    };

    private final LinearLayout mChatInputContainer;
    private final EditText mInputView;
    private final FrameLayout mMenuContainer;
    private final View mRecordPanel;
    private final TextView mRecordButton;
    private final View mCameraPanel;
    private final TextureView mCameraPreview;
    private final View mEmojiPanel;

    private OnMenuClickListener mMenuClickListener;
    private RecordVoiceListener mRecordVoiceListener;
    private OnCameraCallbackListener mCameraCallbackListener;

    private String mVoiceDir;
    private String mVoiceFileName;
    private MediaRecorder mRecorder;
    private File mVoiceFile;
    private long mRecordStart;
    private boolean mRecordCancel;

    private String mCaptureDir;
    private String mCaptureFileName;
    private Camera mCamera;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));

        // Text field and send button. The field's and the row's parents are LinearLayouts, so the
        // app can give them LinearLayout.LayoutParams.
        mChatInputContainer = new LinearLayout(context);
        mChatInputContainer.setOrientation(HORIZONTAL);
        mChatInputContainer.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        mChatInputContainer.setPadding(pad, 0, pad, 0);
        addView(mChatInputContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mInputView = new EditText(context);
        mInputView.setMaxLines(4);
        LayoutParams inputParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputParams.weight = 1;
        mChatInputContainer.addView(mInputView, inputParams);

        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (mMenuClickListener != null && mMenuClickListener.onSendTextMessage(mInputView.getText())) {
                mInputView.setText("");
            }
        });
        mChatInputContainer.addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Menu buttons.
        LinearLayout menuBar = new LinearLayout(context);
        menuBar.setOrientation(HORIZONTAL);
        addView(menuBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Panels, one shown at a time below the menu bar; none at first.
        mMenuContainer = new FrameLayout(context);
        mMenuContainer.setVisibility(GONE);
        addView(mMenuContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        mRecordButton = new TextView(context);
        mRecordPanel = buildRecordPanel(context);
        mCameraPreview = new TextureView(context);
        mCameraPanel = buildCameraPanel(context);
        mEmojiPanel = buildEmojiPanel(context);

        addMenuButton(menuBar, "语音", () -> mMenuClickListener.switchToMicrophoneMode(), mRecordPanel);
        addMenuButton(menuBar, "相册", () -> mMenuClickListener.switchToGalleryMode(), null);
        addMenuButton(menuBar, "拍照", () -> mMenuClickListener.switchToCameraMode(), mCameraPanel);
        addMenuButton(menuBar, "表情", () -> mMenuClickListener.switchToEmojiMode(), mEmojiPanel);
    }

    private interface ModeSwitch {
        boolean switchMode();
    }

    /**
     * A press asks the listener to switch; the panel opens only if it answers true. A press on
     * the button of the panel already open closes it.
     */
    private void addMenuButton(LinearLayout menuBar, String label, ModeSwitch modeSwitch, View panel) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setPadding(0, dp(8), 0, dp(8));
        button.setOnClickListener(v -> {
            if (panel != null && getMenuState() == VISIBLE && panel.getVisibility() == VISIBLE) {
                dismissMenuLayout();
                return;
            }
            if (mMenuClickListener != null && modeSwitch.switchMode() && panel != null) {
                showPanel(panel);
            }
        });
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        menuBar.addView(button, params);
    }

    private View buildRecordPanel(Context context) {
        FrameLayout panel = new FrameLayout(context);
        mRecordButton.setText("按住说话");
        mRecordButton.setGravity(Gravity.CENTER);
        mRecordButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mRecordButton.setBackgroundColor(Color.WHITE);
        mRecordButton.setOnTouchListener(this::onRecordTouch);
        panel.addView(mRecordButton, new FrameLayout.LayoutParams(dp(120), dp(120), Gravity.CENTER));
        mMenuContainer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    private View buildCameraPanel(Context context) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.BLACK);
        mCameraPreview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                closeCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        panel.addView(mCameraPreview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button shutter = new Button(context);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> takePicture());
        panel.addView(shutter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mMenuContainer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    /**
     * Emoji in rows of eight; a tap puts the emoji into the text field at the cursor.
     */
    private View buildEmojiPanel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < EMOJI.length; i++) {
            if (i % 8 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                panel.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView emoji = new TextView(context);
            emoji.setText(EMOJI[i]);
            emoji.setGravity(Gravity.CENTER);
            emoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            emoji.setPadding(0, dp(8), 0, dp(8));
            emoji.setOnClickListener(v -> {
                int start = Math.max(mInputView.getSelectionStart(), 0);
                int end = Math.max(mInputView.getSelectionEnd(), 0);
                mInputView.getText().replace(Math.min(start, end), Math.max(start, end), ((TextView) v).getText());
            });
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            row.addView(emoji, params);
        }
        mMenuContainer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    private void showPanel(View panel) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
        }
        for (int i = 0; i < mMenuContainer.getChildCount(); i++) {
            View child = mMenuContainer.getChildAt(i);
            child.setVisibility(child == panel ? VISIBLE : GONE);
        }
        mMenuContainer.setVisibility(VISIBLE);
        if (panel == mCameraPanel) {
            openCamera();
        } else {
            closeCamera();
        }
    }

    public EditText getInputView() {
        return mInputView;
    }

    /**
     * The row holding the text field and the send button.
     */
    public View getChatInputContainer() {
        return mChatInputContainer;
    }

    /**
     * Visibility of the panel area: VISIBLE while a voice, camera or emoji panel is open, GONE
     * otherwise.
     */
    public int getMenuState() {
        return mMenuContainer.getVisibility();
    }

    /**
     * Closes the open panel.
     */
    public void dismissMenuLayout() {
        mMenuContainer.setVisibility(GONE);
        closeCamera();
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        mMenuClickListener = listener;
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        mRecordVoiceListener = listener;
    }

    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        mCameraCallbackListener = listener;
    }

    /**
     * Where the next recording goes: dir/fileName.amr. Read when recording starts, after
     * RecordVoiceListener.onStartRecord().
     */
    public void setRecordVoiceFile(String dir, String fileName) {
        mVoiceDir = dir;
        mVoiceFileName = fileName;
    }

    /**
     * Where the next photo goes: dir/fileName.jpg. Read when the shutter is pressed.
     */
    public void setCameraCaptureFile(String dir, String fileName) {
        mCaptureDir = dir;
        mCaptureFileName = fileName;
    }

    /**
     * Hold to record. Moving the finger above the button and releasing there cancels.
     */
    private boolean onRecordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                mRecordCancel = event.getY() < 0;
                mRecordButton.setText(mRecordCancel ? "松开取消" : "松开发送");
                return true;
            case MotionEvent.ACTION_UP:
                finishRecord(mRecordCancel || event.getY() < 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecord(true);
                return true;
            default:
                return false;
        }
    }

    private void startRecord() {
        if (mRecordVoiceListener != null) {
            mRecordVoiceListener.onStartRecord();
        }
        String dir = mVoiceDir != null ? mVoiceDir : getContext().getFilesDir().getPath();
        String name = mVoiceFileName != null ? mVoiceFileName : String.valueOf(System.currentTimeMillis());
        new File(dir).mkdirs();
        mVoiceFile = new File(dir, name + ".amr");
        mRecordCancel = false;
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = SystemClock.elapsedRealtime();
            mRecordButton.setText("松开发送");
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start recording failed", e);
            mRecorder.release();
            mRecorder = null;
            mVoiceFile.delete();
            if (mRecordVoiceListener != null) {
                mRecordVoiceListener.onCancelRecord();
            }
        }
    }

    /**
     * Stops the recorder. A cancelled recording, one shorter than a second, or one the recorder
     * could not finish is deleted and reported as cancelled; otherwise the file and its length in
     * whole seconds (rounded) go to onFinishRecord.
     */
    private void finishRecord(boolean cancel) {
        mRecordButton.setText("按住说话");
        if (mRecorder == null) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - mRecordStart;
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop recording failed", e);
            ok = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (cancel || !ok || elapsed < 1000) {
            mVoiceFile.delete();
            if (mRecordVoiceListener != null) {
                mRecordVoiceListener.onCancelRecord();
            }
        } else if (mRecordVoiceListener != null) {
            mRecordVoiceListener.onFinishRecord(mVoiceFile, (int) Math.round(elapsed / 1000.0));
        }
    }

    /**
     * Opens the camera once the camera panel is shown and its preview surface exists.
     */
    private void openCamera() {
        if (mCamera != null || mCameraPanel.getVisibility() != VISIBLE || getMenuState() != VISIBLE
                || !mCameraPreview.isAvailable()) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            mCamera.setPreviewTexture(mCameraPreview.getSurfaceTexture());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Writes the JPEG to the capture file, reports its path and resumes the preview.
     */
    private void takePicture() {
        if (mCamera == null) {
            return;
        }
        String dir = mCaptureDir != null ? mCaptureDir : getContext().getFilesDir().getPath();
        String name = mCaptureFileName != null ? mCaptureFileName : String.valueOf(System.currentTimeMillis());
        mCamera.takePicture(null, null, (data, camera) -> {
            new File(dir).mkdirs();
            File photo = new File(dir, name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(data);
            } catch (IOException e) {
                Log.e(TAG, "save photo failed", e);
                return;
            }
            if (camera == mCamera) {
                camera.startPreview();
            }
            if (mCameraCallbackListener != null) {
                mCameraCallbackListener.onTakePictureCompleted(photo.getPath());
            }
        });
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
