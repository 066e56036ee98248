package app.player2;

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

/**
 * event picks the content. 0 is the vertical offset stepper, 1 a "Weight" preview around event 5,
 * 2 the text color swatches. 3 is the outline toggle with outline swatches, 4 a preview around
 * event 0, and any other value the bold toggle.
 */
public final class SubtitleOptionsContent implements Function2 {
   public final int event;
   public final Function1 onChange;
   public final SubtitleStyleSettings style;

   /**
    * The two constructors take their arguments in swapped order but set the same fields; event 1
    * builds its child with the second one.
    */
   public SubtitleOptionsContent(
         Function1 function1,
         SubtitleStyleSettings subtitleStyleSettings,
         int n
   ) {
      this.event = n;
      this.onChange = function1;
      this.style = subtitleStyleSettings;
   }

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
      int n2 = (Integer) obj2;
      switch (n) {
         case 0: {
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               ImageVector removeIcon = RemoveKt.getRemove(Icons.Filled.INSTANCE);
               Function1 onChange = this.onChange;
               boolean changed = composer.changed(onChange);
               SubtitleStyleSettings style = this.style;
               boolean changedAny = changed | composer.changed(style);
               // Each handler is kept through Q and n0. It is rebuilt only when f reports onChange
               // or style changed, or when the slot equals d1.o_2.a.
               Object decrease = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (changedAny || decrease == empty) {
                  decrease = new SeekActionThunk(onChange, style, 8);
                  composer.updateRememberedValue(decrease);
               }
               SubtitleStyleKt.IconCard(removeIcon, (Function0) decrease, null, composer, 0, 4);
               // Shows the raw verticalOffset with no unit; for example, 12 gives "12".
               SubtitleStyleKt.SectionTitle(String.valueOf(style.verticalOffset), composer, 0);
               ImageVector addIcon = AddKt.getAdd(Icons.Filled.INSTANCE);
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
               // Wraps a new instance with event 5, the bold toggle, under the "Weight" title.
               SubtitleStyleKt.PreviewBox("Weight", ComposableLambdaKt.rememberComposableLambda(891631496, true, new SubtitleOptionsContent(this.style, this.onChange, 5), composer, 0), composer, 54, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               c0.q1_2 rowPolicy = c0.o1_2.a(c0.h_2.h(8), r1.c_2.p, composer, 6);
               int keyHash = Long.hashCode(composer.T);
               d1.s1_2 locals = composer.getCurrentCompositionLocalMap();
               Modifier modifier = r1.a_2.c(composer, Modifier.Companion);
               r2.h_2.d.getClass();
               r2.f_2 constructor = r2.g_2.b;
               // The node is built with constructor when composer.S is true; otherwise q0 is
               // called. The setters after it are the ones case 3 names setMeasurePolicy,
               // setLocals, setKeyHash, init and setModifier, in that order.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               d1.w_2.G(composer, rowPolicy, r2.g_2.f);
               d1.w_2.G(composer, locals, r2.g_2.e);
               d1.w_2.x(composer, keyHash, r2.g_2.g);
               d1.w_2.C(composer, r2.g_2.h);
               d1.w_2.G(composer, modifier, r2.g_2.d);
               // Keep the order c0, the colorOptions loop, p(false), p(true).
               composer.startReplaceGroup(1164654122);
               Iterator iterator = SubtitleStyleKt.colorOptions.iterator();

               while (iterator.hasNext()) {
                  long color = ((y1.u_2) iterator.next()).a;
                  // A swatch counts as selected when textColor equals the color after y1.b0_2.B,
                  // so repeated colors would all show as selected.
                  boolean selected = this.style.textColor == y1.b0_2.B(color);
                  Function1 onChange = this.onChange;
                  // The handler key includes color through e, so each swatch keeps its own
                  // SubtitleSelectAction.
                  boolean changed = composer.changed(onChange) | composer.changed(color);
                  Object select = composer.rememberedValue();
                  if (changed || select == Composer.Companion.getEmpty()) {
                     select = new SubtitleSelectAction(onChange, color, 0);
                     composer.updateRememberedValue(select);
                  }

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
            // outlineEnabled is read once, so the toggle and every swatch dim in this pass use the
            // same value.
            boolean outlineEnabled = style.outlineEnabled;
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               // The column and the toggle row share this spacing; the swatch row uses 8.
               float spacing = 6;
               c0.y_2 columnPolicy = c0.w_2.a(c0.h_2.h(spacing), r1.c_2.s, composer, 6);
               int columnKeyHash = Long.hashCode(composer.T);
               d1.s1_2 columnLocals = composer.getCurrentCompositionLocalMap();
               r1.o_2 modifierCompanion = Modifier.Companion;
               Modifier columnModifier = r1.a_2.c(composer, modifierCompanion);
               r2.h_2.d.getClass();
               r2.f_2 constructor = r2.g_2.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               r2.e_2 setMeasurePolicy = r2.g_2.f;
               d1.w_2.G(composer, columnPolicy, setMeasurePolicy);
               r2.e_2 setLocals = r2.g_2.e;
               d1.w_2.G(composer, columnLocals, setLocals);
               Integer boxedKeyHash = columnKeyHash;
               r2.e_2 setKeyHash = r2.g_2.g;
               d1.w_2.x(composer, boxedKeyHash, setKeyHash);
               r2.d_2 init = r2.g_2.h;
               d1.w_2.C(composer, init);
               r2.e_2 setModifier = r2.g_2.d;
               d1.w_2.G(composer, columnModifier, setModifier);
               // The layout nests a column that holds the toggle row (toggle and color label) and
               // then the swatch row.
               c0.q1_2 toggleRowPolicy = c0.o1_2.a(c0.h_2.h(spacing), r1.c_2.q, composer, 54);
               int toggleRowKeyHash = Long.hashCode(composer.T);
               d1.s1_2 toggleRowLocals = composer.getCurrentCompositionLocalMap();
               Modifier toggleRowModifier = r1.a_2.c(composer, modifierCompanion);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               d1.w_2.G(composer, toggleRowPolicy, setMeasurePolicy);
               d1.w_2.G(composer, toggleRowLocals, setLocals);
               v1.n_2.i(toggleRowKeyHash, composer, setKeyHash, composer, init);
               d1.w_2.G(composer, toggleRowModifier, setModifier);
               Function1 onChange = this.onChange;
               boolean changed = composer.changed(onChange) | composer.changed(style);
               Object toggle = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (changed || toggle == empty) {
                  toggle = new SeekActionThunk(onChange, style, 11);
                  composer.updateRememberedValue(toggle);
               }

               SubtitleStyleKt.ToggleButton(outlineEnabled, (Function0) toggle, composer, 0);
               String label = StringResources_androidKt.stringResource(R.string.subtitle_style_color, composer, 0);
               TextStyle textStyle = ((n5.j2_2) composer.consume(n5.k2_2.a)).o;
               // The label uses y1.u_2.c at 0.7, the same call that dims the swatches below.
               n5.i2_2.b(label, null, y1.u_2.c(y1.u_2.d, 0.7F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530);
               // Closes the toggle row before the swatch row starts.
               composer.endNode();
               c0.q1_2 swatchRowPolicy = c0.o1_2.a(c0.h_2.h(8), r1.c_2.p, composer, 6);
               int swatchRowKeyHash = Long.hashCode(composer.T);
               d1.s1_2 swatchRowLocals = composer.getCurrentCompositionLocalMap();
               Modifier swatchRowModifier = r1.a_2.c(composer, modifierCompanion);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               d1.w_2.G(composer, swatchRowPolicy, setMeasurePolicy);
               d1.w_2.G(composer, swatchRowLocals, setLocals);
               v1.n_2.i(swatchRowKeyHash, composer, setKeyHash, composer, init);
               d1.w_2.G(composer, swatchRowModifier, setModifier);
               composer.startReplaceGroup(-915408216);
               Iterator iterator = SubtitleStyleKt.backgroundColorOptions.iterator();

               while (iterator.hasNext()) {
                  long color = ((y1.u_2) iterator.next()).a;
                  // Swatches are dimmed while the outline is off
                  long shownColor = y1.u_2.c(color, outlineEnabled ? 1.0F : 0.35F);
                  // Selection compares outlineColor, not textColor, against each background
                  // option.
                  boolean selected = style.outlineColor == y1.b0_2.B(color);
                  // The key covers style, onChange and color, so the SubtitleColorAction is
                  // rebuilt when any of them changes.
                  boolean changedColor = composer.changed(style) | composer.changed(onChange) | composer.changed(color);
                  Object select = composer.rememberedValue();
                  if (changedColor || select == empty) {
                     select = new SubtitleColorAction(style, onChange, color);
                     composer.updateRememberedValue(select);
                  }

                  SubtitleStyleKt.ColorSwatch(shownColor, selected, (Function0) select, composer, 0);
               }

               mc.i_2.y(composer, false, true, true);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               // Wraps event 0, the vertical offset stepper, in a PreviewBox with no title.
               SubtitleStyleKt.PreviewBox(null, ComposableLambdaKt.rememberComposableLambda(1341768999, true, new SubtitleOptionsContent(this.onChange, this.style, 0), composer, 0), composer, 48, 1);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
               SubtitleStyleSettings style = this.style;
               // bold is the state the toggle shows; the handler receives onChange and this same
               // style.
               boolean bold = style.bold;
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
