/*
 * Follows the detail screens into one another: from a credit card to a movie and back to a cast
 * member's credits, from a show's season to its episode list and an episode, and from a movie to
 * its videos. Further tests check that the watched and watchlist buttons put titles into the local
 * My list categories and queue Trakt jobs, and that a movie's server menu lists the providers,
 * saves the picked one as selected and searches only its site. Rows are read through row(), which
 * casts a laid-out view holder's binding to the type the test names.
 */
package com.dorroro.detail.ui

import adapters.DetailListAdapter
import adapters.RecommendationAdapter
import app.ui.hilt.BottomSheetFragment
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.JobEntity
import com.domain.persistence.entities.JobEntity.JobAction
import com.domain.persistence.entities.ProviderEntity
import com.domain.persistence.entities.ProviderSourceType
import com.domain.persistence.entities.ProviderType
import com.domain.usecases.local.LoadMyList
import com.dorroro.stream.ui.StreamFragment
import com.dorroro.stream.ui.useStreamStandIns
import databinding.CastItemBinding
import databinding.EpisodeDetailItemBinding
import databinding.MenuDetailItemBinding
import databinding.SeasonItemBinding
import databinding.VideoItemBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class TitleDetailFragmentTest {
    /**
     * Only laid-out rows have a view holder; callers wait for the position first, because on null
     * the cast fails.
     */
    private fun <T> RecyclerView.row(position: Int): T {
        @Suppress("UNCHECKED_CAST")
        return (findViewHolderForAdapterPosition(position) as DetailListAdapter.ViewHolder).binding as T
    }

    @Test
    fun aMovieFromACreditsRowShowsItsDetailsAndItsCastOpensTheirCredits() {
        DetailScreens().use { screens ->
            val credit = screens.open<CreditDetailFragment>(R.id.creditDetailFragment, bundleOf("credit_id" to "9001"))
            // indexOfFirst gives -1 while the list lacks movie 50101, which takeIf turns into null
            // so the wait goes on.
            val index = waitFor { credit.recommendAdapter.currentList.indexOfFirst { it.media.movie?.id == 50101 }.takeIf { it >= 0 } }
            // Scrolling first lays the row out so it has a view holder to click.
            credit.binding.recyclerView.scrollToPosition(index)
            waitFor { credit.binding.recyclerView.findViewHolderForAdapterPosition(index) as RecommendationAdapter.ViewHolder? }
                .itemView.performClick()
            // Waits both for the movie screen and for its binding to hold the loaded movie.
            val movie = waitFor { (screens.current as? MovieDetailFragment)?.takeIf { it.binding.movieEntity != null } }.binding

            assertEquals("The Glass Harbour", movie.title.text.toString())
            // Year, runtime and rating joined with a middle dot.
            assertEquals("2019 · 108 min · ★ 7.4", movie.subtitle.text.toString())
            assertEquals("Drama, Thriller", movie.genres.text.toString())
            assertEquals("A harbour pilot uncovers a smuggling ring hidden inside the town's annual regatta.", movie.description.text.toString())
            // The first cast row is the person from the credit above, with the character as
            // subtitle; clicking it leads back to that person's credits.
            val person = waitFor { movie.castList.findViewHolderForAdapterPosition(0) }.let { movie.castList.row<CastItemBinding>(0) }
            assertEquals(listOf("Ada Marlow", "Mara Vale"), listOf(person.title.text.toString(), person.subtitle.text.toString()))
            person.root.performClick()
            waitFor { (screens.current as? CreditDetailFragment)?.binding?.title?.text?.takeIf { it == "Ada Marlow" } }
        }
    }

    @Test
    fun aShowsSeasonOpensItsEpisodesWhichOpenTheEpisode() {
        DetailScreens().use { screens ->
            val show = screens.open<ShowDetailFragment>(R.id.showDetailFragment, bundleOf("tmdb_id" to 60101L)).binding
            // Waits for the show and for a bound row at position 2, so the season rows are laid
            // out before row 0 is read.
            waitFor { show.showEntity?.let { show.seasonList.findViewHolderForAdapterPosition(2) } }
            assertEquals("Harrow Point", show.title.text.toString())
            // For a show the status follows the rating as a fourth part.
            assertEquals("2017 · 52 min · ★ 6.7 · Ended", show.subtitle.text.toString())
            assertEquals(listOf("Season 1", "8 episodes"), show.seasonList.row<SeasonItemBinding>(0).let { listOf(it.title.text.toString(), it.subtitle.text.toString()) })
            show.seasonList.row<SeasonItemBinding>(0).root.performClick()

            // Waits until all eight episodes of the season are in the adapter.
            val list = waitFor { (screens.current as? EpisodeListFragment)?.binding?.takeIf { it.recyclerView.adapter?.itemCount == 8 } }
            assertEquals("Season 1", list.title.text.toString())
            val second = waitFor { list.recyclerView.findViewHolderForAdapterPosition(1) }.let { list.recyclerView.row<EpisodeDetailItemBinding>(1) }
            // Episode rows are titled as number, period, name.
            assertEquals("2. Episode 2", second.title.text.toString())
            second.root.performClick()
            waitFor { (screens.current as? EpisodeDetailFragment)?.binding?.title?.text?.takeIf { it == "Episode 2" } }
        }
    }

    @Test
    fun aTitlesVideosButtonOpensItsVideos() {
        DetailScreens().use { screens ->
            val movie = screens.open<MovieDetailFragment>(R.id.movieDetailFragment, bundleOf("tmdb_id" to 50101L)).binding
            waitFor { movie.movieEntity }
            movie.videosButton.performClick()
            val videos = waitFor { (screens.current as? VideosFragment)?.binding?.takeIf { it.recyclerView.findViewHolderForAdapterPosition(0) != null } }
            val video = videos.recyclerView.row<VideoItemBinding>(0)
            assertEquals(listOf("The Glass Harbour Official Trailer", "Trailer · YouTube"), listOf(video.title.text.toString(), video.subtitle.text.toString()))
        }
    }

    @Test
    fun aMovieMarkedWatchedAndAShowOnTheWatchlistAreInMyListAndQueuedForTrakt() {
        DetailScreens().use { screens ->
            val component = screens.app.generatedComponent() as AppComponent
            // Built by hand from the same component's parts, so it reads the database the screens
            // write to.
            val myList = LoadMyList(
                screens.database, component.userProfileProvider.get(), AppComponent.mediaFactory(component),
                component.sharedPreferencesProvider.get(), AppComponent.historySync(component),
            )
            // Loads page 1 of a local generic category of the given type and keeps the titles; the
            // category's id is the Generic's ordinal, and the suspend call runs blocking on IO
            // through screens.io.
            fun page(type: CategoryEntity.Type, generic: Generic) = screens.io {
                runBlocking { myList.loadCategory(CategoryEntity(CategoryEntity.Source.LOCAL, type, generic.ordinal, CategoryEntity.SourceType.Generic, null), 1) }
            }.map { it.general?.title }

            val movie = screens.open<MovieDetailFragment>(R.id.movieDetailFragment, bundleOf("tmdb_id" to 50101L)).binding
            waitFor { movie.movieEntity }
            movie.watchedButton.performClick()
            // The watched change is stored in the background, so the page is polled until it is
            // not empty.
            assertEquals(listOf("The Glass Harbour"), waitFor { page(CategoryEntity.Type.Movie, Generic.Watched).takeIf { it.isNotEmpty() } })
            val show = screens.open<ShowDetailFragment>(R.id.showDetailFragment, bundleOf("tmdb_id" to 60101L)).binding
            waitFor { show.showEntity }
            show.watchlistButton.performClick()
            assertEquals(listOf("Harrow Point"), waitFor { page(CategoryEntity.Type.Show, Generic.WatchList).takeIf { it.isNotEmpty() } })
            // Each change also left a local job, in click order: WATCHED_SET for the movie, then
            // WATCHLIST_ADD for the show.
            val jobs = screens.io { screens.database.jobDao().getJobsBySource(JobEntity.JobSource.LOCAL) }
            assertEquals(listOf(JobAction.WATCHED_SET to "movie", JobAction.WATCHLIST_ADD to "show"), jobs.map { it.actionId to it.entityType })

            // A second click takes the show back off: the watchlist page empties and the button
            // unchecks.
            show.watchlistButton.performClick()
            waitFor { page(CategoryEntity.Type.Show, Generic.WatchList).takeIf { it.isEmpty() } }
            waitFor { !show.watchlistButton.isChecked }
        }
    }

    @Test
    fun aMoviesServerMenuListsTheSourcesAndLooksItsStreamsUpFromThePickedOne() {
        DetailScreens().use { screens ->
            useStreamStandIns(screens.app, screens.server)
            val providers = screens.database.providerDao()
            // Provider One is inserted before the menu opens; it is listed first and shown
            // activated, that is selected.
            screens.io { providers.insert(ProviderEntity("one.provider", "one", "Provider One", null, true, ProviderType.External, ProviderSourceType.SHOW_ON_APP)) }
            val movie = screens.open<MovieDetailFragment>(R.id.movieDetailFragment, bundleOf("tmdb_id" to 50101L))
            waitFor { movie.binding.movieEntity }
            movie.binding.serverButton.performClick()
            val menu = waitFor { movie.parentFragmentManager.findFragmentByTag(BottomSheetFragment.TAG)?.takeIf { it.view != null } as BottomSheetFragment? }
            val rows = menu.binding.recyclerView
            waitFor { rows.findViewHolderForAdapterPosition(1) }
            assertEquals("The Glass Harbour", menu.binding.title.text.toString())
            // The inserted provider comes before UniversalStreamProvider, and only the first row
            // is activated.
            assertEquals(listOf("Provider One", "UniversalStreamProvider"), (0..1).map { rows.row<MenuDetailItemBinding>(it).title.text.toString() })
            assertEquals(listOf(true, false), (0..1).map { rows.row<MenuDetailItemBinding>(it).root.isActivated })

            // Picking the second row opens the stream screen with that provider as its source.
            rows.row<MenuDetailItemBinding>(1).root.performClick()
            // Waits until the stream screen's search has finished.
            val streams = waitFor { (screens.current as? StreamFragment)?.viewModel?.takeIf { it.searching.value == false } }
            assertEquals("UniversalStreamProvider", streams.savedStateHandle["source"])
            // Only the picked provider's site was searched; its page links to both playable streams.
            assertEquals(listOf("filmhaven"), screens.server.requests.map { it.segments[0] }.filter { it in listOf("filmhaven", "reelroom") }.distinct())
            assertEquals(2, streams.streams.value!!.size)
            // single() also requires that exactly one provider is selected afterwards, and that it
            // is the picked one.
            assertEquals("UniversalStreamProvider", screens.io { providers.getAll() }.single { it.selected }.authority)
        }
    }
}
