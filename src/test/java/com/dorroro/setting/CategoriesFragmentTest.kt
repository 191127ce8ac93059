/*
 * Walks the categories screen's tabs and reads each tab's rows once they are laid out. It then
 * checks that a click on one row stores exactly one LOCAL category in the database. Some rows are
 * fixed and others come from the local server, so each tab switch waits for the RecyclerView to
 * refill.
 */
package com.dorroro.setting

import android.widget.CheckedTextView
import cloud.talrolor.sstream.R
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.dorroro.setting.views.CategoriesFragment
import cloud.talrolor.sstream.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CategoriesFragmentTest {
    @Test
    fun eachTabListsTheCategoriesOfItsSourceAndTypeAndAClickKeepsOne() {
        SettingsApp().use { app ->
            app.go(R.id.categoriesFragment)
            val screen = app.fragment as CategoriesFragment
            fun rows() = screen.binding.container.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
                .let { list -> (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView } }
            fun show(tab: String): List<String> {
                val tabs = screen.binding.tabs
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == tab }.select()
                // isLaidOut keeps the text from being read off rows that were just added after the
                // tab change but not yet measured.
                waitFor { rows().isNotEmpty() && rows().first().isLaidOut }
                return rows().map { it.text.toString() }
            }

            // TMDB's fixed categories, then its genres from the server; Trakt's lists from the server.
            assertEquals(listOf("Popular", "Now playing", "Up comming", "Top rated", "Action"), show("TMDB Movie").take(5))
            assertTrue(show("TRAKT MIX").contains("Essential Dramas"))
            assertEquals(listOf("Watched Episodes", "Collections Episodes", "Watchlist Episodes"), show("LOCAL Episode"))

            // The last tab shown is "LOCAL Episode", so row 1 is "Collections Episodes"; the
            // assertion below expects Generic.Collections.ordinal as its id.
            rows()[1].performClick()
            waitFor { rows()[1].isChecked }
            val database = (app.app.generatedComponent() as AppComponent).databaseProvider.get()
            // The first run stores its starting categories too; those come from TMDB and Trakt only.
            val kept = runBlocking { database.categoryDao().getAllCategories().first() }
                .single { it.source == CategoryEntity.Source.LOCAL }
            assertEquals(CategoryEntity.Source.LOCAL to CategoryEntity.Generic.Collections.ordinal, kept.source to kept.id)
        }
    }
}
