/*
 * Reads the tab's source and type from the saved state, then load() starts two collectors in
 * viewModelScope. The first turns the use case's Success, Failure and Progress results into
 * categories, errors and loading state. The second mirrors this source's stored categories into
 * chosen. toggle() only writes to the database, and the UI sees the change when the second
 * collector emits again. key() joins sourceType and id so that an offered category and its stored
 * copy compare equal.
 */
package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Progress
import app.result.Success
import app.viewmodel.LoadingViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.CategoryUseCase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The state of one tab of the categories settings screen, whose source and type are the screen's
 * arguments: the categories the repository offers for them, and which of them the library keeps
 * (CategoryDao), which toggle() changes.
 */
class CategoriesTabViewModel(
    val preferences: SharedPreferences,
    val gson: Gson,
    val categoryUseCase: CategoryUseCase,
    val database: MVDatabase,
    val savedStateHandle: SavedStateHandle,
    val settings: AppSettings
) : LoadingViewModel() {
    /**
     * !! throws if the argument is absent, and valueOf throws IllegalArgumentException unless the
     * string is exactly an enum constant name.
     */
    val source by lazy { CategoryEntity.Source.valueOf(savedStateHandle[SOURCE]!!) }
    val type by lazy { CategoryEntity.Type.valueOf(savedStateHandle[TYPE]!!) }
    val categories = MutableLiveData<List<CategoryEntity>>()

    /** The keys (see key()) of this tab's categories the library keeps. */
    val chosen = MutableLiveData<Set<String>>(emptySet())

    private var loading = false

    /** Loads the tab once, however often the screen asks. */
    fun load() {
        if (loading) return
        loading = true
        viewModelScope.launch {
            categoryUseCase.execute(CategoryUseCase.Params(source, type)).collect {
                when (it) {
                    is Success -> categories.value = it.value
                    is Failure -> postError(it.cause)
                    is Progress -> postState(it)
                }
            }
        }
        viewModelScope.launch {
            // The DAO query is by source only, so the type filter keeps just this tab's rows; for
            // example, a stored TMDB Show category does not tick in the TMDB Movie tab.
            database.categoryDao().getCategoriesBySource(source).collect { list ->
                chosen.value = list.filter { it.type == type }.map { key(it) }.toSet()
            }
        }
    }

    fun toggle(category: CategoryEntity) {
        // This is decided from chosen as it is before the launch: a category whose key is absent
        // is inserted, and one whose key is present is deleted.
        val keep = key(category) !in chosen.value.orEmpty()
        viewModelScope.launch(Dispatchers.IO) {
            if (keep) database.categoryDao().insert(category) else database.categoryDao().delete(category)
        }
    }

    companion object {
        const val SOURCE = "source"
        const val TYPE = "type"

        /** A category apart from when it was stored. */
        fun key(category: CategoryEntity) = "${category.sourceType}:${category.id}"
    }
}
