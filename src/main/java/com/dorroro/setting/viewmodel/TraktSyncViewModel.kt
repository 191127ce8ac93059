/*
 * sync() fetches the statistics of the user "me" on the IO dispatcher. It posts either the result
 * to stats or the throwable to error. Nothing is cached, so each call makes a new request.
 */
package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cloud.talrolor.sstream.AppSettings
import com.domain.network.api.trakt.services.model.stats.UserStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import traktapi.TraktApiProvider

/**
 * The Trakt sync screen's state: sync() asks Trakt for the signed-in user's statistics.
 */
class TraktSyncViewModel(
    val trakt: TraktApiProvider,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : ViewModel() {
    val stats = MutableLiveData<UserStats>()
    val error = MutableLiveData<Throwable>()

    fun sync() {
        viewModelScope.launch(Dispatchers.IO) {
            // !! turns an empty body into a NullPointerException, so it reaches error just like a
            // network failure does.
            runCatching { trakt.service().getUserStats("me").execute().body()!! }
                .onSuccess { stats.postValue(it) }.onFailure { error.postValue(it) }
        }
    }
}
