/*
 * Hosts the app's main screen: a ViewPager of tab fragments with a custom bottom bar, plus work
 * tied to this activity's lifetime. onCreate registers a connectivity-change receiver before
 * inflating the layout. onDestroy unregisters that receiver and stops the IM service, so both
 * calls stay paired on one instance. Every page change, whether by swipe or by one of the four
 * click handlers, passes through onPageSelected, which resets all tabs and then highlights one.
 * Back presses use a three-second double-press window, and the permission callback continues the
 * update flow that MainActivityVM runs.
 */
package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.UpdateManager;
import com.elremex.laowumerchant.adapter.MainFragmentAdapter;
import com.elremex.laowumerchant.databinding.ActivityMainBinding;
import com.elremex.laowumerchant.receiver.NetWorkStateReceiver;
import com.elremex.laowumerchant.vm.MainActivityVM;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    /**
     * Registered in onCreate and unregistered in onDestroy; both calls must use this same
     * instance.
     */
    private NetWorkStateReceiver receiver;
    private Intent serviceIntent;
    /**
     * Created in initView; onRequestPermissionsResult uses it to resume the version update and to
     * reach its UpdateManager.
     */
    private MainActivityVM versionVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver =  new NetWorkStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver matches on this action string, so it is called on each connectivity change
        // while the activity is alive.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, intentFilter);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Window window = getWindow();
        // FLAG_TRANSLUCENT_STATUS lets the layout draw under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initView();
    }

    private void initView() {
        versionVM = new MainActivityVM(this);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager());
        binding.viewPage.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching between the
        // tabs handled here does not tear down and rebuild their fragments.
        binding.viewPage.setOffscreenPageLimit(4);
        binding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All tabs are reset first, so only the selected position ends up highlighted; a
                // position outside 0–3 leaves every tab unselected.
                clearAllSelectStatues();
                switch (position) {
                    case 0:
                        binding.bottom.tvHome.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                        binding.bottom.imHome.setImageResource(R.mipmap.icon_home_home_select);
                        break;
                    case 1:
                        binding.bottom.tvTalent.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                        binding.bottom.imTalent.setImageResource(R.mipmap.icon_home_talents_select);
                        break;
                    case 2:
                        binding.bottom.tvPosition.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                        binding.bottom.imPosition.setImageResource(R.mipmap.icon_home_position_select);
                        break;
                    case 3:
                        binding.bottom.tvMessage.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                        binding.bottom.imMessage.setImageResource(R.mipmap.icon_home_message_select);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Restores the hint text colour and the no_select icon on all four tabs; onPageSelected calls
     * this before highlighting one.
     */
    private void clearAllSelectStatues() {
        binding.bottom.tvHome.setTextColor(ContextCompat.getColor(this, R.color.text_hint));
        binding.bottom.tvTalent.setTextColor(ContextCompat.getColor(this, R.color.text_hint));
        binding.bottom.tvPosition.setTextColor(ContextCompat.getColor(this, R.color.text_hint));
        binding.bottom.tvMessage.setTextColor(ContextCompat.getColor(this, R.color.text_hint));


        binding.bottom.imHome.setImageResource(R.mipmap.icon_home_home_no_select);
        binding.bottom.imTalent.setImageResource(R.mipmap.icon_home_talents_no_select);
        binding.bottom.imPosition.setImageResource(R.mipmap.icon_home_position_no_select);
        binding.bottom.imMessage.setImageResource(R.mipmap.icon_home_message_no_select);
    }

    /**
     * Switches without the scroll animation; the ViewPager still calls onPageSelected, which
     * restyles the bottom bar, so the click handlers need no styling of their own.
     */
    public void clickHome(View v) {
        binding.viewPage.setCurrentItem(0, false);
    }

    public void clickTalents(View v) {
        binding.viewPage.setCurrentItem(1, false);
    }

    public void clickPosition(View v) {
        binding.viewPage.setCurrentItem(2, false);
    }

    public void clickMessage(View v) {
        binding.viewPage.setCurrentItem(3, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume keys return false so this method does not consume them; the back key is routed to
        // the double-press logic in onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN ||
                event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
            return false;
        else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds true for three seconds after a first back press; a second press inside that window
     * lets the activity finish.
     */
    private volatile boolean backFlag = false;
    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast and sets the flag, a press at 2 s reaches super
        // and finishes, and a press at 4 s finds the flag cleared and starts a new window.
        if (backFlag) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            backFlag = true;
            // The flag is volatile: the worker thread below clears it and the UI thread reads it.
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
    protected void onStart() {
        super.onStart();
        // reConnect runs on each start only when MyApplication holds a token other than "-1".
        if (!MyApplication.getToken().equals("-1")) {
            reConnect();
        }

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and the IM service stopped before super.onDestroy runs.
        unregisterReceiver(receiver);
        stopImService();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission in the result is checked; an empty grantResults array, which
        // the platform delivers when the request is interrupted, is ignored.
        if (requestCode == UpdateManager.REQUEST_PERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                versionVM.updateVersion();
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // After a denial with no rationale to show, the system will not ask again, so the
                // user is sent to app settings; otherwise the update dialog comes back, the forced
                // one first, and the optional one only when isUpdate reports an update.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    Toast.makeText(this, R.string.tip_permission_granted, Toast.LENGTH_SHORT).show();
                    startAppSetting();
                } else {
                    UpdateManager updateManager = versionVM.getUpdateManager();
                    if (updateManager.isForceUpdate()) {
                        updateManager.showForceNoticeDialog();
                    } else {
                        if (updateManager.isUpdate())
                            updateManager.showNoticeDialog();
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the dot's space, so the bottom bar does not shift.
     */
    public void showOrHideRedDot(boolean isShow) {
        if (isShow) {
            binding.bottom.allUnreadNumber.setVisibility(View.VISIBLE);
        } else {
            binding.bottom.allUnreadNumber.setVisibility(View.INVISIBLE);
        }
    }
}
