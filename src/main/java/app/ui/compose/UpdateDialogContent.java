package app.ui.compose;

import app.layout.c0_2;
import app.layout.e0_2;
import app.layout.w1_2;
import app.layout.w2_2;
import app.layout.x2_2;

import app.update2.UpdateUiState;
import app.update3.AppUpdate;

import app.lambda.o1_2;
import app.lambda.q1_2;
import app.lambda.u1_2;
import app.lambda.z0_2;

import app.codec.g0_2;
import app.codec.h0_2;
import app.codec.m0_2;
import app.codec.o0_2;
import app.codec.t_2;

import com.skrcatelog.app.R;

import app.dispatch2.c1_2;
import app.dispatch2.g3_2;
import app.dispatch2.h3_2;
import app.dispatch2.o_2;
import app.dispatch2.p_2;
import app.dispatch2.s1_2;
import app.dispatch2.v_2;
import app.dispatch2.w_2;

import ea.f0_2;

import java.util.Arrays;

import app.player.i2_2;
import app.player.k1_2;

import p2.r0_2;

import r1.r_2;

import motion.v0_2;

import app.motion.x_2;

import ui.theme.ColorTokens;

import w.s_2;
import w.t1_2;

import app.platform.y_2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import y1.b0_2;
import y1.u_2;

/**
 * Dialog body for an app update. It is built from a UpdateUiState snapshot plus the focus
 * requesters and click callbacks passed in. invoke takes the composer and an int flag word and
 * always returns the shared unit value.
 */
public final class UpdateDialogContent implements Function2 {
    public final UpdateUiState state;
    public final boolean downloadInProgress;
    public final FocusRequester notesFocusRequester;
    public final FocusRequester primaryFocusRequester;
    public final Function0 onPrimaryClick;
    public final FocusRequester secondaryFocusRequester;
    public final Function0 onSourcesClick;
    public final Function0 onDownloadedClick;
    public final boolean showUpdateActions;
    public final Function0 onUpdateClick;
    public final Function0 onSecondaryClick;
    public final MutableState downloadedButtonEnabled;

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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        int intValue = (Integer) obj2;
        // Only the low two bits of the flag word are read. For example, 2 gives changedFlags false
        // and forceFlag 0, while 3 gives changedFlags true and forceFlag 1. T decides from these
        // whether to emit content or take the W() path at the end.
        boolean changedFlags = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        v_2 composerImpl = (v_2) composer;
        boolean shouldExecute = composerImpl.T(forceFlag, changedFlags);
        f0_2 unit = f0_2.a;
        if (shouldExecute) {
            Object rememberedValue = composerImpl.Q();
            d1.h_2 empty = o_2.a;
            // The visibility flag is created only when the slot read back equals the empty marker,
            // and it starts FALSE. The first pass therefore targets scale 0.8 and alpha 0.0, and
            // StateEffect receives this same flag object.
            if (rememberedValue == empty) {
                rememberedValue = w_2.z(Boolean.FALSE);
                composerImpl.n0(rememberedValue);
            }
            c1_2 visible = (c1_2) rememberedValue;
            Object rememberedValue2 = composerImpl.Q();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateEffect(visible, null, 0);
                composerImpl.n0(rememberedValue2);
            }
            w_2.f(composerImpl, unit, (ua.n_2) rememberedValue2);
            // Scale runs between 0.8 and 1.0 and alpha between 0.0 and 1.0. Both are driven by the
            // one visible flag, so they always move in the same direction.
            g3_2 scale = u.e_2.b(((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.8F,
                    u.d_2.o(300, 2, x_2.a), "dialogScale", composerImpl, 3072, 20);
            float alphaTarget;
            if ((Boolean) visible.getValue()) {
                alphaTarget = 1.0F;
            } else {
                alphaTarget = 0.0F;
            }
            g3_2 alpha = u.e_2.b(alphaTarget, u.d_2.o(300, 2, x_2.d), "dialogAlpha", composerImpl, 3072, 20);
            float spacing = 16;
            j0.e_2 dialogShape = j0.f_2.b(spacing);
            // LayerBlock is given both animation handles at construction. It is rebuilt when
            // either handle changes, so the block never keeps an old one.
            boolean changed = composerImpl.f(scale) | composerImpl.f(alpha);
            Object rememberedValue3 = composerImpl.Q();
            if (changed || rememberedValue3 == empty) {
                rememberedValue3 = new LayerBlock(scale, alpha, 0);
                composerImpl.n0(rememberedValue3);
            }
            ua.k layerBlock = (ua.k) rememberedValue3;
            r1.o_2 modifier = r1.o_2.a;
            r_2 backgroundModifier = w.m_2.g(u1_2.e(b0_2.r(modifier, layerBlock), 0.9F),
                    ColorTokens.getBackgroundCard(composerImpl), dialogShape);
            s_2 border = w.m_2.a(ColorTokens.getFocusRing(composerImpl), 2);
            r_2 dialogModifier = c0.b_2.x(w.m_2.j(backgroundModifier, border.a, border.b, dialogShape), 32);
            r1.j_2 topStart = r1.c_2.g;
            r0_2 boxPolicy = c0.o_2.d(topStart, false);
            int hashCode = Long.hashCode(composerImpl.T);
            s1_2 boxLocals = composerImpl.l();
            r_2 materializedBox = r1.a_2.c(composerImpl, dialogModifier);
            r2.f_2 nodeConstructor = r2.g_2.b;
            // Every layout node in this method opens with the same steps: g0, then k(constructor)
            // if S or E() is set, otherwise q0; then policy, locals, composite key and modifier
            // are applied. Each node is closed later by exactly one r(). Adding or removing a node
            // without its matching r() shifts every node after it.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            r2.e_2 setMeasurePolicy = r2.g_2.f;
            w_2.G(composerImpl, boxPolicy, setMeasurePolicy);
            r2.e_2 setLocals = r2.g_2.e;
            w_2.G(composerImpl, boxLocals, setLocals);
            Integer compositeKey = hashCode;
            r2.e_2 setCompositeKey = r2.g_2.g;
            w_2.x(composerImpl, compositeKey, setCompositeKey);
            r2.d_2 applyCompositeKey = r2.g_2.h;
            w_2.C(composerImpl, applyCompositeKey);
            r2.e_2 setModifier = r2.g_2.d;
            w_2.G(composerImpl, materializedBox, setModifier);
            // The column uses the same 16 spacing as the dialog shape corner, so the two stay in
            // step if spacing changes.
            c0.f_2 columnArrangement = c0.h_2.h(spacing);
            r1.h_2 start = r1.c_2.s;
            c0.y_2 columnPolicy = c0.w_2.a(columnArrangement, start, composerImpl, 6);
            int hashCode1 = Long.hashCode(composerImpl.T);
            s1_2 columnLocals = composerImpl.l();
            r_2 materializedColumn = r1.a_2.c(composerImpl, modifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            w_2.G(composerImpl, columnPolicy, setMeasurePolicy);
            w_2.G(composerImpl, columnLocals, setLocals);
            v1.n_2.i(hashCode1, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            w_2.G(composerImpl, materializedColumn, setModifier);
            r1.i_2 centerVertically = r1.c_2.q;
            c0.f_2 headerArrangement = c0.h_2.h(spacing);
            r_2 headerModifier = u1_2.e(modifier, 1.0F);
            q1_2 headerPolicy = o1_2.a(headerArrangement, centerVertically, composerImpl, 54);
            int hashCode2 = Long.hashCode(w_2.v(composerImpl));
            s1_2 headerLocals = composerImpl.l();
            r_2 materializedHeader = r1.a_2.c(composerImpl, headerModifier);
            r2.f_2 headerConstructor = r2.g_2.a();
            composerImpl.g0();
            if (composerImpl.E()) {
                composerImpl.k(headerConstructor);
            } else {
                composerImpl.q0();
            }
            w_2.G(composerImpl, headerPolicy, r2.g_2.b());
            w_2.G(composerImpl, headerLocals, r2.g_2.c());
            mc.i_2.x(composerImpl, hashCode2, composerImpl, composerImpl, materializedHeader);
            c0.f_2 titleArrangement = c0.h_2.h(4);
            // A weight must be greater than zero, as the message says. With the constant 1.0 this
            // check never fires.
            if (!(1.0F > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 sits on the title column inside the header row.
            z0_2 weight = new z0_2(1.0F, true);
            c0.y_2 titlePolicy = c0.w_2.a(titleArrangement, start, composerImpl, 6);
            int hashCode3 = Long.hashCode(w_2.v(composerImpl));
            s1_2 titleLocals = composerImpl.A();
            r_2 materializedTitle = r1.a_2.c(composerImpl, weight);
            r2.f_2 titleConstructor = r2.g_2.a();
            composerImpl.g0();
            if (composerImpl.E()) {
                composerImpl.k(titleConstructor);
            } else {
                composerImpl.q0();
            }
            w_2.G(composerImpl, titlePolicy, r2.g_2.b());
            w_2.G(composerImpl, titleLocals, r2.g_2.c());
            mc.i_2.x(composerImpl, hashCode3, composerImpl, composerImpl, materializedTitle);
            float innerSpacing = 12;
            q1_2 titleRowPolicy = o1_2.a(c0.h_2.h(innerSpacing), centerVertically, composerImpl, 54);
            int hashCode4 = Long.hashCode(w_2.v(composerImpl));
            s1_2 titleRowLocals = composerImpl.A();
            r_2 materializedTitleRow = r1.a_2.c(composerImpl, modifier);
            r2.f_2 titleRowConstructor = r2.g_2.a();
            composerImpl.g0();
            if (composerImpl.E()) {
                composerImpl.k(titleRowConstructor);
            } else {
                composerImpl.q0();
            }
            w_2.G(composerImpl, titleRowPolicy, r2.g_2.b());
            w_2.G(composerImpl, titleRowLocals, r2.g_2.c());
            mc.i_2.x(composerImpl, hashCode4, composerImpl, composerImpl, materializedTitleRow);
            String title = x0.g_2.i(composerImpl, R.string.update_title);
            o0_2 titleBase = k1_2.k(composerImpl).e;
            g3.s_2 fontWeight = g3.s_2.h;
            o0_2 titleStyle = o0_2.a(titleBase, 0L, 0L, q5.a_2.D(), null, l6.m_2.K(-0.5), 0L, 0L, null, null,
                    16777083);
            i2_2.b(title, null, ColorTokens.getBackground(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 384, 0, 65530);
            UpdateUiState uiState = state;
            // update and update2 read the same field of uiState.
            AppUpdate update = uiState.update;
            boolean showUnknownSources = uiState.showUnknownSourcesDialog;
            Float downloadProgress = uiState.downloadProgress;
            String statusText = uiState.errorMessage;
            boolean updateAvailable = uiState.isUpdateAvailable;
            AppUpdate update2 = uiState.update;
            String downloadedApkPath = uiState.downloadedApkPath;
            boolean inProgress = downloadInProgress;
            // The version badge shows only when an update exists, it is marked available, nothing
            // is downloading and no APK path is recorded yet. Once any download starts or
            // finishes, the badge goes away.
            if (update != null && updateAvailable && !inProgress && downloadedApkPath == null) {
                // Both branches open a group with their own c0 key and close it with s(), even the
                // empty one. Keep the keys distinct and the pairs balanced when adding branches.
                // The same rule holds for every c0/s pair below.
                composerImpl.c0(1686614007);
                u_2[] gradientColors = new u_2[2];
                gradientColors[0] = u_2.a(u_2.c(ColorTokens.getRating(), 0.25F));
                gradientColors[1] = u_2.a(u_2.c(ColorTokens.getRating(), 0.05F));
                r_2 badgeModifier = c0.b_2.y(w.m_2.i(w.m_2.f(modifier, u6.e_2.d(kf.l_2.a0(gradientColors)),
                        j0.f_2.a(), 4), 1, u_2.c(ColorTokens.getRating(), 0.35F), j0.f_2.a()), 14, 6);
                r0_2 badgePolicy = c0.o_2.d(r1.c_2.k, false);
                int hashCode5 = Long.hashCode(w_2.v(composerImpl));
                s1_2 badgeLocals = composerImpl.A();
                r_2 materializedBadge = r1.a_2.c(composerImpl, badgeModifier);
                r2.f_2 badgeConstructor = r2.g_2.a();
                composerImpl.g0();
                if (composerImpl.E()) {
                    composerImpl.k(badgeConstructor);
                } else {
                    composerImpl.q0();
                }
                w_2.G(composerImpl, badgePolicy, r2.g_2.b());
                w_2.G(composerImpl, badgeLocals, r2.g_2.c());
                mc.i_2.x(composerImpl, hashCode5, composerImpl, composerImpl, materializedBadge);
                String tag = update2.tag;
                o0_2 tagStyle = o0_2.a(k1_2.k(composerImpl).c(), 0L, 0L, q5.a_2.D(), null, l6.m_2.K(0.5), 0L, 0L,
                        null, null, 16777083);
                i2_2.b(tag, null, ColorTokens.getRating(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        tagStyle, composerImpl, 384, 0, 65530);
                // r() closes the badge node and s() closes its group. They are separate closings
                // and both are required.
                composerImpl.r();
                composerImpl.s();
            } else {
                composerImpl.c0(1688317860);
                composerImpl.s();
            }
            // This r() closes the title row opened above the badge, not the badge itself.
            composerImpl.r();
            // The status line follows a fixed priority: an error message wins, then the checking
            // text, then download complete, then up to date (update known but not available).
            // Otherwise the text is the empty string. The order matters because several flags can
            // be set at once.
            if (statusText != null) {
                composerImpl.c0(-1242205970);
                composerImpl.s();
            } else if (uiState.isChecking) {
                composerImpl.c0(-1242203990);
                statusText = x0.g_2.i(composerImpl, R.string.update_checking);
                composerImpl.s();
            } else if (downloadedApkPath != null) {
                composerImpl.c0(-1242200653);
                statusText = x0.g_2.i(composerImpl, R.string.update_download_complete);
                composerImpl.s();
            } else if (update2 != null && !updateAvailable) {
                composerImpl.c0(-1242196500);
                statusText = x0.g_2.i(composerImpl, R.string.update_up_to_date);
                composerImpl.s();
            } else {
                composerImpl.c0(146691292);
                composerImpl.s();
                statusText = "";
            }
            // Every branch, including the empty-string fallback, passes through this same N0 test
            // before any text is emitted.
            if (!md.m_2.N0(statusText)) {
                composerImpl.c0(146811853);
                o0_2 statusStyle = k1_2.k(composerImpl).b();
                i2_2.b(statusText, null, ColorTokens.getOnBackground(), 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                        null, statusStyle, composerImpl, 384, 3120, 55290);
                composerImpl.s();
            } else {
                composerImpl.c0(147163424);
                composerImpl.s();
            }
            // These two r() calls close the title column and then the header row, in that order.
            composerImpl.r();
            composerImpl.r();
            String notes;
            if (update2 != null) {
                notes = update2.notes;
            } else {
                notes = null;
            }
            boolean notesChanged = composerImpl.f(notes);
            Object rememberedValue4 = composerImpl.Q();
            // The notes value is recomputed only when notes changes or on the first pass. Whatever
            // N0 flags is stored as null, so the notes box below is skipped entirely rather than
            // drawn empty.
            if (notesChanged || rememberedValue4 == empty) {
                // Blank notes are treated as absent.
                if (notes == null || md.m_2.N0(notes)) {
                    notes = null;
                }
                composerImpl.n0(notes);
                rememberedValue4 = notes;
            }
            String visibleNotes = (String) rememberedValue4;
            // The notes box is hidden while a download is in progress, even when notes exist. The
            // progress block then takes its place.
            if (!inProgress && visibleNotes != null) {
                composerImpl.c0(1966903242);
                t1_2 scrollState = w.m_2.u(composerImpl);
                Object rememberedValue5 = composerImpl.Q();
                if (rememberedValue5 == empty) {
                    rememberedValue5 = w_2.z(Boolean.FALSE);
                    composerImpl.n0(rememberedValue5);
                }
                // focused is created once and never replaced. That is why it is not part of the
                // change checks that rebuild PulseBlock and ProgressDrawBlock.
                c1_2 focused = (c1_2) rememberedValue5;
                Object rememberedValue6 = composerImpl.Q();
                if (rememberedValue6 == empty) {
                    rememberedValue6 = w_2.q(composerImpl);
                    composerImpl.n0(rememberedValue6);
                }
                ud.b0_2 coroutineScope = (ud.b0_2) rememberedValue6;
                long focusRing = ColorTokens.getFocusRing(composerImpl);
                long backgroundCard = ColorTokens.getBackgroundCard(composerImpl);
                long pulseColor = u_2.c(ColorTokens.getTextTertiary(composerImpl), 0.2F);
                Object rememberedValue7 = composerImpl.Q();
                if (rememberedValue7 == empty) {
                    rememberedValue7 = v0_2.a(u_2.k_2);
                    composerImpl.n0(rememberedValue7);
                }
                u.c_2 animatable = (u.c_2) rememberedValue7;
                r_2 notesBox = v1.g_2.b(u1_2.i(u1_2.f(modifier), 0.0F, 220, 1), j0.f_2.b(8));
                boolean animatableChanged = composerImpl.h(animatable);
                Object rememberedValue8 = composerImpl.Q();
                if (animatableChanged || rememberedValue8 == empty) {
                    rememberedValue8 = new ComposeLambdaDispatcher(animatable, 0);
                    composerImpl.n0(rememberedValue8);
                }
                r_2 drawnBox = v1.g_2.d(notesBox, (ua.k) rememberedValue8);
                // PulseBlock takes the scope, animatable and pulse color at construction. A change
                // to any of them must rebuild it, or it would keep using stale values.
                boolean pulseChanged = composerImpl.h(coroutineScope) | composerImpl.h(animatable)
                        | composerImpl.e(pulseColor);
                Object rememberedValue9 = composerImpl.Q();
                if (pulseChanged || rememberedValue9 == empty) {
                    rememberedValue9 = new PulseBlock(focused, coroutineScope, animatable, pulseColor);
                    composerImpl.n0(rememberedValue9);
                }
                r_2 focusAwareBox = w1.d_2.v(drawnBox, (ua.k) rememberedValue9);
                // CallbackLambda captures scrollState and coroutineScope. It is rebuilt when
                // either one changes.
                boolean scrollChanged = composerImpl.f(scrollState) | composerImpl.h(coroutineScope);
                Object rememberedValue10 = composerImpl.Q();
                if (scrollChanged || rememberedValue10 == empty) {
                    rememberedValue10 = new CallbackLambda(scrollState, coroutineScope, 0);
                    composerImpl.n0(rememberedValue10);
                }
                r_2 focusableBox = w1.d_2.k(w.m_2.q(j2.c_2.e(focusAwareBox, (ua.k) rememberedValue10), false, null,
                        3), notesFocusRequester);
                // ProgressDrawBlock captures scrollState and both colors, so any change to them
                // rebuilds it. focused is stable and left out of the check.
                boolean drawChanged = composerImpl.f(scrollState) | composerImpl.e(backgroundCard)
                        | composerImpl.e(focusRing);
                Object rememberedValue11 = composerImpl.Q();
                if (drawChanged || rememberedValue11 == empty) {
                    rememberedValue11 = new ProgressDrawBlock(scrollState, backgroundCard, focused, focusRing);
                    composerImpl.n0(rememberedValue11);
                }
                r_2 notesModifier = w.m_2.y(c0.b_2.y(v1.g_2.f(focusableBox, (ua.k) rememberedValue11), innerSpacing,
                        10), scrollState);
                r0_2 notesPolicy = c0.o_2.d(topStart, false);
                int hashCode5 = Long.hashCode(w_2.v(composerImpl));
                s1_2 notesLocals = composerImpl.A();
                r_2 materializedNotes = r1.a_2.c(composerImpl, notesModifier);
                r2.f_2 notesConstructor = r2.g_2.a();
                composerImpl.g0();
                if (composerImpl.E()) {
                    composerImpl.k(notesConstructor);
                } else {
                    composerImpl.q0();
                }
                w_2.G(composerImpl, notesPolicy, r2.g_2.b());
                w_2.G(composerImpl, notesLocals, r2.g_2.c());
                mc.i_2.x(composerImpl, hashCode5, composerImpl, composerImpl, materializedNotes);
                r_2 markdownModifier = c0.b_2.B(u1_2.f(modifier), 0.0F, 0.0F, 6, 0.0F, 11);
                long onBackground = ColorTokens.getOnBackground();
                composerImpl.c0(1349673078);
                // 0x1e is 30 (binary 11110) and bit 0 is clear. The text color is therefore always
                // onBackground, never the local color.
                long markdownTextColor = (0x1e & 1) != 0 ? ((c0_2) composerImpl.j(e0_2.a)).o : onBackground;
                h3_2 localColors = e0_2.a;
                long faintColor = u_2.c(((c0_2) composerImpl.j(localColors)).o, 0.1F);
                long outlineColor = ((c0_2) composerImpl.j(localColors)).B;
                long fainterColor = u_2.c(((c0_2) composerImpl.j(localColors)).o, 0.02F);
                long unspecifiedColor = u_2.l;
                m7.c_2 markdownColors = new m7.c_2(markdownTextColor, unspecifiedColor, unspecifiedColor, faintColor,
                        faintColor, outlineColor, unspecifiedColor, fainterColor);
                // p(false) closes the group opened by c0(1349673078). The typography group below
                // is closed the same way.
                composerImpl.p(false);
                o0_2 bodyStyle = o0_2.a(k1_2.k(composerImpl).b(), 0L, 0L, null, null, 0L, 0L, l6.m_2.L(24), null,
                        null, 16646143);
                o0_2 heading1 = o0_2.a(k1_2.k(composerImpl).g, ColorTokens.getBackground(), 0L, null, null, 0L, 0L,
                        0L, null, null, 16777214);
                o0_2 heading2 = o0_2.a(k1_2.k(composerImpl).d(), ColorTokens.getBackground(), 0L, null, null, 0L,
                        0L, 0L, null, null, 16777214);
                o0_2 heading3 = o0_2.a(k1_2.k(composerImpl).a(), ColorTokens.getBackground(), 0L, null, null, 0L,
                        0L, 0L, null, null, 16777214);
                composerImpl.c0(-317897474);
                // The mask 0x1fbf8 has bits 1, 2 and 4 clear, so h1 to h3 always use the local
                // heading1 to heading3 styles. These carry the Background color, not the ones from
                // x2_2.a.
                o0_2 h1Style = (0x1fbf8 & 1) != 0 ? ((w2_2) composerImpl.j(x2_2.a)).a : heading1;
                o0_2 h2Style = (0x1fbf8 & 2) != 0 ? ((w2_2) composerImpl.j(x2_2.a)).b : heading2;
                o0_2 h3Style = (0x1fbf8 & 4) != 0 ? ((w2_2) composerImpl.j(x2_2.a)).c : heading3;
                h3_2 localTypography = x2_2.a;
                o0_2 h4Style = ((w2_2) composerImpl.j(localTypography)).e;
                o0_2 h5Style = ((w2_2) composerImpl.j(localTypography)).f;
                o0_2 h6Style = ((w2_2) composerImpl.j(localTypography)).g;
                o0_2 textStyle = ((w2_2) composerImpl.j(localTypography)).j;
                o0_2 codeBase = ((w2_2) composerImpl.j(localTypography)).k;
                g3.u_2 monospace = g3.j_2.i;
                // Code blocks and inline code share the same monospace family. Only their base
                // styles differ (k versus j).
                o0_2 codeStyle = o0_2.a(codeBase, 0L, 0L, null, monospace, 0L, 0L, 0L, null, null, 16777183);
                o0_2 inlineCodeStyle = o0_2.a(textStyle, 0L, 0L, null, monospace, 0L, 0L, 0L, null, null, 16777183);
                o0_2 quoteBase = ((w2_2) composerImpl.j(localTypography)).k;
                g3.o_2 italic = new g3.o_2(1);
                long quoteColor = u_2.l;
                long unspecifiedUnit = o3.o_2.c;
                n3.o_2 foreground;
                if (quoteColor != 16L) {
                    foreground = new n3.c_2(quoteColor);
                } else {
                    foreground = n3.n_2.a;
                }
                g0_2 quoteSpanBase = quoteBase.a;
                g0_2 quoteSpan = h0_2.a(quoteSpanBase, foreground.b(), foreground.c(), foreground.a(),
                        unspecifiedUnit, null, italic, null, null, null, unspecifiedUnit, null, null, null, quoteColor,
                        null, null, null, null);
                t_2 quoteParagraph = quoteBase.b;
                o0_2 quoteStyle = new o0_2(quoteSpan, quoteParagraph);
                // The mask 0x1fbf8 has bit 0x400 clear, so paragraphs always use bodyStyle, with
                // its 24 passed through L.
                o0_2 paragraphStyle = (0x1fbf8 & 0x400) != 0 ? ((w2_2) composerImpl.j(localTypography)).j
                        : bodyStyle;
                o0_2 orderedStyle = ((w2_2) composerImpl.j(localTypography)).j;
                o0_2 bulletStyle = ((w2_2) composerImpl.j(localTypography)).j;
                o0_2 listStyle = ((w2_2) composerImpl.j(localTypography)).j;
                o0_2 linkStyle = o0_2.a(((w2_2) composerImpl.j(localTypography)).j, 0L, 0L, g3.s_2.n, null, 0L, 0L,
                        0L, null, null, 16773115);
                g0_2 linkSpan = linkStyle.a;
                m0_2 textLinkStyles = new m0_2(linkSpan, null, null, null);
                m7.g_2 markdownTypography = new m7.g_2(h1Style, h2Style, h3Style, h4Style, h5Style, h6Style,
                        textStyle, codeStyle, inlineCodeStyle, quoteStyle, paragraphStyle, orderedStyle, bulletStyle,
                        listStyle, linkStyle, textLinkStyles, textStyle);
                composerImpl.p(false);
                // The markdown is given visibleNotes, never the raw update notes. Content that N0
                // flagged therefore never reaches it.
                bb.h0_2.b(visibleNotes, markdownColors, markdownTypography, markdownModifier, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, composerImpl, 3072);
                composerImpl.r();
                composerImpl.s();
            } else {
                composerImpl.c0(1973603334);
                composerImpl.s();
            }
            if (inProgress) {
                composerImpl.c0(1973723428);
                // A null progress counts as 0. The fraction is multiplied by 100 and truncated
                // toward zero before the bounds 0 and 100 are applied. For example, 0.456 gives
                // 45.
                int percent = bb.h0_2.F((int) ((downloadProgress != null ? downloadProgress.floatValue() : 0.0F) * 100),
                        0, 100);
                // The bar follows this animated value, not downloadProgress itself. A null
                // progress is again treated as 0, with 0.0 and 1.0 as bounds.
                g3_2 progress = u.e_2.b(bb.h0_2.E(downloadProgress != null ? downloadProgress.floatValue() : 0.0F,
                        0.0F, 1.0F), u.d_2.o(180, 6, null), "downloadProgress", composerImpl, 3120, 20);
                r_2 progressModifier = u1_2.f(modifier);
                c0.y_2 progressPolicy = c0.w_2.a(c0.h_2.h(8), start, composerImpl, 6);
                int hashCode5 = Long.hashCode(w_2.v(composerImpl));
                s1_2 progressLocals = composerImpl.A();
                r_2 materializedProgress = r1.a_2.c(composerImpl, progressModifier);
                r2.f_2 progressConstructor = r2.g_2.a();
                composerImpl.g0();
                if (composerImpl.E()) {
                    composerImpl.k(progressConstructor);
                } else {
                    composerImpl.q0();
                }
                w_2.G(composerImpl, progressPolicy, r2.g_2.b());
                w_2.G(composerImpl, progressLocals, r2.g_2.c());
                mc.i_2.x(composerImpl, hashCode5, composerImpl, composerImpl, materializedProgress);
                r_2 labelRowModifier = u1_2.f(modifier);
                q1_2 labelRowPolicy = o1_2.a(c0.h_2.a(), centerVertically, composerImpl, 54);
                int hashCode6 = Long.hashCode(w_2.v(composerImpl));
                s1_2 labelRowLocals = composerImpl.A();
                r_2 materializedLabelRow = r1.a_2.c(composerImpl, labelRowModifier);
                r2.f_2 labelRowConstructor = r2.g_2.a();
                composerImpl.g0();
                if (composerImpl.E()) {
                    composerImpl.k(labelRowConstructor);
                } else {
                    composerImpl.q0();
                }
                w_2.G(composerImpl, labelRowPolicy, r2.g_2.b());
                w_2.G(composerImpl, labelRowLocals, r2.g_2.c());
                mc.i_2.x(composerImpl, hashCode6, composerImpl, composerImpl, materializedLabelRow);
                String downloadingText = x0.g_2.i(composerImpl, R.string.update_downloading);
                o0_2 downloadingStyle = k1_2.k(composerImpl).b();
                i2_2.b(downloadingText, null, ColorTokens.getOnBackground(), 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, downloadingStyle, composerImpl, 384, 0, 65530);
                // "%3d%%" pads to three digits so the label keeps its width: 5 gives "  5%", 45
                // gives " 45%" and 100 gives "100%".
                String percentText = String.format("%3d%%", Arrays.copyOf(new Object[]{Integer.valueOf(percent)}, 1));
                o0_2 percentStyle = k1_2.k(composerImpl).b();
                i2_2.b(percentText, null, ColorTokens.getOnBackground(), 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, percentStyle, composerImpl, 384, 0, 65530);
                // This r() closes the label row. The bar box opened next stays inside the progress
                // column.
                composerImpl.r();
                r_2 barModifier = u1_2.g(u1_2.f(modifier), 10);
                r0_2 barPolicy = c0.o_2.d(topStart, false);
                int hashCode7 = Long.hashCode(w_2.v(composerImpl));
                s1_2 barLocals = composerImpl.A();
                r_2 materializedBar = r1.a_2.c(composerImpl, barModifier);
                r2.f_2 barConstructor = r2.g_2.a();
                composerImpl.g0();
                if (composerImpl.E()) {
                    composerImpl.k(barConstructor);
                } else {
                    composerImpl.q0();
                }
                w_2.G(composerImpl, barPolicy, r2.g_2.b());
                w_2.G(composerImpl, barLocals, r2.g_2.c());
                mc.i_2.x(composerImpl, hashCode7, composerImpl, composerImpl, materializedBar);
                r_2 trackModifier = u1_2.d(modifier);
                long trackColor = u_2.c(ColorTokens.getBackgroundElevated(composerImpl), 0.7F);
                float pillRadius = 999;
                // The track is emitted first and the fill second, both inside the same bar box
                // with the same pill radius.
                c0.o_2.a(w.m_2.g(trackModifier, trackColor, j0.f_2.b(pillRadius)), composerImpl, 0);
                // The fill's fraction is the animated progress value, read on each recomposition.
                c0.o_2.a(w.m_2.g(u1_2.e(u1_2.c(modifier), ((Number) progress.getValue()).floatValue()),
                        ColorTokens.getRating(), j0.f_2.b(pillRadius)), composerImpl, 0);
                // These two r() calls close the bar box and then the progress column.
                composerImpl.r();
                composerImpl.r();
                composerImpl.s();
            } else {
                composerImpl.c0(1976216262);
                composerImpl.s();
            }
            if (showUnknownSources) {
                composerImpl.c0(1976298908);
                String unknownSourcesText = x0.g_2.i(composerImpl, R.string.update_unknown_sources);
                o0_2 unknownSourcesStyle = k1_2.k(composerImpl).b();
                i2_2.b(unknownSourcesText, null, ColorTokens.getOnBackground(), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, unknownSourcesStyle, composerImpl, 384, 0, 65530);
                composerImpl.s();
            } else {
                composerImpl.c0(1976541638);
                composerImpl.s();
            }
            // The button row keeps the 16 spacing used elsewhere and adds its own alignment value
            // of 8.
            w1_2 buttonAlignment = new w1_2(8);
            c0.f_2 buttonArrangement = new c0.f_2(spacing, true, buttonAlignment);
            r_2 buttonRowModifier = u1_2.f(modifier);
            q1_2 buttonRowPolicy = o1_2.a(buttonArrangement, r1.c_2.p, composerImpl, 6);
            int hashCode5 = Long.hashCode(w_2.v(composerImpl));
            s1_2 buttonRowLocals = composerImpl.A();
            r_2 materializedButtonRow = r1.a_2.c(composerImpl, buttonRowModifier);
            r2.f_2 buttonRowConstructor = r2.g_2.a();
            composerImpl.g0();
            if (composerImpl.E()) {
                composerImpl.k(buttonRowConstructor);
            } else {
                composerImpl.q0();
            }
            w_2.G(composerImpl, buttonRowPolicy, r2.g_2.b());
            w_2.G(composerImpl, buttonRowLocals, r2.g_2.c());
            mc.i_2.x(composerImpl, hashCode5, composerImpl, composerImpl, materializedButtonRow);
            // The primary button always holds primaryFocusRequester, whatever the state.
            r_2 primaryModifier = w1.d_2.k(modifier, primaryFocusRequester);
            j0.e_2 defaultButtonShape = n5.f_2.a;
            long buttonColor = ColorTokens.getBackgroundElevated(composerImpl);
            long buttonTextColor = ColorTokens.getBackground();
            long focusedColor = ColorTokens.getTextTertiary(composerImpl);
            long focusedTextColor = ColorTokens.getRating();
            n5.e_2 primaryColors = n5.f_2.b(buttonColor, buttonTextColor, focusedColor, focusedTextColor, 0L, 0L,
                    composerImpl, 240);
            n5.l_2 primaryShape = n5.f_2.c(j0.f_2.b(innerSpacing), 30);
            k1_2.a(onPrimaryClick, primaryModifier, false, primaryShape, primaryColors, null, null,
                    UpdateDialogButtonContents.leadingButtonContent, composerImpl, 0, 384, 3900);
            // At most one of the three branches below attaches secondaryFocusRequester. The
            // priority is unknown-sources first, then downloaded APK, then update actions. When
            // none applies, nothing holds the requester.
            y_2 secondaryFocus = this.secondaryFocusRequester;
            if (showUnknownSources) {
                composerImpl.c0(-130499678);
                r_2 sourcesModifier = w1.d_2.k(modifier, secondaryFocus);
                long sourcesColor = ColorTokens.getBackgroundElevated(composerImpl);
                long sourcesTextColor = ColorTokens.getBackground();
                long sourcesFocusedColor = ColorTokens.getTextTertiary(composerImpl);
                long sourcesFocusedTextColor = ColorTokens.getRating();
                n5.e_2 sourcesColors = n5.f_2.b(sourcesColor, sourcesTextColor, sourcesFocusedColor,
                        sourcesFocusedTextColor, 0L, 0L, composerImpl, 240);
                n5.l_2 sourcesShape = n5.f_2.c(j0.f_2.b(innerSpacing), 30);
                k1_2.a(onSourcesClick, sourcesModifier, false, sourcesShape, sourcesColors, null, null,
                        UpdateDialogButtonContents.sourcesButtonContent, composerImpl, 0, 384, 3900);
                composerImpl.s();
            } else if (downloadedApkPath != null) {
                composerImpl.c0(-129647209);
                // The enabled state is read from downloadedButtonEnabled during composition, so it
                // updates when that state changes.
                boolean enabled = (Boolean) downloadedButtonEnabled.getValue();
                r_2 downloadedModifier = w1.d_2.k(modifier, secondaryFocus);
                long downloadedColor = ColorTokens.getBackgroundElevated(composerImpl);
                long downloadedTextColor = ColorTokens.getBackground();
                long downloadedFocusedColor = ColorTokens.getTextTertiary(composerImpl);
                long downloadedFocusedTextColor = ColorTokens.getRating();
                n5.e_2 downloadedColors = n5.f_2.b(downloadedColor, downloadedTextColor, downloadedFocusedColor,
                        downloadedFocusedTextColor, 0L, 0L, composerImpl, 240);
                n5.l_2 downloadedShape = n5.f_2.c(j0.f_2.b(innerSpacing), 30);
                k1_2.a(onDownloadedClick, downloadedModifier, enabled, downloadedShape, downloadedColors, null, null,
                        UpdateDialogButtonContents.downloadedButtonContent, composerImpl, 0, 384, 3892);
                composerImpl.s();
            } else if (showUpdateActions) {
                composerImpl.c0(-128767460);
                // This reads uiState.isDownloading, not the downloadInProgress constructor flag.
                // The two are separate inputs and can differ.
                boolean enabled = !uiState.isDownloading;
                r_2 updateModifier = w1.d_2.k(modifier, secondaryFocus);
                // Only this button passes the two extra colors, each at 0.5 through c. It is also
                // the only one in this branch whose enabled state can change.
                n5.e_2 updateColors = n5.f_2.b(ColorTokens.getBackgroundElevated(composerImpl),
                        ColorTokens.getBackground(), ColorTokens.getTextTertiary(composerImpl), ColorTokens.getRating(),
                        u_2.c(ColorTokens.getBackgroundElevated(composerImpl), 0.5F),
                        u_2.c(ColorTokens.getBackground(), 0.5F), composerImpl, 48);
                n5.l_2 updateShape = n5.f_2.c(j0.f_2.b(innerSpacing), 30);
                // The button content is built from the current uiState, so the label can follow
                // state changes.
                l1.e_2 updateContent = l1.f_2.d(-1787932370, new StateButtonContent(0, uiState), composerImpl);
                k1_2.a(onUpdateClick, updateModifier, enabled, updateShape, updateColors, null, null, updateContent,
                        composerImpl, 0, 384, 3892);
                n5.e_2 secondaryColors = n5.f_2.b(ColorTokens.getBackgroundElevated(composerImpl),
                        ColorTokens.getBackground(), ColorTokens.getTextTertiary(composerImpl), ColorTokens.getRating(),
                        0L, 0L, composerImpl, 240);
                n5.l_2 secondaryShape = n5.f_2.c(j0.f_2.b(innerSpacing), 30);
                // The trailing button gets a null modifier and no focus requester. It is emitted
                // only together with the update button.
                k1_2.a(this.onSecondaryClick, null, false, secondaryShape, secondaryColors, null, null,
                        UpdateDialogButtonContents.trailingButtonContent, composerImpl, 0, 384, 3902);
                composerImpl.s();
            } else {
                composerImpl.c0(-127009791);
                composerImpl.s();
            }
            // These three r() calls close the button row, the main column and the outer dialog
            // box, in that order.
            composerImpl.r();
            composerImpl.r();
            composerImpl.r();
            return unit;
        }
        // When T says no work is needed, W() runs instead and no node is opened, so no r() is
        // owed.
        composerImpl.W();
        return unit;
    }
}
