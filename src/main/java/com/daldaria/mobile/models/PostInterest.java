package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to saving the search interest; callers only read the HTTP status.
 */
public class PostInterest extends SimpleResponse {
}
