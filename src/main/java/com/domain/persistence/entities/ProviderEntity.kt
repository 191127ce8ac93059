package com.domain.persistence.entities

/**
 * An external stream provider, table ProviderEntity, keyed by its content authority.
 */
data class ProviderEntity(
    val authority: String?,
    val packageName: String?,
    val title: String?,
    val description: String?,
    val selected: Boolean,
    val type: ProviderType?,
    val showType: ProviderSourceType?,
)
