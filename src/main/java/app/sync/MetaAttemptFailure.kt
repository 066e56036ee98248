/*
 * Records one failed attempt: the addon's name, the attempt kind and a detail text.
 */
package app.sync

data class MetaAttemptFailure(
    val addonName: String,
    val kind: AttemptKind,
    val detail: String,
)
