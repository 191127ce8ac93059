package com.dorroro.stream.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.usecases.ResolveSubtitlesUseCase
import com.domain.usecases.SubtitleFilesUseCase
import com.domain.usecases.SubtitlesUseCase

/**
 * The subtitle screen's state.
 */
class SubtitleViewModel(
    val subtitlesUseCase: SubtitlesUseCase,
    val resolveSubtitlesUseCase: ResolveSubtitlesUseCase,
    val subtitleFilesUseCase: SubtitleFilesUseCase,
    val savedStateHandle: SavedStateHandle,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : ViewModel()
