package com.daldaria.mobile.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Two-way binding model for the email sign-up form. Its setters notify bindings with literal BR
 * ids.
 */
public class SignUpEmailViewModel extends BaseObservable {
    private String phone;
    private String name;
    private String email;
    private String password;
    private String repeatPassword;

    @Bindable
    public String getPhone() {
        return phone;
    }

    /**
     * Each literal id must equal the generated BR id. Adding or renaming bindable properties can
     * renumber them, and the sign-in model uses the same ids for email and password.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        // data binding field id of "phone"
        notifyPropertyChanged(87);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // data binding field id of "name"
        notifyPropertyChanged(80);
    }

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

    @Bindable
    public String getRepeatPassword() {
        return repeatPassword;
    }

    public void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
        // data binding field id of "repeatPassword"
        notifyPropertyChanged(97);
    }
}
