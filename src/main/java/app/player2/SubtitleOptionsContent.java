/*
 * Builds the composable bodies of the subtitle style options, with event choosing which one. Case
 * 0 draws minus and plus cards around the vertical offset. Case 1 wraps an event-5 instance in a
 * PreviewBox titled Weight. Case 2 lays out a row of text color swatches. Case 3 builds a column
 * holding an outline toggle, a label and a row of outline color swatches. Case 4 wraps an event-0
 * instance in an untitled PreviewBox. Any other event draws a bold toggle. Every click handler
 * captures onChange and, where needed, style or a color, and is kept in the composer's remembered
 * slots so that recompositions reuse it.
 */
package app.player2;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.tv.material3.TextKt;
import androidx.tv.material3.Typography;
import androidx.tv.material3.TypographyKt;
import app.compose.LoweredCalls;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import com.skrcatelog.app.R;

import app.settings3.SubtitleStyleSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class SubtitleOptionsContent implements Function2 {
   /**
    * event selects the branch in invoke. Values 0 to 4 each have their own case, and any other
    * value, such as the 5 used by case 1, renders the bold toggle.
    */
   public final int event;
   public final Function1 onChange;
   public final SubtitleStyleSettings style;

   public SubtitleOptionsContent(
         Function1 function1,
         SubtitleStyleSettings subtitleStyleSettings,
         int n
   ) {
      this.event = n;
      this.onChange = function1;
      this.style = subtitleStyleSettings;
   }

   /**
    * Fills the same three fields as the other constructor, with the style and callback arguments
    * in the opposite order. The argument types decide which overload a caller gets, and both
    * produce equivalent instances.
    */
   public SubtitleOptionsContent(
         SubtitleStyleSettings subtitleStyleSettings,
         Function1 function1,
         int n
   ) {
      this.event = n;
      this.style = subtitleStyleSettings;
      this.onChange = function1;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int n = this.event;
      Composer composer = (Composer) obj;
      // obj2 carries the changed flags and must be a non-null Integer, since unboxing null throws
      // NullPointerException before any branch runs.
      int n2 = (Integer) obj2;
      switch (n) {
         case 0: {
            // The first argument is true unless the low two bits of n2 equal 2. For example, n2 =
            // 2 gives false and n2 = 3 gives true. When shouldExecute returns false,
            // skipToGroupEnd skips this branch's content and keeps what was composed before.
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               ImageVector removeIcon = RemoveKt.getRemove(Icons.Filled.INSTANCE);
               Function1 onChange = this.onChange;
               boolean changed = composer.changed(onChange);
               SubtitleStyleSettings style = this.style;
               boolean changedAny = changed | composer.changed(style);
               // Each handler is kept through rememberedValue and updateRememberedValue. It is
               // rebuilt only when changed reports onChange or style changed, or when the slot
               // equals Composer.Empty.
               Object decrease = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (changedAny || decrease == empty) {
                  // The minus card's handler is SeekActionThunk with code 8, and the plus card
                  // below uses code 9. Both capture the same onChange and style, and the code is
                  // what tells the two handlers apart.
                  decrease = new SeekActionThunk(onChange, style, 8);
                  composer.updateRememberedValue(decrease);
               }
               SubtitleStyleKt.IconCard(removeIcon, (Function0) decrease, null, composer, 0, 4);
               // The middle label is the vertical offset converted with String.valueOf. For
               // example, an offset of -3 shows as -3, and 0 shows as 0.
               SubtitleStyleKt.SectionTitle(String.valueOf(style.getVerticalOffset()), composer, 0);
               ImageVector addIcon = AddKt.getAdd(Icons.Filled.INSTANCE);
               // The plus card's handler sits in the next remembered slot after the minus card's,
               // so the change check is made again for that slot.
               boolean changedAgain = composer.changed(onChange) | composer.changed(style);
               Object increase = composer.rememberedValue();
               if (changedAgain || increase == empty) {
                  increase = new SeekActionThunk(onChange, style, 9);
                  composer.updateRememberedValue(increase);
               }
               SubtitleStyleKt.IconCard(addIcon, (Function0) increase, null, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               // 891631496 is the fixed key of the remembered composable lambda. The inner
               // instance has event 5, so the PreviewBox titled Weight contains the bold toggle
               // from the default branch.
               SubtitleStyleKt.PreviewBox("Weight", ComposableLambdaKt.rememberComposableLambda(891631496, true, new SubtitleOptionsContent(this.style, this.onChange, 5), composer, 0), composer, 54, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               // The row spaces its children 8 apart and aligns them to the top. The node is
               // emitted directly on the composer instead of through a Row call.
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LoweredCalls.spacedBy(8), Alignment.Companion.getTop(), composer, 6);
               // The composite key hash is folded from long to int with Long.hashCode before it is
               // set on the node.
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               // The plain Modifier is resolved against this composer first, so that any composed
               // elements are materialized before the node receives the modifier.
               Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = ComposeUiNode.Companion.getConstructor();
               // The node is built with constructor when composer.getInserting() is true;
               // otherwise useNode() is called. The setters after it are the ones case 3 names
               // setMeasurePolicy, setLocals, setKeyHash, init and setModifier, in that order.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               LoweredCalls.Updater_set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
               LoweredCalls.Updater_set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               LoweredCalls.Updater_init(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
               LoweredCalls.Updater_reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
               LoweredCalls.Updater_set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
               // Keep the order startReplaceGroup, the colorOptions loop, endReplaceGroup,
               // endNode.
               composer.startReplaceGroup(1164654122);
               // One swatch is drawn per entry of colorOptions, in list order. An empty list
               // leaves the row with no children but still opens and closes the group and node.
               Iterator iterator = SubtitleStyleKt.colorOptions.iterator();

               while (iterator.hasNext()) {
                  // Each entry is a boxed color, unboxed to its packed long form before it is
                  // compared or drawn.
                  long color = LoweredCalls.Color_unbox(iterator.next());
                  // A swatch counts as selected when textColor equals the color after toArgb,
                  // so repeated colors would all show as selected.
                  boolean selected = this.style.getTextColor() == LoweredCalls.toArgb(color);
                  Function1 onChange = this.onChange;
                  // The handler key includes color through changed(color), so each swatch keeps
                  // its own SubtitleSelectAction.
                  boolean changed = composer.changed(onChange) | composer.changed(color);
                  Object select = composer.rememberedValue();
                  if (changed || select == Composer.Companion.getEmpty()) {
                     // SubtitleSelectAction type 0 passes onChange a SubtitleTextColor built from
                     // this color's ARGB int when the swatch is clicked.
                     select = new SubtitleSelectAction(onChange, color, 0);
                     composer.updateRememberedValue(select);
                  }

                  // The text color swatches are drawn at their own full color, unlike the outline
                  // swatches in case 3, which are dimmed while the outline is off.
                  SubtitleStyleKt.ColorSwatch(color, selected, (Function0) select, composer, 0);
               }

               composer.endReplaceGroup();
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            SubtitleStyleSettings style = this.style;
            // outlineEnabled is read once, before shouldExecute. The same value drives both the
            // toggle state and the alpha of every outline swatch below, so they stay consistent
            // within one composition.
            boolean outlineEnabled = style.getOutlineEnabled();
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               // 6 is the spacing for both the column and the toggle row, while the swatch row
               // uses 8.
               float spacing = 6;
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LoweredCalls.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
               int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
               Modifier.Companion modifierCompanion = Modifier.Companion;
               Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = ComposeUiNode.Companion.getConstructor();
               // The column node is opened first. The toggle row and the swatch row are each
               // opened inside it and closed by their own endNode, and the final endNode at the
               // end of the branch closes the column.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
               LoweredCalls.Updater_set(composer, columnPolicy, setMeasurePolicy);
               Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               LoweredCalls.Updater_set(composer, columnLocals, setLocals);
               // The key hash is boxed for Updater_init on the column. The two nested rows pass
               // their int hashes through Updater_set instead.
               Integer boxedKeyHash = columnKeyHash;
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               LoweredCalls.Updater_init(composer, boxedKeyHash, setKeyHash);
               Function1 init = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
               LoweredCalls.Updater_reconcile(composer, init);
               Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
               LoweredCalls.Updater_set(composer, columnModifier, setModifier);
               // The toggle row centers its children vertically, so the toggle and the label line
               // up on one axis.
               MeasurePolicy toggleRowPolicy = RowKt.rowMeasurePolicy(LoweredCalls.spacedBy(spacing), Alignment.Companion.getCenterVertically(), composer, 54);
               int toggleRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap toggleRowLocals = composer.getCurrentCompositionLocalMap();
               Modifier toggleRowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               LoweredCalls.Updater_set(composer, toggleRowPolicy, setMeasurePolicy);
               LoweredCalls.Updater_set(composer, toggleRowLocals, setLocals);
               LoweredCalls.Updater_set(composer, toggleRowKeyHash, setKeyHash); LoweredCalls.Updater_reconcile(composer, init);
               LoweredCalls.Updater_set(composer, toggleRowModifier, setModifier);
               Function1 onChange = this.onChange;
               boolean changed = composer.changed(onChange) | composer.changed(style);
               Object toggle = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (changed || toggle == empty) {
                  // The outline toggle's handler is SeekActionThunk with code 11, kept in its own
                  // remembered slot and rebuilt only when onChange or style changes.
                  toggle = new SeekActionThunk(onChange, style, 11);
                  composer.updateRememberedValue(toggle);
               }

               SubtitleStyleKt.ToggleButton(outlineEnabled, (Function0) toggle, composer, 0);
               // The label text comes from the subtitle_style_color string resource and uses the
               // labelSmall style of the Typography read from the composition locals.
               String label = StringResources_androidKt.stringResource(R.string.subtitle_style_color, composer, 0);
               TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelSmall();
               // The label uses Color.copy at 0.7, the same call that dims the swatches below.
               TextKt.Text(label, null, LoweredCalls.Color_copy(LoweredCalls.getWhite(), 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530);
               // This endNode closes the toggle row, so the swatch row that follows becomes the
               // column's second child rather than a child of the toggle row.
               composer.endNode();
               MeasurePolicy swatchRowPolicy = RowKt.rowMeasurePolicy(LoweredCalls.spacedBy(8), Alignment.Companion.getTop(), composer, 6);
               int swatchRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap swatchRowLocals = composer.getCurrentCompositionLocalMap();
               Modifier swatchRowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               LoweredCalls.Updater_set(composer, swatchRowPolicy, setMeasurePolicy);
               LoweredCalls.Updater_set(composer, swatchRowLocals, setLocals);
               LoweredCalls.Updater_set(composer, swatchRowKeyHash, setKeyHash); LoweredCalls.Updater_reconcile(composer, init);
               LoweredCalls.Updater_set(composer, swatchRowModifier, setModifier);
               composer.startReplaceGroup(-915408216);
               Iterator iterator = SubtitleStyleKt.backgroundColorOptions.iterator();

               while (iterator.hasNext()) {
                  long color = LoweredCalls.Color_unbox(iterator.next());
                  // Swatches are dimmed while the outline is off
                  long shownColor = LoweredCalls.Color_copy(color, outlineEnabled ? 1.0F : 0.35F);
                  // Selection is tested against the undimmed color. Example: with the outline off,
                  // a swatch is drawn at alpha 0.35 but still shows as selected when its ARGB int
                  // equals outlineColor.
                  boolean selected = style.getOutlineColor() == LoweredCalls.toArgb(color);
                  // This slot is keyed on style, onChange and color, because SubtitleColorAction
                  // captures all three. A change in any of them rebuilds that swatch's handler.
                  boolean changedColor = composer.changed(style) | composer.changed(onChange) | composer.changed(color);
                  Object select = composer.rememberedValue();
                  if (changedColor || select == empty) {
                     select = new SubtitleColorAction(style, onChange, color);
                     composer.updateRememberedValue(select);
                  }

                  SubtitleStyleKt.ColorSwatch(shownColor, selected, (Function0) select, composer, 0);
               }

               // endReplaceGroup closes the swatch loop's group, the first endNode closes the
               // swatch row, and the second endNode closes the column. Reordering these calls
               // would unbalance the composer's groups.
               composer.endReplaceGroup(); composer.endNode(); composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               // 1341768999 is the fixed key of the remembered lambda. The inner instance has
               // event 0, so this untitled PreviewBox contains the vertical offset controls from
               // case 0.
               SubtitleStyleKt.PreviewBox(null, ComposableLambdaKt.rememberComposableLambda(1341768999, true, new SubtitleOptionsContent(this.onChange, this.style, 0), composer, 0), composer, 48, 1);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               SubtitleStyleSettings style = this.style;
               // The bold flag is read before the handler is looked up. The toggle's handler is
               // SeekActionThunk with code 10, rebuilt only when onChange or style changes or the
               // slot is empty.
               boolean bold = style.getBold();
               Function1 onChange = this.onChange;
               boolean changed = composer.changed(onChange) | composer.changed(style);
               Object toggle = composer.rememberedValue();
               if (changed || toggle == Composer.Companion.getEmpty()) {
                  toggle = new SeekActionThunk(onChange, style, 10);
                  composer.updateRememberedValue(toggle);
               }

               SubtitleStyleKt.ToggleButton(bold, (Function0) toggle, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
