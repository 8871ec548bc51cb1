/*
 * Gates SendVideoActivity's two actions behind runtime permissions: selectVideo needs read and
 * write storage under request code 3, and startPhoto needs the camera under code 4. Each WithCheck
 * method runs its action at once when the permissions are held and otherwise requests them. The
 * activity forwards the system reply to onRequestPermissionsResult, which routes it by code. Each
 * flow has its own never-ask handler, so a storage denial cannot show the camera message.
 */
package com.elremex.laowumerchant.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SendVideoActivityPermissionsDispatcher {

  private static final int REQUEST_SELECTVIDEO = 3;

  private static final String[] PERMISSION_SELECTVIDEO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_STARTPHOTO = 4;

  private static final String[] PERMISSION_STARTPHOTO = new String[] {"android.permission.CAMERA"};

  private SendVideoActivityPermissionsDispatcher() {
  }

  static void selectVideoWithCheck(SendVideoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTVIDEO)) {
      target.selectVideo();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTVIDEO, REQUEST_SELECTVIDEO);
    }
  }

  static void startPhotoWithCheck(SendVideoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPHOTO)) {
      target.startPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTPHOTO, REQUEST_STARTPHOTO);
    }
  }

  static void onRequestPermissionsResult(SendVideoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SELECTVIDEO:
        // Below target SDK 23, while the permissions are still missing, the reply is dropped
        // without calling anything.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTVIDEO)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.selectVideo();
        } else {
          // A denial the system will still explain does nothing; only a permanent denial reaches
          // the handler.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTVIDEO)) {
            target.showNeverAsk();
          }
        }
        break;
      case REQUEST_STARTPHOTO:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPHOTO)) {
          return;
        }
        // Same rules as the storage branch, with a full camera grant leading to startPhoto.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startPhoto();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPHOTO)) {
            target.showNeverAskCamera();
          }
        }
        break;
      default:
        break;
    }
  }
}
