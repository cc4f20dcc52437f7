package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a profile update or to the account deletion; callers only read the HTTP status.
 */
public class UpdateProfile extends SimpleResponse {
}
