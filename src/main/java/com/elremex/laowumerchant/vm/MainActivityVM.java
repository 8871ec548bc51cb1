/*
 * Checks the app version and, when the server's version string differs from the installed version
 * name, builds an UpdateManager to run the update. The reply is kept in versionBean, which
 * updateVersion reads.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;

import com.elremex.laowumerchant.Utils.UpdateManager;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.bean.VersionBean;
import com.elremex.laowumerchant.business.request.GetAppVersionRequest;

public class MainActivityVM extends BaseViewModel {
    private GetAppVersionRequest getAppVersion;
    private VersionBean versionBean;
    private UpdateManager updateManager;

    public UpdateManager getUpdateManager() {
        return updateManager;
    }

    public MainActivityVM(Context context) {
        super(context);
        getAppVersion=new GetAppVersionRequest(context);
    }

    //APP版本管理
    public void getAppVersion(){
        getAppVersion.getAppVersion();
        getAppVersion.setOnGetDataListener((tag, data) -> {
            versionBean= (VersionBean) data;
            // Plain string equality, so any difference, not only a newer server version, starts an
            // update.
            if (!versionBean.getRetVal().getValue().equals(Utils.getVersionName(context))){
                updateVersion();
            }
        });
    }

    //启动版本更新
    public void updateVersion(){
        // Needs versionBean from a reply; getUpdateManager returns null until this has run.
        updateManager=new UpdateManager(context,versionBean.getRetVal().getUrl(),versionBean.getRetVal().getValue(),1,"更新说明",Utils.getVersionName(context),Utils.getVersionCode(context));
        updateManager.checkUpdate(false);
    }
}
