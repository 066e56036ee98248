/*
 * Renders one lazy-list row for one of four item types, picked by kind: installed addon cards with
 * move and action callbacks, company entries with per-company focus requesters, expandable
 * title/subtitle cards, and subtitle-mode options that mark the current mode. The list calls
 * invoke with the item scope, row index, composer and change flags. Each branch reads the element
 * at that index from addons and reads state and ctx in its own way. Callbacks are cached in the
 * composer's remembered slots so they are rebuilt only when their inputs change. Those slots are
 * read in order, so the sequence of rememberedValue calls within a branch must stay fixed.
 */
package app.ui.compose4;

import app.common.BoundCallback;
import app.ui.detail.CompanyItem;
import app.event.SelectionAction;
import app.settings2.LayoutRenderer;
import app.settings2.NoOpAction;
import app.settings2.StatusLabelCard;
import app.settings3.SubtitleMode;
import ui.theme.ColorTokens;
import app.ui.content.KeyHandlerLambda;
import com.sysalin.tv.domain.model.Addon;
import com.sysalin.tv.domain.model.MetaCompany;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Pair;
import kotlin.Triple;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.compose.LoweredCalls;
import androidx.tv.material3.CardDefaults;
import androidx.tv.material3.CardColors;
import androidx.tv.material3.CardBorder;
import androidx.tv.material3.Border;
import androidx.tv.material3.CardShape;
import androidx.tv.material3.CardScale;
import androidx.tv.material3.CardKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AddonContentLambda implements Function4 {
    /**
     * Rows come from this list by index, with one element type per branch: Addon, MetaCompany,
     * Pair of strings, or Triple of mode and two strings.
     */
    public final List addons;
    public final int kind;
    /**
     * Branch input: the AddonManagerUiState MutableState for kind 0, a Function1 handler for kind
     * 1 and the default branch, and the MutableState handed to the selection action for kind 2.
     */
    public final Object state;
    /**
     * Second branch input: the AddonsViewModel for kind 0, a map from getTmdbId values to
     * FocusRequester for kind 1, a MutableState for kind 2, and the selected SubtitleMode for the
     * default branch.
     */
    public final Object ctx;

    /**
     * Fixes kind to 2 and takes the two states in state-then-ctx order.
     */
    public AddonContentLambda(List list, MutableState mutableState, MutableState mutableState2) {
        this.kind = 2;
        this.addons = list;
        this.state = mutableState;
        this.ctx = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.ctx;
        List card = this.addons;
        Object obj6 = this.state;
        switch (this.kind) {
            case 0:
                LazyItemScope items = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                AddonsViewModel addonsViewModel = (AddonsViewModel) obj5;
                // Fills in the item scope's change bits when the caller left them unset, with 4
                // for changed and 2 for unchanged; the index gets the same treatment with 32 and
                // 16.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((Composer) composer).changed(items) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= ((Composer) composer).changed(iIntValue) ? 32 : 16;
                }
                Composer composerImpl2 = (Composer) composer;
                // The row body is skipped only when the masked flags equal 146, for example scope
                // unchanged (2), index unchanged (16) and the caller's 128 bit set with bit 0
                // clear.
                if (composerImpl2.shouldExecute((iIntValue2 & 147) != 146, iIntValue2 & 1)) {
                    Addon addon = (Addon) card.get(iIntValue);
                    // This group must be closed by endReplaceGroup on the same path to keep the
                    // composer's groups balanced.
                    composerImpl2.startReplaceGroup(-950533718);
                    // The first row cannot move up. Move-down is checked against installedAddons
                    // from the ui state, not against addons: with three installed addons, index 2
                    // gets false and indices 0 and 1 get true.
                    boolean z = iIntValue > 0;
                    boolean z2 = iIntValue < CollectionsKt.getLastIndex(((AddonManagerUiState) ((MutableState) obj6).getValue()).getInstalledAddons());
                    // The three callbacks share one cache rule: a slot is rebuilt when the view
                    // model instance or the addon changed, or when it still holds the Empty
                    // marker. They differ only in the mode argument 0, 1 or 2.
                    boolean zH = composerImpl2.changedInstance(addonsViewModel) | composerImpl2.changed(addon);
                    Object objQ = composerImpl2.rememberedValue();
                    Object composeState = Composer.Companion.getEmpty();
                    if (zH || objQ == composeState) {
                        objQ = new AddonCardAction(addonsViewModel, addon, 0);
                        composerImpl2.updateRememberedValue(objQ);
                    }
                    Function0 function0 = (Function0) objQ;
                    boolean zH2 = composerImpl2.changedInstance(addonsViewModel) | composerImpl2.changed(addon);
                    Object objQ2 = composerImpl2.rememberedValue();
                    if (zH2 || objQ2 == composeState) {
                        objQ2 = new AddonCardAction(addonsViewModel, addon, 1);
                        composerImpl2.updateRememberedValue(objQ2);
                    }
                    Function0 function02 = (Function0) objQ2;
                    boolean zH3 = composerImpl2.changedInstance(addonsViewModel) | composerImpl2.changed(addon);
                    Object objQ3 = composerImpl2.rememberedValue();
                    if (zH3 || objQ3 == composeState) {
                        objQ3 = new AddonCardAction(addonsViewModel, addon, 2);
                        composerImpl2.updateRememberedValue(objQ3);
                    }
                    // isBusy is read on every pass and is not a cache key, so a change in busy
                    // state reaches every card.
                    AddonScreensKt.addonCard(addon, z, z2, function0, function02, (Function0) objQ3, addonsViewModel.isBusy(), composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 1:
                LazyItemScope items2 = (LazyItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                Function1 function12 = (Function1) obj6;
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= ((Composer) composer2).changed(items2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= ((Composer) composer2).changed(iIntValue3) ? 32 : 16;
                }
                Composer composerImpl4 = (Composer) composer2;
                if (composerImpl4.shouldExecute((iIntValue4 & 147) != 146, iIntValue4 & 1)) {
                    MetaCompany metaCompany = (MetaCompany) card.get(iIntValue3);
                    composerImpl4.startReplaceGroup(1125956761);
                    // A company missing from the map yields null, and that null is passed on to
                    // companyItem.
                    FocusRequester status = (FocusRequester) ((Map) obj5).get(metaCompany.getTmdbId());
                    boolean zF = composerImpl4.changed(function12) | composerImpl4.changed(metaCompany);
                    Object objQ4 = composerImpl4.rememberedValue();
                    if (zF || objQ4 == Composer.Companion.getEmpty()) {
                        objQ4 = new BoundCallback(function12, metaCompany, 13);
                        composerImpl4.updateRememberedValue(objQ4);
                    }
                    CompanyItem.companyItem(metaCompany, status, (Function0) objQ4, composerImpl4, 0);
                    composerImpl4.endReplaceGroup();
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 2:
                LazyItemScope items3 = (LazyItemScope) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int iIntValue6 = ((Number) obj4).intValue();
                MutableState show = (MutableState) obj6;
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= ((Composer) composer3).changed(items3) ? 4 : 2;
                }
                if ((iIntValue6 & 48) == 0) {
                    iIntValue6 |= ((Composer) composer3).changed(iIntValue5) ? 32 : 16;
                }
                Composer composerImpl6 = (Composer) composer3;
                if (composerImpl6.shouldExecute((iIntValue6 & 147) != 146, iIntValue6 & 1)) {
                    Pair pair = (Pair) card.get(iIntValue5);
                    composerImpl6.startReplaceGroup(-314913556);
                    String title = (String) pair.getFirst();
                    String subtitle = (String) pair.getSecond();
                    // Per-row expanded flag: it starts false, uses structural equality and lasts
                    // as long as this row's slot.
                    Object objQ5 = composerImpl6.rememberedValue();
                    Object composeState2 = Composer.Companion.getEmpty();
                    if (objQ5 == composeState2) {
                        objQ5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl6.updateRememberedValue(objQ5);
                    }
                    MutableState pairExpanded = (MutableState) objQ5;
                    // The focus handler is created once around the expanded flag, so
                    // onFocusChanged gets the same handler on every recomposition.
                    Object objQ6 = composerImpl6.rememberedValue();
                    if (objQ6 == composeState2) {
                        objQ6 = new KeyHandlerLambda(pairExpanded, 8);
                        composerImpl6.updateRememberedValue(objQ6);
                    }
                    Function1 function13 = (Function1) objQ6;
                    Modifier modifierAddonCard = FocusChangedModifierKt.onFocusChanged(Modifier.Companion, function13);
                    RoundedCornerShape defaultShape = CardDefaults.INSTANCE.getContainerShape();
                    // The container takes the secondary text color and the focused container the
                    // tertiary one.
                    CardColors colors = CardDefaults.INSTANCE.colors(ColorTokens.getTextSecondary(composerImpl6), 0L, ColorTokens.getTextTertiary(composerImpl6), 0L, 0L, 0L, composerImpl6, 0, 58);
                    float cornerRadius = 20;
                    // Only the focused border is set: a 2-wide focus-ring stroke whose corner
                    // radius of 20 matches the card shape.
                    CardBorder border = CardDefaults.INSTANCE.border(null, new Border(LoweredCalls.BorderStroke(2, ColorTokens.getFocusRing(composerImpl6)), LoweredCalls.RoundedCornerShape(cornerRadius)), null, composerImpl6, 0, 5);
                    CardShape shapeB = CardDefaults.INSTANCE.shape(LoweredCalls.RoundedCornerShape(cornerRadius));
                    // The card stays at full size and grows to 1.02 times when focused.
                    CardScale elevation = CardDefaults.INSTANCE.scale(1f, 1.02f);
                    // The click action is rebuilt when the shared show state or this row's
                    // subtitle changes. It receives the subtitle, that state and the ctx state.
                    boolean zF2 = composerImpl6.changed(show) | composerImpl6.changed(subtitle);
                    Object objQ7 = composerImpl6.rememberedValue();
                    if (zF2 || objQ7 == composeState2) {
                        objQ7 = new SelectionAction(subtitle, show, (MutableState) obj5, 6);
                        composerImpl6.updateRememberedValue(objQ7);
                    }
                    // StatusLabelCard draws the content from the expanded flag and the title,
                    // wrapped in a remembered composable lambda.
                    CardKt.Card((Function0) objQ7, modifierAddonCard, null, shapeB, colors, elevation, border, null, null, ComposableLambdaKt.rememberComposableLambda(-1242406724, true, new StatusLabelCard(pairExpanded, title), composerImpl6, 54), composerImpl6, 805306368, 388);
                    composerImpl6.endReplaceGroup();
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            default:
                LazyItemScope items4 = (LazyItemScope) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int iIntValue8 = ((Number) obj4).intValue();
                Function1 function14 = (Function1) obj6;
                if ((iIntValue8 & 6) == 0) {
                    iIntValue8 |= ((Composer) composer4).changed(items4) ? 4 : 2;
                }
                if ((iIntValue8 & 48) == 0) {
                    iIntValue8 |= ((Composer) composer4).changed(iIntValue7) ? 32 : 16;
                }
                Composer composerImpl8 = (Composer) composer4;
                if (composerImpl8.shouldExecute((iIntValue8 & 147) != 146, iIntValue8 & 1)) {
                    Triple repositoryConfig = (Triple) card.get(iIntValue7);
                    composerImpl8.startReplaceGroup(1597862382);
                    SubtitleMode subtitleMode = (SubtitleMode) repositoryConfig.getFirst();
                    String optionTitle = (String) repositoryConfig.getSecond();
                    String optionSubtitle = (String) repositoryConfig.getThird();
                    // SubtitleMode is an enum, so this identity check picks out the option that
                    // matches the mode in ctx.
                    boolean z3 = subtitleMode == ((SubtitleMode) obj5);
                    // Keying on the ordinal rebuilds the callback only when the handler or the
                    // mode changes.
                    boolean zF3 = composerImpl8.changed(function14) | composerImpl8.changed(subtitleMode.ordinal());
                    Object objQ8 = composerImpl8.rememberedValue();
                    if (zF3 || objQ8 == Composer.Companion.getEmpty()) {
                        objQ8 = new BoundCallback(function14, subtitleMode, 26);
                        composerImpl8.updateRememberedValue(objQ8);
                    }
                    Function0 function03 = (Function0) objQ8;
                    // NoOpAction takes a slot on the first pass and is read back afterwards, so
                    // each row uses the same number of slots on every pass.
                    Object objQ9 = composerImpl8.rememberedValue();
                    if (objQ9 == Composer.Companion.getEmpty()) {
                        objQ9 = NoOpAction.INSTANCE;
                        composerImpl8.updateRememberedValue(objQ9);
                    }
                    LayoutRenderer.renderOption(optionTitle, optionSubtitle, z3, function03, (Function0) objQ9, false, composerImpl8, 24576, 32);
                    composerImpl8.endReplaceGroup();
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * ctx comes before state here, the reverse of the three-argument constructor.
     */
    public AddonContentLambda(List list, Object ctx, Object state, int kind) {
        this.kind = kind;
        this.addons = list;
        this.ctx = ctx;
        this.state = state;
    }
}
