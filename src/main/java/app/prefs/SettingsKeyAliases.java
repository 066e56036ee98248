/*
 * Publishes twenty static aliases, each referencing one SettingsKeys entry. Up to alias 17, the
 * alias number is one less than the key number; for example, alias 1 is key 2 and alias 9 is key
 * 10. From alias 18 on, it is two less, so alias 18 is key 20. Keys 1 and 19 have no alias. The
 * fields are set when the class first loads, which initializes SettingsKeys first.
 */
package app.prefs;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SettingsKeyAliases {
    /**
     * Copies the reference, so the alias and the key are the same instance.
     */
    public static final ComposableLambda settingAlias1 = SettingsKeys.settingKey2;
    public static final ComposableLambda settingAlias10 = SettingsKeys.settingKey11;
    public static final ComposableLambda settingAlias11 = SettingsKeys.settingKey12;
    public static final ComposableLambda settingAlias12 = SettingsKeys.settingKey13;
    public static final ComposableLambda settingAlias13 = SettingsKeys.settingKey14;
    public static final ComposableLambda settingAlias14 = SettingsKeys.settingKey15;
    public static final ComposableLambda settingAlias15 = SettingsKeys.settingKey16;
    public static final ComposableLambda settingAlias16 = SettingsKeys.settingKey17;
    public static final ComposableLambda settingAlias17 = SettingsKeys.settingKey18;
    /**
     * Points at settingKey20, skipping settingKey19.
     */
    public static final ComposableLambda settingAlias18 = SettingsKeys.settingKey20;
    public static final ComposableLambda settingAlias19 = SettingsKeys.settingKey21;
    public static final ComposableLambda settingAlias2 = SettingsKeys.settingKey3;
    public static final ComposableLambda settingAlias20 = SettingsKeys.settingKey22;
    public static final ComposableLambda settingAlias3 = SettingsKeys.settingKey4;
    public static final ComposableLambda settingAlias4 = SettingsKeys.settingKey5;
    public static final ComposableLambda settingAlias5 = SettingsKeys.settingKey6;
    public static final ComposableLambda settingAlias6 = SettingsKeys.settingKey7;
    public static final ComposableLambda settingAlias7 = SettingsKeys.settingKey8;
    public static final ComposableLambda settingAlias8 = SettingsKeys.settingKey9;
    public static final ComposableLambda settingAlias9 = SettingsKeys.settingKey10;
}
