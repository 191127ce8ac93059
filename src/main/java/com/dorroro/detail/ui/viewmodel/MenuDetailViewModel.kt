package com.dorroro.detail.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.domain.usecases.MenuDetailUseCase
import com.domain.usecases.StreamUrlResolver
import com.domain.usecases.stream.provider.universal.UniversalSourceProvider
import com.domain.usecases.stream.provider.universal.UniversalStreamProvider
import com.dorroro.extension.ExtensionRepository

/**
 * The detail menu's state: a title's streams and the provider extensions.
 */
class MenuDetailViewModel(
    val extensionRepository: ExtensionRepository,
    val menuDetailUseCase: MenuDetailUseCase,
    val preferences: SharedPreferences,
    val savedStateHandle: SavedStateHandle,
    val streamUrlResolver: StreamUrlResolver,
    val universalSourceProvider: UniversalSourceProvider,
    val universalStreamProvider: UniversalStreamProvider
) : ViewModel()
