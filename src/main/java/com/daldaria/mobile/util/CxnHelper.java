/*
 * Runs commands in a root shell, reports connectivity, and turns Wi-Fi and mobile data on or off.
 * cmdExecSu is the shared root path: isRoot probes it with id, and the nested helpers pass it svc
 * commands. The non-root paths use WifiManager or, for mobile data, reflection into
 * ConnectivityManager internals. startNetworkMonitor registers a callback that either runs the
 * given Runnables or broadcasts a package-scoped intent. Each setEnabled reads the current state
 * first and returns early when it already matches.
 */
package com.daldaria.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CxnHelper {
    /**
     * Starts a su shell, writes the command, then reads stdout line by line and returns the lines
     * joined with no separator; for example, output lines "a" and "b" give "ab". Standard error is
     * not read. An IOException, including su not existing, or an interruption returns null. The
     * finally block closes both streams and destroys the process on every path.
     */
    public static String cmdExecSu(String cmd) {
        Process process = null;
        BufferedWriter os = null;
        BufferedReader is = null;
        try {
            process = new ProcessBuilder("su").start();
            os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
            is = new BufferedReader(new InputStreamReader(process.getInputStream()));
            os.write(cmd);
            os.write("\n");
            // Without exit the shell would keep waiting for input, readLine would never return
            // null, and the call would block.
            os.write("exit\n");
            os.flush();
            StringBuilder sb = new StringBuilder();
            String out;
            while ((out = is.readLine()) != null) {
                sb.append(out);
            }
            // waitFor comes after the output is drained; waiting first could stall if the process
            // blocks on a full output pipe.
            process.waitFor();
            return sb.toString();
        } catch (IOException
                | InterruptedException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Returns true only when su starts and the output of id contains uid=0. A null from cmdExecSu,
     * such as when su is missing, gives false. Each call spawns a new process.
     */
    public static boolean isRoot() {
        String r = cmdExecSu("id");
        return r != null && r.contains("uid=0");
    }

    /**
     * Any exception, such as a null ConnectivityManager, is swallowed and reported as not
     * connected, the same as having no active network.
     */
    public static boolean isNetworkConnected(Context context) {
	try {
	      ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	      NetworkInfo activeInfo = conn.getActiveNetworkInfo();
	      if (activeInfo != null && activeInfo.isConnected()) return true;
	} catch (Exception e) {}

	return false;
    }

    /**
     * The broadcast action is the package name followed directly by this constant, with no
     * separator; for package p the action is pCONNECTIVITY_CHANGE. Receivers must build the same
     * string.
     */
    public static final String CONNECTIVITY_CHANGE = "CONNECTIVITY_CHANGE"; //append package name to use

    /**
     * Does nothing below Lollipop. The callback is registered with an empty NetworkRequest and
     * nothing here unregisters it, so calling this twice registers two callbacks and delivers
     * every event twice.
     */
    public static void startNetworkMonitor(Context context, Runnable connect, Runnable disconect) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // A non-null Runnable replaces the broadcast; only when it is null is an intent
                // sent with EXTRA_NO_CONNECTIVITY false. Both paths run on the ConnectivityManager
                // callback thread, not necessarily the main thread.
                if (connect != null) connect.run();
                else {
                    final Intent intent = new Intent();
                    intent.setAction(context.getPackageName() + CONNECTIVITY_CHANGE);
                    intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                    context.sendBroadcast(intent);
                }
	    }

            @Override
            public void onLost(Network network) {
                // Mirrors onAvailable with EXTRA_NO_CONNECTIVITY true. Callbacks fire per network,
                // so losing one network while another stays up still reports a disconnect.
                if (disconect != null) disconect.run();
                else {
                    final Intent intent = new Intent();
                    intent.setAction(context.getPackageName() + CONNECTIVITY_CHANGE);
                    intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
                    context.sendBroadcast(intent);
                }
	    }
        });
    }


    public static class WifiHelper {
        public static void setEnabled(boolean enabled, Context context) {
            // After the early return for a matching state, this always takes the WifiManager
            // route, never the su route.
            if (enabled == isEnabled(context)) return;
            setWifiEnabled(context, enabled);
        }

        public static void setWifiEnabledAsRoot(boolean enabled) {
            // For example, enabled true runs "svc wifi enable"; the shell output is discarded.
            CxnHelper.cmdExecSu("svc wifi " + ((enabled) ? "enable" : "disable"));
        }

        public static void setWifiEnabled(Context context, boolean enabled) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifi.setWifiEnabled(enabled);
        }

        public static boolean isEnabled(Context context) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifi.isWifiEnabled();
        }

    }

    public static class DataHelper {
        public static void setEnabled(boolean enabled, Context context) {
            if (enabled == isEnabled(context)) return;
            // Because of the || order, isRoot runs first and starts a su probe on every call, even
            // on Lollipop and later, where the su route is chosen whatever isRoot returns.
            if (CxnHelper.isRoot() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setMobileDataEnabledAsRoot(enabled);
            } else {
                setMobileDataEnabled(context, enabled);
            }
        }

        public static void setMobileDataEnabledAsRoot(boolean enabled) {
            CxnHelper.cmdExecSu("svc data " + ((enabled) ? "enable" : "disable"));
        }

        /**
         * Reads the private mService field of the ConnectivityManager and invokes its
         * setMobileDataEnabled(boolean) through reflection. Any Throwable, such as a missing field
         * or method or a permission failure, is printed and ignored, leaving the state unchanged.
         */
        public static void setMobileDataEnabled(Context context, boolean enabled) {
            try {
                ConnectivityManager cm;
                cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final Class conmanClass = Class.forName(cm.getClass().getName());
                final Field iConnectivityManagerField = conmanClass.getDeclaredField("mService");
                iConnectivityManagerField.setAccessible(true);
                final Object iConnectivityManager = iConnectivityManagerField.get(cm);
                final Class iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
                final Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                setMobileDataEnabledMethod.setAccessible(true);
                setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public static boolean isEnabled(Context context) {
            boolean mobileDataEnabled = false;
            // From Jelly Bean MR1 on, the state comes from the global mobile_data setting; a
            // missing setting counts as 0, and only 1 means enabled. Earlier versions call the
            // hidden getMobileDataEnabled through reflection and report false if that call fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mobileDataEnabled = Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
            } else {
                try {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    Method method = Class.forName(cm.getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
                    method.setAccessible(true);
                    mobileDataEnabled = (Boolean) method.invoke(cm);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            return mobileDataEnabled;
        }
    }

}
