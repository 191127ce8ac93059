package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import app.viewmodel.LoadingViewModel
import com.domain.persistence.MVDatabase
import com.domain.usecases.CategoryUseCase
import com.google.gson.Gson

/**
 * The categories settings screen's state.
 */
class CategoriesViewModel(
    val preferences: SharedPreferences,
    val gson: Gson,
    val categoryUseCase: CategoryUseCase,
    val database: MVDatabase
) : LoadingViewModel()
