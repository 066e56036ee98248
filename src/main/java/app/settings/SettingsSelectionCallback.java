/*
 * Turns a settings choice into a no-argument function: when invoked, it passes a fixed value
 * chosen by kind to callback and returns Unit. Instances differ only in the kind number given at
 * construction, so one callback type can receive values of unrelated types, including null.
 */
package app.settings;

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

import kotlin.Unit;

import app.player2.DefaultPlayerOption;
import app.player2.AlternatePlayerOption;

import app.settings2.MetaRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.settings3.RenderBackend;
import app.settings3.AutoStartMode;

public final class SettingsSelectionCallback implements Function0<Unit> {
    /**
     * Fixed at construction. Kinds 1 to 21 each have a case, and any other value acts like 1, 2
     * and 9, passing null.
     */
    public final int kind;
    /**
     * Receives player options, enum constants, a string or null, so its parameter must accept all
     * of them.
     */
    public final Function1 callback;

    public SettingsSelectionCallback(
            int kind,
            Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 1:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 alone sends DefaultPlayerOption; kinds 4 and 5 both send
                // AlternatePlayerOption.
                this.callback.invoke(DefaultPlayerOption.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(AlternatePlayerOption.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(AlternatePlayerOption.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // Kind 6 sends the literal string "#555555" rather than an object.
                this.callback.invoke("#555555");
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(FocusedPosterTrailerPlaybackTarget.HERO_MEDIA);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 to 12 map in order to AutoStartMode OFF, START and START_STOP.
                this.callback.invoke(AutoStartMode.OFF);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(AutoStartMode.START);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(AutoStartMode.START_STOP);
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 to 17 each select a different RenderBackend constant, so renumbering a
                // case changes which backend a caller receives.
                this.callback.invoke(RenderBackend.EFFECTS_OPEN_GL);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(RenderBackend.OVERLAY_CANVAS);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(RenderBackend.CUES);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(RenderBackend.EFFECTS_CANVAS);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(RenderBackend.OVERLAY_OPEN_GL);
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 to 21 select the MetaRepository constants AnimeSkip, Tmdb, MdbList and
                // Hub.
                this.callback.invoke(MetaRepository.AnimeSkip);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(MetaRepository.Tmdb);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(MetaRepository.MdbList);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(MetaRepository.Hub);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
