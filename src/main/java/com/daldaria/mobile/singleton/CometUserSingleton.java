/*
 * Holds one shared User for the whole process through an eagerly created single instance. The user
 * stays null until setUser is first called, and every caller reads and replaces that same
 * reference.
 */
package com.daldaria.mobile.singleton;

import com.beldetro.pro.models.User;

public class CometUserSingleton {
    private static final CometUserSingleton ourInstance = new CometUserSingleton();

    private User user;

    public static CometUserSingleton getInstance() {
        return ourInstance;
    }

    private CometUserSingleton() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User currentUser) {
        this.user = currentUser;
    }
}
