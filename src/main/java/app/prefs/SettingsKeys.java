/*
 * Declares twenty-two static constants, each built from an integer, a content entry from
 * SettingsKeyContent and false. Key n is always paired with settingKey{n}Content. The fields
 * initialize in textual order, and reading each content field first initializes
 * SettingsKeyContent. SettingsKeyAliases reads twenty of these fields, so this class is
 * initialized before the aliases.
 */
package app.prefs;

import l1.e_2;

public abstract class SettingsKeys {
    /**
     * settingKey1 is not referenced by SettingsKeyAliases.
     */
    public static final e_2 settingKey1 = new e_2(331152197, SettingsKeyContent.settingKey1Content, false);
    public static final e_2 settingKey2 = new e_2(1752436318, SettingsKeyContent.settingKey2Content, false);
    public static final e_2 settingKey3 = new e_2(242326187, SettingsKeyContent.settingKey3Content, false);
    public static final e_2 settingKey4 = new e_2(-899602067, SettingsKeyContent.settingKey4Content, false);
    public static final e_2 settingKey5 = new e_2(1604122825, SettingsKeyContent.settingKey5Content, false);
    public static final e_2 settingKey6 = new e_2(-852522976, SettingsKeyContent.settingKey6Content, false);
    public static final e_2 settingKey7 = new e_2(278263649, SettingsKeyContent.settingKey7Content, false);
    public static final e_2 settingKey8 = new e_2(1409050274, SettingsKeyContent.settingKey8Content, false);
    public static final e_2 settingKey9 = new e_2(-1755130397, SettingsKeyContent.settingKey9Content, false);
    public static final e_2 settingKey10 = new e_2(-624343772, SettingsKeyContent.settingKey10Content, false);
    public static final e_2 settingKey11 = new e_2(506442853, SettingsKeyContent.settingKey11Content, false);
    public static final e_2 settingKey12 = new e_2(572024191, SettingsKeyContent.settingKey12Content, false);
    public static final e_2 settingKey13 = new e_2(1702810816, SettingsKeyContent.settingKey13Content, false);
    public static final e_2 settingKey14 = new e_2(-1690655072, SettingsKeyContent.settingKey14Content, false);
    public static final e_2 settingKey15 = new e_2(-1981090537, SettingsKeyContent.settingKey15Content, false);
    public static final e_2 settingKey16 = new e_2(-1079294572, SettingsKeyContent.settingKey16Content, false);
    public static final e_2 settingKey17 = new e_2(-1794801381, SettingsKeyContent.settingKey17Content, false);
    public static final e_2 settingKey18 = new e_2(1659920708, SettingsKeyContent.settingKey18Content, false);
    /**
     * settingKey19 has no alias in SettingsKeyAliases either.
     */
    public static final e_2 settingKey19 = new e_2(-169095906, SettingsKeyContent.settingKey19Content, false);
    public static final e_2 settingKey20 = new e_2(1027552049, SettingsKeyContent.settingKey20Content, false);
    public static final e_2 settingKey21 = new e_2(-700682889, SettingsKeyContent.settingKey21Content, false);
    public static final e_2 settingKey22 = new e_2(-1347673484, SettingsKeyContent.settingKey22Content, false);
}
