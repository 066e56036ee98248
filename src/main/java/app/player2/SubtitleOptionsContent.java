package app.player2;

import com.skrcatelog.app.R;

import app.settings3.SubtitleStyleSettings;
import ea.Unit;
import ua.Function0;
import ua.Function1;
import ua.Function2;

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
      d1.v_2 composer = (d1.v_2) obj;
      int n2 = (Integer) obj2;
      switch (n) {
         case 0: {
            if (composer.T(n2 & 1, (n2 & 3) != 2)) {
               e2.f_2 removeIcon = x0.d_2.b();
               Function1 onChange = this.onChange;
               boolean changed = composer.f(onChange);
               SubtitleStyleSettings style = this.style;
               boolean changedAny = changed | composer.f(style);
               // Each handler is kept through Q and n0. It is rebuilt only when f reports onChange
               // or style changed, or when the slot equals d1.o_2.a.
               Object decrease = composer.Q();
               d1.h_2 empty = d1.o_2.a;
               if (changedAny || decrease == empty) {
                  decrease = new SeekActionThunk(onChange, style, 8);
                  composer.n0(decrease);
               }
               SubtitleStyleKt.IconCard(removeIcon, (Function0) decrease, null, composer, 0, 4);
               // Shows the raw verticalOffset with no unit; for example, 12 gives "12".
               SubtitleStyleKt.SectionTitle(String.valueOf(style.verticalOffset), composer, 0);
               e2.f_2 addIcon = l6.m_2.F();
               boolean changedAgain = composer.f(onChange) | composer.f(style);
               Object increase = composer.Q();
               if (changedAgain || increase == empty) {
                  increase = new SeekActionThunk(onChange, style, 9);
                  composer.n0(increase);
               }
               SubtitleStyleKt.IconCard(addIcon, (Function0) increase, null, composer, 0, 4);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            if (composer.T(n2 & 1, (n2 & 3) != 2)) {
               // Wraps a new instance with event 5, the bold toggle, under the "Weight" title.
               SubtitleStyleKt.PreviewBox("Weight", l1.f_2.d(
                  891631496,
                  new SubtitleOptionsContent(this.style, this.onChange, 5),
                  composer
               ), composer, 54, 0);
            } else {
               composer.W();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            if (composer.T(n2 & 1, (n2 & 3) != 2)) {
               c0.q1_2 rowPolicy = c0.o1_2.a(c0.h_2.h(8), r1.c_2.p, composer, 6);
               int keyHash = Long.hashCode(composer.T);
               d1.s1_2 locals = composer.l();
               r1.r_2 modifier = r1.a_2.c(composer, r1.o_2.a);
               r2.h_2.d.getClass();
               r2.f_2 constructor = r2.g_2.b;
               // The node is built with constructor when composer.S is true; otherwise q0 is
               // called. The setters after it are the ones case 3 names setMeasurePolicy,
               // setLocals, setKeyHash, init and setModifier, in that order.
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.q0();
               }

               d1.w_2.G(composer, rowPolicy, r2.g_2.f);
               d1.w_2.G(composer, locals, r2.g_2.e);
               d1.w_2.x(composer, keyHash, r2.g_2.g);
               d1.w_2.C(composer, r2.g_2.h);
               d1.w_2.G(composer, modifier, r2.g_2.d);
               // Keep the order c0, the colorOptions loop, p(false), p(true).
               composer.c0(1164654122);
               Iterator iterator = SubtitleStyleKt.colorOptions.iterator();

               while (iterator.hasNext()) {
                  long color = ((y1.u_2) iterator.next()).a;
                  // A swatch counts as selected when textColor equals the color after y1.b0_2.B,
                  // so repeated colors would all show as selected.
                  boolean selected = this.style.textColor == y1.b0_2.B(color);
                  Function1 onChange = this.onChange;
                  // The handler key includes color through e, so each swatch keeps its own
                  // SubtitleSelectAction.
                  boolean changed = composer.f(onChange) | composer.e(color);
                  Object select = composer.Q();
                  if (changed || select == d1.o_2.a) {
                     select = new SubtitleSelectAction(onChange, color, 0);
                     composer.n0(select);
                  }

                  SubtitleStyleKt.ColorSwatch(color, selected, (Function0) select, composer, 0);
               }

               composer.p(false);
               composer.p(true);
            } else {
               composer.W();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            SubtitleStyleSettings style = this.style;
            // outlineEnabled is read once, so the toggle and every swatch dim in this pass use the
            // same value.
            boolean outlineEnabled = style.outlineEnabled;
            if (composer.T(n2 & 1, (n2 & 3) != 2)) {
               // The column and the toggle row share this spacing; the swatch row uses 8.
               float spacing = 6;
               c0.y_2 columnPolicy = c0.w_2.a(c0.h_2.h(spacing), r1.c_2.s, composer, 6);
               int columnKeyHash = Long.hashCode(composer.T);
               d1.s1_2 columnLocals = composer.l();
               r1.o_2 modifierCompanion = r1.o_2.a;
               r1.r_2 columnModifier = r1.a_2.c(composer, modifierCompanion);
               r2.h_2.d.getClass();
               r2.f_2 constructor = r2.g_2.b;
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.q0();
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
               d1.s1_2 toggleRowLocals = composer.l();
               r1.r_2 toggleRowModifier = r1.a_2.c(composer, modifierCompanion);
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.q0();
               }

               d1.w_2.G(composer, toggleRowPolicy, setMeasurePolicy);
               d1.w_2.G(composer, toggleRowLocals, setLocals);
               v1.n_2.i(toggleRowKeyHash, composer, setKeyHash, composer, init);
               d1.w_2.G(composer, toggleRowModifier, setModifier);
               Function1 onChange = this.onChange;
               boolean changed = composer.f(onChange) | composer.f(style);
               Object toggle = composer.Q();
               d1.h_2 empty = d1.o_2.a;
               if (changed || toggle == empty) {
                  toggle = new SeekActionThunk(onChange, style, 11);
                  composer.n0(toggle);
               }

               SubtitleStyleKt.ToggleButton(outlineEnabled, (Function0) toggle, composer, 0);
               String label = x0.g_2.i(composer, R.string.subtitle_style_color);
               c3.o0_2 textStyle = ((n5.j2_2) composer.j(n5.k2_2.a)).o;
               // The label uses y1.u_2.c at 0.7, the same call that dims the swatches below.
               n5.i2_2.b(label, null, y1.u_2.c(y1.u_2.d, 0.7F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530);
               // Closes the toggle row before the swatch row starts.
               composer.p(true);
               c0.q1_2 swatchRowPolicy = c0.o1_2.a(c0.h_2.h(8), r1.c_2.p, composer, 6);
               int swatchRowKeyHash = Long.hashCode(composer.T);
               d1.s1_2 swatchRowLocals = composer.l();
               r1.r_2 swatchRowModifier = r1.a_2.c(composer, modifierCompanion);
               composer.g0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.q0();
               }

               d1.w_2.G(composer, swatchRowPolicy, setMeasurePolicy);
               d1.w_2.G(composer, swatchRowLocals, setLocals);
               v1.n_2.i(swatchRowKeyHash, composer, setKeyHash, composer, init);
               d1.w_2.G(composer, swatchRowModifier, setModifier);
               composer.c0(-915408216);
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
                  boolean changedColor = composer.f(style) | composer.f(onChange) | composer.e(color);
                  Object select = composer.Q();
                  if (changedColor || select == empty) {
                     select = new SubtitleColorAction(style, onChange, color);
                     composer.n0(select);
                  }

                  SubtitleStyleKt.ColorSwatch(shownColor, selected, (Function0) select, composer, 0);
               }

               mc.i_2.y(composer, false, true, true);
            } else {
               composer.W();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            if (composer.T(n2 & 1, (n2 & 3) != 2)) {
               // Wraps event 0, the vertical offset stepper, in a PreviewBox with no title.
               SubtitleStyleKt.PreviewBox(null, l1.f_2.d(
                     1341768999, new SubtitleOptionsContent(this.onChange, this.style, 0), composer
               ), composer, 48, 1);
            } else {
               composer.W();
            }

            return Unit.INSTANCE;
         }
         default: {
            if (composer.T(n2 & 1, (n2 & 3) != 2)) {
               SubtitleStyleSettings style = this.style;
               // bold is the state the toggle shows; the handler receives onChange and this same
               // style.
               boolean bold = style.bold;
               Function1 onChange = this.onChange;
               boolean changed = composer.f(onChange) | composer.f(style);
               Object toggle = composer.Q();
               if (changed || toggle == d1.o_2.a) {
                  toggle = new SeekActionThunk(onChange, style, 10);
                  composer.n0(toggle);
               }

               SubtitleStyleKt.ToggleButton(bold, (Function0) toggle, composer, 0);
            } else {
               composer.W();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
