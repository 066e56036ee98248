/*
 * Calls SubtitleSearchScreen.show with the stored subtitle list, query, option map, selected
 * option, two focus requesters and two change callbacks, each time it is invoked with a Composer
 * and an Integer. Unlike the other wrappers here, it keeps the changed value given to its
 * constructor and derives the flags it passes from that stored value.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class SubtitleSearchAction implements Function2 {
    public final List subtitles;
    public final String query;
    public final FocusRequester queryFocusRequester;
    public final Map options;
    public final String selectedOption;
    public final FocusRequester optionFocusRequester;
    public final Function1 onQueryChange;
    public final Function1 onOptionChange;
    private final int changed;

    public SubtitleSearchAction(List subtitles, String query, FocusRequester queryFocusRequester, Map options,
            String selectedOption, FocusRequester optionFocusRequester, Function1 onQueryChange,
            Function1 onOptionChange, int changed) {
        this.subtitles = subtitles;
        this.query = query;
        this.queryFocusRequester = queryFocusRequester;
        this.options = options;
        this.selectedOption = selectedOption;
        this.optionFocusRequester = optionFocusRequester;
        this.onQueryChange = onQueryChange;
        this.onOptionChange = onOptionChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer, and obj2 a non-null Integer whose value is not used. The flags
        // come from the stored changed field instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before updateChangedFlags. For example, a stored changed of 6
        // becomes 7, and 7 stays 7.
        int composite = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        SubtitleSearchScreen.show(
                subtitles,
                query,
                queryFocusRequester,
                options,
                selectedOption,
                optionFocusRequester,
                onQueryChange,
                onOptionChange,
                composer,
                composite
        );

        return Unit.INSTANCE;
    }
}
