/*
 * Reads and writes episode rows through hand-written Room calls. Every read acquires a pooled
 * RoomSQLiteQuery, binds its arguments by type through bindArgs, runs it through k_2.W0 and maps
 * the cursor with readRows. Writes go through two adapters that share bindEntity's column order.
 * Lookup by any known id uses the ANY_ID clause, whose paired placeholders make a missing id match
 * nothing. upsert joins both sides: it looks the episode up, merges it with k_2.L0 and updates, or
 * else inserts. Only observeEpisodes returns a Flow, which Room re-runs whenever the table
 * changes.
 */
package app.persistence.dao

import android.database.Cursor
import androidx.activity.k_2
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import converter.DateConverter
import converter.ListConverter
import kotlinx.coroutines.flow.Flow

/**
 * Implements EpisodeDao on the EpisodeEntity table, which has the 49 columns of
 * UpNextEpisodeEntity. The library pages work like the show pages: 20 rows a page by default,
 * newest first, or by title. Every method except observeEpisodes blocks its caller.
 */
@Suppress("UNCHECKED_CAST")
class EpisodeDaoImpl(@JvmField val database: RoomDatabase) : EpisodeDao {
  /**
   * Timestamps are kept as text in a form whose text order is their time order, so the pages can
   * sort by them.
   */
  @JvmField
  val dateConverter: DateConverter = DateConverter(4)

  /**
   * Room compiles createQuery once and calls bind for each entity, so the 49 placeholders must
   * equal the positions bindEntity fills.
   */
  private val insertAdapter = object : EntityInsertionAdapter<EpisodeEntity>(database) {
    // nullif(?, 0) stores an _id of 0 as NULL, so SQLite picks a new key.
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `EpisodeEntity` (`_id`,`season_id`,`series_tvdb_id`,`series_title`,`series_originalTitle`,`series_release_year`,`series_tmdb_id`,`episode_number`,`episode_absolute_number`,`episode_season_number`,`episode_dvd_number`,`episode_directors`,`episode_writers`,`episode_stars`,`episode_firstairedms`,`episode_lastedit`,`episode_lastupdate`,`tmdbid`,`imdbid`,`traktid`,`tvdbid`,`title`,`originalTitle`,`overview`,`releaseDate`,`poster`,`backdrop`,`tagLine`,`logo`,`runtime`,`genres`,`certification`,`tmdbVotes`,`imdbVotes`,`traktVotes`,`tvdbVotes`,`userVotes`,`tmdbRating`,`imdbRating`,`traktRating`,`tvdbRating`,`userRating`,`collected_at`,`watched_at`,`watchlist_at`,`focus_at`,`plays`,`position`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: EpisodeEntity) = bindEntity(statement, entity)
  }

  /**
   * Writes all 49 columns of the row whose _id matches and leaves none untouched, so a null group
   * overwrites the stored values with NULL.
   */
  private val updateAdapter = object : EntityDeletionOrUpdateAdapter<EpisodeEntity>(database) {
    override fun createQuery(): String =
        "UPDATE OR ABORT `EpisodeEntity` SET `_id` = ?,`season_id` = ?,`series_tvdb_id` = ?,`series_title` = ?,`series_originalTitle` = ?,`series_release_year` = ?,`series_tmdb_id` = ?,`episode_number` = ?,`episode_absolute_number` = ?,`episode_season_number` = ?,`episode_dvd_number` = ?,`episode_directors` = ?,`episode_writers` = ?,`episode_stars` = ?,`episode_firstairedms` = ?,`episode_lastedit` = ?,`episode_lastupdate` = ?,`tmdbid` = ?,`imdbid` = ?,`traktid` = ?,`tvdbid` = ?,`title` = ?,`originalTitle` = ?,`overview` = ?,`releaseDate` = ?,`poster` = ?,`backdrop` = ?,`tagLine` = ?,`logo` = ?,`runtime` = ?,`genres` = ?,`certification` = ?,`tmdbVotes` = ?,`imdbVotes` = ?,`traktVotes` = ?,`tvdbVotes` = ?,`userVotes` = ?,`tmdbRating` = ?,`imdbRating` = ?,`traktRating` = ?,`tvdbRating` = ?,`userRating` = ?,`collected_at` = ?,`watched_at` = ?,`watchlist_at` = ?,`focus_at` = ?,`plays` = ?,`position` = ?,`hidden` = ? WHERE `_id` = ?"

    // Position 50 is the WHERE key, the same _id as position 1.
    override fun bind(statement: SupportSQLiteStatement, entity: EpisodeEntity) {
      // bindEntity fills positions 1 to 49 first, so the key must go after them.
      bindEntity(statement, entity)
      statement.bindLong(50, entity._id)
    }
  }

  /**
   * Binds positions 1 to 49 in the column order of the INSERT and the UPDATE. A null embedded
   * group binds NULL to all its columns.
   */
  private fun bindEntity(statement: SupportSQLiteStatement, entity: EpisodeEntity) {
    // Non-null columns are bound directly. Each nullable one is tested first, since the typed bind
    // calls take no null.
    statement.bindLong(1, entity._id)
    statement.bindLong(2, entity.seasonId.toLong())
    statement.bindLong(3, entity.tvdbShowID.toLong())
    if (entity.tvShowTitle == null) statement.bindNull(4) else statement.bindString(4, entity.tvShowTitle)
    if (entity.tvShowOriginalTitle == null) statement.bindNull(5) else statement.bindString(5, entity.tvShowOriginalTitle)
    // Int values are widened with toLong, because whole numbers are bound only as long.
    if (entity.tvShowReleaseYear == null) statement.bindNull(6) else statement.bindLong(6, entity.tvShowReleaseYear.toLong())
    if (entity.tmdbShowID == null) statement.bindNull(7) else statement.bindLong(7, entity.tmdbShowID.toLong())
    statement.bindLong(8, entity.number.toLong())
    if (entity.absoluteNumber == null) statement.bindNull(9) else statement.bindLong(9, entity.absoluteNumber.toLong())
    statement.bindLong(10, entity.season.toLong())
    // dvdNumber is bound as a double, not as a whole number.
    if (entity.dvdNumber == null) statement.bindNull(11) else statement.bindDouble(11, entity.dvdNumber)
    // Each of the three people lists becomes one text column through ListConverter; a null result
    // binds NULL.
    val _directors: String? = ListConverter.fromList(entity.directors)
    if (_directors == null) statement.bindNull(12) else statement.bindString(12, _directors)
    val _writers: String? = ListConverter.fromList(entity.writers)
    if (_writers == null) statement.bindNull(13) else statement.bindString(13, _writers)
    val _stars: String? = ListConverter.fromList(entity.stars)
    if (_stars == null) statement.bindNull(14) else statement.bindString(14, _stars)
    // The release time in ms and the two edit times are non-null and bind directly.
    statement.bindLong(15, entity.firstReleasedMs)
    statement.bindLong(16, entity.lastEditedSec)
    statement.bindLong(17, entity.lastUpdatedSec)
    // The id fields are mutable properties, so the null tests cannot smart-cast them, and each
    // read needs !!.
    val ids: Ids? = entity.ids
    // A null Ids binds NULL to all four id columns, 18 to 21, which keeps every later position in
    // place.
    if (ids != null) {
      if (ids.tmdbid == null) statement.bindNull(18) else statement.bindLong(18, ids.tmdbid!!.toLong())
      if (ids.imdbid == null) statement.bindNull(19) else statement.bindString(19, ids.imdbid!!)
      if (ids.traktid == null) statement.bindNull(20) else statement.bindLong(20, ids.traktid!!.toLong())
      if (ids.tvdbid == null) statement.bindNull(21) else statement.bindLong(21, ids.tvdbid!!.toLong())
    } else {
      (18..21).forEach { statement.bindNull(it) }
    }
    // GeneralInfo spans positions 22 to 32, eleven columns. releaseDate is non-null and is always
    // bound as a long.
    val general: GeneralInfo? = entity.general
    if (general != null) {
      if (general.title == null) statement.bindNull(22) else statement.bindString(22, general.title)
      if (general.originalTitle == null) statement.bindNull(23) else statement.bindString(23, general.originalTitle)
      if (general.overview == null) statement.bindNull(24) else statement.bindString(24, general.overview)
      statement.bindLong(25, general.releaseDate)
      if (general.poster == null) statement.bindNull(26) else statement.bindString(26, general.poster)
      if (general.backdrop == null) statement.bindNull(27) else statement.bindString(27, general.backdrop)
      if (general.tagLine == null) statement.bindNull(28) else statement.bindString(28, general.tagLine)
      if (general.logo == null) statement.bindNull(29) else statement.bindString(29, general.logo)
      if (general.runtime == null) statement.bindNull(30) else statement.bindLong(30, general.runtime.toLong())
      // Genres are stored as one text column through ListConverter, the same way as the people
      // lists.
      val _genres: String? = ListConverter.fromList(general.genres)
      if (_genres == null) statement.bindNull(31) else statement.bindString(31, _genres)
      if (general.certification == null) statement.bindNull(32) else statement.bindString(32, general.certification)
    } else {
      (22..32).forEach { statement.bindNull(it) }
    }
    // Rating spans positions 33 to 42: five vote counts bound as long, then five ratings bound as
    // double, in column order.
    val rating: Rating? = entity.rating
    if (rating != null) {
      if (rating.tmdbVotes == null) statement.bindNull(33) else statement.bindLong(33, rating.tmdbVotes!!.toLong())
      if (rating.imdbVotes == null) statement.bindNull(34) else statement.bindLong(34, rating.imdbVotes!!.toLong())
      if (rating.traktVotes == null) statement.bindNull(35) else statement.bindLong(35, rating.traktVotes!!.toLong())
      if (rating.tvdbVotes == null) statement.bindNull(36) else statement.bindLong(36, rating.tvdbVotes!!.toLong())
      if (rating.userVotes == null) statement.bindNull(37) else statement.bindLong(37, rating.userVotes!!.toLong())
      if (rating.tmdbRating == null) statement.bindNull(38) else statement.bindDouble(38, rating.tmdbRating!!)
      if (rating.imdbRating == null) statement.bindNull(39) else statement.bindDouble(39, rating.imdbRating!!)
      if (rating.traktRating == null) statement.bindNull(40) else statement.bindDouble(40, rating.traktRating!!)
      if (rating.tvdbRating == null) statement.bindNull(41) else statement.bindDouble(41, rating.tvdbRating!!)
      if (rating.userRating == null) statement.bindNull(42) else statement.bindDouble(42, rating.userRating!!)
    } else {
      (33..42).forEach { statement.bindNull(it) }
    }
    // UserAction spans positions 43 to 49. Its four instants become text through dateConverter,
    // and a null text binds NULL.
    val userAction: UserAction? = entity.userAction
    if (userAction != null) {
      val _collectedAt: String? = dateConverter.fromInstant(userAction.collected_at)
      if (_collectedAt == null) statement.bindNull(43) else statement.bindString(43, _collectedAt)
      val _watchedAt: String? = dateConverter.fromInstant(userAction.watched_at)
      if (_watchedAt == null) statement.bindNull(44) else statement.bindString(44, _watchedAt)
      val _watchlistAt: String? = dateConverter.fromInstant(userAction.watchlist_at)
      if (_watchlistAt == null) statement.bindNull(45) else statement.bindString(45, _watchlistAt)
      val _focusAt: String? = dateConverter.fromInstant(userAction.focus_at)
      if (_focusAt == null) statement.bindNull(46) else statement.bindString(46, _focusAt)
      // plays, position and hidden are non-null; hidden is stored as 1 or 0.
      statement.bindLong(47, userAction.plays.toLong())
      statement.bindLong(48, userAction.position)
      statement.bindLong(49, if (userAction.hidden) 1L else 0L)
    } else {
      (43..49).forEach { statement.bindNull(it) }
    }
  }

  /**
   * Both flags are bound 0, so the ASC case is NULL for every row and the order is newest
   * collected_at first. Example: limit 20 with offset 40 returns rows 41 to 60.
   */
  override fun recentlyCollected(limit: Int, offset: Int): ArrayList<EpisodeEntity> = query(
      "SELECT * FROM EpisodeEntity WHERE collected_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN collected_at END ASC, CASE WHEN ? = 0 THEN collected_at END DESC limit ? offset ? ",
      0, 0, limit, offset)

  /**
   * Rows watched or in focus: newest focus_at first, then newest watched_at.
   */
  override fun recentlyWatched(limit: Int, offset: Int): ArrayList<EpisodeEntity> = query(
      "SELECT * FROM EpisodeEntity WHERE watched_at IS NOT NULL OR focus_at IS NOT NULL ORDER BY CASE WHEN ? = 1 AND focus_at IS NOT NULL THEN focus_at END ASC,CASE WHEN ? = 0 AND focus_at IS NOT NULL THEN focus_at END DESC, CASE WHEN ? = 1 AND watched_at IS NOT NULL THEN watched_at END ASC,CASE WHEN ? = 0 AND watched_at IS NOT NULL THEN watched_at END DESC limit ? offset ? ",
      0, 0, 0, 0, limit, offset)

  /**
   * Ordered like recentlyCollected: with both flags bound 0, the newest watchlist_at comes first.
   */
  override fun recentlyWatchlisted(limit: Int, offset: Int): ArrayList<EpisodeEntity> = query(
      "SELECT * FROM EpisodeEntity WHERE watchlist_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN watchlist_at END ASC, CASE WHEN ? = 0 THEN watchlist_at END DESC limit ? offset ? ",
      0, 0, limit, offset)

  // The sorted pages bind ascending to both flags: 1 orders by title ascending, 0 descending.
  override fun collectionsSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<EpisodeEntity> =
      titlePage("collected_at", limit, offset, ascending)

  /**
   * Only rows with a watched_at value are included; episodes never watched are left out.
   */
  override fun watchedSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<EpisodeEntity> =
      titlePage("watched_at", limit, offset, ascending)

  /**
   * Only rows with a watchlist_at value are included.
   */
  override fun watchlistSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<EpisodeEntity> =
      titlePage("watchlist_at", limit, offset, ascending)

  /**
   * column is spliced into the SQL text because a placeholder cannot name a column. Only the three
   * fixed names in this class reach it.
   */
  private fun titlePage(column: String, limit: Int, offset: Int, ascending: Boolean): ArrayList<EpisodeEntity> {
    // Example: ascending true binds 1 twice. The first CASE yields title and the second yields
    // NULL for every row, so rows come from A to Z, with NULL titles first, since SQLite sorts
    // NULL lowest.
    val flag = if (ascending) 1 else 0
    return query(
        "SELECT * FROM EpisodeEntity WHERE $column IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN title END ASC, CASE WHEN ? = 0 THEN title END DESC limit ? offset ? ",
        flag, flag, limit, offset)
  }

  /**
   * showId is matched against series_tmdb_id, and all of the show's episodes come back in no set
   * order.
   */
  override fun getEpisodesByShow(showId: Int): ArrayList<EpisodeEntity> =
      query("SELECT * FROM EpisodeEntity WHERE series_tmdb_id=?", showId)

  /**
   * A null season or number binds NULL, and a comparison with NULL is never true, so the result is
   * then null.
   */
  override fun findBySeasonAndNumber(seasonNumber: Int?, number: Int?): EpisodeEntity? =
      query("SELECT * FROM EpisodeEntity WHERE episode_season_number=? AND episode_number=? LIMIT 1", seasonNumber, number)
          .firstOrNull()

  /**
   * The episode of the show whose TMDB id is ids.tmdbid, by season and number.
   */
  override fun findByIdsAndNumber(ids: Ids, seasonNumber: Int, number: Int): EpisodeEntity? =
      query("SELECT * FROM EpisodeEntity WHERE series_tmdb_id=? AND episode_season_number=? AND episode_number=? LIMIT 1",
          ids.tmdbid, seasonNumber, number).firstOrNull()

  /**
   * The first row sharing any of the four ids, after safe(); null when none is given.
   */
  override fun findByIds(ids: Ids): EpisodeEntity? {
    // Example: with only tmdbid 42 given, the binding is 42, 42 and then six NULLs. The other
    // three terms begin with NULL IS NOT NULL, which is false, so only tmdbid=42 can match.
    val safe: Ids = ids.safe()
    // LIMIT 1 has no ORDER BY, so when several rows share an id, SQLite decides which one is
    // returned.
    return query("SELECT * FROM EpisodeEntity WHERE $ANY_ID LIMIT 1",
        safe.tmdbid, safe.tmdbid, safe.imdbid, safe.imdbid, safe.traktid, safe.traktid, safe.tvdbid, safe.tvdbid)
        .firstOrNull()
  }

  /**
   * Re-emits the first row sharing any of the ids after every change to EpisodeEntity; null while
   * none does. The bound statement lives as long as the loader.
   */
  override fun observeEpisodes(ids: Ids): Flow<EpisodeEntity?> {
    val safe: Ids = ids.safe()
    // 8 is the placeholder count of ANY_ID, two for each id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM EpisodeEntity WHERE $ANY_ID", 8)
    bindArgs(_statement, arrayOf(safe.tmdbid, safe.tmdbid, safe.imdbid, safe.imdbid, safe.traktid, safe.traktid,
        safe.tvdbid, safe.tvdbid))
    // false runs the query outside a transaction. The array names the table whose changes make
    // Room call the loader again. The cast is unchecked.
    return CoroutinesRoom.createFlow(database, false, arrayOf("EpisodeEntity"), EpisodeEntityLoader(this, _statement)) as Flow<EpisodeEntity?>
  }

  /**
   * Lookup by primary key; null when no row has that _id.
   */
  override fun findById(id: Long): EpisodeEntity? =
      query("SELECT * FROM EpisodeEntity WHERE _id=?", id).firstOrNull()

  /**
   * INSERT OR ABORT: a clash on _id throws. Returns the new row id.
   */
  override fun insertEpisode(episode: EpisodeEntity): Long {
    // Room's guard that this blocking call is not made from within a suspending transaction; it
    // throws if it is.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      val _result: Long = insertAdapter.insertAndReturnId(episode)
      // Marked successful only after the insert returns. An exception skips this line, so
      // endTransaction rolls the insert back.
      database.setTransactionSuccessful()
      return _result
    } finally {
      // Runs on success and failure alike, so the transaction is always closed.
      database.endTransaction()
    }
  }

  /**
   * Returns the number of rows changed, 0 when no row has the episode's _id.
   */
  override fun updateEpisode(episode: EpisodeEntity): Int {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      // handle binds and runs the UPDATE and returns the number of rows it changed.
      val _result: Int = updateAdapter.handle(episode)
      database.setTransactionSuccessful()
      return _result
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Like the up-next upsert: the stored row is found by the episode's ids, else by its show's TMDB
   * id with season and number. A hit is merged and updated (the row count is returned), a miss
   * inserted (the new row id is returned).
   */
  override fun upsert(episode: EpisodeEntity): Long {
    // A missing show id becomes 0, which turns off the second lookup below.
    val tmdbShowID: Int = episode.tmdbShowID ?: 0
    // First lookup: any id the episode carries. Fallback: its show's id with season and number.
    // Example: show id 1399, season 1, number 2 with no id match finds that show's S1E2 row.
    val stored: EpisodeEntity? = findByIds(episode.ids ?: Ids())
        ?: if (tmdbShowID > 0) findByIdsAndNumber(Ids(tmdbid = tmdbShowID), episode.season, episode.number) else null
    return if (stored != null) {
      // Merging comes first because the UPDATE writes all 49 columns and would store NULL for any
      // group the episode lacks. L0 merges only when both values are MyListItem.
      k_2.L0(episode, stored)
      // Copying the stored key makes the UPDATE's WHERE _id hit the stored row, whatever _id the
      // episode came with.
      episode._id = stored._id
      updateEpisode(episode).toLong()
    } else {
      // No stored row was found, so the episode is inserted, and an _id of 0 gets a new key.
      insertEpisode(episode)
    }
  }

  /**
   * Positions are 1-based, so element i binds at i + 1. Any value that is neither null nor a
   * String must be a Number and binds as long; every caller here passes Int, Long, String or null.
   */
  private fun bindArgs(statement: RoomSQLiteQuery, args: Array<out Any?>) {
    args.forEachIndexed { index, arg ->
      when (arg) {
        null -> statement.bindNull(index + 1)
        is String -> statement.bindString(index + 1, arg)
        else -> statement.bindLong(index + 1, (arg as Number).toLong())
      }
    }
  }

  private fun query(sql: String, vararg args: Any?): ArrayList<EpisodeEntity> {
    // Taken from Room's pool, sized to the argument count; release below returns it to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, args.size)
    bindArgs(_statement, args)
    database.assertNotSuspendingTransaction()
    // maybeCopy is false, so the cursor is read directly, row by row.
    val _cursor: Cursor = k_2.W0(database, _statement, false)
    try {
      return readRows(_cursor)
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether mapping succeeded
      // or threw.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Maps every row by column name. The embedded groups are always built, even from NULL columns.
   */
  private fun readRows(_cursor: Cursor): ArrayList<EpisodeEntity> {
    // Each helper looks the column index up by name on every call. A missing column throws, so
    // SELECT * must deliver all 49 names.
    fun index(name: String): Int = k_2.W(_cursor, name)
    // int, double and text turn a NULL column into null. long has no null test and serves the
    // fields the entity holds as non-null.
    fun int(name: String): Int? = index(name).let { if (_cursor.isNull(it)) null else _cursor.getInt(it) }
    fun long(name: String): Long = _cursor.getLong(index(name))
    fun double(name: String): Double? = index(name).let { if (_cursor.isNull(it)) null else _cursor.getDouble(it) }
    fun text(name: String): String? = index(name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
    // Sized up front to the cursor's row count.
    val _result = ArrayList<EpisodeEntity>(_cursor.count)
    while (_cursor.moveToNext()) {
      // Ids, GeneralInfo, Rating and UserAction are built by position, so the argument order must
      // follow their constructors.
      val _ids = Ids(int("tmdbid"), text("imdbid"), int("traktid"), int("tvdbid"))
      val _general = GeneralInfo(text("title"), text("originalTitle"), text("overview"), long("releaseDate"),
          text("poster"), text("backdrop"), text("tagLine"), text("logo"), int("runtime"), ListConverter.toList(text("genres")),
          text("certification"))
      val _rating = Rating(int("tmdbVotes"), int("imdbVotes"), int("traktVotes"), int("tvdbVotes"), int("userVotes"),
          double("tmdbRating"), double("imdbRating"), double("traktRating"), double("tvdbRating"), double("userRating"))
      // Timestamps come back through the same dateConverter that wrote them. plays defaults to 0,
      // and any non-zero hidden reads as true.
      val _userAction = UserAction(dateConverter.toInstant(text("collected_at")),
          dateConverter.toInstant(text("watched_at")), dateConverter.toInstant(text("watchlist_at")),
          dateConverter.toInstant(text("focus_at")), int("plays") ?: 0, long("position"), long("hidden") != 0L)
      // Non-null Int fields such as season_id and episode_number fall back to 0 when their column
      // is NULL.
      _result.add(EpisodeEntity(long("_id"), _ids, _general, _rating, _userAction, int("season_id") ?: 0,
          int("series_tvdb_id") ?: 0, text("series_title"), text("series_originalTitle"), int("series_release_year"),
          int("series_tmdb_id"), int("episode_number") ?: 0, int("episode_absolute_number"),
          int("episode_season_number") ?: 0, double("episode_dvd_number"), ListConverter.toList(text("episode_directors")),
          ListConverter.toList(text("episode_writers")), ListConverter.toList(text("episode_stars")), long("episode_firstairedms"),
          long("episode_lastedit"), long("episode_lastupdate")))
    }
    // An empty cursor gives an empty list, never null, and the single-row finders take firstOrNull
    // of it.
    return _result
  }

  /**
   * Shared by findByIds and observeEpisodes. With all four ids null, every term is false and no
   * row matches.
   */
  private companion object {
    // Each id is bound twice: once for the "given" test, once for the match.
    const val ANY_ID: String =
        "(? IS NOT NULL AND tmdbid=?) OR (? IS NOT NULL AND imdbid=?) OR (? IS NOT NULL AND traktid=?) OR (? IS NOT NULL AND tvdbid=?)"
  }
}
