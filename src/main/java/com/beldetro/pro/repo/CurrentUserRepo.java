package com.beldetro.pro.repo;

import com.beldetro.pro.models.User;

/**
 * Holds the user of the current session (with identity and auth token) from the HTTP login until
 * logout.
 */
public final class CurrentUserRepo {

    private static volatile User currentUser;

    private CurrentUserRepo() {
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(User user) {
        currentUser = user;
    }
}
