package com.dorroro.detail.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.domain.usecases.StreamCacheUseCase

/**
 * The videos screen's state.
 */
class VideosViewModel(val streamCacheUseCase: StreamCacheUseCase) : ViewModel()
