/*
 * Runs a one-to-one chat screen. It reads the peer's identifiers from the launching Intent, loads
 * paged history through ChatActivityVM, and keeps a list of UiTimeEntity rows that UiAdapter shows
 * in a bottom-anchored RecyclerView. Outgoing text, images and voice clips go out as XMPP chat
 * messages on a Chat taken from XmppConnection's ChatManager, each with a msgext extension naming
 * its type. Images and audio are uploaded first, and the view model's callbacks getImageUrl and
 * getData("audio") then do the sending. Incoming messages arrive as sticky EventBus MessageEvents.
 * Voice clips are recorded while the hold-to-talk button is pressed and played through one shared
 * MediaPlayer, with a download-and-play fallback on errors.
 */
package com.elremex.laowumerchant.imui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.imui.XmppConnection;
import com.elremex.laowumerchant.imui.adapter.ThreadPoolManager;
import com.elremex.laowumerchant.imui.adapter.UiAdapter;
import com.elremex.laowumerchant.imui.bean.AudioRecorderUtils;
import com.elremex.laowumerchant.imui.bean.AudioTrackManager;
import com.elremex.laowumerchant.imui.bean.ChatBean;
import com.elremex.laowumerchant.imui.bean.MessageEvent;
import com.elremex.laowumerchant.imui.bean.OnitemClickInAuImage;
import com.elremex.laowumerchant.imui.bean.TimerParam;
import com.elremex.laowumerchant.imui.bean.UiTimeEntity;
import com.elremex.laowumerchant.imui.bean.ViewEquaseHelp;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.vm.ChatActivityVM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;

public class ChatUiActivity extends BaseActivity implements OnGetDataListener, ChatActivityVM.UploadImageListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Text input. Its content decides whether duo_button is enabled (see EditeButton), and
     * sendText reads it.
     */
    private EditText ui_data;
    private ImageView mv_xiangce;
    /**
     * Send button. It is clickable only while ui_data holds text.
     */
    private ImageView duo_button;
    /**
     * Request code passed to startActivityForResult by openAlbum.
     */
    private static final int ALBUM = 1100;
    private ArrayList<String> mPathList = new ArrayList<>();
    private ArrayList<Integer> mMsgIdList = new ArrayList<>();
    private ChatActivityVM viewModel;
    private RecyclerView relayout_recycleview;
    private UiAdapter adapter;
    /**
     * Holder for the newest outgoing row. A fresh instance is assigned for every text, image or
     * audio row, so rows already in list are never changed through it.
     */
    private UiTimeEntity entity = new UiTimeEntity();
    /**
     * Rows shared with UiAdapter, oldest first. Every change here is followed by a notify call on
     * the adapter so the RecyclerView stays in step.
     */
    private List<UiTimeEntity> list = new ArrayList<>();
    /**
     * ui_gengduotwo and ui_gengduo switch between text mode and voice mode (see infoUi). Only one
     * of the two is visible at a time.
     */
    private ImageView ui_gengduotwo;
    private ImageView ui_gengduo;
    /**
     * Hold-to-talk button. Its touch events drive recording in onTouch.
     */
    private Button ui_datas;
    private ImageView layout_back;
    private ChatManager chatMan;
    /**
     * Chat bound to targetId, set by network(). Every outgoing message is sent through it.
     */
    private Chat newChat;
    /**
     * targetUserId keys history requests and updateMsg. targetId is the XMPP address that messages
     * are sent to, and its part before '@' classifies history rows.
     */
    private String targetUserId;
    private String targetId;
    /**
     * Avatar used for incoming rows built in ShowEnvent.
     */
    private String targetHead;
    /**
     * Created lazily on the first voice click, reused for later clips, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Animation inside the recording dialog, kept so that ACTION_UP can stop it.
     */
    private AnimationDrawable animationDrawable;
    private SwipeRefreshLayout swlayout;
    /**
     * Zero-based history page. Each pull-to-refresh increments it, and getData uses it to choose
     * between replacing the list and prepending to it.
     */
    private int pages;
    private String nickName;
    /**
     * Background animation of the voice row that is playing now.
     */
    private AnimationDrawable playingAnimation;
    private AudioRecorderUtils mAudioRecorderUtils;
    /**
     * The dialog and its time label are created anew on each ACTION_DOWN. onUpdate writes the
     * elapsed time into text_time.
     */
    private Dialog dialog;
    private TextView text_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview, because initview looks up every view with
        // findViewById.
        setContentView(R.layout.activity_chat_ui);
        initview();
    }

    private void initview() {
        layout_back = findViewById(R.id.layout_back);
        mv_xiangce = findViewById(R.id.mv_xiangce);
        ui_gengduo = findViewById(R.id.ui_gengduo);
        ui_gengduotwo = findViewById(R.id.ui_gengduotwo);
        ui_datas = findViewById(R.id.ui_datas);
        duo_button = findViewById(R.id.duo_button);
        ui_data = findViewById(R.id.ui_data);
        swlayout = findViewById(R.id.swlayout);
        layout_back.setOnClickListener(this);
        // Registering for sticky events delivers any MessageEvent already posted to ShowEnvent
        // right away, on the main thread.
        EventBus.getDefault().register(this);
        ui_gengduo.setOnClickListener(this);
        ui_datas.setOnClickListener(this);
        ui_gengduotwo.setOnClickListener(this);
        duo_button.setOnClickListener(this);
        ui_datas.setOnTouchListener(this);
        mv_xiangce.setOnClickListener(this);
        relayout_recycleview = (RecyclerView) findViewById(R.id.relayout_recycleview);

        Intent intent = getIntent();
        if (intent != null) {
            nickName = intent.getStringExtra("nickName");
            targetId = intent.getStringExtra("targetId");
            targetUserId = intent.getStringExtra("targetUserId");
            targetHead = intent.getStringExtra("targetHead");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the input
        // bar.
        manager.setStackFromEnd(true);
        relayout_recycleview.setLayoutManager(manager);
        adapter = new UiAdapter(list, this);
        relayout_recycleview.setAdapter(adapter);

        //创建ViewModel
        viewModel = new ChatActivityVM(this);
        // Page 0 starts as the first load. Concatenation turns a missing extra into the string
        // "null".
        viewModel.getHistory("" + targetUserId, pages);
        viewModel.setOnGetDataListener(this);
        viewModel.setImageListener(this);
        swlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull requests the next older page. The spinner is cleared at once instead
                // of waiting for the data.
                pages++;
                viewModel.getHistory("" + targetUserId, pages);
                swlayout.setRefreshing(false);
            }
        });
        mPathList.clear();
        mMsgIdList.clear();
        // Needs XmppConnection to already hold a connection, because every later send goes through
        // newChat.
        network();
        EditeButton();
        infoAudio();
        infoclick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reConnect();
    }

    /**
     * Kind 1 opens the image viewer with the row's url. Every other kind is treated as a voice
     * clip, and only a url that isNotEmpty accepts is played.
     */
    private void infoclick() {
        adapter.setOnitemClickInAuImage(new OnitemClickInAuImage() {
            @Override
            public void Onitemclick(int kind, LinearLayout linearLayout, ImageView imageView, final String url, ImageView voiceView, int position) {
                if (kind == 1) {
                    Intent intent = new Intent(ChatUiActivity.this, ImageActivity.class);
                    intent.putExtra("image", url);
                    startActivity(intent);
                } else {
                    try {
                        if (ViewEquaseHelp.isNotEmpty(url)) {
                            // The clip playing before is cut off by reset() below without its
                            // completion, so its animation is stopped here.
                            if (playingAnimation != null) {
                                playingAnimation.stop();
                            }
                            // The voice view's background must be an AnimationDrawable, or this
                            // cast throws.
                            playingAnimation = (AnimationDrawable) voiceView.getBackground();
                            if (!playingAnimation.isRunning()) {
                                playingAnimation.start();
                            }
                            if (mediaPlayer == null) {
                                mediaPlayer = new MediaPlayer();
                            }
                            // reset returns the reused player to the idle state, which
                            // setDataSource requires for a player that has already played.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(url);
                            // Preparation runs asynchronously, so playback starts only in
                            // onPrepared and the UI thread is not blocked.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mediaPlayer.start();//这个是开启播放的
                                }
                            });
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    // A value of 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN. In that
                                    // case the clip is downloaded and played through infoACC
                                    // instead. Returning false makes MediaPlayer call the
                                    // completion listener, which stops the row animation.
                                    if (what == 1) {
                                        infoACC(url);
                                    }
                                    return false;
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (playingAnimation != null) {
                                        playingAnimation.stop();
                                    }
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs on a ThreadPoolManager thread. It downloads url into a new file under the external
     * storage folder "luyin" and passes that file's path to AudioTrackManager. Nothing plays
     * unless the server answers HTTP 200.
     */
    private void infoACC(final String url) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    String absolutePath = sdPath + "/luyin";
                    //建立一个文件夹 ，用于存储 音频
                    File audioDir = new File(absolutePath);
                    if (!audioDir.exists()) {
                        //明确知道只有一层， 如果有多层 可以用mkdirs；
                        audioDir.mkdir();
                    }
                    //要建立一个文件
                    File audioFile = new File(absolutePath + "/summer" + System.currentTimeMillis());
                    //如果 文件存在，删除文件
                    if (audioFile.exists()) {
                        audioFile.delete();
                    }
                    if (!audioFile.exists()) {
                        audioFile.createNewFile();
                    }


                    URL audioUrl = new URL(url);
                    // 通过url去请求，java的方式去请求，返回一个 httpurlconnection;
                    HttpURLConnection connection = (HttpURLConnection) audioUrl.openConnection();
                    //设置请求超时
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);
                    // Timeouts of 5000 ms apply to both connecting and reading. A timeout throws
                    // an IOException, which is logged, and nothing plays.
                    if (connection.getResponseCode() == 200) {
                        // 代表 请求成功
                        //拿到这个 文件的 服务模式下的 输入流
                        inputStream = connection.getInputStream();
                        fileOutputStream = new FileOutputStream(audioFile);
                        byte[] bytes = new byte[1024];
                        // 读取的 长度
                        int len = 0;
                        // Copies in 1024-byte chunks until read returns -1 at end of stream. Only
                        // the first len bytes of each chunk are written.
                        while ((len = inputStream.read(bytes)) != -1) {
                            fileOutputStream.write(bytes, 0, len);
                        }
                        // 到这 文件 就 下载好了，在 这个路径下
                        String path = audioFile.getAbsolutePath();
                        // FileOutputStream has no buffer, so every byte is already in the file
                        // when playback is handed off, before finally closes the streams.
                        AudioTrackManager.getInstance().startPlay(path);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Each MessageEvent becomes an incoming row (flag 2) stamped with the local time of arrival,
     * not a server time. The MAIN thread mode lets it touch the adapter directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ShowEnvent(MessageEvent messageEvent) {
        String now = Utils.TimsFor();
        UiTimeEntity entity = new UiTimeEntity();
        String lenth = messageEvent.getLenth();
        if (ViewEquaseHelp.isNotEmpty(lenth)) {
            // The length is floored but kept as a double. For example, "3.7" becomes 3.0, so the
            // row stores "3.0". A non-numeric length makes parseDouble throw
            // NumberFormatException.
            double aDouble = Double.parseDouble(lenth);
            entity.setLenth("" + Math.floor(aDouble));
        }
        entity.setData(messageEvent.getData());
        entity.setFlag(2);
        // The event's flag carries the message type string, such as the type names used for
        // outgoing rows.
        entity.setType(messageEvent.getFlag());
        if (ViewEquaseHelp.isNotEmpty(targetHead)) {
            entity.setPic(targetHead);
        }
        entity.setTime(now);
        list.add(entity);
        relayout_recycleview.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyItemInserted(list.size() - 1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the conversation with targetUserId through the view model before the screen goes
        // away.
        viewModel.updateMsg(targetUserId);
        EventBus.getDefault().unregister(this);
        // This clears every sticky event on the default bus, not only MessageEvents, so none is
        // replayed to a later screen.
        EventBus.getDefault().removeAllStickyEvents();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The recorder reports progress through onUpdate and the finished file through onStop. A
     * recording error adds no row and sends nothing.
     */
    private void infoAudio() {
        mAudioRecorderUtils = new AudioRecorderUtils();
        mAudioRecorderUtils.setOnAudioStatusUpdateListener(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // Elapsed milliseconds are shown as minutes:seconds. For example, 65000 ms shows
                // "01:05". UTC keeps the device's time zone offset out of the result. The pattern
                // wraps after 59:59.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = new Date(time);
                text_time.setText("" + sdf.format(date));

            }

            @Override
            public void onStop(long time, String filePath) {
                // The order matters. The duration is stored in recordLengths before uploadAudio,
                // because the "audio" branch of getData reads it to build the message. The single
                // reused recordLength is cleared and re-added, so the list always holds exactly
                // one entry here.
                String duration = Utils.long2String(time);
                recordLengths.clear();
                recordLength.setCount(duration);
                recordLengths.add(recordLength);
                viewModel.uploadAudio(filePath);
                String now = Utils.TimsFor();
                entity = new UiTimeEntity();
                entity.setPic(MyApplication.getHead());
                entity.setFlag(1);
                entity.setType("audio");
                entity.setTime(now);
                // The local row shows the local file path at once. The uploaded path is used only
                // in the outgoing message.
                entity.setData(filePath);
                entity.setLenth("" + duration);
                list.add(entity);
                relayout_recycleview.scrollToPosition(adapter.getItemCount() - 1);
                adapter.notifyItemInserted(list.size() - 1);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void EditeButton() {
        ui_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text makes the send button unclickable, so a click cannot reach sendText
                // without input.
                if (ui_data.getText().toString().length() != 0) {
                    duo_button.setImageResource(R.mipmap.feijis);
                    duo_button.setClickable(true);
                } else {
                    duo_button.setImageResource(R.mipmap.feiji2);
                    duo_button.setClickable(false);
                }
            }
        });
    }

    private void network() {
        // getConnection must already return a live connection, or this line fails before any chat
        // exists.
        chatMan = XmppConnection.getConnection().getChatManager();
        // The null listener means this Chat receives nothing. Incoming messages reach this screen
        // only through ShowEnvent.
        newChat = chatMan.createChat(targetId, null);
    }

    /**
     * recordLength holds the duration of the last recording, and recordLengths wraps it for the
     * audio extension.
     */
    private TimerParam recordLength = new TimerParam();
    private List<TimerParam> recordLengths = new ArrayList<>();

    /**
     * Called by the view model with an alias. "history" carries a ChatBean page and "audio"
     * carries the uploaded file's path. Any other alias is ignored.
     */
    @Override
    public void getData(String alias, Object o) {
        switch (alias) {
            case "history":
                ChatBean chatBean = (ChatBean) o;
                // Page 0 is the first load, so the list is replaced and entries are appended in
                // order. Later pages are older history and are inserted in order above what is
                // shown.
                if (pages > 0) {
                    infoLishiMean(chatBean, 1);
                } else {
                    list.clear();
                    infoLishiMean(chatBean, 2);

                }
                break;
            case "audio":
                // The uploaded path becomes the message body. No row is added here, because onStop
                // already showed the clip. A failed send is only logged.
                String path = (String) o;
                try {
                    Message msg = new Message();
                    msg.setType(Message.Type.chat);
                    msg.setBody(path);
                    msg.setTo(targetId);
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
                            // The length comes from recordLengths.get(0), which onStop fills before it
                            // calls uploadAudio. This "audio" callback therefore relies on onStop
                            // having run first; with an empty list get(0) throws.
                            return "<msgext xmlns=\"com.elremex.msg.extension\"><type>audio</type><length>" + recordLengths.get(0).getCount() + "</length></msgext> ";
                        }
                    });
                    newChat.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Converts one ChatBean page into rows. Mode 1 inserts each record at index y, so the batch
     * keeps its order above the current rows. For example, A and B added to [C, D] give [A, B, C,
     * D]. Mode 2 appends.
     */
    private void infoLishiMean(ChatBean chatBean, int mode) {
        List<ChatBean.RetValBean> retVal = chatBean.getRetVal();
        for (int y = 0; y < retVal.size(); y++) {
            String toUserName = retVal.get(y).getToUserName();
            UiTimeEntity entity = new UiTimeEntity();
            // Only the part of targetId before '@' is compared with toUserName. A record sent to
            // the target is our own (flag 1); any other is the target's (flag 2). Records are kept
            // only when isNotEmpty accepts that part.
            String[] split = targetId.split("@");
            if (ViewEquaseHelp.isNotEmpty(split[0])) {
                if (ViewEquaseHelp.getEquase(split[0], toUserName)) {
                    entity.setFlag(1);
                    entity.setPic(retVal.get(y).getFromHeadPortrait());
                    entity.setData("" + retVal.get(y).getMessage());
                    entity.setType(retVal.get(y).getType());
                    entity.setTime(retVal.get(y).getMessageTime());
                    entity.setLenth("" + retVal.get(y).getLength());
                    entity.setReaded(retVal.get(y).getIsReaded());
                    entity.setUserid(retVal.get(y).getFromUserId());
                } else {
                    entity.setFlag(2);
                    entity.setPic(retVal.get(y).getFromHeadPortrait());
                    entity.setData("" + retVal.get(y).getMessage());
                    entity.setType(retVal.get(y).getType());
                    entity.setTime(retVal.get(y).getMessageTime());
                    entity.setLenth("" + retVal.get(y).getLength());
                    entity.setReaded(retVal.get(y).getIsReaded());
                    entity.setUserid(retVal.get(y).getFromUserId());
                }
                if (mode == 1) {
                    list.add(y, entity);
                } else {
                    list.add(entity);
                }
            }
        }
        // notifyDataSetChanged is used because rows may have been inserted at the top, where a
        // single-item notify would not describe the change.
        relayout_recycleview.scrollToPosition(adapter.getItemCount());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getImageUrl(String alias, Object url) {
        String imageUrl = (String) url;
        try {
            Message msg = new Message();
            msg.setType(Message.Type.chat);
            msg.setBody(imageUrl);
            msg.setTo(targetId);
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
                    return "<msgext xmlns=\"com.elremex.msg.extension\"><type>image</type></msgext>";
                }
            });
            // The local image entry is added only after sendMessage returns without throwing, so
            // a failed send shows nothing.
            newChat.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String now = Utils.TimsFor();
        entity = new UiTimeEntity();
        entity.setTime(now);
        entity.setFlag(1);
        entity.setType("image");
        entity.setPic(MyApplication.getHead());
        entity.setData(imageUrl);
        list.add(entity);
        relayout_recycleview.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyItemInserted(list.size() - 1);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. The buttons send text, open the album, switch input mode, or
        // close the screen.
        if (v.getId() == R.id.duo_button) {
            sendText();
        } else if (v.getId() == R.id.mv_xiangce) {
            openAlbum();
        } else if (v.getId() == R.id.ui_gengduotwo) {
            infoUi(1);
        } else if (v.getId() == R.id.ui_gengduo) {
            infoUi(2);
        } else if (v.getId() == R.id.layout_back) {
            finish();
        }
    }

    /**
     * Mode 1 shows the text field and hides the hold-to-talk button. Any other mode does the
     * reverse and also hides the soft keyboard, which would otherwise stay over the voice
     * controls.
     */
    private void infoUi(int mode) {
        if (mode == 1) {
            ui_datas.setVisibility(View.GONE);
            ui_data.setVisibility(View.VISIBLE);
            ui_gengduo.setVisibility(View.VISIBLE);
            ui_gengduotwo.setVisibility(View.GONE);
        } else {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(ui_data.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
            }
            ui_datas.setVisibility(View.VISIBLE);
            ui_data.setVisibility(View.GONE);
            ui_gengduo.setVisibility(View.GONE);
            ui_gengduotwo.setVisibility(View.VISIBLE);

        }

    }

    private void openAlbum() {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("type", 2);
        // The chosen file comes back through onActivityResult.
        startActivityForResult(intent, ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picker returns a file path under "ARG_BACK_PATH". Uploading it leads to getImageUrl,
        // which sends the message and adds the row.
        String path = data.getStringExtra("ARG_BACK_PATH");
        File file = new File(path);
        viewModel.uploadImages(file, file.getName());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ui_datas) {
            // Press and hold to record. DOWN opens the dialog and starts recording. UP (or a
            // cancelled gesture) dismisses it and stops recording, and stopping reports back
            // through onStop, which uploads and shows the clip. Returning false lets the button's
            // click handling still receive the events.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ui_datas.setText("长按说话");
                stopRecord();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ui_datas.setText("松开发送");
                LayoutInflater inflater = LayoutInflater.from(this);
                View layout = inflater.inflate(R.layout.layout_popuwing, null);
                ImageView mv_tu = layout.findViewById(R.id.mv_tu);
                AnimationDrawable background = (AnimationDrawable) mv_tu.getBackground();
                animationDrawable = background;
                if (!background.isRunning()) {
                    background.start();
                }
                text_time = layout.findViewById(R.id.text_time);
                // The dialog is shown before its window attributes are changed. The width of 600
                // is in pixels.
                dialog = new AlertDialog.Builder(this).setView(layout).show();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = 600;
                dialog.getWindow().setAttributes(attributes);
                // Recording starts only after text_time is set, because onUpdate writes to it.
                SpeechAAudio();
            }
        }
        return false;
    }

    private void SpeechAAudio() {
        startRecord();
    }

    private void stopRecord() {
        mAudioRecorderUtils.stopRecord();
    }

    private void startRecord() {
        // The activity is passed as the Context the recorder needs.
        mAudioRecorderUtils.startRecord(this);
    }

    private void sendText() {
        // Sending proceeds only when isNotEmpty accepts the current text; otherwise nothing is
        // sent or shown.
        if (!ViewEquaseHelp.isNotEmpty(ui_data.getText().toString())) {
            return;
        }
        try {
            Message msg = new Message();
            msg.setBody(ui_data.getText().toString());
            msg.setType(Message.Type.chat);
            msg.setTo(targetId);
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
            // The local row is built only after sendMessage returns. The input is cleared last,
            // which runs afterTextChanged and disables the send button again.
            newChat.sendMessage(msg);
            entity = new UiTimeEntity();
            entity.setData(ui_data.getText().toString());
            entity.setType("text");
            entity.setFlag(1);
            if (ViewEquaseHelp.isNotEmpty(MyApplication.getHead())) {
                entity.setPic(MyApplication.getHead());
            }
            entity.setTime(Utils.TimsFor());
            list.add(entity);
            relayout_recycleview.scrollToPosition(adapter.getItemCount() - 1);
            adapter.notifyItemInserted(list.size() - 1);
            // The row is built from a second read of the field, taken before this line clears it.
            ui_data.setText("");
        } catch (XMPPException e) {
            e.printStackTrace();
            Log.e("发送文本", e.toString());
        } catch (Exception e) {
            Log.e("发送文本", e.toString());
        }
    }

    /**
     * Static, so its value is shared across every instance of this screen. It is read through
     * isIsSelf.
     */
    public static boolean isSelf = false;

    public static boolean isIsSelf() {
        return isSelf;
    }

    public int count;
}
