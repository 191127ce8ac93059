/*
 * Implements the library database by hand: it creates the SQLite schema, wires Room's open and
 * validation callbacks and the invalidation tracker, and hands out one lazily built DAO per table.
 * Room calls createOpenHelper when the database is first opened. createAllTables runs only on a
 * fresh file and writes the identity hash that RoomOpenHelper compares on later opens. TABLES is
 * the shared list that dropping, clearing and invalidation all walk, so a new table must go there
 * as well as into createAllTables. The column-list constants keep the shared columns identical
 * across the tables that embed them.
 */
package com.domain.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.ShowEntityDaoImpl
import app.persistence.dao.CategoryDao
import app.persistence.dao.CategoryDaoImpl
import app.persistence.dao.EpisodeDao
import app.persistence.dao.EpisodeDaoImpl
import app.persistence.dao.JobDao
import app.persistence.dao.JobDaoImpl
import app.persistence.dao.MovieDao
import app.persistence.dao.MovieDaoImpl
import app.persistence.dao.ProviderDao
import app.persistence.dao.ProviderDaoImpl
import app.persistence.dao.SeasonDao
import app.persistence.dao.SeasonDaoImpl
import app.persistence.dao.ShowDao
import app.persistence.dao.UpNextEpisodeDao
import app.persistence.dao.UpNextEpisodeDao_Impl

/**
 * MVDatabase as Room's code generator would write it, by hand: the schema below is the one the
 * DAO implementations' SQL and bind/read code use.
 */
@Suppress("DEPRECATION")
class MVDatabase_Impl : MVDatabase() {
  /**
   * Each DAO is built on first request and then reused; lazy's default synchronized mode gives
   * concurrent callers the same instance.
   */
  private val _movieDao: Lazy<MovieDao> = lazy { MovieDaoImpl(this) }

  private val _showDao: Lazy<ShowDao> = lazy { ShowEntityDaoImpl(this) }

  private val _seasonDao: Lazy<SeasonDao> = lazy { SeasonDaoImpl(this) }

  private val _episodeDao: Lazy<EpisodeDao> = lazy { EpisodeDaoImpl(this) }

  private val _upNextDao: Lazy<UpNextEpisodeDao> = lazy { UpNextEpisodeDao_Impl(this) }

  private val _categoryDao: Lazy<CategoryDao> = lazy { CategoryDaoImpl(this) }

  private val _jobDao: Lazy<JobDao> = lazy { JobDaoImpl(this) }

  private val _providerDao: Lazy<ProviderDao> = lazy { ProviderDaoImpl(this) }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 1 is passed to the delegate; on each open, RoomOpenHelper refuses a file
    // whose stored identity hash differs from IDENTITY_HASH.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Only the surrogate key plus the embedded library columns; AUTOINCREMENT keys start at 1,
        // so an entity's _id of 0 never matches a stored row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MovieEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, $LIBRARY_COLUMNS)")
        // The show's own columns come before the shared ones; notify is the only NOT NULL one
        // because the entity's Boolean is non-null and is stored as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShowEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `releaseTimeZone` TEXT, `firstRelease` INTEGER, `releaseCountry` TEXT, `network` TEXT, `releaseWeekDay` INTEGER, `lastWatchedEpisodeId` INTEGER, `lastWatchedMs` INTEGER, `unwatchedCount` INTEGER, `notify` INTEGER NOT NULL, `status` TEXT, $LIBRARY_COLUMNS)")
        // SeasonEntity does not use LIBRARY_COLUMNS because it embeds only general info, non-null;
        // so releaseDate is NOT NULL here while it is nullable in the shared list, and hidden is a
        // required flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeasonEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `season_id` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `season_number` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `is_aired` INTEGER NOT NULL, `title` TEXT, `originalTitle` TEXT, `overview` TEXT, `releaseDate` INTEGER NOT NULL, `poster` TEXT, `backdrop` TEXT, `tagLine` TEXT, `logo` TEXT, `runtime` INTEGER, `genres` TEXT, `certification` TEXT, `hidden` INTEGER NOT NULL)")
        // EpisodeEntity and UpNextEpisodeEntity are built from the same two column lists, so the
        // two tables stay column-for-column alike and a row can be copied from one to the other,
        // as EpisodeEntity.fromUpNextEpisodeEntity does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, $EPISODE_COLUMNS, $LIBRARY_COLUMNS)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `UpNextEpisodeEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, $EPISODE_COLUMNS, $LIBRARY_COLUMNS)")
        // No surrogate key: the four-part primary key means a category with the same source, type,
        // id and source type cannot be stored twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`category_source` TEXT NOT NULL, `category_type` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `category_source_type` TEXT NOT NULL, `category_name` TEXT, `update_at` INTEGER NOT NULL, PRIMARY KEY(`category_source`, `category_type`, `category_id`, `category_source_type`))")
        // A job is unique per action, source, entity id and entity type; job_created_at is outside
        // the key, so the same action queued again on the same entity cannot add a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JobEntity` (`job_action_id` TEXT NOT NULL, `job_source` TEXT NOT NULL, `job_created_at` INTEGER NOT NULL, `job_entity_id` INTEGER NOT NULL, `job_entity_type` TEXT NOT NULL, PRIMARY KEY(`job_action_id`, `job_source`, `job_entity_id`, `job_entity_type`))")
        // Keyed by authority alone; the entity's nullable authority is NOT NULL here, so a
        // provider without one cannot be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProviderEntity` (`authority` TEXT NOT NULL, `packageName` TEXT, `title` TEXT, `description` TEXT, `selected` INTEGER NOT NULL, `type` TEXT, `showType` TEXT, PRIMARY KEY(`authority`))")
        // Room's master table and its identity-hash row are written in the same creation pass, so
        // a fresh database already carries the hash checked on the next open.
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Walks TABLES, so a table left out of that array would survive a destructive migration.
        TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        // Builder callbacks, if any, are told after the drop; the list may be null.
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // Keeps the opened connection for RoomDatabase, then sets up the invalidation tracker on
        // it before any builder callback sees the database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drops Room's FTS sync triggers before any migration step runs; the schema above creates
        // no FTS tables.
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Validation always passes: the stored tables are not compared with the schema above, so
      // only the identity hash guards it.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
          RoomOpenHelper.ValidationResult(true, null)
    }, IDENTITY_HASH)
    // The file name comes from the builder's configuration, that is, the name given to
    // MVDatabase.getInstance.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Tracks every table in TABLES by name; the two empty maps mean no shadow tables and no views.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES)

  override fun clearAllTables() {
    // The deletes and VACUUM run on the calling thread, so the main thread is refused.
    assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      // All deletes commit together; if one throws, endTransaction rolls the others back.
      beginTransaction()
      TABLES.forEach { _db.execSQL("DELETE FROM `$it`") }
      setTransactionSuccessful()
    } finally {
      endTransaction()
      // Runs even after a failed delete: a full WAL checkpoint moves pending changes into the main
      // file before VACUUM reclaims the freed space; the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already held one
      // and the transaction above was only nested in it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun movieDao(): MovieDao = _movieDao.value

  override fun showDao(): ShowDao = _showDao.value

  override fun seasonDao(): SeasonDao = _seasonDao.value

  override fun episodeDao(): EpisodeDao = _episodeDao.value

  override fun upNextDao(): UpNextEpisodeDao = _upNextDao.value

  override fun categoryDao(): CategoryDao = _categoryDao.value

  override fun jobDao(): JobDao = _jobDao.value

  override fun providerDao(): ProviderDao = _providerDao.value

  private companion object {
    /**
     * Stored in the master table at creation and checked on every open; changing it without a
     * migration makes existing files fail to open.
     */
    const val IDENTITY_HASH: String = "mvdatabase-1"

    /**
     * Every table this database owns; dropAllTables, clearAllTables and the invalidation tracker
     * all read this list.
     */
    val TABLES: Array<String> = arrayOf("MovieEntity", "ShowEntity", "SeasonEntity", "EpisodeEntity",
        "UpNextEpisodeEntity", "CategoryEntity", "JobEntity", "ProviderEntity")

    /** The own columns of an episode row, in EpisodeEntity and UpNextEpisodeEntity. */
    const val EPISODE_COLUMNS: String =
        "`season_id` INTEGER NOT NULL, `series_tvdb_id` INTEGER NOT NULL, `series_title` TEXT, `series_originalTitle` TEXT, `series_release_year` INTEGER, `series_tmdb_id` INTEGER, `episode_number` INTEGER NOT NULL, `episode_absolute_number` INTEGER, `episode_season_number` INTEGER NOT NULL, `episode_dvd_number` REAL, `episode_directors` TEXT, `episode_writers` TEXT, `episode_stars` TEXT, `episode_firstairedms` INTEGER NOT NULL, `episode_lastedit` INTEGER NOT NULL, `episode_lastupdate` INTEGER NOT NULL"

    /**
     * The embedded ids, general info, rating and user state of movies, shows and episodes. Each
     * group may be null, so all its columns may be NULL.
     */
    const val LIBRARY_COLUMNS: String =
        "`tmdbid` INTEGER, `imdbid` TEXT, `traktid` INTEGER, `tvdbid` INTEGER, `title` TEXT, `originalTitle` TEXT, `overview` TEXT, `releaseDate` INTEGER, `poster` TEXT, `backdrop` TEXT, `tagLine` TEXT, `logo` TEXT, `runtime` INTEGER, `genres` TEXT, `certification` TEXT, `tmdbVotes` INTEGER, `imdbVotes` INTEGER, `traktVotes` INTEGER, `tvdbVotes` INTEGER, `userVotes` INTEGER, `tmdbRating` REAL, `imdbRating` REAL, `traktRating` REAL, `tvdbRating` REAL, `userRating` REAL, `collected_at` TEXT, `watched_at` TEXT, `watchlist_at` TEXT, `focus_at` TEXT, `plays` INTEGER, `position` INTEGER, `hidden` INTEGER"
  }
}
