/*
 * Static device checks: model, Wi-Fi state and signal, OS level, vendor or custom ROM detection by
 * name match, and free space on the data partition. Each reads the system at call time and keeps
 * no state.
 */
package com.elmedor.android.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.elmedor.android.common.helper.NetworkHelper;

public final class DeviceUtils {

    /** Below this many free bytes on the data partition the disk counts as full. */
    private static final long DISK_FULL_BYTES = 50L * 1024 * 1024;

    public enum OSType {
        LOLLIPOP_BELOW_M, M_OR_ABOVE
    }

    private DeviceUtils() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean isWifi() {
        return NetworkHelper.isWifi();
    }

    public static String getWifiInfo() {
        WifiManager wm = (WifiManager) AppContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service or missing connection info gives an empty string rather than
        // null.
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? "" : "rssi=" + info.getRssi() + ", linkSpeed=" + info.getLinkSpeed();
    }

    public static boolean isMOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static OSType getOsType() {
        // There are only two buckets: any SDK level below M, however old, falls into
        // LOLLIPOP_BELOW_M.
        return isMOrAbove() ? OSType.M_OR_ABOVE : OSType.LOLLIPOP_BELOW_M;
    }

    /** A ROM of the big vendors that draw the status bar their own way. */
    public static boolean isVendorRom() {
        // A null manufacturer becomes empty, so the substring checks return false instead of
        // throwing.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return m.contains("xiaomi") || m.contains("huawei") || m.contains("meizu") || m.contains("oppo") || m.contains("vivo");
    }

    public static boolean isCustomRom() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase();
        return display.contains("flyme") || display.contains("miui") || display.contains("emui");
    }

    public static boolean isDiskFull() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes() < DISK_FULL_BYTES;
    }

    public static int getStatusBarHeight() {
        return DisplayUtils.getStatusBarHeight();
    }
}
