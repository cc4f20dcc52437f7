package com.daldaria.mobile.repository;

/**
 * What a repository answers about a list it loads: whether it is loading, loaded or failed, the
 * data known so far (the local copy while loading or after a failure; may be null), the error
 * text and the HTTP status of a failure (0 without one).
 *
 * @param <T> the data type
 */
public class Resource<T> {

    /** State of the load. */
    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    public final Status status;
    public final T data;
    public final String message;
    public final int code;

    private Resource(Status status, T data, String message, int code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null, 200);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null, 0);
    }

    public static <T> Resource<T> error(String message, int code, T data) {
        return new Resource<>(Status.ERROR, data, message, code);
    }
}
