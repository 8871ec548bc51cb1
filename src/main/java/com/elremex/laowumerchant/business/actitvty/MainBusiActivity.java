/*
 * Main screen for the business side: a four-page ViewPager with a custom bottom bar. Tapping a bar
 * item switches pages without animation, and each page change first resets every bar item to its
 * unselected look, then highlights the item for the new page. While the activity lives, it listens
 * for connectivity changes through NetWorkStateReceiver, registered in onCreate and unregistered
 * in onDestroy. Each onResume asks MainActivityVM for the app version. The permission result for
 * the update either continues the update, sends the user to settings, or shows the update notice
 * again. Back must be pressed twice within about three seconds to leave.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.UpdateManager;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.business.adapter.MainBusiFragmentAdapter;
import com.elremex.laowumerchant.databinding.ActivityMainBusiBinding;
import com.elremex.laowumerchant.receiver.NetWorkStateReceiver;
import com.elremex.laowumerchant.vm.MainActivityVM;

public class MainBusiActivity extends BaseActivity {

    private ActivityMainBusiBinding binding;
    private MainBusiFragmentAdapter fragmentAdapter;
    private MainActivityVM versionVM;
    /**
     * Set by the first back press and cleared by a background thread after 3000 ms; a second press
     * while it is true goes through the normal back handling.
     */
    private boolean backFlag = false;
    private NetWorkStateReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set and unregistered in onDestroy, so the receiver is
        // tied to this activity's lifetime.
        receiver = new NetWorkStateReceiver();
        Log.i("LJC","1");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_busi);
        // Lets the layout draw behind a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initView();

    }

    private void initView() {
        versionVM = new MainActivityVM(this);
        fragmentAdapter = new MainBusiFragmentAdapter(getSupportFragmentManager());
        binding.viewPage.setAdapter(fragmentAdapter);
        binding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets all four items first, so only the new page's item ends up highlighted.
                clearAllSelectStatues();
                switch (position) {
                    // Each page pairs one label with one icon; for example, page 0 colors tvMine
                    // and swaps imHome to its selected image.
                    case 0:  //首页
                        binding.bottom.tvMine.setTextColor(ContextCompat.getColor(MainBusiActivity.this, R.color.colorPrimary));
                        binding.bottom.imHome.setImageResource(R.mipmap.icon_home_home_select);
                        break;
                    case 1:
                        binding.bottom.tvPosition.setTextColor(ContextCompat.getColor(MainBusiActivity.this, R.color.colorPrimary));
                        binding.bottom.imTalents.setImageResource(R.mipmap.icon_home_talents_select);
                        break;
                    case 2:
                        binding.bottom.tvDiscover.setTextColor(ContextCompat.getColor(MainBusiActivity.this, R.color.colorPrimary));
                        binding.bottom.imPosition.setImageResource(R.mipmap.icon_home_position_select);
                        break;
                    case 3:
                        binding.bottom.tvCommunity.setTextColor(ContextCompat.getColor(MainBusiActivity.this, R.color.colorPrimary));
                        binding.bottom.imWorker.setImageResource(R.mipmap.icon_home_worker_select);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 清理所有底部按钮选中状态
     */

    private void clearAllSelectStatues() {
        binding.bottom.tvPosition.setTextColor(ContextCompat.getColor(this, R.color.text_hint));
        binding.bottom.tvDiscover.setTextColor(ContextCompat.getColor(this, R.color.text_hint));
        binding.bottom.tvCommunity.setTextColor(ContextCompat.getColor(this, R.color.text_hint));
        binding.bottom.tvMine.setTextColor(ContextCompat.getColor(this, R.color.text_hint));
        binding.bottom.imHome.setImageResource(R.mipmap.icon_home_home_no_select);
        binding.bottom.imTalents.setImageResource(R.mipmap.icon_home_talents_no_select);
        binding.bottom.imPosition.setImageResource(R.mipmap.icon_home_position_no_select);
        binding.bottom.imWorker.setImageResource(R.mipmap.icon_home_worker_no_select);
    }

    /**
     * Each click handler jumps straight to its page with smooth scrolling off; onPageSelected then
     * updates the bar highlight.
     */
    public void clickMine(View v) {
        binding.viewPage.setCurrentItem(0, false);
    }

    public void clickPosition(View v) {
        binding.viewPage.setCurrentItem(1, false);
    }

    public void clickDiscover(View v) {
        binding.viewPage.setCurrentItem(2, false);
    }

    public void clickCommunity(View v) {
        binding.viewPage.setCurrentItem(3, false);
    }

    @Override
    protected void onResume() {
        Log.i("LJC","2");
        // Runs on every return to this screen, so the version is checked again after coming back
        // from settings as well.
        versionVM.getAppVersion();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        if (backFlag) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            backFlag = true;
            // The reset runs on a plain thread that sleeps 3000 ms; if the thread is interrupted,
            // the stack trace is printed and the flag is still cleared.
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                backFlag = false;
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    //动态权限的回调权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the request code UpdateManager uses, and decides from the first permission
        // and its result alone.
        if (requestCode == UpdateManager.REQUEST_PERMISSION) {
            // When the permission is granted, the view model goes on with the update.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意
                versionVM.updateVersion();
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                // No rationale after a denial is taken as never ask again: a message is shown and
                // the app settings open.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    Toast.makeText(MainBusiActivity.this, R.string.tip_permission_granted, Toast.LENGTH_SHORT).show();
                    startAppSetting();
                }else {
                    // An ordinary denial shows the update notice again: the forced dialog if the
                    // update is mandatory, otherwise the normal one if an update exists; with
                    // neither, nothing is shown.
                    UpdateManager updateManager = versionVM.getUpdateManager();
                    if (updateManager.isForceUpdate()) {
                        updateManager.showForceNoticeDialog();
                    } else if (updateManager.isUpdate()) {
                        updateManager.showNoticeDialog();
                    }
                }
            }
        }
    }
}
