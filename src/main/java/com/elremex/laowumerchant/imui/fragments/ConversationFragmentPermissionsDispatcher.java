package com.elremex.laowumerchant.imui.fragments;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs ConversationFragment.jumpToChat only after all three permissions are granted, keeping the
 * tapped position across the system dialog.
 */
final class ConversationFragmentPermissionsDispatcher {
  private static final int REQUEST_JUMPTOCHAT = 11;

  private static final String[] PERMISSION_JUMPTOCHAT = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one request is held at a time. A second tap before the result arrives replaces the first.
   */
  private static GrantableRequest PENDING_JUMPTOCHAT;

  private ConversationFragmentPermissionsDispatcher() { }

  static void jumpToChatWithCheck(ConversationFragment target, int position) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_JUMPTOCHAT)) {
      target.jumpToChat(position		);
    } else {
      PENDING_JUMPTOCHAT = new JumpToChatPermissionRequest(target, position);
      target.requestPermissions(PERMISSION_JUMPTOCHAT, REQUEST_JUMPTOCHAT);
    }
  }

  static void onRequestPermissionsResult(ConversationFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_JUMPTOCHAT:
      // Below target SDK 23 the result is not trusted. Permissions are rechecked, and if they are
      // missing the method returns without acting.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity())<23&&!PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_JUMPTOCHAT)){
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_JUMPTOCHAT != null) {
          PENDING_JUMPTOCHAT.grant();
        }
      } else {
        // A denial with no rationale to show is treated as "never ask again".
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_JUMPTOCHAT)) {
          target.showNeverAsk();
        }
      }
      // Cleared after a grant or a denial, so a later result cannot replay an old tap.
      PENDING_JUMPTOCHAT = null;
      break;
      default:
      break;
    }
  }

  private static final class JumpToChatPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed fragment alive. proceed and grant
     * do nothing once it has been collected.
     */
    private final WeakReference<ConversationFragment> weakTarget;
    private final int position;
    private JumpToChatPermissionRequest(ConversationFragment target, int position) {
      this.weakTarget = new WeakReference<>(target);
      this.position = position;
    }

    @Override
    public void proceed() {
      ConversationFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_JUMPTOCHAT, REQUEST_JUMPTOCHAT);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      ConversationFragment target = weakTarget.get();
      if (target == null) return;
      target.jumpToChat(position);
    }
  }
}
