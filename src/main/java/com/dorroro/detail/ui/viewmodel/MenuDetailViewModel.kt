/*
 * Starts a one-shot background load of the selectable sources when the ViewModel is built, and
 * hands the user's choice to the extension repository when asked. The list comes from
 * menuDetailUseCase, given the two universal providers. It is posted from the IO thread, so
 * observers see nothing until it arrives.
 */
package com.dorroro.detail.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.domain.persistence.entities.ProviderEntity
import com.domain.usecases.MenuDetailUseCase
import com.domain.usecases.StreamUrlResolver
import com.domain.usecases.stream.provider.universal.UniversalSourceProvider
import com.domain.usecases.stream.provider.universal.UniversalStreamProvider
import com.dorroro.extension.ExtensionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The detail menu's state: the sources the streams of its arguments' title (a stream look-up) can
 * be looked up from, the universal providers and the provider extensions; the one picked becomes
 * the selected provider.
 */
class MenuDetailViewModel(
    val extensionRepository: ExtensionRepository,
    val menuDetailUseCase: MenuDetailUseCase,
    val preferences: SharedPreferences,
    val savedStateHandle: SavedStateHandle,
    val streamUrlResolver: StreamUrlResolver,
    val universalSourceProvider: UniversalSourceProvider,
    val universalStreamProvider: UniversalStreamProvider
) : ViewModel() {
    /**
     * An empty string when the navigation arguments carry no title.
     */
    val title: String = savedStateHandle["title"] ?: ""
    val sources = MutableLiveData<List<ProviderEntity>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because this coroutine runs on Dispatchers.IO, where
            // setting value directly throws.
            sources.postValue(menuDetailUseCase.sources(listOf(universalSourceProvider, universalStreamProvider)))
        }
    }

    /**
     * Suspends the caller until the repository has stored the selection. The work moves to IO, so
     * it can be called from a main-thread coroutine.
     */
    suspend fun pick(source: ProviderEntity) = withContext(Dispatchers.IO) { extensionRepository.select(source) }
}
