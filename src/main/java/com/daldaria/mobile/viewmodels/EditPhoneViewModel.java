/*
 * Holds a code, a phone number and a country code as three separate LiveData, each created with an
 * empty string on the first call to its getter.
 */
package com.daldaria.mobile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EditPhoneViewModel extends ViewModel {
    private MutableLiveData<String> code;
    private MutableLiveData<String> phoneNumber;
    private MutableLiveData<String> countryCode;

    public MutableLiveData<String> getCode() {
        if (code == null) {
            code = new MutableLiveData<>();
            code.setValue("");
        }
        return code;
    }

    /**
     * Each value getter reads its LiveData directly, so the matching LiveData getter must have run
     * first or the field is still null.
     */
    public String getCodeValue() {
        return code.getValue();
    }

    public MutableLiveData<String> getPhoneNumber() {
        if (phoneNumber == null) {
            phoneNumber = new MutableLiveData<>();
            phoneNumber.setValue("");
        }
        return phoneNumber;
    }

    public String getPhoneNumberValue() {
        return phoneNumber.getValue();
    }

    public MutableLiveData<String> getCountryCode() {
        if (countryCode == null) {
            countryCode = new MutableLiveData<>();
            countryCode.setValue("");
        }
        return countryCode;
    }

    public String getCountryCodeValue() {
        return countryCode.getValue();
    }
}
