package app.player2;

import ea.Unit;
import ua.Function1;
import ua.Function2;

import java.util.List;
import java.util.Map;

/**
 * Two-argument callback that hands the captured search state and both change handlers to
 * SubtitleSearchScreen.show, in constructor order.
 */
public final class SubtitleSearchAction implements Function2 {
    public final List subtitles;
    public final String query;
    public final w1.y_2 queryFocusRequester;
    public final Map options;
    public final String selectedOption;
    public final w1.y_2 optionFocusRequester;
    public final Function1 onQueryChange;
    public final Function1 onOptionChange;

    public SubtitleSearchAction(List subtitles, String query, w1.y_2 queryFocusRequester, Map options,
            String selectedOption, w1.y_2 optionFocusRequester, Function1 onQueryChange,
            Function1 onOptionChange, int changed) {
        this.subtitles = subtitles;
        this.query = query;
        this.queryFocusRequester = queryFocusRequester;
        this.options = options;
        this.selectedOption = selectedOption;
        this.optionFocusRequester = optionFocusRequester;
        this.onQueryChange = onQueryChange;
        this.onOptionChange = onOptionChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).getClass();
        int composite = d1.w_2.J(385);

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
