/*
 * Supplies login settings from environment variables whose names share one fixed prefix.
 */
package com.salesforce.alm.driver.config;

public interface Config {
    String ADDON_CONFIG_KEY_PREFIX = "FORCE_COM_PROTOTYPE_";
    String username();
    String password();
    String loginUrl();

    static Config parse() {
        return new Config() {
            // Each getter rereads its variable on every call, so nothing is cached; an unset
            // variable yields null.
            public String username() { return System.getenv(ADDON_CONFIG_KEY_PREFIX + "USERNAME"); }
            public String password() { return System.getenv(ADDON_CONFIG_KEY_PREFIX + "PASSWORD"); }
            public String loginUrl() { return System.getenv(ADDON_CONFIG_KEY_PREFIX + "LOGIN_URL"); }
        };
    }
}
