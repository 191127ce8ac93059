package app.torrent

/** One of the account's downloads on Real-Debrid: a file and its direct link. */
class DownloadT(val id: String, val filename: String, val filesize: Long, val download: String)
