package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an image deletion; callers only read the HTTP status.
 */
public class DeleteImage extends SimpleResponse {
}
