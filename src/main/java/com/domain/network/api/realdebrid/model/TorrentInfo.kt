/*
 * Holds a torrent's status and its file list as the API parses it.
 */
package com.domain.network.api.realdebrid.model

/** A torrent of the account with its files; selected is 1 for the files it downloads. */
class TorrentInfo(val id: String, val filename: String, val status: String, val files: List<File>) {
    /**
     * Selected is an int flag, not a boolean.
     */
    class File(val id: Int, val path: String, val bytes: Long, val selected: Int)
}
