/*
 * Reports whether the GPS location provider is enabled, as text.
 */
package com.CyviNia.zhanghaoyu;

import android.location.LocationManager;

//此处是获取gps是否打开的代码
public class ThingsAboutLM {
    public String isGpsAble(LocationManager lm) {
        // Gives "True" or "false", with different capitals, so a caller comparing strings must
        // match each exactly.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "True" : "false";
    }
}
