/*
 * Drives the browse screen inside the full app against a local catalogue server. It checks paging
 * for a genre and a list category, and checks the sort and filter menus. `HomeScreens.browse`
 * seeds a category so that launch lands on home, then navigates to the browse destination with the
 * category's arguments. Expected titles are computed from the same `Catalogue` the server serves,
 * so assertions follow the data.
 */
package com.dorroro.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.SourceType
import com.domain.persistence.entities.CategoryEntity.Type
import com.dorroro.home.ui.browse.BrowseFragment
import com.dorroro.home.ui.browse.viewmodel.BrowseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.Catalogue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class BrowseFragmentTest {
    /**
     * Genre 18 here is the same id the catalogue filter below uses, which ties the category to the
     * expected titles.
     */
    private val drama = CategoryEntity(Source.TMDB, Type.Movie, 18, SourceType.Genre, "Drama", 0)
    private val catalogue = Catalogue.load()
    private val dramas = catalogue.movies.filter { 18 in it.genres }

    /** The app on its home screen (with a category, so no first run), then browsing category. */
    private fun HomeScreens.browse(category: CategoryEntity): BrowseFragment {
        runBlocking(Dispatchers.IO) { db.categoryDao().insert(CategoryEntity(Source.LOCAL, Type.Movie, 7, SourceType.Generic, "Watched")) }
        launch()
        nav.navigate(R.id.browseFragment, BrowseViewModel.arguments(category))
        // `waitFor` retries until the cast yields a non-null fragment and returns it.
        return waitFor { screen as? BrowseFragment }
    }

    /**
     * The list's adapter items are read directly, so titles count even for rows that are not laid
     * out.
     */
    private fun labels(list: RecyclerView) = (list.adapter as lists.PosterAdapter).items.map { (it as mylist.MyListItem).general?.title }

    @Test
    fun browsesATmdbGenreAndATraktListPageByPage() {
        HomeScreens().use { screens ->
            val browse = screens.browse(drama)
            val list = browse.binding.recyclerView
            // The first page holds 20 items. Scrolling to the last of them must trigger the next
            // page.
            waitFor { labels(list).takeIf { it.size == 20 } }
            list.scrollToPosition(19)
            waitFor { labels(list).takeIf { it.size == dramas.size } }
            assertEquals(dramas.map { it.title }.toSet(), labels(list).toSet())
            // Exactly pages 1 and 2 are requested, each once, which rules out repeated or skipped
            // loads.
            assertEquals(listOf("1", "2"), screens.server.requests.filter { "discover/movie" in it.path }.map { it.query["page"] })

            val traktList = catalogue.traktLists.first { it.trakt == 3001 }
            screens.nav.navigate(R.id.browseFragment, BrowseViewModel.arguments(
                CategoryEntity(Source.TRAKT, Type.MIX, traktList.trakt, SourceType.FeatureList, traktList.name)))
            // The reference check waits for the new browse fragment rather than returning the
            // previous one still on screen.
            val lists = waitFor { (screens.screen as? BrowseFragment)?.takeIf { it !== browse } }
            assertEquals(traktList.name, lists.binding.title.text.toString())
            // A list category offers no sort button.
            assertFalse(lists.binding.sortButton.isShown)
            val firstPage = waitFor { labels(lists.binding.recyclerView).takeIf { it.isNotEmpty() } }
            // Scrolling to the end of whatever the first page held must fetch page 2 of the list.
            lists.binding.recyclerView.scrollToPosition(firstPage.size - 1)
            waitFor { labels(lists.binding.recyclerView).takeIf { it.size > firstPage.size } }
            assertEquals(listOf("1", "2"), screens.server.requests.filter { "lists/3001/items" in it.path }.map { it.query["page"] })
        }
    }

    @Test
    fun theSortAndFilterMenusChangeTheList() {
        HomeScreens().use { screens ->
            val browse = screens.browse(drama)
            val list = browse.binding.recyclerView
            waitFor { labels(list).takeIf { it.size == 20 } }

            // The sort menu marks the current order; choosing the title order sorts the list anew.
            browse.binding.sortButton.performClick()
            // `menuRows` returns null until the sort dialog shows all four rows, so `waitFor`
            // keeps polling.
            val rows = waitFor { menuRows(browse) }
            assertTrue(rows[0].isActivated)
            assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.selectedIndicator).visibility)
            // Row 0 is the current order and row 3 is the title order.
            assertEquals(View.INVISIBLE, rows[3].findViewById<View>(R.id.selectedIndicator).visibility)
            rows[3].performClick()
            val byTitle = dramas.map { it.title }.sorted()
            // Only the first three titles are compared, enough to show the list was re-sorted.
            waitFor { labels(list).takeIf { it.take(3) == byTitle.take(3) } }
            browse.binding.sortButton.performClick()
            val again = waitFor { menuRows(browse)?.takeIf { it[3].isActivated } }
            assertFalse(again[0].isActivated)
            // The sort dialog is dismissed so the filter dialog can open. `waitFor` repeats until
            // the fragment is found.
            waitFor { browse.childFragmentManager.findFragmentByTag("sort")?.also { (it as androidx.fragment.app.DialogFragment).dismiss() } }

            // The filter menu keeps the dramas of one year.
            val year = dramas.first().year
            browse.binding.filterButton.performClick()
            val menu = waitFor { browse.childFragmentManager.findFragmentByTag("filter")?.view }
            menu.findViewById<android.widget.EditText>(R.id.yearInput).setText(year.toString())
            menu.findViewById<View>(R.id.applyButton).performClick()
            val ofYear = dramas.filter { it.year == year }.map { it.title }.sorted()
            // The whole filtered list must equal the year's dramas sorted by title, since the
            // title order chosen earlier still applies.
            waitFor { labels(list).takeIf { it == ofYear } }
        }
    }

    private fun menuRows(browse: BrowseFragment): List<View>? {
        val menu = browse.childFragmentManager.findFragmentByTag("sort")?.view ?: return null
        val rows = menu.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.takeIf { it.size == 4 }
    }
}
