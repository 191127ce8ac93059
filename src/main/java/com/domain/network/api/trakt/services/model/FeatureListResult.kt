/*
 * Parses the trending-lists array straight into a list of entries, each with its counts.
 */
package com.domain.network.api.trakt.services.model

/**
 * A page of Trakt's trending lists.
 */
class FeatureListResult : ArrayList<FeatureList>()

class FeatureList(val like_count: Int, val comment_count: Int, val list: TraktList)

class TraktList(val name: String?, val ids: TraktListIds)

/**
 * The list's numeric id and its slug name it on the API.
 */
class TraktListIds(val trakt: Int, val slug: String?)
