package com.daldaria.mobile.singleton;

import com.daldaria.mobile.models.User;

/**
 * Holds the app's logged-in user (the backend's user, not the chat one) for the whole process;
 * null while nobody is logged in.
 */
public class UserSingleton {
    private static final UserSingleton ourInstance = new UserSingleton();

    private User user;

    public static UserSingleton getInstance() {
        return ourInstance;
    }

    private UserSingleton() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
