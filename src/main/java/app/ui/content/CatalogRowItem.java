/*
 * Builds one poster card of a catalog row for the lazy list index it is handed. It reads the
 * MetaPreview at that index, looks up its two strings by preview id, asks onItemFocus for a flag,
 * and fetches or creates the FocusRequester for the item's key in itemStates, so requesters are
 * reused while that map lives. A focus handler and two actions are kept in consecutive remembered
 * slots and passed, with the style and flags, to CatalogRowComponents.PosterCard, all inside a
 * replace group opened and closed here.
 */
package app.ui.content;

import app.ui.actions.PreviewRowAction;
import com.sysalin.tv.domain.model.CatalogRow;
import com.sysalin.tv.domain.model.MetaPreview;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import java.util.Map;

// Function4: item content of a catalog row; remembers a focus requester and the callbacks for each poster card
public final class CatalogRowItem implements Function4 {
    public final List items;
    public final Map itemStates;
    public final PosterCardStyle style;
    public final boolean showBadge;
    public final boolean showTitle;
    public final int focusIndex;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;
    public final Function2 onLoadMore;
    public final CatalogRow row;
    public final Function3 onRowAction;
    public final Function1 onLongPress;
    public final MutableIntState listState;
    public final Map posterIds;
    public final Map posterUrls;
    public final MutableState focusState;
    public final MutableState hoverState;
    public final Function1 onItemFocus;

    /**
     * Arguments map to fields out of declaration order: items, posterIds, posterUrls, onItemFocus,
     * modifier, itemStates, style, showTitle, showBadge, focusIndex, enabled, selected,
     * onLongPress, focusState, hoverState, onLoadMore, row, onRowAction, listState.
     */
    public CatalogRowItem(List list, Map map, Map map2, Function1 function1, Modifier modifier, Map map3, PosterCardStyle posterCardStyle, boolean z, boolean z2, int i, boolean z3, boolean z4, Function1 function12, MutableState mutableState, MutableState mutableState2, Function2 function2, CatalogRow catalogRow, Function3 function3, MutableIntState intProvider) {
        this.items = list;
        this.posterIds = map;
        this.posterUrls = map2;
        this.onItemFocus = function1;
        this.modifier = modifier;
        this.itemStates = map3;
        this.style = posterCardStyle;
        this.showTitle = z;
        this.showBadge = z2;
        this.focusIndex = i;
        this.enabled = z3;
        this.selected = z4;
        this.onLongPress = function12;
        this.focusState = mutableState;
        this.hoverState = mutableState2;
        this.onLoadMore = function2;
        this.row = catalogRow;
        this.onRowAction = function3;
        this.listState = intProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int i = iIntValue2;
        if ((iIntValue2 & 6) == 0) {
            i = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(iIntValue) ? 32 : 16;
        }
        boolean zIsInserting = (i & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute returns false the body is skipped and skipToGroupEnd keeps the
        // earlier output.
        if (composerImpl.shouldExecute(zIsInserting, i & 1)) {
            MetaPreview metaPreview = (MetaPreview) this.items.get(iIntValue);
            // Opened here and closed by endReplaceGroup after PosterCard, so both calls must stay
            // paired on every path through the body.
            composerImpl.startReplaceGroup(1110011310);
            // Both lookups use the preview id; an id absent from a map gives null, which is passed
            // to PosterCard as is.
            String str = (String) this.posterIds.get(metaPreview.getId());
            String str2 = (String) this.posterUrls.get(metaPreview.getId());
            // onItemFocus runs on every composition of this item and must return a Boolean, or the
            // cast throws ClassCastException.
            boolean zE = ((Boolean) this.onItemFocus.invoke(metaPreview)).booleanValue();
            CatalogRow catalogRow = this.row;
            // The key built from the row, the index and the preview picks this card's
            // FocusRequester in itemStates.
            String strD = CatalogRowComponents.itemKey(catalogRow, iIntValue, metaPreview);
            Map map = this.itemStates;
            Object obj5 = map.get(strD);
            // A FocusRequester is created only the first time a key is seen and stored in the
            // shared map, so later compositions reuse the same instance; itemStates must accept
            // put, and two items with the same key share one requester.
            if (obj5 == null) {
                obj5 = new FocusRequester();
                map.put(strD, obj5);
            }
            FocusRequester focusRequester = (FocusRequester) obj5;
            MutableState mutableState = this.focusState;
            // The focus handler is rebuilt when focusState or hoverState changes or the index
            // changed; listState is captured but not compared.
            boolean zChanged = composerImpl.changed(mutableState) | !((((i & 112) ^ 48) <= 32 || !composerImpl.changed(iIntValue)) && (i & 48) != 32);
            MutableState mutableState2 = this.hoverState;
            boolean zChanged2 = zChanged | composerImpl.changed(mutableState2);
            Object composeState = Composer.Companion.getEmpty();
            Object rememberedValue = composerImpl.rememberedValue();
            // Rebuilt when a compared input changed or when the slot holds Composer.Empty.
            if (zChanged2 || rememberedValue == composeState) {
                rememberedValue = new FocusChangeHandler(iIntValue, mutableState, this.listState, mutableState2);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            Function2 function2 = this.onLoadMore;
            // Both actions are keyed on their callback, the preview and the row, so a new preview
            // or row yields a new action rather than one holding old values.
            boolean zChanged3 = composerImpl.changed(function2) | composerImpl.changed(metaPreview) | composerImpl.changed(catalogRow);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (zChanged3 || rememberedValue2 == composeState) {
                // PreviewRowAction is created with mode 1 and PreviewOpenAction with mode 0;
                // PreviewOpenAction behaves the same for either mode.
                rememberedValue2 = new PreviewRowAction(function2, metaPreview, catalogRow, 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            Function3 function3 = this.onRowAction;
            boolean zChanged4 = composerImpl.changed(function3) | composerImpl.changed(metaPreview) | composerImpl.changed(catalogRow);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (zChanged4 || rememberedValue3 == composeState) {
                rememberedValue3 = new PreviewOpenAction(function3, metaPreview, catalogRow, 0);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function0 function02 = (Function0) rememberedValue3;
            // Argument order matters: the preview's two strings follow the flags, onLongPress
            // comes before the Boolean from onItemFocus, and the focus handler, the onLoadMore
            // action and the onRowAction action come last.
            CatalogRowComponents.PosterCard(metaPreview, this.modifier, focusRequester, this.style, this.showTitle, this.showBadge, this.focusIndex, this.enabled, this.selected, str, str2, this.onLongPress, zE, function1, function0, function02, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
