package com.dorroro.home.ui.init

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.LoadingViewModel
import com.domain.persistence.MVDatabase
import com.domain.usecases.CategoryUseCase

/**
 * The first-run screen's state: the categories it stores in the library.
 */
class InitViewModel(
    val savedStateHandle: SavedStateHandle,
    val database: MVDatabase,
    val categoryUseCase: CategoryUseCase
) : LoadingViewModel()
