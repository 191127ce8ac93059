package app.torrent

/** One of the account's torrents on Real-Debrid; progress is a percentage, status the service's word for its state. */
class TorrentT(val id: String, val filename: String, val hash: String, val bytes: Long, val progress: Double, val status: String)
