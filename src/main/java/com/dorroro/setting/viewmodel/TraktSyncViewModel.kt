package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import traktapi.TraktApiProvider

/**
 * The Trakt sync settings screen's state.
 */
class TraktSyncViewModel(
    val trakt: TraktApiProvider,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : ViewModel()
