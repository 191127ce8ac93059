/*
 * Fetches the categories of each starting source and type in turn, drops genre categories, writes
 * the rest on the IO dispatcher, then sets done on the main thread. Each result flow is collected
 * to its end before the next one starts, so categories keep the STARTING order, which then decides
 * their stamps.
 */
package com.dorroro.home.ui.init

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Progress
import app.result.Success
import app.viewmodel.LoadingViewModel
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.Type
import com.domain.usecases.CategoryUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The first-run screen's state: the categories it stores in the library, those the category
 * repository gives for the starting sources and types, genres left to the categories settings.
 */
class InitViewModel(
    val savedStateHandle: SavedStateHandle,
    val database: MVDatabase,
    val categoryUseCase: CategoryUseCase
) : LoadingViewModel() {
    /** True once the categories are stored. */
    val done = MutableLiveData<Boolean>()

    private var started = false

    fun start() {
        // A second call, for example from a recreated view, returns at once.
        if (started) return
        started = true
        viewModelScope.launch {
            val categories = mutableListOf<CategoryEntity>()
            for ((source, type) in STARTING) {
                categoryUseCase.execute(CategoryUseCase.Params(source, type)).collect { result ->
                    when (result) {
                        is Progress -> postState(result)
                        is Failure -> postError(result.cause)
                        is Success -> categories += result.value.filter { it.sourceType != CategoryEntity.SourceType.Genre }
                    }
                }
            }
            withContext(Dispatchers.IO) {
                // Home lists the categories newest first, so they are stamped in falling order.
                val now = System.currentTimeMillis()
                // For example, three categories at now = 1000 get 1000, 999 and 998, so the first
                // one fetched sorts first.
                categories.forEachIndexed { index, category -> database.categoryDao().insert(category.copy(updateAt = now - index)) }
            }
            done.value = true
        }
    }

    companion object {
        val STARTING = listOf(
            Source.TMDB to Type.Movie, Source.TMDB to Type.Show,
            Source.TRAKT to Type.Movie, Source.TRAKT to Type.Show, Source.TRAKT to Type.MIX
        )
    }
}
