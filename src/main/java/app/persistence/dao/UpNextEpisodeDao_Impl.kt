/*
 * Stores and reads up-next episode rows in the UpNextEpisodeEntity table of a Room database,
 * flattening each entity and its four embedded objects (Ids, GeneralInfo, Rating, UserAction) into
 * 49 columns. Writes go through bindEntity, which fills statement parameters in the one column
 * order that both the INSERT and the UPDATE statement list. Reads find cursor columns by name and
 * rebuild the entity: getAll and upNext return pages, and readFirstEntity serves the single-row
 * lookups. upsert ties these together by trying getByIds, then findByShowIds, and then either
 * updating the found row under its _id or inserting a new one. Each blocking method checks that it
 * is off the main thread and runs its write inside a transaction, while getAll returns a Flow that
 * queries the table again whenever it changes.
 */
package app.persistence.dao

import android.database.Cursor
import androidx.activity.k_2
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.domain.persistence.entities.UpNextEpisodeEntity
import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import converter.DateConverter
import converter.ListConverter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Works against the RoomDatabase passed in; every adapter and shared statement below is created
 * once in init for that same database, so one instance serves all calls.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class UpNextEpisodeDao_Impl(private val __db: RoomDatabase) : UpNextEpisodeDao {
  /**
   * Exposes the same RoomDatabase as __db to Java callers as a plain field; the methods in this
   * class use __db directly.
   */
  @JvmField
  val database: RoomDatabase = __db

  /**
   * Turns the directors, writers, stars and genres lists into one string column each on write
   * (fromList) and back on read (toList); a null string from fromList is bound as SQL NULL.
   */
  private val listConverter: ListConverter = ListConverter()

  /**
   * Converts the four UserAction instants (collected_at, watched_at, watchlist_at, focus_at) to
   * strings for storage and back to instants when rows are read.
   */
  @JvmField
  val instantConverter: DateConverter = DateConverter(4)

  /**
   * Writes a whole entity with INSERT OR REPLACE; only insert uses it.
   */
  private val __insertAdapterOfUpNextEpisodeEntity: EntityInsertionAdapter<UpNextEpisodeEntity>

  /**
   * Rewrites every column of the row whose _id matches; only updateEntity uses it.
   */
  private val __updateAdapterOfUpNextEpisodeEntity: EntityDeletionOrUpdateAdapter<UpNextEpisodeEntity>

  /**
   * Holds a DELETE by series id, not an update; deleteBySeriesIds binds and runs it.
   */
  private val __updateSeriesIdsQuery: SharedSQLiteStatement

  /**
   * Empties the whole table; deleteAll runs it.
   */
  private val __clearAllQuery: SharedSQLiteStatement

  /**
   * The fields are non-null vals, so every adapter and shared statement must be assigned here
   * before any DAO method can run; each keeps its SQL text and hands out a compiled statement on
   * demand.
   */
  init {
    // The column list order here is exactly the parameter order that bindEntity fills, 1 to 49;
    // adding, removing or moving a column means changing this list, the UPDATE's SET list and
    // bindEntity together.
    this.__insertAdapterOfUpNextEpisodeEntity = object : EntityInsertionAdapter<UpNextEpisodeEntity>(__db) {
      // nullif(?, 0) sends an _id of 0 as NULL instead of storing a row under key 0; OR REPLACE
      // makes a conflict on a unique key delete the old row and write this one in its place rather
      // than failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `UpNextEpisodeEntity` (`_id`,`season_id`,`series_tvdb_id`,`series_title`,`series_originalTitle`,`series_release_year`,`series_tmdb_id`,`episode_number`,`episode_absolute_number`,`episode_season_number`,`episode_dvd_number`,`episode_directors`,`episode_writers`,`episode_stars`,`episode_firstairedms`,`episode_lastedit`,`episode_lastupdate`,`tmdbid`,`imdbid`,`traktid`,`tvdbid`,`title`,`originalTitle`,`overview`,`releaseDate`,`poster`,`backdrop`,`tagLine`,`logo`,`runtime`,`genres`,`certification`,`tmdbVotes`,`imdbVotes`,`traktVotes`,`tvdbVotes`,`userVotes`,`tmdbRating`,`imdbRating`,`traktRating`,`tvdbRating`,`userRating`,`collected_at`,`watched_at`,`watchlist_at`,`focus_at`,`plays`,`position`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters come from the shared binder, so insert and update always write identical column
      // values for the same entity.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UpNextEpisodeEntity) {
        bindEntity(statement, entity)
      }
    }
    // Built but never kept
    object : EntityDeletionOrUpdateAdapter<UpNextEpisodeEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `UpNextEpisodeEntity` WHERE `_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UpNextEpisodeEntity) {
        statement.bindLong(1, entity._id)
      }
    }
    // Update reuses bindEntity for parameters 1 to 49, which are the SET list, and then adds the
    // WHERE key as parameter 50.
    this.__updateAdapterOfUpNextEpisodeEntity = object : EntityDeletionOrUpdateAdapter<UpNextEpisodeEntity>(__db) {
      // The SET list also assigns _id from parameter 1, which is the same value as the WHERE key,
      // so the row keeps its id; with OR REPLACE, a unique-key conflict against some other row
      // removes that other row.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `UpNextEpisodeEntity` SET `_id` = ?,`season_id` = ?,`series_tvdb_id` = ?,`series_title` = ?,`series_originalTitle` = ?,`series_release_year` = ?,`series_tmdb_id` = ?,`episode_number` = ?,`episode_absolute_number` = ?,`episode_season_number` = ?,`episode_dvd_number` = ?,`episode_directors` = ?,`episode_writers` = ?,`episode_stars` = ?,`episode_firstairedms` = ?,`episode_lastedit` = ?,`episode_lastupdate` = ?,`tmdbid` = ?,`imdbid` = ?,`traktid` = ?,`tvdbid` = ?,`title` = ?,`originalTitle` = ?,`overview` = ?,`releaseDate` = ?,`poster` = ?,`backdrop` = ?,`tagLine` = ?,`logo` = ?,`runtime` = ?,`genres` = ?,`certification` = ?,`tmdbVotes` = ?,`imdbVotes` = ?,`traktVotes` = ?,`tvdbVotes` = ?,`userVotes` = ?,`tmdbRating` = ?,`imdbRating` = ?,`traktRating` = ?,`tvdbRating` = ?,`userRating` = ?,`collected_at` = ?,`watched_at` = ?,`watchlist_at` = ?,`focus_at` = ?,`plays` = ?,`position` = ?,`hidden` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UpNextEpisodeEntity) {
        bindEntity(statement, entity)
        // Parameter 50 is the WHERE `_id` = ?; example: an entity with _id 42 binds 42 both at
        // parameter 1 and at parameter 50.
        statement.bindLong(50, entity._id)
      }
    }
    // Each show id fills three parameters: one for the IS NOT NULL test, one for > 0 and one for
    // the comparison, so a null or non-positive id disables its half of the OR. Example: (null,
    // 1399) deletes only rows with series_tmdb_id 1399, and (0, 0) deletes nothing.
    this.__updateSeriesIdsQuery = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM UpNextEpisodeEntity WHERE (? IS NOT NULL AND ? > 0 AND series_tvdb_id=?) OR (? IS NOT NULL AND ? > 0 AND series_tmdb_id=?)"
    }
    // The statement has no parameters, so the one compiled statement can be reused as it is on
    // every call.
    this.__clearAllQuery = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM UpNextEpisodeEntity"
    }
  }

  /**
   * Fills parameters 1 to 49 of either write statement in the column order of the INSERT and SET
   * lists. Nullable values bind as SQL NULL. When an embedded object (ids, general, rating,
   * userAction) is itself null, every one of its columns is bound NULL, so the stored row cannot
   * tell an absent object from one whose fields are all null. Any parameter past 49, such as the
   * update's key, is left for the caller to bind.
   */
  private fun bindEntity(statement: SupportSQLiteStatement, entity: UpNextEpisodeEntity) {
    // _id binds as it is; the INSERT's nullif turns 0 into NULL, while the UPDATE writes the value
    // directly.
    statement.bindLong(1, entity._id)
    // seasonId, tvdbShowID, number, season and the three Long timestamps are non-null, so they are
    // bound without a null check.
    statement.bindLong(2, entity.seasonId.toLong())
    statement.bindLong(3, entity.tvdbShowID.toLong())
    val _tmpTvShowTitle: String? = entity.tvShowTitle
    if (_tmpTvShowTitle == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpTvShowTitle)
    }
    val _tmpTvShowOriginalTitle: String? = entity.tvShowOriginalTitle
    if (_tmpTvShowOriginalTitle == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpTvShowOriginalTitle)
    }
    val _tmpTvShowReleaseYear: Int? = entity.tvShowReleaseYear
    if (_tmpTvShowReleaseYear == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpTvShowReleaseYear.toLong())
    }
    val _tmpTmdbShowID: Int? = entity.tmdbShowID
    if (_tmpTmdbShowID == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpTmdbShowID.toLong())
    }
    statement.bindLong(8, entity.number.toLong())
    val _tmpAbsoluteNumber: Int? = entity.absoluteNumber
    if (_tmpAbsoluteNumber == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpAbsoluteNumber.toLong())
    }
    statement.bindLong(10, entity.season.toLong())
    val _tmpDvdNumber: Double? = entity.dvdNumber
    if (_tmpDvdNumber == null) {
      statement.bindNull(11)
    } else {
      statement.bindDouble(11, _tmpDvdNumber)
    }
    // Directors, writers and stars go through the list converter; whatever string it returns is
    // bound, and a null from it becomes SQL NULL.
    val _tmp: String? = listConverter.fromList(entity.directors)
    if (_tmp == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmp)
    }
    val _tmp_1: String? = listConverter.fromList(entity.writers)
    if (_tmp_1 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_1)
    }
    val _tmp_2: String? = listConverter.fromList(entity.stars)
    if (_tmp_2 == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmp_2)
    }
    // Three Long fields are bound unchanged: first release in ms, last edit and last update in
    // seconds, as the field names state.
    statement.bindLong(15, entity.firstReleasedMs)
    statement.bindLong(16, entity.lastEditedSec)
    statement.bindLong(17, entity.lastUpdatedSec)
    // Ids fills parameters 18 to 21: tmdbid, imdbid, traktid and tvdbid. A null Ids sets all four
    // to NULL in the else branch.
    val _tmpIds: Ids? = entity.ids
    if (_tmpIds != null) {
      val _tmpTmdbid: Int? = _tmpIds.tmdbid
      if (_tmpTmdbid == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmpTmdbid.toLong())
      }
      val _tmpImdbid: String? = _tmpIds.imdbid
      if (_tmpImdbid == null) {
        statement.bindNull(19)
      } else {
        statement.bindString(19, _tmpImdbid)
      }
      val _tmpTraktid: Int? = _tmpIds.traktid
      if (_tmpTraktid == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmpTraktid.toLong())
      }
      val _tmpTvdbid: Int? = _tmpIds.tvdbid
      if (_tmpTvdbid == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpTvdbid.toLong())
      }
    } else {
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
    }
    // GeneralInfo fills 22 to 32. releaseDate at 25 is a non-null Long inside a present
    // GeneralInfo, but it becomes NULL when the whole object is absent.
    val _tmpGeneral: GeneralInfo? = entity.general
    if (_tmpGeneral != null) {
      val _tmpTitle: String? = _tmpGeneral.title
      if (_tmpTitle == null) {
        statement.bindNull(22)
      } else {
        statement.bindString(22, _tmpTitle)
      }
      val _tmpOriginalTitle: String? = _tmpGeneral.originalTitle
      if (_tmpOriginalTitle == null) {
        statement.bindNull(23)
      } else {
        statement.bindString(23, _tmpOriginalTitle)
      }
      val _tmpOverview: String? = _tmpGeneral.overview
      if (_tmpOverview == null) {
        statement.bindNull(24)
      } else {
        statement.bindString(24, _tmpOverview)
      }
      statement.bindLong(25, _tmpGeneral.releaseDate)
      val _tmpPoster: String? = _tmpGeneral.poster
      if (_tmpPoster == null) {
        statement.bindNull(26)
      } else {
        statement.bindString(26, _tmpPoster)
      }
      val _tmpBackdrop: String? = _tmpGeneral.backdrop
      if (_tmpBackdrop == null) {
        statement.bindNull(27)
      } else {
        statement.bindString(27, _tmpBackdrop)
      }
      val _tmpTagLine: String? = _tmpGeneral.tagLine
      if (_tmpTagLine == null) {
        statement.bindNull(28)
      } else {
        statement.bindString(28, _tmpTagLine)
      }
      val _tmpLogo: String? = _tmpGeneral.logo
      if (_tmpLogo == null) {
        statement.bindNull(29)
      } else {
        statement.bindString(29, _tmpLogo)
      }
      val _tmpRuntime: Int? = _tmpGeneral.runtime
      if (_tmpRuntime == null) {
        statement.bindNull(30)
      } else {
        statement.bindLong(30, _tmpRuntime.toLong())
      }
      // Genres is the fourth list column and is converted the same way as directors, writers and
      // stars.
      val _tmp_3: String? = listConverter.fromList(_tmpGeneral.genres)
      if (_tmp_3 == null) {
        statement.bindNull(31)
      } else {
        statement.bindString(31, _tmp_3)
      }
      val _tmpCertification: String? = _tmpGeneral.certification
      if (_tmpCertification == null) {
        statement.bindNull(32)
      } else {
        statement.bindString(32, _tmpCertification)
      }
    } else {
      statement.bindNull(22)
      statement.bindNull(23)
      statement.bindNull(24)
      statement.bindNull(25)
      statement.bindNull(26)
      statement.bindNull(27)
      statement.bindNull(28)
      statement.bindNull(29)
      statement.bindNull(30)
      statement.bindNull(31)
      statement.bindNull(32)
    }
    // Rating fills 33 to 42: five vote counts bound as integers (33 to 37), then five ratings
    // bound as doubles (38 to 42), each NULL when unset.
    val _tmpRating: Rating? = entity.rating
    if (_tmpRating != null) {
      val _tmpTmdbVotes: Int? = _tmpRating.tmdbVotes
      if (_tmpTmdbVotes == null) {
        statement.bindNull(33)
      } else {
        statement.bindLong(33, _tmpTmdbVotes.toLong())
      }
      val _tmpImdbVotes: Int? = _tmpRating.imdbVotes
      if (_tmpImdbVotes == null) {
        statement.bindNull(34)
      } else {
        statement.bindLong(34, _tmpImdbVotes.toLong())
      }
      val _tmpTraktVotes: Int? = _tmpRating.traktVotes
      if (_tmpTraktVotes == null) {
        statement.bindNull(35)
      } else {
        statement.bindLong(35, _tmpTraktVotes.toLong())
      }
      val _tmpTvdbVotes: Int? = _tmpRating.tvdbVotes
      if (_tmpTvdbVotes == null) {
        statement.bindNull(36)
      } else {
        statement.bindLong(36, _tmpTvdbVotes.toLong())
      }
      val _tmpUserVotes: Int? = _tmpRating.userVotes
      if (_tmpUserVotes == null) {
        statement.bindNull(37)
      } else {
        statement.bindLong(37, _tmpUserVotes.toLong())
      }
      val _tmpTmdbRating: Double? = _tmpRating.tmdbRating
      if (_tmpTmdbRating == null) {
        statement.bindNull(38)
      } else {
        statement.bindDouble(38, _tmpTmdbRating)
      }
      val _tmpImdbRating: Double? = _tmpRating.imdbRating
      if (_tmpImdbRating == null) {
        statement.bindNull(39)
      } else {
        statement.bindDouble(39, _tmpImdbRating)
      }
      val _tmpTraktRating: Double? = _tmpRating.traktRating
      if (_tmpTraktRating == null) {
        statement.bindNull(40)
      } else {
        statement.bindDouble(40, _tmpTraktRating)
      }
      val _tmpTvdbRating: Double? = _tmpRating.tvdbRating
      if (_tmpTvdbRating == null) {
        statement.bindNull(41)
      } else {
        statement.bindDouble(41, _tmpTvdbRating)
      }
      val _tmpUserRating: Double? = _tmpRating.userRating
      if (_tmpUserRating == null) {
        statement.bindNull(42)
      } else {
        statement.bindDouble(42, _tmpUserRating)
      }
    } else {
      statement.bindNull(33)
      statement.bindNull(34)
      statement.bindNull(35)
      statement.bindNull(36)
      statement.bindNull(37)
      statement.bindNull(38)
      statement.bindNull(39)
      statement.bindNull(40)
      statement.bindNull(41)
      statement.bindNull(42)
    }
    // UserAction fills 43 to 49; the four instants become strings through instantConverter, and a
    // null string is bound as NULL.
    val _tmpUserAction: UserAction? = entity.userAction
    if (_tmpUserAction != null) {
      val _tmp_4: String? = instantConverter.instantToString(_tmpUserAction.collected_at)
      if (_tmp_4 == null) {
        statement.bindNull(43)
      } else {
        statement.bindString(43, _tmp_4)
      }
      val _tmp_5: String? = instantConverter.instantToString(_tmpUserAction.watched_at)
      if (_tmp_5 == null) {
        statement.bindNull(44)
      } else {
        statement.bindString(44, _tmp_5)
      }
      val _tmp_6: String? = instantConverter.instantToString(_tmpUserAction.watchlist_at)
      if (_tmp_6 == null) {
        statement.bindNull(45)
      } else {
        statement.bindString(45, _tmp_6)
      }
      val _tmp_7: String? = instantConverter.instantToString(_tmpUserAction.focus_at)
      if (_tmp_7 == null) {
        statement.bindNull(46)
      } else {
        statement.bindString(46, _tmp_7)
      }
      // plays, position and hidden are non-null in UserAction. hidden is stored as 1 for true and
      // 0 for false, and the readers treat any non-zero value as true.
      statement.bindLong(47, _tmpUserAction.plays.toLong())
      statement.bindLong(48, _tmpUserAction.position)
      statement.bindLong(49, if (_tmpUserAction.hidden) 1L else 0L)
    } else {
      // With no UserAction, even plays, position and hidden are written as NULL.
      statement.bindNull(43)
      statement.bindNull(44)
      statement.bindNull(45)
      statement.bindNull(46)
      statement.bindNull(47)
      statement.bindNull(48)
      statement.bindNull(49)
    }
  }

  /**
   * Returns a Flow of one fixed page: the first 10 rows ordered by focus_at, newest first. The SQL
   * is the same as upNext's. Here parameter 1 is 0, so the watched_at CASE yields NULL for every
   * row and adds no order. Parameter 2 is 0, so the focus_at CASE is active and sorts DESC, which
   * in SQLite puts NULL focus_at rows last.
   */
  public override fun getAll(): Flow<MutableList<UpNextEpisodeEntity?>> {
    val _sql: String =
        "SELECT * FROM UpNextEpisodeEntity ORDER BY CASE WHEN ? = 1 THEN watched_at END ASC, CASE WHEN ? = 0 THEN focus_at END DESC limit ? offset ? "
    // Four parameters, in order: the watched_at switch, the focus_at switch, the limit and the
    // offset.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, 0.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, 0.toLong())
    _argIndex = 3
    // Limit 10 and offset 0, so this Flow always shows the first page only.
    _statement.bindLong(_argIndex, 10.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, 0.toLong())
    // Room runs the Callable again whenever the UpNextEpisodeEntity table is invalidated, so each
    // write to that table makes the Flow emit a freshly read list. The false means the read is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("UpNextEpisodeEntity"),
        object : Callable<MutableList<UpNextEpisodeEntity?>> {
      // The same bound statement is read on every emission, so it stays acquired for the Flow's
      // lifetime and is released only in finalize.
      public override fun call(): MutableList<UpNextEpisodeEntity?> {
        val _cursor: Cursor = k_2.W0(__db, _statement, false)
        try {
          // Columns are looked up by name once per run, so the row loop does not depend on the
          // column order that SELECT * returns.
          val _columnIndexOfId: Int = k_2.W(_cursor, "_id")
          val _columnIndexOfSeasonId: Int = k_2.W(_cursor, "season_id")
          val _columnIndexOfTvdbShowID: Int = k_2.W(_cursor, "series_tvdb_id")
          val _columnIndexOfTvShowTitle: Int = k_2.W(_cursor, "series_title")
          val _columnIndexOfTvShowOriginalTitle: Int = k_2.W(_cursor, "series_originalTitle")
          val _columnIndexOfTvShowReleaseYear: Int = k_2.W(_cursor, "series_release_year")
          val _columnIndexOfTmdbShowID: Int = k_2.W(_cursor, "series_tmdb_id")
          val _columnIndexOfNumber: Int = k_2.W(_cursor, "episode_number")
          val _columnIndexOfAbsoluteNumber: Int = k_2.W(_cursor, "episode_absolute_number")
          val _columnIndexOfSeason: Int = k_2.W(_cursor, "episode_season_number")
          val _columnIndexOfDvdNumber: Int = k_2.W(_cursor, "episode_dvd_number")
          val _columnIndexOfDirectors: Int = k_2.W(_cursor, "episode_directors")
          val _columnIndexOfWriters: Int = k_2.W(_cursor, "episode_writers")
          val _columnIndexOfStars: Int = k_2.W(_cursor, "episode_stars")
          val _columnIndexOfFirstReleasedMs: Int = k_2.W(_cursor, "episode_firstairedms")
          val _columnIndexOfLastEditedSec: Int = k_2.W(_cursor, "episode_lastedit")
          val _columnIndexOfLastUpdatedSec: Int = k_2.W(_cursor, "episode_lastupdate")
          val _columnIndexOfTmdbid: Int = k_2.W(_cursor, "tmdbid")
          val _columnIndexOfImdbid: Int = k_2.W(_cursor, "imdbid")
          val _columnIndexOfTraktid: Int = k_2.W(_cursor, "traktid")
          val _columnIndexOfTvdbid: Int = k_2.W(_cursor, "tvdbid")
          val _columnIndexOfTitle: Int = k_2.W(_cursor, "title")
          val _columnIndexOfOriginalTitle: Int = k_2.W(_cursor, "originalTitle")
          val _columnIndexOfOverview: Int = k_2.W(_cursor, "overview")
          val _columnIndexOfReleaseDate: Int = k_2.W(_cursor, "releaseDate")
          val _columnIndexOfPoster: Int = k_2.W(_cursor, "poster")
          val _columnIndexOfBackdrop: Int = k_2.W(_cursor, "backdrop")
          val _columnIndexOfTagLine: Int = k_2.W(_cursor, "tagLine")
          val _columnIndexOfLogo: Int = k_2.W(_cursor, "logo")
          val _columnIndexOfRuntime: Int = k_2.W(_cursor, "runtime")
          val _columnIndexOfGenres: Int = k_2.W(_cursor, "genres")
          val _columnIndexOfCertification: Int = k_2.W(_cursor, "certification")
          val _columnIndexOfTmdbVotes: Int = k_2.W(_cursor, "tmdbVotes")
          val _columnIndexOfImdbVotes: Int = k_2.W(_cursor, "imdbVotes")
          val _columnIndexOfTraktVotes: Int = k_2.W(_cursor, "traktVotes")
          val _columnIndexOfTvdbVotes: Int = k_2.W(_cursor, "tvdbVotes")
          val _columnIndexOfUserVotes: Int = k_2.W(_cursor, "userVotes")
          val _columnIndexOfTmdbRating: Int = k_2.W(_cursor, "tmdbRating")
          val _columnIndexOfImdbRating: Int = k_2.W(_cursor, "imdbRating")
          val _columnIndexOfTraktRating: Int = k_2.W(_cursor, "traktRating")
          val _columnIndexOfTvdbRating: Int = k_2.W(_cursor, "tvdbRating")
          val _columnIndexOfUserRating: Int = k_2.W(_cursor, "userRating")
          val _columnIndexOfCollectedAt: Int = k_2.W(_cursor, "collected_at")
          val _columnIndexOfWatchedAt: Int = k_2.W(_cursor, "watched_at")
          val _columnIndexOfWatchlistAt: Int = k_2.W(_cursor, "watchlist_at")
          val _columnIndexOfFocusAt: Int = k_2.W(_cursor, "focus_at")
          val _columnIndexOfPlays: Int = k_2.W(_cursor, "plays")
          val _columnIndexOfPosition: Int = k_2.W(_cursor, "position")
          val _columnIndexOfHidden: Int = k_2.W(_cursor, "hidden")
          // The list type allows nulls, but each element added below is a non-null entity.
          val _result: MutableList<UpNextEpisodeEntity?> = mutableListOf<UpNextEpisodeEntity?>()
          // Builds one entity per row; an empty table gives an empty list, not null.
          while (_cursor.moveToNext()) {
            val _item: UpNextEpisodeEntity
            val _tmp: Long
            // Non-null columns such as _id, season_id and series_tvdb_id are read directly, with
            // no isNull check.
            _tmp = _cursor.getLong(_columnIndexOfId)
            val _tmpSeasonId: Int
            _tmpSeasonId = _cursor.getInt(_columnIndexOfSeasonId)
            val _tmpTvdbShowID: Int
            _tmpTvdbShowID = _cursor.getInt(_columnIndexOfTvdbShowID)
            // Nullable columns are checked with isNull first, because getInt, getLong and
            // getDouble return primitives and cannot report a NULL cell as null.
            val _tmpTvShowTitle: String?
            if (_cursor.isNull(_columnIndexOfTvShowTitle)) {
              _tmpTvShowTitle = null
            } else {
              _tmpTvShowTitle = _cursor.getString(_columnIndexOfTvShowTitle)
            }
            val _tmpTvShowOriginalTitle: String?
            if (_cursor.isNull(_columnIndexOfTvShowOriginalTitle)) {
              _tmpTvShowOriginalTitle = null
            } else {
              _tmpTvShowOriginalTitle = _cursor.getString(_columnIndexOfTvShowOriginalTitle)
            }
            val _tmpTvShowReleaseYear: Int?
            if (_cursor.isNull(_columnIndexOfTvShowReleaseYear)) {
              _tmpTvShowReleaseYear = null
            } else {
              _tmpTvShowReleaseYear = _cursor.getInt(_columnIndexOfTvShowReleaseYear)
            }
            val _tmpTmdbShowID: Int?
            if (_cursor.isNull(_columnIndexOfTmdbShowID)) {
              _tmpTmdbShowID = null
            } else {
              _tmpTmdbShowID = _cursor.getInt(_columnIndexOfTmdbShowID)
            }
            val _tmpNumber: Int
            _tmpNumber = _cursor.getInt(_columnIndexOfNumber)
            val _tmpAbsoluteNumber: Int?
            if (_cursor.isNull(_columnIndexOfAbsoluteNumber)) {
              _tmpAbsoluteNumber = null
            } else {
              _tmpAbsoluteNumber = _cursor.getInt(_columnIndexOfAbsoluteNumber)
            }
            val _tmpSeason: Int
            _tmpSeason = _cursor.getInt(_columnIndexOfSeason)
            val _tmpDvdNumber: Double?
            if (_cursor.isNull(_columnIndexOfDvdNumber)) {
              _tmpDvdNumber = null
            } else {
              _tmpDvdNumber = _cursor.getDouble(_columnIndexOfDvdNumber)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfDirectors)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfDirectors)
            }
            // toList gets null for a NULL column; what it returns in that case is decided by the
            // converter.
            val _tmpDirectors = listConverter.toList(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfWriters)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfWriters)
            }
            val _tmpWriters = listConverter.toList(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfStars)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfStars)
            }
            val _tmpStars = listConverter.toList(_tmp_3)
            val _tmpFirstReleasedMs: Long
            _tmpFirstReleasedMs = _cursor.getLong(_columnIndexOfFirstReleasedMs)
            val _tmpLastEditedSec: Long
            _tmpLastEditedSec = _cursor.getLong(_columnIndexOfLastEditedSec)
            val _tmpLastUpdatedSec: Long
            _tmpLastUpdatedSec = _cursor.getLong(_columnIndexOfLastUpdatedSec)
            // Embedded objects are always created on read, even when all of their columns are
            // NULL, so a row written with ids == null comes back with an Ids whose four fields are
            // null.
            val _tmpIds: Ids = Ids()
            _tmpIds.tmdbid = if (_cursor.isNull(_columnIndexOfTmdbid)) null else _cursor.getInt(_columnIndexOfTmdbid)
            _tmpIds.imdbid = if (_cursor.isNull(_columnIndexOfImdbid)) null else _cursor.getString(_columnIndexOfImdbid)
            _tmpIds.traktid = if (_cursor.isNull(_columnIndexOfTraktid)) null else _cursor.getInt(_columnIndexOfTraktid)
            _tmpIds.tvdbid = if (_cursor.isNull(_columnIndexOfTvdbid)) null else _cursor.getInt(_columnIndexOfTvdbid)
            val _tmpGeneral: GeneralInfo
            val _tmpTitle: String?
            if (_cursor.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            }
            val _tmpOriginalTitle: String?
            if (_cursor.isNull(_columnIndexOfOriginalTitle)) {
              _tmpOriginalTitle = null
            } else {
              _tmpOriginalTitle = _cursor.getString(_columnIndexOfOriginalTitle)
            }
            val _tmpOverview: String?
            if (_cursor.isNull(_columnIndexOfOverview)) {
              _tmpOverview = null
            } else {
              _tmpOverview = _cursor.getString(_columnIndexOfOverview)
            }
            val _tmpReleaseDate: Long
            _tmpReleaseDate = _cursor.getLong(_columnIndexOfReleaseDate)
            val _tmpPoster: String?
            if (_cursor.isNull(_columnIndexOfPoster)) {
              _tmpPoster = null
            } else {
              _tmpPoster = _cursor.getString(_columnIndexOfPoster)
            }
            val _tmpBackdrop: String?
            if (_cursor.isNull(_columnIndexOfBackdrop)) {
              _tmpBackdrop = null
            } else {
              _tmpBackdrop = _cursor.getString(_columnIndexOfBackdrop)
            }
            val _tmpTagLine: String?
            if (_cursor.isNull(_columnIndexOfTagLine)) {
              _tmpTagLine = null
            } else {
              _tmpTagLine = _cursor.getString(_columnIndexOfTagLine)
            }
            val _tmpLogo: String?
            if (_cursor.isNull(_columnIndexOfLogo)) {
              _tmpLogo = null
            } else {
              _tmpLogo = _cursor.getString(_columnIndexOfLogo)
            }
            val _tmpRuntime: Int?
            if (_cursor.isNull(_columnIndexOfRuntime)) {
              _tmpRuntime = null
            } else {
              _tmpRuntime = _cursor.getInt(_columnIndexOfRuntime)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfGenres)
            }
            val _tmpGenres = listConverter.toList(_tmp_4)
            val _tmpCertification: String?
            if (_cursor.isNull(_columnIndexOfCertification)) {
              _tmpCertification = null
            } else {
              _tmpCertification = _cursor.getString(_columnIndexOfCertification)
            }
            // GeneralInfo is built through its constructor, while Ids, Rating and UserAction are
            // created empty and filled through setters.
            _tmpGeneral =
                GeneralInfo(_tmpTitle, _tmpOriginalTitle, _tmpOverview, _tmpReleaseDate, _tmpPoster,
                _tmpBackdrop, _tmpTagLine, _tmpLogo, _tmpRuntime, _tmpGenres, _tmpCertification)
            val _tmpRating: Rating
            val _tmpTmdbVotes: Int?
            if (_cursor.isNull(_columnIndexOfTmdbVotes)) {
              _tmpTmdbVotes = null
            } else {
              _tmpTmdbVotes = _cursor.getInt(_columnIndexOfTmdbVotes)
            }
            val _tmpImdbVotes: Int?
            if (_cursor.isNull(_columnIndexOfImdbVotes)) {
              _tmpImdbVotes = null
            } else {
              _tmpImdbVotes = _cursor.getInt(_columnIndexOfImdbVotes)
            }
            val _tmpTraktVotes: Int?
            if (_cursor.isNull(_columnIndexOfTraktVotes)) {
              _tmpTraktVotes = null
            } else {
              _tmpTraktVotes = _cursor.getInt(_columnIndexOfTraktVotes)
            }
            val _tmpTvdbVotes: Int?
            if (_cursor.isNull(_columnIndexOfTvdbVotes)) {
              _tmpTvdbVotes = null
            } else {
              _tmpTvdbVotes = _cursor.getInt(_columnIndexOfTvdbVotes)
            }
            val _tmpUserVotes: Int?
            if (_cursor.isNull(_columnIndexOfUserVotes)) {
              _tmpUserVotes = null
            } else {
              _tmpUserVotes = _cursor.getInt(_columnIndexOfUserVotes)
            }
            val _tmpTmdbRating: Double?
            if (_cursor.isNull(_columnIndexOfTmdbRating)) {
              _tmpTmdbRating = null
            } else {
              _tmpTmdbRating = _cursor.getDouble(_columnIndexOfTmdbRating)
            }
            val _tmpImdbRating: Double?
            if (_cursor.isNull(_columnIndexOfImdbRating)) {
              _tmpImdbRating = null
            } else {
              _tmpImdbRating = _cursor.getDouble(_columnIndexOfImdbRating)
            }
            val _tmpTraktRating: Double?
            if (_cursor.isNull(_columnIndexOfTraktRating)) {
              _tmpTraktRating = null
            } else {
              _tmpTraktRating = _cursor.getDouble(_columnIndexOfTraktRating)
            }
            val _tmpTvdbRating: Double?
            if (_cursor.isNull(_columnIndexOfTvdbRating)) {
              _tmpTvdbRating = null
            } else {
              _tmpTvdbRating = _cursor.getDouble(_columnIndexOfTvdbRating)
            }
            val _tmpUserRating: Double?
            if (_cursor.isNull(_columnIndexOfUserRating)) {
              _tmpUserRating = null
            } else {
              _tmpUserRating = _cursor.getDouble(_columnIndexOfUserRating)
            }
            _tmpRating = Rating()
            _tmpRating.tmdbVotes = _tmpTmdbVotes
            _tmpRating.imdbVotes = _tmpImdbVotes
            _tmpRating.traktVotes = _tmpTraktVotes
            _tmpRating.tvdbVotes = _tmpTvdbVotes
            _tmpRating.userVotes = _tmpUserVotes
            _tmpRating.tmdbRating = _tmpTmdbRating
            _tmpRating.imdbRating = _tmpImdbRating
            _tmpRating.traktRating = _tmpTraktRating
            _tmpRating.tvdbRating = _tmpTvdbRating
            _tmpRating.userRating = _tmpUserRating
            // The instant columns are read as strings and turned back into instants by the same
            // converter that bindEntity used to write them.
            val _tmpUserAction: UserAction = UserAction()
            val _tmp_5: String?
            if (_cursor.isNull(_columnIndexOfCollectedAt)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_columnIndexOfCollectedAt)
            }
            _tmpUserAction.collected_at = instantConverter.stringToInstant(_tmp_5)
            val _tmp_6: String?
            if (_cursor.isNull(_columnIndexOfWatchedAt)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_columnIndexOfWatchedAt)
            }
            _tmpUserAction.watched_at = instantConverter.stringToInstant(_tmp_6)
            val _tmp_7: String?
            if (_cursor.isNull(_columnIndexOfWatchlistAt)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_columnIndexOfWatchlistAt)
            }
            _tmpUserAction.watchlist_at = instantConverter.stringToInstant(_tmp_7)
            val _tmp_8: String?
            if (_cursor.isNull(_columnIndexOfFocusAt)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_columnIndexOfFocusAt)
            }
            _tmpUserAction.focus_at = instantConverter.stringToInstant(_tmp_8)
            _tmpUserAction.plays = _cursor.getInt(_columnIndexOfPlays)
            _tmpUserAction.position = _cursor.getLong(_columnIndexOfPosition)
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_columnIndexOfHidden)
            // hidden is read as an integer, and any non-zero value counts as true.
            _tmpUserAction.hidden = _tmp_9 != 0
            // The constructor order differs from the column order: _id and the four embedded
            // objects come first, then the show and episode fields.
            _item =
                UpNextEpisodeEntity(_tmp, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction,
                _tmpSeasonId, _tmpTvdbShowID, _tmpTvShowTitle, _tmpTvShowOriginalTitle,
                _tmpTvShowReleaseYear, _tmpTmdbShowID, _tmpNumber, _tmpAbsoluteNumber, _tmpSeason,
                _tmpDvdNumber, _tmpDirectors, _tmpWriters, _tmpStars, _tmpFirstReleasedMs,
                _tmpLastEditedSec, _tmpLastUpdatedSec)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on every run, even when mapping throws; the statement stays open
          // because the next emission reuses it.
          _cursor.close()
        }
      }

      // The shared statement goes back to Room's pool only when the Callable itself is
      // garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Removes every row in a transaction. The shared statement is returned in finally after the
   * transaction has ended, whether or not the delete threw.
   */
  public override fun deleteAll() {
    // Fails on the main thread unless the database was built to allow main-thread queries.
    __db.assertNotMainThread()
    val _stmt: SupportSQLiteStatement = __clearAllQuery.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      // Marking the transaction successful before endTransaction commits it; if
      // executeUpdateDelete throws, this step is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __clearAllQuery.release(_stmt)
    }
  }

  /**
   * Returns the rowid of the written row from insertAndReturnId. Because of INSERT OR REPLACE, an
   * existing row sharing a unique key is replaced rather than making the insert fail.
   */
  public override fun insert(upNextEpisodeEntity: UpNextEpisodeEntity): Long {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfUpNextEpisodeEntity.insertAndReturnId(upNextEpisodeEntity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  // Looks the row up by the episode's ids, then by show ids with episode and season number
  public override fun upsert(upNextEpisodeEntity: UpNextEpisodeEntity): Long = getByIds(
      upNextEpisodeEntity.ids!!.safe()).let {
    // Because of ids!! above, an entity without Ids throws NullPointerException before any lookup.
    // The show-id fallback runs only when getByIds found nothing and at least one show id is
    // positive, with a null tmdbShowID counting as 0. Example: tvdbShowID 0 and tmdbShowID null
    // skip the fallback and go straight to insert.
    if (it == null && (upNextEpisodeEntity.tvdbShowID > 0 || (upNextEpisodeEntity.tmdbShowID ?: 0) > 0)) findByShowIds(
        Ids(tmdbid = upNextEpisodeEntity.tmdbShowID, tvdbid = upNextEpisodeEntity.tvdbShowID).safe(), upNextEpisodeEntity.number,
        upNextEpisodeEntity.season) else it
  }.let {
    // For a found row, k_2.L0 is called with the incoming and the stored entity, and the result is
    // the updated row count as a Long. With no row found, the result is instead the new rowid from
    // insert, so callers get a count in one case and an id in the other.
    if (it != null) {
      k_2.L0(upNextEpisodeEntity, it)
      // The incoming entity takes the stored row's _id so that the UPDATE's WHERE clause hits that
      // row, not whatever _id the caller's entity carried.
      upNextEpisodeEntity._id = it._id
      updateEntity(upNextEpisodeEntity).toLong()
    } else insert(upNextEpisodeEntity)
  }

  /**
   * Reads one page of at most 20 rows ordered by watched_at ascending, so NULL watched_at rows
   * sort first in SQLite. Parameter 1 is 1, which makes the watched_at CASE active; parameter 2 is
   * 1, which makes the focus_at CASE yield NULL and add no order. offset picks the page: offset 40
   * gives rows 41 to 60.
   */
  public override fun upNext(offset: Int): ArrayList<UpNextEpisodeEntity> {
    val _sql: String =
        "SELECT * FROM UpNextEpisodeEntity ORDER BY CASE WHEN ? = 1 THEN watched_at END ASC, CASE WHEN ? = 0 THEN focus_at END DESC limit ? offset ? "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, 1L)
    _argIndex = 2
    _statement.bindLong(_argIndex, 1L)
    _argIndex = 3
    _statement.bindLong(_argIndex, 20L)
    _argIndex = 4
    _statement.bindLong(_argIndex, offset.toLong())
    // Runs synchronously on the caller's thread, so unlike getAll it checks the thread itself.
    __db.assertNotMainThread()
    val _cursor: Cursor = k_2.W0(__db, _statement, false)
    try {
      val _columnIndexOfId: Int = k_2.W(_cursor, "_id")
      val _columnIndexOfSeasonId: Int = k_2.W(_cursor, "season_id")
      val _columnIndexOfTvdbShowID: Int = k_2.W(_cursor, "series_tvdb_id")
      val _columnIndexOfTvShowTitle: Int = k_2.W(_cursor, "series_title")
      val _columnIndexOfTvShowOriginalTitle: Int = k_2.W(_cursor, "series_originalTitle")
      val _columnIndexOfTvShowReleaseYear: Int = k_2.W(_cursor, "series_release_year")
      val _columnIndexOfTmdbShowID: Int = k_2.W(_cursor, "series_tmdb_id")
      val _columnIndexOfNumber: Int = k_2.W(_cursor, "episode_number")
      val _columnIndexOfAbsoluteNumber: Int = k_2.W(_cursor, "episode_absolute_number")
      val _columnIndexOfSeason: Int = k_2.W(_cursor, "episode_season_number")
      val _columnIndexOfDvdNumber: Int = k_2.W(_cursor, "episode_dvd_number")
      val _columnIndexOfDirectors: Int = k_2.W(_cursor, "episode_directors")
      val _columnIndexOfWriters: Int = k_2.W(_cursor, "episode_writers")
      val _columnIndexOfStars: Int = k_2.W(_cursor, "episode_stars")
      val _columnIndexOfFirstReleasedMs: Int = k_2.W(_cursor, "episode_firstairedms")
      val _columnIndexOfLastEditedSec: Int = k_2.W(_cursor, "episode_lastedit")
      val _columnIndexOfLastUpdatedSec: Int = k_2.W(_cursor, "episode_lastupdate")
      val _columnIndexOfTmdbid: Int = k_2.W(_cursor, "tmdbid")
      val _columnIndexOfImdbid: Int = k_2.W(_cursor, "imdbid")
      val _columnIndexOfTraktid: Int = k_2.W(_cursor, "traktid")
      val _columnIndexOfTvdbid: Int = k_2.W(_cursor, "tvdbid")
      val _columnIndexOfTitle: Int = k_2.W(_cursor, "title")
      val _columnIndexOfOriginalTitle: Int = k_2.W(_cursor, "originalTitle")
      val _columnIndexOfOverview: Int = k_2.W(_cursor, "overview")
      val _columnIndexOfReleaseDate: Int = k_2.W(_cursor, "releaseDate")
      val _columnIndexOfPoster: Int = k_2.W(_cursor, "poster")
      val _columnIndexOfBackdrop: Int = k_2.W(_cursor, "backdrop")
      val _columnIndexOfTagLine: Int = k_2.W(_cursor, "tagLine")
      val _columnIndexOfLogo: Int = k_2.W(_cursor, "logo")
      val _columnIndexOfRuntime: Int = k_2.W(_cursor, "runtime")
      val _columnIndexOfGenres: Int = k_2.W(_cursor, "genres")
      val _columnIndexOfCertification: Int = k_2.W(_cursor, "certification")
      val _columnIndexOfTmdbVotes: Int = k_2.W(_cursor, "tmdbVotes")
      val _columnIndexOfImdbVotes: Int = k_2.W(_cursor, "imdbVotes")
      val _columnIndexOfTraktVotes: Int = k_2.W(_cursor, "traktVotes")
      val _columnIndexOfTvdbVotes: Int = k_2.W(_cursor, "tvdbVotes")
      val _columnIndexOfUserVotes: Int = k_2.W(_cursor, "userVotes")
      val _columnIndexOfTmdbRating: Int = k_2.W(_cursor, "tmdbRating")
      val _columnIndexOfImdbRating: Int = k_2.W(_cursor, "imdbRating")
      val _columnIndexOfTraktRating: Int = k_2.W(_cursor, "traktRating")
      val _columnIndexOfTvdbRating: Int = k_2.W(_cursor, "tvdbRating")
      val _columnIndexOfUserRating: Int = k_2.W(_cursor, "userRating")
      val _columnIndexOfCollectedAt: Int = k_2.W(_cursor, "collected_at")
      val _columnIndexOfWatchedAt: Int = k_2.W(_cursor, "watched_at")
      val _columnIndexOfWatchlistAt: Int = k_2.W(_cursor, "watchlist_at")
      val _columnIndexOfFocusAt: Int = k_2.W(_cursor, "focus_at")
      val _columnIndexOfPlays: Int = k_2.W(_cursor, "plays")
      val _columnIndexOfPosition: Int = k_2.W(_cursor, "position")
      val _columnIndexOfHidden: Int = k_2.W(_cursor, "hidden")
      // Presized to the cursor's row count, which the limit keeps at 20 or less.
      val _result: ArrayList<UpNextEpisodeEntity> = ArrayList<UpNextEpisodeEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: UpNextEpisodeEntity
        val _tmp: Long
        // Uses the same row-to-entity mapping as getAll's Callable and readFirstEntity; a column
        // change must be made in all three readers and in bindEntity.
        _tmp = _cursor.getLong(_columnIndexOfId)
        val _tmpSeasonId: Int
        _tmpSeasonId = _cursor.getInt(_columnIndexOfSeasonId)
        val _tmpTvdbShowID: Int
        _tmpTvdbShowID = _cursor.getInt(_columnIndexOfTvdbShowID)
        val _tmpTvShowTitle: String?
        if (_cursor.isNull(_columnIndexOfTvShowTitle)) {
          _tmpTvShowTitle = null
        } else {
          _tmpTvShowTitle = _cursor.getString(_columnIndexOfTvShowTitle)
        }
        val _tmpTvShowOriginalTitle: String?
        if (_cursor.isNull(_columnIndexOfTvShowOriginalTitle)) {
          _tmpTvShowOriginalTitle = null
        } else {
          _tmpTvShowOriginalTitle = _cursor.getString(_columnIndexOfTvShowOriginalTitle)
        }
        val _tmpTvShowReleaseYear: Int?
        if (_cursor.isNull(_columnIndexOfTvShowReleaseYear)) {
          _tmpTvShowReleaseYear = null
        } else {
          _tmpTvShowReleaseYear = _cursor.getInt(_columnIndexOfTvShowReleaseYear)
        }
        val _tmpTmdbShowID: Int?
        if (_cursor.isNull(_columnIndexOfTmdbShowID)) {
          _tmpTmdbShowID = null
        } else {
          _tmpTmdbShowID = _cursor.getInt(_columnIndexOfTmdbShowID)
        }
        val _tmpNumber: Int
        _tmpNumber = _cursor.getInt(_columnIndexOfNumber)
        val _tmpAbsoluteNumber: Int?
        if (_cursor.isNull(_columnIndexOfAbsoluteNumber)) {
          _tmpAbsoluteNumber = null
        } else {
          _tmpAbsoluteNumber = _cursor.getInt(_columnIndexOfAbsoluteNumber)
        }
        val _tmpSeason: Int
        _tmpSeason = _cursor.getInt(_columnIndexOfSeason)
        val _tmpDvdNumber: Double?
        if (_cursor.isNull(_columnIndexOfDvdNumber)) {
          _tmpDvdNumber = null
        } else {
          _tmpDvdNumber = _cursor.getDouble(_columnIndexOfDvdNumber)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_columnIndexOfDirectors)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_columnIndexOfDirectors)
        }
        val _tmpDirectors = listConverter.toList(_tmp_1)
        val _tmp_2: String?
        if (_cursor.isNull(_columnIndexOfWriters)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_columnIndexOfWriters)
        }
        val _tmpWriters = listConverter.toList(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_columnIndexOfStars)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_columnIndexOfStars)
        }
        val _tmpStars = listConverter.toList(_tmp_3)
        val _tmpFirstReleasedMs: Long
        _tmpFirstReleasedMs = _cursor.getLong(_columnIndexOfFirstReleasedMs)
        val _tmpLastEditedSec: Long
        _tmpLastEditedSec = _cursor.getLong(_columnIndexOfLastEditedSec)
        val _tmpLastUpdatedSec: Long
        _tmpLastUpdatedSec = _cursor.getLong(_columnIndexOfLastUpdatedSec)
        // As in getAll, Ids, GeneralInfo, Rating and UserAction are always non-null on read,
        // whatever was written.
        val _tmpIds: Ids = Ids()
        _tmpIds.tmdbid = if (_cursor.isNull(_columnIndexOfTmdbid)) null else _cursor.getInt(_columnIndexOfTmdbid)
        _tmpIds.imdbid = if (_cursor.isNull(_columnIndexOfImdbid)) null else _cursor.getString(_columnIndexOfImdbid)
        _tmpIds.traktid = if (_cursor.isNull(_columnIndexOfTraktid)) null else _cursor.getInt(_columnIndexOfTraktid)
        _tmpIds.tvdbid = if (_cursor.isNull(_columnIndexOfTvdbid)) null else _cursor.getInt(_columnIndexOfTvdbid)
        val _tmpGeneral: GeneralInfo
        val _tmpTitle: String?
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_columnIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_columnIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_columnIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_columnIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        _tmpReleaseDate = _cursor.getLong(_columnIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_columnIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_columnIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_columnIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_columnIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_columnIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_columnIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_columnIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_columnIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_columnIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_columnIndexOfRuntime)
        }
        val _tmp_4: String?
        if (_cursor.isNull(_columnIndexOfGenres)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_columnIndexOfGenres)
        }
        val _tmpGenres = listConverter.toList(_tmp_4)
        val _tmpCertification: String?
        if (_cursor.isNull(_columnIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_columnIndexOfCertification)
        }
        _tmpGeneral =
            GeneralInfo(_tmpTitle, _tmpOriginalTitle, _tmpOverview, _tmpReleaseDate, _tmpPoster,
            _tmpBackdrop, _tmpTagLine, _tmpLogo, _tmpRuntime, _tmpGenres, _tmpCertification)
        val _tmpRating: Rating
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_columnIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_columnIndexOfTmdbVotes)
        }
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_columnIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_columnIndexOfImdbVotes)
        }
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_columnIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_columnIndexOfTraktVotes)
        }
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_columnIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_columnIndexOfTvdbVotes)
        }
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_columnIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_columnIndexOfUserVotes)
        }
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_columnIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_columnIndexOfTmdbRating)
        }
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_columnIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_columnIndexOfImdbRating)
        }
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_columnIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_columnIndexOfTraktRating)
        }
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_columnIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_columnIndexOfTvdbRating)
        }
        val _tmpUserRating: Double?
        if (_cursor.isNull(_columnIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_columnIndexOfUserRating)
        }
        _tmpRating = Rating()
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        _tmpRating.imdbVotes = _tmpImdbVotes
        _tmpRating.traktVotes = _tmpTraktVotes
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        _tmpRating.userVotes = _tmpUserVotes
        _tmpRating.tmdbRating = _tmpTmdbRating
        _tmpRating.imdbRating = _tmpImdbRating
        _tmpRating.traktRating = _tmpTraktRating
        _tmpRating.tvdbRating = _tmpTvdbRating
        _tmpRating.userRating = _tmpUserRating
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_5: String?
        if (_cursor.isNull(_columnIndexOfCollectedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_columnIndexOfCollectedAt)
        }
        _tmpUserAction.collected_at = instantConverter.stringToInstant(_tmp_5)
        val _tmp_6: String?
        if (_cursor.isNull(_columnIndexOfWatchedAt)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_columnIndexOfWatchedAt)
        }
        _tmpUserAction.watched_at = instantConverter.stringToInstant(_tmp_6)
        val _tmp_7: String?
        if (_cursor.isNull(_columnIndexOfWatchlistAt)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_columnIndexOfWatchlistAt)
        }
        _tmpUserAction.watchlist_at = instantConverter.stringToInstant(_tmp_7)
        val _tmp_8: String?
        if (_cursor.isNull(_columnIndexOfFocusAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_columnIndexOfFocusAt)
        }
        _tmpUserAction.focus_at = instantConverter.stringToInstant(_tmp_8)
        _tmpUserAction.plays = _cursor.getInt(_columnIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_columnIndexOfPosition)
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_columnIndexOfHidden)
        // Any non-zero stored value reads as hidden = true.
        _tmpUserAction.hidden = _tmp_9 != 0
        _item =
            UpNextEpisodeEntity(_tmp, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction,
            _tmpSeasonId, _tmpTvdbShowID, _tmpTvShowTitle, _tmpTvShowOriginalTitle,
            _tmpTvShowReleaseYear, _tmpTmdbShowID, _tmpNumber, _tmpAbsoluteNumber, _tmpSeason,
            _tmpDvdNumber, _tmpDirectors, _tmpWriters, _tmpStars, _tmpFirstReleasedMs,
            _tmpLastEditedSec, _tmpLastUpdatedSec)
        _result.add(_item)
      }
      return _result
    } finally {
      // Unlike getAll, the statement is released right after this single read, since nothing
      // reuses it.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Deletes the rows of one series and returns how many were deleted. The TVDB id fills parameters
   * 1 to 3 and the TMDB id fills 4 to 6, matching the three uses of each in the statement; a null
   * id binds NULL to all three, which turns its clause false.
   */
  public override fun deleteBySeriesIds(
    seriesTvdbId: Int?,
    seriesTmdbId: Int?,
  ): Int {
    __db.assertNotMainThread()
    // The shared statement is acquired before binding and released in finally, only after the
    // transaction has ended.
    val _stmt: SupportSQLiteStatement = __updateSeriesIdsQuery.acquire()
    var _argIndex: Int = 1
    if (seriesTvdbId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, seriesTvdbId.toLong())
    }
    _argIndex = 2
    if (seriesTvdbId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, seriesTvdbId.toLong())
    }
    _argIndex = 3
    if (seriesTvdbId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, seriesTvdbId.toLong())
    }
    _argIndex = 4
    if (seriesTmdbId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, seriesTmdbId.toLong())
    }
    _argIndex = 5
    if (seriesTmdbId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, seriesTmdbId.toLong())
    }
    _argIndex = 6
    if (seriesTmdbId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, seriesTmdbId.toLong())
    }
    __db.beginTransaction()
    try {
      // executeUpdateDelete gives the number of rows removed, which is 0 when neither id matches.
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __updateSeriesIdsQuery.release(_stmt)
    }
  }

  /**
   * Returns the row found by findByAnyId only when one of that row's own four ids equals a
   * non-null given id; otherwise returns null.
   */
  fun getByIds(ids: Ids): UpNextEpisodeEntity? {
    val safe: Ids = ids.safe()
    // A row that matched only through its series_tvdb_id is an episode of another show.
    return findByAnyId(safe.tmdbid, safe.imdbid, safe.traktid, safe.tvdbid)?.takeIf { row ->
      val own: Ids = row.ids?.safe() ?: Ids()
      // Example: given tvdbid 81189, a row whose own tvdbid is 5 but whose series_tvdb_id is 81189
      // passes the SQL but fails this check, so the result is null. A given null id never counts,
      // even when the stored id is also null.
      listOf(own.tmdbid to safe.tmdbid, own.imdbid to safe.imdbid, own.traktid to safe.traktid, own.tvdbid to safe.tvdbid)
          .any { (stored, given) -> given != null && stored == given }
    }
  }

  // Prefers the TVDB show id, falls back to the TMDB show id
  fun findByShowIds(showIds: Ids, number: Int, season: Int): UpNextEpisodeEntity? {
    // A null or non-positive TVDB id is skipped. Example: tvdbid 0 and tmdbid 1399 search by TMDB
    // show 1399 with the same episode and season numbers.
    val tvdbid: Int? = showIds.tvdbid
    if (tvdbid != null && tvdbid > 0) {
      return findByTvdbEpisode(tvdbid, number, season)
    }
    val tmdbid: Int? = showIds.tmdbid
    if (tmdbid != null && tmdbid > 0) {
      return findByTmdbEpisode(tmdbid, number, season)
    }
    // Neither show id is usable, so no query runs.
    return null
  }

  /**
   * Matches a row when any non-null argument equals its column, and the tvdbid argument is
   * compared both with the episode's own tvdbid and with series_tvdb_id. Only the first cursor row
   * is returned, and with no ORDER BY that is whichever row SQLite yields first.
   */
  public override fun findByAnyId(tmdbid: Int?, imdbid: String?, traktid: Int?, tvdbid: Int?): UpNextEpisodeEntity? {
    val _sql: String =
        "SELECT * FROM UpNextEpisodeEntity WHERE (? IS NOT NULL AND tmdbid=?) OR (? IS NOT NULL AND imdbid=?) OR (? IS NOT NULL AND traktid=?) OR (? IS NOT NULL AND tvdbid=?) OR (? IS NOT NULL AND series_tvdb_id=?)"
    // Ten parameters: each id fills its IS NOT NULL test and its comparison, and tvdbid fills four
    // because it appears in two clauses.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 10)
    // Parameters 1 and 2 are the tmdbid pair, 3 and 4 the imdbid pair (bound as a string), and 5
    // and 6 the traktid pair.
    for (_argIndex in 1..2) {
      if (tmdbid == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, tmdbid.toLong())
      }
    }
    for (_argIndex in 3..4) {
      if (imdbid == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, imdbid)
      }
    }
    for (_argIndex in 5..6) {
      if (traktid == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, traktid.toLong())
      }
    }
    // Parameters 7 to 10 feed both the tvdbid clause and the series_tvdb_id clause, so a lookup by
    // TVDB id also matches every episode whose show has that id.
    for (_argIndex in 7..10) {
      if (tvdbid == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, tvdbid.toLong())
      }
    }
    __db.assertNotMainThread()
    val _cursor: Cursor = k_2.W0(__db, _statement, false)
    try {
      // readFirstEntity leaves the cursor open; this finally closes it and releases the statement.
      return readFirstEntity(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Exact match on TMDB show id, episode number and season number; returns the first match, or
   * null when none exists.
   */
  public override fun findByTmdbEpisode(showId: Int, number: Int, season: Int): UpNextEpisodeEntity? {
    val _sql: String =
        "SELECT * FROM UpNextEpisodeEntity WHERE series_tmdb_id=? AND episode_number=? AND episode_season_number=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    _statement.bindLong(1, showId.toLong())
    _statement.bindLong(2, number.toLong())
    _statement.bindLong(3, season.toLong())
    __db.assertNotMainThread()
    val _cursor: Cursor = k_2.W0(__db, _statement, false)
    try {
      return readFirstEntity(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same as findByTmdbEpisode, but keyed on series_tvdb_id; findByShowIds calls this one first.
   */
  public override fun findByTvdbEpisode(showId: Int, number: Int, season: Int): UpNextEpisodeEntity? {
    val _sql: String =
        "SELECT * FROM UpNextEpisodeEntity WHERE series_tvdb_id=? AND episode_number=? AND episode_season_number=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    _statement.bindLong(1, showId.toLong())
    _statement.bindLong(2, number.toLong())
    _statement.bindLong(3, season.toLong())
    __db.assertNotMainThread()
    val _cursor: Cursor = k_2.W0(__db, _statement, false)
    try {
      return readFirstEntity(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's _id; the write
   * happens in its own transaction.
   */
  public override fun updateEntity(upNextEpisodeEntity: UpNextEpisodeEntity): Int {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      // handle binds the entity through the update adapter, so all 49 columns are rewritten, not
      // only changed ones.
      val _tmp: Int = __updateAdapterOfUpNextEpisodeEntity.handle(upNextEpisodeEntity) + 0
      __db.setTransactionSuccessful()
      return _tmp
    } finally {
      __db.endTransaction()
    }
  }

  // Resolves the column indices, then reads the first row or returns null when there is none
  private fun readFirstEntity(_cursor: Cursor): UpNextEpisodeEntity? {
    val _columnIndexOfId: Int = k_2.W(_cursor, "_id")
    val _columnIndexOfSeasonId: Int = k_2.W(_cursor, "season_id")
    val _columnIndexOfTvdbShowID: Int = k_2.W(_cursor, "series_tvdb_id")
    val _columnIndexOfTvShowTitle: Int = k_2.W(_cursor, "series_title")
    val _columnIndexOfTvShowOriginalTitle: Int = k_2.W(_cursor, "series_originalTitle")
    val _columnIndexOfTvShowReleaseYear: Int = k_2.W(_cursor, "series_release_year")
    val _columnIndexOfTmdbShowID: Int = k_2.W(_cursor, "series_tmdb_id")
    val _columnIndexOfNumber: Int = k_2.W(_cursor, "episode_number")
    val _columnIndexOfAbsoluteNumber: Int = k_2.W(_cursor, "episode_absolute_number")
    val _columnIndexOfSeason: Int = k_2.W(_cursor, "episode_season_number")
    val _columnIndexOfDvdNumber: Int = k_2.W(_cursor, "episode_dvd_number")
    val _columnIndexOfDirectors: Int = k_2.W(_cursor, "episode_directors")
    val _columnIndexOfWriters: Int = k_2.W(_cursor, "episode_writers")
    val _columnIndexOfStars: Int = k_2.W(_cursor, "episode_stars")
    val _columnIndexOfFirstReleasedMs: Int = k_2.W(_cursor, "episode_firstairedms")
    val _columnIndexOfLastEditedSec: Int = k_2.W(_cursor, "episode_lastedit")
    val _columnIndexOfLastUpdatedSec: Int = k_2.W(_cursor, "episode_lastupdate")
    val _columnIndexOfTmdbid: Int = k_2.W(_cursor, "tmdbid")
    val _columnIndexOfImdbid: Int = k_2.W(_cursor, "imdbid")
    val _columnIndexOfTraktid: Int = k_2.W(_cursor, "traktid")
    val _columnIndexOfTvdbid: Int = k_2.W(_cursor, "tvdbid")
    val _columnIndexOfTitle: Int = k_2.W(_cursor, "title")
    val _columnIndexOfOriginalTitle: Int = k_2.W(_cursor, "originalTitle")
    val _columnIndexOfOverview: Int = k_2.W(_cursor, "overview")
    val _columnIndexOfReleaseDate: Int = k_2.W(_cursor, "releaseDate")
    val _columnIndexOfPoster: Int = k_2.W(_cursor, "poster")
    val _columnIndexOfBackdrop: Int = k_2.W(_cursor, "backdrop")
    val _columnIndexOfTagLine: Int = k_2.W(_cursor, "tagLine")
    val _columnIndexOfLogo: Int = k_2.W(_cursor, "logo")
    val _columnIndexOfRuntime: Int = k_2.W(_cursor, "runtime")
    val _columnIndexOfGenres: Int = k_2.W(_cursor, "genres")
    val _columnIndexOfCertification: Int = k_2.W(_cursor, "certification")
    val _columnIndexOfTmdbVotes: Int = k_2.W(_cursor, "tmdbVotes")
    val _columnIndexOfImdbVotes: Int = k_2.W(_cursor, "imdbVotes")
    val _columnIndexOfTraktVotes: Int = k_2.W(_cursor, "traktVotes")
    val _columnIndexOfTvdbVotes: Int = k_2.W(_cursor, "tvdbVotes")
    val _columnIndexOfUserVotes: Int = k_2.W(_cursor, "userVotes")
    val _columnIndexOfTmdbRating: Int = k_2.W(_cursor, "tmdbRating")
    val _columnIndexOfImdbRating: Int = k_2.W(_cursor, "imdbRating")
    val _columnIndexOfTraktRating: Int = k_2.W(_cursor, "traktRating")
    val _columnIndexOfTvdbRating: Int = k_2.W(_cursor, "tvdbRating")
    val _columnIndexOfUserRating: Int = k_2.W(_cursor, "userRating")
    val _columnIndexOfCollectedAt: Int = k_2.W(_cursor, "collected_at")
    val _columnIndexOfWatchedAt: Int = k_2.W(_cursor, "watched_at")
    val _columnIndexOfWatchlistAt: Int = k_2.W(_cursor, "watchlist_at")
    val _columnIndexOfFocusAt: Int = k_2.W(_cursor, "focus_at")
    val _columnIndexOfPlays: Int = k_2.W(_cursor, "plays")
    val _columnIndexOfPosition: Int = k_2.W(_cursor, "position")
    val _columnIndexOfHidden: Int = k_2.W(_cursor, "hidden")
    // An empty cursor returns null after the column indices are resolved, so no entity is built.
    // Only the first row is ever read, and further rows are ignored.
    if (!_cursor.moveToFirst()) {
      return null
    }
    // Same field mapping as the list readers in getAll and upNext.
    val _tmp: Long = _cursor.getLong(_columnIndexOfId)
    val _tmpSeasonId: Int = _cursor.getInt(_columnIndexOfSeasonId)
    val _tmpTvdbShowID: Int = _cursor.getInt(_columnIndexOfTvdbShowID)
    val _tmpTvShowTitle: String? =
        if (_cursor.isNull(_columnIndexOfTvShowTitle)) null else _cursor.getString(_columnIndexOfTvShowTitle)
    val _tmpTvShowOriginalTitle: String? =
        if (_cursor.isNull(_columnIndexOfTvShowOriginalTitle)) null else _cursor.getString(_columnIndexOfTvShowOriginalTitle)
    val _tmpTvShowReleaseYear: Int? =
        if (_cursor.isNull(_columnIndexOfTvShowReleaseYear)) null else _cursor.getInt(_columnIndexOfTvShowReleaseYear)
    val _tmpTmdbShowID: Int? =
        if (_cursor.isNull(_columnIndexOfTmdbShowID)) null else _cursor.getInt(_columnIndexOfTmdbShowID)
    val _tmpNumber: Int = _cursor.getInt(_columnIndexOfNumber)
    val _tmpAbsoluteNumber: Int? =
        if (_cursor.isNull(_columnIndexOfAbsoluteNumber)) null else _cursor.getInt(_columnIndexOfAbsoluteNumber)
    val _tmpSeason: Int = _cursor.getInt(_columnIndexOfSeason)
    val _tmpDvdNumber: Double? =
        if (_cursor.isNull(_columnIndexOfDvdNumber)) null else _cursor.getDouble(_columnIndexOfDvdNumber)
    val _tmp_1: String? =
        if (_cursor.isNull(_columnIndexOfDirectors)) null else _cursor.getString(_columnIndexOfDirectors)
    // The list columns pass a possibly-null string straight to toList, the same as in the list
    // readers.
    val _tmpDirectors = listConverter.toList(_tmp_1)
    val _tmpWriters = listConverter.toList(
        if (_cursor.isNull(_columnIndexOfWriters)) null else _cursor.getString(_columnIndexOfWriters))
    val _tmpStars = listConverter.toList(
        if (_cursor.isNull(_columnIndexOfStars)) null else _cursor.getString(_columnIndexOfStars))
    val _tmpFirstReleasedMs: Long = _cursor.getLong(_columnIndexOfFirstReleasedMs)
    val _tmpLastEditedSec: Long = _cursor.getLong(_columnIndexOfLastEditedSec)
    val _tmpLastUpdatedSec: Long = _cursor.getLong(_columnIndexOfLastUpdatedSec)
    // Ids is always created, even when its four columns are NULL, matching getAll and upNext.
    val _tmpIds: Ids = Ids()
    _tmpIds.tmdbid = if (_cursor.isNull(_columnIndexOfTmdbid)) null else _cursor.getInt(_columnIndexOfTmdbid)
    _tmpIds.imdbid = if (_cursor.isNull(_columnIndexOfImdbid)) null else _cursor.getString(_columnIndexOfImdbid)
    _tmpIds.traktid = if (_cursor.isNull(_columnIndexOfTraktid)) null else _cursor.getInt(_columnIndexOfTraktid)
    _tmpIds.tvdbid = if (_cursor.isNull(_columnIndexOfTvdbid)) null else _cursor.getInt(_columnIndexOfTvdbid)
    val _tmpTitle: String? =
        if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
    val _tmpOriginalTitle: String? =
        if (_cursor.isNull(_columnIndexOfOriginalTitle)) null else _cursor.getString(_columnIndexOfOriginalTitle)
    val _tmpOverview: String? =
        if (_cursor.isNull(_columnIndexOfOverview)) null else _cursor.getString(_columnIndexOfOverview)
    val _tmpReleaseDate: Long = _cursor.getLong(_columnIndexOfReleaseDate)
    val _tmpPoster: String? =
        if (_cursor.isNull(_columnIndexOfPoster)) null else _cursor.getString(_columnIndexOfPoster)
    val _tmpBackdrop: String? =
        if (_cursor.isNull(_columnIndexOfBackdrop)) null else _cursor.getString(_columnIndexOfBackdrop)
    val _tmpTagLine: String? =
        if (_cursor.isNull(_columnIndexOfTagLine)) null else _cursor.getString(_columnIndexOfTagLine)
    val _tmpLogo: String? =
        if (_cursor.isNull(_columnIndexOfLogo)) null else _cursor.getString(_columnIndexOfLogo)
    val _tmpRuntime: Int? =
        if (_cursor.isNull(_columnIndexOfRuntime)) null else _cursor.getInt(_columnIndexOfRuntime)
    val _tmpGenres = listConverter.toList(
        if (_cursor.isNull(_columnIndexOfGenres)) null else _cursor.getString(_columnIndexOfGenres))
    val _tmpCertification: String? =
        if (_cursor.isNull(_columnIndexOfCertification)) null else _cursor.getString(_columnIndexOfCertification)
    // releaseDate is read with getLong without an isNull check, like the other non-null columns.
    val _tmpGeneral: GeneralInfo =
        GeneralInfo(_tmpTitle, _tmpOriginalTitle, _tmpOverview, _tmpReleaseDate, _tmpPoster,
        _tmpBackdrop, _tmpTagLine, _tmpLogo, _tmpRuntime, _tmpGenres, _tmpCertification)
    val _tmpRating: Rating = Rating()
    _tmpRating.tmdbVotes = if (_cursor.isNull(_columnIndexOfTmdbVotes)) null else _cursor.getInt(_columnIndexOfTmdbVotes)
    _tmpRating.imdbVotes = if (_cursor.isNull(_columnIndexOfImdbVotes)) null else _cursor.getInt(_columnIndexOfImdbVotes)
    _tmpRating.traktVotes = if (_cursor.isNull(_columnIndexOfTraktVotes)) null else _cursor.getInt(_columnIndexOfTraktVotes)
    _tmpRating.tvdbVotes = if (_cursor.isNull(_columnIndexOfTvdbVotes)) null else _cursor.getInt(_columnIndexOfTvdbVotes)
    _tmpRating.userVotes = if (_cursor.isNull(_columnIndexOfUserVotes)) null else _cursor.getInt(_columnIndexOfUserVotes)
    _tmpRating.tmdbRating = if (_cursor.isNull(_columnIndexOfTmdbRating)) null else _cursor.getDouble(_columnIndexOfTmdbRating)
    _tmpRating.imdbRating = if (_cursor.isNull(_columnIndexOfImdbRating)) null else _cursor.getDouble(_columnIndexOfImdbRating)
    _tmpRating.traktRating = if (_cursor.isNull(_columnIndexOfTraktRating)) null else _cursor.getDouble(_columnIndexOfTraktRating)
    _tmpRating.tvdbRating = if (_cursor.isNull(_columnIndexOfTvdbRating)) null else _cursor.getDouble(_columnIndexOfTvdbRating)
    _tmpRating.userRating = if (_cursor.isNull(_columnIndexOfUserRating)) null else _cursor.getDouble(_columnIndexOfUserRating)
    val _tmpUserAction: UserAction = UserAction()
    _tmpUserAction.collected_at = instantConverter.stringToInstant(
        if (_cursor.isNull(_columnIndexOfCollectedAt)) null else _cursor.getString(_columnIndexOfCollectedAt))
    _tmpUserAction.watched_at = instantConverter.stringToInstant(
        if (_cursor.isNull(_columnIndexOfWatchedAt)) null else _cursor.getString(_columnIndexOfWatchedAt))
    _tmpUserAction.watchlist_at = instantConverter.stringToInstant(
        if (_cursor.isNull(_columnIndexOfWatchlistAt)) null else _cursor.getString(_columnIndexOfWatchlistAt))
    _tmpUserAction.focus_at = instantConverter.stringToInstant(
        if (_cursor.isNull(_columnIndexOfFocusAt)) null else _cursor.getString(_columnIndexOfFocusAt))
    _tmpUserAction.plays = _cursor.getInt(_columnIndexOfPlays)
    _tmpUserAction.position = _cursor.getLong(_columnIndexOfPosition)
    // Stored integer to Boolean: 0 reads as false, any other value as true.
    _tmpUserAction.hidden = _cursor.getInt(_columnIndexOfHidden) != 0
    return UpNextEpisodeEntity(_tmp, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction,
        _tmpSeasonId, _tmpTvdbShowID, _tmpTvShowTitle, _tmpTvShowOriginalTitle,
        _tmpTvShowReleaseYear, _tmpTmdbShowID, _tmpNumber, _tmpAbsoluteNumber, _tmpSeason,
        _tmpDvdNumber, _tmpDirectors, _tmpWriters, _tmpStars, _tmpFirstReleasedMs,
        _tmpLastEditedSec, _tmpLastUpdatedSec)
  }
}
