/*
 * Logs a merchant in with a phone number and SMS code, then picks the next screen from the
 * response. login posts both values, and on status "000" it stores the platform type and then does
 * one of three things: shows an audit dialog, opens the authentication screen, or completes the
 * session. For a finished account with platform type 3, the session is saved and the business main
 * screen opens at once. Any other type first logs into XMPP on a background thread, which reports
 * back through handler; only handler's success branch saves the session and opens the main screen.
 * The bean field carries the response from the callback to handler.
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

public class LoginBySmsRequest extends BaseRequest {
    public LoginBySmsRequest(Context context) {
        super(context);
    }


    /**
     * Latest login response. handler reads it after the XMPP thread ends, so it must still hold
     * the response of the login that started that thread.
     */
    private LoginByPBean bean;
    /**
     * Posts the telephone and smsCode keys behind a wait dialog. The callback dismisses the dialog
     * as soon as any response arrives, and the XMPP path's handler dismisses it again when it
     * finishes.
     */
    public void login(String phone, String code){
        showWaiteDialog("");
        Map<String,Object> map=new HashMap<>();
        map.put("telephone",phone);
        map.put("smsCode",code);
        netService.loginBySms(map).enqueue(new MyCallBack<LoginByPBean>() {
            @Override
            public void response(Call<LoginByPBean> call, Response<LoginByPBean> response) {
                dismissDialog();
                bean=response.body();
                // "000" is the only status that continues the login, and getRetVal is read only
                // inside this branch.
                if ("000".equals(bean.getStatus())) {
                    // Stored before branching because the authentication branch below reads it
                    // back through MyApplication.getPlatType().
                    MyApplication.setPlatType(bean.getRetVal().getPlatType());
                    // A non-zero account status means the account needs review or certification
                    // instead of a session.
                    if(bean.getRetVal().getStatus()!=0){
                        // isComplete 1 means the documents were already submitted, so only the
                        // audit notice is shown and the user stays on this screen.
                        if(bean.getRetVal().getIsComplete()==1){
                            new AuditDialog(context).show();
                        }else{
                            String accessFirstPath, accessSecondPath;
                            // The platform type picks which two images are prefilled: type 3 sends
                            // the qualification and dispatch documents, and any other type sends
                            // the front and back ID card images.
                            if(MyApplication.getPlatType()==3){
                                accessFirstPath=bean.getRetVal().getQualificateInfo();
                                accessSecondPath=bean.getRetVal().getDispatchCert();
                            }else {
                                accessFirstPath=bean.getRetVal().getIdCardImgPath();
                                accessSecondPath=bean.getRetVal().getIdCardBkImgPath();
                            }
                            // The boolean is true when the account type is 1. The id and token are
                            // passed straight from the response because nothing has been stored in
                            // MyApplication for this account yet.
                            new AuthenticationActivityRouter().open(context,
                                    bean.getRetVal().getType() == 1,
                                    bean.getRetVal().getId(),
                                    bean.getRetVal().getToken(),accessFirstPath,accessSecondPath);
                        }
                        //前往认证
                    }else{
                        // Type 3 skips XMPP. Every session field, company name and id included, is
                        // saved here; then the business main screen opens and context, which must
                        // be a LoginOrRegisterActivity for the cast, is finished.
                        if(bean.getRetVal().getPlatType()== 3){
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
                            // Connecting and logging in to XMPP block, so they run off the main
                            // thread. The outcome goes back to handler as message 1 for success or
                            // 2 for any exception.
                            new Thread(() -> {
                                try {
                                    XMPPConnection connection = XmppConnection.getConnection();
                                    if (!connection.isConnected()) {
                                        connection.connect();
                                    }
                                    // Logs in with the XMPP credentials from the response, not
                                    // with the phone and code.
                                    connection.login(bean.getRetVal().getOfUserName(), bean.getRetVal().getOfPasswd());
                                    // Sends an available presence after login so the account shows
                                    // as online.
                                    connection.sendPacket(new Presence(Presence.Type.available));
                                    handler.sendEmptyMessage(1);
                                } catch (XMPPException ex) {
                                    Log.e("Login XMPPException:", ex.toString());
                                    // On failure the shared connection is closed so the next
                                    // attempt builds a new one.
                                    XmppConnection.closeConnection();
                                    handler.sendEmptyMessage(2);
                                } catch (Exception ex) {
                                    Log.e("Login :", ex.toString());
                                    XmppConnection.closeConnection();
                                    handler.sendEmptyMessage(2);
                                }
                            }).start();
                        }
                    }
                } else if("001".equals(bean.getStatus())) {
                    // Statuses "001", "011" and "019" get fixed toasts (login failed, user not
                    // registered, wrong password or account). Any other status goes to
                    // showNetError with the server's description.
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
                // No response will arrive, so after the base callback handling the wait dialog is
                // closed here.
                super.onFailure(call, t);
                dismissDialog();
            }
        });
    }


    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this request, and its messages are handled on that thread. The toast and screen
     * change below therefore need that thread to be the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Message 1 means the XMPP login succeeded, so the session and the XMPP
                // credentials are saved before the main screen opens. This path does not finish
                // the login activity.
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
                // Message 2 covers every XMPP failure. Nothing from the response is saved, so the
                // user remains logged out.
                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
            }
            // Runs for both messages so the wait dialog always closes.
            dismissDialog();
        }
    };

}
