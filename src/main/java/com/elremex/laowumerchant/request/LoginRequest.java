/*
 * Logs a merchant in with a user name and password and follows the same routing as
 * LoginBySmsRequest.login. On status "000" it stores the platform type and company id, then shows
 * an audit dialog, opens the authentication screen, or completes the session. A finished account
 * with platform type 3 goes straight to the business main screen. Other types log into XMPP on a
 * background thread that posts message 1 or 2 to handler, and handler saves the session and opens
 * the main screen on success. The bean field hands the response from the network callback to
 * handler.
 */
package com.elremex.laowumerchant.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.activity.LoginOrRegisterActivity;
import com.elremex.laowumerchant.bean.LoginByPBean;
import com.elremex.laowumerchant.dialog.AuditDialog;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.imui.XmppConnection;
import com.elremex.laowumerchant.router.AuthenticationActivityRouter;
import com.elremex.laowumerchant.router.MainActivityRouter;
import com.elremex.laowumerchant.router.MainBusiActivityRouter;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;

import retrofit2.Call;
import retrofit2.Response;

public class LoginRequest extends BaseRequest {

    public LoginRequest(Context context) {
        super(context);
    }


    /**
     * Response shared with handler. A second login that starts before the first XMPP thread
     * reports back replaces it, and handler then saves that newer response.
     */
    private LoginByPBean bean;
    /**
     * Posts the username and passwd keys under a wait dialog. The callback closes the dialog on
     * any response, and the XMPP path closes it again in handler.
     */
    public void login(String userName,String passwd){
        showWaiteDialog("");
        Map<String,Object> map=new HashMap<>();
        map.put("username",userName);
        map.put("passwd",passwd);
        netService.login(map).enqueue(new MyCallBack<LoginByPBean>() {
            @Override
            public void response(Call<LoginByPBean> call, Response<LoginByPBean> response) {
                dismissDialog();
                bean=response.body();
                // Only "000" reads getRetVal and continues; every other status ends in a toast or
                // showNetError.
                if ("000".equals(bean.getStatus())) {
                    // Both values are stored before branching, so the company id is set even when
                    // the user is sent to audit or authentication. The platform type is read back
                    // at the check below.
                    MyApplication.setPlatType(bean.getRetVal().getPlatType());
                    MyApplication.setCompanyId(bean.getRetVal().getCompanyId());
                    // A non-zero account status sends the user to audit or certification instead
                    // of logging in.
                    if(bean.getRetVal().getStatus()!=0){
                        // isComplete 1 means the material is already submitted and awaiting
                        // review, so only the audit dialog appears.
                        if(bean.getRetVal().getIsComplete()==1){
                            new AuditDialog(context).show();
                        }else{
                            String accessFirstPath, accessSecondPath;
                            // Type 3 prefills the qualification and dispatch documents; every
                            // other type prefills the ID card front and back images.
                            if(MyApplication.getPlatType()== 3){
                                accessFirstPath=bean.getRetVal().getQualificateInfo();
                                accessSecondPath=bean.getRetVal().getDispatchCert();
                            }else {
                                accessFirstPath=bean.getRetVal().getIdCardImgPath();
                                accessSecondPath=bean.getRetVal().getIdCardBkImgPath();
                            }
                            // The first boolean is getType() == 1. The user id and token come
                            // straight from the response, since the session is not stored on this
                            // path.
                            new AuthenticationActivityRouter().open(context,
                                    bean.getRetVal().getType() == 1,
                                    bean.getRetVal().getId(),
                                    bean.getRetVal().getToken(),accessFirstPath,accessSecondPath);
                        }
                        //前往认证
                    }else{
                        // Type 3 saves the full session, company fields included, opens the
                        // business main screen and finishes the login activity, which requires
                        // context to be a LoginOrRegisterActivity.
                        if(bean.getRetVal().getPlatType()==3){
                            MyApplication.setPhone(bean.getRetVal().getTelephone());
                            MyApplication.setToken(bean.getRetVal().getToken());
                            MyApplication.setUserId(bean.getRetVal().getId());
                            MyApplication.setCompanyName(bean.getRetVal().getCompanyName());
                            MyApplication.setNick(bean.getRetVal().getUserName());
                            MyApplication.setHead(bean.getRetVal().getHeadPortrait());
                            MyApplication.setCompanyId(bean.getRetVal().getCompanyId());
                            new MainBusiActivityRouter().open(context);
                            ((LoginOrRegisterActivity)context).finish();
                        }else {
                            // The XMPP connect and login block, so they run on a new thread. The
                            // result reaches handler as message 1 on success or 2 on any
                            // exception.
                            new Thread(() -> {
                                try {
                                    XMPPConnection connection = XmppConnection.getConnection();
                                    if (!connection.isConnected()) {
                                        connection.connect();
                                    }
                                    // Uses the response's XMPP user name and password, not the
                                    // login form values.
                                    connection.login(bean.getRetVal().getOfUserName(), bean.getRetVal().getOfPasswd());
                                    Log.e("XmppConnection", "name:" + bean.getRetVal().getOfUserName());
                                    // Presence available is sent only after a successful login,
                                    // and message 1 follows it.
                                    connection.sendPacket(new Presence(Presence.Type.available));
                                    handler.sendEmptyMessage(1);
                                } catch (XMPPException ex) {
                                    Log.e("XmppConnection:::::", ex.toString());
                                    // Closing the shared connection on failure means the next
                                    // login starts from a new connection.
                                    XmppConnection.closeConnection();
                                    handler.sendEmptyMessage(2);
                                } catch (Exception ex) {
                                    Log.e("XmppConnection :::::", ex.toString());
                                    XmppConnection.closeConnection();
                                    handler.sendEmptyMessage(2);
                                }
                            }).start();
                        }


                    }
                } else if("001".equals(bean.getStatus())) {
                    // Status "001" shows login failed, "011" shows user not registered, and "019"
                    // shows wrong password or account. Any other status goes to showNetError with
                    // the server's description.
                    Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
                } else if("011".equals(bean.getStatus())) {
                    Toast.makeText(context, "用户未注册", Toast.LENGTH_SHORT).show();
                } else if("019".equals(bean.getStatus())) {
                    Toast.makeText(context, "密码或账户错误", Toast.LENGTH_SHORT).show();
                } else {
                    showNetError(bean.getStatus(),bean.getDesc());
                }
            }



            @Override
            public void onFailure(Call<LoginByPBean> call, Throwable t) {
                // Transport failure: after the base handling the wait dialog is dismissed because
                // no response will follow.
                super.onFailure(call, t);
                dismissDialog();
            }
        });

    }



    /**
     * Bound at construction to the constructing thread's Looper, which is how results from the
     * XMPP thread reach the thread that shows the toast and opens screens.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // On message 1 the token, ids, profile fields and XMPP credentials are saved
                // before MainActivityRouter opens the main screen. The login activity is not
                // finished on this path.
                MyApplication.setToken(bean.getRetVal().getToken());
                MyApplication.setUserId(bean.getRetVal().getId());
                MyApplication.setHead(bean.getRetVal().getHeadPortrait());
                MyApplication.setNick(bean.getRetVal().getUserName());
                MyApplication.setPhone(bean.getRetVal().getTelephone());
                MyApplication.setOfUserName(bean.getRetVal().getOfUserName());
                MyApplication.setOfPasswd(bean.getRetVal().getOfPasswd());
                new MainActivityRouter().open(context);
            }
            else if(msg.what==2){
                // Message 2 leaves the stored session unchanged and only reports login failed.
                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
            }
            // Closes the wait dialog after either message.
            dismissDialog();
        }
    };

}
