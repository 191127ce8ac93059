/*
 * Stores ShowEntity objects in the ShowEntity table of a Room database and reads them back. Writes
 * go through two adapter objects whose bind methods spread an entity and its embedded Ids,
 * GeneralInfo, Rating and UserAction parts over 43 numbered placeholders. Updates add the row key
 * as a 44th placeholder. insert and update each wrap a single write in a transaction, and upsert
 * chooses between them after a lookup by external ids. Each read binds its arguments into a pooled
 * statement, walks the cursor to build a fresh ShowEntity per row, then closes the cursor and
 * releases the statement. One DateConverter serves every write and every read.
 */
package app.data.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.persistence.dao.NullBindings
import app.persistence.dao.ShowDao
import app.persistence.dao.ShowDeleteAdapter
import app.persistence.dao.ShowDeleteAllQuery
import app.persistence.dao.ShowEntityLoader
import com.domain.persistence.entities.ShowEntity
import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import converter.DateConverter
import converter.ListConverter
import kotlinx.coroutines.flow.Flow

/**
 * Implements ShowDao on the RoomDatabase given to the constructor, and every adapter, query and
 * transaction in the class runs on that one object. Beyond the database, an instance keeps only
 * two converters and two write adapters. Every read builds new entity objects, so an entity
 * returned by one call is never the same object as one returned by another.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "SENSELESS_COMPARISON", "NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION")
class ShowEntityDaoImpl(
  val database: RoomDatabase,
) : ShowDao {
  val genresConverter: ListConverter = ListConverter()

  /**
   * Every UserAction timestamp passes through this one DateConverter. fromInstant turns it into
   * text when binding, and toInstant turns that text back when reading. The list queries sort on
   * the stored text, so the text this converter produces decides the order those queries return,
   * and writes and reads must keep using the same instance setup.
   */
  val dateConverter: DateConverter = DateConverter(4)

  /**
   * Adapter behind insert. Room asks createQuery for the SQL and calls bind for each entity
   * written, so the column list in the SQL and the numbers used in bind must stay in step:
   * placeholder n fills the n-th column named in the INSERT. A column added to the table needs an
   * entry in the SQL, in this bind, and in the update adapter as well.
   */
  val insertAdapter = object : EntityInsertionAdapter<ShowEntity>(database) {
    // INSERT OR REPLACE makes a row that collides with an existing key or unique value replace
    // that row instead of failing. The first value is nullif(?, 0), and nullif returns NULL when
    // its two arguments are equal. So an entity whose _id is 0 is written with a NULL key, while
    // any other _id is written as given.
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ShowEntity` (`_id`,`releaseTimeZone`,`firstRelease`,`releaseCountry`,`network`,`releaseWeekDay`,`lastWatchedEpisodeId`,`lastWatchedMs`,`unwatchedCount`,`notify`,`status`,`tmdbid`,`imdbid`,`traktid`,`tvdbid`,`title`,`originalTitle`,`overview`,`releaseDate`,`poster`,`backdrop`,`tagLine`,`logo`,`runtime`,`genres`,`certification`,`tmdbVotes`,`imdbVotes`,`traktVotes`,`tvdbVotes`,`userVotes`,`tmdbRating`,`imdbRating`,`traktRating`,`tvdbRating`,`userRating`,`collected_at`,`watched_at`,`watchlist_at`,`focus_at`,`plays`,`position`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds all 43 placeholders in column order: top-level fields first, then the four embedded
    // objects. Each embedded object is checked as a whole, and when it is null the else branch
    // still covers every position it owns. So every call sets all 43 positions, whichever parts
    // the entity carries.
    public override fun bind(statement: SupportSQLiteStatement, entity: ShowEntity) {
      // Position 1 is the argument of nullif in the SQL. For example, _id 5 stays 5, while _id 0
      // reaches the table as NULL.
      statement.bindLong(1, entity._id)
      // Positions 2 to 11 hold the top-level columns. Each nullable property is copied into a
      // local first, so the null check and the bind see the same value. It is then bound with
      // bindNull when null and with the typed bind otherwise.
      val _tmpReleaseTimeZone: String? = entity.releaseTimeZone
      if (_tmpReleaseTimeZone == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, _tmpReleaseTimeZone)
      }
      val _tmpFirstRelease: Long? = entity.firstRelease
      if (_tmpFirstRelease == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpFirstRelease)
      }
      val _tmpReleaseCountry: String? = entity.releaseCountry
      if (_tmpReleaseCountry == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpReleaseCountry)
      }
      val _tmpNetwork: String? = entity.network
      if (_tmpNetwork == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpNetwork)
      }
      val _tmpReleaseWeekDay: Int? = entity.releaseWeekDay
      if (_tmpReleaseWeekDay == null) {
        statement.bindNull(6)
      } else {
        // SupportSQLiteStatement has one integer bind, bindLong, so Int properties such as
        // releaseWeekDay are widened with toLong. The value is unchanged: 3 is bound as 3L.
        statement.bindLong(6, _tmpReleaseWeekDay.toLong())
      }
      val _tmpLastWatchedEpisodeId: Int? = entity.lastWatchedEpisodeId
      if (_tmpLastWatchedEpisodeId == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpLastWatchedEpisodeId.toLong())
      }
      val _tmpLastWatchedMs: Int? = entity.lastWatchedMs
      if (_tmpLastWatchedMs == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpLastWatchedMs.toLong())
      }
      val _tmpUnwatchedCount: Int? = entity.unwatchedCount
      if (_tmpUnwatchedCount == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpUnwatchedCount.toLong())
      }
      // notify is a non-null Boolean stored as the integer 1 or 0. The readers turn it back with a
      // nonzero test, so true written here reads back as true.
      val _tmp: Int = if (entity.notify) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      val _tmpStatus: String? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, _tmpStatus)
      }
      // Ids owns positions 12 to 15. tmdbid, traktid and tvdbid are bound as integers and imdbid
      // as text, each with its own null check when the Ids object is present.
      val _tmpIds: Ids? = entity.ids
      if (_tmpIds != null) {
        val _tmpTmdbid: Int? = _tmpIds.tmdbid
        if (_tmpTmdbid == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpTmdbid.toLong())
        }
        val _tmpImdbid: String? = _tmpIds.imdbid
        if (_tmpImdbid == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpImdbid)
        }
        val _tmpTraktid: Int? = _tmpIds.traktid
        if (_tmpTraktid == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpTraktid.toLong())
        }
        val _tmpTvdbid: Int? = _tmpIds.tvdbid
        if (_tmpTvdbid == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpTvdbid.toLong())
        }
      } else {
        // With no Ids object, the same four positions, 12 to 15, are handed to
        // NullBindings.bindNulls instead of being bound one at a time.
        NullBindings.bindNulls(statement, 12, 13, 14, 15)
      }
      // GeneralInfo owns the eleven positions 16 to 26, from title through certification, in the
      // order its properties appear in the INSERT column list.
      val _tmpGeneral: GeneralInfo? = entity.general
      if (_tmpGeneral != null) {
        val _tmpTitle: String? = _tmpGeneral.title
        if (_tmpTitle == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpTitle)
        }
        val _tmpOriginalTitle: String? = _tmpGeneral.originalTitle
        if (_tmpOriginalTitle == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpOriginalTitle)
        }
        val _tmpOverview: String? = _tmpGeneral.overview
        if (_tmpOverview == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpOverview)
        }
        // releaseDate is bound directly with bindLong and has no null branch, because GeneralInfo
        // exposes it as a non-null Long. It is the only field in this block without a null check.
        statement.bindLong(19, _tmpGeneral.releaseDate)
        val _tmpPoster: String? = _tmpGeneral.poster
        if (_tmpPoster == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmpPoster)
        }
        val _tmpBackdrop: String? = _tmpGeneral.backdrop
        if (_tmpBackdrop == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpBackdrop)
        }
        val _tmpTagLine: String? = _tmpGeneral.tagLine
        if (_tmpTagLine == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpTagLine)
        }
        val _tmpLogo: String? = _tmpGeneral.logo
        if (_tmpLogo == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, _tmpLogo)
        }
        val _tmpRuntime: Int? = _tmpGeneral.runtime
        if (_tmpRuntime == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpRuntime.toLong())
        }
        // The genres list is stored in one text column. ListConverter.fromList turns it into a
        // String, and a null result is stored as NULL at position 25. The readers undo this with
        // ListConverter.toList.
        val _tmp_1: List<String>? = _tmpGeneral.genres
        val _tmp_2: String? = ListConverter.fromList(_tmp_1)
        if (_tmp_2 == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmp_2)
        }
        val _tmpCertification: String? = _tmpGeneral.certification
        if (_tmpCertification == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, _tmpCertification)
        }
      } else {
        // Without a GeneralInfo, positions 16 to 23 go to NullBindings.bindNulls in two groups of
        // four, and 24 to 26 are bound NULL one at a time, eleven positions in all. Position 19,
        // releaseDate, is in the first group. So this path is the only way the releaseDate column
        // is left without a number.
        NullBindings.bindNulls(statement, 16, 17, 18, 19)
        NullBindings.bindNulls(statement, 20, 21, 22, 23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
      }
      // Rating owns positions 27 to 36. The five vote counts at 27 to 31 are Int values bound with
      // bindLong, and the five ratings at 32 to 36 are Double values bound with bindDouble.
      val _tmpRating: Rating? = entity.rating
      if (_tmpRating != null) {
        val _tmpTmdbVotes: Int? = _tmpRating.tmdbVotes
        if (_tmpTmdbVotes == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpTmdbVotes.toLong())
        }
        val _tmpImdbVotes: Int? = _tmpRating.imdbVotes
        if (_tmpImdbVotes == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmpImdbVotes.toLong())
        }
        val _tmpTraktVotes: Int? = _tmpRating.traktVotes
        if (_tmpTraktVotes == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpTraktVotes.toLong())
        }
        val _tmpTvdbVotes: Int? = _tmpRating.tvdbVotes
        if (_tmpTvdbVotes == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpTvdbVotes.toLong())
        }
        val _tmpUserVotes: Int? = _tmpRating.userVotes
        if (_tmpUserVotes == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpUserVotes.toLong())
        }
        // Ratings keep their fraction because bindDouble stores them as floating point. For
        // example, 7.5 is stored as 7.5, where an integer bind would have dropped the .5.
        val _tmpTmdbRating: Double? = _tmpRating.tmdbRating
        if (_tmpTmdbRating == null) {
          statement.bindNull(32)
        } else {
          statement.bindDouble(32, _tmpTmdbRating)
        }
        val _tmpImdbRating: Double? = _tmpRating.imdbRating
        if (_tmpImdbRating == null) {
          statement.bindNull(33)
        } else {
          statement.bindDouble(33, _tmpImdbRating)
        }
        val _tmpTraktRating: Double? = _tmpRating.traktRating
        if (_tmpTraktRating == null) {
          statement.bindNull(34)
        } else {
          statement.bindDouble(34, _tmpTraktRating)
        }
        val _tmpTvdbRating: Double? = _tmpRating.tvdbRating
        if (_tmpTvdbRating == null) {
          statement.bindNull(35)
        } else {
          statement.bindDouble(35, _tmpTvdbRating)
        }
        val _tmpUserRating: Double? = _tmpRating.userRating
        if (_tmpUserRating == null) {
          statement.bindNull(36)
        } else {
          statement.bindDouble(36, _tmpUserRating)
        }
      } else {
        // Without a Rating, positions 27 to 34 go to NullBindings.bindNulls in two groups of four,
        // and 35 and 36 are bound NULL directly. This covers the same ten positions as the branch
        // above.
        NullBindings.bindNulls(statement, 27, 28, 29, 30)
        NullBindings.bindNulls(statement, 31, 32, 33, 34)
        statement.bindNull(35)
        statement.bindNull(36)
      }
      // UserAction owns positions 37 to 43: the four timestamps collected_at, watched_at,
      // watchlist_at and focus_at as text at 37 to 40, then plays, position and hidden.
      val _tmpUserAction: UserAction? = entity.userAction
      if (_tmpUserAction != null) {
        // Each timestamp becomes text through dateConverter.fromInstant before binding, and a null
        // result is stored as NULL. recentlyCollected, recentlyWatched and recentlyWatchlisted
        // compare this text when they sort. A NULL in a date column keeps the row out of the
        // queries that filter on that column.
        val _tmp_3: String? = dateConverter.fromInstant(_tmpUserAction.collected_at)
        if (_tmp_3 == null) {
          statement.bindNull(37)
        } else {
          statement.bindString(37, _tmp_3)
        }
        val _tmpWatched_at = _tmpUserAction.watched_at
        val _tmp_4: String? = dateConverter.fromInstant(_tmpWatched_at)
        if (_tmp_4 == null) {
          statement.bindNull(38)
        } else {
          statement.bindString(38, _tmp_4)
        }
        val _tmp_5: String? = dateConverter.fromInstant(_tmpUserAction.watchlist_at)
        if (_tmp_5 == null) {
          statement.bindNull(39)
        } else {
          statement.bindString(39, _tmp_5)
        }
        val _tmp_6: String? = dateConverter.fromInstant(_tmpUserAction.focus_at)
        if (_tmp_6 == null) {
          statement.bindNull(40)
        } else {
          statement.bindString(40, _tmp_6)
        }
        // plays, position and hidden are bound without null checks because UserAction holds them
        // as non-null values. plays is widened from Int, and position is already a Long.
        statement.bindLong(41, _tmpUserAction.plays.toLong())
        statement.bindLong(42, _tmpUserAction.position)
        // hidden is stored as 1 or 0, like notify, and read back with the same nonzero test.
        val _tmp_7: Int = if (_tmpUserAction.hidden) 1 else 0
        statement.bindLong(43, _tmp_7.toLong())
      } else {
        // With no UserAction, positions 37 to 40 go to NullBindings.bindNulls, and plays, position
        // and hidden at 41 to 43 are bound NULL one at a time. So the counters are NULL in the row
        // rather than 0.
        NullBindings.bindNulls(statement, 37, 38, 39, 40)
        statement.bindNull(41)
        statement.bindNull(42)
        statement.bindNull(43)
      }
    }
  }

  init {
    ShowDeleteAdapter(database)
  }

  /**
   * Adapter behind update. Its bind repeats the insert adapter's 43 bindings position for position
   * and adds the row key as a 44th. A change to the column list therefore has to be made in both
   * createQuery strings and in both bind methods.
   */
  val updateAdapter = object : EntityDeletionOrUpdateAdapter<ShowEntity>(database) {
    // UPDATE OR REPLACE writes all 43 columns, _id included, on the row whose _id equals the last
    // placeholder. If the new values break a uniqueness constraint held by a different row,
    // SQLite's REPLACE handling deletes that other row and lets the update go ahead instead of
    // failing.
    public override fun createQuery(): String =
        "UPDATE OR REPLACE `ShowEntity` SET `_id` = ?,`releaseTimeZone` = ?,`firstRelease` = ?,`releaseCountry` = ?,`network` = ?,`releaseWeekDay` = ?,`lastWatchedEpisodeId` = ?,`lastWatchedMs` = ?,`unwatchedCount` = ?,`notify` = ?,`status` = ?,`tmdbid` = ?,`imdbid` = ?,`traktid` = ?,`tvdbid` = ?,`title` = ?,`originalTitle` = ?,`overview` = ?,`releaseDate` = ?,`poster` = ?,`backdrop` = ?,`tagLine` = ?,`logo` = ?,`runtime` = ?,`genres` = ?,`certification` = ?,`tmdbVotes` = ?,`imdbVotes` = ?,`traktVotes` = ?,`tvdbVotes` = ?,`userVotes` = ?,`tmdbRating` = ?,`imdbRating` = ?,`traktRating` = ?,`tvdbRating` = ?,`userRating` = ?,`collected_at` = ?,`watched_at` = ?,`watchlist_at` = ?,`focus_at` = ?,`plays` = ?,`position` = ?,`hidden` = ? WHERE `_id` = ?"

    // Binds the same 43 values as the insert adapter at the same positions, then the key used by
    // the WHERE clause at position 44.
    public override fun bind(statement: SupportSQLiteStatement, entity: ShowEntity) {
      // Here the SET list has a plain placeholder, not nullif, so the _id is written as given. An
      // entity with _id 0 can only change a row whose key is 0.
      statement.bindLong(1, entity._id)
      val _tmpReleaseTimeZone: String? = entity.releaseTimeZone
      if (_tmpReleaseTimeZone == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, _tmpReleaseTimeZone)
      }
      val _tmpFirstRelease: Long? = entity.firstRelease
      if (_tmpFirstRelease == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpFirstRelease)
      }
      val _tmpReleaseCountry: String? = entity.releaseCountry
      if (_tmpReleaseCountry == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpReleaseCountry)
      }
      val _tmpNetwork: String? = entity.network
      if (_tmpNetwork == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpNetwork)
      }
      val _tmpReleaseWeekDay: Int? = entity.releaseWeekDay
      if (_tmpReleaseWeekDay == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpReleaseWeekDay.toLong())
      }
      val _tmpLastWatchedEpisodeId: Int? = entity.lastWatchedEpisodeId
      if (_tmpLastWatchedEpisodeId == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpLastWatchedEpisodeId.toLong())
      }
      val _tmpLastWatchedMs: Int? = entity.lastWatchedMs
      if (_tmpLastWatchedMs == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpLastWatchedMs.toLong())
      }
      val _tmpUnwatchedCount: Int? = entity.unwatchedCount
      if (_tmpUnwatchedCount == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpUnwatchedCount.toLong())
      }
      // notify again becomes 1 or 0 at position 10, as in the insert bind.
      val _tmp: Int = if (entity.notify) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      val _tmpStatus: String? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, _tmpStatus)
      }
      // Ids fills positions 12 to 15 when present. Otherwise the same four positions go to
      // NullBindings.bindNulls, exactly as on insert.
      val _tmpIds: Ids? = entity.ids
      if (_tmpIds != null) {
        val _tmpTmdbid: Int? = _tmpIds.tmdbid
        if (_tmpTmdbid == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpTmdbid.toLong())
        }
        val _tmpImdbid: String? = _tmpIds.imdbid
        if (_tmpImdbid == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpImdbid)
        }
        val _tmpTraktid: Int? = _tmpIds.traktid
        if (_tmpTraktid == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpTraktid.toLong())
        }
        val _tmpTvdbid: Int? = _tmpIds.tvdbid
        if (_tmpTvdbid == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpTvdbid.toLong())
        }
      } else {
        NullBindings.bindNulls(statement, 12, 13, 14, 15)
      }
      // GeneralInfo fills positions 16 to 26 when present, in the same order as on insert.
      val _tmpGeneral: GeneralInfo? = entity.general
      if (_tmpGeneral != null) {
        val _tmpTitle: String? = _tmpGeneral.title
        if (_tmpTitle == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpTitle)
        }
        val _tmpOriginalTitle: String? = _tmpGeneral.originalTitle
        if (_tmpOriginalTitle == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpOriginalTitle)
        }
        val _tmpOverview: String? = _tmpGeneral.overview
        if (_tmpOverview == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpOverview)
        }
        // releaseDate again has no null branch. Only a missing GeneralInfo as a whole takes
        // position 19 down the else branch.
        statement.bindLong(19, _tmpGeneral.releaseDate)
        val _tmpPoster: String? = _tmpGeneral.poster
        if (_tmpPoster == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmpPoster)
        }
        val _tmpBackdrop: String? = _tmpGeneral.backdrop
        if (_tmpBackdrop == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpBackdrop)
        }
        val _tmpTagLine: String? = _tmpGeneral.tagLine
        if (_tmpTagLine == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpTagLine)
        }
        val _tmpLogo: String? = _tmpGeneral.logo
        if (_tmpLogo == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, _tmpLogo)
        }
        val _tmpRuntime: Int? = _tmpGeneral.runtime
        if (_tmpRuntime == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpRuntime.toLong())
        }
        // genres pass through ListConverter.fromList here too, so an updated row stores genres in
        // the same text form as an inserted one and the readers can turn either back with toList.
        val _tmp_1: List<String>? = _tmpGeneral.genres
        val _tmp_2: String? = ListConverter.fromList(_tmp_1)
        if (_tmp_2 == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmp_2)
        }
        val _tmpCertification: String? = _tmpGeneral.certification
        if (_tmpCertification == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, _tmpCertification)
        }
      } else {
        // An update does not merge with the stored row. With no GeneralInfo, all eleven positions
        // 16 to 26 are still covered by this else branch, and every column in the SET list is
        // written from what this bind supplies.
        NullBindings.bindNulls(statement, 16, 17, 18, 19)
        NullBindings.bindNulls(statement, 20, 21, 22, 23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
      }
      // Rating positions 27 to 36 follow the same split as on insert: counts through bindLong,
      // ratings through bindDouble.
      val _tmpRating: Rating? = entity.rating
      if (_tmpRating != null) {
        val _tmpTmdbVotes: Int? = _tmpRating.tmdbVotes
        if (_tmpTmdbVotes == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpTmdbVotes.toLong())
        }
        val _tmpImdbVotes: Int? = _tmpRating.imdbVotes
        if (_tmpImdbVotes == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmpImdbVotes.toLong())
        }
        val _tmpTraktVotes: Int? = _tmpRating.traktVotes
        if (_tmpTraktVotes == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpTraktVotes.toLong())
        }
        val _tmpTvdbVotes: Int? = _tmpRating.tvdbVotes
        if (_tmpTvdbVotes == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpTvdbVotes.toLong())
        }
        val _tmpUserVotes: Int? = _tmpRating.userVotes
        if (_tmpUserVotes == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpUserVotes.toLong())
        }
        val _tmpTmdbRating: Double? = _tmpRating.tmdbRating
        if (_tmpTmdbRating == null) {
          statement.bindNull(32)
        } else {
          statement.bindDouble(32, _tmpTmdbRating)
        }
        val _tmpImdbRating: Double? = _tmpRating.imdbRating
        if (_tmpImdbRating == null) {
          statement.bindNull(33)
        } else {
          statement.bindDouble(33, _tmpImdbRating)
        }
        val _tmpTraktRating: Double? = _tmpRating.traktRating
        if (_tmpTraktRating == null) {
          statement.bindNull(34)
        } else {
          statement.bindDouble(34, _tmpTraktRating)
        }
        val _tmpTvdbRating: Double? = _tmpRating.tvdbRating
        if (_tmpTvdbRating == null) {
          statement.bindNull(35)
        } else {
          statement.bindDouble(35, _tmpTvdbRating)
        }
        val _tmpUserRating: Double? = _tmpRating.userRating
        if (_tmpUserRating == null) {
          statement.bindNull(36)
        } else {
          statement.bindDouble(36, _tmpUserRating)
        }
      } else {
        // Without a Rating, the same ten positions are covered as on insert: 27 to 34 through
        // NullBindings.bindNulls in two groups, then 35 and 36 directly.
        NullBindings.bindNulls(statement, 27, 28, 29, 30)
        NullBindings.bindNulls(statement, 31, 32, 33, 34)
        statement.bindNull(35)
        statement.bindNull(36)
      }
      // UserAction positions 37 to 43 follow the insert bind. The timestamps go through the same
      // dateConverter, so updated and inserted rows sort alike in the list queries.
      val _tmpUserAction: UserAction? = entity.userAction
      if (_tmpUserAction != null) {
        val _tmp_3: String? = dateConverter.fromInstant(_tmpUserAction.collected_at)
        if (_tmp_3 == null) {
          statement.bindNull(37)
        } else {
          statement.bindString(37, _tmp_3)
        }
        val _tmpWatched_at = _tmpUserAction.watched_at
        val _tmp_4: String? = dateConverter.fromInstant(_tmpWatched_at)
        if (_tmp_4 == null) {
          statement.bindNull(38)
        } else {
          statement.bindString(38, _tmp_4)
        }
        val _tmp_5: String? = dateConverter.fromInstant(_tmpUserAction.watchlist_at)
        if (_tmp_5 == null) {
          statement.bindNull(39)
        } else {
          statement.bindString(39, _tmp_5)
        }
        val _tmp_6: String? = dateConverter.fromInstant(_tmpUserAction.focus_at)
        if (_tmp_6 == null) {
          statement.bindNull(40)
        } else {
          statement.bindString(40, _tmp_6)
        }
        // plays, position and hidden are written from the entity as they stand. Nothing here adds
        // to or compares with the stored values, so an update with plays 3 stores 3 whatever the
        // row held before.
        statement.bindLong(41, _tmpUserAction.plays.toLong())
        statement.bindLong(42, _tmpUserAction.position)
        val _tmp_7: Int = if (_tmpUserAction.hidden) 1 else 0
        statement.bindLong(43, _tmp_7.toLong())
      } else {
        // With no UserAction, positions 37 to 40 go to NullBindings.bindNulls, and plays, position
        // and hidden are set NULL in the stored row.
        NullBindings.bindNulls(statement, 37, 38, 39, 40)
        statement.bindNull(41)
        statement.bindNull(42)
        statement.bindNull(43)
      }
      // Position 44 feeds WHERE _id = ?. It gets the same value as position 1, so the matched row
      // keeps its key. For example, _id 12 is bound at both 1 and 44, and only row 12 changes.
      statement.bindLong(44, entity._id)
    }
  }

  init {
    ShowDeleteAllQuery(database)
  }

  /**
   * Pages through shows that have a collected_at value, ordered by that text descending. For
   * example, limit 20 and offset 40 return the 41st to 60th rows in that order. The result is
   * shorter when the rows run out, and empty when offset is past the last row.
   */
  public override fun recentlyCollected(limit: Int,
      offset: Int): ArrayList<ShowEntity> {
    // Each CASE yields collected_at only when its flag matches, and NULL otherwise. A sort key
    // that is NULL on every row orders nothing, so the flag value picks the direction: 1 at both
    // places gives ascending, 0 gives descending. The values are the text written by
    // dateConverter.fromInstant, so they are compared as text.
    val _sql: String = "SELECT * FROM ShowEntity WHERE collected_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN collected_at END ASC, CASE WHEN ? = 0 THEN collected_at END DESC limit ? offset ? "
    val _argCount: Int = 4
    // acquire takes a query object with room for 4 arguments from Room's shared pool. The finally
    // block hands it back with release, so it must not be kept past this method.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Both flags are fixed at 0 rather than taken from a parameter. So the first CASE is NULL on
    // every row, and the second, descending, CASE decides the order.
    _statement.bindLong(_argIndex, 0L)
    _argIndex = 2
    _statement.bindLong(_argIndex, 0L)
    _argIndex = 3
    // limit and offset are widened to Long and bound as the last two arguments, matching the order
    // of the LIMIT and OFFSET placeholders at the end of the SQL.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, offset.toLong())
    // Room throws here if this blocking call is made inside a suspending transaction. The check
    // runs before the query, so no cursor is opened in that case.
    database.assertNotSuspendingTransaction()
    // The cursor is opened before the try, and everything after it sits inside the try. That way
    // the finally block closes the cursor and releases the statement even when reading a row
    // throws.
    val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
    try {
      // One index per column is computed here, before the loop, and reused for every row, so the
      // per-row work is only reading values.
      val _cursorIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
      val _cursorIndexOfReleaseTimeZone: Int = androidx.activity.k_2.W(_cursor, "releaseTimeZone")
      val _cursorIndexOfFirstRelease: Int = androidx.activity.k_2.W(_cursor, "firstRelease")
      val _cursorIndexOfReleaseCountry: Int = androidx.activity.k_2.W(_cursor, "releaseCountry")
      val _cursorIndexOfNetwork: Int = androidx.activity.k_2.W(_cursor, "network")
      val _cursorIndexOfReleaseWeekDay: Int = androidx.activity.k_2.W(_cursor, "releaseWeekDay")
      val _cursorIndexOfLastWatchedEpisodeId: Int = androidx.activity.k_2.W(_cursor, "lastWatchedEpisodeId")
      val _cursorIndexOfLastWatchedMs: Int = androidx.activity.k_2.W(_cursor, "lastWatchedMs")
      val _cursorIndexOfUnwatchedCount: Int = androidx.activity.k_2.W(_cursor, "unwatchedCount")
      val _cursorIndexOfNotify: Int = androidx.activity.k_2.W(_cursor, "notify")
      val _cursorIndexOfStatus: Int = androidx.activity.k_2.W(_cursor, "status")
      val _cursorIndexOfTmdbid: Int = androidx.activity.k_2.W(_cursor, "tmdbid")
      val _cursorIndexOfImdbid: Int = androidx.activity.k_2.W(_cursor, "imdbid")
      val _cursorIndexOfTraktid: Int = androidx.activity.k_2.W(_cursor, "traktid")
      val _cursorIndexOfTvdbid: Int = androidx.activity.k_2.W(_cursor, "tvdbid")
      val _cursorIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
      val _cursorIndexOfOriginalTitle: Int = androidx.activity.k_2.W(_cursor, "originalTitle")
      val _cursorIndexOfOverview: Int = androidx.activity.k_2.W(_cursor, "overview")
      val _cursorIndexOfReleaseDate: Int = androidx.activity.k_2.W(_cursor, "releaseDate")
      val _cursorIndexOfPoster: Int = androidx.activity.k_2.W(_cursor, "poster")
      val _cursorIndexOfBackdrop: Int = androidx.activity.k_2.W(_cursor, "backdrop")
      val _cursorIndexOfTagLine: Int = androidx.activity.k_2.W(_cursor, "tagLine")
      val _cursorIndexOfLogo: Int = androidx.activity.k_2.W(_cursor, "logo")
      val _cursorIndexOfRuntime: Int = androidx.activity.k_2.W(_cursor, "runtime")
      val _cursorIndexOfGenres: Int = androidx.activity.k_2.W(_cursor, "genres")
      val _cursorIndexOfCertification: Int = androidx.activity.k_2.W(_cursor, "certification")
      val _cursorIndexOfTmdbVotes: Int = androidx.activity.k_2.W(_cursor, "tmdbVotes")
      val _cursorIndexOfImdbVotes: Int = androidx.activity.k_2.W(_cursor, "imdbVotes")
      val _cursorIndexOfTraktVotes: Int = androidx.activity.k_2.W(_cursor, "traktVotes")
      val _cursorIndexOfTvdbVotes: Int = androidx.activity.k_2.W(_cursor, "tvdbVotes")
      val _cursorIndexOfUserVotes: Int = androidx.activity.k_2.W(_cursor, "userVotes")
      val _cursorIndexOfTmdbRating: Int = androidx.activity.k_2.W(_cursor, "tmdbRating")
      val _cursorIndexOfImdbRating: Int = androidx.activity.k_2.W(_cursor, "imdbRating")
      val _cursorIndexOfTraktRating: Int = androidx.activity.k_2.W(_cursor, "traktRating")
      val _cursorIndexOfTvdbRating: Int = androidx.activity.k_2.W(_cursor, "tvdbRating")
      val _cursorIndexOfUserRating: Int = androidx.activity.k_2.W(_cursor, "userRating")
      val _cursorIndexOfCollectedAt: Int = androidx.activity.k_2.W(_cursor, "collected_at")
      val _cursorIndexOfWatchedAt: Int = androidx.activity.k_2.W(_cursor, "watched_at")
      val _cursorIndexOfWatchlistAt: Int = androidx.activity.k_2.W(_cursor, "watchlist_at")
      val _cursorIndexOfFocusAt: Int = androidx.activity.k_2.W(_cursor, "focus_at")
      val _cursorIndexOfPlays: Int = androidx.activity.k_2.W(_cursor, "plays")
      val _cursorIndexOfPosition: Int = androidx.activity.k_2.W(_cursor, "position")
      val _cursorIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
      // The list is sized from the cursor's row count so it need not grow while rows are added.
      // With no matching rows, the loop never runs and the empty list is returned, never null.
      val _result: ArrayList<ShowEntity> = ArrayList<ShowEntity>(_cursor.count)
      // The cursor starts before the first row. The first moveToNext moves to row one, and the
      // loop ends when moveToNext returns false after the last row.
      while (_cursor.moveToNext()) {
        val _item: ShowEntity
        val _tmpId: Long
        // _id is read with getLong and no null check, matching its non-null Long in ShowEntity.
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        // Every nullable column is read the same way: isNull first, then the typed getter only
        // when a value is present. A NULL in the table therefore arrives as null in the entity
        // without any getter being called.
        val _tmpReleaseTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfReleaseTimeZone)) {
          _tmpReleaseTimeZone = null
        } else {
          _tmpReleaseTimeZone = _cursor.getString(_cursorIndexOfReleaseTimeZone)
        }
        val _tmpFirstRelease: Long?
        if (_cursor.isNull(_cursorIndexOfFirstRelease)) {
          _tmpFirstRelease = null
        } else {
          _tmpFirstRelease = _cursor.getLong(_cursorIndexOfFirstRelease)
        }
        val _tmpReleaseCountry: String?
        if (_cursor.isNull(_cursorIndexOfReleaseCountry)) {
          _tmpReleaseCountry = null
        } else {
          _tmpReleaseCountry = _cursor.getString(_cursorIndexOfReleaseCountry)
        }
        val _tmpNetwork: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmpReleaseWeekDay: Int?
        if (_cursor.isNull(_cursorIndexOfReleaseWeekDay)) {
          _tmpReleaseWeekDay = null
        } else {
          _tmpReleaseWeekDay = _cursor.getInt(_cursorIndexOfReleaseWeekDay)
        }
        val _tmpLastWatchedEpisodeId: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedEpisodeId)) {
          _tmpLastWatchedEpisodeId = null
        } else {
          _tmpLastWatchedEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchedEpisodeId)
        }
        val _tmpLastWatchedMs: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedMs)) {
          _tmpLastWatchedMs = null
        } else {
          _tmpLastWatchedMs = _cursor.getInt(_cursorIndexOfLastWatchedMs)
        }
        val _tmpUnwatchedCount: Int?
        if (_cursor.isNull(_cursorIndexOfUnwatchedCount)) {
          _tmpUnwatchedCount = null
        } else {
          _tmpUnwatchedCount = _cursor.getInt(_cursorIndexOfUnwatchedCount)
        }
        val _tmpNotify: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfNotify)
        // Any nonzero value counts as true: 1 gives true, 0 gives false, and a stored 2 would also
        // give true.
        _tmpNotify = _tmp != 0
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        // An Ids object is always created, even when all four id columns are NULL. So a show read
        // here never has null ids, although the bind methods accept an entity whose ids is null.
        val _tmpIds: Ids = Ids()
        val _tmpTmdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid)
        }
        _tmpIds.tmdbid = _tmpTmdbid
        val _tmpImdbid: String?
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid)
        }
        _tmpIds.imdbid = _tmpImdbid
        val _tmpTraktid: Int?
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid)
        }
        _tmpIds.traktid = _tmpTraktid
        val _tmpTvdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid)
        }
        _tmpIds.tvdbid = _tmpTvdbid
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        // releaseDate is read with getLong and no null check, because GeneralInfo takes it as a
        // non-null Long.
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
        }
        // ListConverter.toList turns the stored text back into the genres list. A NULL column
        // passes null in.
        val _tmpGenres: List<String>? = ListConverter.toList(_tmp_1)
        val _tmpCertification: String?
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification)
        }
        // GeneralInfo is built through its constructor with eleven arguments, in the same order as
        // positions 16 to 26 in the bind methods, so a new field there needs an argument here too.
        // Like Ids, it is created for every row and never left null.
        val _tmpGeneral: GeneralInfo = GeneralInfo(_tmpTitle,_tmpOriginalTitle,_tmpOverview,_tmpReleaseDate,_tmpPoster,_tmpBackdrop,_tmpTagLine,_tmpLogo,_tmpRuntime,_tmpGenres,_tmpCertification)
        // Rating, unlike GeneralInfo, is created empty and then filled one property at a time as
        // each of its ten columns is read.
        val _tmpRating: Rating = Rating()
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes)
        }
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes)
        }
        _tmpRating.imdbVotes = _tmpImdbVotes
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes)
        }
        _tmpRating.traktVotes = _tmpTraktVotes
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes)
        }
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes)
        }
        _tmpRating.userVotes = _tmpUserVotes
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating)
        }
        _tmpRating.tmdbRating = _tmpTmdbRating
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating)
        }
        _tmpRating.imdbRating = _tmpImdbRating
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating)
        }
        _tmpRating.traktRating = _tmpTraktRating
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating)
        }
        _tmpRating.tvdbRating = _tmpTvdbRating
        val _tmpUserRating: Double?
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating)
        }
        _tmpRating.userRating = _tmpUserRating
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectedAt)
        }
        // dateConverter.toInstant reverses fromInstant, so each timestamp is rebuilt from the text
        // the bind methods wrote. A NULL column passes null in.
        _tmpUserAction.collected_at = dateConverter.toInstant(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatchedAt)
        }
        _tmpUserAction.watched_at = dateConverter.toInstant(_tmp_3)
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWatchlistAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWatchlistAt)
        }
        _tmpUserAction.watchlist_at = dateConverter.toInstant(_tmp_4)
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFocusAt)
        }
        _tmpUserAction.focus_at = dateConverter.toInstant(_tmp_5)
        // plays, position and hidden are read without null checks, since UserAction holds them as
        // non-null values. hidden uses the same nonzero test as notify.
        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpUserAction.hidden = _tmp_6 != 0
        // ShowEntity takes _id and the four embedded objects first, then the ten top-level columns
        // from releaseTimeZone to status. This order differs from the column order in the SQL, so
        // the arguments must follow the constructor, not the table.
        _item = ShowEntity(_tmpId,_tmpIds,_tmpGeneral,_tmpRating,_tmpUserAction,_tmpReleaseTimeZone,_tmpFirstRelease,_tmpReleaseCountry,_tmpNetwork,_tmpReleaseWeekDay,_tmpLastWatchedEpisodeId,_tmpLastWatchedMs,_tmpUnwatchedCount,_tmpNotify,_tmpStatus)
        _result.add(_item)
      }
      // The finally block runs after the return value is computed, closing the cursor and then
      // releasing the pooled statement.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Pages through shows that have a watched_at or a focus_at value, with focus_at taking
   * precedence in the order. limit and offset work as in recentlyCollected.
   */
  public override fun recentlyWatched(limit: Int, offset: Int): ArrayList<ShowEntity> {
    // All four flags are bound to 0, so only the two descending CASEs are live. Rows sort by
    // focus_at descending, and watched_at descending breaks ties. SQLite ranks NULL lowest, so
    // rows with no focus_at come after every row that has one. Example: A has focus 10:00, B has
    // only watched 11:00, and C has focus 08:00. They come back as A, C, B.
    val _sql: String = "SELECT * FROM ShowEntity WHERE watched_at IS NOT NULL OR focus_at IS NOT NULL ORDER BY CASE WHEN ? = 1 AND focus_at IS NOT NULL THEN focus_at END ASC,CASE WHEN ? = 0 AND focus_at IS NOT NULL THEN focus_at END DESC, CASE WHEN ? = 1 AND watched_at IS NOT NULL THEN watched_at END ASC,CASE WHEN ? = 0 AND watched_at IS NOT NULL THEN watched_at END DESC limit ? offset ? "
    // Six arguments: the four sort flags in the order the CASEs appear, then limit and offset.
    val _argCount: Int = 6
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Flags 1 to 4 are all 0. With 1 at all four places, both keys would run ascending instead,
    // and rows with NULL focus_at would then come first.
    _statement.bindLong(_argIndex, 0L)
    _argIndex = 2
    _statement.bindLong(_argIndex, 0L)
    _argIndex = 3
    _statement.bindLong(_argIndex, 0L)
    _argIndex = 4
    _statement.bindLong(_argIndex, 0L)
    _argIndex = 5
    // limit and offset take positions 5 and 6, after the four flags, matching the end of the SQL.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 6
    _statement.bindLong(_argIndex, offset.toLong())
    // Same guard as in the other blocking reads: Room throws if a suspending transaction is open
    // on this call.
    database.assertNotSuspendingTransaction()
    // As in the other list queries, the cursor is opened before the try and closed in its finally
    // block.
    val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
    try {
      val _cursorIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
      val _cursorIndexOfReleaseTimeZone: Int = androidx.activity.k_2.W(_cursor, "releaseTimeZone")
      val _cursorIndexOfFirstRelease: Int = androidx.activity.k_2.W(_cursor, "firstRelease")
      val _cursorIndexOfReleaseCountry: Int = androidx.activity.k_2.W(_cursor, "releaseCountry")
      val _cursorIndexOfNetwork: Int = androidx.activity.k_2.W(_cursor, "network")
      val _cursorIndexOfReleaseWeekDay: Int = androidx.activity.k_2.W(_cursor, "releaseWeekDay")
      val _cursorIndexOfLastWatchedEpisodeId: Int = androidx.activity.k_2.W(_cursor, "lastWatchedEpisodeId")
      val _cursorIndexOfLastWatchedMs: Int = androidx.activity.k_2.W(_cursor, "lastWatchedMs")
      val _cursorIndexOfUnwatchedCount: Int = androidx.activity.k_2.W(_cursor, "unwatchedCount")
      val _cursorIndexOfNotify: Int = androidx.activity.k_2.W(_cursor, "notify")
      val _cursorIndexOfStatus: Int = androidx.activity.k_2.W(_cursor, "status")
      val _cursorIndexOfTmdbid: Int = androidx.activity.k_2.W(_cursor, "tmdbid")
      val _cursorIndexOfImdbid: Int = androidx.activity.k_2.W(_cursor, "imdbid")
      val _cursorIndexOfTraktid: Int = androidx.activity.k_2.W(_cursor, "traktid")
      val _cursorIndexOfTvdbid: Int = androidx.activity.k_2.W(_cursor, "tvdbid")
      val _cursorIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
      val _cursorIndexOfOriginalTitle: Int = androidx.activity.k_2.W(_cursor, "originalTitle")
      val _cursorIndexOfOverview: Int = androidx.activity.k_2.W(_cursor, "overview")
      val _cursorIndexOfReleaseDate: Int = androidx.activity.k_2.W(_cursor, "releaseDate")
      val _cursorIndexOfPoster: Int = androidx.activity.k_2.W(_cursor, "poster")
      val _cursorIndexOfBackdrop: Int = androidx.activity.k_2.W(_cursor, "backdrop")
      val _cursorIndexOfTagLine: Int = androidx.activity.k_2.W(_cursor, "tagLine")
      val _cursorIndexOfLogo: Int = androidx.activity.k_2.W(_cursor, "logo")
      val _cursorIndexOfRuntime: Int = androidx.activity.k_2.W(_cursor, "runtime")
      val _cursorIndexOfGenres: Int = androidx.activity.k_2.W(_cursor, "genres")
      val _cursorIndexOfCertification: Int = androidx.activity.k_2.W(_cursor, "certification")
      val _cursorIndexOfTmdbVotes: Int = androidx.activity.k_2.W(_cursor, "tmdbVotes")
      val _cursorIndexOfImdbVotes: Int = androidx.activity.k_2.W(_cursor, "imdbVotes")
      val _cursorIndexOfTraktVotes: Int = androidx.activity.k_2.W(_cursor, "traktVotes")
      val _cursorIndexOfTvdbVotes: Int = androidx.activity.k_2.W(_cursor, "tvdbVotes")
      val _cursorIndexOfUserVotes: Int = androidx.activity.k_2.W(_cursor, "userVotes")
      val _cursorIndexOfTmdbRating: Int = androidx.activity.k_2.W(_cursor, "tmdbRating")
      val _cursorIndexOfImdbRating: Int = androidx.activity.k_2.W(_cursor, "imdbRating")
      val _cursorIndexOfTraktRating: Int = androidx.activity.k_2.W(_cursor, "traktRating")
      val _cursorIndexOfTvdbRating: Int = androidx.activity.k_2.W(_cursor, "tvdbRating")
      val _cursorIndexOfUserRating: Int = androidx.activity.k_2.W(_cursor, "userRating")
      val _cursorIndexOfCollectedAt: Int = androidx.activity.k_2.W(_cursor, "collected_at")
      val _cursorIndexOfWatchedAt: Int = androidx.activity.k_2.W(_cursor, "watched_at")
      val _cursorIndexOfWatchlistAt: Int = androidx.activity.k_2.W(_cursor, "watchlist_at")
      val _cursorIndexOfFocusAt: Int = androidx.activity.k_2.W(_cursor, "focus_at")
      val _cursorIndexOfPlays: Int = androidx.activity.k_2.W(_cursor, "plays")
      val _cursorIndexOfPosition: Int = androidx.activity.k_2.W(_cursor, "position")
      val _cursorIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
      // Sized from the row count. An empty result returns an empty list, never null.
      val _result: ArrayList<ShowEntity> = ArrayList<ShowEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: ShowEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpReleaseTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfReleaseTimeZone)) {
          _tmpReleaseTimeZone = null
        } else {
          _tmpReleaseTimeZone = _cursor.getString(_cursorIndexOfReleaseTimeZone)
        }
        val _tmpFirstRelease: Long?
        if (_cursor.isNull(_cursorIndexOfFirstRelease)) {
          _tmpFirstRelease = null
        } else {
          _tmpFirstRelease = _cursor.getLong(_cursorIndexOfFirstRelease)
        }
        val _tmpReleaseCountry: String?
        if (_cursor.isNull(_cursorIndexOfReleaseCountry)) {
          _tmpReleaseCountry = null
        } else {
          _tmpReleaseCountry = _cursor.getString(_cursorIndexOfReleaseCountry)
        }
        val _tmpNetwork: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmpReleaseWeekDay: Int?
        if (_cursor.isNull(_cursorIndexOfReleaseWeekDay)) {
          _tmpReleaseWeekDay = null
        } else {
          _tmpReleaseWeekDay = _cursor.getInt(_cursorIndexOfReleaseWeekDay)
        }
        val _tmpLastWatchedEpisodeId: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedEpisodeId)) {
          _tmpLastWatchedEpisodeId = null
        } else {
          _tmpLastWatchedEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchedEpisodeId)
        }
        val _tmpLastWatchedMs: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedMs)) {
          _tmpLastWatchedMs = null
        } else {
          _tmpLastWatchedMs = _cursor.getInt(_cursorIndexOfLastWatchedMs)
        }
        val _tmpUnwatchedCount: Int?
        if (_cursor.isNull(_cursorIndexOfUnwatchedCount)) {
          _tmpUnwatchedCount = null
        } else {
          _tmpUnwatchedCount = _cursor.getInt(_cursorIndexOfUnwatchedCount)
        }
        val _tmpNotify: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfNotify)
        // notify uses the same nonzero test as in the other readers.
        _tmpNotify = _tmp != 0
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        // Ids, GeneralInfo, Rating and UserAction are all built for each row. So entities from
        // this query have no null embedded parts, even if they were written with some.
        val _tmpIds: Ids = Ids()
        val _tmpTmdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid)
        }
        _tmpIds.tmdbid = _tmpTmdbid
        val _tmpImdbid: String?
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid)
        }
        _tmpIds.imdbid = _tmpImdbid
        val _tmpTraktid: Int?
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid)
        }
        _tmpIds.traktid = _tmpTraktid
        val _tmpTvdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid)
        }
        _tmpIds.tvdbid = _tmpTvdbid
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        // releaseDate again read as a plain Long, with no null branch.
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
        }
        // The genres text goes back through ListConverter.toList here too.
        val _tmpGenres: List<String>? = ListConverter.toList(_tmp_1)
        val _tmpCertification: String?
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification)
        }
        // Built in the same argument order as in recentlyCollected. The readers must change
        // together if GeneralInfo does.
        val _tmpGeneral: GeneralInfo = GeneralInfo(_tmpTitle,_tmpOriginalTitle,_tmpOverview,_tmpReleaseDate,_tmpPoster,_tmpBackdrop,_tmpTagLine,_tmpLogo,_tmpRuntime,_tmpGenres,_tmpCertification)
        val _tmpRating: Rating = Rating()
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes)
        }
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes)
        }
        _tmpRating.imdbVotes = _tmpImdbVotes
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes)
        }
        _tmpRating.traktVotes = _tmpTraktVotes
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes)
        }
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes)
        }
        _tmpRating.userVotes = _tmpUserVotes
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating)
        }
        _tmpRating.tmdbRating = _tmpTmdbRating
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating)
        }
        _tmpRating.imdbRating = _tmpImdbRating
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating)
        }
        _tmpRating.traktRating = _tmpTraktRating
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating)
        }
        _tmpRating.tvdbRating = _tmpTvdbRating
        val _tmpUserRating: Double?
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating)
        }
        _tmpRating.userRating = _tmpUserRating
        // UserAction starts empty. It gets its four timestamps through dateConverter.toInstant and
        // its counters straight from the cursor.
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectedAt)
        }
        _tmpUserAction.collected_at = dateConverter.toInstant(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatchedAt)
        }
        // watched_at, the second sort key of this query, comes back through the same converter as
        // the other dates.
        _tmpUserAction.watched_at = dateConverter.toInstant(_tmp_3)
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWatchlistAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWatchlistAt)
        }
        _tmpUserAction.watchlist_at = dateConverter.toInstant(_tmp_4)
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFocusAt)
        }
        // focus_at, the first sort key of this query, is converted back from its stored text in
        // the same way.
        _tmpUserAction.focus_at = dateConverter.toInstant(_tmp_5)
        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpUserAction.hidden = _tmp_6 != 0
        // Same constructor order as the other readers: _id, Ids, GeneralInfo, Rating, UserAction,
        // then the top-level columns.
        _item = ShowEntity(_tmpId,_tmpIds,_tmpGeneral,_tmpRating,_tmpUserAction,_tmpReleaseTimeZone,_tmpFirstRelease,_tmpReleaseCountry,_tmpNetwork,_tmpReleaseWeekDay,_tmpLastWatchedEpisodeId,_tmpLastWatchedMs,_tmpUnwatchedCount,_tmpNotify,_tmpStatus)
        _result.add(_item)
      }
      // The cursor and the pooled statement are freed in the finally block after this value is
      // computed.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Pages through collected shows by title, in the direction the caller picks. limit and offset
   * work as in recentlyCollected.
   */
  public override fun collectionsSorted(
    limit: Int,
    offset: Int,
    ascending: Boolean,
  ): ArrayList<ShowEntity> {
    // Same filter as recentlyCollected, ordered by title instead of by date. With ascending true titles
    // run A to Z. NULL titles come first when ascending and last when descending, because SQLite
    // ranks NULL lowest.
    val _sql: String = "SELECT * FROM ShowEntity WHERE collected_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN title END ASC, CASE WHEN ? = 0 THEN title END DESC limit ? offset ? "
    // Four arguments: two sort flags, then limit and offset.
    val _argCount: Int = 4
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Both flags get the same value: 1 when ascending, 0 otherwise. With 1, the first CASE yields
    // title and the second is NULL on every row. With 0, it is the other way round. Different
    // values at the two places would make both CASEs NULL or both live.
    _statement.bindLong(_argIndex, if (ascending) 1L else 0L)
    _argIndex = 2
    _statement.bindLong(_argIndex, if (ascending) 1L else 0L)
    _argIndex = 3
    // Example: limit 10 and offset 0 give the first ten titles, and the next page needs offset 10.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, offset.toLong())
    // Same guard against a suspending transaction as the other blocking reads.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
    try {
      val _cursorIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
      val _cursorIndexOfReleaseTimeZone: Int = androidx.activity.k_2.W(_cursor, "releaseTimeZone")
      val _cursorIndexOfFirstRelease: Int = androidx.activity.k_2.W(_cursor, "firstRelease")
      val _cursorIndexOfReleaseCountry: Int = androidx.activity.k_2.W(_cursor, "releaseCountry")
      val _cursorIndexOfNetwork: Int = androidx.activity.k_2.W(_cursor, "network")
      val _cursorIndexOfReleaseWeekDay: Int = androidx.activity.k_2.W(_cursor, "releaseWeekDay")
      val _cursorIndexOfLastWatchedEpisodeId: Int = androidx.activity.k_2.W(_cursor, "lastWatchedEpisodeId")
      val _cursorIndexOfLastWatchedMs: Int = androidx.activity.k_2.W(_cursor, "lastWatchedMs")
      val _cursorIndexOfUnwatchedCount: Int = androidx.activity.k_2.W(_cursor, "unwatchedCount")
      val _cursorIndexOfNotify: Int = androidx.activity.k_2.W(_cursor, "notify")
      val _cursorIndexOfStatus: Int = androidx.activity.k_2.W(_cursor, "status")
      val _cursorIndexOfTmdbid: Int = androidx.activity.k_2.W(_cursor, "tmdbid")
      val _cursorIndexOfImdbid: Int = androidx.activity.k_2.W(_cursor, "imdbid")
      val _cursorIndexOfTraktid: Int = androidx.activity.k_2.W(_cursor, "traktid")
      val _cursorIndexOfTvdbid: Int = androidx.activity.k_2.W(_cursor, "tvdbid")
      val _cursorIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
      val _cursorIndexOfOriginalTitle: Int = androidx.activity.k_2.W(_cursor, "originalTitle")
      val _cursorIndexOfOverview: Int = androidx.activity.k_2.W(_cursor, "overview")
      val _cursorIndexOfReleaseDate: Int = androidx.activity.k_2.W(_cursor, "releaseDate")
      val _cursorIndexOfPoster: Int = androidx.activity.k_2.W(_cursor, "poster")
      val _cursorIndexOfBackdrop: Int = androidx.activity.k_2.W(_cursor, "backdrop")
      val _cursorIndexOfTagLine: Int = androidx.activity.k_2.W(_cursor, "tagLine")
      val _cursorIndexOfLogo: Int = androidx.activity.k_2.W(_cursor, "logo")
      val _cursorIndexOfRuntime: Int = androidx.activity.k_2.W(_cursor, "runtime")
      val _cursorIndexOfGenres: Int = androidx.activity.k_2.W(_cursor, "genres")
      val _cursorIndexOfCertification: Int = androidx.activity.k_2.W(_cursor, "certification")
      val _cursorIndexOfTmdbVotes: Int = androidx.activity.k_2.W(_cursor, "tmdbVotes")
      val _cursorIndexOfImdbVotes: Int = androidx.activity.k_2.W(_cursor, "imdbVotes")
      val _cursorIndexOfTraktVotes: Int = androidx.activity.k_2.W(_cursor, "traktVotes")
      val _cursorIndexOfTvdbVotes: Int = androidx.activity.k_2.W(_cursor, "tvdbVotes")
      val _cursorIndexOfUserVotes: Int = androidx.activity.k_2.W(_cursor, "userVotes")
      val _cursorIndexOfTmdbRating: Int = androidx.activity.k_2.W(_cursor, "tmdbRating")
      val _cursorIndexOfImdbRating: Int = androidx.activity.k_2.W(_cursor, "imdbRating")
      val _cursorIndexOfTraktRating: Int = androidx.activity.k_2.W(_cursor, "traktRating")
      val _cursorIndexOfTvdbRating: Int = androidx.activity.k_2.W(_cursor, "tvdbRating")
      val _cursorIndexOfUserRating: Int = androidx.activity.k_2.W(_cursor, "userRating")
      val _cursorIndexOfCollectedAt: Int = androidx.activity.k_2.W(_cursor, "collected_at")
      val _cursorIndexOfWatchedAt: Int = androidx.activity.k_2.W(_cursor, "watched_at")
      val _cursorIndexOfWatchlistAt: Int = androidx.activity.k_2.W(_cursor, "watchlist_at")
      val _cursorIndexOfFocusAt: Int = androidx.activity.k_2.W(_cursor, "focus_at")
      val _cursorIndexOfPlays: Int = androidx.activity.k_2.W(_cursor, "plays")
      val _cursorIndexOfPosition: Int = androidx.activity.k_2.W(_cursor, "position")
      val _cursorIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
      // Rows arrive already sorted by title, and the loop keeps that order as it adds them.
      val _result: ArrayList<ShowEntity> = ArrayList<ShowEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: ShowEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpReleaseTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfReleaseTimeZone)) {
          _tmpReleaseTimeZone = null
        } else {
          _tmpReleaseTimeZone = _cursor.getString(_cursorIndexOfReleaseTimeZone)
        }
        val _tmpFirstRelease: Long?
        if (_cursor.isNull(_cursorIndexOfFirstRelease)) {
          _tmpFirstRelease = null
        } else {
          _tmpFirstRelease = _cursor.getLong(_cursorIndexOfFirstRelease)
        }
        val _tmpReleaseCountry: String?
        if (_cursor.isNull(_cursorIndexOfReleaseCountry)) {
          _tmpReleaseCountry = null
        } else {
          _tmpReleaseCountry = _cursor.getString(_cursorIndexOfReleaseCountry)
        }
        val _tmpNetwork: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmpReleaseWeekDay: Int?
        if (_cursor.isNull(_cursorIndexOfReleaseWeekDay)) {
          _tmpReleaseWeekDay = null
        } else {
          _tmpReleaseWeekDay = _cursor.getInt(_cursorIndexOfReleaseWeekDay)
        }
        val _tmpLastWatchedEpisodeId: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedEpisodeId)) {
          _tmpLastWatchedEpisodeId = null
        } else {
          _tmpLastWatchedEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchedEpisodeId)
        }
        val _tmpLastWatchedMs: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedMs)) {
          _tmpLastWatchedMs = null
        } else {
          _tmpLastWatchedMs = _cursor.getInt(_cursorIndexOfLastWatchedMs)
        }
        val _tmpUnwatchedCount: Int?
        if (_cursor.isNull(_cursorIndexOfUnwatchedCount)) {
          _tmpUnwatchedCount = null
        } else {
          _tmpUnwatchedCount = _cursor.getInt(_cursorIndexOfUnwatchedCount)
        }
        val _tmpNotify: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfNotify)
        // notify: any nonzero value reads as true.
        _tmpNotify = _tmp != 0
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        val _tmpIds: Ids = Ids()
        val _tmpTmdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid)
        }
        _tmpIds.tmdbid = _tmpTmdbid
        val _tmpImdbid: String?
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid)
        }
        _tmpIds.imdbid = _tmpImdbid
        val _tmpTraktid: Int?
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid)
        }
        _tmpIds.traktid = _tmpTraktid
        val _tmpTvdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid)
        }
        _tmpIds.tvdbid = _tmpTvdbid
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        // releaseDate read as a plain Long, as in the other readers.
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
        }
        // genres come back through ListConverter.toList.
        val _tmpGenres: List<String>? = ListConverter.toList(_tmp_1)
        val _tmpCertification: String?
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification)
        }
        // GeneralInfo is built with title first. It carries the value this query sorted on.
        val _tmpGeneral: GeneralInfo = GeneralInfo(_tmpTitle,_tmpOriginalTitle,_tmpOverview,_tmpReleaseDate,_tmpPoster,_tmpBackdrop,_tmpTagLine,_tmpLogo,_tmpRuntime,_tmpGenres,_tmpCertification)
        val _tmpRating: Rating = Rating()
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes)
        }
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes)
        }
        _tmpRating.imdbVotes = _tmpImdbVotes
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes)
        }
        _tmpRating.traktVotes = _tmpTraktVotes
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes)
        }
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes)
        }
        _tmpRating.userVotes = _tmpUserVotes
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating)
        }
        _tmpRating.tmdbRating = _tmpTmdbRating
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating)
        }
        _tmpRating.imdbRating = _tmpImdbRating
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating)
        }
        _tmpRating.traktRating = _tmpTraktRating
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating)
        }
        _tmpRating.tvdbRating = _tmpTvdbRating
        val _tmpUserRating: Double?
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating)
        }
        _tmpRating.userRating = _tmpUserRating
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectedAt)
        }
        // collected_at, the column this query filters on, is never NULL in these rows. The value
        // set here is whatever dateConverter.toInstant gives for that text.
        _tmpUserAction.collected_at = dateConverter.toInstant(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatchedAt)
        }
        _tmpUserAction.watched_at = dateConverter.toInstant(_tmp_3)
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWatchlistAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWatchlistAt)
        }
        _tmpUserAction.watchlist_at = dateConverter.toInstant(_tmp_4)
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFocusAt)
        }
        _tmpUserAction.focus_at = dateConverter.toInstant(_tmp_5)
        // Counters are read without null checks, as in the other readers.
        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpUserAction.hidden = _tmp_6 != 0
        // Same ShowEntity constructor order as the other readers.
        _item = ShowEntity(_tmpId,_tmpIds,_tmpGeneral,_tmpRating,_tmpUserAction,_tmpReleaseTimeZone,_tmpFirstRelease,_tmpReleaseCountry,_tmpNetwork,_tmpReleaseWeekDay,_tmpLastWatchedEpisodeId,_tmpLastWatchedMs,_tmpUnwatchedCount,_tmpNotify,_tmpStatus)
        _result.add(_item)
      }
      // The finally block then closes the cursor and releases the statement.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Pages through watched shows by title, in the caller's direction. limit and offset work as in
   * the other list queries.
   */
  public override fun watchedSorted(
    limit: Int,
    offset: Int,
    ascending: Boolean,
  ): ArrayList<ShowEntity> {
    // Only watched_at qualifies a row here. A row with only a focus_at, which recentlyWatched does
    // return, is left out.
    val _sql: String = "SELECT * FROM ShowEntity WHERE watched_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN title END ASC, CASE WHEN ? = 0 THEN title END DESC limit ? offset ? "
    // Four arguments: the two title flags, then limit and offset.
    val _argCount: Int = 4
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // ascending picks which title CASE is live, in the same way as in collectionsSorted.
    _statement.bindLong(_argIndex, if (ascending) 1L else 0L)
    _argIndex = 2
    _statement.bindLong(_argIndex, if (ascending) 1L else 0L)
    _argIndex = 3
    // limit and offset follow the two flags, at positions 3 and 4.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, offset.toLong())
    // Blocking read. Room throws if it is called inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
    try {
      val _cursorIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
      val _cursorIndexOfReleaseTimeZone: Int = androidx.activity.k_2.W(_cursor, "releaseTimeZone")
      val _cursorIndexOfFirstRelease: Int = androidx.activity.k_2.W(_cursor, "firstRelease")
      val _cursorIndexOfReleaseCountry: Int = androidx.activity.k_2.W(_cursor, "releaseCountry")
      val _cursorIndexOfNetwork: Int = androidx.activity.k_2.W(_cursor, "network")
      val _cursorIndexOfReleaseWeekDay: Int = androidx.activity.k_2.W(_cursor, "releaseWeekDay")
      val _cursorIndexOfLastWatchedEpisodeId: Int = androidx.activity.k_2.W(_cursor, "lastWatchedEpisodeId")
      val _cursorIndexOfLastWatchedMs: Int = androidx.activity.k_2.W(_cursor, "lastWatchedMs")
      val _cursorIndexOfUnwatchedCount: Int = androidx.activity.k_2.W(_cursor, "unwatchedCount")
      val _cursorIndexOfNotify: Int = androidx.activity.k_2.W(_cursor, "notify")
      val _cursorIndexOfStatus: Int = androidx.activity.k_2.W(_cursor, "status")
      val _cursorIndexOfTmdbid: Int = androidx.activity.k_2.W(_cursor, "tmdbid")
      val _cursorIndexOfImdbid: Int = androidx.activity.k_2.W(_cursor, "imdbid")
      val _cursorIndexOfTraktid: Int = androidx.activity.k_2.W(_cursor, "traktid")
      val _cursorIndexOfTvdbid: Int = androidx.activity.k_2.W(_cursor, "tvdbid")
      val _cursorIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
      val _cursorIndexOfOriginalTitle: Int = androidx.activity.k_2.W(_cursor, "originalTitle")
      val _cursorIndexOfOverview: Int = androidx.activity.k_2.W(_cursor, "overview")
      val _cursorIndexOfReleaseDate: Int = androidx.activity.k_2.W(_cursor, "releaseDate")
      val _cursorIndexOfPoster: Int = androidx.activity.k_2.W(_cursor, "poster")
      val _cursorIndexOfBackdrop: Int = androidx.activity.k_2.W(_cursor, "backdrop")
      val _cursorIndexOfTagLine: Int = androidx.activity.k_2.W(_cursor, "tagLine")
      val _cursorIndexOfLogo: Int = androidx.activity.k_2.W(_cursor, "logo")
      val _cursorIndexOfRuntime: Int = androidx.activity.k_2.W(_cursor, "runtime")
      val _cursorIndexOfGenres: Int = androidx.activity.k_2.W(_cursor, "genres")
      val _cursorIndexOfCertification: Int = androidx.activity.k_2.W(_cursor, "certification")
      val _cursorIndexOfTmdbVotes: Int = androidx.activity.k_2.W(_cursor, "tmdbVotes")
      val _cursorIndexOfImdbVotes: Int = androidx.activity.k_2.W(_cursor, "imdbVotes")
      val _cursorIndexOfTraktVotes: Int = androidx.activity.k_2.W(_cursor, "traktVotes")
      val _cursorIndexOfTvdbVotes: Int = androidx.activity.k_2.W(_cursor, "tvdbVotes")
      val _cursorIndexOfUserVotes: Int = androidx.activity.k_2.W(_cursor, "userVotes")
      val _cursorIndexOfTmdbRating: Int = androidx.activity.k_2.W(_cursor, "tmdbRating")
      val _cursorIndexOfImdbRating: Int = androidx.activity.k_2.W(_cursor, "imdbRating")
      val _cursorIndexOfTraktRating: Int = androidx.activity.k_2.W(_cursor, "traktRating")
      val _cursorIndexOfTvdbRating: Int = androidx.activity.k_2.W(_cursor, "tvdbRating")
      val _cursorIndexOfUserRating: Int = androidx.activity.k_2.W(_cursor, "userRating")
      val _cursorIndexOfCollectedAt: Int = androidx.activity.k_2.W(_cursor, "collected_at")
      val _cursorIndexOfWatchedAt: Int = androidx.activity.k_2.W(_cursor, "watched_at")
      val _cursorIndexOfWatchlistAt: Int = androidx.activity.k_2.W(_cursor, "watchlist_at")
      val _cursorIndexOfFocusAt: Int = androidx.activity.k_2.W(_cursor, "focus_at")
      val _cursorIndexOfPlays: Int = androidx.activity.k_2.W(_cursor, "plays")
      val _cursorIndexOfPosition: Int = androidx.activity.k_2.W(_cursor, "position")
      val _cursorIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
      // An empty list comes back when no row has a watched_at value.
      val _result: ArrayList<ShowEntity> = ArrayList<ShowEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: ShowEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpReleaseTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfReleaseTimeZone)) {
          _tmpReleaseTimeZone = null
        } else {
          _tmpReleaseTimeZone = _cursor.getString(_cursorIndexOfReleaseTimeZone)
        }
        val _tmpFirstRelease: Long?
        if (_cursor.isNull(_cursorIndexOfFirstRelease)) {
          _tmpFirstRelease = null
        } else {
          _tmpFirstRelease = _cursor.getLong(_cursorIndexOfFirstRelease)
        }
        val _tmpReleaseCountry: String?
        if (_cursor.isNull(_cursorIndexOfReleaseCountry)) {
          _tmpReleaseCountry = null
        } else {
          _tmpReleaseCountry = _cursor.getString(_cursorIndexOfReleaseCountry)
        }
        val _tmpNetwork: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmpReleaseWeekDay: Int?
        if (_cursor.isNull(_cursorIndexOfReleaseWeekDay)) {
          _tmpReleaseWeekDay = null
        } else {
          _tmpReleaseWeekDay = _cursor.getInt(_cursorIndexOfReleaseWeekDay)
        }
        val _tmpLastWatchedEpisodeId: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedEpisodeId)) {
          _tmpLastWatchedEpisodeId = null
        } else {
          _tmpLastWatchedEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchedEpisodeId)
        }
        val _tmpLastWatchedMs: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedMs)) {
          _tmpLastWatchedMs = null
        } else {
          _tmpLastWatchedMs = _cursor.getInt(_cursorIndexOfLastWatchedMs)
        }
        val _tmpUnwatchedCount: Int?
        if (_cursor.isNull(_cursorIndexOfUnwatchedCount)) {
          _tmpUnwatchedCount = null
        } else {
          _tmpUnwatchedCount = _cursor.getInt(_cursorIndexOfUnwatchedCount)
        }
        val _tmpNotify: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfNotify)
        _tmpNotify = _tmp != 0
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        // Ids is again always created, never null.
        val _tmpIds: Ids = Ids()
        val _tmpTmdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid)
        }
        _tmpIds.tmdbid = _tmpTmdbid
        val _tmpImdbid: String?
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid)
        }
        _tmpIds.imdbid = _tmpImdbid
        val _tmpTraktid: Int?
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid)
        }
        _tmpIds.traktid = _tmpTraktid
        val _tmpTvdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid)
        }
        _tmpIds.tvdbid = _tmpTvdbid
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
        }
        val _tmpGenres: List<String>? = ListConverter.toList(_tmp_1)
        val _tmpCertification: String?
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification)
        }
        val _tmpGeneral: GeneralInfo = GeneralInfo(_tmpTitle,_tmpOriginalTitle,_tmpOverview,_tmpReleaseDate,_tmpPoster,_tmpBackdrop,_tmpTagLine,_tmpLogo,_tmpRuntime,_tmpGenres,_tmpCertification)
        val _tmpRating: Rating = Rating()
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes)
        }
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes)
        }
        _tmpRating.imdbVotes = _tmpImdbVotes
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes)
        }
        _tmpRating.traktVotes = _tmpTraktVotes
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes)
        }
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes)
        }
        _tmpRating.userVotes = _tmpUserVotes
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating)
        }
        _tmpRating.tmdbRating = _tmpTmdbRating
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating)
        }
        _tmpRating.imdbRating = _tmpImdbRating
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating)
        }
        _tmpRating.traktRating = _tmpTraktRating
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating)
        }
        _tmpRating.tvdbRating = _tmpTvdbRating
        val _tmpUserRating: Double?
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating)
        }
        _tmpRating.userRating = _tmpUserRating
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectedAt)
        }
        _tmpUserAction.collected_at = dateConverter.toInstant(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatchedAt)
        }
        // watched_at, the column this query filters on, comes back through
        // dateConverter.toInstant.
        _tmpUserAction.watched_at = dateConverter.toInstant(_tmp_3)
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWatchlistAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWatchlistAt)
        }
        _tmpUserAction.watchlist_at = dateConverter.toInstant(_tmp_4)
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFocusAt)
        }
        _tmpUserAction.focus_at = dateConverter.toInstant(_tmp_5)
        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpUserAction.hidden = _tmp_6 != 0
        // Same constructor order as elsewhere.
        _item = ShowEntity(_tmpId,_tmpIds,_tmpGeneral,_tmpRating,_tmpUserAction,_tmpReleaseTimeZone,_tmpFirstRelease,_tmpReleaseCountry,_tmpNetwork,_tmpReleaseWeekDay,_tmpLastWatchedEpisodeId,_tmpLastWatchedMs,_tmpUnwatchedCount,_tmpNotify,_tmpStatus)
        _result.add(_item)
      }
      // Returned after the loop. The finally block then frees the cursor and the statement.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Pages through shows that have a watchlist_at value, ordered by that text descending, the same
   * way recentlyCollected does for collected_at.
   */
  public override fun recentlyWatchlisted(limit: Int, offset: Int): ArrayList<ShowEntity> {
    // Same two-CASE shape as recentlyCollected, keyed on watchlist_at. Only the flag value decides
    // which CASE is live.
    val _sql: String = "SELECT * FROM ShowEntity WHERE watchlist_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN watchlist_at END ASC, CASE WHEN ? = 0 THEN watchlist_at END DESC limit ? offset ? "
    val _argCount: Int = 4
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Both flags are fixed at 0, so the descending CASE orders the rows and the ascending one is
    // NULL on every row.
    _statement.bindLong(_argIndex, 0L)
    _argIndex = 2
    _statement.bindLong(_argIndex, 0L)
    _argIndex = 3
    // limit and offset go at positions 3 and 4. For example, limit 20 and offset 0 return the
    // first twenty rows by watchlist_at text, largest first.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, offset.toLong())
    // The cursor opened here is closed in the finally block below, as in the other list queries.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
    try {
      val _cursorIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
      val _cursorIndexOfReleaseTimeZone: Int = androidx.activity.k_2.W(_cursor, "releaseTimeZone")
      val _cursorIndexOfFirstRelease: Int = androidx.activity.k_2.W(_cursor, "firstRelease")
      val _cursorIndexOfReleaseCountry: Int = androidx.activity.k_2.W(_cursor, "releaseCountry")
      val _cursorIndexOfNetwork: Int = androidx.activity.k_2.W(_cursor, "network")
      val _cursorIndexOfReleaseWeekDay: Int = androidx.activity.k_2.W(_cursor, "releaseWeekDay")
      val _cursorIndexOfLastWatchedEpisodeId: Int = androidx.activity.k_2.W(_cursor, "lastWatchedEpisodeId")
      val _cursorIndexOfLastWatchedMs: Int = androidx.activity.k_2.W(_cursor, "lastWatchedMs")
      val _cursorIndexOfUnwatchedCount: Int = androidx.activity.k_2.W(_cursor, "unwatchedCount")
      val _cursorIndexOfNotify: Int = androidx.activity.k_2.W(_cursor, "notify")
      val _cursorIndexOfStatus: Int = androidx.activity.k_2.W(_cursor, "status")
      val _cursorIndexOfTmdbid: Int = androidx.activity.k_2.W(_cursor, "tmdbid")
      val _cursorIndexOfImdbid: Int = androidx.activity.k_2.W(_cursor, "imdbid")
      val _cursorIndexOfTraktid: Int = androidx.activity.k_2.W(_cursor, "traktid")
      val _cursorIndexOfTvdbid: Int = androidx.activity.k_2.W(_cursor, "tvdbid")
      val _cursorIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
      val _cursorIndexOfOriginalTitle: Int = androidx.activity.k_2.W(_cursor, "originalTitle")
      val _cursorIndexOfOverview: Int = androidx.activity.k_2.W(_cursor, "overview")
      val _cursorIndexOfReleaseDate: Int = androidx.activity.k_2.W(_cursor, "releaseDate")
      val _cursorIndexOfPoster: Int = androidx.activity.k_2.W(_cursor, "poster")
      val _cursorIndexOfBackdrop: Int = androidx.activity.k_2.W(_cursor, "backdrop")
      val _cursorIndexOfTagLine: Int = androidx.activity.k_2.W(_cursor, "tagLine")
      val _cursorIndexOfLogo: Int = androidx.activity.k_2.W(_cursor, "logo")
      val _cursorIndexOfRuntime: Int = androidx.activity.k_2.W(_cursor, "runtime")
      val _cursorIndexOfGenres: Int = androidx.activity.k_2.W(_cursor, "genres")
      val _cursorIndexOfCertification: Int = androidx.activity.k_2.W(_cursor, "certification")
      val _cursorIndexOfTmdbVotes: Int = androidx.activity.k_2.W(_cursor, "tmdbVotes")
      val _cursorIndexOfImdbVotes: Int = androidx.activity.k_2.W(_cursor, "imdbVotes")
      val _cursorIndexOfTraktVotes: Int = androidx.activity.k_2.W(_cursor, "traktVotes")
      val _cursorIndexOfTvdbVotes: Int = androidx.activity.k_2.W(_cursor, "tvdbVotes")
      val _cursorIndexOfUserVotes: Int = androidx.activity.k_2.W(_cursor, "userVotes")
      val _cursorIndexOfTmdbRating: Int = androidx.activity.k_2.W(_cursor, "tmdbRating")
      val _cursorIndexOfImdbRating: Int = androidx.activity.k_2.W(_cursor, "imdbRating")
      val _cursorIndexOfTraktRating: Int = androidx.activity.k_2.W(_cursor, "traktRating")
      val _cursorIndexOfTvdbRating: Int = androidx.activity.k_2.W(_cursor, "tvdbRating")
      val _cursorIndexOfUserRating: Int = androidx.activity.k_2.W(_cursor, "userRating")
      val _cursorIndexOfCollectedAt: Int = androidx.activity.k_2.W(_cursor, "collected_at")
      val _cursorIndexOfWatchedAt: Int = androidx.activity.k_2.W(_cursor, "watched_at")
      val _cursorIndexOfWatchlistAt: Int = androidx.activity.k_2.W(_cursor, "watchlist_at")
      val _cursorIndexOfFocusAt: Int = androidx.activity.k_2.W(_cursor, "focus_at")
      val _cursorIndexOfPlays: Int = androidx.activity.k_2.W(_cursor, "plays")
      val _cursorIndexOfPosition: Int = androidx.activity.k_2.W(_cursor, "position")
      val _cursorIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
      // Sized from the row count. No match gives an empty list.
      val _result: ArrayList<ShowEntity> = ArrayList<ShowEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: ShowEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpReleaseTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfReleaseTimeZone)) {
          _tmpReleaseTimeZone = null
        } else {
          _tmpReleaseTimeZone = _cursor.getString(_cursorIndexOfReleaseTimeZone)
        }
        val _tmpFirstRelease: Long?
        if (_cursor.isNull(_cursorIndexOfFirstRelease)) {
          _tmpFirstRelease = null
        } else {
          _tmpFirstRelease = _cursor.getLong(_cursorIndexOfFirstRelease)
        }
        val _tmpReleaseCountry: String?
        if (_cursor.isNull(_cursorIndexOfReleaseCountry)) {
          _tmpReleaseCountry = null
        } else {
          _tmpReleaseCountry = _cursor.getString(_cursorIndexOfReleaseCountry)
        }
        val _tmpNetwork: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmpReleaseWeekDay: Int?
        if (_cursor.isNull(_cursorIndexOfReleaseWeekDay)) {
          _tmpReleaseWeekDay = null
        } else {
          _tmpReleaseWeekDay = _cursor.getInt(_cursorIndexOfReleaseWeekDay)
        }
        val _tmpLastWatchedEpisodeId: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedEpisodeId)) {
          _tmpLastWatchedEpisodeId = null
        } else {
          _tmpLastWatchedEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchedEpisodeId)
        }
        val _tmpLastWatchedMs: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedMs)) {
          _tmpLastWatchedMs = null
        } else {
          _tmpLastWatchedMs = _cursor.getInt(_cursorIndexOfLastWatchedMs)
        }
        val _tmpUnwatchedCount: Int?
        if (_cursor.isNull(_cursorIndexOfUnwatchedCount)) {
          _tmpUnwatchedCount = null
        } else {
          _tmpUnwatchedCount = _cursor.getInt(_cursorIndexOfUnwatchedCount)
        }
        val _tmpNotify: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfNotify)
        _tmpNotify = _tmp != 0
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        // Ids, GeneralInfo, Rating and UserAction are rebuilt for each row, as in the other
        // readers.
        val _tmpIds: Ids = Ids()
        val _tmpTmdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid)
        }
        _tmpIds.tmdbid = _tmpTmdbid
        val _tmpImdbid: String?
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid)
        }
        _tmpIds.imdbid = _tmpImdbid
        val _tmpTraktid: Int?
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid)
        }
        _tmpIds.traktid = _tmpTraktid
        val _tmpTvdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid)
        }
        _tmpIds.tvdbid = _tmpTvdbid
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
        }
        val _tmpGenres: List<String>? = ListConverter.toList(_tmp_1)
        val _tmpCertification: String?
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification)
        }
        val _tmpGeneral: GeneralInfo = GeneralInfo(_tmpTitle,_tmpOriginalTitle,_tmpOverview,_tmpReleaseDate,_tmpPoster,_tmpBackdrop,_tmpTagLine,_tmpLogo,_tmpRuntime,_tmpGenres,_tmpCertification)
        val _tmpRating: Rating = Rating()
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes)
        }
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes)
        }
        _tmpRating.imdbVotes = _tmpImdbVotes
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes)
        }
        _tmpRating.traktVotes = _tmpTraktVotes
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes)
        }
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes)
        }
        _tmpRating.userVotes = _tmpUserVotes
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating)
        }
        _tmpRating.tmdbRating = _tmpTmdbRating
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating)
        }
        _tmpRating.imdbRating = _tmpImdbRating
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating)
        }
        _tmpRating.traktRating = _tmpTraktRating
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating)
        }
        _tmpRating.tvdbRating = _tmpTvdbRating
        val _tmpUserRating: Double?
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating)
        }
        _tmpRating.userRating = _tmpUserRating
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectedAt)
        }
        _tmpUserAction.collected_at = dateConverter.toInstant(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatchedAt)
        }
        _tmpUserAction.watched_at = dateConverter.toInstant(_tmp_3)
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWatchlistAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWatchlistAt)
        }
        // watchlist_at, the key this query sorts on, is converted back by dateConverter.toInstant.
        _tmpUserAction.watchlist_at = dateConverter.toInstant(_tmp_4)
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFocusAt)
        }
        _tmpUserAction.focus_at = dateConverter.toInstant(_tmp_5)
        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpUserAction.hidden = _tmp_6 != 0
        // Same constructor order as the other readers.
        _item = ShowEntity(_tmpId,_tmpIds,_tmpGeneral,_tmpRating,_tmpUserAction,_tmpReleaseTimeZone,_tmpFirstRelease,_tmpReleaseCountry,_tmpNetwork,_tmpReleaseWeekDay,_tmpLastWatchedEpisodeId,_tmpLastWatchedMs,_tmpUnwatchedCount,_tmpNotify,_tmpStatus)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and then the statement released, on every exit from the try.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Writes one entity through updateAdapter inside a transaction and returns the number of rows
   * changed, as reported by handle. 0 means no row had the entity's _id.
   */
  public override fun update(entity: ShowEntity): Int {
    // Starts at 0 and gains the count returned by handle.
    var _result: Int = 0
    database.assertNotSuspendingTransaction()
    // The transaction opens before the write. If handle throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the update back.
    database.beginTransaction()
    try {
      // handle runs the adapter's bind and its UPDATE OR REPLACE once for this entity.
      _result += updateAdapter.handle(entity)
      // Marks the transaction for commit. It is reached only when handle returned normally.
      database.setTransactionSuccessful()
    } finally {
      // Runs on every exit. It commits when the transaction was marked successful and rolls back
      // otherwise, and any exception then leaves the method.
      database.endTransaction()
    }
    // Returned only after the transaction has ended.
    return _result
  }

  /**
   * Writes one entity through insertAdapter inside a transaction and returns the row id from
   * insertAndReturnId. Because of INSERT OR REPLACE, a colliding row is replaced, and the id
   * refers to the newly written row.
   */
  public override fun insert(entity: ShowEntity): Long {
    // Assigned inside the try. If insertAndReturnId throws, the method exits through the finally
    // block without returning a value.
    var _result: Long
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      // insertAndReturnId binds the entity and runs the INSERT once.
      _result = insertAdapter.insertAndReturnId(entity)
      // Reached only when the insert returned. Otherwise endTransaction rolls it back.
      database.setTransactionSuccessful()
    } finally {
      // Commits or rolls back on every exit, as in update.
      database.endTransaction()
    }
    return _result
  }

  /**
   * Stores show, updating the row that already holds any of its external ids or inserting a new
   * one. The return value means different things on the two paths: update gives a count of changed
   * rows, while insert gives a row id. Example: a match on the row with _id 7 returns 1, not 7.
   */
  public override fun upsert(show: ShowEntity): Long {
    // findByIds looks the show up by its external ids, and a match on any one of them is enough.
    val entity: ShowEntity? = findByIds(show.ids)
    val _result: Long
    // A match leads to an update. null means no stored row shares an id, so the show is inserted.
    if (entity != null) {
      androidx.activity.k_2.L0(show, entity)
      // show takes the stored row's _id, so updateAdapter's WHERE _id = ? targets that row
      // whatever _id show carried in. Example: a show with _id 0 that matches stored row 7 is
      // written to row 7.
      show._id = entity._id
      // update returns an Int count, widened here to fit the Long return type.
      _result = update(show).toLong()
    } else {
      // insert returns the new row's id. A show still carrying _id 0 is written with a NULL key
      // through nullif.
      _result = insert(show)
    }
    return _result
  }

  /**
   * Returns the row whose _id equals id, or null when there is none.
   */
  public override fun findById(id: Long): ShowEntity? {
    // One placeholder, the key. Only moveToFirst is used below, so at most one row is turned into
    // an entity.
    val _sql: String = "SELECT * FROM ShowEntity WHERE _id=?"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Room throws if this blocking read runs inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
    try {
      val _cursorIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
      val _cursorIndexOfReleaseTimeZone: Int = androidx.activity.k_2.W(_cursor, "releaseTimeZone")
      val _cursorIndexOfFirstRelease: Int = androidx.activity.k_2.W(_cursor, "firstRelease")
      val _cursorIndexOfReleaseCountry: Int = androidx.activity.k_2.W(_cursor, "releaseCountry")
      val _cursorIndexOfNetwork: Int = androidx.activity.k_2.W(_cursor, "network")
      val _cursorIndexOfReleaseWeekDay: Int = androidx.activity.k_2.W(_cursor, "releaseWeekDay")
      val _cursorIndexOfLastWatchedEpisodeId: Int = androidx.activity.k_2.W(_cursor, "lastWatchedEpisodeId")
      val _cursorIndexOfLastWatchedMs: Int = androidx.activity.k_2.W(_cursor, "lastWatchedMs")
      val _cursorIndexOfUnwatchedCount: Int = androidx.activity.k_2.W(_cursor, "unwatchedCount")
      val _cursorIndexOfNotify: Int = androidx.activity.k_2.W(_cursor, "notify")
      val _cursorIndexOfStatus: Int = androidx.activity.k_2.W(_cursor, "status")
      val _cursorIndexOfTmdbid: Int = androidx.activity.k_2.W(_cursor, "tmdbid")
      val _cursorIndexOfImdbid: Int = androidx.activity.k_2.W(_cursor, "imdbid")
      val _cursorIndexOfTraktid: Int = androidx.activity.k_2.W(_cursor, "traktid")
      val _cursorIndexOfTvdbid: Int = androidx.activity.k_2.W(_cursor, "tvdbid")
      val _cursorIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
      val _cursorIndexOfOriginalTitle: Int = androidx.activity.k_2.W(_cursor, "originalTitle")
      val _cursorIndexOfOverview: Int = androidx.activity.k_2.W(_cursor, "overview")
      val _cursorIndexOfReleaseDate: Int = androidx.activity.k_2.W(_cursor, "releaseDate")
      val _cursorIndexOfPoster: Int = androidx.activity.k_2.W(_cursor, "poster")
      val _cursorIndexOfBackdrop: Int = androidx.activity.k_2.W(_cursor, "backdrop")
      val _cursorIndexOfTagLine: Int = androidx.activity.k_2.W(_cursor, "tagLine")
      val _cursorIndexOfLogo: Int = androidx.activity.k_2.W(_cursor, "logo")
      val _cursorIndexOfRuntime: Int = androidx.activity.k_2.W(_cursor, "runtime")
      val _cursorIndexOfGenres: Int = androidx.activity.k_2.W(_cursor, "genres")
      val _cursorIndexOfCertification: Int = androidx.activity.k_2.W(_cursor, "certification")
      val _cursorIndexOfTmdbVotes: Int = androidx.activity.k_2.W(_cursor, "tmdbVotes")
      val _cursorIndexOfImdbVotes: Int = androidx.activity.k_2.W(_cursor, "imdbVotes")
      val _cursorIndexOfTraktVotes: Int = androidx.activity.k_2.W(_cursor, "traktVotes")
      val _cursorIndexOfTvdbVotes: Int = androidx.activity.k_2.W(_cursor, "tvdbVotes")
      val _cursorIndexOfUserVotes: Int = androidx.activity.k_2.W(_cursor, "userVotes")
      val _cursorIndexOfTmdbRating: Int = androidx.activity.k_2.W(_cursor, "tmdbRating")
      val _cursorIndexOfImdbRating: Int = androidx.activity.k_2.W(_cursor, "imdbRating")
      val _cursorIndexOfTraktRating: Int = androidx.activity.k_2.W(_cursor, "traktRating")
      val _cursorIndexOfTvdbRating: Int = androidx.activity.k_2.W(_cursor, "tvdbRating")
      val _cursorIndexOfUserRating: Int = androidx.activity.k_2.W(_cursor, "userRating")
      val _cursorIndexOfCollectedAt: Int = androidx.activity.k_2.W(_cursor, "collected_at")
      val _cursorIndexOfWatchedAt: Int = androidx.activity.k_2.W(_cursor, "watched_at")
      val _cursorIndexOfWatchlistAt: Int = androidx.activity.k_2.W(_cursor, "watchlist_at")
      val _cursorIndexOfFocusAt: Int = androidx.activity.k_2.W(_cursor, "focus_at")
      val _cursorIndexOfPlays: Int = androidx.activity.k_2.W(_cursor, "plays")
      val _cursorIndexOfPosition: Int = androidx.activity.k_2.W(_cursor, "position")
      val _cursorIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
      // moveToFirst returns false on an empty result, which leads to null. When it returns true,
      // only that first row is turned into an entity.
      val _result: ShowEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpReleaseTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfReleaseTimeZone)) {
          _tmpReleaseTimeZone = null
        } else {
          _tmpReleaseTimeZone = _cursor.getString(_cursorIndexOfReleaseTimeZone)
        }
        val _tmpFirstRelease: Long?
        if (_cursor.isNull(_cursorIndexOfFirstRelease)) {
          _tmpFirstRelease = null
        } else {
          _tmpFirstRelease = _cursor.getLong(_cursorIndexOfFirstRelease)
        }
        val _tmpReleaseCountry: String?
        if (_cursor.isNull(_cursorIndexOfReleaseCountry)) {
          _tmpReleaseCountry = null
        } else {
          _tmpReleaseCountry = _cursor.getString(_cursorIndexOfReleaseCountry)
        }
        val _tmpNetwork: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmpReleaseWeekDay: Int?
        if (_cursor.isNull(_cursorIndexOfReleaseWeekDay)) {
          _tmpReleaseWeekDay = null
        } else {
          _tmpReleaseWeekDay = _cursor.getInt(_cursorIndexOfReleaseWeekDay)
        }
        val _tmpLastWatchedEpisodeId: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedEpisodeId)) {
          _tmpLastWatchedEpisodeId = null
        } else {
          _tmpLastWatchedEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchedEpisodeId)
        }
        val _tmpLastWatchedMs: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedMs)) {
          _tmpLastWatchedMs = null
        } else {
          _tmpLastWatchedMs = _cursor.getInt(_cursorIndexOfLastWatchedMs)
        }
        val _tmpUnwatchedCount: Int?
        if (_cursor.isNull(_cursorIndexOfUnwatchedCount)) {
          _tmpUnwatchedCount = null
        } else {
          _tmpUnwatchedCount = _cursor.getInt(_cursorIndexOfUnwatchedCount)
        }
        val _tmpNotify: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfNotify)
        _tmpNotify = _tmp != 0
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        // Ids is built for the row even when all four ids are NULL.
        val _tmpIds: Ids = Ids()
        val _tmpTmdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid)
        }
        _tmpIds.tmdbid = _tmpTmdbid
        val _tmpImdbid: String?
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid)
        }
        _tmpIds.imdbid = _tmpImdbid
        val _tmpTraktid: Int?
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid)
        }
        _tmpIds.traktid = _tmpTraktid
        val _tmpTvdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid)
        }
        _tmpIds.tvdbid = _tmpTvdbid
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
        }
        val _tmpGenres: List<String>? = ListConverter.toList(_tmp_1)
        val _tmpCertification: String?
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification)
        }
        // GeneralInfo is built from its eleven columns in bind order, as in the list readers.
        val _tmpGeneral: GeneralInfo = GeneralInfo(_tmpTitle,_tmpOriginalTitle,_tmpOverview,_tmpReleaseDate,_tmpPoster,_tmpBackdrop,_tmpTagLine,_tmpLogo,_tmpRuntime,_tmpGenres,_tmpCertification)
        val _tmpRating: Rating = Rating()
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes)
        }
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes)
        }
        _tmpRating.imdbVotes = _tmpImdbVotes
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes)
        }
        _tmpRating.traktVotes = _tmpTraktVotes
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes)
        }
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes)
        }
        _tmpRating.userVotes = _tmpUserVotes
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating)
        }
        _tmpRating.tmdbRating = _tmpTmdbRating
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating)
        }
        _tmpRating.imdbRating = _tmpImdbRating
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating)
        }
        _tmpRating.traktRating = _tmpTraktRating
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating)
        }
        _tmpRating.tvdbRating = _tmpTvdbRating
        val _tmpUserRating: Double?
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating)
        }
        _tmpRating.userRating = _tmpUserRating
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectedAt)
        }
        _tmpUserAction.collected_at = dateConverter.toInstant(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatchedAt)
        }
        _tmpUserAction.watched_at = dateConverter.toInstant(_tmp_3)
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWatchlistAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWatchlistAt)
        }
        _tmpUserAction.watchlist_at = dateConverter.toInstant(_tmp_4)
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFocusAt)
        }
        _tmpUserAction.focus_at = dateConverter.toInstant(_tmp_5)
        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpUserAction.hidden = _tmp_6 != 0
        // Same constructor order as in the list readers.
        _result = ShowEntity(_tmpId,_tmpIds,_tmpGeneral,_tmpRating,_tmpUserAction,_tmpReleaseTimeZone,_tmpFirstRelease,_tmpReleaseCountry,_tmpNetwork,_tmpReleaseWeekDay,_tmpLastWatchedEpisodeId,_tmpLastWatchedMs,_tmpUnwatchedCount,_tmpNotify,_tmpStatus)
      } else {
        // No row has this _id, so null is returned.
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the statement released whether or not a row was found.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up a show by any of its external ids. The four ids of ids.safe() go to findShowByAnyId,
   * which matches a row on any non-null one of them.
   */
  public override fun findByIds(ids: Ids): ShowEntity? {
    val safe: Ids = ids.safe()
    return findShowByAnyId(safe.tmdbid, safe.imdbid, safe.traktid, safe.tvdbid)
  }

  /**
   * Returns a Flow of the show matched by the tmdbid, imdbid or traktid of ids.safe(), built by
   * observeShowByAnyId.
   */
  public override fun observeShow(ids: Ids): Flow<ShowEntity?> {
    val safe: Ids = ids.safe()
    return observeShowByAnyId(safe.tmdbid, safe.imdbid, safe.traktid)
  }

  /**
   * Pages through watchlisted shows by title, in the caller's direction. limit and offset work as
   * in the other list queries.
   */
  public override fun watchlistSorted(
    limit: Int,
    offset: Int,
    ascending: Boolean,
  ): ArrayList<ShowEntity> {
    // Same filter as recentlyWatchlisted, but ordered by title in the direction given by ascending
    // instead of by watchlist_at.
    val _sql: String = "SELECT * FROM ShowEntity WHERE watchlist_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN title END ASC, CASE WHEN ? = 0 THEN title END DESC limit ? offset ? "
    // Four arguments: two title flags, then limit and offset.
    val _argCount: Int = 4
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // The same flag, 1 when ascending and 0 otherwise, goes to both places, so exactly one title
    // CASE is live.
    _statement.bindLong(_argIndex, if (ascending) 1L else 0L)
    _argIndex = 2
    _statement.bindLong(_argIndex, if (ascending) 1L else 0L)
    _argIndex = 3
    // limit and offset go at positions 3 and 4, after the flags.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, offset.toLong())
    // Room throws if this is called inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
    try {
      val _cursorIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
      val _cursorIndexOfReleaseTimeZone: Int = androidx.activity.k_2.W(_cursor, "releaseTimeZone")
      val _cursorIndexOfFirstRelease: Int = androidx.activity.k_2.W(_cursor, "firstRelease")
      val _cursorIndexOfReleaseCountry: Int = androidx.activity.k_2.W(_cursor, "releaseCountry")
      val _cursorIndexOfNetwork: Int = androidx.activity.k_2.W(_cursor, "network")
      val _cursorIndexOfReleaseWeekDay: Int = androidx.activity.k_2.W(_cursor, "releaseWeekDay")
      val _cursorIndexOfLastWatchedEpisodeId: Int = androidx.activity.k_2.W(_cursor, "lastWatchedEpisodeId")
      val _cursorIndexOfLastWatchedMs: Int = androidx.activity.k_2.W(_cursor, "lastWatchedMs")
      val _cursorIndexOfUnwatchedCount: Int = androidx.activity.k_2.W(_cursor, "unwatchedCount")
      val _cursorIndexOfNotify: Int = androidx.activity.k_2.W(_cursor, "notify")
      val _cursorIndexOfStatus: Int = androidx.activity.k_2.W(_cursor, "status")
      val _cursorIndexOfTmdbid: Int = androidx.activity.k_2.W(_cursor, "tmdbid")
      val _cursorIndexOfImdbid: Int = androidx.activity.k_2.W(_cursor, "imdbid")
      val _cursorIndexOfTraktid: Int = androidx.activity.k_2.W(_cursor, "traktid")
      val _cursorIndexOfTvdbid: Int = androidx.activity.k_2.W(_cursor, "tvdbid")
      val _cursorIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
      val _cursorIndexOfOriginalTitle: Int = androidx.activity.k_2.W(_cursor, "originalTitle")
      val _cursorIndexOfOverview: Int = androidx.activity.k_2.W(_cursor, "overview")
      val _cursorIndexOfReleaseDate: Int = androidx.activity.k_2.W(_cursor, "releaseDate")
      val _cursorIndexOfPoster: Int = androidx.activity.k_2.W(_cursor, "poster")
      val _cursorIndexOfBackdrop: Int = androidx.activity.k_2.W(_cursor, "backdrop")
      val _cursorIndexOfTagLine: Int = androidx.activity.k_2.W(_cursor, "tagLine")
      val _cursorIndexOfLogo: Int = androidx.activity.k_2.W(_cursor, "logo")
      val _cursorIndexOfRuntime: Int = androidx.activity.k_2.W(_cursor, "runtime")
      val _cursorIndexOfGenres: Int = androidx.activity.k_2.W(_cursor, "genres")
      val _cursorIndexOfCertification: Int = androidx.activity.k_2.W(_cursor, "certification")
      val _cursorIndexOfTmdbVotes: Int = androidx.activity.k_2.W(_cursor, "tmdbVotes")
      val _cursorIndexOfImdbVotes: Int = androidx.activity.k_2.W(_cursor, "imdbVotes")
      val _cursorIndexOfTraktVotes: Int = androidx.activity.k_2.W(_cursor, "traktVotes")
      val _cursorIndexOfTvdbVotes: Int = androidx.activity.k_2.W(_cursor, "tvdbVotes")
      val _cursorIndexOfUserVotes: Int = androidx.activity.k_2.W(_cursor, "userVotes")
      val _cursorIndexOfTmdbRating: Int = androidx.activity.k_2.W(_cursor, "tmdbRating")
      val _cursorIndexOfImdbRating: Int = androidx.activity.k_2.W(_cursor, "imdbRating")
      val _cursorIndexOfTraktRating: Int = androidx.activity.k_2.W(_cursor, "traktRating")
      val _cursorIndexOfTvdbRating: Int = androidx.activity.k_2.W(_cursor, "tvdbRating")
      val _cursorIndexOfUserRating: Int = androidx.activity.k_2.W(_cursor, "userRating")
      val _cursorIndexOfCollectedAt: Int = androidx.activity.k_2.W(_cursor, "collected_at")
      val _cursorIndexOfWatchedAt: Int = androidx.activity.k_2.W(_cursor, "watched_at")
      val _cursorIndexOfWatchlistAt: Int = androidx.activity.k_2.W(_cursor, "watchlist_at")
      val _cursorIndexOfFocusAt: Int = androidx.activity.k_2.W(_cursor, "focus_at")
      val _cursorIndexOfPlays: Int = androidx.activity.k_2.W(_cursor, "plays")
      val _cursorIndexOfPosition: Int = androidx.activity.k_2.W(_cursor, "position")
      val _cursorIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
      // Empty list when no row has a watchlist_at value.
      val _result: ArrayList<ShowEntity> = ArrayList<ShowEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: ShowEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpReleaseTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfReleaseTimeZone)) {
          _tmpReleaseTimeZone = null
        } else {
          _tmpReleaseTimeZone = _cursor.getString(_cursorIndexOfReleaseTimeZone)
        }
        val _tmpFirstRelease: Long?
        if (_cursor.isNull(_cursorIndexOfFirstRelease)) {
          _tmpFirstRelease = null
        } else {
          _tmpFirstRelease = _cursor.getLong(_cursorIndexOfFirstRelease)
        }
        val _tmpReleaseCountry: String?
        if (_cursor.isNull(_cursorIndexOfReleaseCountry)) {
          _tmpReleaseCountry = null
        } else {
          _tmpReleaseCountry = _cursor.getString(_cursorIndexOfReleaseCountry)
        }
        val _tmpNetwork: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmpReleaseWeekDay: Int?
        if (_cursor.isNull(_cursorIndexOfReleaseWeekDay)) {
          _tmpReleaseWeekDay = null
        } else {
          _tmpReleaseWeekDay = _cursor.getInt(_cursorIndexOfReleaseWeekDay)
        }
        val _tmpLastWatchedEpisodeId: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedEpisodeId)) {
          _tmpLastWatchedEpisodeId = null
        } else {
          _tmpLastWatchedEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchedEpisodeId)
        }
        val _tmpLastWatchedMs: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedMs)) {
          _tmpLastWatchedMs = null
        } else {
          _tmpLastWatchedMs = _cursor.getInt(_cursorIndexOfLastWatchedMs)
        }
        val _tmpUnwatchedCount: Int?
        if (_cursor.isNull(_cursorIndexOfUnwatchedCount)) {
          _tmpUnwatchedCount = null
        } else {
          _tmpUnwatchedCount = _cursor.getInt(_cursorIndexOfUnwatchedCount)
        }
        val _tmpNotify: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfNotify)
        _tmpNotify = _tmp != 0
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        // Ids is always built here too.
        val _tmpIds: Ids = Ids()
        val _tmpTmdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid)
        }
        _tmpIds.tmdbid = _tmpTmdbid
        val _tmpImdbid: String?
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid)
        }
        _tmpIds.imdbid = _tmpImdbid
        val _tmpTraktid: Int?
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid)
        }
        _tmpIds.traktid = _tmpTraktid
        val _tmpTvdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid)
        }
        _tmpIds.tvdbid = _tmpTvdbid
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
        }
        val _tmpGenres: List<String>? = ListConverter.toList(_tmp_1)
        val _tmpCertification: String?
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification)
        }
        // GeneralInfo is built in bind order. Its title is the sort key of this query.
        val _tmpGeneral: GeneralInfo = GeneralInfo(_tmpTitle,_tmpOriginalTitle,_tmpOverview,_tmpReleaseDate,_tmpPoster,_tmpBackdrop,_tmpTagLine,_tmpLogo,_tmpRuntime,_tmpGenres,_tmpCertification)
        val _tmpRating: Rating = Rating()
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes)
        }
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes)
        }
        _tmpRating.imdbVotes = _tmpImdbVotes
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes)
        }
        _tmpRating.traktVotes = _tmpTraktVotes
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes)
        }
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes)
        }
        _tmpRating.userVotes = _tmpUserVotes
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating)
        }
        _tmpRating.tmdbRating = _tmpTmdbRating
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating)
        }
        _tmpRating.imdbRating = _tmpImdbRating
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating)
        }
        _tmpRating.traktRating = _tmpTraktRating
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating)
        }
        _tmpRating.tvdbRating = _tmpTvdbRating
        val _tmpUserRating: Double?
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating)
        }
        _tmpRating.userRating = _tmpUserRating
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectedAt)
        }
        _tmpUserAction.collected_at = dateConverter.toInstant(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatchedAt)
        }
        _tmpUserAction.watched_at = dateConverter.toInstant(_tmp_3)
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWatchlistAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWatchlistAt)
        }
        _tmpUserAction.watchlist_at = dateConverter.toInstant(_tmp_4)
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFocusAt)
        }
        _tmpUserAction.focus_at = dateConverter.toInstant(_tmp_5)
        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpUserAction.hidden = _tmp_6 != 0
        // Same constructor order as the other readers.
        _item = ShowEntity(_tmpId,_tmpIds,_tmpGeneral,_tmpRating,_tmpUserAction,_tmpReleaseTimeZone,_tmpFirstRelease,_tmpReleaseCountry,_tmpNetwork,_tmpReleaseWeekDay,_tmpLastWatchedEpisodeId,_tmpLastWatchedMs,_tmpUnwatchedCount,_tmpNotify,_tmpStatus)
        _result.add(_item)
      }
      // Returned after all rows are read. The finally block then frees the cursor and the
      // statement.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Observes the show matching any of three external ids. Like findShowByAnyId it uses the
   * OR-of-pairs SQL, but with three pairs, and it returns a Flow instead of reading right away.
   */
  fun observeShowByAnyId(
    tmdbid: Int?,
    imdbid: String?,
    traktid: Int?,
  ): Flow<ShowEntity?> {
    // Each branch (? IS NOT NULL AND col=?) is live only for a non-null id, because NULL IS NOT
    // NULL is false. Example: with tmdbid null, imdbid given and traktid null, only the imdbid
    // test remains, so a row matches by imdbid alone. With all three null, no row can match.
    val _sql: String = "SELECT * FROM ShowEntity WHERE (? IS NOT NULL AND tmdbid=?) OR (? IS NOT NULL AND imdbid=?) OR (? IS NOT NULL AND traktid=?)"
    // Six arguments. Each id is bound twice: once for the IS NOT NULL test and once for the
    // comparison.
    val _argCount: Int = 6
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Positions 1 and 2 both carry tmdbid, NULL when it is null.
    if (tmdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, tmdbid.toLong())
    }
    _argIndex = 2
    if (tmdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, tmdbid.toLong())
    }
    _argIndex = 3
    // Positions 3 and 4 carry imdbid as text.
    if (imdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, imdbid)
    }
    _argIndex = 4
    if (imdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, imdbid)
    }
    _argIndex = 5
    // Positions 5 and 6 carry traktid.
    if (traktid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, traktid.toLong())
    }
    _argIndex = 6
    if (traktid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, traktid.toLong())
    }
    // The table list names what this observed query depends on. The statement is handed to
    // ShowEntityLoader and is not released here, so it has to stay usable after this method
    // returns.
    val _tables: Array<String> = arrayOf("ShowEntity")
    val _callable = ShowEntityLoader(this, _statement)
    // CoroutinesRoom.createFlow runs the callable when the Flow is collected, and again when Room
    // reports a change to a table in _tables. false means the callable is not run inside a
    // transaction.
    return CoroutinesRoom.createFlow(database, false, _tables, _callable)
  }

  /**
   * Returns a show whose tmdbid, imdbid, traktid or tvdbid equals the matching non-null argument,
   * or null when none does.
   */
  fun findShowByAnyId(
    tmdbid: Int?,
    imdbid: String?,
    traktid: Int?,
    tvdbid: Int?,
  ): ShowEntity? {
    // Four branches of the (? IS NOT NULL AND col=?) form, one per id, are joined by OR, with no
    // ORDER BY. If different rows each match a different id, the query does not fix which one
    // comes first, and only the first is returned.
    val _sql: String = "SELECT * FROM ShowEntity WHERE (? IS NOT NULL AND tmdbid=?) OR (? IS NOT NULL AND imdbid=?) OR (? IS NOT NULL AND traktid=?) OR (? IS NOT NULL AND tvdbid=?)"
    // Eight arguments, each id bound twice.
    val _argCount: Int = 8
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Positions 1 and 2 both carry tmdbid. When it is null, both are NULL and that branch is off.
    if (tmdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, tmdbid.toLong())
    }
    _argIndex = 2
    if (tmdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, tmdbid.toLong())
    }
    _argIndex = 3
    if (imdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, imdbid)
    }
    _argIndex = 4
    if (imdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, imdbid)
    }
    _argIndex = 5
    if (traktid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, traktid.toLong())
    }
    _argIndex = 6
    if (traktid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, traktid.toLong())
    }
    // tvdbid fills the last pair, positions 7 and 8.
    _argIndex = 7
    if (tvdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, tvdbid.toLong())
    }
    _argIndex = 8
    if (tvdbid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, tvdbid.toLong())
    }
    // Room throws if this is called inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
    try {
      val _cursorIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
      val _cursorIndexOfReleaseTimeZone: Int = androidx.activity.k_2.W(_cursor, "releaseTimeZone")
      val _cursorIndexOfFirstRelease: Int = androidx.activity.k_2.W(_cursor, "firstRelease")
      val _cursorIndexOfReleaseCountry: Int = androidx.activity.k_2.W(_cursor, "releaseCountry")
      val _cursorIndexOfNetwork: Int = androidx.activity.k_2.W(_cursor, "network")
      val _cursorIndexOfReleaseWeekDay: Int = androidx.activity.k_2.W(_cursor, "releaseWeekDay")
      val _cursorIndexOfLastWatchedEpisodeId: Int = androidx.activity.k_2.W(_cursor, "lastWatchedEpisodeId")
      val _cursorIndexOfLastWatchedMs: Int = androidx.activity.k_2.W(_cursor, "lastWatchedMs")
      val _cursorIndexOfUnwatchedCount: Int = androidx.activity.k_2.W(_cursor, "unwatchedCount")
      val _cursorIndexOfNotify: Int = androidx.activity.k_2.W(_cursor, "notify")
      val _cursorIndexOfStatus: Int = androidx.activity.k_2.W(_cursor, "status")
      val _cursorIndexOfTmdbid: Int = androidx.activity.k_2.W(_cursor, "tmdbid")
      val _cursorIndexOfImdbid: Int = androidx.activity.k_2.W(_cursor, "imdbid")
      val _cursorIndexOfTraktid: Int = androidx.activity.k_2.W(_cursor, "traktid")
      val _cursorIndexOfTvdbid: Int = androidx.activity.k_2.W(_cursor, "tvdbid")
      val _cursorIndexOfTitle: Int = androidx.activity.k_2.W(_cursor, "title")
      val _cursorIndexOfOriginalTitle: Int = androidx.activity.k_2.W(_cursor, "originalTitle")
      val _cursorIndexOfOverview: Int = androidx.activity.k_2.W(_cursor, "overview")
      val _cursorIndexOfReleaseDate: Int = androidx.activity.k_2.W(_cursor, "releaseDate")
      val _cursorIndexOfPoster: Int = androidx.activity.k_2.W(_cursor, "poster")
      val _cursorIndexOfBackdrop: Int = androidx.activity.k_2.W(_cursor, "backdrop")
      val _cursorIndexOfTagLine: Int = androidx.activity.k_2.W(_cursor, "tagLine")
      val _cursorIndexOfLogo: Int = androidx.activity.k_2.W(_cursor, "logo")
      val _cursorIndexOfRuntime: Int = androidx.activity.k_2.W(_cursor, "runtime")
      val _cursorIndexOfGenres: Int = androidx.activity.k_2.W(_cursor, "genres")
      val _cursorIndexOfCertification: Int = androidx.activity.k_2.W(_cursor, "certification")
      val _cursorIndexOfTmdbVotes: Int = androidx.activity.k_2.W(_cursor, "tmdbVotes")
      val _cursorIndexOfImdbVotes: Int = androidx.activity.k_2.W(_cursor, "imdbVotes")
      val _cursorIndexOfTraktVotes: Int = androidx.activity.k_2.W(_cursor, "traktVotes")
      val _cursorIndexOfTvdbVotes: Int = androidx.activity.k_2.W(_cursor, "tvdbVotes")
      val _cursorIndexOfUserVotes: Int = androidx.activity.k_2.W(_cursor, "userVotes")
      val _cursorIndexOfTmdbRating: Int = androidx.activity.k_2.W(_cursor, "tmdbRating")
      val _cursorIndexOfImdbRating: Int = androidx.activity.k_2.W(_cursor, "imdbRating")
      val _cursorIndexOfTraktRating: Int = androidx.activity.k_2.W(_cursor, "traktRating")
      val _cursorIndexOfTvdbRating: Int = androidx.activity.k_2.W(_cursor, "tvdbRating")
      val _cursorIndexOfUserRating: Int = androidx.activity.k_2.W(_cursor, "userRating")
      val _cursorIndexOfCollectedAt: Int = androidx.activity.k_2.W(_cursor, "collected_at")
      val _cursorIndexOfWatchedAt: Int = androidx.activity.k_2.W(_cursor, "watched_at")
      val _cursorIndexOfWatchlistAt: Int = androidx.activity.k_2.W(_cursor, "watchlist_at")
      val _cursorIndexOfFocusAt: Int = androidx.activity.k_2.W(_cursor, "focus_at")
      val _cursorIndexOfPlays: Int = androidx.activity.k_2.W(_cursor, "plays")
      val _cursorIndexOfPosition: Int = androidx.activity.k_2.W(_cursor, "position")
      val _cursorIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
      // Holds the first matching row as an entity, or null when no row matched.
      val _result: ShowEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpReleaseTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfReleaseTimeZone)) {
          _tmpReleaseTimeZone = null
        } else {
          _tmpReleaseTimeZone = _cursor.getString(_cursorIndexOfReleaseTimeZone)
        }
        val _tmpFirstRelease: Long?
        if (_cursor.isNull(_cursorIndexOfFirstRelease)) {
          _tmpFirstRelease = null
        } else {
          _tmpFirstRelease = _cursor.getLong(_cursorIndexOfFirstRelease)
        }
        val _tmpReleaseCountry: String?
        if (_cursor.isNull(_cursorIndexOfReleaseCountry)) {
          _tmpReleaseCountry = null
        } else {
          _tmpReleaseCountry = _cursor.getString(_cursorIndexOfReleaseCountry)
        }
        val _tmpNetwork: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmpNetwork = null
        } else {
          _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmpReleaseWeekDay: Int?
        if (_cursor.isNull(_cursorIndexOfReleaseWeekDay)) {
          _tmpReleaseWeekDay = null
        } else {
          _tmpReleaseWeekDay = _cursor.getInt(_cursorIndexOfReleaseWeekDay)
        }
        val _tmpLastWatchedEpisodeId: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedEpisodeId)) {
          _tmpLastWatchedEpisodeId = null
        } else {
          _tmpLastWatchedEpisodeId = _cursor.getInt(_cursorIndexOfLastWatchedEpisodeId)
        }
        val _tmpLastWatchedMs: Int?
        if (_cursor.isNull(_cursorIndexOfLastWatchedMs)) {
          _tmpLastWatchedMs = null
        } else {
          _tmpLastWatchedMs = _cursor.getInt(_cursorIndexOfLastWatchedMs)
        }
        val _tmpUnwatchedCount: Int?
        if (_cursor.isNull(_cursorIndexOfUnwatchedCount)) {
          _tmpUnwatchedCount = null
        } else {
          _tmpUnwatchedCount = _cursor.getInt(_cursorIndexOfUnwatchedCount)
        }
        val _tmpNotify: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfNotify)
        _tmpNotify = _tmp != 0
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        // Ids is rebuilt from the row's four id columns.
        val _tmpIds: Ids = Ids()
        val _tmpTmdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid)
        }
        _tmpIds.tmdbid = _tmpTmdbid
        val _tmpImdbid: String?
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid)
        }
        _tmpIds.imdbid = _tmpImdbid
        val _tmpTraktid: Int?
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid)
        }
        _tmpIds.traktid = _tmpTraktid
        val _tmpTvdbid: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid)
        }
        _tmpIds.tvdbid = _tmpTvdbid
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpOriginalTitle: String?
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle)
        }
        val _tmpOverview: String?
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview)
        }
        val _tmpReleaseDate: Long
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate)
        val _tmpPoster: String?
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
        }
        val _tmpBackdrop: String?
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop)
        }
        val _tmpTagLine: String?
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine)
        }
        val _tmpLogo: String?
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
        }
        val _tmpRuntime: Int?
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
        }
        val _tmpGenres: List<String>? = ListConverter.toList(_tmp_1)
        val _tmpCertification: String?
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification)
        }
        // GeneralInfo is built in bind order.
        val _tmpGeneral: GeneralInfo = GeneralInfo(_tmpTitle,_tmpOriginalTitle,_tmpOverview,_tmpReleaseDate,_tmpPoster,_tmpBackdrop,_tmpTagLine,_tmpLogo,_tmpRuntime,_tmpGenres,_tmpCertification)
        val _tmpRating: Rating = Rating()
        val _tmpTmdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes)
        }
        _tmpRating.tmdbVotes = _tmpTmdbVotes
        val _tmpImdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes)
        }
        _tmpRating.imdbVotes = _tmpImdbVotes
        val _tmpTraktVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes)
        }
        _tmpRating.traktVotes = _tmpTraktVotes
        val _tmpTvdbVotes: Int?
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes)
        }
        _tmpRating.tvdbVotes = _tmpTvdbVotes
        val _tmpUserVotes: Int?
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes)
        }
        _tmpRating.userVotes = _tmpUserVotes
        val _tmpTmdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating)
        }
        _tmpRating.tmdbRating = _tmpTmdbRating
        val _tmpImdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating)
        }
        _tmpRating.imdbRating = _tmpImdbRating
        val _tmpTraktRating: Double?
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating)
        }
        _tmpRating.traktRating = _tmpTraktRating
        val _tmpTvdbRating: Double?
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating)
        }
        _tmpRating.tvdbRating = _tmpTvdbRating
        val _tmpUserRating: Double?
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating)
        }
        _tmpRating.userRating = _tmpUserRating
        val _tmpUserAction: UserAction = UserAction()
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectedAt)
        }
        _tmpUserAction.collected_at = dateConverter.toInstant(_tmp_2)
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatchedAt)
        }
        _tmpUserAction.watched_at = dateConverter.toInstant(_tmp_3)
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWatchlistAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWatchlistAt)
        }
        _tmpUserAction.watchlist_at = dateConverter.toInstant(_tmp_4)
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFocusAt)
        }
        _tmpUserAction.focus_at = dateConverter.toInstant(_tmp_5)
        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpUserAction.hidden = _tmp_6 != 0
        // Same constructor order as the other readers.
        _result = ShowEntity(_tmpId,_tmpIds,_tmpGeneral,_tmpRating,_tmpUserAction,_tmpReleaseTimeZone,_tmpFirstRelease,_tmpReleaseCountry,_tmpNetwork,_tmpReleaseWeekDay,_tmpLastWatchedEpisodeId,_tmpLastWatchedMs,_tmpUnwatchedCount,_tmpNotify,_tmpStatus)
      } else {
        // No row matched any non-null id.
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the statement released on every exit.
      _cursor.close()
      _statement.release()
    }
  }
}
