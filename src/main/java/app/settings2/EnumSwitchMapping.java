/*
 * Builds a lookup table indexed by SettingsGroup ordinal, used by switches over that enum.
 */
package app.settings2;

public abstract class EnumSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] networkTypeMap = new int[NetworkType.values().length];
        try {
            networkTypeMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            NetworkType networkType = NetworkType.WiFi;
            networkTypeMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            NetworkType networkType = NetworkType.WiFi;
            networkTypeMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        int[] groupMap = new int[SettingsGroup.values().length];
        try {
            // The table is sized to SettingsGroup.values().length. Only ordinal 1 maps to 1, and
            // every other entry keeps the default 0.
            groupMap[1] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = groupMap;
    }
}
