package com.daldaria.mobile.models;

/**
 * What the new-password screen sends to reset a password: the account (email or phone), the code
 * it received and the new password twice. Its fields go to the backend as separate form fields.
 */
public class Recovery {
    private String email;
    private String code;
    private String password;
    private String confirm;

    /**
     * Copies the account and both passwords the screen holds; the code is set afterwards.
     */
    public Recovery(NewPasswordViewModel viewModel) {
        this.email = viewModel.getEmail();
        this.password = viewModel.getPassword();
        this.confirm = viewModel.getConfirm();
    }

    public String getEmail() {
        return email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirm() {
        return confirm;
    }
}
