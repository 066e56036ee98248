/*
 * Immutable pair of debug-screen flags with value equality and a mask-driven copy. Equality and
 * hashing depend only on accountTabEnabled and syncCodeFeaturesEnabled.
 */
package app.settings2;

public final class DebugSettingsUiState {
    public final boolean accountTabEnabled;
    public final boolean syncCodeFeaturesEnabled;

    public DebugSettingsUiState(boolean accountTabEnabled, boolean syncCodeFeaturesEnabled) {
        this.accountTabEnabled = accountTabEnabled;
        this.syncCodeFeaturesEnabled = syncCodeFeaturesEnabled;
    }

    // A set bit in mask keeps the current value of that field instead of the given one
    public static DebugSettingsUiState copy(DebugSettingsUiState state, boolean accountTabEnabled, boolean syncCodeFeaturesEnabled, int mask) {
        // For example, mask 62 is binary 111110: bit 1 is clear, so accountTabEnabled comes from
        // the argument, and bit 2 is set, so syncCodeFeaturesEnabled is kept. Mask 61 does the
        // reverse, and higher bits have no effect.
        boolean newAccountTabEnabled = (mask & 1) != 0 ? state.accountTabEnabled : accountTabEnabled;
        boolean newSyncCodeFeaturesEnabled = (mask & 2) != 0 ? state.syncCodeFeaturesEnabled : syncCodeFeaturesEnabled;
        return new DebugSettingsUiState(newAccountTabEnabled, newSyncCodeFeaturesEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DebugSettingsUiState) {
                DebugSettingsUiState debugSettingsUiState = (DebugSettingsUiState) obj;
                if (this.accountTabEnabled == debugSettingsUiState.accountTabEnabled && this.syncCodeFeaturesEnabled == debugSettingsUiState.syncCodeFeaturesEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The false terms are constants, so any two states that are equal under equals still hash
        // alike.
        return (((Boolean.hashCode(this.accountTabEnabled) * 31 + Boolean.hashCode(this.syncCodeFeaturesEnabled)) * 31 + Boolean.hashCode(false)) * 961 + Boolean.hashCode(false)) * 31;
    }

    @Override
    public final String toString() {
        // The four trailing fields print fixed values because this class does not hold them.
        return "DebugSettingsUiState(accountTabEnabled=" + this.accountTabEnabled + ", syncCodeFeaturesEnabled=" + this.syncCodeFeaturesEnabled
                + ", generateLibraryLoading=false, generateLibraryResult=null, signInLoading=false, signInResult=null)";
    }
}
