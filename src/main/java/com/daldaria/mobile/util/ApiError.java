/*
 * Wraps an HTTP failure as a numeric code plus a message, built from either a Retrofit or a raw
 * OkHttp response. The no-argument constructor leaves code 0 and message null.
 */
package com.daldaria.mobile.util;

import org.json.JSONObject;

import retrofit2.Response;

public class ApiError {
    private int code;
    private String message;

    public ApiError() {
    }

    public ApiError(int code, String message) {
        setCode(code);
        setMessage(message);
    }

    public ApiError(Response response) {
        setCode(response.code());
        try {
            // errorBody().string() consumes the body, so it is read only once. A null body, text
            // that is not JSON, or a missing "message" key all land in the catch, which falls back
            // to the HTTP status message.
            JSONObject obj = new JSONObject(response.errorBody().string());
            setMessage(obj.getString("message"));
        } catch (Exception e) {
            setMessage(response.message());
        }
    }

    /**
     * Only the status line is used here; the body of the OkHttp response is never read.
     */
    public ApiError(okhttp3.Response response) {
        setCode(response.code());
        setMessage(response.message());
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }


}
