/*
 * Writes a fixed value into one captured MutableState, chosen by variant. Variants 0 to 15 pick a
 * layout settings section, 16 clears a set, 17, 20, 22 and 24 flip a boolean, and the rest pick a
 * settings category. The same field therefore holds a different type depending on the variant, so
 * the creator must pair each variant with a state of the matching kind.
 */
package app.settings2;

import kotlin.collections.SetsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final int variant;
    /**
     * Its type follows the variant: LayoutSettingsSection for 0 to 15, a set for 16, Boolean for
     * the flip cases and SettingsCategory otherwise.
     */
    public final MutableState onSectionChange;

    public StateSetter(MutableState onSectionChange, int i) {
        this.variant = i;
        this.onSectionChange = onSectionChange;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 to 4 all select HOME_CONTENT; several variants share each target, so
                // the number alone does not identify a distinct section.
                this.onSectionChange.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 1:
                this.onSectionChange.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 2:
                this.onSectionChange.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 3:
                this.onSectionChange.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 4:
                this.onSectionChange.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 5:
                this.onSectionChange.setValue(LayoutSettingsSection.HOME_LAYOUT);
                break;
            case 6:
                this.onSectionChange.setValue(LayoutSettingsSection.HOME_LAYOUT);
                break;
            case 7:
                this.onSectionChange.setValue(LayoutSettingsSection.DETAIL_PAGE);
                break;
            case 8:
                this.onSectionChange.setValue(LayoutSettingsSection.DETAIL_PAGE);
                break;
            case 9:
                this.onSectionChange.setValue(LayoutSettingsSection.DETAIL_PAGE);
                break;
            case 10:
                this.onSectionChange.setValue(LayoutSettingsSection.DETAIL_PAGE);
                break;
            case 11:
                this.onSectionChange.setValue(LayoutSettingsSection.FOCUSED_POSTER);
                break;
            case 12:
                this.onSectionChange.setValue(LayoutSettingsSection.FOCUSED_POSTER);
                break;
            case 13:
                this.onSectionChange.setValue(LayoutSettingsSection.FOCUSED_POSTER);
                break;
            case 14:
                this.onSectionChange.setValue(LayoutSettingsSection.FOCUSED_POSTER);
                break;
            case 15:
                this.onSectionChange.setValue(LayoutSettingsSection.FOCUSED_POSTER);
                break;
            case 16:
                // Replaces the value with the empty read-only set from SetsKt rather than clearing
                // an existing set in place.
                this.onSectionChange.setValue(SetsKt.emptySet());
                break;
            case 17:
                {
                    MutableState state = this.onSectionChange;
                    // The value is cast and unboxed before it is negated, so a null state throws
                    // NullPointerException and a non-Boolean one throws ClassCastException; true
                    // becomes false and false becomes true.
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 18:
                this.onSectionChange.setValue(SettingsCategory.SUBTITLES);
                break;
            case 19:
                this.onSectionChange.setValue(SettingsCategory.GENERAL);
                break;
            case 20:
                {
                    MutableState state = this.onSectionChange;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 21:
                this.onSectionChange.setValue(SettingsCategory.STREAM_SELECTION);
                break;
            case 22:
                {
                    MutableState state = this.onSectionChange;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 23:
                this.onSectionChange.setValue(SettingsCategory.AUDIO_TRAILER);
                break;
            case 24:
                {
                    MutableState state = this.onSectionChange;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            // Variants 25 to 28 set the same categories as 18, 21, 23 and 19.
            case 25:
                this.onSectionChange.setValue(SettingsCategory.SUBTITLES);
                break;
            case 26:
                this.onSectionChange.setValue(SettingsCategory.STREAM_SELECTION);
                break;
            case 27:
                this.onSectionChange.setValue(SettingsCategory.AUDIO_TRAILER);
                break;
            case 28:
                this.onSectionChange.setValue(SettingsCategory.GENERAL);
                break;
            // Any variant above 28 or below 0 lands here and selects GENERAL, the same as 19 and
            // 28.
            default:
                this.onSectionChange.setValue(SettingsCategory.GENERAL);
                break;
        }
        return Unit.INSTANCE;
    }
}
