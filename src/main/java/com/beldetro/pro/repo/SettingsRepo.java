package com.beldetro.pro.repo;

import com.beldetro.pro.core.Settings;

/**
 * Holds the chat server's settings fetched by BeldeTro.init; null until then.
 */
public final class SettingsRepo {

    private static volatile Settings settings;

    private SettingsRepo() {
    }

    public static Settings getSettings() {
        return settings;
    }

    public static void setSettings(Settings value) {
        settings = value;
    }
}
