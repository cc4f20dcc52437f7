/*
 * Holds email and password for two-way data binding; each setter stores the value and then
 * notifies the binding by field id so bound views re-read the @Bindable getter.
 */
package com.daldaria.mobile.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SignInEmailViewModel extends BaseObservable {
    private String email;
    private String password;

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        // data binding field id of "email"
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        // data binding field id of "password"
        notifyPropertyChanged(86);
    }
}
