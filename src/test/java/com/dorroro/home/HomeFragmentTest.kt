package com.dorroro.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.home.HomeAdapter
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.Type
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.UserAction
import com.domain.persistence.movie
import com.domain.persistence.t0
import com.domain.usecases.CategoryUseCase
import com.domain.usecases.category
import com.domain.usecases.value
import com.dorroro.home.ui.browse.BrowseFragment
import com.dorroro.home.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.Catalogue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class HomeFragmentTest {
    @Test
    fun opensOnPanelsFromTheServersAndTheLibraryAndAHeaderOpensItsCategory() {
        HomeScreens().use { screens ->
            // The categories as the first run stores them: TMDB's popular movies, and the library's
            // watched movies holding one the user saw.
            val popular = AppComponent.categoryRepository(screens.component)
                .value(CategoryUseCase.Params(Source.TMDB, Type.Movie)).first()
            val watched = category(Source.LOCAL, Type.Movie, CategoryEntity.Generic.Watched).copy(name = "Watched Movies")
            runBlocking(Dispatchers.IO) {
                screens.db.categoryDao().insert(popular.copy(updateAt = 2))
                screens.db.categoryDao().insert(watched.copy(updateAt = 1))
                screens.db.movieDao().insert(movie(Ids(9001), "Seen At Home", UserAction(watched_at = t0)))
            }

            screens.launch()
            val home = screens.screen as HomeFragment
            val list = home.binding.recyclerView
            val mostPopular = Catalogue.load().movies.maxByOrNull { it.popularity }!!.title
            screens.waitFor { list.texts(R.id.label).takeIf { "Seen At Home" in it && mostPopular in it } }
            val headers = list.texts(R.id.header_title)
            assertEquals(listOf("Popular", "Watched Movies"), headers.take(2))
            assertTrue(headers.containsAll(listOf("Profile", "Your library", "Trakt")))
            assertEquals(mostPopular, panel(list, 0).texts(R.id.label).first())
            assertTrue(screens.server.requests.any { "movie/popular" in it.path })

            // The menu holds the settings and my-list entries.
            val menu = home.binding.toolbar.menu
            assertEquals("Settings", menu.findItem(R.id.navigation_setting).title)
            assertEquals("My list", menu.findItem(R.id.navigation_myList).title)

            // Tapping the header of a panel opens its category in the browse screen.
            panel(list, 0).findViewById<View>(com.dorroro.ads.R.id.header_title).performClick()
            screens.waitFor { screens.screen as? BrowseFragment }
            assertEquals(R.id.browseFragment, screens.nav.currentDestination!!.id)
            val browse = screens.screen as BrowseFragment
            assertEquals(popular.copy(updateAt = 0), browse.viewModel.category!!.copy(updateAt = 0))
            screens.waitFor { browse.binding.recyclerView.texts(R.id.label).takeIf { mostPopular in it } }
        }
    }

    private fun panel(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
}
