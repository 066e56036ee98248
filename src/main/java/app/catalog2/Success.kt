/*
 * Successful catalog result holding the browse data that rail loading reads and replaces.
 */
package app.catalog2

import app.meta.tmdb.TmdbEntityBrowseData

data class Success(val data: TmdbEntityBrowseData) : CatalogResult
