package com.dorroro.home.ui.homeTv

import app.viewmodel.LoadingViewModel
import com.domain.usecases.LoadMixs
import com.domain.usecases.SearchUseCase

/**
 * The search screen's state.
 */
class SearchViewModel(
    val searchUseCase: SearchUseCase,
    val loadMixs: LoadMixs
) : LoadingViewModel()
