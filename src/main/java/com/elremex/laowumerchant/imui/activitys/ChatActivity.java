/*
 * Runs a one-to-one chat screen. It loads history page by page through ChatActivityVM, sends text,
 * voice and image messages over one XMPP chat, and shows incoming Smack Message objects posted on
 * the EventBus. Every message, sent or received, becomes a MyMessage in a single MsgListAdapter,
 * which initMsgAdapter creates and getMessage, getData and getImageUrl then fill. The view model's
 * listeners, set in initView, deliver history pages and uploaded voice URLs to getData and
 * uploaded image URLs to getImageUrl. The XMPP message is sent and the local bubble added only
 * when such a URL arrives. A proximity sensor, a wake lock and a headset receiver switch voice
 * playback between speaker and earpiece, and onDestroy undoes these registrations.
 */
package com.elremex.laowumerchant.imui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import cn.jiguang.imui.chatinput.model.FileItem;
import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jiguang.imui.messages.ViewHolderController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.databinding.ActivityChat2Binding;
import com.elremex.laowumerchant.imui.DownloadFileUtils;
import com.elremex.laowumerchant.imui.XmppConnection;
import com.elremex.laowumerchant.imui.bean.ChatBean;
import com.elremex.laowumerchant.imui.bean.DefaultUser;
import com.elremex.laowumerchant.imui.bean.MyMessage;
import com.elremex.laowumerchant.imui.event.MsgExtensionElement;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.vm.ChatActivityVM;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;

public class ChatActivity extends BaseActivity implements View.OnTouchListener, SensorEventListener, OnGetDataListener, ChatActivityVM.UploadImageListener {

    private static final String TAG = "ChatActivity";
    /**
     * Request code for the album picker that switchToGalleryMode starts.
     */
    private static final int ALBUM = 1100;
    private MsgListAdapter<MyMessage> mAdapter;
    /**
     * The sensor, power and wake-lock fields are set in registerProximitySensorListener and drive
     * onSensorChanged, setScreenOn and setScreenOff.
     */
    private SensorManager mSensorManager;
    private PowerManager.WakeLock mWakeLock;
    private Sensor mSensor;
    private PowerManager mPowerManager;
    /**
     * Scratch list for one history page: getData clears it, fills it from the response and then
     * hands it to addToEndChronologically.
     */
    private List<MyMessage> mData = new ArrayList<>();
    private InputMethodManager mImm;
    private Window mWindow;
    private HeadsetDetectReceiver mReceiver;
    /**
     * Last recorded voice file and its duration in seconds. onFinishRecord writes them, and
     * getData reads them when the uploaded voice URL arrives.
     */
    private File voiceFile;
    private int voiceDuration;
    /**
     * One Chat to targetId, created in initView and used for every outgoing message.
     */
    private Chat newChat;
    private ChatManager chatMan;
    /**
     * Zero-based history page index. initView requests page 0, and each pull-to-refresh increments
     * it before asking for the next page.
     */
    private int pages;
    /**
     * getMessage sets this to false at the start of every call and to true only when the message
     * came from the current target with a non-empty body. isIsSelf exposes the last result to
     * other classes.
     */
    public static boolean isSelf;
    /**
     * mPathList and mMsgIdList are parallel lists. Every place that adds an image path also adds
     * that message's id, so index i in both names the same image. BrowserImageActivity receives
     * them as the pathList and idList extras.
     */
    private ArrayList<String> mPathList = new ArrayList<>();
    private ArrayList<String> mMsgIdList = new ArrayList<>();
    private ChatActivityVM viewModel;
    private String nickName;
    /**
     * targetUserId keys history requests, updateMsg and the peer's DefaultUser. targetId is the
     * XMPP address used in setTo and matched against the sender of incoming messages.
     */
    private String targetUserId;
    private String targetId;
    private ActivityChat2Binding binding;
    private String targetHead;

    public static boolean isIsSelf() {
        return isSelf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView registers for EventBus, reads the intent extras and opens newChat.
        // initMsgAdapter then creates mAdapter. The input listeners that chatView installs use
        // both newChat and mAdapter when they fire.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat2);
        mImm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mWindow = this.getWindow();
        registerProximitySensorListener();
        initView();
        initMsgAdapter();
        chatView();
        initReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reConnect is inherited and runs each time the activity comes back to the foreground, not
        // only on first start.
        reConnect();
    }

    private void chatView() {
        binding.chatView.setOnTouchListener(this);
        // Touching the text field scrolls the newest message into view. Returning false leaves the
        // touch to the field, so it still takes focus.
        binding.chatView.getChatInputView().getInputView().setOnTouchListener((view, motionEvent) -> {
            scrollToBottom();
            return false;
        });
        binding.chatView.setMenuClickListener(new OnMenuClickListener() {
            @Override
            public boolean onSendTextMessage(CharSequence input) {
                // Empty input sends nothing and returns false. Any other input returns true once
                // its bubble is added, whether or not the send worked.
                if (input.length() == 0) {
                    return false;
                }
                IMessage.MessageStatus status = IMessage.MessageStatus.SEND_FAILED;
                try {
                    Message msg = new Message();
                    msg.setBody(input.toString());
                    msg.setType(Message.Type.chat);
                    msg.setTo(targetId);
                    // The body is tagged with a raw msgext element whose type is text. getMessage
                    // reads the same type element on the receiving side to choose how to render a
                    // body.
                    msg.addExtension(new PacketExtension() {
                        @Override
                        public String getElementName() {
                            return null;
                        }

                        @Override
                        public String getNamespace() {
                            return null;
                        }

                        @Override
                        public String toXML() {
                            return "<msgext xmlns=\"com.elremex.msg.extension\"><type>text</type></msgext> ";
                        }
                    });
                    // Sending errors are logged, and the local bubble below is then added as
                    // SEND_FAILED.
                    newChat.sendMessage(msg);
                    // This line runs only when sendMessage returns without throwing. If either
                    // catch below runs, the status stays SEND_FAILED.
                    status = IMessage.MessageStatus.SEND_SUCCEED;
                } catch (XMPPException e) {
                    e.printStackTrace();
                    Log.e("发送文本", e.toString());
                } catch (Exception e) {
                    Log.e("发送文本", e.toString());
                }
                MyMessage message = new MyMessage(input.toString(), IMessage.MessageType.SEND_TEXT.ordinal());
                message.setMessageStatus(status);
                // The bubble is attributed to the logged-in user, using the id, name and head from
                // MyApplication.
                message.setUserInfo(new DefaultUser(MyApplication.getUserId() + "", MyApplication.getOfUserName(), MyApplication.getHead()));
                // addToStart places the message at position 0, the same end that scrollToBottom
                // scrolls to.
                mAdapter.addToStart(message, true);
                return true;
            }

            @Override
            public void onSendFiles(List<FileItem> list) {
                if (list == null || list.isEmpty()) {
                    return; // 判空
                }
            }

            @Override
            public boolean switchToMicrophoneMode() {
                scrollToBottom();
                return true;
            }

            @Override
            public boolean switchToGalleryMode() {
                // This is the same 200 ms delayed scroll that scrollToBottom uses. The menu is
                // then closed and the album picker opened, and its chosen file comes back in
                // onActivityResult.
                new Handler().postDelayed(() -> binding.chatView.getMessageListView().smoothScrollToPosition(0), 200);
                binding.chatView.getChatInputView().dismissMenuLayout();
                //进入相册选择图片
                Intent intent = new Intent(ChatActivity.this, AlbumActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, ALBUM);
                return false;
            }

            @Override
            public boolean switchToCameraMode() {
                scrollToBottom();
                // Camera captures go to a photo folder under the app's private files directory.
                // Each is named by local time in yyyy-MM-dd-HHmmss form, so names differ to the
                // second.
                String filePath = getFilesDir().getAbsolutePath() + "/photo";
                binding.chatView.setCameraCaptureFile(filePath, new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.getDefault())
                        .format(new Date()));
                return true;
            }

            @Override
            public boolean switchToEmojiMode() {
                scrollToBottom();
                return true;
            }
        });

        // 录制视频
        binding.chatView.setOnCameraCallbackListener(
                new OnCameraCallbackListener() {
                    @Override
                    public void onTakePictureCompleted(String photoPath) {
                    }

                    @Override
                    public void onStartVideoRecord() {

                    }

                    @Override
                    public void onFinishVideoRecord(String videoPath) {
                    }

                    @Override
                    public void onCancelVideoRecord() {
                    }
                }
        );

        binding.chatView.setRecordVoiceListener(
                new RecordVoiceListener() {
                    @Override
                    public void onStartRecord() {
                        // Recordings go to a fixed voice folder on external storage, created on
                        // first use. getMessage and getData build voice file paths in this same
                        // folder.
                        String filePath = Environment.getExternalStorageDirectory().getPath() + "/elremex/voice";
                        File voiceDir = new File(filePath);
                        if (!voiceDir.exists()) {
                            voiceDir.mkdirs();
                        }
                        // Each recording is named by the current time to the second, formatted
                        // from a China-locale calendar.
                        binding.chatView.setRecordVoiceFile(voiceDir.getPath(), DateFormat.format("yyyy-MM-dd-HHmmss", Calendar.getInstance(Locale.CHINA)) + "");
                    }

                    @Override
                    public void onFinishRecord(File voiceFile, int duration) {
                        // Both values are only stored here. getData's audio case later uses the
                        // file as the local bubble's media path, and the duration both in the
                        // bubble and in the outgoing length element.
                        ChatActivity.this.voiceFile = voiceFile;
                        ChatActivity.this.voiceDuration = duration;
                    }

                    @Override
                    public void onCancelRecord() {

                    }

                    @Override
                    public void onPreviewCancel() {

                    }

                    @Override
                    public void onPreviewSend() {

                    }
                }
        );
    }

    private void initView() {
        // Registering lets getMessage receive posted Smack messages on the main thread. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        binding.chatInput.getInputView().setBackground(null);
        binding.chatInput.getInputView().setBackground(getResources().getDrawable(R.drawable.shape_bg_input));
        // The new params copy the input view's current ones, then set weight 8 and margins. Only
        // the top and bottom margins pass through dip2px; the 18 on the right stays raw pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(binding.chatInput.getInputView().getLayoutParams());
        layoutParams.weight = 8;
        layoutParams.setMargins(0, Utils.dip2px(this, 6), 18, Utils.dip2px(this, 4));

        binding.chatInput.getInputView().setLayoutParams(layoutParams);
        binding.chatInput.getChatInputContainer().setBackgroundColor(getResources().getColor(R.color.chat_input_bg));

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(binding.chatInput.getChatInputContainer().getLayoutParams());
        containerParams.height = Utils.dip2px(this, 50);
        binding.chatInput.getChatInputContainer().setLayoutParams(containerParams);

        Intent intent = getIntent();
        // With no intent, all four fields stay null and setText gets null for the title.
        if (intent != null) {
            nickName = intent.getStringExtra("nickName");
            targetId = intent.getStringExtra("targetId");
            targetUserId = intent.getStringExtra("targetUserId");
            targetHead = intent.getStringExtra("targetHead");
        }
        binding.toolbar.title.setText(nickName);

        viewModel = new ChatActivityVM(this);
        // This asks for the first page, since pages is still 0. Appending "" turns a null
        // targetUserId into the text "null". getData's history case handles history pages.
        viewModel.getHistory(targetUserId + "", pages);
        viewModel.setOnGetDataListener(this);
        viewModel.setImageListener(this);

        chatMan = XmppConnection.getConnection().getChatManager();
        // The chat gets no message listener, so incoming messages reach this screen only through
        // the EventBus subscriber getMessage.
        newChat = chatMan.createChat(targetId, null);
        binding.chatView.initModule();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Message message) {
        // The static flag is reset first, so afterwards it is true only for a message that passes
        // the check below.
        isSelf = false;
        MyMessage chatMessage;
        // The sender test is a substring match, so a from value made of targetId plus a resource
        // part still matches. Messages from anyone else, or with an empty body, are ignored.
        if (message.getFrom().contains(targetId) && message.getBody().length() > 0) {
            isSelf = true;
            // The kind of message is the type in its msgext. A voice file's local path is the voice
            // directory plus the URL's last path segment. Example: a body ending in "/a1.amr" maps
            // to <external storage>/elremex/voice/a1.amr. An image is shown from its URL.
            MsgExtensionElement extension = (MsgExtensionElement) message.getExtension(MsgExtensionElement.MSG_ELEMENT_NAME, MsgExtensionElement.MSG_EXT_NAMESPACE);
            String type = extension != null ? extension.getType() : null;
            if ("audio".equals(type)) {
                // The download starts and the bubble is created at once. The bubble points at the
                // local path derived from the URL, not at the URL itself.
                new DownloadFileUtils().downloadFiles(message.getBody());
                chatMessage = new MyMessage("", IMessage.MessageType.RECEIVE_VOICE.ordinal());
                chatMessage.setMediaFilePath(Environment.getExternalStorageDirectory().getPath() + "/elremex/voice/" + message.getBody().substring(message.getBody().lastIndexOf('/') + 1));
            } else if ("image".equals(type)) {
                chatMessage = new MyMessage("", IMessage.MessageType.RECEIVE_IMAGE.ordinal());
                chatMessage.setMediaFilePath(message.getBody());
                // Keeps mPathList and mMsgIdList in step for the image browser.
                mPathList.add(message.getBody());
                mMsgIdList.add(chatMessage.getMsgId());
            } else {
                chatMessage = new MyMessage(message.getBody(), IMessage.MessageType.RECEIVE_TEXT.ordinal());
            }

            // Received bubbles carry the peer's id, nick name and head taken from the intent
            // extras.
            chatMessage.setUserInfo(new DefaultUser(targetUserId, nickName, targetHead));
            mAdapter.addToStart(chatMessage, true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getData(String tag, Object o) {
        MyMessage message = null;
        switch (tag) {
            case "history":
                // Ends the pull-to-refresh state whether or not the page holds any messages.
                binding.chatView.getPtrLayout().refreshComplete();
                ChatBean bean = (ChatBean) o;
                // A null or empty page leaves the list untouched.
                if (bean.getRetVal() != null && bean.getRetVal().size() != 0) {
                    mData.clear();
                    for (ChatBean.RetValBean item : bean.getRetVal()) {
                        // Each record's direction comes from comparing the logged-in user name
                        // with fromUserName. Equal gives a SEND type with SEND_SUCCEED; otherwise
                        // it is a RECEIVE type with RECEIVE_SUCCEED. An empty type is handled like
                        // text.
                        switch (item.getType()) {
                            case "":
                                if (MyApplication.getOfUserName().equals(item.getFromUserName())) {
                                    message = new MyMessage(item.getMessage(), IMessage.MessageType.SEND_TEXT.ordinal());
                                    message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                                } else {
                                    message = new MyMessage(item.getMessage(), IMessage.MessageType.RECEIVE_TEXT.ordinal());
                                    message.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
                                }
                                break;
                            case "text":
                                if (MyApplication.getOfUserName().equals(item.getFromUserName())) {
                                    message = new MyMessage(item.getMessage(), IMessage.MessageType.SEND_TEXT.ordinal());
                                    message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                                } else {
                                    message = new MyMessage(item.getMessage(), IMessage.MessageType.RECEIVE_TEXT.ordinal());
                                    message.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
                                }
                                break;
                            case "audio":
                                // As in getMessage, the download starts while the bubble points at
                                // the voice folder plus the URL's last path segment.
                                new DownloadFileUtils().downloadFiles(item.getMessage());
                                if (MyApplication.getOfUserName().equals(item.getFromUserName())) {
                                    message = new MyMessage("", IMessage.MessageType.SEND_VOICE.ordinal());
                                    message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                                } else {
                                    message = new MyMessage("", IMessage.MessageType.RECEIVE_VOICE.ordinal());
                                    message.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
                                }
                                message.setMediaFilePath(Environment.getExternalStorageDirectory().getPath() + "/elremex/voice/" + item.getMessage().substring(item.getMessage().lastIndexOf('/') + 1));
                                // The length string is trimmed, parsed as a float and truncated,
                                // so " 3.7 " gives a duration of 3.
                                message.setDuration((int) Float.parseFloat(item.getLength().trim()));
                                break;
                            case "image":
                                if (MyApplication.getOfUserName().equals(item.getFromUserName())) {
                                    message = new MyMessage("", IMessage.MessageType.SEND_IMAGE.ordinal());
                                    message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                                } else {
                                    message = new MyMessage("", IMessage.MessageType.RECEIVE_IMAGE.ordinal());
                                    message.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
                                }
                                message.setMediaFilePath(item.getMessage());
                                // Image records feed the same parallel lists as live images, so
                                // the browser can also page through history images.
                                mPathList.add(item.getMessage());
                                mMsgIdList.add(message.getMsgId());
                                break;
                        }
                        // History bubbles take sender id, real name and head from each record
                        // rather than from the intent, and keep the record's message time.
                        message.setUserInfo(new DefaultUser(item.getFromUserId() + "", item.getFromRealName(), item.getFromHeadPortrait()));
                        message.setTimeString(item.getMessageTime());
                        mData.add(message);
                    }
                    // The page goes to the end of the list, opposite the end where addToStart puts
                    // new messages.
                    mAdapter.addToEndChronologically(mData);
                }
                // Only the first page scrolls to position 0. Pages loaded by pull-to-refresh keep
                // the current scroll position.
                if (pages == 0) {
                    binding.chatView.getMessageListView().smoothScrollToPosition(0);
                }
                break;
            case "audio":
                // Here o is the uploaded recording's URL. It becomes the XMPP body, and a receiver
                // derives its local file name from the URL's last segment, as getMessage does.
                String url = (String) o;
                new DownloadFileUtils().downloadFiles(url);
                IMessage.MessageStatus status = IMessage.MessageStatus.SEND_FAILED;
                //发送xmpp
                try {
                    Message xmppMessage = new Message();
                    xmppMessage.setType(Message.Type.chat);
                    xmppMessage.setBody(url);
                    xmppMessage.setTo(targetId);
                    xmppMessage.addExtension(new PacketExtension() {
                        @Override
                        public String toXML() {
                            // Audio messages carry the duration from onFinishRecord in a length
                            // element beside the type.
                            return "<msgext xmlns=\"com.elremex.msg.extension\"><type>audio</type><length>" + voiceDuration + "</length></msgext> ";
                        }

                        @Override
                        public String getElementName() {
                            return null;
                        }

                        @Override
                        public String getNamespace() {
                            return null;
                        }
                    });
                    newChat.sendMessage(xmppMessage);
                    status = IMessage.MessageStatus.SEND_SUCCEED;
                } catch (Exception e) {
                    // Any failure to send leaves the status at SEND_FAILED; the bubble is still
                    // added below.
                    e.printStackTrace();
                }

                // 语音
                message = new MyMessage(null, IMessage.MessageType.SEND_VOICE.ordinal());
                message.setUserInfo(new DefaultUser(MyApplication.getUserId() + "", MyApplication.getOfUserName(), MyApplication.getHead()));
                // The sender's own bubble plays the local recording, not the URL. This needs
                // onFinishRecord to have set voiceFile before this tag arrives.
                message.setMediaFilePath(voiceFile.getPath());
                message.setDuration(voiceDuration);
                message.setMessageStatus(status);
                try {
                    // A failure while adding the bubble is only logged, even though the message
                    // may already have been sent.
                    mAdapter.addToStart(message, true);
                } catch (Exception e) {
                    Log.e("ChatActivity语音：", e.toString());
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void getImageUrl(String localUrl, Object o) {
        String url = (String) o;
        new DownloadFileUtils().downloadFiles(url);
        IMessage.MessageStatus status = IMessage.MessageStatus.SEND_FAILED;
        //发送xmpp
        try {
            Message xmppMessage = new Message();
            xmppMessage.setType(Message.Type.chat);
            xmppMessage.setBody(url);
            xmppMessage.setTo(targetId);
            xmppMessage.addExtension(new PacketExtension() {
                @Override
                public String toXML() {
                    return "<msgext xmlns=\"com.elremex.msg.extension\"><type>image</type></msgext>";
                }

                @Override
                public String getElementName() {
                    return null;
                }

                @Override
                public String getNamespace() {
                    return null;
                }
            });
            Log.e("ChatActivity图片:", xmppMessage.toXML());
            newChat.sendMessage(xmppMessage);
            // As for text, the status becomes SEND_SUCCEED only when sendMessage did not throw.
            status = IMessage.MessageStatus.SEND_SUCCEED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 图片
        MyMessage message = new MyMessage(null, IMessage.MessageType.SEND_IMAGE.ordinal());
        message.setUserInfo(new DefaultUser(MyApplication.getUserId() + "", MyApplication.getOfUserName(), MyApplication.getHead()));
        message.setMediaFilePath(localUrl);
        message.setMessageStatus(status);
        mPathList.add(localUrl);
        mMsgIdList.add(message.getMsgId());
        try {
            mAdapter.addToStart(message, true);
        } catch (Exception e) {
            Log.e("ChatActivity图片：", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        try {
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {
                return;
            } else {
                if (mAdapter.getMediaPlayer().isPlaying()) {
                    // A value at or above getMaximumRange means nothing is near: speaker mode, and
                    // the lock is released. A smaller value, such as 0 with the phone at the ear,
                    // selects in-call mode, calls replayVoice and acquires the screen-off lock.
                    if (event.values[0] >= mSensor.getMaximumRange()) {
                        mAdapter.setAudioPlayByEarPhone(AudioManager.MODE_NORMAL);
                        setScreenOn();
                    } else {
                        mAdapter.setAudioPlayByEarPhone(AudioManager.MODE_IN_CALL);
                        ViewHolderController.getInstance().replayVoice();
                        setScreenOff();
                    }
                } else {
                    // Nothing is playing, so any held proximity lock is released, however often
                    // setScreenOff acquired it. The screen must not stay blanked after playback
                    // ends.
                    if (mWakeLock != null && mWakeLock.isHeld()) {
                        mWakeLock.setReferenceCounted(false);
                        mWakeLock.release();
                        mWakeLock = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Counting is turned off before release, so one release frees the lock however many times
     * setScreenOff acquired it. Nulling the field makes setScreenOff build a new lock next time.
     * With no lock it does nothing, which lets onDestroy call it unconditionally.
     */
    private void setScreenOn() {
        if (null != mWakeLock) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Reuses the existing lock or creates a proximity screen-off lock, and acquires it on every
     * call. While it is held, the system turns the screen off whenever the proximity sensor
     * reports something near.
     */
    private void setScreenOff() {
        if (null == mWakeLock) {
            mWakeLock = mPowerManager.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        mWakeLock.acquire();
    }

    /**
     * Builds the image loader and the adapter, wires click and pull-to-refresh handlers, and
     * attaches the adapter to the chat view.
     */
    private void initMsgAdapter() {
        // Bubble images are kept between 60 dp and 200 dp, in pixels; at density 2.0 that is 120
        // to 400 px.
        final float density = this.getResources().getDisplayMetrics().density;
        final float MIN_WIDTH = 60 * density;
        final float MIN_HEIGHT = 60 * density;
        final float MAX_WIDTH = 200 * density;
        final float MAX_HEIGHT = 200 * density;
        ImageLoader imageLoader = new ImageLoader() {

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                // An avatar string containing R.drawable names a drawable resource. "R.drawable.x"
                // loses its prefix, and x is looked up in this package. Any other string is loaded
                // by Glide with the default head placeholder.
                if (string.contains("R.drawable")) {
                    int resId = getResources().getIdentifier(string.replace("R.drawable.", ""), "drawable", getPackageName());
                    avatarImageView.setImageResource(resId);
                } else {
                    Glide.with(ChatActivity.this)
                            .load(string)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.aurora_headicon_default))
                            .into(avatarImageView);
                }
            }

            @Override
            public void loadImage(ImageView imageView, String url) {
                 // Loads the bitmap, then sizes both the ImageView and a rescaled copy of the
                 // bitmap to fit the min and max bounds.
                 Glide.with(ChatActivity.this.getApplicationContext()).asBitmap()
                        .load(url).apply(new RequestOptions()
                        .fitCenter().placeholder(R.drawable.aurora_picture_not_found)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int bmpWidth = resource.getWidth();
                        int bmpHeight = resource.getHeight();
                        Log.d("ChatActivity", "Image width " + bmpWidth + " height: " + bmpHeight);

                        float width, height;
                        // Images wider than tall are sized by width; the rest, squares included,
                        // by height. At density 2.0 an 800x400 image gets width 400 and height 400
                        // / 800 * 400 = 200, which is above the 120 minimum.
                        if (bmpWidth > bmpHeight) {
                            // If image width > MAX_WIDTH, then width will be set to MAX_WIDTH
                            // and set image height to (bmpHeight / bmpWidth * MAX_WIDTH)
                            width = bmpWidth;
                            if (width > MAX_WIDTH) {
                                width = MAX_WIDTH;
                                // MAX_WIDTH is a float, so this division is not truncated.
                                height = MAX_WIDTH / bmpWidth * bmpHeight;
                                if (height < MIN_HEIGHT) {
                                    height = MIN_HEIGHT;
                                }
                            } else if (width < MIN_WIDTH) {
                                width = MIN_WIDTH;
                                height = MIN_WIDTH / bmpWidth * bmpHeight;
                                if (height > MAX_HEIGHT) {
                                    height = MAX_HEIGHT;
                                }
                            } else {
                                // ratio capped at 3
                                if ((float) bmpWidth / bmpHeight > 3) {
                                    height = bmpWidth / 3f;
                                } else {
                                    height = bmpHeight;
                                }
                            }
                        } else {
                            height = bmpHeight;
                            if (height > MAX_HEIGHT) {
                                height = MAX_HEIGHT;
                                width = MAX_HEIGHT / bmpHeight * bmpWidth;
                                if (width < MIN_WIDTH) {
                                    width = MIN_WIDTH;
                                }
                            } else if (height < MIN_HEIGHT) {
                                height = MIN_HEIGHT;
                                width = MIN_HEIGHT / bmpHeight * bmpWidth;
                                if (width > MAX_WIDTH) {
                                    width = MAX_WIDTH;
                                }
                            } else {
                                // ratio capped at 3
                                if ((float) bmpHeight / bmpWidth > 3) {
                                    width = bmpHeight / 3f;
                                } else {
                                    width = bmpWidth;
                                }
                            }
                        }

                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // The view size is truncated to int, but the matrix uses the float sizes.
                        // For the 800x400 example both scale factors are 0.5.
                        params.width = (int) width;
                        params.height = (int) height;
                        imageView.setLayoutParams(params);

                        Matrix matrix = new Matrix();
                        matrix.postScale(width / bmpWidth, height / bmpHeight);
                        // createBitmap with the matrix and filtering makes a new bitmap at the
                        // target size, which the view shows instead of the loaded one.
                        Bitmap scaledBitmap = Bitmap.createBitmap(resource, 0, 0, bmpWidth, bmpHeight, matrix, true);
                        imageView.setImageBitmap(scaledBitmap);
                    }
                });
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
                // Video covers use the frame at 5,000,000 microseconds, which is 5 s, requested at
                // 200x400.
                Glide.with(ChatActivity.this)
                        .asBitmap()
                        .load(uri)
                        .apply(new RequestOptions().frame(5000000).override(200, 400))
                        .into(imageCover);
            }
        };


        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        mAdapter = new MsgListAdapter<>(MyApplication.getUserId() + "", holdersConfig, imageLoader);
        // Video bubbles with a non-empty path open VideoActivity. Image bubbles open
        // BrowserImageActivity with the tapped message id and both parallel lists.
        mAdapter.setOnMsgClickListener(message -> {
            if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal()
                    || message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                if (!TextUtils.isEmpty(message.getMediaFilePath())) {
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.putExtra("VIDEO_PATH", message.getMediaFilePath());
                    startActivity(intent);
                }
            } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()
                    || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {

                Intent intent = new Intent(this, BrowserImageActivity.class);
                intent.putExtra("msgId", message.getMsgId());
                intent.putStringArrayListExtra("pathList", mPathList);
                intent.putStringArrayListExtra("idList", mMsgIdList);
                startActivity(intent);
            }
        });

        mAdapter.setMsgLongClickListener((view, message) -> {
        });

        mAdapter.setMsgStatusViewClickListener(message -> {
            //message status view click callback
        });

        // Pull-to-refresh moves to the next page index before requesting it. Results arrive in
        // getData's history case.
        binding.chatView.getPtrLayout().setPtrHandler(ptrLayout -> {
            pages++;
            viewModel.getHistory(targetUserId, pages);
        });
        binding.chatView.setAdapter(mAdapter);
        // Starts the list at position 0, where the newest messages sit.
        mAdapter.getLayoutManager().scrollToPosition(0);
    }

    /**
     * The scroll is posted 200 ms later on a new Handler. Position 0 is where addToStart puts the
     * newest message.
     */
    private void scrollToBottom() {
        new Handler().postDelayed(() -> binding.chatView.getMessageListView().smoothScrollToPosition(0), 200);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ChatInputView chatInputView = binding.chatView.getChatInputView();
                if (chatInputView.getMenuState() == View.VISIBLE) {
                    chatInputView.dismissMenuLayout();
                }
                try {
                    View focusView = getCurrentFocus();
                    if (mImm != null && focusView != null) {
                        mImm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                        mWindow.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        v.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_UP:
                v.performClick();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Passes the headset-plug state extra, 0 for unplugged or 1 for plugged, straight to the
     * adapter's audio routing. A broadcast without a state extra changes nothing.
     */
    private class HeadsetDetectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    mAdapter.setAudioPlayByEarPhone(state);
                }
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as long
     * as the activity.
     */
    private void initReceiver() {
        mReceiver = new HeadsetDetectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Creates the proximity wake lock up front and registers this activity for proximity readings
     * at normal delay. A failure is printed, and whatever fields were set before it remain set.
     */
    private void registerProximitySensorListener() {
        try {
            mPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
            mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes the registrations made in onCreate: receiver, EventBus and sensor listener, and
     * releases the proximity lock. updateMsg is called for the conversation first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.updateMsg(targetUserId);
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        mSensorManager.unregisterListener(this);
        setScreenOn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // The picked file's path comes back in the ARG_BACK_PATH extra and is uploaded
                // under its own file name.
                String path = data.getStringExtra("ARG_BACK_PATH");
                File file = new File(path);
                viewModel.uploadImages(file, file.getName());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The text input loses focus each time the activity is paused.
        binding.chatInput.getInputView().clearFocus();
    }
}
