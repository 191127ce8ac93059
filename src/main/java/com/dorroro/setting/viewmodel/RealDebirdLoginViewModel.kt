package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.network.BellebexApi
import app.network.DeviceAuthClient
import cloud.talrolor.sstream.AppSettings

/**
 * The Real-Debrid sign-in screen's state: the debrid API, the device-code sign-in and the stored
 * account.
 */
class RealDebirdLoginViewModel(
    val api: BellebexApi,
    val deviceAuthClient: DeviceAuthClient,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : ViewModel()
