/*
 * A suspend lambda that applies one AppTheme or AppFont to ThemeSettingsViewModel.mutableState.
 * invoke builds a fresh instance through create, which stores the argument in value, and
 * immediately runs its invokeSuspend with Unit. That body never suspends: it loops reading the
 * state, copying it with the new theme or font when the selected one differs, and writing it back
 * with compareAndSet.
 */
package app.settings2;

import com.sysalin.tv.domain.model.AppFont;
import com.sysalin.tv.domain.model.AppTheme;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Writes a changed theme (variant 0) or font (variant 1) into the UI state. */
public final class ThemeFontUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to AppTheme in variant 0 and to AppFont
     * otherwise.
     */
    public Object value;
    public final int variant;
    public final ThemeSettingsViewModel viewModel;

    public ThemeFontUpdate(ThemeSettingsViewModel themeSettingsViewModel, Continuation continuation, int i) {
        // Arity 2 matches invoke's two arguments, the value and the continuation.
        super(2, continuation);
        this.variant = i;
        this.viewModel = themeSettingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.variant;
        ThemeSettingsViewModel themeSettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                ThemeFontUpdate themeFontUpdate = new ThemeFontUpdate(themeSettingsViewModel, continuation, 0);
                themeFontUpdate.value = obj;
                return themeFontUpdate;
            // Any nonzero variant yields a variant-1 instance, so the font path is the fallback.
            default:
                ThemeFontUpdate themeFontUpdate2 = new ThemeFontUpdate(themeSettingsViewModel, continuation, 1);
                themeFontUpdate2.value = obj;
                return themeFontUpdate2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0:
                // Each call gets its own instance, so the value of the instance that invoke is
                // called on never changes.
                ThemeFontUpdate themeFontUpdate = (ThemeFontUpdate) create((AppTheme) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                // The result of invokeSuspend is dropped and Unit is returned, which is also what
                // invokeSuspend returns.
                themeFontUpdate.invokeSuspend(unit2);
                return unit2;
            default:
                ThemeFontUpdate themeFontUpdate2 = (ThemeFontUpdate) create((AppFont) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                themeFontUpdate2.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ThemeSettingsViewModel themeSettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Rethrows when the resumption value is a failed Result; invoke passes Unit, which
                // never fails.
                ResultKt.throwOnFailure(obj);
                AppTheme appTheme = (AppTheme) this.value;
                MutableStateFlow mutableStateFlow = themeSettingsViewModel.mutableState;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ThemeSettingsUiState themeSettingsUiState = (ThemeSettingsUiState) value;
                    Object obj2 = value;
                    // Themes are compared by reference. For example, if the state holds theme A
                    // and appTheme is B, a copy with B and the other three fields unchanged is
                    // written; if appTheme is already the selected theme, the same state object is
                    // written back.
                    if (themeSettingsUiState.getSelectedTheme() != appTheme) {
                        themeSettingsUiState = themeSettingsUiState.copy(appTheme, themeSettingsUiState.getAvailableThemes(), themeSettingsUiState.getSelectedFont(), themeSettingsUiState.getAvailableFonts());
                    }
                    // If another writer replaced the state after it was read, compareAndSet fails
                    // and the loop recomputes from the newer value.
                    if (mutableStateFlow.compareAndSet(obj2, themeSettingsUiState)) {
                        break;
                    }
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                AppFont appFont = (AppFont) this.value;
                MutableStateFlow mutableStateFlow2 = themeSettingsViewModel.mutableState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    ThemeSettingsUiState themeSettingsUiState2 = (ThemeSettingsUiState) value2;
                    Object obj3 = value2;
                    // This mirrors the theme path: selectedTheme and both lists are carried over,
                    // and only the font is replaced.
                    if (themeSettingsUiState2.getSelectedFont() != appFont) {
                        themeSettingsUiState2 = themeSettingsUiState2.copy(themeSettingsUiState2.getSelectedTheme(), themeSettingsUiState2.getAvailableThemes(), appFont, themeSettingsUiState2.getAvailableFonts());
                    }
                    if (mutableStateFlow2.compareAndSet(obj3, themeSettingsUiState2)) {
                        break;
                    }
                }
                return unit;
        }
    }
}
