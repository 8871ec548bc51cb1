package com.elremex.laowumerchant.imui.fragments;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.MyActivityManager;
import com.elremex.laowumerchant.activity.MainActivity;
import com.elremex.laowumerchant.databinding.FragmentConversationBinding;
import com.elremex.laowumerchant.fragment.BaseFragment;
import com.elremex.laowumerchant.imui.ImVM.ConversationListFragmentVM;
import com.elremex.laowumerchant.imui.adapter.ConversationAdapter;
import com.elremex.laowumerchant.imui.bean.Conversation;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.OnItemClickListener;
import com.elremex.laowumerchant.interfaces.RefreshEndListener;
import com.elremex.laowumerchant.router.ChatActivityRouter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.packet.Message;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * 会话列表界面,含未读消息统计
 */
@RuntimePermissions
public class ConversationFragment extends BaseFragment implements OnGetDataListener, RefreshEndListener,OnItemClickListener {
    private ConversationListFragmentVM viewModel;
    private FragmentConversationBinding binding;
    private ConversationAdapter adapter;
    private List<Conversation.RetValBean> data;
    /**
     * Only ever reset to 0 in this class. Every list request sends its current value.
     */
    private int pages;
    private MediaPlayer music;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the red dot on each return to this screen.
        checkCount();
    }

    private void initView() {

        // initView runs from onCreateView, which can run again for the same fragment instance.
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling starts a refresh only while the layout is enabled and the list is
                // scrolled to the top.
                return binding.refresh.isEnabled() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh always reloads from page 0.
                pages=0;
                viewModel.getMessageList(pages);
            }
        });
        // getData refills this same list in place and never reassigns it.
        data = new ArrayList<>();
        adapter = new ConversationAdapter(getActivity(), data, R.layout.item_conversation);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.setAdapter(adapter);
        viewModel = new ConversationListFragmentVM(getActivity());
        // With token "-1" no list is requested and the empty hint shows straight away.
        if (MyApplication.getToken().equals("-1")){
                binding.tvNoData.setVisibility(View.VISIBLE);
        }else {
            viewModel.getMessageList(pages);
        }
        viewModel.setOnGetDataListener(this);
        viewModel.setRefreshEndListener(this);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(int position) {
        // Goes through the dispatcher so jumpToChat runs only once camera, microphone and storage
        // are all granted.
        ConversationFragmentPermissionsDispatcher.jumpToChatWithCheck(ConversationFragment.this, position);
    }
    @NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE})
      public void jumpToChat(int position){
        ChatActivityRouter router= new ChatActivityRouter();
            // Opens the chat with the other party. If the current user sent the message, that is
            // the recipient; otherwise it is the sender.
            if (data.get(position).getFromUserName().equals(MyApplication.getOfUserName()) ) {
                router.open(getActivity(),data.get(position).getToRealName(),data.get(position).getToJid(),data.get(position).getToUserId()+"",data.get(position).getToHeadPortrait());

            } else {
                router.open(getActivity(),data.get(position).getFromRealName(),data.get(position).getFromJid(),data.get(position).getFromUserId()+"",data.get(position).getFromHeadPortrait());

            }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  getMessage(Message message){
        viewModel.getMessageList(pages);
        checkCount();
        if (!MyApplication.isIsBackGround()){
            if (!String.valueOf(MyActivityManager.getManager().currentActivity().getClass()).equals("class com.elremex.laowumerchant.imui.activitys.ChatUiActivity")){
                // A single player is created on first use and reused after that. onDestroy
                // releases it.
                if (music==null){
                    music = MediaPlayer.create(getActivity(), R.raw.wxin);
                }
                music.start();
            }

        }

    }

    @Override
    public void getData(String CODE, Object obj) {
        // The response replaces the whole list. An empty result shows the no-data hint.
        Conversation conversation= (Conversation) obj;
        data.clear  ();
        data.addAll(conversation.getRetVal());
        checkCount();
        adapter.notifyDataSetChanged();
        if (data.size()!=0){
            binding.tvNoData.setVisibility(View.GONE);
        }else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        if (music != null) {
            music.release();
            music = null;
        }
    }

    @Override
    public void refreshEnd() {
        binding.refresh.refreshComplete();
    }

    /**
     * Called when the user denied with "never ask again". The system dialog can no longer appear,
     * so the user is sent to app settings instead.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAsk() {
        Toast.makeText(getActivity(),"请打开聊天相关权限",Toast.LENGTH_SHORT).show();
        startAppSetting();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("123",requestCode+"");
        // The pending chat jump can only proceed if the result is forwarded here.
        ConversationFragmentPermissionsDispatcher.onRequestPermissionsResult(this,requestCode, grantResults);
    }

    /**
     * The red dot shows only when the unread counts add up to more than zero. A null or empty list
     * hides it. The fragment must be hosted in MainActivity because of the cast.
     */
    private void checkCount(){
        int num =0;
        if (data==null||data.size()==0){
            ((MainActivity)getActivity()).showOrHideRedDot(false);
        }else {
            for (Conversation.RetValBean item:
                    data) {
                num=num+item.getUnReadMsgCount();
            }
            if (num>0){
                ((MainActivity)getActivity()).showOrHideRedDot(true);
            }else {
                ((MainActivity)getActivity()).showOrHideRedDot(false);
            }
        }
    }

}
