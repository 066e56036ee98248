/*
 * Builds one card of the continue-watching row for the lazy list index it is handed. It reads the
 * item at that index from items and, when posterIds reaches that index, attaches that
 * FocusRequester to the modifier. Three callbacks are kept in remembered slots and rebuilt only
 * when their inputs change: a FocusKeyLambda tied to the index, onItemClick and listState; an
 * action that calls onItemFocus with the item; and an action that writes the item into focusState.
 * All of them go to ContinueWatchingComponents.ContinueWatchingCard.
 */
package app.ui.content;

import app.home.ContinueWatchingItem2;
import app.dispatch2.Composer;
import app.dispatch2.ComposerImpl;
import app.dispatch2.MutableState;
import e0.LazyItemScope;
import ea.Unit;
import r1.Modifier;
import ua.Function0;
import ua.Function1;
import ua.Function4;
import app.platform.FocusRequester;

import java.util.List;

// Function4: item content of the continue-watching row; remembers the focus handler and the callbacks for each card
public final class CatalogRowContent3 implements Function4 {
    public final List items;
    public final d1.k1_2 listState;
    public final List posterIds;
    public final MutableState focusState;
    public final Function1 onItemClick;
    public final boolean selected;
    public final Function1 onItemFocus;

    /**
     * Arguments are stored in a different order from the field declarations: items, posterIds,
     * onItemClick, onItemFocus, selected, listState, focusState.
     */
    public CatalogRowContent3(List list, List list2, Function1 function1, Function1 function12, boolean z, d1.k1_2 intProvider, MutableState mutableState) {
        this.items = list;
        this.posterIds = list2;
        this.onItemClick = function1;
        this.onItemFocus = function12;
        this.selected = z;
        this.listState = intProvider;
        this.focusState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int i = iIntValue2;
        // When the caller's flags carry no bits for the scope or the index, they are filled by
        // asking the composer whether each value changed, so the later checks can rely on them.
        if ((iIntValue2 & 6) == 0) {
            i = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(iIntValue) ? 32 : 16;
        }
        boolean zIsInserting = (i & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i & 1, zIsInserting)) {
            // The index must be below items.size(), otherwise List.get throws
            // IndexOutOfBoundsException.
            ContinueWatchingItem2 continueWatchingItem2 = (ContinueWatchingItem2) this.items.get(iIntValue);
            composerImpl.c0(-1729909332);
            List list = this.posterIds;
            r1.o_2 modifierCompanion = r1.o_2.a;
            // posterIds may be shorter than items: for an index at or past its size the card gets
            // the plain r1.o_2.a modifier with no FocusRequester. Example: with three requesters,
            // index 3 gets none.
            Modifier modifierV = list.size() > iIntValue ? w1.d_2.k(modifierCompanion, (FocusRequester) this.posterIds.get(iIntValue)) : modifierCompanion;
            boolean zChanged = !((((i & 112) ^ 48) <= 32 || !composerImpl.changed(iIntValue)) && (i & 48) != 32);
            Function1 function1 = this.onItemClick;
            boolean zChanged2 = composerImpl.changed(function1) | zChanged;
            d1.h_2 composeState = d1.o_2.a;
            // The three rememberedValue reads take consecutive slots in a fixed order; reordering
            // or skipping one would hand each callback the wrong stored object.
            Object rememberedValue = composerImpl.rememberedValue();
            if (zChanged2 || rememberedValue == composeState) {
                rememberedValue = new FocusKeyLambda(iIntValue, function1, this.listState);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier modifierC = w1.d_2.v(modifierCompanion, (Function1) rememberedValue).c(modifierV);
            Function1 function12 = this.onItemFocus;
            boolean zChanged3 = composerImpl.changed(function12) | composerImpl.changed(continueWatchingItem2);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (zChanged3 || rememberedValue2 == composeState) {
                rememberedValue2 = new ItemClickAction(function12, continueWatchingItem2, 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            boolean zChanged4 = composerImpl.changed(continueWatchingItem2);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (zChanged4 || rememberedValue3 == composeState) {
                rememberedValue3 = new SetStateAction(continueWatchingItem2, this.focusState, 0);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ContinueWatchingComponents.ContinueWatchingCard(continueWatchingItem2, function0, (Function0) rememberedValue3, modifierC, 0.0f, 0.0f, this.selected, composerImpl, 0, 48);
            composerImpl.p(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
