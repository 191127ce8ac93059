package metadata

import app.tmdb.TmdbApiProvider

/**
 * The client MetadataSource reads a title's metadata through: TMDB's API.
 */
class MetadataClient(val apiProvider: TmdbApiProvider)
