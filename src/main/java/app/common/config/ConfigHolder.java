/*
 * Creates one Settings object through SettingsFactory when the class is first initialized, and
 * exposes that same object through the public field and getInstance.
 */
package app.common.config;

import app.settings.Settings;
import app.settings.SettingsFactory;

public abstract class ConfigHolder {
    public static final Settings instance;

    static {
        Settings settings = SettingsFactory.create();
        instance = settings;
    }

    public static Settings getInstance() {
        return instance;
    }
}
