package com.elremex.laowumerchant.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App update: compares the server's version name with the installed one, shows the optional or
 * the forced notice, downloads the APK from the server's URL and hands it to the installer.
 * Where the storage permission exists (before Android 10) it is asked for first with request code
 * 1000; the activity's permission handler comes back through checkUpdate or the notice dialogs.
 */
public class UpdateManager {
    /**
     * The activity's onRequestPermissionsResult must check for this same code before calling back
     * into checkUpdate or the notice dialogs.
     */
    public static final int REQUEST_PERMISSION = 1000;

    private Context context;
    private String apkUrl;
    private String newVersion;
    //1：强制更新；其他：可选更新
    private int updateType;
    private String notice;
    private String curVersionName;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * curVersionCode is the installed version code; the server reports only a version name, so
     * the names decide whether there is an update.
     */
    public UpdateManager(Context context, String apkUrl, String newVersion, int updateType,
                         String notice, String curVersionName, int curVersionCode) {
        this.context = context;
        this.apkUrl = apkUrl;
        this.newVersion = newVersion;
        this.updateType = updateType;
        this.notice = notice;
        this.curVersionName = curVersionName;
    }

    /**
     * Shows the notice that fits when the server version is newer; showLatest also tells the user
     * when there is nothing to update.
     */
    public void checkUpdate(boolean showLatest) {
        if (!isUpdate()) {
            if (showLatest) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!hasPermission()) {
            requestPermission();
            return;
        }
        if (isForceUpdate()) {
            showForceNoticeDialog();
        } else {
            showNoticeDialog();
        }
    }

    public boolean isUpdate() {
        return compareVersion(newVersion, curVersionName) > 0;
    }

    public boolean isForceUpdate() {
        // updateType 1 alone does not force anything; the server version must also be newer.
        return updateType == 1 && isUpdate();
    }

    /**
     * Cannot be dismissed; the only way on is the update.
     */
    public void showForceNoticeDialog() {
        new MaterialDialog.Builder(context)
                .title("发现新版本 " + newVersion)
                .content(notice)
                .positiveText("立即更新")
                .cancelable(false)
                .onPositive((dialog, which) -> startUpdate())
                .show();
    }

    public void showNoticeDialog() {
        new MaterialDialog.Builder(context)
                .title("发现新版本 " + newVersion)
                .content(notice)
                .positiveText("立即更新")
                .negativeText("以后再说")
                .onPositive((dialog, which) -> startUpdate())
                .show();
    }

    private void startUpdate() {
        // The notice dialogs are public and can be shown without checkUpdate, so the permission is
        // checked again before downloading.
        if (!hasPermission()) {
            requestPermission();
            return;
        }
        downloadApk();
    }

    private boolean hasPermission() {
        // From Android 10 the app's own external folder needs no storage permission, and the
        // permission is no longer granted at all.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // context must be an Activity here, or this cast throws.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
    }

    //下载安装包
    private void downloadApk() {
        // A determinate bar from 0 to 100, so progress is a percentage.
        MaterialDialog progressDialog = new MaterialDialog.Builder(context)
                .title("正在下载")
                .progress(false, 100, true)
                .cancelable(false)
                .show();
        // One file per version, so an older download is not reused; downloading the same version
        // again overwrites it.
        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "update_" + newVersion + ".apk");
        // The network work runs off the main thread, and every UI change is posted back through
        // handler.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                connection.connect();
                int length = connection.getContentLength();
                InputStream is = connection.getInputStream();
                FileOutputStream fos = new FileOutputStream(apk);
                byte[] buffer = new byte[8192];
                int len;
                // A long keeps count * 100 from overflowing; with an int it would overflow past
                // about 21 MB. E.g. 2,500,000 of 10,000,000 bytes gives 25.
                long count = 0;
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                    count += len;
                    // An unknown length (-1) leaves the bar where it is.
                    if (length > 0) {
                        int progress = (int) (count * 100 / length);
                        handler.post(() -> progressDialog.setProgress(progress));
                    }
                }
                is.close();
                fos.close();
                connection.disconnect();
                // The installer is started only after the streams are closed, so it sees the whole
                // file.
                handler.post(() -> {
                    progressDialog.dismiss();
                    installApk(apk);
                });
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    // A forced update offers the download again.
                    if (isForceUpdate()) {
                        showForceNoticeDialog();
                    }
                });
            }
        }).start();
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(apk);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Compares dotted version names part by part as numbers, e.g. 1.10.0 is newer than 1.9.2;
     * a missing part counts as 0 and letters in a part are ignored.
     */
    private static int compareVersion(String first, String second) {
        // A null name has no parts and compares as 0; "1.2" equals "1.2.0".
        String[] a = first == null ? new String[0] : first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? versionPart(a[i]) : 0;
            int y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int versionPart(String part) {
        // E.g. "2b" gives 2 and "beta" gives 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
