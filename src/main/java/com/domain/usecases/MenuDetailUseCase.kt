/*
 * Builds the detail menu's source list from the provider table, first storing the app's own
 * providers that are missing. The table is read twice: once to learn which names are already
 * stored, and once after the inserts to return the full list.
 */
package com.domain.usecases

import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.ProviderEntity
import com.domain.persistence.entities.ProviderSourceType
import com.domain.persistence.entities.ProviderType
import com.domain.usecases.stream.provider.SiteProvider

/**
 * The sources the detail menu offers: the library's stream providers, with the app's own
 * providers among them. An own provider with a site is stored the first time, as an Internal
 * provider keyed by its name and described by its site.
 */
class MenuDetailUseCase(val database: MVDatabase) {
    fun sources(own: List<SiteProvider>): List<ProviderEntity> {
        val dao = database.providerDao()
        val stored = dao.getAll().map { it.authority }
        // Presence is checked by authority, which for own providers equals their name; a provider
        // whose configured site is empty is never stored.
        own.filter { it.name() !in stored && it.config.site(it.name()).isNotEmpty() }.forEach {
            dao.insert(ProviderEntity(it.name(), null, it.name(), it.config.site(it.name()), false, ProviderType.Internal, ProviderSourceType.SHOW_ON_APP))
        }
        return dao.getAll()
    }
}
