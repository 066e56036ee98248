/*
 * Compose restart lambda with two variants over fourteen fields. Variant 0 calls
 * CommentOverlayEvent.o again with a Video, its WatchProgress, a Double, two flags,
 * CardDimensions, PlayerState, three FocusRequesters and four Function0 callbacks. Variant 1 calls
 * PlayerScreens.d again with a NavHostController, seven Strings, a Set, a List, two flags and two
 * Function0s. Most fields are typed Object, so the constructor used decides what each holds.
 * invoke casts by variant, and a mismatch would throw ClassCastException.
 */
package app.ui.detail;

import app.di.PlayerScreens;
import app.model.PlayerState;
import com.sysalin.tv.domain.model.Video;
import com.sysalin.tv.domain.model.WatchProgress;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VideoProgressLambda implements Function2 {
    public final int $$delegationImplementation;
    public final Object $colors;
    public final Object $debridImpact;
    public final Function0 $draft;
    public final Object $fontFamily;
    public final Object $fontSize;
    /**
     * In both variants the first Boolean goes into $watchedEpisode and the second into $hasCover,
     * so these two fields mean the same position everywhere.
     */
    public final boolean $hasCover;
    public final Object $item;
    public final Object $liveTv;
    public final Object $metaIsMovie;
    public final Object $onSort;
    public final Object $previewPresentation;
    public final Object $scope;
    public final boolean $watchedEpisode;
    public final Function0 $watchedProgress;

    /**
     * Variant 1 mapping: $item holds the navigator and $fontFamily and $fontSize the first two
     * strings. $metaIsMovie holds the Set and $liveTv the List. $onSort, $previewPresentation,
     * $scope, $debridImpact and $colors hold the remaining five strings in order.
     */
    public VideoProgressLambda(NavHostController appNavigator, String str, String str2, Set set, List list, String str3, boolean z, String str4, String str5, String str6, String str7, boolean z2, Function0 function0, Function0 function02, int i) {
        this.$$delegationImplementation = 1;
        this.$item = appNavigator;
        this.$fontFamily = str;
        this.$fontSize = str2;
        this.$metaIsMovie = set;
        this.$liveTv = list;
        this.$onSort = str3;
        this.$watchedEpisode = z;
        this.$previewPresentation = str4;
        this.$scope = str5;
        this.$debridImpact = str6;
        this.$colors = str7;
        this.$hasCover = z2;
        this.$draft = function0;
        this.$watchedProgress = function02;
    }

    /**
     * Variant 0 mapping: $fontFamily holds the WatchProgress, $fontSize the Double, $metaIsMovie
     * the CardDimensions and $liveTv the PlayerState. $scope, $debridImpact and $colors hold the
     * three FocusRequesters. $onSort and $previewPresentation hold the last two callbacks.
     */
    public VideoProgressLambda(Video video, WatchProgress watchProgress, Double d, boolean z, boolean z2, CardDimensions cardDimensions, PlayerState playerState, Function0 function0, Function0 function02, FocusRequester connectionGuard, FocusRequester connectionGuard2, FocusRequester connectionGuard3, Function0 function03, Function0 function04, int i) {
        this.$$delegationImplementation = 0;
        this.$item = video;
        this.$fontFamily = watchProgress;
        this.$fontSize = d;
        this.$watchedEpisode = z;
        this.$hasCover = z2;
        this.$metaIsMovie = cardDimensions;
        this.$liveTv = playerState;
        this.$draft = function0;
        this.$watchedProgress = function02;
        this.$scope = connectionGuard;
        this.$debridImpact = connectionGuard2;
        this.$colors = connectionGuard3;
        this.$onSort = function03;
        this.$previewPresentation = function04;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$delegationImplementation) {
            case 0:
                Video video = (Video) this.$item;
                WatchProgress watchProgress = (WatchProgress) this.$fontFamily;
                // Casting does not unbox, so a null Double is passed to o as null.
                Double d = (Double) this.$fontSize;
                CardDimensions cardDimensions = (CardDimensions) this.$metaIsMovie;
                PlayerState playerState = (PlayerState) this.$liveTv;
                FocusRequester connectionGuard = (FocusRequester) this.$scope;
                FocusRequester connectionGuard2 = (FocusRequester) this.$debridImpact;
                FocusRequester connectionGuard3 = (FocusRequester) this.$colors;
                Function0 function0 = (Function0) this.$onSort;
                Function0 function02 = (Function0) this.$previewPresentation;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The arguments follow the variant 0 constructor order, and the changed flags are
                // fixed at updateChangedFlags(1).
                CommentOverlayEvent.o(video, watchProgress, d, this.$watchedEpisode, this.$hasCover, cardDimensions, playerState, this.$draft, this.$watchedProgress, connectionGuard, connectionGuard2, connectionGuard3, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                NavHostController appNavigator = (NavHostController) this.$item;
                String str = (String) this.$fontFamily;
                String str2 = (String) this.$fontSize;
                Set set = (Set) this.$metaIsMovie;
                List list = (List) this.$liveTv;
                String str3 = (String) this.$onSort;
                String str4 = (String) this.$previewPresentation;
                String str5 = (String) this.$scope;
                String str6 = (String) this.$debridImpact;
                String str7 = (String) this.$colors;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This rebuilds the variant 1 constructor order for PlayerScreens.d, with the
                // constant 12585985 given to updateChangedFlags instead of 1.
                PlayerScreens.d(appNavigator, str, str2, set, list, str3, this.$watchedEpisode, str4, str5, str6, str7, this.$hasCover, this.$draft, this.$watchedProgress, composer2, RecomposeScopeImplKt.updateChangedFlags(12585985));
                return Unit.INSTANCE;
        }
    }
}
