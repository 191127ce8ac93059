/*
 * Wraps the provider DAO in blocking calls, which ExtensionViewModel runs on the IO dispatcher.
 */
package com.dorroro.extension

import app.persistence.dao.ProviderDao
import com.domain.persistence.entities.ProviderEntity

/**
 * The stream provider extensions the app knows, through the library's provider table; the
 * component keeps one, which the extension, menu and stream screens share. One provider at a time
 * is the selected one.
 */
class ExtensionRepository(val providerDao: ProviderDao) {
    fun providers(): List<ProviderEntity> = providerDao.getAll()

    fun select(provider: ProviderEntity) {
        // Clearing comes first on purpose: done after the update, it would also clear the provider
        // just marked selected.
        providerDao.resetSelection()
        providerDao.update(provider.copy(selected = true))
    }

    fun add(provider: ProviderEntity) = providerDao.upsert(provider)

    fun remove(provider: ProviderEntity) = providerDao.deleteByAuthority(provider.authority)
}
