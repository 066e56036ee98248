/*
 * Captures every input of the metadata details content so the Compose runtime can replay it: the
 * constructor copies each argument into a final field, and invoke hands all of them, in the same
 * order, to CompanyRow.metaDetailsContent together with the composer and three re-derived
 * changed-flag words. No field is read anywhere else, so the field list, the constructor
 * parameters and the call arguments have to stay aligned one to one. invoke always returns Unit.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.LibrarySourceMode;
import com.sysalin.tv.domain.model.MDBListRatings;
import com.sysalin.tv.domain.model.Meta;
import com.sysalin.tv.domain.model.NextToWatch;
import com.sysalin.tv.domain.model.TraktCommentReview;

import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class MetaDetailsContentLambda implements Function2 {
    /**
     * Many neighbouring fields share a type, such as the runs of boolean flags, Function1 handlers
     * and Function0 actions; the compiler cannot catch a swap among them, so their order is the
     * only thing that tells them apart.
     */
    public final String firstText;
    public final Meta meta;
    /**
     * The only EpisodeFocusRequest input; it goes third in the call, after firstText and meta.
     */
    public final EpisodeFocusRequest episodeFocusRequest;
    public final List firstList;
    public final int firstNumber;
    public final List secondList;
    public final boolean firstFlag;
    /**
     * The only LibrarySourceMode input; it is followed in the call by nextToWatch, firstMap and
     * the two sets, which keep this relative order.
     */
    public final LibrarySourceMode librarySourceMode;
    public final NextToWatch nextToWatch;
    public final Map firstMap;
    /**
     * Both sets, like both maps and all lists, are held as the same instances the caller passed,
     * not copies.
     */
    public final Set firstSet;
    public final Set secondSet;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final List thirdList;
    /**
     * Uses the same MetaProvider enum that ProviderSwitchMapping tabulates by ordinal; invoke
     * passes it on without inspecting it.
     */
    public final MetaProvider metaProvider;
    public final List fourthList;
    public final String secondText;
    public final Map secondMap;
    public final boolean sixthFlag;
    public final String thirdText;
    /**
     * Held by reference, not copied, like commentReview further down.
     */
    public final MDBListRatings ratings;
    public final boolean seventhFlag;
    public final List fifthList;
    public final int secondNumber;
    public final int thirdNumber;
    public final boolean eighthFlag;
    public final boolean ninthFlag;
    public final String fourthText;
    public final boolean tenthFlag;
    public final TraktCommentReview commentReview;
    /**
     * The five Function1 handlers starting here are passed as one consecutive block between
     * commentReview and eleventhFlag.
     */
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final boolean eleventhFlag;
    /**
     * These four Function0 actions follow eleventhFlag in the call and come before a second run of
     * five Function1 handlers.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function1 sixthHandler;
    public final Function1 seventhHandler;
    public final Function1 eighthHandler;
    public final Function1 ninthHandler;
    public final Function1 tenthHandler;
    /**
     * fifthText and sixthText lead into four more booleans, then fourthNumber and longValue.
     */
    public final String fifthText;
    public final String sixthText;
    public final boolean twelfthFlag;
    public final boolean thirteenthFlag;
    public final boolean fourteenthFlag;
    public final boolean fifteenthFlag;
    public final int fourthNumber;
    /**
     * The only long captured; it reaches metaDetailsContent unchanged between fourthNumber and
     * firstSlot.
     */
    public final long longValue;
    /**
     * This and the other Function2, Function3 and Function4 fields are passed on as objects;
     * invoke never calls any of them itself.
     */
    public final Function3 firstSlot;
    public final Function2 contentSlot;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    public final Function1 eleventhHandler;
    public final Function0 ninthAction;
    public final Function0 tenthAction;
    public final Function0 eleventhAction;
    /**
     * fifthNumber and sixthNumber are the last two ints before the three trailing Function3 and
     * Function4 fields.
     */
    public final int fifthNumber;
    public final int sixthNumber;
    public final Function3 secondSlot;
    public final Function4 itemSlot;
    public final Function3 thirdSlot;
    /**
     * Three changed-flag words captured from the enclosing call; invoke re-derives each with
     * updateChangedFlags instead of using the changedArg it receives.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Accepts any values, nulls included, without checks; each parameter goes to the field of the
     * same name, and the last three feed the flag words.
     */
    public MetaDetailsContentLambda(String firstText, Meta meta, EpisodeFocusRequest episodeFocusRequest,
            List firstList, int firstNumber, List secondList, boolean firstFlag, LibrarySourceMode librarySourceMode,
            NextToWatch nextToWatch, Map firstMap, Set firstSet, Set secondSet, boolean secondFlag, boolean thirdFlag,
            boolean fourthFlag, boolean fifthFlag, List thirdList, MetaProvider metaProvider, List fourthList,
            String secondText, Map secondMap, boolean sixthFlag, String thirdText, MDBListRatings ratings,
            boolean seventhFlag, List fifthList, int secondNumber, int thirdNumber, boolean eighthFlag,
            boolean ninthFlag, String fourthText, boolean tenthFlag, TraktCommentReview commentReview,
            Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler,
            boolean eleventhFlag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction,
            Function1 sixthHandler, Function1 seventhHandler, Function1 eighthHandler, Function1 ninthHandler, Function1 tenthHandler,
            String fifthText, String sixthText, boolean twelfthFlag, boolean thirteenthFlag, boolean fourteenthFlag,
            boolean fifteenthFlag, int fourthNumber, long longValue, Function3 firstSlot, Function2 contentSlot,
            Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Function1 eleventhHandler,
            Function0 ninthAction, Function0 tenthAction, Function0 eleventhAction, int fifthNumber, int sixthNumber,
            Function3 secondSlot, Function4 itemSlot, Function3 thirdSlot, int changedFlags, int changedFlags1,
            int changedFlags2) {
        this.firstText = firstText;
        this.meta = meta;
        this.episodeFocusRequest = episodeFocusRequest;
        this.firstList = firstList;
        this.firstNumber = firstNumber;
        this.secondList = secondList;
        this.firstFlag = firstFlag;
        this.librarySourceMode = librarySourceMode;
        this.nextToWatch = nextToWatch;
        this.firstMap = firstMap;
        this.firstSet = firstSet;
        this.secondSet = secondSet;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.thirdList = thirdList;
        this.metaProvider = metaProvider;
        this.fourthList = fourthList;
        this.secondText = secondText;
        this.secondMap = secondMap;
        this.sixthFlag = sixthFlag;
        this.thirdText = thirdText;
        this.ratings = ratings;
        this.seventhFlag = seventhFlag;
        this.fifthList = fifthList;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.eighthFlag = eighthFlag;
        this.ninthFlag = ninthFlag;
        this.fourthText = fourthText;
        this.tenthFlag = tenthFlag;
        this.commentReview = commentReview;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.eleventhFlag = eleventhFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.eighthHandler = eighthHandler;
        this.ninthHandler = ninthHandler;
        this.tenthHandler = tenthHandler;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.twelfthFlag = twelfthFlag;
        this.thirteenthFlag = thirteenthFlag;
        this.fourteenthFlag = fourteenthFlag;
        this.fifteenthFlag = fifteenthFlag;
        this.fourthNumber = fourthNumber;
        this.longValue = longValue;
        this.firstSlot = firstSlot;
        this.contentSlot = contentSlot;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.eleventhHandler = eleventhHandler;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.fifthNumber = fifthNumber;
        this.sixthNumber = sixthNumber;
        this.secondSlot = secondSlot;
        this.itemSlot = itemSlot;
        this.thirdSlot = thirdSlot;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fails with ClassCastException if the runtime passes anything other than a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word has its lowest bit set before the update: changedFlags 0 becomes 1
        // and 6 becomes 7, while 1 stays 1; flags1 and flags2 are updated as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // A long positional call: inserting or removing a parameter here without the same change
        // in the constructor and fields shifts every later argument, and same-typed neighbours
        // would still compile.
        CompanyRow.metaDetailsContent(
                firstText,
                meta,
                this.episodeFocusRequest,
                firstList,
                firstNumber,
                secondList,
                firstFlag,
                librarySourceMode,
                nextToWatch,
                firstMap,
                firstSet,
                secondSet,
                secondFlag,
                thirdFlag,
                fourthFlag,
                fifthFlag,
                thirdList,
                metaProvider,
                fourthList,
                secondText,
                secondMap,
                sixthFlag,
                thirdText,
                ratings,
                seventhFlag,
                fifthList,
                secondNumber,
                thirdNumber,
                eighthFlag,
                ninthFlag,
                fourthText,
                tenthFlag,
                commentReview,
                firstHandler,
                secondHandler,
                thirdHandler,
                fourthHandler,
                fifthHandler,
                eleventhFlag,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                sixthHandler,
                seventhHandler,
                eighthHandler,
                ninthHandler,
                tenthHandler,
                fifthText,
                sixthText,
                twelfthFlag,
                thirteenthFlag,
                fourteenthFlag,
                fifteenthFlag,
                fourthNumber,
                longValue,
                firstSlot,
                contentSlot,
                fifthAction,
                sixthAction,
                seventhAction,
                eighthAction,
                eleventhHandler,
                ninthAction,
                tenthAction,
                eleventhAction,
                fifthNumber,
                sixthNumber,
                secondSlot,
                itemSlot,
                thirdSlot,
                composer,
                flags,
                flags1,
                flags2
        );
        // Returns Unit whatever metaDetailsContent does; an exception thrown by it propagates out
        // of invoke.
        return Unit.INSTANCE;
    }
}
