/*
 * Keeps the chosen list and type in memory and the menu choices in SharedPreferences, so the sort
 * and include choices outlive the view model while list and type do not. category builds a fresh
 * CategoryEntity from the in-memory choice on every read. The menu getters and setters go straight
 * to the preferences.
 */
package com.dorroro.home.ui.mylist.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.CategoryEntity.Type

/**
 * The my-list screen's state: the chosen list and type, and the my-list menu (the sort mode and
 * the types a mixed list includes), kept in the preferences LoadMyList reads.
 */
class MyListViewModel(
    val database: MVDatabase,
    val preferences: SharedPreferences
) : ViewModel() {
    var list = Generic.Watched
    var type = Type.Movie

    /** The library's category of the chosen list and type; up next is always mixed. */
    val category: CategoryEntity
        get() = CategoryEntity(
            CategoryEntity.Source.LOCAL, if (list == Generic.UpNext) Type.MIX else type, list.ordinal,
            CategoryEntity.SourceType.Generic, list.name, 0
        )

    /** "az", "za" or "recently". */
    var sortMode: String
        get() = preferences.getString(SORT_MODE, "recently")!!
        set(value) = preferences.edit().putString(SORT_MODE, value).apply()

    /**
     * Movies and shows count as included and episodes as excluded until their box is first
     * changed; getValue throws for a type with no key, such as MIX.
     */
    fun includes(type: Type): Boolean = preferences.getBoolean(INCLUDE.getValue(type), type != Type.Episode)

    /**
     * apply() writes to disk in the background, but the in-memory preferences change at once, so a
     * reload right after this reads the new value.
     */
    fun include(type: Type, included: Boolean) = preferences.edit().putBoolean(INCLUDE.getValue(type), included).apply()

    companion object {
        const val SORT_MODE = "pref_menu_mylist_sort_mode"
        val INCLUDE = mapOf(
            Type.Movie to "pref_menu_include_movies",
            Type.Show to "pref_menu_include_shows",
            Type.Episode to "pref_menu_include_episodes"
        )
        val LISTS = listOf(Generic.Watched, Generic.Collections, Generic.WatchList, Generic.UpNext)
        val TYPES = listOf(Type.Movie, Type.Show, Type.Episode, Type.MIX)
    }
}
