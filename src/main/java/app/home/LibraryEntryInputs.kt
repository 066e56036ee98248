package app.home

import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.MetaPreview

/** What adding [item] to the library stores; [source] is the base URL of the addon it came from. */
fun toLibraryEntryInput(item: MetaPreview, source: String?): LibraryEntryInput = LibraryEntryInput(
    item.id, item.apiType, item.name, item.poster, item.posterShape, item.background, item.logo,
    item.description, item.releaseInfo, item.imdbRating, item.genres, source
)
