/*
 * Asks at runtime for fine and coarse location and external-storage write access, but only when
 * fine location is not yet granted. The user's answer reaches the activity's
 * onRequestPermissionsResult under request code 99, which MainActivity3 compares against
 * permissionRequestCode.
 */
package com.CyviNia.zhanghaoyu;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AboutPremissionThings {
    //动态授权所需权限
    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    int permissionRequestCode = 99;
    public void requestPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, perms, permissionRequestCode);
            Log.i("Premission","正在申请权限lei");
        } else {
            Log.i("Premission","已有权限");
        }
    }
}
