/*
 * Compose restart lambda with two variants that share ten fields. Variant 0 calls
 * CommentOverlayEvent.J again with a ContentViewModel, two Integers, a title, four callbacks and
 * two d_2 values. Variant 1 calls PlayerUtils.u again with six Strings, two Integers, a List and a
 * Function1. Object-typed fields are cast by variant; for example $currentImage holds the view
 * model in one variant and a String in the other.
 */
package app.ui.detail;

import app.player2.PlayerUtils;
import app.dispatch2.Composer;
import app.dispatch2.w_2;
import ea.Unit;
import ea.e_2;
import java.util.List;
import ua.Function0;
import ua.Function1;
import ua.Function2;
import ua.Function3;
import ua.Function4;
import ua.d_2;

public final class ListActionLambda implements Function2 {
    public final int $$delegationImplementation;
    public final Integer $activeFilters;
    public final Object $badgeContent;
    public final Object $barterSlotModel;
    public final Object $currentDesc;
    public final Object $currentImage;
    public final String $currentTitle;
    public final Object $currentUrl;
    public final Integer $filteredPublicListItems;
    public final Object $items;
    public final e_2 $onImageClick;

    /**
     * Variant 0. The two d_2 arguments go into $items and into the e_2-typed $onImageClick.
     * $currentUrl gets the Function0, $currentDesc the first Function3, $barterSlotModel the
     * Function4 and $badgeContent the second Function3.
     */
    public ListActionLambda(ContentViewModel contentViewModel, Integer num, Integer num2, String str, Function0 function0, Function3 function3, Function4 function4, Function3 function32, d_2 composableLambda, d_2 composableLambda2, int i) {
        this.$$delegationImplementation = 0;
        this.$currentImage = contentViewModel;
        this.$activeFilters = num;
        this.$filteredPublicListItems = num2;
        this.$currentTitle = str;
        this.$currentUrl = function0;
        this.$currentDesc = function3;
        this.$barterSlotModel = function4;
        this.$badgeContent = function32;
        this.$items = composableLambda;
        this.$onImageClick = composableLambda2;
    }

    /**
     * Variant 1. $currentTitle takes the first string and $currentImage the second. The remaining
     * strings fill $currentUrl, $currentDesc, $badgeContent and $barterSlotModel.
     */
    public ListActionLambda(String str, String str2, String str3, Integer num, Integer num2, String str4, String str5, String str6, List list, Function1 function1, int i) {
        this.$$delegationImplementation = 1;
        this.$currentTitle = str;
        this.$currentImage = str2;
        this.$currentUrl = str3;
        this.$activeFilters = num;
        this.$filteredPublicListItems = num2;
        this.$currentDesc = str4;
        this.$badgeContent = str5;
        this.$barterSlotModel = str6;
        this.$items = list;
        this.$onImageClick = function1;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$delegationImplementation) {
            case 0:
                ContentViewModel contentViewModel = (ContentViewModel) this.$currentImage;
                Function0 function0 = (Function0) this.$currentUrl;
                Function3 function3 = (Function3) this.$currentDesc;
                Function4 function4 = (Function4) this.$barterSlotModel;
                Function3 function32 = (Function3) this.$badgeContent;
                d_2 composableLambda = (d_2) this.$items;
                d_2 composableLambda2 = (d_2) this.$onImageClick;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags come from w_2.J(1) and are not carried over from any stored
                // value.
                CommentOverlayEvent.J(contentViewModel, this.$activeFilters, this.$filteredPublicListItems, this.$currentTitle, function0, function3, function4, function32, composableLambda, composableLambda2, composer, w_2.J(1));
                return Unit.INSTANCE;
            default:
                String str = (String) this.$currentImage;
                String str1 = (String) this.$currentUrl;
                String str2 = (String) this.$currentDesc;
                String str3 = (String) this.$badgeContent;
                String str4 = (String) this.$barterSlotModel;
                List list = (List) this.$items;
                Function1 function1 = (Function1) this.$onImageClick;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This rebuilds the variant 1 constructor order: first string, second, third, the
                // two Integers, then the remaining strings, the List and the Function1. The
                // constant 805306369 is passed to w_2.J.
                PlayerUtils.u(this.$currentTitle, str, str1, this.$activeFilters, this.$filteredPublicListItems, str2, str3, str4, list, function1, composer2, w_2.J(805306369));
                return Unit.INSTANCE;
        }
    }
}
