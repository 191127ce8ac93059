package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.LoadingViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase
import com.domain.usecases.CategoryUseCase
import com.google.gson.Gson

/**
 * The state of one tab of the categories settings screen.
 */
class CategoriesTabViewModel(
    val preferences: SharedPreferences,
    val gson: Gson,
    val categoryUseCase: CategoryUseCase,
    val database: MVDatabase,
    val savedStateHandle: SavedStateHandle,
    val settings: AppSettings
) : LoadingViewModel()
