package app.ui.compose4

// Class - SetContainsFilter
internal class SetContainsFilter(
    val allowedKeys: Set<String>, val caseIndex: Int
) : Function1<String, Boolean> {
    // Method - invoke
    override fun invoke(p1: String): Boolean = allowedKeys.contains(p1)
}
