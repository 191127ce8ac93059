package com.domain.network.api.realdebrid.model

/** The torrent a magnet was added as: its id and its address on the API. */
class AddMagnetResponse(val id: String, val uri: String?)
