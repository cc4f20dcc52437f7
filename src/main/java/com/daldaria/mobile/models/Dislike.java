package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a dislike (also used to unmatch); callers only read the HTTP status.
 */
public class Dislike extends SimpleResponse {
}
