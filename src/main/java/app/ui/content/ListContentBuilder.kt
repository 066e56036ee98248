/*
 * Supplies the content block for a list receiver in one of two shapes: a single settings entry
 * built from itemId and listState, or six entries in a fixed order: sections 0 and 1, the items
 * block, then sections 2 to 4. The private kind code, set only by the two public constructors,
 * decides which shape runs.
 */
package app.ui.content

class ListContentBuilder private constructor(
    private val kind: Int,
    private val itemId: Long,
    private val listState: y1.f0_2,
) : kotlin.jvm.functions.Function1<e0.i_2, kotlin.Unit> {

    /**
     * Passing itemId first selects kind 0, the single settings entry.
     */
    constructor(itemId: Long, listState: y1.f0_2) : this(0, itemId, listState)

    /**
     * Passing listState first selects kind 1; argument order alone tells the two constructors
     * apart.
     */
    constructor(listState: y1.f0_2, itemId: Long) : this(1, itemId, listState)

    override fun invoke(p1: e0.i_2) {
        // Only 0 takes the settings branch; any other kind code falls through to the six-entry
        // branch.
        when (kind) {
            0 -> {
                val settings = SettingsFactory(itemId, listState)
                e0.i_2.s(p1, 5, null, l1.e_2(-201271970, settings, true), 6)
            }

            else -> {
                val state = listState

                // Entries are added in call order, so moving a block here reorders the list; the
                // items block must stay between sections 1 and 2.
                val section0 = SectionContent(state, 0)
                e0.i_2.q(p1, null, l1.e_2(815611927, section0, true), 3)

                val section1 = SectionContent(state, 1)
                e0.i_2.q(p1, null, l1.e_2(-1155558130, section1, true), 3)

                val items = ItemsContent(state, itemId)
                e0.i_2.q(p1, null, l1.e_2(99223887, items, true), 3)

                val section2 = SectionContent(state, 2)
                e0.i_2.q(p1, null, l1.e_2(1354005904, section2, true), 3)

                val section3 = SectionContent(state, 3)
                e0.i_2.q(p1, null, l1.e_2(-1686179375, section3, true), 3)

                val section4 = SectionContent(state, 4)
                e0.i_2.q(p1, null, l1.e_2(-431397358, section4, true), 3)
            }
        }
    }
}
