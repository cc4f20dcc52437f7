package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the profile completeness check: the server answers 2xx when the profile is complete and
 * an error status otherwise, so callers only read the status.
 */
public class ProfileComplete extends SimpleResponse {
}
