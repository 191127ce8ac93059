/*
 * Declares the local library database and the one process-wide instance of it. The abstract DAO
 * getters are filled in by MVDatabase_Impl. Callers reach the database only through getInstance,
 * which builds it on the first call and returns that same object to every later call, whatever
 * name is passed then.
 */
package com.domain.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.persistence.dao.CategoryDao
import app.persistence.dao.EpisodeDao
import app.persistence.dao.JobDao
import app.persistence.dao.MovieDao
import app.persistence.dao.ProviderDao
import app.persistence.dao.SeasonDao
import app.persistence.dao.ShowDao
import app.persistence.dao.UpNextEpisodeDao

/**
 * The local library database. Room builds MVDatabase_Impl, which creates the schema and hands out
 * one DAO implementation each.
 */
abstract class MVDatabase : RoomDatabase() {
    abstract fun movieDao(): MovieDao

    abstract fun showDao(): ShowDao

    abstract fun seasonDao(): SeasonDao

    abstract fun episodeDao(): EpisodeDao

    abstract fun upNextDao(): UpNextEpisodeDao

    abstract fun categoryDao(): CategoryDao

    abstract fun jobDao(): JobDao

    abstract fun providerDao(): ProviderDao

    companion object {
        /**
         * Volatile, so a thread that skips the synchronized block still sees an instance another
         * thread has fully built.
         */
        @Volatile
        private var instance: MVDatabase? = null

        /**
         * The app's one database, opened on first use under the given file name.
         */
        @JvmStatic
        fun getInstance(context: Context, name: String): MVDatabase = instance ?: synchronized(this) {
            // Checked again inside the lock, so two threads racing past the first check cannot
            // build two databases; the application context keeps the singleton from holding an
            // activity.
            instance ?: Room.databaseBuilder(context.applicationContext, MVDatabase::class.java, name).build()
                .also { instance = it }
        }
    }
}
