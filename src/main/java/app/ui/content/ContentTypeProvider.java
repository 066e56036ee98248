/*
 * Turns an index into a key for the item at that position in the captured list. The variant id
 * chooses the rule. Variants 1, 20 and 22 return a fixed string. Variant 23 picks one of two
 * strings from the subtype of the carousel entry. Variants 13 and 16 return the Integer element
 * itself, and every other id returns null. Every branch calls list.get, even where the element is
 * discarded. An index outside the list therefore throws IndexOutOfBoundsException under the List
 * contract, and a cast branch throws ClassCastException when the element has the wrong type.
 */
package app.ui.content;

import com.sysalin.tv.domain.model.CatalogRow;
import com.sysalin.tv.domain.model.MetaPreview;

import java.util.List;

import app.home.ContinueWatchingEntry;
import app.home.InProgress;
import app.home.ModernCarouselItem;
import app.home.ModernHomeRow;
import app.home.NextUp;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class ContentTypeProvider implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ List $items;

    public /* synthetic */ ContentTypeProvider(int i, List list) {
        this.$r8$classId = i;
        this.$items = list;
    }

    @Override // ua.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        List list = this.$items;
        switch (i) {
            case 0:
                // Returns null for every item, but the index is still checked by get.
                list.get(((Number) obj).intValue());
                return null;
            case 1: {
                // The cast only checks that the element is a MetaPreview; its content does not
                // affect the key, so every item in this variant gets "content_card".
                MetaPreview metaPreview = (MetaPreview) list.get(((Number) obj).intValue());
                return "content_card";
            }
            case 2:
                list.get(((Number) obj).intValue());
                return null;
            case 3:
                list.get(((Number) obj).intValue());
                return null;
            case 4:
                list.get(((Number) obj).intValue());
                return null;
            case 5:
                list.get(((Number) obj).intValue());
                return null;
            case 6:
                list.get(((Number) obj).intValue());
                return null;
            case 7:
                list.get(((Number) obj).intValue());
                return null;
            case 8:
                list.get(((Number) obj).intValue());
                return null;
            case 9:
                list.get(((Number) obj).intValue());
                return null;
            case 10:
                list.get(((Number) obj).intValue());
                return null;
            case 11:
                list.get(((Number) obj).intValue());
                return null;
            case 12:
                list.get(((Number) obj).intValue());
                return null;
            case 13: {
                // The element must be a non-null Integer, because intValue() on null throws
                // NullPointerException; the boxed value is the key, so element 3 at index 0 gives
                // key 3.
                Integer integer = (Integer) list.get(((Number) obj).intValue());
                integer.intValue();
                return integer;
            }
            case 14:
                list.get(((Number) obj).intValue());
                return null;
            case 15:
                list.get(((Number) obj).intValue());
                return null;
            case 16: {
                Integer integer = (Integer) list.get(((Number) obj).intValue());
                integer.intValue();
                return integer;
            }
            case 17:
                list.get(((Number) obj).intValue());
                return null;
            case 18:
                list.get(((Number) obj).intValue());
                return null;
            case 19:
                list.get(((Number) obj).intValue());
                return null;
            case 20: {
                CatalogRow catalogRow = (CatalogRow) list.get(((Number) obj).intValue());
                // The key does not depend on the row's content.
                return "catalog_row";
            }
            case 21:
                list.get(((Number) obj).intValue());
                return null;
            case 22: {
                ModernHomeRow modernHomeRow = (ModernHomeRow) list.get(((Number) obj).intValue());
                return "modern_home_row";
            }
            case 23:
                // Reads the entry wrapped by the carousel item: an InProgress entry gives
                // "modern_cw_card" and a NextUp entry gives "modern_catalog_card".
                ContinueWatchingEntry continueWatchingEntry = ((ModernCarouselItem) list.get(((Number) obj).intValue())).item;
                if (continueWatchingEntry instanceof InProgress) {
                    return "modern_cw_card";
                }
                if (continueWatchingEntry instanceof NextUp) {
                    return "modern_catalog_card";
                }
                // Reached for a null entry, since instanceof is false for null, and for any entry
                // type other than the two above.
                throw new NoWhenBranchMatchedException();
            case 24:
                list.get(((Number) obj).intValue());
                return null;
            case 25:
                list.get(((Number) obj).intValue());
                return null;
            case 26:
                list.get(((Number) obj).intValue());
                return null;
            case 27:
                list.get(((Number) obj).intValue());
                return null;
            case 28:
                list.get(((Number) obj).intValue());
                return null;
            default:
                list.get(((Number) obj).intValue());
                return null;
        }
    }

    /**
     * Sets the same two fields as the other constructor, with the list first and the variant id
     * last.
     */
    public ContentTypeProvider(k0.h_2 itemScope, List list, int i) {
        this.$r8$classId = i;
        this.$items = list;
    }
}
