/*
 * Holds one gender integer as LiveData, created on the first getGender call with no value, so
 * observers get nothing until it is set.
 */
package com.daldaria.mobile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SignUpFacebookViewModel extends ViewModel {
    private MutableLiveData<Integer> gender;

    public MutableLiveData<Integer> getGender() {
        if (gender == null) {
            gender = new MutableLiveData<>();
        }
        return gender;
    }
}
