/*
 * Composable sign-in screen. A full-size box centres a card half the screen wide. The card holds a
 * title, a message and one full-width button whose content is the shared signInShape lambda.
 * SignInScreen builds both layout nodes directly: for each node it starts a reusable node, creates
 * or reuses it, then applies measure policy, composition locals, key hash, reconcile check and
 * modifier before the children, and finally closes the nodes innermost first. A remembered back
 * action is built from logoContent. After the group ends, the restart scope re-enters the function
 * through a ScreenInvoker.
 */
package ui.auth;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.activity.compose.BackHandlerKt;

import androidx.tv.material3.ButtonDefaults;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.tv.material3.ButtonShape;

import androidx.tv.material3.Typography;

import androidx.tv.material3.ButtonColors;
import androidx.tv.material3.TypographyKt;
import app.compose.LoweredCallsContent;
import app.compose.LoweredCallsAuth;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.ComposeUiNode;
import app.compose.LoweredCalls;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



import ui.theme.ColorTokens;
import ui.theme.SysalinTheme;
import ui.theme.ColorScheme;

import app.ui.compose.ScreenSlotLambda;

import app.ui.util.StringResources;

import com.skrcatelog.app.R;

public abstract class AuthSignInScreen {
   public static final int TAG_NONE = 0;
   public static final int FLAGS_NONE = 0;
   /**
    * Built once in the static block and shared by every call, so the button content keeps the same
    * lambda identity across recompositions.
    */
   public static final ComposableLambda signInShape;

   static {
      ScreenSlotLambda slot = new ScreenSlotLambda(16);
      // The fixed key lets Compose match this lambda between compositions; false is passed as the
      // tracked argument.
      signInShape = ComposableLambdaKt.composableLambdaInstance(-448380304, false, slot);
   }

   /**
    * tag carries the caller's change flags. footer is only passed on to the ScreenInvoker, so
    * restarts receive the same three lambdas.
    */
   public static final void SignInScreen(Function0 logoContent, Function0 header, Function0 footer, Composer _internalComposer, int tag) {
      Composer composer = _internalComposer;
      composer.startRestartGroup(-591591460);
      // change flags for the two observed lambdas
      int dirty = tag | (composer.changedInstance(logoContent) ? 4 : 2) | (composer.changedInstance(header) ? 32 : 16);
      // Execution is skipped only when both lambdas are unchanged. With tag 0 and nothing changed,
      // dirty is 2|16 = 18, so (dirty & 0x13) != 18 is false and the low bit of dirty alone
      // decides.
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         // Bits 0xe hold logoContent's change state, and the value 4 means it changed since the
         // last composition.
         int logoChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object backAction = composer.rememberedValue();
         // The back action is rebuilt when logoContent changed, or on first composition while the
         // slot still holds the empty marker. This keeps the remembered action from holding an
         // outdated logoContent.
         if (logoChanged != 0 || backAction == Composer.Companion.getEmpty()) {
            backAction = new com.dokar.quickjs.binding.b_2(2, logoContent);
            composer.updateRememberedValue(backAction);
         }

         BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 0, 1);
         Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
         // Centre alignment puts the card in the middle of the full-size box.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         // Each startReusableNode is matched by one of the two endNode calls at the end of the
         // branch, the column first and the box second.
         composer.startReusableNode();
         // getInserting is true on first composition, when the node must be created; on
         // recomposition the existing node is reused instead.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // The setter functions are fetched once and reused for the column node below, which
         // applies them in the same order with its own values.
         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         LoweredCalls.Updater_set(composer, boxPolicy, setPolicy);
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         LoweredCalls.Updater_set(composer, localMap, setLocalMap);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         LoweredCalls.Updater_init(composer, keyHashValue, setKeyHash);
         Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         LoweredCalls.Updater_reconcile(composer, nodeCheck);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         LoweredCalls.Updater_set(composer, boxModifier, setModifier);
         Modifier modifier = Modifier.Companion;
         // The card modifier applies half the parent width, then the card background with rounding
         // 20, then padding 32. Because padding comes after the background, the background also
         // covers the padded area.
         Modifier cardModifier = LoweredCalls.padding(LoweredCalls.background(SizeKt.fillMaxWidth(modifier, 0.5F), ColorTokens.cardBackground(composer), LoweredCalls.RoundedCornerShape(20)), 32);
         Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
         // Children stack from the top and are centred horizontally, matching the alignment passed
         // in as horizontal.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 48);
         int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         LoweredCalls.Updater_set(composer, columnPolicy, setPolicy);
         LoweredCalls.Updater_set(composer, columnLocalMap, setLocalMap);
         LoweredCalls.Updater_set(composer, columnKeyHash, setKeyHash);
         LoweredCalls.Updater_reconcile(composer, nodeCheck);
         LoweredCalls.Updater_set(composer, columnModifier, setModifier);
         String title = StringResources.getString(composer, R.string.auth_signin_title);
         ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
         TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleLarge();
         // The title uses titleLarge from the typography local, semi-bold weight and the primary
         // text colour.
         LoweredCalls.Text(title, null, ColorTokens.primaryText, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196992, 0, 65498);
         // Spacers of 10 and 22 separate the title from the message and the message from the
         // button.
         LoweredCalls.Spacer(LoweredCalls.height(modifier, 10), composer, 6);
         String message = StringResources.getString(composer, R.string.auth_signin_tv_disabled);
         TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyMedium();
         LoweredCalls.Text(message, null, ColorTokens.secondaryText, 0L, null, null, null, 0L, null, LoweredCallsAuth.TextAlign_box(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 0, 65018);
         LoweredCalls.Spacer(LoweredCalls.height(modifier, 22), composer, 6);
         long container = ColorTokens.buttonContainer(composer);
         long content = ColorTokens.buttonContent(composer);
         // The fourth colour is the primary colour read from the theme's ColorScheme composition
         // local; the other three come from colour tokens.
         ButtonColors buttonColors = LoweredCallsContent.ButtonDefaults_colors(container, ColorTokens.buttonFocused(composer), content, ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).primary, 0L, 0L, composer, 240);
         // The circle shape gives the button fully rounded ends.
         ButtonShape buttonShapes = ButtonDefaults.INSTANCE.shape(RoundedCornerShapeKt.getCircleShape());
         // dirty >> 3 & 0xe moves header's change bits into the button's first-parameter slot, so
         // the button sees whether its action changed. For example, header changed sets 32, and 32
         // >> 3 gives 4.
         LoweredCallsContent.Button(header, SizeKt.fillMaxWidth(modifier, 1.0F), false, buttonShapes, buttonColors, null, null, signInShape, composer, dirty >> 3 & 0xe | 0x30, 384, 3900);
         composer.endNode();
         composer.endNode();
      } else {
         // When execution is skipped, the output from the last composition is kept as it was.
         composer.skipToGroupEnd();
      }

      // A non-null scope means Compose may recompose this group on its own. It then calls the
      // ScreenInvoker, which re-enters SignInScreen with the same three lambdas.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ScreenInvoker(logoContent, header, footer, tag, 0));
      }
   }
}
