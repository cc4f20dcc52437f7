package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to sending invitations; callers only read the HTTP status.
 */
public class Invitations extends SimpleResponse {
}
