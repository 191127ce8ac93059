package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import traktapi.TraktApiProvider

/**
 * The backup and restore screen's state.
 */
class BackupRestoreViewModel(
    val trakt: TraktApiProvider,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : ViewModel()
