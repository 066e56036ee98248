package app.library

import com.sysalin.tv.domain.model.TraktListPrivacy

/** The Trakt list editor dialog; listKey is the Trakt list id when editing. */
data class LibraryDialogState(
    @JvmField val mode: ListEditMode,
    @JvmField val listKey: String?,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val privacy: TraktListPrivacy,
) {
    /** The name field's text. */
    val title: String get() = name

    /** The description field's text. */
    val subtitle: String get() = description
}
