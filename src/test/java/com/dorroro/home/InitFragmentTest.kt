/*
 * Checks the first run: with an empty database, launching the app must pass through the init
 * screen, store the default categories and land on home showing them as panels.
 */
package com.dorroro.home

import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.dorroro.home.ui.home.HomeFragment
import com.dorroro.home.ui.init.InitFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class InitFragmentTest {
    @Test
    fun aFreshInstallRunsInitThenShowsHomeWithItsPanels() {
        HomeScreens().use { screens ->
            screens.launch()
            // The init screen must appear first. The next wait then follows it to home.
            waitFor { screens.screen as? InitFragment }
            val home = waitFor { screens.screen as? HomeFragment }
            assertEquals(R.id.homeFragment, screens.nav.currentDestination!!.id)
            // `first()` takes one emission of the stored categories, blocking the test thread
            // until it arrives.
            val stored = runBlocking { screens.db.categoryDao().getAllCategories().first() }
            // The defaults include no genre categories, open with Popular then Now playing, and
            // include a mixed Trakt category.
            assertTrue(stored.none { it.sourceType == CategoryEntity.SourceType.Genre })
            assertEquals(listOf("Popular", "Now playing"), stored.take(2).map { it.name })
            assertTrue(stored.any { it.source == CategoryEntity.Source.TRAKT && it.type == CategoryEntity.Type.MIX })
            waitFor { home.binding.recyclerView.texts(R.id.header_title).takeIf { it.take(2) == listOf("Popular", "Now playing") } }
        }
    }
}
