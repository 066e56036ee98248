package app.home

import com.sysalin.tv.domain.model.MetaPreview

/**
 * The poster that has focus on the home screen: its row-and-item [key], which the trailer target
 * and the focus report compare, and the [item] it shows.
 */
data class FocusedPoster(
    val key: String,
    val item: MetaPreview
)
