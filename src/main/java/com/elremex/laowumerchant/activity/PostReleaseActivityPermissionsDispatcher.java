/*
 * Checks the storage and camera permissions before PostReleaseActivity.pickImage runs. If they are
 * held it calls pickImage at once; otherwise it requests them with code 2 and waits for the
 * activity to forward the reply. On that reply, a full grant leads to pickImage, and a denial the
 * system will no longer explain leads to showNeverAskForRead. A denial that can still be explained
 * does nothing, and below target SDK 23 a reply is dropped while the permissions are still
 * missing.
 */
package com.elremex.laowumerchant.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PostReleaseActivityPermissionsDispatcher {

  private static final int REQUEST_PICKIMAGE = 2;

  private static final String[] PERMISSION_PICKIMAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private PostReleaseActivityPermissionsDispatcher() {
  }

  static void pickImageWithCheck(PostReleaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKIMAGE)) {
      target.pickImage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICKIMAGE, REQUEST_PICKIMAGE);
    }
  }

  static void onRequestPermissionsResult(PostReleaseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICKIMAGE:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKIMAGE)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.pickImage();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKIMAGE)) {
            target.showNeverAskForRead();
          }
        }
        break;
      default:
        break;
    }
  }
}
