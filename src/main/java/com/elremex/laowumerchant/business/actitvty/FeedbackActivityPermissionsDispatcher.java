/*
 * Gates FeedbackActivity.pickImage behind storage and camera permissions. pickImageWithCheck calls
 * it directly when all three are held and otherwise requests them with code 8;
 * onRequestPermissionsResult finishes the flow when the activity forwards the system result.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {
  private static final int REQUEST_PICKIMAGE = 8;

  private static final String[] PERMISSION_PICKIMAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private FeedbackActivityPermissionsDispatcher() {
  }

  static void pickImageWithCheck(FeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKIMAGE)) {
      target.pickImage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICKIMAGE, REQUEST_PICKIMAGE);
    }
  }

  static void onRequestPermissionsResult(FeedbackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICKIMAGE:
      // For a target SDK below 23, it checks the permissions directly and stops if any is missing,
      // instead of reading grantResults.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKIMAGE)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.pickImage();
      } else {
        // A denial with no rationale to show counts as never ask again, so the activity sends the
        // user to settings; an ordinary denial does nothing.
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
