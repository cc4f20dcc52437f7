package com.beldetro.pro.exceptions;

/**
 * Checked error of every SDK call. The code is one of the ERROR_* names the app maps to a text
 * (ErrorUtil), the message is the server's or the library's detail.
 */
public class BeldeTroException extends Exception {

    private final String code;

    public BeldeTroException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BeldeTroException{code='" + code + "', message='" + getMessage() + "'}";
    }
}
