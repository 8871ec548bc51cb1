/*
 * Gates pickImage behind the read-storage, write-storage and camera permissions.
 * pickImageWithCheck calls it at once if all three are held and otherwise requests them under code
 * 7. onRequestPermissionsResult then reacts to the answer to that request.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unused", "ConstantConditions"})
final class CompanyDetailsActivityPermissionsDispatcher {
  private static final int REQUEST_PICKIMAGE = 7;

  private static final String[] PERMISSION_PICKIMAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private CompanyDetailsActivityPermissionsDispatcher() {
  }

  static void pickImageWithCheck(CompanyDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKIMAGE)) {
      target.pickImage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICKIMAGE, REQUEST_PICKIMAGE);
    }
  }

  static void onRequestPermissionsResult(CompanyDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICKIMAGE:
      // On a target SDK below 23, with the permissions still missing, the result is ignored.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKIMAGE)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.pickImage();
      } else {
        // A denial where no rationale should be shown counts as a never-ask-again choice; a denial
        // that has a rationale does nothing.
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
