package app.sync

// Library part of the R8-merged AddonSelectorLambda, moved here unchanged: the constructor that
// fixes branch 2, which only kotlinx.serialization's EnumDescriptor builds (its elementDescriptors:
// buildSerialDescriptor("<name>.<element name>", StructureKind.OBJECT) per entry). The else branch
// it selects stays in AddonSelectorLambda.kt as the when's fallback; the real library's copy is built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
    /**
     * This constructor always selects branch 2, the array-building body.
     */
    constructor(length: Int, prefix: String, mainTag: ue.y_2) : this(length, 2, prefix, mainTag)
*/
