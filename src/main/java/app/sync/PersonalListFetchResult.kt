package app.sync

// ============================================================================
// Personal list result
// ============================================================================
data class PersonalListFetchResult(
    val tabs: List<String>,
    val entriesByList: Map<String, Any>,
)
