package com.beldetro.pro.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side options given to BeldeTro.init: whose presence the user follows (subscription type
 * FRIENDS, ROLES, NONE or ALL_USERS) and, for ROLES, which roles.
 */
public class AppSettings {

    private final String subscriptionType;
    private final List<String> roles;

    public AppSettings(String subscriptionType, List<String> roles) {
        this.subscriptionType = subscriptionType;
        this.roles = roles != null ? roles : new ArrayList<String>();
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public List<String> getRoles() {
        return roles;
    }
}
