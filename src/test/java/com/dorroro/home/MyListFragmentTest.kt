/*
 * Checks the my-list screen against a library holding one watched movie and one watched episode.
 * The screen first shows the movie alone. Turning on episodes in its menu and selecting tab 3
 * gives a mixed list, which the Z–A and A–Z options re-sort. The final sort mode and the episode
 * switch must be saved in the app's preferences.
 */
package com.dorroro.home

import android.view.View
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.UserAction
import com.domain.persistence.episode
import com.domain.persistence.movie
import com.domain.persistence.t0
import com.dorroro.home.ui.home.HomeFragment
import com.dorroro.home.ui.mylist.MyListFragment
import com.dorroro.home.ui.mylist.viewmodel.MyListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lists.PosterAdapter
import mylist.MyListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MyListFragmentTest {
    @Test
    fun showsASavedMovieAndEpisodeResortedByEachMode() {
        HomeScreens().use { screens ->
            runBlocking(Dispatchers.IO) {
                // A stored category makes the launch land on home instead of the first-run screen.
                screens.db.categoryDao().insert(CategoryEntity(CategoryEntity.Source.LOCAL, CategoryEntity.Type.Movie, 7, CategoryEntity.SourceType.Generic, "Watched Movies"))
                screens.db.movieDao().insert(movie(Ids(9001), "Beta Movie", UserAction(watched_at = t0)))
                // The episode is watched an hour after the movie, so the title orders tested below
                // differ from the watch order.
                screens.db.episodeDao().insertEpisode(episode(Ids(9002), "Alpha Episode", 9003, 1, 1, UserAction(watched_at = t0.plusSeconds(3600))))
            }
            screens.launch()
            waitFor { screens.screen as? HomeFragment }
            screens.nav.navigate(R.id.mylistFragment)
            val myList = waitFor { screens.screen as? MyListFragment }
            val adapter = myList.binding.recyclerView.adapter as PosterAdapter
            fun titles() = adapter.items.map { (it as MyListItem).general?.title }

            // Watched movies, then the mixed list once the menu includes episodes.
            waitFor { titles().takeIf { it == listOf("Beta Movie") } }
            myList.binding.menuButton.performClick()
            val menu = waitFor { myList.childFragmentManager.findFragmentByTag("menu")?.view }
            menu.findViewById<View>(R.id.includeEpisodes).performClick()
            // Tab index 3 is the one whose list mixes movies and episodes.
            myList.binding.typeTabs.getTabAt(3)!!.select()
            waitFor { titles().takeIf { it == listOf("Alpha Episode", "Beta Movie") } }

            // The menu view is reused. It stays attached, so its options can be clicked again
            // without reopening it.
            menu.findViewById<View>(R.id.sortZa).performClick()
            waitFor { titles().takeIf { it == listOf("Beta Movie", "Alpha Episode") } }
            menu.findViewById<View>(R.id.sortAz).performClick()
            waitFor { titles().takeIf { it == listOf("Alpha Episode", "Beta Movie") } }
            // The last choice, A–Z, is saved under the key "az", and the episode switch is saved
            // as true.
            assertEquals("az", screens.preferences.getString(MyListViewModel.SORT_MODE, null))
            assertTrue(screens.preferences.getBoolean("pref_menu_include_episodes", false))
        }
    }
}
