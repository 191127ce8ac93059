/*
 * Holds one found stream. resolvedUrl starts null and is set once the link is resolved; every
 * other field is fixed at construction. The CDN flag is read only through isCDN.
 */
package com.domain.persistence.entities

/**
 * A stream found for an item: its link as found, the playable link once resolved, and whether it
 * needs a premium service (premiumType above 0) or is a direct CDN link that needs no resolving,
 * and the request headers its playable link needs, if any.
 */
class StreamEntity(
    val originalUrl: String,
    var resolvedUrl: String? = null,
    val premiumType: Int = 0,
    val resolverName: String? = null,
    private val cdn: Boolean = false,
    val headers: Map<String, String>? = null,
) {
    fun isCDN(): Boolean = cdn
}
