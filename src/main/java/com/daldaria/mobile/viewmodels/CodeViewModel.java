/*
 * Holds one text value as LiveData, created with an empty string on the first getCode call.
 */
package com.daldaria.mobile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CodeViewModel extends ViewModel {
    private MutableLiveData<String> code;

    public MutableLiveData<String> getCode() {
        if (code == null) {
            code = new MutableLiveData<>();
            code.setValue("");
        }
        return code;
    }

    /**
     * getCode must run first, since code stays null until then.
     */
    public String getCodeValue() {
        return code.getValue();
    }
}
