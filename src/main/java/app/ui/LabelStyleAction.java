/*
 * Captures the arguments of a LayoutContentKt.labelStyle call and replays it against the Composer
 * it is invoked with, then returns Unit.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LabelStyleAction implements Function2 {
    public final boolean active;
    public final boolean bold;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean selected;
    public final String text;
    public final float weight;
    public final int flags;

    public LabelStyleAction(String text, boolean enabled, boolean selected, boolean active, float weight, boolean bold, Modifier modifier, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.selected = selected;
        this.active = active;
        this.weight = weight;
        this.bold = bold;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed and ignored. Arguments go out in the constructor's
        // order rather than the field order, and the stored flags get bit 0 set before
        // updateChangedFlags.
        LayoutContentKt.labelStyle(this.text, this.enabled, this.selected, this.active, this.weight, this.bold, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
