/*
 * Maps MovieEntity objects to and from the MovieEntity SQLite table through Room, flattening four
 * embedded groups (ids, general info, rating, user action) plus the key into 33 columns. Writes go
 * through two inner adapters whose bind methods fill statement positions in the same column order
 * as their SQL; insert and update each wrap their adapter in a transaction, and upsert chooses
 * between them after looking for a stored row by external ids. Every reader acquires a pooled
 * RoomSQLiteQuery, binds its arguments, walks the cursor and rebuilds each entity field by field,
 * then closes the cursor and releases the statement in a finally block. Six list queries return
 * pages of 20 rows ordered by a timestamp or by title, findById and findMatch return the first
 * matching row or null, and observeMatch wraps the match query in a Flow that re-runs when the
 * table changes. Timestamps and genres pass through converters on both the write and the read
 * side.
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
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import converter.DateConverter
import converter.ListConverter
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Holds one RoomDatabase for its whole life; the two adapters, every query method and the Flow
 * built in observeMatch all run their statements against it. The adapters are inner classes so
 * their bind methods can reach the outer converters field directly.
 */
class MovieDaoImpl(
    val database: RoomDatabase
) : MovieDao {
    val listConverter = ListConverter()
    /**
     * The one DateConverter used on both sides: bind turns each of the four user-action instants
     * into text with fromInstant, and every reader turns that text back with toInstant. Because
     * writer and readers share this instance, the text a row holds is exactly what the readers
     * later hand back to it.
     */
    val converters = DateConverter(4)

    /**
     * Insertion adapter used only by insert; it runs the INSERT OR REPLACE from
     * InsertAdapter.createQuery and calls InsertAdapter.bind once for the entity passed in.
     */
    val insertionAdapter = InsertAdapter(database)

    init {
        MovieDeleteAdapter(database)
    }

    /**
     * Update adapter used only by update; its handle call binds the entity through
     * UpdateAdapter.bind and returns how many rows the UPDATE changed, which update passes back to
     * upsert.
     */
    val updateAdapter = UpdateAdapter(database)

    init {
        MovieDeleteAllQuery(database)
    }

    /**
     * Turns one MovieEntity into one row. Being an inner class, it reads the outer converters
     * field for the timestamp columns, while ListConverter is called on the class itself for
     * genres.
     */
    inner class InsertAdapter(database: RoomDatabase): EntityInsertionAdapter<MovieEntity>(database) {
        /**
         * Column list and placeholders must stay in the same order as the bind positions below: 33
         * columns, 33 markers, position 1 is _id. nullif(?, 0) writes NULL instead of 0 for the
         * key, so an entity whose _id is still 0 is not stored with key 0. OR REPLACE means a row
         * that collides on a unique or primary key is deleted and replaced by the new one instead
         * of raising a constraint error.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `MovieEntity` (`_id`,`tmdbid`,`imdbid`,`traktid`,`tvdbid`,`title`,`originalTitle`,`overview`,`releaseDate`,`poster`,`backdrop`,`tagLine`,`logo`,`runtime`,`genres`,`certification`,`tmdbVotes`,`imdbVotes`,`traktVotes`,`tvdbVotes`,`userVotes`,`tmdbRating`,`imdbRating`,`traktRating`,`tvdbRating`,`userRating`,`collected_at`,`watched_at`,`watchlist_at`,`focus_at`,`plays`,`position`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        /**
         * Binds exactly positions 1 through 33, one per column. Each embedded group is read once
         * into a local; when the group is null its whole position range gets NULL, so every
         * position receives a value on every call. Within a present group, each nullable field
         * chooses between NULL and its value on its own.
         */
        override fun bind(statement: SupportSQLiteStatement, value: MovieEntity) {
            // The key goes in first and without a null check. With the nullif in the SQL, an _id
            // of 0 becomes NULL; any other value, say 42, is written as 42.
            statement.bindLong(1, value._id)
            val ids = value.ids
            // The three numeric ids are nullable Ints widened with toLong because the statement
            // binds integers only as longs, so a value such as 603 binds as 603L with no loss;
            // imdbid binds as text.
            if (ids != null) {
                if (ids.tmdbid == null) statement.bindNull(2) else statement.bindLong(2, ids.tmdbid!!.toLong())
                if (ids.imdbid == null) statement.bindNull(3) else statement.bindString(3, ids.imdbid!!)
                if (ids.traktid == null) statement.bindNull(4) else statement.bindLong(4, ids.traktid!!.toLong())
                if (ids.tvdbid == null) statement.bindNull(5) else statement.bindLong(5, ids.tvdbid!!.toLong())
            } else {
                // With ids null, positions 2–5 are passed to bindNulls in a single call. This range
                // has to equal the four positions the other branch binds.
                NullBindings.bindNulls(statement, 2, 3, 4, 5)
            }
            // General info spans positions 6 to 16. Text fields bind as strings, runtime as a
            // widened Int, and genres through the list converter.
            val general = value.general
            if(general != null) {
                if (general.title == null) statement.bindNull(6) else statement.bindString(6, general.title!!)
                if (general.originalTitle == null) statement.bindNull(7) else statement.bindString(7, general.originalTitle!!)
                if (general.overview == null) statement.bindNull(8) else statement.bindString(8, general.overview!!)
                // releaseDate is bound directly with no null check, so whenever the general group
                // exists position 9 always holds a number rather than NULL.
                statement.bindLong(9, general.releaseDate)
                if (general.poster == null) statement.bindNull(10) else statement.bindString(10, general.poster!!)
                if (general.backdrop == null) statement.bindNull(11) else statement.bindString(11, general.backdrop!!)
                if (general.tagLine == null) statement.bindNull(12) else statement.bindString(12, general.tagLine!!)
                if (general.logo == null) statement.bindNull(13) else statement.bindString(13, general.logo!!)
                // runtime is nullable; when present, e.g. 136, it is widened to 136L, otherwise
                // position 14 gets NULL.
                if (general.runtime == null) statement.bindNull(14) else statement.bindLong(14, general.runtime!!.toLong())
                // genres goes into one text column via fromList; a null result binds NULL at 15.
                val _tmp_1: String? = ListConverter.fromList(general.genres)
                if (_tmp_1 == null) statement.bindNull(15) else statement.bindString(15, _tmp_1)
                if (general.certification == null) statement.bindNull(16) else statement.bindString(16, general.certification!!)
            } else {
                // The eleven positions 6–16 are covered as 4 + 4 through bindNulls (6–9, 10–13) plus
                // the three bindNull calls for 14, 15 and 16.
                NullBindings.bindNulls(statement, 6, 7, 8, 9)
                NullBindings.bindNulls(statement, 10, 11, 12, 13)
                statement.bindNull(14)
                statement.bindNull(15)
                statement.bindNull(16)
            }
            // Rating covers positions 17 to 26: five vote counts bound as longs, then five scores
            // bound as doubles. The group is read into a local once so the null check and the
            // field reads see the same object.
            val rating = value.rating
            if(rating != null) {
                if (rating.tmdbVotes == null) statement.bindNull(17) else statement.bindLong(17, rating.tmdbVotes!!.toLong())
                if (rating.imdbVotes == null) statement.bindNull(18) else statement.bindLong(18, rating.imdbVotes!!.toLong())
                if (rating.traktVotes == null) statement.bindNull(19) else statement.bindLong(19, rating.traktVotes!!.toLong())
                if (rating.tvdbVotes == null) statement.bindNull(20) else statement.bindLong(20, rating.tvdbVotes!!.toLong())
                if (rating.userVotes == null) statement.bindNull(21) else statement.bindLong(21, rating.userVotes!!.toLong())
                // Scores bind with bindDouble, so a value like 7.9 is stored as a REAL; the
                // readers later use getDouble on the same columns.
                if (rating.tmdbRating == null) statement.bindNull(22) else statement.bindDouble(22, rating.tmdbRating!!)
                if (rating.imdbRating == null) statement.bindNull(23) else statement.bindDouble(23, rating.imdbRating!!)
                if (rating.traktRating == null) statement.bindNull(24) else statement.bindDouble(24, rating.traktRating!!)
                if (rating.tvdbRating == null) statement.bindNull(25) else statement.bindDouble(25, rating.tvdbRating!!)
                if (rating.userRating == null) statement.bindNull(26) else statement.bindDouble(26, rating.userRating!!)
            } else {
                // The ten positions 17–26 are covered as 4 + 4 through bindNulls (17–20, 21–24) plus
                // bindNull for 25 and 26.
                NullBindings.bindNulls(statement, 17, 18, 19, 20)
                NullBindings.bindNulls(statement, 21, 22, 23, 24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
            // User action covers positions 27 to 33: four instants stored as converter text, then
            // plays, position and hidden.
            val userAction = value.userAction
            if(userAction != null) {
                // fromInstant returns String?; a null result binds NULL at position 27 and any
                // text is stored as is, to be handed back to toInstant by every reader.
                val _tmp_2: String? = converters.fromInstant(userAction.collected_at)
                if (_tmp_2 == null) statement.bindNull(27) else statement.bindString(27, _tmp_2)
                val _tmp_3: String? = converters.fromInstant(userAction.watched_at)
                if (_tmp_3 == null) statement.bindNull(28) else statement.bindString(28, _tmp_3)
                val _tmp_4: String? = converters.fromInstant(userAction.watchlist_at)
                if (_tmp_4 == null) statement.bindNull(29) else statement.bindString(29, _tmp_4)
                val _tmp_5: String? = converters.fromInstant(userAction.focus_at)
                if (_tmp_5 == null) statement.bindNull(30) else statement.bindString(30, _tmp_5)
                // plays and position are bound without null checks; plays is an Int widened to
                // Long while position is passed as a Long.
                statement.bindLong(31, userAction.plays.toLong())
                statement.bindLong(32, userAction.position)
                // The Boolean is stored as 1 or 0; readers turn it back with getInt(...) != 0, so
                // any non-zero stored value reads as true.
                statement.bindLong(33, (if (userAction.hidden) 1 else 0).toLong())
            } else {
                // The seven positions 27–33 are covered as 4 through bindNulls (27–30) plus bindNull
                // for 31, 32 and 33.
                NullBindings.bindNulls(statement, 27, 28, 29, 30)
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
            }
        }
    }
    /**
     * Writes a full MovieEntity over the stored row chosen by its _id. Its bind repeats the insert
     * layout for positions 1 to 33 and adds the WHERE key as position 34.
     */
    inner class UpdateAdapter(database: RoomDatabase): EntityDeletionOrUpdateAdapter<MovieEntity>(database) {
        /**
         * 34 placeholders: the 33 SET columns in the same order as the insert, then the key in the
         * WHERE clause. With OR REPLACE, if the new values collide with another row on a unique
         * constraint, that other row is removed so the update can go ahead. There is no nullif
         * here, so an _id of 0 both sets and looks for key 0.
         */
        override fun createQuery(): String = "UPDATE OR REPLACE `MovieEntity` SET `_id` = ?,`tmdbid` = ?,`imdbid` = ?,`traktid` = ?,`tvdbid` = ?,`title` = ?,`originalTitle` = ?,`overview` = ?,`releaseDate` = ?,`poster` = ?,`backdrop` = ?,`tagLine` = ?,`logo` = ?,`runtime` = ?,`genres` = ?,`certification` = ?,`tmdbVotes` = ?,`imdbVotes` = ?,`traktVotes` = ?,`tvdbVotes` = ?,`userVotes` = ?,`tmdbRating` = ?,`imdbRating` = ?,`traktRating` = ?,`tvdbRating` = ?,`userRating` = ?,`collected_at` = ?,`watched_at` = ?,`watchlist_at` = ?,`focus_at` = ?,`plays` = ?,`position` = ?,`hidden` = ? WHERE `_id` = ?"
        /**
         * Positions 1 to 33 must match InsertAdapter.bind exactly since both follow the same
         * column order; a change to the column list has to be made in both adapters and in every
         * reader below.
         */
        override fun bind(statement: SupportSQLiteStatement, value: MovieEntity) {
            // Position 1 sets _id to the entity's own key, which is bound again at position 34, so
            // the row keeps its key.
            statement.bindLong(1, value._id)
            val ids = value.ids
            if (ids != null) {
                if (ids.tmdbid == null) statement.bindNull(2) else statement.bindLong(2, ids.tmdbid!!.toLong())
                if (ids.imdbid == null) statement.bindNull(3) else statement.bindString(3, ids.imdbid!!)
                if (ids.traktid == null) statement.bindNull(4) else statement.bindLong(4, ids.traktid!!.toLong())
                if (ids.tvdbid == null) statement.bindNull(5) else statement.bindLong(5, ids.tvdbid!!.toLong())
            } else {
                // Same bindNulls range as on insert, positions 2–5.
                NullBindings.bindNulls(statement, 2, 3, 4, 5)
            }
            val general = value.general
            if(general != null) {
                if (general.title == null) statement.bindNull(6) else statement.bindString(6, general.title!!)
                if (general.originalTitle == null) statement.bindNull(7) else statement.bindString(7, general.originalTitle!!)
                if (general.overview == null) statement.bindNull(8) else statement.bindString(8, general.overview!!)
                // releaseDate again goes in without a null check, the same as on insert.
                statement.bindLong(9, general.releaseDate)
                if (general.poster == null) statement.bindNull(10) else statement.bindString(10, general.poster!!)
                if (general.backdrop == null) statement.bindNull(11) else statement.bindString(11, general.backdrop!!)
                if (general.tagLine == null) statement.bindNull(12) else statement.bindString(12, general.tagLine!!)
                if (general.logo == null) statement.bindNull(13) else statement.bindString(13, general.logo!!)
                if (general.runtime == null) statement.bindNull(14) else statement.bindLong(14, general.runtime!!.toLong())
                val _tmp_1: String? = ListConverter.fromList(general.genres)
                if (_tmp_1 == null) statement.bindNull(15) else statement.bindString(15, _tmp_1)
                if (general.certification == null) statement.bindNull(16) else statement.bindString(16, general.certification!!)
            } else {
                NullBindings.bindNulls(statement, 6, 7, 8, 9)
                NullBindings.bindNulls(statement, 10, 11, 12, 13)
                statement.bindNull(14)
                statement.bindNull(15)
                statement.bindNull(16)
            }
            val rating = value.rating
            if(rating != null) {
                if (rating.tmdbVotes == null) statement.bindNull(17) else statement.bindLong(17, rating.tmdbVotes!!.toLong())
                if (rating.imdbVotes == null) statement.bindNull(18) else statement.bindLong(18, rating.imdbVotes!!.toLong())
                if (rating.traktVotes == null) statement.bindNull(19) else statement.bindLong(19, rating.traktVotes!!.toLong())
                if (rating.tvdbVotes == null) statement.bindNull(20) else statement.bindLong(20, rating.tvdbVotes!!.toLong())
                if (rating.userVotes == null) statement.bindNull(21) else statement.bindLong(21, rating.userVotes!!.toLong())
                if (rating.tmdbRating == null) statement.bindNull(22) else statement.bindDouble(22, rating.tmdbRating!!)
                if (rating.imdbRating == null) statement.bindNull(23) else statement.bindDouble(23, rating.imdbRating!!)
                if (rating.traktRating == null) statement.bindNull(24) else statement.bindDouble(24, rating.traktRating!!)
                if (rating.tvdbRating == null) statement.bindNull(25) else statement.bindDouble(25, rating.tvdbRating!!)
                if (rating.userRating == null) statement.bindNull(26) else statement.bindDouble(26, rating.userRating!!)
            } else {
                NullBindings.bindNulls(statement, 17, 18, 19, 20)
                NullBindings.bindNulls(statement, 21, 22, 23, 24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
            val userAction = value.userAction
            if(userAction != null) {
                val _tmp_2: String? = converters.fromInstant(userAction.collected_at)
                if (_tmp_2 == null) statement.bindNull(27) else statement.bindString(27, _tmp_2)
                val _tmp_3: String? = converters.fromInstant(userAction.watched_at)
                if (_tmp_3 == null) statement.bindNull(28) else statement.bindString(28, _tmp_3)
                val _tmp_4: String? = converters.fromInstant(userAction.watchlist_at)
                if (_tmp_4 == null) statement.bindNull(29) else statement.bindString(29, _tmp_4)
                val _tmp_5: String? = converters.fromInstant(userAction.focus_at)
                if (_tmp_5 == null) statement.bindNull(30) else statement.bindString(30, _tmp_5)
                statement.bindLong(31, userAction.plays.toLong())
                statement.bindLong(32, userAction.position)
                statement.bindLong(33, (if (userAction.hidden) 1 else 0).toLong())
            } else {
                NullBindings.bindNulls(statement, 27, 28, 29, 30)
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
            }
            // The WHERE key. handle reports the number of rows this matched: an entity whose _id
            // is 12 updates the row keyed 12 and yields 1, while an _id with no stored row yields
            // 0 and changes nothing.
            statement.bindLong(34, value._id)
        }
    }

    /**
     * Saves a movie by external ids: if a stored row matches any of its tmdb, imdb or trakt ids
     * through findByIds, the stored key is reused and that row is overwritten; otherwise a new row
     * is inserted. The lookup and the write are separate calls, each with its own read or
     * transaction, not one shared transaction.
     */
    override fun upsert(movie: MovieEntity): Long {
        // findMatch keeps only the first matching row, so when several stored rows share one of
        // these ids, just one of them is chosen for the update.
        val item = findByIds(movie.ids)
        return if(item != null) {
            // Called with the incoming movie and the stored row before the key is copied, so at
            // this point movie._id still holds the caller's value.
            k_2.L0(movie, item)
            // Copying the stored key is what makes update target the existing row, because
            // UpdateAdapter binds _id both as the new value and as the WHERE key. Without it, a
            // new movie with _id 0 would match no row and update would return 0.
            movie._id = item._id
            // update returns an Int row count, widened here; on this path the result is a count
            // such as 1, while the insert path returns a row id.
            update(movie).toLong()
        }else{
            // No stored match: the movie is written as a new row and the id reported by
            // insertAndReturnId is returned.
            insert(movie)
        }
    }

    /**
     * Page of watchlisted movies, up to 20 per call starting at row offset. Rows without a
     * watchlist time are filtered out, and the rest are sorted descending by the stored
     * watchlist_at text.
     */
    override fun recentlyWatchlisted(offset: Int) : ArrayList<MovieEntity> {
        // The two flags pick one of two sort keys. With the first flag 0, CASE WHEN 0 = 1 yields
        // NULL for every row, so that key orders nothing; with the second flag 0, CASE WHEN 0 = 0
        // yields watchlist_at, which is then sorted DESC. Binding 1 and 1 instead would leave only
        // the ascending key active.
        val _sql: String = "SELECT * FROM MovieEntity WHERE watchlist_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN watchlist_at END ASC, CASE WHEN ? = 0 THEN watchlist_at END DESC limit ? offset ? "
        // acquire takes a statement from Room's shared pool sized for four arguments; it goes back
        // to the pool through release in the finally block and is not used after that.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        // First flag: 0 switches the ascending key off.
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 2
        // Second flag: 0 switches the descending key on.
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 3
        // Page size. With 20 here and an offset of 40, the query returns rows 41 to 60 of the
        // sorted set, or fewer near the end.
        _statement.bindLong(_argIndex, 20)
        _argIndex = 4
        // offset counts rows, not pages, so callers move forward by adding 20 per page; the Int is
        // widened to fit bindLong.
        _statement.bindLong(_argIndex, offset.toLong())
        // The read below blocks the calling thread, so Room's check runs first and fails fast when
        // the thread is inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        // Only this index gets a starting value; every index, this one included, is assigned from
        // the cursor before any row is read, so that starting 0 is never used.
        var _cursorIndexOfId = 0
        var _cursorIndexOfIdsTmdbid: Int
        var _cursorIndexOfIdsImdbid: Int
        var _cursorIndexOfIdsTraktid: Int
        var _cursorIndexOfIdsTvdbid: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfOriginalTitle: Int
        var _cursorIndexOfOverview: Int
        var _cursorIndexOfReleaseDate: Int
        var _cursorIndexOfPoster: Int
        var _cursorIndexOfBackdrop: Int
        var _cursorIndexOfTagLine: Int
        var _cursorIndexOfLogo: Int
        var _cursorIndexOfRuntime: Int
        var _cursorIndexOfGenres: Int
        var _cursorIndexOfCertification: Int
        var _cursorIndexOfTmdbVotes: Int
        var _cursorIndexOfImdbVotes: Int
        var _cursorIndexOfTraktVotes: Int
        var _cursorIndexOfTvdbVotes: Int
        var _cursorIndexOfUserVotes: Int
        var _cursorIndexOfTmdbRating: Int
        var _cursorIndexOfImdbRating: Int
        var _cursorIndexOfTraktRating: Int
        var _cursorIndexOfTvdbRating: Int
        var _cursorIndexOfUserRating: Int
        var _cursorIndexOfCollectedAt: Int
        var _cursorIndexOfWatchedAt: Int
        var _cursorIndexOfWatchlistAt: Int
        var _cursorIndexOfFocusAt: Int
        var _cursorIndexOfPlays: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfHidden: Int
        // The cursor comes from k_2.W0 with the database and the bound statement; everything after
        // it runs inside try so the cursor is closed and the statement released even if mapping a
        // row throws.
        val _cursor: Cursor = k_2.W0(database, _statement, false)
        try {
            // Each column name is passed once, before the loop, and the Int returned is used as
            // that column's position for every row; with SELECT *, no column position is
            // hard-coded.
            _cursorIndexOfId = k_2.W(_cursor, "_id")
            _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
            _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
            _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
            _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
            _cursorIndexOfTitle = k_2.W(_cursor, "title")
            _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
            _cursorIndexOfOverview = k_2.W(_cursor, "overview")
            _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
            _cursorIndexOfPoster = k_2.W(_cursor, "poster")
            _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
            _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
            _cursorIndexOfLogo = k_2.W(_cursor, "logo")
            _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
            _cursorIndexOfGenres = k_2.W(_cursor, "genres")
            _cursorIndexOfCertification = k_2.W(_cursor, "certification")
            _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
            _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
            _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
            _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
            _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
            _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
            _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
            _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
            _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
            _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
            _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
            _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
            _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
            _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
            _cursorIndexOfPlays = k_2.W(_cursor, "plays")
            _cursorIndexOfPosition = k_2.W(_cursor, "position")
            _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
            // Capacity is set to the row count, at most 20 here because of the LIMIT, so the list
            // does not have to grow while it fills.
            val _result: ArrayList<MovieEntity> = ArrayList<MovieEntity>(_cursor.getCount())
            // One MovieEntity per row, in cursor order, which is the SQL order; an empty page
            // gives an empty list, not null.
            while (_cursor.moveToNext()) {
                val _item: MovieEntity
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpIds: Ids
                // Ids, Rating and UserAction are built empty and filled by assignment, while
                // GeneralInfo is built through its constructor in one expression.
                _tmpIds = Ids()
                // Each nullable numeric id checks isNull first; getInt returns a plain int, so the
                // check is what turns a NULL column into Kotlin null.
                val _tmpIdsTmdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                    _tmpIdsTmdbid = null
                } else {
                    _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                }
                _tmpIds.tmdbid = _tmpIdsTmdbid
                val _tmpIdsImdbid: String?
                if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                    _tmpIdsImdbid = null
                } else {
                    _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                }
                _tmpIds.imdbid = _tmpIdsImdbid
                val _tmpIdsTraktid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                    _tmpIdsTraktid = null
                } else {
                    _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                }
                _tmpIds.traktid = _tmpIdsTraktid
                val _tmpIdsTvdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                    _tmpIdsTvdbid = null
                } else {
                    _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                }
                _tmpIds.tvdbid = _tmpIdsTvdbid
                val _tmpGeneral: GeneralInfo
                // Arguments are positional and must follow GeneralInfo's constructor order.
                // releaseDate is read with getLong and no isNull check, matching its unconditional
                // bind; genres text goes through ListConverter.toList, which receives null when
                // the column is NULL.
                _tmpGeneral = GeneralInfo(
                    if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                    if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                    _cursor.getLong(_cursorIndexOfReleaseDate),
                    if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                    if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                    if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                    if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                    if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                    ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                    if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                val _tmpRating: Rating
                _tmpRating = Rating()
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
                val _tmpUserAction: UserAction
                // Timestamps come back as text and are turned into instants by the same converters
                // instance used in bind; a NULL column hands toInstant a null.
                _tmpUserAction = UserAction()
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                _tmpUserAction.collected_at = converters.toInstant(_tmp)
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                // plays and position are read with no isNull check, so these columns are expected
                // to hold numbers.
                _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                // Any non-zero stored value reads as true, matching the 1 or 0 written by both
                // adapters.
                _tmpUserAction.hidden = _tmp_4 != 0
                _item =
                    MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block below before the caller gets
            // the list.
            return _result
        } finally {
            // The cursor is closed before the statement is released; both happen on success and on
            // exception.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Page of watched movies, up to 20 rows from offset, limited to rows that have a watched_at
     * value. Binding, cursor walk and cleanup follow recentlyWatchlisted; only the column in WHERE
     * and ORDER BY differs.
     */
    override fun recentlyWatched(offset: Int) : ArrayList<MovieEntity> {
        // Same flag scheme as recentlyWatchlisted: both flags are 0, so only the descending watched_at
        // key is in effect. Rows with NULL watched_at are excluded by WHERE, so no NULLs reach the
        // sort.
        val _sql: String = "SELECT * FROM MovieEntity WHERE watched_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN watched_at END ASC, CASE WHEN ? = 0 THEN watched_at END DESC limit ? offset ? "
        // Four arguments: the two sort flags, the limit and the offset, bound in that order to the
        // four markers.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 2
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 3
        // The LIMIT marker. A first call with offset 0 gets rows 1 to 20; the next call with
        // offset 20 gets rows 21 to 40.
        _statement.bindLong(_argIndex, 20)
        _argIndex = 4
        _statement.bindLong(_argIndex, offset.toLong())
        // Checked before the cursor is opened, since the read that follows blocks.
        database.assertNotSuspendingTransaction()
        var _cursorIndexOfId = 0
        var _cursorIndexOfIdsTmdbid: Int
        var _cursorIndexOfIdsImdbid: Int
        var _cursorIndexOfIdsTraktid: Int
        var _cursorIndexOfIdsTvdbid: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfOriginalTitle: Int
        var _cursorIndexOfOverview: Int
        var _cursorIndexOfReleaseDate: Int
        var _cursorIndexOfPoster: Int
        var _cursorIndexOfBackdrop: Int
        var _cursorIndexOfTagLine: Int
        var _cursorIndexOfLogo: Int
        var _cursorIndexOfRuntime: Int
        var _cursorIndexOfGenres: Int
        var _cursorIndexOfCertification: Int
        var _cursorIndexOfTmdbVotes: Int
        var _cursorIndexOfImdbVotes: Int
        var _cursorIndexOfTraktVotes: Int
        var _cursorIndexOfTvdbVotes: Int
        var _cursorIndexOfUserVotes: Int
        var _cursorIndexOfTmdbRating: Int
        var _cursorIndexOfImdbRating: Int
        var _cursorIndexOfTraktRating: Int
        var _cursorIndexOfTvdbRating: Int
        var _cursorIndexOfUserRating: Int
        var _cursorIndexOfCollectedAt: Int
        var _cursorIndexOfWatchedAt: Int
        var _cursorIndexOfWatchlistAt: Int
        var _cursorIndexOfFocusAt: Int
        var _cursorIndexOfPlays: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfHidden: Int
        // Opened only after all four arguments are bound; the try that follows guarantees the
        // cursor is closed.
        val _cursor: Cursor = k_2.W0(database, _statement, false)
        try {
            // The positions obtained here stay fixed for the whole loop; renaming a table column
            // means changing the name string here and in every other reader.
            _cursorIndexOfId = k_2.W(_cursor, "_id")
            _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
            _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
            _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
            _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
            _cursorIndexOfTitle = k_2.W(_cursor, "title")
            _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
            _cursorIndexOfOverview = k_2.W(_cursor, "overview")
            _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
            _cursorIndexOfPoster = k_2.W(_cursor, "poster")
            _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
            _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
            _cursorIndexOfLogo = k_2.W(_cursor, "logo")
            _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
            _cursorIndexOfGenres = k_2.W(_cursor, "genres")
            _cursorIndexOfCertification = k_2.W(_cursor, "certification")
            _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
            _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
            _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
            _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
            _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
            _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
            _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
            _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
            _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
            _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
            _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
            _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
            _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
            _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
            _cursorIndexOfPlays = k_2.W(_cursor, "plays")
            _cursorIndexOfPosition = k_2.W(_cursor, "position")
            _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
            // Sized from getCount, which cannot exceed 20 for this query.
            val _result: ArrayList<MovieEntity> = ArrayList<MovieEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: MovieEntity
                val _tmpId: Long
                // The key is read first and passed to the entity unchanged, so an entity from this
                // list can be handed back to update and hit the same row.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpIds: Ids
                _tmpIds = Ids()
                val _tmpIdsTmdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                    _tmpIdsTmdbid = null
                } else {
                    _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                }
                _tmpIds.tmdbid = _tmpIdsTmdbid
                val _tmpIdsImdbid: String?
                if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                    _tmpIdsImdbid = null
                } else {
                    _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                }
                _tmpIds.imdbid = _tmpIdsImdbid
                val _tmpIdsTraktid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                    _tmpIdsTraktid = null
                } else {
                    _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                }
                _tmpIds.traktid = _tmpIdsTraktid
                val _tmpIdsTvdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                    _tmpIdsTvdbid = null
                } else {
                    _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                }
                _tmpIds.tvdbid = _tmpIdsTvdbid
                val _tmpGeneral: GeneralInfo
                // Same positional GeneralInfo build as in the other readers; title, originalTitle
                // and overview share the String? type, so a changed constructor order would mix
                // them up without a compile error.
                _tmpGeneral = GeneralInfo(
                    if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                    if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                    _cursor.getLong(_cursorIndexOfReleaseDate),
                    if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                    if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                    if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                    if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                    if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                    ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                    if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                val _tmpRating: Rating
                // Rating starts empty and each of its ten fields is assigned after its own isNull
                // check: votes through getInt, scores through getDouble.
                _tmpRating = Rating()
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
                val _tmpUserAction: UserAction
                _tmpUserAction = UserAction()
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                _tmpUserAction.collected_at = converters.toInstant(_tmp)
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                // watched_at is never NULL in this result because of the WHERE clause, yet it goes
                // through the same null-aware path as the other three timestamps.
                _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                _tmpUserAction.hidden = _tmp_4 != 0
                _item =
                    MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
                // Rows are appended in query order, so the list keeps the descending watched_at
                // order.
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and then the statement goes back to the pool; neither is
            // touched after this.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Page of movies with a collected_at value, 20 per call, descending by the stored collected_at
     * text. Apart from the column name, the SQL and the mapping match recentlyWatched.
     */
    override fun recentlyCollected(offset: Int) : ArrayList<MovieEntity> {
        // Rows with a NULL collected_at are dropped by WHERE, so the active DESC key never has
        // NULLs to place. As in recentlyWatchlisted, the flag pair 0, 0 leaves only the descending
        // key in force.
        val _sql: String = "SELECT * FROM MovieEntity WHERE collected_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN collected_at END ASC, CASE WHEN ? = 0 THEN collected_at END DESC limit ? offset ? "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 2
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 3
        // Fixed page size of 20; the method has no parameter to change it.
        _statement.bindLong(_argIndex, 20)
        _argIndex = 4
        // Example: offset 60 skips the first 60 matching rows and returns up to the next 20.
        _statement.bindLong(_argIndex, offset.toLong())
        database.assertNotSuspendingTransaction()
        var _cursorIndexOfId = 0
        var _cursorIndexOfIdsTmdbid: Int
        var _cursorIndexOfIdsImdbid: Int
        var _cursorIndexOfIdsTraktid: Int
        var _cursorIndexOfIdsTvdbid: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfOriginalTitle: Int
        var _cursorIndexOfOverview: Int
        var _cursorIndexOfReleaseDate: Int
        var _cursorIndexOfPoster: Int
        var _cursorIndexOfBackdrop: Int
        var _cursorIndexOfTagLine: Int
        var _cursorIndexOfLogo: Int
        var _cursorIndexOfRuntime: Int
        var _cursorIndexOfGenres: Int
        var _cursorIndexOfCertification: Int
        var _cursorIndexOfTmdbVotes: Int
        var _cursorIndexOfImdbVotes: Int
        var _cursorIndexOfTraktVotes: Int
        var _cursorIndexOfTvdbVotes: Int
        var _cursorIndexOfUserVotes: Int
        var _cursorIndexOfTmdbRating: Int
        var _cursorIndexOfImdbRating: Int
        var _cursorIndexOfTraktRating: Int
        var _cursorIndexOfTvdbRating: Int
        var _cursorIndexOfUserRating: Int
        var _cursorIndexOfCollectedAt: Int
        var _cursorIndexOfWatchedAt: Int
        var _cursorIndexOfWatchlistAt: Int
        var _cursorIndexOfFocusAt: Int
        var _cursorIndexOfPlays: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfHidden: Int
        // The cursor is opened only after the four arguments are bound, and closed in the finally
        // block.
        val _cursor: Cursor = k_2.W0(database, _statement, false)
        try {
            _cursorIndexOfId = k_2.W(_cursor, "_id")
            _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
            _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
            _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
            _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
            _cursorIndexOfTitle = k_2.W(_cursor, "title")
            _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
            _cursorIndexOfOverview = k_2.W(_cursor, "overview")
            _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
            _cursorIndexOfPoster = k_2.W(_cursor, "poster")
            _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
            _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
            _cursorIndexOfLogo = k_2.W(_cursor, "logo")
            _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
            _cursorIndexOfGenres = k_2.W(_cursor, "genres")
            _cursorIndexOfCertification = k_2.W(_cursor, "certification")
            _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
            _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
            _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
            _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
            _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
            _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
            _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
            _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
            _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
            _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
            _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
            _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
            _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
            _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
            _cursorIndexOfPlays = k_2.W(_cursor, "plays")
            _cursorIndexOfPosition = k_2.W(_cursor, "position")
            _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
            // When nothing has been collected, or offset is past the last matching row, the cursor
            // is empty and this list stays empty.
            val _result: ArrayList<MovieEntity> = ArrayList<MovieEntity>(_cursor.getCount())
            // moveToNext starts before the first row, so its first call lands on row one; the loop
            // ends when it returns false.
            while (_cursor.moveToNext()) {
                val _item: MovieEntity
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpIds: Ids
                // A fresh Ids per row, so entities in the returned list never share embedded
                // objects.
                _tmpIds = Ids()
                val _tmpIdsTmdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                    _tmpIdsTmdbid = null
                } else {
                    _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                }
                _tmpIds.tmdbid = _tmpIdsTmdbid
                val _tmpIdsImdbid: String?
                if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                    _tmpIdsImdbid = null
                } else {
                    _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                }
                _tmpIds.imdbid = _tmpIdsImdbid
                val _tmpIdsTraktid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                    _tmpIdsTraktid = null
                } else {
                    _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                }
                _tmpIds.traktid = _tmpIdsTraktid
                val _tmpIdsTvdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                    _tmpIdsTvdbid = null
                } else {
                    _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                }
                _tmpIds.tvdbid = _tmpIdsTvdbid
                val _tmpGeneral: GeneralInfo
                // Text columns map NULL to null one by one; genres is the only one of them that
                // passes through a converter.
                _tmpGeneral = GeneralInfo(
                    if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                    if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                    _cursor.getLong(_cursorIndexOfReleaseDate),
                    if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                    if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                    if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                    if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                    if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                    ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                    if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                val _tmpRating: Rating
                _tmpRating = Rating()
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
                val _tmpUserAction: UserAction
                _tmpUserAction = UserAction()
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                // collected_at decides membership in this page and is rebuilt here like any other
                // timestamp, through converters.toInstant.
                _tmpUserAction.collected_at = converters.toInstant(_tmp)
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                _tmpUserAction.hidden = _tmp_4 != 0
                _item =
                    MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
                _result.add(_item)
            }
            return _result
        } finally {
            // finally runs whether the loop finished or a getter threw, so the pooled statement is
            // returned either way.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * All movies with a watched_at value, 20 per page, ordered by title rather than by time. With
     * the flags fixed at 0, 0 this is descending title order.
     */
    override fun watched(offset: Int) : ArrayList<MovieEntity> {
        // Same CASE flag scheme as the time-ordered lists, but the key is title. SQLite sorts NULL
        // below any text, so in this DESC order rows with a NULL title come after all titled rows,
        // e.g. 'Zodiac', then 'Alien', then untitled ones.
        val _sql: String = "SELECT * FROM MovieEntity WHERE watched_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN title END ASC, CASE WHEN ? = 0 THEN title END DESC limit ? offset ? "
        // The statement is acquired, bound and executed within this call only, and released before
        // the method returns.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 2
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 3
        // Page size 20, the same value bound by all six list methods in this class.
        _statement.bindLong(_argIndex, 20)
        _argIndex = 4
        // offset 0 gives the first page; each later page adds 20.
        _statement.bindLong(_argIndex, offset.toLong())
        database.assertNotSuspendingTransaction()
        var _cursorIndexOfId = 0
        var _cursorIndexOfIdsTmdbid: Int
        var _cursorIndexOfIdsImdbid: Int
        var _cursorIndexOfIdsTraktid: Int
        var _cursorIndexOfIdsTvdbid: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfOriginalTitle: Int
        var _cursorIndexOfOverview: Int
        var _cursorIndexOfReleaseDate: Int
        var _cursorIndexOfPoster: Int
        var _cursorIndexOfBackdrop: Int
        var _cursorIndexOfTagLine: Int
        var _cursorIndexOfLogo: Int
        var _cursorIndexOfRuntime: Int
        var _cursorIndexOfGenres: Int
        var _cursorIndexOfCertification: Int
        var _cursorIndexOfTmdbVotes: Int
        var _cursorIndexOfImdbVotes: Int
        var _cursorIndexOfTraktVotes: Int
        var _cursorIndexOfTvdbVotes: Int
        var _cursorIndexOfUserVotes: Int
        var _cursorIndexOfTmdbRating: Int
        var _cursorIndexOfImdbRating: Int
        var _cursorIndexOfTraktRating: Int
        var _cursorIndexOfTvdbRating: Int
        var _cursorIndexOfUserRating: Int
        var _cursorIndexOfCollectedAt: Int
        var _cursorIndexOfWatchedAt: Int
        var _cursorIndexOfWatchlistAt: Int
        var _cursorIndexOfFocusAt: Int
        var _cursorIndexOfPlays: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfHidden: Int
        // The cursor covers at most 20 rows and lives only until the finally block.
        val _cursor: Cursor = k_2.W0(database, _statement, false)
        try {
            _cursorIndexOfId = k_2.W(_cursor, "_id")
            _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
            _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
            _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
            _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
            _cursorIndexOfTitle = k_2.W(_cursor, "title")
            _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
            _cursorIndexOfOverview = k_2.W(_cursor, "overview")
            _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
            _cursorIndexOfPoster = k_2.W(_cursor, "poster")
            _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
            _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
            _cursorIndexOfLogo = k_2.W(_cursor, "logo")
            _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
            _cursorIndexOfGenres = k_2.W(_cursor, "genres")
            _cursorIndexOfCertification = k_2.W(_cursor, "certification")
            _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
            _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
            _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
            _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
            _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
            _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
            _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
            _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
            _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
            _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
            _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
            _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
            _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
            _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
            _cursorIndexOfPlays = k_2.W(_cursor, "plays")
            _cursorIndexOfPosition = k_2.W(_cursor, "position")
            _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
            // Capacity equals the number of rows in this page.
            val _result: ArrayList<MovieEntity> = ArrayList<MovieEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: MovieEntity
                val _tmpId: Long
                // The key is read as a Long, matching the bindLong used for it on write.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpIds: Ids
                _tmpIds = Ids()
                val _tmpIdsTmdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                    _tmpIdsTmdbid = null
                } else {
                    _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                }
                _tmpIds.tmdbid = _tmpIdsTmdbid
                val _tmpIdsImdbid: String?
                if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                    _tmpIdsImdbid = null
                } else {
                    _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                }
                _tmpIds.imdbid = _tmpIdsImdbid
                val _tmpIdsTraktid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                    _tmpIdsTraktid = null
                } else {
                    _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                }
                _tmpIds.traktid = _tmpIdsTraktid
                val _tmpIdsTvdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                    _tmpIdsTvdbid = null
                } else {
                    _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                }
                _tmpIds.tvdbid = _tmpIdsTvdbid
                val _tmpGeneral: GeneralInfo
                // GeneralInfo is built in a single expression, so the order of the eleven
                // arguments is the only link between each column and its field.
                _tmpGeneral = GeneralInfo(
                    if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                    if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                    _cursor.getLong(_cursorIndexOfReleaseDate),
                    if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                    if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                    if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                    if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                    if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                    ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                    if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                val _tmpRating: Rating
                // Rating fields are set one at a time after the empty object is made; a field
                // whose column is NULL ends up null.
                _tmpRating = Rating()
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
                val _tmpUserAction: UserAction
                _tmpUserAction = UserAction()
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                _tmpUserAction.collected_at = converters.toInstant(_tmp)
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                // WHERE guarantees watched_at is non-NULL here, so toInstant always receives text
                // on this path.
                _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                _tmpUserAction.hidden = _tmp_4 != 0
                _item =
                    MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
                // Appending keeps the descending title order from the SQL.
                _result.add(_item)
            }
            return _result
        } finally {
            // Cursor closed first, statement released second, on every exit path.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Page of watchlisted movies sorted by title instead of by watchlist time; recentlyWatchlisted
     * filters the same rows but orders by watchlist_at.
     */
    override fun watchlist(offset: Int) : ArrayList<MovieEntity> {
        // Same title ordering as watched, but filtered on watchlist_at. NULL titles come
        // last.
        val _sql: String = "SELECT * FROM MovieEntity WHERE watchlist_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN title END ASC, CASE WHEN ? = 0 THEN title END DESC limit ? offset ? "
        // Four arguments, matching the four markers in the SQL.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        // The flag values are constants rather than parameters, so callers cannot switch this list
        // to ascending order.
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 2
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 3
        // LIMIT 20, as in the other list readers.
        _statement.bindLong(_argIndex, 20)
        _argIndex = 4
        // offset is a row count; page n, counting from 0, starts at offset 20 × n, e.g. page 3 at
        // 60.
        _statement.bindLong(_argIndex, offset.toLong())
        database.assertNotSuspendingTransaction()
        var _cursorIndexOfId = 0
        var _cursorIndexOfIdsTmdbid: Int
        var _cursorIndexOfIdsImdbid: Int
        var _cursorIndexOfIdsTraktid: Int
        var _cursorIndexOfIdsTvdbid: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfOriginalTitle: Int
        var _cursorIndexOfOverview: Int
        var _cursorIndexOfReleaseDate: Int
        var _cursorIndexOfPoster: Int
        var _cursorIndexOfBackdrop: Int
        var _cursorIndexOfTagLine: Int
        var _cursorIndexOfLogo: Int
        var _cursorIndexOfRuntime: Int
        var _cursorIndexOfGenres: Int
        var _cursorIndexOfCertification: Int
        var _cursorIndexOfTmdbVotes: Int
        var _cursorIndexOfImdbVotes: Int
        var _cursorIndexOfTraktVotes: Int
        var _cursorIndexOfTvdbVotes: Int
        var _cursorIndexOfUserVotes: Int
        var _cursorIndexOfTmdbRating: Int
        var _cursorIndexOfImdbRating: Int
        var _cursorIndexOfTraktRating: Int
        var _cursorIndexOfTvdbRating: Int
        var _cursorIndexOfUserRating: Int
        var _cursorIndexOfCollectedAt: Int
        var _cursorIndexOfWatchedAt: Int
        var _cursorIndexOfWatchlistAt: Int
        var _cursorIndexOfFocusAt: Int
        var _cursorIndexOfPlays: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfHidden: Int
        // The cursor runs the bound statement; the try that follows owns its cleanup.
        val _cursor: Cursor = k_2.W0(database, _statement, false)
        try {
            _cursorIndexOfId = k_2.W(_cursor, "_id")
            _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
            _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
            _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
            _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
            _cursorIndexOfTitle = k_2.W(_cursor, "title")
            _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
            _cursorIndexOfOverview = k_2.W(_cursor, "overview")
            _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
            _cursorIndexOfPoster = k_2.W(_cursor, "poster")
            _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
            _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
            _cursorIndexOfLogo = k_2.W(_cursor, "logo")
            _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
            _cursorIndexOfGenres = k_2.W(_cursor, "genres")
            _cursorIndexOfCertification = k_2.W(_cursor, "certification")
            _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
            _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
            _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
            _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
            _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
            _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
            _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
            _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
            _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
            _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
            _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
            _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
            _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
            _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
            _cursorIndexOfPlays = k_2.W(_cursor, "plays")
            _cursorIndexOfPosition = k_2.W(_cursor, "position")
            _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
            // At most 20 entries because of the LIMIT.
            val _result: ArrayList<MovieEntity> = ArrayList<MovieEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: MovieEntity
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpIds: Ids
                // Every row gets its own Ids object, filled field by field below.
                _tmpIds = Ids()
                val _tmpIdsTmdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                    _tmpIdsTmdbid = null
                } else {
                    _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                }
                _tmpIds.tmdbid = _tmpIdsTmdbid
                val _tmpIdsImdbid: String?
                if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                    _tmpIdsImdbid = null
                } else {
                    _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                }
                _tmpIds.imdbid = _tmpIdsImdbid
                val _tmpIdsTraktid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                    _tmpIdsTraktid = null
                } else {
                    _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                }
                _tmpIds.traktid = _tmpIdsTraktid
                val _tmpIdsTvdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                    _tmpIdsTvdbid = null
                } else {
                    _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                }
                _tmpIds.tvdbid = _tmpIdsTvdbid
                val _tmpGeneral: GeneralInfo
                // Column-to-field mapping by argument position, the same as in every other reader
                // in this class.
                _tmpGeneral = GeneralInfo(
                    if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                    if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                    _cursor.getLong(_cursorIndexOfReleaseDate),
                    if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                    if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                    if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                    if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                    if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                    ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                    if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                val _tmpRating: Rating
                // Rating is assembled by assignment after each isNull check.
                _tmpRating = Rating()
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
                val _tmpUserAction: UserAction
                _tmpUserAction = UserAction()
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                _tmpUserAction.collected_at = converters.toInstant(_tmp)
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                // watchlist_at is the filter column here, so it is non-NULL in every row read.
                _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                _tmpUserAction.hidden = _tmp_4 != 0
                _item =
                    MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
                // Rows are added in title order as delivered by the cursor.
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the statement released even when an exception ends the loop
            // early.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Movies that have a collected_at value, ordered by title descending, 20 per call; the
     * title-ordered counterpart of recentlyCollected.
     */
    override fun collections(offset: Int) : ArrayList<MovieEntity> {
        // The ascending branch of the ORDER BY stays inactive with the flags bound below, but both
        // flag markers still need a value because acquire reserved four.
        val _sql: String = "SELECT * FROM MovieEntity WHERE collected_at IS NOT NULL ORDER BY CASE WHEN ? = 1 THEN title END ASC, CASE WHEN ? = 0 THEN title END DESC limit ? offset ? "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 2
        _statement.bindLong(_argIndex, 0L)
        _argIndex = 3
        // Page size 20.
        _statement.bindLong(_argIndex, 20)
        _argIndex = 4
        // offset is widened from Int to Long for bindLong; offset 20 returns the second page.
        _statement.bindLong(_argIndex, offset.toLong())
        database.assertNotSuspendingTransaction()
        var _cursorIndexOfId = 0
        var _cursorIndexOfIdsTmdbid: Int
        var _cursorIndexOfIdsImdbid: Int
        var _cursorIndexOfIdsTraktid: Int
        var _cursorIndexOfIdsTvdbid: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfOriginalTitle: Int
        var _cursorIndexOfOverview: Int
        var _cursorIndexOfReleaseDate: Int
        var _cursorIndexOfPoster: Int
        var _cursorIndexOfBackdrop: Int
        var _cursorIndexOfTagLine: Int
        var _cursorIndexOfLogo: Int
        var _cursorIndexOfRuntime: Int
        var _cursorIndexOfGenres: Int
        var _cursorIndexOfCertification: Int
        var _cursorIndexOfTmdbVotes: Int
        var _cursorIndexOfImdbVotes: Int
        var _cursorIndexOfTraktVotes: Int
        var _cursorIndexOfTvdbVotes: Int
        var _cursorIndexOfUserVotes: Int
        var _cursorIndexOfTmdbRating: Int
        var _cursorIndexOfImdbRating: Int
        var _cursorIndexOfTraktRating: Int
        var _cursorIndexOfTvdbRating: Int
        var _cursorIndexOfUserRating: Int
        var _cursorIndexOfCollectedAt: Int
        var _cursorIndexOfWatchedAt: Int
        var _cursorIndexOfWatchlistAt: Int
        var _cursorIndexOfFocusAt: Int
        var _cursorIndexOfPlays: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfHidden: Int
        // Opened after binding; closed in the finally block below.
        val _cursor: Cursor = k_2.W0(database, _statement, false)
        try {
            _cursorIndexOfId = k_2.W(_cursor, "_id")
            _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
            _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
            _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
            _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
            _cursorIndexOfTitle = k_2.W(_cursor, "title")
            _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
            _cursorIndexOfOverview = k_2.W(_cursor, "overview")
            _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
            _cursorIndexOfPoster = k_2.W(_cursor, "poster")
            _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
            _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
            _cursorIndexOfLogo = k_2.W(_cursor, "logo")
            _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
            _cursorIndexOfGenres = k_2.W(_cursor, "genres")
            _cursorIndexOfCertification = k_2.W(_cursor, "certification")
            _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
            _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
            _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
            _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
            _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
            _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
            _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
            _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
            _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
            _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
            _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
            _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
            _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
            _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
            _cursorIndexOfPlays = k_2.W(_cursor, "plays")
            _cursorIndexOfPosition = k_2.W(_cursor, "position")
            _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
            // Sized to this page's row count.
            val _result: ArrayList<MovieEntity> = ArrayList<MovieEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: MovieEntity
                val _tmpId: Long
                // Key taken as stored, so entities from this list can be passed straight to
                // update.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpIds: Ids
                _tmpIds = Ids()
                val _tmpIdsTmdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                    _tmpIdsTmdbid = null
                } else {
                    _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                }
                _tmpIds.tmdbid = _tmpIdsTmdbid
                val _tmpIdsImdbid: String?
                if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                    _tmpIdsImdbid = null
                } else {
                    _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                }
                _tmpIds.imdbid = _tmpIdsImdbid
                val _tmpIdsTraktid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                    _tmpIdsTraktid = null
                } else {
                    _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                }
                _tmpIds.traktid = _tmpIdsTraktid
                val _tmpIdsTvdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                    _tmpIdsTvdbid = null
                } else {
                    _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                }
                _tmpIds.tvdbid = _tmpIdsTvdbid
                val _tmpGeneral: GeneralInfo
                // Eleven positional arguments; genres text goes through ListConverter.toList.
                _tmpGeneral = GeneralInfo(
                    if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                    if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                    _cursor.getLong(_cursorIndexOfReleaseDate),
                    if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                    if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                    if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                    if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                    if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                    ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                    if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                val _tmpRating: Rating
                // An empty Rating, filled below one field at a time.
                _tmpRating = Rating()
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
                val _tmpUserAction: UserAction
                _tmpUserAction = UserAction()
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                // collected_at is non-NULL here because of WHERE, and is rebuilt through
                // converters.toInstant.
                _tmpUserAction.collected_at = converters.toInstant(_tmp)
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                // Non-zero means hidden, matching the 1 or 0 written by the adapters.
                _tmpUserAction.hidden = _tmp_4 != 0
                _item =
                    MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
                // Entities are appended in the SQL's title order.
                _result.add(_item)
            }
            return _result
        } finally {
            // Cursor closed, then the statement released to the pool.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Writes one entity through insertionAdapter inside its own transaction and returns the id the
     * insert reports. Because of the nullif in the SQL, an entity with _id 0 is written with NULL
     * in place of 0.
     */
    override fun insert(movieEntity: MovieEntity): Long {
        // The transaction below is a blocking one, so this check rejects calls made inside a
        // suspending transaction before any work starts.
        database.assertNotSuspendingTransaction()
        // The work commits only if setTransactionSuccessful runs before endTransaction; an
        // exception from the insert skips that call and the transaction rolls back.
        database.beginTransaction()
        try {
            // insertAndReturnId binds the entity through InsertAdapter.bind, runs the statement
            // and returns the row id of the inserted row.
            val _result: Long = insertionAdapter.insertAndReturnId(movieEntity)
            database.setTransactionSuccessful()
            return _result
        } finally {
            // endTransaction runs in finally so the transaction is always closed, whether
            // committed or not.
            database.endTransaction()
        }
    }

    /**
     * Overwrites the stored row whose _id equals the entity's key and returns how many rows
     * changed: 1 for a key that matches one row, 0 for a key with no row.
     */
    override fun update(movieEntity: MovieEntity): Int {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // _total starts at 0 and adds the single handle result, so the value returned equals
            // that result.
            var _total: Int = 0
            _total +=
                    updateAdapter.handle(movieEntity)
            // Marked successful only after handle returned; reaching endTransaction without this
            // rolls back.
            database.setTransactionSuccessful()
            return _total
        } finally {
            // The transaction is ended on every path, including when handle throws.
            database.endTransaction()
        }
    }

    /**
     * Loads one movie by its row key, or null when no row has that key. Unlike the list readers it
     * reads at most the first row and does not loop.
     */
    override fun findById(_id: Long): MovieEntity? {
        // One marker, bound to the key below.
        val _sql: String = "SELECT * FROM MovieEntity WHERE _id=?"
        // Pool slot sized for the single argument.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // _id is already a Long, so it binds without widening.
        _statement.bindLong(_argIndex, _id)
        database.assertNotSuspendingTransaction()
        var _cursorIndexOfId = 0
        var _cursorIndexOfIdsTmdbid: Int
        var _cursorIndexOfIdsImdbid: Int
        var _cursorIndexOfIdsTraktid: Int
        var _cursorIndexOfIdsTvdbid: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfOriginalTitle: Int
        var _cursorIndexOfOverview: Int
        var _cursorIndexOfReleaseDate: Int
        var _cursorIndexOfPoster: Int
        var _cursorIndexOfBackdrop: Int
        var _cursorIndexOfTagLine: Int
        var _cursorIndexOfLogo: Int
        var _cursorIndexOfRuntime: Int
        var _cursorIndexOfGenres: Int
        var _cursorIndexOfCertification: Int
        var _cursorIndexOfTmdbVotes: Int
        var _cursorIndexOfImdbVotes: Int
        var _cursorIndexOfTraktVotes: Int
        var _cursorIndexOfTvdbVotes: Int
        var _cursorIndexOfUserVotes: Int
        var _cursorIndexOfTmdbRating: Int
        var _cursorIndexOfImdbRating: Int
        var _cursorIndexOfTraktRating: Int
        var _cursorIndexOfTvdbRating: Int
        var _cursorIndexOfUserRating: Int
        var _cursorIndexOfCollectedAt: Int
        var _cursorIndexOfWatchedAt: Int
        var _cursorIndexOfWatchlistAt: Int
        var _cursorIndexOfFocusAt: Int
        var _cursorIndexOfPlays: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfHidden: Int
        // The cursor is closed and the statement released in the finally block below.
        val _cursor: Cursor = k_2.W0(database, _statement, false)
        try {
            _cursorIndexOfId = k_2.W(_cursor, "_id")
            _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
            _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
            _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
            _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
            _cursorIndexOfTitle = k_2.W(_cursor, "title")
            _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
            _cursorIndexOfOverview = k_2.W(_cursor, "overview")
            _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
            _cursorIndexOfPoster = k_2.W(_cursor, "poster")
            _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
            _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
            _cursorIndexOfLogo = k_2.W(_cursor, "logo")
            _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
            _cursorIndexOfGenres = k_2.W(_cursor, "genres")
            _cursorIndexOfCertification = k_2.W(_cursor, "certification")
            _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
            _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
            _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
            _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
            _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
            _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
            _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
            _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
            _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
            _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
            _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
            _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
            _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
            _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
            _cursorIndexOfPlays = k_2.W(_cursor, "plays")
            _cursorIndexOfPosition = k_2.W(_cursor, "position")
            _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
            // Assigned exactly once by one of the two branches: moveToFirst is false on an empty
            // result, which is the null case.
            val _result: MovieEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpIds: Ids
                _tmpIds = Ids()
                val _tmpIdsTmdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                    _tmpIdsTmdbid = null
                } else {
                    _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                }
                _tmpIds.tmdbid = _tmpIdsTmdbid
                val _tmpIdsImdbid: String?
                if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                    _tmpIdsImdbid = null
                } else {
                    _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                }
                _tmpIds.imdbid = _tmpIdsImdbid
                val _tmpIdsTraktid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                    _tmpIdsTraktid = null
                } else {
                    _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                }
                _tmpIds.traktid = _tmpIdsTraktid
                val _tmpIdsTvdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                    _tmpIdsTvdbid = null
                } else {
                    _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                }
                _tmpIds.tvdbid = _tmpIdsTvdbid
                val _tmpGeneral: GeneralInfo
                _tmpGeneral = GeneralInfo(
                    if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                    if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                    _cursor.getLong(_cursorIndexOfReleaseDate),
                    if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                    if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                    if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                    if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                    if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                    ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                    if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                val _tmpRating: Rating
                _tmpRating = Rating()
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
                val _tmpUserAction: UserAction
                _tmpUserAction = UserAction()
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                _tmpUserAction.collected_at = converters.toInstant(_tmp)
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                _tmpUserAction.hidden = _tmp_4 != 0
                _result =
                    MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
            } else {
                // No row with that key: the caller gets null, not an exception.
                _result = null
            }
            // Returned from inside try, so the cursor and statement are still cleaned up.
            return _result
        } finally {
            // Cursor closed first, then the statement goes back to the pool.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Looks up a stored movie by external ids. tvdbid is not passed on, so only tmdb, imdb and
     * trakt ids take part in the match; two movies that share only a tvdbid are not found as the
     * same one.
     */
    override fun findByIds(ids: Ids): MovieEntity? {
        // The match uses the Ids returned by safe(), not the object passed in.
        val safeIds = ids.safe()
        return findMatch(safeIds.tmdbid, safeIds.imdbid, safeIds.traktid)
    }

    /**
     * Flow version of findByIds: the same three ids taken from the result of safe() and the same
     * match SQL, but the result is emitted again whenever the MovieEntity table changes.
     */
    override fun observeMovie(ids: Ids): Flow<MovieEntity?> {
        val safeIds = ids.safe()
        return observeMatch(safeIds.tmdbid, safeIds.imdbid, safeIds.traktid)
    }

    /**
     * Builds and binds the match statement once, then hands Room a Callable that re-runs it:
     * CoroutinesRoom.createFlow runs the callable when collected and again each time the
     * MovieEntity table is invalidated, emitting the first matching row or null each time. The
     * false argument means the query is not wrapped in a transaction.
     */
    fun observeMatch(
        tmdbid: Int?,
        imdbid: String?,
        traktid: Int?
    ): Flow<MovieEntity?> {
        // Each id appears twice: once to test that it was given and once to compare. A null id
        // makes its '? IS NOT NULL' false and switches off that OR branch; e.g. tmdbid 550 with
        // the other two null reduces the filter to tmdbid = 550. With all three null, no row can
        // match and the result is null.
        val _sql: String = "SELECT * FROM MovieEntity WHERE (? IS NOT NULL AND tmdbid=?) OR (? IS NOT NULL AND imdbid=?) OR (? IS NOT NULL AND traktid=?)"
        // Six markers for three ids, so acquire is sized to six arguments.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 6)
        var _argIndex: Int = 1
        // Positions 1 and 2 both receive tmdbid, null or not, so the test and the comparison
        // always agree.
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
        // Positions 3 and 4 carry imdbid as text, or NULL for both.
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
        // Positions 5 and 6 carry traktid widened to Long, or NULL for both.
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
        // The table name array tells Room which table's changes trigger a re-run; only writes to
        // MovieEntity wake this Flow.
        return CoroutinesRoom.createFlow(database, false, arrayOf("MovieEntity"), object: Callable<MovieEntity?> {
            // Runs once per emission, reusing the statement bound above, which is why the cursor
            // is closed here but the statement is not.
            override fun call(): MovieEntity? {
                var _cursorIndexOfId = 0
                var _cursorIndexOfIdsTmdbid: Int
                var _cursorIndexOfIdsImdbid: Int
                var _cursorIndexOfIdsTraktid: Int
                var _cursorIndexOfIdsTvdbid: Int
                var _cursorIndexOfTitle: Int
                var _cursorIndexOfOriginalTitle: Int
                var _cursorIndexOfOverview: Int
                var _cursorIndexOfReleaseDate: Int
                var _cursorIndexOfPoster: Int
                var _cursorIndexOfBackdrop: Int
                var _cursorIndexOfTagLine: Int
                var _cursorIndexOfLogo: Int
                var _cursorIndexOfRuntime: Int
                var _cursorIndexOfGenres: Int
                var _cursorIndexOfCertification: Int
                var _cursorIndexOfTmdbVotes: Int
                var _cursorIndexOfImdbVotes: Int
                var _cursorIndexOfTraktVotes: Int
                var _cursorIndexOfTvdbVotes: Int
                var _cursorIndexOfUserVotes: Int
                var _cursorIndexOfTmdbRating: Int
                var _cursorIndexOfImdbRating: Int
                var _cursorIndexOfTraktRating: Int
                var _cursorIndexOfTvdbRating: Int
                var _cursorIndexOfUserRating: Int
                var _cursorIndexOfCollectedAt: Int
                var _cursorIndexOfWatchedAt: Int
                var _cursorIndexOfWatchlistAt: Int
                var _cursorIndexOfFocusAt: Int
                var _cursorIndexOfPlays: Int
                var _cursorIndexOfPosition: Int
                var _cursorIndexOfHidden: Int
                // A new cursor for each run over the same bound statement; unlike the other
                // readers, no assertNotSuspendingTransaction check comes before it.
                val _cursor: Cursor = k_2.W0(database, _statement, false)
                try {
                    _cursorIndexOfId = k_2.W(_cursor, "_id")
                    _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
                    _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
                    _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
                    _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
                    _cursorIndexOfTitle = k_2.W(_cursor, "title")
                    _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
                    _cursorIndexOfOverview = k_2.W(_cursor, "overview")
                    _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
                    _cursorIndexOfPoster = k_2.W(_cursor, "poster")
                    _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
                    _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
                    _cursorIndexOfLogo = k_2.W(_cursor, "logo")
                    _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
                    _cursorIndexOfGenres = k_2.W(_cursor, "genres")
                    _cursorIndexOfCertification = k_2.W(_cursor, "certification")
                    _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
                    _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
                    _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
                    _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
                    _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
                    _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
                    _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
                    _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
                    _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
                    _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
                    _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
                    _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
                    _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
                    _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
                    _cursorIndexOfPlays = k_2.W(_cursor, "plays")
                    _cursorIndexOfPosition = k_2.W(_cursor, "position")
                    _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
                    // First row only; the SQL has no ORDER BY, so when several rows match
                    // different ids, which one comes first is not fixed.
                    val _result: MovieEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpIds: Ids
                        _tmpIds = Ids()
                        val _tmpIdsTmdbid: Int?
                        if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                            _tmpIdsTmdbid = null
                        } else {
                            _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                        }
                        _tmpIds.tmdbid = _tmpIdsTmdbid
                        val _tmpIdsImdbid: String?
                        if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                            _tmpIdsImdbid = null
                        } else {
                            _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                        }
                        _tmpIds.imdbid = _tmpIdsImdbid
                        val _tmpIdsTraktid: Int?
                        if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                            _tmpIdsTraktid = null
                        } else {
                            _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                        }
                        _tmpIds.traktid = _tmpIdsTraktid
                        val _tmpIdsTvdbid: Int?
                        if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                            _tmpIdsTvdbid = null
                        } else {
                            _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                        }
                        _tmpIds.tvdbid = _tmpIdsTvdbid
                        val _tmpGeneral: GeneralInfo
                        _tmpGeneral = GeneralInfo(
                            if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                            if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                            if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                            _cursor.getLong(_cursorIndexOfReleaseDate),
                            if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                            if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                            if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                            if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                            if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                            ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                            if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                        val _tmpRating: Rating
                        _tmpRating = Rating()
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
                        val _tmpUserAction: UserAction
                        _tmpUserAction = UserAction()
                        val _tmp: String?
                        _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                        _tmpUserAction.collected_at = converters.toInstant(_tmp)
                        val _tmp_1: String?
                        _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                        _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                        val _tmp_2: String?
                        _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                        _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                        val _tmp_3: String?
                        _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                        _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                        _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                        _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                        _tmpUserAction.hidden = _tmp_4 != 0
                        _result =
                            MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
                    } else {
                        // No match emits null, so after the matched row is deleted, the next
                        // re-run emits null to collectors.
                        _result = null
                    }
                    return _result
                } finally {
                    // Only the cursor is closed on each run; the statement outlives this call.
                    _cursor.close()
                }
            }

            // The shared statement goes back to the pool only when the Callable object is
            // finalized, since every re-run of call needs it still bound.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Blocking counterpart of observeMatch: same SQL and bindings, read once, returning the first
     * matching row or null. upsert relies on it, through findByIds, to choose between update and
     * insert.
     */
    fun findMatch(
        tmdbid: Int?,
        imdbid: String?,
        traktid: Int?
    ): MovieEntity? {
        // Same filter as observeMatch. A row matches if any one given id equals its column, so a
        // row found by imdbid may carry a different tmdbid than the one asked for.
        val _sql: String = "SELECT * FROM MovieEntity WHERE (? IS NOT NULL AND tmdbid=?) OR (? IS NOT NULL AND imdbid=?) OR (? IS NOT NULL AND traktid=?)"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 6)
        var _argIndex: Int = 1
        // tmdbid goes to positions 1 and 2 together, as NULL or as its widened value.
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
        // Checked after binding and before the blocking read.
        database.assertNotSuspendingTransaction()
        var _cursorIndexOfId = 0
        var _cursorIndexOfIdsTmdbid: Int
        var _cursorIndexOfIdsImdbid: Int
        var _cursorIndexOfIdsTraktid: Int
        var _cursorIndexOfIdsTvdbid: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfOriginalTitle: Int
        var _cursorIndexOfOverview: Int
        var _cursorIndexOfReleaseDate: Int
        var _cursorIndexOfPoster: Int
        var _cursorIndexOfBackdrop: Int
        var _cursorIndexOfTagLine: Int
        var _cursorIndexOfLogo: Int
        var _cursorIndexOfRuntime: Int
        var _cursorIndexOfGenres: Int
        var _cursorIndexOfCertification: Int
        var _cursorIndexOfTmdbVotes: Int
        var _cursorIndexOfImdbVotes: Int
        var _cursorIndexOfTraktVotes: Int
        var _cursorIndexOfTvdbVotes: Int
        var _cursorIndexOfUserVotes: Int
        var _cursorIndexOfTmdbRating: Int
        var _cursorIndexOfImdbRating: Int
        var _cursorIndexOfTraktRating: Int
        var _cursorIndexOfTvdbRating: Int
        var _cursorIndexOfUserRating: Int
        var _cursorIndexOfCollectedAt: Int
        var _cursorIndexOfWatchedAt: Int
        var _cursorIndexOfWatchlistAt: Int
        var _cursorIndexOfFocusAt: Int
        var _cursorIndexOfPlays: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfHidden: Int
        // The cursor is closed and the statement released in the finally block below.
        val _cursor: Cursor = k_2.W0(database, _statement, false)
        try {
            _cursorIndexOfId = k_2.W(_cursor, "_id")
            _cursorIndexOfIdsTmdbid = k_2.W(_cursor, "tmdbid")
            _cursorIndexOfIdsImdbid = k_2.W(_cursor, "imdbid")
            _cursorIndexOfIdsTraktid = k_2.W(_cursor, "traktid")
            _cursorIndexOfIdsTvdbid = k_2.W(_cursor, "tvdbid")
            _cursorIndexOfTitle = k_2.W(_cursor, "title")
            _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle")
            _cursorIndexOfOverview = k_2.W(_cursor, "overview")
            _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate")
            _cursorIndexOfPoster = k_2.W(_cursor, "poster")
            _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop")
            _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine")
            _cursorIndexOfLogo = k_2.W(_cursor, "logo")
            _cursorIndexOfRuntime = k_2.W(_cursor, "runtime")
            _cursorIndexOfGenres = k_2.W(_cursor, "genres")
            _cursorIndexOfCertification = k_2.W(_cursor, "certification")
            _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes")
            _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes")
            _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes")
            _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes")
            _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes")
            _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating")
            _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating")
            _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating")
            _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating")
            _cursorIndexOfUserRating = k_2.W(_cursor, "userRating")
            _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at")
            _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at")
            _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at")
            _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at")
            _cursorIndexOfPlays = k_2.W(_cursor, "plays")
            _cursorIndexOfPosition = k_2.W(_cursor, "position")
            _cursorIndexOfHidden = k_2.W(_cursor, "hidden")
            // moveToFirst is false on an empty result; only then is the result null.
            val _result: MovieEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpIds: Ids
                _tmpIds = Ids()
                val _tmpIdsTmdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTmdbid)) {
                    _tmpIdsTmdbid = null
                } else {
                    _tmpIdsTmdbid = _cursor.getInt(_cursorIndexOfIdsTmdbid)
                }
                _tmpIds.tmdbid = _tmpIdsTmdbid
                val _tmpIdsImdbid: String?
                if (_cursor.isNull(_cursorIndexOfIdsImdbid)) {
                    _tmpIdsImdbid = null
                } else {
                    _tmpIdsImdbid = _cursor.getString(_cursorIndexOfIdsImdbid)
                }
                _tmpIds.imdbid = _tmpIdsImdbid
                val _tmpIdsTraktid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTraktid)) {
                    _tmpIdsTraktid = null
                } else {
                    _tmpIdsTraktid = _cursor.getInt(_cursorIndexOfIdsTraktid)
                }
                _tmpIds.traktid = _tmpIdsTraktid
                val _tmpIdsTvdbid: Int?
                if (_cursor.isNull(_cursorIndexOfIdsTvdbid)) {
                    _tmpIdsTvdbid = null
                } else {
                    _tmpIdsTvdbid = _cursor.getInt(_cursorIndexOfIdsTvdbid)
                }
                _tmpIds.tvdbid = _tmpIdsTvdbid
                val _tmpGeneral: GeneralInfo
                _tmpGeneral = GeneralInfo(
                    if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle),
                    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) null else _cursor.getString(_cursorIndexOfOriginalTitle),
                    if (_cursor.isNull(_cursorIndexOfOverview)) null else _cursor.getString(_cursorIndexOfOverview),
                    _cursor.getLong(_cursorIndexOfReleaseDate),
                    if (_cursor.isNull(_cursorIndexOfPoster)) null else _cursor.getString(_cursorIndexOfPoster),
                    if (_cursor.isNull(_cursorIndexOfBackdrop)) null else _cursor.getString(_cursorIndexOfBackdrop),
                    if (_cursor.isNull(_cursorIndexOfTagLine)) null else _cursor.getString(_cursorIndexOfTagLine),
                    if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo),
                    if (_cursor.isNull(_cursorIndexOfRuntime)) null else _cursor.getInt(_cursorIndexOfRuntime),
                    ListConverter.toList(if (_cursor.isNull(_cursorIndexOfGenres)) null else _cursor.getString(_cursorIndexOfGenres)),
                    if (_cursor.isNull(_cursorIndexOfCertification)) null else _cursor.getString(_cursorIndexOfCertification))
                val _tmpRating: Rating
                _tmpRating = Rating()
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
                val _tmpUserAction: UserAction
                _tmpUserAction = UserAction()
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCollectedAt)) null else _cursor.getString(_cursorIndexOfCollectedAt)
                _tmpUserAction.collected_at = converters.toInstant(_tmp)
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfWatchedAt)) null else _cursor.getString(_cursorIndexOfWatchedAt)
                _tmpUserAction.watched_at = converters.toInstant(_tmp_1)
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfWatchlistAt)) null else _cursor.getString(_cursorIndexOfWatchlistAt)
                _tmpUserAction.watchlist_at = converters.toInstant(_tmp_2)
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfFocusAt)) null else _cursor.getString(_cursorIndexOfFocusAt)
                _tmpUserAction.focus_at = converters.toInstant(_tmp_3)
                _tmpUserAction.plays = _cursor.getInt(_cursorIndexOfPlays)
                _tmpUserAction.position = _cursor.getLong(_cursorIndexOfPosition)
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
                _tmpUserAction.hidden = _tmp_4 != 0
                _result =
                    MovieEntity(_tmpId, _tmpIds, _tmpGeneral, _tmpRating, _tmpUserAction)
            } else {
                // Nothing matched: upsert then takes the insert branch.
                _result = null
            }
            return _result
        } finally {
            // Closed and released in this order on both the success and the exception path.
            _cursor.close()
            _statement.release()
        }
    }
}
