package app.settings2

/**
 * Where a settings section opens: Internal shows its tab in the settings screen, External runs the
 * section's own action (the integration tab's connect flow).
 */
enum class TraktSnapshotSource {
    Internal,
    External,
}
