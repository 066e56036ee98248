/*
 * Combines five values into one preferences object, in one of two forms chosen by variant. Variant
 * 0 builds CoreLayoutPrefs from a HomeLayout, a catalog list and three Booleans. Any other variant
 * builds MainUiPrefs from an AppTheme, an AppFont and three Booleans. invoke copies its arguments
 * into a new instance of the same variant and runs invokeSuspend on it directly, which returns the
 * built object without suspending.
 */
package app.home;

import kotlin.jvm.functions.Function6;
import app.di.MainUiPrefs;
import com.sysalin.tv.domain.model.AppFont;
import com.sysalin.tv.domain.model.AppTheme;
import com.sysalin.tv.domain.model.HomeLayout;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.Serializable;
import java.util.List;

public final class PreferenceSaveFunction extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * choice and option are shared by both variants. choice holds the HomeLayout or AppTheme, and
     * option the catalog list or AppFont, so each branch must cast them back to its own types.
     */
    public Object option;
    public boolean useGrid;
    public boolean showTitles;
    public boolean showRatings;
    public Enum choice;
    public final int variant;

    public PreferenceSaveFunction(int variant, Continuation continuation) {
        super(6, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object choiceArg, Object optionArg, Object titlesArg, Object ratingsArg, Object gridArg,
            Object completion) {
        switch (this.variant) {
            case 0: {
                HomeLayout layout = (HomeLayout) choiceArg;
                List catalogs = (List) optionArg;
                boolean titles = (Boolean) titlesArg;
                boolean ratings = (Boolean) ratingsArg;
                boolean grid = (Boolean) gridArg;
                Continuation continuation = (Continuation) completion;
                // A new instance per call keeps the arguments apart from this receiver and from
                // any other call made at the same time.
                PreferenceSaveFunction lambda = new PreferenceSaveFunction(0, continuation);
                lambda.choice = layout;
                lambda.option = catalogs;
                lambda.showTitles = titles;
                lambda.showRatings = ratings;
                lambda.useGrid = grid;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                AppTheme theme = (AppTheme) choiceArg;
                AppFont font = (AppFont) optionArg;
                boolean titles = (Boolean) titlesArg;
                boolean ratings = (Boolean) ratingsArg;
                boolean grid = (Boolean) gridArg;
                Continuation continuation = (Continuation) completion;
                PreferenceSaveFunction lambda = new PreferenceSaveFunction(1, continuation);
                lambda.choice = theme;
                lambda.option = font;
                lambda.showTitles = titles;
                lambda.showRatings = ratings;
                lambda.useGrid = grid;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                HomeLayout layout = (HomeLayout) this.choice;
                List catalogs = (List) this.option;
                boolean titles = this.showTitles;
                boolean ratings = this.showRatings;
                boolean grid = this.useGrid;
                // throwOnFailure rethrows only if the result carries a failure. invoke passes
                // Unit, so on that path nothing is thrown.
                ResultKt.throwOnFailure(result);
                // The last three arguments are fixed at true, false and true for every layout
                // built here.
                return new CoreLayoutPrefs(layout, catalogs, titles, ratings, grid, true, false, true);
            }
            default: {
                AppTheme theme = (AppTheme) this.choice;
                AppFont font = (AppFont) this.option;
                boolean titles = this.showTitles;
                boolean ratings = this.showRatings;
                boolean grid = this.useGrid;
                ResultKt.throwOnFailure(result);
                // titles is boxed for MainUiPrefs while ratings and grid go in as primitives. The
                // last argument is always false.
                return new MainUiPrefs(theme, font, Boolean.valueOf(titles), ratings, grid, false);
            }
        }
    }
}
