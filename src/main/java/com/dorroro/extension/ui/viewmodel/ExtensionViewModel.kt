/*
 * Holds the provider list in a StateFlow that starts empty. It is filled on the IO dispatcher at
 * creation and read again after each selection, so the selected flags shown match what was stored.
 */
package com.dorroro.extension.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.ProviderEntity
import com.dorroro.extension.ExtensionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The extensions screen's state: the stream provider extensions the app knows, read from the
 * library when it is built and again after each selection.
 */
class ExtensionViewModel(
    val settings: AppSettings,
    val extensionRepository: ExtensionRepository,
    val database: MVDatabase
) : ViewModel() {
    val providers = MutableStateFlow<List<ProviderEntity>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) { providers.value = extensionRepository.providers() }
    }

    fun select(provider: ProviderEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            extensionRepository.select(provider)
            // The list is read again rather than patched here, since select changes two rows: the
            // old selection is cleared and the new one set.
            providers.value = extensionRepository.providers()
        }
    }
}
