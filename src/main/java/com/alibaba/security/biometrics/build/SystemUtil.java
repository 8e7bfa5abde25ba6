/*
 * Probes the device for an x86 CPU and for NEON support, reported in /proc/cpuinfo as "neon" or
 * "asimd", and logs what it finds. The two checks read Build fields and the cpuinfo file
 * independently and keep no state.
 */
package com.alibaba.security.biometrics.build;

import android.os.Build;
import android.util.Log;

import com.alibaba.security.biometrics.util.LogUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 判断设备的特性
 */

public class SystemUtil {

    /**
     * 判断系统是否为x86
     *
     * @return boolean
     */
    public static boolean isX86Device() {
        // The legacy ABI fields are tried first with an exact match that ignores case.
        if ("x86".equalsIgnoreCase(Build.CPU_ABI)
                || "x86".equalsIgnoreCase(Build.CPU_ABI2)) {
            return true;
        }
        Log.d("SystemUtil", "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
        // On Lollipop and later, every SUPPORTED_ABIS entry is scanned with a case-insensitive
        // substring match, which also accepts "x86_64", unlike the exact check above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.SUPPORTED_ABIS != null) {
                for (String abi : Build.SUPPORTED_ABIS) {
                    Log.d("SystemUtil", abi);
                    if (abi != null && abi.toLowerCase().contains("x86")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 判断CPU是否支持neon（只检查第一行features）
     *
     * @return boolean
     */
    public static boolean supportsNeon() {
        // The same scan as SoLoader.supportsNeon, with logging: a token containing "neon" or equal
        // to "asimd" on the first features line gives true.
        try {
            FileInputStream fis = new FileInputStream("/proc/cpuinfo");
            InputStreamReader fr = new InputStreamReader(fis);
            BufferedReader bufferedreader = new BufferedReader(fr);
            try {
                String line;
                while ((line = bufferedreader.readLine()) != null) {
                    line = line.trim();
                    line = line.toLowerCase();
                    if (line.startsWith("features")) {
                        String[] featureArray = line.split(" ");
                        for (String feature : featureArray) {
                            if (feature.contains("neon")) {
                                LogUtil.d("supportNEON() = true");
                                return true;
                            } else if ("asimd".equals(feature)) {
                                LogUtil.d("supportNEON() = true");
                                return true;
                            }
                        }
                        // Later features lines are not examined, even when this one lacks both
                        // flags.
                        break;
                    }
                }
            } finally {
                bufferedreader.close();
                fr.close();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached on any read failure, including a close error that overrides an earlier true
        // return.
        LogUtil.d("supportNEON() = false");
        return false;
    }
}
