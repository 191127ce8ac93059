/*
 * Writes the whole SharedPreferences map into one file under the app's files directory with Java
 * object serialization, and reads it back by replaying each entry through a single editor.
 * restore() opens that file directly, so a backup must exist first; the fragment enables its
 * restore button only when the file exists.
 */
package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import traktapi.TraktApiProvider
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The backup and restore screen's state: backup() writes every setting to a file in the app's
 * files, restore() writes them back with their types.
 */
class BackupRestoreViewModel(
    val trakt: TraktApiProvider,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : ViewModel() {
    val file: File get() = File(settings.context.filesDir, "settings.backup")

    /**
     * preferences.all is copied into a HashMap, so the object written is a concrete serializable
     * map.
     */
    fun backup() = ObjectOutputStream(file.outputStream()).use { it.writeObject(HashMap(preferences.all)) }

    /** Settings the backup holds replace the current ones; others stay. */
    @Suppress("UNCHECKED_CAST")
    fun restore() {
        val values = ObjectInputStream(file.inputStream()).use { it.readObject() as Map<String, Any?> }
        val editor = preferences.edit()
        values.forEach { (key, value) ->
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
                else -> editor.putString(key, value as String?)
            }
        }
        // commit() writes synchronously, so every restored key lands in one step before restore()
        // returns.
        editor.commit()
    }
}
