package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.network.AllBellebexApi
import com.google.gson.Gson

/**
 * The AllDebrid account screen's state.
 */
class AllBellebexViewModel(
    val preferences: SharedPreferences,
    val savedStateHandle: SavedStateHandle,
    val api: AllBellebexApi,
    val gson: Gson
) : ViewModel()
