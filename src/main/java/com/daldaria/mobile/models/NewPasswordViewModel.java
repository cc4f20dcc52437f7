/*
 * Data-binding model for a password reset form, holding the email, code, password and its
 * confirmation. The getters are @Bindable, but the setters only store values and never call
 * notifyPropertyChanged, so bound views are not refreshed by these setters alone.
 */
package com.daldaria.mobile.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NewPasswordViewModel extends BaseObservable {
    private String email;
    private String password;
    private String confirm;
    private String code;

    public NewPasswordViewModel() {
        // Default constructor
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setConfirm(String _confirm){
        this.confirm = _confirm;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String _password){
        this.password = _password;
    }

    @Bindable
    public String getConfirm() {
        return confirm;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String _email){
        this.email = _email;
    }
}
