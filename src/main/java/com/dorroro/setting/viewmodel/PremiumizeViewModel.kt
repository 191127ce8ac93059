package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.network.PremiumizeApi
import com.google.gson.Gson

/**
 * The Premiumize account screen's state.
 */
class PremiumizeViewModel(
    val preferences: SharedPreferences,
    val savedStateHandle: SavedStateHandle,
    val api: PremiumizeApi,
    val gson: Gson
) : ViewModel()
