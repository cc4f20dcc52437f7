package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a Facebook sign-up; callers only read the HTTP status, so it keeps the success flag and
 * message of SimpleResponse.
 */
public class CreateFacebook extends SimpleResponse {
}
