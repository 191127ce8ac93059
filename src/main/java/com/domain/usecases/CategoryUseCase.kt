/*
 * Builds the list of browsable categories for one source and media type and emits it once, wrapped
 * in Success, into the use case's flow. The overridden run hands its collector to buildCategories.
 * That method casts the params and branches first on source, then on type. Each case either
 * assembles fixed entries, appends entries from CategorySource to fixed ones, or fills the list
 * from a trending-lists request through the Trakt repository. Fixed categories take their id from
 * the ordinal of a Generic constant, while feature-list entries carry an id taken from the
 * response or a literal number.
 */
package com.domain.usecases

import category.CategorySource
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.trakt.TraktListRepository
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.result.Success

/**
 * Holds two collaborators: categorySource supplies the extra TMDB movie and show categories, and
 * traktRepository is reached only for Trakt MIX, through its api service.
 */
class CategoryUseCase(val categorySource: CategorySource, val traktRepository: TraktListRepository) :
    UseCase<UseCaseParams, List<CategoryEntity>>() {
    /**
     * Selects which category list is built; any other UseCaseParams passed to run fails the cast
     * in buildCategories with a ClassCastException before anything is emitted.
     */
    data class Params(val source: CategoryEntity.Source, val type: CategoryEntity.Type) : UseCaseParams

    /**
     * Runs with the collector as receiver and passes it on explicitly, so buildCategories, which
     * is public, can also be driven with any other collector.
     */
    override suspend fun FlowCollector<Result<List<CategoryEntity>>>.run(params: UseCaseParams) = buildCategories(this, params)

    suspend fun buildCategories(collector: FlowCollector<Result<List<CategoryEntity>>>, params: UseCaseParams) {

        (params as Params).run {
            when (source) {
                // For Trakt, the type picks one of two fixed sets, an empty list for episodes, or
                // lists fetched from the network for MIX.
                CategoryEntity.Source.TRAKT -> {
                    when (type) {
                        CategoryEntity.Type.Movie -> {
                            // Ids are Generic ordinals, so reordering or inserting constants in
                            // CategoryEntity.Generic changes every id built here; for example
                            // Trending's id is simply its position in that enum. Movies get seven
                            // entries.
                            listOf(CategoryEntity(source, type, CategoryEntity.Generic.Trending.ordinal, CategoryEntity.SourceType.Generic, "Trending"),
                                CategoryEntity(source, type, CategoryEntity.Generic.Popular.ordinal, CategoryEntity.SourceType.Generic, "Popular"),
                                CategoryEntity(source, type, CategoryEntity.Generic.Recommmended.ordinal, CategoryEntity.SourceType.Generic, "Recommmended"),
                                CategoryEntity(source, type, CategoryEntity.Generic.MostWatched.ordinal, CategoryEntity.SourceType.Generic, "Watched"),
                                CategoryEntity(source, type, CategoryEntity.Generic.MostCollected.ordinal, CategoryEntity.SourceType.Generic, "Collected"),
                                CategoryEntity(source, type, CategoryEntity.Generic.MostAnticipated.ordinal, CategoryEntity.SourceType.Generic, "Anticipated"),
                                CategoryEntity(source, type, CategoryEntity.Generic.BoxOffice.ordinal, CategoryEntity.SourceType.Generic, "Box Office"),)
                        }
                        // Shows get five of the movie categories; MostCollected and BoxOffice are
                        // left out.
                        CategoryEntity.Type.Show -> {
                            listOf(CategoryEntity(source, type, CategoryEntity.Generic.Trending.ordinal, CategoryEntity.SourceType.Generic, "Trending"),
                                CategoryEntity(source, type, CategoryEntity.Generic.Popular.ordinal, CategoryEntity.SourceType.Generic, "Popular"),
                                CategoryEntity(source, type, CategoryEntity.Generic.Recommmended.ordinal, CategoryEntity.SourceType.Generic, "Recommmended"),
                                CategoryEntity(source, type, CategoryEntity.Generic.MostWatched.ordinal, CategoryEntity.SourceType.Generic, "Watched"),
                                CategoryEntity(source, type, CategoryEntity.Generic.MostAnticipated.ordinal, CategoryEntity.SourceType.Generic, "Anticipated"))
                        }
                        // Episodes have no Trakt categories, but the empty list is still emitted
                        // as Success.
                        CategoryEntity.Type.Episode -> {
                          ArrayList<CategoryEntity>()
                        }
                        // Calls getTrendingLists with the fixed arguments 1 and 30 and turns each
                        // returned item into a FeatureList category whose id is the item's trakt
                        // id and whose title is its list name, so these ids are not Generic
                        // ordinals. The request runs through execute() on the current thread
                        // rather than suspending.
                        CategoryEntity.Type.MIX -> {
                            mutableListOf<CategoryEntity>().also { list ->
                                traktRepository.api.service().getTrendingLists(1, 30).execute().let {
                                    // A failed response or a null body leaves the list empty, and
                                    // it is still emitted as Success. An exception from execute()
                                    // is not caught here, so the use case emits a Failure instead.
                                    if (it.isSuccessful) it.body()?.forEach { item ->
                                        list.add(
                                            CategoryEntity(
                                                source,
                                                CategoryEntity.Type.MIX,
                                                item.list.ids.trakt,
                                                CategoryEntity.SourceType.FeatureList,
                                                item.list.name
                                            )
                                        )
                                    }
                                }
                            }

                        }
                        else -> {
                            mutableListOf<CategoryEntity>()
                        }
                    }.let {
                        // Every Trakt type reaches this single emit, so exactly one Success is
                        // sent even when the list is empty.
                        collector.emit(Success(it))
                    }
                }
                // Local categories are the same three kinds for movies, shows and episodes, told
                // apart by type and title; MIX falls to the else branch and emits an empty list.
                CategoryEntity.Source.LOCAL -> {
                    when (type) {
                        // Watched, Collections and WatchList entries, each with its id from the
                        // Generic ordinal as in the Trakt branch.
                        CategoryEntity.Type.Movie -> {
                            listOf(CategoryEntity(
                                source,
                                type,
                                CategoryEntity.Generic.Watched.ordinal,
                                CategoryEntity.SourceType.Generic,
                                "Watched Movies"
                            ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.Collections.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Collection Movies"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.WatchList.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Watchlist Movies"
                                ))
                        }
                        CategoryEntity.Type.Show -> {
                            listOf(
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.Watched.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Watched Shows"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.Collections.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Collection Shows"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.WatchList.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Watchlist Shows"
                                )
                            )
                        }
                        // Unlike Trakt, episodes get a full local set of three.
                        CategoryEntity.Type.Episode -> {
                            listOf(
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.Watched.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Watched Episodes"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.Collections.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Collections Episodes"
                                ),
                               CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.WatchList.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Watchlist Episodes"
                                )
                            )

                        }
                        else -> mutableListOf<CategoryEntity>()
                    }.let {
                        // Emits the chosen list once, including the empty MIX case.
                        collector.emit(Success(it))
                    }
                }
                // This when has no else and lists Movie, Show, Episode and MIX, so a new Type
                // constant will not compile until it gets a branch here.
                CategoryEntity.Source.TMDB -> {
                    when (type) {
                        CategoryEntity.Type.Movie -> {
                            // A mutable list is needed because the fixed entries are extended in
                            // place by also before the list is emitted.
                            mutableListOf(CategoryEntity(
                                source,
                                type,
                                CategoryEntity.Generic.Popular.ordinal,
                                CategoryEntity.SourceType.Generic,
                                "Popular"
                            ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.NowPLaying.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Now playing"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.Upcomming.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Up comming"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.TopRated.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Top rated"
                                )).also {
                                // Appends whatever CategorySource returns for this type after the
                                // four fixed entries, so the fixed categories always come first;
                                // an empty result leaves just the four, and duplicates are not
                                // filtered out.
                                it.addAll(categorySource.categories(type))
                            }
                        }
                        // Shows follow the same pattern, with AiringToday and OnTv in place of
                        // NowPLaying and Upcomming, and the same appended CategorySource entries.
                        CategoryEntity.Type.Show -> {
                            mutableListOf(CategoryEntity(
                                source,
                                type,
                                CategoryEntity.Generic.Popular.ordinal,
                                CategoryEntity.SourceType.Generic,
                                "Popular"
                            ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.AiringToday.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Airing today"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.OnTv.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "On TV"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    CategoryEntity.Generic.TopRated.ordinal,
                                    CategoryEntity.SourceType.Generic,
                                    "Top rated"
                                )).also { it.addAll(categorySource.categories(type)) }

                        }
                        // No TMDB episode categories; an empty list is emitted.
                        CategoryEntity.Type.Episode -> {
                            mutableListOf<CategoryEntity>()
                        }
                        // Five fixed FeatureList entries whose ids are literal numbers rather than
                        // Generic ordinals, so they are unaffected by changes to the Generic enum
                        // and must be edited here directly.
                        CategoryEntity.Type.MIX -> {
                            listOf(
                                CategoryEntity(
                                    source,
                                    type,
                                    2739,
                                    CategoryEntity.SourceType.FeatureList,
                                    "Disney+"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    213,
                                    CategoryEntity.SourceType.FeatureList,
                                    "Netflix™"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    1024,
                                    CategoryEntity.SourceType.FeatureList,
                                    "Amazon™"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    453,
                                    CategoryEntity.SourceType.FeatureList,
                                    "Hulu™"
                                ),
                                CategoryEntity(
                                    source,
                                    type,
                                    4883,
                                    CategoryEntity.SourceType.FeatureList,
                                    "Discovery+"
                                )
                            )
                        }
                    }.let {
                        // Emits the TMDB list, including any CategorySource entries added above.
                        collector.emit(Success(it))
                    }
                }
                else -> TODO()
            }


        }


    }

}
