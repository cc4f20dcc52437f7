/*
 * Request body that adds a validation_code field, serialized under that key, to what it inherits
 * from RequestNewPhone; getCode and setCode read and write that field.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmNewPhone extends RequestNewPhone {
    @Expose
    @SerializedName("validation_code")
    private String validation_code; // Código de confirmación

    public String getCode() {
        return validation_code;
    }

    public void setCode(String code) {
        this.validation_code = code;
    }
}
