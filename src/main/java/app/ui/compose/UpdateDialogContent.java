/*
 * Renders the body of an app-update dialog: a card that scales and fades in, a header with the
 * title, an optional release-tag badge and a status line, optional Markdown release notes in a
 * focusable scrolling box, an optional download progress bar, an optional unknown-sources hint,
 * and a right-aligned row of buttons. Every input is captured in final fields at construction and
 * read again on each composition, and the UpdateUiState plus the two boolean flags decide which
 * sections appear. Layout nodes are emitted directly through the Composer with startReusableNode
 * and endNode pairs, so starts and ends must stay balanced in nesting order. Each conditional
 * section sits in its own replace group.
 */
package app.ui.compose;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import app.update2.UpdateUiState;
import app.update3.AppUpdate;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.skrcatelog.app.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import app.compose.LoweredCalls;

import kotlin.Unit;

import java.util.Arrays;

import androidx.tv.material3.MaterialTheme;
import app.compose.LoweredCallsUpdate;
import app.compose.LoweredCallsContent;
import app.compose.LoweredCallsTrailer;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import com.mikepenz.markdown.model.MarkdownColors;
import com.mikepenz.markdown.model.MarkdownTypography;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import androidx.compose.animation.SingleValueAnimationKt;

import androidx.compose.animation.core.AnimationSpecKt;

import ui.theme.ColorTokens;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.tv.material3.ButtonColors;
import androidx.tv.material3.ButtonShape;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * A Compose content function taking (Composer, changed-bits int). Fields are all final. State that
 * must outlive one composition, such as the entrance flag, scroll state, coroutine scope and
 * derived notes, is kept in the composer's remembered slots rather than in this object.
 */
public final class UpdateDialogContent implements Function2 {
    /**
     * The update status read on each composition: update info, availability, checking and
     * downloading flags, progress, error text, downloaded APK path and the unknown-sources flag.
     */
    public final UpdateUiState state;
    /**
     * Distinct from state.isDownloading(). This flag alone hides the notes box, suppresses the tag
     * badge and shows the progress bar, while isDownloading only disables the update button.
     */
    public final boolean downloadInProgress;
    /**
     * Attached to the notes box, so it can only take focus while that box is composed, which means
     * not downloading and notes not blank.
     */
    public final FocusRequester notesFocusRequester;
    /**
     * Attached to the primary button, which is composed in every non-skipped pass regardless of
     * state.
     */
    public final FocusRequester primaryFocusRequester;
    public final Function0 onPrimaryClick;
    /**
     * Shared by whichever second button is shown: sources, downloaded or update. The trailing
     * button in the update branch gets no focus requester.
     */
    public final FocusRequester secondaryFocusRequester;
    public final Function0 onSourcesClick;
    public final Function0 onDownloadedClick;
    /**
     * Only consulted when the unknown-sources flag is off and no downloaded APK path is set. Those
     * two cases take precedence in the button chain.
     */
    public final boolean showUpdateActions;
    public final Function0 onUpdateClick;
    public final Function0 onSecondaryClick;
    /**
     * Read as a Boolean only in the downloaded-APK branch to enable that button. Reading it during
     * composition makes this content recompose when it changes.
     */
    public final MutableState downloadedButtonEnabled;

    /**
     * Stores the arguments as given without validation. A null state would throw on the first
     * composition, at the first UpdateUiState read.
     */
    public UpdateDialogContent(UpdateUiState state, boolean downloadInProgress, FocusRequester notesFocusRequester,
            FocusRequester primaryFocusRequester, Function0 onPrimaryClick, FocusRequester secondaryFocusRequester, Function0 onSourcesClick,
            Function0 onDownloadedClick, boolean showUpdateActions, Function0 onUpdateClick, Function0 onSecondaryClick,
            MutableState downloadedButtonEnabled) {
        this.state = state;
        this.downloadInProgress = downloadInProgress;
        this.notesFocusRequester = notesFocusRequester;
        this.primaryFocusRequester = primaryFocusRequester;
        this.onPrimaryClick = onPrimaryClick;
        this.secondaryFocusRequester = secondaryFocusRequester;
        this.onSourcesClick = onSourcesClick;
        this.onDownloadedClick = onDownloadedClick;
        this.showUpdateActions = showUpdateActions;
        this.onUpdateClick = onUpdateClick;
        this.onSecondaryClick = onSecondaryClick;
        this.downloadedButtonEnabled = downloadedButtonEnabled;
    }

    /**
     * Invoked by the composer. It either emits the whole dialog tree or skips to the end of its
     * group, and it returns Unit in both cases.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits of the changed int equal 2 when the caller reports unchanged inputs.
        // Any other value asks for execution, and bit 0 is passed along as the force flag.
        boolean changedFlags = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Composer composerImpl = composer;
        // When this is false the composer may reuse the previous output, and only skipToGroupEnd
        // at the bottom runs.
        boolean shouldExecute = composerImpl.shouldExecute(changedFlags, forceFlag);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {
            // The entrance flag starts false on first composition and is kept across
            // recompositions. Both animations below target their hidden values until it becomes
            // true.
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState visible = (MutableState) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                // The effect object is created once and holds the visible state so that it can
                // change it from the launched coroutine.
                rememberedValue2 = new StateEffect(visible, null, 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // Keyed on Unit, so the effect launches once when this content enters composition and
            // is not restarted by recompositions.
            LoweredCalls.LaunchedEffect(unit, (Function2) rememberedValue2, composerImpl, 6);
            // Scale target is 0.8 while hidden and 1.0 once visible, eased fast-out-slow-in over
            // 300 ms, with 0.01 as the threshold for treating the animation as finished.
            State scale = AnimateAsStateKt.animateFloatAsState(((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.8F,
                    AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "dialogScale", null, composerImpl, 3072, 20);
            float alphaTarget;
            if ((Boolean) visible.getValue()) {
                alphaTarget = 1.0F;
            } else {
                alphaTarget = 0.0F;
            }
            // Alpha goes linearly from 0 to 1 over the same 300 ms, so the card grows from 80%
            // size while fading in from fully transparent.
            State alpha = AnimateAsStateKt.animateFloatAsState(alphaTarget, AnimationSpecKt.tween(300, 0, EasingKt.getLinearEasing()), 0.01F, "dialogAlpha", null, composerImpl, 3072, 20);
            float spacing = 16;
            androidx.compose.foundation.shape.RoundedCornerShape dialogShape = LoweredCalls.RoundedCornerShape(spacing);
            // The layer block captures the two State objects, not their values, and is rebuilt
            // only when either State instance changes. This method never reads the animated floats
            // itself.
            boolean changed = composerImpl.changed(scale) | composerImpl.changed(alpha);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed || rememberedValue3 == empty) {
                rememberedValue3 = new LayerBlock(scale, alpha, 0);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function1 layerBlock = (Function1) rememberedValue3;
            Modifier modifier = Modifier.Companion;
            // graphicsLayer comes first so scale and alpha also apply to the background and border
            // added after it. The card takes 90% of the available width and uses the card
            // background colour with 16-radius corners.
            Modifier backgroundModifier = LoweredCalls.background(SizeKt.fillMaxWidth(GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock), 0.9F),
                    ColorTokens.getBackgroundCard(composerImpl), dialogShape);
            BorderStroke border = LoweredCalls.BorderStroke(2, ColorTokens.getFocusRing(composerImpl));
            // A 2-wide focus-ring-coloured border follows the same rounded shape. Padding of 32 is
            // applied last, so it insets the content without shrinking the drawn card.
            Modifier dialogModifier = LoweredCalls.padding(BorderKt.border(backgroundModifier, border, dialogShape), 32);
            Alignment topStart = Alignment.Companion.getTopStart();
            // Outer box aligns its single child, the main column, to the top start.
            MeasurePolicy boxPolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(topStart, false);
            // The composite key hash identifies this node position for saved state and node reuse,
            // and it is written into the node below.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedBox = ComposedModifierKt.materializeModifier(composerImpl, dialogModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Node emission pattern repeated for every layout below: start a reusable node, create
            // it on first insertion or reuse the existing one, then set measure policy,
            // composition locals, composite key and modifier. Each start must be matched by an
            // endNode later.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            LoweredCalls.Updater_set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            LoweredCalls.Updater_set(composerImpl, boxLocals, setLocals);
            Integer compositeKey = hashCode;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            LoweredCalls.Updater_init(composerImpl, compositeKey, setCompositeKey);
            // Reconcile runs the deactivated-node assertion before the modifier is set, keeping
            // the same step order for each node.
            Function1 applyCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            LoweredCalls.Updater_reconcile(composerImpl, applyCompositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            LoweredCalls.Updater_set(composerImpl, materializedBox, setModifier);
            // The main column stacks header, notes, progress, hint and buttons 16 apart, aligned
            // to the start edge.
            Arrangement.HorizontalOrVertical columnArrangement = LoweredCalls.spacedBy(spacing);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = LoweredCalls.columnMeasurePolicy(columnArrangement, start, composerImpl, 6);
            int hashCode1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            LoweredCalls.Updater_set(composerImpl, columnPolicy, setMeasurePolicy);
            LoweredCalls.Updater_set(composerImpl, columnLocals, setLocals);
            // The column writes its composite key through a helper instead of the inline init and
            // reconcile steps used for the outer box.
            LoweredCallsUpdate.setCompositeKeyHash(composerImpl, hashCode1);
            LoweredCalls.Updater_set(composerImpl, materializedColumn, setModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical headerArrangement = LoweredCalls.spacedBy(spacing);
            // The header row spans the full width and centres its children vertically, spaced 16
            // apart.
            Modifier headerModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy headerPolicy = LoweredCalls.rowMeasurePolicy(headerArrangement, centerVertically, composerImpl, 54);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedHeader = ComposedModifierKt.materializeModifier(composerImpl, headerModifier);
            Function0 headerConstructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(headerConstructor);
            } else {
                composerImpl.useNode();
            }
            LoweredCalls.Updater_set(composerImpl, headerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            LoweredCalls.Updater_set(composerImpl, headerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // nodeTail completes the node by applying the composite key and materialized modifier,
            // the same steps the outer box performs inline.
            LoweredCallsUpdate.nodeTail(composerImpl, hashCode2, composerImpl, composerImpl, materializedHeader);
            Arrangement.HorizontalOrVertical titleArrangement = LoweredCalls.spacedBy(4);
            if (!(1.0F > 0.0)) {
                LoweredCallsUpdate.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the title column take all width left in the header row
            // after its other children are measured.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy titlePolicy = LoweredCalls.columnMeasurePolicy(titleArrangement, start, composerImpl, 6);
            int hashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap titleLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedTitle = ComposedModifierKt.materializeModifier(composerImpl, weight);
            Function0 titleConstructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(titleConstructor);
            } else {
                composerImpl.useNode();
            }
            LoweredCalls.Updater_set(composerImpl, titlePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            LoweredCalls.Updater_set(composerImpl, titleLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            LoweredCallsUpdate.nodeTail(composerImpl, hashCode3, composerImpl, composerImpl, materializedTitle);
            // This spacing of 12 is reused as the title-row gap, the notes box horizontal padding
            // and the corner radius of every button.
            float innerSpacing = 12;
            // The title row places the title text and the optional tag badge side by side, 12
            // apart and vertically centred.
            MeasurePolicy titleRowPolicy = LoweredCalls.rowMeasurePolicy(LoweredCalls.spacedBy(innerSpacing), centerVertically, composerImpl, 54);
            int hashCode4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap titleRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedTitleRow = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 titleRowConstructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(titleRowConstructor);
            } else {
                composerImpl.useNode();
            }
            LoweredCalls.Updater_set(composerImpl, titleRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            LoweredCalls.Updater_set(composerImpl, titleRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            LoweredCallsUpdate.nodeTail(composerImpl, hashCode4, composerImpl, composerImpl, materializedTitleRow);
            String title = LoweredCalls.stringResource(R.string.update_title, composerImpl, 0);
            TextStyle titleBase = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getHeadlineMedium();
            // Headline-medium text made semi-bold with letter spacing tightened to -0.5 sp.
            TextStyle titleStyle = LoweredCallsUpdate.TextStyle_copy(titleBase, 0L, 0L, FontWeight.Companion.getSemiBold(), null, TextUnitKt.getSp(-0.5), 0L, 0L, null, null,
                    16777083);
            LoweredCallsUpdate.Text(title, null, ColorTokens.getBackground(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 384, 0, 65530);
            // Every value below is read once up front, so each branch in this pass sees the same
            // snapshot of the state.
            UpdateUiState uiState = state;
            AppUpdate update = uiState.getUpdate();
            boolean showUnknownSources = uiState.getShowUnknownSourcesDialog();
            Float downloadProgress = uiState.getDownloadProgress();
            String statusText = uiState.getErrorMessage();
            boolean updateAvailable = uiState.isUpdateAvailable();
            AppUpdate update2 = uiState.getUpdate();
            String downloadedApkPath = uiState.getDownloadedApkPath();
            boolean inProgress = downloadInProgress;
            // The tag badge appears only for an available update that is neither downloading nor
            // downloaded. For example, an update with an APK path already set shows no badge, even
            // though updateAvailable is still true.
            if (update != null && updateAvailable && !inProgress && downloadedApkPath == null) {
                // Every branch opens its own replace group with a distinct key, and the empty else
                // groups keep the slot layout consistent. Without them, switching branches could
                // mismatch remembered slots.
                composerImpl.startReplaceGroup(1686614007);
                Color[] gradientColors = new Color[2];
                gradientColors[0] = LoweredCalls.Color_box(LoweredCalls.Color_copy(ColorTokens.getRating(), 0.25F));
                gradientColors[1] = LoweredCalls.Color_box(LoweredCalls.Color_copy(ColorTokens.getRating(), 0.05F));
                // Badge background is a horizontal gradient of the rating colour from 25% down to
                // 5% alpha in a circle shape, outlined by a 1-wide border at 35% alpha, with
                // padding of 14 and 6 around the text.
                Modifier badgeModifier = LoweredCalls.padding(LoweredCallsUpdate.border(LoweredCallsUpdate.background(modifier, LoweredCallsUpdate.horizontalGradient(Arrays.asList(gradientColors)),
                        RoundedCornerShapeKt.getCircleShape(), 4), 1, LoweredCalls.Color_copy(ColorTokens.getRating(), 0.35F), RoundedCornerShapeKt.getCircleShape()), 14, 6);
                // The badge box centres the tag text.
                MeasurePolicy badgePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hashCode5 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap badgeLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedBadge = ComposedModifierKt.materializeModifier(composerImpl, badgeModifier);
                Function0 badgeConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(badgeConstructor);
                } else {
                    composerImpl.useNode();
                }
                LoweredCalls.Updater_set(composerImpl, badgePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                LoweredCalls.Updater_set(composerImpl, badgeLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                LoweredCallsUpdate.nodeTail(composerImpl, hashCode5, composerImpl, composerImpl, materializedBadge);
                String tag = update2.getTag();
                // Label-medium text, semi-bold, letter spacing widened to 0.5 sp, drawn in the
                // rating colour.
                TextStyle tagStyle = LoweredCallsUpdate.TextStyle_copy(MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getLabelMedium(), 0L, 0L, FontWeight.Companion.getSemiBold(), null, TextUnitKt.getSp(0.5), 0L, 0L,
                        null, null, 16777083);
                LoweredCallsUpdate.Text(tag, null, ColorTokens.getRating(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        tagStyle, composerImpl, 384, 0, 65530);
                // Closes the badge box. The following endNode closes the title row, so the status
                // text lands in the title column below the title.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1688317860);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
            // Status priority is error message, then checking, then download complete, then up to
            // date. For example, with an error present and isChecking true, the error text is kept
            // and the checking string is never loaded.
            if (statusText != null) {
                composerImpl.startReplaceGroup(-1242205970);
                composerImpl.endReplaceGroup();
            } else if (uiState.isChecking()) {
                composerImpl.startReplaceGroup(-1242203990);
                statusText = LoweredCalls.stringResource(R.string.update_checking, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else if (downloadedApkPath != null) {
                composerImpl.startReplaceGroup(-1242200653);
                statusText = LoweredCalls.stringResource(R.string.update_download_complete, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else if (update2 != null && !updateAvailable) {
                composerImpl.startReplaceGroup(-1242196500);
                statusText = LoweredCalls.stringResource(R.string.update_up_to_date, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(146691292);
                composerImpl.endReplaceGroup();
                // The empty fallback makes the blank check below skip the status Text entirely.
                statusText = "";
            }
            // A blank status, whether empty, whitespace only, or an error message of spaces, emits
            // no Text node. Nothing else in the column shifts, because the column only spaces the
            // children that exist.
            if (!kotlin.text.StringsKt.isBlank(statusText)) {
                composerImpl.startReplaceGroup(146811853);
                TextStyle statusStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium();
                LoweredCallsUpdate.Text(statusText, null, ColorTokens.getOnBackground(), 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                        null, statusStyle, composerImpl, 384, 3120, 55290);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(147163424);
                composerImpl.endReplaceGroup();
            }
            // Closes the title column and then the header row. Later sections are children of the
            // main column again.
            composerImpl.endNode();
            composerImpl.endNode();
            String notes;
            if (update2 != null) {
                notes = update2.getNotes();
            } else {
                notes = null;
            }
            // The normalised notes are remembered and recomputed only when the raw notes string
            // changes or on first composition. An unchanged string skips the blank check.
            boolean notesChanged = composerImpl.changed(notes);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (notesChanged || rememberedValue4 == empty) {
                // Blank notes are treated as absent.
                if (notes == null || kotlin.text.StringsKt.isBlank(notes)) {
                    notes = null;
                }
                composerImpl.updateRememberedValue(notes);
                rememberedValue4 = notes;
            }
            String visibleNotes = (String) rememberedValue4;
            // Notes are hidden during a download and when the notes are null or blank. The
            // notesFocusRequester then targets nothing.
            if (!inProgress && visibleNotes != null) {
                composerImpl.startReplaceGroup(1966903242);
                // Scroll position starts at 0 and is remembered while this branch stays composed.
                // Leaving the branch, for example by starting a download, discards it.
                ScrollState scrollState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (rememberedValue5 == empty) {
                    rememberedValue5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                // A focus flag for the notes box, shared by the focus-change handler that writes
                // it and the content-draw block that reads it.
                MutableState focused = (MutableState) rememberedValue5;
                Object rememberedValue6 = composerImpl.rememberedValue();
                if (rememberedValue6 == empty) {
                    // A coroutine scope tied to this composition, created once and used by the
                    // focus and key handlers to launch animations and scrolls.
                    rememberedValue6 = androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                CoroutineScope coroutineScope = (CoroutineScope) rememberedValue6;
                long focusRing = ColorTokens.getFocusRing(composerImpl);
                long backgroundCard = ColorTokens.getBackgroundCard(composerImpl);
                // The pulse colour is the tertiary text colour at 20% alpha. Its value is part of
                // the key that rebuilds the focus handler.
                long pulseColor = LoweredCalls.Color_copy(ColorTokens.getTextTertiary(composerImpl), 0.2F);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (rememberedValue7 == empty) {
                    // The animatable colour starts transparent and is kept across recompositions.
                    // The behind-draw block reads it, so the box shows no tint until something
                    // animates it.
                    rememberedValue7 = LoweredCallsUpdate.Animatable(LoweredCallsTrailer.Color_Transparent());
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                Animatable animatable = (Animatable) rememberedValue7;
                // The notes box spans the full width, grows up to 220 high so longer notes scroll,
                // and is clipped to 8-radius corners so the drawing below stays inside the rounded
                // outline.
                Modifier notesBox = androidx.compose.ui.draw.ClipKt.clip(LoweredCallsUpdate.heightIn(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 220, 1), LoweredCalls.RoundedCornerShape(8));
                boolean animatableChanged = composerImpl.changedInstance(animatable);
                Object rememberedValue8 = composerImpl.rememberedValue();
                if (animatableChanged || rememberedValue8 == empty) {
                    rememberedValue8 = new BehindDrawBlock(animatable, 0);
                    composerImpl.updateRememberedValue(rememberedValue8);
                }
                Modifier drawnBox = androidx.compose.ui.draw.DrawModifierKt.drawBehind(notesBox, (Function1) rememberedValue8);
                // The focus handler is rebuilt when the scope or animatable instance changes or
                // when the pulse colour value changes.
                boolean pulseChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(animatable)
                        | composerImpl.changed(pulseColor);
                Object rememberedValue9 = composerImpl.rememberedValue();
                if (pulseChanged || rememberedValue9 == empty) {
                    rememberedValue9 = new PulseBlock(focused, coroutineScope, animatable, pulseColor);
                    composerImpl.updateRememberedValue(rememberedValue9);
                }
                // Focus changes on the notes box go to the pulse block. It holds the focused flag,
                // scope, animatable and pulse colour.
                Modifier focusAwareBox = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(drawnBox, (Function1) rememberedValue9);
                boolean scrollChanged = composerImpl.changed(scrollState) | composerImpl.changedInstance(coroutineScope);
                Object rememberedValue10 = composerImpl.rememberedValue();
                if (scrollChanged || rememberedValue10 == empty) {
                    // Key events reaching the notes box go to a handler built from the scroll
                    // state and scope, which is rebuilt if either instance changes.
                    rememberedValue10 = new CallbackLambda(scrollState, coroutineScope, 0);
                    composerImpl.updateRememberedValue(rememberedValue10);
                }
                // The key handler sits before focusable, and the focus requester is applied last
                // in the chain so it targets this focusable box.
                Modifier focusableBox = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(LoweredCallsUpdate.focusable(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(focusAwareBox, (Function1) rememberedValue10), false, null,
                        3), notesFocusRequester);
                boolean drawChanged = composerImpl.changed(scrollState) | composerImpl.changed(backgroundCard)
                        | composerImpl.changed(focusRing);
                Object rememberedValue11 = composerImpl.rememberedValue();
                if (drawChanged || rememberedValue11 == empty) {
                    // The content-draw block gets the scroll state, card colour, focused flag and
                    // focus-ring colour, and is rebuilt when the scroll state or either colour
                    // changes.
                    rememberedValue11 = new ProgressDrawBlock(scrollState, backgroundCard, focused, focusRing);
                    composerImpl.updateRememberedValue(rememberedValue11);
                }
                // Padding of 12 and 10 comes after the drawing and focus modifiers, so those cover
                // the whole clipped box. verticalScroll is applied last, so only the inner
                // Markdown content moves.
                Modifier notesModifier = LoweredCallsUpdate.verticalScroll(LoweredCalls.padding(androidx.compose.ui.draw.DrawModifierKt.drawWithContent(focusableBox, (Function1) rememberedValue11), innerSpacing,
                        10), scrollState);
                MeasurePolicy notesPolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(topStart, false);
                int hashCode5 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap notesLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedNotes = ComposedModifierKt.materializeModifier(composerImpl, notesModifier);
                Function0 notesConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(notesConstructor);
                } else {
                    composerImpl.useNode();
                }
                LoweredCalls.Updater_set(composerImpl, notesPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                LoweredCalls.Updater_set(composerImpl, notesLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                LoweredCallsUpdate.nodeTail(composerImpl, hashCode5, composerImpl, composerImpl, materializedNotes);
                // The Markdown text fills the width with padding on one side only, keeping it
                // clear of anything drawn along that edge.
                Modifier markdownModifier = LoweredCalls.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, 6, 0.0F, 11);
                long onBackground = ColorTokens.getOnBackground();
                MarkdownColors markdownColors = UpdateNotesMarkdownKt.notesMarkdownColors(onBackground, composerImpl, 0);
                // Body text keeps the theme's body-medium style but with a 24 sp line height,
                // giving wrapped note lines extra spacing.
                TextStyle bodyStyle = LoweredCallsUpdate.TextStyle_copy(MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium(), 0L, 0L, null, null, 0L, 0L, TextUnitKt.getSp(24), null,
                        null, 16646143);
                // The three heading levels map to title large, medium and small, each recoloured
                // with the background colour token, the same token used for the dialog title.
                TextStyle heading1 = LoweredCallsUpdate.TextStyle_copy(MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleLarge(), ColorTokens.getBackground(), 0L, null, null, 0L, 0L,
                        0L, null, null, 16777214);
                TextStyle heading2 = LoweredCallsUpdate.TextStyle_copy(MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleMedium(), ColorTokens.getBackground(), 0L, null, null, 0L,
                        0L, 0L, null, null, 16777214);
                TextStyle heading3 = LoweredCallsUpdate.TextStyle_copy(MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleSmall(), ColorTokens.getBackground(), 0L, null, null, 0L,
                        0L, 0L, null, null, 16777214);
                MarkdownTypography markdownTypography = UpdateNotesMarkdownKt.notesMarkdownTypography(heading1, heading2, heading3,
                        bodyStyle, composerImpl, 0);
                // Renders the normalised non-blank notes with the colours and typography built
                // above.
                UpdateNotesMarkdownKt.NotesMarkdown(visibleNotes, markdownColors, markdownTypography, markdownModifier,
                        composerImpl, 0);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1973603334);
                composerImpl.endReplaceGroup();
            }
            // The progress section is driven by the downloadInProgress field, not by the state's
            // downloading flag.
            if (inProgress) {
                composerImpl.startReplaceGroup(1973723428);
                // Percent truncates and then clamps. For example, 0.456 becomes 45, 1.2 becomes
                // 120 and is clamped to 100, and a null progress becomes 0.
                int percent = kotlin.ranges.RangesKt.coerceIn((int) ((downloadProgress != null ? downloadProgress.floatValue() : 0.0F) * 100),
                        0, 100);
                // The bar width animates toward the progress clamped to 0..1 over 180 ms, so jumps
                // in reported progress slide instead of snapping.
                State progress = AnimateAsStateKt.animateFloatAsState(kotlin.ranges.RangesKt.coerceIn(downloadProgress != null ? downloadProgress.floatValue() : 0.0F,
                        0.0F, 1.0F), AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "downloadProgress", null, composerImpl, 3120, 20);
                Modifier progressModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                // The progress column stacks the label row and the bar 8 apart.
                MeasurePolicy progressPolicy = LoweredCalls.columnMeasurePolicy(LoweredCalls.spacedBy(8), start, composerImpl, 6);
                int hashCode5 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap progressLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedProgress = ComposedModifierKt.materializeModifier(composerImpl, progressModifier);
                Function0 progressConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(progressConstructor);
                } else {
                    composerImpl.useNode();
                }
                LoweredCalls.Updater_set(composerImpl, progressPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                LoweredCalls.Updater_set(composerImpl, progressLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                LoweredCallsUpdate.nodeTail(composerImpl, hashCode5, composerImpl, composerImpl, materializedProgress);
                Modifier labelRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                // The label row packs its two texts at the start, so the percent follows the label
                // directly.
                MeasurePolicy labelRowPolicy = LoweredCalls.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 54);
                int hashCode6 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap labelRowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedLabelRow = ComposedModifierKt.materializeModifier(composerImpl, labelRowModifier);
                Function0 labelRowConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(labelRowConstructor);
                } else {
                    composerImpl.useNode();
                }
                LoweredCalls.Updater_set(composerImpl, labelRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                LoweredCalls.Updater_set(composerImpl, labelRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                LoweredCallsUpdate.nodeTail(composerImpl, hashCode6, composerImpl, composerImpl, materializedLabelRow);
                String downloadingText = LoweredCalls.stringResource(R.string.update_downloading, composerImpl, 0);
                TextStyle downloadingStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium();
                LoweredCallsUpdate.Text(downloadingText, null, ColorTokens.getOnBackground(), 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, downloadingStyle, composerImpl, 384, 0, 65530);
                // %3d pads to three characters, so 5 renders as "  5%" and 100 as "100%", keeping
                // the text width steady as progress grows.
                String percentText = String.format("%3d%%", Arrays.copyOf(new Object[]{Integer.valueOf(percent)}, 1));
                TextStyle percentStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium();
                LoweredCallsUpdate.Text(percentText, null, ColorTokens.getOnBackground(), 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, percentStyle, composerImpl, 384, 0, 65530);
                composerImpl.endNode();
                // The bar is a full-width box of height 10 that layers a track and a fill from its
                // top-start corner.
                Modifier barModifier = LoweredCalls.height(SizeKt.fillMaxWidth(modifier, 1.0F), 10);
                MeasurePolicy barPolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(topStart, false);
                int hashCode7 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap barLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedBar = ComposedModifierKt.materializeModifier(composerImpl, barModifier);
                Function0 barConstructor = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(barConstructor);
                } else {
                    composerImpl.useNode();
                }
                LoweredCalls.Updater_set(composerImpl, barPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                LoweredCalls.Updater_set(composerImpl, barLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                LoweredCallsUpdate.nodeTail(composerImpl, hashCode7, composerImpl, composerImpl, materializedBar);
                Modifier trackModifier = SizeKt.fillMaxSize(modifier, 1.0F);
                long trackColor = LoweredCalls.Color_copy(ColorTokens.getBackgroundElevated(composerImpl), 0.7F);
                // A radius of 999 far exceeds half the bar height, which gives both the track and
                // the fill fully rounded ends.
                float pillRadius = 999;
                LoweredCalls.Box(LoweredCalls.background(trackModifier, trackColor, LoweredCalls.RoundedCornerShape(pillRadius)), composerImpl, 0);
                // The fill width is the animated fraction of the bar. At 0.0 the fill has zero
                // width and only the track shows.
                LoweredCalls.Box(LoweredCalls.background(SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(modifier, 1.0F), ((Number) progress.getValue()).floatValue()),
                        ColorTokens.getRating(), LoweredCalls.RoundedCornerShape(pillRadius)), composerImpl, 0);
                // Closes the bar box and then the progress column.
                composerImpl.endNode();
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1976216262);
                composerImpl.endReplaceGroup();
            }
            // The unknown-sources hint shares its flag with the button chain below, where the same
            // flag selects the sources button.
            if (showUnknownSources) {
                composerImpl.startReplaceGroup(1976298908);
                String unknownSourcesText = LoweredCalls.stringResource(R.string.update_unknown_sources, composerImpl, 0);
                TextStyle unknownSourcesStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium();
                LoweredCallsUpdate.Text(unknownSourcesText, null, ColorTokens.getOnBackground(), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, unknownSourcesStyle, composerImpl, 384, 0, 65530);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1976541638);
                composerImpl.endReplaceGroup();
            }
            Alignment.Horizontal buttonAlignment = Alignment.Companion.getEnd();
            // Buttons are 16 apart and packed toward the end edge, so they sit right-aligned in a
            // full-width row.
            Arrangement.Horizontal buttonArrangement = LoweredCallsUpdate.spacedBy(spacing, buttonAlignment);
            Modifier buttonRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy buttonRowPolicy = LoweredCalls.rowMeasurePolicy(buttonArrangement, Alignment.Companion.getTop(), composerImpl, 6);
            int hashCode5 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap buttonRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedButtonRow = ComposedModifierKt.materializeModifier(composerImpl, buttonRowModifier);
            Function0 buttonRowConstructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(buttonRowConstructor);
            } else {
                composerImpl.useNode();
            }
            LoweredCalls.Updater_set(composerImpl, buttonRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            LoweredCalls.Updater_set(composerImpl, buttonRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            LoweredCallsUpdate.nodeTail(composerImpl, hashCode5, composerImpl, composerImpl, materializedButtonRow);
            // The primary button is present whenever the dialog composes, so primaryFocusRequester
            // always has a target.
            Modifier primaryModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, primaryFocusRequester);
            long buttonColor = ColorTokens.getBackgroundElevated(composerImpl);
            long buttonTextColor = ColorTokens.getBackground();
            long focusedColor = ColorTokens.getTextTertiary(composerImpl);
            long focusedTextColor = ColorTokens.getRating();
            ButtonColors primaryColors = LoweredCallsUpdate.ButtonDefaults_colors(buttonColor, buttonTextColor, focusedColor, focusedTextColor, 0L, 0L,
                    composerImpl, 240);
            // Each button uses 12-radius rounded corners. The same colour tokens are reused across
            // buttons: elevated background, background-coloured text, and tertiary or rating
            // colours when focused.
            ButtonShape primaryShape = LoweredCallsUpdate.ButtonDefaults_shape(LoweredCalls.RoundedCornerShape(innerSpacing), 30);
            LoweredCallsContent.Button(onPrimaryClick, primaryModifier, false, primaryShape, primaryColors, null, null,
                    UpdateDialogButtonContents.leadingButtonContent, composerImpl, 0, 384, 3900);
            FocusRequester secondaryFocus = this.secondaryFocusRequester;
            // Only one second-button branch runs: unknown sources wins over a downloaded APK,
            // which wins over the update actions. When none applies, only the primary button is
            // shown.
            if (showUnknownSources) {
                composerImpl.startReplaceGroup(-130499678);
                Modifier sourcesModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, secondaryFocus);
                long sourcesColor = ColorTokens.getBackgroundElevated(composerImpl);
                long sourcesTextColor = ColorTokens.getBackground();
                long sourcesFocusedColor = ColorTokens.getTextTertiary(composerImpl);
                long sourcesFocusedTextColor = ColorTokens.getRating();
                ButtonColors sourcesColors = LoweredCallsUpdate.ButtonDefaults_colors(sourcesColor, sourcesTextColor, sourcesFocusedColor,
                        sourcesFocusedTextColor, 0L, 0L, composerImpl, 240);
                ButtonShape sourcesShape = LoweredCallsUpdate.ButtonDefaults_shape(LoweredCalls.RoundedCornerShape(innerSpacing), 30);
                LoweredCallsContent.Button(onSourcesClick, sourcesModifier, false, sourcesShape, sourcesColors, null, null,
                        UpdateDialogButtonContents.sourcesButtonContent, composerImpl, 0, 384, 3900);
                composerImpl.endReplaceGroup();
            } else if (downloadedApkPath != null) {
                composerImpl.startReplaceGroup(-129647209);
                // The downloaded button's enabled state comes from the caller's MutableState, so
                // the caller can disable it without rebuilding this object.
                boolean enabled = (Boolean) downloadedButtonEnabled.getValue();
                Modifier downloadedModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, secondaryFocus);
                long downloadedColor = ColorTokens.getBackgroundElevated(composerImpl);
                long downloadedTextColor = ColorTokens.getBackground();
                long downloadedFocusedColor = ColorTokens.getTextTertiary(composerImpl);
                long downloadedFocusedTextColor = ColorTokens.getRating();
                ButtonColors downloadedColors = LoweredCallsUpdate.ButtonDefaults_colors(downloadedColor, downloadedTextColor, downloadedFocusedColor,
                        downloadedFocusedTextColor, 0L, 0L, composerImpl, 240);
                ButtonShape downloadedShape = LoweredCallsUpdate.ButtonDefaults_shape(LoweredCalls.RoundedCornerShape(innerSpacing), 30);
                LoweredCallsContent.Button(onDownloadedClick, downloadedModifier, enabled, downloadedShape, downloadedColors, null, null,
                        UpdateDialogButtonContents.downloadedButtonContent, composerImpl, 0, 384, 3892);
                composerImpl.endReplaceGroup();
            } else if (showUpdateActions) {
                composerImpl.startReplaceGroup(-128767460);
                // The update button is disabled while the state reports downloading, and its
                // disabled colours are the normal background and text at 50% alpha.
                boolean enabled = !uiState.isDownloading();
                Modifier updateModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, secondaryFocus);
                ButtonColors updateColors = LoweredCallsUpdate.ButtonDefaults_colors(ColorTokens.getBackgroundElevated(composerImpl),
                        ColorTokens.getBackground(), ColorTokens.getTextTertiary(composerImpl), ColorTokens.getRating(),
                        LoweredCalls.Color_copy(ColorTokens.getBackgroundElevated(composerImpl), 0.5F),
                        LoweredCalls.Color_copy(ColorTokens.getBackground(), 0.5F), composerImpl, 48);
                ButtonShape updateShape = LoweredCallsUpdate.ButtonDefaults_shape(LoweredCalls.RoundedCornerShape(innerSpacing), 30);
                // The button content is remembered under a fixed key and given the current
                // uiState, so its label can reflect the state.
                ComposableLambda updateContent = ComposableLambdaKt.rememberComposableLambda(-1787932370, true, new ComposeLambdaDispatcher(0, uiState), composerImpl, 54);
                LoweredCallsContent.Button(onUpdateClick, updateModifier, enabled, updateShape, updateColors, null, null, updateContent,
                        composerImpl, 0, 384, 3892);
                ButtonColors secondaryColors = LoweredCallsUpdate.ButtonDefaults_colors(ColorTokens.getBackgroundElevated(composerImpl),
                        ColorTokens.getBackground(), ColorTokens.getTextTertiary(composerImpl), ColorTokens.getRating(),
                        0L, 0L, composerImpl, 240);
                ButtonShape secondaryShape = LoweredCallsUpdate.ButtonDefaults_shape(LoweredCalls.RoundedCornerShape(innerSpacing), 30);
                // The trailing button in the update branch has no modifier, so none of the focus
                // requesters point at it.
                LoweredCallsContent.Button(this.onSecondaryClick, null, false, secondaryShape, secondaryColors, null, null,
                        UpdateDialogButtonContents.trailingButtonContent, composerImpl, 0, 384, 3902);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-127009791);
                composerImpl.endReplaceGroup();
            }
            // Closes the button row, then the main column, then the outer card box. This balances
            // the three nodes still open at this point.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
            return unit;
        }
        // Skipped pass: the composer keeps the previous output for this group without running any
        // of the code above.
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
