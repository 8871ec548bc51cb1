package com.elremex.laowumerchant.business.vm;

import android.content.Context;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.business.request.BusinessUpdateUserInfoRequest;
import com.elremex.laowumerchant.vm.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Actions on one staff account from the staff list's popup, both through busi/updateUserInfo:
 * delete marks the account deleted (isDelete 1), so it leaves the list and can no longer log in;
 * recover sets a disabled or rejected account back to status 0 (正常).
 */
public class WorkerFragmentVM extends BaseViewModel {
    private BusinessUpdateUserInfoRequest deleteRequest;
    private BusinessUpdateUserInfoRequest recoverRequest;

    public WorkerFragmentVM(Context context) {
        super(context);
        deleteRequest = new BusinessUpdateUserInfoRequest(context);
        // Each action has its own request object so each can carry its own success listener and
        // toast.
        recoverRequest = new BusinessUpdateUserInfoRequest(context);
        // A successful delete goes to the window listener, which removes the row from the list.
        deleteRequest.setOnGetDataListener((method, data) -> {
            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
            if (onWindowDataListener != null) {
                onWindowDataListener.windowData("delete", data);
            }
        });
        // Only a toast on success. The window listener is not called, so the list is not updated
        // from here.
        recoverRequest.setOnGetDataListener((method, data) -> Toast.makeText(context, "恢复成功", Toast.LENGTH_SHORT).show());
    }

    /**
     * userId is the staff account being changed and is sent as "id". The logged-in user's id goes
     * only inside "token".
     */
    public void deleteWorker(int userId) {
        Map<String, Object> params = params(userId);
        params.put("isDelete", 1);
        deleteRequest.updateUserInfo(params);
    }

    public void recover(int userId) {
        Map<String, Object> params = params(userId);
        params.put("status", 0);
        recoverRequest.updateUserInfo(params);
    }

    /**
     * The staff account's id with the session nested under "token", as every busi/ request sends
     * it.
     */
    private Map<String, Object> params(int userId) {
        // A new map on every call, so delete's isDelete never carries over into a recover request,
        // or recover's status into a delete.
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        Map<String, Object> token = new HashMap<>();
        token.put("platType", MyApplication.getPlatType());
        token.put("token", MyApplication.getToken());
        token.put("userId", MyApplication.getUserId());
        params.put("token", token);
        return params;
    }
}
