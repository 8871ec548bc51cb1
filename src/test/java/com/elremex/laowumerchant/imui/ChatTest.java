/*
 * Robolectric tests of instant messaging between the app's logged-in account and partners that are
 * plain Smack XMPP clients of the test platform server, whose store holds message history, unread
 * flags and uploaded files. In each test the account logged in last is the app's user. Screens
 * open through start(), which records their controllers in screens so tearDown can destroy them.
 * Partner connections collect in partners, and the chat messages they receive go into inbox, which
 * received() polls. The Microphone shadow writes VOICE on every recorder stop, so a recorded voice
 * can be compared byte for byte after its upload. Every MediaPlayer shadow lands in players, so
 * tests can check whether a sound plays.
 */
package com.elremex.laowumerchant.imui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.MainActivity;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.fragment.ChartFragment;
import com.elremex.laowumerchant.imui.activitys.ChatActivity;
import com.elremex.laowumerchant.imui.activitys.ChatUiActivity;
import com.elremex.laowumerchant.imui.activitys.ImageActivity;
import com.elremex.laowumerchant.imui.event.MsgExtensionElement;
import com.elremex.laowumerchant.imui.service.IMService;
import com.google.gson.JsonObject;

import cn.jiguang.imui.chatinput.ChatInputView;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import in.srain.cube.views.ptr.PtrFrameLayout;

import platform.Accounts;
import platform.MsgHistory;
import platform.PlatformServer;
import platform.Store;

import android.os.Environment;
import com.elremex.laowumerchant.imui.bean.MessageEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10, instant messaging: the app's user (a worker/agent account) against partners that are
 * plain Smack clients of the stand-in's XMPP server; history, list and media go to its
 * message-history service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ChatTest.Microphone.class)
public class ChatTest {
    /** The microphone: a recording writes these bytes to the file MediaRecorder was given. */
    static final byte[] VOICE = "#!AMR\n voice".getBytes();

    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(new File(getOutputPath()).toPath(), VOICE);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final PlatformServer server = AppDriver.server();
    /**
     * Filled by the create listener set in setUp, one entry per MediaPlayer the app makes.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Controllers opened through start(), in order. tearDown destroys them from last to first.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<XMPPConnection> partners = new ArrayList<>();
    /**
     * Written by Smack's listener threads and read on the test thread, hence a blocking queue that
     * received() can poll with a timeout.
     */
    private final BlockingQueue<Message> inbox = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        // The previous test's user logs out, as the settings screen does.
        XmppConnection.closeConnection();
        // Every media source reports a length of 1500 ms and a preparation delay of 0, so players
        // are ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Granted up front, so camera, recording and storage actions go ahead without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Destroys the screens from last opened to first, so a chat opened over the main screen
        // goes before it. Screens a test already destroyed are skipped.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        for (XMPPConnection partner : partners) {
            partner.disconnect();
        }
        XmppConnection.closeConnection();
    }

    // ---- jobs

    @Test
    public void conversationListShowsOneRowPerPartnerWithLastMessageAndUnreadCount() {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject bob = AppDriver.loggedIn(1, "鲍勃");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        // Two texts between the first partner and the app's user, then an image from that partner.
        // An audio message of length 2.5 comes from the second partner, recorded last.
        record(ann, me, "在吗", "text", null);
        record(me, ann, "在", "text", null);
        record(ann, me, server.baseUrl + "files/1/image_a.png", "image", null);
        record(bob, me, server.baseUrl + "files/2/audio_b.amr", "audio", "2.5");

        MainActivity main = main();
        main.findViewById(R.id.tv_message).performClick();
        RecyclerView list = conversations(main);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 2);

        // Rows run newest conversation first, and each row shows unread count, time, name and
        // last-message summary. The second partner has 1 unread. The first partner has 2 unread,
        // since the user's reply does not count, and its last message is shown as [图片].
        assertEquals(Arrays.asList(Arrays.asList("1", time(bob, me), "鲍勃", "[语音]"),
                Arrays.asList("2", time(ann, me), "安娜", "[图片]")), rows(list));
        assertEquals(View.VISIBLE, main.findViewById(R.id.all_unread_number).getVisibility());
    }

    @Test
    public void openChatFromRowLoadsHistoryOlderPagesOnPullAndSendsText() throws Exception {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        // Twenty-five messages alternating in direction: odd numbers come from the partner and
        // even ones from the user.
        for (int i = 1; i <= 25; i++) {
            record(i % 2 == 0 ? me : ann, i % 2 == 0 ? ann : me, "第" + i + "条", "text", null);
        }
        XMPPConnection partner = partner(ann);
        ChatUiActivity chat = openChat(online(), 0);
        RecyclerView messages = chat.findViewById(R.id.relayout_recycleview);
        // The first page holds the newest 20, oldest on top: messages 6 through 25 (25 − 20 + 1 =
        // 6).
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 20);
        assertEquals("第6条", rows(messages).get(0).get(1));
        assertEquals("第25条", rows(messages).get(19).get(1));

        // The pull only starts the refresh when the list sits at its top.
        messages.scrollToPosition(0);
        SwipeRefreshLayout swipe = chat.findViewById(R.id.swlayout);
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        // The layout notifies when its spinner's animation ends, which Robolectric never reports.
        ReflectionHelpers.callInstanceMethod(swipe.getChildAt(swipe.getChildAt(0) == messages ? 1 : 0), "onAnimationEnd");
        // The older page adds the remaining 5, after which all 25 run from 1 to 25 top to bottom.
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 25);
        List<List<String>> shown = rows(messages);
        for (int i = 1; i <= 25; i++) {
            assertEquals("第" + i + "条", shown.get(i - 1).get(1));
        }

        ((EditText) chat.findViewById(R.id.ui_data)).setText("明天见");
        // Sending must reach the partner as a text msgext. It also appends the message as the 26th
        // row, clears the input and records the message in server history from the user to the
        // partner.
        chat.findViewById(R.id.duo_button).performClick();
        Message got = received();
        assertEquals("明天见", got.getBody());
        assertEquals("text", ext(got).getType());
        assertEquals("明天见", rows(messages).get(25).get(1));
        assertEquals("", ((EditText) chat.findViewById(R.id.ui_data)).getText().toString());
        JsonObject stored = last();
        assertEquals(Store.i(me, "id"), Store.i(stored, "fromUserId"));
        assertEquals(Store.i(ann, "id"), Store.i(stored, "toUserId"));
        assertEquals("明天见", Store.s(stored, "message"));
    }

    @Test
    public void sendImageFromAlbumAndTapItToSeeItFullScreen() throws Exception {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        record(ann, me, "发张图", "text", null);
        partner(ann);
        ChatUiActivity chat = openChat(online(), 0);

        chat.findViewById(R.id.mv_xiangce).performClick();
        // The album is started with type extra 2.
        Intent album = shadowOf(chat).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(2, album.getIntExtra("type", 0));
        File picture = new File(chat.getFilesDir(), "album_1.png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), png);
        // Delivers the album's result as if a picture at that path had been picked.
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra(AlbumActivity.ARG_BACK_PATH, picture.getPath()));

        Message got = received();
        assertEquals("image", ext(got).getType());
        // The message body is a URL whose download gives back the picked file's bytes, so the
        // upload went through the server's file store.
        assertArrayEquals(png, download(got.getBody()));
        assertEquals("image", Store.s(last(), "type"));
        assertEquals(got.getBody(), Store.s(last(), "message"));
        RecyclerView messages = chat.findViewById(R.id.relayout_recycleview);
        // Two rows: the earlier text and the sent image.
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 2);
        View bubble = shown(messages, 1).findViewById(R.id.mv_pic);
        assertEquals(View.VISIBLE, bubble.getVisibility());

        // Tapping the image opens ImageActivity with the same URL, and its image view is shown.
        bubble.performClick();
        Intent full = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(got.getBody(), full.getStringExtra("image"));
        assertEquals(View.VISIBLE, start(ImageActivity.class, full).findViewById(R.id.mv).getVisibility());
    }

    @Test
    public void holdToRecordVoiceThenReleaseSendsItAndTapPlaysIt() throws Exception {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        record(ann, me, "说句话", "text", null);
        partner(ann);
        ChatUiActivity chat = openChat(online(), 0);
        RecyclerView messages = chat.findViewById(R.id.relayout_recycleview);
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 1);

        // Switches the input to the hold-to-talk button.
        chat.findViewById(R.id.ui_gengduo).performClick();
        TextView hold = chat.findViewById(R.id.ui_datas);
        assertEquals(View.VISIBLE, hold.getVisibility());
        assertEquals("长按说话", hold.getText().toString());
        // Pressing starts recording and changes the button's label.
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        assertEquals("松开发送", hold.getText().toString());
        // The real 1.1 s sleep is what makes the length checked later reach at least 1.1. Idling
        // 200 ms then runs the dialog's timer, so it shows 00:01.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("00:01", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_time)).getText().toString());
        // Releasing the button sends the recording and restores the label.
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
        assertEquals("长按说话", hold.getText().toString());

        Message got = received();
        String length = ext(got).getLength();
        assertEquals("audio", ext(got).getType());
        assertTrue(length, Double.parseDouble(length) >= 1.1);
        // The uploaded file holds exactly the bytes the Microphone shadow wrote.
        assertArrayEquals(VOICE, download(got.getBody()));
        assertEquals("audio", Store.s(last(), "type"));
        // The server's history keeps the same length string as the msgext, and the bubble shows
        // it.
        assertEquals(length, Store.s(last(), "length"));
        View bubble = shown(messages, 1);
        assertEquals(length, ((TextView) bubble.findViewById(R.id.text_shi)).getText().toString());

        // Tapping the bubble starts a player, and the bubble's recording animation runs.
        bubble.findViewById(R.id.line).performClick();
        AppDriver.until(() -> players.stream().anyMatch(p -> p.isReallyPlaying()));
        assertTrue(((AnimationDrawable) bubble.findViewById(R.id.mv_lu).getBackground()).isRunning());
    }

    @Test
    public void incomingMessageRefreshesTheListWithDotAndSoundAndShowsInTheOpenChatSilently() throws Exception {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        XMPPConnection partner = partner(ann);
        MainActivity main = online();
        main.findViewById(R.id.tv_message).performClick();
        RecyclerView list = conversations(main);
        // The message arrives while the message tab is shown. It gives a row with unread 1 and the
        // badge shown, and a player rings.
        send(partner, me, "有空吗");
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("1", time(ann, me), "安娜", "有空吗"), rows(list).get(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.all_unread_number).getVisibility());
        assertTrue(players.stream().anyMatch(ShadowMediaPlayer::isReallyPlaying));

        ChatUiActivity chat = openChat(main, 0);
        RecyclerView messages = chat.findViewById(R.id.relayout_recycleview);
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 1);
        // Marks every earlier player as finished, so any player found STARTED at the end must
        // belong to the second message.
        players.forEach(p -> p.setState(ShadowMediaPlayer.State.PLAYBACK_COMPLETED));
        send(partner, me, "在线吗");
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("在线吗", rows(messages).get(1).get(1));
        assertEquals(2, messages.getAdapter().getItemViewType(1));
        // No ring while the chat screen is open.
        assertFalse(players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED));
    }

    @Test
    public void leavingTheChatMarksItReadAndPullingTheListClearsTheCount() {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        record(ann, me, "一", "text", null);
        record(ann, me, "二", "text", null);
        MainActivity main = main();
        // Opening the chat alone does not clear the count. The row still shows 2 unread.
        ChatUiActivity chat = openChat(main, 0);
        RecyclerView list = conversations(main);
        assertEquals("2", rows(list).get(0).get(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.all_unread_number).getVisibility());

        chat.findViewById(R.id.layout_back).performClick();
        assertTrue(chat.isFinishing());
        // finish() only marks the screen finishing under Robolectric. Driving its controller
        // through pause, stop and destroy runs the rest of leaving the chat.
        screens.get(screens.size() - 1).pause().stop().destroy();
        // The server's unread flags for the partner's messages must all be cleared.
        AppDriver.until(() -> unread(ann, me) == 0);
        PtrFrameLayout pull = (PtrFrameLayout) list.getParent();
        pullDown(pull);
        // Waits for the row to drop its count (three texts left), for the refresh to end and for
        // the list to settle back at its top.
        untilFrames(() -> rows(list).get(0).size() == 3 && !pull.isRefreshing() && list.getTop() == 0);
        assertEquals(Arrays.asList(time(ann, me), "安娜", "二"), rows(list).get(0));
        // INVISIBLE, not GONE: the badge keeps its space while hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.all_unread_number).getVisibility());
    }

    @Test
    public void chatScreenLoadsEachOlderPageOnceAndShowsIncomingMessagesByTheirType() throws Exception {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        for (int i = 1; i <= 25; i++) {
            record(i % 2 == 0 ? me : ann, i % 2 == 0 ? ann : me, "第" + i + "条", "text", null);
        }
        XMPPConnection partner = partner(ann);
        ChatActivity chat = chatWith(ann);
        RecyclerView messages = chat.findViewById(R.id.msg_list);
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 20);

        // This screen lists newest first, so index 19 is the oldest loaded message, the end where
        // older pages join.
        messages.scrollToPosition(19);
        SwipeRefreshLayout pull = chat.findViewById(R.id.pull_to_refresh_layout);
        pullDown(pull);
        ReflectionHelpers.callInstanceMethod(pull.getChildAt(pull.getChildAt(0) == messages ? 1 : 0), "onAnimationEnd");
        // Waits for at least 25 rows, so any second load of the same page would show up as extra
        // rows in the size check.
        AppDriver.until(() -> messages.getAdapter().getItemCount() >= 25);
        List<List<String>> shown = rows(messages);
        assertEquals(25, shown.size());
        for (int i = 0; i < 25; i++) {
            // Index i holds message 25 − i. Index 0 shows 第25条 and index 24 shows 第1条.
            assertEquals("第" + (25 - i) + "条", shown.get(i).get(1));
        }

        // A text is a text whatever words it holds.
        send(partner, me, "audio线和images文件夹都在桌上");
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 26);
        // A text whose words include audio and images is still shown as a plain text row, with
        // nothing but its text.
        assertEquals(Arrays.asList("audio线和images文件夹都在桌上"), rows(messages).get(0));

        // An image (300x150 px, inside the bubble's bounds) shows from its URL at its own size.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 300×150 PNG stored in the server's files table, sent as that file's URL with msgext
        // type image.
        ImageIO.write(new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB), "png", png);
        JsonObject file = new JsonObject();
        file.addProperty("contentType", "image/png");
        file.addProperty("data", Base64.getEncoder().encodeToString(png.toByteArray()));
        server.store.insert("files", file);
        send(partner, me, server.baseUrl + "files/" + Store.i(file, "id") + "/wide.png", "image");
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 27);
        // The image view sits as the second child of the row's second child.
        ImageView picture = (ImageView) ((ViewGroup) ((ViewGroup) shown(messages, 0)).getChildAt(1)).getChildAt(1);
        // The width stays 0 until the image has loaded.
        AppDriver.until(() -> picture.getLayoutParams().width > 0);
        assertEquals(300, picture.getLayoutParams().width);
        assertEquals(150, picture.getLayoutParams().height);
    }

    @Test
    public void chatScreenShowsTextAndImageSentWhileOfflineAsFailed() throws Exception {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        record(ann, me, "在吗", "text", null);
        ChatActivity chat = chatWith(ann);
        RecyclerView messages = chat.findViewById(R.id.msg_list);
        // Waits until the history row is shown and the login is done, then drops the connection so
        // the next sends fail.
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 1 && XmppConnection.getConnection().isAuthenticated());
        XmppConnection.getConnection().disconnect();

        ChatInputView input = chat.findViewById(R.id.chat_input);
        input.getInputView().setText("在");
        ((ViewGroup) input.getChatInputContainer()).getChildAt(1).performClick();
        assertEquals(Arrays.asList("!", "在"), rows(messages).get(0));

        ((ViewGroup) input.getChildAt(1)).getChildAt(1).performClick();
        Intent album = shadowOf(chat).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        File picture = new File(chat.getFilesDir(), "album_2.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra(AlbumActivity.ARG_BACK_PATH, picture.getPath()));
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 3);
        // The failed image row shows only the marker.
        assertEquals(Arrays.asList("!"), rows(messages).get(0));
    }

    // ---- rules

    @Test
    public void unreadBadgeCapsAt99Plus() {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        // One hundred unread messages from one partner, one more than the badge shows in digits.
        for (int i = 0; i < 100; i++) {
            record(ann, me, "消息" + i, "text", null);
        }
        MainActivity main = main();
        main.findViewById(R.id.tv_message).performClick();
        RecyclerView list = conversations(main);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1);
        // 100 unread show as 99+.
        assertEquals("99+", rows(list).get(0).get(0));
    }

    @Test
    public void aSessionReplacedByAnotherLogInGetsTheLogInToastAndNoList() {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        record(ann, me, "在吗", "text", null);
        synchronized (server.store) {
            // Issues a new token to the user under the store's lock, so the token the app holds no
            // longer matches.
            Accounts.issueToken(me);
        }
        MainActivity main = main();
        AppDriver.until(() -> "请进行登录".equals(ShadowToast.getTextOfLatestToast()));
        // With the token refused, the app shows the login toast and the conversation list stays
        // empty.
        assertEquals(0, conversations(main).getAdapter().getItemCount());
    }

    // ---- issue 22: the chat service and the downloader

    @Test
    public void aChatServiceStartedTwiceShowsEachIncomingMessageOnce() throws Exception {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        record(ann, me, "你好", "text", null);
        XMPPConnection partner = partner(ann);
        MainActivity main = main();
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.until(() -> XmppConnection.getConnection().isAuthenticated() && shadowOf(app).peekNextStartedService() != null);
        // Starts IMService from the intent the main screen sent, then delivers two start commands
        // with ids 1 and 2.
        ServiceController<IMService> service = Robolectric.buildService(IMService.class, shadowOf(app).getNextStartedService()).create();
        service.startCommand(0, 1);
        service.startCommand(0, 2);
        ChatUiActivity chat = openChat(main, 0);
        RecyclerView messages = chat.findViewById(R.id.relayout_recycleview);
        AppDriver.until(() -> messages.getAdapter().getItemCount() == 1);
        // After two starts, the chat manager still has exactly one chat listener.
        assertEquals(1, XmppConnection.getConnection().getChatManager().getChatListeners().size());

        send(partner, me, "有空吗");
        send(partner, me, "在线吗");
        AppDriver.until(() -> messages.getAdapter().getItemCount() >= 3);
        // Idles once more after the third row appears, so any duplicate still queued would be
        // added before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> shown = rows(messages);
        assertEquals(3, shown.size());
        assertEquals("有空吗", shown.get(1).get(1));
        assertEquals("在线吗", shown.get(2).get(1));
    }

    @Test
    public void aChatMessageWithoutTheAppsExtensionIsSkipped() throws Exception {
        JsonObject ann = AppDriver.loggedIn(2, "安娜");
        JsonObject me = AppDriver.loggedIn(2, "小明");
        online();
        // Clears any earlier sticky event, so the null check below only sees what this message
        // posts.
        EventBus.getDefault().removeStickyEvent(MessageEvent.class);
        // A plain chat message, as another XMPP client sends, handed to the service's listener.
        Chat chat = XmppConnection.getConnection().getChatManager().createChat(Store.s(ann, "ofUserName") + "@localhost", null);
        Message plain = new Message(Store.s(me, "ofUserName") + "@localhost", Message.Type.chat);
        plain.setBody("你好");
        // Hands a message without the app's msgext straight to each listener of a chat with the
        // partner's address.
        for (MessageListener listener : chat.getListeners()) {
            listener.processMessage(chat, plain);
        }
        // No MessageEvent is posted for a message without the extension.
        assertNull(EventBus.getDefault().getStickyEvent(MessageEvent.class));
    }

    @Test
    public void aVoiceDownloadCutShortKeepsNoFileSoTheNextOneFetchesItWhole() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "elremex/voice/audio_cut.amr");
        // A file server on a free loopback port. The downloader connects to it, and the test
        // answers each request by hand.
        try (ServerSocket files = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + files.getLocalPort() + "/files/audio_cut.amr";
            // downloadFiles returns before the transfer ends, so the test can accept and answer
            // the connection itself.
            new DownloadFileUtils().downloadFiles(url);
            Socket cut = files.accept();
            // The header promises twice the body's length, but only one copy of the body is sent,
            // so the transfer stays incomplete.
            answer(cut, VOICE.length * 2, VOICE);
            AppDriver.until(() -> saved.length() == VOICE.length);
            // The connection drops midway.
            cut.setSoLinger(true, 0);
            cut.close();
            // The partial file must be deleted, or the next download might treat it as already
            // present.
            AppDriver.until(() -> !saved.exists());

            new DownloadFileUtils().downloadFiles(url);
            try (Socket whole = files.accept()) {
                // This time the header length matches the body, so the download completes and the
                // file holds VOICE exactly.
                answer(whole, VOICE.length, VOICE);
            }
            AppDriver.until(() -> saved.length() == VOICE.length);
            assertArrayEquals(VOICE, Files.readAllBytes(saved.toPath()));
        }
    }

    /** A file server's reply to the request on the socket: a length in its header, then body. */
    private static void answer(Socket socket, int length, byte[] body) throws Exception {
        // Reads and discards the request's header lines up to the blank line that ends them,
        // before writing the reply.
        BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        while (!request.readLine().isEmpty()) {
        }
        socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + length + "\r\n\r\n").getBytes());
        socket.getOutputStream().write(body);
        socket.getOutputStream().flush();
    }

    // ---- helpers

    /** A message between two accounts as the stand-in stores what its XMPP server routes. */
    private void record(JsonObject from, JsonObject to, String body, String type, String length) {
        // Both ends are addressed as ofUserName@localhost.
        MsgHistory.record(server.store, Store.s(from, "ofUserName") + "@localhost", Store.s(to, "ofUserName") + "@localhost", body, type, length);
    }

    /**
     * The messageTime of the latest stored message from one account to the other, read under the
     * store's lock. There must be at least one such message.
     */
    private String time(JsonObject from, JsonObject to) {
        synchronized (server.store) {
            List<JsonObject> m = server.store.where(MsgHistory.TABLE, r -> Store.i(r, "fromUserId") == Store.i(from, "id") && Store.i(r, "toUserId") == Store.i(to, "id"));
            return Store.s(m.get(m.size() - 1), "messageTime");
        }
    }

    /**
     * Counts messages from one account to the other whose isReaded is 0, under the store's lock.
     */
    private int unread(JsonObject from, JsonObject to) {
        synchronized (server.store) {
            return server.store.where(MsgHistory.TABLE, r -> Store.i(r, "fromUserId") == Store.i(from, "id")
                    && Store.i(r, "toUserId") == Store.i(to, "id") && Store.i(r, "isReaded") == 0).size();
        }
    }

    /**
     * The history table's last row, the message stored most recently.
     */
    private JsonObject last() {
        synchronized (server.store) {
            List<JsonObject> all = server.store.table(MsgHistory.TABLE);
            return all.get(all.size() - 1);
        }
    }

    /** The partner's Smack client, logged in with the account's XMPP credentials. */
    private XMPPConnection partner(JsonObject account) throws Exception {
        // Connects with the app's own XMPP host, port and domain, so the partner reaches the same
        // server as the app.
        XMPPConnection partner = new XMPPConnection(new ConnectionConfiguration(
                com.elremex.laowumerchant.beanData.Constants.XMPP_HOST,
                com.elremex.laowumerchant.beanData.Constants.XMPP_PORT,
                com.elremex.laowumerchant.beanData.Constants.XMPP_DOMAIN));
        partner.connect();
        partner.login(Store.s(account, "ofUserName"), Store.s(account, "ofPasswd"));
        // Every chat message the partner receives goes into inbox for received().
        partner.addPacketListener(packet -> inbox.add((Message) packet), new MessageTypeFilter(Message.Type.chat));
        // Recorded so tearDown disconnects it.
        partners.add(partner);
        return partner;
    }

    /** The partner sends a text as the app does: a chat message with its msgext. */
    private static void send(XMPPConnection partner, JsonObject to, String text) {
        send(partner, to, text, "text");
    }

    /** The partner sends a message of a msgext type ("text", "image", "audio") as the app does. */
    private static void send(XMPPConnection partner, JsonObject to, String body, String type) {
        // Addressed to the account's ofUserName at the app's XMPP domain. The msgext carries only
        // the type, with no length.
        Message message = new Message(Store.s(to, "ofUserName") + "@" + com.elremex.laowumerchant.beanData.Constants.XMPP_DOMAIN, Message.Type.chat);
        message.setBody(body);
        MsgExtensionElement ext = new MsgExtensionElement();
        ext.setType(type);
        message.addExtension(ext);
        partner.sendPacket(message);
    }

    private Message received() throws InterruptedException {
        // Polls for up to 20 s. Idling the main looper between 20 ms polls lets the app's
        // main-thread work, the actual send, go ahead.
        long end = System.currentTimeMillis() + 20000;
        Message got = null;
        while (got == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            got = inbox.poll(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the partner received nothing", got);
        return got;
    }

    private static MsgExtensionElement ext(Message message) {
        return (MsgExtensionElement) message.getExtension(MsgExtensionElement.MSG_ELEMENT_NAME, MsgExtensionElement.MSG_EXT_NAMESPACE);
    }

    private static byte[] download(String url) throws Exception {
        // Reads the URL's body to the end and returns its bytes.
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * The main screen of the logged-in worker/agent, once its reConnect has logged in to XMPP and
     * the IMService it started runs.
     */
    private MainActivity online() {
        MainActivity main = main();
        Application app = RuntimeEnvironment.getApplication();
        // Waits for the main screen's XMPP login and for the service it started.
        AppDriver.until(() -> XmppConnection.getConnection().isAuthenticated() && shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(IMService.class.getName(), service.getComponent().getClassName());
        // Creates and starts that service by hand with start id 1.
        Robolectric.buildService(IMService.class, service).create().startCommand(0, 1);
        // Returns only once the service has registered its chat listener.
        AppDriver.until(() -> !XmppConnection.getConnection().getChatManager().getChatListeners().isEmpty());
        return main;
    }

    /** The chat screen with an account, opened with the extras the conversation list gives. */
    private ChatActivity chatWith(JsonObject account) {
        // The partner is given by real name, full XMPP address and account id, the last as a
        // string.
        return start(ChatActivity.class, new Intent().putExtra("nickName", Store.s(account, "realName"))
                .putExtra("targetId", Store.s(account, "ofUserName") + "@" + com.elremex.laowumerchant.beanData.Constants.XMPP_DOMAIN)
                .putExtra("targetUserId", "" + Store.i(account, "id")));
    }

    private MainActivity main() {
        return start(MainActivity.class, new Intent());
    }

    /** Taps a row of the message tab and opens the chat screen the router started. */
    private ChatUiActivity openChat(MainActivity main, int row) {
        // Switches to the message tab, then waits until the list has the row before tapping its
        // item layout.
        main.findViewById(R.id.tv_message).performClick();
        RecyclerView list = conversations(main);
        AppDriver.until(() -> list.getAdapter().getItemCount() > row);
        shown(list, row).findViewById(R.id.msg_item_ll).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatUiActivity.class.getName(), intent.getComponent().getClassName());
        // Starts the chat screen from the intent the tap sent.
        return start(ChatUiActivity.class, intent);
    }

    /** The conversation list of the message tab. */
    private static RecyclerView conversations(MainActivity main) {
        // The message tab is the ChartFragment among the main screen's fragments, and its list has
        // the id recycler.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChartFragment) {
                return tab.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no message tab");
    }

    /** The row the list shows on the screen at a position (scrolled there). */
    private static View shown(RecyclerView list, int position) {
        // Measures and lays out the list at 1080×1500 so that a view holder exists for the
        // scrolled-to position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view the list shows at a position, bound afresh. */
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh view holder bound outside the list's layout, so every row's texts can be read
        // even when it is off screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The shown texts of each row. */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            // AppDriver.collect gathers the shown texts of the row's views into the row's list.
            AppDriver.collect(bind(list, i), texts);
            rows.add(texts);
        }
        return rows;
    }

    /**
     * AppDriver.until for screens that animate (the pull-to-refresh headers): their frames re-post
     * themselves at the same instant, so the clock moves on a frame between runs.
     */
    private static void untilFrames(BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        // Each round moves the clock by 16 ms, about one frame, then runs at most 100 queued
        // tasks. The cap keeps a task that reposts itself from spinning forever. The 2 ms sleep
        // gives network threads time to act, and the whole wait fails after 20 s.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 10 and meta state at 0. Down and event times are both the current uptime.
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    /** A finger dragging the view down from its top. */
    private static void pullDown(View view) {
        // Lays the view out at 1080×1500 first, so the gesture has real bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1500);
        // Down at y 10, then 18 moves from 50 to 900 in steps of 50, then up at 900.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        for (int y = 50; y <= 900; y += 50) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, y));
        }
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 900));
    }
}
