/*
 * Builds a table once, at class load, that maps PushSyncState ordinals to the case numbers 1 to 9;
 * an entry left at 0 has no case.
 */
package app.support;

import q4.PushSyncState;

// Maps each ordinal to the branch index used by switches over the enum.
public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // The table length comes from values(9). Writes reach index 8, so the array must hold at
        // least nine entries for class initialisation to finish.
        int[] mapping = new int[PushSyncState.values(9).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // Case numbers do not follow ordinal order: ordinal 6 takes case 3, and ordinals 2 to 5
        // shift up to cases 4 to 7.
        try {
            mapping[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMap = mapping;
    }
}
