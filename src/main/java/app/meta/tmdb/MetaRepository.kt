package app.meta.tmdb

/** The TMDB metadata service under the name the entity page's classes use. */
typealias MetaRepository = app.tmdb.TmdbMetadataService
