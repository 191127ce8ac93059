/*
 * Tests the home screen of the full app, started through `HomeScreens` with categories and library
 * rows stored beforehand. It checks that panels mix server and library content, that headers open
 * the browse screen, that the toolbar menu navigates, that art colours reach the views, and that
 * search shows library matches. Because colours and content arrive asynchronously, each assertion
 * waits through `waitFor` until the views hold the expected state.
 */
package com.dorroro.home

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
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
import com.dorroro.home.ui.homeTv.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lists.placeholderPalette
import localserver.Catalogue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.waitFor

/**
 * The tall qualifier gives room for several panels, since `RecyclerView` only builds views for
 * what fits on screen.
 */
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
            // The watched category is renamed so that its header text can be told apart in the
            // assertions.
            val watched = category(Source.LOCAL, Type.Movie, CategoryEntity.Generic.Watched).copy(name = "Watched Movies")
            runBlocking(Dispatchers.IO) {
                // The test expects Popular, stored with the larger `updateAt`, above Watched
                // Movies.
                screens.db.categoryDao().insert(popular.copy(updateAt = 2))
                screens.db.categoryDao().insert(watched.copy(updateAt = 1))
                screens.db.movieDao().insert(movie(Ids(9001), "Seen At Home", UserAction(watched_at = t0)))
            }

            screens.launch()
            val home = screens.screen as HomeFragment
            val list = home.binding.recyclerView
            // The expected first poster is the catalogue's most popular movie, the one the
            // server's popular listing starts with.
            val mostPopular = Catalogue.load().movies.maxByOrNull { it.popularity }!!.title
            // The wait needs both a library title and a server title, so both sources have loaded
            // before the headers are read.
            waitFor { list.texts(R.id.label).takeIf { "Seen At Home" in it && mostPopular in it } }
            val headers = list.texts(R.id.header_title)
            assertEquals(listOf("Popular", "Watched Movies"), headers.take(2))
            // Besides the stored categories, the home list also holds these fixed panels.
            assertTrue(headers.containsAll(listOf("Profile", "Your library", "Trakt")))
            assertEquals(mostPopular, panel(list, 0).texts(R.id.label).first())
            assertTrue(screens.server.requests.any { "movie/popular" in it.path })

            // The menu holds the settings and my-list entries.
            val menu = home.binding.toolbar.menu
            assertEquals("Settings", menu.findItem(R.id.navigation_setting).title)
            assertEquals("My list", menu.findItem(R.id.navigation_myList).title)

            // Tapping the header of a panel opens its category in the browse screen.
            panel(list, 0).findViewById<View>(com.dorroro.ads.R.id.header_title).performClick()
            waitFor { screens.screen as? BrowseFragment }
            assertEquals(R.id.browseFragment, screens.nav.currentDestination!!.id)
            val browse = screens.screen as BrowseFragment
            // `updateAt` is zeroed on both sides because the stored copy carries 2, and only the
            // rest of the category must match.
            assertEquals(popular.copy(updateAt = 0), browse.viewModel.category!!.copy(updateAt = 0))
            waitFor { browse.binding.recyclerView.texts(R.id.label).takeIf { mostPopular in it } }
        }
    }

    @Test
    fun theMenusSettingsAndMyListEntriesOpenTheirScreens() {
        HomeScreens().use { screens ->
            library(screens)
            screens.launch()
            val menu = (screens.screen as HomeFragment).binding.toolbar.menu
            menu.performIdentifierAction(R.id.navigation_setting, 0)
            waitFor { screens.nav.currentDestination!!.id.takeIf { it == R.id.settingsFragment } }
            // The app goes back to home so that the toolbar menu acts on the home screen again.
            screens.nav.popBackStack()
            menu.performIdentifierAction(R.id.navigation_myList, 0)
            waitFor { screens.nav.currentDestination!!.id.takeIf { it == R.id.mylistFragment } }
        }
    }

    @Test
    fun theProfileCardAndThePostersLabelsTakeTheColoursOfTheirArt() {
        HomeScreens().use { screens ->
            library(screens)
            screens.launch()
            val list = (screens.screen as HomeFragment).binding.recyclerView
            // The expected colours are computed by running the same palette generation over the
            // placeholder art.
            val profile = swatch(screens, R.color.profile_local)
            // The background colour is set once the palette is ready, so the view is polled until
            // it matches.
            val card = waitFor { list.findViewById<View>(R.id.cardLayout)?.takeIf { color(it) == profile.rgb } }
            assertEquals(profile.titleTextColor, card.findViewById<TextView>(R.id.captionView).currentTextColor)
            val poster = swatch(screens, R.color.poster_movie)
            val label = waitFor { labels(list).find { it.text == "Seen At Home" }?.takeIf { color(it) == poster.rgb } }
            assertEquals(poster.titleTextColor, label.currentTextColor)
        }
    }

    @Test
    fun aSearchFromTheMenuListsTheLibrarysMatchesUnderAHeaderInTheirArtsColours() {
        HomeScreens().use { screens ->
            library(screens)
            // This second title does not contain "home", so the search must return only one
            // library match.
            runBlocking(Dispatchers.IO) { screens.db.movieDao().insert(movie(Ids(9002), "Seen Elsewhere", UserAction(watched_at = t0))) }
            screens.launch()
            val search = (screens.screen as HomeFragment).binding.toolbar.menu.findItem(R.id.navigation_search)
            search.expandActionView()
            (search.actionView as SearchView).setQuery("home", true)
            // The results screen's root view is itself the `RecyclerView`. The nullable cast lets
            // the wait retry until it exists.
            val results = waitFor { (screens.screen as? SearchFragment)?.view as RecyclerView? }
            val poster = swatch(screens, R.color.poster_movie)
            val label = waitFor { labels(results).singleOrNull()?.takeIf { color(it) == poster.rgb } }
            assertEquals("Seen At Home", label.text)
            assertEquals(poster.titleTextColor, label.currentTextColor)
            val header = swatch(screens, R.color.header_art)
            // Position 0 of the results is the header row, which takes the header art's colours.
            val row = waitFor { results.getChildAt(0).takeIf { color(it) == header.rgb } }
            assertEquals(listOf("home", "1 found in the library"), row.texts(R.id.title) + row.texts(R.id.subtitle))
            assertEquals(header.titleTextColor, row.findViewById<TextView>(R.id.subtitle).currentTextColor)
        }
    }

    /** A library with one watched movie and its category, so that the app starts on home. */
    private fun library(screens: HomeScreens) = runBlocking(Dispatchers.IO) {
        screens.db.categoryDao().insert(category(Source.LOCAL, Type.Movie, CategoryEntity.Generic.Watched).copy(name = "Watched Movies"))
        screens.db.movieDao().insert(movie(Ids(9001), "Seen At Home", UserAction(watched_at = t0)))
    }

    /** The swatch the art of the given colour gives its views. */
    private fun swatch(screens: HomeScreens, art: Int) = placeholderPalette(screens.app, art).generate().dominantSwatch!!

    /**
     * Any background other than a `ColorDrawable` gives null, which never equals an expected
     * colour, so the waits keep polling.
     */
    private fun color(view: View) = (view.background as? ColorDrawable)?.color

    /**
     * Collects every label view in depth-first order, including those nested inside panels.
     */
    private fun labels(list: View): List<TextView> = mutableListOf<TextView>().also { found ->
        fun walk(view: View) {
            if (view.id == R.id.label) found += view as TextView
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(list)
    }

    /**
     * Only laid-out positions have a view holder. For any other position the `!!` fails.
     */
    private fun panel(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
}
