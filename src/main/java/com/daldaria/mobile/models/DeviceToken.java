package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a push token registration; callers only read the HTTP status.
 */
public class DeviceToken extends SimpleResponse {
}
