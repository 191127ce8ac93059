package app.network

/**
 * The subtitle service's API (ServerSettings.SUBTITLES); the subtitle screen adds the calls it
 * makes.
 */
interface SubtitleApi
