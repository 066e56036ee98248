/*
 * Builds two pieces of list-management UI as functions of a composer and change flags; a variant
 * tag set by the constructor picks which one. Variant 0 emits a fixed-width panel: a box holding a
 * column with a heading, an optional subtitle, either an empty-state message or a scrolling list,
 * and two rows of action buttons, all disabled while the enabled field is true. Variant 1 reads
 * several shared states, remembers three callbacks built from them, and passes everything to
 * TraktListsBar. Fields are reused across the two variants with different types, so each branch
 * casts them back before use.
 */
package app.library;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.Function;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.LoweredCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.layout.DragState;

import actions.ListActionLambda;

import app.player2.TraktListsKt;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.TextStyle;

import com.skrcatelog.app.R;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.lazy.LazyDslKt;

import java.util.List;
import java.util.Map;

import androidx.tv.material3.TextKt;
import androidx.tv.material3.Typography;
import androidx.tv.material3.ButtonKt;
import androidx.tv.material3.TypographyKt;

import androidx.tv.material3.ButtonDefaults;

import androidx.compose.ui.graphics.ColorKt;

import ui.theme.ColorTokens;
import ui.theme.SysalinExtendedColors;
import ui.theme.SysalinTheme;

public final class LibraryListsContent implements Function2 {
    /**
     * Either 0 or 1; it decides how invoke casts title, onDismiss, onEdit, onDelete, onMove,
     * onSettings and buttonModifier.
     */
    public final int variant;
    /**
     * Variant 0 keeps the selected list id here, a String that is null when nothing is selected;
     * variant 1 keeps a fallback FocusRequester here.
     */
    public final Object title;
    public final List lists;
    /**
     * Variant 0 reads this as a busy flag: when true it disables every button, and it is also one
     * key of the remembered list content. Variant 1 passes it straight to TraktListsBar.
     */
    public final boolean enabled;
    public final FocusRequester modifier;
    /**
     * onDismiss through onMove hold Function0 callbacks in variant 0. In variant 1 they hold, in
     * order, the label Map and the input, focused and pending MutableState objects.
     */
    public final Object onDismiss;
    public final Object onEdit;
    public final Object onDelete;
    public final Object onMove;
    public final Function onSettings;
    public final Function1 onSelect;
    /**
     * Holds a Function0 for the toggle button in variant 0, and the MutableState holding the bar's
     * String value in variant 1.
     */
    public final Object buttonModifier;
    /**
     * In variant 0 this is attached to the toggle button as its focus requester; in variant 1 it
     * is passed to TraktListsBar.
     */
    public final FocusRequester onToggle;
    public final String subtitle;

    /**
     * Variant 0 constructor: title receives the selected list id, and each callback is stored in
     * the field of the same name for invoke to cast back.
     */
    public LibraryListsContent(String subtitle, List lists, String title, boolean enabled, Function1 onSelect,
            FocusRequester modifier, Function0 onDismiss, Function0 onEdit, Function0 onDelete, Function0 onMove, Function0 onSettings,
            FocusRequester onToggle, Function0 buttonModifier) {
        this.variant = 0;
        this.subtitle = subtitle;
        this.lists = lists;
        this.title = title;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onMove = onMove;
        this.onSettings = onSettings;
        this.onToggle = onToggle;
        this.buttonModifier = buttonModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // The composer returns this sentinel from rememberedValue when a slot has not been written
        // yet; each remember block compares against it to know it must build a value.
        Object emptyMarker = Composer.Companion.getEmpty();
        switch (variant) {
            case 0:
                {
                    String selectedListId = (String) title;
                    Function0 onDismissAction = (Function0) onDismiss;
                    Function0 onEditAction = (Function0) onEdit;
                    Function0 onDeleteAction = (Function0) onDelete;
                    Function0 onMoveAction = (Function0) onMove;
                    Function0 onSettingsAction = (Function0) onSettings;
                    Function0 buttonAction = (Function0) buttonModifier;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // shouldExecute gets false only when the low two bits equal 2, for example
                    // changed = 2; with changed = 0 or 3 it gets true. When shouldExecute returns
                    // false, skipToGroupEnd keeps the previous output instead of rebuilding the
                    // panel.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The panel is 620 wide with a rounded background of radius 16. Padding of
                        // 24 is applied after the background, so the colored area covers the full
                        // width and only the content is inset.
                        Modifier panelModifier = LoweredCalls.padding(LoweredCalls.background(LoweredCalls.width(modifierCompanion, 620),
                                ColorTokens.surface(composerImpl), LoweredCalls.RoundedCornerShape(16)), 24);
                        // Panel box node
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        // Every node below is emitted in the same order: read the key hash and
                        // locals, materialize the modifier, start a reusable node, create or reuse
                        // it, then push in the measure policy, locals, key hash and modifier. Each
                        // node stays open until its matching endNode.
                        int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, panelModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // startReusableNode must come before createNode or useNode. getInserting
                        // picks between them: true the first time this position is composed, false
                        // on recomposition, when the existing node is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        LoweredCalls.Updater_set(composerImpl, boxPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        LoweredCalls.Updater_set(composerImpl, boxLocals, setLocals);
                        Integer boxKeyHashValue = boxKeyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        LoweredCalls.Updater_init(composerImpl, boxKeyHashValue, setKeyHash);
                        Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        LoweredCalls.Updater_reconcile(composerImpl, applyKeyHash);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        LoweredCalls.Updater_set(composerImpl, boxModifier, setModifier);
                        // Content column node
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LoweredCalls.spacedBy(14), Alignment.Companion.getStart(), composerImpl, 6);
                        // Everything emitted from here until the closing endNode calls becomes a
                        // child of this column, placed start-aligned with 14 between children.
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        // The column gets the bare Modifier companion, so it adds no size or
                        // decoration of its own inside the padded box.
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        LoweredCalls.Updater_set(composerImpl, columnPolicy, setMeasurePolicy);
                        LoweredCalls.Updater_set(composerImpl, columnLocals, setLocals);
                        LoweredCalls.Updater_set(composerImpl, columnKeyHash, setKeyHash); LoweredCalls.Updater_reconcile(composerImpl, applyKeyHash);
                        LoweredCalls.Updater_set(composerImpl, columnModifier, setModifier);
                        // The heading comes from a string resource and uses the theme's titleLarge
                        // style with the primary text color; the buttons below reuse the same
                        // color for their content.
                        String heading = StringResources_androidKt.stringResource(R.string.library_manage_trakt_lists, composerImpl, 0);
                        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                        TextStyle headingStyle = ((Typography) composerImpl.consume(typographyLocal)).getTitleLarge();
                        long textColor = ColorTokens.textPrimary;
                        TextKt.Text(heading, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composerImpl, 0, 0, 65530);
                        String subtitle = this.subtitle;
                        // The with-subtitle and without-subtitle branches use distinct
                        // replace-group keys, so when subtitle switches between null and non-null
                        // the composer replaces that content instead of matching slots from the
                        // other branch. The else branch opens an empty group for the same reason.
                        if (subtitle != null) {
                            composerImpl.startReplaceGroup(255756078);
                            TextStyle subtitleStyle = ((Typography) composerImpl.consume(typographyLocal)).getBodyMedium();
                            TextKt.Text(subtitle, null, ColorKt.Color(4294948534L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 384, 0, 65530);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(255957485);
                            composerImpl.endReplaceGroup();
                        }
                        List lists = this.lists;
                        boolean empty = lists.isEmpty();
                        boolean busy = enabled;
                        // An empty list shows a message in the theme's secondary text color in
                        // place of the lazy column; each branch sits in its own replace group, as
                        // with the subtitle.
                        if (empty) {
                            composerImpl.startReplaceGroup(256032443);
                            String emptyText = StringResources_androidKt.stringResource(R.string.library_no_lists, composerImpl, 0);
                            TextStyle emptyStyle = ((Typography) composerImpl.consume(typographyLocal)).getBodyMedium();
                            TextKt.Text(emptyText, null, ((SysalinExtendedColors) composerImpl.consume(SysalinTheme.localColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composerImpl, 0, 0, 65530);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(256339498);
                            // The list area is full width with a fixed height of 220 and 10
                            // between items, so a long list scrolls inside the panel instead of
                            // growing it.
                            Modifier listsModifier = LoweredCalls.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 220);
                            Arrangement.HorizontalOrVertical listsArrangement = LoweredCalls.spacedBy(10);
                            // The non-short-circuiting | makes every changed call run on every
                            // pass, which keeps the composer's slot reads aligned. The DragState
                            // content is rebuilt whenever lists, the selection, busy or onSelect
                            // differ; for example, selecting another list creates a new one.
                            boolean listsChanged = composerImpl.changed(lists) | composerImpl.changed(selectedListId)
                                    | composerImpl.changed(busy);
                            Function1 onSelect = this.onSelect;
                            boolean itemsChanged = listsChanged | composerImpl.changed(onSelect);
                            Object cachedContent = composerImpl.rememberedValue();
                            Object itemsContent;
                            if (!itemsChanged && cachedContent != emptyMarker) {
                                itemsContent = cachedContent;
                            } else {
                                // DragState is cast to Function1 and passed as the LazyColumn
                                // content. It receives the selection, the lists, onSelect, the
                                // modifier focus requester and busy.
                                itemsContent = new DragState(selectedListId, lists, onSelect, modifier, busy);
                                composerImpl.updateRememberedValue(itemsContent);
                            }
                            LazyDslKt.LazyColumn(listsModifier, null, null, false, listsArrangement, null, null, false, null, (Function1) itemsContent, composerImpl, 24582, 494);
                            composerImpl.endReplaceGroup();
                        }
                        // First action row
                        float buttonSpacing = 10;
                        Arrangement.HorizontalOrVertical rowArrangement = LoweredCalls.spacedBy(buttonSpacing);
                        Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
                        // Row children are spaced 10 apart and top-aligned; buttonSpacing is
                        // reused for the second row.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl, 6);
                        int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        LoweredCalls.Updater_set(composerImpl, rowPolicy, setMeasurePolicy);
                        LoweredCalls.Updater_set(composerImpl, rowLocals, setLocals);
                        LoweredCalls.Updater_set(composerImpl, rowKeyHash, setKeyHash); LoweredCalls.Updater_reconcile(composerImpl, applyKeyHash);
                        LoweredCalls.Updater_set(composerImpl, rowModifier, setModifier);
                        // Dismiss and toggle need only that nothing is busy. Edit, delete, move
                        // and settings also need a selected list id, so while selectedListId is
                        // null those four stay disabled.
                        boolean actionsEnabled = !busy;
                        RoundedCornerShape defaultShape = ButtonDefaults.INSTANCE.getContainerShape();
                        // Every button in this row uses the theme's button container color and the
                        // primary text color; each label comes from a shared composable singleton.
                        ButtonKt.Button(onDismissAction, null, null, actionsEnabled, null, null, null, ButtonDefaults.INSTANCE.colors(ColorTokens.buttonContainer(composerImpl), textColor, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 0, 252), null, null, null, null, LibraryComposableSingletons.dismissButtonContent, composerImpl, 0, 384, 3958);
                        ButtonKt.Button(onEditAction, null, null, !busy && selectedListId != null, null, null, null, ButtonDefaults.INSTANCE.colors(ColorTokens.buttonContainer(composerImpl), textColor, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 0, 252), null, null, null, null, LibraryComposableSingletons.editButtonContent, composerImpl, 0, 384, 3958);
                        ButtonKt.Button(onDeleteAction, null, null, !busy && selectedListId != null, null, null, null, ButtonDefaults.INSTANCE.colors(ColorTokens.buttonContainer(composerImpl), textColor, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 0, 252), null, null, null, null, LibraryComposableSingletons.deleteButtonContent, composerImpl, 0, 384, 3958);
                        boolean moveEnabled = !busy && selectedListId != null;
                        ButtonKt.Button(onMoveAction, null, null, moveEnabled, null, null, null, ButtonDefaults.INSTANCE.colors(ColorTokens.buttonContainer(composerImpl), textColor, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 0, 252), null, null, null, null, LibraryComposableSingletons.moveButtonContent, composerImpl, 0, 384, 3958);
                        // Closes the first row; the second row is then emitted as another child of
                        // the same column.
                        composerImpl.endNode();
                        // Second action row
                        MeasurePolicy secondRowPolicy = RowKt.rowMeasurePolicy(LoweredCalls.spacedBy(buttonSpacing), rowAlignment, composerImpl, 6);
                        int secondRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap secondRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier secondRowModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        LoweredCalls.Updater_set(composerImpl, secondRowPolicy, setMeasurePolicy);
                        LoweredCalls.Updater_set(composerImpl, secondRowLocals, setLocals);
                        LoweredCalls.Updater_set(composerImpl, secondRowKeyHash, setKeyHash); LoweredCalls.Updater_reconcile(composerImpl, applyKeyHash);
                        LoweredCalls.Updater_set(composerImpl, secondRowModifier, setModifier);
                        boolean settingsEnabled = !busy && selectedListId != null;
                        // The settings button uses a fixed container color instead of the theme
                        // container color used by the other buttons.
                        ButtonKt.Button(onSettingsAction, null, null, settingsEnabled, null, null, null, ButtonDefaults.INSTANCE.colors(ColorKt.Color(4283048739L), textColor, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 0, 252), null, null, null, null, LibraryComposableSingletons.settingsButtonContent, composerImpl, 0, 384, 3958);
                        // Only the toggle button carries a focusRequester modifier, so onToggle
                        // can move focus to it.
                        ButtonKt.Button(buttonAction, FocusRequesterModifierKt.focusRequester(modifierCompanion, onToggle), null, actionsEnabled, null, null, null, ButtonDefaults.INSTANCE.colors(ColorTokens.buttonContainer(composerImpl), textColor, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 0, 252), null, null, null, null, LibraryComposableSingletons.toggleButtonContent, composerImpl, 0, 384, 3956);
                        // These three endNode calls close, in order, the second row, the column
                        // and the panel box. Dropping or reordering them would leave nodes open
                        // and misnest the content that follows.
                        composerImpl.endNode(); composerImpl.endNode(); composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    FocusRequester fallbackFocus = (FocusRequester) title;
                    Map labelMap = (Map) onDismiss;
                    MutableState inputState = (MutableState) onEdit;
                    MutableState focusedState = (MutableState) onDelete;
                    MutableState pendingState = (MutableState) onMove;
                    Function1 onSecondary = (Function1) onSettings;
                    State valueState = (MutableState) buttonModifier;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        // Reading valueState and focusedState here subscribes this composition to
                        // them, so a change to either one recomposes the bar.
                        String value = (String) valueState.getValue();
                        // When focusedState is false the bar gets FocusRequester.Default; when it
                        // is true the bar gets fallbackFocus.
                        FocusRequester focus = !((Boolean) focusedState.getValue()).booleanValue() ? FocusRequester.Companion.getDefault()
                                : fallbackFocus;
                        // The three remember blocks consume composer slots in this fixed order, so
                        // none of them can be made conditional. Each value is rebuilt only when
                        // one of its keys changed or its slot is still empty.
                        boolean inputChanged = composerImpl.changed(inputState);
                        Object valueSetter = composerImpl.rememberedValue();
                        if (inputChanged || valueSetter == emptyMarker) {
                            // The setter is built around inputState and kept across passes until
                            // inputState itself is replaced.
                            valueSetter = new StateSetterLambda(inputState, 13);
                            composerImpl.updateRememberedValue(valueSetter);
                        }
                        Function1 onValueChange = (Function1) valueSetter;
                        Function1 onSelect = this.onSelect;
                        boolean selectChanged = composerImpl.changed(onSelect) | composerImpl.changed(focusedState)
                                | composerImpl.changed(pendingState);
                        Object selectCached = composerImpl.rememberedValue();
                        if (selectChanged || selectCached == emptyMarker) {
                            // Both ListActionLambda instances wrap a callback together with the
                            // focused and pending states; they differ in the wrapped callback and
                            // in the trailing number, 1 here and 2 below.
                            selectCached = new ListActionLambda(onSelect, focusedState, pendingState, 1);
                            composerImpl.updateRememberedValue(selectCached);
                        }
                        Function1 selectAction = (Function1) selectCached;
                        boolean secondaryChanged = composerImpl.changed(onSecondary) | composerImpl.changed(focusedState)
                                | composerImpl.changed(pendingState);
                        Object secondaryCached = composerImpl.rememberedValue();
                        if (secondaryChanged || secondaryCached == emptyMarker) {
                            secondaryCached = new ListActionLambda(onSecondary, focusedState, pendingState, 2);
                            composerImpl.updateRememberedValue(secondaryCached);
                        }
                        Function1 secondaryAction = (Function1) secondaryCached;
                        // The first argument is the value read from valueState, not the title
                        // field; selectAction and secondaryAction are passed in place of the raw
                        // onSelect and onSecondary.
                        TraktListsKt.TraktListsBar(value, lists, enabled, modifier, onToggle, focus, labelMap,
                                this.subtitle, onValueChange, selectAction, secondaryAction, composerImpl, 27648);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Variant 1 constructor: fallbackFocus goes into title, labels into onDismiss, inputState into
     * onEdit, focusedState into onDelete, pendingState into onMove, onSecondary into onSettings
     * and valueState into buttonModifier; invoke reads each one back from the same field.
     */
    public LibraryListsContent(List lists, boolean enabled, FocusRequester modifier, FocusRequester onToggle, FocusRequester fallbackFocus,
            Map labels, String subtitle, MutableState inputState, Function1 onSelect, MutableState focusedState, MutableState pendingState,
            Function1 onSecondary, MutableState valueState) {
        this.variant = 1;
        this.lists = lists;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onToggle = onToggle;
        this.title = fallbackFocus;
        this.onDismiss = labels;
        this.subtitle = subtitle;
        this.onEdit = inputState;
        this.onSelect = onSelect;
        this.onDelete = focusedState;
        this.onMove = pendingState;
        this.onSettings = onSecondary;
        this.buttonModifier = valueState;
    }
}
