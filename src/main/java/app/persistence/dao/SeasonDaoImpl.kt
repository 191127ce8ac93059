/*
 * Implements SeasonDao with statements over the SeasonEntity table. upsert first looks a season up
 * by series_id and season_number through findBySeriesAndNumber. When one is found, it copies the
 * stored _id onto the given entity and runs update; otherwise it runs insert. insert and update
 * each run their adapter in their own transaction, so the lookup and the write are separate steps.
 * An entity maps to 18 columns: the GeneralInfo fields are flattened into title through
 * certification, booleans are stored as 0 or 1, and genres is stored as text from ListConverter.
 */
package app.persistence.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.SeasonEntity
import com.domain.persistence.entities.embeded.GeneralInfo
import converter.ListConverter

/**
 * Silences warnings for the underscore-prefixed locals and for the database name shared by the
 * constructor parameter and the field.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName",
)
class SeasonDaoImpl(
        database: MVDatabase,
) : SeasonDao {
    /**
     * Stored as RoomDatabase for the transaction and assertion calls; the adapters below receive
     * the same object through the constructor parameter.
     */
    private val database: RoomDatabase = database

    /**
     * Writes all 18 columns with INSERT OR ABORT, so a key clash fails the insert, and the
     * transaction in insert rolls it back.
     */
    private val insertAdapter: EntityInsertionAdapter<SeasonEntity> = object
        : EntityInsertionAdapter<SeasonEntity>(database) {
        // nullif turns a bound _id of 0 into NULL, so a new entity with _id 0 gets an id assigned
        // by SQLite when _id is the integer primary key. Any other value, e.g. 7, is stored as
        // given.
        override fun createQuery(): String
                = "INSERT OR ABORT INTO `SeasonEntity` (`_id`,`season_id`,`series_id`,`season_number`,`is_completed`,`is_aired`,`title`,`originalTitle`,`overview`,`releaseDate`,`poster`,`backdrop`,`tagLine`,`logo`,`runtime`,`genres`,`certification`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders follow the createQuery column order, with positions written out from 1 to
        // 18; keep both in step.
        override fun bind(statement: SupportSQLiteStatement,
                entity: SeasonEntity) {
            statement.bindLong(1, entity._id.toLong())
            // tmdbShowID is stored in season_id and tvdbShowID in series_id. findBySeriesAndNumber
            // reads them back from the same columns, and upsert matches on series_id.
            statement.bindLong(2, entity.tmdbShowID.toLong())
            statement.bindLong(3, entity.tvdbShowID.toLong())
            statement.bindLong(4, entity.number.toLong())
            // seen goes to is_completed and hasAired to is_aired, each as 1 for true and 0 for
            // false.
            val _tmp: Int = if (entity.seen) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            val _tmp_1: Int = if (entity.hasAired) 1 else 0
            statement.bindLong(6, _tmp_1.toLong())
            // The GeneralInfo fields are flattened into their own columns. Each nullable one gets
            // an explicit bindNull, since bindString and bindLong take non-null values.
            val _tmp_2: String? = entity.generalInfo.title
            if (_tmp_2 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmp_2)
            }
            val _tmp_3: String? = entity.generalInfo.originalTitle
            if (_tmp_3 == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, _tmp_3)
            }
            val _tmp_4: String? = entity.generalInfo.overview
            if (_tmp_4 == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, _tmp_4)
            }
            // releaseDate is a non-null Long and is bound directly, with no null branch.
            statement.bindLong(10, entity.generalInfo.releaseDate)
            val _tmp_5: String? = entity.generalInfo.poster
            if (_tmp_5 == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, _tmp_5)
            }
            val _tmp_6: String? = entity.generalInfo.backdrop
            if (_tmp_6 == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmp_6)
            }
            val _tmp_7: String? = entity.generalInfo.tagLine
            if (_tmp_7 == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, _tmp_7)
            }
            val _tmp_8: String? = entity.generalInfo.logo
            if (_tmp_8 == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, _tmp_8)
            }
            // runtime is a nullable Int, widened to a long when present.
            val _tmp_9: Int? = entity.generalInfo.runtime
            if (_tmp_9 == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmp_9.toLong())
            }
            // genres is stored as the text from ListConverter.fromList, and a null result leaves
            // the column NULL. findBySeriesAndNumber turns it back with ListConverter.toList.
            val _tmp_10: String? =
                converters.fromList(entity.generalInfo.genres)
            if (_tmp_10 == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, _tmp_10)
            }
            val _tmp_11: String? = entity.generalInfo.certification
            if (_tmp_11 == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, _tmp_11)
            }
            // hidden is the last column and is written as 1 or 0.
            val _tmp_12: Int = if (entity.hidden) 1 else 0
            statement.bindLong(18, _tmp_12.toLong())
        }
    }

    private val deleteAdapter: EntityDeletionOrUpdateAdapter<SeasonEntity> =
            object : EntityDeletionOrUpdateAdapter<SeasonEntity>(database) {
        override fun createQuery(): String
                = "DELETE FROM `SeasonEntity` WHERE `_id` = ?"

        override fun bind(statement: SupportSQLiteStatement,
                entity: SeasonEntity) {
            statement.bindLong(1, entity._id.toLong())
        }
    }

    private val deleteAllQuery: SharedSQLiteStatement = object
        : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM SeasonEntity"
    }

    /**
     * Rewrites all 18 columns of the row whose _id equals the entity's. OR ABORT makes a
     * unique-key clash fail the statement instead of replacing the other row.
     */
    private val updateAdapter: EntityDeletionOrUpdateAdapter<SeasonEntity> =
            object : EntityDeletionOrUpdateAdapter<SeasonEntity>(database) {
        override fun createQuery(): String
                = "UPDATE OR ABORT `SeasonEntity` SET `_id` = ?,`season_id` = ?,`series_id` = ?,`season_number` = ?,`is_completed` = ?,`is_aired` = ?,`title` = ?,`originalTitle` = ?,`overview` = ?,`releaseDate` = ?,`poster` = ?,`backdrop` = ?,`tagLine` = ?,`logo` = ?,`runtime` = ?,`genres` = ?,`certification` = ?,`hidden` = ? WHERE `_id` = ?"

        // Binds the same 18 values as the insert adapter, but the SQL sets _id from placeholder 1
        // as given, with no nullif, and placeholder 19 selects the row.
        override fun bind(statement: SupportSQLiteStatement,
                entity: SeasonEntity) {
            statement.bindLong(1, entity._id.toLong())
            statement.bindLong(2, entity.tmdbShowID.toLong())
            statement.bindLong(3, entity.tvdbShowID.toLong())
            statement.bindLong(4, entity.number.toLong())
            val _tmp: Int = if (entity.seen) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            val _tmp_1: Int = if (entity.hasAired) 1 else 0
            statement.bindLong(6, _tmp_1.toLong())
            val _tmp_2: String? = entity.generalInfo.title
            if (_tmp_2 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmp_2)
            }
            val _tmp_3: String? = entity.generalInfo.originalTitle
            if (_tmp_3 == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, _tmp_3)
            }
            val _tmp_4: String? = entity.generalInfo.overview
            if (_tmp_4 == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, _tmp_4)
            }
            statement.bindLong(10, entity.generalInfo.releaseDate)
            val _tmp_5: String? = entity.generalInfo.poster
            if (_tmp_5 == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, _tmp_5)
            }
            val _tmp_6: String? = entity.generalInfo.backdrop
            if (_tmp_6 == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmp_6)
            }
            val _tmp_7: String? = entity.generalInfo.tagLine
            if (_tmp_7 == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, _tmp_7)
            }
            val _tmp_8: String? = entity.generalInfo.logo
            if (_tmp_8 == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, _tmp_8)
            }
            val _tmp_9: Int? = entity.generalInfo.runtime
            if (_tmp_9 == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmp_9.toLong())
            }
            val _tmp_10: String? =
                converters.fromList(entity.generalInfo.genres)
            if (_tmp_10 == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, _tmp_10)
            }
            val _tmp_11: String? = entity.generalInfo.certification
            if (_tmp_11 == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, _tmp_11)
            }
            val _tmp_12: Int = if (entity.hidden) 1 else 0
            statement.bindLong(18, _tmp_12.toLong())
            // The WHERE clause uses the entity's current _id, so an entity still at 0 updates no
            // row unless a row is stored with _id 0; upsert copies the stored _id first for this
            // reason.
            statement.bindLong(19, entity._id.toLong())
        }
    }

    /**
     * Read only inside the adapters' bind methods, which run after construction, so declaring it
     * after the adapters still leaves it set by the time it is used.
     */
    private val converters: ListConverter = ListConverter()

    /**
     * Returns the number of rows updated when a season with the same series_id and season_number
     * exists, and the new row id from insert otherwise, so callers get an id only on the insert
     * path.
     */
    override fun upsert(season: SeasonEntity): Long {
        // Arguments follow the signature, season number first and series id second; e.g. season 2
        // of series 1234 is findBySeriesAndNumber(2, 1234).
        val existingSeason = findBySeriesAndNumber(season.number, season.tvdbShowID)
        return if (existingSeason != null) {
            androidx.activity.k_2.L0(season, existingSeason)
            // The stored _id must be copied before update, whose WHERE clause selects the row by
            // _id.
            season._id = existingSeason._id
            // update's Int row count is widened to Long to fit the return type.
            update(season).toLong()
        } else {
            insert(season)
        }
    }

    /**
     * Returns the first row with the given series_id and season_number, or null when there is
     * none; any later matching rows are ignored.
     */
    fun findBySeriesAndNumber(seasonNumber: Int, seriesId: Long): SeasonEntity? {
        val _sql: String
                = "SELECT * FROM SeasonEntity WHERE series_id=? AND season_number=?"
        // Query holder with two arguments, released in the finally block.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // Binding follows the SQL, not the parameters: the series id goes to placeholder 1 and the
        // season number to placeholder 2, so (2, 1234) binds 1234 and then 2.
        _statement.bindLong(_argIndex, seriesId)
        _argIndex = 2
        _statement.bindLong(_argIndex, seasonNumber.toLong())
        // Throws if called from a coroutine inside a suspending Room transaction, where this
        // blocking read is not allowed.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = androidx.activity.k_2.W0(database, _statement, false)
        try {
            // Column indices are set once, before the row is read. The names, such as season_id
            // for tmdbShowID, must match those the adapters write.
            val _columnIndexOfId: Int = androidx.activity.k_2.W(_cursor, "_id")
            val _columnIndexOfTmdbShowId: Int = androidx.activity.k_2.W(_cursor, "season_id")
            val _columnIndexOfTvdbShowId: Int = androidx.activity.k_2.W(_cursor, "series_id")
            val _columnIndexOfNumber: Int = androidx.activity.k_2.W(_cursor, "season_number")
            val _columnIndexOfSeen: Int = androidx.activity.k_2.W(_cursor, "is_completed")
            val _columnIndexOfHasAired: Int = androidx.activity.k_2.W(_cursor, "is_aired")
            val _columnIndexOfHidden: Int = androidx.activity.k_2.W(_cursor, "hidden")
            val _columnIndexOfGeneralInfoTitle: Int = androidx.activity.k_2.W(_cursor,
                    "title")
            val _columnIndexOfGeneralInfoOriginalTitle: Int = androidx.activity.k_2.W(_cursor,
                    "originalTitle")
            val _columnIndexOfGeneralInfoOverview: Int = androidx.activity.k_2.W(_cursor,
                    "overview")
            val _columnIndexOfGeneralInfoReleaseDate: Int = androidx.activity.k_2.W(_cursor,
                    "releaseDate")
            val _columnIndexOfGeneralInfoPoster: Int = androidx.activity.k_2.W(_cursor,
                    "poster")
            val _columnIndexOfGeneralInfoBackdrop: Int = androidx.activity.k_2.W(_cursor,
                    "backdrop")
            val _columnIndexOfGeneralInfoTagLine: Int = androidx.activity.k_2.W(_cursor,
                    "tagLine")
            val _columnIndexOfGeneralInfoLogo: Int = androidx.activity.k_2.W(_cursor,
                    "logo")
            val _columnIndexOfGeneralInfoRuntime: Int = androidx.activity.k_2.W(_cursor,
                    "runtime")
            val _columnIndexOfGeneralInfoGenres: Int = androidx.activity.k_2.W(_cursor,
                    "genres")
            val _columnIndexOfGeneralInfoCertification: Int = androidx.activity.k_2.W(_cursor,
                    "certification")
            val _result: SeasonEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                // _id, the two show ids and the season number are read as non-null numbers, with
                // no isNull check.
                _tmpId = _cursor.getLong(_columnIndexOfId)
                val _tmpTmdbShowID: Long
                _tmpTmdbShowID = _cursor.getLong(_columnIndexOfTmdbShowId)
                val _tmpTvdbShowID: Long
                _tmpTvdbShowID = _cursor.getLong(_columnIndexOfTvdbShowId)
                val _tmpNumber: Int
                _tmpNumber = _cursor.getInt(_columnIndexOfNumber)
                val _tmpSeen: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_columnIndexOfSeen)
                // Any non-zero integer counts as true, mirroring the 1 or 0 the adapters write.
                _tmpSeen = _tmp != 0
                val _tmpHasAired: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_columnIndexOfHasAired)
                _tmpHasAired = _tmp_1 != 0
                // The GeneralInfo fields are read one by one and assembled before the
                // SeasonEntity, which takes them as one embedded value.
                val _tmpGeneralInfo: GeneralInfo
                val _tmpTitle: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_columnIndexOfGeneralInfoTitle)
                }
                val _tmpOriginalTitle: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoOriginalTitle)) {
                    _tmpOriginalTitle = null
                } else {
                    _tmpOriginalTitle = _cursor.getString(_columnIndexOfGeneralInfoOriginalTitle)
                }
                val _tmpOverview: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoOverview)) {
                    _tmpOverview = null
                } else {
                    _tmpOverview = _cursor.getString(_columnIndexOfGeneralInfoOverview)
                }
                val _tmpReleaseDate: Long
                _tmpReleaseDate = _cursor.getLong(_columnIndexOfGeneralInfoReleaseDate)
                val _tmpPoster: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoPoster)) {
                    _tmpPoster = null
                } else {
                    _tmpPoster = _cursor.getString(_columnIndexOfGeneralInfoPoster)
                }
                val _tmpBackdrop: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoBackdrop)) {
                    _tmpBackdrop = null
                } else {
                    _tmpBackdrop = _cursor.getString(_columnIndexOfGeneralInfoBackdrop)
                }
                val _tmpTagLine: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoTagLine)) {
                    _tmpTagLine = null
                } else {
                    _tmpTagLine = _cursor.getString(_columnIndexOfGeneralInfoTagLine)
                }
                val _tmpLogo: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoLogo)) {
                    _tmpLogo = null
                } else {
                    _tmpLogo = _cursor.getString(_columnIndexOfGeneralInfoLogo)
                }
                val _tmpRuntime: Int?
                if (_cursor.isNull(_columnIndexOfGeneralInfoRuntime)) {
                    _tmpRuntime = null
                } else {
                    _tmpRuntime = _cursor.getInt(_columnIndexOfGeneralInfoRuntime)
                }
                val _tmpGenres: List<String>?
                val _tmp_2: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoGenres)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfGeneralInfoGenres)
                }
                // The genres text, or null for a NULL column, goes to ListConverter.toList, the
                // counterpart of fromList in the adapters.
                _tmpGenres = ListConverter.toList(_tmp_2)
                val _tmpCertification: String?
                if (_cursor.isNull(_columnIndexOfGeneralInfoCertification)) {
                    _tmpCertification = null
                } else {
                    _tmpCertification = _cursor.getString(_columnIndexOfGeneralInfoCertification)
                }
                _tmpGeneralInfo = GeneralInfo(
                        title = _tmpTitle,
                        originalTitle = _tmpOriginalTitle,
                        overview = _tmpOverview,
                        releaseDate = _tmpReleaseDate,
                        poster = _tmpPoster,
                        backdrop = _tmpBackdrop,
                        tagLine = _tmpTagLine,
                        logo = _tmpLogo,
                        runtime = _tmpRuntime,
                        genres = _tmpGenres,
                        certification = _tmpCertification,
                        )
                val _tmpHidden: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_columnIndexOfHidden)
                _tmpHidden = _tmp_3 != 0
                // Named arguments put each value in its field; _id carries the stored row id that
                // upsert copies onto the incoming season.
                _result =
                    SeasonEntity(
                        _id = _tmpId,
                        tmdbShowID = _tmpTmdbShowID,
                        tvdbShowID = _tmpTvdbShowID,
                        number = _tmpNumber,
                        seen = _tmpSeen,
                        hasAired = _tmpHasAired,
                        generalInfo = _tmpGeneralInfo,
                        hidden = _tmpHidden,
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed and the query released on every exit, including a throw while
            // reading.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the rowid from insertAndReturnId. The transaction commits only when the insert
     * returns; a throw rolls it back and reaches the caller.
     */
    override fun insert(season: SeasonEntity): Long {
        var _result: Long = 0L
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            _result = insertAdapter.insertAndReturnId(season)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return _result
    }

    /**
     * Returns the count from handle, 0 when no row has the entity's _id; the transaction commits
     * only if handle returns.
     */
    override fun update(season: SeasonEntity): Int {
        var _result: Int = 0
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            _result += updateAdapter.handle(season)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return _result
    }
}
