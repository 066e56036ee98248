/*
 * Wraps one of two composables as a Function2 of a composer and an int. Variant 0 forwards size
 * and a LinearGradient to ContentComposables.SizedFill. Variant 1 lays out a playback speed picker
 * inline: a box given LoweredCalls.width 300, corners rounded to 16 and the theme surface color,
 * holding a column padded 24 that shows the player_speed_title string and a LazyColumn of speed
 * options. In variant 1, size carries the current speed, and content carries either the gradient
 * or the Function1 click handler.
 */
package app.ui.content;

import com.skrcatelog.app.R;

import ui.theme.ColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.tv.material3.TextKt;
import androidx.tv.material3.Typography;
import androidx.tv.material3.TypographyKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.LoweredCalls;
import kotlin.jvm.functions.Function0;

public final class SpeedSettingLambda implements Function2 {
    public final int variant;
    /**
     * Read as the fill size in variant 0 and as the selected speed handed to SpeedOptionsContent
     * in variant 1.
     */
    public final float size;
    public final Object content;

    /**
     * Variant 0; invoke passes the fixed mask updateChangedFlags(7) rather than any value from
     * this constructor.
     */
    public SpeedSettingLambda(float size, LinearGradient content, int flags) {
        this.variant =  0;
        this.size =  size;
        this.content = content;
    }

    public SpeedSettingLambda(float size, Function1 onClick) {
        this.variant =  1;
        this.size = size;
        this.content = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                LinearGradient fill = (LinearGradient) this.content;
                Composer slotComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentComposables.SizedFill(this.size, fill, slotComposer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Function1 onClick = (Function1) this.content;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // The first argument is false only when the low two bits of changed are exactly 2,
                // so changed 2 gives false and 3 gives true. When shouldExecute returns false, the
                // else branch calls skipToGroupEnd and nothing below runs.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier widthModifier = LoweredCalls.width(companion, 300);
                    // The shared value 16 is both the container's corner radius and the fourth
                    // padding value under the title.
                    float spacing = 16;
                    // Rounded container with the theme background
                    Modifier container = LoweredCalls.background(ClipKt.clip(widthModifier, LoweredCalls.RoundedCornerShape(spacing)), ColorTokens.surface(composerImpl), RectangleShapeKt.getRectangleShape());
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The composite key hash, local map and materialized modifier are captured
                    // before startReusableNode and then written into the node right after it is
                    // created or reused.
                    int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap state = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, container);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    // On first composition, createNode builds a new node with the ComposeUiNode
                    // constructor; on recomposition, useNode keeps the existing node.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    LoweredCalls.Updater_set(composerImpl, boxMeasurePolicy, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    LoweredCalls.Updater_set(composerImpl, state, setLocalMap);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    Integer value = Integer.valueOf(hash);
                    LoweredCalls.Updater_init(composerImpl, value, setCompositeKeyHash);
                    Function1 applier = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    LoweredCalls.Updater_reconcile(composerImpl, applier);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    LoweredCalls.Updater_set(composerImpl, modifier, setModifier);
                    // Padded column holding the title and the speed list
                    Modifier modifier2 = LoweredCalls.padding(companion, 24);
                    // The inner column node is emitted inside the box and repeats the same
                    // create-or-use and update sequence, with its own measure policy, hash, locals
                    // and modifier.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int hash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap layoutState2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier composed = ComposedModifierKt.materializeModifier(composerImpl, modifier2);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    LoweredCalls.Updater_set(composerImpl, columnMeasurePolicy, setMeasurePolicy);
                    LoweredCalls.Updater_set(composerImpl, layoutState2, setLocalMap);
                    LoweredCalls.Updater_set(composerImpl, Integer.valueOf(hash2), setCompositeKeyHash);
                    LoweredCalls.Updater_reconcile(composerImpl, applier);
                    LoweredCalls.Updater_set(composerImpl, composed, setModifier);
                    String text = StringResources_androidKt.stringResource(R.string.player_speed_title, composerImpl, 0);
                    // The title style is read from the current LocalTypography, so it follows
                    // whatever theme is in effect at this point.
                    TextStyle style = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getHeadlineSmall();
                    long textColor = ColorTokens.textColor;
                    TextKt.Text(
                            text,
                            LoweredCalls.padding(companion, 0.0F, 0.0F, 0.0F, spacing, 7),
                            textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 65528
                    );
                    Arrangement.HorizontalOrVertical arrangement = LoweredCalls.spacedBy(8);
                    PaddingValues contentPadding = LoweredCalls.PaddingValues(0.0F, 4, 0.0F, 0.0F, 13);
                    float speed = this.size;
                    // Because the single | does not short-circuit, both changed calls run even
                    // when the first is true, so both inputs are recorded.
                    boolean inputsChanged = composerImpl.changed(speed) | composerImpl.changed(onClick);
                    Object optionsContent = composerImpl.rememberedValue();
                    // SpeedOptionsContent is rebuilt only when speed or onClick differs from the
                    // last composition, or when nothing is remembered yet. For example, a move
                    // from 1.0 to 1.5 creates a new instance, while recomposing with the same pair
                    // reuses the stored one.
                    if (inputsChanged || optionsContent == Composer.Companion.getEmpty()) {
                        optionsContent = new SpeedOptionsContent(speed, onClick);
                        composerImpl.updateRememberedValue(optionsContent);
                    }
                    LazyDslKt.LazyColumn(null, null, contentPadding, false, arrangement, null, null, false, null, (Function1) optionsContent, composerImpl, 24960, 491);
                    // The two endNode calls close the column and then the box, matching the two
                    // startReusableNode calls; removing or reordering one of them unbalances the
                    // composer's node nesting.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
        }
        return Unit.INSTANCE;
    }
}
