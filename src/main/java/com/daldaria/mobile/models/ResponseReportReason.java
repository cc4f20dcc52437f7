/*
 * Gson response listing report reasons from the "categories" key; each ReportReason holds an id
 * and a slug.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseReportReason {
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("categories")
    private List<ReportReason> reasons = null;

    public boolean isSuccess() {
        return success;
    }

    public List<ReportReason> getReasons() {
        return reasons;
    }

    /**
     * Equality and hashing use id alone, so list lookups such as contains or indexOf match reasons
     * by id regardless of slug.
     */
    public class ReportReason {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("slug")
        @Expose
        private String slug = null;

        public int getId() {
            return id;
        }

        public String getSlug() {
            return slug;
        }

        /**
         * A null argument throws NullPointerException here, while the Object overload checks
         * instanceof first and returns false for null.
         */
        public boolean equals(ReportReason r) {
            return this.id == r.getId();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ReportReason && equals((ReportReason) o);
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
}
