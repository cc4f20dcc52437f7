package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the versions call: for Android, the latest published version and the lowest version
 * still allowed. MainActivity asks it whether the running version must update.
 */
public class Version {
    @Expose
    @SerializedName("android")
    private Release android;

    public Release getAndroid() {
        return android;
    }

    /**
     * What the running version has to do; SplashActivity stores and reads the names.
     */
    public enum NeedUpdate {
        NO,
        OPTIONAL,
        FORCED
    }

    /**
     * Version names of one platform, dotted numbers such as "2.8.0".
     */
    public static class Release {
        @Expose
        @SerializedName("latest")
        private String latest;

        @Expose
        @SerializedName("minimum")
        private String minimum;

        /**
         * FORCED below the minimum, OPTIONAL below the latest, NO otherwise; a missing bound does
         * not ask for an update.
         */
        public NeedUpdate needUpdate(String currentVersionName) {
            if (minimum != null && compare(currentVersionName, minimum) < 0) return NeedUpdate.FORCED;
            if (latest != null && compare(currentVersionName, latest) < 0) return NeedUpdate.OPTIONAL;
            return NeedUpdate.NO;
        }
    }

    /**
     * Compares dotted version names part by part as numbers, so "2.10.0" is above "2.9.1"; a
     * missing part counts as 0 ("2.8" equals "2.8.0") and the digits leading a part are its
     * value ("2.8.0-beta" equals "2.8.0").
     */
    public static int compare(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Integer.compare(part(pa, i), part(pb, i));
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
