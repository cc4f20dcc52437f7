package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that registers the push (FCM) token of this device.
 */
public class DeviceTokenBody {
    /**
     * Push token of this device.
     */
    @Expose
    @SerializedName("device_token")
    private String deviceToken;

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
