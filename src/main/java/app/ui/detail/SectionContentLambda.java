/*
 * Renders a section either as a company list or as a lazy column of keyed items, chosen by
 * variant. Variants 0 and 1 make the same CompanyRow.companyList call; any other variant, which
 * the second constructor sets to 2, builds a column whose modifier carries firstRequester and a
 * remembered DispatchLambda and whose content is a remembered LazyColumnContent. Both remembered
 * objects are rebuilt only when the inputs they capture report a change.
 */
package app.ui.detail;

import app.layout.DispatchLambda;
import app.player2.LazyColumnContent;
import app.settings3.SubtitleStyleSettings;
import java.util.List;
import java.util.Map;

/**
 * Lambda extracted from section content composables.
 */
public final class SectionContentLambda implements ua.n_2 {
    public final int variant;
    /**
     * Typed Object because the list variants store a List here and variant 2 a Map; extra and
     * handler likewise change type between the two constructors.
     */
    public final Object items;
    public final String title;
    public final w1.y_2 firstRequester;
    public final w1.y_2 secondRequester;
    public final Object extra;
    public final int index;
    public final Object handler;
    public final ua.k onFirstEvent;
    public final ua.k onSecondEvent;

    /**
     * invoke's default branch casts items to Map, so with this constructor only variant 0 or 1
     * avoids a ClassCastException.
     */
    public SectionContentLambda(List items, String title, w1.y_2 firstRequester, w1.y_2 secondRequester, String extra,
            int index, ua.a_2 handler, ua.k onFirstEvent, ua.k onSecondEvent, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.title = title;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.extra = extra;
        this.index = index;
        this.handler = handler;
        this.onFirstEvent = onFirstEvent;
        this.onSecondEvent = onSecondEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    List itemList = (List) items;
                    String extraText = (String) this.extra;
                    ua.a_2 action = (ua.a_2) this.handler;
                    d1.p_2 composer = (d1.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags come from the constant 3073 alone; changedArg is unboxed only so
                    // that a null fails early.
                    int flags = d1.w_2.J(3073);
                    CompanyRow.companyList(itemList, this.title, firstRequester, secondRequester, extraText, this.index,
                            action, onFirstEvent, this.onSecondEvent, composer, flags);
                    break;
                }
            case 1:
                {
                    List itemList = (List) items;
                    String extraText = (String) this.extra;
                    ua.a_2 action = (ua.a_2) this.handler;
                    d1.p_2 composer = (d1.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = d1.w_2.J(3073);
                    CompanyRow.companyList(itemList, this.title, firstRequester, secondRequester, extraText, this.index,
                            action, onFirstEvent, this.onSecondEvent, composer, flags);
                    break;
                }
            default:
                {
                    Map itemsByKey = (Map) items;
                    SubtitleStyleSettings settings = (SubtitleStyleSettings) this.extra;
                    d1.c1_2 stateHolder = (d1.c1_2) this.handler;
                    d1.p_2 composer = (d1.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Here changedArg drives skipping, unlike the list branches: changed 2 gives
                    // shouldRun false and forceFlag 0, while 0, 1 or 3 give shouldRun true; both
                    // values go to T.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    d1.v_2 composerImpl = (d1.v_2) composer;
                    if (composerImpl.T(forceFlag, shouldRun)) {
                        c0.f_2 arrangement = c0.h_2.h(10);
                        c0.k1_2 padding = c0.b_2.f(0.0F, 0.0F, 0.0F, 8, 7);
                        // firstRequester enters the modifier chain here; keyModifier later wraps
                        // this result with the remembered callback.
                        r1.r_2 baseModifier = w1.d_2.k(c0.u1_2.i(r1.o_2.a, 0.0F, 720, 1), firstRequester);
                        boolean itemsChanged = composerImpl.f(itemsByKey);
                        String title = this.title;
                        // Using | rather than || makes both f calls run on every pass, so the
                        // sequence of checks is the same whether or not itemsByKey changed.
                        boolean invalid = itemsChanged | composerImpl.f(title);
                        Object remembered = composerImpl.Q();
                        d1.h_2 empty = d1.o_2.a;
                        // Rebuilt on a change of itemsByKey or title, or when Q yields the
                        // d1.o_2.a marker on the first pass; stateHolder is captured but not
                        // checked, so a new holder alone reuses the old DispatchLambda.
                        if (invalid || remembered == empty) {
                            remembered = new DispatchLambda(itemsByKey, title, stateHolder, 16);
                            composerImpl.n0(remembered);
                        }
                        r1.r_2 keyModifier = w1.d_2.v(baseModifier, (ua.k) remembered);
                        boolean itemsChanged2 = composerImpl.f(itemsByKey);
                        w1.y_2 requester = secondRequester;
                        boolean invalid2 = itemsChanged2 | composerImpl.f(requester);
                        ua.k firstEvent = onFirstEvent;
                        boolean invalid3 = invalid2 | composerImpl.f(firstEvent);
                        ua.k secondEvent = this.onSecondEvent;
                        boolean invalid4 = invalid3 | composerImpl.f(secondEvent);
                        int index = this.index;
                        // index is checked through d and settings through f; title is not among
                        // these checks, so a new title alone does not rebuild the
                        // LazyColumnContent.
                        boolean invalid5 = invalid4 | composerImpl.d(index) | composerImpl.f(settings);
                        Object rememberedContent = composerImpl.Q();
                        // On the first pass Q returns the marker, so a LazyColumnContent is always
                        // created then and stored with n0 for later passes.
                        if (invalid5 || rememberedContent == empty) {
                            LazyColumnContent content = new LazyColumnContent(settings, firstEvent, requester, itemsByKey,
                                    secondEvent, index);
                            composerImpl.n0(content);
                            rememberedContent = content;
                        }
                        q5.a_2.d(keyModifier, null, padding, arrangement, null, null, false, null,
                                (ua.k) rememberedContent, composerImpl, 24960, 490);
                    } else {
                        // Taken when T returns false; neither remembered object is touched on this
                        // path.
                        composerImpl.W();
                    }
                    return ea.f0_2.a;
                }
        }
        return ea.f0_2.a;
    }

    /**
     * Always sets variant 2 and takes its arguments in a different order from the first
     * constructor, supplying the Map, SubtitleStyleSettings and d1.c1_2 that the default branch
     * casts to.
     */
    public SectionContentLambda(w1.y_2 firstRequester, Map items, String title, w1.y_2 secondRequester,
            ua.k onFirstEvent, ua.k onSecondEvent, int index, SubtitleStyleSettings extra, d1.c1_2 handler) {
        variant = 2;
        this.firstRequester = firstRequester;
        this.items = items;
        this.title = title;
        this.secondRequester = secondRequester;
        this.onFirstEvent = onFirstEvent;
        this.onSecondEvent = onSecondEvent;
        this.index = index;
        this.extra = extra;
        this.handler = handler;
    }
}
