/*
 * Builds the fixed tab list by expanding each source's type list into one Params per pair. TMDB
 * and TRAKT get Movie, Show and MIX, and LOCAL gets Movie, Show and Episode. That gives nine tabs,
 * and their order is the tab positions CategoriesFragment indexes.
 */
package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import app.viewmodel.LoadingViewModel
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.Type
import com.domain.usecases.CategoryUseCase
import com.google.gson.Gson

/**
 * The categories settings screen's state: its tabs, each source with each type the category
 * repository has categories of.
 */
class CategoriesViewModel(
    val preferences: SharedPreferences,
    val gson: Gson,
    val categoryUseCase: CategoryUseCase,
    val database: MVDatabase
) : LoadingViewModel() {
    val tabs: List<CategoryUseCase.Params> = listOf(
        Source.TMDB to listOf(Type.Movie, Type.Show, Type.MIX),
        Source.TRAKT to listOf(Type.Movie, Type.Show, Type.MIX),
        Source.LOCAL to listOf(Type.Movie, Type.Show, Type.Episode)
    ).flatMap { (source, types) -> types.map { CategoryUseCase.Params(source, it) } }
}
